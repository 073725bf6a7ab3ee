/*
 * Plain data holder for one bike listing, whose public fields the adapters read directly. Text
 * fields default to empty strings rather than null, so code that switches on Tag or Source_Kind
 * works even on a fresh object.
 */
package com.CaldeNo.mobile;

public class BikeForSaleClass {
    public long Post_ID = 0;
    public String Country_Code = "";
    public String Post_Code = "";
    public String Post_Kind = "";

    public String Post_Status = "";
    public boolean Pin_To_Top = false;
    /**
     * BikesForSaleAdapter shows a badge only for "Sold" and "Featured", matched exactly.
     */
    public String Tag = "";
    /**
     * Read as "Partner" or "Individual" to pick the source icon, and passed unchanged to the
     * details screen.
     */
    public String Source_Kind = "";
    public long Partner_ID = 0;
    public String UserName = "";

    public String Rectangle_Image_URL = "";
    public String Rectangle_Image_FileName = "";
    public String Square_Image_URL = "";
    public String Square_Image_FileName = "";
    public String Video_FileName = "";
    public String Video_URL = "";
    public String Spin360_URL = "";

    public String Approved_DateTime = "";
    public int Visits_Count = 0;
    public int Bidders_Count = 0;
    public int Offers_Count = 0;
    public double Highest_Price = 0;

    public long Bike_ID = 0;
    public long Category_ID = 0;
    public String Category_Name_PL = "";
    public String Category_Name_SL = "";
    public long Make_ID = 0;

    /**
     * PL and SL are paired language variants; BikesForSaleAdapter shows Bike_Name_PL only when the
     * language is "en", and the SL name otherwise.
     */
    public String Bike_Name_PL = "";
    public String Bike_Name_SL = "";
    public String Bike_Name_With_Year_PL = "";
    public String Bike_Name_With_Year_SL = "";
    public String Manufacture_Year = "";
    public String Plate_Number = "";
    public String Chassis_Number = "";
    public String Technical_Description_PL = "";
    public String Technical_Description_SL = "";
    public int Mileage = 0;
    public boolean Warranty_isAvailable = false;
    public boolean isReady_For_Sale = false;

    public boolean Inspection_Report_isAvailable = false;
    public String Inspection_Report_FileName = "";
    public String Inspection_Report_URL = "";
    public String Inspection_Report_Date = "";

    public double Asking_Price = 0;
    public double Minimum_Price = 0;
    public boolean Is_Bidding_Enabled = false;

    public boolean isSold = false;
    public boolean isFavorite = false;

    public BikeForSaleClass() {
    }
}
