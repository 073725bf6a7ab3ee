/*
 * Public-field holder for one media item: id, file name, URL and display order.
 */
package com.CaldeNo.mobile;

public class MediaClass {
    public long Media_ID = 0;
    public String Media_FileName = "";
    public String Media_URL = "";
    public int Display_Order = 0;
}
