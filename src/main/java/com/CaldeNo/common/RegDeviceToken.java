/*
 * Registers this device's push token with the backend. Register reads the stored token and app
 * language from default shared preferences, adds a fixed OS type and a device description from
 * GetDeviceInfo, and sends them with PostCall. It then hands the XML reply to ParseResponse, which
 * fills the callResult field with the reply's Code and Desc values. Register returns that field.
 * Each Register call replaces callResult, so a result map belongs to the call that made it.
 */
package com.CaldeNo.common;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class RegDeviceToken {
    /**
     * Written only by ParseResponse during a Register call. It stays empty if the reply had no
     * Code or Desc element or if parsing failed before reaching them.
     */
    private ContentValues callResult;

    public ContentValues Register(Context context)
    {
        callResult = new ContentValues();
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // Missing preferences fall back to "NA" for the token and "ar" for the language, so the
        // request is still sent when no token has been stored.
        String firebase_Token = sharedPref.getString("firebase_Token", "NA");
        String app_Language = sharedPref.getString("App_Language","ar");
        final String POST_URL = "https://api.vendor.example/api/v1/GeneralUtilities/RegDeviceToken";
        HashMap<String, String> postData = new HashMap<>();
        postData.put("Token_ID", firebase_Token);
        postData.put("OS_Type", "Android");
        postData.put("Device_Info", GetDeviceInfo());
        postData.put("App_Language", app_Language);
        PostCall oPostCall = new PostCall();
        String str_XmLResponse = oPostCall.performPostCall(POST_URL, postData);
        ParseResponse(str_XmLResponse);
        return callResult;
    }
    /**
     * Walks the reply with a pull parser and copies the text of any Code or Desc element, matched
     * case-insensitively, into callResult. Any exception is logged and leaves whatever was stored
     * before it, including a null reply failing at getBytes.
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
                        // The text is cleared at each start tag, so an element with no text of
                        // its own gives an empty value.
                        currentTag = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        // Other end tags, Response included, are ignored. If an element appears
                        // twice, the later value overwrites the earlier one.
                        if (!name.equalsIgnoreCase("Response")) {
                            if(name.equalsIgnoreCase("Code")) {
                                callResult.put("Code", currentTag);
                            }
                            else if(name.equalsIgnoreCase("Desc")) {
                                callResult.put("Desc", currentTag);
                            }
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            Log.e("Register Device Token","Parsing Error "+e.getMessage());
        }
    }

    /**
     * Builds one semicolon-terminated "Label: value;" entry per Build field, in a fixed order, for
     * the Device_Info field of the request.
     */
    private String GetDeviceInfo()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("Model: ").append(Build.MODEL).append(";");
        builder.append("ID: ").append(Build.ID).append(";");
        builder.append("MANUFACTURER: ").append(Build.MANUFACTURER).append(";");
        builder.append("Brand: ").append(Build.BRAND).append(";");
        builder.append("TYPE: ").append(Build.TYPE).append(";");
        builder.append("USER: ").append(Build.USER).append(";");
        builder.append("VERSION_CODES.BASE: ").append(Build.VERSION_CODES.BASE).append(";");
        builder.append("VERSION.INCREMENTAL: ").append(Build.VERSION.INCREMENTAL).append(";");
        builder.append("BOARD: ").append(Build.BOARD).append(";");
        builder.append("HOST: ").append(Build.HOST).append(";");
        builder.append("Version.Release: ").append(Build.VERSION.RELEASE).append(";");
        return builder.toString();
    }
}
