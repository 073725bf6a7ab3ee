/*
 * Plain holder for one favorited post with its listing details. Each field starts as an empty
 * string or zero, so an unset field reads "" or 0 rather than null.
 */
package com.CaldeNo.mobile;

public class UserFavoriteClass {

    public long Post_ID = 0;
    public String Post_Code = "", Post_Kind = "", Post_Status = "";
    /**
     * Pin_To_Top is an int here, not a boolean.
     */
    public int Pin_To_Top = 0;
    public String Tag = "", Source_Kind = "";
    public int Partner_ID = 0;
    public String Post_Owner_UserName = "";

    public String Rectangle_Image_URL = "", Rectangle_Image_FileName = "";
    public String Car_Name_PL = "", Car_Name_SL = "", Car_Name_With_Year_PL = "", Car_Name_With_Year_SL = "";
    public String Manufacture_Year = "";
    public int Mileage = 0, Available_For_Daily_Rent = 0, Available_For_Weekly_Rent = 0, Available_For_Monthly_Rent = 0, Available_For_Lease = 0;
    public double Asking_Price = 0;
    public String Rent_Per_Day = "", Rent_Per_Week = "", Rent_Per_Month = "";
    public String Caravan_Length = "", Caravan_Width = "";
}
