/*
 * Shows a single-column list of approved partners of one kind; the kind and title come from the
 * launching intent. onCreate reads settings, binds views and loads a big banner from the local
 * database. When a network is available, it then starts a background fetch that stores its result
 * in a shared field. That result becomes either a PartnersAdapter or a no-results panel. A sort
 * dialog replaces the active sort label and reruns the same fetch, and each resume refreshes the
 * unread notifications counter from the local database.
 */
package com.CaldeNo.mobile;

import android.annotation.SuppressLint;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.CaldeNo.ApiServices.GetListOfApprovedPartners;
import com.CaldeNo.common.AWSHelper;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.DatabaseAdapter;
import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.SilentTasksHelper;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class PartnersListActivity extends AppCompatActivity {

    private Context pageCTX;
    /**
     * Starts as "ar" and is overwritten by LoadSettings; it selects the big banner's language and
     * is passed on to the adapter.
     */
    private String Current_Language = "ar";
    private String UserName = "0";

    /**
     * Page key passed to the database when fetching the big banner.
     */
    private final String Banners_Calling_Page = "Global";

    private ShapeableImageView img_BigBanner;
    private TextView tv_Notification_Counter;
    private ProgressBar progressBar;
    private RecyclerView rv_Posts;

    //Search Variables
    private String SortBy_Active = "lb_Sort_By_Active_Posts_Desc";

    private RelativeLayout ly_Grid_Container;
    private RelativeLayout ly_No_Results_Found;

    private ArrayList<PartnerClass> arrayOfPartners = new ArrayList<>();
    /**
     * Written by the background task and then read on the UI thread in ActionsAfterGetAssets; each
     * fetch overwrites it.
     */
    private HashMap<String, Object> getDataCall_Result;

    private String Grid_Title = "Cars Showrooms";
    private String Partner_Kind = "Car Showroom";

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partners_list);

        //Set objects
        pageCTX = PartnersListActivity.this;

        //Get Parameters
        Grid_Title = getIntent().getStringExtra("Grid_Title");
        // These overwrite the field defaults; the kind decides both the data requested and the row
        // layout the adapter uses.
        Partner_Kind = getIntent().getStringExtra("Partner_Kind");
        DebugHelper.dprint("PartnersListActivity", "Received Grid_Title: " + Grid_Title);
        DebugHelper.dprint("PartnersListActivity", "Received Partner_Kind: " + Partner_Kind);

        //Load user settings
        LoadSettings();

        //Set Elements of the screen
        PrepareScreen();

        //Load Big Banner
        PrepareBigBanner();

        // By this point LoadSettings has set the language that PrepareBigBanner reads, and
        // PrepareScreen has bound the progress bar and list views the task uses. Without a network
        // only a toast is shown, and both result panels stay hidden.
        if(Common.isNetworkAvailable(pageCTX)) {
            //Get all assets asynchronously
            new GetTheAssetsAsync().execute();
        } else{
            Common.ShowDialogToast(pageCTX, getString(R.string.msg_No_Internet));
        }
    }

    @Override
    protected void onResume() {
        // onResume follows onCreate, so tv_Notification_Counter is already bound when the counter
        // is refreshed.
        super.onResume();
        //Update notifications counter
        UpdateNotificationsCounter();
    }

    //Prepare Big Banner
    private void PrepareBigBanner() {
        DatabaseAdapter DB = new DatabaseAdapter(pageCTX);

        // The database is opened for a single read and closed before any view work.
        DB.openForRead();
        HashMap<String, String> BigBanner = DB.FetchBigBanner(Banners_Calling_Page, Current_Language);
        DB.close();

        String Banner_ID = BigBanner.get("Banner_ID");
        String Image_FileName = BigBanner.get("Image_FileName");
        String Target_URL = BigBanner.get("Target_URL");

        //Load image from AWS S3
        AWSHelper.assignS3Image(pageCTX, img_BigBanner, "AdBanners", Image_FileName, false);

        //Register showing of banner impression
        SilentTasksHelper.RegisterBannerImpressionAsync(Banner_ID);

        // The listener captures Target_URL and Banner_ID, so a click opens the banner that was
        // shown and counted.
        img_BigBanner.setOnClickListener(o -> SilentTasksHelper.OpenBannerURL(pageCTX, Target_URL, Banner_ID));
    }

    //Asynchronous task to get all assets
    @SuppressLint("StaticFieldLeak")
    private class GetTheAssetsAsync extends AsyncTask<Void, String, Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Reads Partner_Kind and the current SortBy_Active at the moment the task runs, so a
            // sort picked in the dialog applies to the next run.
            getDataCall_Result = new GetListOfApprovedPartners().Get(Partner_Kind, SortBy_Active);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressBar.setVisibility(View.INVISIBLE);
            ActionsAfterGetAssets();
        }
    }

    @SuppressWarnings("unchecked")
    private void ActionsAfterGetAssets() {

        // Three outcomes show the no-results panel: a null result, a code other than "OK" (which
        // also opens a dialog with the code and description), and an OK result without a partner
        // list. In each case the adapter is detached so old rows do not stay on screen.
        if(getDataCall_Result == null){
            DebugHelper.dprint("Partners List Activity", "getDataCall_Result is null");
            rv_Posts.setAdapter(null);
            ly_Grid_Container.setVisibility(View.GONE);
            ly_No_Results_Found.setVisibility(View.VISIBLE);
            return;
        }

        String Call_Code = (String)getDataCall_Result.get("Code");
        String Call_Desc = (String)getDataCall_Result.get("Desc");
        // Count is only logged; the number of rows comes from the returned list.
        int Call_Count = (int)getDataCall_Result.get("Count");
        DebugHelper.dprint("Call Result", String.format("Code: %s", Call_Code));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", Call_Desc));
        DebugHelper.dprint("Call Result", String.format("Count: %s", Call_Count));

        //If an error happened, show it and exit
        if(!Call_Code.equals("OK")){
            rv_Posts.setAdapter(null);
            ly_Grid_Container.setVisibility(View.GONE);
            ly_No_Results_Found.setVisibility(View.VISIBLE);
            Common.ShowConfirmationDialog(pageCTX, Call_Code, Call_Desc);
            return;
        }

        //If it has no results
        if(getDataCall_Result.get("arrayOfPartners") == null){
            rv_Posts.setAdapter(null);
            ly_Grid_Container.setVisibility(View.GONE);
            ly_No_Results_Found.setVisibility(View.VISIBLE);
            return;
        }

        //If it has results
        arrayOfPartners = (ArrayList<PartnerClass>) getDataCall_Result.get("arrayOfPartners");
        ly_Grid_Container.setVisibility(View.VISIBLE);
        ly_No_Results_Found.setVisibility(View.GONE);

        // A span count of 1 lays the rows out in a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(pageCTX, 1);
        rv_Posts.setLayoutManager(gridLayoutManager);

        // Each successful fetch gets a new adapter, which also covers reruns after a sort change.
        PartnersAdapter adapter = new PartnersAdapter(pageCTX, arrayOfPartners, Current_Language, Partner_Kind);
        rv_Posts.setAdapter(adapter);
    }

    //Load Settings
    private void LoadSettings() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Missing preferences fall back to "ar" for the language and "0" for the user name.
        Current_Language = preferences.getString("App_Language", "ar");
        UserName = preferences.getString("UserName", "0");
    }

    //Set Language Direction to the Screen
    private void ChangeDirection() {
        Locale locale;
        locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_partners_list);
    }

    //Set layout elements
    private void PrepareScreen(){
        TextView lbl_Grid_Title = findViewById(R.id.lbl_Grid_Title);
        lbl_Grid_Title.setText(Grid_Title);

        img_BigBanner = findViewById(R.id.img_BigBanner);
        tv_Notification_Counter = findViewById(R.id.tv_Notification_Counter);
        progressBar = findViewById(R.id.progressBar);
        rv_Posts = findViewById(R.id.rv_Posts);

        ly_Grid_Container = findViewById(R.id.ly_Grid_Container);
        ly_No_Results_Found = findViewById(R.id.ly_No_Results_Found);

        // Both panels start hidden, and ActionsAfterGetAssets shows one of them once a fetch
        // finishes.
        ly_Grid_Container.setVisibility(View.GONE);
        ly_No_Results_Found.setVisibility(View.GONE);

        ImageButton btn_Go_Back = findViewById(R.id.btn_Go_Back);
        btn_Go_Back.setOnClickListener(o -> finish());

        ImageButton btn_Go_Notifications = findViewById(R.id.btn_Go_Notifications);
        btn_Go_Notifications.setOnClickListener(o -> {
            Intent i = new Intent(PartnersListActivity.this, NotificationsActivity.class);
            //Clear stack of pages and create a new page
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        });

        ImageButton btn_Sort = findViewById(R.id.btn_Sort);
        btn_Sort.setOnClickListener(o -> ShowSortByDialog());
    }

    //Update Notifications Counter when the page resumes
    private void UpdateNotificationsCounter() {
        DatabaseAdapter DB = new DatabaseAdapter(pageCTX);

        DB.openForRead();
        int UnReadNotifications = DB.getUnReadNotificationsCount();
        DB.close();

        // The count is shown as is, including 0.
        tv_Notification_Counter.setText(String.valueOf(UnReadNotifications));
    }

    //Show Sort By Dialog
    private void ShowSortByDialog() {
        // A one-element array lets the button lambdas dismiss and clear the dialog, since a
        // captured local must be effectively final.
        final Dialog[] dialog = new Dialog[1];
        dialog[0] = new Dialog(pageCTX);
        dialog[0].requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog[0].setContentView(R.layout.dialog_sort);
        dialog[0].getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog[0].getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Button btn_Confirm_Sort = dialog[0].findViewById(R.id.btn_Confirm_Sort);
        Button btn_Cancel_Sort = dialog[0].findViewById(R.id.btn_Cancel_Sort);

        NumberPicker picker_SortBy = dialog[0].findViewById(R.id.picker_SortBy);
        String[] array_Sort_By_Text = getResources().getStringArray(R.array.Sort_By_Text_For_Partners);
        picker_SortBy.setMinValue(0);
        // The picker's value range matches the text array, so every value it returns is a valid
        // index into that array.
        picker_SortBy.setMaxValue(array_Sort_By_Text.length - 1);
        picker_SortBy.setDisplayedValues(array_Sort_By_Text);
        // Turning off wrapping stops the wheel from jumping from the last option back to the
        // first.
        picker_SortBy.setWrapSelectorWheel(false);

        //Confirm sort by option
        btn_Confirm_Sort.setOnClickListener(o->{
            int selectedIndex = picker_SortBy.getValue();
            DebugHelper.dprint("Sort By Dialog", String.format("selectedIndex: %s", String.valueOf(selectedIndex)));

            String[] array_Sort_By_Labels = getResources().getStringArray(R.array.Sort_By_Labels_For_Partners);
            // The labels array is read at the same index as the displayed text, so both arrays
            // must list the options in the same order; e.g. picking the third text (index 2) sends
            // labels[2] as the sort.
            SortBy_Active = array_Sort_By_Labels[selectedIndex];
            // The old list is emptied before the new fetch replaces it with a fresh adapter.
            arrayOfPartners.clear();

            // Reruns the same fetch with the new sort; the dialog closes as soon as the task
            // starts, not when it finishes.
            new GetTheAssetsAsync().execute();

            dialog[0].dismiss();
            dialog[0] = null;
        });

        //Cancel sort by option
        btn_Cancel_Sort.setOnClickListener(o->{
            dialog[0].dismiss();
            // Cancel leaves SortBy_Active and the current list unchanged.
            dialog[0] = null;
        });

        dialog[0].show();
    }
}
