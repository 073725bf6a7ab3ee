/*
 * Holds one rental car listing as a mutable record: listing data such as post identifiers, status,
 * media links and visit count, then the car's catalogue identifiers, names, descriptions and
 * colours, then rental flags and prices. Every field is public and starts at 0, false or the empty
 * string, so a new instance holds no null until a setter or a direct assignment puts one there.
 * The getters and setters only return or assign the matching field, with no checks or conversion,
 * so writing a field directly has the same effect as calling its setter. No field is derived from
 * another.
 */
package com.CaldeNo.mobile;

/**
 * No constructor is declared, so the implicit no-argument one is used and the field initialisers
 * supply every default.
 */
public class CarForRentClass {


    /**
     * Listing identifier, kept apart from Car_ID; 0 is the default, so nothing here distinguishes
     * an unset listing from one whose identifier really is 0.
     */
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
    /**
     * The rectangle and square images each keep a URL and a file name as independent strings;
     * setting one does not fill in the other.
     */
    public String Rectangle_Image_URL = "";
    public String Rectangle_Image_FileName = "";
    public String Square_Image_URL = "";
    public String Square_Image_FileName = "";
    public String Video_FileName = "";
    public String Video_URL = "";
    public String Spin360_URL = "";
    /**
     * Kept as plain text and never parsed, so its format is whatever the caller supplies; it stays
     * the empty string until set.
     */
    public String Approved_DateTime = "";
    public int Visits_Count = 0;

    public long Car_ID = 0;
    public long Category_ID = 0;
    /**
     * Category name in PL and SL variants, stored separately; neither falls back to the other when
     * it is empty.
     */
    public String Category_Name_PL = "";
    public String Category_Name_SL = "";
    public long Make_ID = 0;
    public long Class_ID = 0;
    public long Model_ID = 0;
    public String Car_Name_PL = "";
    public String Car_Name_SL = "";
    /**
     * The with-year names are stored text, not built from Car_Name_PL, Car_Name_SL and
     * Manufacture_Year, so changing the name or the year leaves these unchanged.
     */
    public String Car_Name_With_Year_PL = "";
    public String Car_Name_With_Year_SL = "";
    /**
     * Year is a String, so no numeric range check applies to it.
     */
    public String Manufacture_Year = "";
    public String Plate_Number = "";
    public String Chassis_Number = "";
    public String Technical_Description_PL = "";
    public String Technical_Description_SL = "";
    /**
     * An int with no unit or sign check; a negative value passed to setMileage is stored as given.
     */
    public int Mileage = 0;
    /**
     * The colour value and its PL and SL display names are three independent fields; none is
     * looked up from another.
     */
    public String Color_Interior = "";
    public String Interior_Color_Name_PL = "";
    public String Interior_Color_Name_SL = "";
    public String Color_Exterior = "";
    public String Exterior_Color_Name_PL = "";
    public String Exterior_Color_Name_SL = "";

    /**
     * The field shares the name isReady_For_Rent with its getter, which Java allows because fields
     * and methods live in separate namespaces; the setter is setReady_For_Rent.
     */
    public boolean isReady_For_Rent = false;
    public String Internal_Remarks = "";
    /**
     * Each rental period pairs a flag with a price, and the two are independent: a Rent_Per_Day of
     * 50 with Available_For_Daily_Rent false is stored unchanged, and Rent_Per_Week stays 0 unless
     * set, since nothing multiplies the daily rate.
     */
    public boolean Available_For_Daily_Rent = false;
    public double Rent_Per_Day = 0;
    public boolean Available_For_Weekly_Rent = false;
    public double Rent_Per_Week = 0;
    public boolean Available_For_Monthly_Rent = false;
    public double Rent_Per_Month = 0;
    /**
     * Lease has only a flag and no matching price field.
     */
    public boolean Available_For_Lease = false;

    /**
     * Like isReady_For_Rent, this field shares its name with its getter; its setter is
     * setFavorite.
     */
    public boolean isFavorite = false;

    public long getPost_ID() {
        return Post_ID;
    }

    public String getCountry_Code() {
        return Country_Code;
    }

    public String getPost_Code() {
        return Post_Code;
    }

    public String getPost_Kind() {
        return Post_Kind;
    }

    public String getPost_Status() {
        return Post_Status;
    }

    /**
     * Under JavaBeans naming this getter defines a property called pin_To_Top, which differs in
     * case from the field Pin_To_Top, so any mapper that goes by getters rather than fields would
     * see that name.
     */
    public boolean isPin_To_Top() {
        return Pin_To_Top;
    }

    public String getTag() {
        return Tag;
    }

    public String getSource_Kind() {
        return Source_Kind;
    }

    public long getPartner_ID() {
        return Partner_ID;
    }

    public String getUserName() {
        return UserName;
    }

    public String getRectangle_Image_URL() {
        return Rectangle_Image_URL;
    }

    public String getRectangle_Image_FileName() {
        return Rectangle_Image_FileName;
    }

