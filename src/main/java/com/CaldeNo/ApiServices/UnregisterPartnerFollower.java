/*
 * Sends a partner id and a user name to the partner unfollow endpoint and returns the Code and
 * Desc of the XML reply in ContentValues. Unregister builds the parameters, calls PostCall without
 * a surrounding catch, and lets ParseResponse fill the callResult field while it reads pull parser
 * events. ParseResponse reports success only when a Desc element was seen. A Response start tag
 * clears anything stored before it.
 */
package com.CaldeNo.ApiServices;

import android.content.ContentValues;
import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class UnregisterPartnerFollower {
    /**
     * Matched case-insensitively. Its start tag wipes the result, so only values inside the latest
     * Response remain.
     */
    private final String NODE_NAME = "Response";
    /**
     * New for each Unregister call and filled by ParseResponse. It starts empty, so keys stay
     * absent when the reply lacks them.
     */
    private ContentValues callResult ;
    public UnregisterPartnerFollower() {
    }

    public ContentValues Unregister(String pPartner, String pUserName) {
        callResult = new ContentValues();
        String tagName = "UnregisterPartnerFollower" ;
        DebugHelper.dprint(tagName,"Unregistering Partner Follower" );

        // Replace with the actual server URL and API endpoint
        String apiUrl = "https://vehicles-api.example/api/v1/BrowsingRelated/RegisterPartnerUnFollow";

        // Prepare the parameters for the POST request
        HashMap<String, String> params = new HashMap<>();
        params.put("Partner_ID", pPartner);
        params.put("UserName", pUserName);

        // Perform the POST call with the parameters
        PostCall postCall = new PostCall();
        // There is no catch here, so an exception thrown by performPostCall reaches the caller of
        // Unregister.
        String response = postCall.performPostCall(apiUrl, params);

        // Handle the response

        if (ParseResponse(response)) {
            DebugHelper.dprint(tagName,"Unregister Partner Follower Parse Success!" );
        }else {
            DebugHelper.dprint(tagName,"Unregister Partner Follower Parse Failure!" );
            // getAsString gives null when no Desc was stored, for example when the reply holds
            // only Code.
            DebugHelper.dprint(tagName,"Error "  + callResult.getAsString( "Desc"));
        }

        return callResult;
    }

    private boolean ParseResponse(String pContent) {
        boolean passData = false;
        boolean descFound = false;
        StringBuilder dataString = new StringBuilder();
        try {
            // Create an XmlPullParserFactory
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // Create a new XmlPullParser instance
            XmlPullParser parser = factory.newPullParser();
            // A null reply throws here, and the catch then stores Code Error and the exception
            // message.
            ByteArrayInputStream inputStream = new ByteArrayInputStream(pContent.getBytes(StandardCharsets.UTF_8));

            // Set the input for the parser
            parser.setInput(new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8), 8192));

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String nodeName = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (NODE_NAME.equalsIgnoreCase(nodeName)) {
                            // Start of a new response
                            callResult.clear();
                        }
                        passData = true;
                        dataString = new StringBuilder();
                        break;
                    case XmlPullParser.TEXT:

                        if (passData) {
                            dataString.append(parser.getText());
                        }

                        break;
                    case XmlPullParser.END_TAG:
                        // The text is not trimmed, so a Desc written as ' Done ' keeps its spaces.
                        String Value = dataString.toString();
                        // Matching is case-insensitive, so code and CODE also match; any other
                        // element name is ignored.
                        if ("Code".equalsIgnoreCase(nodeName)) {
                            callResult.put("Code", Value);
                        } else if ("Desc".equalsIgnoreCase(nodeName)) {
                            callResult.put("Desc", Value);
                            descFound = true;
                        }

                        passData = false;
                        break;
                    default:
                        // Do nothing

                        break;
                }
                // Move to the next event
                eventType = parser.next();
            }
            // Example: <Response><Code>1</Code><Desc>Done</Desc></Response> stores both values and
            // returns true. Without Desc the method returns false, even if Code was stored.
            return descFound;

        } catch (Exception e) {
            Log.e("UnregisterPartnerFollower", "Parsing Error "+e.getMessage());
            callResult.put("Code", "Error" );
            callResult.put("Desc", e.getMessage());
            // Returns whether Desc was seen before the failure. True is possible here even though
            // Desc now holds the exception message.
            return descFound;
        }
    }
}
