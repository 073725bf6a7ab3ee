/*
 * Mutable data holder for one car entry, with one getter and setter per field and no logic or
 * validation of its own. The paired _PL and _SL fields keep two versions of the same name and
 * description text.
 */
package com.CaldeNo.mobile;

public class FavoriteClass {
    /**
     * The ID, mileage and price are boxed types, so they stay null until set; unboxing an unset
     * value into a primitive throws NullPointerException.
     */
    private Integer Car_ID;

    private String SKU;


    private String Car_Name_Year_PL;

    private String Car_Name_Year_SL;

    private String Technical_Description_PL;
    private String Technical_Description_SL;

    private String ShowRoom_Status;

    /**
     * The only primitive field, so it reads false until set; its getter keeps the is prefix and
     * the setter drops it.
     */
    private boolean isReady_For_Sale;

    /**
     * Held as text, so no numeric range or format is enforced here.
     */
    private String Manufacture_Year;

    private Integer Mileage;

    /**
     * Stored as a Double, so large or fractional prices are subject to floating-point rounding.
     */
    private Double Asking_Price;

    private String Rectangle_Image_FileName;

    public Integer getCar_ID() {
        return Car_ID;
    }

    public void setCar_ID(Integer car_ID) {
        Car_ID = car_ID;
    }

    public String getSKU() {
        return SKU;
    }

    public void setSKU(String SKU) {
        this.SKU = SKU;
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

    public String getShowRoom_Status() {
        return ShowRoom_Status;
    }

    public void setShowRoom_Status(String showRoom_Status) {
        ShowRoom_Status = showRoom_Status;
    }

    public boolean isReady_For_Sale() {
        return isReady_For_Sale;
    }

    public void setReady_For_Sale(boolean ready_For_Sale) {
        isReady_For_Sale = ready_For_Sale;
    }

    public String getManufacture_Year() {
        return Manufacture_Year;
    }

    public void setManufacture_Year(String manufacture_Year) {
        Manufacture_Year = manufacture_Year;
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
}
