package com.CaldeNo.mobile;

/**
 * Order header row. The PL and SL state descriptions are chosen by app language in
 * OrdersMasterAdapter. Net_Value must be non-null to be displayed.
 */
public class OrderMasterClass {
    // Fields
    public Long Master_ID;
    public String Major_State;
    public String Major_State_PL;       // Major State Description in PL
    public String Major_State_SL;       // Major State Description in SL
    public String Minor_State;
    public String Minor_State_PL;       // Minor State Description in PL
    public String Minor_State_SL;       // Minor State Description in SL
    public String Financial_State;
    public String Order_Date;
    public Double Grand_Value;
    public Double Discount;
    public String Discount_Remarks;
    public Double Net_Value;
    public String Order_Origin;
    public String Order_PayOption;

    public OrderMasterClass() {}

}
