/*
 * Downloads a partner's image gallery and converts the XML reply into a list of PartnerImageClass
 * objects inside a result map. Get seeds callResult with an Error / Time Out default, makes the
 * GET through PostCall and passes the text to ParseResponse. ParseResponse streams the reply with
 * a pull parser: each Image start tag opens a new object, child end tags fill it, and the Image
 * end tag appends it to arrayOfImages. Get publishes the list under arrayOfImages only when the
 * parse reaches the end of the document.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.PartnerImageClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetPartnerImagesByID {

    /**
     * The start tag with this name begins a new image and the end tag appends it; both compare
     * without regard to case.
     */
    private static final String NODE_NAME = "Image";  // Root Node Element Name

    private String txtReceived = "";
    private HashMap<String, Object> callResult;
    /**
     * Image currently being filled. Child tags that appear outside any Image element write into
     * whichever object was created last.
     */
    private PartnerImageClass oneImage;
    private ArrayList<PartnerImageClass> arrayOfImages;
    private boolean passData = false;

    public GetPartnerImagesByID() {
        txtReceived = "";
        passData = false;

        oneImage = new PartnerImageClass();
        // Get makes a fresh list for each call, so each result holds only that call's images.
        arrayOfImages = new ArrayList<>();
    }

    /**
     * Returns Code, Desc, Count and arrayOfImages. arrayOfImages stays null when the request or
     * parse fails, and it is an empty list when a successful reply has no Image elements.
     */
    public HashMap<String, Object> Get(String PartnerID) {

        DebugHelper.dprint("GetPartnerImagesByID","Get Partner Images By ID Starting!");

        HashMap<String, String> callParameters = new HashMap<String, String>();
        callParameters.put("Partner_ID", PartnerID);

        callResult = new HashMap<>();
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        callResult.put("arrayOfImages", null);
        arrayOfImages = new ArrayList<>();

        String responseXml;

        try {
            responseXml = new PostCall().performGetCall("https://api.autolistings.example/api/v1/BrowsingRelated/GetPartnerGallery", callParameters);
            if (ParseResponse(responseXml)) {
                DebugHelper.dprint("GetPartnerImagesByID","Get Partner Images By ID Parse Success!");
                // Count comes from the reply's own Count tag and is never compared with the list
                // size; Count 5 with three Image elements returns both exactly as sent.
                callResult.put("arrayOfImages", arrayOfImages);
            } else {
                DebugHelper.dprint("GetPartnerImagesByID","Get Partner Images By ID Parse Failure!");
                // Error Codes passed already...
            }
        } catch (Exception e) {
            Log.e("GetPartnerImagesByID", "Request Failed: " + e.getMessage());
            // Failed - Error Codes
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }
        return callResult;
    }

    /**
     * Returns true at the end of the document and false after any exception, having written Error
     * and the exception message into callResult. Images appended before the throw stay in
     * arrayOfImages, but Get does not publish them.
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
                            oneImage = new PartnerImageClass();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        // Only the last TEXT event before an end tag is kept, and start tags clear
                        // it, so an empty element reads as an empty string.
                        txtReceived = parser.getText().trim();
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equalsIgnoreCase(NODE_NAME)) {
                            // The next Image start tag creates a new object, so each list entry is
                            // a separate object.
                            arrayOfImages.add(oneImage);
                        }else if (name.equalsIgnoreCase("Code")) {
                            callResult.put("Code", txtReceived);
                        } else if (name.equalsIgnoreCase("Desc")) {
                            callResult.put("Desc", txtReceived);
                        } else if (name.equalsIgnoreCase("Count")) {
                            callResult.put("Count", Integer.parseInt(txtReceived));

                        } else if (name.equalsIgnoreCase("Image_ID")) {
                            oneImage.Image_ID = txtReceived;
                        } else if (name.equalsIgnoreCase("Partner_ID")) {
                            // Partner_ID and Display_Order are parsed as numbers, so an empty or
                            // non-numeric value throws and fails the whole parse; Image_ID stays
                            // text.
                            oneImage.Partner_ID = Long.parseLong(txtReceived);
                        } else if (name.equalsIgnoreCase("Display_Order")) {
                            oneImage.Display_Order = Integer.parseInt(txtReceived);
                        } else if (name.equalsIgnoreCase("Image_URL")) {
                            oneImage.Image_URL = txtReceived;
                        } else if (name.equalsIgnoreCase("Image_FileName")) {
                            oneImage.Image_FileName = txtReceived;
                        }
                        break;
                }
                eventType = parser.next();
            }
            return true;
        } catch (Exception e) {
            Log.e("GetPartnerImagesByID", "Parsing Error: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
            return false;
        }
    }


}
