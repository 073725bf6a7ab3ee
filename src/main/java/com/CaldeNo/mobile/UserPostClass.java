/*
 * Holds one post record as public mutable fields, defaulting to empty strings, zero counts and
 * prices, and a Theme of "Car", so an unset field reads as blank rather than null. Its one method,
 * getPost_Status_Desc, uses Post_Status to choose which reason field to return (Archived_Reason,
 * Rejected_Reason or Suspended_Reason), so callers must set the status and the matching reason
 * together.
 */
package com.CaldeNo.mobile;

public class UserPostClass
{
    //Post Details
    public long Post_ID                         = 0;
    public String Country_Code                  = "";
    public String Post_Code                     = "";
    public String Post_Kind                     = "";

    public String Post_Status                   = "";
    public int Pin_To_Top                       = 0;

    public String Tag                           = "";
    public String Source_Kind                   = "";
    public String Source_Name                   = "";
    public long Partner_ID                      = 0;
    public String UserName                      = "";

    public String Rectangle_Image_FileName      = "";
    public String Rectangle_Image_URL           = "";
    public String Square_Image_FileName         = "";
    public String Square_Image_URL              = "";


    public String Video_FileName                = "";
    public String Video_URL                     = "";

    public String Spin360_URL                   = "";

    public long Category_ID                     = 0;
    public String Category_Name_PL              = "";                           
    public String Category_Name_SL              = "";

    /**
     * Starts as "Car" rather than empty, unlike the other string fields, so a post built without
     * setting Theme still carries that value.
     */
    public String Theme                         = "Car";
    public long Make_ID                         = 0;
    public long Class_ID                        = 0;                      
    public long Model_ID                        = 0;
    public String Car_Name_PL                   = "";
    public String Car_Name_SL                   = "";

    public String Car_Name_With_Year_PL         = "";                 
    public String Car_Name_With_Year_SL         = "";

    public String Created_By                    = "";
    public String Created_DateTime              = "";
    public String Expiration_Date               = "";

    public String Approved_By                   = "";
    public String Approved_DateTime             = "";

    public String Rejected_By                   = "";
    public String Rejected_DateTime             = "";
    public String Rejected_Reason               = "";

    public String Suspended_By                  = "";
    public String Suspended_DateTime            = "";
    public String Suspended_Reason              = "";

    public String Archived_By                   = "";
    public String Archived_DateTime             = "";
    public String Archived_Reason               = "";

    public int Visits_Count                     = 0;
    public int Bidders_Count                    = 0;
    public int Offers_Count                     = 0;

    public double Least_Price                   = 0;
    public double Highest_Price                 = 0;
    public double Avg_Price                     = 0;
    public String First_Offer                   = "";
    public String Latest_Offer                  = "";

    /**
     * Statuses that carry no reason give an empty string. The permanent and non-permanent forms of
     * rejection share one reason field, and so do those of suspension. For example, "Suspended
     * Permanently" returns Suspended_Reason, while any other value, including the empty default,
     * gives the literal "Unknown Status".
     */
    public String getPost_Status_Desc()
    {
        // A String switch matches with equals, so matching is exact and case-sensitive: "approved"
        // falls to default. A null Post_Status makes the switch throw NullPointerException.
        switch(Post_Status)
        {
            case "Draft":
            case "Pending Approval":
            case "Approved":
                return "";

            case "Archived":
                return this.Archived_Reason;

            case "Rejected":
            case "Rejected Permanently":
                return this.Rejected_Reason;

            case "Suspended":
            case "Suspended Permanently":
                return this.Suspended_Reason;

            default:
                return "Unknown Status";
        }
    }

}
