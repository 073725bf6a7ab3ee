/*
 * Fetches the cars an owner has listed for rent and turns the XML reply into a result map. Get
 * resets the shared fields, fills callResult with error defaults and posts four identifying
 * parameters through PostCall. It then passes the reply to ParseResponse, which reads it event by
 * event with a pull parser. ParseResponse builds one CarForRentClass per Car element and writes
 * Code, Desc and Count into callResult as those elements close. The parsed list replaces the empty
 * placeholder only when the whole reply parses; a failed parse also zeroes Count.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.CarForRentClass;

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

public class GetOwnerCarsForRent {
    private static final String NODE_NAME = "Car";

    /**
     * Written by both Get and ParseResponse without locking, so each instance should serve one
     * call at a time.
     */
    private HashMap<String, Object> callResult;
    /**
     * Holds the trimmed text of the element being read, for use when its end tag arrives.
     */
    private String txtReceived = "";
    private boolean passData = false;
    private ArrayList<CarForRentClass> arrayOfCars = new ArrayList<>();
    /**
     * Car being filled. A stray field element outside any Car element writes into the fresh object
     * from Get or into the last car already in the list.
     */
    private CarForRentClass aCar = new CarForRentClass();
    /**
     * Always returns a map with Code, Desc, Count and arrayOfCars. Any of the defaults set below
     * stays when the reply has no matching element, so a reply with cars but no Code element
     * reports Code Error alongside a full list.
     */
    public HashMap<String, Object> Get(String In_Post_ID, String In_Source_Kind, String In_Partner_ID, String In_UserName){
        DebugHelper.dprint("GetOwnerCarsForRent","GetOwnerCarsForRent Starting!");

        callResult = new HashMap<>();
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        // Placeholder list left in the map whenever the request throws or parsing fails.
        callResult.put("arrayOfCars", new ArrayList<CarForRentClass>());

        // Fresh per call so cars from a previous call do not leak into this result.
        arrayOfCars = new ArrayList<>();
        aCar = new CarForRentClass();

        // Create a map to pass parameters
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("Post_ID", In_Post_ID);
        parameters.put("Source_Kind", In_Source_Kind);
        parameters.put("Partner_ID", In_Partner_ID);
        parameters.put("UserName", In_UserName);
        try {

            String BaseUrl="https://api.vendor.example/api/v1/BrowsingRelatedApi.asmx/GetOwnerCarsForRent";
            PostCall poster = new PostCall();
            // Request exceptions go to the catch below, which keeps the placeholder and puts the
            // message in Desc.
            String response = poster.performPostCall(BaseUrl, parameters);
            // On success the parsed list replaces the placeholder. On failure ParseResponse has
            // already written Code, Desc and a zero Count.
            if (ParseResponse(response)) {
                DebugHelper.dprint("GetOwnerCarsForSale", "Get Owner Cars For Sale Parse Success!");
                callResult.put("arrayOfCars", arrayOfCars);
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
        return callResult;
    }
    /**
     * Returns true only when parsing reaches END_DOCUMENT without throwing. Bad XML, a null reply
     * or an unparsable number returns false.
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
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Null for TEXT and the document start, and only used in the tag cases.
                String nodeName = parser.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        txtReceived = "";
                        // Case-insensitive, so a car start tag also creates a new object.
                        if (nodeName.equalsIgnoreCase(NODE_NAME))
                        {
                            aCar = new CarForRentClass();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        // Text is kept until the next END_TAG. Whitespace between tags is also
                        // TEXT and trims to "", and an element with no text reads as "" since
                        // each START_TAG clears it.
                        txtReceived = parser.getText().trim();
                        break;
                    case XmlPullParser.END_TAG:
                        // Tags are matched by name alone, wherever they sit. A repeated Code or
                        // Post_ID overwrites the earlier value.
                        if (nodeName.equalsIgnoreCase(NODE_NAME))
                        {
                            arrayOfCars.add(aCar);
                        }
                        else if (nodeName.equalsIgnoreCase("Code")){
                            callResult.put("Code", txtReceived);
                        }
                        else if (nodeName.equalsIgnoreCase("Desc")){
                            callResult.put("Desc", txtReceived);
                        }
                        else if (nodeName.equalsIgnoreCase("Count")){
                            // Count "4" gives 4. An empty element yields "" and parseInt throws,
                            // failing the parse.
                            callResult.put("Count", Integer.parseInt(txtReceived));
                        }
                        else if (nodeName.equalsIgnoreCase("Post_ID")){
                            // Post_ID "987" gives 987L; empty text fails the parse.
                            aCar.Post_ID = Long.parseLong(txtReceived);
                        }
                        else if (nodeName.equalsIgnoreCase("Pin_To_Top")){
                            // Only the exact text 1 gives true, so "0", "true" and "" give false.
                            // The same rule applies to each availability flag below.
                            aCar.Pin_To_Top = txtReceived.equals("1");
                        }
                        else if (nodeName.equalsIgnoreCase("Post_Code")){
                            aCar.Post_Code = txtReceived;
                        }
                        else if (nodeName.equalsIgnoreCase("Source_Kind")){
                            aCar.Source_Kind = txtReceived;
                        }
                        else if (nodeName.equalsIgnoreCase("Car_Name_PL")){
                            aCar.Car_Name_PL = txtReceived;
                        }
                        else if (nodeName.equalsIgnoreCase("Car_Name_SL")){
                            aCar.Car_Name_SL = txtReceived;
                        }
                        else if (nodeName.equalsIgnoreCase("Car_Name_With_Year_PL")){
                            aCar.Car_Name_With_Year_PL = txtReceived;
                        }
                        else if (nodeName.equalsIgnoreCase("Car_Name_With_Year_SL")){
                            aCar.Car_Name_With_Year_SL = txtReceived;
                        }
                        else if (nodeName.equalsIgnoreCase("Tag")){
                            aCar.Tag = txtReceived;
                        }
                        else if (nodeName.equalsIgnoreCase("Manufacture_Year")){
                            aCar.Manufacture_Year = txtReceived;
                        }
                        else if (nodeName.equalsIgnoreCase("Rent_Per_Day")){
                            // Rent "60.25" gives 60.25. An empty rent element throws, which fails
                            // the whole parse and drops every car read so far.
                            aCar.Rent_Per_Day = Double.parseDouble(txtReceived);
                        }
                        else if (nodeName.equalsIgnoreCase("Rent_Per_Week")){
                            aCar.Rent_Per_Week = Double.parseDouble(txtReceived);
                        }
                        else if (nodeName.equalsIgnoreCase("Rent_Per_Month")){
                            aCar.Rent_Per_Month = Double.parseDouble(txtReceived);
                        }
                        else if (nodeName.equalsIgnoreCase("Available_For_Daily_Rent")){
                            aCar.Available_For_Daily_Rent = txtReceived.equals("1");
                        }
                        else if (nodeName.equalsIgnoreCase("Available_For_Weekly_Rent")){
                            aCar.Available_For_Weekly_Rent = txtReceived.equals("1");
                        }
                        else if (nodeName.equalsIgnoreCase("Available_For_Monthly_Rent")){
                            aCar.Available_For_Monthly_Rent = txtReceived.equals("1");
                        }
                        else if (nodeName.equalsIgnoreCase("Available_For_Lease")){
                            aCar.Available_For_Lease = txtReceived.equals("1");
                        }
                        else if (nodeName.equalsIgnoreCase("Rectangle_Image_FileName")){
                            aCar.Rectangle_Image_FileName = txtReceived;
                        }
                        break;
                }
                eventType = parser.next(); // Move to the next XML event
            }
            return true; // Indicate successful parsing
        }
        catch (Exception e)
        {
            Log.e("GetOwnerCarsForRent", "Parsing Error: " + e.getMessage());
            // This path also resets Count, so a failed parse never reports a count read before the
            // error.
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
            callResult.put("Count", 0);
            return false;
        }
    }
}
