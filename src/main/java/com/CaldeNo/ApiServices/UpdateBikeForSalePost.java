/*
 * Sends edited details of an existing bike for sale post, together with a user name, a secret and
 * a language, to the update endpoint. The reply's Code and Desc come back in ContentValues. Update
 * builds the parameters, calls PostCall, and has ParseResponse fill the callResult field from pull
 * parser events. A Desc element decides success, and a Response start tag clears earlier values.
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

public class UpdateBikeForSalePost {
    /**
     * Its start tag, matched in any letter case, clears the result, so only the latest Response
     * contributes values.
     */
    private final String NODE_NAME = "Response";
    /**
     * Recreated on each Update call and shared with ParseResponse. It stays empty until a Code or
     * Desc end tag is read.
     */
    private ContentValues callResult ;

    public UpdateBikeForSalePost() {
    }

    public ContentValues Update(String pPostId, String pUserName, String pDetails, String pPassword, String pLanguage) {
        String tagName = "UpdateBikeForSalePost" ;
        callResult = new ContentValues();

        DebugHelper.dprint(tagName,"Update Bike For Sale Post Starting!" );

        // Replace with the actual server URL and API endpoint
        String apiUrl = "https://vehicles-api.example/api/v1/BrowsingRelatedApi.asmx/UpdateBikeForSalePost";

        // Prepare the parameters for the POST request
        HashMap<String, String> params = new HashMap<>();
        // These names form the request the endpoint reads. The secret travels as Our_Secret
        // alongside the user name.
        params.put("Post_ID", pPostId);
        params.put("Post_Details", pDetails);
        params.put("UserName", pUserName);
        params.put("Our_Secret", pPassword);
        params.put("Selected_Language", pLanguage);

        // Perform the POST call with the parameters
        PostCall postCall = new PostCall();
        // An exception thrown here is not caught and propagates out of Update.
        String response = postCall.performPostCall(apiUrl, params);

        // Handle the response

        if (ParseResponse(response)) {
            // Logs go under this tag rather than tagName, so filtering by UpdateBikeForSalePost
            // misses these lines.
            String currentTag = "RegisterNewBikeForSaleAd";
            DebugHelper.dprint(currentTag,"Register Offer From User Parse Success!" );
            DebugHelper.dprint(currentTag,"Success "+ callResult.getAsString( "Code"));
            DebugHelper.dprint(currentTag,"Success "+ callResult.getAsString( "Desc"));
        }else {
            String currentTag = "RegisterNewBikeForSaleAd";
            DebugHelper.dprint(currentTag,"Register Offer From User Parse Failure!" );
            // Desc may be null here when the reply had no Desc element.
            DebugHelper.dprint(currentTag,"Error "+ callResult.getAsString( "Desc"));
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
            // UTF-8 is used in both directions, so the parser sees the same text. A null reply
            // throws and is handled by the catch.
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
                        // Each start tag resets the buffer, so an end tag sees only the text read
                        // since the latest start tag.
                        dataString = new StringBuilder();
                        break;
                    case XmlPullParser.TEXT:

                        if (passData) {
                            dataString.append(parser.getText());
                        }

                        break;
                    case XmlPullParser.END_TAG:
                        // Kept untrimmed, so surrounding whitespace inside Code or Desc reaches
                        // the caller.
                        String Value = dataString.toString();
                        if ("Code".equalsIgnoreCase(nodeName)) {
                            callResult.put("Code", Value);
                        } else if ("Desc".equalsIgnoreCase(nodeName)) {
                            callResult.put("Desc", Value);
                            descFound = true;
                        }

                        // Cleared so that text after an end tag, such as line breaks, is not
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
            // Example: a reply with Code 0 and no Desc returns false even though Code is stored.
            // Adding <Desc>Saved</Desc> makes it return true.
            return descFound;

        } catch (Exception e) {
            Log.e("UpdateBikeForSalePost", "Parsing Error "+e.getMessage());
            callResult.put("Code", "Error" );
            callResult.put("Desc", e.getMessage());
            // descFound reflects only the elements read before the failure, while Code and Desc
            // are replaced with the error.
            return descFound;
        }
    }
}
