/*
 * Registers a request of a given type against a post: the user name, post id, request type and
 * secret are POSTed, and the XML reply is parsed into Code, Desc and Count entries of a
 * ContentValues map. Register resets the callResult field, calls the service and lets
 * ParseResponse fill that field, logging success or failure from its boolean. Success means only
 * that Count was present and numeric; the meaning of Code is left to the caller. The request type
 * is passed through as given.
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

public class RegisterPostRequest {

    private final String NODE_NAME = "Response";
    /**
     * Written by ParseResponse and returned by Register; it must be created before parsing starts,
     * which Register does on every call.
     */
    private ContentValues callResult;

    public RegisterPostRequest() {
    }

    /**
     * Returns the parsed map in every case, including when parsing failed, so the caller inspects
     * Code, Desc and Count itself.
     */
    public ContentValues Register(String UserName, String Post_ID, String Request_Type, String Our_Secret )
    {
        callResult = new ContentValues();
        DebugHelper.dprint("RegisterPostRequest","Register Post Request Starting!");
        HashMap<String, String> params = new HashMap<String,String>();
        params.put("Post_ID", Post_ID);
        params.put("UserName", UserName);
        params.put("Request_Type", Request_Type);
        params.put("Our_Secret", Our_Secret);
        PostCall httpPost = new PostCall();
        String stringResponse =  httpPost.performPostCall("https://api.carmarket.example/api/v1/BrowsingRelated/RegisterPostRequest",params);
        // Parsing runs on whatever string the call returned; a null reply makes getBytes throw
        // inside ParseResponse and is reported through Code "Error".
        boolean ParseSuccess = ParseResponse(stringResponse);
        if (ParseSuccess)
        {
            DebugHelper.dprint("RegisterPostRequest","Register Post Request Parse Success!");
        }
        else
        {
            DebugHelper.dprint("RegisterPostRequest","Register Post Request Parse Failure!");
            // Logs null when the reply carried no Desc element.
            DebugHelper.dprint("RegisterPostRequest","Error " + callResult.getAsString("Desc"));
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
            // Each start tag clears ElementValue and enables reading, TEXT events append while
            // reading is on, and each end tag stops reading. Example: <Desc>ok</Desc> stores "ok"
            // under Desc, while the newline after </Desc> is skipped because reading is off.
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
                            // trim removes surrounding whitespace so " 7 " becomes 7; text that is
                            // not an integer throws NumberFormatException and jumps to the catch
                            // without setting ParseSuccess here.
                            callResult.put("Count", Integer.parseInt(ElementValue.trim()));
                            ParseSuccess = true;
                        }
                        break;
                }
                event = myparser.next();
            }
        }
        catch (Exception e) {
            Log.e("RegisterPostRequest", "Parsing Error " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }
        return ParseSuccess;
    }
}
