/*
 * Holds one banner's id, image file name and target URL behind getters and setters; unset fields
 * read as 0 and "NA".
 */
package com.CaldeNo.mobile;

public class BannerClass {
    private int Banner_ID = 0;
    private String Image_FileName = "NA";
    private String Target_URL = "NA";

    public BannerClass() {
    }

    public int getBanner_ID() {
        return Banner_ID;
    }

    public void setBanner_ID(int _ID) {
        Banner_ID = _ID;
    }

    public String getImage_FileName() {
        return Image_FileName;
    }

    public void setImage_FileName(String ImageFileName) {
        Image_FileName = ImageFileName;
    }

    public String getTarget_URL() {
        return Target_URL;
    }

    public void setTarget_URL(String Target_URL) {
        this.Target_URL = Target_URL;
    }
}
