/*
 * Downloads the full list of caravan categories with a parameterless POST call and replaces the
 * local categories table with it. Get opens a DatabaseAdapter, calls the endpoint and passes the
 * XML to ParseItems. ParseItems collects every Category record in a list, and fills callResult
 * from the Code, Desc and Count elements. Only after the whole document has parsed does it clear
 * the table and insert the collected records. No last-pull time is read or stored, so each call
 * fetches everything.
 */
package com.CaldeNo.ApiServices;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.CaldeNo.common.DatabaseAdapter;
import com.CaldeNo.common.PostCall;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetListOfCaravanCategories {

    /**
     * The table that is cleared and refilled on each call that yields records.
     */
    private final String Table_Name = "tbl_CaravansCategories";
    private ContentValues callResult;
    private Context context;

    private DatabaseAdapter databaseAdapter;
    /**
     * Each start of this element begins a new record; each end adds it to the list.
     */
    private final String Node_Name = "Category";

    /**
     * Returns callResult: Code, Desc and Count from the reply, or Code "Error" with the exception
     * message.
     */
    public ContentValues Get(Context context) {

        this.context = context;
        callResult = new ContentValues();

        // GETTING ALL CATEGORIES
        databaseAdapter = new DatabaseAdapter(this.context);
        // Stays open through ParseItems, which clears and fills the table at its end.
        databaseAdapter.open();

        try {
            // Left empty; the request carries no parameters.
            HashMap<String, String> postParams = new HashMap<>();
            PostCall service = new PostCall();

            //call api endpoint
            String xmlData = service.performPostCall("https://api.example/api/v1/BrowsingRelatedApi.asmx/GetListOfCaravanCategories", postParams);
            // Any exception while parsing or writing is caught inside ParseItems, so the catch
            // below only sees request failures.
            ParseItems(xmlData);
        } catch (Exception ex) {
            callResult.put("Code", "Error");
            callResult.put("Desc", ex.getMessage());
        } finally {
            // The table is only replaced after a whole response holding categories has parsed.
            databaseAdapter.close();
        }

        return callResult;
    }

    private void ParseItems(String xml) {
        String text = "";
        boolean currentNode = false;
        ContentValues cvItem = new ContentValues();
        // Holds the parsed records until the whole document is read, so the table is not touched
        // mid-parse.
        ArrayList<ContentValues> items = new ArrayList<>();

        try {

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();
            // A null reply throws here and is reported as Code "Error" with the table left as it
            // was.
            xpp.setInput(new BufferedReader(new InputStreamReader(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), "UTF-8"),8192));
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {

                currentNode = false;
                String nodeName = xpp.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Clearing text at each start tag keeps an empty element from inheriting
                        // the previous element's text.
                        text = "";
                        if (Node_Name.equalsIgnoreCase(nodeName)) {
                            //reset item
                            cvItem = new ContentValues();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        // Whitespace between elements trims to "" and is cleared again by the next
                        // start tag.
                        text = xpp.getText().trim();
                        break;
                    case XmlPullParser.END_TAG:
                        currentNode = true;
                        break;
                }

                if (currentNode) {
                    // Each record is collected when it closes and written only after the whole
                    // document has parsed.
                    if (Node_Name.equalsIgnoreCase(nodeName)) {
                        //save item in Db
                        items.add(cvItem);
                    } else if ("Code".equalsIgnoreCase(nodeName)) {
                        callResult.put("Code", text);
                    } else if ("Desc".equalsIgnoreCase(nodeName)) {
                        callResult.put("Desc", text);
                    } else if ("Count".equalsIgnoreCase(nodeName)) {
                        callResult.put("Count", text);
                    } else if ("Category_ID".equalsIgnoreCase(nodeName)) {
                        // All three category fields are stored as strings.
                        cvItem.put("Category_ID", text);
                    } else if ("Category_Name_PL".equalsIgnoreCase(nodeName)) {
                        cvItem.put("Category_Name_PL", text);
                    } else if ("Category_Name_SL".equalsIgnoreCase(nodeName)) {
                        cvItem.put("Category_Name_SL", text);
                    }
                }
                eventType = xpp.next();
            }
            // Whether the table is replaced depends only on at least one Category element being
            // present, not on the Code value; an empty list keeps the existing rows.
            if (!items.isEmpty()) {
                // Example: a reply with three categories clears the table and inserts three rows;
                // a reply with none leaves it unchanged.
                databaseAdapter.ClearTable(Table_Name);
                for (ContentValues item : items) {
                    databaseAdapter.dbCreateTableRecord(Table_Name, item);
                }
            }
        } catch (Exception e) {
            Log.e("Get Caravan Categories", "Parsing Failed", e);
            // Replaces any Code and Desc already read. No categories are written if parsing
            // fails.
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }
    }
}
