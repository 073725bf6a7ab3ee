/*
 * Posts an email address and a code to the password reset endpoint and parses the XML reply into a
 * map holding Code, Desc, Count and a UserClass under OneUser. Reset seeds default error values,
 * calls PostCall, and lets ParseResponse fill both callResult and the OneUser field while it walks
 * pull parser events. The parsed user is copied into the map only when parsing completes. Profile
 * start tags create a new user, and the named child elements set its fields from trimmed text.
 * Exceptions from the call or the parse are logged and reported as Code Error with the message in
 * Desc.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.UserClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ResetPasswordByEmail {
    /**
     * Compared case-insensitively against each start tag name to detect where a new user record
     * begins.
     */
    private final String NODE_NAME = "Profile";
    /**
     * Rebuilt by each Reset call. ParseResponse writes Code, Desc and Count into it directly.
     */
    private HashMap<String, Object> callResult ;
    /**
     * Holds the user being filled during a parse. Reset puts it into the map only after
     * ParseResponse returns true.
     */
    private UserClass OneUser;
    /**
     * Kept as a field, so its value carries over between parses. Each start tag sets it true and
     * each end tag sets it false.
     */
    private boolean passData = false;

    public ResetPasswordByEmail() {

        OneUser = new UserClass();
    }

    public HashMap<String, Object> Reset(String pEmail, String pVerificationCode) {

        DebugHelper.dprint("ResetPasswordByEmail","Reset Password By Email Starting!" );

        // Replace with the actual server URL and API endpoint
        String apiUrl = "https://vehicles-api.example/api/v1/UserRelated/ResetPasswordByEmail"  ;

        // Prepare the parameters for the POST request
        HashMap<String, String> params = new HashMap<>();
        // Parameter names must match what the endpoint reads. The verification code goes out under
        // Provided_Password.
        params.put("email", pEmail);
        params.put("Provided_Password", pVerificationCode);

        callResult = new HashMap<>();
        callResult.put("Code", "Error" );
        callResult.put("Desc", "Time Out" );
        callResult.put("Count",0);
        // A placeholder user, so the OneUser key is present even when the call or the parse fails.
        // In that case callers get an empty UserClass rather than a missing key.
        callResult.put("OneUser", new UserClass() );
        // Reset here as well as in the constructor, so a user parsed by an earlier call on this
        // instance cannot be returned again.
        OneUser = new UserClass();
        String tagName = "ResetPasswordByEmail";
        try {
            // Perform the POST call with the parameters
            PostCall postCall = new PostCall();
            String response = postCall.performPostCall(apiUrl, params);

            // Handle the response
            if (ParseResponse(response)) {
                // Reached when the XML was read to the end, not necessarily when the reset was
                // accepted; the server's verdict is in Code.
                DebugHelper.dprint(tagName,"Reset Password By Email Success!" );
                // Replaces the placeholder with the user that ParseResponse filled.
                callResult.put("OneUser", OneUser );
            }else {
                DebugHelper.dprint(tagName,"Reset Password By Email Failure!" );
            }
        } catch (Exception e) {
            // Count keeps its default and OneUser keeps its placeholder, since only Code and Desc
            // are overwritten.
            Log.e(tagName, "Request Failed: " + e.getMessage());
            callResult.put("Code", "Error" );
            callResult.put("Desc", e.getMessage());
        }

        return callResult;
    }

    private boolean ParseResponse(String pContent) {

        StringBuilder dataString = new StringBuilder();

        try {// Create an XmlPullParserFactory

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();

            // Create a new XmlPullParser instance
            XmlPullParser parser = factory.newPullParser();
            // Encoding and decoding both use UTF-8, so characters survive the round trip. A null
            // reply fails here and is caught below.
            ByteArrayInputStream inputStream = new ByteArrayInputStream(pContent.getBytes(StandardCharsets.UTF_8));

            // Set the input for the parser
            parser.setInput(new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8), 8192));

            int eventType = parser.getEventType();

            // Loop through the XML document to extract data

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String nodeName = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (NODE_NAME.equalsIgnoreCase(nodeName)) {
                            // Each Profile start replaces the user, so with several Profile
                            // elements the last one wins. OneUser is reset at each call, so a
                            // response with no Profile returns an empty user.
                            OneUser = new UserClass();
                        }
                        passData = true;
                        // Every start tag clears the buffer, so an end tag sees only the text
                        // written since the latest start tag.
                        dataString = new StringBuilder();

                        break;
                    case XmlPullParser.END_TAG:

                        String finalString = dataString.toString().trim();
                        // Matching is case-sensitive, so an element named email or FULL_NAME is
                        // skipped. Unlisted names fall through, since there is no default branch.
                        switch (nodeName) {
                            case "Code":
                                callResult.put("Code", finalString);
                                break;
                            case "Desc":
                                callResult.put("Desc", finalString);
                                break;
                            case "Count":
                                // Parsing a non-number throws, which ends the parse through the
                                // catch with Code Error. The user fields set so far are then not
                                // placed in the map.
                                callResult.put("Count", Integer.parseInt(finalString));
                                break;
                            case "Full_Name":
                                OneUser.Full_Name = finalString;
                                break;
                            case "Email":
                                OneUser.Email = finalString;
                                break;
                            case "UserName":
                                OneUser.UserName = finalString;
                                break;
                            case "Mobile":
                                OneUser.Mobile = finalString;
                                break;
                            case "Avatar_URL":
                                OneUser.Avatar_URL = finalString;
                                break;
                            case "Avatar_FileName":
                                OneUser.Avatar_FileName = finalString;
                                break;
                            case "Country_Code":
                                OneUser.Country_Code = finalString;
                                break;
                            case "User_Status_Code":
                                OneUser.User_Status_Code = finalString;
                                break;
                            case "User_Status_Desc":
                                OneUser.User_Status_Desc = finalString;
                                break;
                            case "User_Type":
                                OneUser.User_Type = finalString;
                                break;
                            case "Verified_Padge":
                                // Only a value equal to 1 gives true; 0 or 2 give false. A
                                // non-number such as yes throws and fails the whole parse.
                                OneUser.Verified_Padge = Integer.parseInt(finalString) == 1;
                                break;
                            case "CreateDate":
                                OneUser.CreateDate = finalString;
                                break;
                            case "Active_Posts":
                                // Uses the same integer parsing as Count, so a blank Active_Posts
                                // element makes the whole parse fail.
                                OneUser.Active_Posts = Integer.parseInt(finalString) ;
                                break;
                        }

                        // Stops text that follows this end tag, such as indentation, from joining
                        // the buffer.
                        passData = false;
                        break;
                    case XmlPullParser.TEXT:

                        if (passData) {
                            dataString.append(parser.getText());
                        }

                        break;
                    default:
                        // Do nothing
                        break;
                }
                // Move to the next event
                eventType = parser.next();
            }
        } catch (Exception e) {
            Log.e("ResetPasswordByEmail", "Parsing Error: " + e.getMessage());
            // Count is left as it was, possibly a value already parsed from the reply, while Code
            // and Desc now describe the error.
            callResult.put("Code", "Error" );
            callResult.put("Desc", e.getMessage());

            return false;
        }

        // Example: <Profile><Code>S</Code><UserName> u1
        // </UserName><Verified_Padge>1</Verified_Padge></Profile> gives Code S and a user with
        // UserName u1 and Verified_Padge true, and the method returns true.
        return true;
    }
}
