/*
 * Builds a JSON filter from paging, sort and criteria values, sends it to the rental listing
 * operation, and turns the XML reply into a result map. Get first fills the map with error
 * defaults, then adjusts the caller's criteria map, makes the call, and hands the reply text to
 * ParseResponse. ParseResponse walks pull-parser events and writes status values into the shared
 * callResult and car objects into arrayOfCars. Both methods share those fields, and each Get
 * resets them, so calls on one instance must not overlap.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.JsonHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.CarForRentClass;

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
 * Fetches one page of rental listings and parses the XML reply. The fields hold parse state
 * between parser events; the car list is cleared at each Get, and each result holds a copy of it.
 */
public class GetListOfCarsForRent {
    //Request Consts
    private String Provider = "https://api.autolistings.example/api/v1/";
    /**
     * Joined as Provider + ServiceName + "/" + OperationName to form the request address.
     */
    private String ServiceName = "BrowsingRelatedApi.asmx";
    private String OperationName = "GetListOfCarsForRent";

    //Fields
    private HashMap<String, Object> callResult;
    /**
     * Trimmed text of the most recent text event. It is reset to empty at every start tag, so an
     * element with no text leaves it empty when its end tag arrives.
     */
    private String txtReceived = "";
    private boolean passData = false;
    /**
     * Cars gathered by the parser for the current Get. The same list is reused across calls and
     * cleared at the start of each Get.
     */
    private final ArrayList<CarForRentClass> arrayOfCars = new ArrayList<>();
    /**
     * Car currently being filled. It is replaced at each Car start tag, so field end tags write
     * into the car whose element is open.
     */
    private CarForRentClass aCar = new CarForRentClass();

    /**
     * Matched ignoring case, so Car and CAR elements both start and finish a car.
     */
    private static final String NODE_NAME = "Car";

