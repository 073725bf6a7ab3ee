/*
 * Static helpers that turn raw post data into display text, plus one navigation action. timeAgo
 * converts a UTC timestamp string into a localized relative-age phrase, and formatPostNumber
 * shortens counts with K, M or B suffixes. mapPostKind and mapPostStatus translate fixed server
 * codes into string resources and fall back to "NA". reDirectToOwnerPage opens
 * IndividualDetailsActivity carrying the owner's user name. The methods share no state, and the
 * string-producing ones need a Context only to read resources.
 */
package com.CaldeNo.common;

import android.content.Context;
import android.content.Intent;

import com.CaldeNo.mobile.IndividualDetailsActivity;
import com.CaldeNo.mobile.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class PostHelper {

    /**
     * Checks run from the largest unit down and the first positive count wins, so the phrase names
     * a single unit: 400 days gives 1 year, 45 days gives 1 month (30-day months) and 10 days
     * gives 1 week. A timestamp in the future makes every difference negative, so it falls through
     * to the just-now text.
     */
    public static String timeAgo(Context context,String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US );
        // The pattern has no zone field, so the string is read as UTC; a string written in local
        // time comes out shifted by the device's offset.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;

        try {
            // An unparseable string returns the invalid-date text instead of throwing.
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            return context.getString(R.string.timeAgo_invalid_date);
        }

        // Handle date parsing failure
        if (date == null) {
            return context.getString(R.string.timeAgo_invalid_date); // Return error message if parsing fails
        }

        // Calculate the time difference between the date and now
        Date now = new Date();
        long diffInMillis = now.getTime() - date.getTime();

        // Check if it is at least 1 year ago
        long diffInDays = TimeUnit.MILLISECONDS.toDays(diffInMillis);
        // Years use a flat 365 days and ignore leap days, so 730 days gives 2 years.
        long years = diffInDays / 365;
        if (years > 0) {
            return context.getString(R.string.timeAgo_years_ago, years);
        }

        // Check if it is at least 1 month ago
        long months = diffInDays / 30; // Approximate
        if (months > 0) {
            return context.getString(R.string.timeAgo_months_ago, months);
        }

        // Check if it is at least 1 week ago
        long weeks = diffInDays / 7;
        if (weeks > 0) {
            return context.getString(R.string.timeAgo_weeks_ago, weeks);
        }

        // Check if it is at least 1 day ago
        long diffInHours = TimeUnit.MILLISECONDS.toHours(diffInMillis);
        // Only 1 to 6 days can reach this check, because 7 or more were already reported as weeks;
        // exactly 1 day reads as yesterday.
        if (diffInDays > 0) {
            if (diffInDays == 1) {
                return context.getString(R.string.timeAgo_yesterday); // In case of 1 day
            }
            return context.getString(R.string.timeAgo_days_ago, diffInDays);
        }

        // Check if it is < 1 day ago but at least 1 hour ago
        if (diffInHours > 0) {
            return context.getString(R.string.timeAgo_hours_ago, diffInHours);
        }

        // Check if it is < 1 hour ago
        long diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillis);
        // Under one minute, including zero and negative differences, yields the just-now text.
        if (diffInMinutes > 0) {
            return context.getString(R.string.timeAgo_minutes_ago, diffInMinutes);
        } else {
            return context.getString(R.string.timeAgo_just_now); // Within the last minute
        }
    }

    /**
     * Values of 1,000 and above are divided by the largest matching power of a thousand and shown
     * with at most one decimal digit, dropping a trailing zero: 1,500 becomes "1.5K" and 2,000,000
     * becomes "2M". Null counts as 0, and anything below 1,000, negatives included, is returned as
     * plain digits.
     */
    public static  String formatPostNumber( Integer originalNumber)
    {
        // Format thousands, millions, and billions
        if (originalNumber == null) {
            originalNumber = 0;
        }

        double num = originalNumber.doubleValue();

        DecimalFormat df = new DecimalFormat("#.#"); // Decimal format for one decimal place

        if (num >= 1_000_000_000) {
            return df.format(num / 1_000_000_000) + "B";
        } else if (num >= 1_000_000) {
            return df.format(num / 1_000_000) + "M";
        } else if (num >= 1_000) {
            return df.format(num / 1_000) + "K";
        }

        return String.valueOf(originalNumber); // Return original if less than 1000
    }

    public static void reDirectToOwnerPage(Context context,String sender,long ownerGId,String OwnerUName)
    {
        DebugHelper.dprint("reDirectToOwnerPage", "Go to Individual Page" );
        // The intent carries one extra, the owner name under the "UserName" key.
        Intent goToIndividualActivity = new Intent(context, IndividualDetailsActivity.class);

        goToIndividualActivity.putExtra("UserName",OwnerUName );
        context.startActivity(goToIndividualActivity);
    }

    /**
     * Matching is exact and case-sensitive; any kind not listed yields the literal "NA", and a
     * null kind throws NullPointerException from the string switch.
     */
    public static String mapPostKind(Context context,String post_Kind)
    {
        switch (post_Kind)
        {
            case  "CarForRent":
                return context.getString(R.string.cars_for_rent);

            case "CarForSale":
                return context.getString(R.string.cars_for_sale);
            case "CaravanForSale":
                return context.getString(R.string.Caravans);
            case "CaravanForRent":
                return context.getString(R.string.Caravans_For_Rent);
            case "BikeForSale":
                return context.getString(R.string.Bikes);

            default:
                return "NA";

        }
    }
    /**
     * Maps the status string passed as appLanguage onto its localized label, with the same
     * exact-match rules and "NA" fallback as mapPostKind.
     */
    public static String mapPostStatus(Context context,String appLanguage)
    {
        switch (appLanguage)
        {
            case  "Draft":
                return context.getResources().getString(R.string.PostStatus_Draft);

            case "Pending Approval":
                return context.getResources().getString(R.string.PostStatus_Pending_Approval);
            case "Rejected":
                return context.getResources().getString(R.string.PostStatus_Rejected);

            case "Rejected Permanently":
                return context.getResources().getString(R.string.PostStatus_Rejected_Permanently);
            case "Approved":
                return context.getResources().getString(R.string.PostStatus_Approved);

            case "Suspended":
                return context.getResources().getString(R.string.PostStatus_Suspended);
            case "Suspended Permanently":
                return context.getResources().getString(R.string.PostStatus_Suspended_Permanently);

            case "Archived":
                return context.getResources().getString(R.string.PostStatus_Archived);
            default:
                return "NA";

        }
    }
}
