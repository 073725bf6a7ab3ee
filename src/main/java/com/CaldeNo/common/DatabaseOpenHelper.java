/*
 * Creates and opens the local SQLite store through Android's SQLiteOpenHelper, which calls
 * onCreate the first time the file is opened and onUpgrade when the stored version is below
 * databaseVersion. onCreate builds nine tables, each with IF NOT EXISTS, and onUpgrade calls it
 * again after any drop, so a rerun only adds missing tables and keeps existing rows.
 */
package com.CaldeNo.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseOpenHelper extends SQLiteOpenHelper {

    private static final String databaseName = "caldeno.db";
    /**
     * Raising this number is what makes the framework call onUpgrade on devices that already hold
     * the file.
     */
    private static final int databaseVersion = 1;

    /**
     * Package-private, so only classes in com.CaldeNo.common can build the helper; the null
     * argument selects the default cursor factory.
     */
    DatabaseOpenHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_Notifications (Notification_ID TEXT PRIMARY KEY, Notification_Title TEXT, Notification_Body TEXT, Notification_Date TEXT, Notification_Read INTEGER);");
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_Settings (Rec_ID INTEGER PRIMARY KEY AUTOINCREMENT, Parameter_Kind TEXT, Parameter_Code TEXT, Parameter_Value TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_Banners (Banner_ID INTEGER PRIMARY KEY, Banner_Type TEXT, Target_Type TEXT, Image_URL_PL TEXT, Image_FileName_PL TEXT, Image_URL_SL TEXT, Image_FileName_SL TEXT, Target_URL_PL TEXT, Target_URL_SL TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_CarsCategories (Category_ID INTEGER PRIMARY KEY, Theme TEXT, Category_Name_PL TEXT, Category_Name_SL TEXT, Image_FileName TEXT, Display_Order INTEGER, isActive INTEGER);");
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_CarsMakes (Make_ID INTEGER PRIMARY KEY, Make_Name_PL TEXT, Make_Name_SL TEXT, Image_FileName TEXT, Image_URL TEXT, Make_Count INTEGER, isActive INTEGER);");
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_CarsClasses (Class_ID INTEGER PRIMARY KEY, Make_ID INTEGER, Class_Name_PL TEXT, Class_Name_SL TEXT, isActive INTEGER);");
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_CarsModels (Model_ID INTEGER PRIMARY KEY, Class_ID INTEGER, Make_ID INTEGER, Model_Name_PL TEXT, Model_Name_SL TEXT, isActive INTEGER);");
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_Countries (Country_Code TEXT PRIMARY KEY, Country_Name_PL TEXT, Country_Name_SL TEXT, Phone_Code TEXT);");
        // The composite key lets the same City_ID appear once per country code.
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_Cities (Country_Code TEXT, City_ID INTEGER, City_Name_PL TEXT, City_Name_SL TEXT, PRIMARY KEY (Country_Code, City_ID));");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only a direct step from version 1 to 2 drops tbl_Settings; the onCreate call below then
        // recreates it empty, while the other tables keep their data.
        if (oldVersion == 1 && newVersion == 2) {
            db.execSQL("DROP TABLE IF EXISTS tbl_Settings");
        }
        onCreate(db);
    }

}
