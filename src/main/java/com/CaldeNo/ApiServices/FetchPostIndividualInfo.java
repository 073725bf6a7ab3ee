/*
 * Fetches profile details for one user by user name through a GET request. It returns a map
 * holding Code, Desc and, on success, an individualInfo entry with a filled PostIndividualInfo.
 * fetch creates the map and a fresh info object in instance fields, calls PostCall, and lets
 * ParseResponse copy each recognised XML element into either the map or the info object. fetch
 * attaches the info object to the map only when ParseResponse finishes without an exception.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.PostIndividualInfo;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class FetchPostIndividualInfo {
    /**
     * When this element opens, the map is cleared, removing the timeout defaults and the null
     * individualInfo entry. After a later parse error the key can therefore be absent rather than
     * null.
     */
    private final String NODE_NAME="IndividualInfo";
    private HashMap<String,Object> callResult;
    /**
     * Rebuilt on each fetch; fields whose elements are missing from the reply keep whatever
     * PostIndividualInfo starts with.
     */
    private PostIndividualInfo oneIndividualInfo;

    public HashMap<String, Object> fetch(String userName) {
        callResult=new HashMap<>();
        callResult.put("Code","Error");
        callResult.put("Desc","Time Out");
        // Present as null before parsing, so the key exists unless the root element's clear
        // removes it.
        callResult.put("individualInfo",null);

        oneIndividualInfo=new PostIndividualInfo();

        DebugHelper.dprint("FetchPostIndividualInfo","Fetching Individual Info for Post");

        HashMap<String,String> callParams=new HashMap<>();
        callParams.put("UserName",userName);

        try{
            PostCall pcall=new PostCall();
            String callURL= "https://api.example/api/v1/BrowsingRelated/GetIndividualInfoForPost";
            // Unlike the delete calls, this uses performGetCall, with the user name as the only
            // parameter.
            String strResult=pcall.performGetCall(callURL,callParams);
            // True means no exception while parsing, not that Code signals success. A reply with
            // an error Code and no profile elements still attaches an info object whose fields
            // were never set.
            if (ParseResponse(strResult)){
                DebugHelper.dprint("FetchPostIndividualInfo","Fetch Post Individual Info Success!");
                callResult.put("individualInfo",oneIndividualInfo);
            }else{
                DebugHelper.dprint("FetchPostIndividualInfo","Fetch Post Individual Info Failure!");
            }
        }catch (Exception ex){
            Log.e("FetchPostIndividualInfo","Request Failed: "+ex.getMessage());
            callResult.put("Code","Error");
            callResult.put("Desc",ex.getMessage());
            return callResult;
        }

        return callResult;
    }

    /**
     * Returns true when the whole document was read without an exception, and false after any
     * parse error, including a malformed body. Element names are matched case-sensitively and
     * regardless of nesting, so a repeated name overwrites the earlier value.
     */
    private boolean ParseResponse(String strResult) {

        String text = "";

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

                //Fill the individual info from the current tag
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if(NODE_NAME.equalsIgnoreCase(tagname)){
                            // This check ignores case while the field matching below does not, so
                            // "individualinfo" clears the map but "mobile" would not set Mobile.
                            callResult.clear();
                        }

                        text="";
                        insideTag=true;
                        break;
                    case XmlPullParser.TEXT:
                        // Appending joins several TEXT events of one element. Text after a nested
                        // child's end tag is lost, because insideTag is cleared there.
                        if(insideTag) { text += xpp.getText(); }
                        break;
                    case XmlPullParser.END_TAG:
                        // Trimming happens before every field, so " 1 " and "1" are treated the
                        // same.
                        text = text.trim();

                        // getName is always set on END_TAG, which the string switch relies on;
                        // unknown names fall through with no effect.
                        switch (tagname) {
                            case "Code":
                                callResult.put("Code", text);
                                break;
                            case "Desc":
                                callResult.put("Desc", text);
                                break;
                            case "Mobile":
                                oneIndividualInfo.setMobile(text);
                                break;
                            case "Avatar_FileName":
                                oneIndividualInfo.setAvatarFileName(text);
                                break;
                            case "Verified_Padge":
                                // Only the exact text "1" after trimming marks the user verified;
                                // "true", "01" or an empty element give false.
                                oneIndividualInfo.setIsVerified(text.equals("1"));
                                break;
                            case "UserName":
                                oneIndividualInfo.setUserName(text);
                                break;
                            case "Full_Name":
                                oneIndividualInfo.setFullName(text);
                                break;
                            case "Avatar_URL":
                                oneIndividualInfo.setAvatarURL(text);
                                break;
                            case "Country_Code":
                                oneIndividualInfo.setCountryCode(text);
                                break;


                        }

                        insideTag=false;
                        break;

                    default:
                        break;
                }//end switch

                eventType = xpp.next();
            }//end while


        }catch(Exception ex){
            Log.e("FetchPostIndividualInfo", "Parsing Error: "+ex.getMessage());
            // The map keeps the Code and Desc written here, and fetch skips attaching the info
            // object.
            callResult.put("Code","Error");
            callResult.put("Desc",ex.getMessage());
            return false;
        }//end try

        return true;
    }
}
