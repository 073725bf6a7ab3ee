/*
 * Sends a new value for one spec of a post as an HTTP POST through PostCall and turns the XML
 * reply into a ContentValues. The request carries a post ID, the selected language, a spec ID, the
 * spec value and the Our_Secret value. Update builds the parameters and calls ParseResponse, which
 * fills the shared callResult field that Update returns. One instance must not run two calls at
 * once, because both methods use that field.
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
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class UpdateSpecValue {
    private final String NODE_NAME = "Response";
    /**
     * Holds the parsed Code, Desc and Count. Each Update recreates it, so nothing leaks from one
     * call into the next.
     */
    private ContentValues callResult;

    public UpdateSpecValue() {
    }

    public ContentValues Update(String aPost_ID, String aSelected_Language, String aSpec_ID, String aSpec_Value, String Our_Secret) {
        callResult = new ContentValues();
        DebugHelper.dprint("UpdateSpecValue", "Update Spec Value Starting!");

        HashMap<String, String> post_params;
        post_params = new HashMap<>();

        post_params.put("Post_ID", aPost_ID);
        post_params.put("Selected_Language", aSelected_Language);
        post_params.put("Spec_ID", aSpec_ID);
        post_params.put("Spec_Value", aSpec_Value);
        post_params.put("Our_Secret", Our_Secret);

        PostCall api_call = new PostCall();
        String StrResponse = api_call.performPostCall("https://api.carsmarket.example/api/v1/BrowsingRelated/UpdateSpecValue", post_params);

        // ParseResponse is true only when a Count element parsed as an integer. Without Count this
        // branch logs a failure, even though Code and Desc may be filled.
        if (ParseResponse(StrResponse))
        {
            DebugHelper.dprint("UpdateSpecValue", "Update Spec Value Parse Success!");
        }
        else
        {
            DebugHelper.dprint("UpdateSpecValue", "Update Spec Value Parse Failure!");
            DebugHelper.dprint("UpdateSpecValue", "Error " + callResult.getAsString("Desc"));
        }

        return(callResult);
    }

    /**
     * Gathers each element's text between its start and end tags into temp and stores it when the
     * tag closes. Example: <Response><Code>0</Code><Desc>saved</Desc><Count>1</Count></Response>
     * gives Code "0", Desc "saved" and Count 1, and returns true. A null reply or malformed XML
     * lands in the catch.
     */
    private boolean ParseResponse(String aInputString) {
        boolean result = false;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();

            InputStream is = new ByteArrayInputStream(aInputString.getBytes(StandardCharsets.UTF_8));
            Reader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8), 8192);
            xpp.setInput(reader);

            int eventType = xpp.getEventType();
            boolean passData = false;
            String temp = "";
            while (eventType != XmlPullParser.END_DOCUMENT) {

                String name = xpp.getName();
                switch (eventType) {
                    // at the start of the xml
                    case XmlPullParser.START_TAG:
                        if (NODE_NAME.equalsIgnoreCase(name)) {
                            // A Response start tag clears earlier values, so the last Response
                            // element wins.
                            callResult.clear();
                        }
                        // Only text seen after a start tag and before its end tag is gathered.
                        // Whitespace between sibling tags is therefore dropped.
                        passData = true;
                        temp = "";
                        break;
                    // at text
                    case XmlPullParser.TEXT:
                        if (passData) {
                            temp += xpp.getText();
                        }
                        break;

                    // at end of tag
                    case XmlPullParser.END_TAG:
                        if (NODE_NAME.equalsIgnoreCase(name)) {
                            // found full Record !
                        } else if ("Code".equalsIgnoreCase(name)) {
                            callResult.put("Code", temp);
                        } else if ("Desc".equalsIgnoreCase(name)) {
                            callResult.put("Desc", temp);
                        } else if ("Count".equalsIgnoreCase(name)) {
                            // Count alone is trimmed before parsing; empty or non-numeric text
                            // throws and is recorded as Code "Error".
                            callResult.put("Count", Integer.parseInt(temp.trim()));
                            result = true;
                        }
                        passData = false;
                        break;
                }
                eventType = xpp.next();
            }
        } catch (Exception aException) {
            Log.e("UpdateSpecValue", "Parsing Error " + aException.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", aException.getMessage());
        }
        return result;
    }
}
