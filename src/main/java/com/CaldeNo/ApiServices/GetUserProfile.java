/*
 * Requests one user's record by user name and maps the XML reply onto a UserClass. Get resets the
 * result map and OneUser, calls PostCall.performGetCall, and passes the reply to ParseResponse.
 * ParseResponse writes status elements into callResult and profile elements onto OneUser as each
 * end tag closes. Get stores OneUser under its key only if the pull parse reaches the end of the
 * document without an exception; otherwise the blank user from the start of the call stays.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.UserClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Fetches one user's profile and returns a map with keys Code, Desc, Count and OneUser. passData
 * and OneUser are fields; OneUser is reset to an empty user at the start of each call.
 */
public class GetUserProfile {

    /**
     * A start tag with this name, in any letter case, replaces OneUser with a fresh object and
     * discards fields set by elements that closed before it.
     */
    private final String NODE_NAME = "Profile";

    /**
     * Marks that a start tag is open and its text should be collected. As a field, it is reset
     * only by the constructor and by tag events, not by Get.
     */
    private boolean passData;
    private UserClass OneUser;
    private HashMap<String, Object> callResult;

    public GetUserProfile() {
        passData = false;
        OneUser = new UserClass();
    }

    public HashMap<String,Object> Get(String pUserName)
    {
        DebugHelper.dprint("GetUserProfile","Get User Profile Starting!");

        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("UserName",pUserName);

        // The defaults describe a failure, so a reply lacking Code, Desc or Count still reports
        // Error, Time Out or 0 for that key.
        callResult = new HashMap<String,Object>();
        callResult.put("Code","Error");
        callResult.put("Desc","Time Out");
        callResult.put("Count",0);
        callResult.put("OneUser", new UserClass());
        OneUser = new UserClass();

        try {
            PostCall pCall = new PostCall();
            // Sends only the user name, and the reply body arrives as a single string.
            String getResp = pCall.performGetCall("https://api.automarket.example/api/v1/UserRelated/FetchUserDataByUserName",paramsMap);

            if(ParseResponse(getResp))
            {
                DebugHelper.dprint("GetUserProfile","Get User Profile Parse Success!");
                // If the response had no Profile element, this is the empty user set at the
                // start of this call. It may also hold fields this response set.
                callResult.put("OneUser", OneUser);
            }
            else
                DebugHelper.dprint("GetUserProfile","Get User Profile Parse Failure!");
        }
        catch(Exception exp)
        {
            Log.e("GetUserProfile","Request Failed: " + exp.getMessage());

            // Only failures from the request step get here, because ParseResponse catches its own
            // exceptions.
            callResult.put("Code","Error");
            callResult.put("Desc",exp.getMessage());
        }

        return callResult;
    }

    /**
     * Returns true only after the parser reaches the end of the document without throwing, so a
     * reply with no profile fields still counts as success.
     */
    private boolean ParseResponse(String resp)
    {
        boolean isTagFound = false;

        try
        {
            XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = xmlPullParserFactory.newPullParser();

            InputStream respStream = new ByteArrayInputStream(resp.getBytes(StandardCharsets.UTF_8));
            // The UTF-8 bytes are read back through a UTF-8 reader with an 8192-character buffer.
            parser.setInput(new BufferedReader(new InputStreamReader(respStream,StandardCharsets.UTF_8),8192));
            int eventType = parser.getEventType();

            String curTag;
            String textData = "";

            while (eventType != XmlPullParser.END_DOCUMENT) {
                curTag = parser.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:

                        if(NODE_NAME.equalsIgnoreCase(curTag))
                        {
                            OneUser = new UserClass();
                        }

                        passData = true;
                        // Clearing on each start tag means each end tag sees only its own
                        // element's text, never a child's.
                        textData = "";

                        break;

                    case XmlPullParser.END_TAG:

                        // Trimmed so that numeric fields parse despite indentation.
                        textData = textData.trim();

                        // Matching here is case-sensitive, unlike the Profile check above.
                        switch(curTag) {
                            case "Code" :
                                callResult.put("Code",textData);
                                break;
                            case "Desc" :
                                callResult.put("Desc",textData);
                                break;
                            case "Count" :
                                callResult.put("Count", Integer.parseInt(textData));
                                break;
                            case "UserName" : OneUser.UserName = textData;
                                break;
                            case "Email": OneUser.Email = textData;
                                break;
                            case "Mobile" : OneUser.Mobile = textData;
                                break;
                            case "Full_Name" : OneUser.Full_Name = textData;
                                break;
                            case "Avatar_URL" : OneUser.Avatar_URL = textData;
                                break;
                            case "User_Type" : OneUser.User_Type = textData;
                                break;
                            // Only the number 1 gives true, so "0" or "2" give false. Empty text
                            // throws NumberFormatException and ends the parse as a failure.
                            case "Verified_Padge" : OneUser.Verified_Padge = Integer.parseInt(textData) == 1;
                                break;
                            // Values above 2147483647 overflow int parsing, throw, and fail the
                            // parse.
                            case "Active_Posts" : OneUser.Active_Posts = Integer.parseInt(textData);
                                break;
                            case "Country_Code": OneUser.Country_Code = textData;
                                break;
                            case "User_Status_Code": OneUser.User_Status_Code = textData;
                                break;
                            case "User_Status_Desc" : OneUser.User_Status_Desc = textData;
                                break;
                            case "Avatar_FileName": OneUser.Avatar_FileName = textData;
                                break;
                            case "CreateDate": OneUser.CreateDate = textData;
                                break;
                        }

                        passData = false;
                        break;

                    case XmlPullParser.TEXT:
                        if(passData) {
                            textData += parser.getText();
                        }
                        break;
                }

                eventType = parser.next();
            }

            // Any exception skips this line, which leaves the method's result false.
            isTagFound = true;
        }
        catch(Exception e)
        {
            Log.e("GetUserProfile","Parsing Error: " + e.getMessage());

            // Overwrites any Code and Desc values the reply may already have supplied.
            callResult.put("Code","Error");
            callResult.put("Desc",e.getMessage());
        }

        return isTagFound;
    }
}
