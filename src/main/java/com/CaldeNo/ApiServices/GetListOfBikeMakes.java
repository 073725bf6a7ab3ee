/*
 * Downloads the list of bike makes, ordered by a value the caller gives, and replaces the local
 * tbl_BikesMakes table with it. Get opens a DatabaseAdapter and posts Order_By through PostCall.
 * It then passes the reply text to ParseItems, which writes Code, Desc and Count into the result
 * and inserts one row per Make element through the same open adapter. Get closes the adapter
 * afterwards, so ParseItems must run between open and close.
 */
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

public class GetListOfBikeMakes {

    /**
     * Table that ParseItems clears and refills.
     */
    private final String Table_Name = "tbl_BikesMakes";
    /**
     * Only a tag equal to Make, ignoring case, opens or closes a row; Make_ID and Make_Name_PL are
     * matched separately as columns.
     */
    private final String Node_Name = "Make";

    private Context context;

    private DatabaseAdapter databaseAdapter;

    /**
     * Starts empty on each Get with no default Code; every value the reply carries is stored as a
     * string, Count included.
     */
    private ContentValues callResult;

    public GetListOfBikeMakes() {

    }

    /**
     * orderBy is sent as the Order_By form field. The table is cleared only after a reply with
     * makes is parsed, so a failed request keeps it. The adapter is always closed in finally.
     */
    public ContentValues Get(Context context, String orderBy) {

        this.context = context;

        this.callResult = new ContentValues();

        this.databaseAdapter = new DatabaseAdapter(this.context);
        // open runs outside the try, so if it throws, the exception reaches the caller and no
        // result map is returned.
        this.databaseAdapter.open();

        String url = "https://api.example/api/v1/BrowsingRelatedApi.asmx/GetListOfBikeMakes";

        try {
            PostCall postCall = new PostCall();
            HashMap<String, String> params = new HashMap<>();
            params.put("Order_By", orderBy);
            String result = postCall.performPostCall(url, params);
            // Parse failures are caught inside ParseItems, so the catch below sees request errors
            // only.
            ParseItems(result);
        }catch (Exception e) {
            this.callResult.put("Code", "Error");
            this.callResult.put("Desc", e.getMessage());
        } finally {
            this.databaseAdapter.close();
        }

        return this.callResult;
    }

    /**
     * Parse errors are caught here and recorded in callResult. Make rows are collected and, once the
     * whole reply is parsed and holds at least one row, the table is cleared and they are inserted.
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
                            // A fresh ContentValues per make keeps the columns of one make from
                            // carrying over into the next.
                            cv = new ContentValues();
                        }
                        // Reset at every start tag so an empty element stores an empty string
                        // instead of earlier text.
                        content = "";
                        break;

                    case XmlPullParser.TEXT:
                        content = parser.getText().trim();
                        break;

                    case XmlPullParser.END_TAG:
                        if (Node_Name.equalsIgnoreCase(name)) {
                            // Rows are held in memory until the end, so a reply that fails
                            // mid-parse never touches the table.
                            rows.add(cv);
                        } else if ("Code".equalsIgnoreCase(name)) {
                            callResult.put("Code", content);
                        } else if ("Desc".equalsIgnoreCase(name)) {
                            callResult.put("Desc", content);
                        } else if ("Count".equalsIgnoreCase(name)) {
                            callResult.put("Count", content);
                        } else if ("Make_ID".equalsIgnoreCase(name)) {
                            cv.put("Make_ID", content);
                        } else if ("Make_Name_PL".equalsIgnoreCase(name)) {
                            cv.put("Make_Name_PL", content);
                        } else if ("Make_Name_SL".equalsIgnoreCase(name)) {
                            cv.put("Make_Name_SL", content);
                        } else if ("Image_FileName".equalsIgnoreCase(name)) {
                            cv.put("Image_FileName", content);
                        } else if ("Image_URL".equalsIgnoreCase(name)) {
                            cv.put("Image_URL", content);
                        } else if ("Make_Count".equalsIgnoreCase(name)) {
                            // Make_Count is the only numeric column. "" or non-numeric text
                            // throws, which stops the parse and keeps the makes already stored.
                            cv.put("Make_Count", Integer.parseInt(content));
                        }
                        break;
                }
                eventType = parser.next();
            }

            // A reply with no Make elements, such as an error reply, leaves the stored makes in
            // place.
            if (!rows.isEmpty()) {
                // Clear any existing data in the table
                databaseAdapter.ClearTable(Table_Name);
                for (ContentValues row : rows) {
                    // If an insert throws, the table stays cleared with only the rows inserted
                    // before it, and the catch records Code as Error.
                    databaseAdapter.dbCreateTableRecord(Table_Name, row);
                }
            }
        } catch (Exception e) {
            Log.e("Get Bike Makes", "Parsing Failed", e);
            // Code and Desc read earlier from the reply are replaced by Error and the exception
            // message.
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }
    }
}
