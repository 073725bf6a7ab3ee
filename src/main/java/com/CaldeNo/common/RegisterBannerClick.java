/*
 * Reports a click on an ad banner to the backend and returns the server's reply. Register posts
 * the banner id and the caller's secret together with the stored user name and app language, which
 * default to "0" and "ar". ParseResponse then fills the callResult field with Code, Desc and an
 * integer Count from the XML reply. The boolean from ParseResponse only decides which debug line
 * is printed. The caller receives callResult either way and has to check its keys itself.
 */
package com.CaldeNo.common;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class RegisterBannerClick {

    private ContentValues callResult;
    /**
     * Name of the reply's root element. Its opening tag wipes callResult, so only values from the
     * last Response element survive.
     */
    private final String NODE_NAME = "Response";

    public RegisterBannerClick() {
    }

    public ContentValues Register(Context context,String BannerId,String Our_Secret)
    {

        callResult = new ContentValues();
        DebugHelper.dprint("RegisterBannerClick", "Log Post Visit Starting!");

        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String App_Language = sharedPref.getString("App_Language", "ar");
        String UserName = sharedPref.getString("UserName", "0");

        final String POST_URL = "https://api.vendor.example/api/v1/BrowsingRelated/InsertAdBannerClick";
        HashMap<String, String> postData = new HashMap<>();
        postData.put("Banner_ID", BannerId);
        postData.put("User_ID", UserName);
        postData.put("User_Language", App_Language);
        postData.put("Click_Source","Android");
        postData.put("Our_Secret", Our_Secret);

        PostCall oPostCall = new PostCall();

        String XmlResponse = oPostCall.performPostCall(POST_URL,postData);

        boolean parseStatus = ParseResponse(XmlResponse);
        if(parseStatus) {
            DebugHelper.dprint("RegisterBannerClick","Log Post Visit Parse Success!");
        }
        else
        {
            DebugHelper.dprint("RegisterBannerClick","Log Post Visit Parse Failure!");
            DebugHelper.dprint("RegisterBannerClick", "Error "+callResult.getAsString("Desc"));
        }
        return callResult;
    }

    /**
     * Returns true only when a Count element was read as an integer; a reply with Code and Desc
     * but no Count still returns false.
     */
    private boolean ParseResponse(String callResponse) {
        boolean parseStatus = false;
        try{
            XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();
            ByteArrayInputStream is = new ByteArrayInputStream(callResponse.getBytes(StandardCharsets.UTF_8));
            parser.setInput(new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8), 8192));

            int eventType = parser.getEventType();
            boolean scanNodes = false;
            String currentTag= "";

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if(NODE_NAME.equalsIgnoreCase(name))
                        {
                            callResult.clear();
                        }
                        // Every opening tag starts collecting a fresh text value
                        scanNodes = true;
                        currentTag = "";
                        break;
                    case XmlPullParser.TEXT:
                        if (scanNodes) {
                            // Text is appended rather than replaced, so content split across
                            // several text events inside one element is kept whole.
                            currentTag += parser.getText();
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        // After a closing tag, text is ignored until the next opening tag, so
                        // whitespace after a child never joins its parent's value.
                        scanNodes = false;
                        if ("Code".equalsIgnoreCase(name)) {
                            callResult.put("Code", currentTag);
                        }
                        else  if ("Desc".equalsIgnoreCase(name)) {
                            callResult.put("Desc", currentTag);
                        }
                        else  if ("Count".equalsIgnoreCase(name)) {
                            // Count is trimmed before parsing. A non-numeric value such as an
                            // empty string throws NumberFormatException, which lands in the catch
                            // below and leaves the result false.
                            callResult.put("Count", Integer.parseInt(currentTag.trim()));
                            parseStatus = true;
                        }
                        break;

                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            Log.e("RegisterBannerClick","Parsing Error "+e.getMessage());
            // On any failure the result gets Code "Error" and the exception message as Desc,
            // overwriting any Code or Desc already parsed.
            callResult.put("Code","Error");
            callResult.put("Desc",e.getMessage());
        }
        return parseStatus;

    }
}
