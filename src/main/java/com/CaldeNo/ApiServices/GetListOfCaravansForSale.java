/*
 * Fetches one page of caravan-for-sale listings and turns the XML reply into a list of
 * CaravanForSaleClass objects plus a status map. Get adds paging, sort and source to the caller's
 * filter map, sends it as one JSON string, and passes the reply to ParseResponse. ParseResponse
 * reads the reply with a pull parser, recording Code, Desc and Count in the result map and
 * building one caravan per Caravan element. The list, current caravan, text buffer and result map
 * are instance fields shared by both methods, so concurrent Get calls on one instance would
 * interleave.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.JsonHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.CaravanForSaleClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetListOfCaravansForSale {
    /**
     * Emptied at the start of each Get and appended to at each closing Caravan tag.
     */
    private final ArrayList<CaravanForSaleClass> arrayOfCaravans;
    /**
     * Pre-created in the constructor so a field element before the first Caravan element has an
     * object to write into.
     */
    private CaravanForSaleClass aCaravan;

    /**
     * Replaced on every Get; ParseResponse writes the reply's status into it.
     */
    private HashMap<String, Object> callResult;

    /**
     * Reset at each start tag, so an element with no text yields "" rather than the previous
     * value.
     */
    private String txtReceived = "";
    private boolean passData = false;
    /**
     * Matched with equalsIgnoreCase, so letter case in the tag name does not matter.
     */
    private static final String NODE_NAME = "Caravan";

    public GetListOfCaravansForSale() {
        this.arrayOfCaravans = new ArrayList<>();
        this.aCaravan = new CaravanForSaleClass();
    }

    /**
     * The caller's searchParameters map is modified in place and keeps Offset, Limit, Sort_By and
     * Source_Kind afterwards; a null map throws outside the try and reaches the caller.
     */
    public HashMap<String, Object> Get(int offset, int limit, HashMap<String, String> searchParameters,
                                       String sortBy, String sourceKind) {
        DebugHelper.dprint("GetListOfCaravansForSale", "Get List Of Caravans For Sale Starting!");

        this.callResult = new HashMap<>();
        // Holds until the reply supplies its own values: a reply without Code keeps "Error" even
        // when parsing succeeds.
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        callResult.put("arrayOfCaravans", null);
        arrayOfCaravans.clear();

        // Add pagination & sorting to filter parameters
        searchParameters.put("Offset", String.valueOf(offset));
        // Example: offset 40 and limit 20 become the strings "40" and "20" in the filter map.
        searchParameters.put("Limit", String.valueOf(limit));
        searchParameters.put("Sort_By", sortBy);
        searchParameters.put("Source_Kind", sourceKind);

        // Handle Type_ID to Category_ID mapping if needed
        if (searchParameters.containsKey("Type_ID")) {
            // Type_ID is renamed to Category_ID, so Type_ID "5" is sent as Category_ID "5"; a
            // Category_ID the caller set is overwritten.
            searchParameters.put("Category_ID", searchParameters.get("Type_ID"));
            searchParameters.remove("Type_ID");
        }

        // Convert HashMap to JSON for request
        String categoryDetails = JsonHelper.convertToJson(searchParameters);
        DebugHelper.dprint("GetListOfBikesForSale", categoryDetails);

        HashMap<String, String> postData = new HashMap<>();
        // The server receives the filter as one JSON string in the Filter_Details field.
        postData.put("Filter_Details", categoryDetails);

        String url = "https://api.listings.example/api/v1/BrowsingRelatedApi.asmx/GetListOfCaravansForSale";

        try {
            PostCall request = new PostCall();
            // A null reply fails in ParseResponse at getBytes, inside its try, and becomes Code
            // "Error" rather than an exception here.
            String response = request.performPostCall(url, postData);

            if (ParseResponse(response)) {
                DebugHelper.dprint("GetListOfBikesForSale", "Get List Of Cars For Sale Parse Success!");
                // Attached only on a complete parse, otherwise this entry stays null. The list
                // field is cleared at each Get, and the result holds a copy of it.
                callResult.put("arrayOfCaravans", new ArrayList<>(arrayOfCaravans));
            } else {
                DebugHelper.dprint("GetListOfBikesForSale", "Get List Of Cars For Sale Parse Failure!");
            }
        } catch (Exception e) {
            // Covers only failures in building or sending the request, since parse errors are
            // caught in ParseResponse; the list entry stays null.
            Log.e("GetListOfBikesForSale", "Request Failed: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }

        // The list entry is filled whenever parsing completes, regardless of what Code the reply
        // carried.
        return callResult;
    }

    /**
     * Returns false on any exception while reading, after setting Code "Error" and Desc to the
     * message; caravans read before the failure remain in the list field but are not attached to
     * the result.
     */
    private boolean ParseResponse(String xmlResponse) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            // Encoding and decoding both use UTF-8, so the reply text reaches the parser
            // unchanged.
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(xmlResponse.getBytes(StandardCharsets.UTF_8));
            parser.setInput(new BufferedReader(new InputStreamReader(byteArrayInputStream, StandardCharsets.UTF_8)));

            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Null for text and document events; it is only compared in the tag cases.
                String nodeName = parser.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Clearing the buffer stops an empty element from inheriting the previous
                        // element's text.
                        txtReceived = "";
                        if (nodeName.equalsIgnoreCase(NODE_NAME)) {
                            aCaravan = new CaravanForSaleClass(); // Create a new instance
                        }
                        break;

                    case XmlPullParser.TEXT:
                        // Whitespace around a value is removed, so " 12500 " parses as 12500.0.
                        txtReceived = parser.getText().trim();
                        break;

                    case XmlPullParser.END_TAG:
                        if (nodeName.equalsIgnoreCase(NODE_NAME)) {
                            // Added only at the closing tag, once every child field has been set.
                            arrayOfCaravans.add(aCaravan); // Add object to list
                        } else if (nodeName.equalsIgnoreCase("Code")) {
                            callResult.put("Code", txtReceived);
                        } else if (nodeName.equalsIgnoreCase("Desc")) {
                            callResult.put("Desc", txtReceived);
                        } else if (nodeName.equalsIgnoreCase("Count")) {
                            // Stored as an Integer; an empty or non-numeric Count throws and makes
                            // ParseResponse return false.
                            callResult.put("Count", Integer.parseInt(txtReceived));
                        } else if (nodeName.equalsIgnoreCase("Post_ID")) {
                            aCaravan.Post_ID = Long.parseLong(txtReceived);
                        } else if (nodeName.equalsIgnoreCase("Country_Code")) {
                            aCaravan.Country_Code = txtReceived;
                        } else if (nodeName.equalsIgnoreCase("Post_Code")) {
                            aCaravan.Post_Code = txtReceived;
                        } else if (nodeName.equalsIgnoreCase("Post_Kind")) {
                            aCaravan.Post_Kind = txtReceived;
                        } else if (nodeName.equalsIgnoreCase("Post_Status")) {
                            aCaravan.Post_Status = txtReceived;
                        } else if (nodeName.equalsIgnoreCase("Pin_To_Top")) {
                            // True only for the exact text "1".
                            aCaravan.Pin_To_Top = txtReceived.equals("1");
                        } else if (nodeName.equalsIgnoreCase("Tag")) {
                            aCaravan.Tag = txtReceived;
                        } else if (nodeName.equalsIgnoreCase("Source_Kind")) {
                            aCaravan.Source_Kind = txtReceived;
                        } else if (nodeName.equalsIgnoreCase("Caravan_Name_With_Year_PL")) {
                            aCaravan.Caravan_Name_With_Year_PL = txtReceived;
                        } else if (nodeName.equalsIgnoreCase("Caravan_Name_With_Year_SL")) {
                            aCaravan.Caravan_Name_With_Year_SL = txtReceived;
                        } else if (nodeName.equalsIgnoreCase("Category_Name_PL")) {
                            aCaravan.Category_Name_PL = txtReceived;
                        } else if (nodeName.equalsIgnoreCase("Category_Name_SL")) {
                            aCaravan.Category_Name_SL = txtReceived;
                        } else if (nodeName.equalsIgnoreCase("Manufacture_Year")) {
                            aCaravan.Manufacture_Year = txtReceived;
                        } else if (nodeName.equalsIgnoreCase("Caravan_Length")) {
                            aCaravan.Caravan_Length = Double.parseDouble(txtReceived);
                        } else if (nodeName.equalsIgnoreCase("Caravan_Width")) {
                            aCaravan.Caravan_Width = Double.parseDouble(txtReceived);
                        } else if (nodeName.equalsIgnoreCase("Asking_Price")) {
                            // Example: "12500.50" gives 12500.5; an empty price throws and stops
                            // parsing for the whole reply.
                            aCaravan.Asking_Price = Double.parseDouble(txtReceived);
                        } else if (nodeName.equalsIgnoreCase("Minimum_Price")) {
                            aCaravan.Minimum_Price = Double.parseDouble(txtReceived);
                        } else if (nodeName.equalsIgnoreCase("Rectangle_Image_FileName")) {
                            aCaravan.Rectangle_Image_FileName = txtReceived;
                        }
                        break;
                }

                eventType = parser.next();
            }
            // Reached only once the parser reports END_DOCUMENT.
            return true; // Parsing success
        } catch (Exception e) {
            Log.e("GetListOfCaravansForSale", "Parsing Error: " + e.getMessage());
            // Replaces any Code and Desc the reply had already supplied.
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
            return false;
        }
    }
}
