/*
 * Holds a partner's display data: id, partner and branch names each in PL and SL fields, logo file
 * name and URL, and phone and WhatsApp contacts. Each field is private and reached only through
 * its own getter and setter pair, with no checks or conversion.
 */
package com.CaldeNo.mobile;

public class PostPartnerInfo {

    /**
     * Every field starts at 0 or an empty string, so a getter returns null only if its setter
     * stored null.
     */
    private long partnerID = 0L;
    private String partnerNamePL = "", partnerNameSL = "", branchNamePL = "", branchNameSL = "", logoFileName = "", logoURL = "";
    private String contactPhone = "", contactWhatsApp = "";

    public long getPartnerID() { return partnerID; }
    public void setPartnerID(long partnerID) { this.partnerID = partnerID; }

    public String getPartnerNamePL() { return partnerNamePL; }
    public void setPartnerNamePL(String partnerNamePL) { this.partnerNamePL = partnerNamePL; }

    public String getPartnerNameSL() { return partnerNameSL; }
    public void setPartnerNameSL(String partnerNameSL) { this.partnerNameSL = partnerNameSL; }

    public String getBranchNamePL() { return branchNamePL; }
    public void setBranchNamePL(String branchNamePL) { this.branchNamePL = branchNamePL; }

    public String getBranchNameSL() { return branchNameSL; }
    public void setBranchNameSL(String branchNameSL) { this.branchNameSL = branchNameSL; }

    public String getLogoFileName() { return logoFileName; }
    public void setLogoFileName(String logoFileName) { this.logoFileName = logoFileName; }

    public String getLogoURL() { return logoURL; }
    public void setLogoURL(String logoURL) { this.logoURL = logoURL; }

    public String getContactPhone() { return contactPhone; }
    public void setContactPhone(String contactPhone) { this.contactPhone = contactPhone; }

    public String getContactWhatsApp() { return contactWhatsApp; }
    public void setContactWhatsApp(String contactWhatsApp) { this.contactWhatsApp = contactWhatsApp; }

}