    public String getSquare_Image_URL() {
        return Square_Image_URL;
    }

    public String getSquare_Image_FileName() {
        return Square_Image_FileName;
    }

    public String getVideo_FileName() {
        return Video_FileName;
    }

    public String getVideo_URL() {
        return Video_URL;
    }

    public String getSpin360_URL() {
        return Spin360_URL;
    }

    public String getApproved_DateTime() {
        return Approved_DateTime;
    }

    public int getVisits_Count() {
        return Visits_Count;
    }

    /**
     * Car_ID is a separate long from Post_ID; setting one leaves the other as it was.
     */
    public long getCar_ID() {
        return Car_ID;
    }

    public long getCategory_ID() {
        return Category_ID;
    }

    public String getCategory_Name_PL() {
        return Category_Name_PL;
    }

    public String getCategory_Name_SL() {
        return Category_Name_SL;
    }

    public long getMake_ID() {
        return Make_ID;
    }

    public long getClass_ID() {
        return Class_ID;
    }

    public long getModel_ID() {
        return Model_ID;
    }

    public String getCar_Name_PL() {
        return Car_Name_PL;
    }

    public String getCar_Name_SL() {
        return Car_Name_SL;
    }

    public String getCar_Name_With_Year_PL() {
        return Car_Name_With_Year_PL;
    }

    public String getCar_Name_With_Year_SL() {
        return Car_Name_With_Year_SL;
    }

    public String getManufacture_Year() {
        return Manufacture_Year;
    }

    public String getPlate_Number() {
        return Plate_Number;
    }

    public String getChassis_Number() {
        return Chassis_Number;
    }

    public String getTechnical_Description_PL() {
        return Technical_Description_PL;
    }

    public String getTechnical_Description_SL() {
        return Technical_Description_SL;
    }

    public int getMileage() {
        return Mileage;
    }

    public String getColor_Interior() {
        return Color_Interior;
    }

    public String getInterior_Color_Name_PL() {
        return Interior_Color_Name_PL;
    }

    public String getInterior_Color_Name_SL() {
        return Interior_Color_Name_SL;
    }

    public String getColor_Exterior() {
        return Color_Exterior;
    }

    public String getExterior_Color_Name_PL() {
        return Exterior_Color_Name_PL;
    }

    public String getExterior_Color_Name_SL() {
        return Exterior_Color_Name_SL;
    }

    /**
     * Returns the field of the same name; under JavaBeans naming this getter and setReady_For_Rent
     * form a property named ready_For_Rent, not isReady_For_Rent.
     */
    public boolean isReady_For_Rent() {
        return isReady_For_Rent;
    }

    public String getInternal_Remarks() {
        return Internal_Remarks;
    }

    public boolean isAvailable_For_Daily_Rent() {
        return Available_For_Daily_Rent;
    }

    public double getRent_Per_Day() {
        return Rent_Per_Day;
    }

    public boolean isAvailable_For_Weekly_Rent() {
        return Available_For_Weekly_Rent;
    }

    public double getRent_Per_Week() {
        return Rent_Per_Week;
    }

    public boolean isAvailable_For_Monthly_Rent() {
        return Available_For_Monthly_Rent;
    }

    public double getRent_Per_Month() {
        return Rent_Per_Month;
    }

