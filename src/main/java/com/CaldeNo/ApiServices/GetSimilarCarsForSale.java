/*
 * Fetches car listings from the remote service for a make, class and post ID, and turns the XML
 * reply into a list of CarForSaleClass objects. Get fills the result map with error defaults,
 * sends the three IDs through PostCall.performGetCall and passes the reply string to
 * ParseResponse. ParseResponse steps through the XML with a pull parser and writes into the same
 * callResult, arrayOfCars and aCar fields, relying on Get having reset them first. The list goes
 * into the map only when parsing finishes without an exception.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.CarForSaleClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetSimilarCarsForSale
{
    /**
     * Name of the element that opens and closes one car record; any other end tag is treated as a
     * field of the current car or of the reply header.
     */
    private final String NODE_NAME = "Car";

    /**
     * Result map shared by Get and ParseResponse, holding "Code" and "Desc" strings, "Count" as an
     * Integer and "arrayOfCars" as the list; it is rebuilt on every Get call, so overlapping calls
     * on one instance would overwrite each other's results.
     */
    private HashMap<String, Object> callResult;
    private ArrayList<CarForSaleClass> arrayOfCars;

    /**
     * Car currently being filled; it is replaced at each Car start tag and appended to arrayOfCars
     * at the matching end tag.
     */
    private CarForSaleClass aCar;

    public GetSimilarCarsForSale()
    {

    }

    public HashMap<String, Object> Get(String aMakeID, String aClassID, String aPostID)
    {

        // These defaults stay unless the reply overrides them, so a reply with no Code element
        // still returns Code "Error" and Desc "Time Out" even when parsing succeeds.
        callResult = new HashMap<>();
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        callResult.put("arrayOfCars", new ArrayList<CarForSaleClass>());

        arrayOfCars = new ArrayList<CarForSaleClass>();
        // Starting with a non-null car means a field tag that comes before any Car start tag is
        // written into this throwaway object instead of causing a NullPointerException.
        aCar = new CarForSaleClass();

        PostCall carPost = new PostCall();
        HashMap<String, String> postParams = new HashMap<String, String>();

        String methodURL = "", responseString = "";
        methodURL = "https://api.autolistings.example/api/v1/BrowsingRelated/GetSimilarCarsForSale";

        postParams.put("Post_ID", aPostID);
        postParams.put("Make_ID", aMakeID);
        postParams.put("Class_ID", aClassID);

        try
        {
            // An exception thrown by the request lands in the catch below, while parse errors are
            // caught inside ParseResponse and reported through its false result.
            responseString = carPost.performGetCall(methodURL, postParams);

            if (ParseResponse(responseString))
            {
                DebugHelper.dprint("GetSimilarCarsForSale", "Get Similar Cars For Sale Parse Success!");
                // Only this branch replaces the empty placeholder list, so after a parse failure
                // any cars already collected are dropped and the caller sees an empty list.
                callResult.put("arrayOfCars", arrayOfCars);
            }
            else
            {
                DebugHelper.dprint("GetSimilarCarsForSale", "Get Similar Cars For Sale Parse Failure!");
                DebugHelper.dprint("Code", callResult.get("Code"));
                DebugHelper.dprint("Desc", callResult.get("Desc"));
            }
        }
        catch (Exception anyException)
        {
            Log.e("GetSimilarCarsForSale", "Request Failed: " + anyException.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", anyException.getMessage());
        }

        return callResult;
    }


    /**
     * Handles the reply one pull-parser event at a time, gathering text from a start tag up to the
     * next tag and acting on it at the end tag. It returns true once END_DOCUMENT is reached; any
     * exception, including a null xmlString, malformed XML or a number that does not parse, is
     * logged, written into Code and Desc, and gives false.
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
            XmlPullParser carsParser = xmlFactoryObject.newPullParser();
            InputStream carsInputStream = new ByteArrayInputStream(xmlString.getBytes(StandardCharsets.UTF_8));

            carsParser.setInput(new BufferedReader(new InputStreamReader(carsInputStream, StandardCharsets.UTF_8), 8192));

            // detect the first event
            eventType = carsParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT)
            {
                elementName = carsParser.getName();

                switch (eventType)
                {
                    case XmlPullParser.START_TAG:
                        // Resetting the buffer here limits each value to the text since its own
                        // start tag; whitespace between sibling tags arrives after an end tag,
                        // while inNode is false, and is ignored.
                        inNode = true;
                        elementContent = "";
                        // The name test ignores case here, but the end-tag switch below matches
                        // names exactly, so only an element spelled Car both creates and stores a
                        // record.
                        if (NODE_NAME.equalsIgnoreCase(elementName))
                        {
                            aCar = new CarForSaleClass();
                        }
                        break;

                    case XmlPullParser.TEXT:
                        if (inNode)
                        {
                            // Appending instead of assigning keeps text that the parser reports in
                            // several TEXT events.
                            elementContent += carsParser.getText();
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
                                arrayOfCars.add(aCar);
                                break;
                            case "Count":
                                // parseInt throws on an empty or non-numeric value such as
                                // <Count/>, which fails the whole parse; the same holds for
                                // Post_ID, Mileage and Asking_Price below.
                                callResult.put("Count", Integer.parseInt(elementContent));
                                break;
                            case "Post_ID":
                                // When a field tag repeats inside one car, the later value wins.
                                aCar.Post_ID = Long.parseLong(elementContent);
                                break;
                            case "Car_Name_PL":
                                aCar.Car_Name_PL = elementContent;
                                break;
                            case "Car_Name_SL":
                                aCar.Car_Name_SL = elementContent;
                                break;
                            case "Manufacture_Year":
                                aCar.Manufacture_Year = elementContent;
                                break;
                            case "Mileage":
                                aCar.Mileage = Integer.parseInt(elementContent);
                                break;
                            case "Asking_Price":
                                // e.g. "15000.50" is stored as 15000.5.
                                aCar.Asking_Price = Double.parseDouble(elementContent);
                                break;
                            case "Post_Code":
                                aCar.Post_Code = elementContent;
                                break;
                            case "Rectangle_Image_FileName":
                                aCar.Rectangle_Image_FileName = elementContent;
                                break;
                            case "Tag":
                                aCar.Tag = elementContent;
                                break;
                            case "Pin_To_Top":
                                // Only the exact text "1" counts as pinned; "0", "true" or an
                                // empty value all give false.
                                aCar.Pin_To_Top = (elementContent.equals("1"));
                                break;
                            case "Source_Kind":
                                aCar.Source_Kind = elementContent;
                                break;
                        }
                        break;
                }
                eventType = carsParser.next();
            }
            return true;
        }
        catch (Exception anyException)
        {
            Log.e("GetSimilarCarsForSale", "Parsing Error: " + anyException.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", anyException.getMessage());
            return false;
        }
    }
}
