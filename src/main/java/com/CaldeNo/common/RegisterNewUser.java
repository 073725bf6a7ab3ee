/*
 * Submits a new-user registration and returns the server's reply together with the registered
 * profile. Register posts the UserDetails string and presets callResult with an error outcome.
 * ParseResponse then overwrites Code, Desc and Count and fills the OneUser field's profile fields
 * from the XML reply. OneUser is placed in the result only when parsing finishes without an
 * exception; otherwise the preset empty UserClass stays. The returned map holds the keys Code,
 * Desc, Count and OneUser.
 */
package com.CaldeNo.common;

import android.util.Log;

import com.CaldeNo.mobile.UserClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class RegisterNewUser {
    private final String debugTag = "RequestVerificationCode";
    private final String NODE_NAME = "Profile";
    /**
     * Created once per instance and filled by ParseResponse. Calling Register again on the same
     * object reuses it and keeps any fields a later reply omits.
     */
    private final UserClass OneUser = new UserClass();
    private HashMap<String, Object> callResult;

    public RegisterNewUser() {
    }

    public HashMap<String, Object> Register(String UserDetails) {
        DebugHelper.dprint(debugTag, "Register New User Starting!");
        HashMap<String, String> postData = new HashMap<>();
        final String POST_URL = "https://api.vendor.example/api/v1/UserRelated/RegisterNewUser";
        postData.put("UserDetails", UserDetails);

        // These defaults are what the caller sees if the reply lacks the matching elements or the
        // request throws: Code "Error", Desc "Time Out" and Count 0.
        callResult = new HashMap<>();
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        callResult.put("OneUser", new UserClass());

        try {
            PostCall oPostCall = new PostCall();
            String XmlResponse = oPostCall.performPostCall(POST_URL, postData);
            DebugHelper.dprint(debugTag, "row response: " + XmlResponse);

            boolean parseStatus = ParseResponse(XmlResponse);
            if(parseStatus) {
                DebugHelper.dprint(debugTag, "Register New User Parse Success!");
                DebugHelper.dprint(debugTag, "Code: " + callResult.get("Code"));
                DebugHelper.dprint(debugTag, "Desc: " + callResult.get("Desc"));
                // Swaps the placeholder for the parsed profile; the placeholder stays when parsing
                // failed.
                callResult.put("OneUser", OneUser);
            } else {
                DebugHelper.dprint(debugTag, "Register New User Parse Error!");
            }
        } catch (Exception e) {
            // Exceptions from the request or the debug output replace Code and Desc with "Error"
            // and the message, leaving the Count and OneUser entries as they were.
            Log.e(debugTag, "Request Failed: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }
        return callResult;
    }

    /**
     * Returns true once the whole document is read, even if no known element appeared. Unlike the
     * banner reporters, element names here are matched case-sensitively, and every value is
     * trimmed.
     */
    private boolean ParseResponse(String callResponse) {
        StringBuilder innerXml = new StringBuilder();
        try {
            XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();
            ByteArrayInputStream is = new ByteArrayInputStream(callResponse.getBytes(StandardCharsets.UTF_8));
            parser.setInput(new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8), 8192));

            int eventType = parser.getEventType();
            boolean profileFlag = false;

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Every opening tag starts collecting a fresh text value
                        profileFlag = true;
                        innerXml = new StringBuilder();
                        break;
                    case XmlPullParser.TEXT:
                        if (profileFlag) {
                            innerXml.append(parser.getText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        profileFlag = false;
                        String text = innerXml.toString().trim();
                        // Unknown element names, the root included, fall through without effect.
                        switch (name) {
                            case "UserName":
                                OneUser.UserName = text;
                                break;
                            case "Full_Name":
                                OneUser.Full_Name = text;
                                break;
                            case "Country_Code":
                                OneUser.Country_Code = text;
                                break;
                            case "Mobile":
                                OneUser.Mobile = text;
                                break;
                            case "Email":
                                OneUser.Email = text;
                                break;
                            case "Code":
                                callResult.put("Code", text);
                                break;
                            case "Desc":
                                callResult.put("Desc", text);
                                break;
                            case "Count":
                                // Count has to be a plain integer after trimming; anything else
                                // throws, and the catch below resets Code, Desc and Count to the
                                // error values.
                                callResult.put("Count", Integer.parseInt(text));
                                break;
                        }
                        break;
                }
                eventType = parser.next();
            }
            return true;
        } catch (Exception e) {
            Log.e(debugTag, "Parsing Error: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
            callResult.put("Count", 0);
            return false;
        }
    }
}
