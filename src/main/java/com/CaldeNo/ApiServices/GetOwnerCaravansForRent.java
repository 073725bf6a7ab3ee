/*
 * Fetches the caravans an owner has listed for rent from a remote service and turns the XML reply
 * into a result map. Get resets the shared fields and seeds callResult with error defaults. It
 * then posts the four identifying parameters through PostCall and hands the reply text to
 * ParseResponse. ParseResponse walks the XML with a pull parser, fills one CaravanForRentClass per
 * Caravan element, and writes Code, Desc and Count straight into callResult as those elements
 * close. Get swaps the collected list into the map only when parsing reaches the document end, so
 * callers always receive the keys Code, Desc, Count and arrayOfCaravans.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.CaravanForRentClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetOwnerCaravansForRent {
    private static final String NODE_NAME = "Caravan";

    /**
     * Shared by Get and ParseResponse: Get builds it, and ParseResponse overwrites Code, Desc and
     * Count in it as those elements close. Neither method locks, so one instance must handle one
     * call at a time.
     */
    private HashMap<String, Object> callResult;
    /**
     * Text of the element being read. It is cleared on every start tag and consumed on the
     * matching end tag.
     */
    private String txtReceived = "";
    private boolean passData = false;
    /**
     * Caravans finished so far, each appended when its Caravan end tag is seen.
     */
    private ArrayList<CaravanForRentClass> arrayOfCaravans = new ArrayList<>();
    /**
     * Caravan being filled. A field element that appears outside any Caravan element writes into
     * whatever this holds: the fresh object from Get, or the last caravan already added to the
     * list.
     */
    private CaravanForRentClass aCaravan = new CaravanForRentClass();
    /**
     * The defaults set here (Code Error, Desc Time Out, Count 0, empty list) survive wherever the
     * reply lacks the matching element. For example, a reply that lists two caravans but has no
     * Code element comes back with Code still Error and both caravans in the list.
     */
    public HashMap<String, Object> Get(String In_Post_ID, String In_Source_Kind, String In_Partner_ID, String In_UserName){
        DebugHelper.dprint("GetOwnerCaravansForRent","GetOwnerCaravansForRent Starting!");
        callResult = new HashMap<>();
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        callResult.put("arrayOfCaravans", new ArrayList<>());

        // Reset on each call so caravans from an earlier call on this instance do not carry over.
        arrayOfCaravans = new ArrayList<>();
        aCaravan = new CaravanForRentClass();

        // Create a map to pass parameters
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("Post_ID", In_Post_ID);
        parameters.put("Source_Kind", In_Source_Kind);
        parameters.put("Partner_ID", In_Partner_ID);
        parameters.put("UserName", In_UserName);
        try {

            String BaseUrl="https://api.vendor.example/api/v1/BrowsingRelatedApi.asmx/GetOwnerCaravansForRent";
            PostCall poster = new PostCall();
            // An exception from the request skips parsing and goes to the catch below, which keeps
            // the empty placeholder list and puts the exception message in Desc.
            String response = poster.performPostCall(BaseUrl, parameters);
            // On failure ParseResponse has already recorded Code and Desc. The placeholder list
            // stays in the map even if some caravans were parsed before the error, while a Count
            // read before the error is kept.
            if (ParseResponse(response)) {
                DebugHelper.dprint("GetOwnerCarsForSale", "Get Owner Cars For Sale Parse Success!");
                callResult.put("arrayOfCaravans", arrayOfCaravans);
            }
            else {
                DebugHelper.dprint("GetOwnerCarsForSale", "Get Owner Cars For Sale Parse Failure!");
                DebugHelper.dprint("Code", callResult.get("Code"));
                DebugHelper.dprint("Desc", callResult.get("Desc"));
            }


        } catch (Exception e) {
            Log.e("GetOwnerCarsForSale", "Request Failed: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }
        // Reached on every path, including after an exception, so the map is never null.
        return callResult;
    }
    /**
     * Returns true only when the parser reaches END_DOCUMENT without throwing. Malformed XML, a
     * null reply (getBytes throws) or an unparsable number makes it return false after writing the
     * message to Desc.
     */
    private boolean ParseResponse(String xmlResponse)
    {
        try
        {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            // Convert string to InputStream with UTF-8 encoding
            InputStream inputStream = new ByteArrayInputStream(xmlResponse.getBytes(StandardCharsets.UTF_8));

            // Convert InputStream to BufferedReader with UTF-8
            Reader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));

            // Set the reader as input for the parser
            parser.setInput(reader);
            // Starts at START_DOCUMENT. The loop advances with next() at its end, so each event up
            // to the document end is visited once.
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Null for TEXT events and the document start; it is only dereferenced in the tag
                // cases.
                String nodeName = parser.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        txtReceived = "";
                        // Names are compared ignoring case, so caravan or CARAVAN also starts a
                        // new object.
                        if (nodeName.equalsIgnoreCase(NODE_NAME))
                        {
                            aCaravan = new CaravanForRentClass();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        // Whitespace between tags also arrives as TEXT and trims to "".
                        // txtReceived is cleared on START_TAG, so an element with no text
                        // gets an empty value.
                        txtReceived = parser.getText().trim();
                        break;
                    case XmlPullParser.END_TAG:
                        // Matching uses the tag name alone, not its nesting. A Code or Post_ID
                        // element anywhere in the reply is taken, and a repeated one overwrites
                        // the earlier value.
                        if (nodeName.equalsIgnoreCase(NODE_NAME))
                        {
                            arrayOfCaravans.add(aCaravan);
                        }
                        else if (nodeName.equalsIgnoreCase("Code")){
                            callResult.put("Code", txtReceived);
                        }
                        else if (nodeName.equalsIgnoreCase("Desc")){
                            callResult.put("Desc", txtReceived);
                        }
                        else if (nodeName.equalsIgnoreCase("Count")){
                            // Count "3" gives 3. An empty element gives "", which makes parseInt
                            // throw NumberFormatException and fails the whole parse.
                            callResult.put("Count", Integer.parseInt(txtReceived));
                        }
                        else if (nodeName.equalsIgnoreCase("Post_ID")){
                            // Post_ID "123" gives 123L. Empty or non-numeric text fails the whole
                            // parse.
                            aCaravan.Post_ID = Long.parseLong(txtReceived);
                        }
                        else if (nodeName.equalsIgnoreCase("Country_Code")){
                            aCaravan.Country_Code = txtReceived;
                        }
                        else if (nodeName.equalsIgnoreCase("Post_Code")){
                            aCaravan.Post_Code = txtReceived;
                        }
                        else if (nodeName.equalsIgnoreCase("Post_Kind")){
                            aCaravan.Post_Kind = txtReceived;
                        }
                        else if (nodeName.equalsIgnoreCase("Post_Status")){
                            aCaravan.Post_Status = txtReceived;
                        }
                        else if (nodeName.equalsIgnoreCase("Pin_To_Top")){
                            // True only for the exact text 1, so "true", "0" and "" all give
                            // false. The other availability flags follow the same rule.
                            aCaravan.Pin_To_Top = txtReceived.equals("1");
                        }
                        else if (nodeName.equalsIgnoreCase("Tag")){
                            aCaravan.Tag = txtReceived;
                        }
                        else if (nodeName.equalsIgnoreCase("Source_Kind")){
                            aCaravan.Source_Kind = txtReceived;
                        }
                        else if (nodeName.equalsIgnoreCase("Caravan_Name_With_Year_PL")){
                            aCaravan.Caravan_Name_With_Year_PL = txtReceived;
                        }
                        else if (nodeName.equalsIgnoreCase("Caravan_Name_With_Year_SL")){
                            aCaravan.Caravan_Name_With_Year_SL = txtReceived;
                        }
                        else if (nodeName.equalsIgnoreCase("Category_Name_PL")){
                            aCaravan.Category_Name_PL = txtReceived;
                        }
                        else if (nodeName.equalsIgnoreCase("Category_Name_SL")){
                            aCaravan.Category_Name_SL = txtReceived;
                        }
                        else if (nodeName.equalsIgnoreCase("Manufacture_Year")){
                            aCaravan.Manufacture_Year = txtReceived;
                        }
                        else if (nodeName.equalsIgnoreCase("Caravan_Length")){
                            // Text such as "7.5" gives 7.5. Empty text throws and fails the parse,
                            // and so do the width and rent amounts below.
                            aCaravan.Caravan_Length = Double.parseDouble(txtReceived);
                        }
                        else if (nodeName.equalsIgnoreCase("Caravan_Width")){
                            aCaravan.Caravan_Width = Double.parseDouble(txtReceived);
                        }
                        else if (nodeName.equalsIgnoreCase("isReady_For_Rent")){
                            aCaravan.isReady_For_Rent = txtReceived.equals("1");
                        }
                        else if (nodeName.equalsIgnoreCase("Available_For_Daily_Rent")){
                            aCaravan.Available_For_Daily_Rent = txtReceived.equals("1");
                        }
                        else if (nodeName.equalsIgnoreCase("Rent_Per_Day")){
                            aCaravan.Rent_Per_Day = Double.parseDouble(txtReceived);
                        }
                        else if (nodeName.equalsIgnoreCase("Available_For_Weekly_Rent")){
                            aCaravan.Available_For_Weekly_Rent = txtReceived.equals("1");
                        }
                        else if (nodeName.equalsIgnoreCase("Rent_Per_Week")){
                            aCaravan.Rent_Per_Week = Double.parseDouble(txtReceived);
                        }
                        else if (nodeName.equalsIgnoreCase("Available_For_Monthly_Rent")){
                            aCaravan.Available_For_Monthly_Rent = txtReceived.equals("1");
                        }
                        else if (nodeName.equalsIgnoreCase("Rent_Per_Month")){
                            aCaravan.Rent_Per_Month = Double.parseDouble(txtReceived);
                        }
                        else if (nodeName.equalsIgnoreCase("Available_For_Lease")){
                            aCaravan.Available_For_Lease = txtReceived.equals("1");
                        }
                        else if (nodeName.equalsIgnoreCase("Rectangle_Image_FileName")){
                            aCaravan.Rectangle_Image_FileName = txtReceived;
                        }
                        break;
                }
                eventType = parser.next(); // Move to the next XML event
            }
            return true; // Indicate successful parsing
        }
        catch (Exception e)
        {
            Log.e("GetOwnerCaravansForRent", "Parsing Error: " + e.getMessage());
            // Keys set before the failure stay, and Count is not reset here. Desc may be null when
            // the exception carries no message.
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
            return false;
        }
    }
}