    /**
     * Returns a map with Code, Desc, Count and arrayOfCars entries. Criteria must be non-null and
     * is changed in place: the paging and sort keys are added and Type_ID is renamed, so the
     * caller sees those entries after the call.
     */
    public HashMap<String, Object> Get(int Offset, int Limit, HashMap<String,String> Criteria , String Sort_By, String Source_Kind){
        DebugHelper.dprint("GetListOfCarsForRent", "Get List Of Cars For Rent Starting!");

        // These defaults mean a reply without Code or Desc elements still reports Error and Time
        // Out, even when parsing succeeded. arrayOfCars stays null unless parsing succeeds.
        callResult = new HashMap<String, Object>();
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        callResult.put("arrayOfCars", null);
        // Clearing here, before the request, keeps cars from an earlier call out of this result.
        arrayOfCars.clear();

        // These overwrite any same-named keys the caller put in Criteria; for example Offset 20
        // and Limit 10 become the strings "20" and "10".
        Criteria.put("Offset", String.valueOf(Offset));
        Criteria.put("Limit", String.valueOf(Limit));
        Criteria.put("Sort_By", Sort_By);
        Criteria.put("Source_Kind", Source_Kind);

        // The request carries the type under Category_ID. A criteria map holding Type_ID 3 leaves
        // with Category_ID 3 and no Type_ID, and any existing Category_ID is overwritten.
        if(Criteria.containsKey("Type_ID")){
            Criteria.put("Category_ID", Criteria.get("Type_ID"));
            Criteria.remove("Type_ID");
        }

        String json = JsonHelper.convertToJson(Criteria);
        DebugHelper.dprint("GetListOfBikesForSale", json);

        String completeURL = Provider + ServiceName + "/" + OperationName;
        HashMap<String, String> parameters = new HashMap<>();
        // The whole filter travels as one JSON string under the Filter_Details parameter.
        parameters.put("Filter_Details", json);

        PostCall call = new PostCall();
        try{
            String response = call.performPostCall(completeURL, parameters);
            // On a parse failure, ParseResponse has already written Code Error and the exception
            // message, and arrayOfCars stays null.
            if(ParseResponse(response)) {
                DebugHelper.dprint("GetListOfBikesForSale", "Get List Of Cars For Sale Parse Success!");
                // A copy is stored so that the next Get's clear of the shared list does not empty
                // a list the caller already holds.
                callResult.put("arrayOfCars", new ArrayList<>(arrayOfCars));
            }
            else{
                DebugHelper.dprint("GetListOfBikesForSale", "Get List Of Cars For Sale Parse Failure!");
            }
        }
        catch(Exception e){
            // Only exceptions from the request itself land here; a null or malformed response
            // fails inside ParseResponse instead. Desc takes the exception message, which may be
            // null.
            Log.e("GetListOfBikesForSale", "Request Failed: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }

        return callResult;
    }

    /**
     * Walks the reply with a pull parser, updating callResult and arrayOfCars as end tags arrive.
     * If any step throws, including number parsing, it records Error and the exception message and
     * returns false. Cars completed before the failure stay in arrayOfCars but are not published.
     */
    private boolean ParseResponse(String sXML) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            // The string is encoded to UTF-8 bytes and read back with the same charset, so the
            // parser sees the original characters.
            InputStream xml = new ByteArrayInputStream(sXML.getBytes(StandardCharsets.UTF_8));
            parser.setInput(new BufferedReader(new InputStreamReader(xml, StandardCharsets.UTF_8)));

            int eventType = parser.getEventType();
            String nodeName;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;

                    case XmlPullParser.START_TAG:
                        // Clearing at each start tag keeps the text of a previous element from
                        // leaking into an empty one.
                        txtReceived = "";
                        nodeName = parser.getName();
                        if (nodeName.equalsIgnoreCase(NODE_NAME)) {
                            aCar = new CarForRentClass();
                        }

                        break;

                    case XmlPullParser.TEXT:
                        // Whitespace between elements also arrives here and trims to empty, so
                        // txtReceived holds the last text seen before the end tag.
                        txtReceived = parser.getText().trim();
                        break;

                    case XmlPullParser.END_TAG:
                        nodeName = parser.getName();
                        // Each Car end tag appends the car built since its start tag. The other
                        // names are matched anywhere in the document, so a Code nested inside a
                        // Car would also overwrite the status.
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
                                // Count must be a whole number. For <Count>12</Count> the map gets
                                // the Integer 12, while an empty or non-numeric Count throws and
                                // makes the whole parse fail.
                                callResult.put("Count", Integer.parseInt(txtReceived));
                            }
                            else if (nodeName.equalsIgnoreCase("Post_ID")) {
                                // Post_ID is parsed as a long, so an empty element fails the
                                // parse.
                                aCar.Post_ID = Long.parseLong(txtReceived);
                            }
                            else if (nodeName.equalsIgnoreCase("Pin_To_Top")) {
                                // Only the exact text 1 gives true; 0, true or empty text all give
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
                            else if (nodeName.equalsIgnoreCase("Car_Name_With_Year_PL")) {
                                aCar.Car_Name_With_Year_PL = txtReceived;
                            }
                            else if (nodeName.equalsIgnoreCase("Car_Name_With_Year_SL")) {
                                aCar.Car_Name_With_Year_SL = txtReceived;
                            }
                            else if (nodeName.equalsIgnoreCase("Tag")) {
                                aCar.Tag = txtReceived;
                            }
                            else if (nodeName.equalsIgnoreCase("Manufacture_Year")) {
                                aCar.Manufacture_Year = txtReceived;
                            }
                            else if (nodeName.equalsIgnoreCase("Rent_Per_Day")) {
                                // Prices are parsed as doubles, so 45.5 is accepted but an empty
                                // price element throws and fails the parse.
                                aCar.Rent_Per_Day = Double.parseDouble(txtReceived);
                            }
                            else if (nodeName.equalsIgnoreCase("Rent_Per_Week")) {
                                aCar.Rent_Per_Week = Double.parseDouble(txtReceived);
                            }
                            else if (nodeName.equalsIgnoreCase("Rent_Per_Month")) {
                                aCar.Rent_Per_Month = Double.parseDouble(txtReceived);
                            }
                            else if (nodeName.equalsIgnoreCase("Available_For_Daily_Rent")) {
                                aCar.Available_For_Daily_Rent = txtReceived.equals("1");
                            }
                            else if (nodeName.equalsIgnoreCase("Available_For_Weekly_Rent")) {
                                aCar.Available_For_Weekly_Rent = txtReceived.equals("1");
                            }
                            else if (nodeName.equalsIgnoreCase("Available_For_Monthly_Rent")) {
                                aCar.Available_For_Monthly_Rent = txtReceived.equals("1");
                            }
                            else if (nodeName.equalsIgnoreCase("Available_For_Lease")) {
                                // Like the other availability flags, this is set only by the exact
                                // text 1.
                                aCar.Available_For_Lease = txtReceived.equals("1");
                            }
                            else if (nodeName.equalsIgnoreCase("Rectangle_Image_FileName")) {
                                aCar.Rectangle_Image_FileName = txtReceived;
                            }
                        }
                        break;
                }
                // next advances to the following event; the loop ends at END_DOCUMENT.
                eventType = parser.next();
            }
        } catch (Exception e) {
            Log.e("GetListOfCarsForRent", "Parsing Error: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
            return false;
        }
        return true;
    }
}
