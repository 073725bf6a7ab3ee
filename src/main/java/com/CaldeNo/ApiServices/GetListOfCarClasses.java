/*
 * Downloads the car classes for one make that changed since the last successful pull, and saves
 * each Class element of the XML reply to the local database. Get sends the stored last-pull time
 * and the make ID, passes the reply to ParseItems, and saves the time taken before the request
 * only when the reply's Code is "OK". ParseItems shares the instance fields callResult,
 * databaseAdapter and isFirstRun with Get. It turns each closing tag into either a result field or
 * a record field. The last-pull time is one key for all makes, not one per make.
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

public class GetListOfCarClasses {

    /**
     * Opening this element starts a fresh ContentValues, and closing it saves that record.
     */
    private final String Node_Name = "Class";
    private ContentValues callResult;
    private Context context;
    private DatabaseAdapter databaseAdapter;
    /**
     * True sends records to dbCreateTableRecord on tbl_CarsClasses; false sends them to
     * upsertCarsClasses.
     */
    private boolean isFirstRun = false;
    /**
     * Captured before the request and saved only on success, so the next request starts from this
     * moment.
     */
    private String fetchStartDate;

    /**
     * Uses the upsert path; make_ID is passed through unchanged as the Make_ID parameter.
     */
    public ContentValues Get(Context context, String make_ID) {

        return Get(context, make_ID, false);
    }

    public ContentValues Get(Context context, String make_ID, boolean isFirstRun) {
        this.context = context;
        callResult = new ContentValues();
        this.isFirstRun = isFirstRun;

        databaseAdapter = new DatabaseAdapter(this.context);
        // Opened before any record can be written and closed in finally on every path.
        databaseAdapter.open();

        try {
            HashMap<String, String> getParams = new HashMap<>();
            PostCall service = new PostCall();

            //get params
            fetchStartDate = Common.getUTCDate();
            getParams.put("userLastUpdate", GetLastPullDate());
            // A null make_ID is still put into the map; what the request then sends is decided
            // inside PostCall.
            getParams.put("Make_ID", make_ID);

            //call api endpoint
            String xmlData = service.performGetCall("https://api.example/api/v1/BrowsingRelated/GetListOfCarClasses", getParams);
            // Parse failures are caught inside ParseItems and set Code "Error", so the last fetch
            // date is kept for them, as for any reply that is not OK.
            ParseItems(xmlData);

            //update last fetch date
            if ("OK".equals(callResult.getAsString("Code"))) {
                UpdateLastFetch();
            }

        } catch (Exception ex) {
            // Covers errors from the request and from saving the date; errors while parsing are
            // handled inside ParseItems.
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
            // A null xml throws NullPointerException here; the catch in ParseItems turns it into
            // Code "Error".
            xpp.setInput(new BufferedReader(new InputStreamReader(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), "UTF-8"),8192));
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                currentNode = false;

                String nodeName = xpp.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Example: for <Class_Name_SL></Class_Name_SL> no TEXT event arrives, so
                        // the end tag stores "" from this reset.
                        text = "";
                        if (Node_Name.equalsIgnoreCase(nodeName)) {
                            //reset item
                            cvItem = new ContentValues();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        // Only text inside an element matters; a whitespace run after an end tag
                        // becomes "" and is cleared by the next start tag.
                        text = xpp.getText().trim();
                        break;
                    case XmlPullParser.END_TAG:
                        currentNode = true;
                        break;
                }

                if (currentNode) {
                    // The record is saved only when </Class> arrives; its fields come from the
                    // child end tags seen since <Class>.
                    if (Node_Name.equalsIgnoreCase(nodeName)) {
                        //save item in Db
                        if (isFirstRun) {
                            databaseAdapter.dbCreateTableRecord("tbl_CarsClasses", cvItem);
                        }
                        else {
                            databaseAdapter.upsertCarsClasses(cvItem);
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
                    else if ("Class_ID".equalsIgnoreCase(nodeName)) {
                        cvItem.put("Class_ID", text);
                    }
                    else if ("Make_ID".equalsIgnoreCase(nodeName)) {
                        cvItem.put("Make_ID", text);
                    }
                    else if ("Class_Name_PL".equalsIgnoreCase(nodeName)) {
                        cvItem.put("Class_Name_PL", text);
                    }
                    else if ("Class_Name_SL".equalsIgnoreCase(nodeName)) {
                        cvItem.put("Class_Name_SL", text);
                    }
                    else if (nodeName.equalsIgnoreCase("isActive")) {
                        // An empty or non-numeric isActive throws, so parsing stops with Code
                        // "Error" and later classes are not saved.
                        cvItem.put("isActive", Integer.parseInt(text));
                    }

                }
                eventType = xpp.next();
            }
        } catch (Exception e) {
            Log.e("Get Car Classes", "Parsing Failed", e);
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }
    }

    private String GetLastPullDate() {

        final String KeyName = "Classes_Last_Pull_Date";

        String lastPullDate;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Falls back to a fixed default until a successful pull has stored a time under this key.
        lastPullDate = prefs.getString(KeyName, "1971-01-12 11:11:11");

        return lastPullDate;
    }

    private void UpdateLastFetch() {

        // Must stay equal to the key read in GetLastPullDate, or every call would send the
        // default.
        final String KeyName = "Classes_Last_Pull_Date";

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KeyName, fetchStartDate);
        editor.apply();
    }

}
