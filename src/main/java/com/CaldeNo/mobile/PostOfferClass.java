/*
 * Holds one offer on a post (ids, the offering user's name and avatar, time, origin and price),
 * with empty or zero defaults.
 */
package com.CaldeNo.mobile;

public class PostOfferClass {

    public long Offer_ID = 0L, Post_ID = 0L;
    public String UserName = "", Full_Name = "", Avatar_FileName = "", Avatar_URL = "";
    public String Offer_DateTime = "", Offer_Origin = "";
    public double Offer_Price =0.00;

}