    public boolean isAvailable_For_Lease() {
        return Available_For_Lease;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setPost_ID(long post_ID) {
        this.Post_ID = post_ID;
    }

    /**
     * String setters assign the argument as given, so passing null replaces the empty-string
     * default and the matching getter then returns null.
     */
    public void setCountry_Code(String country_Code) {
        this.Country_Code = country_Code;
    }

    public void setPost_Code(String post_Code) {
        this.Post_Code = post_Code;
    }

    public void setPost_Kind(String post_Kind) {
        this.Post_Kind = post_Kind;
    }

    public void setPost_Status(String post_Status) {
        this.Post_Status = post_Status;
    }

    public void setPin_To_Top(boolean pin_To_Top) {
        this.Pin_To_Top = pin_To_Top;
    }

    public void setTag(String tag) {
        this.Tag = tag;
    }

    public void setSource_Kind(String source_Kind) {
        this.Source_Kind = source_Kind;
    }

    public void setPartner_ID(long partner_ID) {
        this.Partner_ID = partner_ID;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public void setRectangle_Image_URL(String rectangle_Image_URL) {
        this.Rectangle_Image_URL = rectangle_Image_URL;
    }

    public void setRectangle_Image_FileName(String rectangle_Image_FileName) {
        this.Rectangle_Image_FileName = rectangle_Image_FileName;
    }

    public void setSquare_Image_URL(String square_Image_URL) {
        this.Square_Image_URL = square_Image_URL;
    }

    public void setSquare_Image_FileName(String square_Image_FileName) {
        this.Square_Image_FileName = square_Image_FileName;
    }

    public void setVideo_FileName(String video_FileName) {
        this.Video_FileName = video_FileName;
    }

    public void setVideo_URL(String video_URL) {
        this.Video_URL = video_URL;
    }

    public void setSpin360_URL(String spin360_URL) {
        this.Spin360_URL = spin360_URL;
    }

    public void setApproved_DateTime(String approved_DateTime) {
        this.Approved_DateTime = approved_DateTime;
    }

    /**
     * Overwrites the count outright; there is no increment method, so adding one visit to a count
     * of 7 means reading 7 and setting 8.
     */
    public void setVisits_Count(int visits_Count) {
        this.Visits_Count = visits_Count;
    }

    public void setCar_ID(long car_ID) {
        this.Car_ID = car_ID;
    }

    public void setCategory_ID(long category_ID) {
        this.Category_ID = category_ID;
    }

    public void setCategory_Name_PL(String category_Name_PL) {
        this.Category_Name_PL = category_Name_PL;
    }

    public void setCategory_Name_SL(String category_Name_SL) {
        this.Category_Name_SL = category_Name_SL;
    }

    public void setMake_ID(long make_ID) {
        this.Make_ID = make_ID;
    }

    public void setClass_ID(long class_ID) {
        this.Class_ID = class_ID;
    }

    public void setModel_ID(long model_ID) {
        this.Model_ID = model_ID;
    }

    public void setCar_Name_PL(String car_Name_PL) {
        this.Car_Name_PL = car_Name_PL;
    }

    public void setCar_Name_SL(String car_Name_SL) {
        this.Car_Name_SL = car_Name_SL;
    }

    public void setCar_Name_With_Year_PL(String car_Name_With_Year_PL) {
        this.Car_Name_With_Year_PL = car_Name_With_Year_PL;
    }

    public void setCar_Name_With_Year_SL(String car_Name_With_Year_SL) {
        this.Car_Name_With_Year_SL = car_Name_With_Year_SL;
    }

    public void setManufacture_Year(String manufacture_Year) {
        this.Manufacture_Year = manufacture_Year;
    }

    public void setPlate_Number(String plate_Number) {
        this.Plate_Number = plate_Number;
    }

    public void setChassis_Number(String chassis_Number) {
        this.Chassis_Number = chassis_Number;
    }

    public void setTechnical_Description_PL(String technical_Description_PL) {
        this.Technical_Description_PL = technical_Description_PL;
    }

    public void setTechnical_Description_SL(String technical_Description_SL) {
        this.Technical_Description_SL = technical_Description_SL;
    }

    public void setMileage(int mileage) {
        this.Mileage = mileage;
    }

    public void setColor_Interior(String color_Interior) {
        this.Color_Interior = color_Interior;
    }

    public void setInterior_Color_Name_PL(String interior_Color_Name_PL) {
        this.Interior_Color_Name_PL = interior_Color_Name_PL;
    }

    public void setInterior_Color_Name_SL(String interior_Color_Name_SL) {
        this.Interior_Color_Name_SL = interior_Color_Name_SL;
    }

    public void setColor_Exterior(String color_Exterior) {
        this.Color_Exterior = color_Exterior;
    }

    public void setExterior_Color_Name_PL(String exterior_Color_Name_PL) {
        this.Exterior_Color_Name_PL = exterior_Color_Name_PL;
    }

    public void setExterior_Color_Name_SL(String exterior_Color_Name_SL) {
        this.Exterior_Color_Name_SL = exterior_Color_Name_SL;
    }

    public void setReady_For_Rent(boolean ready_For_Rent) {
        // No this. is needed because the parameter ready_For_Rent differs from the field
        // isReady_For_Rent, so it does not shadow it.
        isReady_For_Rent = ready_For_Rent;
    }

    public void setInternal_Remarks(String internal_Remarks) {
        this.Internal_Remarks = internal_Remarks;
    }

    public void setAvailable_For_Daily_Rent(boolean available_For_Daily_Rent) {
        this.Available_For_Daily_Rent = available_For_Daily_Rent;
    }

    /**
     * Stores the rate even when Available_For_Daily_Rent is false; this call does not change the
     * flag.
     */
    public void setRent_Per_Day(double rent_Per_Day) {
        this.Rent_Per_Day = rent_Per_Day;
    }

    public void setAvailable_For_Weekly_Rent(boolean available_For_Weekly_Rent) {
        this.Available_For_Weekly_Rent = available_For_Weekly_Rent;
    }

    public void setRent_Per_Week(double rent_Per_Week) {
        this.Rent_Per_Week = rent_Per_Week;
    }

    public void setAvailable_For_Monthly_Rent(boolean available_For_Monthly_Rent) {
        this.Available_For_Monthly_Rent = available_For_Monthly_Rent;
    }

    public void setRent_Per_Month(double rent_Per_Month) {
        this.Rent_Per_Month = rent_Per_Month;
    }

    public void setAvailable_For_Lease(boolean available_For_Lease) {
        this.Available_For_Lease = available_For_Lease;
    }

    /**
     * Same pattern as setReady_For_Rent: the parameter favorite does not shadow the field
     * isFavorite.
     */
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }
}
