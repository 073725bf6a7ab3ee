/*
 * Holds one caravan sale listing: listing data with visit, bidder and offer counts and the highest
 * price; the caravan's identifiers, names, descriptions, year, plate, chassis and dimensions; then
 * warranty, sale readiness, prices, bidding and sold state. The fields are public, and the getters
 * and setters only return or assign them with no validation, so a direct field write and a setter
 * call are interchangeable. Defaults are zero, false or the empty string, and a setter given null
 * stores null. Unlike the caravan rental record, this one has plate and chassis numbers, a
 * warranty flag and sale pricing.
 */
package com.CaldeNo.mobile;

public class CaravanForSaleClass {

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
    public int Bidders_Count = 0;
    public int Offers_Count = 0;
    /**
     * Bidders_Count, Offers_Count and Highest_Price are stored as given; nothing here recalculates
     * them from individual bids or offers.
     */
    public double Highest_Price = 0.0;

    public long Caravan_ID = 0;
    public long Category_ID = 0;
    public String Category_Name_PL = "";
    public String Category_Name_SL = "";
    /**
     * The with-year names are stored text, not built from Manufacture_Year, so updating the year
     * leaves them unchanged.
     */
    public String Caravan_Name_With_Year_PL = "";
    public String Caravan_Name_With_Year_SL = "";
    public String Technical_Description_PL = "";
    public String Technical_Description_SL = "";
    public String Manufacture_Year = "";
    public String Plate_Number = "";
    public String Chassis_Number = "";
    public double Caravan_Length = 0.0;
    public double Caravan_Width = 0.0;
    /**
     * Its getter is isWarranty_isAvailable, which under JavaBeans naming yields a property named
     * warranty_isAvailable.
     */
    public boolean Warranty_isAvailable = false;

    /**
     * The field shares the name isReady_For_Sale with its getter; the setter is setReady_For_Sale.
     */
    public boolean isReady_For_Sale = false;
    public double Asking_Price = 0.0;
    /**
     * Minimum_Price is never compared with Asking_Price: setting Asking_Price to 10000 and
     * Minimum_Price to 12000 stores both unchanged.
     */
    public double Minimum_Price = 0.0;
    /**
     * Because the field name already starts with Is, its getter becomes isIs_Bidding_Enabled, and
     * JavaBeans naming makes the property is_Bidding_Enabled.
     */
    public boolean Is_Bidding_Enabled = false;
    /**
     * Sold state is only a flag; setting it to true changes no price, count or readiness field.
     */
    public boolean isSold = false;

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

    /**
     * Returns the stored count; no method here increments it.
     */
    public int getVisits_Count() {
        return Visits_Count;
    }

    public int getBidders_Count() {
        return Bidders_Count;
    }

    public int getOffers_Count() {
        return Offers_Count;
    }

    /**
     * Returns whatever was last set, 0.0 by default; it is not derived from Asking_Price or from
     * any bid.
     */
    public double getHighest_Price() {
        return Highest_Price;
    }

    public long getCaravan_ID() {
        return Caravan_ID;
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

    public String getCaravan_Name_With_Year_PL() {
        return Caravan_Name_With_Year_PL;
    }

    public String getCaravan_Name_With_Year_SL() {
        return Caravan_Name_With_Year_SL;
    }

    public String getTechnical_Description_PL() {
        return Technical_Description_PL;
    }

    public String getTechnical_Description_SL() {
        return Technical_Description_SL;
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

    public double getCaravan_Length() {
        return Caravan_Length;
    }

    public double getCaravan_Width() {
        return Caravan_Width;
    }

    public boolean isWarranty_isAvailable() {
        return Warranty_isAvailable;
    }

    public boolean isReady_For_Sale() {
        return isReady_For_Sale;
    }

    public double getAsking_Price() {
        return Asking_Price;
    }

    public double getMinimum_Price() {
        return Minimum_Price;
    }

    /**
     * The doubled is prefix comes from the field name; renaming either the field or the getter
     * changes the property name that a getter-based mapper would see.
     */
    public boolean isIs_Bidding_Enabled() {
        return Is_Bidding_Enabled;
    }

    public boolean isSold() {
        return isSold;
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

    public void setVisits_Count(int visits_Count) {
        this.Visits_Count = visits_Count;
    }

    /**
     * Counts are overwritten, not added to: raising 3 bidders to 4 means reading 3 and passing 4.
     */
    public void setBidders_Count(int bidders_Count) {
        this.Bidders_Count = bidders_Count;
    }

    public void setOffers_Count(int offers_Count) {
        this.Offers_Count = offers_Count;
    }

    /**
     * Stores the price without comparing it to Asking_Price or Minimum_Price.
     */
    public void setHighest_Price(double highest_Price) {
        this.Highest_Price = highest_Price;
    }

    public void setCaravan_ID(long caravan_ID) {
        this.Caravan_ID = caravan_ID;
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

    public void setCaravan_Name_With_Year_PL(String caravan_Name_With_Year_PL) {
        this.Caravan_Name_With_Year_PL = caravan_Name_With_Year_PL;
    }

    public void setCaravan_Name_With_Year_SL(String caravan_Name_With_Year_SL) {
        this.Caravan_Name_With_Year_SL = caravan_Name_With_Year_SL;
    }

    public void setTechnical_Description_PL(String technical_Description_PL) {
        this.Technical_Description_PL = technical_Description_PL;
    }

    public void setTechnical_Description_SL(String technical_Description_SL) {
        this.Technical_Description_SL = technical_Description_SL;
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

    public void setCaravan_Length(double caravan_Length) {
        this.Caravan_Length = caravan_Length;
    }

    public void setCaravan_Width(double caravan_Width) {
        this.Caravan_Width = caravan_Width;
    }

    public void setWarranty_isAvailable(boolean warranty_isAvailable) {
        this.Warranty_isAvailable = warranty_isAvailable;
    }

    /**
     * The this. is optional here, since the parameter ready_For_Sale does not shadow the field
     * isReady_For_Sale.
     */
    public void setReady_For_Sale(boolean ready_For_Sale) {
        this.isReady_For_Sale = ready_For_Sale;
    }

    public void setAsking_Price(double asking_Price) {
        this.Asking_Price = asking_Price;
    }

    public void setMinimum_Price(double minimum_Price) {
        this.Minimum_Price = minimum_Price;
    }

    /**
     * The field and the parameter differ only in the case of their first letter, which Java treats
     * as two distinct names.
     */
    public void setIs_Bidding_Enabled(boolean is_Bidding_Enabled) {
        this.Is_Bidding_Enabled = is_Bidding_Enabled;
    }

    /**
     * Assigns without this. because the parameter sold does not shadow the field isSold.
     */
    public void setSold(boolean sold) {
        isSold = sold;
    }

    /**
     * Same pattern as setSold: the parameter favorite does not shadow isFavorite.
     */
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }
}
