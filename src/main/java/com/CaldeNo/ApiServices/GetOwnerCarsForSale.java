/*
 * Fetches the cars an owner has listed for sale and turns the XML reply into a result map. Get
 * resets the shared fields and seeds callResult with error defaults. It then sends four
 * identifying parameters through PostCall's performGetCall and passes the reply to ParseResponse.
 * ParseResponse reads the XML with a pull parser, builds one CarForSaleClass per Car element and
 * writes Code, Desc and Count into callResult as those elements close. The parsed list reaches the
 * map only if the whole reply parses.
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
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetOwnerCarsForSale {
    private static final String NODE_NAME = "Car";

    /**
     * Shared by Get and ParseResponse with no locking, so one instance should run one call at a
     * time.
     */
    private HashMap<String, Object> callResult;
    private String txtReceived = "";
    private boolean passData = false;
    private ArrayList<CarForSaleClass> arrayOfCars = new ArrayList<>();
    /**
     * Car being filled. Field elements outside any Car element write into the fresh object from
     * Get or into the last car already added.
     */
    private CarForSaleClass aCar = new CarForSaleClass();
    /**
     * Returns a map that always has Code, Desc, Count and arrayOfCars. Each default set below
     * survives when the reply lacks that element; for instance, a reply without Desc keeps Desc as
     * Time Out.
     */
    public HashMap<String, Object> Get(String In_Post_ID, String In_Source_Kind, String In_Partner_ID, String In_UserName){
        DebugHelper.dprint("GetOwnerCarsForSale","Get Owner Cars For Sale Starting!");
        callResult = new HashMap<>();
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        callResult.put("arrayOfCars", new ArrayList<CarForSaleClass>());

        // Reset per call so cars from an earlier call on this instance do not carry over.
        arrayOfCars = new ArrayList<>();
        aCar = new CarForSaleClass();

        // Create a map to pass parameters
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("Post_ID", In_Post_ID);
        parameters.put("Source_Kind", In_Source_Kind);
        parameters.put("Partner_ID", In_Partner_ID);
        parameters.put("UserName", In_UserName);
        try {

            String BaseUrl="https://api.vendor.example/api/v1/BrowsingRelated/GetOwnerCarsForSale";
            PostCall poster = new PostCall();
            // Unlike the rent services, this one calls performGetCall with the same parameter map.
            // Any exception goes to the catch below.
            String response = poster.performGetCall(BaseUrl, parameters);
            // On failure the placeholder list stays, even if some cars were parsed, and a Count
            // read before the error is kept.
            if (ParseResponse(response)) {
                DebugHelper.dprint("GetOwnerCarsForSale", "Get Owner Cars For Sale Parse Success!");
                callResult.put("arrayOfCars", arrayOfCars);
            }
            else {
                DebugHelper.dprint("GetOwnerCarsForSale", "Get Owner Cars For Sale Parse Failure!");
                DebugHelper.dprint("Code", callResult.get("Code"));
                DebugHelper.dprint("Desc", callResult.get("Desc"));
            }


        } catch (Exception e) {
            Log.e("GetOwnerCarsForSale", "Request Failed: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }
        return callResult;
    }
    /**
     * Returns true only when the parser reaches END_DOCUMENT without throwing. Bad XML, a null
     * reply or unparsable numbers record the message in Desc and return false.
     */
    private boolean ParseResponse(String xmlResponse)
    {
        try
        {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            // Convert string to InputStream with UTF-8 encoding
            InputStream inputStream = new ByteArrayInputStream(xmlResponse.getBytes(StandardCharsets.UTF_8));

            // Convert InputStream to BufferedReader with UTF-8
            Reader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));

            // Set the reader as input for the parser
            parser.setInput(reader);
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Null for TEXT and the document start; dereferenced only in the tag cases.
                String nodeName = parser.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        txtReceived = "";
                        if (nodeName.equalsIgnoreCase(NODE_NAME))
                        {
                            aCar = new CarForSaleClass();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        // Whitespace between tags trims to "". An element with no text leaves it
                        // empty, since each start tag clears it.
                        txtReceived = parser.getText().trim();
                        break;
                    case XmlPullParser.END_TAG:
                        // Matching ignores case and nesting, so a repeated Code or Post_ID
                        // anywhere overwrites the earlier value.
                        if (nodeName.equalsIgnoreCase(NODE_NAME))
                        {
                            arrayOfCars.add(aCar);
                        }
                        else if (nodeName.equalsIgnoreCase("Code")){
                            callResult.put("Code", txtReceived);
                        }
                        else if (nodeName.equalsIgnoreCase("Desc")){
                            callResult.put("Desc", txtReceived);
                        }
                        else if (nodeName.equalsIgnoreCase("Count")){
                            // Count "2" gives 2. Empty text makes parseInt throw and fails the
                            // parse.
                            callResult.put("Count", Integer.parseInt(txtReceived));
                        }
                        else if (nodeName.equalsIgnoreCase("Post_ID")){
                            aCar.Post_ID = Long.parseLong(txtReceived);
                        }
                        else if (nodeName.equalsIgnoreCase("Pin_To_Top")){
                            // True only for the exact text 1; "0", "yes" and "" give false.
                            aCar.Pin_To_Top = txtReceived.equals("1");
                        }
                        else if (nodeName.equalsIgnoreCase("Post_Code")){
                            aCar.Post_Code = txtReceived;
                        }
                        else if (nodeName.equalsIgnoreCase("Source_Kind")){
                            aCar.Source_Kind = txtReceived;
                        }
                        else if (nodeName.equalsIgnoreCase("Car_Name_PL")){
                            aCar.Car_Name_PL = txtReceived;
                        }
                        else if (nodeName.equalsIgnoreCase("Car_Name_SL")){
                            aCar.Car_Name_SL = txtReceived;
                        }
                        else if (nodeName.equalsIgnoreCase("Tag")){
                            aCar.Tag = txtReceived;
                        }
                        else if (nodeName.equalsIgnoreCase("Manufacture_Year")){
                            aCar.Manufacture_Year = txtReceived;
                        }
                        else if (nodeName.equalsIgnoreCase("Asking_Price")){
                            // Price "12500.5" gives 12500.5. Empty text throws and fails the
                            // parse.
                            aCar.Asking_Price = Double.parseDouble(txtReceived);
                        }
                        else if (nodeName.equalsIgnoreCase("Mileage")){
                            // Mileage "85000" gives 85000. A decimal such as "85000.5" or empty
                            // text throws and fails the parse.
                            aCar.Mileage = Integer.parseInt(txtReceived);
                        }
                        else if (nodeName.equalsIgnoreCase("Rectangle_Image_FileName")){
                            aCar.Rectangle_Image_FileName = txtReceived;
                        }
                        break;
                }
                eventType = parser.next(); // Move to the next XML event
            }
            return true; // Indicate successful parsing
        }
        catch (Exception e)
        {
            Log.e("GetOwnerCarsForSale", "Parsing Error: " + e.getMessage());
            // Count is not reset here, and Desc may be null when the exception has no message.
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
            return false;
        }
    }
}
