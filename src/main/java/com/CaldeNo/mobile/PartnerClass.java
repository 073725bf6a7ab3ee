package com.CaldeNo.mobile;

/**
 * Fields default to empty strings, zero or false rather than null, so an unset field reads as ""
 * or 0.
 */
public class PartnerClass {

    public long Partner_ID = 0;
    public String Country_Code = "";

    public String Partner_Kind = "";
    public String Joining_Date = "";        // Join Date
    public boolean Pin_To_Top = false;      // Pin to top

    /**
     * Names, descriptions and banners come in PL and SL pairs, chosen by app language.
     */
    public String Partner_Name_PL = "";     // Name in PL
    public String Partner_Name_SL = "";     // Name in SL
    public String Partner_Desc_PL = "";     // Description in PL
    public String Partner_Desc_SL = "";     // Description in SL

    public String Logo_FileName = "";       // Logo Image FileName
    public String Logo_URL = "";            // Logo Image URL
    public String Banner_URL_PL = "";       // Banner URL in PL
    public String Banner_FileName_PL = "";  // Banner FileName in PL
    public String Banner_URL_SL = "";       // Banner URL in SL
    public String Banner_FileName_SL = "";  // Banner FileName in SL

    public String Spin360_URL = "";

    public String Contact_Phone = "";       // Contact phone number
    public String Contact_WhatsApp = "";    // Contact WhatsApp number
    public String Maps_URL = "";            // Maps URL

    /**
     * These counters and Avg_Rating hold 0 until the values are set.
     */
    public int Visits_Count = 0;            // Visits Count
    public int Active_Posts = 0;            // Number of Published Posts
    public int Followers_Count = 0;         // Number of Users Follow this Merchant
    public double Avg_Rating = 0;           // Ratings / Votes AVG
    //Runtime
    public boolean IsFollower = false;      // The Current User is Following This Merchant

    public PartnerClass() {}

}
