/*
 * Shows a paged grid of bikes for sale, fetched from a web service with the current filter and
 * sort, plus a large top banner and small banners taken from the local database. onCreate reads
 * the extras and preferences, binds views, registers the filter launcher and starts the first
 * fetch. Each GetTheAssetsAsync puts its answer in getDataCall_Result, and ActionsAfterGetAssets
 * appends the new bikes to arrayOfPosts. fillArrays then rebuilds the mixed list and the adapter.
 * Scrolling near the bottom moves Offset on by Limit and fetches again. A new sort or filter
 * clears the posts and bumps fetchGeneration so that answers from earlier fetches are dropped.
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

import com.CaldeNo.ApiServices.GetListOfBikesForSale;
import com.CaldeNo.common.AWSHelper;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.DatabaseAdapter;
import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.SilentTasksHelper;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BikesForSaleListActivity extends AppCompatActivity {

    private Context pageCTX;
    private String Current_Language = "ar";
    private String UserName = "0";
    /**
     * Key used with the language to pick the large and small banners stored for this screen.
     */
    private final String Banners_Calling_Page = "Bikes For Sale - List Page";
    private ShapeableImageView img_BigBanner;

    private TextView tv_Notification_Counter;

    private ProgressBar progressBar;
    private RecyclerView rv_Posts;
    private RelativeLayout ly_Grid_Container;
    private RelativeLayout ly_No_Results_Found;

    /**
     * Sort label sent to the service; the sort dialog replaces it with an entry from
     * Sort_By_Labels_For_Posts.
     */
    private String SortBy_Active = "lb_Sort_By_Post_Date_Desc";
    private HashMap<String, String> dic_Filter;
    private ActivityResultLauncher<Intent> launchFilterActivity;

    /**
     * Written on the background thread by doInBackground and read on the main thread in
     * ActionsAfterGetAssets.
     */
    private HashMap<String, Object> getDataCall_Result;
    private final ArrayList<BikeForSaleClass> arrayOfPosts = new ArrayList<>();
    /**
     * Posts with a banner after every sixth one, rebuilt from arrayOfPosts by fillArrays and read
     * by the span lookup.
     */
    private final ArrayList<Object> combinedDataSource = new ArrayList<>();
    /**
     * Offset of the page being fetched; it grows by Limit per scroll page and goes back to 0 on a
     * new sort or filter.
     */
    private int Offset = 0;
    private int Limit = 100;
    /**
     * Keeps the scroll listener from starting a second page fetch while one is running.
     */
    private boolean isLoading = false;
    /**
     * Either 1 or 2, switched by the grid button; banners span all columns.
     */
    private int Columns_Count = 2;
    /**
     * Each GetTheAssetsAsync copies this when it is created, and its result is used only if the
     * value has not changed since.
     */
    private int fetchGeneration = 0;

    private String Partner_ID = "0";
    private String Source_Kind = "All";
    private String Grid_Title = "All Bikes";
    private String passedMake_ID = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bikes_for_sale_list);
        this.pageCTX = this;

        // A missing Make_ID or Partner_ID extra reads as 0, so the filter then holds "0".
        this.passedMake_ID = String.valueOf(getIntent().getLongExtra("Make_ID", 0));
        this.Partner_ID = String.valueOf(getIntent().getLongExtra("Partner_ID", 0));
        this.Source_Kind = getIntent().getStringExtra("Source_Kind");
        this.Grid_Title = getIntent().getStringExtra("Grid_Title");

        // Settings come first because PrepareBigBanner and fillArrays use Current_Language.
        this.LoadSettings();

        // Views must be bound before PrepareBigBanner uses img_BigBanner and before any fetch uses
        // dic_Filter.
        this.PrepareScreen();

        // registerForActivityResult has to be called before the activity is started, so it is done
        // here in onCreate.
        this.prepareFilterLauncher();

        this.PrepareBigBanner();

        if (Common.isNetworkAvailable(pageCTX)) {

            new GetTheAssetsAsync().execute();

        } else {

            Common.ShowDialogToast(pageCTX, getString(R.string.msg_No_Internet));
        }
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Refreshed on every resume so the count reflects notifications read on other screens.
        this.UpdateNotificationsCounter();
    }

    private void PrepareBigBanner() {

        final DatabaseAdapter assets_string_Data = new DatabaseAdapter(pageCTX);
        assets_string_Data.openForRead();

        // Reads the one large banner for this screen and language, then closes the database before
        // any network work starts.
        final HashMap<String, String> dic_Big_Banner = assets_string_Data.FetchBigBanner(Banners_Calling_Page, Current_Language);
        assets_string_Data.close();

        final String Banner_ID = dic_Big_Banner.get("Banner_ID");
        final String Big_Banner_Image = dic_Big_Banner.get("Image_FileName");

        final String Banner_TargetURL = dic_Big_Banner.get("Target_URL");

        // Loads the banner image from the AdBanners folder and records one impression each time
        // the screen is created.
        AWSHelper.assignS3Image(pageCTX, img_BigBanner, "AdBanners", Big_Banner_Image, false);
        SilentTasksHelper.RegisterBannerImpressionAsync(Banner_ID);

        img_BigBanner.setOnClickListener((v) -> {

            SilentTasksHelper.OpenBannerURL(pageCTX, Banner_TargetURL, Banner_ID);
        });
    }

    /**
     * Runs on the main thread after a fetch and turns the answer into one of three outcomes: the
     * empty state, an error dialog, or more posts in the grid.
     */
    private void ActionsAfterGetAssets() {

        if (getDataCall_Result == null) {

            DebugHelper.dprint("BikesForSaleListActivity", "1- getDataCall_Result is null");

            rv_Posts.setAdapter(null);
            ly_Grid_Container.setVisibility(View.GONE);
            ly_No_Results_Found.setVisibility(View.VISIBLE);

            isLoading = false;
            return;
        }

        String Code = (String) getDataCall_Result.get("Code");

        DebugHelper.dprint("Call Result", String.format("Code: %s", Code));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", (String) getDataCall_Result.get("Desc")));
        // Count is stored as an Integer in the result map, so it is cast to int here only for
        // logging.
        DebugHelper.dprint("Call Result", String.format("Count: %s", (int) getDataCall_Result.get("Count")));

        // A non-OK code shows the server's code and description to the user. On the first page
        // the grid is hidden; on a later page the posts shown are kept and the page is asked again.
        if (!Code.equals("OK")) {

            if (Offset == 0) {
                rv_Posts.setAdapter(null);
                ly_Grid_Container.setVisibility(View.GONE);
                ly_No_Results_Found.setVisibility(View.VISIBLE);
            } else {
                // Takes back the step the scroll listener added, so the next scroll near the
                // bottom asks for the same page again.
                Offset -= Limit;
            }

            Common.ShowConfirmationDialog(pageCTX, Code, (String) getDataCall_Result.get("Desc"));

            isLoading = false;
            return;
        }

        if (getDataCall_Result.get("arrayOfBikes") != null) {

            ArrayList arrayOfNewBikes = (ArrayList<BikeForSaleClass>) getDataCall_Result.get("arrayOfBikes");

            // On a later page an empty batch adds nothing, and fillArrays rebuilds the same list.
            if (arrayOfNewBikes.isEmpty()) {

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

                arrayOfPosts.addAll(arrayOfNewBikes);
                DebugHelper.dprint("Pagination", String.format("New batch added: %d items, Total: %d", arrayOfNewBikes.size(), arrayOfPosts.size()));
            }
        }

        // Also runs when arrayOfBikes is missing, so the grid is rebuilt from the posts already
        // held.
        this.fillArrays();
        isLoading = false;
    }

    /**
     * Rebuilds the whole list and a new adapter on each call, so a page load or a column switch
     * redraws every item. Example: 14 posts give Ads_Row_Indicator 2; a banner goes in after post
     * 6 (i 5, banner index 0) and after post 12 (i 11, index 1 modulo the banner count), for 16
     * items in total.
     */
    private void fillArrays() {

        // One small banner is asked for per full group of six posts.
        int Ads_Row_Indicator = arrayOfPosts.size() / 6;
        final DatabaseAdapter assets_string_Data = new DatabaseAdapter(pageCTX);

        assets_string_Data.openForRead();
        final ArrayList<BannerClass> arrayOfNewBanners = assets_string_Data.FetchSmallBanners(Ads_Row_Indicator, Banners_Calling_Page, Current_Language);
        assets_string_Data.close();

        combinedDataSource.clear();
        int bannerArraySize = arrayOfNewBanners.size();

        for (int i = 0; i < arrayOfPosts.size(); i++) {

            combinedDataSource.add(arrayOfPosts.get(i));

            // With no small banners stored the list holds only posts; the modulo reuses banners
            // when fewer exist than groups.
            if ((i + 1) % 6 == 0 && bannerArraySize > 0) {

                int bannerIndex = (i / 6) % bannerArraySize;
                combinedDataSource.add(arrayOfNewBanners.get(bannerIndex));
            }
        }

        GridLayoutManager layoutManager = new GridLayoutManager(pageCTX, Columns_Count);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // A post fills one cell; any other item, such as a banner, takes the full row, so
                // with 2 columns a banner sits alone on its row.
                return (combinedDataSource.get(position) instanceof BikeForSaleClass) ? 1 : Columns_Count;
            }
        });
        rv_Posts.setLayoutManager(layoutManager);

        BikesForSaleAdapter recyclerViewAdapter = new BikesForSaleAdapter(pageCTX, combinedDataSource, Current_Language, Columns_Count);
        rv_Posts.setAdapter(recyclerViewAdapter);

        // The scroll listener is set only after the first page, since later pages load with Offset
        // above 0.
        if (Offset == 0) {
            observePagination();
        }
    }

    private void LoadSettings() {

        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to Arabic when no language was saved.
        this.Current_Language = sharedPreferences.getString("App_Language", "ar");
        this.UserName = sharedPreferences.getString("UserName", "0");
    }

    private void ChangeDirection() {

        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_bikes_for_sale_list);
    }

    /**
     * Binds the views, hides both the grid and the no-results panel until the first answer, and
     * seeds the filter from the extras with 0 meaning no limit.
     */
    private void PrepareScreen() {

        ((TextView) findViewById(R.id.lbl_Grid_Title)).setText(this.Grid_Title);

        this.img_BigBanner = findViewById(R.id.img_BigBanner);
        this.tv_Notification_Counter = findViewById(R.id.tv_Notification_Counter);
        this.progressBar = findViewById(R.id.progressBar);
        this.rv_Posts = findViewById(R.id.rv_Posts);
        this.ly_Grid_Container = findViewById(R.id.ly_Grid_Container);
        this.ly_No_Results_Found = findViewById(R.id.ly_No_Results_Found);

        this.ly_Grid_Container.setVisibility(View.GONE);
        this.ly_No_Results_Found.setVisibility(View.GONE);

        this.dic_Filter = new HashMap<>();
        dic_Filter.put("Make_ID", this.passedMake_ID);
        dic_Filter.put("Partner_ID", this.Partner_ID);
        dic_Filter.put("Category_ID", "0");
        dic_Filter.put("Year_Min", "0");
        dic_Filter.put("Year_Max", "0");
        dic_Filter.put("Price_Min", "0");
        dic_Filter.put("Price_Max", "0");

        ImageButton btn_Go_Back = findViewById(R.id.btn_Go_Back);
        btn_Go_Back.setOnClickListener((v) -> {

            finish();
        });

        ImageButton btn_Go_Notifications = findViewById(R.id.btn_Go_Notifications);
        btn_Go_Notifications.setOnClickListener((v) -> {

            Intent nextActivity = new Intent(this, NotificationsActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing NotificationsActivity forward and closes
            // the activities above it, so opening it again does not stack a second one.
            nextActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(nextActivity);
        });

        final ImageButton btn_Grid = findViewById(R.id.btn_Grid);
        btn_Grid.setOnClickListener((v) -> {

            if (Columns_Count == 1) {

                Columns_Count = 2;

            } else {

                Columns_Count = 1;
            }

            // Only the layout changes; the posts already loaded are reused with no new fetch.
            this.fillArrays();
        });

        final ImageButton btn_Sort = findViewById(R.id.btn_Sort);
        btn_Sort.setOnClickListener((v) -> {

            this.ShowSortByDialog();
        });

        final Button btn_Cars_Filter = findViewById(R.id.btn_Filter);
        btn_Cars_Filter.setOnClickListener((v) -> {

            final Intent filterIntent = new Intent(this.pageCTX, FilterBikesForSaleActivity.class);
            launchFilterActivity.launch(filterIntent);
        });
    }

    /**
     * Pages are loaded when the bottom of the visible area comes within 150 pixels of the end of
     * the content. Example: content 3000 high, viewport 1000, scrollY 1850 gives 2850 >= 2850, so
     * Offset moves from 0 to 100 and a fetch starts.
     */
    private void observePagination() {

        final NestedScrollView nestedScrollView = findViewById(R.id.nestedScrollView);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                DebugHelper.dprint("Pagination", String.format("ScrollY: %d, ViewHeight: %d, NestedScrollViewHeight: %d, isLoading: %b", scrollY, v.getChildAt(0).getMeasuredHeight(), v.getMeasuredHeight(), isLoading));

                if (!isLoading && (scrollY + v.getMeasuredHeight()) >= (v.getChildAt(0).getMeasuredHeight() - 150)) {

                    DebugHelper.dprint("Pagination", "User reached bottom, triggering pagination...");

                    // Set before the fetch starts so further scroll events are ignored until
                    // ActionsAfterGetAssets clears it.
                    isLoading = true;
                    Offset += Limit;

                    new GetTheAssetsAsync().execute();
                }
            }
        });
    }

    private class GetTheAssetsAsync extends AsyncTask<Void, String, Void> {

        /**
         * A field initializer, so it takes the generation in effect when the task object is built,
         * not when it finishes.
         */
        private final int generation = fetchGeneration;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Runs on a worker thread with the Offset, Limit, filter and sort in effect when it
            // runs.
            getDataCall_Result = new GetListOfBikesForSale().Get(Offset, Limit, dic_Filter, SortBy_Active, Source_Kind);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // A sort or filter change made after this task was created makes its answer stale, so
            // it is dropped and the progress bar is left for the newer task.
            if (generation != fetchGeneration) {
                return;
            }
            progressBar.setVisibility(View.INVISIBLE);
            ActionsAfterGetAssets();
            isLoading = false;
        }
    }

    private void UpdateNotificationsCounter() {

        final DatabaseAdapter assets_string_Data = new DatabaseAdapter(pageCTX);
        assets_string_Data.openForRead();
        int unReadNotifications = assets_string_Data.getUnReadNotificationsCount();
        assets_string_Data.close();

        this.tv_Notification_Counter.setText(String.valueOf(unReadNotifications));
    }

    private void ShowSortByDialog() {

        // Kept in a one-element array so the button lambdas can clear it even though the variable
        // itself is final.
        final Dialog[] pic_EXIF_Text_Dialog = {new Dialog(this.pageCTX)};
        pic_EXIF_Text_Dialog[0].requestWindowFeature(Window.FEATURE_NO_TITLE);
        pic_EXIF_Text_Dialog[0].setContentView(R.layout.dialog_sort);
        pic_EXIF_Text_Dialog[0].getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pic_EXIF_Text_Dialog[0].getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        final Button btn_Confirm_Sort = pic_EXIF_Text_Dialog[0].findViewById(R.id.btn_Confirm_Sort);
        final Button btn_Cancel_Sort = pic_EXIF_Text_Dialog[0].findViewById(R.id.btn_Cancel_Sort);
        final NumberPicker picker_SortBy = pic_EXIF_Text_Dialog[0].findViewById(R.id.picker_SortBy);

        // The texts shown in the picker and the labels sent to the service are two arrays matched
        // by index.
        final String[] sort_By_Text_For_Posts_Array = getResources().getStringArray(R.array.Sort_By_Text_For_Posts);

        picker_SortBy.setMinValue(0);
        picker_SortBy.setMaxValue(sort_By_Text_For_Posts_Array.length - 1);
        picker_SortBy.setDisplayedValues(sort_By_Text_For_Posts_Array);
        picker_SortBy.setWrapSelectorWheel(false);

        btn_Confirm_Sort.setOnClickListener((v) -> {

            final int selectedIndex = picker_SortBy.getValue();
            final String[] sortByLabelArray = getResources().getStringArray(R.array.Sort_By_Labels_For_Posts);

            DebugHelper.dprint("Sort By Dialog", String.format("selectedIndex: %s", String.valueOf(selectedIndex)));

            // The picker value is an index into the displayed texts, used here to pick the
            // matching label.
            SortBy_Active = sortByLabelArray[selectedIndex];
            Offset = 0;
            // Only the posts are cleared, so the old grid stays on screen until the new first page
            // arrives and fillArrays rebuilds it.
            arrayOfPosts.clear();
            // Makes any fetch still running discard its answer.
            fetchGeneration++;

            new GetTheAssetsAsync().execute();

            pic_EXIF_Text_Dialog[0].dismiss();
            pic_EXIF_Text_Dialog[0] = null;
        });

        btn_Cancel_Sort.setOnClickListener((v) -> {

            pic_EXIF_Text_Dialog[0].dismiss();
            pic_EXIF_Text_Dialog[0] = null;
        });

        pic_EXIF_Text_Dialog[0].show();
    }

    private void prepareFilterLauncher() {

        launchFilterActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

            if (result.getResultCode() == RESULT_OK) {

                final Intent returnIntent = result.getData();

                // The map is replaced, not merged, so only the keys returned by the filter screen
                // and this screen's Partner_ID are sent from here on.
                this.dic_Filter = new HashMap<>();
                dic_Filter.put("Make_ID", returnIntent.getStringExtra("Make_ID"));
                dic_Filter.put("Partner_ID", this.Partner_ID);
                dic_Filter.put("Category_ID", returnIntent.getStringExtra("Category_ID"));
                dic_Filter.put("Year_Min", returnIntent.getStringExtra("Year_Min"));
                dic_Filter.put("Year_Max", returnIntent.getStringExtra("Year_Max"));
                dic_Filter.put("Price_Min", returnIntent.getStringExtra("Price_Min"));
                dic_Filter.put("Price_Max", returnIntent.getStringExtra("Price_Max"));

                // Paging starts again from the first page, and Limit goes back to 100.
                this.Offset = 0;
                this.Limit = 100;
                this.isLoading = false;
                this.arrayOfPosts.clear();
                // A fetch that started under the old filter will not add its posts to the new
                // list.
                this.fetchGeneration++;

                new GetTheAssetsAsync().execute();
            }
        });
    }
}
