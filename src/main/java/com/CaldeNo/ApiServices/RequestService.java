/*
 * Submits a service request with a user name, comments and several option fields, and parses the
 * XML reply into Code, Desc and Count entries of a ContentValues map. Request reads the secret
 * from Common using the given Context, builds the POST parameters, makes the call and lets
 * ParseResponse fill the callResult field it has just reset. No success flag is produced: the
 * caller sees only which keys are present. Count is kept as text, and a parse error is logged
 * without being recorded in the map.
 */
package com.CaldeNo.ApiServices;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.CaldeNo.common.Common;
import com.CaldeNo.common.PostCall;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class RequestService {

    /**
     * Replaced at the start of each Request call and filled by ParseResponse; a failed parse can
     * leave it partly filled or empty.
     */
    private ContentValues callResult;
    /**
     * The option arguments are sent as given, with no checking; the secret is taken from the
     * Context rather than passed in.
     */
    public ContentValues Request(Context context, String UserName, String Comments, String Inspection, String Breakdown, String Registration, String Plate_Number, String Secured_Payment) {
        callResult = new ContentValues();
        String Our_Secret = Common.GetOur_Secret(context);
        HashMap<String, String> params = new HashMap<String,String>();
        params.put("UserName", UserName);
        params.put("Comments", Comments);
        params.put("Inspection", Inspection);
        params.put("Breakdown", Breakdown);
        params.put("Registration", Registration);
        params.put("Plate_Number", Plate_Number);
        params.put("Secured_Payment", Secured_Payment);
        params.put("Our_Secret", Our_Secret);
        PostCall httpPost = new PostCall();
        String stringResponse =  httpPost.performPostCall("https://api.carmarket.example/api/v1/MobileAppApi.asmx/RequestService",params);
        // The result of parsing is not checked, so the returned map is the only signal of success.
        ParseResponse(stringResponse);
        return callResult;
    }


    private void ParseResponse(String strXML)
    {
        try
        {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser myparser = factory.newPullParser();
            ByteArrayInputStream bais = new ByteArrayInputStream(strXML.getBytes(StandardCharsets.UTF_8));
            InputStreamReader isr = new InputStreamReader(bais, StandardCharsets.UTF_8);
            BufferedReader BufferRead = new BufferedReader(isr, 8192);
            myparser.setInput(BufferRead);
            String ElementValue ="";
            int event = myparser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = myparser.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        ElementValue = "";
                        if (name.equalsIgnoreCase("Root")) {

                        }
                        break;
                    case XmlPullParser.TEXT:
                        // Only the latest text event is kept, and it is cleared at each start
                        // tag, so an element with no text is stored as an empty string.
                        ElementValue = myparser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equalsIgnoreCase("Response")) {
                        } else if (name.equalsIgnoreCase("Code")) {
                            callResult.put("Code", ElementValue);
                        } else if (name.equalsIgnoreCase("Desc")) {
                            callResult.put("Desc", ElementValue);
                        } else if (name.equalsIgnoreCase("Count")) {
                            // Stored as the raw string, unparsed, so a non-numeric value causes no
                            // error here and callers must convert it themselves.
                            callResult.put("Count", ElementValue);
                        }
                        break;
                }
                event = myparser.next();
            }
        }
        catch (Exception e) {
            Log.e("Request For Service", "Parsing Error " + e.getMessage());
        }
    }
}
