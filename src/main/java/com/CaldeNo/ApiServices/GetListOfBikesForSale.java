/*
 * Requests one page of bikes for sale and turns the XML reply into BikeForSaleClass objects. Get
 * adds paging, sorting and source values to the caller's filter map and renames Type_ID to
 * Category_ID. It then serialises the map with JsonHelper and posts it as the single
 * Filter_Details field. ParseResponse reads Code, Desc, Count and one bike per Bike element. The
 * result map, the bike list, the current bike and the last text read are instance fields shared by
 * both methods, so calls on one instance must not overlap; a copy of the list goes into the result
 * only when parsing finishes.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.JsonHelper;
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

public class GetListOfBikesForSale {

    /**
     * Only a tag equal to Bike, ignoring case, starts or ends a bike; Bike_Name_PL and similar
     * tags are fields of it.
     */
    private static final String NODE_NAME = "Bike";

    private HashMap<String, Object> callResult;

    /**
     * Trimmed text of the last TEXT event, read at the next end tag and reset at each start tag.
     */
    private String txtReceived = "";
    private boolean passData = false;
    /**
     * Cleared on each Get; the result receives a copy, so clearing it later leaves returned lists
     * intact.
     */
    private final ArrayList<BikeForSaleClass> arrayOfBikes = new ArrayList<>();
    private BikeForSaleClass aBike = new BikeForSaleClass();

    public GetListOfBikesForSale() {

    }

    /**
     * Filter must not be null, because it is written to before the try. It is changed in place, so
     * the caller's map keeps the added keys and loses Type_ID.
     */
    public HashMap<String, Object> Get(int Offset, int Limit, HashMap<String, String> Filter, String Sort_By, String Source_Kind) {

        DebugHelper.dprint("GetListOfBikesForSale", "Get List Of Bikes For Sale Starting!");

        callResult = new HashMap<>();
        // These defaults stay when the reply parses but has no Code or Desc, and Count stays 0
        // without a Count element.
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        callResult.put("arrayOfBikes", null);
        arrayOfBikes.clear();

        // Paging and sorting values are added to the caller's Filter map
        Filter.put("Offset", String.valueOf(Offset));
        // Offset and Limit are sent as decimal text, so Offset 20 and Limit 10 become "20" and
        // "10"; any value already under these keys in Filter is replaced.
        Filter.put("Limit", String.valueOf(Limit));
        Filter.put("Sort_By", Sort_By);
        Filter.put("Source_Kind", Source_Kind);

        // The bike service expects Category_ID instead of Type_ID
        if (Filter.containsKey("Type_ID")) {
            // For example {Type_ID=3} becomes {Category_ID=3}; an existing Category_ID is
            // overwritten by the Type_ID value.
            Filter.put("Category_ID", Filter.get("Type_ID"));
            Filter.remove("Type_ID");
        }

        String json = JsonHelper.convertToJson(Filter);
        DebugHelper.dprint("GetListOfBikesForSale", json);
        HashMap<String, String> params = new HashMap<>();
        // The whole filter travels as one JSON string in the Filter_Details field rather than as
        // separate fields.
        params.put("Filter_Details", json);

        try {
            // Execute synchronous POST call
            PostCall postCall = new PostCall();
            String result = postCall.performPostCall("https://api.example/api/v1/BrowsingRelatedApi.asmx/GetListOfBikesForSale", params);

            // On false, ParseResponse has already set Code to Error and Desc to the parse error,
            // so only the list is left null.
            if (ParseResponse(result)) {
                DebugHelper.dprint("GetListOfBikesForSale", "Get List Of Cars For Sale Parse Success!");
                callResult.put("arrayOfBikes", new ArrayList<>(arrayOfBikes));
            }else {
                DebugHelper.dprint("GetListOfBikesForSale", "Get List Of Cars For Sale Parse Failure!");
            }

        } catch (Exception e) {
            Log.e("GetListOfBikesForSale", "Request Failed: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }

        return callResult;
    }

    private boolean ParseResponse(String responseStream) {
        boolean result = false;

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();

            InputStream inputStream = new ByteArrayInputStream(responseStream.getBytes(StandardCharsets.UTF_8));
            // The reply is encoded as UTF-8 and decoded with the same charset, so its text reaches
            // the parser unchanged.
            parser.setInput(new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8)));

            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = parser.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Reset here so an empty element such as <Tag/> yields an empty string,
                        // not the previous element's text.
                        txtReceived = "";
                        if (tagName.equalsIgnoreCase(NODE_NAME)) {
                            // Start of a new Bike block; create a new Bike object
                            aBike = new BikeForSaleClass();
                        }
                        break;

                    case XmlPullParser.TEXT:
                        txtReceived = parser.getText().trim();
                        break;

                    case XmlPullParser.END_TAG:
                        if (tagName.equalsIgnoreCase(NODE_NAME)) {
                            // End of current Bike block; add the bike to the lists
                            arrayOfBikes.add(aBike);
                        } else if (tagName.equalsIgnoreCase("Code")) {
                            callResult.put("Code", txtReceived);
                        } else if (tagName.equalsIgnoreCase("Desc")) {
                            callResult.put("Desc", txtReceived);
                        } else if (tagName.equalsIgnoreCase("Count")) {
                            // Count, Post_ID, Asking_Price and Mileage are parsed as numbers;
                            // empty or non-numeric text throws, is caught below and makes Get
                            // return no list.
                            callResult.put("Count", Integer.parseInt(txtReceived));
                        } else if (tagName.equalsIgnoreCase("Post_ID")) {
                            aBike.Post_ID = Long.parseLong(txtReceived);
                        } else if (tagName.equalsIgnoreCase("Country_Code")) {
                            aBike.Country_Code = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Post_Code")) {
                            aBike.Post_Code = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Post_Kind")) {
                            aBike.Post_Kind = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Post_Status")) {
                            aBike.Post_Status = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Pin_To_Top")) {
                            // Only the exact text 1 gives true.
                            aBike.Pin_To_Top = txtReceived.equals("1");
                        } else if (tagName.equalsIgnoreCase("Tag")) {
                            aBike.Tag = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Source_Kind")) {
                            aBike.Source_Kind = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Bike_Name_PL")) {
                            aBike.Bike_Name_PL = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Bike_Name_SL")) {
                            aBike.Bike_Name_SL = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Bike_Name_With_Year_PL")) {
                            aBike.Bike_Name_With_Year_PL = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Bike_Name_With_Year_SL")) {
                            aBike.Bike_Name_With_Year_SL = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Category_Name_PL")) {
                            aBike.Category_Name_PL = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Category_Name_SL")) {
                            aBike.Category_Name_SL = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Manufacture_Year")) {
                            // Manufacture_Year is kept as text, so no numeric check applies to it.
                            aBike.Manufacture_Year = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Asking_Price")) {
                            aBike.Asking_Price = Double.parseDouble(txtReceived);
                        } else if (tagName.equalsIgnoreCase("Mileage")) {
                            aBike.Mileage = Integer.parseInt(txtReceived);
                        } else if (tagName.equalsIgnoreCase("Rectangle_Image_FileName")) {
                            aBike.Rectangle_Image_FileName = txtReceived;
                        }
                        break;
                }
                eventType = parser.next();
            }
            // Set only after END_DOCUMENT is reached with no exception.
            result = true;
        } catch (Exception e) {
            Log.e("GetListOfBikesForSale", "Parsing Error: " + e.getMessage());
            // Code and Desc read before the failure are overwritten here, while a Count already
            // read remains.
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }

        return result;
    }
}
