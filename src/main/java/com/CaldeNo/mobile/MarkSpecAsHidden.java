/*
 * Sends a post id and a spec id to a remote endpoint and turns its XML reply into a ContentValues
 * result. Mark builds the form fields, posts them through PostCall, and passes the reply text to
 * ParseResponse. ParseResponse walks the XML with a pull parser and stores the Code, Desc and
 * Count elements into the shared callResult field, which Mark then returns. Each Mark call
 * replaces callResult, so one instance should not run two calls at the same time.
 */
package com.CaldeNo.mobile;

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

public class MarkSpecAsHidden {

    /**
     * Replaced at the start of each Mark call and cleared again when a Response start tag appears.
     * The caller receives this same object.
     */
    private ContentValues callResult;

    private final String NODE_NAME = "Response";

    public MarkSpecAsHidden() {
    }

    public ContentValues Mark(String Post_ID, String Spec_ID, String Processing_Key) {
        callResult = new ContentValues();

        DebugHelper.dprint(this.getClass().getSimpleName(), "Mark Spec As Hidden Starting!");

        String response = "";

        HashMap<String, String> postDataParams = new HashMap<>();
        postDataParams.put("Post_ID", Post_ID);
        postDataParams.put("Spec_ID", Spec_ID);

        String Mark_Call = "https://api.marketplace.example/api/v1/BrowsingRelated/MarkSpecAsHidden";
        PostCall p = new PostCall();
        response = p.performPostCall(Mark_Call, postDataParams);

        // Parsing counts as a success only if a Count element was read. Otherwise the stored Desc
        // is logged.
        if (ParseResponse(response))
            DebugHelper.dprint(this.getClass().getSimpleName(), "Mark Spec As Hidden Parse Success!");
        else {
            DebugHelper.dprint(this.getClass().getSimpleName(), "Mark Spec As Hidden Parse Failure!");
            DebugHelper.dprint(this.getClass().getSimpleName(), "Error " + callResult.getAsString("Desc"));
        }

        return callResult;
    }

    /**
     * Collects the text between each start and end tag and stores it under Code, Desc or Count.
     * For example, <Response><Code>0</Code><Desc>OK</Desc><Count>1</Count></Response> gives Code
     * "0", Desc "OK" and Count 1, and returns true.
     */
    private boolean ParseResponse(String postResponse) {
        boolean blnSuccess = false;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = null;
            parser = factory.newPullParser();

            byte[] postResponseBytes;
            postResponseBytes = postResponse.getBytes(StandardCharsets.UTF_8);
            ByteArrayInputStream postResponseStream;
            postResponseStream = new ByteArrayInputStream(postResponseBytes);
            BufferedReader br;
            br = new BufferedReader(new InputStreamReader(postResponseStream, StandardCharsets.UTF_8), 8192);

            parser.setInput(br);
            int event;
            event = parser.getEventType();
            boolean blnInTag = false;
            String tagName;
            tagName = "";
            String strCurrentString;
            strCurrentString = "";
            while (event != XmlPullParser.END_DOCUMENT) {
                tagName = parser.getName();
                if (event == XmlPullParser.START_TAG) {
                    // Text is reset at every start tag, so a value holds only the text of its own
                    // element.
                    strCurrentString = "";
                    blnInTag = true;
                    if (NODE_NAME.equalsIgnoreCase(tagName)) {
                        // Drops anything stored before the Response element began.
                        callResult.clear();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("Code".equalsIgnoreCase(tagName)) {
                        callResult.put("Code", strCurrentString);
                    } else if ("Desc".equalsIgnoreCase(tagName)) {
                        callResult.put("Desc", strCurrentString);
                    } else if ("Count".equalsIgnoreCase(tagName)) {
                        // A Count that is not a number throws here, before blnSuccess is set, and
                        // ends up in the catch block below.
                        callResult.put("Count", Integer.parseInt(strCurrentString.trim()));
                        blnSuccess = true;
                    }
                    // After an end tag, text is ignored until the next start tag, so whitespace
                    // between elements is not appended.
                    blnInTag = false;
                } else if (event == XmlPullParser.TEXT) {
                    if (blnInTag)
                        strCurrentString = strCurrentString + parser.getText();
                }
                event = parser.next();
            }
        } catch (Exception e) {
            Log.e(this.getClass().getSimpleName(), "Parsing Error " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }

        return blnSuccess;
    }
}
