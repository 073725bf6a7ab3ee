/*
 * Asks for a new inspection report on a post by POSTing the user name, post id and secret, and
 * reads the XML reply into a ContentValues map holding Code, Desc and Count. Request replaces the
 * callResult field, performs the call and passes the response text to ParseResponse, which writes
 * the three entries into that field. The boolean from ParseResponse is true only when a numeric
 * Count was read, and Request uses it just to pick a log message. Callers get the map regardless
 * and must check Code themselves.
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

public class RequestNewInspectionReport {

    private final String NODE_NAME = "Response";
    /**
     * Shared by Request and ParseResponse; recreated each call so values from a previous call
     * never leak into the next.
     */
    private ContentValues callResult;

    public RequestNewInspectionReport() {
    }

    /**
     * Always returns callResult; a failed parse leaves it with Code "Error", or empty when the
     * reply simply lacked the expected elements.
     */
    public ContentValues Request(String UserName, String Post_ID, String Our_Secret )
    {
        callResult = new ContentValues();
        DebugHelper.dprint("RequestNewInspectionReport","Request For Inspection Report Starting!");
        HashMap<String, String> params = new HashMap<String,String>();
        params.put("Post_ID", Post_ID);
        params.put("UserName", UserName);
        params.put("Our_Secret", Our_Secret);
        PostCall httpPost = new PostCall();
        String stringResponse =  httpPost.performPostCall("https://api.carmarket.example/api/v1/QarsSpinRelatedApi.asmx/RequestNewInspectionReport",params);
        boolean ParseSuccess = ParseResponse(stringResponse);
        if (ParseSuccess)
        {
            DebugHelper.dprint("RequestNewInspectionReport","Request For Inspection Report Parse Success!");
        }
        else
        {
            DebugHelper.dprint("RequestNewInspectionReport","Request For Inspection Report Parse Failure!");
            // getAsString yields null when no Desc was stored, so the message may read "Error
            // null".
            DebugHelper.dprint("RequestNewInspectionReport","Error " + callResult.getAsString("Desc"));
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
            // startReading is true from a start tag until the next end tag, and only then is text
            // appended. Example: <Count>3</Count> gives ElementValue "3" at the end tag, which is
            // stored as the integer 3.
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
                            // Integer.parseInt fails on empty or non-numeric text; in that case
                            // ParseSuccess is not set by this element and the catch records the
                            // error.
                            callResult.put("Count", Integer.parseInt(ElementValue.trim()));
                            ParseSuccess = true;
                        }
                        break;
                }
                event = myparser.next();
            }
        }
        catch (Exception e) {
            Log.e("RequestNewInspectionReport", "Parsing Error " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }
        return ParseSuccess;
    }
}
