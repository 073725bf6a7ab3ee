/*
 * Reports that an ad banner was shown. It follows the same request and parse flow as
 * RegisterBannerClick, but posts to the impression endpoint with an Impression_Source field.
 * Register sends the banner id and the caller-supplied secret, plus the stored user name and
 * language, which default to "0" and "ar" when not saved. ParseResponse copies Code and Desc as
 * strings and Count as an integer into the callResult field. Register returns that field whatever
 * the parse outcome, and the success flag only chooses the debug message.
 */
package com.CaldeNo.common;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class RegisterBannerImpression {

    private ContentValues callResult;
    /**
     * Root element name. An opening Response tag empties callResult, so a reply holding more than
     * one Response keeps only the last one's values.
     */
    private final String NODE_NAME = "Response";

    public RegisterBannerImpression() {
    }

    public ContentValues Register(Context context,String BannerId,String Our_Secret)
    {

        // A fresh map per call means values from an earlier Register on this instance never carry
        // over.
        callResult = new ContentValues();
        DebugHelper.dprint("RegisterBannerImpression", "Register Banner Impression Starting!");

        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String App_Language = sharedPref.getString("App_Language", "ar");
        String UserName = sharedPref.getString("UserName", "0");

        final String POST_URL = "https://api.vendor.example/api/v1/BrowsingRelated/InsertAdBannerImpression";
        HashMap<String, String> postData = new HashMap<>();
        postData.put("Banner_ID", BannerId);
        postData.put("User_ID", UserName);
        postData.put("User_Language", App_Language);
        postData.put("Impression_Source","Android");
        postData.put("Our_Secret", Our_Secret);

        PostCall oPostCall = new PostCall();

        String XmlResponse = oPostCall.performPostCall(POST_URL,postData);

        boolean parseStatus = ParseResponse(XmlResponse);
        if(parseStatus) {
            DebugHelper.dprint("RegisterBannerImpression","Register Banner Impression Parse Success!");
        }
        else
        {
            DebugHelper.dprint("RegisterBannerImpression","Register Banner Impression Parse Failure!");
            DebugHelper.dprint("RegisterBannerImpression", "Error "+callResult.getAsString("Desc"));
        }
        return callResult;
    }

    /**
     * The result is true only after a Count element parses as an integer. Code and Desc alone
     * leave it false, and the caller then logs the stored Desc, which is null if none was stored.
     */
    private boolean ParseResponse(String callResponse) {
        boolean parseStatus = false;
        try{
            XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();
            ByteArrayInputStream is = new ByteArrayInputStream(callResponse.getBytes(StandardCharsets.UTF_8));
            parser.setInput(new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8), 8192));

            int eventType = parser.getEventType();
            boolean scanNodes = false;
            String currentTag= "";

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if(NODE_NAME.equalsIgnoreCase(name))
                        {
                            callResult.clear();
                        }
                        // Every opening tag starts collecting a fresh text value
                        scanNodes = true;
                        currentTag = "";
                        break;
                    case XmlPullParser.TEXT:
                        if (scanNodes) {
                            // Appending while the flag is set joins every text event inside one
                            // element into a single value.
                            currentTag += parser.getText();
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        // Text between a closing tag and the next opening tag is skipped.
                        scanNodes = false;
                        if ("Code".equalsIgnoreCase(name)) {
                            callResult.put("Code", currentTag);
                        }
                        else  if ("Desc".equalsIgnoreCase(name)) {
                            callResult.put("Desc", currentTag);
                        }
                        else  if ("Count".equalsIgnoreCase(name)) {
                            // For example, a Count of " 3 " is trimmed and stored as the integer
                            // 3; a value that is not a whole number goes to the catch below.
                            callResult.put("Count", Integer.parseInt(currentTag.trim()));
                            parseStatus = true;
                        }
                        break;

                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            Log.e("RegisterBannerImpression","Parsing Error "+e.getMessage());
            // A failure overwrites Code and Desc with the error marker and the exception message,
            // while any Count already stored stays.
            callResult.put("Code","Error");
            callResult.put("Desc",e.getMessage());
        }
        return parseStatus;

    }
}
