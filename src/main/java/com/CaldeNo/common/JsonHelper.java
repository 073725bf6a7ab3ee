package com.CaldeNo.common;

import org.json.JSONObject;

import java.util.Map;

/**
 * Builds the JSON objects that some requests carry inside a single form field (Filter_Details,
 * FindDetails, user details). org.json does the quoting and escaping.
 */
public class JsonHelper {

    /**
     * A flat JSON object with one string member per map entry, as the list requests send in
     * Filter_Details. {"Make_ID":"5","Offset":"0"} for example; a null value is written as null.
     */
    public static String convertToJson(Map<String, String> map) {
        return new JSONObject(map).toString();
    }

    /**
     * The map as a JSON object; callers send its toString(). Values keep their JSON type, so
     * strings stay strings and null stays null.
     */
    public static JSONObject mapToJson(Map<String, ?> map) {
        return new JSONObject(map);
    }
}
