/*
 * Holds one caravan rental listing as public fields with no methods: listing data, caravan
 * identifiers, names, descriptions, dimensions, and rental flags with their prices, all defaulting
 * to zero, false or the empty string.
 */
package com.CaldeNo.mobile;

public class CaravanForRentClass {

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
    public int Visits_Count = 0;

    public long Caravan_ID = 0;
    public long Category_ID = 0;
    public String Category_Name_PL = "";
    public String Category_Name_SL = "";
    public String Caravan_Name_With_Year_PL = "";
    public String Caravan_Name_With_Year_SL = "";
    public String Technical_Description_PL = "";
    public String Technical_Description_SL = "";
    public String Manufacture_Year = "";
    /**
     * Length and width are doubles with no unit stated or checked here; 0.0 is the unset default.
     */
    public double Caravan_Length = 0.0;
    public double Caravan_Width = 0.0;

    public boolean isReady_For_Rent = false;
    /**
     * Each Available_For_* flag and its Rent_Per_* price are set independently of each other, and
     * lease has a flag only.
     */
    public boolean Available_For_Daily_Rent = false;
    public double Rent_Per_Day = 0;
    public boolean Available_For_Weekly_Rent = false;
    public double Rent_Per_Week = 0;
    public boolean Available_For_Monthly_Rent = false;
    public double Rent_Per_Month = 0;
    public boolean Available_For_Lease = false;

    public boolean isFavorite = false;

}
