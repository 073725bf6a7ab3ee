/*
 * Wraps one SQLiteDatabase handle for the app's local catalogue data. open() or openForRead()
 * builds a DatabaseOpenHelper and stores its database in db, which every data method here uses, so
 * one of them must be called first; close() then closes the helper. Read methods pick _PL or _SL
 * name columns from a lang code. They either build lists of BannerClass, MakeClass or
 * CategoryClass and close their cursors, or return an open Cursor that the caller must close.
 * Banner fetchers try several queries in a fixed fallback order. Write methods insert, replace,
 * update or delete rows, and the upsert methods choose between update and insert from a COUNT
 * lookup on the key held in the ContentValues.
 */
package com.CaldeNo.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.CaldeNo.mobile.BannerClass;
import com.CaldeNo.mobile.CategoryClass;
import com.CaldeNo.mobile.MakeClass;

import java.util.ArrayList;
import java.util.HashMap;

/// ---------------------------------------------------------------------------------------------
///    Class Name             :  DatabaseAdapter
///    Notes                  :  This class handling the communication between the app and the sqllite database.
////// ---------------------------------------------------------------------------------------------
public class DatabaseAdapter
{

    /**
     * Kept only so that each open call can build a new DatabaseOpenHelper.
     */
    private final Context context;
    /**
     * Stays null until the first open call; close() works through it, and each open call replaces
     * it with a new helper.
     */
    private DatabaseOpenHelper dbHelper;
    /**
     * Handle used by every query and write method. It is null until open() or openForRead() has
     * run, so calling any data method first throws a NullPointerException.
     */
    private SQLiteDatabase    db;

    public DatabaseAdapter(Context context)
    {
        // No database work happens here; nothing is opened until open() or openForRead() is
        // called.
        this.context = context;
    }
    //---opens the database---
    public void open() throws SQLException
    {
        dbHelper = new DatabaseOpenHelper(context);
        // Writable handle for callers that insert, update or delete; the query methods work with
        // either open mode.
        db = dbHelper.getWritableDatabase();
    }
    //---opens the database---
    public void openForRead() throws SQLException
    {
        dbHelper = new DatabaseOpenHelper(context);
        // The handle from getReadableDatabase may be read-only, so the write methods should only
        // follow open().
        db = dbHelper.getReadableDatabase();
    }
    //---closes the database---
    public void close()
    {
        // Only the helper is closed. The null check makes close() a no-op when neither open method
        // has run.
        if(dbHelper != null)
            dbHelper.close();
    }

    /************************************************************************************************
     * Generic INSERT new record to table .
     ************************************************************************************************/
    public void dbCreateTableRecord(String tableName, ContentValues contentValues)
    {
        // No null-column hack is passed, so an empty ContentValues cannot be inserted. The
        // returned row id, or -1 on failure, is dropped, so the caller cannot tell whether the row
        // was written.
        db.insert(tableName, null, contentValues);
    }

