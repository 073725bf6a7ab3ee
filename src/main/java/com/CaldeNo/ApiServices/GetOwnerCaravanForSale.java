/*
 * Retrieves the caravans for sale linked to an owner and maps the XML reply into a result map. Get
 * stores error defaults and sends the post id, source kind, partner id and user name through
 * PostCall's post call. It then passes the reply string to ParseResponse, which pulls through the
 * XML, copies Code, Desc and Count into the map and builds one CaravanForSaleClass per Caravan
 * element using case-insensitive tag matching. The map, the caravan list and the caravan being
 * filled are instance fields that Get resets before each parse, and Get publishes the list only
 * after a successful parse.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.CaravanForSaleClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetOwnerCaravanForSale {

    /**
     * Map returned to the caller under the keys Code, Desc, Count and arrayOfCaravans; both
     * methods write into it.
     */
    private HashMap<String, Object> callResult;
    /**
     * Holds the trimmed text of the latest TEXT event and is cleared at every START_TAG.
     */
    private String txtReceived = "";
    private boolean passData = false;

    private static final String NODE_NAME = "Caravan";

    private ArrayList<CaravanForSaleClass> arrayOfCaravans = new ArrayList<>();
    /**
     * Caravan receiving child values; replaced at each Caravan start tag and appended to the list
     * at its end tag.
     */
    private CaravanForSaleClass aCaravan = new CaravanForSaleClass();

    // =========================================================
    // PUBLIC API
    // =========================================================
    public HashMap<String, Object> Get(
            String Post_ID,
            String Source_Kind,
            String Partner_ID,
            String UserName
    ) {

        DebugHelper.dprint("GetOwnerCaravanForSale", "GetOwnerCaravanForSale Starting!");

        // WSTĘPNE WARTOŚCI
        callResult = new HashMap<>();
        // Remain in the result if the reply omits Code or Desc, or if the request throws before
        // parsing starts.
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        callResult.put("arrayOfCaravans", new ArrayList<CaravanForSaleClass>());

        // lokalne kontenery
        arrayOfCaravans = new ArrayList<>();
        // Fresh containers per call, so a second Get on the same instance does not add to the
        // first call's caravans.
        aCaravan = new CaravanForSaleClass();

        HashMap<String, String> params = new HashMap<>();
        // Source_Kind goes out as a parameter and is also read back for each caravan in the reply.
        params.put("Post_ID", Post_ID);
        params.put("Source_Kind", Source_Kind);
        params.put("Partner_ID", Partner_ID);
        params.put("UserName", UserName);

        try {

            PostCall pc = new PostCall();

            String strResponse = pc.performPostCall(
                    "https://api.example/api/v1/BrowsingRelatedApi.asmx/GetOwnerCaravanForSale",
                    params
            );

            // A false result means ParseResponse has already written Code Error and the exception
            // message, so this branch only logs.
            if (ParseResponse(strResponse)) {
                DebugHelper.dprint("GetOwnerCarsForSale", "Get Owner Cars For Sale Parse Success!");
                // Replaces the empty default list; Count stays as the server reported it, so Count
                // 3 with one Caravan element returns Count 3 and one caravan.
                callResult.put("arrayOfCaravans", arrayOfCaravans);
            } else {
                DebugHelper.dprint("GetOwnerCarsForSale", "Get Owner Cars For Sale Parse Failure!");
                DebugHelper.dprint("Code", callResult.get("Code"));
                DebugHelper.dprint("Desc", callResult.get("Desc"));
            }

        } catch (Exception e) {
            // The call itself failed, so the default empty list is returned with the exception
            // message in Desc.
            Log.e("GetOwnerCarsForSale", "Request Failed: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }

        return callResult;
    }

    // =========================================================
    // XML PARSER (PullParser)
    // =========================================================
    private boolean ParseResponse(String xmlString) {

        try {

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();

            ByteArrayInputStream bais =
                    new ByteArrayInputStream(xmlString.getBytes(StandardCharsets.UTF_8));

            BufferedReader reader =
                    new BufferedReader(new InputStreamReader(bais, StandardCharsets.UTF_8));

            parser.setInput(reader);

            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {

                // Null for TEXT and document events; it is only read inside the tag branches.
                String tagname = parser.getName();

                switch (eventType) {

                    case XmlPullParser.START_TAG:

                        txtReceived = "";

                        if (tagname.equalsIgnoreCase(NODE_NAME)) {
                            aCaravan = new CaravanForSaleClass();
                        }

                        break;

                    case XmlPullParser.TEXT:
                        // Whitespace between tags is also TEXT and trims to "". Each END_TAG takes
                        // the last text event since the latest START_TAG, or "" if there was none.
                        txtReceived = parser.getText().trim();
                        break;

                    case XmlPullParser.END_TAG:

                        // The item end tag is checked before the data tags. Each comparison
                        // ignores case, so CARAVAN and Caravan both close an item. Data tags
                        // always write into the caravan created last.
                        if (tagname.equalsIgnoreCase(NODE_NAME)) {

                            arrayOfCaravans.add(aCaravan);

                        } else if (tagname.equalsIgnoreCase("Code")) {
                            callResult.put("Code", txtReceived);

                        } else if (tagname.equalsIgnoreCase("Desc")) {
                            callResult.put("Desc", txtReceived);

                        } else if (tagname.equalsIgnoreCase("Count")) {
                            // Count must be a plain integer; "" or 2147483648 throws and turns the
                            // whole reply into an error.
                            callResult.put("Count", Integer.parseInt(txtReceived));

                        } else if (tagname.equalsIgnoreCase("Post_ID")) {
                            // An empty Post_ID throws here, while string fields such as Tag simply
                            // take "".
                            aCaravan.Post_ID = Long.parseLong(txtReceived);

                        } else if (tagname.equalsIgnoreCase("Country_Code")) {
                            aCaravan.Country_Code = txtReceived;

                        } else if (tagname.equalsIgnoreCase("Post_Code")) {
                            aCaravan.Post_Code = txtReceived;

                        } else if (tagname.equalsIgnoreCase("Post_Kind")) {
                            aCaravan.Post_Kind = txtReceived;

                        } else if (tagname.equalsIgnoreCase("Post_Status")) {
                            aCaravan.Post_Status = txtReceived;

                        } else if (tagname.equalsIgnoreCase("Pin_To_Top")) {
                            // True only for the exact text 1; true, yes or 01 all give false.
                            aCaravan.Pin_To_Top = txtReceived.equals("1");

                        } else if (tagname.equalsIgnoreCase("Tag")) {
                            aCaravan.Tag = txtReceived;

                        } else if (tagname.equalsIgnoreCase("Source_Kind")) {
                            aCaravan.Source_Kind = txtReceived;

                        } else if (tagname.equalsIgnoreCase("Caravan_Name_With_Year_PL")) {
                            aCaravan.Caravan_Name_With_Year_PL = txtReceived;

                        } else if (tagname.equalsIgnoreCase("Caravan_Name_With_Year_SL")) {
                            aCaravan.Caravan_Name_With_Year_SL = txtReceived;

                        } else if (tagname.equalsIgnoreCase("Category_Name_PL")) {
                            aCaravan.Category_Name_PL = txtReceived;

                        } else if (tagname.equalsIgnoreCase("Category_Name_SL")) {
                            aCaravan.Category_Name_SL = txtReceived;

                        } else if (tagname.equalsIgnoreCase("Manufacture_Year")) {
                            // Stored as text, so an empty or unusual year never aborts the parse.
                            aCaravan.Manufacture_Year = txtReceived;

                        } else if (tagname.equalsIgnoreCase("Caravan_Length")) {
                            // Length and width use a dot decimal point: 7.35 parses, but 7,35
                            // throws NumberFormatException and aborts parsing.
                            aCaravan.Caravan_Length = Double.parseDouble(txtReceived);

                        } else if (tagname.equalsIgnoreCase("Caravan_Width")) {
                            aCaravan.Caravan_Width = Double.parseDouble(txtReceived);

                        } else if (tagname.equalsIgnoreCase("Asking_Price")) {
                            aCaravan.Asking_Price = Double.parseDouble(txtReceived);

                        } else if (tagname.equalsIgnoreCase("Minimum_Price")) {
                            // An empty Minimum_Price element throws like the other numeric tags,
                            // so a reply must fill every numeric field it sends.
                            aCaravan.Minimum_Price = Double.parseDouble(txtReceived);

                        } else if (tagname.equalsIgnoreCase("Rectangle_Image_FileName")) {
                            aCaravan.Rectangle_Image_FileName = txtReceived;
                        }

                        break;
                }

                eventType = parser.next();
            }

            return true;

        } catch (Exception e) {

            Log.e("GetOwnerCaravanForSale", "Parsing Error: " + e.getMessage());
            // Replaces any Code the server already sent, so a partly parsed reply always reports
            // Error.
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());

            return false;
        }
    }
}
