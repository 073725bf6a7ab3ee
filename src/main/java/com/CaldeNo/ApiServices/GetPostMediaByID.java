/*
 * Fetches the media attached to one post and turns the XML reply into a list of MediaClass objects
 * in a result map. Get seeds callResult with an Error / Time Out default and an empty list, makes
 * the GET through PostCall and hands the text to ParseResponse. ParseResponse walks the reply with
 * a pull parser, collects text only between a start tag and the next end tag, and adds each
 * finished Media element to arrayOfMedia. After a successful parse Get swaps the empty default for
 * that list, so callers always receive a list and never null.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.MediaClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetPostMediaByID {
    /**
     * The start tag is compared here without regard to case, while the Media end tag is matched by
     * exact name in the switch below.
     */
    private final String NODE_NAME = "Media";  // Root Node Element Name

    private HashMap<String, Object> callResult;
    /**
     * Media item being filled. It is created in Get and again at every Media start tag, so child
     * tags that come before any Media element write into the one made in Get.
     */
    private MediaClass oneMedia;
    private ArrayList<MediaClass> arrayOfMedia;

    public GetPostMediaByID() {
        // Empty
    }

    public HashMap<String, Object> Get(String PostID) {
        // Set Parameters...
        DebugHelper.dprint("GetPostMediaByID", "Get Media Of Post By ID Starting!");
        callResult = new HashMap<>();
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        // An empty list rather than null, so a failed call still gives callers a list to iterate.
        callResult.put("arrayOfMedia", new ArrayList<MediaClass>());

        // A fresh list per call keeps items from an earlier Get on this instance out of this
        // result.
        arrayOfMedia = new ArrayList<MediaClass>();
        oneMedia = new MediaClass();

        HashMap<String, String> callParameters = new HashMap<String, String>();
        callParameters.put("Post_ID", PostID);

        try {
            String responseXml = new PostCall().performGetCall("https://api.autolistings.example/api/v1/BrowsingRelated/GetMediaOfPostByID", callParameters);
            // Parse and Process the Media data from Server
            boolean parseResult = ParseResponse(responseXml);
            if (parseResult) {
                DebugHelper.dprint("GetPostMediaByID", "Get Media Of Post By ID Parse Success!");
                callResult.put("arrayOfMedia", arrayOfMedia);
            } else {
                DebugHelper.dprint("GetPostMediaByID", "Get Media Of Post By ID Parse Failure!");
                // On this path Code and Desc hold what ParseResponse wrote in its catch: Error and
                // the exception message.
                DebugHelper.dprint("Code", callResult.get("Code"));
                DebugHelper.dprint("Desc", callResult.get("Desc"));

                // Errors Codes are passed already from One of the Function Inside ParseResponse
            }
        } catch (Exception e) {
            Log.e("GetPostMediaByID", "Request Failed: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }
        return callResult;
    }

    /**
     * Returns true at the end of the document and false after any exception, having put Error and
     * the exception message into callResult. Items added before the throw are not published by
     * Get.
     */
    private boolean ParseResponse(String responseXml) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();

            InputStream inputStream = new ByteArrayInputStream(responseXml.getBytes(StandardCharsets.UTF_8));
            // 8192 sets the reader's buffer size in characters.
            parser.setInput(new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8), 8192));

            int eventType = parser.getEventType();
            // insideElement is true only from a start tag to the next end tag, so whitespace
            // between sibling tags, which follows an end tag, is never added to text.
            boolean insideElement = false;
            String text = "";

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        insideElement = true;
                        if (NODE_NAME.equalsIgnoreCase(name)) {
                            oneMedia = new MediaClass();
                        }
                        text = "";
                        break;
                    case XmlPullParser.TEXT:
                        if (insideElement) {
                            // Appending joins text that arrives in several TEXT events, so "ab"
                            // then "c" reads as "abc" instead of only the last piece.
                            text += parser.getText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        insideElement = false;
                        // Trimmed once here, so "  7 " under Display_Order becomes 7.
                        text = text.trim();
                        // The string switch is case-sensitive, so "media" or "count" falls through
                        // untouched, and unknown tags are ignored.
                        switch (name) {
                            case "Code":
                                callResult.put("Code", text);
                                break;
                            case "Desc":
                                callResult.put("Desc", text);
                                break;
                            case "Count":
                                // Count, Media_ID and Display_Order go through parseInt or
                                // parseLong, so an empty tag throws and fails the parse.
                                callResult.put("Count", Integer.parseInt(text));
                                break;
                            case "Media_ID":
                                oneMedia.Media_ID = Long.parseLong(text);
                                break;
                            case "Media_FileName":
                                oneMedia.Media_FileName = text;
                                break;
                            case "Media_URL":
                                oneMedia.Media_URL = text;
                                break;
                            case "Display_Order":
                                oneMedia.Display_Order = Integer.parseInt(text);
                                break;
                            case "Media":
                                // Appends the object built since the matching start tag; the next
                                // Media start tag creates a new one, so list entries are distinct.
                                arrayOfMedia.add(oneMedia);
                                break;
                        }
                        break;
                }
                eventType = parser.next();
            }
            return true;

        } catch (Exception e) {
            Log.e("GetPostMediaByID", "Parsing Error: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
            return false;
        }
    }
}
