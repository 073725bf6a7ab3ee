/*
 * Shows a paged grid of caravans for sale, fetched from a list service in batches of Limit items
 * using the current filter, sort term and source kind, with a big banner on top and a small banner
 * after every six posts. onCreate reads the intent extras, loads language and user name from
 * preferences, binds the views, builds the default filter and starts the first fetch. Each
 * GetTheAssetsAsync stores its response in getDataCall_Result, and ActionsAfterGetAssets appends
 * the batch to arrayOfPosts and rebuilds the grid through fillArrays. Scrolling near the bottom
 * raises Offset and fetches the next page, guarded by isLoading. Sort and filter changes reset
 * Offset, clear the posts and bump fetchGeneration so that results from older tasks are dropped.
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.CaldeNo.ApiServices.GetListOfCaravansForSale;
import com.CaldeNo.common.AWSHelper;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.DatabaseAdapter;
import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.SilentTasksHelper;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class CaravansForSaleListActivity extends AppCompatActivity {

    private Context pageCTX;
    /**
     * Filter sent with every fetch. All six keys start at "0" except Partner_ID, which comes from
     * the intent and is carried into each filter the filter screen returns.
     */
    private HashMap<String, String> dic_Filter;
    private String UserName = "0", Current_Language = "ar";

    private final String Banners_Calling_Page = "Caravans For Sale - List Page";
    private ShapeableImageView img_BigBanner;
    private TextView tv_Notification_Counter;
    private RecyclerView rv_Posts;
    private RelativeLayout ly_Grid_Container, ly_No_Results_Found;
    private ProgressBar progressBar;
    /**
     * Sort term passed to the list service; it is replaced by an entry of the
     * Sort_By_Labels_For_Posts array when a sort is confirmed.
     */
    private String SortBy_Active = "lb_Sort_By_Post_Date_Desc";

    /**
     * Every post fetched since the last reset, in page order; later pages are appended, and only a
     * sort or a filter clears it.
     */
    private final ArrayList<CaravanForSaleClass> arrayOfPosts = new ArrayList<>();
    /**
     * What the adapter shows: the posts with banner objects between them, rebuilt from scratch by
     * fillArrays, so each item is either a CaravanForSaleClass or a banner.
     */
    private final ArrayList<Object> combinedDataSource = new ArrayList<>();
    /**
     * Offset is the index of the first post of the page being fetched and moves in steps of Limit,
     * e.g. 0, 100, 200.
     */
    private int Offset = 0, Limit = 100;
    /**
     * Set by the scroll listener when a page request starts and cleared once a result is handled,
     * so a fling near the bottom starts only one request.
     */
    private boolean isLoading = false;
    /**
     * Raised by sort and filter resets; a task whose captured value no longer matches drops its
     * result.
     */
    private int fetchGeneration = 0;

    private int Columns_Count = 2;

    private String passedMake_ID = "0", Partner_ID = "0", Source_Kind = "All", Grid_Title = "All Caravans";
    private ActivityResultLauncher<Intent> launchFilterActivity;
    /**
     * Written by the background fetch and read on the UI thread in ActionsAfterGetAssets.
     */
    private HashMap<String, Object> getDataCall_Result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caravans_for_sale_list);

        pageCTX = this;

        // A missing extra defaults to 0, so the id becomes the string "0".
        passedMake_ID = String.valueOf(getIntent().getLongExtra("Make_ID", 0));
        Partner_ID = String.valueOf(getIntent().getLongExtra("Partner_ID", 0));
        Source_Kind = getIntent().getStringExtra("Source_Kind");
        Grid_Title = getIntent().getStringExtra("Grid_Title");

        // Order matters: LoadSettings sets the language used by the banner lookup, PrepareScreen
        // finds img_BigBanner before PrepareBigBanner uses it, and the result launcher is
        // registered here in onCreate, before the activity starts.
        LoadSettings();
        PrepareScreen();
        prepareFilterLauncher();
        PrepareBigBanner();

        // Without a connection no fetch is started, so both the grid and the empty state stay
        // hidden.
        if (Common.isNetworkAvailable(pageCTX)) {
            new GetTheAssetsAsync().execute();
        } else {
            Common.ShowDialogToast(pageCTX, getString(R.string.msg_No_Internet));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, e.g. back from NotificationsActivity, so the badge
        // reflects notifications read there.
        UpdateNotificationsCounter();
    }

    /**
     * Reads the big banner for this page and language from the local database, loads its image
     * from the AdBanners bucket and wires a click that opens its target URL.
     */
    private void PrepareBigBanner() {
        DatabaseAdapter myDB = new DatabaseAdapter(pageCTX);
        myDB.openForRead();
        HashMap<String, String> dic_BigBanner = myDB.FetchBigBanner(Banners_Calling_Page, Current_Language);
        myDB.close();

        String Banner_ID, Image_FileName, Target_URL;

        Banner_ID = dic_BigBanner.get("Banner_ID");
        Image_FileName = dic_BigBanner.get("Image_FileName");
        Target_URL = dic_BigBanner.get("Target_URL");

        AWSHelper.assignS3Image(pageCTX, img_BigBanner, "AdBanners", Image_FileName, false);
        // The impression is registered each time the banner is set up, which happens once per
        // onCreate.
        SilentTasksHelper.RegisterBannerImpressionAsync(Banner_ID);

        img_BigBanner.setOnClickListener(v -> SilentTasksHelper.OpenBannerURL(pageCTX, Target_URL, Banner_ID));
    }

    /**
     * Runs on the UI thread after each fetch. A null result clears the grid and shows the empty
     * state, as a Code other than "OK" does on the first page; on a later page such a Code keeps
     * the posts shown and steps Offset back. An OK result must carry an Integer under "Count".
     */
    private void ActionsAfterGetAssets() {

        if (getDataCall_Result == null) {
            DebugHelper.dprint("CaravansForSaleListActivity", "1- getDataCall_Result is null");
            rv_Posts.setAdapter(null);

            ly_Grid_Container.setVisibility(View.GONE);
            ly_No_Results_Found.setVisibility(View.VISIBLE);
            isLoading = false;
            return;
        }

        String Code, Desc;
        int Count;

        Code = (String) getDataCall_Result.get("Code");
        Desc = (String) getDataCall_Result.get("Desc");
        Count = (int) getDataCall_Result.get("Count");

        DebugHelper.dprint("Call Result", String.format("Code: %s", Code));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", Desc));
        DebugHelper.dprint("Call Result", String.format("Count: %s", Count));

        if (Code.equals("OK")) {

            ArrayList<CaravanForSaleClass> arrayOfCaravansForSaleObjects;

            if (getDataCall_Result.get("arrayOfCaravans") != null) {
                arrayOfCaravansForSaleObjects = (ArrayList<CaravanForSaleClass>) getDataCall_Result.get("arrayOfCaravans");

                // An empty batch shows the empty state on the first fetch, otherwise it marks the end of the list
                if (arrayOfCaravansForSaleObjects.isEmpty()) {
                    if (Offset == 0) {
                        rv_Posts.setAdapter(null);

                        ly_Grid_Container.setVisibility(View.GONE);
                        ly_No_Results_Found.setVisibility(View.VISIBLE);
                        DebugHelper.dprint("Pagination", "First fetch returned no results, showing empty state.");
                    } else {
                        DebugHelper.dprint("Pagination", "No more data available, end of list reached.");
                    }
                } else {
                    ly_Grid_Container.setVisibility(View.VISIBLE);
                    ly_No_Results_Found.setVisibility(View.GONE);

                    arrayOfPosts.addAll(arrayOfCaravansForSaleObjects); // Append new data
                    DebugHelper.dprint("Pagination", String.format("New batch added: %d items, Total: %d", arrayOfCaravansForSaleObjects.size(), arrayOfPosts.size()));
                }
            }
        } else {

            // A failed later page undoes the Offset step taken by the scroll listener, e.g. 200
            // back to 100, so the next scroll asks for the same page again while the posts already
            // shown are kept.
            if (Offset > 0) {
                Offset -= Limit;
                Common.ShowConfirmationDialog(pageCTX, Code, Desc);
                isLoading = false;
                return;
            }
            rv_Posts.setAdapter(null);
            ly_Grid_Container.setVisibility(View.GONE);
            ly_No_Results_Found.setVisibility(View.VISIBLE);
            Common.ShowConfirmationDialog(pageCTX, Code, Desc);
            isLoading = false;
            return;

        }

        // Reached for every OK result, including an empty later page, so the grid is rebuilt from
        // whatever posts are held.
        fillArrays();

        isLoading = false; // Allow reloading from NestedScrollView again
    }

    /**
     * Builds the adapter list by copying arrayOfPosts and inserting a small banner after every
     * sixth post, then installs a new layout manager and adapter with the current column count.
     */
    private void fillArrays() {
        // Retrieve banners from DB
        int bannerCount = arrayOfPosts.size() / 6;  // Number of banners to fetch

        DatabaseAdapter myDB = new DatabaseAdapter(pageCTX);
        myDB.openForRead();
        // The database may return fewer banners than asked for; the modulo below then reuses them
        // in turn.
        ArrayList<?> arrayOfBanners = myDB.FetchSmallBanners(bannerCount, Banners_Calling_Page, Current_Language);
        myDB.close();

        // Prepare combined list
        combinedDataSource.clear();
        int totalBanners = arrayOfBanners.size();

        for (int i = 0; i < arrayOfPosts.size(); i++) {
            combinedDataSource.add(arrayOfPosts.get(i));

            // Add a banner after inserting 6 posts
            if ((i + 1) % 6 == 0 && totalBanners > 0) {
                // With 14 posts and 2 banners, banner 0 follows post 6 (i = 5) and banner 1
                // follows post 12 (i = 11), giving 16 items; with a single banner both slots use
                // it.
                int bannerPosition = (i / 6) % totalBanners; // Get position cyclically
                combinedDataSource.add(arrayOfBanners.get(bannerPosition));
            }
        }

        // Initialize RecyclerView with GridLayoutManager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(pageCTX, Columns_Count);
        // The lookup reads combinedDataSource by position, so it relies on that list being the one
        // passed to the adapter below.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Return span size based on the item type
                if (combinedDataSource.get(position) instanceof CaravanForSaleClass) {
                    return 1; // Posts take one span
                } else {
                    return Columns_Count; // Banners occupy all available columns
                }
            }
        });

        rv_Posts.setLayoutManager(gridLayoutManager);

        CaravansForSaleAdapter postsAdapter = new CaravansForSaleAdapter(pageCTX, combinedDataSource, Current_Language, Columns_Count);
        rv_Posts.setAdapter(postsAdapter);

        // The listener is installed on the first page and kept for later pages. The grid toggle
        // also reaches here and, at Offset 0, installs a fresh listener that replaces the old one.
        if (Offset == 0) {
            // Enable pagination only when Offset is 0
            observePagination();
        }
    }

    /**
     * Defaults are "ar" for the language and "0" for the user name when nothing is stored.
     */
    private void LoadSettings() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CaravansForSaleListActivity.this);
        Current_Language = prefs.getString("App_Language", "ar");
        UserName = prefs.getString("UserName", "0");
    }

    private void ChangeDirection() {
        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_caravans_for_sale_list);
    }

    /**
     * Both result containers start hidden; the first result decides whether the grid or the empty
     * state appears.
     */
    private void PrepareScreen() {
        TextView lbl_Grid_Title = findViewById(R.id.lbl_Grid_Title);
        lbl_Grid_Title.setText(Grid_Title);

        img_BigBanner = findViewById(R.id.img_BigBanner);
        tv_Notification_Counter = findViewById(R.id.tv_Notification_Counter);
        progressBar = findViewById(R.id.progressBar);
        rv_Posts = findViewById(R.id.rv_Posts);
        ly_Grid_Container = findViewById(R.id.ly_Grid_Container);
        ly_Grid_Container.setVisibility(View.GONE);
        ly_No_Results_Found = findViewById(R.id.ly_No_Results_Found);
        ly_No_Results_Found.setVisibility(View.GONE);

        dic_Filter = new HashMap<>();
        dic_Filter.put("Category_ID", "0");
        dic_Filter.put("Partner_ID", Partner_ID);
        dic_Filter.put("Year_Min", "0");
        dic_Filter.put("Year_Max", "0");
        dic_Filter.put("Price_Min", "0");
        dic_Filter.put("Price_Max", "0");

        ImageButton btn_Go_Back = findViewById(R.id.btn_Go_Back);
        btn_Go_Back.setOnClickListener(v -> finish());

        ImageButton btn_Go_Notifications = findViewById(R.id.btn_Go_Notifications);
        btn_Go_Notifications.setOnClickListener(v -> {
            Intent intent = new Intent(this, NotificationsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        ImageButton btn_Grid = findViewById(R.id.btn_Grid);
        // Flips between one and two columns and rebuilds the layout manager and adapter from the
        // posts already held, without a new fetch.
        btn_Grid.setOnClickListener(v -> {
            if (Columns_Count == 1) {
                Columns_Count = 2;
            } else {
                Columns_Count = 1;
            }

            fillArrays();
        });

        ImageButton btn_Sort = findViewById(R.id.btn_Sort);
        btn_Sort.setOnClickListener(v -> ShowSortByDialog());

        Button btn_Filter = findViewById(R.id.btn_Filter);

        btn_Filter.setOnClickListener(v -> {
            // Start activity to get result
            Intent intent = new Intent(pageCTX, FilterCaravansForSaleActivity.class);
            launchFilterActivity.launch(intent);
        });

    }

    /**
     * Pagination lives on the NestedScrollView that wraps the RecyclerView, so it measures the
     * scroll content rather than the list itself.
     */
    private void observePagination() {
        NestedScrollView nestedScrollView = findViewById(R.id.nestedScrollView);
        int buffer = 150; // Padding to ensure it triggers near the bottom

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // getChildAt(0) is the scroll content, so the bottom is reached when the visible
                // bottom edge is within buffer pixels of its end, e.g. scrollY 1700 + view 800 =
                // 2500 is at least 2600 − 150 = 2450.
                int scrollViewHeight = v.getChildAt(0).getMeasuredHeight();
                int nestedScrollViewHeight = v.getMeasuredHeight();

                DebugHelper.dprint("Pagination", String.format("ScrollY: %d, ViewHeight: %d, NestedScrollViewHeight: %d, isLoading: %b", scrollY, scrollViewHeight, nestedScrollViewHeight, isLoading));

                // Detect if the user has scrolled near the bottom
                if (!isLoading && (scrollY + nestedScrollViewHeight >= scrollViewHeight - buffer)) {
                    DebugHelper.dprint("Pagination", "User reached bottom, triggering pagination...");
                    isLoading = true; // Prevent multiple requests

                    Offset += Limit; // Load next batch
                    new GetTheAssetsAsync().execute();
                }
            }
        });
    }

    /**
     * Fetches one page off the UI thread, then hides the progress bar and hands the stored result
     * to ActionsAfterGetAssets.
     */
    private class GetTheAssetsAsync extends AsyncTask<Void, String, Void> {

        /**
         * Captured when the task is created, so a sort or filter made while it runs leaves it
         * holding an older number.
         */
        private final int generation = fetchGeneration;

        protected void onPreExecute() {
            super.onPreExecute();

            progressBar.setVisibility(View.VISIBLE);

        }

        protected Void doInBackground(final Void... unused) {

            GetListOfCaravansForSale getDataCall = new GetListOfCaravansForSale();
            // Reads Offset, Limit, the filter and the sort term as they are when the background
            // thread runs.
            getDataCall_Result = getDataCall.Get(Offset, Limit, dic_Filter, SortBy_Active, Source_Kind);

            return null;
        }

        protected void onPostExecute(Void result) {

            // A stale task returns here without touching the progress bar or isLoading, leaving
            // those to the newer task.
            if (generation != fetchGeneration) {
                return;
            }
            progressBar.setVisibility(View.INVISIBLE);
            ActionsAfterGetAssets();
            isLoading = false; // Allow reloading from NestedScrollView again
        }

    }

    /**
     * Reads the unread count from the local database and shows it in the header badge.
     */
    private void UpdateNotificationsCounter() {
        DatabaseAdapter myDB = new DatabaseAdapter(pageCTX);
        myDB.openForRead();
        int unRead = myDB.getUnReadNotificationsCount();
        myDB.close();

        tv_Notification_Counter.setText(String.valueOf(unRead));
    }

    /**
     * The dialog is held in a one-element array so the button lambdas can dismiss and drop it
     * while the variable stays effectively final.
     */
    private void ShowSortByDialog() {
        final Dialog[] d = new Dialog[1];

        d[0] = new Dialog(pageCTX);
        d[0].requestWindowFeature(Window.FEATURE_NO_TITLE);
        d[0].setContentView(R.layout.dialog_sort);
        d[0].getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d[0].getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Button btn_Confirm_Sort = d[0].findViewById(R.id.btn_Confirm_Sort);
        Button btn_Cancel_Sort = d[0].findViewById(R.id.btn_Cancel_Sort);

        NumberPicker picker_SortBy = d[0].findViewById(R.id.picker_SortBy);

        final String[] sortTerms = getResources().getStringArray(R.array.Sort_By_Text_For_Posts);

        picker_SortBy.setMinValue(0);
        // Picker values run from 0 to length − 1, one per text entry; confirm uses the value as an
        // index into the labels array, which must have at least as many entries.
        picker_SortBy.setMaxValue(sortTerms.length - 1);
        picker_SortBy.setDisplayedValues(sortTerms);

        picker_SortBy.setWrapSelectorWheel(false);

        btn_Confirm_Sort.setOnClickListener(v -> {
            int selectedIndex = picker_SortBy.getValue();
            DebugHelper.dprint("Sort By Dialog", String.format("selectedIndex: %s", String.valueOf(selectedIndex)));

            // Translate the index to the corresponding database term using the labels array
            final String[] sortLabels = getResources().getStringArray(R.array.Sort_By_Labels_For_Posts);
            SortBy_Active = sortLabels[selectedIndex]; // Map the selected index to the database term

            // Restore the pagination parameters to their initial state for sorting
            Offset = 0;  // Reset offset

            // Clear the current posts array and reload the sorted data
            arrayOfPosts.clear(); // Clear existing posts
            // Raising the generation makes any page still loading drop its result instead of
            // appending it to the cleared list.
            fetchGeneration++;
            new GetTheAssetsAsync().execute(); // Fetch sorted posts

            // Dismiss the dialog after the sort action is confirmed
            d[0].dismiss();
            d[0] = null;
        });

        btn_Cancel_Sort.setOnClickListener(v -> {
            d[0].dismiss();
            d[0] = null;
        });

        d[0].show();
    }

    /**
     * On RESULT_OK the filter screen's extras replace the whole filter, keeping Partner_ID from
     * the intent; a cancelled result leaves the filter and the grid as they were.
     */
    private void prepareFilterLauncher(){
        launchFilterActivity = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();

                        dic_Filter = new HashMap<>();
                        dic_Filter.put("Category_ID", data.getStringExtra("Category_ID"));
                        dic_Filter.put("Partner_ID", Partner_ID);
                        dic_Filter.put("Year_Min", data.getStringExtra("Year_Min"));
                        dic_Filter.put("Year_Max", data.getStringExtra("Year_Max"));
                        dic_Filter.put("Price_Min", data.getStringExtra("Price_Min"));
                        dic_Filter.put("Price_Max", data.getStringExtra("Price_Max"));

                        // Reset pagination flags
                        Offset = 0;
                        // Pagination restarts at the first page of 100 items.
                        Limit = 100;
                        isLoading = false;

                        // Clear the current caravans array and reload from the new offset
                        arrayOfPosts.clear();
                        fetchGeneration++;
                        new CaravansForSaleListActivity.GetTheAssetsAsync().execute();
                    }
                });
    }

}
