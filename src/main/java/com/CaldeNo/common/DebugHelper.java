/*
 * Offers debug, error and warning logging calls whose short overloads fill in a default (lastCall
 * false, no Throwable) and forward to full overloads with empty bodies, so every call returns
 * without output.
 */
package com.CaldeNo.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DebugHelper {

    private static final boolean DEBUG = false;

    private static String getCurrentTimestamp() {
        // A new formatter on each call means no SimpleDateFormat instance is shared between
        // threads; the pattern gives output such as 14:05:09.123.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());
        return sdf.format(new Date());
    }

    public static void dprint(String tag, Object text) {
        dprint(tag, text, false);
    }

    public static void eprint(String tag, String text) {
        eprint(tag, text, null);
    }

    public static void wprint(String tag, String text) {
        wprint(tag, text, null);
    }

    public static void dprint(String tag, Object text, boolean lastCall) {
    }

    public static void eprint(String tag, String text, Throwable e) {
    }

    public static void wprint(String tag, String text, Throwable e) {
    }

}
