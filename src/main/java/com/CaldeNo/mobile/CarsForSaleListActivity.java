/*
 * Shows a paged list of cars for sale, filtered by the extras it was opened with or by the filter
 * screen, and ordered by the sort dialog. Each page comes from GetListOfCarsForSale on a
 * GetTheAssetsAsync background task, which reads Offset, Limit, dic_Filter, SortBy_Active and
 * Source_Kind from the activity. The result goes through ActionsAfterGetAssets into arrayOfPosts.
 * fillArrays then rebuilds the whole adapter, placing small banners from the local database after
 * every six posts. Scrolling near the bottom advances Offset by Limit and starts the next task.
 * Only the task started most recently may apply its result.
 */
package com.CaldeNo.mobile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.CaldeNo.ApiServices.GetListOfCarsForSale;
import com.CaldeNo.common.AWSHelper;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.DatabaseAdapter;
import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.SilentTasksHelper;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class CarsForSaleListActivity extends AppCompatActivity {

    private Context pageCTX;
    private ProgressBar progressBar;
    private ShapeableImageView img_BigBanner;

    /**
     * Replaced in LoadSettings by the saved App_Language and used to pick banners and to build the
     * adapter.
     */
    private String Current_Language = "ar";
    private String UserName = "0";

    private final String Banners_Calling_Page = "Cars For Sale - List Page";
    private RecyclerView rv_Posts;
    private   RelativeLayout  ly_No_Results_Found;
    private   RelativeLayout  ly_Grid_Container;
    /**
     * Holds one entry of the Sort_By_Labels_For_Posts array, chosen in the sort dialog and sent to
     * the API as the sort key.
     */
    private String SortBy_Active = "lb_Sort_By_Post_Date_Desc";

    // Arrays
    private final ArrayList<CarForSaleClass> arrayOfPosts = new ArrayList<>();
    /**
     * Mixes CarForSaleClass posts and BannerClass banners in display order; fillArrays clears it
     * and rebuilds it from arrayOfPosts on every call.
     */
    private final ArrayList<Object> combinedDataSource = new ArrayList<>();

    // Async Call
    private HashMap<String,Object> getDataCall_Result ;
    /**
     * Set in onPreExecute, so starting a new task makes any older task drop its result in
     * onPostExecute.
     */
    private GetTheAssetsAsync currentTask;

    // For Pagination
    private int Offset = 0;
    private    int Limit = 100;
    /**
     * True while a page fetch started by scrolling is running, so further scroll events cannot
     * queue more pages.
     */
    private  boolean  isLoading = false;

    private     int Columns_Count = 2;
    /**
     * Either "Line" or "Square"; the grid button flips it and the adapter receives it.
     */
    private     String Cell_Type = "Line";
    /**
     * Stays "All" unless the opening intent sends a Source_Kind; the filter screen never changes
     * it.
     */
    private     String Source_Kind = "All";
    private     String Grid_Title = "All Cars";

    /**
     * Filter keys sent to the API; a key whose extra was absent is stored with a null value.
     */
    private HashMap<String,String>    dic_Filter;
    /**
     * Registered in onCreate through prepareFilterLauncher, because registerForActivityResult must
     * run before the activity is started.
     */
    private ActivityResultLauncher<Intent> launchFilterActivity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_cars_for_sale_list);

        pageCTX  = this;

        // Get Intent Filter Data
        Intent getIntents = getIntent();
        dic_Filter = new HashMap<>();
        // The makes list and the partner pages send Make_ID and Partner_ID as numbers, the other
        // openers send Strings; both are kept as text, with the partner's Source_Kind.
        Bundle extras = getIntents.getExtras() == null ? new Bundle() : getIntents.getExtras();
        dic_Filter.put("Make_ID", extras.get("Make_ID") == null ? null : String.valueOf(extras.get("Make_ID")));
        if (extras.get("Partner_ID") != null) dic_Filter.put("Partner_ID", String.valueOf(extras.get("Partner_ID")));
        if (getIntents.getStringExtra("Source_Kind") != null) Source_Kind = getIntents.getStringExtra("Source_Kind");
        dic_Filter.put("Class_ID",getIntents.getStringExtra("Class_ID"));
        dic_Filter.put("Model_ID",getIntents.getStringExtra("Model_ID"));
        dic_Filter.put("Category_ID",getIntents.getStringExtra("Category_ID"));
        dic_Filter.put("Year_Min",getIntents.getStringExtra("Year_Min"));
        dic_Filter.put("Year_Max",getIntents.getStringExtra("Year_Max"));
        dic_Filter.put("Price_Min",getIntents.getStringExtra("Price_Min"));
        dic_Filter.put("Price_Max",getIntents.getStringExtra("Price_Max"));
        // A null title here is shown as empty text by PrepareScreen.
        Grid_Title =getIntents.getStringExtra("Grid_Title");

        // LoadSettings runs first so Current_Language is set before the banner is read, and
        // PrepareScreen must run before PrepareBigBanner because it looks up img_BigBanner.
        LoadSettings();
        PrepareScreen();
        prepareFilterLauncher();

        PrepareBigBanner();

        // Fetch Posts If Network  Online
        if (Common.isNetworkAvailable(pageCTX)) {
            // Only the first page is requested here; without network both containers stay hidden
            // and nothing is fetched.
            new GetTheAssetsAsync().execute();
        } else {
            Common.ShowDialogToast(pageCTX, getString(R.string.msg_No_Internet));
        }



    }
    @Override
    protected void onResume() {
        super.onResume();
     }


    // ---------------------------------------------------------------------------------------------
    // METHODS
    // ---------------------------------------------------------------------------------------------
    private void PrepareBigBanner(){
        // Reads the big banner for this page name and language from the local database, loads its
        // image from the "AdBanners" S3 folder, records one impression and makes a click open its
        // target URL.
        DatabaseAdapter helper = new DatabaseAdapter(pageCTX);
        helper.openForRead();

        // get the Banner from the Local DB
        HashMap<String,String> dicBanner =  helper.FetchBigBanner(Banners_Calling_Page,Current_Language);

        helper.close();

        // Update UI
        final String Banner_ID = dicBanner.get("Banner_ID");
        final  String  Image_FileName = dicBanner.get("Image_FileName");
        final  String  Target_URL = dicBanner.get("Target_URL");

        AWSHelper.assignS3Image(pageCTX,img_BigBanner,"AdBanners",Image_FileName,false);

        //Register Impression
        SilentTasksHelper.RegisterBannerImpressionAsync(Banner_ID);

        //region Click Events >> Big Banner
        img_BigBanner.setOnClickListener((View view) ->{
            SilentTasksHelper.OpenBannerURL(pageCTX,Target_URL,Banner_ID);
        });
        //endregion

    }
    /**
     * Applies the newest result in one of three ways: a null result shows the empty state; a
     * non-OK code shows the empty state on the first page or moves Offset back one page later; an
     * OK result appends its cars to arrayOfPosts.
     */
    private void ActionsAfterGetAssets() {
        if (getDataCall_Result == null) {
            DebugHelper.dprint("CarsForSaleListActivity", "1- getDataCall_Result is null");
            rv_Posts.setAdapter(null);
            ly_Grid_Container.setVisibility(View.GONE);
            ly_No_Results_Found.setVisibility(View.VISIBLE);
            isLoading = false; // Allow further pagination
            return;
        }

        String code;
        String desc;
        int count;

        code = (String) getDataCall_Result.get("Code");
        desc = (String) getDataCall_Result.get("Desc");
        count = (int) getDataCall_Result.get("Count");

        // Log call results
        DebugHelper.dprint("Call Result", String.format("Code: %s", code));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", desc));
        DebugHelper.dprint("Call Result", String.format("Count: %s", count));

        // Handle API response status
        if (!code.equals("OK")) {
            if (Offset == 0) {
                rv_Posts.setAdapter(null);
                ly_Grid_Container.setVisibility(View.GONE);
                ly_No_Results_Found.setVisibility(View.VISIBLE);
            } else {
                // For example, if page two (Offset 100) fails, Offset returns to 0, so the next
                // scroll to the bottom asks for 100 again.
                Offset -= Limit; // Let the failed page be requested again
            }
            Common.ShowConfirmationDialog(pageCTX, code, desc);
            isLoading = false; // Allow further pagination
            return;
        }

        // Fetch data
        if (getDataCall_Result.get("arrayOfCars") != null) {
            ArrayList<CarForSaleClass> fetchedPosts = (ArrayList<CarForSaleClass>) getDataCall_Result.get("arrayOfCars");

            if (fetchedPosts.isEmpty()) {
                // Handle empty data
                if (Offset == 0) {
                    // First fetch returned no results, show empty state
                    rv_Posts.setAdapter(null);
                    ly_Grid_Container.setVisibility(View.GONE);
                    ly_No_Results_Found.setVisibility(View.VISIBLE);
                    DebugHelper.dprint("Pagination", "First fetch returned no results, showing empty state.");
                } else {
                    // No more data for pagination
                    DebugHelper.dprint("Pagination", "No more data available, end of list reached.");
                }
            } else {
                // Update UI and add fetched data
                ly_Grid_Container.setVisibility(View.VISIBLE);
                ly_No_Results_Found.setVisibility(View.GONE);

                arrayOfPosts.addAll(fetchedPosts); // Add fetched items
                DebugHelper.dprint("Pagination", String.format("New batch added: %d items, Total: %d", fetchedPosts.size(), arrayOfPosts.size()));
            }
        }

        // Update UI stuff
        fillArrays();
        isLoading = false; // Allow further pagination

    }
    /**
     * Builds combinedDataSource from every post held, not just the newest page, and attaches a new
     * adapter each time.
     */
    private void fillArrays() {
        // Insert Small Banners
        int Ad_Count = arrayOfPosts.size() / 6;

        DatabaseAdapter helper = new DatabaseAdapter(pageCTX);
        helper.openForRead();

        ArrayList<BannerClass> arrayOfSmallBanners = helper.FetchSmallBanners(Ad_Count,Banners_Calling_Page,Current_Language);

        helper.close();

        combinedDataSource.clear();
        int bannersCount = arrayOfSmallBanners.size();

        for (int i = 0; i < arrayOfPosts.size(); i++) {
            // Add post to the combined source
            combinedDataSource.add(arrayOfPosts.get(i));

            // Add a banner after every 6 posts
            if ((i + 1) % 6 == 0 && bannersCount > 0) {
                // With 3 banners returned, the banner after post index 23 is (23 / 6) % 3 = 0, the
                // first banner again; when no banners are returned, none are inserted.
                int bannerIndex = (i / 6) % bannersCount; // Loop through banners if fewer than needed
                combinedDataSource.add(arrayOfSmallBanners.get(bannerIndex));
            }
        }



        // Set the Layout Manager and Adapter
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(pageCTX, 1);

            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1; // Always 1 for now
                }
            });


        rv_Posts.setLayoutManager(layoutManager);

        CarsForSaleAdapter adapter = new CarsForSaleAdapter(pageCTX, combinedDataSource, Current_Language,Cell_Type);
        rv_Posts.setAdapter(adapter);

        // The scroll listener is attached only for the first page or after a reset; setting it
        // again replaces the previous listener.
        if (Offset == 0)
        {
            observePagination();
        }


    }
    /**
     * Falls back to "ar" and "0" when the preferences hold no value.
     */
    private void LoadSettings(){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(CarsForSaleListActivity.this);
        Current_Language = sharedPreferences.getString("App_Language", "ar");
        UserName =  sharedPreferences.getString("UserName", "0");
    }
    /**
     * Sets the default locale and the base context's resource configuration to Current_Language,
     * then inflates the layout again; views looked up earlier by PrepareScreen then belong to the
     * replaced layout.
     */
    private  void ChangeDirection(){
        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        // لازم افضى على الريسيرس اللي في الاكتفتي
        setContentView(R.layout.activity_cars_for_sale_list);

    }
    private   void PrepareScreen(){

        // Set Title
        TextView lbl_Grid_Title = findViewById(R.id.lbl_Grid_Title);
        lbl_Grid_Title.setText(Grid_Title);

        img_BigBanner = findViewById(R.id.img_BigBanner);
        progressBar = findViewById(R.id.progressBar);
        rv_Posts = findViewById(R.id.rv_Posts);

        ly_Grid_Container = findViewById(R.id.ly_Grid_Container);
        ly_No_Results_Found = findViewById(R.id.ly_No_Results_Found);

        // Both containers stay hidden until the first result decides which one to show.
        ly_Grid_Container.setVisibility(View.GONE);
        ly_No_Results_Found.setVisibility(View.GONE);

        //region Button Events
        ImageButton btnGoBack = findViewById(R.id.btn_Go_Back);
        btnGoBack.setOnClickListener((View view) ->{
            this.finish();
        });


        ImageButton btnGrid = findViewById(R.id.btn_Grid);
        // Flips Cell_Type and Columns_Count together and redraws from the posts already loaded
        // without fetching again.
        btnGrid.setOnClickListener((View view) ->{
            // Toggle between Line and Square
            if(Cell_Type.equalsIgnoreCase("Line"))
            {
                Cell_Type = "Square";
            }
            else
            {
                Cell_Type = "Line";
            }

            // Toggle between 1 and 2
            if(Columns_Count == 1){
                Columns_Count = 2 ;
            }
            else
            {
                Columns_Count = 1;
            }

            fillArrays();
        });

        ImageButton btnSort = findViewById(R.id.btn_Sort);
        btnSort.setOnClickListener((View view) ->{
            ShowSortByDialog();
        });

        Button  btnGoFindMeACar = findViewById(R.id.btn_Go_Find_Me_Car);
        btnGoFindMeACar.setOnClickListener((View view) ->{
            startActivity(new Intent(CarsForSaleListActivity.this, FindMeCarActivity.class));
        });

        ImageButton btnFilter = findViewById(R.id.btn_Filter);
        btnFilter.setOnClickListener((View view) -> {
            // The filter screen is opened without the current filter, and its result replaces
            // dic_Filter in prepareFilterLauncher.
            Intent intent = new Intent(pageCTX, FilterCarsForSaleActivity.class);

            launchFilterActivity.launch(intent);
        });
        //endregion

    }
    private  void observePagination(){

        NestedScrollView nestedScrollView = findViewById(R.id.nestedScrollView);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int childHeight = v.getChildAt(0).getMeasuredHeight(); // Total height of the scroll content
                int viewHeight = v.getMeasuredHeight();

                DebugHelper.dprint("Pagination", String.format("ScrollY: %d, ViewHeight: %d, NestedScrollViewHeight: %d, isLoading: %b",
                        scrollY, childHeight, viewHeight, isLoading));

                if (!isLoading) {
                    // The 150-pixel tolerance starts loading just before the true end: with 3000
                    // content height and a 1000 view, it triggers once scrollY reaches 1850.
                    if (scrollY + viewHeight >= childHeight - 150) { // Adjusted for scrolling tolerance
                        DebugHelper.dprint("Pagination", "User reached bottom, triggering pagination...");
                        // Set before execute so later scroll events in the same gesture cannot
                        // advance Offset again.
                        isLoading = true; // Prevent multiple triggers
                        Offset += Limit;
                        new GetTheAssetsAsync().execute();
                    }
                }

            }
        });

    }
    private  void  ShowSortByDialog(){

        // Held in a one-element array so the click lambdas can dismiss it and clear the reference.
        final Dialog[] dialog = {new Dialog(pageCTX)};

        dialog[0].requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog[0].setContentView(R.layout.dialog_sort);
        dialog[0].getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog[0].getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

         Button btnConfirm = dialog[0].findViewById(R.id.btn_Confirm_Sort);
         Button btnCancel = dialog[0].findViewById(R.id.btn_Cancel_Sort);

         // Setup Number Picker
         NumberPicker picker = dialog[0].findViewById(R.id.picker_SortBy);
         // The picker shows the display texts, while the confirm handler maps the same index into
         // Sort_By_Labels_For_Posts, so both arrays must keep the same length and order.
         String[] valuesArr = getResources().getStringArray(R.array.Sort_By_Text_For_Posts);

         picker.setMinValue(0);
         picker.setMaxValue(valuesArr.length - 1);
         picker.setDisplayedValues(valuesArr);
         picker.setWrapSelectorWheel(false);

        btnConfirm.setOnClickListener((View view) -> {

            int selectedIndex = picker.getValue();
            DebugHelper.dprint("Sort By Dialog", String.format("selectedIndex: %s", String.valueOf(selectedIndex)));

            String[] SortByArray = getResources().getStringArray(R.array.Sort_By_Labels_For_Posts);
            SortBy_Active = SortByArray[selectedIndex];

            // A new sort starts again from the first page with an empty list.
            Offset = 0;
            arrayOfPosts.clear();
            new GetTheAssetsAsync().execute();


            dialog[0].dismiss();;
            dialog[0] = null;
        });

        btnCancel.setOnClickListener((View view) -> {
            dialog[0].dismiss();;
            dialog[0] = null;
        });

        dialog[0].show();
    }
    /**
     * On RESULT_OK a fresh filter map replaces the old one, pagination is reset to the first page
     * of 100, and the list is reloaded; cancelling keeps the current filter and list.
     */
    private  void prepareFilterLauncher() {
        launchFilterActivity = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        // A fresh map replaces the old filter, keeping the partner's Partner_ID.
                        // Extras that the filter screen did not send become null entries.
                        String partnerId = dic_Filter.get("Partner_ID");
                        dic_Filter = new HashMap<>();
                        if (partnerId != null) dic_Filter.put("Partner_ID", partnerId);
                        dic_Filter.put("Make_ID", data.getStringExtra("Make_ID"));
                        dic_Filter.put("Class_ID", data.getStringExtra("Class_ID"));
                        dic_Filter.put("Model_ID", data.getStringExtra("Model_ID"));
                        dic_Filter.put("Category_ID", data.getStringExtra("Category_ID"));
                        dic_Filter.put("Year_Min", data.getStringExtra("Year_Min"));
                        dic_Filter.put("Year_Max", data.getStringExtra("Year_Max"));
                        dic_Filter.put("Price_Min", data.getStringExtra("Price_Min"));
                        dic_Filter.put("Price_Max", data.getStringExtra("Price_Max"));

                        // Reset pagination states
                        Offset = 0;
                        Limit = 100;
                        isLoading = false;

                        // Reload data
                        arrayOfPosts.clear();
                        new GetTheAssetsAsync().execute();
                    }
                }
        );
    }

    // ---------------------------------------------------------------------------------------------
    // Async Tasks
    // ---------------------------------------------------------------------------------------------
    private  class GetTheAssetsAsync extends AsyncTask<Void, String, Void> {
        private HashMap<String,Object> fetchedResult;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            currentTask = this;

            progressBar.setVisibility(View.VISIBLE);
        }
        @Override
        protected Void doInBackground(Void... param) {

            // The request uses the activity fields as they are when the worker runs, so a change
            // made before then is already in this request.
            fetchedResult = new GetListOfCarsForSale().Get(Offset,Limit,dic_Filter,SortBy_Active,Source_Kind);
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            // A task replaced by a newer one stops here; for example, if a sort is confirmed while
            // page two is loading, page two's result is dropped and the newer task hides the
            // progress bar.
            if (this != currentTask) {
                return;
            }
            getDataCall_Result = fetchedResult;
            progressBar.setVisibility(View.INVISIBLE);

            // Actions After Getting the Assets
            ActionsAfterGetAssets();

            // Clears the scroll lock after the result is applied, whatever ActionsAfterGetAssets
            // did with it.
            isLoading = false;
        }
    }
}
