/*
 * Shows car makes in a three-column grid, with a large ad banner on top and small ad banners mixed
 * into the grid. onCreate reads language and user from the default shared preferences, binds the
 * views and loads the big banner from the local database. If a network is available, it then runs
 * GetTheAssetsAsync to call the make-list service, which leaves its result in callResult.
 * ActionsAfterGetAssets checks that result, reloads the makes from the local database in the
 * active sort order, and fillArrays builds the mixed list for the RecyclerView. The sort dialog
 * changes SortBy_Active and reruns ActionsAfterGetAssets without a new service call.
 */
package com.CaldeNo.mobile;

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

import com.CaldeNo.ApiServices.GetListOfCarMakes;
import com.CaldeNo.common.AWSHelper;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.DatabaseAdapter;
import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.SilentTasksHelper;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class CarsMakesListActivity extends AppCompatActivity {
    private Context pageCTX;
    private RecyclerView rv_Makes;
    private ProgressBar progressBar;
    private RelativeLayout ly_Grid_Container, ly_No_Results_Found;
    private TextView tv_Notification_Counter;
    private ShapeableImageView img_BigBanner;

    /**
     * These defaults hold until LoadSettings reads the preferences, which fall back to the same
     * values when a key is absent.
     */
    private String Current_Language = "ar";
    private String UserName = "0";

    /**
     * Written on the worker thread in doInBackground and read on the UI thread in
     * ActionsAfterGetAssets; it stays null when no call ran, for example when the sort dialog is
     * used offline.
     */
    private ContentValues callResult;

    /**
     * The same key drives both the service call and the local query; the sort dialog replaces it
     * with an entry from Sort_By_Labels_For_Makes.
     */
    private String SortBy_Active = "Make_Count";

    //Array for holding our Car Makes pulled from the database.
    private ArrayList<MakeClass> arrayOfMakes = new ArrayList<>();
    /**
     * Final so that the span lookup and the adapter keep reading the same list object, which
     * fillArrays clears and refills in place.
     */
    private final ArrayList<Object> combinedDataSource = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so PrepareScreen has bound the counter view by
        // then, and the count refreshes each time the user returns here.
        UpdateNotificationsCounter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cars_makes_list);
        pageCTX = CarsMakesListActivity.this;

        //Laod Settings
        LoadSettings();
        // PrepareScreen must run before PrepareBigBanner because it binds img_BigBanner, which the
        // banner code uses.
        PrepareScreen();
        PrepareBigBanner();

        // With no network the task never runs, so both the grid and the no-results layout stay
        // hidden as PrepareScreen left them.
        if (Common.isNetworkAvailable(pageCTX))
            new GetTheAssetsAsync().execute();
        else {
            Common.ShowDialogToast(pageCTX, getString(R.string.msg_No_Internet));
        }
    }

    /**
     * Takes the banner row stored for this page and language, loads its image from the AdBanners
     * folder, records one impression and opens the banner's target when it is tapped.
     */
    private void PrepareBigBanner() {
        HashMap<String, String> chosenBanner;
        DatabaseAdapter db = new DatabaseAdapter(pageCTX);
        db.openForRead();
        chosenBanner = db.FetchBigBanner("Cars For Sale - Makes Page", Current_Language);
        db.close();

        String currentBannerID = chosenBanner.get("Banner_ID");
        String Img_FileName = chosenBanner.get("Image_FileName");
        String Target_URL = chosenBanner.get("Target_URL");

        AWSHelper.assignS3Image(pageCTX, img_BigBanner, "AdBanners", Img_FileName, false);
        SilentTasksHelper.RegisterBannerImpressionAsync(currentBannerID);
        img_BigBanner.setOnClickListener(v -> SilentTasksHelper.OpenBannerURL(pageCTX, Target_URL, currentBannerID));
    }

    private void ActionsAfterGetAssets() {
        // Null callResult hides the grid and shows the no-results layout without any dialog.
        if (callResult == null) {
            DebugHelper.dprint("CarsMakesListActivity", "1- callResult is null");
            rv_Makes.setAdapter(null);
            ly_Grid_Container.setVisibility(View.GONE);
            ly_No_Results_Found.setVisibility(View.VISIBLE);

            return;
        }

        String returnStateCode = (String) callResult.get("Code");
        String returnStateDescription = (String) callResult.get("Desc");
        DebugHelper.dprint("Call Result", String.format("Code: %s", returnStateCode));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", returnStateDescription));

        // Any code other than "OK" hides the grid and shows the returned code and description in a
        // confirmation dialog.
        if (!returnStateCode.equals("OK")) {
            rv_Makes.setAdapter(null);
            ly_Grid_Container.setVisibility(View.GONE);
            ly_No_Results_Found.setVisibility(View.VISIBLE);

            Common.ShowConfirmationDialog(pageCTX, returnStateCode, returnStateDescription);

            return;
        }


        //Ok the Call Results were completed.
        //Load the arrayOfMakes from the Internal Database
        arrayOfMakes.clear();

        DatabaseAdapter db = new DatabaseAdapter(getApplicationContext());
        db.open();
        arrayOfMakes = db.GetCarMakes(Current_Language, SortBy_Active);
        db.close();

        if (arrayOfMakes.isEmpty()) {
            rv_Makes.setAdapter(null);
            ly_Grid_Container.setVisibility(View.GONE);
            ly_No_Results_Found.setVisibility(View.VISIBLE);
        } else {
            ly_Grid_Container.setVisibility(View.VISIBLE);
            ly_No_Results_Found.setVisibility(View.GONE);
        }

        // fillArrays runs even for an empty list, so an adapter over an empty combined list
        // replaces the one set to null above.
        fillArrays();
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread,
     * so the views are touched only before and after the call.
     */
    private class GetTheAssetsAsync extends AsyncTask<Void, String, Void> {

        @Override

        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            GetListOfCarMakes cars_makes_Get = new GetListOfCarMakes();
            // The result is handed over only through the field; it is read only after
            // onPostExecute fires.
            callResult = cars_makes_Get.Get(pageCTX, SortBy_Active);

            return null;
        }

        @Override
        protected void onPostExecute(Void results) {
            progressBar.setVisibility(View.GONE);
            ActionsAfterGetAssets();
        }
    }//GetTheAssetsAsync

    private void fillArrays() {

        int Number_Of_Posts_Per_Small_Ad_Banner = 12;

        // Integer division sets how many banners are requested: 30 makes ask for 2 banners, and
        // fewer than 12 ask for none.
        int Number_Of_Small_Banners = (arrayOfMakes.size() / Number_Of_Posts_Per_Small_Ad_Banner);
        DatabaseAdapter db = new DatabaseAdapter(pageCTX);
        db.openForRead();
        ArrayList<BannerClass> smallBanners = db.FetchSmallBanners(Number_Of_Small_Banners, "Cars For Sale - Makes Page", Current_Language);
        db.close();

        combinedDataSource.clear();

        int bannerCount = smallBanners.size();

        for (int i = 0; i < arrayOfMakes.size(); i++) {
            combinedDataSource.add(arrayOfMakes.get(i));

            // Insert banner after every (Number_Of_Posts_Per_Small_Ad_Banner) number of posts
            if ((i + 1) % Number_Of_Posts_Per_Small_Ad_Banner == 0 && bannerCount > 0) {
                // After indexes 11, 23 and 35 the slots are 0, 1 and 2, taken modulo the banners
                // returned; with 36 makes and only 2 banners, the slots become 0, 1, 0, so banners
                // repeat.
                int bannerSlot = (i / Number_Of_Posts_Per_Small_Ad_Banner) % bannerCount;
                combinedDataSource.add(smallBanners.get(bannerSlot));
            }
        }


        //Grid
        GridLayoutManager gridLayoutManager = new GridLayoutManager(pageCTX, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A make fills one of the three columns, and anything else, meaning a banner,
                // spans the whole row.
                return (combinedDataSource.get(position) instanceof MakeClass) ? 1 : 3;
            }
        });

        rv_Makes.setLayoutManager(gridLayoutManager);
        MakesAdapter makesAdapter = new MakesAdapter(pageCTX, combinedDataSource, "Cars");
        rv_Makes.setAdapter(makesAdapter);
    }

    private void LoadSettings() {
        SharedPreferences sharedPreferences;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        Current_Language = sharedPreferences.getString("App_Language", "ar");
        UserName = sharedPreferences.getString("UserName", "0");
    }

    /**
     * Makes Current_Language the default locale and resource configuration, then re-inflates the
     * layout so its strings resolve in that language.
     */
    private void ChangeDirection() {

        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_cars_makes_list);
    }

    // PrepareScreen
    private void PrepareScreen() {
        TextView lbl_Title = findViewById(R.id.lbl_Grid_Title);
        lbl_Title.setText(getString(R.string.All_Cars));

        img_BigBanner = findViewById(R.id.img_BigBanner);
        tv_Notification_Counter = findViewById(R.id.tv_Notification_Counter);

        progressBar = findViewById(R.id.progressBar);

        rv_Makes = findViewById(R.id.rv_Posts);
        ly_Grid_Container = findViewById(R.id.ly_Grid_Container);
        ly_No_Results_Found = findViewById(R.id.ly_No_Results_Found);
        // Both layouts start hidden, and the first result decides which one shows.
        ly_Grid_Container.setVisibility(View.GONE);
        ly_No_Results_Found.setVisibility(View.GONE);

        //Set Listener for Back Button
        ImageButton btn_Go_Back = findViewById(R.id.btn_Go_Back);
        btn_Go_Back.setOnClickListener(v -> finish());

        ImageButton btn_Go_Notifications = findViewById(R.id.btn_Go_Notifications);
        btn_Go_Notifications.setOnClickListener(v -> {
            Intent intent = new Intent(CarsMakesListActivity.this, NotificationsActivity.class);
            // CLEAR_TOP reuses an existing notifications screen in the back stack instead of
            // stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        ImageButton btn_Sort = findViewById(R.id.btn_Sort);
        btn_Sort.setOnClickListener(v -> ShowSortByDialog());
    }

    private void UpdateNotificationsCounter() {
        DatabaseAdapter db = new DatabaseAdapter(pageCTX);
        db.openForRead();
        int getUnReadNotificationsCount = db.getUnReadNotificationsCount();
        db.close();

        tv_Notification_Counter.setText(String.valueOf(getUnReadNotificationsCount));
    }

    private void ShowSortByDialog() {
        // A single-element array lets the button lambdas set the dialog reference to null, since a
        // lambda can only capture effectively final locals.
        final Dialog[] dialogSortBy = {new Dialog(pageCTX)};
        dialogSortBy[0].requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSortBy[0].setContentView(R.layout.dialog_sort);
        dialogSortBy[0].getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogSortBy[0].getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Button btn_OK = dialogSortBy[0].findViewById(R.id.btn_Confirm_Sort);
        Button btn_Cancel = dialogSortBy[0].findViewById(R.id.btn_Cancel_Sort);
        NumberPicker numberPickerSort = dialogSortBy[0].findViewById(R.id.picker_SortBy);
        String[] choices = getResources().getStringArray(R.array.Sort_By_Text_For_Makes);

        numberPickerSort.setMinValue(0);
        // Picker values 0 to length-1 index the display texts, and the OK handler uses the same
        // index into Sort_By_Labels_For_Makes, so both arrays must have the same length and order.
        numberPickerSort.setMaxValue(choices.length - 1);
        numberPickerSort.setDisplayedValues(choices);
        numberPickerSort.setWrapSelectorWheel(false);


        btn_OK.setOnClickListener(v -> {
            int selectedIndex = numberPickerSort.getValue();
            DebugHelper.dprint("Sort By Dialog", String.format("selectedIndex: %s", String.valueOf(selectedIndex)));
            String[] Sort_By_Labels_For_Makes = getResources().getStringArray(R.array.Sort_By_Labels_For_Makes);
            SortBy_Active = Sort_By_Labels_For_Makes[selectedIndex];
            // Re-sorts by querying the local database again; the stored callResult still decides
            // whether the grid or the no-results view shows.
            ActionsAfterGetAssets();

            dialogSortBy[0].dismiss();
            dialogSortBy[0] = null;
        });

        btn_Cancel.setOnClickListener(v -> {
            dialogSortBy[0].dismiss();
            dialogSortBy[0] = null;
        });

        dialogSortBy[0].show();
    }
}
