/*
 * Submits a car-for-sale post and returns the fields of the server's reply. Register posts the
 * details with user name, secret and language through PostCall. ParseResponse walks the XML reply,
 * storing Code, Desc and ID in the callResult field, and answers true once an ID end tag has been
 * handled. Register only logs that answer, so the caller gets the same ContentValues either way
 * and must look for ID itself.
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

public class RegisterNewCarForSaleAd {

    private final String NODE_NAME = "Response";
    /**
     * Created anew by each Register call and written by ParseResponse, so one instance must not
     * serve overlapping calls.
     */
    private ContentValues callResult;

    public ContentValues Register(String userName, String PostDetails, String OurSecret, String Selected_Language) {

        callResult = new ContentValues();
        DebugHelper.dprint("RegisterNewCarForSaleAd","Register New Car Ad From User Starting!");

        HashMap<String, String> hashMapParams = new HashMap<>();

        hashMapParams.put("Post_Details",PostDetails);
        hashMapParams.put("UserName", userName);
        hashMapParams.put("Our_Secret",OurSecret);
        hashMapParams.put("Selected_Language",Selected_Language);

        // Send the request
        PostCall postCall = new PostCall();
        String getResult = postCall.performPostCall("https://api.motorads.example/api/v1/BrowsingRelated/InsertCarForSalePost", hashMapParams);
        //Get the Data Values
        if (ParseResponse(getResult))
        {
            // True means an ID element closed, not that Code reports success; Code and Desc print
            // as null when the reply omitted them.
            DebugHelper.dprint("RegisterNewCarForSaleAd","Register New Car Ad From User Parse Success!");
            DebugHelper.dprint("RegisterNewCarForSaleAd", "Success " + callResult.getAsString("Code"));
            DebugHelper.dprint("RegisterNewCarForSaleAd", "Success " + callResult.getAsString("Desc"));
        }
        else
        {
            // Also reached after a parse exception, when Desc carries that exception's message, or
            // null if it had none.
            DebugHelper.dprint("RegisterNewCarForSaleAd","Register New Car Ad From User Parse Failure!");
            DebugHelper.dprint("RegisterNewCarForSaleAd", "Error " + callResult.getAsString("Desc"));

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
                            // Anything stored before the Response element opened is discarded
                            // here.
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
                            // Kept as trimmed text with no numeric check, so an ID of " 17 " is
                            // stored as "17", and any ID text, even an empty one, sets resultOk.
                            callResult.put("ID", fieldValue.trim());
                            resultOk = true;
                        }
                        nodeActive=false;
                        break;
                    case XmlPullParser.TEXT:
                        if (nodeActive) {
                            // Appending joins text that arrives in several text events before the
                            // end tag stores it.
                            fieldValue += xpp.getText();
                        }
                        break;
                }
                eventType = xpp.next();
            }

        } catch (Exception e) {
            Log.e("RegisterNewCarForSaleAd", "Parsing Error " + e.getMessage());
            // After an exception Code becomes "Error" whatever the server sent; a null reply, for
            // example, ends here through getBytes.
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }
        return resultOk;
    }
}
