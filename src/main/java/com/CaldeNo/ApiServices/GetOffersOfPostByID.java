/*
 * Requests the offers made on one post and converts the XML reply into a result map. Get seeds the
 * map with error defaults, sends the post id through PostCall and passes the reply string to
 * ParseResponse. ParseResponse streams the XML with a pull parser, writes Code, Desc and Count
 * into the map, and builds one PostOfferClass per Offer element from its child tags. The map, the
 * offer list and the offer being filled are instance fields, so both methods rely on the resets
 * Get performs before each parse.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.PostOfferClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetOffersOfPostByID {
    /**
     * Result handed back to the caller under the keys Code, Desc, Count and arrayOfOffers; both
     * methods write into it.
     */
    private HashMap<String, Object> callResult;
    /**
     * Trimmed text from the last TEXT event; each START_TAG clears it, so an empty element ends
     * with "".
     */
    private String txtReceived = "";
    private boolean passData = false;

    private static final String NODE_NAME = "Offer";

    private ArrayList<PostOfferClass> arrayOfOffers = new ArrayList<>();
    /**
     * Offer currently receiving child values; swapped for a new one at each Offer start tag.
     */
    private PostOfferClass oneOffer = new PostOfferClass();

    public HashMap<String, Object> Get(String Post_ID){
        DebugHelper.dprint("GetOffersOfPostByID", "Get Offers Of Post By ID Starting");

        // WSTĘPNE WARTOŚCI
        callResult = new HashMap<>();
        // Kept as the answer when the reply never sends Code or Desc, or when the request itself
        // throws before parsing.
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        callResult.put("arrayOfOffers", new ArrayList<PostOfferClass>());

        // lokalne kontenery
        arrayOfOffers = new ArrayList<>();
        // Cleared here so a second Get on the same instance does not append to the previous call's
        // offers.
        oneOffer = new PostOfferClass();

        HashMap<String, String> params = new HashMap<>();
        params.put("Post_ID", Post_ID);

        try {
            PostCall pc = new PostCall();

            String strResponse = pc.performGetCall(
                    "https://api.example/api/v1/BrowsingRelated/GetOffersOfPostByID",
                    params
            );

            // On a false result ParseResponse has already stored Code Error and the exception
            // message, so this branch only logs.
            if (ParseResponse(strResponse)) {
                DebugHelper.dprint("GetOffersOfPostByID", "Get Offers Of Post By ID Parse Success!");
                // The parsed list replaces the empty default only on success; Count is not
                // recomputed from its size.
                callResult.put("arrayOfOffers", arrayOfOffers);
            } else {
                DebugHelper.dprint("GetSpecsOfPostByID", "Get Offers Of Post By ID Parse Failure!");
                DebugHelper.dprint("Code", callResult.get("Code"));
                DebugHelper.dprint("Desc", callResult.get("Desc"));
            }

        } catch (Exception e) {
            // PostCall failed, so no parsing happened and the result holds the empty default list
            // with the exception message as Desc.
            Log.e("GetOffersOfPostByID", "Request Failed: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }

        return callResult;
    }

    /**
     * Parses the reply in one pass and returns true at END_DOCUMENT. Any exception, including one
     * from a null reply or a malformed number, logs, marks callResult as an error and returns
     * false, leaving partial offers unpublished.
     */
    private boolean ParseResponse(String xmlString) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();

            ByteArrayInputStream bais =
                    new ByteArrayInputStream(xmlString.getBytes(StandardCharsets.UTF_8));
            BufferedReader reader =
                    new BufferedReader(new InputStreamReader(bais, StandardCharsets.UTF_8));

            parser.setInput(reader);

            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Null for TEXT and document events; it is only read inside the tag branches.
                String tagname = parser.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        txtReceived = "";
                        if (tagname.equalsIgnoreCase(NODE_NAME)) {
                            oneOffer = new PostOfferClass();
                        }
                        break;

                    case XmlPullParser.TEXT:
                        // Whitespace between tags arrives as TEXT too and trims to "". END_TAG
                        // therefore uses the last text seen since the latest start tag.
                        txtReceived = parser.getText().trim();
                        break;

                    case XmlPullParser.END_TAG:
                        String value = txtReceived.trim();

                        // Exact, case-sensitive names; a tag such as offer matches neither this
                        // switch nor the data cases.
                        switch (tagname) {

                            // -------- RESULTS --------
                            case "Code":
                                callResult.put("Code", value);
                                break;

                            case "Desc":
                                callResult.put("Desc", value);
                                break;

                            case "Count":
                                callResult.put("Count", Integer.parseInt(value));
                                break;

                            // -------- ITEM --------
                            case "Offer":
                                // Added at its end tag, after every child tag has already set its
                                // fields.
                                arrayOfOffers.add(oneOffer);
                                break;

                            // -------- DATA --------
                            case "Offer_ID":
                                oneOffer.Offer_ID = Long.parseLong(value);
                                break;

                            case "Post_ID":
                                // Post_ID inside an offer is parsed as a long; an empty value
                                // throws and fails the whole parse.
                                oneOffer.Post_ID = Long.parseLong(value);
                                break;

                            case "Offer_Price":
                                // Parsed with a dot decimal point: 149.99 becomes 149.99, while
                                // 149,99 throws NumberFormatException.
                                oneOffer.Offer_Price = Double.parseDouble(value);
                                break;

                            case "Full_Name":
                                oneOffer.Full_Name = value;
                                break;

                            case "Avatar_URL":
                                oneOffer.Avatar_URL = value;
                                break;

                            case "Avatar_FileName":
                                oneOffer.Avatar_FileName = value;
                                break;

                            case "UserName":
                                oneOffer.UserName = value;
                                break;

                            case "Offer_DateTime":
                                oneOffer.Offer_DateTime = value;
                                break;

                            case "Offer_Origin":
                                oneOffer.Offer_Origin = value;
                                break;

                        }
                        break;
                }

                eventType = parser.next();
            }

            return true;

        } catch (Exception e) {
            Log.e("GetOffersOfPostByID", "Parsing Error: " + e.getMessage());
            // Replaces any Code the server had already sent, so a partly parsed reply reports Code
            // Error.
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
            return false;
        }
    }

}
