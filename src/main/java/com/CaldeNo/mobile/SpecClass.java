/*
 * Plain holder for one spec row, a header and its value, shown by SpecsAdapter.
 */
package com.CaldeNo.mobile;

public class SpecClass {
    public String Spec_Header;
    public String Spec_Value;
}
