/*
 * Fetches the details of one partner, selected by a numeric ID, through a GET request. It returns
 * a map with Code, Desc and, when parsing succeeds, a partnerInfo entry holding a PostPartnerInfo.
 * fetch resets the map and the info object held in instance fields, sends the ID as text via
 * PostCall, and passes the reply to ParseResponse. ParseResponse routes each recognised element
 * either to the map or to the info object's setters. The info object is added to the map only
 * after ParseResponse returns true.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.PostPartnerInfo;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class FetchPostPartnerInfo {
    /**
     * Opening this element empties the map, so the timeout defaults and the null partnerInfo entry
     * are gone once the reply reaches it.
     */
    private final String NODE_NAME="PartnerInfo";
    private HashMap<String,Object> callResult;
    /**
     * A new object per fetch; elements absent from the reply leave the matching fields at
     * PostPartnerInfo's initial values.
     */
    private PostPartnerInfo onePartnerInfo;

    public HashMap<String, Object> fetch(long partnerId) {
        callResult=new HashMap<>();
        callResult.put("Code","Error");
        callResult.put("Desc","Time Out");
        // Stays null, or is removed by the clear in ParseResponse, whenever parsing does not
        // finish cleanly.
        callResult.put("partnerInfo",null);

        onePartnerInfo=new PostPartnerInfo();

        DebugHelper.dprint("FetchPostPartnerInfo","Fetching Partner Info for Post");

        HashMap<String,String> callParams=new HashMap<>();
        // Example: a partnerId of 42 is sent as the string "42"; negative values pass through
        // unchanged.
        callParams.put("Partner_ID",String.valueOf(partnerId));

        try{
            PostCall pcall=new PostCall();
            String callURL= "https://api.example/api/v1/BrowsingRelated/GetPartnerInfoForPost";
            // The request goes through performGetCall with Partner_ID as its only parameter.
            String strResult=pcall.performGetCall(callURL,callParams);
            // Success is decided by the parse alone; the server's Code is passed back to the
            // caller without being checked.
            if (ParseResponse(strResult)){
                DebugHelper.dprint("FetchPostPartnerInfo","Fetch Post Partner Info Success!");
                callResult.put("partnerInfo",onePartnerInfo);
            }else{
                DebugHelper.dprint("FetchPostPartnerInfo","Fetch Post Partner Info Failure!");
            }
        }catch (Exception ex){
            // Catches exceptions thrown by PostCall; the map's Desc becomes the exception message,
            // which may be null.
            Log.e("FetchPostPartnerInfo","Request Failed: "+ex.getMessage());
            callResult.put("Code","Error");
            callResult.put("Desc",ex.getMessage());
            return callResult;
        }

        return callResult;
    }

    /**
     * Returns false on any exception during parsing and true otherwise. Element names are compared
     * case-sensitively at their end tags and without regard to depth, so the last element with a
     * given name wins.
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

                //Fill the partner info from the current tag
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // The root check ignores case, unlike the field switch below.
                        if(NODE_NAME.equalsIgnoreCase(tagname)){
                            callResult.clear();
                        }

                        text="";
                        insideTag=true;
                        break;
                    case XmlPullParser.TEXT:
                        // Several TEXT events for one element are concatenated. Text following a
                        // nested child's end tag is dropped, since insideTag stays false until the
                        // next start tag.
                        if(insideTag) { text += xpp.getText(); }
                        break;
                    case XmlPullParser.END_TAG:
                        // Trimmed before dispatch, so surrounding whitespace and newlines never
                        // reach the setters or Long.parseLong.
                        text = text.trim();

                        switch (tagname) {
                            case "Code":
                                callResult.put("Code", text);
                                break;
                            case "Desc":
                                callResult.put("Desc", text);
                                break;
                            case "Partner_ID":
                                // Example: "<Partner_ID> 17 </Partner_ID>" trims to "17" and sets
                                // 17. An empty or non-numeric value throws NumberFormatException,
                                // which ends parsing and makes fetch leave out partnerInfo.
                                onePartnerInfo.setPartnerID(Long.parseLong(text));
                                break;
                            case "Partner_Name_PL":
                                onePartnerInfo.setPartnerNamePL(text);
                                break;
                            case "Partner_Name_SL":
                                onePartnerInfo.setPartnerNameSL(text);
                                break;
                            case "Branch_Name_PL":
                                onePartnerInfo.setBranchNamePL(text);
                                break;
                            case "Branch_Name_SL":
                                onePartnerInfo.setBranchNameSL(text);
                                break;
                            case "Contact_Phone":
                                onePartnerInfo.setContactPhone(text);
                                break;
                            case "Contact_WhatsApp":
                                onePartnerInfo.setContactWhatsApp(text);
                                break;
                            case "Logo_URL":
                                onePartnerInfo.setLogoURL(text);
                                break;
                            case "Logo_FileName":
                                onePartnerInfo.setLogoFileName(text);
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
            Log.e("FetchPostPartnerInfo", "Parsing Error: "+ex.getMessage());
            // Code and Desc are overwritten with the error. Any setters that already ran stay
            // applied to an object that fetch then does not attach.
            callResult.put("Code","Error");
            callResult.put("Desc",ex.getMessage());
            return false;
        }//end try

        return true;
    }
}
