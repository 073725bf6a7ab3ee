/*
 * Fetches the approved partners of one kind from the browsing service and turns the XML reply into
 * PartnerClass objects. Get resets the result map to an Error/Time Out default and sends
 * Partner_Kind and Sort_By through PostCall.performGetCall. It then hands the reply text to
 * ParseResponse, which overwrites Code, Desc and Count from the reply and fills the partner list.
 * The list, the current partner and the last text read are instance fields shared by both methods,
 * so calls on one instance must not overlap. The caller gets a map holding Code, Desc, Count and,
 * only when parsing finished, a copy of the partner list.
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
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetListOfApprovedPartners {

    /**
     * Element that wraps one partner; matching ignores case, so only a tag named Partner opens or
     * closes a block, never Partner_ID or Partner_Kind.
     */
    private static final String NODE_NAME = "Partner";

    /**
     * Rebuilt on every Get; ParseResponse writes Code, Desc and Count into it as their end tags
     * arrive.
     */
    private HashMap<String, Object> callResult;

    /**
     * Trimmed text of the most recent TEXT event, read at the next end tag and reset to empty at
     * each start tag.
     */
    private String txtReceived = "";
    private boolean passData = false;
    /**
     * Reused across calls and cleared at the start of Get; callers receive a copy, so a later Get
     * does not empty a list already returned.
     */
    private final ArrayList<PartnerClass> arrayOfPartners = new ArrayList<>();
    /**
     * The partner that field end tags write into; replaced at each Partner start tag and appended
     * to the list at its end tag.
     */
    private PartnerClass aPartner = new PartnerClass();

    public GetListOfApprovedPartners() {

    }

    public HashMap<String, Object> Get(String Partner_Kind, String Sort_By) {
        DebugHelper.dprint("GetListOfApprovedPartners", "Get List Of Approved Partners Starting!");
        callResult = new HashMap<>();
        arrayOfPartners.clear();
        // These defaults stand if the reply parses but lacks Code or Desc, and Count stays 0 if it
        // lacks Count; arrayOfPartners stays null unless parsing finishes.
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        callResult.put("arrayOfPartners", null);

        // Prepare request parameters using HashMap
        HashMap<String, String> params = new HashMap<>();
        params.put("Partner_Kind", Partner_Kind);
        params.put("Sort_By", Sort_By);

        try {
            // Execute synchronous GET request
            PostCall postCall = new PostCall();
            // Any exception from the request lands in the catch below, which replaces Desc with
            // the exception message.
            String result = postCall.performGetCall("https://api.example/api/v1/BrowsingRelated/GetListOfApprovedPartners", params);

            // A false result means ParseResponse has already set Code to Error and Desc to the
            // parse error, so only the list is left out here.
            if (ParseResponse(result)) {
                DebugHelper.dprint("GetListOfApprovedPartners", "Get List Of Partners Parse Success!");
                // Copying keeps the returned list apart from the field that the next call clears.
                callResult.put("arrayOfPartners", new ArrayList<>(arrayOfPartners));
            }else {
                DebugHelper.dprint("GetListOfApprovedPartners", "Get List Of Partners Parse Failure!");
            }

        } catch (Exception e) {
            Log.e("GetListOfApprovedPartners", "Request Failed: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }

        return callResult;
    }

    private boolean ParseResponse(String responseStr) {
        boolean result = false;

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();

            // The reply string is encoded as UTF-8 and read back with the same charset, so its
            // characters reach the parser unchanged.
            InputStream inputStream = new ByteArrayInputStream(responseStr.getBytes(StandardCharsets.UTF_8));
            parser.setInput(new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8)));

            int eventType = parser.getEventType();

            // Only START_TAG, TEXT and END_TAG events are handled, and getName is compared only
            // for tag events, where it is set.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = parser.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Clearing here means an empty element such as <Desc/> yields an empty
                        // string rather than the text of the previous element.
                        txtReceived = "";
                        if (tagName.equalsIgnoreCase(NODE_NAME)) {
                            // Start of a new Partner block; create a new Partner object
                            aPartner = new PartnerClass();
                        }
                        break;

                    case XmlPullParser.TEXT:
                        // Whitespace between tags also arrives as TEXT and trims to empty, so only
                        // the text directly before an end tag counts.
                        txtReceived = parser.getText().trim();
                        break;

                    case XmlPullParser.END_TAG:
                        if (tagName.equalsIgnoreCase(NODE_NAME)) {
                            // End of current Partner block; add the partner to the lists
                            arrayOfPartners.add(aPartner);
                        } else if (tagName.equalsIgnoreCase("Code")) {
                            callResult.put("Code", txtReceived);
                        } else if (tagName.equalsIgnoreCase("Desc")) {
                            callResult.put("Desc", txtReceived);
                        } else if (tagName.equalsIgnoreCase("Count")) {
                            // Count must be an integer: empty or non-numeric text throws
                            // NumberFormatException, which is caught below, sets Code to Error and
                            // makes Get return no list.
                            callResult.put("Count", Integer.parseInt(txtReceived));
                        } else if (tagName.equalsIgnoreCase("Partner_ID")) {
                            // Partner_ID, Visits_Count, Active_Posts, Followers_Count and
                            // Avg_Rating are also parsed as numbers and fail the whole parse on
                            // bad text the same way.
                            aPartner.Partner_ID = Long.parseLong(txtReceived);
                        } else if (tagName.equalsIgnoreCase("Country_Code")) {
                            aPartner.Country_Code = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Partner_Kind")) {
                            aPartner.Partner_Kind = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Joining_Date")) {
                            aPartner.Joining_Date = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Pin_To_Top")) {
                            // Only the exact text 1 gives true; 0, true or an empty value give
                            // false.
                            aPartner.Pin_To_Top = txtReceived.equals("1");
                        } else if (tagName.equalsIgnoreCase("Partner_Name_PL")) {
                            aPartner.Partner_Name_PL = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Partner_Name_SL")) {
                            aPartner.Partner_Name_SL = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Partner_Desc_PL")) {
                            aPartner.Partner_Desc_PL = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Partner_Desc_SL")) {
                            aPartner.Partner_Desc_SL = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Logo_FileName")) {
                            aPartner.Logo_FileName = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Logo_URL")) {
                            aPartner.Logo_URL = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Banner_FileName_PL")) {
                            aPartner.Banner_FileName_PL = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Banner_URL_PL")) {
                            aPartner.Banner_URL_PL = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Banner_FileName_SL")) {
                            aPartner.Banner_FileName_SL = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Banner_URL_SL")) {
                            aPartner.Banner_URL_SL = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Spin360_URL")) {
                            aPartner.Spin360_URL = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Contact_Phone")) {
                            aPartner.Contact_Phone = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Contact_WhatsApp")) {
                            aPartner.Contact_WhatsApp = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Maps_URL")) {
                            aPartner.Maps_URL = txtReceived;
                        } else if (tagName.equalsIgnoreCase("Visits_Count")) {
                            aPartner.Visits_Count = Integer.parseInt(txtReceived);
                        } else if (tagName.equalsIgnoreCase("Active_Posts")) {
                            aPartner.Active_Posts = Integer.parseInt(txtReceived);
                        } else if (tagName.equalsIgnoreCase("Followers_Count")) {
                            aPartner.Followers_Count = Integer.parseInt(txtReceived);
                        } else if (tagName.equalsIgnoreCase("Avg_Rating")) {
                            aPartner.Avg_Rating = Double.parseDouble(txtReceived);
                        } else if (tagName.equalsIgnoreCase("IsFollower")) {
                            aPartner.IsFollower = txtReceived.equals("1");
                        }
                        break;
                }
                eventType = parser.next();
            }
            // Reached only when every event up to END_DOCUMENT was read without an exception.
            result = true;
        } catch (Exception e) {
            Log.e("GetListOfApprovedPartners", "Parsing Error: " + e.getMessage());
            // Code and Desc already read from the reply are overwritten here, while a Count read
            // before the failure stays in the map.
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }

        return result;
    }
}
