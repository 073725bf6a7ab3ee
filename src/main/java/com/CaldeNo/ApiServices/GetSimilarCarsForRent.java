/*
 * Fetches cars for rent similar to a given post from a remote browsing service and returns them in
 * a string-keyed result map. Get seeds the map with failure defaults, posts the post, make and
 * class identifiers, then passes the reply to ParseResponse. ParseResponse reads the XML with a
 * pull parser, storing status elements in the map and building one CarForRentClass per Car element
 * into a list. The map, the list and the car being built are instance fields shared by both
 * methods and reset by each Get, so one instance serves one call at a time.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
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

public class GetSimilarCarsForRent {
    /**
     * Result for the caller: "Code" and "Desc" as strings, "Count" as an Integer and "arrayOfCars"
     * as the list of cars.
     */
    private HashMap<String, Object> callResult;
    private ArrayList<CarForRentClass> arrayOfCars;

    /**
     * The car that incoming field elements write to; each Car start tag replaces it.
     */
    private CarForRentClass aCar;

    private final String NODE_NAME = "Car";

    /**
     * Unlike a single category filter, two filters go out: pCarMakeRef as Make_ID and pCarClassRef
     * as Class_ID. Code and Desc keep "Error" and "Time Out" unless the reply contains them.
     */
    public HashMap<String, Object> Get(String pCarMakeRef, String pCarClassRef, String pPostId) {
        DebugHelper.dprint("GetSimilarCarsForRent", "Get Similar Cars For Rent Starting!");

        callResult = new HashMap<>();
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        // The empty list placeholder keeps arrayOfCars present on every failure path.
        callResult.put("arrayOfCars", new ArrayList<CarForRentClass>());
        arrayOfCars = new ArrayList<>();
        // An initial car absorbs any field element that appears before the first Car start tag, so
        // no null access occurs. That object is never added.
        aCar = new CarForRentClass();

        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("Post_ID", pPostId);
        paramMap.put("Make_ID", pCarMakeRef);
        paramMap.put("Class_ID", pCarClassRef);

        String callUrl = "https://api.autos.example/api/v1/BrowsingRelatedApi.asmx/";

        try {
            PostCall postCall = new PostCall();
            // Sends the three parameters to the base URL plus the operation name and receives the
            // reply as text.
            String postResult = postCall.performPostCall(callUrl + "GetSimilarCarsForRent", paramMap);

            boolean parseResult = ParseResponse(postResult);

            if (parseResult) {
                DebugHelper.dprint("GetSimilarCarsForRent", "Get Similar Cars For Rent Parse Success!");
                // The list is attached only after a full parse. On failure the placeholder
                // remains, though Count may already have been set from the reply.
                callResult.put("arrayOfCars", arrayOfCars);
            } else {
                DebugHelper.dprint("GetSimilarCarsForRent", "Get Similar Cars For Rent Parse Failure!");
                DebugHelper.dprint("Code", callResult.get("Code"));
                DebugHelper.dprint("Desc", callResult.get("Desc"));
            }
        } catch (Exception e) {
            Log.e("GetSimilarCarsForRent", "Request Failed: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }

        return callResult;
    }

    /**
     * Returns true once the parser reaches the end of the document, even with zero cars. Any
     * exception, such as a rent value that is empty, is written into Code and Desc, and the method
     * returns false.
     */
    private boolean ParseResponse(String pData) {
        try {
            String currentValue = "";
            boolean currentTag = false;
            XmlPullParser xpp;
            String tagName;

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            xpp = factory.newPullParser();

            // The UTF-8 round trip keeps pData's characters unchanged for the parser. A null pData
            // throws at getBytes and is caught below.
            InputStream stream = new ByteArrayInputStream(pData.getBytes(StandardCharsets.UTF_8));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8), 8192);

            xpp.setInput(bufferedReader);
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                tagName = xpp.getName();

                // A start tag resets the buffer, so only the innermost element's own text is
                // gathered.
                if (eventType == XmlPullParser.START_TAG) {
                    currentTag = true;
                    currentValue = "";

                    if (NODE_NAME.equalsIgnoreCase(tagName)) {
                        aCar = new CarForRentClass();
                    }
                } else if (eventType == XmlPullParser.TEXT && currentTag) {
                    currentValue += xpp.getText();
                } else if (eventType == XmlPullParser.END_TAG) {
                    // Values are trimmed, so " 120 " under Rent_Per_Week parses to 120.0.
                    currentValue = currentValue.trim();
                    currentTag = false;

                    switch (tagName) {
                        case "Code":
                            callResult.put("Code", currentValue);
                            break;

                        case "Desc":
                            callResult.put("Desc", currentValue);
                            break;

                        // Count is taken from the reply as given and is not compared with the
                        // list's size.
                        case "Count":
                            callResult.put("Count", Integer.parseInt(currentValue));
                            break;

                        case NODE_NAME:
                            // A car is listed only when its Car element closes.
                            arrayOfCars.add(aCar);
                            break;

                        case "Post_ID":
                            aCar.Post_ID = Long.parseLong(currentValue);
                            break;

                        case "Post_Code":
                            aCar.Post_Code = currentValue;
                            break;

                        case "Car_Name_PL":
                            aCar.Car_Name_PL = currentValue;
                            break;

                        case "Car_Name_SL":
                            aCar.Car_Name_SL = currentValue;
                            break;

                        // The names with year are kept alongside the plain names from the two
                        // elements above.
                        case "Car_Name_With_Year_PL":
                            aCar.Car_Name_With_Year_PL = currentValue;
                            break;

                        case "Car_Name_With_Year_SL":
                            aCar.Car_Name_With_Year_SL = currentValue;
                            break;

                        case "Manufacture_Year":
                            aCar.Manufacture_Year = currentValue;
                            break;

                        case "Rent_Per_Day":
                            // The daily, weekly and monthly rates are parsed as doubles; any
                            // malformed value aborts the parse.
                            aCar.Rent_Per_Day = Double.parseDouble(currentValue);
                            break;

                        case "Rent_Per_Week":
                            aCar.Rent_Per_Week = Double.parseDouble(currentValue);
                            break;

                        case "Rent_Per_Month":
                            aCar.Rent_Per_Month = Double.parseDouble(currentValue);
                            break;

                        case "Tag":
                            aCar.Tag = currentValue;
                            break;

                        case "Source_Kind":
                            aCar.Source_Kind = currentValue;
                            break;

                        case "Rectangle_Image_FileName":
                            aCar.Rectangle_Image_FileName = currentValue;
                            break;

                        case "Pin_To_Top":
                            // This and each availability flag below are true only for the exact
                            // text "1". "true" or an empty value gives false.
                            aCar.Pin_To_Top = currentValue.equals("1");
                            break;

                        case "Available_For_Daily_Rent":
                            aCar.Available_For_Daily_Rent = currentValue.equals("1");
                            break;

                        case "Available_For_Weekly_Rent":
                            aCar.Available_For_Weekly_Rent = currentValue.equals("1");
                            break;

                        case "Available_For_Monthly_Rent":
                            aCar.Available_For_Monthly_Rent = currentValue.equals("1");
                            break;

                        case "Available_For_Lease":
                            aCar.Available_For_Lease = currentValue.equals("1");
                            break;
                    }
                }

                eventType = xpp.next();
            }
        } catch (Exception e) {
            Log.e("GetSimilarCarsForRent", "Parsing Error: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
            return false;
        }

        return true;
    }
}
