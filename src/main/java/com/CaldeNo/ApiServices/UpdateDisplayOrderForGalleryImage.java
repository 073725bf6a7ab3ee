/*
 * Sends a gallery image display-order change as an HTTP POST through PostCall and turns the XML
 * reply into a ContentValues. The request carries a post ID, a media ID, a direction and the
 * Our_Secret value. Update builds the parameters, makes the call and hands the reply text to
 * ParseResponse. ParseResponse fills the callResult field, which Update then returns. Because both
 * methods share that field, one instance must not run two calls at once.
 */
package com.CaldeNo.ApiServices;

import android.content.ContentValues;
import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class UpdateDisplayOrderForGalleryImage {
    private final String NODE_NAME = "Response";
    /**
     * Holds the parsed Code, Desc and Count for the current call. Each Update replaces it, so
     * results never carry over between calls.
     */
    private ContentValues callResult;

    public UpdateDisplayOrderForGalleryImage() {
    }

    public ContentValues Update(String aPost_ID, String aMedia_ID, String aDirection, String Our_Secret) {
        callResult = new ContentValues();
        DebugHelper.dprint("UpdateDisplayOrderForGalleryImage", "Update Display Order For Gallery Image Starting!");
        HashMap<String, String> post_params;
        post_params = new HashMap<>();
        post_params.put("Post_ID", aPost_ID);
        post_params.put("Media_ID", aMedia_ID);
        post_params.put("Direction", aDirection);
        post_params.put("Our_Secret", Our_Secret);

        PostCall api_call = new PostCall();
        String StrResponse = api_call.performPostCall("https://api.carsmarket.example/api/v1/BrowsingRelated/UpdateDisplayOrderForGalleryImage", post_params);

        // ParseResponse is true only when a Count element was read as an integer. A reply with
        // Code and Desc but no Count counts as a failure here, although callResult still holds
        // what was parsed.
        if (ParseResponse(StrResponse))
        {
            DebugHelper.dprint("UpdateDisplayOrderForGalleryImage", "Update Display Order For Gallery Image Parse Success!");
        }
        else
        {
            DebugHelper.dprint("UpdateDisplayOrderForGalleryImage", "Update Display Order For Gallery Image Parse Failure!");
            DebugHelper.dprint("UpdateDisplayOrderForGalleryImage", "Error " + callResult.getAsString("Desc"));
        }
        return(callResult);
    }

    /**
     * Walks the reply with a pull parser and gathers each element's text into temp between its
     * start and end tags. Example: <Response><Code>1</Code><Desc>ok</Desc><Count> 3
     * </Count></Response> yields Code "1", Desc "ok" and Count 3, and returns true. A null reply
     * or malformed XML throws inside the try and ends in the catch.
     */
    private boolean ParseResponse(String aInputString) {
        boolean result = false;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();

            InputStream is = new ByteArrayInputStream(aInputString.getBytes(StandardCharsets.UTF_8));
            Reader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8), 8192);
            xpp.setInput(reader);

            int eventType = xpp.getEventType();
            boolean passData = false;
            String temp = "";
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = xpp.getName();
                switch (eventType) {
                    // at the start of the xml
                    case XmlPullParser.START_TAG:
                        // A Response start tag discards what was stored so far, so only values
                        // from the last Response element remain.
                        if (NODE_NAME.equalsIgnoreCase(name)) {
                            callResult.clear();
                        }
                        // Text is kept only between a start tag and the next end tag, so
                        // whitespace between a closing tag and the next opening tag never reaches
                        // temp.
                        passData = true;
                        temp = "";
                        break;
                    // at text
                    case XmlPullParser.TEXT:
                        if (passData) {
                            temp += xpp.getText();
                        }
                        break;

                    // at end of tag
                    case XmlPullParser.END_TAG:
                        if (NODE_NAME.equalsIgnoreCase(name)) {
                            // found full Record !
                        } else if ("Code".equalsIgnoreCase(name)) {
                                callResult.put("Code", temp);
                        } else if ("Desc".equalsIgnoreCase(name)) {
                            callResult.put("Desc", temp);
                        } else if ("Count".equalsIgnoreCase(name)) {
                            // Only Count is trimmed; Code and Desc keep any surrounding
                            // whitespace. A non-numeric Count throws NumberFormatException, and
                            // the catch turns that into Code "Error".
                            callResult.put("Count", Integer.parseInt(temp.trim()));
                            result = true;
                        }
                        passData = false;
                        break;
                }
                eventType = xpp.next();
            }
        } catch (Exception aException) {
            Log.e("UpdateDisplayOrderForGalleryImage", "Parsing Error " + aException.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", aException.getMessage());
        }
        return result;
    }

}
