/*
 * Fetches one page of rental caravan listings from a remote service and turns its XML reply into a
 * list of CaravanForRentClass objects plus a status map. Get writes paging, sort and source
 * settings into the caller's filter map and sends the map as a JSON string in the Filter_Details
 * form field. It then hands the reply text to ParseResponse, which walks the XML with a pull
 * parser. ParseResponse writes Code, Desc and Count into the result map and fills one caravan
 * object per Caravan element. Both methods share the list, the current caravan, the text buffer
 * and the result map through instance fields, so concurrent Get calls on one instance would mix
 * their results.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.JsonHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.CaravanForRentClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetListOfCaravansForRent {
    /**
     * Filled by ParseResponse as each Caravan element closes; Get empties it at the start of every
     * call, so it only ever holds caravans from the latest reply.
     */
    private final ArrayList<CaravanForRentClass> arrayOfCaravans;
    /**
     * The caravan currently being filled. The constructor gives it an instance, so a field element
     * that appears before any Caravan element is written into a spare object instead of hitting
     * null.
     */
    private CaravanForRentClass aCaravan;

    /**
     * Built fresh by each Get and then updated by ParseResponse, which overwrites the defaults
     * with the reply's Code, Desc and Count.
     */
    private HashMap<String, Object> callResult;

    /**
     * Text of the element most recently read; it is reset to empty at every start tag, so an
     * element with no text reads as "".
     */
    private String txtReceived = "";
    private boolean passData = false;
    /**
     * Compared case-insensitively, so "caravan" or "CARAVAN" also opens and closes a listing.
     */
    private static final String NODE_NAME = "Caravan";

    public GetListOfCaravansForRent() {
        this.arrayOfCaravans = new ArrayList<>();
        this.aCaravan = new CaravanForRentClass();
    }

    /**
     * Changes searchParameters in place, so the caller's map keeps the added keys after the call.
     * A null map throws before the try block, so that exception reaches the caller.
     */
    public HashMap<String, Object> Get(int offset, int limit, HashMap<String, String> searchParameters,
                                       String sortBy, String sourceKind) {
        DebugHelper.dprint("GetListOfCaravansForRent", "Get List Of Caravans For Rent Starting!");

        // These defaults describe a call that got no usable reply. If the reply parses but has no
        // Code or Desc element, the caller still sees "Error" and "Time Out", and Count stays 0
        // without a Count element.
        this.callResult = new HashMap<>();
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        callResult.put("arrayOfCaravans", null);
        arrayOfCaravans.clear();

        // Add pagination & sorting to filter parameters
        searchParameters.put("Offset", String.valueOf(offset));
        // Example: offset 20 and limit 10 add Offset "20" and Limit "10" to the filter map,
        // replacing any values the caller had under those keys.
        searchParameters.put("Limit", String.valueOf(limit));
        searchParameters.put("Sort_By", sortBy);
        searchParameters.put("Source_Kind", sourceKind);

        // Handle Type_ID to Category_ID mapping if needed
        if (searchParameters.containsKey("Type_ID")) {
            // The category is sent under Category_ID, so a caller's Type_ID "3" becomes
            // Category_ID "3" and Type_ID is dropped; if both keys were given, Type_ID's value
            // wins.
            searchParameters.put("Category_ID", searchParameters.get("Type_ID"));
            searchParameters.remove("Type_ID");
        }

        // Convert HashMap to JSON for request
        String categoryDetails = JsonHelper.convertToJson(searchParameters);
        DebugHelper.dprint("GetListOfBikesForSale", categoryDetails);

        HashMap<String, String> postData = new HashMap<>();
        // The whole filter travels as one JSON string in a single form field, not as separate
        // fields.
        postData.put("Filter_Details", categoryDetails);

        String url = "https://api.listings.example/api/v1/BrowsingRelatedApi.asmx/GetListOfCaravansForRent";

        try {
            PostCall request = new PostCall();
            // If the response is null, xmlResponse.getBytes in ParseResponse throws inside that
            // method's own try, which records Code "Error" with the exception's message.
            String response = request.performPostCall(url, postData);

            if (ParseResponse(response)) {
                DebugHelper.dprint("GetListOfBikesForSale", "Get List Of Cars For Sale Parse Success!");
                // The list is attached only when parsing finishes; on failure this entry stays
                // null. The list field is cleared at each Get, and the result holds a copy of it.
                callResult.put("arrayOfCaravans", new ArrayList<>(arrayOfCaravans));
            } else {
                DebugHelper.dprint("GetListOfBikesForSale", "Get List Of Cars For Sale Parse Failure!");
            }
        } catch (Exception e) {
            // Only exceptions from building or sending the request land here, since ParseResponse
            // catches its own; the list entry then stays null.
            Log.e("GetListOfBikesForSale", "Request Failed: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }

        // Code can read "Error" while the list entry is filled, when the reply parses but carries
        // no Code element.
        return callResult;
    }

    /**
     * Returns true only when the whole document is read without an exception. A failure part way
     * leaves the caravans read so far in the list field and writes Code "Error" with the exception
     * message.
     */
    private boolean ParseResponse(String xmlResponse) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            // The reply is encoded to UTF-8 bytes and decoded with the same charset, so every
            // character in the string survives the round trip into the parser.
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(xmlResponse.getBytes(StandardCharsets.UTF_8));
            parser.setInput(new BufferedReader(new InputStreamReader(byteArrayInputStream, StandardCharsets.UTF_8)));

            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName is null for TEXT and document events, which is why nodeName is only
                // compared under the START_TAG and END_TAG cases.
                String nodeName = parser.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Clearing here keeps the previous element's text from being assigned to
                        // an element that has no text of its own.
                        txtReceived = "";
                        if (nodeName.equalsIgnoreCase(NODE_NAME)) {
                            aCaravan = new CaravanForRentClass(); // Create a new instance
                        }
                        break;

                    case XmlPullParser.TEXT:
                        // Trimming strips the spaces and line breaks around a value, so "<Count>
                        // 12 </Count>" still parses as 12.
                        txtReceived = parser.getText().trim();
                        break;

                    case XmlPullParser.END_TAG:
                        if (nodeName.equalsIgnoreCase(NODE_NAME)) {
                            // A caravan is added only at its closing tag, after all of its child
                            // elements have set their fields.
                            arrayOfCaravans.add(aCaravan); // Add object to list
                        } else if (nodeName.equalsIgnoreCase("Code")) {
                            callResult.put("Code", txtReceived);
                        } else if (nodeName.equalsIgnoreCase("Desc")) {
                            callResult.put("Desc", txtReceived);
                        } else if (nodeName.equalsIgnoreCase("Count")) {
                            // An empty or non-numeric Count throws NumberFormatException, which
                            // ends parsing and makes the method return false; the Long and Double
                            // fields below behave the same way.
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
                            // Only the exact text "1" gives true; "true", "yes" or an empty
                            // element all give false, and the other flags below follow the same
                            // rule.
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
                            // Example: "6.2" gives 6.2, while an empty Caravan_Length throws and
                            // aborts the whole parse.
                            aCaravan.Caravan_Length = Double.parseDouble(txtReceived);
                        } else if (nodeName.equalsIgnoreCase("Caravan_Width")) {
                            aCaravan.Caravan_Width = Double.parseDouble(txtReceived);
                        } else if (nodeName.equalsIgnoreCase("isReady_For_Rent")) {
                            aCaravan.isReady_For_Rent = txtReceived.equals("1");
                        } else if (nodeName.equalsIgnoreCase("Available_For_Daily_Rent")) {
                            aCaravan.Available_For_Daily_Rent = txtReceived.equals("1");
                        } else if (nodeName.equalsIgnoreCase("Rent_Per_Day")) {
                            aCaravan.Rent_Per_Day = Double.parseDouble(txtReceived);
                        } else if (nodeName.equalsIgnoreCase("Available_For_Weekly_Rent")) {
                            aCaravan.Available_For_Weekly_Rent = txtReceived.equals("1");
                        } else if (nodeName.equalsIgnoreCase("Rent_Per_Week")) {
                            aCaravan.Rent_Per_Week = Double.parseDouble(txtReceived);
                        } else if (nodeName.equalsIgnoreCase("Available_For_Monthly_Rent")) {
                            aCaravan.Available_For_Monthly_Rent = txtReceived.equals("1");
                        } else if (nodeName.equalsIgnoreCase("Rent_Per_Month")) {
                            aCaravan.Rent_Per_Month = Double.parseDouble(txtReceived);
                        } else if (nodeName.equalsIgnoreCase("Available_For_Lease")) {
                            aCaravan.Available_For_Lease = txtReceived.equals("1");
                        } else if (nodeName.equalsIgnoreCase("Rectangle_Image_FileName")) {
                            aCaravan.Rectangle_Image_FileName = txtReceived;
                        }
                        break;
                }

                eventType = parser.next();
            }
            // Reached only after END_DOCUMENT, so true means every element in the reply was
            // processed.
            return true; // Parsing success
        } catch (Exception e) {
            Log.e("GetListOfCaravansForRent", "Parsing Error: " + e.getMessage());
            // Overwrites any Code and Desc already read from earlier elements of the reply.
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
            return false;
        }
    }
}
