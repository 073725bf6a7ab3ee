/*
 * Reports a post as sold by POSTing the user name, post id and sold price, then reads the XML
 * reply into a ContentValues map of Code, Desc and Count. Register creates a fresh callResult map,
 * performs the call and passes the reply to ParseResponse, which writes into that same map and
 * returns whether a numeric Count was found. The price is sent as the caller's string with no
 * checking here. The Code value is stored for the caller; success is decided only by Count.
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

public class RegisterPostAsSold {

    private final String NODE_NAME = "Response";
    /**
     * Shared between Register and ParseResponse; a new map per Register call means results from
     * earlier calls on this instance are discarded.
     */
    private ContentValues callResult;

    public RegisterPostAsSold() {
    }

    /**
     * The returned map is the same object ParseResponse filled, including after a parse failure,
     * so callers should check for Code "Error" or a missing Count.
     */
    public ContentValues Register(String UserName, String Post_ID, String Sold_Price )
    {
        callResult = new ContentValues();
        DebugHelper.dprint("RegisterPostAsSold","Register Post As Sold Starting!");
        HashMap<String, String> params = new HashMap<String,String>();
        params.put("Post_ID", Post_ID);
        params.put("UserName", UserName);
        params.put("Sold_Price", Sold_Price);
        PostCall httpPost = new PostCall();
        String stringResponse =  httpPost.performPostCall("https://api.carmarket.example/api/v1/BrowsingRelated/RegisterPostAsSold",params);
        boolean ParseSuccess = ParseResponse(stringResponse);
        if (ParseSuccess)
        {
            DebugHelper.dprint("RegisterPostAsSold","Register Post As Sold Parse Success!");
        }
        else
        {
            DebugHelper.dprint("RegisterPostAsSold","Register Post As Sold Parse Failure!");
            // Desc is absent when the reply had no such element, in which case null is printed.
            DebugHelper.dprint("RegisterPostAsSold","Error " + callResult.getAsString("Desc"));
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
            // startReading limits collected text to the span between a start tag and its end tag,
            // and a start tag resets the buffer. For <Count> 2 </Count>, the text " 2 " is
            // collected and stored as 2 after trimming.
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
                            // Only this branch sets ParseSuccess, so a reply with Code and Desc
                            // but no Count is reported as a failure; a non-integer value throws,
                            // leaving ParseSuccess unset by this element.
                            callResult.put("Count", Integer.parseInt(ElementValue.trim()));
                            ParseSuccess = true;
                        }
                        break;
                }
                event = myparser.next();
            }
        }
        catch (Exception e) {
            Log.e("RegisterPostAsSold", "Parsing Error " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }
        return ParseSuccess;
    }
}
