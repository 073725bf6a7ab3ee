/*
 * Sends a request to delete one gallery image, identified by a media ID and a shared secret, and
 * returns the server's XML reply as a map with Code, Desc and Count entries. Delete fills the map
 * with timeout defaults, posts the parameters through PostCall, then hands the reply text to
 * ParseResponse. ParseResponse overwrites that same instance-field map while walking the XML.
 * Delete must run first, because ParseResponse writes into the map that Delete creates.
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

public class DeleteGalleryImage {
    /**
     * Root element of the reply. When its start tag is seen the map is emptied, so the timeout
     * defaults do not survive any reply that reaches it, even one missing some of the three
     * elements.
     */
    private final String NODE_NAME="Response";
    /**
     * Shared between Delete and ParseResponse and replaced on every Delete call; the caller
     * receives this same map object.
     */
    private HashMap<String,Object> callResult;

    public HashMap<String, Object> Delete(String mediaID, String ourSecret) {
        // These defaults stand only while nothing overwrites them; Count starts as the Integer 0
        // and keeps it when the reply never reaches a Count element.
        callResult=new HashMap<>();
        callResult.put("Code","Error");
        callResult.put("Desc","Time Out");
        callResult.put("Count",0);

        DebugHelper.dprint("DeleteGalleryImage","Delete Gallery Image Starting!");

        HashMap<String,String> callParams=new HashMap<>();
        callParams.put("Media_ID",mediaID);
        callParams.put("Our_Secret",ourSecret);

        try{
            PostCall pcall=new PostCall();
            String callURL= "https://api.example/api/v1/BrowsingRelated/DeleteGalleryImage";
            String strResult=pcall.performPostCall(callURL,callParams);
            // ParseResponse reports true only when a Count element was read, so a reply with Code
            // and Desc but no Count is logged as a failure even though the map still holds the
            // server's values.
            if (ParseResponse(strResult)){
                DebugHelper.dprint("DeleteGalleryImage","Delete Gallery Image Parse Success!");
            }else{
                DebugHelper.dprint("DeleteGalleryImage","Delete Gallery Image Parse Failure!");
                DebugHelper.dprint("DeleteGalleryImage","Error: "+callResult.get("Desc"));
            }
        }catch (Exception ex){
            // Exceptions thrown by PostCall land here, since ParseResponse catches its own; Desc
            // becomes the exception message, which can be null, and Count keeps its default of 0.
            Log.e("DeleteGalleryImage","Request Failed: "+ex.getMessage());
            callResult.put("Code","Error");
            callResult.put("Desc",ex.getMessage());
            return callResult;
        }

        return callResult;
    }

    /**
     * Returns whether a Count element was read. Code, Desc and Count are matched by name only,
     * ignoring case and depth, so a same-named element anywhere in the tree overwrites the entry.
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
                        if(NODE_NAME.equalsIgnoreCase(tagname)){
                            callResult.clear();
                        }

                        text="";
                        insideTag=true;
                        break;
                    case XmlPullParser.TEXT:
                        // Several TEXT events inside one element are joined. Text after a nested
                        // child's end tag is dropped, because that end tag clears insideTag until
                        // the next start tag.
                        if(insideTag) { text += xpp.getText(); }
                        break;
                    case XmlPullParser.END_TAG:
                        if ("Code".equalsIgnoreCase(tagname)) {
                            callResult.put("Code",text);
                        } else if ("Desc".equalsIgnoreCase(tagname)) {
                            callResult.put("Desc",text);
                        } else if ("Count".equalsIgnoreCase(tagname)) {
                            // Example: "<Count> 1 </Count>" trims to "1" and stores Integer 1. An
                            // empty or non-numeric Count throws NumberFormatException, which is
                            // caught below, and the flag stays false.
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
            Log.e("DeleteGalleryImage", "Parsing Error: "+ex.getMessage());
            // Code and Desc are overwritten, but the flag is returned as it stands, so an error
            // raised after a valid Count still reports true.
            callResult.put("Code","Error");
            callResult.put("Desc",ex.getMessage());
            return isResultsDataRetrieved;
        }//end try

        return isResultsDataRetrieved;
    }
}
