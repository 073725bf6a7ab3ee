/*
 * Sends revised details of a caravan for sale post, together with a user name, a secret and a
 * language, to the update endpoint, and returns the reply's Code and Desc as ContentValues. Update
 * assembles the parameters and calls PostCall. ParseResponse then fills the shared callResult
 * field by stepping through pull parser events. The presence of a Desc element decides the result,
 * and each Response start tag resets what was stored.
 */
package com.CaldeNo.ApiServices;

import android.content.ContentValues;
import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class UpdateCaravanForSalePost {
    /**
     * Matched regardless of case. Its start tag clears callResult, so values from before it are
     * lost.
     */
    private final String NODE_NAME = "Response";
    /**
     * Assigned anew by every Update call and filled by ParseResponse. Keys appear only for
     * elements that were actually read.
     */
    private ContentValues callResult ;

    public UpdateCaravanForSalePost() {
    }

    public ContentValues Update(String pPostId, String pUserName, String pDetails, String pPassword, String pLanguage) {
        callResult = new ContentValues();
        String tagName = "UpdateCaravanForSalePost" ;
        DebugHelper.dprint(tagName,"Update Caravan For Sale Post Starting!" );

        // Replace with the actual server URL and API endpoint
        String apiUrl = "https://vehicles-api.example/api/v1/BrowsingRelatedApi.asmx/UpdateCaravanForSalePost";

        // Prepare the parameters for the POST request
        HashMap<String, String> params = new HashMap<>();
        // Names the endpoint expects. The password argument is sent as Our_Secret and the language
        // as Selected_Language.
        params.put("Post_ID", pPostId);
        params.put("Post_Details", pDetails);
        params.put("UserName", pUserName);
        params.put("Our_Secret", pPassword);
        params.put("Selected_Language", pLanguage);

        // Perform the POST call with the parameters
        PostCall postCall = new PostCall();
        // Exceptions from performPostCall are not caught in this method and propagate to the
        // caller.
        String response = postCall.performPostCall(apiUrl, params);

        // Handle the response

        if (ParseResponse(response)) {
            DebugHelper.dprint(tagName,"Register Offer From User Parse Success!" );
            DebugHelper.dprint(tagName,"Success "+ callResult.getAsString( "Code"));
            DebugHelper.dprint(tagName,"Success "+ callResult.getAsString( "Desc"));
        }else {
            DebugHelper.dprint(tagName,"Register Offer From User Parse Failure!" );
            // Null when no Desc element was stored during parsing.
            DebugHelper.dprint(tagName,"Error "+ callResult.getAsString( "Desc"));
        }

        return callResult;
    }

    private boolean ParseResponse(String pContent) {
        boolean passData = false;
        boolean descFound = false;
        StringBuilder dataString = new StringBuilder();
        try {
            // Create an XmlPullParserFactory
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // Create a new XmlPullParser instance
            XmlPullParser parser = factory.newPullParser();
            // Bytes are produced and read back as UTF-8, so the characters are unchanged. A null
            // reply raises an exception that the catch handles.
            ByteArrayInputStream inputStream = new ByteArrayInputStream(pContent.getBytes(StandardCharsets.UTF_8));

            // Set the input for the parser
            parser.setInput(new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8), 8192));

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String nodeName = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (NODE_NAME.equalsIgnoreCase(nodeName)) {
                            // Start of a new response
                            callResult.clear();
                        }
                        passData = true;
                        // A fresh buffer at every start tag confines an end tag to the text after
                        // the latest start tag.
                        dataString = new StringBuilder();
                        break;
                    case XmlPullParser.TEXT:

                        if (passData) {
                            dataString.append(parser.getText());
                        }

                        break;
                    case XmlPullParser.END_TAG:
                        // The text is used as-is, without trimming, so spaces around it are stored
                        // too.
                        String Value = dataString.toString();
                        // The comparison ignores case; elements other than Code and Desc are
                        // ignored.
                        if ("Code".equalsIgnoreCase(nodeName)) {
                            callResult.put("Code", Value);
                        } else if ("Desc".equalsIgnoreCase(nodeName)) {
                            callResult.put("Desc", Value);
                            descFound = true;
                        }

                        // Prevents text between an end tag and the next start tag from being
                        // collected.
                        passData = false;
                        break;
                    default:
                        // Do nothing

                        break;
                }
                // Move to the next event
                eventType = parser.next();
            }
            // Example: <Response><Code>2</Code><Desc>Denied</Desc></Response> gives Code 2, Desc
            // Denied and true. The server's refusal still counts as a successful parse.
            return descFound;

        } catch (Exception e) {
            // Logged under the UpdateBikeForSalePost tag rather than this class's own tag.
            Log.e("UpdateBikeForSalePost", "Parsing Error "+e.getMessage());
            callResult.put("Code", "Error" );
            callResult.put("Desc", e.getMessage());
            // Returns true if a Desc was read before the exception, even though Desc now holds the
            // error message instead.
            return descFound;
        }
    }
}
