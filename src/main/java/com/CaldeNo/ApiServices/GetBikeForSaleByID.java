/*
 * Fetches one bike-for-sale post from the web service and returns it, together with the server's
 * status, in a map. Get posts the logged-in user, a fixed post kind and the post ID, then hands
 * the XML reply to ParseResponse. ParseResponse walks the reply with a pull parser and writes each
 * recognised element either into the OneBike field or into callResult. Both fields are shared by
 * the two methods and are reset at the start of each Get, so Get must run before ParseResponse.
 * The bike is placed in the result only if parsing finishes without an exception.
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
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetBikeForSaleByID
{
    /**
     * Element name that starts a post record; it is compared case-insensitively, so <post> also
     * starts a new record.
     */
    private final String NODE_NAME;
    /**
     * Map returned to the caller: Code and Desc as strings, Count as an Integer, and OneBike as
     * the parsed object or null. ParseResponse writes into it directly.
     */
    private HashMap<String, Object> callResult;
    /**
     * Object that END_TAG handling fills in. It is replaced with a fresh instance at each <Post>
     * start, so when the reply holds several posts only the last one's fields survive.
     */
    private BikeForSaleClass OneBike;

    public GetBikeForSaleByID()
    {
        NODE_NAME = "Post"; //Each bike item wrapped in this tag
    }

    /**
     * Returns the result map instead of throwing. Any exception from the network call or from
     * parsing ends up as Code "Error", with the exception message as Desc, and that message may be
     * null.
     */
    public HashMap<String, Object> Get(String Logged_In_User, String Post_ID)
    {
        // These defaults describe a failed call and stay unless the reply carries Code, Desc or
        // Count elements. So a reply that parses cleanly but has no Code element still reports
        // "Error" with "Time Out", even though OneBike is then set.
        callResult = new HashMap<>();
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        callResult.put("OneBike", null);

        // A fresh object for each call, so nothing from an earlier Get carries over. Fields that
        // appear in the reply before any <Post> element are written onto this instance.
        OneBike = new BikeForSaleClass();

        DebugHelper.dprint("GetBikeForSaleByID", "Get Bike For Sale By ID Starting!");
        // Request parameters. Post_Kind is fixed to BikeForSale; the user and the post ID are
        // passed through as the caller gave them.
        HashMap<String, String> ServerParmValues = new HashMap<>();
        ServerParmValues.put("Logged_In_User", Logged_In_User);
        ServerParmValues.put("Post_Kind", "BikeForSale");
        ServerParmValues.put("Post_ID", Post_ID);

        try
        {
            // Get data String from Server and Parse it.
            String serverString = new PostCall().performPostCall("https://api.vehicles-app.example/api/v1/BrowsingRelatedApi.asmx/GetPostByID", ServerParmValues);

            // ParseResponse returns false only after its own catch has already set Code and Desc.
            // This branch therefore only logs, and OneBike stays null in the result.
            if(ParseResponse(serverString))
            {
                DebugHelper.dprint("GetBikeForSaleByID", "Get Bike For Sale By ID Parse Success!");
                // Published only after a clean parse, so a half-filled object from a parse that
                // threw is never returned.
                callResult.put("OneBike", OneBike);
            }
            else
            {
                DebugHelper.dprint("GetBikeForSaleByID", "Get Bike For Sale By ID Parse Failure!");
            }

        }
        catch(Exception ex)
        {
            // Reached when performPostCall throws, since ParseResponse catches its own exceptions;
            // the defaults are overwritten with the failure message.
            Log.e("GetBikeForSaleByID", "Request Failed: " + ex.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", ex.getMessage());
        }

        return callResult;
    }

    /**
     * Returns true when the whole document was read and false if any exception occurred; on false,
     * callResult already holds Code "Error" and the message. A repeated element overwrites the
     * value stored from its earlier occurrence.
     */
    private boolean ParseResponse(String serverString)
    {
        // Declare Loop Variables
        int eventType;
        String tagName;
        try
        {
            // Create parser, set input and start parsing
            XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();
            // The reply string is encoded to UTF-8 bytes and read back with the same charset, so
            // the parser sees the same characters the string held.
            ByteArrayInputStream fromWebServer = new ByteArrayInputStream(serverString.getBytes(StandardCharsets.UTF_8));
            parser.setInput(new BufferedReader(new InputStreamReader(fromWebServer,StandardCharsets.UTF_8),8192));
            eventType = parser.getEventType();

            // -------- Start Parsing-----------
            String tagText = "";
            // text is only collected between a start tag and the next end tag
            boolean insideTag = false;
            // A single pass over parser events. getName is read on every event but is only used
            // for START_TAG and END_TAG, where it is non-null.
            while (true)
            {
                // Keep running through the XML until you reach the end
                if (eventType == XmlPullParser.END_DOCUMENT)
                    break;

                // Get the current XML Tag
                tagName = parser.getName();

                // Process the current element from the XML and extract the data corresponding to the OneBike fields
                switch (eventType)
                {
                    // Clearing tagText here means an end tag sees only the text gathered since the
                    // most recent start tag. For a leaf such as <Mileage>12000</Mileage> that is
                    // exactly "12000".
                    case XmlPullParser.START_TAG:
                        tagText = "";
                        // we are starting a new tag at THIS level
                        if (NODE_NAME.equalsIgnoreCase(tagName))
                        {
                            // This is a new Post record
                            // Start with a blank, fresh BikeForSaleClass Object
                            OneBike = new BikeForSaleClass();
                        }
                        insideTag = true;
                        break;
                    // Text is appended rather than assigned, so content that arrives as more than
                    // one TEXT event for the same element is joined. Indentation after an end tag
                    // is skipped because insideTag is false at that point.
                    case XmlPullParser.TEXT:
                        // we have the tag's text (i.e. <tag>xxxxx</tag>)
                        if(insideTag)
                            tagText += parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        {
                            // Send pieces of data to the relevant OneBike field
                            // repeat as necessary
                            String cleanTagText = tagText.trim();
                            // Tag names are matched case-sensitively here, unlike the Post check
                            // above. Names that are not listed, including Post itself and any
                            // wrapper elements, fall through with no effect.
                            switch (tagName)
                            {
                                case "Partner_ID":
                                    // Numeric parses throw on empty or non-numeric text. For
                                    // example, <Partner_ID></Partner_ID> gives "" and a
                                    // NumberFormatException, which stops the whole parse and keeps
                                    // OneBike out of the result.
                                    OneBike.Partner_ID = Long.parseLong(cleanTagText);
                                    break;
                                case "Spin360_URL":
                                    OneBike.Spin360_URL = cleanTagText;
                                    break;
                                case "Inspection_Report_isAvailable":
                                    // A flag is true only for the exact text "1"; "0", "true" or
                                    // an empty element all give false.
                                    OneBike.Inspection_Report_isAvailable = cleanTagText.equals("1");
                                    break;
                                case "Make_ID":
                                    OneBike.Make_ID = Long.parseLong(cleanTagText);
                                    break;
                                case "Mileage":
                                    OneBike.Mileage = Integer.parseInt(cleanTagText);
                                    break;
                                case "Approved_DateTime":
                                    OneBike.Approved_DateTime = cleanTagText;
                                    break;
                                case "Visits_Count":
                                    OneBike.Visits_Count = Integer.parseInt(cleanTagText);
                                    break;
                                case "isSold":
                                    OneBike.isSold = cleanTagText.equals("1");
                                    break;
                                case "Category_ID":
                                    OneBike.Category_ID = Long.parseLong(cleanTagText);
                                    break;
                                case "Video_URL":
                                    OneBike.Video_URL = cleanTagText;
                                    break;
                                case "Rectangle_Image_URL":
                                    OneBike.Rectangle_Image_URL = cleanTagText;
                                    break;
                                case "Inspection_Report_URL":
                                    OneBike.Inspection_Report_URL = cleanTagText;
                                    break;
                                case "Manufacture_Year":
                                    OneBike.Manufacture_Year = cleanTagText;
                                    break;
                                case "Minimum_Price":
                                    // Prices go through Double.parseDouble, so "12500.50" becomes
                                    // 12500.5; an empty element stops the parse just as it does
                                    // for integer fields.
                                    OneBike.Minimum_Price = Double.parseDouble(cleanTagText);
                                    break;
                                case "Bike_Name_With_Year_PL":
                                    OneBike.Bike_Name_With_Year_PL = cleanTagText;
                                    break;
                                case "Bike_Name_With_Year_SL":
                                    OneBike.Bike_Name_With_Year_SL = cleanTagText;
                                    break;
                                case "Post_Code":
                                    OneBike.Post_Code = cleanTagText;
                                    break;
                                case "Post_Kind":
                                    OneBike.Post_Kind = cleanTagText;
                                    break;
                                case "Technical_Description_PL":
                                    OneBike.Technical_Description_PL = cleanTagText;
                                    break;
                                case "Technical_Description_SL":
                                    OneBike.Technical_Description_SL = cleanTagText;
                                    break;
                                case "UserName":
                                    OneBike.UserName = cleanTagText;
                                    break;
                                case "Bike_Name_PL":
                                    OneBike.Bike_Name_PL = cleanTagText;
                                    break;
                                case "Bike_Name_SL":
                                    OneBike.Bike_Name_SL = cleanTagText;
                                    break;
                                case "Tag":
                                    OneBike.Tag = cleanTagText;
                                    break;
                                // Code, Desc and Count overwrite the defaults set in Get wherever
                                // these elements appear in the document.
                                case "Code":
                                    callResult.put("Code", cleanTagText);
                                    break;
                                case "Desc":
                                    callResult.put("Desc", cleanTagText);
                                    break;
                                case "Pin_To_Top":
                                    OneBike.Pin_To_Top = cleanTagText.equals("1");
                                    break;
                                // Stored as an Integer to match the default 0, so "3" becomes 3;
                                // non-numeric text stops the parse.
                                case "Count":
                                    // web server sends a record count
                                    callResult.put("Count", Integer.parseInt(cleanTagText));
                                    break;
                                case "isReady_For_Sale":
                                    OneBike.isReady_For_Sale = cleanTagText.equals("1");
                                    break;
                                case "isFavorite":
                                    OneBike.isFavorite = cleanTagText.equals("1");
                                    break;
                                case "Square_Image_FileName":
                                    OneBike.Square_Image_FileName = cleanTagText;
                                    break;
                                case "Plate_Number":
                                    OneBike.Plate_Number = cleanTagText;
                                    break;
                                case "Highest_Price":
                                    OneBike.Highest_Price = Double.parseDouble(cleanTagText);
                                    break;
                                case "Offers_Count":
                                    OneBike.Offers_Count = Integer.parseInt(cleanTagText);
                                    break;
                                case "Chassis_Number":
                                    OneBike.Chassis_Number = cleanTagText;
                                    break;
                                case "Warranty_isAvailable":
                                    OneBike.Warranty_isAvailable = cleanTagText.equals("1");
                                    break;
                                case "Inspection_Report_Date":
                                    OneBike.Inspection_Report_Date = cleanTagText;
                                    break;
                                case "Is_Bidding_Enabled":
                                    OneBike.Is_Bidding_Enabled = cleanTagText.equals("1");
                                    break;
                                case "Video_FileName":
                                    OneBike.Video_FileName = cleanTagText;
                                    break;
                                case "Inspection_Report_FileName":
                                    OneBike.Inspection_Report_FileName = cleanTagText;
                                    break;
                                case "Post_ID":
                                    OneBike.Post_ID = Long.parseLong(cleanTagText);
                                    break;
                                case "Asking_Price":
                                    OneBike.Asking_Price = Double.parseDouble(cleanTagText);
                                    break;
                                case "Post_Status":
                                    OneBike.Post_Status = cleanTagText;
                                    break;
                                case "Rectangle_Image_FileName":
                                    OneBike.Rectangle_Image_FileName = cleanTagText;
                                    break;
                                case "Bike_ID":
                                    OneBike.Bike_ID = Long.parseLong(cleanTagText);
                                    break;
                                case "Source_Kind":
                                    OneBike.Source_Kind = cleanTagText;
                                    break;
                                case "Country_Code":
                                    OneBike.Country_Code = cleanTagText;
                                    break;
                                case "Category_Name_PL":
                                    OneBike.Category_Name_PL = cleanTagText;
                                    break;
                                case "Category_Name_SL":
                                    OneBike.Category_Name_SL = cleanTagText;
                                    break;
                                case "Bidders_Count":
                                    OneBike.Bidders_Count = Integer.parseInt(cleanTagText);
                                    break;
                                case "Square_Image_URL":
                                    OneBike.Square_Image_URL = cleanTagText;
                                    break;
                            } // end inner switch (Tag type)
                            // Cleared after every end tag so that text appearing before the next
                            // start tag is not added to the value just consumed.
                            insideTag = false;
                        }
                        break;
                    // end of possible tag processing; default is "Ignorable Whitespace"
                } // end outer switch (Event Type)

                // move to the next XML Node in the String
                eventType = parser.next();
            } // end while loop

            // Reaching END_DOCUMENT without an exception counts as success, whatever Code the
            // server sent.
            return true;
        } // end a large try block
        catch (Exception ex)
        {
            Log.e("GetBikeForSaleByID", "Parsing Error: " + ex.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", ex.getMessage());

            // Fields set before the failure stay on OneBike, but Get does not publish the object
            // on this path.
            return false;
        }
    }
}
