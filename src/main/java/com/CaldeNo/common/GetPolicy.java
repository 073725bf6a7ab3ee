/*
 * Fetches a policy's header and text from a remote endpoint and returns them as a ContentValues
 * map. GetHeaderAndText replaces the shared callResult field, sends the policy type and language
 * through PostCall, and hands the reply to ParseResponse, which fills callResult in place before
 * that same map is returned. Parse failures are logged rather than thrown, so the caller gets
 * whatever keys were stored before the failure.
 */
package com.CaldeNo.common;

import android.content.ContentValues;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetPolicy {

    /**
     * ParseResponse writes into this and GetHeaderAndText returns it, so it is replaced before
     * each parse to keep keys from an earlier call out of the result.
     */
    private ContentValues callResult;

    public ContentValues GetHeaderAndText(String policy_type, String policy_language)
    {
        callResult = new ContentValues();
        String URI = "https://api.vendor.example/api/v1/GeneralUtilities/GetPolicy";
        HashMap<String, String> params = new HashMap<>();
        params.put("Policy_Type", policy_type);
        params.put("Policy_Language", policy_language);
        String response = new PostCall().performGetCall(URI, params);
        ParseResponse(response);
        return callResult;
    }

    /**
     * At each closing Code, Desc, Count, Policy_Header or Policy_Text tag, matched in any case,
     * stores the text seen since the last start tag; for
     * <Response><Code>0</Code><Policy_Header>Terms</Policy_Header></Response> the map gets Code=0
     * and Policy_Header=Terms, and a repeated tag overwrites the earlier value.
     */
    private void ParseResponse(String xmlString) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            // A null response makes getBytes throw a NullPointerException, which the catch below
            // logs, leaving callResult empty.
            ByteArrayInputStream stream = new ByteArrayInputStream(xmlString.getBytes(StandardCharsets.UTF_8));
            parser.setInput(new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8), 8192));

            int eventType = parser.getEventType();

            // Holds the most recent text event and is cleared at each start tag, so an empty
            // element such as <Desc/> stores an empty string.
            String parserText = "";
            while (eventType != XmlPullParser.END_DOCUMENT){
                // getName returns null for text events, so tagName is only dereferenced in the tag
                // cases.
                String tagName = parser.getName();
                switch(eventType){
                    case XmlPullParser.START_TAG:
                        parserText = "";
                        if(tagName.equalsIgnoreCase("Root"))
                        {

                        }
                        break;
                    case XmlPullParser.TEXT:
                        parserText = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if(tagName.equalsIgnoreCase("Response"))
                        {

                        }
                        else if(tagName.equalsIgnoreCase("Code")) {
                            callResult.put("Code", parserText);
                        }
                        else if(tagName.equalsIgnoreCase("Desc")) {
                            callResult.put("Desc", parserText);
                        }
                        else if(tagName.equalsIgnoreCase("Count")) {
                            callResult.put("Count", parserText);
                        }
                        else if(tagName.equalsIgnoreCase("Policy_Header")) {
                            callResult.put("Policy_Header", parserText);
                        }
                        else if(tagName.equalsIgnoreCase("Policy_Text")) {
                            callResult.put("Policy_Text", parserText);
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            Log.e("Get Policy", "Parsing Error " + e.getMessage());
        }
    }
}
