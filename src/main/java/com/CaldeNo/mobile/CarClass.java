/*
 * Plain data holder for one car listing, with a private field and a public getter and setter for
 * each value, and no logic or validation. The boxed Integer and Double fields start null until
 * set, while the boolean flags start false, so callers reading ids, counts, mileage or price must
 * allow for null. Boolean getters use the is prefix, so for fields already named with is the
 * accessors become isSold/setSold and isFavorite/setFavorite. isReady_For_Sale keeps is in its
 * getter but drops it in its setter.
 */
package com.CaldeNo.mobile;

public class CarClass {

    /**
     * The ids are boxed and start null; unboxing one into an int before it is set throws
     * NullPointerException.
     */
    private Integer Car_ID;
    private Integer Make_ID;
    private Integer Class_ID;

    /**
     * Boxed, so it is null rather than 0 until set.
     */
    private Integer VisitsCount;
    /**
     * A primitive flag, so it reads false until set.
     */
    private boolean Pin_To_Top;

    private String SKU;
    /**
     * Names and descriptions are stored as _PL/_SL pairs; the class keeps both and never picks
     * between them.
     */
    private String Car_Name_PL;
    private String Car_Name_SL;
    private String Car_Name_Year_PL;
    private String Car_Name_Year_SL;
    /**
     * The year is kept as text, and nothing here parses or checks it.
     */
    private String Manufacture_Year;
    private String Tag;

    private String Technical_Description_PL;
    private String Technical_Description_SL;

    /**
     * Mileage is a whole Integer and Asking_Price a binary Double, so a price such as 0.1 is held
     * only approximately; both are null until set.
     */
    private Integer Mileage;
    private Double Asking_Price;

    /**
     * Holds a file name string; no path or URL is built from it in this class.
     */
    private String Rectangle_Image_FileName;

    /**
     * Like the other primitive flags, warranty and readiness default to false.
     */
    private boolean Warranty_isAvailable;
    private String Color_Interior;
    private String Color_Exterior;
    private boolean isReady_For_Sale;

    private boolean Inspection_Report_isAvailable;
    /**
     * The report date is a plain String with no parsing or format check.
     */
    private String Inspection_Report_Date;
    private String Inspection_Report_FileName;
    /**
     * Independent of Inspection_Report_isAvailable; nothing here ties the two flags together.
     */
    private boolean Inspection_Report_isBought;

    /**
     * The link is stored as given, without validation.
     */
    private String Spin360_URL;

    private boolean isSold;
    /**
     * Null until set, like the other boxed counts.
     */
    private Integer Bidders_Count;

    /**
     * The favourite flag is set only through setFavorite; nothing in this class updates it.
     */
    private boolean isFavorite;

    public Integer getCar_ID() {
        return Car_ID;
    }

    public void setCar_ID(Integer car_ID) {
        Car_ID = car_ID;
    }

    public Integer getMake_ID() {
        return Make_ID;
    }

    public void setMake_ID(Integer make_ID) {
        Make_ID = make_ID;
    }

    public Integer getClass_ID() {
        return Class_ID;
    }

    public void setClass_ID(Integer class_ID) {
        Class_ID = class_ID;
    }

    public Integer getVisitsCount() {
        return VisitsCount;
    }

    public void setVisitsCount(Integer visitsCount) {
        VisitsCount = visitsCount;
    }

    public boolean isPin_To_Top() {
        return Pin_To_Top;
    }

    public void setPin_To_Top(boolean pin_To_Top) {
        Pin_To_Top = pin_To_Top;
    }

    public String getSKU() {
        return SKU;
    }

    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getCar_Name_PL() {
        return Car_Name_PL;
    }

    public void setCar_Name_PL(String car_Name_PL) {
        Car_Name_PL = car_Name_PL;
    }

    public String getCar_Name_SL() {
        return Car_Name_SL;
    }

    public void setCar_Name_SL(String car_Name_SL) {
        Car_Name_SL = car_Name_SL;
    }

    public String getCar_Name_Year_PL() {
        return Car_Name_Year_PL;
    }

