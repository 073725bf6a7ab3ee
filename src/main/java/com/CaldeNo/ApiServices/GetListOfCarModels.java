/*
 * Fetches the car models of one class that changed since the last successful pull, and writes each
 * Model element of the XML reply to the local database. Get builds the request from the stored
 * pull time and the class ID, and only then records fetchStartDate, still before the call.
 * ParseItems fills callResult and writes records through the shared databaseAdapter as each
 * closing Model tag is met. UpdateLastFetch stores fetchStartDate only after an OK Code. A single
 * pull-time key covers all classes.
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

public class GetListOfCarModels {

    /**
     * A start tag with this name begins a new record, and its end tag writes that record.
     */
    private final String Node_Name = "Model";
    private ContentValues callResult;
    private Context context;
    private DatabaseAdapter databaseAdapter;
    /**
     * Chooses dbCreateTableRecord on tbl_CarsModels when true, or upsertCarsModels when false.
     */
    private boolean isFirstRun = false;
    /**
     * Recorded after the parameters are built but before the request, and saved only after an OK
     * reply.
     */
    private String fetchStartDate;

    /**
     * Shorthand for the upsert path with isFirstRun false.
     */
    public ContentValues Get(Context context, String class_ID) {

        return Get(context, class_ID, false);
    }

    /**
     * Returns callResult holding the reply's Code, Desc and Count, or Code "Error" with the
     * exception message.
     */
    public ContentValues Get(Context context, String class_ID, boolean isFirstRun) {
        this.context = context;
        callResult = new ContentValues();
        this.isFirstRun = isFirstRun;

        databaseAdapter = new DatabaseAdapter(this.context);
        // Opened here because ParseItems writes during parsing; the finally below always closes
        // it.
        databaseAdapter.open();

        try {
            HashMap<String, String> getParams = new HashMap<>();
            PostCall service = new PostCall();

            //get params
            getParams.put("userLastUpdate", GetLastPullDate());
            // class_ID is sent as Class_ID exactly as given.
            getParams.put("Class_ID", class_ID);

            fetchStartDate = Common.getUTCDate();

            //call api endpoint
            String xmlData = service.performGetCall("https://api.example/api/v1/BrowsingRelated/GetListOfCarModels", getParams);
            // Parse errors are caught inside ParseItems and set Code "Error", so the date is then
            // kept, as for any reply that is not OK.
            ParseItems(xmlData);

            //update last fetch date
            if ("OK".equals(callResult.getAsString("Code"))) {
                UpdateLastFetch();
            }

        } catch (Exception ex) {
            // Handles request and date-saving failures; Code becomes "Error" even if the reply had
            // said "OK".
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
            // A null reply throws NullPointerException here, and ParseItems' own catch turns it
            // into Code "Error".
            xpp.setInput(new BufferedReader(new InputStreamReader(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), "UTF-8"),8192));
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                currentNode = false;

                String nodeName = xpp.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Resetting on every start tag means an element with no text stores "" and
                        // not the previous element's text.
                        text = "";
                        if (Node_Name.equalsIgnoreCase(nodeName)) {
                            //reset item
                            cvItem = new ContentValues();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        // Example: <Model_ID> 42 </Model_ID> yields text "42", which the end tag
                        // stores as the string "42".
                        text = xpp.getText().trim();
                        break;
                    case XmlPullParser.END_TAG:
                        currentNode = true;
                        break;
                }

                if (currentNode) {
                    // The record gets the child values put since <Model> and is written when
                    // </Model> closes it.
                    if (Node_Name.equalsIgnoreCase(nodeName)) {
                        //save item in Db
                        if (isFirstRun) {
                            databaseAdapter.dbCreateTableRecord("tbl_CarsModels", cvItem);
                        }
                        else {
                            databaseAdapter.upsertCarsModels(cvItem);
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

                    else if ("Model_ID".equalsIgnoreCase(nodeName)) {
                        // Identifier fields are kept as strings; only isActive is converted to a
                        // number.
                        cvItem.put("Model_ID", text);
                    }
                    else if ("Class_ID".equalsIgnoreCase(nodeName)) {
                        cvItem.put("Class_ID", text);
                    }
                    else if ("Make_ID".equalsIgnoreCase(nodeName)) {
                        cvItem.put("Make_ID", text);
                    }
                    else if ("Model_Name_PL".equalsIgnoreCase(nodeName)) {
                        cvItem.put("Model_Name_PL", text);
                    }
                    else if ("Model_Name_SL".equalsIgnoreCase(nodeName)) {
                        cvItem.put("Model_Name_SL", text);
                    }
                    else if (nodeName.equalsIgnoreCase("isActive")) {
                        // Non-numeric or empty text throws, stopping the parse with Code "Error";
                        // models written before that remain.
                        cvItem.put("isActive", Integer.parseInt(text));
                    }

                }
                eventType = xpp.next();
            }
        } catch (Exception e) {
            Log.e("Get Car Models", "Parsing Failed", e);
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }
    }

    private String GetLastPullDate() {

        final String KeyName = "Models_Last_Pull_Date";

        String lastPullDate;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A fixed default is sent until an OK pull has stored Models_Last_Pull_Date.
        lastPullDate = prefs.getString(KeyName, "1971-01-12 11:11:11");

        return lastPullDate;
    }

    private void UpdateLastFetch() {

        // Must equal the key in GetLastPullDate for the next call to use the saved time.
        final String KeyName = "Models_Last_Pull_Date";

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KeyName, fetchStartDate);
        // Asynchronous write, stamped with the time the fetch started.
        editor.apply();
    }

}
