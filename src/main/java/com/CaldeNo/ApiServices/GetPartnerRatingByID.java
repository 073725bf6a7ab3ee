/*
 * Requests a partner's rating breakdown and reads the XML reply into a PartnerRatingSummary held
 * in a result map. Get clears the instance state, seeds callResult with an Error / Time Out
 * default, makes the GET through PostCall and passes the text to ParseResponse. ParseResponse uses
 * a pull parser to copy Code, Desc and Count into the map, and the partner id and five counts into
 * the summary through its setters. A failed request leaves PartnerRatingSummary null, and a failed
 * parse leaves it null unless a Rating element had already closed.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.PartnerRatingSummary;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetPartnerRatingByID {

    /**
     * The Rating start tag replaces the summary with a new one. The Rating end tag is handled by
     * its literal name in the END_TAG chain, not through this constant.
     */
    private static final String NODE_NAME = "Rating";  // Root Node Element Name

    private String txtReceived = "";
    private HashMap<String, Object> callResult;
    /**
     * Summary being filled. Each Rating start tag replaces it, so several Rating elements in one
     * reply leave only the last one's values.
     */
    private PartnerRatingSummary partnerRatingSummary;
    private boolean passData = false;

    public GetPartnerRatingByID() {
        txtReceived = "";
        passData = false;

        partnerRatingSummary = new PartnerRatingSummary();
    }

    /**
     * Returns Code and Desc as strings, Count as an Integer and PartnerRatingSummary as the
     * summary or null. Error, Time Out and 0 remain for anything the reply leaves out.
     */
    public HashMap<String, Object> Get(String PartnerID) {

        DebugHelper.dprint("GetPartnerRatingByID","Get Partner Rating By ID Starting!");

        HashMap<String, String> callParameters = new HashMap<String, String>();
        callParameters.put("Partner_ID", PartnerID);

        // Clearing both here keeps text and counts from an earlier Get on this instance out of
        // this call.
        txtReceived = "";
        partnerRatingSummary = new PartnerRatingSummary();

        callResult = new HashMap<>();
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        callResult.put("PartnerRatingSummary", null);

        String responseXml;

        try {
            responseXml = new PostCall().performGetCall("https://api.autolistings.example/api/v1/BrowsingRelated/GetPartnerRating", callParameters);
            if (ParseResponse(responseXml)) {
                DebugHelper.dprint("GetPartnerRatingByID","Get Partner Rating By ID Parse Success!");
                // This is set after every successful parse, so a summary is returned even without
                // a Rating element; it then holds the empty object made at the start of Get.
                callResult.put("PartnerRatingSummary", partnerRatingSummary);
            } else {
                DebugHelper.dprint("GetPartnerRatingByID","Get Partner Rating By ID Parse Failure!");
                // Error Codes passed already...
            }
        } catch (Exception e) {
            Log.e("GetPartnerRatingByID", "Request Failed: " + e.getMessage());
            // Failed - Error Codes
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }
        return callResult;
    }

    /**
     * Returns true when the document ends and false after any exception, in which case it also
     * writes Error and the exception message into Code and Desc.
     */
    private boolean ParseResponse(String responseXml) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();

            // Set BufferReader to InputStream for Parser with "UTF8" Encoding
            InputStream inputStream = new ByteArrayInputStream(responseXml.getBytes(StandardCharsets.UTF_8));
            parser.setInput(new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8)));

            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        txtReceived = "";
                        if (name.equalsIgnoreCase(NODE_NAME)) {
                            partnerRatingSummary = new PartnerRatingSummary();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        txtReceived = parser.getText().trim();
                        break;
                    case XmlPullParser.END_TAG:
                        // Matching ignores case and unknown tags are skipped; Code, Desc and Count
                        // are checked before the summary fields.
                        if (name.equalsIgnoreCase("Code")) {
                            callResult.put("Code", txtReceived);
                        } else if (name.equalsIgnoreCase("Desc")) {
                            callResult.put("Desc", txtReceived);
                        } else if (name.equalsIgnoreCase("Count")) {
                            callResult.put("Count", Integer.parseInt(txtReceived));

                        } else if (name.equalsIgnoreCase("Partner_ID")) {
                            // "17" becomes 17L, while empty or non-numeric text throws and fails
                            // the parse.
                            partnerRatingSummary.setPartner_ID(Long.parseLong(txtReceived));
                        } else if (name.equalsIgnoreCase("Count_Rating_1")) {
                            // Each of the five counts goes through parseInt, so "12" becomes 12
                            // and an empty tag fails the whole parse.
                            partnerRatingSummary.setCount_Rating_1(Integer.parseInt(txtReceived));
                        } else if (name.equalsIgnoreCase("Count_Rating_2")) {
                            partnerRatingSummary.setCount_Rating_2(Integer.parseInt(txtReceived));
                        } else if (name.equalsIgnoreCase("Count_Rating_3")) {
                            partnerRatingSummary.setCount_Rating_3(Integer.parseInt(txtReceived));
                        } else if (name.equalsIgnoreCase("Count_Rating_4")) {
                            partnerRatingSummary.setCount_Rating_4(Integer.parseInt(txtReceived));
                        } else if (name.equalsIgnoreCase("Count_Rating_5")) {
                            partnerRatingSummary.setCount_Rating_5(Integer.parseInt(txtReceived));
                        } else if (name.equalsIgnoreCase("Rating")) {
                            // Stores the summary as soon as its element closes. If a later tag
                            // then throws, Get's failure branch leaves this stored value in the
                            // map.
                            callResult.put("PartnerRatingSummary", partnerRatingSummary);
                        }
                        break;
                }
                eventType = parser.next();
            }
            return true;
        } catch (Exception e) {
            Log.e("GetPartnerRatingByID", "Parsing Error: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
            return false;
        }
    }


}
