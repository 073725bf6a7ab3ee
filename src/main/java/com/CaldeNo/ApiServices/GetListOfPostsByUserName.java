/*
 * Asks the service for the posts of one user, identified by UserName and sent with an Our_Secret
 * value, and turns the XML reply into a map of status values plus a list of post objects. Get
 * sends the two values through PostCall's GET method and hands the reply to ParseResponse.
 * ParseResponse writes status elements into callResult and builds one post per Post element into
 * arrayOfPosts. Unlike the car listing requests, Get seeds no default Code or Desc, so the map may
 * lack those keys if the reply omits them.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.UserPostClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Parse state lives in the fields below and is shared by Get and ParseResponse.
 */
public class GetListOfPostsByUserName {
    //Fields
    private final HashMap<String, Object> callResult = new HashMap<>();
    /**
     * Trimmed text of the latest text event, emptied at each start tag.
     */
    private String txtReceived = "";
    private boolean passData = false;
    /**
     * Gets one object per Post end tag; Get places this list itself, not a copy, in the result.
     */
    private final ArrayList<UserPostClass> arrayOfPosts = new ArrayList<>();
    /**
     * Post currently being filled; replaced at each Post start tag.
     */
    private UserPostClass aPost = new UserPostClass();

    /**
     * Compared ignoring case at start tags, while the end-tag switch below matches Post exactly.
     */
    private static final String NODE_NAME = "Post";

