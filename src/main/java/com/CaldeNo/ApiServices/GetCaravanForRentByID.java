/*
 * Fetches one caravan-for-rent post by ID and converts its XML reply into a result map. Get resets
 * callResult and the shared OneCaravan field, sends the user, a fixed post kind and the ID through
 * PostCall.performPostCall, and passes the reply to ParseResponse. ParseResponse walks the XML
 * with a pull parser and gathers trimmed text for each element. It stores Code, Desc and Count in
 * callResult and caravan fields in OneCaravan. The map's OneCaravan entry stays null unless
 * parsing completes; on any caught exception Code becomes Error and Desc takes the exception
 * message.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.CaravanForRentClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Per-call state lives in instance fields that each Get replaces, so overlapping calls on one
 * instance would share them.
 */
public class GetCaravanForRentByID {
    private HashMap<String, Object> callResult;
    /**
     * Replaced at the start of Get and at each Post start tag; it goes into the map only after a
     * successful parse.
     */
    private CaravanForRentClass OneCaravan;

    /**
     * Compared case-insensitively against start tags, while the END_TAG names below are matched
     * exactly.
     */
    private final String NODE_NAME = "Post";

    public GetCaravanForRentByID() {}

    /**
     * Always returns a map holding the keys Code, Desc, Count and OneCaravan, whichever path the
     * call takes.
     */
    public HashMap<String, Object> Get(String loggedUser, String postRowID) {
        callResult = new HashMap<>();
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        // A null entry, not an empty caravan, marks that no caravan was parsed; get("OneCaravan")
        // returns null until a parse succeeds.
        callResult.put("OneCaravan", null);
        OneCaravan = new CaravanForRentClass();

        DebugHelper.dprint("GetCaravanForRentByID", "Get Caravan For Rent By ID Starting!");

        HashMap<String, String> params = new HashMap<>();
        params.put("Logged_In_User", loggedUser);
        // Post_Kind is fixed to CaravanForRent; the caller's two values are passed as given.
        params.put("Post_Kind", "CaravanForRent");
        params.put("Post_ID", postRowID);

        // Wraps both the request and the parse, so an exception thrown by performPostCall becomes
        // an Error result instead of reaching the caller.
        try {
            String result = new PostCall().performPostCall("https://carsapi.vendor.example/api/v1/BrowsingRelatedApi.asmx/GetPostByID", params);

            // err is true when the parser reached END_DOCUMENT without an exception.
            boolean err = ParseResponse(result);
            if (err) {
                DebugHelper.dprint("GetCaravanForRentByID", "Get Caravan For Rent By ID Parse Success!");
                callResult.put("OneCaravan", OneCaravan);
            } else {
                DebugHelper.dprint("GetCaravanForRentByID", "Get Caravan For Rent By ID Parse Failure!");
            }
        } catch (Exception e) {
            Log.e("GetCaravanForRentByID", "Request Failed: " + e.getMessage());
            // Desc takes the exception message, which may be null, in place of the Time Out
            // default.
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }

        return callResult;
    }

    private boolean ParseResponse(String result) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();

            ByteArrayInputStream bais = new ByteArrayInputStream(result.getBytes(StandardCharsets.UTF_8));
            // Unlike the car parser, the input is given as a UTF-8 Reader with an 8192-char
            // buffer, so no encoding argument is needed; a null reply throws earlier, at getBytes,
            // and the catch below handles it.
            parser.setInput(new BufferedReader(new InputStreamReader(bais, StandardCharsets.UTF_8), 8192));

            int eventType = parser.getEventType();
            String text = "";
            // Set at every start tag and cleared at every end tag, so whitespace between a closing
            // tag and the next opening tag is never collected.
            boolean inRelevantNode = false;

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = parser.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Each Post start discards the previous caravan, so with several Post
                        // elements the last one wins.
                        if (NODE_NAME.equalsIgnoreCase(tagName)) {
                            OneCaravan = new CaravanForRentClass();
                        }
                        // Reset at every start tag so nested elements begin from empty text; end
                        // tags do not reset it, which is why the flag above is needed.
                        text = "";
                        inRelevantNode = true;
                        break;

