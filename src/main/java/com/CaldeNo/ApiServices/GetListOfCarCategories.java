/*
 * Fetches the car categories changed since the last successful pull from a GET endpoint, parses
 * the XML reply and writes each Category record to the local database. Get opens a
 * DatabaseAdapter, reads the last-pull time from default SharedPreferences and calls the endpoint.
 * It then hands the XML to ParseItems, which fills both the shared callResult (Code, Desc, Count)
 * and one ContentValues per record. UpdateLastFetch stores the time taken before the request only
 * after an OK reply, so the next run asks from that point. The fields are overwritten by each Get
 * call, so concurrent calls on one instance would share them.
 */
package com.CaldeNo.ApiServices;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.CaldeNo.common.Common;
import com.CaldeNo.common.DatabaseAdapter;
import com.CaldeNo.common.PostCall;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetListOfCarCategories {

    /**
     * Element name whose start tag begins a new record and whose end tag writes it; compared
     * ignoring case.
     */
    private final String Node_Name = "Category";
    /**
     * Returned to the caller; filled from the reply's Code, Desc and Count elements, or with Code
     * "Error" and the exception message.
     */
    private ContentValues callResult;
    private Context context;
    private DatabaseAdapter databaseAdapter;
    /**
     * Decides per record between dbCreateTableRecord and upsertCarsCategory; reset on every Get
     * call.
     */
    private boolean isFirstRun = false;
    /**
     * UTC time read before the request, so anything changed on the server while the fetch runs is
     * asked for again next time.
     */
    private String fetchStartDate;

    /**
     * Same as Get(context, false), so every record goes through upsertCarsCategory.
     */
    public ContentValues Get(Context context) {

        return Get(context, false);
    }

    /**
     * Returns callResult; Code is "OK" only if the reply said so and no later step overwrote it
     * with "Error".
     */
    public ContentValues Get(Context context, boolean isFirstRun) {
        this.context = context;
        callResult = new ContentValues();
        this.isFirstRun = isFirstRun;

        databaseAdapter = new DatabaseAdapter(this.context);
        // Must be open before ParseItems writes records; the finally block closes it even when the
        // request or parsing throws.
        databaseAdapter.open();

        try {
            HashMap<String, String> getParams = new HashMap<>();
            PostCall service = new PostCall();

            //get params
            fetchStartDate = Common.getUTCDate();
            // Sent as userLastUpdate: the stored time of the last OK pull, or a fixed default
            // before any pull has succeeded.
            getParams.put("userLastUpdate", GetLastPullDate());

            //call api endpoint
            String xmlData = service.performGetCall("https://api.example/api/v1/BrowsingRelated/GetListOfCarCategories", getParams);
            // ParseItems catches its own exceptions and never throws; it sets Code "Error", so the
            // last-pull date only advances when the server answered OK and parsing succeeded.
            ParseItems(xmlData);

            //update last fetch date
            if ("OK".equals(callResult.getAsString("Code"))) {
                UpdateLastFetch();
            }

        } catch (Exception ex) {
            // Reached for failures outside ParseItems, such as the request or saving the date;
            // overwrites any Code read from the reply.
            callResult.put("Code", "Error");
            callResult.put("Desc", ex.getMessage());
        } finally {
            databaseAdapter.close();
        }

        return callResult;
    }

    private void ParseItems(String xml) {
        String text = "";
        boolean currentNode = false;
        ContentValues cvItem = new ContentValues();

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();
            // The reply string is encoded to UTF-8 bytes and decoded again as UTF-8, so non-ASCII
            // names survive; a null reply throws here and becomes Code "Error".
            xpp.setInput(new BufferedReader(new InputStreamReader(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), "UTF-8"),8192));
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Cleared on every event so that only END_TAG events reach the dispatch below.
                currentNode = false;

                String nodeName = xpp.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Clearing text on each start tag means an empty element such as <Theme/>
                        // is stored as "" and not as the previous element's text.
                        text = "";
                        if (Node_Name.equalsIgnoreCase(nodeName)) {
                            //reset item
                            cvItem = new ContentValues();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        // Example: <Code>OK</Code> gives START_TAG (text ""), TEXT "OK", END_TAG,
                        // so Code becomes "OK"; whitespace between tags trims to "" and is cleared
                        // again by the next start tag.
                        text = xpp.getText().trim();
                        break;
                    case XmlPullParser.END_TAG:
                        currentNode = true;
                        break;
                }

                if (currentNode) {
                    // A record is written when its closing tag arrives, holding whatever child
                    // elements appeared since its start tag; children that were absent are simply
                    // missing keys.
                    if (Node_Name.equalsIgnoreCase(nodeName)) {
                        //save item in Db
                        if (isFirstRun) {
                            databaseAdapter.dbCreateTableRecord("tbl_CarsCategories", cvItem);
                        }
                        else {
                            databaseAdapter.upsertCarsCategory(cvItem);
                        }
                    }

                    else if ("Code".equalsIgnoreCase(nodeName)) {
                        callResult.put("Code", text);
                    }
                    else if ("Desc".equalsIgnoreCase(nodeName)) {
                        callResult.put("Desc", text);
                    }
                    else if ("Count".equalsIgnoreCase(nodeName)) {
                        callResult.put("Count", text);
                    }

                    else if ("Category_ID".equalsIgnoreCase(nodeName)) {
                        cvItem.put("Category_ID", text);
                    }
                    else if ("Theme".equalsIgnoreCase(nodeName)) {
                        cvItem.put("Theme", text);
                    }
                    else if ("Category_Name_PL".equalsIgnoreCase(nodeName)) {
                        cvItem.put("Category_Name_PL", text);
                    }
                    else if ("Category_Name_SL".equalsIgnoreCase(nodeName)) {
                        cvItem.put("Category_Name_SL", text);
                    }
                    else if ("Image_FileName".equalsIgnoreCase(nodeName)) {
                        cvItem.put("Image_FileName", text);
                    }


                    else if (nodeName.equalsIgnoreCase("Display_Order")) {
                        // parseInt throws on empty or non-numeric text, which ends parsing with
                        // Code "Error"; records already written before that stay in the database.
                        cvItem.put("Display_Order", Integer.parseInt(text));
                    }
                    else if (nodeName.equalsIgnoreCase("isActive")) {
                        cvItem.put("isActive", Integer.parseInt(text));
                    }

                }
                eventType = xpp.next();
            }
        } catch (Exception e) {
            Log.e("Get Car Categories", "Parsing Failed", e);
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }
    }

    private String GetLastPullDate() {

        final String KeyName = "Categories_Last_Pull_Date";

        String lastPullDate;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // This key must match the one in UpdateLastFetch; the default applies until that method
        // has stored a value.
        lastPullDate = prefs.getString(KeyName, "1971-01-12 11:11:11");

        return lastPullDate;
    }

    private void UpdateLastFetch() {

        final String KeyName = "Categories_Last_Pull_Date";

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KeyName, fetchStartDate);
        // apply() writes asynchronously. The stored value is the time the fetch started, not when
        // it finished.
        editor.apply();
    }

}
