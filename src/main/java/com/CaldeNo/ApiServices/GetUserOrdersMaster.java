/*
 * Fetches a user's recent order headers from the server and returns them as OrderMasterClass
 * objects inside a status map. Get seeds callResult with failure defaults, sends the user name and
 * the requested count through PostCall.performGetCall, and passes the reply string to
 * ParseResponse. That method walks the XML and writes Code, Desc and Count into callResult as each
 * element closes. It also fills one OrderMasterClass per Master element into arrayOfMasters. The
 * list is attached under arrayOfMasters only when the walk finishes without an exception, and all
 * of this state sits in instance fields that each Get call resets.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.OrderMasterClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetUserOrdersMaster {

    /**
     * Start tags with this name, in any letter case, begin a new order object.
     */
    private final String NODE_NAME = "Master";

    private ArrayList<OrderMasterClass> arrayOfMasters;
    /**
     * Receives child values as their end tags close. Fields that close before the first Master
     * start tag go to the blank object made in Get, which is kept only if a Master end tag then
     * adds it.
     */
    private OrderMasterClass aMaster;

    private HashMap<String, Object> callResult;

    public GetUserOrdersMaster() {

    }


    /**
     * pCount is sent as text, so 10 becomes "10". The Count in the result map comes from the
     * reply, not from this argument, and it is not checked against the list size.
     */
    public HashMap<String,Object> Get(String pUserName,int pCount)
    {
        // The failure defaults stay in place for any key the reply never supplies, so a reply
        // without a Code element still reports Error.
        callResult = new HashMap<String,Object>();
        callResult.put("Code","Error");
        callResult.put("Desc","Time Out");
        callResult.put("Count",0);
        callResult.put("arrayOfMasters", new ArrayList<OrderMasterClass>());
        arrayOfMasters = new ArrayList<OrderMasterClass>();
        aMaster = new OrderMasterClass();

        DebugHelper.dprint("GetUserOrdersMaster","Get User OrdersMaster Starting!");

        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("UserName",pUserName);
        paramsMap.put("Count",String.valueOf(pCount));

        try {
            PostCall pCall = new PostCall();
            String getResp = pCall.performGetCall("https://api.automarket.example/api/v1/Orders/GetRecentOrders",paramsMap);

            // On false, the map keeps the empty list put here at the start, and Code and Desc
            // already carry the parse error.
            if(ParseResponse(getResp))
            {
                DebugHelper.dprint("GetUserOrdersMaster","Get User OrdersMaster Parse Success!");
                callResult.put("arrayOfMasters", arrayOfMasters);
            }
            else
                DebugHelper.dprint("GetUserOrdersMaster","Get User OrdersMaster Parse Failure!");
        }
        catch(Exception exp)
        {
            Log.e("GetUserOrdersMaster","Request Failed: " + exp.getMessage());

            // Only failures from the request step reach here, because ParseResponse handles its
            // own exceptions.
            callResult.put("Code","Error");
            callResult.put("Desc",exp.getMessage());
        }

        return callResult;
    }

    /**
     * Returns true only when the pull parser reaches the end of the document without an exception,
     * whether or not any Master element was found.
     */
    private boolean ParseResponse(String resp)
    {
        boolean isTagFound = false;

        try {
            XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = xmlPullParserFactory.newPullParser();

            InputStream respStream = new ByteArrayInputStream(resp.getBytes(StandardCharsets.UTF_8));
            parser.setInput(new BufferedReader(new InputStreamReader(respStream,StandardCharsets.UTF_8),8192));
            int eventType = parser.getEventType();

            String curTag;
            boolean passData = false;
            // Holds the text of the element that is currently open; it is reset on each start tag
            // and appended to by each text event while passData is true.
            String textData = "";

            while (eventType != XmlPullParser.END_DOCUMENT) {
                curTag = parser.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if(NODE_NAME.equalsIgnoreCase(curTag))
                        {
                            aMaster = new OrderMasterClass();
                        }
                        passData = true;
                        textData = "";
                        break;

                    case XmlPullParser.END_TAG:
                        // Trimmed before use so that surrounding whitespace does not break number
                        // parsing.
                        textData = textData.trim();

                        // Names here match exactly, while the Master start check ignores letter
                        // case.
                        switch (curTag) {
                            case "Code":
                                callResult.put("Code", textData);
                                break;

                            case "Desc":
                                callResult.put("Desc", textData);
                                break;

                            case "Count":
                                callResult.put("Count", Integer.parseInt(textData));
                                break;

                            case "Master":
                                // Adds the current object. The next Master start tag swaps in a
                                // new one, so entries already listed are not changed by later
                                // children.
                                arrayOfMasters.add(aMaster);
                                break;

                            // Master_ID is parsed as long, while Net_Value, Grand_Value and
                            // Discount are parsed as double. Text such as 125.50 yields 125.5,
                            // while an empty or non-numeric value throws and fails the whole
                            // parse.
                            case "Master_ID": aMaster.Master_ID = Long.parseLong(textData);
                                break;
                            case "Major_State": aMaster.Major_State = textData;
                                break;
                            case "Minor_State" : aMaster.Minor_State = textData;
                                break;
                            case "Minor_State_SL": aMaster.Minor_State_SL = textData;
                                break;
                            case "Minor_State_PL": aMaster.Minor_State_PL = textData;
                                break;
                            case "Major_State_SL": aMaster.Major_State_SL = textData;
                                break;
                            case "Major_State_PL": aMaster.Major_State_PL = textData;
                                break;
                            case "Order_Origin": aMaster.Order_Origin = textData;
                                break;
                            case "Order_PayOption": aMaster.Order_PayOption = textData;
                                break;
                            case "Net_Value": aMaster.Net_Value = Double.parseDouble(textData);
                                break;
                            case "Grand_Value": aMaster.Grand_Value = Double.parseDouble(textData);
                                break;
                            case "Discount": aMaster.Discount = Double.parseDouble(textData);
                                break;
                            case "Order_Date" : aMaster.Order_Date = textData;
                                break;
                            case "Financial_State" : aMaster.Financial_State = textData;
                                break;
                        }

                        passData = false;
                        break;

                    case XmlPullParser.TEXT:
                        if(passData) {
                            textData += parser.getText();
                        }
                        break;
                }

                eventType = parser.next();
            }

            // Reached only if the loop ends normally.
            isTagFound = true;
        }
        catch(Exception e)
        {
            Log.e("GetUserOrdersMaster","Parsing Error: " + e.getMessage());

            // Replaces any Code and Desc the reply set before the failure.
            callResult.put("Code","Error");
            callResult.put("Desc",e.getMessage());
        }

        return  isTagFound;
    }
}
