/*
 * Records a user's rating of a partner on the server and returns the reply as ContentValues.
 * Register sends partner ID, rating, country code, rating source, user type and user name through
 * PostCall. ParseResponse then reads Code and Desc from the XML reply into callResult. It reports
 * success as soon as a Desc end tag has been handled, independent of Code. Any exception while
 * parsing is logged and recorded as Code "Error" with the message as Desc.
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

public class RegisterPartnerRating {

    private final String NODE_NAME = "Response";
    private ContentValues callResult;

    public ContentValues Register(String partnerId, int ratingValue, String countryCode, String ratingSource, String userType, String userName) {


        // A new object per call, filled by ParseResponse through this field; calls on one instance
        // must not overlap.
        callResult = new ContentValues();
        DebugHelper.dprint("RegisterPartnerRating","Registering Partner Rating");

        HashMap<String, String> hashMapParams = new HashMap<>();

        hashMapParams.put("Partner_ID", partnerId);
        // Converted to decimal text, so a rating of 4 is sent as "4"; no range check happens here.
        hashMapParams.put("Rating_Value", String.valueOf(ratingValue));
        hashMapParams.put("Country_Code", countryCode);
        hashMapParams.put("Rating_Source",ratingSource);
        hashMapParams.put("User_Type",userType);
        hashMapParams.put("UserName",userName);

        // Send the request
        PostCall postCall = new PostCall();
        String getResult = postCall.performPostCall("https://api.motorads.example/api/v1/BrowsingRelated/RegisterPartnerRating", hashMapParams);
        //Get the Data Values
        if (ParseResponse(getResult))
        {
            DebugHelper.dprint("RegisterPartnerRating","Register Partner Rating Parse Success!");
        }
        else
        {
            DebugHelper.dprint("RegisterPartnerRating","Register Partner Rating Parse Failure!");
            // Desc is the server text, the exception message after a parse error, or null when
            // neither exists.
            DebugHelper.dprint("RegisterPartnerRating", "Error " + callResult.getAsString("Desc"));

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
                        fieldValue = "";
                        nodeActive = true;
                        break;
                    case XmlPullParser.END_TAG:
                        if ("Code".equalsIgnoreCase(fieldName)) {
                            callResult.put("Code", fieldValue);
                        } else if ("Desc".equalsIgnoreCase(fieldName)) {
                            callResult.put("Desc", fieldValue);
                            // Marks success even if Code signals an error or was never sent;
                            // callers must read Code for the outcome.
                            isParsedOk = true;
                        }
                        nodeActive = false;
                        break;
                    case XmlPullParser.TEXT:
                        if (nodeActive) {
                            // Joins split text events for the current element only; text after an
                            // end tag is skipped.
                            fieldValue += xpp.getText();
                        }
                        break;

                }
                eventType = xpp.next();
            }

        } catch (Exception e) {
            Log.e("RegisterPartnerRating", "Parsing Error " + e.getMessage());
            // Replaces any Code read so far; isParsedOk keeps its value, so it stays true if Desc
            // was read before the exception.
            callResult.put("Code","Error");
            callResult.put("Desc",e.getMessage());
        }

        return isParsedOk;
    }

}
