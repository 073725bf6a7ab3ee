/*
 * Sends a user's find-car request to the server and collects the reply's Code, Desc and Count
 * texts into ContentValues. Register posts the user name and find details through PostCall, then
 * runs ParseResponse. ParseResponse writes into the callResult field that Register has just
 * replaced. Parsing errors are only logged, so the caller tells success apart by which keys came
 * back.
 */
package com.CaldeNo.ApiServices;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.CaldeNo.common.PostCall;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class RegisterFindCar {

    private ContentValues callResult;

    public ContentValues Register(Context c,String userName, String findDetails) {

        // A new object per call means a result already handed to one caller is not changed by a
        // later call on this instance.
        callResult = new ContentValues();

        HashMap<String, String> hashMapParams = new HashMap<>();
        hashMapParams.put("UserName",userName);
        hashMapParams.put("FindDetails",findDetails);

        // Send the request
        PostCall postCall = new PostCall();
        String getResult = postCall.performPostCall("https://api.motorads.example/api/v1/BrowsingRelated/RegisterFindCar", hashMapParams);
        //Get the Data Values
        ParseResponse(getResult);

        return callResult;
    }

    private void ParseResponse(String xmlResult) {
        XmlPullParserFactory factory = null;
        int eventType;
        try {
            factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();
            // If the reply is null, getBytes throws; the catch logs it and callResult stays empty.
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
                        // With this reset, text from a finished element cannot carry into the next
                        // one: for a reply with Code 0 and an empty Desc, Desc is stored as "" and
                        // not "0".
                        fieldValue = "";
                        if ("Root".equalsIgnoreCase(fieldName))
                            nodeActive=true;
                        break;
                    case XmlPullParser.END_TAG:
                        if ("Response".equalsIgnoreCase(fieldName)) {

                        } else if ("Code".equalsIgnoreCase(fieldName)) {
                            // Stored as raw text, surrounding whitespace included, with no
                            // conversion to a number.
                            callResult.put("Code", fieldValue);
                        } else if ("Desc".equalsIgnoreCase(fieldName)) {
                            callResult.put("Desc", fieldValue);
                        } else if ("Count".equalsIgnoreCase(fieldName)) {
                            callResult.put("Count", fieldValue);
                        }
                        break;
                    case XmlPullParser.TEXT:
                        fieldValue = xpp.getText();
                        break;

                }
                eventType = xpp.next();
            }

        } catch (Exception e) {
            Log.e("Register Find Car", "Parsing Error " + e.getMessage());
        }
    }
}
