/*
 * Sends a user's new token as an HTTP POST through PostCall and copies the Code and Desc of the
 * XML reply into a ContentValues. The request carries the Our_Secret value returned by
 * Common.GetOur_Secret for the given context. Update relies on ParseResponse to fill the
 * callResult field and returns that field. No success flag is returned, so callers must check
 * Code. If parsing fails, the result holds only what was stored before the failure, possibly
 * nothing.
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
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class UpdateUserToken {
    /**
     * Recreated by every Update, so a returned map belongs to that call alone.
     */
    private ContentValues callResult;

    public UpdateUserToken() {
    }

    public ContentValues Update(Context aContext, String aUserName, String aNewToken) {
        callResult = new ContentValues();
        String Our_Secret = Common.GetOur_Secret(aContext);
        String StrResponse;

        // prepare HTTP Post values and perform call to UpdateUserToken Endpoint
        HashMap<String, String> post_params;
        post_params = new HashMap<>();
        post_params.put("UserName", aUserName);
        post_params.put("New_Token", aNewToken);
        post_params.put("Our_Secret", Our_Secret);
        PostCall api_call = new PostCall();
        StrResponse = api_call.performPostCall("https://api.carsmarket.example/api/v1/MobileAppApi.asmx/UpdateUserToken", post_params);

        // check for completion with success
        ParseResponse(StrResponse);

        return (callResult);
    }

    /**
     * temp is cleared at each start tag and overwritten by each text event, so an element's value
     * is the last text seen before its end tag. Example:
     * <Response><Code>1</Code><Desc>ok</Desc></Response> stores Code "1" and Desc "ok", untrimmed.
     */
    private void ParseResponse(String aInputString) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();

            InputStream is = new ByteArrayInputStream(aInputString.getBytes(StandardCharsets.UTF_8));
            Reader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8), 8192);
            xpp.setInput(reader);

            int eventType = xpp.getEventType();

            String temp = "";
            while (eventType != XmlPullParser.END_DOCUMENT) {

                String name = xpp.getName();
                switch (eventType) {
                    // at the start of the xml
                    case XmlPullParser.START_TAG:
                        temp = "";
                        if (name.equalsIgnoreCase("Root")) {
                        }
                        break;
                    // at text
                    case XmlPullParser.TEXT:
                        temp = xpp.getText();
                        break;

                    // at end of tag
                    case XmlPullParser.END_TAG:
                        // Only Code and Desc are stored; the Response end tag and any other
                        // elements leave callResult untouched.
                        if (!(name.equalsIgnoreCase("Response"))) {
                            if (name.equalsIgnoreCase("Code")) {
                                callResult.put("Code", temp);
                            } else if (name.equalsIgnoreCase("Desc")) {
                                callResult.put("Desc", temp);
                            }
                        }
                        break;
                }
                eventType = xpp.next();
            }
        } catch (Exception aException) {
            // A null reply or malformed XML is only logged here, and Update still returns
            // callResult as it stands.
            Log.e("Update User Token", "Parsing Error " + aException.getMessage());
        }
    }
}
