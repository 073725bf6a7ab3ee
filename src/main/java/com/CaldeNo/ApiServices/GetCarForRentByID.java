/*
 * Fetches one car-for-rent post from the web service and returns it, together with the server's
 * status, in a map. Get sends the user, the post kind CarForRent and the post ID, then passes the
 * XML reply to ParseResponse. ParseResponse turns each recognised element into a call on the
 * matching CarForRentClass setter, or into an entry in callResult. The OneCar and callResult
 * fields connect the two methods and are reset at the start of each Get. The car is added to the
 * result only when parsing completes without an exception.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.CarForRentClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetCarForRentByID
{
    /**
     * Element that opens a post record, matched without regard to case; each match starts a new
     * CarForRentClass.
     */
    private final String NODE_NAME;
    /**
     * Map returned to the caller, holding Code and Desc strings, an Integer Count and OneCar (the
     * parsed car or null). ParseResponse writes into it directly.
     */
    private HashMap<String, Object> callResult;
    /**
     * Target of the setter calls during parsing. It is replaced at every <Post> start, so if the
     * reply lists several posts only the last one is kept.
     */
    private CarForRentClass OneCar;

    public GetCarForRentByID()
    {
        NODE_NAME = "Post"; //Each car item wrapped in this tag
    }

    /**
     * Never throws. Network and parsing failures both come back as Code "Error", with the
     * exception message, possibly null, in Desc.
     */
    public HashMap<String, Object> Get(String Logged_In_User, String Post_ID)
    {
        // The defaults assume failure. A reply that parses without error but has no Code element
        // still leaves "Error" and "Time Out" here, alongside a non-null OneCar.
        callResult = new HashMap<>();
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        callResult.put("OneCar", null);

        // New object for each call. Any car fields that come before the first <Post> element are
        // set on this instance, and it is the one returned if no Post element appears at all.
        OneCar = new CarForRentClass();

        DebugHelper.dprint("GetCarForRentByID", "Get Car For Rent By ID Starting!");
        // The user and post ID strings are forwarded unchanged; only Post_Kind is fixed.
        HashMap<String, String> ServerParmValues = new HashMap<>();
        ServerParmValues.put("Logged_In_User", Logged_In_User);
        ServerParmValues.put("Post_Kind", "CarForRent");
        ServerParmValues.put("Post_ID", Post_ID);

        try
        {
            // Get data String from Server and Parse it.
            String serverString = new PostCall().performPostCall("https://api.vehicles-app.example/api/v1/BrowsingRelatedApi.asmx/GetPostByID", ServerParmValues);

            // A false result means ParseResponse has already written Code "Error" and the message
            // into callResult, so this branch only logs.
            if(ParseResponse(serverString))
            {
                DebugHelper.dprint("GetCarForRentByID", "Get Car For Rent By ID Parse Success!");
                // OneCar goes into the result only on this path; after a failed parse the map
                // keeps the null set above.
                callResult.put("OneCar", OneCar);
            }
            else
            {
                DebugHelper.dprint("GetCarForRentByID", "Get Car For Rent By ID Parse Failure!");
            }

        }
        catch(Exception ex)
        {
            // Only the network call can throw out to here, since ParseResponse catches its own
            // exceptions; the map's defaults are replaced with the error message.
            Log.e("GetCarForRentByID", "Request Failed: " + ex.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", ex.getMessage());
        }

        return callResult;
    }

    /**
     * Returns true once END_DOCUMENT is reached and false on any exception, after recording Code
     * "Error" and the message. When an element occurs twice, the later value replaces the earlier
     * one.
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
            // Encoding the string as UTF-8 and decoding it with the same charset gives the parser
            // the same characters the string held.
            ByteArrayInputStream fromWebServer = new ByteArrayInputStream(serverString.getBytes(StandardCharsets.UTF_8));
            parser.setInput(new BufferedReader(new InputStreamReader(fromWebServer,StandardCharsets.UTF_8),8192));
            eventType = parser.getEventType();

            // -------- Start Parsing-----------
            String tagText = "";
            // text is only collected between a start tag and the next end tag
            boolean insideTag = false;
            // Processes one parser event per pass. The tag name is fetched every time but is only
            // used on start and end tags, where the parser supplies one.
            while (true)
            {
                // Keep running through the XML until you reach the end
                if (eventType == XmlPullParser.END_DOCUMENT)
                    break;

                // Get the current XML Tag
                tagName = parser.getName();

                // Process the current element from the XML and extract the data corresponding to the OneCar fields
                switch (eventType)
                {
                    // Resetting tagText on every start tag limits an end tag's text to what
                    // followed the latest start tag. For <Rent_Per_Day>45.5</Rent_Per_Day> that is
                    // "45.5".
                    case XmlPullParser.START_TAG:
                        tagText = "";
                        // we are starting a new tag at THIS level
                        if (NODE_NAME.equalsIgnoreCase(tagName))
                        {
                            // This is a new Post record
                            // Start with a blank, fresh CarForRentClass Object
                            OneCar = new CarForRentClass();
                        }
                        insideTag = true;
                        break;
                    // Appending joins content that arrives in several TEXT events for one element.
                    // Whitespace between a closing tag and the next opening tag is ignored because
                    // insideTag is false then.
                    case XmlPullParser.TEXT:
                        // we have the tag's text (i.e. <tag>xxxxx</tag>)
                        if(insideTag)
                            tagText += parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        {
                            // Send pieces of data to the relevant OneCar field
                            // repeat as necessary
                            String cleanTagText = tagText.trim();
                            // These names must match the server's element names exactly, including
                            // case. Unknown names, including Post and wrapper elements, are passed
                            // over.
                            switch (tagName)
                            {
                                case "Partner_ID":
                                    // Long and Integer parses reject empty or non-numeric text. An
                                    // empty <Model_ID/> gives "" and a NumberFormatException,
                                    // which stops parsing and leaves OneCar out of the result.
                                    OneCar.setPartner_ID(Long.parseLong(cleanTagText));
                                    break;
                                case "Spin360_URL":
                                    OneCar.setSpin360_URL(cleanTagText);
                                    break;
                                case "Make_ID":
                                    OneCar.setMake_ID(Long.parseLong(cleanTagText));
                                    break;
                                case "Mileage":
                                    OneCar.setMileage(Integer.parseInt(cleanTagText));
                                    break;
                                case "Approved_DateTime":
                                    OneCar.setApproved_DateTime(cleanTagText);
                                    break;
                                case "Visits_Count":
                                    OneCar.setVisits_Count(Integer.parseInt(cleanTagText));
                                    break;
                                case "Color_Exterior":
                                    OneCar.setColor_Exterior(cleanTagText);
                                    break;
                                case "Category_ID":
                                    OneCar.setCategory_ID(Long.parseLong(cleanTagText));
                                    break;
                                case "Car_Name_With_Year_PL":
                                    OneCar.setCar_Name_With_Year_PL(cleanTagText);
                                    break;
                                case "Car_Name_With_Year_SL":
                                    OneCar.setCar_Name_With_Year_SL(cleanTagText);
                                    break;
                                case "Video_URL":
                                    OneCar.setVideo_URL(cleanTagText);
                                    break;
                                case "Rectangle_Image_URL":
                                    OneCar.setRectangle_Image_URL(cleanTagText);
                                    break;
                                case "Manufacture_Year":
                                    OneCar.setManufacture_Year(cleanTagText);
                                    break;
                                case "Available_For_Monthly_Rent":
                                    // The availability flags and the other boolean fields are true
                                    // only for the exact text "1"; "0", "true" or an empty element
                                    // give false.
                                    OneCar.setAvailable_For_Monthly_Rent(cleanTagText.equals("1"));
                                    break;
                                case "Model_ID":
                                    OneCar.setModel_ID(Long.parseLong(cleanTagText));
                                    break;
                                case "Car_Name_PL":
                                    OneCar.setCar_Name_PL(cleanTagText);
                                    break;
                                case "Car_Name_SL":
                                    OneCar.setCar_Name_SL(cleanTagText);
                                    break;
                                case "Available_For_Weekly_Rent":
                                    OneCar.setAvailable_For_Weekly_Rent(cleanTagText.equals("1"));
                                    break;
                                case "Post_Code":
                                    OneCar.setPost_Code(cleanTagText);
                                    break;
                                case "Post_Kind":
                                    OneCar.setPost_Kind(cleanTagText);
                                    break;
                                case "Technical_Description_PL":
                                    OneCar.setTechnical_Description_PL(cleanTagText);
                                    break;
                                case "Technical_Description_SL":
                                    OneCar.setTechnical_Description_SL(cleanTagText);
                                    break;
                                case "UserName":
                                    OneCar.setUserName(cleanTagText);
                                    break;
                                case "Interior_Color_Name_PL":
                                    OneCar.setInterior_Color_Name_PL(cleanTagText);
                                    break;
                                case "Interior_Color_Name_SL":
                                    OneCar.setInterior_Color_Name_SL(cleanTagText);
                                    break;
                                case "Tag":
                                    OneCar.setTag(cleanTagText);
                                    break;
                                // Code, Desc and Count replace the defaults from Get wherever
                                // these elements appear in the document.
                                case "Code":
                                    callResult.put("Code", cleanTagText);
                                    break;
                                case "Desc":
                                    callResult.put("Desc", cleanTagText);
                                    break;
                                case "Pin_To_Top":
                                    OneCar.setPin_To_Top(cleanTagText.equals("1"));
                                    break;
                                // Parsed to an Integer so its type matches the default 0; text
                                // such as "1" gives 1, and anything non-numeric stops parsing.
                                case "Count":
                                    // web server sends a record count
                                    callResult.put("Count", Integer.parseInt(cleanTagText));
                                    break;
                                case "isReady_For_Rent":
                                    // The element name keeps its "is" prefix while the setter
                                    // drops it, as isFavorite maps to setFavorite below; both
                                    // spellings have to stay paired for the value to land.
                                    OneCar.setReady_For_Rent(cleanTagText.equals("1"));
                                    break;
                                case "isFavorite":
                                    OneCar.setFavorite(cleanTagText.equals("1"));
                                    break;
                                case "Internal_Remarks":
                                    OneCar.setInternal_Remarks(cleanTagText);
                                    break;
                                case "Square_Image_FileName":
                                    OneCar.setSquare_Image_FileName(cleanTagText);
                                    break;
                                case "Plate_Number":
                                    OneCar.setPlate_Number(cleanTagText);
                                    break;
                                case "Rent_Per_Day":
                                    // The rent amounts for a day, week and month are parsed as
                                    // doubles, so "45.50" becomes 45.5; an empty element stops
                                    // parsing.
                                    OneCar.setRent_Per_Day(Double.parseDouble(cleanTagText));
                                    break;
                                case "Available_For_Lease":
                                    OneCar.setAvailable_For_Lease(cleanTagText.equals("1"));
                                    break;
                                case "Class_ID":
                                    OneCar.setClass_ID(Long.parseLong(cleanTagText));
                                    break;
                                case "Chassis_Number":
                                    OneCar.setChassis_Number(cleanTagText);
                                    break;
                                case "Video_FileName":
                                    OneCar.setVideo_FileName(cleanTagText);
                                    break;
                                case "Rent_Per_Week":
                                    OneCar.setRent_Per_Week(Double.parseDouble(cleanTagText));
                                    break;
                                case "Available_For_Daily_Rent":
                                    OneCar.setAvailable_For_Daily_Rent(cleanTagText.equals("1"));
                                    break;
                                case "Color_Interior":
                                    OneCar.setColor_Interior(cleanTagText);
                                    break;
                                case "Post_ID":
                                    OneCar.setPost_ID(Long.parseLong(cleanTagText));
                                    break;
                                case "Post_Status":
                                    OneCar.setPost_Status(cleanTagText);
                                    break;
                                case "Rectangle_Image_FileName":
                                    OneCar.setRectangle_Image_FileName(cleanTagText);
                                    break;
                                case "Source_Kind":
                                    OneCar.setSource_Kind(cleanTagText);
                                    break;
                                case "Exterior_Color_Name_PL":
                                    OneCar.setExterior_Color_Name_PL(cleanTagText);
                                    break;
                                case "Exterior_Color_Name_SL":
                                    OneCar.setExterior_Color_Name_SL(cleanTagText);
                                    break;
                                case "Country_Code":
                                    OneCar.setCountry_Code(cleanTagText);
                                    break;
                                case "Category_Name_PL":
                                    OneCar.setCategory_Name_PL(cleanTagText);
                                    break;
                                case "Category_Name_SL":
                                    OneCar.setCategory_Name_SL(cleanTagText);
                                    break;
                                case "Rent_Per_Month":
                                    OneCar.setRent_Per_Month(Double.parseDouble(cleanTagText));
                                    break;
                                case "Car_ID":
                                    OneCar.setCar_ID(Long.parseLong(cleanTagText));
                                    break;
                                case "Square_Image_URL":
                                    OneCar.setSquare_Image_URL(cleanTagText);
                                    break;
                            } // end inner switch (Tag type)
                            // Reset after each end tag so that following whitespace or text is not
                            // appended to the value just stored.
                            insideTag = false;
                        }
                        break;
                    // end of possible tag processing; default is "Ignorable Whitespace"
                } // end outer switch (Event Type)

                // move to the next XML Node in the String
                eventType = parser.next();
            } // end while loop

            // Success means only that the whole document was read; the server's own Code may still
            // report a failure.
            return true;
        } // end a large try block
        catch (Exception ex)
        {
            Log.e("GetCarForRentByID", "Parsing Error: " + ex.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", ex.getMessage());

            // OneCar may already hold some values at this point, but Get leaves it out of the
            // result when false is returned.
            return false;
        }
    }
}
