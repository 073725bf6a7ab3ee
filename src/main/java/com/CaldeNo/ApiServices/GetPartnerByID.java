/*
 * Fetches one partner's profile from a web API and turns the XML reply into a result map. Get
 * builds the request parameters and seeds callResult with an Error / Time Out default. It then
 * makes the GET through PostCall and hands the reply text to ParseResponse. ParseResponse walks
 * the reply with a pull parser and writes Code, Desc, Count and the partner fields straight into
 * the shared callResult and aPartner fields, so it only works after Get has created the map. Every
 * path returns that map, so callers read Code and Desc rather than catching exceptions.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.PartnerClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetPartnerByID {

    /**
     * A Partner start tag begins a new PartnerClass and its end tag stores it as OnePartner; the
     * match ignores case, so "partner" also counts.
     */
    private static final String NODE_NAME = "Partner";  // Root Node Element Name

    /**
     * Holds the trimmed text of the latest TEXT event. It is reset to empty at each start tag, so
     * a leaf element with no text ends with an empty string.
     */
    private String txtReceived = "";
    /**
     * Result map for the call in progress. Get replaces it and ParseResponse fills it, so an
     * instance should serve one Get at a time.
     */
    private HashMap<String, Object> callResult;
    /**
     * Partner being filled. Each Partner start tag replaces it, so if a reply holds several
     * Partner elements, the last one is returned.
     */
    private PartnerClass aPartner;
    private boolean passData = false;

    public GetPartnerByID() {
        txtReceived = "";
        passData = false;

        aPartner = new PartnerClass();
    }

    /**
     * Returns Code and Desc as strings, Count as an Integer and OnePartner as a PartnerClass or
     * null. Any key the reply never sets keeps its default of Error, Time Out or 0.
     */
    public HashMap<String, Object> Get(String PartnerID, String UserName) {

        DebugHelper.dprint("GetPartnerByID","Get Partner By ID Starting!");

        HashMap<String, String> callParameters = new HashMap<String, String>();
        callParameters.put("Partner_ID", PartnerID);
        callParameters.put("UserName", UserName);

        callResult = new HashMap<>();
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        callResult.put("OnePartner", null);
        aPartner = new PartnerClass();

        String responseXml;

        try {
            // If the request throws, the catch below leaves OnePartner null and puts the exception
            // message in Desc.
            responseXml = new PostCall().performGetCall("https://api.autolistings.example/api/v1/BrowsingRelated/GetPartnerByID", callParameters);
            if (ParseResponse(responseXml)) {
                DebugHelper.dprint("GetPartnerByID","Get Partner Profile Parse Success!");
                // This runs after every successful parse, so OnePartner is set even when the
                // response had no Partner element; it then holds the empty object made at the
                // start of this Get.
                callResult.put("OnePartner", aPartner);
            } else {
                DebugHelper.dprint("GetPartnerByID","Get Partner Profile Parse Failure!");
                // Error Codes passed already...
            }
        } catch (Exception e) {
            Log.e("GetPartnerByID", "Request Failed: " + e.getMessage());
            // Failed - Error Codes
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }
        return callResult;
    }

    /**
     * Returns true once the parser reaches the end of the document and false if anything throws;
     * on false it has already written Error and the exception message into Code and Desc. Count
     * and a Partner element that closed before the throw stay in the map.
     */
    private boolean ParseResponse(String responseXml) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();

            // Set BufferReader to InputStream for Parser with "UTF8" Encoding
            InputStream inputStream = new ByteArrayInputStream(responseXml.getBytes(StandardCharsets.UTF_8));
            parser.setInput(new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8)));

            int eventType = parser.getEventType();

            // getName is null for TEXT and document events, but name is only read in the START_TAG
            // and END_TAG cases, where it is set.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        txtReceived = "";
                        if (name.equalsIgnoreCase(NODE_NAME)) {
                            aPartner = new PartnerClass();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        // Each TEXT event replaces the previous one, and whitespace between tags
                        // trims to empty, so every value has to be taken at its own end tag.
                        txtReceived = parser.getText().trim();
                        break;
                    case XmlPullParser.END_TAG:
                        // Tags are matched without regard to case and unknown tags are ignored, so
                        // a new reply field needs its own branch here before it reaches the
                        // result.
                        if (name.equalsIgnoreCase(NODE_NAME)) {
                            callResult.put("OnePartner", aPartner);
                        }else if (name.equalsIgnoreCase("Code")) {
                            callResult.put("Code", txtReceived);
                        } else if (name.equalsIgnoreCase("Desc")) {
                            callResult.put("Desc", txtReceived);
                        } else if (name.equalsIgnoreCase("Count")) {
                            // An empty or non-numeric Count, such as <Count/>, makes parseInt
                            // throw, and the whole parse then reports failure.
                            callResult.put("Count", Integer.parseInt(txtReceived));

                        } else if (name.equalsIgnoreCase("Partner_ID")) {
                            // "42" becomes 42L, while empty text throws and fails the parse.
                            aPartner.Partner_ID = Long.parseLong(txtReceived);
                        } else if (name.equalsIgnoreCase("Country_Code")) {
                            aPartner.Country_Code = txtReceived;
                        } else if (name.equalsIgnoreCase("Partner_Kind")) {
                            aPartner.Partner_Kind = txtReceived;
                        } else if (name.equalsIgnoreCase("Joining_Date")) {
                            aPartner.Joining_Date = txtReceived;
                        } else if (name.equalsIgnoreCase("Pin_To_Top")) {
                            // Only the exact text "1" gives true; "0", "true" and an empty tag all
                            // give false.
                            aPartner.Pin_To_Top = txtReceived.equals("1");
                        } else if (name.equalsIgnoreCase("Partner_Name_PL")) {
                            aPartner.Partner_Name_PL = txtReceived;
                        } else if (name.equalsIgnoreCase("Partner_Name_SL")) {
                            aPartner.Partner_Name_SL = txtReceived;
                        } else if (name.equalsIgnoreCase("Partner_Desc_PL")) {
                            aPartner.Partner_Desc_PL = txtReceived;
                        } else if (name.equalsIgnoreCase("Partner_Desc_SL")) {
                            aPartner.Partner_Desc_SL = txtReceived;
                        } else if (name.equalsIgnoreCase("Logo_FileName")) {
                            aPartner.Logo_FileName = txtReceived;
                        } else if (name.equalsIgnoreCase("Logo_URL")) {
                            aPartner.Logo_URL = txtReceived;
                        } else if (name.equalsIgnoreCase("Banner_URL_PL")) {
                            aPartner.Banner_URL_PL = txtReceived;
                        } else if (name.equalsIgnoreCase("Banner_FileName_PL")) {
                            aPartner.Banner_FileName_PL = txtReceived;
                        } else if (name.equalsIgnoreCase("Banner_URL_SL")) {
                            aPartner.Banner_URL_SL = txtReceived;
                        } else if (name.equalsIgnoreCase("Banner_FileName_SL")) {
                            aPartner.Banner_FileName_SL = txtReceived;
                        } else if (name.equalsIgnoreCase("Spin360_URL")) {
                            aPartner.Spin360_URL = txtReceived;
                        } else if (name.equalsIgnoreCase("Contact_Phone")) {
                            aPartner.Contact_Phone = txtReceived;
                        } else if (name.equalsIgnoreCase("Contact_WhatsApp")) {
                            aPartner.Contact_WhatsApp = txtReceived;
                        } else if (name.equalsIgnoreCase("Maps_URL")) {
                            aPartner.Maps_URL = txtReceived;
                        } else if (name.equalsIgnoreCase("Visits_Count")) {
                            // Visits_Count, Active_Posts and Followers_Count all go through
                            // parseInt, so empty text in any of them fails the parse.
                            aPartner.Visits_Count = Integer.parseInt(txtReceived);
                        } else if (name.equalsIgnoreCase("Active_Posts")) {
                            aPartner.Active_Posts = Integer.parseInt(txtReceived);
                        } else if (name.equalsIgnoreCase("Followers_Count")) {
                            aPartner.Followers_Count = Integer.parseInt(txtReceived);
                        } else if (name.equalsIgnoreCase("Avg_Rating")) {
                            // "4.5" becomes 4.5, while an empty tag throws and fails the parse.
                            aPartner.Avg_Rating = Double.parseDouble(txtReceived);
                        } else if (name.equalsIgnoreCase("IsFollower")) {
                            aPartner.IsFollower = txtReceived.equals("1");  // Convert "1" or "else" to Boolean
                        }
                        break;
                }
                eventType = parser.next();
            }
            return true;
        } catch (Exception e) {
            Log.e("GetPartnerByID", "Parsing Error: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
            return false;
        }
    }


}
