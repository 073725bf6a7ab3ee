/*
 * Holds the base address of the server API as one constant.
 */
package com.CaldeNo.mobile;

public final class Constants {
    public static final String SERVER = "https://api.autolistings.example/api/v1/";
}
