/*
 * Sends a user name, post id and secret as a form POST and turns the XML reply into a
 * ContentValues map with Code, Desc and Count entries. Register builds the parameters, makes the
 * call and hands the reply text to ParseResponse. ParseResponse fills the callResult field that
 * Register has just replaced with an empty map. A reply counts as parsed only when a numeric Count
 * element was read; Code is stored but never checked here, so callers must judge its meaning.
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

public class RegisterPostAsArchived {

    private final String NODE_NAME = "Response";
    /**
     * Replaced with a new map at the start of every Register call and then filled by
     * ParseResponse, so one instance holds only the most recent call's result.
     */
    private ContentValues callResult;

    public RegisterPostAsArchived() {
    }

    /**
     * Returns the map whether or not parsing succeeded; on failure it may hold only Code and Desc,
     * or nothing at all if the reply contained none of the three elements and raised no error.
     */
    public ContentValues Register(String UserName, String Post_ID, String Our_Secret )
    {
        callResult = new ContentValues();
        DebugHelper.dprint("RegisterPostAsArchived","Register Post As Archived Starting!");
        HashMap<String, String> params = new HashMap<String,String>();
        params.put("Post_ID", Post_ID);
        params.put("UserName", UserName);
        params.put("Our_Secret", Our_Secret);
        PostCall httpPost = new PostCall();
        String stringResponse =  httpPost.performPostCall("https://api.carmarket.example/api/v1/BrowsingRelated/RegisterPostAsArchived",params);
        // ParseResponse writes into callResult, so the map must already exist, which is why it is
        // created at the top of this method.
        boolean ParseSuccess = ParseResponse(stringResponse);
        if (ParseSuccess)
        {
            DebugHelper.dprint("RegisterPostAsArchived","Register Post As Archived Parse Success!");
        }
        else
        {
            DebugHelper.dprint("RegisterPostAsArchived","Register Post As Archived Parse Failure!");
            // If the reply had no Desc element, getAsString returns null and the log reads "Error
            // null".
            DebugHelper.dprint("RegisterPostAsArchived","Error " + callResult.getAsString("Desc"));
        }
        return callResult;
    }

    private boolean ParseResponse(String strXML)
    {
        boolean ParseSuccess = false;
        try
        {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser myparser = factory.newPullParser();
            ByteArrayInputStream bais = new ByteArrayInputStream(strXML.getBytes(StandardCharsets.UTF_8));
            InputStreamReader isr = new InputStreamReader(bais, StandardCharsets.UTF_8);
            BufferedReader BufferRead = new BufferedReader(isr, 8192);
            myparser.setInput(BufferRead);
            String ElementValue ="";
            boolean startReading = false;
            // Text is gathered only between a start tag and the next end tag: each start tag
            // clears ElementValue and sets startReading, and each end tag turns reading off, so
            // whitespace between sibling elements never reaches a stored value. Example:
            // <Code>1</Code> yields START_TAG, TEXT "1", END_TAG, and "1" is stored under Code.
            int event = myparser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = myparser.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        ElementValue = "";
                        startReading = true;
                        break;
                    case XmlPullParser.TEXT:
                        if (startReading) {
                            ElementValue += myparser.getText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        startReading = false;

                        if (name.equalsIgnoreCase("Code")) {
                            callResult.put("Code", ElementValue);
                        } else if (name.equalsIgnoreCase("Desc")) {
                            callResult.put("Desc", ElementValue);
                        } else if (name.equalsIgnoreCase("Count")) {
                            // trim lets " 5 " parse to 5; a non-numeric value throws
                            // NumberFormatException before ParseSuccess is set, and the catch
                            // below records the error.
                            callResult.put("Count", Integer.parseInt(ElementValue.trim()));
                            ParseSuccess = true;
                        }
                        break;
                }
                event = myparser.next();
            }
        }
        catch (Exception e) {
            Log.e("RegisterPostAsArchived", "Parsing Error " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }
        return ParseSuccess;
    }
}