    /************************************************************************************************
     * Get data from BIG BANNER TABLE
     ************************************************************************************************/
    public HashMap<String,String>  FetchBigBanner(String targetType, String lang)
    {

        // These defaults come back when no query yields a row: ID "0", image and URL "NA".
        HashMap<String, String> objData= new HashMap<String, String>();
        objData.put("Banner_ID"                              ,"0");
        objData.put("Image_FileName" ,"NA");
        objData.put("Target_URL" ,"NA");

        // The column suffix is _PL unless lang is exactly "ar", which selects _SL. A null lang
        // throws at the equals call.
        String _language = "_PL";

        if(lang.equals("ar")){
            // Arabic
            _language = "_SL";
        }

        // Each query aliases the suffixed columns back to plain names, so the cursor reads below
        // work for both languages. For example, lang "ar" reads Image_FileName_SL as
        // Image_FileName. Only targetType is bound as a parameter; the suffix is always one of two
        // fixed strings.
        String  SQL_All = "SELECT Banner_ID, Image_FileName" + _language + " AS Image_FileName, Target_URL" + _language + " AS Target_URL " +
                " FROM tbl_Banners " +
                " WHERE Banner_Type = 'Big' AND Target_Type = ? ORDER BY RANDOM() LIMIT 1";
        String  SQL_AllG = "SELECT Banner_ID, Image_FileName" + _language + " AS Image_FileName, Target_URL" + _language +" AS Target_URL "+
                " FROM tbl_Banners "+
                " WHERE Banner_Type = 'Big' AND Target_Type = 'Global' ORDER BY RANDOM() LIMIT 1";

        String  SQL_AllBigFiller = "SELECT Banner_ID, Image_FileName" + _language + " AS Image_FileName, Target_URL" + _language +" AS Target_URL "+
                " FROM tbl_Banners "+
                " WHERE Banner_Type = 'BigFiller' AND Target_Type = ?  ORDER BY RANDOM() LIMIT 1";

        String  SQL_AllBigFillerG = "SELECT Banner_ID, Image_FileName" + _language + " AS Image_FileName, Target_URL" + _language +" AS Target_URL "+
                " FROM tbl_Banners "+
                " WHERE Banner_Type = 'BigFiller' AND Target_Type = 'Global'  ORDER BY RANDOM() LIMIT 1";


        // The array order sets the priority: Big for the target, Big for Global, BigFiller for the
        // target, then BigFiller for Global. String.valueOf turns a null targetType into the text
        // "null".
        String[] Queries ={SQL_All,SQL_AllG,SQL_AllBigFiller,SQL_AllBigFillerG};
        // Target-specific queries bind the target type, global ones take no arguments
        String[][] QueryArgs ={{String.valueOf(targetType)},null,{String.valueOf(targetType)},null};
        String query = "";

        // Each query returns at most one random row. The loop stops at the first row whose ID is
        // not "0" and whose image is not "NA". Example: with no Big rows for the target and one
        // Global Big row with ID 12, the second query fills the map and breaks, and the filler
        // queries never run.
        for (int i=0;i<Queries.length;i++) {
            query = Queries[i];

            Cursor cursor = db.rawQuery(query, QueryArgs[i]);

                if (cursor.moveToFirst() ) {
                        objData.put("Banner_ID", String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("Banner_ID"))));
                        objData.put("Image_FileName", cursor.getString(cursor.getColumnIndexOrThrow("Image_FileName")));
                        objData.put("Target_URL", cursor.getString(cursor.getColumnIndexOrThrow("Target_URL")));
                    // The cursor is closed here because both branches below leave the iteration
                    // before the close further down.
                    cursor.close();
                    // A rejected row stays in the map. A later query overwrites it only if that
                    // query returns a row, so the result can be that rejected row rather than the
                    // defaults.
                    if (!objData.get("Banner_ID").equals("0") && !objData.get("Image_FileName").equals("NA")) {
                        break;
                    }else{
                        continue;
                    }
                }
            // This close is reached only when the query returned no row.
            cursor.close();
        }

        // The map always holds exactly the three keys set at the start.
        return objData;

    }
    /************************************************************************************************
     * Get data from SMALL BANNER TABLE
     ************************************************************************************************/
    public HashMap<String,String>  FetchSmallBanner(String targetType, String lang)
    {

        // Uses the same defaults and the same four-step fallback as FetchBigBanner, with banner
        // types Small and SmallFiller in place of Big and BigFiller.
        HashMap<String, String> objData= new HashMap<String, String>();
        objData.put("Banner_ID"                              ,"0");
        objData.put("Image_FileName" ,"NA");
        objData.put("Target_URL" ,"NA");
        // The suffix rule is the same: exactly "ar" selects the _SL columns, and everything else
        // selects _PL.
        String _language = "_PL";

        if(lang.equals("ar")){
            // Arabic
            _language = "_SL";
        }

        String SQL_All = "SELECT Banner_ID, Image_FileName" + _language + " AS Image_FileName, Target_URL" + _language +" AS Target_URL "+
                " FROM tbl_Banners "+
                " WHERE Banner_Type = 'Small' AND Target_Type = ?  ORDER BY RANDOM() LIMIT 1";

        String  SQL_AllG = "SELECT Banner_ID, Image_FileName" + _language + " AS Image_FileName, Target_URL" + _language +" AS Target_URL "+
                " FROM tbl_Banners "+
                " WHERE Banner_Type = 'Small'  AND Target_Type = 'Global'  ORDER BY RANDOM() LIMIT 1";

        String  SQL_AllBigFiller = "SELECT Banner_ID, Image_FileName" + _language + " AS Image_FileName, Target_URL" + _language +" AS Target_URL "+
                " FROM tbl_Banners "+
                " WHERE Banner_Type = 'SmallFiller' AND Target_Type = ?  ORDER BY RANDOM() LIMIT 1";

        String  SQL_AllBigFillerG = "SELECT Banner_ID, Image_FileName" + _language + " AS Image_FileName, Target_URL" + _language +" AS Target_URL "+
                " FROM tbl_Banners "+
                " WHERE Banner_Type = 'SmallFiller'  AND Target_Type = 'Global'  ORDER BY RANDOM() LIMIT 1";

        // Priority order: Small for the target, Small for Global, SmallFiller for the target,
        // SmallFiller for Global.
        String[] Queries ={SQL_All,SQL_AllG,SQL_AllBigFiller,SQL_AllBigFillerG};
        // Target-specific queries bind the target type, global ones take no arguments
        String[][] QueryArgs ={{String.valueOf(targetType)},null,{String.valueOf(targetType)},null};
        String query = "";

        // The loop stops at the first row with a non-"0" ID and a non-"NA" image; an empty result
        // moves on to the next query.
        for (int i=0;i<Queries.length;i++) {
            query = Queries[i];

            Cursor cursor = db.rawQuery(query, QueryArgs[i]);

            if (cursor.moveToFirst() ) {
                objData.put("Banner_ID",String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("Banner_ID"))));
                objData.put("Image_FileName" ,cursor.getString(cursor.getColumnIndexOrThrow("Image_FileName")));
                objData.put("Target_URL" ,cursor.getString(cursor.getColumnIndexOrThrow("Target_URL")));
                // Closed before break or continue, because either one skips the close below.
                cursor.close();
                if(!objData.get("Banner_ID").equals("0") && !objData.get("Image_FileName").equals("NA")){
                    break;
                }else{
                    continue;
                }
            }
            cursor.close();
        }

        return objData;

    }
    /************************************************************************************************
     * Get  LIST of SMALL BANNERS
     * Inputs      : QTY
     * LogicType   : fetch up to QTY small banners of the target type
     *                - then fill up with global small banners
     *                - then with filler banners of the target type
     *                - then with global filler banners
     *                to avoid empty banners seen by user
     ************************************************************************************************/
    public ArrayList<BannerClass> FetchSmallBanners(int QTY, String targetType, String lang)
    {
        // Filled across up to four queries until it holds QTY banners.
        ArrayList<BannerClass> theListOfBanners = new ArrayList<>();
        int i=0;
        String _language = "_PL";

        if(lang.equals("ar")){
            // Arabic
            _language = "_SL";
        }
                // QTY is spliced into LIMIT as an int, so no binding is needed; for example, QTY 3
                // gives "LIMIT 3".
                String SQL_All = "SELECT Banner_ID, Image_FileName" + _language + " AS Image_FileName, Target_URL" + _language +" AS Target_URL "+
                " FROM tbl_Banners "+
                " WHERE Banner_Type = 'Small' AND Target_Type = ?  ORDER BY RANDOM() LIMIT " + QTY;

        // The subtraction is evaluated here, while the list is still empty, so every query's LIMIT
        // equals QTY. The size check inside the loop is what actually caps the total.
        String  SQL_AllG = "SELECT Banner_ID, Image_FileName" + _language + " AS Image_FileName, Target_URL" + _language +" AS Target_URL "+
                " FROM tbl_Banners "+
                " WHERE Banner_Type = 'Small'  AND Target_Type = 'Global'  ORDER BY RANDOM() LIMIT " + (QTY-theListOfBanners.size());


        String  SQL_AllBigFiller = "SELECT Banner_ID, Image_FileName" + _language + " AS Image_FileName, Target_URL" + _language +" AS Target_URL "+
                " FROM tbl_Banners "+
                " WHERE Banner_Type = 'SmallFiller' AND Target_Type = ?  ORDER BY RANDOM() LIMIT " + (QTY-theListOfBanners.size());

        String  SQL_AllBigFillerG = "SELECT Banner_ID, Image_FileName" + _language + " AS Image_FileName, Target_URL" + _language +" AS Target_URL "+
                " FROM tbl_Banners "+
                " WHERE Banner_Type = 'SmallFiller'  AND Target_Type = 'Global'  ORDER BY RANDOM() LIMIT " + (QTY-theListOfBanners.size());

        // Fallback order: Small for the target, Small for Global, SmallFiller for the target,
        // SmallFiller for Global.
        String[] Queries ={SQL_All,SQL_AllG,SQL_AllBigFiller,SQL_AllBigFillerG};
        // Target-specific queries bind the target type, global ones take no arguments
        String[][] QueryArgs ={{String.valueOf(targetType)},null,{String.valueOf(targetType)},null};
        String query = "";

        for ( i=0;i<Queries.length;i++) {
            query = Queries[i];
            // Checked before each query, so no further query runs once the list is full. With QTY
            // 0 or a negative QTY, the loop exits before any query and returns an empty list.
            if(theListOfBanners.size()>=QTY) {
                break;
            }
            // Each query draws its own random sample. If targetType is "Global", the target and
            // Global queries read the same rows, so one banner can be added twice.
            Cursor cursor = db.rawQuery(query, QueryArgs[i]);


            // Rows are appended until the list reaches QTY or the cursor runs out. Example: with
            // QTY 4, three target rows and five Global rows, the first query adds 3, the second
            // adds 1 and stops, and the filler queries are skipped.
            if (cursor.moveToFirst()) {

                do {
                    BannerClass theBanner = new BannerClass();

                    theBanner.setBanner_ID(cursor.getInt(cursor.getColumnIndexOrThrow("Banner_ID")));
                    theBanner.setImage_FileName(cursor.getString(cursor.getColumnIndexOrThrow("Image_FileName")));
                    theBanner.setTarget_URL(cursor.getString(cursor.getColumnIndexOrThrow("Target_URL")));

                    // Adding Banner to list
                    theListOfBanners.add(theBanner);

                } while ((theListOfBanners.size()<QTY) && cursor.moveToNext());

            }
            // Closes the cursor whether or not it yielded rows.
            cursor.close();
        }

        // The list can hold fewer than QTY banners when all four queries together return fewer
        // rows.
        return theListOfBanners;
    }


    /************************************************************************************************
     * Get DATA FROM CarsMakes
     ************************************************************************************************/
    public ArrayList<MakeClass> GetCarMakes(String lang,String orderBy)
    {
        // Index 0 always holds the summary entry added after the loop; the active makes follow it.
        ArrayList<MakeClass> theListOfMakes = new ArrayList<>();

        // Running total of Make_Count over the rows read, used as the summary entry's count.
        int    AllCarsC        = 0;
        String SQL             = null;
        long   Make_ID         = 0;
        String Make_Name       = null;
        String Image_FileName  = null;

        // By default, active makes are sorted by Make_Count, highest first.
        String  SQL_All_en = "SELECT Make_ID, Make_Name_PL AS Make_Name, Image_FileName, Make_Count "+
                "FROM tbl_CarsMakes " +
                "Where isActive = 1 " +
                "ORDER BY Make_Count DESC ,Make_Count ASC" ;

        String  SQL_All_ar = "SELECT Make_ID, Make_Name_SL AS Make_Name, Image_FileName, Make_Count "+
                "FROM tbl_CarsMakes "+
                "Where isActive = 1 " +
                "ORDER BY Make_Count DESC,Make_Count ASC" ;

        // Any orderBy other than exactly "Make_Count" switches both queries to sort by the
        // localized name. A null orderBy throws here.
        if(!orderBy.equals("Make_Count")) {

            SQL_All_en = "SELECT Make_ID, Make_Name_PL AS Make_Name, Image_FileName, Make_Count " +
                    "FROM tbl_CarsMakes " +
                    "Where isActive = 1 " +
                    "ORDER BY Make_Name ASC";
            SQL_All_ar = "SELECT Make_ID, Make_Name_SL AS Make_Name, Image_FileName, Make_Count " +
                    "FROM tbl_CarsMakes " +
                    "Where isActive = 1 " +
                    "ORDER BY Make_Name ASC";
        }
        // Only "ar" selects the _SL names; every other lang value reads _PL.
        if(lang.equals("ar")){
            // Arabic
            SQL = SQL_All_ar;
        }
        else {
            // English Default
            SQL = SQL_All_en;
        }

        Cursor cursor = db.rawQuery(SQL, null);

        if (cursor.moveToFirst() ) {

            do {
                MakeClass   theCarMake        = new MakeClass();

                // Make_Count is read twice, once for the entry and once for the total. For
                // example, counts 10, 5 and 0 give a total of 15.
                Make_ID         = cursor.getLong(cursor.getColumnIndexOrThrow("Make_ID"));
                Make_Name       = cursor.getString(cursor.getColumnIndexOrThrow("Make_Name"));
                Image_FileName  = cursor.getString(cursor.getColumnIndexOrThrow("Image_FileName"));

                theCarMake.setMakeID(Make_ID);
                theCarMake.setMakeName(Make_Name);
                theCarMake.setImageFileName(Image_FileName);
                theCarMake.setMakeCount(cursor.getInt(cursor.getColumnIndexOrThrow("Make_Count")));
                // Adding make to list
                AllCarsC += cursor.getInt(cursor.getColumnIndexOrThrow("Make_Count"));
                theListOfMakes.add(theCarMake);

            } while (cursor.moveToNext());
        }


        // "All Cars" entry holding the total count, placed first
        MakeClass   theAllCars = new MakeClass();

        // ID 0 and image "NA" set the summary entry apart from the makes read from the table. Its
        // count is the sum of the counts, 15 in the example above.
        theAllCars.setMakeID(0);
        theAllCars.setMakeCount(AllCarsC);

        // Only lang equal to "en", ignoring case, gets the English label; every other value gets
        // the Arabic label.
        if("en".equalsIgnoreCase(lang)) {
            theAllCars.setMakeName("All Cars");
        }else{
            theAllCars.setMakeName("جميع السيارات");
        }
        theAllCars.setImageFileName("NA");

        // Inserting at index 0 shifts every make down by one, so the summary comes first whichever
        // sort order was used.
        theListOfMakes.add(0,theAllCars);

        // An empty result still returns a one-item list: the summary entry with count 0.
        cursor.close();
        return theListOfMakes;
    }
    /************************************************************************************************
     * Get DATA FROM Bikes Makes
     ************************************************************************************************/
    public ArrayList<MakeClass> GetBikeMakes(String lang,String orderBy)
    {
        // Same shape as GetCarMakes, but over tbl_BikesMakes and with no isActive filter, so every
        // bike make row is listed and counted.
        ArrayList<MakeClass> theListOfMakes = new ArrayList<>();

        // Running total of Make_Count, used for the "All Bikes" entry.
        int    AllBikesC        = 0;
        String SQL             = null;
        long   Make_ID         = 0;
        String Make_Name       = null;
        String Image_FileName  = null;

        String  SQL_All_en = "SELECT Make_ID, Make_Name_PL AS Make_Name, Image_FileName, Make_Count "+
                "FROM tbl_BikesMakes "+
                "ORDER BY Make_Count DESC, Make_Count ASC" ;

        String  SQL_All_ar = "SELECT Make_ID, Make_Name_SL AS Make_Name, Image_FileName, Make_Count "+
                "FROM tbl_BikesMakes "+
                "ORDER BY Make_Count DESC ,Make_Count ASC" ;

        // Any orderBy other than exactly "Make_Count" sorts by name; a null orderBy throws.
        if(!orderBy.equals("Make_Count")) {

            SQL_All_en = "SELECT Make_ID, Make_Name_PL AS Make_Name, Image_FileName, Make_Count " +
                    "FROM tbl_BikesMakes " +
                    "ORDER BY Make_Name ASC";
            // When sorting by name, the Arabic query orders by the name in its own language.
            SQL_All_ar = "SELECT Make_ID, Make_Name_SL AS Make_Name, Image_FileName, Make_Count " +
                    "FROM tbl_BikesMakes " +
                    "ORDER BY Make_Name ASC";
        }
        // Only "ar" selects the _SL names; anything else reads _PL.
        if(lang.equals("ar")){
            // Arabic
            SQL = SQL_All_ar;
        }
        else {
            // English Default
            SQL = SQL_All_en;
        }

        Cursor cursor = db.rawQuery(SQL, null);

        if (cursor.moveToFirst() ) {

            do {
                MakeClass   theCarMake        = new MakeClass();

                Make_ID         = cursor.getLong(cursor.getColumnIndexOrThrow("Make_ID"));
                Make_Name       = cursor.getString(cursor.getColumnIndexOrThrow("Make_Name"));
                Image_FileName  = cursor.getString(cursor.getColumnIndexOrThrow("Image_FileName"));

                theCarMake.setMakeID(Make_ID);
                theCarMake.setMakeName(Make_Name);
                theCarMake.setImageFileName(Image_FileName);
                theCarMake.setMakeCount(cursor.getInt(cursor.getColumnIndexOrThrow("Make_Count")));
                // Adding make to list
                AllBikesC += cursor.getInt(cursor.getColumnIndexOrThrow("Make_Count"));
                theListOfMakes.add(theCarMake);

            } while (cursor.moveToNext());
        }


        // "All Bikes" entry holding the total count, placed first
        MakeClass   theAllBikes = new MakeClass();

        // The summary entry gets ID 0, image "NA" and the summed count.
        theAllBikes.setMakeID(0);
        theAllBikes.setMakeCount(AllBikesC);

        // The English label is used only when lang equals "en", ignoring case; otherwise the label
        // is Arabic.
        if("en".equalsIgnoreCase(lang)) {
            theAllBikes.setMakeName("All Bikes");
        }else{
            theAllBikes.setMakeName("جميع الدراجات");
        }

        theAllBikes.setImageFileName("NA");

        // Placed at index 0, ahead of every bike make.
        theListOfMakes.add(0,theAllBikes);

        // With no rows, the list holds only the summary entry with count 0.
        cursor.close();
        return theListOfMakes;
    }
    /************************************************************************************************
     * Get DATA FROM Countries Table
     ************************************************************************************************/
    public Cursor GetCountries(String lang)
    {

        // Here the test is the other way round: only lang exactly "en" reads _PL, and any other
        // value reads _SL. The cursor is returned open and sorted by the localized alias, and the
        // caller must close it.
        if(lang.equals("en")){
            return db.rawQuery("SELECT Country_Code, Country_Name_PL as Country_Name, Phone_Code FROM tbl_Countries " +
                    "Order By Country_Name", null);
        }
        else{
            // Arabic
            return db.rawQuery("SELECT Country_Code, Country_Name_SL as Country_Name, Phone_Code FROM tbl_Countries " +
                    "Order By Country_Name", null);
        }


    }
    /************************************************************************************************
     * Get DATA FROM cities Table
     ************************************************************************************************/
    public Cursor GetCities(String lang)
    {
        // The same "en" rule applies; cities are sorted by localized name, and the caller closes
        // the returned cursor.
        if(lang.equals("en"))
            return db.rawQuery("SELECT City_ID, City_Name_PL as City_Name " +
                    "FROM tbl_Cities " +
                    "Order By City_Name", null);
        else
            return db.rawQuery("SELECT City_ID, City_Name_SL as City_Name " +
                    "FROM tbl_Cities " +
                    "Order By City_Name", null);

    }

    /************************************************************************************************
     * Get DATA FROM Bikes Makes Table
     ************************************************************************************************/
    public Cursor GetBikesMakes(String lang)
    {

        // Returns only the ID and localized name of active bike makes, sorted by name. The caller
        // closes the cursor.
        if(lang.equals("en"))
            return db.rawQuery("SELECT Make_ID, Make_Name_PL as Make_Name " +
                    "FROM tbl_BikesMakes " +
                    "Where isActive = 1 " +
                    "Order By Make_Name", null);
        else
            return db.rawQuery("SELECT Make_ID, Make_Name_SL as Make_Name " +
                    "FROM tbl_BikesMakes " +
                    "Where isActive = 1 " +
                    "Order By Make_Name", null);
    }    /************************************************************************************************
     * Get DATA FROM Cars Makes Table
     ************************************************************************************************/
    public Cursor GetCarsMakes(String lang)
    {

        // Active car makes with ID and localized name, sorted by name; only "en" reads _PL. The
        // caller closes the cursor.
        if(lang.equals("en"))
            return db.rawQuery("SELECT Make_ID, Make_Name_PL as Make_Name " +
                    "FROM tbl_CarsMakes " +
                    "Where isActive = 1 " +
                    "Order By Make_Name", null);
        else
            return db.rawQuery("SELECT Make_ID, Make_Name_SL as Make_Name " +
                    "FROM tbl_CarsMakes " +
                    "Where isActive = 1 " +
                    "Order By Make_Name", null);
    }
    /************************************************************************************************
     * Get DATA FROM Cars CLASSES Table
     ************************************************************************************************/
    public Cursor GetCarsClasses(String lang, String Make_ID)
    {

        // Make_ID is bound as a parameter, so only active classes of that make are returned,
        // sorted by localized name.
        if(lang.equals("en"))
            return db.rawQuery("SELECT Class_ID, Class_Name_PL as Class_Name " +
                    "FROM tbl_CarsClasses " +
                    "Where Make_ID = ? AND isActive = 1 " +
                    "Order By Class_Name", new String[]{Make_ID});
        else
            return db.rawQuery("SELECT Class_ID, Class_Name_SL as Class_Name " +
                    "FROM tbl_CarsClasses " +
                    "Where Make_ID = ? AND isActive = 1 " +
                    "Order By Class_Name", new String[]{Make_ID});


    }    /************************************************************************************************
     * Get DATA FROM Cars Models Table
     ************************************************************************************************/
    public Cursor GetCarsModels(String lang, String Class_ID)
    {

        // Class_ID is bound as a parameter, so only active models of that class are returned,
        // sorted by localized name.
        if(lang.equals("en"))
            return db.rawQuery("SELECT Model_ID, Model_Name_PL as Model_Name " +
                    "FROM tbl_CarsModels " +
                    "Where Class_ID = ? AND isActive = 1 " +
                    "Order By Model_Name", new String[]{Class_ID});
        else
            return db.rawQuery("SELECT Model_ID, Model_Name_SL as Model_Name " +
                    "FROM tbl_CarsModels " +
                    "Where Class_ID = ? AND isActive = 1 " +
                    "Order By Model_Name", new String[]{Class_ID});

    }
    /************************************************************************************************
     * Get Categories data from categories table used to display Home page
     * Inputs      : lang
     ************************************************************************************************/

    public ArrayList<CategoryClass> GetCategoriesForHomePage(String lang)
    {
        // One CategoryClass per active category, in Display_Order; the list is empty when no row
        // is active.
        ArrayList<CategoryClass> theListOfCategories = new ArrayList<>();
        String SQL             = null;
        long   CatID           = 0;
        String CatName         = null;
        String theme           = null;
        String Image_FileName  = null;


        String  SQL_All_en = "SELECT Category_ID, Category_Name_PL as Category_Name, Image_FileName, Theme " +
                "FROM tbl_CarsCategories " +
                "Where isActive=1 " +
                "Order By Display_Order";

        String  SQL_All_ar = "SELECT Category_ID, Category_Name_SL as Category_Name, Image_FileName, Theme " +
                "FROM tbl_CarsCategories " +
                "Where isActive=1 " +
                "Order By Display_Order";

        // Only "ar" selects the _SL names; every other value reads _PL.
        if(lang.equals("ar")){
            // Arabic
            SQL = SQL_All_ar;
        }
        else {
            // English Default
            SQL = SQL_All_en;
        }

        Cursor cursor = db.rawQuery(SQL, null);

        if (cursor.moveToFirst() ) {

            do {
                CategoryClass   theCar        = new CategoryClass();

                // The ID, name, theme and image file name are copied exactly as stored.
                CatID           = cursor.getLong(cursor.getColumnIndexOrThrow("Category_ID"));
                CatName         = cursor.getString(cursor.getColumnIndexOrThrow("Category_Name"));
                theme           = cursor.getString(cursor.getColumnIndexOrThrow("Theme"));
                Image_FileName  = cursor.getString(cursor.getColumnIndexOrThrow("Image_FileName"));


                theCar.setCatID(CatID);
                theCar.setCatName(CatName);
                theCar.setTheme(theme);
                theCar.setImageFileName(Image_FileName);
                // Adding category to list
                theListOfCategories.add(theCar);


            } while (cursor.moveToNext());
        }

        // The cursor is closed before returning, and the returned entries do not depend on it.
        cursor.close();
        return theListOfCategories;


    }
    /************************************************************************************************
     * Get DATA FROM CarsCategories Table
     ************************************************************************************************/
    public Cursor GetCarsCategories(String lang)
    {

        // Returns every car category, active or not, sorted by localized name. Only "en" reads
        // _PL, and the caller closes the cursor.
        if(lang.equals("en"))
            return db.rawQuery("SELECT Category_ID, Category_Name_PL as Category_Name " +
                    "FROM tbl_CarsCategories " +
                    "Order By Category_Name", null);
        else
            return db.rawQuery("SELECT Category_ID, Category_Name_SL as Category_Name " +
                    "FROM tbl_CarsCategories " +
                    "Order By Category_Name", null);
    }
    /************************************************************************************************
     * Get DATA FROM BikesCategories Table
     ************************************************************************************************/
    public Cursor GetBikesCategories(String lang)
    {

        // Unlike the car and caravan lists, bike categories are sorted by Display_Order rather
        // than by name.
        if(lang.equals("en"))
            return db.rawQuery("SELECT Category_ID, Category_Name_PL as Category_Name " +
                    "FROM tbl_BikesCategories " +
                    "Order By Display_Order", null);
        else
            return db.rawQuery("SELECT Category_ID, Category_Name_SL as Category_Name " +
                    "FROM tbl_BikesCategories " +
                    "Order By Display_Order", null);
    }  /************************************************************************************************
     * Get DATA FROM CaravansCategories Table
     ************************************************************************************************/
    public Cursor GetCaravansCategories(String lang)
    {

        // Every caravan category, sorted by localized name; only "en" reads _PL.
        if(lang.equals("en"))
            return db.rawQuery("SELECT Category_ID, Category_Name_PL as Category_Name " +
                    "FROM tbl_CaravansCategories " +
                    "Order By Category_Name", null);
        else
            return db.rawQuery("SELECT Category_ID, Category_Name_SL as Category_Name " +
                    "FROM tbl_CaravansCategories " +
                    "Order By Category_Name", null);
    }
    /************************************************************************************************
     * Get Setting Parameter
     ************************************************************************************************/
    public String GetSettingValue(String vKind , String vCode){

        // "NA" is returned when no row matches both the kind and the code.
        String theParameter = "NA";
        String SQL          = "SELECT Parameter_Value FROM tbl_Settings Where Parameter_Kind = ? AND Parameter_Code = ?";
        // Both the kind and the code are bound as parameters.
        Cursor cursor       = db.rawQuery(SQL, new String[]{vKind,vCode});


        // When several rows match, the cursor's last row is used. With no ORDER BY, which row that
        // is depends on SQLite.
        if (cursor.moveToFirst() && cursor.getCount() > 0)
        {
            cursor.moveToLast(); // Move to last record
            theParameter = cursor.getString(cursor.getColumnIndexOrThrow("Parameter_Value"));

        }

        cursor.close();

        // Leading and trailing whitespace is removed, so " 30 " becomes "30".
        return theParameter.trim();
    }
    /************************************************************************************************
     * Get Main Slider Data
     ************************************************************************************************/
    public Cursor getMainSliderData() {


        // Returns every column and row in Display_Order; the caller closes the cursor.
        return db.rawQuery("SELECT * FROM tbl_MainSlider Order By Display_Order", null);


    }
    /************************************************************************************************
     * INSERT or replace a notification record.
     ************************************************************************************************/
    public void dbCreateNotificationRecord(ContentValues contentValues)
    {
        DebugHelper.dprint("RRR" , "Writing  or Updating Notification");
        // With CONFLICT_REPLACE, a row that clashes with an existing one on a unique or primary
        // key is deleted and the new row inserted, so writing the same notification again
        // overwrites it instead of failing.
        db.insertWithOnConflict("tbl_Notifications", null, contentValues,SQLiteDatabase.CONFLICT_REPLACE);

    }

    /************************************************************************************************
     * Get all notifications, newest first
     ************************************************************************************************/
    public Cursor GetNotifications(){

        // Returns every notification, highest rowid first; the caller closes the cursor.
        return db.rawQuery("SELECT * FROM tbl_Notifications order by rowid Desc",null);

    }

    /************************************************************************************************
     * Mark Notification as read
     ************************************************************************************************/
    public void MarkNotifications() {

        // There is no WHERE clause, so every notification row is set to read, not just one.
        String SQL = "Update tbl_Notifications Set Notification_Read = ?";
        db.execSQL(SQL,new String[]{
                "1"
        });
    }

    /************************************************************************************************
     * Get Count of unread notifications
     ************************************************************************************************/
    public int getUnReadNotificationsCount() {

        int theCount  = 0;

        // COUNT always yields exactly one row, so moveToLast stays on it. Rows whose
        // Notification_Read is NULL are not counted, because NULL = 0 is not true in SQL.
        String SQL    = "SELECT Count(1) AS Q_QTY FROM tbl_Notifications where Notification_Read=0";
        Cursor cursor = db.rawQuery(SQL, null);

        if (cursor.moveToFirst() && cursor.getCount() != 0)
        {
            cursor.moveToLast();
            theCount  = cursor.getInt(cursor.getColumnIndexOrThrow("Q_QTY"));
        }

        cursor.close();

        return theCount;

    }

    /************************************************************************************************
     * Get New Record ID to any table.
     ************************************************************************************************/
    public int GetNewRecordID(String tableName, String columnName) {

        // Overwritten in both branches below.
        int LastRecID = 0;
        String[] columns = new String[] {columnName};
        // Reads only the named column of every row, sorted by that column. tableName and
        // columnName go into the SQL text unbound, so they must name parts of the schema.
        Cursor cursor = db.query(tableName, columns, null, null, null, null, columnName);

        if (cursor.moveToFirst() && cursor.getCount() != 0)
        {
            // Rows are ordered by the column ascending, so the last row holds the highest value
            // and this returns max + 1. Example: stored values 1, 5, 2 give 6. An empty table
            // gives 1.
            cursor.moveToLast();
            LastRecID = cursor.getInt(cursor.getColumnIndexOrThrow(columnName)) + 1;
            cursor.close();
        }
        else
        {
            cursor.close();
            LastRecID = 1; // first record
        }

        return LastRecID;
    }

    /************************************************************************************************
     * Get ALL Data from a specific table.
     ************************************************************************************************/
    public Cursor GetTableData(String tableName) {

        // Every column and row, in no specified order; the caller closes the cursor.
        return  db.query(tableName, null, null, null, null, null, null);
    }

    /************************************************************************************************
     * Get a Table count to check if there is data or not.
     ************************************************************************************************/
    public int GetTableCount(String tableName) {

        int       theCount  = 0;
        // The name is concatenated because SQLite bind parameters can stand only for values. A
        // name missing from the schema makes rawQuery throw.
        String    SQL = "SELECT COUNT(*) AS Q_QTY FROM " + tableName;
        Cursor    cursor = db.rawQuery(SQL, null);
        // COUNT(*) always returns one row; an empty table gives 0.
        if (cursor.moveToFirst() && cursor.getCount() != 0)
        {
            cursor.moveToLast();
            theCount  = cursor.getInt(cursor.getColumnIndexOrThrow("Q_QTY"));
        }

        cursor.close();
        return theCount;
    }

    /************************************************************************************************
     *  Clear data from a specific table.
     ************************************************************************************************/
    public void ClearTable(String tableName) {

        // A null where clause deletes every row, while the table itself remains.
        db.delete(tableName, null, null);
    }

    /* tbl_Settings */

    public void upsertAppSettings(ContentValues cv) {
        // The key must be present in cv, because it is both the lookup value and the update
        // filter.
        String id = cv.getAsString("Rec_ID");

        // check if record exists
        String query = "SELECT COUNT(*) FROM tbl_Settings WHERE Rec_ID = ?";
        int count = 0;
        // Try-with-resources closes the cursor before the write below.
        try (Cursor cursor = db.rawQuery(query, new String[]{id})) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        }

        // Example: if cv has Rec_ID "7" and a row with Rec_ID 7 exists, every column in cv, key
        // included, is written over that row; otherwise cv becomes a new row. The check and the
        // write are two separate statements.
        if (count > 0) {
            db.update("tbl_Settings", cv, "Rec_ID = ?", new String[]{id});
        } else {
            db.insert("tbl_Settings", null, cv);
        }
    }

    /* tbl_CarsCategories */
    public void upsertCarsCategory(ContentValues cv) {
        // Same check-then-write pattern as upsertAppSettings, keyed on Category_ID.
        String id = cv.getAsString("Category_ID");

        // check if record exists
        String query = "SELECT COUNT(*) FROM tbl_CarsCategories WHERE Category_ID = ?";
        int count = 0;
        try (Cursor cursor = db.rawQuery(query, new String[]{id})) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        }

        // An existing category is updated in place; a missing one is inserted from cv.
        if (count > 0) {
            db.update("tbl_CarsCategories", cv, "Category_ID = ?", new String[]{id});
        } else {
            db.insert("tbl_CarsCategories", null, cv);
        }
    }

    /* tbl_CarsMakes */
    public void upsertCarsMakes(ContentValues cv) {
        // Same check-then-write pattern, keyed on Make_ID taken from cv.
        String id = cv.getAsString("Make_ID");

        // check if record exists
        String query = "SELECT COUNT(*) FROM tbl_CarsMakes WHERE Make_ID = ?";
        int count = 0;
        try (Cursor cursor = db.rawQuery(query, new String[]{id})) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        }

        // COUNT above zero updates the make row; zero inserts cv as a new row.
        if (count > 0) {
            db.update("tbl_CarsMakes", cv, "Make_ID = ?", new String[]{id});
        } else {
            db.insert("tbl_CarsMakes", null, cv);
        }
    }

    /* tbl_CarsClasses */
    public void upsertCarsClasses(ContentValues cv) {
        // Same check-then-write pattern, keyed on Class_ID taken from cv.
        String id = cv.getAsString("Class_ID");

        // check if record exists
        String query = "SELECT COUNT(*) FROM tbl_CarsClasses WHERE Class_ID = ?";
        int count = 0;
        try (Cursor cursor = db.rawQuery(query, new String[]{id})) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        }

        // An existing class row is updated; otherwise cv is inserted.
        if (count > 0) {
            db.update("tbl_CarsClasses", cv, "Class_ID = ?", new String[]{id});
        } else {
            db.insert("tbl_CarsClasses", null, cv);
        }
    }

    /* tbl_CarsModels */
    public void upsertCarsModels(ContentValues cv) {
        // Same check-then-write pattern, keyed on Model_ID taken from cv.
        String id = cv.getAsString("Model_ID");

        // check if record exists
        String query = "SELECT COUNT(*) FROM tbl_CarsModels WHERE Model_ID = ?";
        int count = 0;
        try (Cursor cursor = db.rawQuery(query, new String[]{id})) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        }

        // An existing model row is updated; otherwise cv is inserted as a new model.
        if (count > 0) {
            db.update("tbl_CarsModels", cv, "Model_ID = ?", new String[]{id});
        } else {
            db.insert("tbl_CarsModels", null, cv);
        }
    }
}
