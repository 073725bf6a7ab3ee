/*
 * Submits a bike-for-sale post and turns the server's XML reply into ContentValues. Register sends
 * the post details, user name, secret and language through PostCall. ParseResponse then fills the
 * callResult field with Code, Desc and a numeric ID. It reports success only when an ID element
 * was read and parsed, so a reply with Code and Desc but no ID is logged as a failure, though its
 * values are still returned. On any exception the result gets Code "Error" and the exception
 * message as Desc.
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
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class RegisterNewBikeForSaleAd {

    /**
     * Element whose start tag discards earlier results; its end tag stores nothing.
     */
    private final String NODE_NAME = "Response";
    private ContentValues callResult;

    public ContentValues Register(String userName, String PostDetails, String OurSecret, String Selected_Language) {

        callResult = new ContentValues();
        DebugHelper.dprint("RegisterNewBikeForSaleAd","Register Offer From User Starting!");

        HashMap<String, String> hashMapParams = new HashMap<>();

        hashMapParams.put("Post_Details",PostDetails);
        hashMapParams.put("UserName", userName);
        hashMapParams.put("Our_Secret",OurSecret);
        hashMapParams.put("Selected_Language",Selected_Language);

        // Send the request
        PostCall postCall = new PostCall();
        String getResult = postCall.performPostCall("https://api.motorads.example/api/v1/BrowsingRelatedApi.asmx/InsertBikeForSalePost", hashMapParams);
        //Get the Data Values
        if (ParseResponse(getResult))
        {
            // Reached only once an ID was parsed; Code and Desc print as null if the reply left
            // them out.
            DebugHelper.dprint("RegisterNewBikeForSaleAd","Register Offer From User Parse Success!");
            DebugHelper.dprint("RegisterNewBikeForSaleAd", "Success " + callResult.getAsString("Code"));
            DebugHelper.dprint("RegisterNewBikeForSaleAd", "Success " + callResult.getAsString("Desc"));
        }
        else
        {
            // Reached for a missing or unparsable ID or after an exception, in which case Desc
            // holds the exception message.
            DebugHelper.dprint("RegisterNewBikeForSaleAd","Register Offer From User Parse Failure!");
            DebugHelper.dprint("RegisterNewBikeForSaleAd", "Error " + callResult.getAsString("Desc"));

        }

        return callResult;
    }

    private boolean ParseResponse(String xmlResult) {
        XmlPullParserFactory factory;

        int eventType;
        boolean resultOk=false;
        try {
            factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();
            final InputStream stream = new ByteArrayInputStream(xmlResult.getBytes(StandardCharsets.UTF_8));
            xpp.setInput(new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8), 8192));
            eventType = xpp.getEventType();
            String fieldValue = "";
            // Text is only collected between a start tag and the next end tag
            boolean nodeActive = false;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                final String fieldName = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if (NODE_NAME.equalsIgnoreCase(fieldName)) {
                            // Values gathered before the Response element opened are dropped, so
                            // only those read from this element onward are returned.
                            callResult.clear();
                        }
                        fieldValue = "";
                        nodeActive = true;
                        break;
                    case XmlPullParser.END_TAG:

                        if (NODE_NAME.equalsIgnoreCase(fieldName)) {
                            //Do Nothing
                        }
                        else if ("Code".equalsIgnoreCase(fieldName))
                        {
                            callResult.put("Code", fieldValue);
                        }
                        else if ("Desc".equalsIgnoreCase(fieldName))
                        {
                            callResult.put("Desc", fieldValue);
                        }
                        else if ("ID".equalsIgnoreCase(fieldName))
                        {
                            // Trimmed and parsed as a long, so " 42 " becomes 42; text such as
                            // "abc" or a value beyond Long.MAX_VALUE throws NumberFormatException
                            // before resultOk is set.
                            callResult.put("ID", Long.parseLong(fieldValue.trim()));
                            resultOk = true;
                        }
                        // Text between an end tag and the next start tag is skipped, so whitespace
                        // between sibling elements does not reach fieldValue.
                        nodeActive=false;
                        break;
                    case XmlPullParser.TEXT:
                        if (nodeActive) {
                            fieldValue += xpp.getText();
                        }
                        break;
                }
                eventType = xpp.next();
            }

        } catch (Exception e) {
            Log.e("RegisterNewBikeForSaleAd", "Parsing Error " + e.getMessage());
            // Overwrites any Code the server sent; resultOk keeps its value, which is true only if
            // an ID was parsed before the exception.
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }
        return resultOk;
    }
}
