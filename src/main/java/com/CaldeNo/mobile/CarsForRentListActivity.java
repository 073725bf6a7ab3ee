/*
 * Shows a paged grid of rental cars, with one big banner above it and small banners mixed into the
 * grid, fetching each page in the background. onCreate reads the intent extras and preferences,
 * finds the views, builds a default filter map and starts GetTheAssetsAsync. That task's
 * background step writes the service reply into getDataCall_Result, and ActionsAfterGetAssets
 * reads it on the UI thread. Each page is appended to arrayOfPosts, and fillArrays then rebuilds
 * combinedDataSource and a new adapter from it. Scrolling near the bottom moves Offset on by Limit
 * and fetches again, while sort and filter changes reset Offset, clear the list and bump
 * fetchGeneration so replies to earlier queries are dropped.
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

import com.CaldeNo.ApiServices.GetListOfCarsForRent;
import com.CaldeNo.common.AWSHelper;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.DatabaseAdapter;
import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.SilentTasksHelper;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class CarsForRentListActivity extends AppCompatActivity {

    private Context pageCTX;

    /**
     * Holds its default only until LoadSettings reads App_Language; it picks the banner language
     * and the post name language in the adapter.
     */
    private String Current_Language = "ar";
    private String UserName = "0";

    /**
     * Key under which this screen's banners are read from the local database, for both the big
     * banner and the small grid banners.
     */
    private final String Banners_Calling_Page = "Cars For Rent - List Page";

    private ShapeableImageView img_BigBanner;
    private TextView tv_Notification_Counter;
    private ProgressBar progressBar;
    private RelativeLayout ly_Grid_Container, ly_No_Results_Found;
    private RecyclerView rv_Posts;

    /**
     * Sort key sent to the service; the sort dialog replaces it with the Sort_By_Labels_For_Posts
     * entry at the chosen index.
     */
    private String SortBy_Active = "lb_Sort_By_Post_Date_Desc";

    /**
     * Filter criteria sent with every fetch, as strings keyed by field name; PrepareScreen puts
     * "0" for every field except the two intent ids.
     */
    private HashMap<String, String> dic_Filter;

    /**
     * Every post fetched so far for the current query, in page order; pagination appends to it,
     * and sort and filter changes clear it.
     */
    private final ArrayList<CarForRentClass> arrayOfPosts = new ArrayList<>();
    /**
     * The adapter is given this same list, so it must only change together with a rebuild in
     * fillArrays.
     */
    private final ArrayList<Object> combinedDataSource = new ArrayList<>();
    /**
     * Offset is where the next page starts and Limit is its size; with Limit 100 the third page
     * asks from Offset 200.
     */
    private int Offset = 0, Limit = 100;
    /**
     * Set while a scroll-triggered fetch runs so further scroll events start no second fetch;
     * cleared once the result is handled.
     */
    private boolean isLoading = false;
    /**
     * Each task copies this when it is created and ignores its own result if the value has changed
     * since.
     */
    private int fetchGeneration = 0;
    /**
     * Written by the background step and read by ActionsAfterGetAssets on the UI thread.
     */
    private HashMap<String, Object> getDataCall_Result;

    /**
     * Either 1 or 2; each post takes one span and each banner takes the whole row.
     */
    private int Columns_Count = 2;

    /**
     * Ids come in as longs, with 0 when the extra is absent, and are kept as strings for the
     * filter map.
     */
    private String Partner_ID = "0";
    private String Source_Kind = "All";
    private String Grid_Title = "All Cars";
    private String passedMake_ID = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cars_for_rent_list);

        pageCTX = CarsForRentListActivity.this;

        // These are read before PrepareScreen, which puts the ids into dic_Filter and the title
        // into the header.
        passedMake_ID = String.valueOf(getIntent().getLongExtra("Make_ID", 0));
        Partner_ID = String.valueOf(getIntent().getLongExtra("Partner_ID", 0));
        Source_Kind = getIntent().getStringExtra("Source_Kind");
        Grid_Title = getIntent().getStringExtra("Grid_Title");

        // LoadSettings runs first so the banner query has the language, and PrepareScreen before
        // PrepareBigBanner because img_BigBanner is found there.
        LoadSettings();
        PrepareScreen();
        prepareFilterLauncher();
        PrepareBigBanner();

        // With no network only a toast is shown and no fetch starts, so the grid and the empty
        // state both stay hidden.
        if (!Common.isNetworkAvailable(pageCTX)) {
            Common.ShowDialogToast(pageCTX, getString(R.string.msg_No_Internet));
            return;
        }
        new GetTheAssetsAsync().execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the badge count is read again from the database each time the
        // screen returns to the front.
        UpdateNotificationsCounter();
    }

    private void PrepareBigBanner() {
        DatabaseAdapter DBA = new DatabaseAdapter(pageCTX);
        DBA.openForRead();
        HashMap<String, String> bannerDic = DBA.FetchBigBanner(Banners_Calling_Page, Current_Language);
        DBA.close();

        String Banner_ID = bannerDic.get("Banner_ID");
        String Image_FileName = bannerDic.get("Image_FileName");
        String Target_URL = bannerDic.get("Target_URL");

        // The image is loaded from the AdBanners folder, and one impression is logged each time
        // this method runs.
        AWSHelper.assignS3Image(pageCTX, img_BigBanner, "AdBanners", Image_FileName, false);
        SilentTasksHelper.RegisterBannerImpressionAsync(Banner_ID);

        img_BigBanner.setOnClickListener(view -> {
            SilentTasksHelper.OpenBannerURL(pageCTX, Target_URL, Banner_ID);
        });
    }

    /**
     * Runs on the UI thread after each fetch. A null result shows the empty state, and any Code
     * other than "OK" shows it only when no posts are held; otherwise Offset steps back so the
     * failed page is asked again. Both leave arrayOfPosts untouched.
     */
    private void ActionsAfterGetAssets() {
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
        // The cast unboxes an Integer, so a reply that carries a Code must also carry Count.
        int Count = (int) getDataCall_Result.get("Count");

        DebugHelper.dprint("Call Result", String.format("Code: %s", Code));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", Desc));
        DebugHelper.dprint("Call Result", String.format("Count: %s", Count));

        // Example: if the third page fails, Offset drops from 200 to 100, so the next scroll adds
        // Limit and asks for 200 again.
        if (!Code.equals("OK")) {
            if (arrayOfPosts.isEmpty()) {
                rv_Posts.setAdapter(null);
                ly_Grid_Container.setVisibility(View.GONE);
                ly_No_Results_Found.setVisibility(View.VISIBLE);
            } else {
                Offset -= Limit; // Let the failed page be requested again
            }

            Common.ShowConfirmationDialog(pageCTX, Code, Desc);
            isLoading = false;
            return;
        }

        // When arrayOfCars is absent the post list is left as it is, but the grid is still
        // rebuilt.
        if (getDataCall_Result.get("arrayOfCars") != null) {
            ArrayList<CarForRentClass> newPosts = (ArrayList<CarForRentClass>) getDataCall_Result.get("arrayOfCars");

            if (!newPosts.isEmpty()) {
                ly_Grid_Container.setVisibility(View.VISIBLE);
                ly_No_Results_Found.setVisibility(View.GONE);

                arrayOfPosts.addAll(newPosts);
                DebugHelper.dprint("Pagination", String.format("New batch added: %d items, Total: %d", newPosts.size(), arrayOfPosts.size()));
            } else if (Offset == 0) { // First time returns empty result
                rv_Posts.setAdapter(null);
                ly_Grid_Container.setVisibility(View.GONE);
                ly_No_Results_Found.setVisibility(View.VISIBLE);
                DebugHelper.dprint("Pagination", "First fetch returned no results, showing empty state.");
            } else {
                DebugHelper.dprint("Pagination", "No more data available, end of list reached.");
            }
        }

        // Called even after an empty first page, where it still sets up the scroll listener
        // because Offset is 0.
        fillArrays();
        isLoading = false;
    }

    private void fillArrays() {
        int bannerEvery = 6;
        // One banner per full group of six posts: 14 posts need 2 banners and 5 posts need none.
        int bannersNeeded = arrayOfPosts.size() / bannerEvery;

        DatabaseAdapter DA = new DatabaseAdapter(pageCTX);
        DA.openForRead();
        ArrayList<BannerClass> smallBanners = DA.FetchSmallBanners(bannersNeeded, Banners_Calling_Page, Current_Language);
        DA.close();

        combinedDataSource.clear();

        for (int i = 0; i < arrayOfPosts.size(); i++) {
            combinedDataSource.add(arrayOfPosts.get(i));

            // A banner follows posts 6, 12 and 18 (i = 5, 11, 17); with two banners, these use
            // indexes 0, 1 and 0, so banners repeat when fewer arrive than were asked for.
            if ((i + 1) % bannerEvery == 0 && !smallBanners.isEmpty()) {
                int repeatCycle = (i / bannerEvery) % smallBanners.size();
                combinedDataSource.add(smallBanners.get(repeatCycle));
            }
        }
        GridLayoutManager gridLM = new GridLayoutManager(pageCTX, Columns_Count);

        gridLM.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // This runs at layout time against combinedDataSource, so it must stay in step
                // with the list the adapter holds.
                if (combinedDataSource.get(position) instanceof CarForRentClass) {
                    return 1;
                }
                return Columns_Count;
            }
        });
        rv_Posts.setLayoutManager(gridLM);

        CarsForRentAdapter adapter = new CarsForRentAdapter(pageCTX, combinedDataSource, Current_Language, Columns_Count);
        rv_Posts.setAdapter(adapter);

        // The listener is set only when Offset is 0; a grid toggle before paging starts sets it
        // again, and that new listener replaces the old one.
        if (Offset == 0) {
            observePagination();
        }
    }

    private void LoadSettings() {
        SharedPreferences PREFS = PreferenceManager.getDefaultSharedPreferences(this);
        Current_Language = PREFS.getString("App_Language", "ar");
        // When the preferences hold nothing, the language falls back to "ar" and the user name to
        // "0".
        UserName = PREFS.getString("UserName", "0");
    }

    private void ChangeDirection() {
        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_cars_for_rent_list);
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

        // Both are hidden until the first result decides which one to show.
        ly_Grid_Container.setVisibility(View.GONE);
        ly_No_Results_Found.setVisibility(View.GONE);

        dic_Filter = new HashMap<>();
        dic_Filter.put("Make_ID", passedMake_ID);
        dic_Filter.put("Partner_ID", Partner_ID);
        dic_Filter.put("Class_ID", "0");
        dic_Filter.put("Model_ID", "0");
        dic_Filter.put("Category_ID", "0");
        dic_Filter.put("Year_Min", "0");
        dic_Filter.put("Year_Max", "0");
        dic_Filter.put("Rent_Per_Day_Max", "0");
        dic_Filter.put("Rent_Per_Week_Max", "0");
        dic_Filter.put("Rent_Per_Month_Max", "0");

        ImageButton btn_Go_Back = findViewById(R.id.btn_Go_Back);
        btn_Go_Back.setOnClickListener(view -> finish());

        ImageButton btn_Go_Notifications = findViewById(R.id.btn_Go_Notifications);
        btn_Go_Notifications.setOnClickListener(view -> {
            Intent intent = new Intent(this, NotificationsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        ImageButton btn_Grid = findViewById(R.id.btn_Grid);
        // A column toggle rebuilds the grid from the posts already held; nothing is fetched again.
        btn_Grid.setOnClickListener(view -> {
            if (Columns_Count == 1) {
                Columns_Count = 2;
            } else {
                Columns_Count = 1;
            }
            fillArrays();
        });

        ImageButton btn_Sort = findViewById(R.id.btn_Sort);
        btn_Sort.setOnClickListener(view -> ShowSortByDialog());

        Button btn_Filter = findViewById(R.id.btn_Filter);

        btn_Filter.setOnClickListener(view -> {
            Intent filterIntent = new Intent(pageCTX, FilterCarsForRentActivity.class);
            // The result comes back through the callback that prepareFilterLauncher registered
            // during onCreate.
            launchFilterActivity.launch(filterIntent);
        });
    }

    private void observePagination() {
        NestedScrollView scrollView = findViewById(R.id.nestedScrollView);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                // Height of the scrolled content, against the viewport height on the next line.
                int CellHeight = nestedScrollView.getChildAt(0).getMeasuredHeight();
                int ViewHeight = nestedScrollView.getMeasuredHeight();

                String FullMsg = String.format("ScrollY: %d, ViewHeight: %d, NestedScrollViewHeight: %d, isLoading: %b", i1, CellHeight, ViewHeight, isLoading);
                DebugHelper.dprint("Pagination", FullMsg);

                // Example: with content 3000 tall and a viewport of 1200, a fetch starts once
                // scrollY reaches 1650, since 1650 + 1200 >= 2850.
                if (!isLoading && i1 + ViewHeight >= CellHeight - 150) {
                    DebugHelper.dprint("Pagination", "User reached bottom, triggering pagination...");
                    isLoading = true;
                    Offset += Limit;
                    new GetTheAssetsAsync().execute();
                }
            }
        });
    }

    private void UpdateNotificationsCounter() {
        DatabaseAdapter DBA = new DatabaseAdapter(pageCTX);
        DBA.openForRead();
        int count = DBA.getUnReadNotificationsCount();
        DBA.close();
        tv_Notification_Counter.setText(String.valueOf(count));
    }

    private void ShowSortByDialog() {
        // The one-element array lets the button lambdas, which can only capture effectively final
        // locals, dismiss the dialog and clear the reference.
        final Dialog[] dialogHolder = new Dialog[1];
        dialogHolder[0] = new Dialog(pageCTX);
        dialogHolder[0].requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogHolder[0].setContentView(R.layout.dialog_sort);
        dialogHolder[0].getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogHolder[0].getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Button btn_ConfirmAction = dialogHolder[0].findViewById(R.id.btn_Confirm_Sort);
        Button btn_Cancel = dialogHolder[0].findViewById(R.id.btn_Cancel_Sort);
        NumberPicker SortByPicker = dialogHolder[0].findViewById(R.id.picker_SortBy);

        // Entries here and in Sort_By_Labels_For_Posts are matched by index, so both arrays need
        // the same entries in the same order.
        String[] Sort_By_Labels = getResources().getStringArray(R.array.Sort_By_Text_For_Posts);
        SortByPicker.setMinValue(0);
        SortByPicker.setMaxValue(Sort_By_Labels.length - 1);
        SortByPicker.setDisplayedValues(Sort_By_Labels);
        SortByPicker.setWrapSelectorWheel(false);

        btn_ConfirmAction.setOnClickListener(view -> {
            int selectedIndex = SortByPicker.getValue();
            DebugHelper.dprint("Sort By Dialog", String.format("selectedIndex: %s", String.valueOf(selectedIndex)));

            String[] values = getResources().getStringArray(R.array.Sort_By_Labels_For_Posts);
            SortBy_Active = values[selectedIndex];

            // Paging restarts from the first page, and bumping fetchGeneration makes a page still
            // loading for the old order drop its result.
            Offset = 0;
            arrayOfPosts.clear();
            fetchGeneration++;

            new GetTheAssetsAsync().execute();

            dialogHolder[0].dismiss();
            dialogHolder[0] = null;
        });

        btn_Cancel.setOnClickListener(view -> {
            dialogHolder[0].dismiss();
            dialogHolder[0] = null;
        });

        dialogHolder[0].show();
    }

    private ActivityResultLauncher<Intent> launchFilterActivity;

    private void prepareFilterLauncher() {
        // Registered from onCreate, as registerForActivityResult must be called before the
        // activity is started.
        launchFilterActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Cancelling the filter screen leaves the current list and filters as they
                    // were.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();

                        // The new map keeps the Partner_ID taken from the intent.
                        dic_Filter = new HashMap<>();
                        dic_Filter.put("Make_ID", data.getStringExtra("Make_ID"));
                        dic_Filter.put("Partner_ID", Partner_ID);
                        dic_Filter.put("Class_ID", data.getStringExtra("Class_ID"));
                        dic_Filter.put("Model_ID", data.getStringExtra("Model_ID"));
                        dic_Filter.put("Category_ID", data.getStringExtra("Category_ID"));
                        dic_Filter.put("Year_Min", data.getStringExtra("Year_Min"));
                        dic_Filter.put("Year_Max", data.getStringExtra("Year_Max"));
                        dic_Filter.put("Rent_Per_Day_Max", data.getStringExtra("Rent_Per_Day_Max"));
                        dic_Filter.put("Rent_Per_Week_Max", data.getStringExtra("Rent_Per_Week_Max"));
                        dic_Filter.put("Rent_Per_Month_Max", data.getStringExtra("Rent_Per_Month_Max"));

                        // Resets paging like a sort change does, and also clears isLoading and
                        // sets Limit back to 100.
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
     * Fetches Limit rows from Offset with the current filter, sort and Source_Kind, reading those
     * fields when the background step runs, not when the task is created.
     */
    private class GetTheAssetsAsync extends AsyncTask<Void, String, Void> {
        /**
         * Captured when the task is created, so a reset made after that marks this task as stale.
         */
        private final int generation = fetchGeneration;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            GetListOfCarsForRent GetData = new GetListOfCarsForRent();
            getDataCall_Result = GetData.Get(Offset, Limit, dic_Filter, SortBy_Active, Source_Kind);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // A stale task returns here without hiding the progress bar; the current task hides it
            // when it finishes.
            if (generation != fetchGeneration) {
                return;
            }
            progressBar.setVisibility(View.INVISIBLE);
            ActionsAfterGetAssets();
            isLoading = false;
        }
    }
}
