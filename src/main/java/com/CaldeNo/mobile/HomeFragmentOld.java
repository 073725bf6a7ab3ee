/*
 * Shows cars for sale in a grid, fetched off the main thread by GetDataAsync through GetListOfCars
 * with the current filter and sort key, above a ViewPager2 slider filled from the local database
 * that advances on its own every five seconds. Sort_By and dic_Filter are the state each fetch
 * reads; the sort dialog and the filter activity result change them and start a new fetch.
 * Background results land in fields that FillListsWithData reads on the main thread. The slider
 * timer is one Runnable on sliderHandler_Main, restarted on page changes and in onResume, and
 * removed in onPause.
 */
package com.CaldeNo.mobile;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.CaldeNo.ApiServices.GetListOfCars;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.DatabaseAdapter;
import com.CaldeNo.common.DebugHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeFragmentOld extends Fragment {

    private String Current_Language;
    private Context ctx;
    private ViewPager2 viewPager_Main;
    private ContentValues getSliderCallResult;
    private RecyclerView rv_Cars;
    private ProgressBar pb_Car;
    /**
     * Written by GetDataAsync.doInBackground and read by FillListsWithData. It holds the call
     * status under "Call_Result" and the cars under "arrayOfCars".
     */
    private HashMap<String, Object> getDataCall_Result;
    /**
     * Holds the cars from the last successful fetch; performSearchByCarCode searches only this
     * list.
     */
    private ArrayList<CarClass> arrayOfCars  = new ArrayList<>();
    private RelativeLayout ly_Grid_Container;
    private RelativeLayout ly_No_Results_Found;
    EditText edt_Search;
    /**
     * Posting and removing sliderRunnable_Main on this one handler lets every removeCallbacks
     * cancel the pending advance, so at most one is queued at a time.
     */
    private final Handler sliderHandler_Main = new Handler();
    private Dialog sortByDialog;
    /**
     * Used both as the grid's span count and as an argument to CarsAdapter, so the two always
     * agree.
     */
    private int Columns_Count = 2;
    /**
     * Sent with every fetch and replaced by the entry of Sort_By_Labels_For_Posts that matches the
     * picker choice.
     */
    private String Sort_By = "lb_Sort_By_Post_Date_Desc";
    /**
     * Stays null until the filter activity returns RESULT_OK, and is passed to GetListOfCars
     * exactly as held.
     */
    private ContentValues dic_Filter;
    private ActivityResultLauncher<Intent> launchFilterActivity;
    private TextView tv_Notification_Counter;


    public HomeFragmentOld() {}

    public static HomeFragmentOld newInstance() {
        return new HomeFragmentOld();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = getActivity();
    }

    @Override
    public void onResume(){
        super.onResume();
        DebugHelper.dprint("Fragment Home", "On Resume Fired");
        UpdateNotificationsCounter();
        // The timer is restarted only when the slider is shown and has an adapter. Removing first
        // prevents a second pending post.
        if (viewPager_Main != null && viewPager_Main.getVisibility() == View.VISIBLE && viewPager_Main.getAdapter() != null) {
            sliderHandler_Main.removeCallbacks(sliderRunnable_Main);
            sliderHandler_Main.postDelayed(sliderRunnable_Main, 5000);
        }
    }

    @Override
    public void onPause() {
        DebugHelper.dprint("Fragment Home", "On Resume Fired");
        // Cancels the pending advance so the slider does not move while the fragment is paused.
        sliderHandler_Main.removeCallbacks(sliderRunnable_Main);
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On RESULT_OK, a new filter built from eight string extras replaces any earlier one and a
        // fetch starts. Any other result leaves both the filter and the list as they were.
        launchFilterActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                dic_Filter = new ContentValues();
                dic_Filter.put("Make_ID", data.getStringExtra("Make_ID"));
                dic_Filter.put("Class_ID", data.getStringExtra("Class_ID"));
                dic_Filter.put("Model_ID", data.getStringExtra("Model_ID"));
                dic_Filter.put("Type_ID", data.getStringExtra("Type_ID"));
                dic_Filter.put("Year_Min", data.getStringExtra("Year_Min"));
                dic_Filter.put("Year_Max", data.getStringExtra("Year_Max"));
                dic_Filter.put("Price_Min", data.getStringExtra("Price_Min"));
                dic_Filter.put("Price_Max", data.getStringExtra("Price_Max"));

                //Async Task
                new GetDataAsync().execute();
            }
        });

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cached here so that UpdateNotificationsCounter, called from onResume after this runs,
        // can update the badge.
        tv_Notification_Counter = view.findViewById(R.id.tv_Notification_Counter);
    }

    private void UpdateNotificationsCounter() {
        DatabaseAdapter mDbAdapter = new DatabaseAdapter(ctx);
        mDbAdapter.openForRead();
        int unReadCount = mDbAdapter.getUnReadNotificationsCount();
        mDbAdapter.close();

        tv_Notification_Counter.setText(String.valueOf(unReadCount));
        if (unReadCount>0)
            tv_Notification_Counter.setVisibility(View.VISIBLE);
        else
            tv_Notification_Counter.setVisibility(View.GONE);
    }

    /**
     * The slider is refreshed first, whatever the fetch outcome. The grid then switches to the
     * empty-results view in four cases: no result map, no Call_Result, a Code other than "OK"
     * (which also shows a dialog with the code and description), or an empty car list.
     */
    private void FillListsWithData() {
        //Slider
        FillSlider_Main();

        //Check Call Result
        if (getDataCall_Result == null){
            rv_Cars.setAdapter(null);
            ly_Grid_Container.setVisibility(View.GONE);
            ly_No_Results_Found.setVisibility(View.VISIBLE);
            return;
        }

        ContentValues callResult = (ContentValues) getDataCall_Result.get("Call_Result");
        if (callResult == null){
            rv_Cars.setAdapter(null);
            ly_Grid_Container.setVisibility(View.GONE);
            ly_No_Results_Found.setVisibility(View.VISIBLE);
            return;
        }

        DebugHelper.dprint("Call Result",String.format("Code: %s",callResult.getAsString("Code")));
        DebugHelper.dprint("Call Result",String.format("Desc: %s",callResult.getAsString("Desc")));
        DebugHelper.dprint("Call Result",String.format("Count: %s",callResult.getAsString("Count")));

        if (!callResult.getAsString("Code").equals("OK")){
            rv_Cars.setAdapter(null);
            ly_Grid_Container.setVisibility(View.GONE);
            ly_No_Results_Found.setVisibility(View.VISIBLE);
            Common.ShowConfirmationDialog(ctx, callResult.getAsString("Code"), callResult.getAsString("Desc"));
            return;
        }

        //Fill List
        if (getDataCall_Result.get("arrayOfCars") != null) {
            // Unchecked cast: the fetch result map stores the car list as an Object.
            arrayOfCars = (ArrayList<CarClass>) getDataCall_Result.get("arrayOfCars");
            if (arrayOfCars.isEmpty()){
                rv_Cars.setAdapter(null);
                ly_Grid_Container.setVisibility(View.GONE);
                ly_No_Results_Found.setVisibility(View.VISIBLE);
            }else {
                ly_Grid_Container.setVisibility(View.VISIBLE);
                ly_No_Results_Found.setVisibility(View.GONE);

                //Grid Layout Manager
                GridLayoutManager layoutManager = new GridLayoutManager(ctx, Columns_Count);
                rv_Cars.setLayoutManager(layoutManager);

                CarsAdapter carAdapter = new CarsAdapter(ctx, arrayOfCars, Current_Language, Columns_Count);
                rv_Cars.setAdapter(carAdapter);
            }
        }
    }

    /**
     * The picker shows the strings from Sort_By_Text_For_Posts, and on confirm its index selects
     * from Sort_By_Labels_For_Posts. Both arrays must therefore keep the same order and length:
     * picking index 2 sets Sort_By to Labels[2].
     */
    private void ShowSortByDialog() {
        sortByDialog = new Dialog(ctx);
        sortByDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sortByDialog.setContentView(R.layout.dialog_sort);
        sortByDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));

        sortByDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Button btn_Confirm = sortByDialog.findViewById(R.id.btn_Confirm_Sort);
        Button btn_Cancel = sortByDialog.findViewById(R.id.btn_Cancel_Sort);

        NumberPicker picker_SortBy = sortByDialog.findViewById(R.id.picker_SortBy);

        // List of string values to show in numberpicker
        final String[] values = getResources().getStringArray(R.array.Sort_By_Text_For_Posts);

        picker_SortBy.setMinValue(0);
        // The range 0 to length-1 makes every picker value a valid index into both arrays. With
        // wrapping off, the wheel stops at the first and last entries.
        picker_SortBy.setMaxValue(values.length - 1);
        picker_SortBy.setDisplayedValues(values);
        picker_SortBy.setWrapSelectorWheel(false);

        //Click Listeners
        btn_Confirm.setOnClickListener(view -> {
            int selectedIndex = picker_SortBy.getValue();
            DebugHelper.dprint("Sort By Dialog", String.format("selectedIndex: %s", String.valueOf(selectedIndex)));
            String[] Labels = getResources().getStringArray(R.array.Sort_By_Labels_For_Posts);
            Sort_By = Labels[selectedIndex];
            sortByDialog.dismiss();
            // Dropping the reference after dismissing means the next call to this method always
            // builds a fresh dialog.
            sortByDialog = null;

            // Sort_By has already changed at this point, so without a network the new order is
            // kept for the next fetch and only a message is shown.
            if (Common.isNetworkAvailable(ctx)) {
                //Async Task
                new GetDataAsync().execute();
            }else{
                Common.ShowDialogToast(ctx, getString(R.string.msg_No_Internet));
            }
        });

        btn_Cancel.setOnClickListener(view -> {
            sortByDialog.dismiss();
            sortByDialog = null;
        });

        sortByDialog.show();
    }

    /**
     * Matches the trimmed input against the SKUs of the cars already loaded, ignoring case and
     * stopping at the first hit; for example, " ab12 " matches "AB12". The field is cleared either
     * way. A match opens CarForSaleQarsSpinActivity with the car id as a string and
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    private void performSearchByCarCode() {
        String Provided_SKU = edt_Search.getText().toString().trim();
        DebugHelper.dprint("Search By SKU", String.format("Provided SKU: %s", Provided_SKU));

        ArrayList<CarClass> filteredList = new ArrayList<>();

        for (CarClass oneCar : arrayOfCars) {
            DebugHelper.dprint("Search By SKU", String.format("OneCar SKU: %s", oneCar.getSKU()));
            if (oneCar.getSKU().equalsIgnoreCase(Provided_SKU)) {
                filteredList.add(oneCar);
                DebugHelper.dprint("Search By SKU", "Found a Match");
                break;
            }
        }
        edt_Search.setText("");
        if (filteredList.isEmpty()){
            //Show No Result Message
            new Common().ShowToast(ctx, getString(R.string.tv_No_Results_Title));
        }else{
            //Open
            Intent intent = new Intent(ctx, CarForSaleQarsSpinActivity.class);
            intent.putExtra("Car_ID", String.valueOf(filteredList.get(0).getCar_ID()));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ctx.startActivity(intent);
        }
    }

    private void ShowFilterDialog() {
        Intent intent = new Intent(ctx, FilterCarsForSaleActivity.class);
        // The activity's result is handled by the callback registered in onCreateView.
        launchFilterActivity.launch(intent);
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and toggle the progress bar around the
     * work. doInBackground makes both calls one after the other and only stores their results,
     * leaving all view changes to FillListsWithData.
     */
    private class GetDataAsync extends AsyncTask<Void, String, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //Show Progress Bar
            pb_Car.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... strings) {
            // Passes the current filter, which may still be null, and the current sort key.
            getDataCall_Result                              = new GetListOfCars().Get(100, dic_Filter, Sort_By);
            getSliderCallResult                             = new GetMainSlider().Get(ctx);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            //Hide Progress Bar
            pb_Car.setVisibility(View.GONE);

            //Fill List UI
            FillListsWithData();
        }
    }

    /**
     * Builds one slide per cursor row from three columns; getColumnIndexOrThrow throws if a column
     * is absent. The cursor is closed before the adapter. No rows hides the pager and cancels the
     * timer. Otherwise a new adapter is set on each call.
     */
    private void FillSlider_Main() {

        ArrayList<MarketingSlideClass> arrayOfSlides  = new ArrayList<>();

        DatabaseAdapter mDbAdapter = new DatabaseAdapter(ctx);
        mDbAdapter.open();
        Cursor cur = mDbAdapter.getMainSliderData();
        if (cur.moveToFirst()) {
            do {
                MarketingSlideClass oneSlide     = new MarketingSlideClass();
                oneSlide.setImage_FileName(cur.getString(cur.getColumnIndexOrThrow("Image_FileName")));
                oneSlide.setImage_URL(cur.getString(cur.getColumnIndexOrThrow("Image_URL")));
                oneSlide.setSlider_Link(cur.getString(cur.getColumnIndexOrThrow("Slider_Link")));
                arrayOfSlides.add(oneSlide);
            } while (cur.moveToNext());
        }
        cur.close();
        mDbAdapter.close();

        int Slides_Count = arrayOfSlides.size();
        DebugHelper.dprint("Main Slider Count:", String.valueOf(Slides_Count));
        if (arrayOfSlides.size() == 0){
            viewPager_Main.setVisibility(View.GONE);
            sliderHandler_Main.removeCallbacks(sliderRunnable_Main);
            return;
        }else{
            viewPager_Main.setVisibility(View.VISIBLE);
        }

        //Slider
        MarketingSliderAdapter adapter = new MarketingSliderAdapter(ctx, arrayOfSlides, "MainSlider");
        viewPager_Main.setAdapter(adapter);
        // With clipping off, neighbouring pages show at the edges. Keeping 3 pages off screen
        // keeps those neighbours laid out for the transformer.
        viewPager_Main.setClipToPadding(false);
        viewPager_Main.setClipChildren(false);
        viewPager_Main.setOffscreenPageLimit(3);
        // Child 0 of a ViewPager2 is its internal RecyclerView; the overscroll glow is turned off
        // there.
        viewPager_Main.getChildAt(0).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new MarginPageTransformer(40));
        compositePageTransformer.addTransformer((view, position) -> {
            // The centred page (position 0) gives r = 1 and full height. A page one step away
            // gives r = 0 and scale 0.85, and half way gives 0.925.
            float r = 1 - Math.abs(position);
            view.setScaleY(0.85f + r * 0.15f);
        });

        viewPager_Main.setPageTransformer(compositePageTransformer);

        // Unregistering first keeps repeated fills from adding the same callback twice.
        viewPager_Main.unregisterOnPageChangeCallback(sliderPageCallback_Main);
        viewPager_Main.registerOnPageChangeCallback(sliderPageCallback_Main);
    }

    /**
     * Every selection, whether from a swipe or from the runnable, restarts the five-second
     * countdown. The runnable does not post itself, so this callback keeps the loop running.
     */
    private final ViewPager2.OnPageChangeCallback sliderPageCallback_Main = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            sliderHandler_Main.removeCallbacks(sliderRunnable_Main);
            sliderHandler_Main.postDelayed(sliderRunnable_Main, 5000); // 5 seconds delay
        }
    };

    private final Runnable sliderRunnable_Main = new Runnable() {
        @Override
        public void run() {
            if (viewPager_Main == null || viewPager_Main.getAdapter() == null) return;

            // At the last slide, the pager scrolls smoothly back to 0; with 3 slides, index 2 goes
            // to 0 and any other index moves forward by one.
            if (viewPager_Main.getCurrentItem() == viewPager_Main.getAdapter().getItemCount() - 1) {
                viewPager_Main.setCurrentItem(0, true); // smooth scroll back to start
            } else {
                viewPager_Main.setCurrentItem(viewPager_Main.getCurrentItem() + 1);
            }
        }
    };

}
