/*
 * Loads the listings for sale tied to an owner and turns the XML reply into a result map. Get puts
 * error defaults in the map, sends the post id, source kind, partner id and user name through
 * PostCall's post call, and passes the reply string to ParseResponse. ParseResponse reads the XML
 * with a pull parser, stores Code, Desc and Count in the map and builds one BikeForSaleClass per
 * Bike element, matching every tag name without regard to case. The map, the bike list and the
 * current bike are instance fields shared by both methods and reset at the start of each Get.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.BikeForSaleClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetOwnerBikesForSale {

    /**
     * Returned by Get with the keys Code, Desc, Count and arrayOfBikes; ParseResponse fills it as
     * it reads.
     */
    private HashMap<String, Object> callResult;
    /**
     * Last trimmed TEXT value; each START_TAG resets it, so an element with no text yields "".
     */
    private String txtReceived = "";
    private boolean passData = false;

    private static final String NODE_NAME = "Bike";

    private ArrayList<BikeForSaleClass> arrayOfBikes = new ArrayList<>();
    /**
     * Bike being filled; a new one is made at each Bike start tag and appended at its end tag.
     */
    private BikeForSaleClass aBike = new BikeForSaleClass();

    // =========================================================
    // PUBLIC API
    // =========================================================
    public HashMap<String, Object> Get(
            String Post_ID,
            String Source_Kind,
            String Partner_ID,
            String UserName
    ) {

        DebugHelper.dprint("GetOwnerBikesForSale", "Get Owner Bikes For Sale Starting!");

        // WSTĘPNE WARTOŚCI
        callResult = new HashMap<>();
        // These values stand when the reply carries no Code or Desc tag, or when the request
        // throws before any parsing.
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        callResult.put("arrayOfBikes", new ArrayList<BikeForSaleClass>());

        // lokalne kontenery
        arrayOfBikes = new ArrayList<>();
        // Both containers are reset so that consecutive calls on one instance start from an empty
        // list.
        aBike = new BikeForSaleClass();

        HashMap<String, String> params = new HashMap<>();
        // Source_Kind is sent as a request parameter and also read back per bike from the reply.
        params.put("Post_ID", Post_ID);
        params.put("Source_Kind", Source_Kind);
        params.put("Partner_ID", Partner_ID);
        params.put("UserName", UserName);

        try {

            PostCall pc = new PostCall();

            String strResponse = pc.performPostCall(
                    "https://api.example/api/v1/BrowsingRelatedApi.asmx/GetOwnerBikesForSale",
                    params
            );

            // On failure the error details are already in callResult, written by ParseResponse's
            // catch block.
            if (ParseResponse(strResponse)) {
                DebugHelper.dprint("GetOwnerBikesForSale", "Get Owner Bikes For Sale Parse Success!");
                // Publishes the parsed list only on success; Count keeps the server's value, so
                // Count 4 with two Bike elements returns Count 4 and two bikes.
                callResult.put("arrayOfBikes", arrayOfBikes);
            } else {
                DebugHelper.dprint("GetOwnerBikesForSale", "Get Owner Bikes For Sale Parse Failure!");
                DebugHelper.dprint("Code", callResult.get("Code"));
                DebugHelper.dprint("Desc", callResult.get("Desc"));
            }

        } catch (Exception e) {
            // The request failed before parsing, so the empty default list is returned and Desc
            // carries the exception message.
            Log.e("GetOwnerCarsForSale", "Request Failed: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }

        return callResult;
    }

    // =========================================================
    // XML PARSER (PullParser)
    // =========================================================
    private boolean ParseResponse(String xmlString) {

        try {

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();

            ByteArrayInputStream bais =
                    new ByteArrayInputStream(xmlString.getBytes(StandardCharsets.UTF_8));

            BufferedReader reader =
                    new BufferedReader(new InputStreamReader(bais, StandardCharsets.UTF_8));

            parser.setInput(reader);

            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {

                // Null for TEXT and document events; it is only used inside the tag branches.
                String tagname = parser.getName();

                switch (eventType) {

                    case XmlPullParser.START_TAG:

                        txtReceived = "";
                        if (tagname.equalsIgnoreCase(NODE_NAME)) {
                            aBike = new BikeForSaleClass();
                        }

                        break;

                    case XmlPullParser.TEXT:
                        // Whitespace between tags is a TEXT event too and trims to "". Each
                        // END_TAG takes the text read since the last START_TAG.
                        txtReceived = parser.getText().trim();
                        break;

                    case XmlPullParser.END_TAG:

                        // The item tag is tested first. Every name here ignores case, so post_id
                        // and Post_ID both set the id. Data tags write into whichever bike was
                        // created last.
                        if (tagname.equalsIgnoreCase(NODE_NAME)) {

                            arrayOfBikes.add(aBike);

                        } else if (tagname.equalsIgnoreCase("Code")) {
                            callResult.put("Code", txtReceived);

                        } else if (tagname.equalsIgnoreCase("Desc")) {
                            callResult.put("Desc", txtReceived);

                        } else if (tagname.equalsIgnoreCase("Count")) {
                            // Count must be an integer string; "" or 2147483648 throws and fails
                            // the whole parse.
                            callResult.put("Count", Integer.parseInt(txtReceived));

                        } else if (tagname.equalsIgnoreCase("Post_ID")) {
                            // An empty Post_ID element throws here, unlike the string fields,
                            // which accept "".
                            aBike.Post_ID = Long.parseLong(txtReceived);

                        } else if (tagname.equalsIgnoreCase("Country_Code")) {
                            aBike.Country_Code = txtReceived;

                        } else if (tagname.equalsIgnoreCase("Post_Code")) {
                            aBike.Post_Code = txtReceived;

                        } else if (tagname.equalsIgnoreCase("Post_Kind")) {
                            aBike.Post_Kind = txtReceived;

                        } else if (tagname.equalsIgnoreCase("Post_Status")) {
                            aBike.Post_Status = txtReceived;

                        } else if (tagname.equalsIgnoreCase("Pin_To_Top")) {
                            // Only the exact text 1 sets the flag, so values such as true or 01
                            // give false.
                            aBike.Pin_To_Top = txtReceived.equals("1");

                        } else if (tagname.equalsIgnoreCase("Tag")) {
                            aBike.Tag = txtReceived;

                        } else if (tagname.equalsIgnoreCase("Source_Kind")) {
                            aBike.Source_Kind = txtReceived;

                        } else if (tagname.equalsIgnoreCase("Bike_Name_PL")) {
                            aBike.Bike_Name_PL = txtReceived;

                        } else if (tagname.equalsIgnoreCase("Bike_Name_SL")) {
                            aBike.Bike_Name_SL = txtReceived;

                        } else if (tagname.equalsIgnoreCase("Bike_Name_With_Year_PL")) {
                            aBike.Bike_Name_With_Year_PL = txtReceived;

                        } else if (tagname.equalsIgnoreCase("Bike_Name_With_Year_SL")) {
                            aBike.Bike_Name_With_Year_SL = txtReceived;

                        } else if (tagname.equalsIgnoreCase("Category_Name_PL")) {
                            aBike.Category_Name_PL = txtReceived;

                        } else if (tagname.equalsIgnoreCase("Category_Name_SL")) {
                            aBike.Category_Name_SL = txtReceived;

                        } else if (tagname.equalsIgnoreCase("Manufacture_Year")) {
                            // Kept as text, so an empty or non-numeric year does not stop parsing.
                            aBike.Manufacture_Year = txtReceived;

                        } else if (tagname.equalsIgnoreCase("Asking_Price")) {
                            // Uses a dot decimal point: 2500.50 parses, but 2500,50 throws and
                            // aborts the parse.
                            aBike.Asking_Price = Double.parseDouble(txtReceived);

                        } else if (tagname.equalsIgnoreCase("Mileage")) {
                            // Integer.parseInt accepts no fraction, so a mileage of 12000.5 throws
                            // and fails the reply.
                            aBike.Mileage = Integer.parseInt(txtReceived);

                        } else if (tagname.equalsIgnoreCase("Rectangle_Image_FileName")) {
                            aBike.Rectangle_Image_FileName = txtReceived;
                        }

                        break;
                }

                eventType = parser.next();
            }

            return true;

        } catch (Exception e) {

            Log.e("GetOwnerBikesForSale", "Parsing Error: " + e.getMessage());
            // Replaces a Code the server may already have sent, so a reply that fails partway
            // always reads as Error.
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());

            return false;
        }
    }
}
