/*
 * Requests cars matching make, class, model, type, year and price filters and returns the parsed
 * XML reply as a map holding a status ContentValues and a list of CarClass objects. Get copies the
 * filter values into form fields, posts them, and passes the reply to ParseResponse, which fills
 * Call_Result and the car list through instance fields. Parse errors are caught and recorded, but
 * exceptions from the request itself reach the caller.
 */
package com.CaldeNo.ApiServices;

import android.content.ContentValues;
import android.util.Log;

import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.CarClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetListOfCars {

	/**
	 * New for each Get and filled only from the reply, so it has no Code key at all when the reply
	 * lacks a Code element.
	 */
	private ContentValues Call_Result;
	String Node_Name = "Car";

	private final ArrayList<CarClass> arrayOfCars;

	/**
	 * Starts as an instance so a child element before the first Car element does not hit null.
	 */
	private CarClass OneCar = new CarClass();

	public GetListOfCars() {
		this.arrayOfCars = new ArrayList<>();
	}

	/**
	 * A null Result_Count is sent as the string "null", because String.valueOf(Object) is chosen
	 * for an Integer.
	 */
	public HashMap<String, Object> Get(Integer Result_Count, ContentValues FilterBy,
								  String SortBy) {

		Call_Result = new ContentValues();
		HashMap<String, String> postData = new HashMap<>();
		postData.put("Result_Count", String.valueOf(Result_Count));

		// ContentValues.getAsString returns null for a key not in FilterBy, so each missing filter
		// is put into postData as null.
		postData.put("Make_ID", FilterBy.getAsString("Make_ID"));
		postData.put("Class_ID", FilterBy.getAsString("Class_ID"));
		postData.put("Model_ID", FilterBy.getAsString("Model_ID"));
		postData.put("Type_ID", FilterBy.getAsString("Type_ID"));
		postData.put("Year_Min", FilterBy.getAsString("Year_Min"));
		postData.put("Year_Max", FilterBy.getAsString("Year_Max"));
		postData.put("Price_Min", FilterBy.getAsString("Price_Min"));
		postData.put("Price_Max", FilterBy.getAsString("Price_Max"));

		postData.put("Sort_By", SortBy);

		String url = "https://api.listings.example/api/v1/MobileAppApi.asmx/GetListOfCars";

		PostCall Request = new PostCall();
		String Response = Request.performPostCall(url, postData);
		// Parse errors are caught inside ParseResponse, so Get still returns a map when the reply
		// is malformed or null.
		ParseResponse(Response);

		HashMap<String, Object> callResult = new HashMap<>();
		callResult.put("Call_Result", Call_Result);
		// The map holds the instance's own list object that ParseResponse appends to, not a copy.
		callResult.put("arrayOfCars", arrayOfCars);

		return callResult;
	}

	private void ParseResponse(String xmlResponse) {
		try {

			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			InputStream strShowUsersDetailsis = new ByteArrayInputStream(
					xmlResponse.getBytes(StandardCharsets.UTF_8));
			BufferedReader br = new BufferedReader(
					new InputStreamReader(strShowUsersDetailsis, StandardCharsets.UTF_8),
					1024 * 8);
			parser.setInput(br);
			int eventType = parser.getEventType();
			String txtReceived = "";

			while (eventType != XmlPullParser.END_DOCUMENT) {

				String nodeName = parser.getName();

				switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						// Clearing here stops an empty element from taking the previous element's
						// text.
						txtReceived = "";
						if (nodeName.equalsIgnoreCase(Node_Name)) {
							OneCar = new CarClass();
						}
						break;

					case XmlPullParser.TEXT:
						// The text is kept untrimmed, so Integer.parseInt on Car_ID or Mileage
						// throws if the value has surrounding whitespace, ending the parse.
						txtReceived = parser.getText();
						break;

					case XmlPullParser.END_TAG:

						if (nodeName.equalsIgnoreCase(Node_Name)) {

							arrayOfCars.add(OneCar);

						} else if (nodeName.equalsIgnoreCase("Code")) {
							Call_Result.put("Code", txtReceived);
						} else if (nodeName.equalsIgnoreCase("Desc")) {
							Call_Result.put("Desc", txtReceived);
						} else if (nodeName.equalsIgnoreCase("Count")) {
							// Count is kept as the raw string, for example "12", not converted to
							// a number.
							Call_Result.put("Count", txtReceived);
						} else if (nodeName.equalsIgnoreCase("Car_ID")) {
							OneCar.setCar_ID(Integer.parseInt(txtReceived));
						} else if (nodeName.equalsIgnoreCase("Pin_To_Top")) {
							// Only the exact text "1" sets Pin_To_Top to true.
							OneCar.setPin_To_Top( txtReceived.equals("1"));
						}else if (nodeName.equalsIgnoreCase("SKU")) {
							OneCar.setSKU(txtReceived);
						} else if (nodeName.equalsIgnoreCase("Car_Name_PL")) {
							OneCar.setCar_Name_PL(txtReceived);
						}else if (nodeName.equalsIgnoreCase("Car_Name_SL")) {
							OneCar.setCar_Name_SL(txtReceived);
						}else if (nodeName.equalsIgnoreCase("Tag")) {
							OneCar.setTag(txtReceived);
						} else if (nodeName.equalsIgnoreCase("Manufacture_Year")) {
							OneCar.setManufacture_Year(txtReceived);
						} else if (nodeName.equalsIgnoreCase("Asking_Price")) {
							OneCar.setAsking_Price(Double.parseDouble(txtReceived));
						} else if (nodeName.equalsIgnoreCase("Mileage")) {
							OneCar.setMileage(Integer.parseInt(txtReceived));
						} else if (nodeName.equalsIgnoreCase("Rectangle_Image_FileName")) {
							OneCar.setRectangle_Image_FileName(txtReceived);
						}
					case XmlPullParser.END_DOCUMENT:
						break;
				}

				eventType = parser.next();
			}

		} catch (Exception e) {
			// Get still returns the cars read before the failure, with Code "Error" and the
			// exception message.
			Log.e("Get List of Cars", "Parsing Error " + e.getMessage());
			Call_Result.put("Code", "Error");
			Call_Result.put("Desc", e.getMessage());
		}
	}

}
