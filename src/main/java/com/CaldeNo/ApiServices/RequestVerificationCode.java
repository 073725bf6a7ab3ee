/*
 * Sends an email address and a secret to the verification code endpoint through PostCall and turns
 * the XML reply into a map with the keys Code, Desc and Count. Request seeds the map with error
 * defaults, makes the POST call, and hands the raw text to ParseResponse. ParseResponse writes
 * into the same callResult field as it walks the pull parser events. Both methods catch their own
 * exceptions and write the message into Desc, so failures reach the caller as Code Error in the
 * returned map.
 */
package com.CaldeNo.ApiServices;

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

public class RequestVerificationCode {
    /**
     * Shared between Request and ParseResponse. Request replaces it with a new map on each call,
     * so a map returned earlier is not changed by later calls; Code and Desc hold strings and
     * Count holds an Integer.
     */
    private HashMap<String, Object> callResult ;
    private final String debugTag = "RequestVerificationCode" ;
    private final String NODE_NAME = "Profile";

    public RequestVerificationCode() {
    }
    public HashMap<String, Object> Request(String pMail, String password, String existsYes, String existsNo) {

        DebugHelper.dprint(debugTag,"Request Verification Code Starting!" );
        // The defaults stay for any key the reply does not supply. A reply with no Count element
        // leaves Count at the Integer 0, and one with no Desc leaves the timeout text.
        callResult = new HashMap<>();
        callResult.put("Code", "Error" );
        callResult.put("Desc", "Time Out" );
        callResult.put("Count",0);


        // Replace with the actual server URL and API endpoint
        String apiUrl = "https://vehicles-api.example/api/v1/UserRelated/RequestVerificationCode";

        // Prepare the parameters for the POST request
        HashMap<String, String> params = new HashMap<>();
        // These keys are the parameter names handed to PostCall, so renaming one changes the
        // request the endpoint receives.
        params.put("Email", pMail);
        params.put("OTP_Secret", password);
        params.put("Error_On_Not_Found", existsYes );
        params.put("Error_On_Exists", existsNo);

        try {
            // Perform the POST call with the parameters
            PostCall postCall = new PostCall();
            String response = postCall.performPostCall(apiUrl, params);

            // Handle the response
            DebugHelper.dprint(debugTag, "row response: " + response);  // Print the response

            // ParseResponse reports only whether parsing finished. A reply whose Code reports a
            // failure still takes this branch, so callers must inspect Code themselves.
            if (ParseResponse(response)) {
                DebugHelper.dprint(debugTag,"Request Verification Code Parse Success!" );
                DebugHelper.dprint(debugTag,"Code: " + callResult.get( "Code"));
                DebugHelper.dprint(debugTag,"Desc: " + callResult.get( "Desc"));
            }else {
                DebugHelper.dprint(debugTag,"Request Verification Code Parse Error!" );
            }
        } catch (Exception e) {
            // ParseResponse catches its own errors, so this handles failures of the POST call and
            // the logging around it. Count keeps its default 0 in that case.
            Log.e(debugTag, "Request Failed: " + e.getMessage());
            callResult.put("Code", "Error" );
            callResult.put("Desc", e.getMessage());

        }
        return callResult;
    }

    private boolean ParseResponse(String pContent) {
        boolean passData = false;
        StringBuilder dataString = new StringBuilder();

        try {
            // Create an XmlPullParserFactory
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // Create a new XmlPullParser instance
            XmlPullParser parser = factory.newPullParser();
            // The reply is encoded to UTF-8 bytes and decoded with the same charset, so the parser
            // reads the same characters. A null reply throws here and lands in the catch below.
            ByteArrayInputStream inputStream = new ByteArrayInputStream(pContent.getBytes(StandardCharsets.UTF_8));

            // Set the input for the parser
            parser.setInput(new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8), 8192));

            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String nodeName = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (NODE_NAME.equalsIgnoreCase(nodeName)) {
                            // The profile node needs no setup of its own
                        }
                        // Every start tag, not only Profile, opens a fresh buffer. At an end tag
                        // the buffer therefore holds only text read since the latest start tag;
                        // for a parent element that is its last child's text, which the switch
                        // ignores for unknown names.
                        passData = true;
                        dataString = new StringBuilder();

                        break;
                    case XmlPullParser.TEXT:

                        if (passData) {
                            dataString.append(parser.getText());
                        }

                        break;


                    case XmlPullParser.END_TAG:
                        // Trimmed so surrounding whitespace and line breaks do not reach the map.
                        // For example, the text ' 3 ' inside Count becomes 3.
                        String finalString = dataString.toString().trim();

                        // Name matching is case-sensitive, so elements named count or CODE fall to
                        // the default and are ignored.
                        switch (nodeName) {
                            default:
                                // Do nothing
                                break;
                            case "Code":
                                callResult.put("Code", finalString);
                                break;
                            case "Desc":
                                callResult.put("Desc", finalString);
                                break;
                            case "Count":
                                // A non-numeric Count such as n/a throws NumberFormatException.
                                // The catch below turns that into Code Error with Count reset to
                                // 0.
                                callResult.put("Count", Integer.parseInt(finalString));
                                break;
                        }
                        // Cleared so that whitespace between this end tag and the next start tag
                        // is not added to the buffer.
                        passData = false;
                        break;
                    default:
                        // Do nothing
                        break;
                }
                // Move to the next event
                eventType = parser.next();
            }
        } catch (Exception e) {
            // Code, Desc and Count are all overwritten, so values parsed before the failure do not
            // mix with the error.
            Log.e(debugTag, "Parsing Error: " + e.getMessage());
            callResult.put("Code", "Error" );
            callResult.put("Desc", e.getMessage());
            callResult.put("Count",0);
            return false;
        }

        // Example: <Profile><Code>S</Code><Desc>Sent</Desc><Count>2</Count></Profile> yields Code
        // S, Desc Sent and Count 2, and the method returns true.
        return true;
    }
}
