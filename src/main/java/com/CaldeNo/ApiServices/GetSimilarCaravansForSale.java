/*
 * Fetches caravans for sale similar to a given post from a remote browsing service and returns
 * them in a string-keyed result map. Get stores failure defaults, posts the post and category
 * identifiers, and passes the reply to ParseResponse. ParseResponse pulls through the XML, copying
 * status elements into the map and turning each Caravan element into a CaravanForSaleClass in a
 * list. Both methods share the map, the list and the caravan in progress as instance fields, which
 * Get resets on each call.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.CaravanForSaleClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetSimilarCaravansForSale {

    /**
     * Holds "Code" and "Desc" as strings, "Count" as an Integer and "arrayOfCaravans" as the
     * caravan list.
     */
    private HashMap<String, Object> callResult;
    private ArrayList<CaravanForSaleClass> arrayOfCaravans;

    /**
     * The caravan being filled; each Caravan start tag replaces it with a new object.
     */
    private CaravanForSaleClass aCaravan;

    private final String NODE_NAME = "Caravan";

    /**
     * Code and Desc are filled from the reply when those elements appear; otherwise "Error" and
     * "Time Out" remain. The list is attached only after a parse with no exception.
     */
    public HashMap<String, Object> Get(String pCategoryId, String pPostId) {
        DebugHelper.dprint("GetSimilarCaravansForSale", "Get Similar Caravans For Sale Starting!");

        callResult = new HashMap<>();
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        // A placeholder list guarantees the key is present when the call fails.
        callResult.put("arrayOfCaravans", new ArrayList<CaravanForSaleClass>());
        arrayOfCaravans = new ArrayList<>();
        // Starting with an object means field elements outside a Caravan element land on a spare
        // instance instead of failing on null; that instance is never listed.
        aCaravan = new CaravanForSaleClass();

        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("Post_ID", pPostId);
        paramMap.put("Category_ID", pCategoryId);

        String callUrl = "https://api.autos.example/api/v1/BrowsingRelatedApi.asmx/";

        try {
            PostCall postCall = new PostCall();
            // The request goes to the base URL plus the operation name, with pCategoryId under
            // Category_ID.
            String postResult = postCall.performPostCall(callUrl + "GetSimilarCaravansForSale", paramMap);
            boolean parseResult = ParseResponse(postResult);

            if (parseResult) {
                DebugHelper.dprint("GetSimilarCaravansForSale", "Get Similar Caravans For Sale Parse Success!");
                // The filled list is published only here. After a parse failure the empty
                // placeholder stays, while Code and Desc describe the exception.
                callResult.put("arrayOfCaravans", arrayOfCaravans);
            } else {
                DebugHelper.dprint("GetSimilarCaravansForSale", "Get Similar Caravans For Sale Parse Failure!");
                DebugHelper.dprint("Code", callResult.get("Code"));
                DebugHelper.dprint("Desc", callResult.get("Desc"));
            }
        } catch (Exception e) {
            Log.e("GetSimilarCaravansForSale", "Request Failed: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }

        return callResult;
    }

    /**
     * Returns false, with the exception written into Code and Desc, when reading or converting any
     * value throws. It returns true otherwise, including for a reply with no caravans.
     */
    private boolean ParseResponse(String pData) {
        try {
            String currentValue = "";
            boolean currentTag = false;
            XmlPullParser xpp;
            String tagName;

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            xpp = factory.newPullParser();

            // Encoding and decoding with the same charset keeps pData's characters intact for the
            // parser. A null pData throws at getBytes and is reported by the catch.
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
                        aCaravan = new CaravanForSaleClass();
                    }
                } else if (eventType == XmlPullParser.TEXT && currentTag) {
                    currentValue += xpp.getText();
                } else if (eventType == XmlPullParser.END_TAG) {
                    // Padded values are trimmed first, so " 7.5 " under Caravan_Length parses to
                    // 7.5.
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
                            // Only a closed Caravan element puts its object into the list.
                            arrayOfCaravans.add(aCaravan);
                            break;

                        case "Post_ID":
                            aCaravan.Post_ID = Long.parseLong(currentValue);
                            break;

                        case "Post_Code":
                            aCaravan.Post_Code = currentValue;
                            break;

                        case "Manufacture_Year":
                            aCaravan.Manufacture_Year = currentValue;
                            break;

                        case "Caravan_Length":
                            // Length, width and asking price are parsed as doubles. A value that
                            // is empty or not numeric throws and fails the whole parse.
                            aCaravan.Caravan_Length = Double.parseDouble(currentValue);
                            break;

                        case "Caravan_Width":
                            aCaravan.Caravan_Width = Double.parseDouble(currentValue);
                            break;

                        case "Asking_Price":
                            aCaravan.Asking_Price = Double.parseDouble(currentValue);
                            break;

                        case "Tag":
                            aCaravan.Tag = currentValue;
                            break;

                        case "Source_Kind":
                            aCaravan.Source_Kind = currentValue;
                            break;

                        case "Category_Name_PL":
                            aCaravan.Category_Name_PL = currentValue;
                            break;

                        case "Category_Name_SL":
                            aCaravan.Category_Name_SL = currentValue;
                            break;

                        case "Rectangle_Image_FileName":
                            aCaravan.Rectangle_Image_FileName = currentValue;
                            break;

                        case "Pin_To_Top":
                            // Only the exact text "1" yields true.
                            aCaravan.Pin_To_Top = currentValue.equals("1");
                            break;
                    }
                }

                eventType = xpp.next();
            }
        } catch (Exception e) {
            Log.e("GetSimilarCaravansForSale", "Parsing Error: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
            return false;
        }

        return true;
    }
}