    /**
     * Returns the result map with Code, Desc and Count when the reply supplies them, and
     * arrayOfPosts after a successful parse. Nothing is seeded beforehand, so a caller must check
     * that a key exists before reading it.
     */
    public HashMap<String, Object> Get(String UserName, String Our_Secret){
        DebugHelper.dprint("GetListOfPostsByUserName", "Get List Of Posts Starting!");

        String completeURL = "https://api.autolistings.example/api/v1/BrowsingRelated/GetListOfPostsByUserName";
        HashMap<String, String> parameters = new HashMap<>();
        // Both values go into the parameter map handed to performGetCall; how they are encoded is
        // up to PostCall.
        parameters.put("UserName", UserName);
        parameters.put("Our_Secret", Our_Secret);

        PostCall call = new PostCall();
        try{
            String response = call.performGetCall(completeURL, parameters);
            // On a parse failure, ParseResponse has already written Code Error and the exception
            // message, and no arrayOfPosts entry is added.
            if(ParseResponse(response)) {
                DebugHelper.dprint("GetListOfPostsByUserName", "Get List Of Posts Parse Success!");
                callResult.put("arrayOfPosts", arrayOfPosts);
            }
            else{
                DebugHelper.dprint("GetListOfPostsByUserName", "Get List Of Posts Parse Failure!");
            }
        }
        catch(Exception e){
            // A request exception records Code Error and its message, which may be null; no parse
            // runs in that case.
            Log.e("GetUserOffers", "Request Failed: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }

        return callResult;
    }

    /**
     * Reads the reply event by event. If anything throws, such as malformed XML, a null reply, or
     * a number element with empty or non-numeric text, it records Error and the exception message
     * and returns false.
     */
    private boolean ParseResponse(String sXML) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            InputStream xml = new ByteArrayInputStream(sXML.getBytes(StandardCharsets.UTF_8));
            // Encoding to UTF-8 bytes and decoding with the same charset hands the parser the
            // original characters.
            parser.setInput(new BufferedReader(new InputStreamReader(xml, StandardCharsets.UTF_8)));

            int eventType = parser.getEventType();
            String nodeName;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;

                    case XmlPullParser.START_TAG:
                        // Because of this reset, an element with no text, such as <Video_URL/>,
                        // ends with empty text rather than the previous element's value.
                        txtReceived = "";
                        nodeName = parser.getName();
                        if (nodeName.equalsIgnoreCase(NODE_NAME)) {
                            aPost = new UserPostClass();
                        }

                        break;

                    case XmlPullParser.TEXT:
                        // Whitespace between sibling elements also arrives as text and trims to
                        // empty, replacing what came before, so each end tag reads the last text
                        // seen.
                        txtReceived = parser.getText().trim();
                        break;

                    case XmlPullParser.END_TAG:
                        nodeName = parser.getName();

                        txtReceived = txtReceived.trim();
                        // A string switch matches names exactly, case included, unlike the car
                        // parsers. Any name without a case here is ignored.
                        switch (nodeName){
                            case "Spin360_URL":
                                aPost.Spin360_URL = txtReceived;
                                break;
                            case "Suspended_By":
                                aPost.Suspended_By = txtReceived;
                                break;
                            case "Approved_By":
                                aPost.Approved_By = txtReceived;
                                break;
                            case "Archived_By":
                                aPost.Archived_By = txtReceived;
                                break;
                            case "Created_DateTime":
                                aPost.Created_DateTime = txtReceived;
                                break;
                            case "Approved_DateTime":
                                aPost.Approved_DateTime = txtReceived;
                                break;
                            case "Visits_Count":
                                // Integer fields like Visits_Count need whole-number text: 42
                                // parses, while empty text or 4.5 throws and fails the whole
                                // parse.
                                aPost.Visits_Count = Integer.parseInt(txtReceived);
                                break;
                            case "Rejected_By":
                                aPost.Rejected_By = txtReceived;
                                break;
                            case "Archived_Reason":
                                aPost.Archived_Reason = txtReceived;
                                break;
                            case "Suspended_Reason":
                                aPost.Suspended_Reason = txtReceived;
                                break;
                            case "Category_ID":
                                // Category_ID is parsed the same way, so a post with an empty
                                // Category_ID element ends the parse with Error.
                                aPost.Category_ID = Integer.parseInt(txtReceived);
                                break;
                            case "Video_URL":
                                aPost.Video_URL = txtReceived;
                                break;
                            case "Created_By":
                                aPost.Created_By = txtReceived;
                                break;
                            case "Rectangle_Image_URL":
                                aPost.Rectangle_Image_URL = txtReceived;
                                break;
                            case "Car_Name_PL":
                                // The debug line echoes the received name text; the assignment
                                // follows it regardless.
                                DebugHelper.dprint("GetListOfPostsByUserName", "Car_Name_PL: " + txtReceived);
                                aPost.Car_Name_PL = txtReceived;
                                break;
                            case "Car_Name_SL":
                                DebugHelper.dprint("GetListOfPostsByUserName", "Car_Name_SL: " + txtReceived);
                                aPost.Car_Name_SL = txtReceived;
                                break;
                            case "Post_Code":
                                aPost.Post_Code = txtReceived;
                                break;
                            case "Post_Kind":
                                aPost.Post_Kind = txtReceived;
                                break;
                            case "Expiration_Date":
                                aPost.Expiration_Date = txtReceived;
                                break;
                            case "UserName":
                                aPost.UserName = txtReceived;
                                break;
                            case "Tag":
                                aPost.Tag = txtReceived;
                                break;
                            case "Code":
                                // Status elements are matched anywhere in the reply, so a Code
                                // element nested inside a Post would also overwrite the result's
                                // Code.
                                callResult.put("Code", txtReceived);
                                break;
                            case "Desc":
                                callResult.put("Desc", txtReceived);
                                break;
                            case "Post":
                                // A Post end tag appends the object filled since its start tag.
                                // Any field end tags that come after it but before the next Post
                                // start would still write into this same object, which is already
                                // in the list.
                                arrayOfPosts.add(aPost);
                                break;
                            case "Pin_To_Top":
                                // Pin_To_Top is stored as a number here, not as a flag: text 1
                                // gives 1, and empty text fails the parse.
                                aPost.Pin_To_Top = Integer.parseInt(txtReceived);
                                break;
                            case "Count":
                                // Count is stored as an Integer; for example, <Count>3</Count>
                                // gives 3.
                                callResult.put("Count", Integer.parseInt(txtReceived));
                                break;
                            case "Theme":
                                DebugHelper.dprint("GetListOfPostsByUserName", "Theme: " + txtReceived);
                                aPost.Theme = txtReceived;
                                break;
                            case "Least_Price":
                                // Price fields are parsed as doubles: 1250.75 is accepted, while
                                // empty text throws.
                                aPost.Least_Price = Double.parseDouble(txtReceived);
                                break;
                            case "Square_Image_FileName":
                                aPost.Square_Image_FileName = txtReceived;
                                break;
                            case "Highest_Price":
                                aPost.Highest_Price = Double.parseDouble(txtReceived);
                                break;
                            case "Latest_Offer":
                                aPost.Latest_Offer = txtReceived;
                                break;
                            case "Offers_Count":
                                // Offers_Count follows the integer rule, so it needs digits only,
                                // with an optional sign.
                                aPost.Offers_Count = Integer.parseInt(txtReceived);
                                break;
                            case "First_Offer":
                                aPost.First_Offer = txtReceived;
                                break;
                            case "Rejected_Reason":
                                aPost.Rejected_Reason = txtReceived;
                                break;
                            case "Video_FileName":
                                aPost.Video_FileName = txtReceived;
                                break;
                            case "Post_ID":
                                // Post_ID is parsed as a long, so values past the int range, such
                                // as 3000000000, are accepted.
                                aPost.Post_ID = Long.parseLong(txtReceived);
                                break;
                            case "Post_Status":
                                aPost.Post_Status = txtReceived;
                                break;
                            case "Rectangle_Image_FileName":
                                aPost.Rectangle_Image_FileName = txtReceived;
                                break;
                            case "Source_Kind":
                                aPost.Source_Kind = txtReceived;
                                break;
                            case "Source_Name":
                                aPost.Source_Name = txtReceived;
                                break;
                            case "Country_Code":
                                aPost.Country_Code = txtReceived;
                                break;
                            case "Category_Name_PL":
                                DebugHelper.dprint("GetListOfPostsByUserName", "Category_Name_PL: " + txtReceived);
                                aPost.Category_Name_PL = txtReceived;
                                break;
                            case "Category_Name_SL":
                                DebugHelper.dprint("GetListOfPostsByUserName", "Category_Name_SL: " + txtReceived);
                                aPost.Category_Name_SL = txtReceived;
                                break;
                            case "Bidders_Count":
                                // Bidders_Count also needs whole-number text; an empty element
                                // fails the parse.
                                aPost.Bidders_Count = Integer.parseInt(txtReceived);
                                break;
                            case "Archived_DateTime":
                                aPost.Archived_DateTime = txtReceived;
                                break;
                            case "Avg_Price":
                                // Avg_Price, like the other prices, throws on empty text.
                                aPost.Avg_Price = Double.parseDouble(txtReceived);
                                break;
                            case "Suspended_DateTime":
                                aPost.Suspended_DateTime = txtReceived;
                                break;
                            case "Square_Image_URL":
                                aPost.Square_Image_URL = txtReceived;
                                break;
                            case "Rejected_DateTime":
                                aPost.Rejected_DateTime = txtReceived;
                                break;
                        }
                        break;
                }
                // Moves to the next event until END_DOCUMENT ends the loop.
                eventType = parser.next();
            }
        } catch (Exception e) {
            Log.e("GetListOfPostsByUserName", "Parsing Error: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
            return false;
        }
        return true;
    }
}
