/*
 * Records a visit to one post on the server and hands back the reply's status fields in a
 * ContentValues. Log gathers the default locale's country, the user name saved in default shared
 * preferences, the post ID and the secret into a parameter map. It posts that map through
 * PostCall.performPostCall and feeds the reply text to ParseResponse. ParseResponse fills
 * callResult with Code, Desc and Count from the XML and counts the call as successful only when a
 * Count element was read.
 */
package com.CaldeNo.ApiServices;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class LogPostVisit {

    private final String NODE_NAME = "Response";

    /**
     * Rebuilt empty at each Log call; there are no failure defaults, so missing elements mean
     * missing keys.
     */
    private ContentValues callResult;

    public LogPostVisit() {

    }

    public ContentValues Log(Context pContext,String pPostId,String our_Secret) {
        callResult = new ContentValues();
        DebugHelper.dprint("LogPostVisit","Log Post Visit Starting!");


        final Locale myLoc = Locale.getDefault();
        String countryCode = myLoc.getCountry();
        // An empty country, as with a locale that names only a language, is replaced by NA.
        if(countryCode == null || countryCode.isEmpty())
        {
            countryCode = "NA";
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(pContext);

        // A missing user name reads as "0", which sets the user type to Un Registered; the "0"
        // itself is still sent.
        String userName = prefs.getString("UserName","0");
        String userType = "Registered";
        if(userName.equals("0"))
        {
            userType = "Un Registered";
        }


        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("Post_ID",pPostId);
        paramsMap.put("Country_Code",countryCode);
        paramsMap.put("Visit_Source","Android");
        paramsMap.put("User_Type",userType);
        paramsMap.put("UserName",userName);
        paramsMap.put("Our_Secret",our_Secret);

        PostCall pCall = new PostCall();
        // This request is not wrapped in a try, so exceptions from it reach Log's caller.
        String getResp = pCall.performPostCall("https://api.automarket.example/api/v1/BrowsingRelated/LogPostVisit",paramsMap);
        if(ParseResponse(getResp))
        {
            DebugHelper.dprint("LogPostVisit","Log Post Visit Parse Success!");
        }
        else
        {
            DebugHelper.dprint("LogPostVisit","Log Post Visit Parse Failure!");
            // getAsString returns null when no Desc key was stored, and that prints as null.
            DebugHelper.dprint("LogPostVisit","Error " + callResult.getAsString("Desc"));
        }
        return callResult;
    }

    /**
     * Success is tied to reading Count, not to reaching the end of the document, so a reply with
     * only Code and Desc yields false.
     */
    private boolean ParseResponse(String resp)
    {
        String curTag;
        boolean isTagFound = false;

        try {
            XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = xmlPullParserFactory.newPullParser();

            InputStream respStream = new ByteArrayInputStream(resp.getBytes(StandardCharsets.UTF_8));
            parser.setInput(new BufferedReader(new InputStreamReader(respStream, StandardCharsets.UTF_8), 8192));
            int eventType = parser.getEventType();

            boolean passData = false;
            String textData = "";

            while (eventType != XmlPullParser.END_DOCUMENT)
            {
                curTag = parser.getName();

                switch (eventType)
                {
                    case XmlPullParser.START_TAG:
                        passData = true;
                        textData = "";
                        if(NODE_NAME.equalsIgnoreCase(curTag))
                        {
                            // Clearing here drops any values from elements that came before the
                            // Response element.
                            callResult.clear();
                        }

                        break;

                    case XmlPullParser.END_TAG:
                        if("Code".equalsIgnoreCase(curTag))
                        {
                            // Tag names match case-insensitively. Code and Desc text is kept
                            // untrimmed, while Count is trimmed before parsing, so " 1 " becomes
                            // 1.
                            callResult.put("Code",textData);
                        }
                        else if("Desc".equalsIgnoreCase(curTag))
                        {
                            callResult.put("Desc",textData);
                        }
                        else if("Count".equalsIgnoreCase(curTag))
                        {
                            callResult.put("Count",Integer.parseInt(textData.trim()));
                            // The flag is not cleared if the parse throws afterward, so a later
                            // error still returns true while Code and Desc hold the error.
                            isTagFound = true;
                        }

                        passData = false;
                        break;

                    case XmlPullParser.TEXT:
                        if(passData) {
                            textData += parser.getText();
                        }
                        break;
                }
                eventType = parser.next();
            }
        }
        catch(Exception e)
        {
            // Errors caught here include a null resp, since getBytes is called inside the try.
            Log.e("LogPostVisit","Parsing Error " + e.getMessage());

            callResult.put("Code","Error");
            callResult.put("Desc",e.getMessage());
        }
        return isTagFound;
    }
}
