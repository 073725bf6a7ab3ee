/*
 * Carries one offer together with the car it was made on. That covers identifiers, the offer time,
 * the car's names and descriptions in paired _PL and _SL fields, showroom and sale status, year,
 * mileage, image file name, and the asking and offered prices. Every accessor reads or writes one
 * field directly, with no parsing, rounding or validation.
 */
package com.CaldeNo.mobile;

public class OfferClass {
    /**
     * Boxed Integer and Double fields start as null and can be set back to null, so callers that
     * unbox them must check first.
     */
    private Integer Offer_ID;
    /**
     * Kept as the raw string it was given; no date type or format is imposed here.
     */
    private String Offer_DateTime;

    private Integer Car_ID;
    private String SKU;
    private String Car_Name_Year_PL;
    private String Car_Name_Year_SL;
    private String Technical_Description_PL;
    private String Technical_Description_SL;
    private String ShowRoom_Status;
    /**
     * Because this field already carries the is prefix, its accessors are named isReady_For_Sale
     * and setReady_For_Sale rather than following the field name exactly.
     */
    private boolean isReady_For_Sale;
    /**
     * Stored as text, not a number, so callers that need arithmetic on the year must parse it
     * first.
     */
    private String Manufacture_Year;
    private Integer Mileage;
    private String Rectangle_Image_FileName;
    /**
     * Asking_Price and Offer_Price are independent; nothing here checks one against the other or
     * derives either value.
     */
    private Double Asking_Price;
    private Double Offer_Price;

    public Integer getOffer_ID() {
        return Offer_ID;
    }

    public void setOffer_ID(Integer offer_ID) {
        Offer_ID = offer_ID;
    }

    public String getOffer_DateTime() {
        return Offer_DateTime;
    }

    public void setOffer_DateTime(String offer_DateTime) {
        Offer_DateTime = offer_DateTime;
    }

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

    public String getRectangle_Image_FileName() {
        return Rectangle_Image_FileName;
    }

    public void setRectangle_Image_FileName(String rectangle_Image_FileName) {
        Rectangle_Image_FileName = rectangle_Image_FileName;
    }

    public Double getAsking_Price() {
        return Asking_Price;
    }

    public void setAsking_Price(Double asking_Price) {
        Asking_Price = asking_Price;
    }

    public Double getOffer_Price() {
        return Offer_Price;
    }

    public void setOffer_Price(Double offer_Price) {
        Offer_Price = offer_Price;
    }
}