    public void setCar_Name_Year_PL(String car_Name_Year_PL) {
        Car_Name_Year_PL = car_Name_Year_PL;
    }

    public String getCar_Name_Year_SL() {
        return Car_Name_Year_SL;
    }

    public void setCar_Name_Year_SL(String car_Name_Year_SL) {
        Car_Name_Year_SL = car_Name_Year_SL;
    }

    public String getManufacture_Year() {
        return Manufacture_Year;
    }

    public void setManufacture_Year(String manufacture_Year) {
        Manufacture_Year = manufacture_Year;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public String getTechnical_Description_PL() {
        return Technical_Description_PL;
    }

    public void setTechnical_Description_PL(String technical_Description_PL) {
        Technical_Description_PL = technical_Description_PL;
    }

    public String getTechnical_Description_SL() {
        return Technical_Description_SL;
    }

    public void setTechnical_Description_SL(String technical_Description_SL) {
        Technical_Description_SL = technical_Description_SL;
    }

    public Integer getMileage() {
        return Mileage;
    }

    public void setMileage(Integer mileage) {
        Mileage = mileage;
    }

    public Double getAsking_Price() {
        return Asking_Price;
    }

    public void setAsking_Price(Double asking_Price) {
        Asking_Price = asking_Price;
    }

    public String getRectangle_Image_FileName() {
        return Rectangle_Image_FileName;
    }

    public void setRectangle_Image_FileName(String rectangle_Image_FileName) {
        Rectangle_Image_FileName = rectangle_Image_FileName;
    }

    public boolean isWarranty_isAvailable() {
        return Warranty_isAvailable;
    }

    public void setWarranty_isAvailable(boolean warranty_isAvailable) {
        Warranty_isAvailable = warranty_isAvailable;
    }

    public String getColor_Interior() {
        return Color_Interior;
    }

    public void setColor_Interior(String color_Interior) {
        Color_Interior = color_Interior;
    }

    public String getColor_Exterior() {
        return Color_Exterior;
    }

    public void setColor_Exterior(String color_Exterior) {
        Color_Exterior = color_Exterior;
    }

    /**
     * The getter keeps the field's own name, while the setter below drops the is prefix.
     */
    public boolean isReady_For_Sale() {
        return isReady_For_Sale;
    }

    public void setReady_For_Sale(boolean ready_For_Sale) {
        isReady_For_Sale = ready_For_Sale;
    }

    public boolean isInspection_Report_isAvailable() {
        return Inspection_Report_isAvailable;
    }

    public void setInspection_Report_isAvailable(boolean inspection_Report_isAvailable) {
        Inspection_Report_isAvailable = inspection_Report_isAvailable;
    }

    public String getInspection_Report_Date() {
        return Inspection_Report_Date;
    }

    public void setInspection_Report_Date(String inspection_Report_Date) {
        Inspection_Report_Date = inspection_Report_Date;
    }

    public String getInspection_Report_FileName() {
        return Inspection_Report_FileName;
    }

    public void setInspection_Report_FileName(String inspection_Report_FileName) {
        Inspection_Report_FileName = inspection_Report_FileName;
    }

    public boolean isInspection_Report_isBought() {
        return Inspection_Report_isBought;
    }

    public void setInspection_Report_isBought(boolean inspection_Report_isBought) {
        Inspection_Report_isBought = inspection_Report_isBought;
    }

    public String getSpin360_URL() {
        return Spin360_URL;
    }

    public void setSpin360_URL(String spin360_URL) {
        Spin360_URL = spin360_URL;
    }

    /**
     * The getter name matches the field name isSold, and the setter is setSold.
     */
    public boolean isSold() {
        return isSold;
    }

    public void setSold(boolean sold) {
        isSold = sold;
    }

    public Integer getBidders_Count() {
        return Bidders_Count;
    }

    public void setBidders_Count(Integer bidders_Count) {
        Bidders_Count = bidders_Count;
    }

    /**
     * The getter name matches the field name isFavorite, and the setter is setFavorite.
     */
    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }
}