                    case XmlPullParser.TEXT:
                        if (inRelevantNode) {
                            // Appends, so text split over several TEXT events is joined before the
                            // end tag uses it.
                            text += parser.getText();
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        // Trimmed once per end tag: for Count holding "\n 3 \n" this gives "3", so
                        // padding does not break the number parsers, while an empty element gives
                        // "" and makes them throw.
                        String parsedText = text.trim();
                        // Exact, case-sensitive names; anything else, including Post, is ignored.
                        switch (tagName) {
                            case "Code":
                                callResult.put("Code", parsedText);
                                break;
                            case "Desc":
                                callResult.put("Desc", parsedText);
                                break;
                            case "Count":
                                callResult.put("Count", Integer.parseInt(parsedText));
                                break;
                            case "Caravan_ID":
                                // Long.parseLong on the trimmed text still throws on empty or
                                // non-numeric content, and that fails the whole parse.
                                OneCaravan.Caravan_ID = Long.parseLong(parsedText);
                                break;
                            case "Post_ID":
                                OneCaravan.Post_ID = Long.parseLong(parsedText);
                                break;
                            case "Post_Status":
                                OneCaravan.Post_Status = parsedText;
                                break;
                            case "Post_Code":
                                OneCaravan.Post_Code = parsedText;
                                break;
                            case "Post_Kind":
                                OneCaravan.Post_Kind = parsedText;
                                break;
                            case "Category_ID":
                                OneCaravan.Category_ID = Long.parseLong(parsedText);
                                break;
                            case "Category_Name_PL":
                                OneCaravan.Category_Name_PL = parsedText;
                                break;
                            case "Category_Name_SL":
                                OneCaravan.Category_Name_SL = parsedText;
                                break;
                            case "Manufacture_Year":
                                OneCaravan.Manufacture_Year = parsedText;
                                break;
                            case "Tag":
                                OneCaravan.Tag = parsedText;
                                break;
                            case "Video_FileName":
                                OneCaravan.Video_FileName = parsedText;
                                break;
                            case "Video_URL":
                                OneCaravan.Video_URL = parsedText;
                                break;
                            case "Rectangle_Image_FileName":
                                OneCaravan.Rectangle_Image_FileName = parsedText;
                                break;
                            case "Rectangle_Image_URL":
                                OneCaravan.Rectangle_Image_URL = parsedText;
                                break;
                            case "Square_Image_FileName":
                                OneCaravan.Square_Image_FileName = parsedText;
                                break;
                            case "Square_Image_URL":
                                OneCaravan.Square_Image_URL = parsedText;
                                break;
                            case "Spin360_URL":
                                OneCaravan.Spin360_URL = parsedText;
                                break;
                            case "Caravan_Name_With_Year_PL":
                                OneCaravan.Caravan_Name_With_Year_PL = parsedText;
                                break;
                            case "Caravan_Name_With_Year_SL":
                                OneCaravan.Caravan_Name_With_Year_SL = parsedText;
                                break;
                            case "Technical_Description_PL":
                                OneCaravan.Technical_Description_PL = parsedText;
                                break;
                            case "Technical_Description_SL":
                                OneCaravan.Technical_Description_SL = parsedText;
                                break;
                            case "Available_For_Daily_Rent":
                                // Only "1", after trimming, sets a flag; any other value,
                                // including empty, gives false without error.
                                OneCaravan.Available_For_Daily_Rent = parsedText.equals("1");
                                break;
                            case "Available_For_Weekly_Rent":
                                OneCaravan.Available_For_Weekly_Rent = parsedText.equals("1");
                                break;
                            case "Available_For_Monthly_Rent":
                                OneCaravan.Available_For_Monthly_Rent = parsedText.equals("1");
                                break;
                            case "Available_For_Lease":
                                OneCaravan.Available_For_Lease = parsedText.equals("1");
                                break;
                            case "Rent_Per_Day":
                                OneCaravan.Rent_Per_Day = Double.parseDouble(parsedText);
                                break;
                            case "Rent_Per_Week":
                                OneCaravan.Rent_Per_Week = Double.parseDouble(parsedText);
                                break;
                            case "Rent_Per_Month":
                                OneCaravan.Rent_Per_Month = Double.parseDouble(parsedText);
                                break;
                            case "isReady_For_Rent":
                                OneCaravan.isReady_For_Rent = parsedText.equals("1");
                                break;
                            case "Caravan_Length":
                                OneCaravan.Caravan_Length = Double.parseDouble(parsedText);
                                break;
                            case "Caravan_Width":
                                OneCaravan.Caravan_Width = Double.parseDouble(parsedText);
                                break;
                            case "Approved_DateTime":
                                OneCaravan.Approved_DateTime = parsedText;
                                break;
                            case "Visits_Count":
                                OneCaravan.Visits_Count = Integer.parseInt(parsedText);
                                break;
                            case "isFavorite":
                                OneCaravan.isFavorite = parsedText.equals("1");
                                break;
                            case "Pin_To_Top":
                                OneCaravan.Pin_To_Top = parsedText.equals("1");
                                break;
                            case "Partner_ID":
                                OneCaravan.Partner_ID = Long.parseLong(parsedText);
                                break;
                            case "UserName":
                                OneCaravan.UserName = parsedText;
                                break;
                            case "Source_Kind":
                                OneCaravan.Source_Kind = parsedText;
                                break;
                            case "Country_Code":
                                OneCaravan.Country_Code = parsedText;
                                break;
                        }

                        // Cleared after every end tag, recognised or not, so text after a closing
                        // parent is dropped until the next start tag.
                        inRelevantNode = false;
                        break;
                }
                // next() throws XmlPullParserException on malformed XML, which ends the loop in
                // the catch below.
                eventType = parser.next();
            }

            // Reached only after END_DOCUMENT; a reply with none of the expected tags still
            // returns true.
            return true;
        } catch (Exception e) {
            // Any parse or number-format exception overwrites Code and Desc, including values the
            // reply had already set, and Get then leaves OneCaravan null in the map.
            Log.e("GetCaravanForRentByID", "Parsing Error: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
            return false;
        }
    }
}
