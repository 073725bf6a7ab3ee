/*
 * Builds the home screen from local database content. After the view exists, it reads the app
 * language from the default shared preferences, then loads a big banner, the unread notification
 * count and the home page categories, each through a DatabaseAdapter opened and closed around one
 * query. Categories are merged with small banners into one list, shown in a two-column grid where
 * banners fill a whole row. The context cached in onCreate and the language read in onViewCreated
 * feed every query, so the language must be read before the banner and category loads.
 */
package com.CaldeNo.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.CaldeNo.common.AWSHelper;
import com.CaldeNo.common.DatabaseAdapter;
import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.SilentTasksHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeFragment extends Fragment {

    private static final String TAG = "Home Fragment";
    private View rootView;
    private Context pageCTX;
    private String Current_Language;
    private RecyclerView rv_Categories;
    /**
     * Replaced by the list the database returns in ActionsAfterGetAssets; fillArrays reads its
     * size to pick the banner count and then walks it in order.
     */
    private ArrayList<CategoryClass> arrayOfCategories  = new ArrayList<>();
    /**
     * The same instance is handed to CategoriesAdapter and read by the span lookup, so it is
     * cleared and refilled in place rather than reassigned.
     */
    private final ArrayList<Object> combinedDataSource = new ArrayList<>();

    public HomeFragment() {}

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached once here because onCreate runs before onViewCreated and onResume, which use it
        // for database access, preferences and intents.
        pageCTX = getActivity();
    }

    @Override
    public void onResume(){
        // Runs after onViewCreated, so rootView is already set when the counter looks up its view.
        // The count is read again here so that returning from another screen shows the current
        // unread number.
        super.onResume();
        DebugHelper.dprint("Fragment Home", "On Resume Fired");

        //Update Notifications
        UpdateNotificationsCounter();

        //Update User Profile
        SilentTasksHelper.UpdateUserProfileAsync(pageCTX);
    }

    @Override
    public void onPause() {
        DebugHelper.dprint("Fragment Home", "On Pause Fired");
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Language
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(pageCTX);
        // Falls back to "ar" when no language has been stored. The value is passed to every banner
        // and category query below.
        Current_Language = prefs.getString("App_Language", "ar");

        //Set Adapter Null
        rv_Categories = rootView.findViewById(R.id.rv_Posts);
        // Leaves the list without an adapter until fillArrays attaches a new one at the end of
        // this setup.
        rv_Categories.setAdapter(null);

        //Click Listeners
        setupClickListeners();

        //Big Banner
        PrepareBigBanner();

        //Update Notifications
        UpdateNotificationsCounter();

        //Actions After Get Static Assets
        ActionsAfterGetAssets();
    }

    private void setupClickListeners() {
        ImageButton btn_My_Account = rootView.findViewById(R.id.btn_My_Account);
        btn_My_Account.setOnClickListener(view -> {
            Intent intent = new Intent(pageCTX, NotificationsActivity.class);
            startActivity(intent);
        });

        ImageButton btn_CallUs = rootView.findViewById(R.id.btn_Call_Us);
        btn_CallUs.setOnClickListener(view -> {
            Intent intent = new Intent(pageCTX, CallUsActivity.class);
            startActivity(intent);
        });

    }

    private void PrepareBigBanner() {
        ImageView img_banner = rootView.findViewById(R.id.img_BigBanner);
        DatabaseAdapter mDbAdapter = new DatabaseAdapter(pageCTX);
        mDbAdapter.openForRead();
        // Fetches the big banner for the "Global" placement in the current language. The three
        // keys read below supply the image, the id used for impressions and clicks, and the click
        // target.
        HashMap<String, String> dic_Banner = mDbAdapter.FetchBigBanner("Global", Current_Language);
        mDbAdapter.close();

        String Banner_ID        = dic_Banner.get("Banner_ID");
        String Image_FileName   = dic_Banner.get("Image_FileName");
        String Target_URL       = dic_Banner.get("Target_URL");

        AWSHelper.assignS3Image(pageCTX, img_banner, "AdBanners", Image_FileName, false);
        // Since this method runs from onViewCreated, an impression is registered each time the
        // view is created.
        SilentTasksHelper.RegisterBannerImpressionAsync(Banner_ID);
        img_banner.setOnClickListener(view -> SilentTasksHelper.OpenBannerURL(pageCTX, Target_URL, Banner_ID));
    }

    /**
     * Uses open() rather than openForRead(). The list from GetCategoriesForHomePage replaces
     * arrayOfCategories before fillArrays builds the grid from it.
     */
    private void ActionsAfterGetAssets() {
        //Filling The Arrays
        arrayOfCategories.clear();
        DatabaseAdapter mDbAdapter = new DatabaseAdapter(pageCTX);
        mDbAdapter.open();
        arrayOfCategories = mDbAdapter.GetCategoriesForHomePage(Current_Language);
        mDbAdapter.close();
        fillArrays();
    }

    private void fillArrays() {

        //One Small Banner for every 6 categories
        int smallBannersCount = arrayOfCategories.size() / 6;
        // Integer division means 14 categories request 2 banners, while 5 categories request none.
        DatabaseAdapter mDbAdapter = new DatabaseAdapter(pageCTX);
        mDbAdapter.openForRead();
        ArrayList<BannerClass> arrayOfSmallBanners = mDbAdapter.FetchSmallBanners(smallBannersCount, "Cars For Sale - Makes Page", Current_Language);
        mDbAdapter.close();

        // Combine categories and small banners into one data source
        combinedDataSource.clear();
        int maxBanners = arrayOfSmallBanners.size();

        for (int i = 0; i < arrayOfCategories.size(); i++) {
            combinedDataSource.add(arrayOfCategories.get(i));
            // The maxBanners check keeps the modulo below from dividing by zero when no banners
            // come back.
            if ((i + 1) % 6 == 0 && maxBanners > 0) {
                // Banners are taken in turn and wrap when fewer arrive than requested. With 14
                // categories and 2 banners, banner 0 follows the 6th category (i = 5), banner 1
                // follows the 12th (i = 11), and the last 2 categories close the list. With only 1
                // banner returned, both slots use index 0.
                int bannerIndex = (i / 6) % maxBanners;
                combinedDataSource.add(arrayOfSmallBanners.get(bannerIndex));
            }
        }
        // Grid layout with 2 columns
        GridLayoutManager layoutManager = new GridLayoutManager(pageCTX, 2);

        // The lookup reads combinedDataSource by position, so that list and the adapter's list
        // must stay the same. Anything that is not a CategoryClass, meaning a banner, spans
        // both columns.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Six categories fill exactly three rows of two, so each banner inserted after
                // them starts on a new row.
                Object item = combinedDataSource.get(position);
                if (item instanceof CategoryClass) {
                    return 1; // Category takes 1/2 span → half width
                } else {
                    return 2; // Small banner takes full span → full width
                }
            }
        });

        rv_Categories.setLayoutManager(layoutManager);
        CategoriesAdapter categoriesAdapter = new CategoriesAdapter(pageCTX, combinedDataSource);
        // Replaces whatever adapter was set, including the null set in onViewCreated.
        rv_Categories.setAdapter(categoriesAdapter);
    }

    private void UpdateNotificationsCounter() {
        TextView tv_Notification_Counter = rootView.findViewById(R.id.tv_Notification_Counter);
        DatabaseAdapter mDbAdapter = new DatabaseAdapter(pageCTX);
        mDbAdapter.openForRead();
        int unReadCount = mDbAdapter.getUnReadNotificationsCount();
        mDbAdapter.close();

        // The badge always receives the number but is shown only when at least one notification is
        // unread. Zero hides it with GONE, so it takes no space.
        tv_Notification_Counter.setText(String.valueOf(unReadCount));
        if (unReadCount>0)
            tv_Notification_Counter.setVisibility(View.VISIBLE);
        else
            tv_Notification_Counter.setVisibility(View.GONE);
    }


}
