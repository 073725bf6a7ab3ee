/*
 * Plain holder of a user's profile fields. The strings start empty, Verified_Padge starts false as
 * a boxed Boolean and Active_Posts starts at 0.
 */
package com.CaldeNo.mobile;

public class UserClass {
    public String
            UserName = "",
            User_Type = "",
            Full_Name = "",
            Country_Code = "",
            Email = "",
            Mobile = "",
            Avatar_FileName = "",
            Avatar_URL = "",
            CreateDate = "",
            User_Status_Code = "",
            User_Status_Desc = "";
    public Boolean
            Verified_Padge = false;

    public int Active_Posts = 0;
}
