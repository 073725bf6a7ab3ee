package com.CaldeNo.mobile;

/**
 * One gallery image. PartnerMediaAdapter passes Image_FileName to AWSHelper with
 * "PartnersGalleryImages".
 */
public class PartnerImageClass {

    public String Image_ID = "";
    public long Partner_ID =  0;                //Merchant ID
    public int Display_Order = 0;               //Display Order
    public String Image_URL = "";               //Image Full URL
    public String Image_FileName = "";          //Image full FileName (in AWS)

    public PartnerImageClass() {}

}
