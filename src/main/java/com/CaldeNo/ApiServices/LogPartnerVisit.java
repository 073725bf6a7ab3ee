/*
 * Reports a visit to a partner's page to the server and returns the server's status as
 * ContentValues. Log builds the request from the default locale's country, the stored user name in
 * default shared preferences, and the caller's partner ID and secret. It posts the request with
 * PostCall.performPostCall, then parses the XML reply with ParseResponse. ParseResponse fills the
 * shared callResult with Code, Desc and Count and reports success only once a Count element has
 * been read.
 */
package com.CaldeNo.ApiServices;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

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

public class LogPartnerVisit {
    private final String NODE_NAME = "Response";

    /**
     * Starts empty on every Log call, with no default keys, so a reply without Code or Desc leaves
     * those keys absent.
     */
    private ContentValues callResult;

    public LogPartnerVisit() {

    }
    public ContentValues Log(Context pContext, String pPartnerId, String our_Secret) {
        callResult = new ContentValues();
        DebugHelper.dprint("LogPartnerVisit","Log Partner Visit Starting!");

        final Locale myLoc = Locale.getDefault();
        String countryCode = myLoc.getCountry();
        // A locale with no country part, such as plain English, gives an empty string, which is
        // sent as NA.
        if(countryCode == null || countryCode.isEmpty())
        {
            countryCode = "NA";
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(pContext);
        // The stored user name defaults to "0" when none is saved, and that value marks the
        // visitor as Un Registered; "0" is still sent as the user name.
        String userName = prefs.getString("UserName","0");
        String userType = "Registered";
        if(userName.equals("0"))
        {
            userType = "Un Registered";
        }

        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("Partner_ID",pPartnerId);
        paramsMap.put("Country_Code",countryCode);
        paramsMap.put("Visit_Source","Android");
        paramsMap.put("User_Type",userType);
        paramsMap.put("UserName",userName);
        paramsMap.put("Our_Secret",our_Secret);

        PostCall pCall = new PostCall();
        // No try surrounds this call, so anything it throws propagates to the caller of Log.
        String getResp = pCall.performPostCall("https://api.automarket.example/api/v1/BrowsingRelated/LogPartnerVisit",paramsMap);
       if(ParseResponse(getResp))
       {
           DebugHelper.dprint("LogPartnerVisit","Log Partner Visit Parse Success!");
       }
       else
       {
           DebugHelper.dprint("LogPartnerVisit","Log Partner Visit Parse Failure!");
           // Desc may be absent from the map; getAsString then yields null, and the log line shows
           // null.
           DebugHelper.dprint("LogPartnerVisit","Error " + callResult.getAsString("Desc"));
       }
        return callResult;
    }

    /**
     * Returns true once a Count element is parsed. A reply without Count returns false even if
     * Code and Desc arrived.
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
                            // A Response start tag discards anything collected before it, so only
                            // values inside the response element survive.
                            callResult.clear();
                        }

                        break;

                    case XmlPullParser.END_TAG:
                        if("Code".equalsIgnoreCase(curTag))
                        {
                            // Code and Desc are stored untrimmed, with any surrounding whitespace;
                            // only Count is trimmed, because integer parsing needs it.
                            callResult.put("Code",textData);
                        }
                        else if("Desc".equalsIgnoreCase(curTag))
                        {
                            callResult.put("Desc",textData);
                        }
                        else if("Count".equalsIgnoreCase(curTag))
                        {
                            callResult.put("Count",Integer.parseInt(textData.trim()));
                            // If a later part of the document fails to parse, the catch overwrites
                            // Code and Desc, but this flag stays true and the method still returns
                            // true.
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
            Log.e("LogPartnerVisit","Parsing Error " + e.getMessage());

            callResult.put("Code","Error");
            callResult.put("Desc",e.getMessage());
        }
        return isTagFound;
    }
}
