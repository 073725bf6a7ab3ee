package com.CaldeNo.ApiServices;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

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

/**
 * Downloads bike categories and replaces the rows of tbl_BikesCategories with them. Returns Code,
 * Desc and Count from the reply in a ContentValues object.
 */
public class GetListOfBikeCategories {

    private final String Table_Name = "tbl_BikesCategories";
    private final String Node_Name = "Category";

    private Context context;

    private DatabaseAdapter databaseAdapter;

    private ContentValues callResult;

    public GetListOfBikeCategories() {

    }

    /**
     * The table is cleared only after a reply with categories is parsed, so a failed request keeps it. callResult has
     * no default Code, so it can come back empty if the reply lacks one. The adapter is always
     * closed in finally.
     */
    public ContentValues Get(Context context) {
        this.context = context;

        callResult = new ContentValues();

        this.databaseAdapter = new DatabaseAdapter(this.context);
        this.databaseAdapter.open();

        String url = "https://api.example/api/v1/BrowsingRelatedApi.asmx/GetListOfBikeCategories";

        try {
            PostCall postCall = new PostCall();
            HashMap<String, String> params = new HashMap<>();
            // No form fields are sent.
            String result = postCall.performPostCall(url, params);
            ParseItems(result);
        } catch (Exception e) {
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        } finally {
            this.databaseAdapter.close();
        }
        return callResult;
    }

    /**
     * Parse errors are caught here and recorded in callResult, so the catch in Get only sees
     * request errors. Category rows are collected and, once the whole reply is parsed and holds
     * at least one row, the table is cleared and they are inserted.
     */
    private void ParseItems( String responseStr ) {
        ContentValues cv = new ContentValues();
        List<ContentValues> rows = new ArrayList<>();
        String content = "";
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();

            InputStream inputStream = new ByteArrayInputStream(responseStr.getBytes(StandardCharsets.UTF_8));
            parser.setInput(new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8), 8192));

            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (Node_Name.equalsIgnoreCase(name)) {
                            cv = new ContentValues();
                        }
                        // Reset on every opening tag, so an empty element stores "" rather than
                        // the text of the previous element.
                        content = "";
                        break;

                    case XmlPullParser.TEXT:
                        content = parser.getText().trim();
                        break;

                    case XmlPullParser.END_TAG:
                        if (Node_Name.equalsIgnoreCase(name)) {
                            rows.add(cv);
                        } else if ("Code".equalsIgnoreCase(name)) {
                            callResult.put("Code", content);
                        } else if ("Desc".equalsIgnoreCase(name)) {
                            callResult.put("Desc", content);
                        } else if ("Count".equalsIgnoreCase(name)) {
                            // Count is stored as text here, not parsed as a number.
                            callResult.put("Count", content);
                        } else if ("Category_ID".equalsIgnoreCase(name)) {
                            cv.put("Category_ID", content);
                        } else if ("Category_Name_PL".equalsIgnoreCase(name)) {
                            cv.put("Category_Name_PL", content);
                        } else if ("Category_Name_SL".equalsIgnoreCase(name)) {
                            cv.put("Category_Name_SL", content);
                        }
                        break;
                }
                eventType = parser.next();
            }

            if (!rows.isEmpty()) {
                // Clear any existing data in the table
                databaseAdapter.ClearTable(Table_Name);
                for (ContentValues row : rows) {
                    databaseAdapter.dbCreateTableRecord(Table_Name, row);
                }
            }
        } catch (Exception e) {
            Log.e("Get Bike Categories", "Parsing Failed", e);
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }
    }

}
