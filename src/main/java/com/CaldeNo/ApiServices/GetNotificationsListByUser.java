/*
 * Fetches one user's notification list from the remote API and turns the XML reply into a result
 * map. Get fills the map with default error values and sends the user name and secret through
 * PostCall. It then passes the reply string to ParseResponse, which walks the XML with a pull
 * parser, copies Code, Desc and Count into the map and builds one FindMeCarClass per Entry
 * element. The map, the entry list and the current entry are instance fields used by both methods,
 * and Get resets them before each parse.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.FindMeCarClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetNotificationsListByUser {
    /**
     * Map returned by Get, with the keys Code, Desc, Count and arrayOfEntries; ParseResponse
     * writes into it directly.
     */
    private HashMap<String, Object> callResult;
    private String txtReceived = "";
    private boolean passData = false;

    private static final String NODE_NAME = "Entry";

    private ArrayList<FindMeCarClass> arrayOfEntries =  new ArrayList<>();
    /**
     * Entry being filled; replaced at each Entry start tag and appended to the list at its end
     * tag.
     */
    private FindMeCarClass anEntry = new FindMeCarClass();

    public HashMap<String, Object> Get(String UserName, String Our_Secret){
        DebugHelper.dprint("GetNotificationsListByUser", "Get Notifications List By User Started");

        // WSTĘPNE WARTOŚCI
        callResult = new HashMap<>();
        // These defaults survive whenever the reply lacks the matching tags, so the caller sees
        // Code Error and Desc Time Out unless the response supplies its own.
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        callResult.put("arrayOfEntries", new ArrayList<FindMeCarClass>());

        // lokalne kontenery
        arrayOfEntries = new ArrayList<>();
        // Reset on every call so entries from an earlier Get on the same instance do not carry
        // into this result.
        anEntry = new FindMeCarClass();

        HashMap<String, String>
                params = new HashMap<>();
        params.put("UserName", UserName);
        params.put("Our_Secret", Our_Secret);

        try {
            PostCall pc = new PostCall();

            String strResponse = pc.performGetCall(
                    "https://api.example/api/v1/BrowsingRelated/GetNotificationsListByUser",
                    params
            );

            if (ParseResponse(strResponse)) {
                DebugHelper.dprint("GetNotificationsListByUser", "Get Notifications List By User Parse Success!");
                // Replaces the empty default list with the parsed one; Count keeps the server's
                // value, so Count 5 with three Entry elements returns Count 5 and three entries.
                callResult.put("arrayOfEntries", arrayOfEntries);
            } else {
                DebugHelper.dprint("GetNotificationsListByUser", "Get Notifications List By User Parse Failure!");
                DebugHelper.dprint("Code", callResult.get("Code"));
                DebugHelper.dprint("Desc", callResult.get("Desc"));
            }

        } catch (Exception e) {
            // Reached when PostCall throws: the list stays the empty default and Desc becomes the
            // exception message.
            Log.e("GetNotificationsListByUser", "Request Failed: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }

        return callResult;
    }

    /**
     * Returns true only when the parser reaches END_DOCUMENT. Any exception, such as a null reply
     * or a numeric tag with non-numeric text, records the error in callResult and returns false.
     * Entries added before the failure stay in arrayOfEntries, but Get does not publish them.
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
                String tagname = parser.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        txtReceived = "";
                        // This match ignores case, while the END_TAG switch is case-sensitive, so
                        // a tag written entry creates a new object that is never added to the
                        // list.
                        if (tagname.equalsIgnoreCase(NODE_NAME)) {
                            anEntry = new FindMeCarClass();
                        }
                        break;

                    case XmlPullParser.TEXT:
                        // Whitespace between tags also arrives as TEXT and trims to "". END_TAG
                        // therefore uses the last text event since the latest start tag.
                        txtReceived = parser.getText().trim();
                        break;

                    case XmlPullParser.END_TAG:
                        String value = txtReceived.trim();

                        // Unknown tags do nothing. Data tags write into whichever object was
                        // created last, so one that appears outside any Entry changes the last
                        // entry already added.
                        switch (tagname) {

                            // -------- RESULTS --------
                            case "Code":
                                callResult.put("Code", value);
                                break;

                            case "Desc":
                                callResult.put("Desc", value);
                                break;

                            case "Count":
                                // An empty or non-integer Count, or one above 2147483647, throws
                                // NumberFormatException and ends the whole parse as a failure.
                                callResult.put("Count", Integer.parseInt(value));
                                break;

                            // -------- ITEM --------
                            case "Entry":
                                arrayOfEntries.add(anEntry);
                                break;

                            // -------- DATA --------
                            case "Notification_ID":
                                // An empty Notification_ID element gives "" here, which throws and
                                // aborts parsing; the string fields below accept "".
                                anEntry.Notification_ID = Long.parseLong(value);
                                break;

                            case "Subscription_Date":
                                anEntry.Subscription_Date = value;
                                break;

                            case "Notification_Summary_PL":
                                anEntry.Notification_Summary_PL = value;
                                break;

                            case "Notification_Summary_SL":
                                anEntry.Notification_Summary_SL = value;
                                break;

                            case "Remarks":
                                anEntry.Remarks = value;
                                break;

                        }
                        break;
                }

                eventType = parser.next();
            }

            return true;

        } catch (Exception e) {
            Log.e("GetNotificationsListByUser", "Parsing Error: " + e.getMessage());
            // Overwrites any Code the server already sent, so a reply that fails partway always
            // reports Code Error.
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
            return false;
        }
    }

}
