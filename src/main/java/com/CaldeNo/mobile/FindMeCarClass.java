/*
 * Holds one saved car notification for the list adapter; the constructor sets the ID to zero and
 * every text field to empty, so no field starts null.
 */
package com.CaldeNo.mobile;

/**
 * Defines findmecar class
 */
public class FindMeCarClass {

    public long Notification_ID;
    public String Notification_Summary_PL;
    public String Notification_Summary_SL;
    public String Remarks;
    public String Subscription_Date;

    public FindMeCarClass() {

        Notification_ID = 0;
        Notification_Summary_PL = "";
        Notification_Summary_SL = "";

        Remarks = "";

        Subscription_Date = "";

    }

}
