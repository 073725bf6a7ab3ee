/*
 * Holds six text fields and a verified flag for one post's owner, so a screen can read them after
 * a response is parsed. Setters store values exactly as given, with no checks or trimming.
 */
package com.CaldeNo.mobile;

/**
 * Owner details for a post by an individual; the twin of PostPartnerInfo.
 */
public class PostIndividualInfo {

    /**
     * Every text field starts as "" rather than null, so a field that is never set reads as empty,
     * and isVerified starts false.
     */
    private String userName = "", fullName = "", mobile = "", countryCode = "", avatarFileName = "", avatarURL = "";
    private boolean isVerified = false;

    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }

    public String getFullName() { return fullName; }
    public void setFullName(String fullName) { this.fullName = fullName; }

    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }

    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }

    public String getAvatarFileName() { return avatarFileName; }
    public void setAvatarFileName(String avatarFileName) { this.avatarFileName = avatarFileName; }

    public void setAvatarURL(String avatarURL) { this.avatarURL = avatarURL; }

    public boolean getIsVerified() { return isVerified; }
    public void setIsVerified(boolean isVerified) { this.isVerified = isVerified; }

}
