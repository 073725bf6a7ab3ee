/*
 * Editable spec record holding both language variants of the header and value. Its fields start at
 * 0, empty strings and false rather than null.
 */
package com.CaldeNo.mobile;

public class SpecForEditingClass {
    public long Post_ID = 0;
    public long Spec_ID = 0;
    public String Spec_Type = "";
    public String Spec_Header_PL = "";
    public String Spec_Header_SL = "";
    public String Spec_Value_PL = "";
    public String Spec_Value_SL = "";
    public boolean isHidden = false;
}
