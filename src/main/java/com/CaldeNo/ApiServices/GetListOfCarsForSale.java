/*
 * Requests one page of sale listings filtered by a JSON criteria string, and converts the XML
 * reply into a result map holding status values and a list of sale cars. Get seeds error defaults,
 * rewrites the caller's criteria map, issues the request through PostCall's GET method, and passes
 * the reply text to ParseResponse. ParseResponse writes into the shared callResult and arrayOfCars
 * fields as end tags arrive. Because Get resets those fields, one instance must serve one Get at a
 * time.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.JsonHelper;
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

/**
 * Fetches one page of sale listings and parses the XML reply. The car list is cleared at each Get,
 * and each result holds a copy of it.
 */
public class GetListOfCarsForSale {
    //Request Consts
    private String Provider = "https://api.autolistings.example/api/v1/";
    /**
     * Forms the address Provider + ServiceName + "/" + OperationName, which here ends in
     * BrowsingRelated/GetListOfCarsForSale.
     */
    private String ServiceName = "BrowsingRelated";
    private String OperationName = "GetListOfCarsForSale";

    //Fields
    private HashMap<String, Object> callResult;
    /**
     * Last trimmed text event, emptied at each start tag.
     */
    private String txtReceived = "";
    private boolean passData = false;
    /**
     * Reused across calls: cleared at the top of Get and filled by the parser.
     */
    private final ArrayList<CarForSaleClass> arrayOfCars = new ArrayList<>();
    /**
     * Target of field end tags; a fresh object is created at each Car start tag.
     */
    private CarForSaleClass aCar = new CarForSaleClass();

    private static final String NODE_NAME = "Car";

