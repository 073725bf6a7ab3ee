/*
 * Sends one favorite change for a post to the browsing API as a POST carrying the post id, user
 * name and operation, then parses the XML reply into a ContentValues. Alter resets the shared
 * callResult, makes the call through PostCall and hands the reply text to ParseResponse.
 * ParseResponse fills callResult with Code, Desc and Count, and reports success only when a Count
 * element was read.
 */
package com.CaldeNo.mobile;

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

public class AlterCarFavorite {
    /**
     * Filled by ParseResponse and returned by Alter; it is replaced by a fresh object at the start
     * of each Alter call.
     */
    private ContentValues callResult;
    private final String NODE_NAME = "Response";

    public AlterCarFavorite() {
    }

    /**
     * Returns the parsed Code, Desc and Count, or Code "Error" with the exception message when
     * parsing throws. The operation string is sent exactly as given.
     */
    public ContentValues Alter(String User_Name, String Post_ID, String TypeOfOperation, String Source_Kind) {
        callResult = new ContentValues();
        DebugHelper.dprint("AlterCarFavorite", "Alter Car Favorite Starting!");

        String base_URL = "https://api.vehicles.example/api/v1/BrowsingRelated/AlterPostFavorite";
        HashMap<String,String> postDataParams = new HashMap<>();
        postDataParams.put("Post_ID", Post_ID);
        postDataParams.put("UserName", User_Name);
        postDataParams.put("Operation", TypeOfOperation);

        PostCall pc = new PostCall();
        String ResultXMLStream = pc.performPostCall(base_URL, postDataParams);

        boolean parsingSuccessful = ParseResponse(ResultXMLStream);

        if (parsingSuccessful) {
            DebugHelper.dprint("AlterCarFavorite", "Alter Car Favorite Parse Success!");
        } else {
            DebugHelper.dprint("AlterCarFavorite", "Alter Car Favorite Parse Failure!");
            String errorLogMessageString = "Error " + callResult.getAsString("Desc");
            DebugHelper.dprint("AlterCarFavorite", errorLogMessageString);
        }

        return callResult;
    }

    /**
     * Trace for <Response><Code>0</Code><Desc>OK</Desc><Count>5</Count></Response>: Code becomes
     * "0", Desc "OK" and Count 5, and the result is true. Without a Count element the result is
     * false, even if Code and Desc were read.
     */
    private boolean ParseResponse(String xml) {
        XmlPullParserFactory pullParserFactory;

        boolean isDataReceived = false;

        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();

            InputStream in_s = new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));

            parser.setInput(new BufferedReader(new InputStreamReader(in_s, StandardCharsets.UTF_8), 8192));

            String tagName;
            String NodeValue = "";
            boolean capturingDetails = false;

            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                tagName = parser.getName();

                switch (eventType) {

                    // Any start tag begins a new value; the Response tag also drops values read
                    // earlier in the reply.
                    case XmlPullParser.START_TAG:
                        if (NODE_NAME.equalsIgnoreCase(tagName)) {
                            callResult.clear();
                        }
                        NodeValue = "";
                        capturingDetails = true;
                        break;

                    // Text may arrive in several events, so the pieces are appended. Text after an
                    // end tag is skipped because capturing is off by then.
                    case XmlPullParser.TEXT:
                        if (capturingDetails) {
                            NodeValue += parser.getText();
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        if ("Code".equalsIgnoreCase(tagName)) {
                            callResult.put("Code", NodeValue);
                        } else if ("Desc".equalsIgnoreCase(tagName)) {
                            callResult.put("Desc", NodeValue);
                        } else if ("Count".equalsIgnoreCase(tagName)) {
                            // Only Count is trimmed and converted. Non-numeric text throws, lands
                            // in the catch, and the result stays false.
                            callResult.put("Count", Integer.parseInt(NodeValue.trim()));
                            isDataReceived = true;
                        }

                        capturingDetails = false;
                        break;
                }

                eventType = parser.next();

            }

        }

        catch (Exception e) {
            // Also covers a null or malformed reply. isDataReceived keeps its value, so an error
            // raised after Count was read still returns true.
            Log.e("AlterCarFavorite", "Parsing Error " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
         }

        return isDataReceived;
    }
}
