/*
 * Sends a user name and one-time code to the backend and returns the server's reply, including the
 * user's profile. Request builds the form from its arguments and from the secret returned by
 * Common.GetOur_Secret, then posts it with PostCall. ParseResponse writes Code, Desc and Count
 * into the Call_Result field and the profile values into the OneUser field. The caller receives a
 * HashMap holding these two objects under "Call_Result" and "OneUser".
 */
package com.CaldeNo.common;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.CaldeNo.mobile.UserClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class RequestOTP {
    /**
     * Created with the instance and never replaced. Repeated Request calls on one object update
     * the same UserClass and keep fields a later reply leaves out.
     */
    private final UserClass OneUser = new UserClass();
    /**
     * Replaced at the start of every Request. After a failed parse it holds only what was stored
     * before the error, possibly nothing.
     */
    private ContentValues Call_Result;


    public HashMap<String, Object> Request(Context context,String u_Name, String userOTP) {
        Call_Result = new ContentValues();
        final String POST_URL = "https://api.vendor.example/api/v1/UserRelatedApi.asmx/RequestOTP";
        String our_Secret = Common.GetOur_Secret(context);

        HashMap<String, String> postData = new HashMap<>();
        postData.put("UserName", u_Name);
        postData.put("OTP_Secret", userOTP);
        postData.put("Our_Secret", our_Secret);

        PostCall oPostCall = new PostCall();
        String XmlResponse = oPostCall.performPostCall(POST_URL, postData);
        ParseResponse(XmlResponse);

        HashMap<String, Object> callResult = new HashMap<>();
        callResult.put("Call_Result", Call_Result);
        callResult.put("OneUser", OneUser);
        return callResult;
    }

    /**
     * Unlike RegisterNewUser, Count is kept here as raw text and names match case-insensitively.
     * No value is trimmed, so whitespace around an element's content is kept.
     */
    private void ParseResponse(String callResponse) {
        try{
            XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();
            ByteArrayInputStream is = new ByteArrayInputStream(callResponse.getBytes(StandardCharsets.UTF_8));
            parser.setInput(new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8), 8192));
            int eventType = parser.getEventType();
            String currentTag = "";
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        currentTag = "";
                        break;
                    case XmlPullParser.TEXT:
                        // Only the latest text event since the last start tag is kept, so an
                        // empty element reads as empty.
                        currentTag = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        // The Response end tag is skipped. An element repeated in the reply
                        // overwrites the earlier value with the later one.
                        if (!name.equalsIgnoreCase("Response")) {
                            if (name.equalsIgnoreCase("Code")) {
                                Call_Result.put("Code", currentTag);
                            } else if (name.equalsIgnoreCase("Desc")) {
                                Call_Result.put("Desc", currentTag);
                            } else if (name.equalsIgnoreCase("Count")) {
                                Call_Result.put("Count", currentTag);
                            } else if (name.equalsIgnoreCase("UserName")) {
                                OneUser.UserName = currentTag;
                            } else if (name.equalsIgnoreCase("Full_Name")) {
                                OneUser.Full_Name = currentTag;
                            } else if (name.equalsIgnoreCase("Country_Code")) {
                                OneUser.Country_Code = currentTag;
                            } else if (name.equalsIgnoreCase("Email")) {
                                OneUser.Email = currentTag;
                            } else if (name.equalsIgnoreCase("Mobile")) {
                                OneUser.Mobile = currentTag;
                            }
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            // A null reply or malformed XML is only logged; the caller gets the partly filled
            // objects with no error marker.
            Log.e("Request OTP","Parsing Error "+e.getMessage());
        }
    }
}
