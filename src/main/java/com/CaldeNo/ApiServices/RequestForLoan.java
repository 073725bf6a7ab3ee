/*
 * Submits a loan request for a post by POSTing the user name, post id, asking price, down payment,
 * installment count, nationality and secret, then parses the XML reply into Code, Desc and Count
 * entries. Request resets the callResult field, makes the call and passes the reply to
 * ParseResponse, which fills that field and reports whether a numeric Count was read. All amounts
 * and counts travel as the caller's strings; none are parsed or validated here. The caller
 * receives the map and must interpret Code.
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

public class RequestForLoan {

    private final String NODE_NAME = "Response";
    /**
     * Filled by ParseResponse during a Request call and replaced on the next one, so only the
     * latest result is kept per instance.
     */
    private ContentValues callResult;

    public RequestForLoan() {
    }

    /**
     * The numeric-looking arguments are placed in the request unchanged, so their format is
     * whatever the caller supplies; the returned map is the same one logged below.
     */
    public ContentValues Request(String UserName, String Post_ID, String Asking_Price, String Down_Payment, String Installments_Count, String Nationality, String Our_Secret )
    {
        callResult = new ContentValues();
        DebugHelper.dprint("RequestForLoan","Request For Loan Starting!");
        HashMap<String, String> params = new HashMap<String,String>();
        params.put("Post_ID", Post_ID);
        params.put("UserName", UserName);
        params.put("Asking_Price", Asking_Price);
        params.put("Down_Payment", Down_Payment);
        params.put("Installments_Count", Installments_Count);
        params.put("Nationality", Nationality);
        params.put("Our_Secret", Our_Secret);
        PostCall httpPost = new PostCall();
        String stringResponse =  httpPost.performPostCall("https://api.carmarket.example/api/v1/QarsSpinRelatedApi.asmx/RequestForLoan",params);
        // ParseResponse depends on callResult having been created at the start of this method.
        boolean ParseSuccess = ParseResponse(stringResponse);
        if (ParseSuccess)
        {
            DebugHelper.dprint("RequestForLoan","Request For Loan Parse Success!");
        }
        else
        {
            DebugHelper.dprint("RequestForLoan","Request For Loan Parse Failure!");
            // If Desc was never set, getAsString gives null and the log shows "Error null".
            DebugHelper.dprint("RequestForLoan","Error " + callResult.getAsString("Desc"));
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
            // Collection happens only between a start tag and the next end tag; a start tag resets
            // the buffer, so a parent's leading whitespace is dropped once its first child starts.
            // Example: <Code>0</Code> stores "0".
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
                            // Trimmed before parsing, so " 4 " becomes 4; a non-integer raises
                            // NumberFormatException and control goes to the catch, leaving
                            // ParseSuccess as it was.
                            callResult.put("Count", Integer.parseInt(ElementValue.trim()));
                            ParseSuccess = true;
                        }
                        break;
                }
                event = myparser.next();
            }
        }
        catch (Exception e) {
            Log.e("RequestForLoan", "Parsing Error " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }
        return ParseSuccess;
    }
}
