/*
 * Sends a user's new language choice as an HTTP POST through PostCall and copies the Code and Desc
 * of the XML reply into a ContentValues. The request carries the Our_Secret value returned by
 * Common.GetOur_Secret for the given context. Update relies on ParseResponse to fill the
 * callResult field and then returns it. No success flag is returned, so callers must read Code
 * themselves. A failed parse returns only what was stored before the failure, possibly nothing.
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

public class UpdateUserLanguage {
    /**
     * Recreated on each Update call and shared by Update and ParseResponse.
     */
    private ContentValues callResult;

    public UpdateUserLanguage() {
    }

    public ContentValues Update(Context aContext, String aUserName, String aNewLanguage) {
        callResult = new ContentValues();
        String Our_Secret = Common.GetOur_Secret(aContext);
        String StrResponse;

        // prepare HTTP Post values and perform call to UpdateUserLanguage Endpoint
        HashMap<String, String> post_params;
        post_params = new HashMap<>();
        post_params.put("UserName", aUserName);
        post_params.put("New_Language", aNewLanguage);
        post_params.put("Our_Secret", Our_Secret);
        PostCall api_call = new PostCall();
        StrResponse = api_call.performPostCall("https://api.carsmarket.example/api/v1/MobileAppApi.asmx/UpdateUserLanguage", post_params);

        // check for completion with success
        ParseResponse(StrResponse);

        return (callResult);
    }

    /**
     * Each text event replaces temp rather than appending to it, and temp is cleared at every
     * start tag. Example: <Response><Code>0</Code><Desc>Done</Desc></Response> stores Code "0" and
     * Desc "Done", untrimmed.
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
                        // The Response end tag is skipped, and end tags other than Code and Desc
                        // store nothing, so extra elements do not change the result.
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
            // Errors, including a null reply, are only logged; callResult keeps any entries stored
            // before the failure.
            Log.e("Update User Token", "Parsing Error " + aException.getMessage());
        }
    }
}
