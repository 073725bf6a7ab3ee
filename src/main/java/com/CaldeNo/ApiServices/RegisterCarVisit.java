/*
 * Reports a car visit to the server and returns the reply's fields as ContentValues. Register
 * builds the form parameters, posts them through PostCall and hands the raw reply text to
 * ParseResponse. ParseResponse fills the callResult field with the Code, Desc and Count element
 * texts. No failure is signalled to the caller: an unparsable reply only leaves the returned
 * object empty or partly filled, so callers must check for missing keys.
 */
package com.CaldeNo.ApiServices;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.CaldeNo.common.Common;
import com.CaldeNo.common.PostCall;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

class RegisterCarVisit {
    /**
     * Replaced at the start of every Register call and then filled by ParseResponse, so calls on
     * one instance must not overlap.
     */
    private ContentValues callResult;

    ContentValues Register(Context c, String Car_ID) {
        callResult = new ContentValues();
        // Read through Common using the caller's context and sent with the car ID and the fixed OS
        // name.
        String ourSecret = Common.GetOur_Secret(c);

        HashMap<String, String> hashMapParams = new HashMap<>();
        hashMapParams.put("Car_ID", Car_ID);
        hashMapParams.put("Mobile_OS", "Android");
        hashMapParams.put("Our_Secret", ourSecret);

        // Send the request
        PostCall postCall = new PostCall();
        String getResult = postCall.performPostCall("https://api.motorads.example/api/v1/MobileAppApi.asmx/RegisterCarVisit", hashMapParams);
        //Get the Data Values
        ParseResponse(getResult);

        // Holds only the keys whose end tags were seen; for a reply with just a Code element,
        // getAsString returns null for Desc and Count.
        return callResult;
    }


    private void ParseResponse(String xmlResult) {
        XmlPullParserFactory factory = null;
        int eventType;
        try {
            factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();
            // The reply is encoded to UTF-8 bytes and read back through a UTF-8 reader; a null
            // reply throws here and lands in the catch with nothing stored.
            final InputStream stream = new ByteArrayInputStream(xmlResult.getBytes(StandardCharsets.UTF_8));
            xpp.setInput(new BufferedReader(new InputStreamReader(stream,StandardCharsets.UTF_8), 8192));
            eventType = xpp.getEventType();
            String fieldValue = "";
            boolean nodeActive = false;
            while(eventType != XmlPullParser.END_DOCUMENT)
            {
                final String fieldName = xpp.getName();
                switch (eventType)
                {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        // Resetting at each start tag means an element with no text, such as an
                        // empty Desc, is stored as an empty string instead of the previous
                        // element's text.
                        fieldValue = "";
                        if ("Root".equalsIgnoreCase(fieldName))
                            nodeActive=true;
                        break;
                    case XmlPullParser.END_TAG:
                        if ("Response".equalsIgnoreCase(fieldName)) {

                        } else if ("Code".equalsIgnoreCase(fieldName)) {
                            callResult.put("Code", fieldValue);
                        } else if ("Desc".equalsIgnoreCase(fieldName)) {
                            callResult.put("Desc", fieldValue);
                        } else if ("Count".equalsIgnoreCase(fieldName)) {
                            callResult.put("Count", fieldValue);
                        }
                        break;
                    case XmlPullParser.TEXT:
                        // Each text event replaces the value instead of appending, so an end tag
                        // stores the last text seen since the most recent start tag.
                        fieldValue = xpp.getText();
                        break;

                }
                eventType = xpp.next();
            }

        } catch (Exception e) {
            Log.e("Register Device Token", "Parsing Error " + e.getMessage());
        }

    }

}
