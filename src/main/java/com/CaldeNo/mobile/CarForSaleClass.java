/*
 * Holds one car-for-sale listing as public fields only, with no methods, so callers read and write
 * the fields directly. It carries the same listing data as the rental car record, plus sale data
 * such as bidder and offer counts, the highest price, owner contact, inspection report details,
 * asking and minimum prices and sold state. Strings start empty and numbers start at zero, except
 * Theme, which starts as "Car".
 */
package com.CaldeNo.mobile;

public class CarForSaleClass {

    public long Post_ID = 0;
    public String Country_Code = "";
    public String Post_Code = "";
    public String Post_Kind = "";
    public String Post_Status = "";
    public boolean Pin_To_Top = false;
    public String Tag = "";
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
    public String Approved_Span = "";
    public int Visits_Count = 0;
    public int Bidders_Count = 0;
    public int Offers_Count = 0;
    /**
     * Highest_Price, Asking_Price and Minimum_Price are independent doubles; nothing here keeps
     * them in any order.
     */
    public double Highest_Price = 0.0;

    public long Car_ID = 0;
    public long Category_ID = 0;
    public String Category_Name_PL = "";
    public String Category_Name_SL = "";
    /**
     * The only field with a non-empty default, so a new instance reports Theme "Car" until it is
     * reassigned.
     */
    public String Theme = "Car";
    public long Make_ID = 0;
    public long Class_ID = 0;
    public long Model_ID = 0;
    public String Car_Name_PL = "";
    public String Car_Name_SL = "";
    public String Car_Name_With_Year_PL = "";
    public String Car_Name_With_Year_SL = "";
    public String Manufacture_Year = "";
    public String Plate_Number = "";
    public String Chassis_Number = "";
    public String Owner_Name = "";
    public String Owner_Mobile = "";
    public String Technical_Description_PL = "";
    public String Technical_Description_SL = "";
    public int Mileage = 0;
    public boolean Warranty_isAvailable = false;
    public String Color_Interior = "";
    public String Interior_Color_Name_PL = "";
    public String Interior_Color_Name_SL = "";
    public String Color_Exterior = "";
    public String Exterior_Color_Name_PL = "";
    public String Exterior_Color_Name_SL = "";

    public boolean isReady_For_Sale = false;
    public String Internal_Remarks = "";
    /**
     * The inspection report's availability flag, file name, URL and date are separate fields;
     * setting the flag does not fill the others.
     */
    public boolean Inspection_Report_isAvailable = false;
    public String Inspection_Report_FileName = "";
    public String Inspection_Report_URL = "";
    public String Inspection_Report_Date = "";
    public double Asking_Price = 0.0;
    public double Minimum_Price = 0.0;
    public boolean Is_Bidding_Enabled = false;
    public boolean isSold = false;

    public boolean Inspection_Report_isBought = false;
    public boolean isFavorite = false;

}
