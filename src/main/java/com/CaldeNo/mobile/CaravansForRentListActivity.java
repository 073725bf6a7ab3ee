/*
 * Shows a paged grid of caravans for rent, with a big banner on top and small banners mixed into
 * the grid. onCreate sets up the views, the filter launcher and the big banner before the first
 * GetTheAssetsAsync fetch. Each fetch calls the list service in the background with the current
 * filter, sort key and source kind. ActionsAfterGetAssets then appends the page to arrayOfPosts,
 * and fillArrays rebuilds the mixed list and a fresh adapter. Scrolling near the bottom requests
 * the next page by advancing Offset by Limit, and isLoading blocks that scroll-triggered request
 * while one is in flight. Sort and filter changes clear the list, reset Offset and bump
 * fetchGeneration so replies from older fetches are dropped.
 */
package com.CaldeNo.mobile;

import android.app.Activity;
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

import com.CaldeNo.ApiServices.GetListOfCaravansForRent;
import com.CaldeNo.common.AWSHelper;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.DatabaseAdapter;
import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.SilentTasksHelper;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class CaravansForRentListActivity extends AppCompatActivity{
    /**
     * These defaults hold until LoadSettings reads the saved language and user name.
     */
    private String Current_Language = "ar", UserName = "0";
    private final String Banners_Calling_Page = "Caravans For Rent - List Page";
    /**
     * Sort key sent to the service; the sort dialog replaces it with an entry of
     * Sort_By_Labels_For_Posts.
     */
    private String SortBy_Active = "lb_Sort_By_Post_Date_Desc";
    private Context pageCTX;
    private String passedMake_ID = "0";
    /**
     * Every post fetched so far across pages, in arrival order; it is cleared only when a sort or
     * filter change starts over.
     */
    private final ArrayList<CarForRentClass> arrayOfPosts = new ArrayList<>();
    /**
     * Posts and small banners interleaved as the adapter sees them; the span lookup in fillArrays
     * indexes this same list, so both are rebuilt together.
     */
    private final ArrayList<Object> combinedDataSource = new ArrayList<>();
    /**
     * Offset is the start index of the requested page and Limit its size; with Limit 100, pages
     * start at 0, 100, 200 and so on.
     */
    private int Offset = 0, Limit = 100;
    private boolean isLoading = false;
    /**
     * Incremented on every sort or filter change; each GetTheAssetsAsync records the value when it
     * is created and drops its reply if the value no longer matches.
     */
    private int fetchGeneration = 0;
    /**
     * Either 1 or 2, toggled by the grid button; it is also the span a full-width row takes.
     */
    private int Columns_Count = 2;
    private String Partner_ID = "0", Source_Kind = "All", Grid_Title = "All Caravans";
    /**
     * Written by the background call and read on the UI thread by ActionsAfterGetAssets; holds
     * Code, Desc, Count and arrayOfCaravans.
     */
    private HashMap<String, Object> getDataCall_Result;
    private ShapeableImageView img_BigBanner;
    /**
     * Starts with every criterion at "0" and is replaced whole when the filter screen returns.
     */
    private HashMap<String, String> dic_Filter;
    private TextView tv_Notification_Counter;
    private ProgressBar progressBar;
    private RecyclerView rv_Posts;
    private RelativeLayout ly_Grid_Container, ly_No_Results_Found;
    private ActivityResultLauncher<Intent> launchFilterActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caravans_for_rent_list);

        pageCTX = CaravansForRentListActivity.this;
        // A missing long extra gives 0, so these IDs become "0"; getStringExtra returns null for
        // an absent extra, which replaces the defaults of Source_Kind and Grid_Title.
        passedMake_ID = String.valueOf(getIntent().getLongExtra("Make_ID", 0L));
        Partner_ID = String.valueOf(getIntent().getLongExtra("Partner_ID", 0L));
        Source_Kind = getIntent().getStringExtra("Source_Kind");
        Grid_Title = getIntent().getStringExtra("Grid_Title");

        // PrepareScreen must run before PrepareBigBanner and the first fetch, because both use the
        // views it looks up.
        LoadSettings();
        PrepareScreen();

        prepareFilterLauncher();

        PrepareBigBanner();

        // With no network only a dialog shows, and both result layouts stay hidden; no scroll
        // listener is attached, since only fillArrays attaches it.
        if (Common.isNetworkAvailable(pageCTX))
            new GetTheAssetsAsync().execute();
        else
            Common.ShowDialogToast(pageCTX, getString(R.string.msg_No_Internet));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the badge reflects notifications read elsewhere.
        UpdateNotificationsCounter();
    }

    /**
     * Reads one big banner for this page and language from the local database, loads its image
     * from the AdBanners folder, records an impression and opens its target on tap.
     */
    private void PrepareBigBanner() {
        //Fetch Banner
        DatabaseAdapter myDB = new DatabaseAdapter(pageCTX);
        myDB.openForRead();
        HashMap<String, String> BigBanner = myDB.FetchBigBanner(Banners_Calling_Page, Current_Language);
        myDB.close();

        String Banner_ID = BigBanner.get("Banner_ID");
        String Image_FileName = BigBanner.get("Image_FileName");
        String Target_URL = BigBanner.get("Target_URL");

        //Assign the image
        AWSHelper.assignS3Image(pageCTX, img_BigBanner, "AdBanners", Image_FileName, false);

        // The impression is registered once per onCreate.
        SilentTasksHelper.RegisterBannerImpressionAsync(Banner_ID);

        //Open the banner target on click
        img_BigBanner.setOnClickListener(v -> SilentTasksHelper.OpenBannerURL(pageCTX, Target_URL, Banner_ID));

    }

    /**
     * Handles the reply for the page at Offset; every return path ends with isLoading false.
     */
    private void ActionsAfterGetAssets() {
        // A missing reply shows the empty state and removes the adapter, even when earlier pages
        // were on screen.
        if (getDataCall_Result == null) {
            DebugHelper.dprint("CarsForSaleListActivity", "1- getDataCall_Result is null");
            rv_Posts.setAdapter(null);
            ly_Grid_Container.setVisibility(View.GONE);
            ly_No_Results_Found.setVisibility(View.VISIBLE);
            isLoading = false;
            return;
        }

        String Code = (String) getDataCall_Result.get("Code");
        String Desc = (String) getDataCall_Result.get("Desc");
        // Count is only logged; the posts that arrived come from arrayOfCaravans.
        int NO_Of_Posts = (Integer) getDataCall_Result.get("Count");

        DebugHelper.dprint("Call Result", String.format("Code: %s", Code));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", Desc));
        DebugHelper.dprint("Call Result", String.format("Count: %s", NO_Of_Posts));

        // Any code other than "OK" clears the grid on the first page; a later page keeps the posts
        // already shown and steps Offset back so the next scroll asks for it again.
        if (!Code.equals("OK")) {
            if (Offset == 0) {
                rv_Posts.setAdapter(null);
                ly_Grid_Container.setVisibility(View.GONE);
                ly_No_Results_Found.setVisibility(View.VISIBLE);
            } else {
                // Example: a failed request at Offset 200 with Limit 100 moves Offset back to 100,
                // so the next scroll to the bottom requests 200 again.
                Offset -= Limit;
            }

            Common.ShowConfirmationDialog(pageCTX, Code, Desc);
            isLoading = false;
            return;
        }

        // When arrayOfCaravans is absent, the posts stay as they were and fillArrays still
        // rebuilds the grid.
        if (getDataCall_Result.get("arrayOfCaravans") != null) {
            ArrayList<CarForRentClass> newData = (ArrayList<CarForRentClass>) getDataCall_Result.get("arrayOfCaravans");

            if (newData.isEmpty()) {
                //Check if this is the first fetch (Offset = 0) or a later one
                if (Offset == 0) {
                    rv_Posts.setAdapter(null);
                    ly_Grid_Container.setVisibility(View.GONE);
                    ly_No_Results_Found.setVisibility(View.VISIBLE);
                    DebugHelper.dprint("Pagination", "First fetch returned no results, showing empty state.");
                } else {
                    // An empty later page leaves Offset advanced, so another scroll to the bottom
                    // requests the page after it.
                    DebugHelper.dprint("Pagination", "No more data available, end of list reached.");
                }
            } else {
                ly_Grid_Container.setVisibility(View.VISIBLE);
                ly_No_Results_Found.setVisibility(View.GONE);
                arrayOfPosts.addAll(newData);
                DebugHelper.dprint("Pagination", String.format("New batch added: %d items, Total: %d", newData.size(), arrayOfPosts.size()));
            }
        }

        // Runs after every OK reply, even an empty one, so the layout manager and adapter are
        // replaced each time.
        fillArrays();
        isLoading = false;
    }

    /**
     * Also called by the grid button, so a column change takes effect through the new layout
     * manager, with no fetch.
     */
    private void fillArrays() {
        // Integer division: 100 posts ask for 16 small banners, while 5 posts ask for none.
        int Calculate_Ratio = arrayOfPosts.size() / 6;

        DatabaseAdapter myDB = new DatabaseAdapter(pageCTX);
        myDB.openForRead();
        ArrayList<BannerClass> arrSmallBanners = myDB.FetchSmallBanners(Calculate_Ratio, Banners_Calling_Page, Current_Language);
        myDB.close();

        // Rebuild the unified list mixing banners and image grid items
        combinedDataSource.clear();
        int bannerIndex = 0;
        int totalPosts = arrayOfPosts.size();
        int totalBanners = arrSmallBanners.size();

        // Insert one banner after every 6 posts based on ratio
        for (int i = 0; i < totalPosts; i++) {
            combinedDataSource.add(arrayOfPosts.get(i));
            // A banner goes after the 6th, 12th, 18th post and so on, and the index wraps.
            // Example: with 3 banners, i = 5, 11, 17, 23 pick banners 0, 1, 2, 0. With no banners,
            // posts are listed alone.
            if ((i + 1) % 6 == 0 && totalBanners > 0) {
                bannerIndex = (i / 6) % totalBanners;
                combinedDataSource.add(arrSmallBanners.get(bannerIndex));
            }
        }

        // Set up the RecyclerView with unified dataset
        GridLayoutManager layoutManager = new GridLayoutManager(pageCTX, Columns_Count);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Columns_Count is read each time the layout asks, so it follows the toggle. Only
            // CaravanForRentClass entries take one cell; every other entry spans the whole row.
            @Override
            public int getSpanSize(int position) {
                // Full width for banners, single width for image grid items
                if (combinedDataSource.get(position) instanceof CaravanForRentClass)
                    return 1;
                return Columns_Count;
            }
        });

        rv_Posts.setLayoutManager(layoutManager);

        CaravansForRentAdapter adapter = new CaravansForRentAdapter(pageCTX, combinedDataSource, Current_Language, Columns_Count);
        rv_Posts.setAdapter(adapter);

        // The scroll listener is attached on the first page only; a sort or filter reset to Offset
        // 0 attaches it again, replacing the previous one.
        if (Offset == 0)
            observePagination();
    }

    private void LoadSettings() {
        // Falls back to "ar" and "0" when nothing is saved.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        Current_Language = sp.getString("App_Language", "ar");
        UserName = sp.getString("UserName", "0");
    }

    /**
     * Applies Current_Language to the default locale and the base context's configuration, then
     * re-inflates the layout. The new view tree replaces the views PrepareScreen looked up, so
     * those references would need to be taken again.
     */
    private void ChangeDirection() {
        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_caravans_for_rent_list);
    }

    private void PrepareScreen() {
        TextView lbl_Grid_Title = findViewById(R.id.lbl_Grid_Title);
        lbl_Grid_Title.setText(Grid_Title);

        img_BigBanner = findViewById(R.id.img_BigBanner);
        tv_Notification_Counter = findViewById(R.id.tv_Notification_Counter);
        progressBar = findViewById(R.id.progressBar);
        rv_Posts = findViewById(R.id.rv_Posts);
        ly_Grid_Container = findViewById(R.id.ly_Grid_Container);
        ly_No_Results_Found = findViewById(R.id.ly_No_Results_Found);

        // Both result layouts stay hidden until the first reply decides which one shows.
        ly_Grid_Container.setVisibility(View.GONE);
        ly_No_Results_Found.setVisibility(View.GONE);

        // The initial filter keeps the partner from the intent and sets every other criterion to
        // "0".
        dic_Filter = new HashMap<>();
        dic_Filter.put("Partner_ID", Partner_ID);
        dic_Filter.put("Category_ID", "0");
        dic_Filter.put("Year_Min", "0");
        dic_Filter.put("Year_Max", "0");
        dic_Filter.put("Rent_Per_Day_Max", "0");
        dic_Filter.put("Rent_Per_Week_Max", "0");
        dic_Filter.put("Rent_Per_Month_Max", "0");

        //Receive the action on the button go back
        ImageButton btn_Go_Back = findViewById(R.id.btn_Go_Back);
        btn_Go_Back.setOnClickListener(view -> finish());

        //Receive the action on the button go notifications
        ImageButton btn_Go_Notifications = findViewById(R.id.btn_Go_Notifications);
        btn_Go_Notifications.setOnClickListener(view -> {
            Intent intent = new Intent(CaravansForRentListActivity.this, NotificationsActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP reuses a NotificationsActivity already in the task by
            // clearing the activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        //Receive the action on the Grid button
        ImageButton btn_Grid = findViewById(R.id.btn_Grid);
        btn_Grid.setOnClickListener(view -> {
            // Flips between one and two columns and redraws only the posts already loaded.
            if (Columns_Count == 1) {
                Columns_Count = 2;
            } else {
                Columns_Count = 1;
            }
            fillArrays();
        });

        //Receive the action on the Sort button
        ImageButton btn_Sort = findViewById(R.id.btn_Sort);
        btn_Sort.setOnClickListener(v -> ShowSortByDialog());

        //Receive the action on the button Filter
        Button btn_Filter = findViewById(R.id.btn_Filter);
        btn_Filter.setOnClickListener(view -> {
            Intent i = new Intent(pageCTX, FilterCaravansForRentActivity.class);
            // The result returns through the launcher registered in prepareFilterLauncher.
            launchFilterActivity.launch(i);
        });
    }

    private void observePagination() {
        NestedScrollView nestedScrollView = findViewById(R.id.nestedScrollView);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                // i1 is the current vertical scroll position; the content height is that of the
                // scroll view's single child.
                View view = nestedScrollView.getChildAt(0);

                int viewHeight = view.getMeasuredHeight();
                int nestedScrollViewHeight = nestedScrollView.getMeasuredHeight();

                DebugHelper.dprint("Pagination", String.format("ScrollY: %d, ViewHeight: %d, NestedScrollViewHeight: %d, isLoading: %b", i1, viewHeight, nestedScrollViewHeight, isLoading));

                if (!isLoading) {
                    int scrollThreshold = 150;

                    // Fires when the bottom of the viewport is within 150 px of the content end.
                    // Example: with content 3000 and viewport 1000, scrollY 1850 gives 2850 ≥
                    // 2850, so the next page is requested.
                    if (i1 + nestedScrollViewHeight >= viewHeight - scrollThreshold) {
                        DebugHelper.dprint("Pagination", "User reached bottom, triggering pagination...");
                        // isLoading is set before the task starts, so the stream of scroll events
                        // that follows cannot request another page. It is cleared once the reply
                        // is handled.
                        isLoading = true;
                        Offset += Limit;
                        new GetTheAssetsAsync().execute();
                    }
                }
            }
        });
    }

    private void UpdateNotificationsCounter() {
        //Update the counter of the notifications
        DatabaseAdapter myDB = new DatabaseAdapter(pageCTX);
        myDB.openForRead();
        int Count = myDB.getUnReadNotificationsCount();
        myDB.close();
        tv_Notification_Counter.setText(String.valueOf(Count));
    }

    //Arrays of search fields work by linking of (String array).. so don't change the order of these arrays
    private void ShowSortByDialog() {
        //Show the sort dialog
        final Dialog[] pd = {new Dialog(pageCTX)};
        pd[0].requestWindowFeature(Window.FEATURE_NO_TITLE);
        pd[0].setContentView(R.layout.dialog_sort);
        pd[0].getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pd[0].getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Button btn_Confirm_Sort = pd[0].findViewById(R.id.btn_Confirm_Sort);
        Button btn_Cancel_Sort = pd[0].findViewById(R.id.btn_Cancel_Sort);
        NumberPicker picker_SortBy = pd[0].findViewById(R.id.picker_SortBy);

        // The picker shows these texts, and the chosen index is then looked up in
        // Sort_By_Labels_For_Posts. Both arrays must therefore match in length and order.
        String[] values = getResources().getStringArray(R.array.Sort_By_Text_For_Posts);

        picker_SortBy.setMinValue(0);
        picker_SortBy.setMaxValue(values.length - 1);
        picker_SortBy.setDisplayedValues(values);
        picker_SortBy.setWrapSelectorWheel(false);

        btn_Confirm_Sort.setOnClickListener(v -> {
            DebugHelper.dprint("Sort By Dialog", String.format("selectedIndex: %s", (String.valueOf(picker_SortBy.getValue()))));
            String[] Sort_By_Values = getResources().getStringArray(R.array.Sort_By_Labels_For_Posts);
            SortBy_Active = Sort_By_Values[picker_SortBy.getValue()];
            // Starts over from the first page with an empty list. Bumping fetchGeneration makes a
            // fetch still running discard its reply. Unlike the filter path, isLoading is not
            // reset here.
            Offset = 0;
            arrayOfPosts.clear();
            fetchGeneration++;

            new GetTheAssetsAsync().execute();

            pd[0].dismiss();
            pd[0] = null;
        });
        btn_Cancel_Sort.setOnClickListener(v -> {
            pd[0].dismiss();
            pd[0] = null;
        });
        pd[0].show();
    }

    // Prepare the launcher object (Called Once)
    private void prepareFilterLauncher() {
        // registerForActivityResult has to run before the activity is started, which is why
        // onCreate calls this.
        launchFilterActivity = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A cancelled filter screen leaves the current list and filter untouched.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();

                        //Retrieve the filter data from the result intent
                        dic_Filter = new HashMap<>();
                        // Partner_ID from the launching intent survives every filter change; the
                        // other criteria come as strings from the result intent.
                        dic_Filter.put("Partner_ID", Partner_ID);
                        dic_Filter.put("Category_ID", data.getStringExtra("Category_ID"));
                        dic_Filter.put("Year_Min", data.getStringExtra("Year_Min"));
                        dic_Filter.put("Year_Max", data.getStringExtra("Year_Max"));
                        dic_Filter.put("Rent_Per_Day_Max", data.getStringExtra("Rent_Per_Day_Max"));
                        dic_Filter.put("Rent_Per_Week_Max", data.getStringExtra("Rent_Per_Week_Max"));
                        dic_Filter.put("Rent_Per_Month_Max", data.getStringExtra("Rent_Per_Month_Max"));

                        // Back to the first page with the default page size. Clearing isLoading
                        // lets the scroll listener request pages again after this reply.
                        Offset = 0;
                        Limit = 100;
                        isLoading = false;

                        arrayOfPosts.clear();
                        fetchGeneration++;
                        new GetTheAssetsAsync().execute();
                    }
                });
    }

    /**
     * Runs one page request. It shows the progress bar, calls the list service off the UI thread
     * and hands the reply to ActionsAfterGetAssets through getDataCall_Result, not through the
     * task's return value.
     */
    private class GetTheAssetsAsync extends AsyncTask<Void, String, Void> {
        /**
         * The field initializer runs in the constructor on the UI thread, so it captures the
         * generation at the moment the task is created.
         */
        private final int generation = fetchGeneration;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            GetListOfCaravansForRent serviceCall = new GetListOfCaravansForRent();
            // Offset, Limit, the filter and the sort key are read when the background work runs,
            // not when the task is created.
            getDataCall_Result = serviceCall.Get(Offset, Limit, dic_Filter, SortBy_Active, Source_Kind);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // A reply from a fetch started before the latest sort or filter change is ignored,
            // leaving the progress bar and isLoading to the newer task.
            if (generation != fetchGeneration) {
                return;
            }
            progressBar.setVisibility(View.INVISIBLE);
            ActionsAfterGetAssets();
            isLoading = false;
        }
    }

}
