/*
 * Downloads the list of active banners and stores each one as a row in the local tbl_Banners
 * table. Get opens the database, empties the table and sends today's date as Client_Date, then
 * passes the reply to ParseItems. ParseItems builds a ContentValues for each Banner element and
 * inserts it when that element closes. Code, Desc and Count go into the callResult ContentValues
 * that Get returns, and the database is closed in finally whether or not the call succeeds.
 */
package com.CaldeNo.ApiServices;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.CaldeNo.common.AsciiNumberConverter;
import com.CaldeNo.common.DatabaseAdapter;
import com.CaldeNo.common.PostCall;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetListOfActiveBanners {

    private DatabaseAdapter databaseAdapter;
    /**
     * Holds Code, Desc and Count as strings. It starts empty, so it stays empty when the reply has
     * none of these tags and no exception occurs.
     */
    private ContentValues callResult;
    private Context context;
    private final String Table_Name = "tbl_Banners";
    private final String Node_Name = "Banner";

    public GetListOfActiveBanners() {
    }

    /**
     * The table is cleared before the request is made, so a failed request or parse leaves it
     * empty or holding only the banners inserted before the failure.
     */
    public ContentValues Get(Context context) {
        this.context = context;
        callResult = new ContentValues();

        databaseAdapter = new DatabaseAdapter(this.context);
        databaseAdapter.open();
        databaseAdapter.ClearTable(Table_Name);

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String currentDateAndTime = sdf.format(new Date());
            // The date is formatted with the device's default locale and then passed through
            // normalizeDigitsInString before it is sent as Client_Date.
            currentDateAndTime = AsciiNumberConverter.normalizeDigitsInString(currentDateAndTime);

            String url = "https://api.autolistings.example/api/v1/BrowsingRelated/GetListOfActiveBanners";

            HashMap<String, String> postData = new HashMap<>();
            postData.put("Client_Date", currentDateAndTime);

            PostCall pc = new PostCall();
            String str = pc.performGetCall(url, postData);
            ParseItems(str);
        } catch (Exception e) {
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        } finally {
            databaseAdapter.close();
        }
        return callResult;
    }

    private void ParseItems(String resResult) {
        // Starts as an empty map so that fields read before any Banner start tag still have a
        // target.
        ContentValues aBanner = new ContentValues();
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();
            ByteArrayInputStream stream = new ByteArrayInputStream(resResult.getBytes(StandardCharsets.UTF_8));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8), 8 * 1024);

            xpp.setInput(bufferedReader);
            int eventType = xpp.getEventType();
            String currentTag = "";
            String txtReceived = "";

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        currentTag = name;
                        if (Node_Name.equalsIgnoreCase(currentTag)) {
                            aBanner = new ContentValues();
                        }
                        txtReceived = "";
                        break;
                    case XmlPullParser.TEXT:
                        // Each TEXT event replaces the buffer, so the value used at an end tag is
                        // the last trimmed text seen since the previous start tag.
                        txtReceived = xpp.getText().trim();
                        break;
                    case XmlPullParser.END_TAG:
                        // Names are compared without regard to case. A row is written when its
                        // Banner element closes, after its child tags have filled aBanner, so the
                        // fields must be nested inside Banner to be stored with it.
                        if (Node_Name.equalsIgnoreCase(name)) {
                            databaseAdapter.dbCreateTableRecord(Table_Name, aBanner);
                        } else if ("Code".equalsIgnoreCase(name)) {
                            callResult.put("Code", txtReceived);
                        } else if ("Desc".equalsIgnoreCase(name)) {
                            callResult.put("Desc", txtReceived);
                        } else if ("Count".equalsIgnoreCase(name)) {
                            // Count is kept as text rather than parsed to a number, so a
                            // non-numeric value cannot stop the parse.
                            callResult.put("Count", txtReceived);
                        } else if ("Banner_ID".equalsIgnoreCase(name)) {
                            aBanner.put("Banner_ID", txtReceived);
                        } else if ("Banner_Type".equalsIgnoreCase(name)) {
                            aBanner.put("Banner_Type", txtReceived);
                        } else if ("Target_Type".equalsIgnoreCase(name)) {
                            aBanner.put("Target_Type", txtReceived);
                        } else if ("Image_FileName_PL".equalsIgnoreCase(name)) {
                            aBanner.put("Image_FileName_PL", txtReceived);
                        } else if ("Image_URL_PL".equalsIgnoreCase(name)) {
                            aBanner.put("Image_URL_PL", txtReceived);
                        } else if ("Image_FileName_SL".equalsIgnoreCase(name)) {
                            aBanner.put("Image_FileName_SL", txtReceived);
                        } else if ("Image_URL_SL".equalsIgnoreCase(name)) {
                            aBanner.put("Image_URL_SL", txtReceived);
                        } else if ("Target_URL_PL".equalsIgnoreCase(name)) {
                            aBanner.put("Target_URL_PL", txtReceived);
                        } else if ("Target_URL_SL".equalsIgnoreCase(name)) {
                            aBanner.put("Target_URL_SL", txtReceived);
                        }
                        break;
                }
                eventType = xpp.next();
            }
        } catch (Exception e) {
            // Rows already inserted stay in the table, while Code and Desc are overwritten with
            // the error.
            Log.e("Get Active Banners", "Parsing Failed", e);
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }
    }
}
