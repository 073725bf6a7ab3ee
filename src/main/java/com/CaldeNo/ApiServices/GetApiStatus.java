/*
 * Queries the server's API status endpoint with no parameters and returns a ContentValues holding
 * Code, Desc and Count. Get seeds the instance-field ContentValues with timeout defaults, performs
 * the GET through PostCall and passes the reply to ParseResponse. ParseResponse overwrites those
 * entries as matching end tags arrive. Unlike the sibling calls, nothing clears the defaults, so
 * any element missing from the reply keeps its default value.
 */
package com.CaldeNo.ApiServices;

import android.content.ContentValues;
import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetApiStatus {
    /**
     * Created anew by each Get and written by ParseResponse; the caller receives this same object.
     */
    private ContentValues callResult ;

    public ContentValues Get() {
        DebugHelper.dprint("Get Api Status","Get Api Status Starting!");
        callResult = new ContentValues();
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);

        HashMap<String,String> callParams=new HashMap<>();

        // No try block surrounds the request, so an exception from PostCall reaches Get's caller
        // instead of becoming an error entry.
        PostCall pcall=new PostCall();
        String callURL= "https://api.example/api/v1/GeneralUtilities/GetApiStatus";
        String strResult=pcall.performGetCall(callURL,callParams);
        // Failure is only logged; entries written before the error stay in the returned values.
        if (ParseResponse(strResult)){
            DebugHelper.dprint("Get Api Status","Get Api Status Parsing Response Success");
            DebugHelper.dprint("Get Api Status","Success Code: "+callResult.get("Code"));
            DebugHelper.dprint("Get Api Status","Success Desc: "+callResult.get("Desc"));
        }else{
            DebugHelper.dprint("GetCarForSaleByID","Get Api Status Parsing Response Failure!");
        }

        return  callResult;
    }

    /**
     * Returns true when the document is read to its end and false on any exception. Matching is
     * case-sensitive at end tags, and each name overwrites its entry wherever it appears in the
     * tree.
     */
    private boolean ParseResponse(String strResult) {
        try {
            // Create an XmlPullParserFactory
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();

            // Create an XmlPullParser instance
            XmlPullParser parser = factory.newPullParser();

            // Set the input stream of the XmlPullParser
            InputStream inputStream = new ByteArrayInputStream(strResult.getBytes(StandardCharsets.UTF_8));
            // The encoding is given to the parser directly rather than through a reader, matching
            // the UTF-8 bytes produced above.
            parser.setInput(inputStream, "UTF-8");

            // Parse the XML document
            int eventType = parser.getEventType();
            // Holds only the latest TEXT event and is reset at each opening tag, so an empty
            // element reads as empty text.
            String text="";
            while (eventType != XmlPullParser.END_DOCUMENT) {

                String tagName = parser.getName();
                switch (eventType) {

                    case XmlPullParser.START_TAG:
                        text = "";
                        break;
                    case XmlPullParser.END_TAG:
                        // getName returns null for TEXT events, but this string switch only runs
                        // on END_TAG, where the name is set.
                        switch (tagName) {
                            case "Code":
                                callResult.put("Code",text);
                                break;
                            case "Desc":
                                callResult.put("Desc",text);
                                break;

                            case "Count":
                                // There is no trim here. "<Count>3</Count>" stores 3, while
                                // "<Count> 3 </Count>" throws NumberFormatException, so
                                // ParseResponse returns false and Count keeps its previous value.
                                callResult.put("Count", Integer.parseInt(text));
                                break;
                        }
                        break;
                    case XmlPullParser.TEXT:
                        text = parser.getText();
                        break;
                }

                eventType = parser.next();
            }

            return true;

        } catch (Exception ex) {
            // Handle any exceptions
            Log.e("Get Api Status", "Parsing Error " +ex.getMessage());
            // Unlike the other calls, this catch leaves Code and Desc untouched, so a reply that
            // fails before those elements returns the defaults "Error" and "Time Out".
            return false;
        }
    }
}
