/*
 * Fetches one car-for-sale post by ID and turns its XML reply into a result map. Get resets the
 * shared fields and fills callResult with error defaults. It sends the user, a fixed post kind and
 * the ID through PostCall.performGetCall, then hands the reply string to ParseResponse.
 * ParseResponse streams the XML with a pull parser. It writes Code, Desc and Count into callResult
 * and each recognised car element into OneCar, the instance-level car it shares with Get. Get puts
 * the filled OneCar into the map only when parsing finishes without an exception; otherwise the
 * caller gets the fresh empty car stored as a default.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.CarForSaleClass;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Results live in instance fields that each Get call replaces, so two overlapping calls on one
 * instance would write into each other's map and car.
 */
public class GetCarForSaleByID {

    /**
     * Replaced at the start of each Get call and whenever a "Post" start tag is parsed. A reply
     * without one leaves an empty car.
     */
    private CarForSaleClass OneCar = new CarForSaleClass();
    /**
     * Created anew by each Get before parsing starts, because ParseResponse writes into it
     * directly; values the reply already set, such as Code, stay even when parsing later fails.
     */
    private HashMap<String, Object> callResult;

    /**
     * Returns the map ParseResponse filled; it always holds the keys Code, Desc, Count and OneCar,
     * because they are set before the request and never removed.
     */
    public HashMap<String, Object> Get(String Logged_In_User, String Post_ID) {
        DebugHelper.dprint("GetCarForSaleByID", "Get Car For Sale By ID Starting!");

        callResult = new HashMap<>();
        OneCar = new CarForSaleClass();
        // These defaults stand for a reply with nothing usable: if the response carries no Code,
        // Desc or Count elements, the caller sees Error, Time Out and 0.
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        // This is a separate empty car from the OneCar field, so a failed parse never exposes a
        // half-filled object; the field is copied in only on success below.
        callResult.put("OneCar", new CarForSaleClass());

        // Post_Kind is fixed to CarForSale, and the two caller values are passed as given.
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("Logged_In_User", Logged_In_User);
        parameters.put("Post_Kind", "CarForSale");
        parameters.put("Post_ID", Post_ID);

        // The reply is whatever string performGetCall returns; if it is null, getBytes in
        // ParseResponse throws, and that method catches the exception and reports failure.
        String response = new PostCall().performGetCall("https://carsapi.vendor.example/api/v1/BrowsingRelated/GetPostByID", parameters);

        // err is true on success: it means the parser reached the end of the document without any
        // exception.
        boolean err = ParseResponse(response);

        if (err) {
            DebugHelper.dprint("GetCarForSaleByID", "Get Car For Sale By ID Parse Success!");
            // Overwrites the empty default car with the one ParseResponse built; with several Post
            // elements this is the car from the last one.
            callResult.put("OneCar", OneCar);
        } else {
            DebugHelper.dprint("GetCarForSaleByID", "Get Car For Sale By ID Parse Failure!");
        }
        return callResult;
    }

