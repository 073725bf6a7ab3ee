/*
 * Fetches a user's favorites list from the remote service and turns the XML reply into
 * UserFavoriteClass objects. Get fills the result map with error defaults, sends UserName and
 * Our_Secret through PostCall.performGetCall and hands the reply to ParseResponse. ParseResponse
 * fills arrayOfFavorites and the Code, Desc and Count entries of the same map. The list goes into
 * the map only when the parse finishes, and the request itself has no try around it, so its
 * runtime exceptions reach the caller.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.UserFavoriteClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetUserFavorites
{
    /**
     * Name of the element for one favorite; its start tag begins a new object and its exact-case
     * end tag appends that object to the list.
     */
    private final String NODE_NAME = "Favorite";

    /**
     * Shared between Get and ParseResponse and rebuilt on each Get call, so the results of two
     * overlapping calls on one instance would mix.
     */
    private HashMap<String, Object> callResult;
    private ArrayList<UserFavoriteClass> arrayOfFavorites;
    /**
     * Favorite currently being filled; the initial object from Get takes any field tags that
     * appear before the first Favorite element.
     */
    private UserFavoriteClass aFavorite;

    public GetUserFavorites()
    {

    }

    public HashMap<String, Object> Get(String thisUserName, String thisSecret)
    {

        DebugHelper.dprint("GetUserFavorites", "Get User Favorites Started!");

        callResult = new HashMap<String, Object>();
        // These defaults survive a clean parse of a reply that has no Code or Desc element, so
        // Code then still reads "Error".
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        callResult.put("arrayOfFavorites", new ArrayList<UserFavoriteClass>());

        arrayOfFavorites = new ArrayList<UserFavoriteClass>();
        aFavorite = new UserFavoriteClass();

        PostCall favoritesPost = new PostCall();
        HashMap<String, String> postParams = new HashMap<String, String>();

        String methodURL = "";

        methodURL = "https://api.autolistings.example/api/v1/BrowsingRelated/GetFavoritesByUser";

        postParams.put("UserName", thisUserName);
        postParams.put("Our_Secret", thisSecret);

        // A null reply is not checked here; ParseResponse fails on it and reports the exception
        // message through Desc.
        String responseString = favoritesPost.performGetCall(methodURL, postParams);

        if (ParseResponse(responseString))
        {
            DebugHelper.dprint("GetUserFavorites", "Get User Favorites Parse Success!");
            // Favorites gathered before a parse error are never put into the map; the caller then
            // sees the empty placeholder list.
            callResult.put("arrayOfFavorites", arrayOfFavorites);
        }
        else
        {
            DebugHelper.dprint("GetUserFavorites", "Get User Favorites Parse Failure!");
        }

        return callResult;
    }

    /**
     * Pull-parser loop that gathers the text of each element between its start tag and the next
     * tag, then assigns it by element name at the end tag. It returns true at END_DOCUMENT;
     * malformed XML, a null reply or a number that fails to parse is logged, written into Code and
     * Desc, and gives false.
     */
    private boolean ParseResponse(String xmlString)
    {
        try
        {
            boolean inNode = false;
            String elementContent = "";

            int eventType;
            String elementName = "";

            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            XmlPullParser myParser = xmlFactoryObject.newPullParser();

            InputStream stream = new ByteArrayInputStream(xmlString.getBytes(StandardCharsets.UTF_8));
            myParser.setInput(new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8), 8192));

            // detect the first event
            eventType = myParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT)
            {
                elementName = myParser.getName();

                switch (eventType)
                {
                    case XmlPullParser.START_TAG:
                        // Each start tag clears the buffer, so a container's own text before its
                        // first child is discarded and only leaf values are kept.
                        inNode = true;
                        elementContent = "";
                        if (NODE_NAME.equalsIgnoreCase(elementName))
                        {
                            aFavorite = new UserFavoriteClass();
                        }
                        break;

                    case XmlPullParser.TEXT:
                        if (inNode)
                        {
                            elementContent += myParser.getText();
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        inNode = false;
                        // get the value of the node we just parsed closing
                        elementContent = elementContent.trim();
                        switch (elementName)
                        {
                            case "Code":
                                callResult.put("Code", elementContent);
                                break;
                            case "Desc":
                                callResult.put("Desc", elementContent);
                                break;
                            case NODE_NAME:
                                arrayOfFavorites.add(aFavorite);
                                break;
                            case "Count":
                                // Count, Post_ID, Partner_ID, Asking_Price, Mileage and Pin_To_Top
                                // must hold numbers; an empty or non-numeric value throws and
                                // fails the whole parse.
                                callResult.put("Count", Integer.parseInt(elementContent));
                                break;
                            case "Post_ID":
                                aFavorite.Post_ID = Long.parseLong(elementContent);
                                break;
                            case "Partner_ID":
                                aFavorite.Partner_ID = Integer.parseInt(elementContent);
                                break;
                            case "Car_Name_With_Year_PL":
                                aFavorite.Car_Name_With_Year_PL = elementContent;
                                break;
                            case "Car_Name_PL":
                                aFavorite.Car_Name_PL = elementContent;
                                break;
                            case "Car_Name_With_Year_SL":
                                aFavorite.Car_Name_With_Year_SL = elementContent;
                                break;
                            case "Car_Name_SL":
                                aFavorite.Car_Name_SL = elementContent;
                                break;
                            case "Manufacture_Year":
                                aFavorite.Manufacture_Year = elementContent;
                                break;
                            case "Asking_Price":
                                aFavorite.Asking_Price = Double.parseDouble(elementContent);
                                break;
                            case "Post_Code":
                                aFavorite.Post_Code = elementContent;
                                break;
                            case "Mileage":
                                aFavorite.Mileage = Integer.parseInt(elementContent);
                                break;
                            case "Post_Status":
                                aFavorite.Post_Status = elementContent;
                                break;
                            case "Rectangle_Image_URL":
                                aFavorite.Rectangle_Image_URL = elementContent;
                                break;
                            case "Rectangle_Image_FileName":
                                aFavorite.Rectangle_Image_FileName = elementContent;
                                break;
                            case "Pin_To_Top":
                                // Kept as the parsed integer, e.g. "1" becomes 1 and "2" becomes
                                // 2.
                                aFavorite.Pin_To_Top = Integer.parseInt(elementContent);
                                break;
                            case "Post_Kind":
                                aFavorite.Post_Kind = elementContent;
                                break;
                            case "Source_Kind":
                                aFavorite.Source_Kind = elementContent;
                                break;
                            case "Tag":
                                aFavorite.Tag = elementContent;
                                break;
                            case "Post_Owner_UserName":
                                aFavorite.Post_Owner_UserName = elementContent;
                                // Element names not listed leave the favorite untouched, and a
                                // repeated field within one favorite keeps its last value.
                                break;
                        }
                        break;
                }
                eventType = myParser.next();
            }
            return true;
        }
        catch (Exception anyException)
        {
            Log.e("GetUserFavorites", "Parsing Error: " + anyException.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", anyException.getMessage());
            return false;
        }
    }

}
