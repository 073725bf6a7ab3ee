package com.CaldeNo.mobile;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.CaldeNo.ApiServices.GetListOfBikeMakes;
import com.CaldeNo.common.AWSHelper;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.DatabaseAdapter;
import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.SilentTasksHelper;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BikesMakesListActivity extends AppCompatActivity {

    // Activity Core Variables
    private String Current_Language = "ar";
    private String UserName = "0";
    private String SortBy_Active = "Make_Count";
    private Context pageCTX;

    //Basic UI Variables
    private TextView tv_Notification_Counter;
    private RelativeLayout ly_Grid_Container, ly_No_Results_Found;
    private ShapeableImageView img_BigBanner;

    //Special Controls
    private RecyclerView rv_Makes;
    private ProgressBar progressBar;

    //Data Variables
    private ArrayList<MakeClass> arrayOfMakes = new ArrayList<>();
    private ContentValues callResult;

    // Store Both Makes & Small Banners Together
    private final ArrayList<Object> combinedDataSource = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bikes_makes_list);

        pageCTX = BikesMakesListActivity.this;
        LoadSettings();
        // PrepareScreen must run before PrepareBigBanner, which uses img_BigBanner. LoadSettings
        // must run first because the banner lookup depends on Current_Language.
        PrepareScreen();

        PrepareBigBanner();

        // If Internet is available Fetch the Makes from the server
        if (Common.isNetworkAvailable(pageCTX)) {
            // doInBackground stores its result in callResult off the UI thread. onPostExecute then
            // reads it on the UI thread.
            new GetTheAssetsAsync().execute();
        }else {
            Common.ShowDialogToast(pageCTX, getString(R.string.msg_No_Internet));
        }

    }


    @Override
    protected void onResume() {
        // The counter is refreshed on every return to this screen, so reading notifications
        // elsewhere is reflected here.
        super.onResume();
        // Update the Notifications Counter
        UpdateNotificationsCounter();
    }


    /************************************************
    ******************  Big Banner  *******************
    ************************************************/

    private void PrepareBigBanner(){
        DatabaseAdapter dbAdapter = new DatabaseAdapter(pageCTX);
        dbAdapter.openForRead();
        HashMap<String, String> results = dbAdapter.FetchBigBanner("Bikes For Sale - Makes Page", Current_Language);
        dbAdapter.close();

        // These keys are read from the map returned by FetchBigBanner. The values are captured
        // here for the click listener below.
        String Banner_ID = results.get("Banner_ID");
        String Image_FileName = results.get("Image_FileName");
        String Target_URL = results.get("Target_URL");

        // Assign the Banner Image
        AWSHelper.assignS3Image(pageCTX,img_BigBanner,"AdBanners", Image_FileName, false);

        // Register an Impression for this banner
        SilentTasksHelper.RegisterBannerImpressionAsync(Banner_ID);

        // Set a ClickListener on the Banner
        img_BigBanner.setOnClickListener(v -> SilentTasksHelper.OpenBannerURL(pageCTX,Target_URL,Banner_ID));
    }


    /************************************************
    **************   Grid & Recycler   **************
    ************************************************/

    // Fetch Asset From the Server
    @SuppressLint("StaticFieldLeak")
    private class GetTheAssetsAsync extends AsyncTask<Void, String, Void> {
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }
        protected Void doInBackground(Void... arg0) {
            // Fetch The Data from the API Service
            callResult= new GetListOfBikeMakes().Get(pageCTX, SortBy_Active);
            return null;
        }
        protected void onPostExecute(Void result) {
            progressBar.setVisibility(View.GONE);
            ActionsAfterGetAssets();
        }
    }

    // Fill the Grid Array
    private void ActionsAfterGetAssets() {
        // Check if the callResult is NULL
        if (callResult == null) {
            // DISPLAY "NO ITEMS" IMAGE
            DebugHelper.dprint("BikesMakesListActivity", "1- callResult is null");
            // Detaching the adapter drops any grid built by an earlier call, such as one from a
            // previous sort.
            rv_Makes.setAdapter(null);

            ly_Grid_Container.setVisibility(View.GONE);
            ly_No_Results_Found.setVisibility(View.VISIBLE);
            return;
        }

        String errCode = (String) callResult.get("Code");
        String errDesc = (String) callResult.get("Desc");

        DebugHelper.dprint("Call Result" , String.format("Code: %s", errCode));
        DebugHelper.dprint("Call Result" , String.format("Desc: %s", errDesc));

        // If the call succeeded, load the makes locally
        if (errCode.equals("OK")) {

            // Reset Array List
            arrayOfMakes.clear();

            // Load All Makes in the active sort order
            DatabaseAdapter dbAdapter = new DatabaseAdapter(getApplicationContext());
            dbAdapter.open();
            // This replaces the list instance rather than filling the cleared one. It is read in
            // Current_Language and the active sort order.
            arrayOfMakes = dbAdapter.GetBikeMakes(Current_Language, SortBy_Active);
            dbAdapter.close();

            // If there are no results.
            if (arrayOfMakes.isEmpty()) {
                // DISPLAY "NO ITEMS" IMAGE
                rv_Makes.setAdapter(null);
                ly_Grid_Container.setVisibility(View.GONE);
                ly_No_Results_Found.setVisibility(View.VISIBLE);
            } else {
                ly_Grid_Container.setVisibility(View.VISIBLE);
                ly_No_Results_Found.setVisibility(View.GONE);
            }

            fillArrays();

        } else {
            // There was a problem getting the assets from the server. We failed

            // DISPLAY "NO ITEMS" IMAGE
            rv_Makes.setAdapter(null);
            ly_Grid_Container.setVisibility(View.GONE);
            ly_No_Results_Found.setVisibility(View.VISIBLE);

            Common.ShowConfirmationDialog(pageCTX, errCode, errDesc);
        }
    }

    private void fillArrays(){

        // Generate the Combined Array
        // Number of Items in groups [For example: after 12 items there is a Small Banner]
        // then calculate the Number of Banners.
        int groupSize = 12;
        // One small banner is requested per full group of 12 makes, using integer division. For
        // example, 30 makes gives 2 banners, and 11 or fewer gives 0.
        int numberOfBanners = arrayOfMakes.size()/groupSize;

        // Fetch Banners from the Local DB
        DatabaseAdapter dbAdapter = new DatabaseAdapter(pageCTX);
        dbAdapter.openForRead();
        ArrayList banners = dbAdapter.FetchSmallBanners(numberOfBanners, "Bikes For Sale - Makes Page",Current_Language);
        dbAdapter.close();

        // Clear the Combined Array & recreate it from scratch
        combinedDataSource.clear();
        // This is the actual number of banners fetched, which can be smaller than numberOfBanners.
        int numberOfBanners2 = banners.size();
        for (int position = 0; position < arrayOfMakes.size(); position++) {

            // Add a Make into the Combined
            combinedDataSource.add(arrayOfMakes.get(position));
            int itemNumber = position + 1;
            // Check if a group is finished to Add a Banner
            if (itemNumber % groupSize == 0 && numberOfBanners2 > 0) {
                // Wrap the banner index around when there are fewer banners than groups
                int indexOfBanners2 = (position / groupSize) % numberOfBanners2;
                combinedDataSource.add(banners.get(indexOfBanners2));
            }
        }

        // Generate our Grid
        int GridColumns=3;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(pageCTX,GridColumns);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Anything in the combined list that is not a MakeClass is treated as a banner. It
                // spans all 3 columns, so this value must stay equal to GridColumns.
                if (combinedDataSource.get(position) instanceof MakeClass) {
                    return 1;
                } else {
                    return 3; // Banner takes full width
                }
            }
        });
        rv_Makes.setLayoutManager(gridLayoutManager);
        MakesAdapter listAdapter = new MakesAdapter(pageCTX, combinedDataSource, "Bikes");
        rv_Makes.setAdapter(listAdapter);

    }


    /*************************************************
    ***************   Core Functions   ***************
    *************************************************/

    // Load Settings
    private void LoadSettings() {
        // Core OS Variables
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // The defaults "ar" and "0" apply when the preferences have never been saved.
        Current_Language = sp.getString ("App_Language", "ar");
        UserName = sp.getString ("UserName", "0");
    }

    private void ChangeDirection(){
        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_bikes_makes_list);
    }

    private void PrepareScreen(){

        // Define Title
        TextView lbl_Grid_Title = findViewById(R.id.lbl_Grid_Title);
        lbl_Grid_Title.setText(getString(R.string.All_Bikes));

        img_BigBanner = findViewById(R.id.img_BigBanner);

        // Get Notifications Counter
        tv_Notification_Counter = findViewById(R.id.tv_Notification_Counter);

        progressBar = findViewById(R.id.progressBar);

        // Give the Grid it's ID
        rv_Makes = findViewById(R.id.rv_Posts);
        ly_Grid_Container = findViewById(R.id.ly_Grid_Container);
        ly_No_Results_Found = findViewById(R.id.ly_No_Results_Found);

        // Start as invisible.
        ly_Grid_Container.setVisibility(View.GONE);
        ly_No_Results_Found.setVisibility(View.GONE);

        ImageButton btn_Go_Back = findViewById(R.id.btn_Go_Back);
        btn_Go_Back.setOnClickListener(v -> finish());

        ImageButton btn_Go_Notifications = findViewById(R.id.btn_Go_Notifications);
        btn_Go_Notifications.setOnClickListener(v -> {
            Intent intent = new Intent(BikesMakesListActivity.this, NotificationsActivity.class);
            // If NotificationsActivity is already in the task, the activities above it are cleared
            // instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        ImageButton btn_Sort = findViewById(R.id.btn_Sort);
        btn_Sort.setOnClickListener(v -> ShowSortByDialog());
    }

    private void UpdateNotificationsCounter(){
        // Get How Many Notifications are unread
        DatabaseAdapter dbAdapter = new DatabaseAdapter(pageCTX);
        dbAdapter.openForRead();
        int unReadCount = dbAdapter.getUnReadNotificationsCount();
        dbAdapter.close();
        // Refresh the UI Counter
        tv_Notification_Counter.setText(String.valueOf(unReadCount));
    }

    private void ShowSortByDialog() {
        // The dialog is kept in a one-element array so the click lambdas can clear the reference.
        // A plain local would have to be effectively final.
        final Dialog[] dialog = {new Dialog(pageCTX)};
        dialog[0].requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog[0].setContentView(R.layout.dialog_sort);
        dialog[0].getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog[0].getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Button btn_Confirm_Sort = dialog[0].findViewById(R.id.btn_Confirm_Sort);
        Button btn_Cancel_Sort = dialog[0].findViewById(R.id.btn_Cancel_Sort);

        // get the Number Picker ID
        NumberPicker picker = dialog[0].findViewById(R.id.picker_SortBy);
        String[] nums = getResources().getStringArray(R.array.Sort_By_Text_For_Makes);

        picker.setMinValue(0);
        picker.setMaxValue(nums.length - 1);
        picker.setDisplayedValues(nums);
        // With wrapping off, the wheel stops at the first and last sort options.
        picker.setWrapSelectorWheel(false);

        // Handle Action
        btn_Confirm_Sort.setOnClickListener(v -> {
            // Get the value of the selected index
            int selectedIndex = picker.getValue();

            DebugHelper.dprint("Sort By Dialog", String.format("selectedIndex: %s", String.valueOf(selectedIndex)));

            // Rebuild The list Array with the new Values.
            String[] Sort_Array = getResources().getStringArray(R.array.Sort_By_Labels_For_Makes);
            // The index chosen from Sort_By_Text_For_Makes is applied to Sort_By_Labels_For_Makes.
            // Both arrays must have the same length and order.
            SortBy_Active = Sort_Array[selectedIndex];

            // executing the fillArrays and build the list again.
            ActionsAfterGetAssets();

            dialog[0].dismiss();
            dialog[0] = null;
        });

        btn_Cancel_Sort.setOnClickListener(v -> {
            dialog[0].dismiss();
            dialog[0] = null;
        });
        dialog[0].show();
    }

}
