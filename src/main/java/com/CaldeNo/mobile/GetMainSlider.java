/*
 * Fetches the home slider entries for the saved app language and stores them in a local table. Get
 * opens the database adapter, posts the language, hands the XML reply to ParseItems and closes the
 * adapter. ParseItems fills callResult with the reply's status fields and replaces the table's
 * rows.
 */
package com.CaldeNo.mobile;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.CaldeNo.common.DatabaseAdapter;
import com.CaldeNo.common.PostCall;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

class GetMainSlider {
    private Context context;
    private DatabaseAdapter databaseAdapter;
    private ContentValues callResult;
    private String Table_Name = "tbl_MainSlider";
    private String Node_Name = "Slide";

    /**
     * Builds a new callResult on each call; Code, Desc or Count is absent when the reply has no
     * such tag. The adapter is opened first because ParseItems writes rows through it.
     */
    ContentValues Get(Context ctx) {
        context = ctx;

        callResult = new ContentValues();
        databaseAdapter = new DatabaseAdapter(context);
        databaseAdapter.open();

        SharedPreferences Preferences_File = PreferenceManager.getDefaultSharedPreferences(context);
        // Sent as Selected_Language, defaulting to "ar" as the other screens do.
        String SELECTED_LANGUAGE = Preferences_File.getString("App_Language", "ar");

        HashMap<String, String> params = new HashMap<>();
        String Url = "https://api.vendor.example/api/v1/MobileAppApi.asmx/GetMobileSlider";
        params.put("Selected_Language", SELECTED_LANGUAGE);
        String xmlResponse = new PostCall().performPostCall(Url, params);
        ParseItems(xmlResponse);

        databaseAdapter.close();

        return callResult;
    }

    /**
     * text holds the latest TEXT event and is cleared at each start tag. A Slide start tag begins a
     * new row and the Slide end tag collects it; once the whole reply is parsed and holds at least
     * one row, the table is cleared and they are written. On a failed call or parse the table is
     * kept.
     */
    private void ParseItems(String xmlResponse) {
        int eventType;
        XmlPullParserFactory factory;
        XmlPullParser xmlPullParser;
        String text = "";
        String tagName;
        // Starts as an empty instance so that field tags outside any Slide never hit null. Such
        // values are lost, though: the first Slide start tag replaces cv.
        ContentValues cv = new ContentValues();
        List<ContentValues> rows = new ArrayList<>();

        try {
            factory = XmlPullParserFactory.newInstance();
            xmlPullParser = factory.newPullParser();
            InputStream is = new ByteArrayInputStream(xmlResponse.getBytes(StandardCharsets.UTF_8));
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8), 8192);
            xmlPullParser.setInput(reader);
            eventType = xmlPullParser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName returns null for TEXT events; it is only compared in the two tag cases,
                // where it is set.
                tagName = xmlPullParser.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        text = "";
                        if (tagName.equalsIgnoreCase(Node_Name)) {
                            cv = new ContentValues();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        text = xmlPullParser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        // Example: Slide holding Slider_Link "a" and Image_URL "u" yields one row
                        // {Slider_Link=a, Image_URL=u} with no Image_FileName key.
                        if (tagName.equalsIgnoreCase(Node_Name)) {
                            rows.add(cv);
                        } else if (tagName.equalsIgnoreCase("Code")) {
                            callResult.put("Code", text);
                        } else if (tagName.equalsIgnoreCase("Desc")) {
                            callResult.put("Desc", text);
                        } else if (tagName.equalsIgnoreCase("Count")) {
                            callResult.put("Count", text);
                        } else if (tagName.equalsIgnoreCase("Slider_Link")) {
                            cv.put("Slider_Link", text);
                        } else if (tagName.equalsIgnoreCase("Image_FileName")) {
                            cv.put("Image_FileName", text);
                        } else if (tagName.equalsIgnoreCase("Image_URL")) {
                            cv.put("Image_URL", text);
                        }
                        break;
                    default:
                        break;
                }

                eventType = xmlPullParser.next();
            }

            // Rows are written only after the loop has reached END_DOCUMENT, so a reply that fails
            // to parse partway leaves the stored slides unchanged.
            if (!rows.isEmpty()) {
                databaseAdapter.ClearTable(Table_Name);
                for (ContentValues row : rows) {
                    databaseAdapter.dbCreateTableRecord(Table_Name, row);
                }
            }
        } catch (Exception e) {
            Log.e("Get Makes", "Parsing Failed", e);
        }
    }
}
