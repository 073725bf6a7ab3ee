/*
 * Fetches one caravan-for-sale post by its ID from the listings web service and turns the XML
 * reply into a CaravanForSaleClass. Get presets a result map to an error and time-out state, sends
 * the user, a fixed post kind and the post ID as form data, then hands the reply text to
 * ParseResponse. ParseResponse walks the XML with a pull parser, writing status tags into the
 * shared callResult map and post fields into the shared OneCaravan object. Get puts the caravan
 * into the map only when parsing reached the end of the document without an exception.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.CaravanForSaleClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetCaravanForSaleByID {

    /**
     * Target of the parser's setters. Get resets it, and ParseResponse replaces it again at each
     * Post start tag, so the object returned holds the last Post read.
     */
    private CaravanForSaleClass OneCaravan;
    /**
     * Map that Get returns, with keys Code, Desc, Count and OneCaravan; both Get and ParseResponse
     * write into it.
     */
    private HashMap<String, Object> callResult;
    /**
     * Element name, matched without regard to case, whose start tag begins a new caravan record.
     */
    private final String NODE_NAME = "Post";

    public GetCaravanForSaleByID() {
    }

    /**
     * Code and Desc come from the reply or from an exception message, and Count comes from the
     * reply's Count tag. OneCaravan stays null unless parsing succeeded. The caller should check
     * Code, because a reply that parses but has no Code tag leaves it at Error.
     */
    public HashMap<String, Object> Get(String Logged_In_User, String Post_ID) {
        // These defaults stand until something overwrites them: if the call throws, Code stays
        // Error and Desc becomes the exception message; if the reply lacks Code or Desc tags, the
        // caller sees Error and Time Out.
        callResult = new HashMap<>();
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        callResult.put("OneCaravan", null);
        // A fresh object for each call keeps values from an earlier Get on this instance out of
        // this result.
        OneCaravan = new CaravanForSaleClass();

        DebugHelper.dprint("GetCaravanForSaleByID", "Get Caravan For Sale By ID Starting!");

        HashMap<String, String> postData = new HashMap<>();
        postData.put("Logged_In_User", Logged_In_User);
        // Post_Kind is fixed, so this class only ever asks for caravan-for-sale posts.
        postData.put("Post_Kind", "CaravanForSale");
        postData.put("Post_ID", Post_ID);

        final String url = "https://api.autolistings.example/api/v1/BrowsingRelatedApi.asmx/GetPostByID";

        try {
            PostCall pc = new PostCall();
            String str = pc.performPostCall(url, postData);
            // ParseResponse fills callResult as it goes, so Code, Desc and Count may already hold
            // reply values even when it returns false.
            boolean ParseIsSuccess = ParseResponse(str);
            if (ParseIsSuccess) {
                DebugHelper.dprint("GetCaravanForSaleByID", "Get Caravan For Sale By ID Parse Success!");
                // The caravan is published only here; on a parse failure the key keeps its preset
                // null.
                callResult.put("OneCaravan", OneCaravan);
            } else {
                DebugHelper.dprint("GetCaravanForSaleByID", "Get Caravan For Sale By ID Parse Failure!");
            }
        } catch (Exception e) {
            Log.e("GetCaravanForSaleByID", "Request Failed: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }

        return callResult;
    }

    /**
     * Returns true only when the whole document was read without an exception. Any throw,
     * including a number format error in a single field, stops the walk, sets Code to Error and
     * Desc to the message, and returns false.
     */
    private boolean ParseResponse(String resResult) {
        boolean parsingIsSuccess = false;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();
            // The reply string is encoded to UTF-8 bytes and read back with the same charset
            // through an 8 KB buffer, so non-ASCII text comes through unchanged.
            ByteArrayInputStream stream = new ByteArrayInputStream(resResult.getBytes(StandardCharsets.UTF_8));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8), 8 * 1024);

            xpp.setInput(bufferedReader);
            int eventType = xpp.getEventType();
            String currentTag = "";
            String txtReceived = "";
            // handled is true from a start tag until the next end tag. Text seen outside that
            // window, such as whitespace after a closing tag, is not collected.
            boolean handled = false;

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        currentTag = name;
                        if (NODE_NAME.equalsIgnoreCase(currentTag)) {
                            // Each Post start discards the current object, so fields read before
                            // it, or in an earlier Post, are lost.
                            OneCaravan = new CaravanForSaleClass();
                        }
                        txtReceived = "";
                        handled = true;
                        break;
                    case XmlPullParser.TEXT:
                        if (handled) {
                            txtReceived += xpp.getText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        handled = false;
                        // Trim only at the end
                        String val = txtReceived.trim();
                        // Matching here is case-sensitive, unlike the Post check above. Unknown
                        // names, including Post itself, match no case and are ignored. Example:
                        // <Visits_Count> 12 </Visits_Count> trims to "12" and sets 12.
                        switch (name) {
                            case "Country_Code":
                                OneCaravan.setCountry_Code(val);
                                break;
                            case "Post_Code":
                                OneCaravan.setPost_Code(val);
                                break;
                            case "Post_Kind":
                                OneCaravan.setPost_Kind(val);
                                break;
                            case "Post_Status":
                                OneCaravan.setPost_Status(val);
                                break;
                            case "Pin_To_Top":
                                // Flags are true only for the exact text 1; 0, true or an empty
                                // element all give false.
                                OneCaravan.setPin_To_Top(val.equals("1"));
                                break;
                            case "Tag":
                                OneCaravan.setTag(val);
                                break;
                            case "Rectangle_Image_FileName":
                                OneCaravan.setRectangle_Image_FileName(val);
                                break;
                            case "Rectangle_Image_URL":
                                OneCaravan.setRectangle_Image_URL(val);
                                break;
                            case "Square_Image_FileName":
                                OneCaravan.setSquare_Image_FileName(val);
                                break;
                            case "Square_Image_URL":
                                OneCaravan.setSquare_Image_URL(val);
                                break;
                            case "Video_FileName":
                                OneCaravan.setVideo_FileName(val);
                                break;
                            case "Video_URL":
                                OneCaravan.setVideo_URL(val);
                                break;
                            case "Spin360_URL":
                                OneCaravan.setSpin360_URL(val);
                                break;
                            case "Technical_Description_PL":
                                OneCaravan.setTechnical_Description_PL(val);
                                break;
                            case "Technical_Description_SL":
                                OneCaravan.setTechnical_Description_SL(val);
                                break;
                            case "Source_Kind":
                                OneCaravan.setSource_Kind(val);
                                break;
                            case "Partner_ID":
                                // Numeric fields use parse methods that throw on empty or
                                // non-numeric text, and that ends the whole parse through the
                                // catch below.
                                OneCaravan.setPartner_ID(Long.parseLong(val));
                                break;
                            case "Visits_Count":
                                OneCaravan.setVisits_Count(Integer.parseInt(val));
                                break;
                            case "Offers_Count":
                                OneCaravan.setOffers_Count(Integer.parseInt(val));
                                break;
                            case "Bidders_Count":
                                OneCaravan.setBidders_Count(Integer.parseInt(val));
                                break;
                            case "Asking_Price":
                                // Prices and sizes parse as double, so 1500.50 gives 1500.5.
                                OneCaravan.setAsking_Price(Double.parseDouble(val));
                                break;
                            case "Minimum_Price":
                                OneCaravan.setMinimum_Price(Double.parseDouble(val));
                                break;
                            case "Highest_Price":
                                OneCaravan.setHighest_Price(Double.parseDouble(val));
                                break;
                            case "isReady_For_Sale":
                                OneCaravan.setReady_For_Sale(val.equals("1"));
                                break;
                            case "Warranty_isAvailable":
                                OneCaravan.setWarranty_isAvailable(val.equals("1"));
                                break;
                            case "Approved_DateTime":
                                OneCaravan.setApproved_DateTime(val);
                                break;
                            case "UserName":
                                OneCaravan.setUserName(val);
                                break;
                            case "Caravan_Name_With_Year_PL":
                                OneCaravan.setCaravan_Name_With_Year_PL(val);
                                break;
                            case "Caravan_Name_With_Year_SL":
                                OneCaravan.setCaravan_Name_With_Year_SL(val);
                                break;
                            case "Category_ID":
                                OneCaravan.setCategory_ID(Long.parseLong(val));
                                break;
                            case "Category_Name_PL":
                                OneCaravan.setCategory_Name_PL(val);
                                break;
                            case "Category_Name_SL":
                                OneCaravan.setCategory_Name_SL(val);
                                break;
                            case "Is_Bidding_Enabled":
                                OneCaravan.setIs_Bidding_Enabled(val.equals("1"));
                                break;
                            case "Manufacture_Year":
                                OneCaravan.setManufacture_Year(val);
                                break;
                            case "Caravan_Length":
                                OneCaravan.setCaravan_Length(Double.parseDouble(val));
                                break;
                            case "Caravan_Width":
                                OneCaravan.setCaravan_Width(Double.parseDouble(val));
                                break;
                            case "isFavorite":
                                OneCaravan.setFavorite(val.equals("1"));
                                break;
                            case "isSold":
                                OneCaravan.setSold(val.equals("1"));
                                break;
                            case "Code":
                                // Status tags go into the result map, not onto the caravan.
                                callResult.put("Code", val);
                                break;
                            case "Desc":
                                callResult.put("Desc", val);
                                break;
                            case "Count":
                                // Count is stored as an Integer and replaces the preset 0.
                                callResult.put("Count", Integer.parseInt(val));
                                break;
                            case "Post_ID":
                                OneCaravan.setPost_ID(Long.parseLong(val));
                                break;
                            case "Caravan_ID":
                                OneCaravan.setCaravan_ID(Long.parseLong(val));
                                break;
                        }
                        break;
                }
                eventType = xpp.next();
            }
            parsingIsSuccess = true;
        } catch (Exception e) {
            Log.e("GetCaravanForSaleByID", "Parsing Error: " + e.getMessage());
            // Overwrites any Code and Desc already read from the reply, but a Count read before
            // the failure remains in the map.
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }
        return parsingIsSuccess;
    }
}
