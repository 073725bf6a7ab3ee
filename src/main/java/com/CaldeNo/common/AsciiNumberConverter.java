package com.CaldeNo.common;

/**
 * Turns Arabic-Indic digits (U+0660 to U+0669) and Persian digits (U+06F0 to U+06F9) into ASCII
 * 0-9, so text formatted or typed under an Arabic or Persian locale can be sent or parsed.
 */
public class AsciiNumberConverter {

    /**
     * Every Arabic-Indic or Persian digit becomes its ASCII digit; all other characters stay as
     * they are. "٢٠٢٤-٠٥-٠١" gives "2024-05-01". Null stays null.
     */
    public static String normalizeDigitsInString(String text) {
        if (text == null)
            return null;

        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '\u0660' && c <= '\u0669')
                c = (char) ('0' + (c - '\u0660'));
            else if (c >= '\u06F0' && c <= '\u06F9')
                c = (char) ('0' + (c - '\u06F0'));
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * A phone number as typed: digits become ASCII and the formatting characters (spaces, dashes,
     * dots, brackets, slashes and text-direction marks) are dropped, so "+٩٧٤ ٥٥ ١٢-٣٤٥٦" gives
     * "+97455123456". A full-width plus becomes "+". Letters are kept, so the callers' checks still
     * reject them. Null stays null.
     */
    public static String normalizePhoneLike(String phone) {
        if (phone == null)
            return null;

        return normalizeDigitsInString(phone)
                .replace('\uFF0B', '+')
                .replaceAll("[\\s\\u00A0\\-.()/\\u200E\\u200F\\u202A-\\u202E\\u2066-\\u2069]", "");
    }
}
