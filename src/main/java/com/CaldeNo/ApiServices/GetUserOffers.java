/*
 * Requests the offers tied to one user name from the server and turns the XML reply into a list of
 * UserOfferClass objects plus a status map. Get fills a result map with failure defaults, sends
 * the user name and secret through PostCall.performGetCall, then hands the reply text to
 * ParseResponse. ParseResponse walks the XML with a pull parser. It writes Code, Desc and Count
 * straight into the shared callResult map and builds offers into the shared arrayOfOffers list;
 * Get attaches that list only when the walk finishes without an exception. All working state lives
 * in instance fields that each Get call replaces, so overlapping calls on one instance would share
 * them.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.UserOfferClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetUserOffers {

    /**
     * Element name that opens a new offer; it is matched without regard to letter case when a new
     * offer object is created.
     */
    private final String NODE_NAME = "Offer";

    /**
     * Offers collected during the current parse; they are put into callResult only after a parse
     * that completes.
     */
    private ArrayList<UserOfferClass> arrayOfOffers;
    /**
     * Offer that the current child end tags write into. It starts as a blank object made in Get,
     * so fields that close before any Offer start tag land on that blank object, which is kept
     * only if an Offer end tag follows.
     */
    private UserOfferClass anOffer;

    /**
     * Map returned by Get; ParseResponse writes into it directly, so Code, Desc and Count reflect
     * the reply even when the parse fails later.
     */
    private HashMap<String, Object> callResult;

    public GetUserOffers() {

    }


    public HashMap<String,Object> Get(String pUserName,String our_Secret)
    {
        // Defaults describe a failure. If the reply never holds Code, Desc or Count elements, the
        // caller sees Error, Time Out, 0 and an empty list, even after a parse that otherwise
        // succeeded.
        callResult = new HashMap<String,Object>();
        callResult.put("Code","Error");
        callResult.put("Desc","Time Out");
        callResult.put("Count",0);
        callResult.put("arrayOfOffers", new ArrayList<UserOfferClass>());
        arrayOfOffers = new ArrayList<UserOfferClass>();
        anOffer = new UserOfferClass();

        DebugHelper.dprint("GetUserOffers","Get User Offers Starting!");

        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("UserName",pUserName);
        paramsMap.put("Our_Secret",our_Secret);

        try {
            PostCall pCall = new PostCall();
            // The user name and secret go out as request parameters, and the raw reply body comes
            // back as one string.
            String getResp = pCall.performGetCall("https://api.automarket.example/api/v1/BrowsingRelated/GetOffersByUser",paramsMap);

            // On false, ParseResponse has already set Code to Error and Desc to the exception
            // message, and the list key keeps the empty list, so partly built offers are dropped.
            if(ParseResponse(getResp))
            {
                DebugHelper.dprint("GetUserOffers","Get User Offers Parse Success!");
                callResult.put("arrayOfOffers", arrayOfOffers);
            }
            else
                DebugHelper.dprint("GetUserOffers","Get User Offers Parse Failure!");
        }
        catch(Exception exp)
        {
            Log.e("GetUserOffers","Request Failed: " + exp.getMessage());

            // Only exceptions from the request step reach here, since ParseResponse catches its
            // own; the message replaces the Time Out default.
            callResult.put("Code","Error");
            callResult.put("Desc",exp.getMessage());
        }

        return callResult;
    }

    /**
     * Walks the reply with an XmlPullParser and returns true only when it reaches the end of the
     * document without throwing; whether any known element appeared does not affect the result. A
     * null resp makes getBytes throw inside the try, and that is handled like any other parse
     * error.
     */
    private boolean ParseResponse(String resp)
    {
        boolean isTagFound = false;

        try {
            XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = xmlPullParserFactory.newPullParser();

            // The string is encoded to UTF-8 bytes and read back through a UTF-8 reader with an
            // 8192-character buffer, so the parser sees the same characters as the string.
            InputStream respStream = new ByteArrayInputStream(resp.getBytes(StandardCharsets.UTF_8));
            parser.setInput(new BufferedReader(new InputStreamReader(respStream,StandardCharsets.UTF_8),8192));
            int eventType = parser.getEventType();

            String curTag;
            // passData is true only between a start tag and the next end tag, so text is gathered
            // only for the innermost element. Whitespace after a child closes, before its parent
            // closes, is ignored.
            boolean passData = false;
            String textData = "";

            while (eventType != XmlPullParser.END_DOCUMENT) {
                curTag = parser.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Each Offer start tag replaces anOffer with a fresh object, so child
                        // values from one offer never carry into the next.
                        if(NODE_NAME.equalsIgnoreCase(curTag))
                        {
                            anOffer = new UserOfferClass();
                        }

                        passData = true;
                        // Resetting here means a container element's text never includes its
                        // children's text.
                        textData = "";
                        break;

                    case XmlPullParser.END_TAG:
                        // Trimming strips the indentation around values; for example, a newline,
                        // then 2015, then a newline becomes 2015 before Integer.parseInt.
                        textData = textData.trim();

                        // Tag names here match case-sensitively, unlike the Offer check above, so
                        // an element spelled offer would start a new object but would not be added
                        // to the list.
                        switch (curTag) {
                            case "Code":
                                callResult.put("Code", textData);
                                break;

                            case "Desc":
                                callResult.put("Desc", textData);
                                break;

                            case "Count":
                                // Any numeric parse on empty or non-numeric text, such as a Count
                                // element with no text, throws NumberFormatException, and the
                                // catch below ends the whole parse.
                                callResult.put("Count", Integer.parseInt(textData));
                                break;

                            case "Offer":
                                // The current object reference is added. A new object is made at
                                // the next Offer start tag, so later children do not alter offers
                                // already in the list.
                                arrayOfOffers.add(anOffer);
                                break;

                            case "Car_Name_With_Year_SL": anOffer.Car_Name_With_Year_SL = textData;
                                break;
                            case "Car_Name_With_Year_PL": anOffer.Car_Name_With_Year_PL = textData;
                                break;
                            case "Car_Name_SL": anOffer.Car_Name_SL = textData;
                                break;
                            case "Car_Name_PL": anOffer.Car_Name_PL = textData;
                                break;
                            // Manufacture_Year, Mileage, Partner_ID and Pin_To_Top must fit an
                            // int; a value above 2147483647 throws and fails the whole parse.
                            case "Manufacture_Year": anOffer.Manufacture_Year = Integer.parseInt(textData);
                                break;
                            case "Mileage" : anOffer.Mileage = Integer.parseInt(textData);
                                break;
                            case "Post_Owner_UserName" : anOffer.Post_Owner_UserName = textData;
                                break;
                            case "Asking_Price": anOffer.Asking_Price = Double.parseDouble(textData);
                                break;
                            case "Offer_Price": anOffer.Offer_Price = Double.parseDouble(textData);
                                break;
                            // Offer_ID and Post_ID are parsed as long, so values beyond the int
                            // range are accepted here.
                            case "Offer_ID" : anOffer.Offer_ID = Long.parseLong(textData);
                                break;
                            case "Offer_DateTime":  anOffer.Offer_DateTime = textData;
                                break;
                            case "Partner_ID": anOffer.Partner_ID = Integer.parseInt(textData);
                                break;
                            case "Post_ID" : anOffer.Post_ID = Long.parseLong(textData);
                                break;
                            case "Rectangle_Image_URL": anOffer.Rectangle_Image_URL = textData;
                                break;
                            case "Post_Kind": anOffer.Post_Kind = textData;
                                break;
                            case "Tag" : anOffer.Tag = textData;
                                break;
                            case "Post_Code" : anOffer.Post_Code = textData;
                                break;
                            case "Post_Status" : anOffer.Post_Status = textData;
                                break;
                            case "Pin_To_Top" : anOffer.Pin_To_Top = Integer.parseInt(textData);
                                break;
                            case "Rectangle_Image_FileName" : anOffer.Rectangle_Image_FileName = textData;
                                break;
                            case "Source_Kind" : anOffer.Source_Kind = textData;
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

            // Set only after the loop ends normally; any exception skips it and leaves false.
            isTagFound = true;
        }
        catch(Exception e)
        {
            Log.e("GetUserOffers","Parsing Error: " + e.getMessage());

            // Overwrites whatever Code and Desc the reply had set earlier in the walk.
            callResult.put("Code","Error");
            callResult.put("Desc",e.getMessage());
        }

        return  isTagFound;
    }
}
