/*
 * Plain holder for one offer on a post, recording who offered, when and at what price, plus the
 * post's listing details. Its fields start as empty strings or zero.
 */
package com.CaldeNo.mobile;

public class UserOfferClass {
    public long Offer_ID = 0, Post_ID = 0;
    public String Offer_By_User = "", Offer_DateTime = "";
    public double Offer_Price = 0;

    public String Post_Code = "", Post_Kind = "", Post_Status = "";
    public int Pin_To_Top = 0;
    public String Tag = "", Source_Kind = "";
    public int Partner_ID = 0;
    public String Post_Owner_UserName = "";

    public String Rectangle_Image_URL = "", Rectangle_Image_FileName = "";
    public String Car_Name_PL = "", Car_Name_SL = "", Car_Name_With_Year_PL = "", Car_Name_With_Year_SL = "";
    /**
     * Manufacture_Year is an int here, so an unset year reads 0.
     */
    public int Manufacture_Year = 0, Mileage = 0;
    public double Asking_Price = 0;
    public String Caravan_Length = "", Caravan_Width = "";
}