    private boolean ParseResponse(String response) {
        // Stays true unless the catch below runs; no structural check is made, so a reply with
        // none of the expected tags still counts as success.
        boolean parseSuccess = true;
        int eventType;
        // Holds the most recent TEXT event and is cleared at each start tag. An element with no
        // text of its own, such as <Tag/>, reads as empty.
        String text = "";

        try {

            // A new factory and parser are built for each call, so no parser state carries over
            // between replies.
            XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();

            XmlPullParser parser = parserFactory.newPullParser();
            // The string is encoded to UTF-8 bytes and the parser is told the same charset, so
            // non-ASCII text survives the round trip.
            parser.setInput(new ByteArrayInputStream(response.getBytes(StandardCharsets.UTF_8)), "UTF-8");
            eventType = parser.getEventType();
            // Each pass handles the current event, then advances; getName is read up front and is
            // only used by the START_TAG and END_TAG branches.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        text = "";
                        // Matched case-insensitively, unlike the exact END_TAG names below; each
                        // Post start discards earlier values, so fields seen before it or in an
                        // earlier Post are lost.
                        if (tagName.equalsIgnoreCase("Post")) {
                            OneCar = new CarForSaleClass();
                        }
                        break;

                    case XmlPullParser.TEXT:
                        // Replaces rather than appends, and is not trimmed, so a newline or spaces
                        // inside an element stay part of the value.
                        text = parser.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        // Names are matched exactly and case-sensitively; unknown tags, including
                        // Post itself, fall through and are ignored, and text is left for the next
                        // start tag to clear.
                        switch (tagName) {
                            case "Code":
                                callResult.put("Code", text);
                                break;
                            case "Desc":
                                callResult.put("Desc", text);
                                break;
                            case "Count":
                                // Integer.parseInt rejects an empty or padded value such as "" or
                                // " 3" with NumberFormatException; the catch then ends the whole
                                // parse, and Get keeps the empty car.
                                callResult.put("Count", Integer.parseInt(text));
                                break;
                            case "Post_ID":
                                // Long.parseLong is just as strict, so one malformed ID fails the
                                // whole parse; fields outside any Post go into the car Get
                                // created.
                                OneCar.Post_ID = Long.parseLong(text);
                                break;
                            case "Post_Status":
                                OneCar.Post_Status = text;                                break;
                            case "Post_Code":
                                OneCar.Post_Code = text;                                break;
                            case "Post_Kind":
                                OneCar.Post_Kind = text;                                break;
                            case "Category_ID":
                                OneCar.Category_ID = Long.parseLong(text);                                break;
                            case "Category_Name_PL":
                                OneCar.Category_Name_PL = text;                                break;
                            case "Category_Name_SL":
                                OneCar.Category_Name_SL = text;                                break;
                            case "Make_ID":
                                OneCar.Make_ID = Long.parseLong(text);                                break;
                            case "Model_ID":
                                OneCar.Model_ID = Long.parseLong(text);                                break;
                            case "Color_Exterior":
                                OneCar.Color_Exterior = text;                                break;
                            case "Color_Interior":
                                OneCar.Color_Interior = text;                                break;
                            case "Chassis_Number":
                                OneCar.Chassis_Number = text;                                break;
                            case "Plate_Number":
                                OneCar.Plate_Number = text;                                break;
                            case "Mileage":
                                OneCar.Mileage = Integer.parseInt(text);                                break;
                            case "Manufacture_Year":
                                OneCar.Manufacture_Year = text;                                break;
                            case "Theme":
                                OneCar.Theme = text;                                break;
                            case "Tag":
                                OneCar.Tag = text;                                break;
                            case "Video_FileName":
                                OneCar.Video_FileName = text;                                break;
                            case "Video_URL":
                                OneCar.Video_URL = text;                                break;
                            case "Rectangle_Image_FileName":
                                OneCar.Rectangle_Image_FileName = text;                                break;
                            case "Rectangle_Image_URL":
                                OneCar.Rectangle_Image_URL = text;                                break;
                            case "Square_Image_FileName":
                                OneCar.Square_Image_FileName = text;                                break;
                            case "Square_Image_URL":
                                OneCar.Square_Image_URL = text;                                break;
                            case "Spin360_URL":
                                OneCar.Spin360_URL = text;                                break;
                            case "Car_ID":
                                OneCar.Car_ID = Long.parseLong(text);                                break;
                            case "Car_Name_PL":
                                OneCar.Car_Name_PL = text;                                break;
                            case "Car_Name_SL":
                                OneCar.Car_Name_SL = text;                                break;
                            case "Car_Name_With_Year_PL":
                                OneCar.Car_Name_With_Year_PL = text;                                break;
                            case "Car_Name_With_Year_SL":
                                OneCar.Car_Name_With_Year_SL = text;                                break;
                            case "Class_ID":
                                OneCar.Class_ID = Long.parseLong(text);                                break;
                            case "Technical_Description_PL":
                                OneCar.Technical_Description_PL = text;                                break;
                            case "Technical_Description_SL":
                                OneCar.Technical_Description_SL = text;                                break;
                            case "Interior_Color_Name_PL":
                                OneCar.Interior_Color_Name_PL = text;                                break;
                            case "Interior_Color_Name_SL":
                                OneCar.Interior_Color_Name_SL = text;                                break;
                            case "Exterior_Color_Name_PL":
                                OneCar.Exterior_Color_Name_PL = text;                                break;
                            case "Exterior_Color_Name_SL":
                                OneCar.Exterior_Color_Name_SL = text;                                break;
                            case "Minimum_Price":
                                // Unlike the integer parsers, Double.parseDouble ignores leading
                                // and trailing whitespace, so " 1500.5 " parses, but an empty
                                // value still throws.
                                OneCar.Minimum_Price = Double.parseDouble(text);                                break;
                            case "Highest_Price":
                                OneCar.Highest_Price = Double.parseDouble(text);                                break;
                            case "Asking_Price":
                                OneCar.Asking_Price = Double.parseDouble(text);                                break;
                            case "Inspection_Report_FileName":
                                OneCar.Inspection_Report_FileName = text;                                break;
                            case "Inspection_Report_URL":
                                OneCar.Inspection_Report_URL = text;                                break;
                            case "Inspection_Report_Date":
                                OneCar.Inspection_Report_Date = text;                                break;
                            case "Inspection_Report_isAvailable":
                                // Only the exact string "1" sets a flag; "0", "true", " 1" or an
                                // empty element all give false, and none of these throw.
                                OneCar.Inspection_Report_isAvailable = text.equals("1");
                                break;
                            case "Inspection_Report_isBought":
                                OneCar.Inspection_Report_isBought = text.equals("1");
                                break;
                            case "Warranty_isAvailable":
                                OneCar.Warranty_isAvailable = text.equals("1");
                                break;
                            case "isReady_For_Sale":
                                OneCar.isReady_For_Sale = text.equals("1");
                                break;
                            case "isSold":
                                OneCar.isSold = text.equals("1");
                                break;
                            case "Approved_DateTime":
                                // Both fields receive the same raw text; no span is worked out
                                // here.
                                OneCar.Approved_DateTime = text;
                                OneCar.Approved_Span = text;                                break;
                            case "Visits_Count":
                                OneCar.Visits_Count = Integer.parseInt(text);                                break;
                            case "isFavorite":
                                OneCar.isFavorite = text.equals("1");
                                break;
                            case "Pin_To_Top":
                                OneCar.Pin_To_Top = text.equals("1");
                                break;
                            case "Offers_Count":
                                OneCar.Offers_Count = Integer.parseInt(text);                                break;
                            case "Partner_ID":
                                OneCar.Partner_ID = Long.parseLong(text);                                break;
                            case "UserName":
                                OneCar.UserName = text;                                break;
                            case "Source_Kind":
                                OneCar.Source_Kind = text;                                break;
                            case "Internal_Remarks":
                                OneCar.Internal_Remarks = text;
                                break;
                            case "Country_Code":
                                OneCar.Country_Code = text;                                break;
                            case "Is_Bidding_Enabled":
                                OneCar.Is_Bidding_Enabled = text.equals("1");
                                break;
                            case "Owner_Name":
                                OneCar.Owner_Name = text;                                break;
                            case "Owner_Mobile":
                                OneCar.Owner_Mobile = text;                                break;
                            case "Bidders_Count":
                                OneCar.Bidders_Count = Integer.parseInt(text);                                break;
                        }
                        break;
                }
                // next() moves to the following event and throws XmlPullParserException on
                // malformed XML, which the catch below handles.
                eventType = parser.next();
            }
        } catch (Exception e) {
            Log.e("GetCarForSaleByID", "Parsing Error " + e.getMessage());
            parseSuccess = false;
        }
        return parseSuccess;
    }

}
