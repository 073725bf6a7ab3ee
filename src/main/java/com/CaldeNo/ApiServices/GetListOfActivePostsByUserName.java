/*
 * Fetches one user's active posts from the listings web service and converts the XML reply into a
 * list of UserPostClass objects. Get sends UserName and Our_Secret, presets the result map to an
 * error and time-out state, and passes the reply to ParseResponse. ParseResponse fills the shared
 * aPost for each Post element, appends it to arrayOfPosts when the element closes, and writes
 * Code, Desc and Count into callResult. Get puts the list into the map only when parsing finished
 * without an exception.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.UserPostClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetListOfActivePostsByUserName {
    /**
     * Lives as long as the instance and is not cleared by Get, so repeated Get calls on one
     * instance add to the same list.
     */
    private ArrayList<UserPostClass> arrayOfPosts = new ArrayList<>();
    private HashMap<String, Object> callResult;
    /**
     * The post currently being filled. It is replaced at each Post start, so each list entry is a
     * separate object.
     */
    private UserPostClass aPost = new UserPostClass();
    private String txtReceived = "";
    private boolean passData = false;
    private static final String NODE_NAME = "Post";

    /**
     * Returns a map with Code, Desc, Count and arrayOfPosts. arrayOfPosts stays null unless
     * ParseResponse returns true, and even then the list may be empty when the reply has no Post
     * elements.
     */
    public HashMap<String, Object> Get(String UserName, String Our_Secret) {
        DebugHelper.dprint("Get List Of Active Post sBy UserName", "Get List Of Posts Starting!");

        HashMap<String, String> postData = new HashMap<>();
        postData.put("UserName", UserName);
        postData.put("Our_Secret", Our_Secret);

        // If the call throws, Desc becomes the exception message; if the reply lacks Code or Desc
        // tags, the caller sees Error and Time Out.
        callResult = new HashMap<>();
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        callResult.put("arrayOfPosts", null);

        final String url = "https://api.autolistings.example/api/v1/BrowsingRelated/GetListOfActivePostsByUserName";

        try {
            PostCall pc = new PostCall();
            String str = pc.performGetCall(url, postData);
            // Status values parsed before a failure remain in callResult even when this returns
            // false.
            boolean parseIsSuccess = ParseResponse(str);
            if (parseIsSuccess) {
                DebugHelper.dprint("GetListOfActivePostsByUserName", "Get List Of Active Post sBy UserName Parse Success!");
                // The map holds this instance's own list, not a copy, so a later Get on this
                // instance changes what earlier callers hold.
                callResult.put("arrayOfPosts", arrayOfPosts);
            } else {
                DebugHelper.dprint("GetListOfActivePostsByUserName", "Get List Of Active Post sBy UserName Parse Failure!");
            }
        } catch (Exception e) {
            Log.e("GetListOfActivePostsByUserName", "Request Failed: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }
        return callResult;
    }

    /**
     * Returns true only if the whole reply was read. Any exception, such as a non-numeric Count,
     * stops the walk, stores Error and the message in callResult and returns false, yet posts
     * already added stay in arrayOfPosts.
     */
    private boolean ParseResponse(String stri) {
        boolean parsingIsSuccess = false;
        int eventType;
        String name;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();
            ByteArrayInputStream stream = new ByteArrayInputStream(stri.getBytes(StandardCharsets.UTF_8));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
            xpp.setInput(bufferedReader);

            eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                name = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Clearing at every start tag means an element with no text, such as
                        // <Tag/> or <Tag></Tag>, yields an empty string rather than the previous
                        // element's value.
                        txtReceived = "";
                        if (name.equalsIgnoreCase(NODE_NAME)) {
                            aPost = new UserPostClass();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        // Each TEXT event replaces txtReceived, and every start tag clears it. An
                        // element's value is the last text seen before its end tag, and whitespace
                        // between elements trims to "".
                        txtReceived = xpp.getText().trim();
                        break;
                    case XmlPullParser.END_TAG:
                        // Tag names are matched without regard to case, so POST and post both
                        // close a record and add it to the list.
                        if (name.equalsIgnoreCase(NODE_NAME)) {
                            arrayOfPosts.add(aPost);
                        } else if (name.equalsIgnoreCase("Code")) {
                            callResult.put("Code", txtReceived);
                        } else if (name.equalsIgnoreCase("Desc")) {
                            callResult.put("Desc", txtReceived);
                        } else if (name.equalsIgnoreCase("Count")) {
                            // Count must be an integer; an empty Count element makes parseInt
                            // throw, and the parse fails.
                            callResult.put("Count", Integer.parseInt(txtReceived));
                        } else if (name.equalsIgnoreCase("Post_ID")) {
                            aPost.Post_ID = Long.parseLong(txtReceived);
                        } else if (name.equalsIgnoreCase("Country_Code")) {
                            aPost.Country_Code = txtReceived;
                        } else if (name.equalsIgnoreCase("Post_Code")) {
                            aPost.Post_Code = txtReceived;
                        } else if (name.equalsIgnoreCase("Post_Kind")) {
                            aPost.Post_Kind = txtReceived;
                        } else if (name.equalsIgnoreCase("Post_Status")) {
                            aPost.Post_Status = txtReceived;
                        } else if (name.equalsIgnoreCase("Pin_To_Top")) {
                            // Pin_To_Top is kept as an integer, so 1 stays 1 rather than becoming
                            // a boolean.
                            aPost.Pin_To_Top = Integer.parseInt(txtReceived);
                        } else if (name.equalsIgnoreCase("Tag")) {
                            aPost.Tag = txtReceived;
                        } else if (name.equalsIgnoreCase("Source_Kind")) {
                            aPost.Source_Kind = txtReceived;
                        } else if (name.equalsIgnoreCase("Source_Name")) {
                            aPost.Source_Name = txtReceived;
                        } else if (name.equalsIgnoreCase("UserName")) {
                            aPost.UserName = txtReceived;
                        } else if (name.equalsIgnoreCase("Rectangle_Image_FileName")) {
                            aPost.Rectangle_Image_FileName = txtReceived;
                        } else if (name.equalsIgnoreCase("Rectangle_Image_URL")) {
                            aPost.Rectangle_Image_URL = txtReceived;
                        } else if (name.equalsIgnoreCase("Square_Image_FileName")) {
                            aPost.Square_Image_FileName = txtReceived;
                        } else if (name.equalsIgnoreCase("Square_Image_URL")) {
                            aPost.Square_Image_URL = txtReceived;
                        } else if (name.equalsIgnoreCase("Video_FileName")) {
                            aPost.Video_FileName = txtReceived;
                        } else if (name.equalsIgnoreCase("Video_URL")) {
                            aPost.Video_URL = txtReceived;
                        } else if (name.equalsIgnoreCase("Spin360_URL")) {
                            aPost.Spin360_URL = txtReceived;
                        } else if (name.equalsIgnoreCase("Created_By")) {
                            aPost.Created_By = txtReceived;
                        } else if (name.equalsIgnoreCase("Created_DateTime")) {
                            aPost.Created_DateTime = txtReceived;
                        } else if (name.equalsIgnoreCase("Expiration_Date")) {
                            aPost.Expiration_Date = txtReceived;
                        } else if (name.equalsIgnoreCase("Approved_By")) {
                            aPost.Approved_By = txtReceived;
                        } else if (name.equalsIgnoreCase("Approved_DateTime")) {
                            aPost.Approved_DateTime = txtReceived;
                        } else if (name.equalsIgnoreCase("Rejected_By")) {
                            aPost.Rejected_By = txtReceived;
                        } else if (name.equalsIgnoreCase("Rejected_DateTime")) {
                            aPost.Rejected_DateTime = txtReceived;
                        } else if (name.equalsIgnoreCase("Rejected_Reason")) {
                            aPost.Rejected_Reason = txtReceived;
                        } else if (name.equalsIgnoreCase("Suspended_By")) {
                            aPost.Suspended_By = txtReceived;
                        } else if (name.equalsIgnoreCase("Suspended_DateTime")) {
                            aPost.Suspended_DateTime = txtReceived;
                        } else if (name.equalsIgnoreCase("Suspended_Reason")) {
                            aPost.Suspended_Reason = txtReceived;
                        } else if (name.equalsIgnoreCase("Archived_By")) {
                            aPost.Archived_By = txtReceived;
                        } else if (name.equalsIgnoreCase("Archived_DateTime")) {
                            aPost.Archived_DateTime = txtReceived;
                        } else if (name.equalsIgnoreCase("Archived_Reason")) {
                            aPost.Archived_Reason = txtReceived;
                        } else if (name.equalsIgnoreCase("Visits_Count")) {
                            aPost.Visits_Count = Integer.parseInt(txtReceived);
                        } else if (name.equalsIgnoreCase("Bidders_Count")) {
                            aPost.Bidders_Count = Integer.parseInt(txtReceived);
                        } else if (name.equalsIgnoreCase("Offers_Count")) {
                            aPost.Offers_Count = Integer.parseInt(txtReceived);
                        } else if (name.equalsIgnoreCase("Least_Price")) {
                            // Prices parse as double, so 2500.75 gives 2500.75; an empty price
                            // element throws and ends the parse.
                            aPost.Least_Price = Double.parseDouble(txtReceived);
                        } else if (name.equalsIgnoreCase("Highest_Price")) {
                            aPost.Highest_Price = Double.parseDouble(txtReceived);
                        } else if (name.equalsIgnoreCase("Avg_Price")) {
                            aPost.Avg_Price = Double.parseDouble(txtReceived);
                        } else if (name.equalsIgnoreCase("First_Offer")) {
                            aPost.First_Offer = txtReceived;
                        } else if (name.equalsIgnoreCase("Latest_Offer")) {
                            aPost.Latest_Offer = txtReceived;
                        }
                        break;
                }
                eventType = xpp.next();
            }
            parsingIsSuccess = true;
        } catch (Exception e) {
            Log.e("GetListOfActivePostsByUserName", "Parsing Error: " + e.getMessage());
            // Replaces any Code and Desc read earlier, while Count keeps whatever value was parsed
            // before the failure.
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }
        return parsingIsSuccess;
    }
}
