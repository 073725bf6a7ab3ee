/*
 * Checks an email and password against the remote service with an HTTP POST through PostCall and
 * returns a map holding Code, Desc, Count and a UserClass under OneUser. Validate seeds callResult
 * with failure defaults, sends the request and passes the reply to ParseResponse. ParseResponse
 * overwrites those defaults from matching elements and fills the OneUser field from the profile
 * elements. The callResult, OneUser and passData fields carry state between the two methods, so
 * one instance must handle only one call at a time.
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
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ValidateUserByEmail {
    private final String NODE_NAME = "Profile";
    /**
     * Map returned to the caller. Its values are Strings except Count, an Integer, and OneUser, a
     * UserClass.
     */
    private HashMap<String, Object> callResult;
    /**
     * True from a start tag until the next end tag, and only text seen while it is true is
     * gathered. Validate does not reset it, but the first start tag of each reply sets it anyway.
     */
    private boolean passData = false;
    /**
     * Profile being filled. It is replaced at each Profile start tag, so with several profiles
     * later fields land only on the last one.
     */
    private UserClass OneUser = new UserClass();

    public ValidateUserByEmail() {
    }

    public HashMap<String, Object> Validate(String aEmail, String aPassword) {
        DebugHelper.dprint("ValidateUserByEmail", "Validate User By Email Starting!");

        // Prepare HTTP Post values and perform call to ValidateUserByEmail Endpoint
        HashMap<String, String> post_params;
        post_params = new HashMap<>();
        post_params.put("email", aEmail);
        post_params.put("Provided_Password", aPassword);

        // These defaults stand for a failed call. If the reply parses but lacks Code, Desc or
        // Count, they remain, so Code "Error" with Desc "Time Out" can come back even when
        // ParseResponse returned true.
        callResult = new HashMap<>();
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        callResult.put("OneUser", new UserClass());
        OneUser = new UserClass();

        try {
            // do the API call
            PostCall api_call = new PostCall();
            String StrResponse = api_call.performPostCall("https://api.carsmarket.example/api/v1/UserRelated/ValidateUserByEmail", post_params);

            // parse the response from the api
            if (ParseResponse(StrResponse)) {
                DebugHelper.dprint("ValidateUserByEmail", "Validate User By Email Success!");
                // OneUser is replaced only when a Profile element starts. A reply with no Profile
                // publishes the empty object set at the start of this call.
                callResult.put("OneUser", OneUser);
            } else {
                DebugHelper.dprint("ValidateUserByEmail", "Validate User By Email Failure!");
            }
        } catch (Exception e) {
            Log.e("ValidateUserByEmail", "Request Failed: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }
        return (callResult);
    }

    /**
     * Gathers each element's text between its start and end tags and assigns it, trimmed, by
     * element name. Example: <Profile><UserName> abc
     * </UserName><Active_Posts>4</Active_Posts><Verified_Padge>1</Verified_Padge></Profile> gives
     * UserName "abc", Active_Posts 4 and Verified_Padge true.
     */
    private boolean ParseResponse(String aInputString) {

        try {
            String temp = "";

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();

            InputStream is = new ByteArrayInputStream(aInputString.getBytes(StandardCharsets.UTF_8));
            Reader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8), 8192);
            xpp.setInput(reader);

            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = xpp.getName();
                switch (eventType) {
                    // at the start of the xml
                    case XmlPullParser.START_TAG:
                        // Start of a new NODE_NAME , Create a new UserClass object
                        if (NODE_NAME.equalsIgnoreCase(name)) {
                            OneUser = new UserClass();
                        }
                        passData = true;
                        temp = "";
                        break;
                    // at text
                    case XmlPullParser.TEXT:
                        if (passData) {
                            temp += xpp.getText();
                        }
                        break;
                    // at end of tag
                    case XmlPullParser.END_TAG:
                        // Every field is trimmed here, so surrounding whitespace from the reply
                        // never reaches the map or the profile.
                        String new_temp = temp.trim();
                        // Names are matched exactly, so case matters. Unlisted elements, including
                        // Profile and the root, store nothing.
                        switch (name) {
                            case "Count":
                                // Empty or non-numeric Count text throws NumberFormatException,
                                // ending the parse in the catch with Code "Error"; Active_Posts
                                // behaves the same way.
                                callResult.put("Count", Integer.parseInt(new_temp));
                                break;
                            case "Code":
                                callResult.put("Code", new_temp);
                                break;
                            case "Desc":
                                callResult.put("Desc", new_temp);
                                break;
                            case "UserName":
                                OneUser.UserName = new_temp;
                                break;
                            case "Email":
                                OneUser.Email = new_temp;
                                break;
                            case "Full_Name":
                                OneUser.Full_Name = new_temp;
                                break;
                            case "Mobile":
                                OneUser.Mobile = new_temp;
                                break;
                            case "Country_Code":
                                OneUser.Country_Code = new_temp;
                                break;
                            case "User_Type":
                                OneUser.User_Type = new_temp;
                                break;
                            case "Active_Posts":
                                OneUser.Active_Posts = Integer.parseInt(new_temp);
                                break;
                            case "User_Status_Code":
                                OneUser.User_Status_Code = new_temp;
                                break;
                            case "User_Status_Desc":
                                OneUser.User_Status_Desc = new_temp;
                                break;
                            case "Verified_Padge":
                                // Only the value 1 sets the badge: "0" or "2" give false, and
                                // non-numeric text fails the whole parse.
                                OneUser.Verified_Padge = (Integer.parseInt(new_temp) == 1);
                                break;
                            case "CreateDate":
                                OneUser.CreateDate = new_temp;
                                break;
                            case "Avatar_FileName":
                                OneUser.Avatar_FileName = new_temp;
                                break;
                            case "Avatar_URL":
                                OneUser.Avatar_URL = new_temp;
                                break;
                        }
                        // done with the tag data
                        passData = false;
                        break;
                }
                eventType = xpp.next();
            }
        } catch (Exception aException) {
            // Any failure, such as malformed XML or a null reply, overwrites Code and Desc and
            // returns false. Fields already copied into OneUser stay on that object, but Validate
            // does not publish it, so the map keeps the empty UserClass.
            Log.e("GetUserProfile", "Parsing Error: " + aException.getMessage());
            // problem with the parse. maybe incomplete record? mark call as fail.
            callResult.put("Code", "Error");
            callResult.put("Desc", aException.getMessage());
            return false;
        }
        return true;
    }

}
