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

/**
 * Pulls application parameters from the web server, upserts each one into the local database and
 * records when the pull happened.
 */
public class GetAppSettings
{
    private final String Node_Name;
    private Context context;
    private ContentValues callResult;
    private DatabaseAdapter databaseAdapter;
    private String fetchStartDate;

    public GetAppSettings()
    {
        Node_Name = "Parameter";
    }

    /**
     * Returns Code, Desc and Count (a String) as the server sends them, or Code "Error" with the
     * exception message. If the response has no Code or Desc tags, those keys are absent.
     */
    public ContentValues Get(Context thiscontext)
    {
        context = thiscontext;
        callResult = new ContentValues();

        databaseAdapter = new DatabaseAdapter(context);
        // The adapter has to be open before parsing, because each closing Parameter tag is
        // upserted straight into the database.
        databaseAdapter.open();

        try
        {
            // prepare the HashMap of values to pass to the Web Server
            HashMap<String, String> ServerParmValues = new HashMap<>();
            // On the first run this sends the fixed default from GetLastPullDate.
            fetchStartDate = Common.getUTCDate();
            ServerParmValues.put("userLastUpdate", GetLastPullDate());
            String UrlString = "https://api.vehicles-app.example/api/v1/GeneralUtilities/GetAppSettings";
            String WebServerResponseAsXmlString = new PostCall().performGetCall(UrlString, ServerParmValues);
            ParseItems(WebServerResponseAsXmlString);
            // This is skipped unless the server answered OK and parsing did not fail, so the next
            // call sends the previous pull date again.
            if ("OK".equals(callResult.getAsString("Code")))
                UpdateLastFetch();
        }
        catch(Exception ex)
        {
            // Only request failures reach this catch; ParseItems handles its own errors.
            callResult.put("Code", "Error");
            callResult.put("Desc", ex.getMessage());
        }
        finally
        {
            // Closing in finally releases the adapter on every path, including a failed request.
            databaseAdapter.close();
        }

        return callResult;
    }

    private void ParseItems(String xml)
    {
        // This starts non-null so field tags that come before any Parameter tag do not throw.
        ContentValues TempApplicationSettings = new ContentValues();
        int eventType;
        String tagName, tagText = "";

        try
        {
            // Create parser and feed the web server result into it
            XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();
            ByteArrayInputStream fromWebServer = new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
            parser.setInput(new BufferedReader(new InputStreamReader(fromWebServer,StandardCharsets.UTF_8),8192));
            eventType = parser.getEventType();

            // -------- Start Parsing-----------
            while(true)
            {
                // Keep running through the XML until you reach the end
                if(eventType == XmlPullParser.END_DOCUMENT)
                    break;
                tagName = parser.getName();
                switch (eventType)
                {
                    case XmlPullParser.START_TAG:
                        // This is cleared so a tag with no text of its own does not take the
                        // previous tag's value.
                        tagText = "";
                        // we are starting a new tag at THIS level
                        if(Node_Name.equalsIgnoreCase(tagName))
                        {
                            // This is a new Parameter record
                            // Start with a blank, fresh ContentValues Object
                            TempApplicationSettings = new ContentValues();
                        }
                        break;
                    // Each text event replaces tagText, so whitespace between tags becomes ""
                    // before the next closing tag.
                    case XmlPullParser.TEXT:
                        // we have the tag's text (i.e. <tag>xxxxx</tag>), store it in tagText
                        tagText = parser.getText().trim();
                        break;
                    // Tag names in this method match regardless of case.
                    case XmlPullParser.END_TAG:
                        // we are ending a tag, send the contents of the TempApplicationSettings Object to the Database
                        if (Node_Name.equalsIgnoreCase(tagName))
                        {
                            // send the <Parameter> Tag's data to the Database
                            // use upsert to ensure no duplicates were inputted
                            databaseAdapter.upsertAppSettings(TempApplicationSettings);
                        }
                        else if ("Code".equalsIgnoreCase(tagName))
                        {
                            callResult.put("Code", tagText);
                        }
                        else if ("Desc".equalsIgnoreCase(tagName))
                        {
                            callResult.put("Desc", tagText);
                        }
                        else if ("Count".equalsIgnoreCase(tagName))
                        {
                            // web server sends a record count
                            callResult.put("Count", tagText);
                        }
                        else
                        {
                            // this is one of the parameter fields, handle them
                            if (tagName.equalsIgnoreCase("Rec_ID"))
                                TempApplicationSettings.put("Rec_ID", Integer.parseInt(tagText));
                            else if ("Parameter_Kind".equalsIgnoreCase(tagName))
                                TempApplicationSettings.put("Parameter_Kind", tagText);
                            else if ("Parameter_Code".equalsIgnoreCase(tagName))
                                TempApplicationSettings.put("Parameter_Code", tagText);
                            else if ("Parameter_Value".equalsIgnoreCase(tagName))
                                TempApplicationSettings.put("Parameter_Value", tagText);
                        }
                        break;
                    // end of possible tag processing; default is "Ignorable Whitespace"
                }
                // move to the next XML Node in the String
                eventType = parser.next();
            }
        }
        catch(Exception ex)
        {
            // An empty or non-numeric Rec_ID lands here and stops parsing. Parameter records
            // upserted before it stay in the database.
            Log.e("Get App Settings", "Parsing Failed", ex);
            callResult.put("Code", "Error");
            callResult.put("Desc", ex.getMessage());
        }
    }

    /**
     * Get the date of the last pull from the Web Server, in string format.
     * If it does not exist a default date is returned.
     *
     * @return the last date.
     */
    private String GetLastPullDate()
    {

        // This must be the same key UpdateLastFetch writes. The default is sent when no pull has
        // been recorded yet.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(
                "AppSettings_Last_Pull_Date", "1971-01-12 11:11:11");

    }

    /**
     * Saves the time the fetch started as the date of the last fetch from the Web Server.
     */
    private void UpdateLastFetch()
    {
        SharedPreferences.Editor lastPullDateEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        lastPullDateEditor.putString("AppSettings_Last_Pull_Date", fetchStartDate);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        lastPullDateEditor.apply();
    }


}
