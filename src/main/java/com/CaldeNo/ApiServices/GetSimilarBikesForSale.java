/*
 * Fetches bikes similar to a given post from a remote browsing service and returns them in a
 * string-keyed result map. Get fills the map with failure defaults, posts the post and make
 * identifiers, and passes the raw reply text to ParseResponse. ParseResponse walks the XML with a
 * pull parser, writing status elements into the map and bike elements into a list. The map, the
 * list and the bike being filled are instance fields shared by both methods and reset at the start
 * of each Get, so one instance handles one call at a time.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.BikeForSaleClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetSimilarBikesForSale {

    /**
     * Result handed back to the caller: "Code" and "Desc" hold strings, "Count" an Integer and
     * "arrayOfBikes" a list of bikes.
     */
    private HashMap<String, Object> callResult;
    private ArrayList<BikeForSaleClass> arrayOfBikes;
    /**
     * The bike currently being filled from child elements; a fresh one replaces it at each Bike
     * start tag.
     */
    private BikeForSaleClass aBike;
    private final String NODE_NAME = "Bike";

    /**
     * If the reply carries no Code element, Code stays "Error" and Desc stays "Time Out". The
     * parsed list is published only when parsing finishes without an exception.
     */
    public HashMap<String, Object> Get(String pCategoryId, String pPostId) {
        DebugHelper.dprint("GetSimilarBikesForSale", "Get Similar Bikes For Sale Starting!");

        callResult = new HashMap<>();
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        // An empty list is stored first so a caller reading arrayOfBikes gets a list even when the
        // call fails.
        callResult.put("arrayOfBikes", new ArrayList<BikeForSaleClass>());
        arrayOfBikes = new ArrayList<>();
        // Because aBike is set here, a field element that arrives before any Bike start tag is
        // written to a spare object instead of failing on null. That spare object is never added
        // to the list.
        aBike = new BikeForSaleClass();

        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("Post_ID", pPostId);
        paramMap.put("Make_ID", pCategoryId);

        String callUrl = "https://api.autos.example/api/v1/BrowsingRelatedApi.asmx/";

        try {
            PostCall postCall = new PostCall();
            // The endpoint is the base URL plus the operation name. pCategoryId is sent under the
            // Make_ID key.
            String postResult = postCall.performPostCall(callUrl + "GetSimilarBikesForSale", paramMap);
            boolean parseResult = ParseResponse(postResult);

            if (parseResult) {
                DebugHelper.dprint("GetSimilarBikesForSale", "Get Similar Bikes For Sale Parse Success!");
                // Replaces the empty placeholder with the filled list. On a parse failure the
                // placeholder stays, though Count may already hold a parsed value.
                callResult.put("arrayOfBikes", arrayOfBikes);
            } else {
                DebugHelper.dprint("GetSimilarBikesForSale", "Get Similar Bikes For Sale Parse Failure!");
                DebugHelper.dprint("Code", callResult.get("Code"));
                DebugHelper.dprint("Desc", callResult.get("Desc"));
            }
        } catch (Exception e) {
            Log.e("GetSimilarBikesForSale", "Request Failed: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }

        return callResult;
    }

    /**
     * Returns false after writing the exception into Code and Desc if any step throws, for example
     * a numeric field that is empty or not a number. It returns true otherwise, even when no bike
     * was found.
     */
    private boolean ParseResponse(String pData) {
        try {
            String currentValue = "";
            boolean currentTag = false;
            XmlPullParser xpp;
            String tagName;

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            xpp = factory.newPullParser();

            // The string is encoded to UTF-8 and decoded with the same charset, so the parser
            // reads exactly the characters of pData. A null pData throws here, and the catch below
            // reports it.
            InputStream stream = new ByteArrayInputStream(pData.getBytes(StandardCharsets.UTF_8));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8), 8192);

            xpp.setInput(bufferedReader);
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                tagName = xpp.getName();

                if (eventType == XmlPullParser.START_TAG) {
                    currentTag = true;
                    currentValue = "";

                    if (NODE_NAME.equalsIgnoreCase(tagName)) {
                        aBike = new BikeForSaleClass();
                    }
                } else if (eventType == XmlPullParser.TEXT && currentTag) {
                    currentValue += xpp.getText();
                } else if (eventType == XmlPullParser.END_TAG) {
                    // Trimming lets padded values parse: " 12000 " under Mileage becomes 12000.
                    currentValue = currentValue.trim();
                    currentTag = false;

                    switch (tagName) {
                        case "Code":
                            callResult.put("Code", currentValue);
                            break;

                        case "Desc":
                            callResult.put("Desc", currentValue);
                            break;

                        case "Count":
                            callResult.put("Count", Integer.parseInt(currentValue));
                            break;

                        case NODE_NAME:
                            // Closing a Bike element commits the object that its children filled.
                            arrayOfBikes.add(aBike);
                            break;

                        case "Post_ID":
                            aBike.Post_ID = Long.parseLong(currentValue);
                            break;

                        case "Post_Code":
                            aBike.Post_Code = currentValue;
                            break;

                        case "Bike_Name_PL":
                            aBike.Bike_Name_PL = currentValue;
                            break;

                        case "Bike_Name_SL":
                            aBike.Bike_Name_SL = currentValue;
                            break;

                        case "Manufacture_Year":
                            aBike.Manufacture_Year = currentValue;
                            break;

                        case "Mileage":
                            aBike.Mileage = Integer.parseInt(currentValue);
                            break;

                        case "Asking_Price":
                            aBike.Asking_Price = Double.parseDouble(currentValue);
                            break;

                        case "Tag":
                            aBike.Tag = currentValue;
                            break;

                        case "Source_Kind":
                            aBike.Source_Kind = currentValue;
                            break;

                        case "Rectangle_Image_FileName":
                            aBike.Rectangle_Image_FileName = currentValue;
                            break;

                        case "Pin_To_Top":
                            // Only the exact text "1" sets the flag; "true", "0" or an empty value
                            // give false.
                            aBike.Pin_To_Top = currentValue.equals("1");
                            break;
                    }
                }

                eventType = xpp.next();
            }
        } catch (Exception e) {
            Log.e("GetSimilarBikesForSale", "Parsing Error: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
            return false;
        }

        return true;
    }
}
