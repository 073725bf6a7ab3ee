/*
 * Asks the service to approve a post by POSTing the user name and post id, then reads the XML
 * reply into Code, Desc and Count entries of a ContentValues map. Request creates callResult,
 * makes the call and passes the text to ParseResponse, which clears the map whenever a Response
 * element opens before filling it. Only a numeric Count makes parsing count as successful; Code is
 * stored for the caller. No secret parameter is sent with this request.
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

public class RequestPostApproval {

    private final String NODE_NAME = "Response";
    /**
     * Filled by ParseResponse and returned by Request; cleared both at the start of Request and at
     * each opening Response element.
     */
    private ContentValues callResult;

    public RequestPostApproval() {
    }

    /**
     * Returns the parsed map even on failure, so callers check for Code "Error" or a missing
     * Count.
     */
    public ContentValues Request(String UserName, String Post_ID)
    {
        callResult = new ContentValues();
        DebugHelper.dprint("RequestPostApproval","Request Post Approval Starting!");
        HashMap<String, String> params = new HashMap<String,String>();
        params.put("Post_ID", Post_ID);
        params.put("UserName", UserName);
        PostCall httpPost = new PostCall();
        String stringResponse =  httpPost.performPostCall("https://api.carmarket.example/api/v1/Rekognition/RequestPostApproval1",params);
        boolean ParseSuccess = ParseResponse(stringResponse);
        if (ParseSuccess)
        {
            DebugHelper.dprint("RequestPostApproval","Request Post Approval Parse Success!");
        }
        else
        {
            DebugHelper.dprint("RequestPostApproval","Request Post Approval Parse Failure!");
            // If no Desc was stored, the log prints null.
            DebugHelper.dprint("RequestPostApproval","Error " + callResult.getAsString("Desc"));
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
            int event = myparser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = myparser.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        ElementValue = "";
                        // Clearing here drops anything stored from elements that came before a
                        // Response element, so if a reply held two Response elements only the
                        // values from the last one would remain.
                        if (name.equalsIgnoreCase(NODE_NAME)) {
                            callResult.clear();
                        }
                        startReading = true;
                        break;
                    case XmlPullParser.TEXT:
                        if (startReading) {
                            // Text is appended only while startReading is on, between a start tag
                            // and the next end tag; the newline after </Code> is therefore
                            // ignored.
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
                            // " 1 " parses to 1 after trimming; non-integer text throws and the
                            // catch handles it without this element setting ParseSuccess.
                            callResult.put("Count", Integer.parseInt(ElementValue.trim()));
                            ParseSuccess = true;
                        }
                        break;
                }
                event = myparser.next();
            }
        }
        catch (Exception e) {
            Log.e("RequestPostApproval", "Parsing Error " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }
        return ParseSuccess;
    }
}
