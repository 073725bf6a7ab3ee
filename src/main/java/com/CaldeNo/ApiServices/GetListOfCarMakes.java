/*
 * Retrieves car makes changed since the last successful pull, in an order chosen by the caller,
 * and stores each Make element of the XML reply in the local database. Get reads the stored pull
 * time and calls the GET endpoint with that time and Order_By. It gives the reply to ParseItems,
 * which writes records through databaseAdapter as their closing tags arrive and fills callResult.
 * When the resulting Code is "OK", UpdateLastFetch stores the time taken before the request under
 * the makes key. Each Get call resets callResult, context, isFirstRun and the adapter, so one
 * instance handles one call at a time.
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

public class GetListOfCarMakes {

    private ContentValues callResult;
    private Context context;
    /**
     * Not final, unlike the other fields of this kind, yet it is assigned only here; closing this
     * element saves a record.
     */
    private String Node_Name = "Make";
    private DatabaseAdapter databaseAdapter;
    /**
     * Picks dbCreateTableRecord on tbl_CarsMakes when true and upsertCarsMakes when false.
     */
    private boolean isFirstRun = false;
    /**
     * Time recorded before the request; it becomes the next userLastUpdate only after an OK reply.
     */
    private String fetchStartDate;

    /**
     * Delegates with isFirstRun false, so existing rows are handed to the upsert method.
     */
    public ContentValues Get(Context context, String orderBy) {

        return Get(context, orderBy, false);
    }

    /**
     * Returns callResult, which reports either the reply's Code, Desc and Count or Code "Error"
     * with an exception message.
     */
    public ContentValues Get(Context context, String orderBy, boolean isFirstRun) {
        this.context = context;
        callResult = new ContentValues();
        this.isFirstRun = isFirstRun;

        databaseAdapter = new DatabaseAdapter(this.context);
        // The adapter stays open across the whole parse, because records are written during it;
        // finally closes it on every path.
        databaseAdapter.open();

        try {
            HashMap<String, String> getParams = new HashMap<>();
            PostCall service = new PostCall();

            //get params
            fetchStartDate = Common.getUTCDate();
            getParams.put("userLastUpdate", GetLastPullDate());
            // orderBy is passed as Order_By without being checked here.
            getParams.put("Order_By", orderBy);

            //call api endpoint
            String xmlData = service.performGetCall("https://api.example/api/v1/BrowsingRelated/GetListOfCarMakes", getParams);
            // ParseItems swallows its own exceptions, so the last-pull date below only advances
            // when the server answered OK and parsing did not report Error.
            ParseItems(xmlData);

            //update last fetch date
            if ("OK".equals(callResult.getAsString("Code"))) {
                UpdateLastFetch();
            }

        } catch (Exception ex) {
            // Catches failures from the request and from UpdateLastFetch, replacing whatever Code
            // the reply gave.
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
            // The reply is turned into UTF-8 bytes and read back as UTF-8; a null reply throws and
            // ParseItems reports it as Code "Error".
            xpp.setInput(new BufferedReader(new InputStreamReader(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), "UTF-8"),8192));
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                currentNode = false;

                String nodeName = xpp.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Without this reset, an element with no text such as <Image_URL/> would
                        // receive the text of the element before it.
                        text = "";
                        if (Node_Name.equalsIgnoreCase(nodeName)) {
                            //reset item
                            cvItem = new ContentValues();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        // Trimmed, so "  Audi \n" is stored as "Audi".
                        text = xpp.getText().trim();
                        break;
                    case XmlPullParser.END_TAG:
                        currentNode = true;
                        break;
                }

                if (currentNode) {
                    // nodeName is called on directly here; at an END_TAG the parser gives a tag
                    // name, so it is not null.
                    if (nodeName.equalsIgnoreCase(Node_Name)) {
                        //save item in Db
                        if (isFirstRun) {
                            databaseAdapter.dbCreateTableRecord("tbl_CarsMakes", cvItem);
                        }
                        else {
                            databaseAdapter.upsertCarsMakes(cvItem);
                        }
                    }

                    else if (nodeName.equalsIgnoreCase("Code")) {
                        // Code, Desc and Count are read from the reply wherever they appear and
                        // overwrite any earlier value.
                        callResult.put("Code", text);
                    }
                    else if (nodeName.equalsIgnoreCase("Desc")) {
                        callResult.put("Desc", text);
                    }
                    else if (nodeName.equalsIgnoreCase("Count")) {
                        callResult.put("Count", text);
                    }

                    else if (nodeName.equalsIgnoreCase("Make_ID")) {
                        cvItem.put("Make_ID", text);
                    }
                    else if (nodeName.equalsIgnoreCase("Make_Name_PL")) {
                        cvItem.put("Make_Name_PL", text);
                    }
                    else if (nodeName.equalsIgnoreCase("Make_Name_SL")) {
                        cvItem.put("Make_Name_SL", text);
                    }
                    else if (nodeName.equalsIgnoreCase("Image_FileName")) {
                        cvItem.put("Image_FileName", text);
                    }
                    else if (nodeName.equalsIgnoreCase("Image_URL")) {
                        cvItem.put("Image_URL", text);
                    }


                    else if (nodeName.equalsIgnoreCase("Make_Count")) {
                        // Make_Count and isActive are stored as integers; empty or non-numeric
                        // text ends parsing with Code "Error" and keeps the records already
                        // written.
                        cvItem.put("Make_Count", Integer.parseInt(text));
                    }
                    else if (nodeName.equalsIgnoreCase("isActive")) {
                        cvItem.put("isActive", Integer.parseInt(text));
                    }

                }
                eventType = xpp.next();
            }
        } catch (Exception e) {
            Log.e("Get Car Makes", "Parsing Failed", e);
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }
    }

    private String GetLastPullDate() {

        final String KeyName = "Makes_Last_Pull_Date";

        String lastPullDate;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The default is sent until an OK pull has stored Makes_Last_Pull_Date.
        lastPullDate = prefs.getString(KeyName, "1971-01-12 11:11:11");

        return lastPullDate;
    }

    private void UpdateLastFetch() {

        // Same key as in GetLastPullDate; changing one without the other would reset the
        // incremental pull.
        final String KeyName = "Makes_Last_Pull_Date";

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KeyName, fetchStartDate);
        // apply() is asynchronous. The stored time is taken before the fetch, not after it.
        editor.apply();
    }

}