    /**
     * Returns Code, Desc, Count and arrayOfCars entries. Criteria must be non-null and is modified
     * in place, because the keys are added before the try block, so a null map throws out of Get.
     */
    public HashMap<String, Object> Get(int Offset, int Limit, HashMap<String,String> Criteria , String Sort_By, String Source_Kind){
        DebugHelper.dprint("GetListOfCarsForSale", "Get List Of Cars For Sale Starting!");

        callResult = new HashMap<String, Object>();
        // These defaults stand unless the reply carries Code and Desc elements. arrayOfCars
        // remains null on any failure.
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        callResult.put("arrayOfCars", null);
        arrayOfCars.clear();

        Criteria.put("Offset", String.valueOf(Offset));
        Criteria.put("Limit", String.valueOf(Limit));
        Criteria.put("Sort_By", Sort_By);
        Criteria.put("Source_Kind", Source_Kind);

        // For example, Type_ID 5 becomes Category_ID 5 and Type_ID is removed; a Category_ID
        // supplied by the caller is replaced.
        if(Criteria.containsKey("Type_ID")){
            Criteria.put("Category_ID", Criteria.get("Type_ID"));
            Criteria.remove("Type_ID");
        }

        String json = JsonHelper.convertToJson(Criteria);
        DebugHelper.dprint("GetListOfCarsForSale", json);

        String completeURL = Provider + ServiceName + "/" + OperationName;
        HashMap<String, String> parameters = new HashMap<>();
        // The criteria reach the request only as this single JSON parameter.
        parameters.put("Filter_Details", json);

        PostCall call = new PostCall();
        try{
            // Unlike the rental request, this one goes through performGetCall with the same kind
            // of parameter map.
            String response = call.performGetCall(completeURL, parameters);
            if(ParseResponse(response)) {
                DebugHelper.dprint("GetListOfCarsForSale", "Get List Of Cars For Sale Parse Success!");
                // Copied so that later calls, which clear the shared list, leave the returned list
                // intact.
                callResult.put("arrayOfCars", new ArrayList<>(arrayOfCars));
            }
            else{
                DebugHelper.dprint("GetListOfCarsForSale", "Get List Of Cars For Sale Parse Failure!");
            }
        }
        catch(Exception e){
            // A request exception replaces Desc with its message; Count keeps its default 0
            // because no parsing has run.
            Log.e("GetListOfCarsForSale", "Request Failed: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }

        return callResult;
    }

    /**
     * Returns true once the whole reply has been read. Any exception, such as malformed XML, a
     * null reply or an unparsable number, records Error with the exception message and returns
     * false.
     */
    private boolean ParseResponse(String sXML) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            InputStream xml = new ByteArrayInputStream(sXML.getBytes(StandardCharsets.UTF_8));
            parser.setInput(new BufferedReader(new InputStreamReader(xml, StandardCharsets.UTF_8)));

            int eventType = parser.getEventType();
            String nodeName;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;

                    case XmlPullParser.START_TAG:
                        // Without this reset, an empty element such as <Theme/> would receive the
                        // text of the element before it.
                        txtReceived = "";
                        nodeName = parser.getName();
                        if (nodeName.equalsIgnoreCase(NODE_NAME)) {
                            aCar = new CarForSaleClass();
                        }

                        break;

                    case XmlPullParser.TEXT:
                        txtReceived = parser.getText().trim();
                        break;

                    case XmlPullParser.END_TAG:
                        nodeName = parser.getName();
                        // A completed Car goes into the list. Every other recognized name, matched
                        // without regard to case, writes into callResult or into the current car.
                        if (nodeName.equalsIgnoreCase(NODE_NAME)) {
                            arrayOfCars.add(aCar);
                        }
                        else {
                            if(nodeName.equalsIgnoreCase("Code")) {
                                callResult.put("Code", txtReceived);
                            }
                            else if(nodeName.equalsIgnoreCase("Desc")) {
                                callResult.put("Desc", txtReceived);
                            }
                            else if(nodeName.equalsIgnoreCase("Count")) {
                                // A reply with <Count>7</Count> stores the Integer 7; an empty
                                // Count throws and fails the parse.
                                callResult.put("Count", Integer.parseInt(txtReceived));
                            }
                            else if (nodeName.equalsIgnoreCase("Post_ID")) {
                                aCar.Post_ID = Long.parseLong(txtReceived);
                            }
                            else if (nodeName.equalsIgnoreCase("Pin_To_Top")) {
                                // True only for the text 1; any other text, including true, gives
                                // false.
                                aCar.Pin_To_Top = txtReceived.equals("1");
                            }
                            else if (nodeName.equalsIgnoreCase("Post_Code")) {
                                aCar.Post_Code = txtReceived;
                            }
                            else if (nodeName.equalsIgnoreCase("Source_Kind")) {
                                aCar.Source_Kind = txtReceived;
                            }
                            else if (nodeName.equalsIgnoreCase("Car_Name_PL")) {
                                aCar.Car_Name_PL = txtReceived;
                            }
                            else if (nodeName.equalsIgnoreCase("Car_Name_SL")) {
                                aCar.Car_Name_SL = txtReceived;
                            }
                            else if (nodeName.equalsIgnoreCase("Tag")) {
                                aCar.Tag = txtReceived;
                            }
                            else if (nodeName.equalsIgnoreCase("Manufacture_Year")) {
                                aCar.Manufacture_Year = txtReceived;
                            }
                            else if (nodeName.equalsIgnoreCase("Asking_Price")) {
                                // Asking_Price accepts decimals such as 15000.5. Mileage below
                                // must be a whole int, so a value like 12000.5 fails the parse.
                                aCar.Asking_Price = Double.parseDouble(txtReceived);
                            }
                            else if (nodeName.equalsIgnoreCase("Mileage")) {
                                aCar.Mileage = Integer.parseInt(txtReceived);
                            }
                            else if (nodeName.equalsIgnoreCase("Rectangle_Image_FileName")) {
                                aCar.Rectangle_Image_FileName = txtReceived;
                            }
                            else if (nodeName.equalsIgnoreCase("Category_Name_PL")) {
                                aCar.Category_Name_PL = txtReceived;
                            }
                            else if (nodeName.equalsIgnoreCase("Category_Name_SL")) {
                                aCar.Category_Name_SL = txtReceived;
                            }
                            else if (nodeName.equalsIgnoreCase("Theme")) {
                                aCar.Theme = txtReceived;
                            }
                        }
                        break;
                }
                // Advance to the next parser event.
                eventType = parser.next();
            }
        } catch (Exception e) {
            Log.e("GetListOfCarsForSale", "Parsing Error: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
            return false;
        }
        return true;
    }
}
