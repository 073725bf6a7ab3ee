/*
 * Sends a user's price offer on a post and returns the reply as ContentValues. Register posts the
 * post ID, user name, offer origin, price and secret through PostCall. ParseResponse fills
 * callResult with Code, Desc and an integer Count, and reports success only once Count has been
 * parsed. Register merely logs the outcome, so the caller receives the same object in both cases
 * and should check for Count.
 */
package com.CaldeNo.ApiServices;

import android.content.ContentValues;
import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class RegisterOfferFromUser {

    private final String NODE_NAME = "Response";
    private ContentValues callResult;

    public ContentValues Register(String userName, String postId,String offerOrigin, String offerPrice, String ourSecret) {


        // A fresh object per call; ParseResponse writes into it through the field, so calls on one
        // instance must not overlap.
        callResult = new ContentValues();
        DebugHelper.dprint("RegisterOfferFromUser","Register Offer From User Starting!");

        HashMap<String, String> hashMapParams = new HashMap<>();

        hashMapParams.put("Post_ID", postId);
        hashMapParams.put("UserName", userName);
        hashMapParams.put("Offer_Origin",offerOrigin);
        // Sent as the caller's text; no number format is checked here.
        hashMapParams.put("Offer_Price",offerPrice);
        hashMapParams.put("Our_Secret",ourSecret);

        // Send the request
        PostCall postCall = new PostCall();
        String getResult = postCall.performPostCall("https://api.motorads.example/api/v1/BrowsingRelated/RegisterOfferFromUser", hashMapParams);
        //Get the Data Values
        if (ParseResponse(getResult))
        {
            DebugHelper.dprint("RegisterOfferFromUser","Register Offer From User Parse Success!");
        }
        else
        {
            DebugHelper.dprint("RegisterOfferFromUser","Register Offer From User Parse Failure!");
            // Desc is the server's text, the exception message after a parse error, or null if
            // neither was set.
            DebugHelper.dprint("RegisterOfferFromUser", "Error " + callResult.getAsString("Desc"));

        }

        return callResult;
    }


    private boolean ParseResponse(String xmlResult) {
        XmlPullParserFactory factory;

        int eventType;
        boolean isParsedOk = false;
        try {
            factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();
            final InputStream stream = new ByteArrayInputStream(xmlResult.getBytes(StandardCharsets.UTF_8));
            xpp.setInput(new BufferedReader(new InputStreamReader(stream,StandardCharsets.UTF_8), 8192));
            eventType = xpp.getEventType();
            String fieldValue = "";
            // Text is only collected between a start tag and the next end tag
            boolean nodeActive = false;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                final String fieldName = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        // Starting each element with an empty value means an empty Count element
                        // reaches parseInt as "" and fails.
                        fieldValue ="";
                        nodeActive = true;
                        break;
                    case XmlPullParser.END_TAG:
                        if ("Response".equalsIgnoreCase(fieldName))
                        {
                        }
                        else if ("Code".equalsIgnoreCase(fieldName))
                        {
                            callResult.put("Code", fieldValue);
                        }
                        else if ("Desc".equalsIgnoreCase(fieldName))
                        {
                            callResult.put("Desc", fieldValue);
                        }
                        else if ("Count".equalsIgnoreCase(fieldName))
                        {
                            // Trimmed then parsed as an int: " 3 " gives 3, while "3.5", "" or
                            // "3000000000" throw NumberFormatException, leaving isParsedOk false.
                            callResult.put("Count", Integer.parseInt(fieldValue.trim()));
                            isParsedOk = true;
                        }
                        // Text between elements is ignored until the next start tag reopens
                        // collection.
                        nodeActive=false;
                        break;
                    case XmlPullParser.TEXT:
                        if (nodeActive) {
                            fieldValue += xpp.getText();
                        }
                        break;

                }
                eventType = xpp.next();
            }

        } catch (Exception e) {
            Log.e("RegisterOfferFromUser", "Parsing Error " + e.getMessage());
            // Replaces any Code the server sent; isParsedOk is still true if Count was parsed
            // before the exception.
            callResult.put("Code","Error");
            callResult.put("Desc",e.getMessage());
        }

        return isParsedOk;
    }

}
