/*
 * Fetches caravans for rent that are similar to a given post from a remote browsing service and
 * returns them in a string-keyed result map. Get seeds the map with failure defaults, posts the
 * post and category identifiers, and passes the reply text to ParseResponse. ParseResponse reads
 * the XML event by event: status elements go into the map, and each Caravan element becomes a
 * CaravanForRentClass added to a list. The map, the list and the caravan in progress are instance
 * fields that both methods share and that Get resets, so each instance should serve one call at a
 * time.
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
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetSimilarCaravansForRent {
    /**
     * Keys read by callers: "Code" and "Desc" are strings, "Count" is an Integer and
     * "arrayOfCaravans" holds the list.
     */
    private HashMap<String, Object> callResult;
    private ArrayList<CaravanForRentClass> arrayOfCaravans;

    /**
     * The caravan whose fields the child elements are currently setting; it is replaced at each
     * Caravan start tag.
     */
    private CaravanForRentClass aCaravan;

    private final String NODE_NAME = "Caravan";

    /**
     * The reply's own Code is stored as given and is not checked here. If no Code element appears,
     * the defaults "Error" and "Time Out" remain.
     */
    public HashMap<String, Object> Get(String pCategoryId, String pPostId) {
        DebugHelper.dprint("GetSimilarCaravansForRent", "Get Similar Caravans For Rent Starting!");

        callResult = new HashMap<>();
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        // An empty list is stored first, so arrayOfCaravans is present even when the request or
        // the parse fails.
        callResult.put("arrayOfCaravans", new ArrayList<CaravanForRentClass>());
        arrayOfCaravans = new ArrayList<>();
        // The caravan is set up here so that a field element arriving outside any Caravan element
        // updates a spare object instead of failing on null. That object never reaches the list.
        aCaravan = new CaravanForRentClass();

        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("Post_ID", pPostId);
        // pCategoryId is sent as Category_ID, alongside the Post_ID of the post being compared.
        paramMap.put("Category_ID", pCategoryId);

        String callUrl = "https://api.autos.example/api/v1/BrowsingRelatedApi.asmx/";

        try {
            PostCall postCall = new PostCall();
            String postResult = postCall.performPostCall(callUrl + "GetSimilarCaravansForRent", paramMap);

            boolean parseResult = ParseResponse(postResult);

            if (parseResult) {
                DebugHelper.dprint("GetSimilarCaravansForRent", "Get Similar Caravans For Rent Parse Success!");
                // The list replaces the placeholder only after a complete parse. A failure keeps
                // the empty placeholder, while Code, Desc and possibly Count reflect what was read
                // before the error.
                callResult.put("arrayOfCaravans", arrayOfCaravans);
            } else {
                DebugHelper.dprint("GetSimilarCaravansForRent", "Get Similar Caravans For Rent Parse Failure!");
                DebugHelper.dprint("Code", callResult.get("Code"));
                DebugHelper.dprint("Desc", callResult.get("Desc"));
            }
        } catch (Exception e) {
            Log.e("GetSimilarCaravansForRent", "Request Failed: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }

        return callResult;
    }

    /**
     * Returns true when the whole document was read, including one with no Caravan elements. Any
     * exception makes it record Code "Error" with the message as Desc and return false.
     */
    private boolean ParseResponse(String pData) {
        try {
            String currentValue = "";
            boolean currentTag = false;
            XmlPullParser xpp;
            String tagName;

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            xpp = factory.newPullParser();

            // The text is turned into UTF-8 bytes and read back with UTF-8, so the characters are
            // unchanged. If pData is null, getBytes throws, and the catch reports it.
            InputStream stream = new ByteArrayInputStream(pData.getBytes(StandardCharsets.UTF_8));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8), 8192);

            xpp.setInput(bufferedReader);
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                tagName = xpp.getName();

                // Each start tag empties the buffer so a parent element's text never mixes with
                // its first child's.
                if (eventType == XmlPullParser.START_TAG) {
                    currentTag = true;
                    currentValue = "";

                    if (NODE_NAME.equalsIgnoreCase(tagName)) {
                        aCaravan = new CaravanForRentClass();
                    }
                } else if (eventType == XmlPullParser.TEXT && currentTag) {
                    currentValue += xpp.getText();
                } else if (eventType == XmlPullParser.END_TAG) {
                    // Values are trimmed before use, so " 45.50 " under Rent_Per_Day parses to
                    // 45.5.
                    currentValue = currentValue.trim();
                    currentTag = false;

                    switch (tagName) {
                        case "Code":
                            callResult.put("Code", currentValue);
                            break;

                        case "Desc":
                            callResult.put("Desc", currentValue);
                            break;

                        // Count comes straight from the reply and is kept apart from the list, so
                        // it may differ from the list's size.
                        case "Count":
                            callResult.put("Count", Integer.parseInt(currentValue));
                            break;

                        case NODE_NAME:
                            // The Caravan end tag adds the filled object, so a Caravan element cut
                            // off before its end is never listed.
                            arrayOfCaravans.add(aCaravan);
                            break;

                        case "Post_ID":
                            aCaravan.Post_ID = Long.parseLong(currentValue);
                            break;

                        case "Post_Code":
                            aCaravan.Post_Code = currentValue;
                            break;

                        case "Post_Status":
                            aCaravan.Post_Status = currentValue;
                            break;

                        case "Caravan_Name_With_Year_PL":
                            aCaravan.Caravan_Name_With_Year_PL = currentValue;
                            break;

                        case "Caravan_Name_With_Year_SL":
                            aCaravan.Caravan_Name_With_Year_SL = currentValue;
                            break;

                        case "Manufacture_Year":
                            aCaravan.Manufacture_Year = currentValue;
                            break;

                        case "Caravan_Length":
                            // Length, width and the three rent rates are parsed as doubles; an
                            // empty element makes parseDouble throw, which fails the whole parse.
                            aCaravan.Caravan_Length = Double.parseDouble(currentValue);
                            break;

                        case "Caravan_Width":
                            aCaravan.Caravan_Width = Double.parseDouble(currentValue);
                            break;

                        case "Rent_Per_Day":
                            aCaravan.Rent_Per_Day = Double.parseDouble(currentValue);
                            break;

                        case "Rent_Per_Week":
                            aCaravan.Rent_Per_Week = Double.parseDouble(currentValue);
                            break;

                        case "Rent_Per_Month":
                            aCaravan.Rent_Per_Month = Double.parseDouble(currentValue);
                            break;

                        case "Tag":
                            aCaravan.Tag = currentValue;
                            break;

                        case "Source_Kind":
                            aCaravan.Source_Kind = currentValue;
                            break;

                        case "Post_Kind":
                            aCaravan.Post_Kind = currentValue;
                            break;

                        case "isReady_For_Rent":
                            // This and each other flag below are true only for the exact text "1".
                            // A value such as "true" or "yes" gives false.
                            aCaravan.isReady_For_Rent = currentValue.equals("1");
                            break;

                        case "Country_Code":
                            aCaravan.Country_Code = currentValue;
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
                            aCaravan.Pin_To_Top = currentValue.equals("1");
                            break;

                        case "Available_For_Daily_Rent":
                            aCaravan.Available_For_Daily_Rent = currentValue.equals("1");
                            break;

                        case "Available_For_Weekly_Rent":
                            aCaravan.Available_For_Weekly_Rent = currentValue.equals("1");
                            break;

                        case "Available_For_Monthly_Rent":
                            aCaravan.Available_For_Monthly_Rent = currentValue.equals("1");
                            break;

                        // Lease availability follows the same rule, so "01" gives false.
                        case "Available_For_Lease":
                            aCaravan.Available_For_Lease = currentValue.equals("1");
                            break;
                    }
                }

                eventType = xpp.next();
            }
        } catch (Exception e) {
            Log.e("GetSimilarCaravansForRent", "Parsing Error: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
            return false;
        }

        return true;
    }
}
