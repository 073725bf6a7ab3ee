/*
 * Holds one notification's title, body, date and read flag as a plain mutable bean; each getter
 * returns the stored field and each setter overwrites it with no checks, so null strings pass
 * through unchanged.
 */
package com.CaldeNo.mobile;

public class NotificationsClass {

    private String Notification_Title;
    private String Notification_Body;
    private String Notification_Date;
    /**
     * A primitive, so a new instance starts as unread (false) until the setter is called.
     */
    private boolean Notification_Read;

    public String getNotification_Title() {
        return Notification_Title;
    }

    public void setNotification_Title(String notification_Title) {
        this.Notification_Title = notification_Title;
    }

    public String getNotification_Body() {
        return Notification_Body;
    }

    public void setNotification_Body(String notification_Body) {
        this.Notification_Body = notification_Body;
    }

    public String getNotification_Date() {
        return Notification_Date;
    }

    public void setNotification_Date(String notification_Date) {
        this.Notification_Date = notification_Date;
    }

    public boolean isNotification_Read() {
        return Notification_Read;
    }

    public void setNotification_Read(boolean notification_Read) {
        this.Notification_Read = notification_Read;
    }
}
