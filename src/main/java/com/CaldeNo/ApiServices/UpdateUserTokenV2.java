/*
 * Sends a token change as an HTTP POST through PostCall and copies the Code and Desc of the XML
 * reply into a ContentValues. The request carries the user name, the old token, the new token and
 * Prefered_Language, and no Our_Secret value. Update relies on ParseResponse to fill the
 * callResult field and returns it. There is no success flag, so callers must inspect Code. A
 * failed parse returns whatever had been stored up to that point.
 */
package com.CaldeNo.ApiServices;

import android.content.ContentValues;
import android.util.Log;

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

public class UpdateUserTokenV2 {
    /**
     * Fresh for each Update and shared with ParseResponse.
     */
    private ContentValues callResult;

    public UpdateUserTokenV2() {
    }

    public ContentValues Update(String aUserName, String aOldToken, String aNewToken, String aPrefered_Language) {
        callResult = new ContentValues();
        String StrResponse;

        // prepare HTTP Post values and perform call to UpdateUserToken Endpoint
        HashMap<String, String> post_params;
        post_params = new HashMap<>();
        post_params.put("UserName", aUserName);
        post_params.put("Old_Token", aOldToken);
        post_params.put("New_Token", aNewToken);
        post_params.put("Prefered_Language", aPrefered_Language);
        PostCall api_call = new PostCall();
        StrResponse = api_call.performPostCall("https://api.carsmarket.example/api/v1/UserRelated/UpdateUserToken", post_params);

        // check for completion with success
        ParseResponse(StrResponse);

        return (callResult);
    }

    /**
     * Every start tag resets temp and every text event replaces it, so each element's value is its
     * last text. Example: <Response><Code>0</Code><Desc>Updated</Desc></Response> stores Code "0"
     * and Desc "Updated", untrimmed.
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
                        // End tags other than Code and Desc, including Response, store nothing.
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
            // Parse failures, including a null reply, are only logged; the caller gets the partial
            // or empty callResult.
            Log.e("Update User Token", "Parsing Error " + aException.getMessage());
        }
    }
}
