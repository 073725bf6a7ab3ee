/*
 * Asks the server to delete one notification entry for a user, posting the notification ID, the
 * user name and a shared secret, and returns the reply as a map of Code, Desc and Count. Delete
 * seeds the map with timeout defaults, sends the request through PostCall and passes the reply
 * text to ParseResponse. ParseResponse fills the same instance-field map while pulling events from
 * the XML. The map is created by Delete, so ParseResponse only works after Delete has begun a
 * call.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class DeleteNotificationEntry {
    /**
     * Opening this element clears the map, so from then on only values present in the reply
     * remain; a reply with only Code and Desc returns a map without Count.
     */
    private final String NODE_NAME="Response";
    /**
     * Replaced at the start of each Delete and written by ParseResponse; the map that Delete
     * returns is this field's object.
     */
    private HashMap<String,Object> callResult;

    public HashMap<String, Object> Delete(String userName, String notificationID, String ourSecret) {
        // Count 0 remains when the reply never reaches a Response tag, for example an empty or
        // malformed body. In that case Code and Desc are overwritten by the parse error.
        callResult=new HashMap<>();
        callResult.put("Code","Error");
        callResult.put("Desc","Time Out");
        callResult.put("Count",0);

        DebugHelper.dprint("DeleteNotificationEntry","Delete Notification Entry Starting!");

        HashMap<String,String> callParams=new HashMap<>();
        callParams.put("Notification_ID",notificationID);
        callParams.put("UserName",userName);
        callParams.put("Our_Secret",ourSecret);

        try{
            PostCall pcall=new PostCall();
            String callURL= "https://api.example/api/v1/BrowsingRelated/DeleteNotificationEntry";
            String strResult=pcall.performPostCall(callURL,callParams);
            // Success here means only that a Count element was parsed; Code may still carry an
            // error reported by the server.
            if (ParseResponse(strResult)){
                DebugHelper.dprint("DeleteNotificationEntry","Delete Notification Entry Parse Success!");
            }else{
                DebugHelper.dprint("DeleteNotificationEntry","Delete Notification Entry Parse Failure!");
                DebugHelper.dprint("DeleteNotificationEntry","Error: "+callResult.get("Desc"));
            }
        }catch (Exception ex){
            // Reached only by exceptions outside ParseResponse, which catches its own; Desc takes
            // the exception message, possibly null.
            Log.e("DeleteNotificationEntry","Request Failed: "+ex.getMessage());
            callResult.put("Code","Error");
            callResult.put("Desc",ex.getMessage());
            return callResult;
        }

        return callResult;
    }

    /**
     * Walks the reply once and returns true once a Count end tag has been converted. TEXT events
     * are appended only while insideTag is set, so several pieces of one element's content form a
     * single string.
     */
    private boolean ParseResponse(String strResult) {

        String text = "";
        //Set once the Count tag has been parsed
        boolean isResultsDataRetrieved=false;

        try{
            //#1 Create XmlPullParser factory
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();

            //#2 Basic setup for parser
            XmlPullParser xpp = factory.newPullParser();
            // Convert the string result to an InputStream with UTF-8 encoding
            InputStream inputStream = new ByteArrayInputStream(strResult.getBytes(StandardCharsets.UTF_8));
            xpp.setInput(new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8),8192));

            //#3 Get event type
            int eventType = xpp.getEventType();
            //Text is only collected between a start tag and the following end tag
            boolean insideTag=false;
            //Running through XML page for tags
            while (eventType != XmlPullParser.END_DOCUMENT) {

                //String for current tag retrieved
                String tagname = xpp.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // The match ignores case, so "response" also clears the map. A nested
                        // element with this name clears it again and drops entries already parsed.
                        if(NODE_NAME.equalsIgnoreCase(tagname)){
                            callResult.clear();
                        }

                        text="";
                        insideTag=true;
                        break;
                    case XmlPullParser.TEXT:
                        if(insideTag) { text += xpp.getText(); }
                        break;
                    case XmlPullParser.END_TAG:
                        // Matching ignores case and nesting, so the last Code, Desc or Count
                        // element in the document wins.
                        if ("Code".equalsIgnoreCase(tagname)) {
                            callResult.put("Code",text);
                        } else if ("Desc".equalsIgnoreCase(tagname)) {
                            callResult.put("Desc",text);
                        } else if ("Count".equalsIgnoreCase(tagname)) {
                            // Example: "<Count>2</Count>" stores Integer 2 and sets the flag.
                            // "<Count/>" gives an empty string, parseInt throws, and the catch
                            // below records the error.
                            callResult.put("Count",Integer.parseInt(text.trim()));
                            isResultsDataRetrieved=true;
                        }
                        insideTag=false;
                        break;

                    default:
                        break;
                }//end switch

                eventType = xpp.next();
            }//end while

        }catch(Exception ex){
            Log.e("DeleteNotificationEntry", "Parsing Error: "+ex.getMessage());
            // The flag is returned unchanged, so a true result survives an error raised after
            // Count was read.
            callResult.put("Code","Error");
            callResult.put("Desc",ex.getMessage());
            return isResultsDataRetrieved;
        }//end try

        return isResultsDataRetrieved;
    }
}
