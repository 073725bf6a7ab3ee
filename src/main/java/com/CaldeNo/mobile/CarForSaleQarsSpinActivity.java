/*
 * Shows one car-for-sale post and handles the buyer actions on it. Each resume reads the language
 * and user from default shared preferences, fetches the post and its spec list in one background
 * task, fills the views, loads the 360 view into a WebView, and starts a second task for similar
 * cars. Most action handlers check the login state and the sold flag taken from the loaded post,
 * then open another activity or run a background task that reloads the post when it finishes.
 * Background tasks pass results to UI methods through shared fields (the result maps and
 * ContentValues), so those methods must run only after the task that writes them has finished.
 * Several handlers read OnePost, which is set only once a post loads with Code "OK".
 */
package com.CaldeNo.mobile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.CaldeNo.ApiServices.GetCarForSaleByID;
import com.CaldeNo.ApiServices.GetSimilarCarsForSale;
import com.CaldeNo.ApiServices.GetSpecsOfPostByID;
import com.CaldeNo.ApiServices.RegisterOfferFromUser;
import com.CaldeNo.ApiServices.RequestNewInspectionReport;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.CustomAlert;
import com.CaldeNo.common.DatabaseAdapter;
import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.SilentTasksHelper;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Started with the extra Car_ID and an optional CalledBy. A CalledBy of "DeepLink" changes both
 * back paths to restart EntryScreenActivity instead of returning to the previous screen.
 */
public class CarForSaleQarsSpinActivity extends AppCompatActivity {

    private Context pageCTX;

    private ProgressBar pb_Car;

    /**
     * Stays "Normal" unless the intent supplies CalledBy. Only the value "DeepLink" is tested, in
     * Go_Back and onBackPressed.
     */
    private String Called_By = "Normal"; // DeepLink
    /**
     * Taken from the Car_ID extra and passed as a string to the visit, post, specs, similar-cars,
     * favorite, report, offer and loan calls.
     */
    private String Post_ID = "0";
    /**
     * Same default as LoadSettings uses when no preference is stored. "en" (any case) selects the
     * _PL name and description fields; every other value selects the _SL fields.
     */
    private String Current_Language = "ar";
    /**
     * "0" means no user. It is sent as the user in every service call, including the post fetch.
     */
    private String UserName = "0";
    /**
     * Derived from UserName in LoadSettings. Every action handler except share and full screen
     * reads it before doing anything.
     */
    private boolean isLoggedIn;

    /**
     * Replaced by GetPostDataAsync on each fetch. FillPostData reads the keys Code, Desc, Count
     * and OneCar.
     */
    private HashMap<String, Object> getOnePostHashMap = new HashMap<>();
    /**
     * Written together with the post map in the same task. PrepareSpecsList reads Code, Desc,
     * Count and arrayOfSpecs.
     */
    private HashMap<String, Object> getSpecsHashMap = new HashMap<>();
    /**
     * Written by GetSimilarCarsAsync; prepareSimilarCars reads Count and arrayOfCars.
     */
    private HashMap<String, Object> getSimilarHashMap = new HashMap<>();
    /**
     * Each of these ContentValues is set by its background task before the matching confirmation
     * method reads its Code and Desc on the UI thread.
     */
    private ContentValues requestReportCall_Result;
    private ContentValues registerOfferCall_Result;

    /**
     * Null until the first successful load. Each reload with Code "OK" replaces it, and the flag
     * fields below are copied from it.
     */
    private CarForSaleClass OnePost;
    /**
     * These four flags are copies of the post's fields, refreshed in FillPostData. isFavorite
     * decides Add or Remove in RegisterFavoriteAsync; isSold blocks the purchase-related buttons.
     */
    private boolean isSold;
    private boolean isFavorite;
    private boolean Inspection_Report_isBought;
    private boolean Inspection_Report_isAvailable;

    /**
     * Each dialog is kept in a field so its own button listeners can dismiss it, and each is set
     * back to null after dismissal.
     */
    private Dialog confirmReportDialog, confirmDownloadDialog, offerDialog;
    /**
     * Holds the last confirmed offer as digits with commas removed. The offer dialog overwrites it
     * before the only path that starts a "Submit Offer" call.
     */
    private String Offer_Price = "150000.00";
    /**
     * Only "Buy Same Price" or "Submit Offer" is ever assigned. ShowOfferDialog and
     * RegisterOfferAsync both branch on it, so each button sets it before opening the dialog.
     */
    private String Offer_Operation = "Submit Offer";

    //==========================================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call in this class.
        setContentView(R.layout.activity_car);          // Start Layout

        pageCTX = CarForSaleQarsSpinActivity.this;

        Intent callerIntent = getIntent();
        Post_ID = callerIntent.getStringExtra("Car_ID");
        String Called_By_Extra = callerIntent.getStringExtra("CalledBy");
        // A missing CalledBy extra keeps the "Normal" default.
        if (Called_By_Extra != null) Called_By = Called_By_Extra;

        // onResume reads the preferences again, so a UserName change made while the activity was
        // paused is picked up before the next fetch.
        LoadSettings();                                 // Load Settings & Extras

        // Runs only in onCreate, so coming back to the screen through onResume does not register
        // another visit.
        SilentTasksHelper.RegisterPostVisitAsync(Post_ID); // Register post visit
    }   // End onCreate
    //==========================================================================================

    @Override
    protected void onResume() {
        super.onResume();

        // After Database and views are ready, Start Populating Screen ===========================
        pb_Car = findViewById(R.id.pb_Car);
        // Reloaded before the fetch because UserName is sent with the post request and also sets
        // isLoggedIn.
        LoadSettings();
        // Every resume triggers a full refetch, including after returning from the payment, login
        // or loan screens. With no network, only a dialog toast is shown and the views keep what
        // they last displayed.
        if (Common.isNetworkAvailable(CarForSaleQarsSpinActivity.this)) {
            new GetPostDataAsync().execute();
        } else Common.ShowDialogToast(this, getString(R.string.msg_No_Internet));
    }
    //==========================================================================================

    //==========================================================================================
    public void Go_Back(View view) {
        // From a deep link, this starts EntryScreenActivity with NEW_TASK and CLEAR_TOP and
        // finishes this screen. Otherwise it runs the default back behaviour and then finishes.
        if ("DeepLink".equals(Called_By)) {
            Intent newIntent = new Intent(this, EntryScreenActivity.class);
            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(newIntent);
            finish();

        } else {
            super.onBackPressed();
            finish();
        }
    }
    /**
     * Same branching as Go_Back, for the system back key; the two must be changed together.
     */
    @Override
    public void onBackPressed() {
        if ("DeepLink".equals(Called_By)) {
            Intent newIntent = new Intent(this, EntryScreenActivity.class);
            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(newIntent);
            finish();

        } else {
            super.onBackPressed();
            finish();
        }
    }
    //==========================================================================================
    public void btn_ShareClick(View view) {
        // Needs OnePost, which is set only after the post loads with Code "OK"; until then the tap
        // does nothing.
        if (OnePost == null) return;
        // Shares a plain-text URL built by inserting the post's Post_Code into a fixed pattern.
        String shareBody = String.format("https://carlisting.example/Post/%s", OnePost.Post_Code);

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        shareIntent.setType("text/plain");
        // Passing null as the chooser title leaves the system's default title.
        startActivity(Intent.createChooser(shareIntent, null));

    }
    //==========================================================================================
    public void btn_FavoriteClick(View view) {
        // Logged-out users are sent to the login screen. Otherwise RegisterFavoriteAsync flips the
        // current favorite state on the server.
        if(!isLoggedIn) {
            GoToLoginScreen();
        } else {
            new RegisterFavoriteAsync().execute();
        }
    }
    //==========================================================================================
    public void btn_FullScreenClick(View view) {
        // Precondition: the post has loaded, because OnePost.Spin360_URL is read directly.
        Intent intent = new Intent(CarForSaleQarsSpinActivity.this, FullScreenActivity.class);
        intent.putExtra("Spin360_URL", OnePost.Spin360_URL);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    //==========================================================================================
    public void btn_Request_Inspection_ReportClick(View view) {
        // The login check comes before the sold check, so a logged-out user is sent to login even
        // for a sold car. The next three handlers use the same order.
        if (!isLoggedIn) {
            GoToLoginScreen();
            return;
        }

        if (isSold) {
            new Common().ShowToast(CarForSaleQarsSpinActivity.this, getString(R.string.msg_This_car_is_not_available_for_sale_anymore));
            return;
        }

        // Opens the same confirmation dialog as the "new report" button. CheckInspectionReport
        // shows only one of the two buttons at a time.
        Show_Request_Report_Dialog();
    }
    //==========================================================================================
    public void btn_Download_ReportClick(View view) {
        if (!isLoggedIn) {
            GoToLoginScreen();
            return;
        }

        // A bought report opens its stored URL with ACTION_VIEW before the sold check, so a buyer
        // can still open it after the car is sold.
        if (Inspection_Report_isBought) {
            String pdfURL =  OnePost.Inspection_Report_FileName;
            Intent downloadReport_Intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pdfURL));
            startActivity(downloadReport_Intent);
            return;
        }

        if (isSold) {
            new Common().ShowToast(CarForSaleQarsSpinActivity.this, getString(R.string.msg_This_car_is_not_available_for_sale_anymore));
            return;
        }

        // The download price comes from the local settings table (group "Global"), which is opened
        // only for reading and closed right after.
        DatabaseAdapter dataAdapter = new DatabaseAdapter(pageCTX);
        dataAdapter.openForRead();
        String DownloadPrice = dataAdapter.GetSettingValue("Global", "Download Inspection Report Price");
        dataAdapter.close();


        // Format arguments are the formatted report date, a line break and the price. The date is
        // the first 10 characters of Inspection_Report_Date, so that string must be at least 10
        // characters long.
        String message = String.format(getString(R.string.msg_Download_Inspection_Report_Confirmation), Common.getQatarFormatDate(OnePost.Inspection_Report_Date.substring(0, 10)), "\n", DownloadPrice);

        // Confirm download dialog
        confirmDownloadDialog = new Dialog(CarForSaleQarsSpinActivity.this);
        confirmDownloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDownloadDialog.setContentView(R.layout.dialog_confirm_download);
        confirmDownloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmDownloadDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        TextView tv_Dialog_Message = confirmDownloadDialog.findViewById(R.id.tv_Dialog_Message);
        tv_Dialog_Message.setText(message);

        Button btn_Confirm_Download = confirmDownloadDialog.findViewById(R.id.btn_Confirm_Download);
        Button btn_Cancel_Download = confirmDownloadDialog.findViewById(R.id.btn_Cancel_Download);

        // Confirm dismisses the dialog and then opens the payment screen. Cancel only dismisses
        // it.
        btn_Confirm_Download.setOnClickListener(v -> {
            confirmDownloadDialog.dismiss();
            confirmDownloadDialog = null;

            ProceedToPayment();
        });

        btn_Cancel_Download.setOnClickListener(v -> {
            confirmDownloadDialog.dismiss();
            confirmDownloadDialog = null;

        });

        confirmDownloadDialog.show();
    }   // End btn_Download_ReportClick
    //==========================================================================================
    private void ProceedToPayment() {
        Intent newIntent = new Intent(this, CardPaymentActivity.class);
        // Sends OnePost.Post_ID converted with String.valueOf, not the Post_ID field read from the
        // intent.
        newIntent.putExtra("Post_ID", String.valueOf(OnePost.Post_ID));

        newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(newIntent);
    }
    //==========================================================================================
    public void btn_Request_New_ReportClick(View view) {
        // Same login and sold checks as the first-request button. This one is visible only when a
        // report already exists.
        if (!isLoggedIn) {
            GoToLoginScreen();
            return;
        }

        if (isSold) {
            new Common().ShowToast(CarForSaleQarsSpinActivity.this, getString(R.string.msg_This_car_is_not_available_for_sale_anymore));
            return;
        }

        Show_Request_Report_Dialog();
    }
    //==========================================================================================
    public void btn_Request_To_BuyClick(View view) {
        if (!isLoggedIn) {
            GoToLoginScreen();
            return;
        }

        if (isSold) {
            new Common().ShowToast(CarForSaleQarsSpinActivity.this, getString(R.string.msg_This_car_is_not_available_for_sale_anymore));
            return;
        }

        // Set before the dialog because the dialog pre-fills and locks the asking price for this
        // mode, and RegisterOfferAsync sends Asking_Price instead of Offer_Price.
        Offer_Operation = "Buy Same Price";

        ShowOfferDialog();
    }
    //==========================================================================================
    public void btn_Make_OfferClick(View view) {
        if (!isLoggedIn) {
            GoToLoginScreen();
            return;
        }

        if (isSold) {
            new Common().ShowToast(CarForSaleQarsSpinActivity.this, getString(R.string.msg_This_car_is_not_available_for_sale_anymore));
            return;
        }

        // The free-offer mode: the dialog starts empty and the typed amount is checked against
        // Minimum_Price before sending.
        Offer_Operation = "Submit Offer";

        ShowOfferDialog();
    }
    //==========================================================================================
    public void btn_Buy_With_LoanClick(View view) {
        if (!isLoggedIn) {
            GoToLoginScreen();
            return;
        }

        if (isSold) {
            new Common().ShowToast(CarForSaleQarsSpinActivity.this, getString(R.string.msg_This_car_is_not_available_for_sale_anymore));
            return;
        }

        // The loan screen gets the intent's Post_ID plus code, price, name and description from
        // OnePost. Name and description use the same language rule as the main screen.
        Intent intent = new Intent(this, LoanActivity.class);
        intent.putExtra("Post_ID", Post_ID);
        intent.putExtra("Post_Code", OnePost.Post_Code);
        intent.putExtra("Asking_Price", OnePost.Asking_Price);
        if (Current_Language.equalsIgnoreCase("en")) {
            intent.putExtra("Car_Name", OnePost.Car_Name_PL);
            intent.putExtra("Car_Description", OnePost.Technical_Description_PL);

        } else {
            intent.putExtra("Car_Name", OnePost.Car_Name_SL);
            intent.putExtra("Car_Description", OnePost.Technical_Description_SL);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    //==========================================================================================


    //==========================================================================================
    private class GetPostDataAsync extends AsyncTask<Void, String, Void> {
        /**
         * Shows the shared progress bar before the two blocking service calls start off the UI
         * thread.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb_Car.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... Void) {
            // The post and the specs are fetched one after the other in the same background run,
            // so FillPostData sees both results when onPostExecute runs.
            GetCarForSaleByID getClass = new GetCarForSaleByID();
            getOnePostHashMap = getClass.Get(UserName, Post_ID);

            GetSpecsOfPostByID getSpecsClass = new GetSpecsOfPostByID();
            // Specs are requested in Current_Language, while the post request is keyed by
            // UserName.
            getSpecsHashMap = getSpecsClass.Get(Post_ID, Current_Language);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pb_Car.setVisibility(View.GONE);
            // Runs on the UI thread after doInBackground, so the result-map fields written in the
            // background are ready here.
            FillPostData();
        }
    }
    //==========================================================================================


    //==========================================================================================
    private void FillPostData() {
        // A null result only logs and returns, leaving the previous screen contents and OnePost
        // unchanged.
        if (getOnePostHashMap == null) {
            DebugHelper.dprint("Car Details", "getOnePostHashMap is Null");
            return;
        }

        DebugHelper.dprint("Call Result", String.format("Code: %s", getOnePostHashMap.get("Code")));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", getOnePostHashMap.get("Desc")));
        DebugHelper.dprint("Call Result", String.format("Count: %s", getOnePostHashMap.get("Count")));

        // Expects a Code entry. Any code other than exactly "OK" shows Code and Desc and stops
        // before OnePost or the flags are replaced.
        if (!getOnePostHashMap.get("Code").equals("OK")) {
            Common.ShowDialogToast(this, String.format("%s\n%s", getOnePostHashMap.get("Code"), getOnePostHashMap.get("Desc")));
            return;
        }

        if (getOnePostHashMap.get("OneCar") == null) {
            DebugHelper.dprint("Car Details", "OneCar is Null");
            return;
        }

        // From here on, OnePost is the freshly loaded post.
        OnePost = (CarForSaleClass) getOnePostHashMap.get("OneCar");

        // Prepare Spin View
        PrepareView360();

        // Started after OnePost is assigned because the task reads Make_ID and Class_ID from it.
        // Its background work runs while this method goes on filling the views.
        new GetSimilarCarsAsync().execute();

        // The flags are copied before CheckFavorite and CheckInspectionReport, which read the
        // fields rather than OnePost.
        isSold = OnePost.isSold;
        isFavorite = OnePost.isFavorite;
        Inspection_Report_isBought = OnePost.Inspection_Report_isBought;
        Inspection_Report_isAvailable = OnePost.Inspection_Report_isAvailable;

        CheckFavorite();
        CheckInspectionReport();

        TextView tv_Car_Views = findViewById(R.id.tv_Car_Views);
        TextView tv_Tag = findViewById(R.id.tv_Tag);
        TextView tv_Car_Name = findViewById(R.id.tv_Car_Name);
        TextView tv_Car_Description = findViewById(R.id.tv_Car_Description);
        TextView tv_Asking_Price = findViewById(R.id.tv_Asking_Price);

        TextView tv_Bidders_Count = findViewById(R.id.tv_Bidders_Count);

        TextView tv_SKU = findViewById(R.id.tv_SKU);
        TextView tv_Year = findViewById(R.id.tv_Year);
        TextView tv_Mileage = findViewById(R.id.tv_Mileage);
        TextView tv_Warranty = findViewById(R.id.tv_Warranty);
        ShapeableImageView circle_Exterior = findViewById(R.id.circle_Exterior);
        ShapeableImageView circle_Interior = findViewById(R.id.circle_Interior);



        // For example, a Visits_Count of 25 gives "25 " followed by the localized text.
        tv_Car_Views.setText(String.format("%s %s", OnePost.Visits_Count, getString(R.string.people_viewed_this_car)));

        if(Current_Language.equalsIgnoreCase("en")) {
            tv_Car_Name.setText(OnePost.Car_Name_PL);
            tv_Car_Description.setText(OnePost.Technical_Description_PL);

        } else {
            tv_Car_Name.setText(OnePost.Car_Name_SL);
            tv_Car_Description.setText(OnePost.Technical_Description_SL);
        }

        // Formatted by Common with the true flag. The offer dialog formats the same price with
        // false.
        tv_Asking_Price.setText(Common.PriceToString(this, OnePost.Asking_Price, true));
        tv_SKU.setText(OnePost.Post_Code);
        tv_Year.setText(OnePost.Manufacture_Year);
        tv_Mileage.setText(Common.MilageToString(this, OnePost.Mileage, true));
        tv_Warranty.setText(getString(OnePost.Warranty_isAvailable? R.string.value_Yes : R.string.value_No));

        DebugHelper.dprint("Color_Exterior", OnePost.Color_Exterior);
        DebugHelper.dprint("Color_Interior", OnePost.Color_Interior);

        // Color.parseColor throws on strings it cannot parse, so both colors must be valid color
        // strings such as "#RRGGBB".
        circle_Exterior.setBackgroundColor(Color.parseColor(OnePost.Color_Exterior));
        circle_Interior.setBackgroundColor(Color.parseColor(OnePost.Color_Interior));

        int BiddersCount = OnePost.Bidders_Count;
        // Shown only for a positive count. For example, 3 shows "3 " plus the localized text,
        // while 0 hides the line.
        if(BiddersCount > 0) {
            tv_Bidders_Count.setText(String.format("%s %s", BiddersCount, getString(R.string.people_made_an_offer_on_this_car)));
            tv_Bidders_Count.setVisibility(View.VISIBLE);
        } else {
            tv_Bidders_Count.setVisibility(View.GONE);
        }

        // Hidden first so that any tag other than New, Inspected or Sold leaves it hidden. Tag
        // must not be null, since a switch on a null String throws.
        tv_Tag.setVisibility(View.GONE);
        switch (OnePost.Tag) {
            case "New":
                tv_Tag.setText(getString(R.string.Tag_New));
                tv_Tag.setTextColor(getColor(R.color.DrStore_White));
                tv_Tag.setBackgroundColor(getColor(R.color.QS_Success));
                tv_Tag.setVisibility(View.VISIBLE);
                break;

            case "Inspected":
                tv_Tag.setText(getString(R.string.Tag_Inspected));
                tv_Tag.setTextColor(getColor(R.color.CC_Black));
                tv_Tag.setBackgroundColor(getColor(R.color.QS_Logo_Orange));
                tv_Tag.setVisibility(View.VISIBLE);
                break;

            case "Sold":
                tv_Tag.setText(getString(R.string.Tag_Sold));
                tv_Tag.setTextColor(getColor(R.color.DrStore_White));
                tv_Tag.setBackgroundColor(getColor(R.color.QS_Danger));
                tv_Tag.setVisibility(View.VISIBLE);
                break;

            default:
                tv_Tag.setVisibility(View.GONE);
                break;
        }

        // Populate Specs List
        PrepareSpecsList();

    }
    //==========================================================================================


    //==========================================================================================
    private class GetSimilarCarsAsync extends AsyncTask<Void, String, Void> {
        /**
         * Uses the same progress bar as the other tasks and hides it when it finishes.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb_Car.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... Void) {
            GetSimilarCarsForSale getClass = new GetSimilarCarsForSale();
            // Similar cars are looked up by the current post's make and class IDs, with this
            // post's ID also passed.
            getSimilarHashMap = getClass.Get(String.valueOf(OnePost.Make_ID), String.valueOf(OnePost.Class_ID), Post_ID);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pb_Car.setVisibility(View.GONE);
            prepareSimilarCars();
        }
    }

    /**
     * The section starts hidden and is shown only when the list has at least one car. The
     * "arrayOfCars" entry must be present, because isEmpty is called on it.
     */
    private void prepareSimilarCars() {
            DebugHelper.dprint("Similar Cars For Sale", "Count: " + getSimilarHashMap.get("Count"));

            RelativeLayout ly_Similar_Cars = findViewById(R.id.ly_Similar_Cars);
            ly_Similar_Cars.setVisibility(View.GONE);

            ArrayList<CarForSaleClass> arrayOfCars = (ArrayList<CarForSaleClass>) getSimilarHashMap.get("arrayOfCars");
            RecyclerView rv_Similar_Cars = findViewById(R.id.rv_Similar_Cars);
            // A new horizontal layout manager is set on each call, so repeated reloads do not
            // reuse an old one.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_Similar_Cars.setLayoutManager(linearLayoutManager);

            if (arrayOfCars.isEmpty()) {
                rv_Similar_Cars.setAdapter(null);
            } else {
                SimilarPostsAdapter similarCarsAdapter = new SimilarPostsAdapter(pageCTX, arrayOfCars, Current_Language);
                rv_Similar_Cars.setAdapter(similarCarsAdapter);
                ly_Similar_Cars.setVisibility(View.VISIBLE);
            }
    }
    //==========================================================================================

    //==========================================================================================
    private void PrepareSpecsList() {
        // Uses the same null and Code checks as FillPostData. A failure here leaves the specs list
        // as it was.
        if (getSpecsHashMap == null) {
            DebugHelper.dprint("PrepareSpecsList", "1- getSpecsHashMap == null");
            return;
        }

        DebugHelper.dprint("Call Result", String.format("Code: %s", getSpecsHashMap.get("Code")));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", getSpecsHashMap.get("Desc")));
        DebugHelper.dprint("Call Result", String.format("Count: %s", getSpecsHashMap.get("Count")));

        if (!getSpecsHashMap.get("Code").equals("OK")) {
            Common.ShowDialogToast(this, String.format("%s\n%s", getSpecsHashMap.get("Code"), getSpecsHashMap.get("Desc")));
            return;
        }

        if (getSpecsHashMap.get("arrayOfSpecs") == null) {
            DebugHelper.dprint("PrepareSpecsList", "3- arrayOfSpecs == null");
            return;
        }

        // Prepare List
        ArrayList<SpecClass> arrayOfSpecs = (ArrayList<SpecClass>) getSpecsHashMap.get("arrayOfSpecs");
        ListView lv_Specs = findViewById(R.id.lv_Specs);
        // An empty list clears the adapter and leaves the list height unchanged.
        if (!arrayOfSpecs.isEmpty()) {
            SpecsAdapter specsAdapter = new SpecsAdapter(this, arrayOfSpecs);
            lv_Specs.setAdapter(specsAdapter);

            // Size the list to fit all its rows
            int totalHeight = 0;
            // Each row is built with a null convertView and measured with measure(0, 0), an
            // UNSPECIFIED spec in both directions, so every row reports its natural height.
            for (int i = 0; i < specsAdapter.getCount(); i++) {
                View listItem = specsAdapter.getView(i, null, lv_Specs);
                listItem.measure(0, 0);
                DebugHelper.dprint("Spec_Row_Height", String.valueOf(listItem.getMeasuredHeight()));

                // Each row adds its measured height minus 40 pixels. For example, rows of 120, 120
                // and 150 px give 80 + 80 + 110 = 270 px.
                totalHeight += listItem.getMeasuredHeight() - 40;
            }

            ViewGroup.LayoutParams params = lv_Specs.getLayoutParams();
            // The summed value becomes a fixed pixel height on the ListView.
            params.height = totalHeight;
            lv_Specs.setLayoutParams(params);
            lv_Specs.requestLayout();

        } else {
            // Set Adapter to null
            lv_Specs.setAdapter(null);
        }
    }   // End PrepareSpecsList
    //==========================================================================================

    //==========================================================================================
    private void PrepareView360() {
        // The full-screen button is moved by rebuilding the container's constraints. Both
        // horizontal anchors are cleared, then only one is reconnected: to the end for "en", to
        // the start otherwise.
        ConstraintLayout ly_Container = findViewById(R.id.wv_Container);
        ConstraintSet set = new ConstraintSet();
        set.clone(ly_Container);

        if(Current_Language.equalsIgnoreCase("en")) {
            set.clear(R.id.btn_FullScreen, ConstraintSet.END);
            set.clear(R.id.btn_FullScreen, ConstraintSet.START);
            set.connect(R.id.btn_FullScreen, ConstraintSet.END, R.id.wv_Container, ConstraintSet.END, 0);

        } else {
            set.clear(R.id.btn_FullScreen, ConstraintSet.END);
            set.clear(R.id.btn_FullScreen, ConstraintSet.START);
            set.connect(R.id.btn_FullScreen, ConstraintSet.START, R.id.wv_Container, ConstraintSet.START, 0);
        }
        // The constraint set changes nothing until it is applied back to the layout.
        set.applyTo(ly_Container);

        String Spin360_URL = OnePost.Spin360_URL;
        WebView wv_360 = findViewById(R.id.wv_360);
        // JavaScript is enabled so the spin page can run in the WebView.
        wv_360.getSettings().setJavaScriptEnabled(true);
        wv_360.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // One alert is built per call and reused by every load error. Each error resets its title
        // and message before showing it again.
        AlertDialog alert = new AlertDialog.Builder(this).create();
        wv_360.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                DebugHelper.dprint("QPay", "Processing webView url click...");
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                DebugHelper.dprint("QPay", "Finished loading URL: " + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e("QPay", "Error: " + description);
                new Common().ShowToast(pageCTX, "Oh no!");
                alert.setTitle("Error");
                alert.setMessage(description);
                alert.setButton("OK", (dialog, which) -> {
                });
                alert.show();
            }
        });

        // Any exception thrown by loadUrl is only logged, and the rest of the screen still fills.
        try {
            wv_360.loadUrl(Spin360_URL);

        } catch (Exception ex) {
            Log.e("QPay", ex.toString());
        }
    }
    //==========================================================================================

// ==========================================================================================
    private class RegisterFavoriteAsync extends AsyncTask<Void, String, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb_Car.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... Void) {
            // Chosen from the isFavorite value of the last loaded post. For example, true sends
            // "Remove".
            String operation = isFavorite ? "Remove" : "Add";
            AlterCarFavorite alterCarFavorite = new AlterCarFavorite();
            // The call's result is not read. The reload below refreshes isFavorite and the heart
            // icon from the server.
            alterCarFavorite.Alter(UserName, Post_ID, operation, Common.GetOur_Secret(pageCTX));

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pb_Car.setVisibility(View.GONE);
            // Re-fetching the post is what updates the favorite icon, through FillPostData and
            // CheckFavorite.
            new GetPostDataAsync().execute();
        }
    }
    //==========================================================================================
    //==========================================================================================
    private class RequestReportAsync extends AsyncTask<Void, String, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb_Car.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... Void) {
            // Stored in a field so RequestReportConfirmation can read it on the UI thread.
            requestReportCall_Result = new RequestNewInspectionReport().Request(UserName, Post_ID, Common.GetOur_Secret(pageCTX));
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pb_Car.setVisibility(View.GONE);
            // The reload starts first. The confirmation then reads the result field, which
            // doInBackground has already written.
            new GetPostDataAsync().execute();

            RequestReportConfirmation();
        }
    }
    //==========================================================================================
    private class RegisterOfferAsync extends AsyncTask<Void, String, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb_Car.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... Void) {
            // Both modes send the same source label prefix and the user's stored secret. Only the
            // label text and the price differ.
            String askingPriceValStr = String.valueOf(OnePost.Asking_Price);
            String Our_Secret = Common.GetOur_Secret(pageCTX);
            // "Buy Same Price" sends the post's Asking_Price; "Submit Offer" sends the value
            // confirmed in the dialog.
            if(Offer_Operation.equalsIgnoreCase("Buy Same Price")) {
                RegisterOfferFromUser registerOffer = new RegisterOfferFromUser();
                registerOfferCall_Result = registerOffer.Register(UserName, Post_ID, "Android - Request To Buy Same Price", askingPriceValStr, Our_Secret);

            }

            if(Offer_Operation.equalsIgnoreCase("Submit Offer")) {
                RegisterOfferFromUser registerOffer = new RegisterOfferFromUser();
                registerOfferCall_Result = registerOffer.Register(UserName, Post_ID, "Android - Submit Offer", Offer_Price, Our_Secret);

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pb_Car.setVisibility(View.GONE);
            // Reloading refreshes the counters (such as Bidders_Count) before the confirmation is
            // shown.
            new GetPostDataAsync().execute();

            OfferConfirmation();
        }
    }

    //==========================================================================================

    // Show Request Report Dialog
    //==========================================================================================
    private void Show_Request_Report_Dialog() {
        // A new dialog is built on each call. The transparent window background lets the layout's
        // own shape show, and the soft keyboard starts hidden.
        confirmReportDialog = new Dialog(CarForSaleQarsSpinActivity.this);
        confirmReportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmReportDialog.setContentView(R.layout.dialog_confirm_report);
        confirmReportDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmReportDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Button btn_Confirm_Report = confirmReportDialog.findViewById(R.id.btn_Confirm_Report);
        Button btn_Cancel_Report = confirmReportDialog.findViewById(R.id.btn_Cancel_Report);

        // The confirm button dismisses the dialog before starting the request task, so repeated
        // taps cannot reach it after the first one.
        btn_Confirm_Report.setOnClickListener(v -> {
            confirmReportDialog.dismiss();
            confirmReportDialog = null;

            new RequestReportAsync().execute();
        });

        btn_Cancel_Report.setOnClickListener(v -> {
            confirmReportDialog.dismiss();
            confirmReportDialog = null;

        });

        confirmReportDialog.show();
    }   // End Show_Request_Report_Dialog
    //==========================================================================================

    //==========================================================================================
    private void ShowOfferDialog() {
        // Built fresh on each call, with the same window setup as the report dialog.
        offerDialog = new Dialog(CarForSaleQarsSpinActivity.this);
        offerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        offerDialog.setContentView(R.layout.dialog_offer);
        offerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        offerDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        EditText edt_Currency = offerDialog.findViewById(R.id.edt_Currency);
        // TYPE_NULL makes the currency field accept no keyboard input; the price field gets the
        // same in buy-same-price mode.
        edt_Currency.setInputType(InputType.TYPE_NULL);

        EditText edt_Offer_Price = offerDialog.findViewById(R.id.edt_Offer_Price);
        TextView tv_Dialog_Title = offerDialog.findViewById(R.id.tv_Dialog_Title);
        TextView tv_Dialog_Message = offerDialog.findViewById(R.id.tv_Dialog_Message);

        // Buy-same-price mode fills in the asking price before the watcher below is attached, so
        // that text is not reformatted.
        if(Offer_Operation.equalsIgnoreCase("Buy Same Price")) {
            String offerPrice = Common.PriceToString(pageCTX, OnePost.Asking_Price, false);
            edt_Offer_Price.setText(offerPrice);

            edt_Offer_Price.setInputType(InputType.TYPE_NULL);

            String cleanText = getString(R.string.btn_Request_To_Buy).replace("\n", " ");
            tv_Dialog_Title.setText(cleanText);
            tv_Dialog_Message.setText(R.string.msg_you_are_making_an_offer_matching_the_requested_price);

        } else {
            edt_Offer_Price.setText("");
            String cleanText = getString(R.string.btn_Make_Offer_Two_Lines).replace("\n", " ");
            tv_Dialog_Title.setText(cleanText);
            tv_Dialog_Message.setText(R.string.msg_what_is_your_offer);
        }

        // Reformats the price as the user types. It strips "$" and commas, converts Arabic digits,
        // and writes back the amount formatted by DoubleToCurrency.
        edt_Offer_Price.addTextChangedListener(new TextWatcher() {
            // The last text this watcher wrote. The equality check below stops the watcher from
            // reprocessing its own output.
            private String current = "";

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!s.toString().equals(current)){
                    // Detaching the watcher while setting the text prevents the setText call below
                    // from firing this callback again.
                    edt_Offer_Price.removeTextChangedListener(this);

                    // For example, "1,250" becomes "1250", which is parsed as 1250.0 and formatted
                    // again.
                    String cleanCurrencyStringEnglish = Common.arabicToDecimal(s.toString().replaceAll("[$,]", ""));

                    // Clearing the field leaves it empty instead of parsing an empty string.
                    if(cleanCurrencyStringEnglish.length() > 0) {
                        double parsed = Double.parseDouble(cleanCurrencyStringEnglish);
                        current = Common.DoubleToCurrency(parsed);
                    } else {
                        current = cleanCurrencyStringEnglish;
                    }

                    edt_Offer_Price.setText(current);
                    // Moves the cursor to the end, since setText would otherwise reset its
                    // position.
                    edt_Offer_Price.setSelection(current.length());
                    edt_Offer_Price.addTextChangedListener(this);
                }
            }

            @Override public void afterTextChanged(Editable s) { }
        });

        Button btn_Confirm_Offer = offerDialog.findViewById(R.id.btn_Confirm_Offer);
        Button btn_Cancel_Offer = offerDialog.findViewById(R.id.btn_Cancel_Offer);

        btn_Confirm_Offer.setOnClickListener(v -> {

            String offerPrice = edt_Offer_Price.getText().toString().trim();
            // An empty or whitespace-only entry shows a toast, keeps the dialog open and sends
            // nothing.
            if (offerPrice.isEmpty()) {
                new Common().ShowToast(pageCTX, "Your Offer Price is Empty!");
                return;
            }

            DebugHelper.dprint("Offer", String.format("Before Remove Arabic: %s", offerPrice));
            // Remove Arabic
            offerPrice = Common.arabicToDecimal(offerPrice).replaceAll(",", "");
            DebugHelper.dprint("Offer", String.format("After Remove Arabic: %s", offerPrice));

            // Stored in the field before dismissing, because checkOfferAndPost and
            // RegisterOfferAsync read Offer_Price rather than the dialog.
            Offer_Price = offerPrice;

            offerDialog.dismiss();
            offerDialog = null;

            checkOfferAndPost();
        });

        btn_Cancel_Offer.setOnClickListener(v -> {
            offerDialog.dismiss();
            offerDialog = null;

        });

        offerDialog.show();
    }
//==========================================================================================

//==========================================================================================
    private void checkOfferAndPost() {
        // Reject offers below Minimum_Price
        try {
            // For example, with a Minimum_Price of 100000, an offer of "95000" shows the too-low
            // alert and nothing is sent. An offer of "100000" passes.
            if(Double.parseDouble(Offer_Price) < OnePost.Minimum_Price) {
                String message = getString(R.string.msg_Offer_is_too_low);
                CustomAlert.getInstance().show(CarForSaleQarsSpinActivity.this, getString(R.string.title_Offer_is_too_low), message, CustomAlert.AlertType.MESSAGE, getString(R.string.btn_Close), getString(R.string.btn_Cancel),
                        () -> {

                        },
                        () -> {

                        }
                );
                // Both alert callbacks are empty, so the user must open the offer dialog again to
                // change the amount.
                return;
            }

            // Call WebService
            new RegisterOfferAsync().execute();

        } catch (NumberFormatException e) {
            // Handle case where the string is not a number
            String title = getString(R.string.title_Invalid_Offer);
            // Reached when Offer_Price cannot be parsed, for example "12.5.0".
            String desc = getString(R.string.msg_Invalid_Offer);
            CustomAlert.getInstance().show(CarForSaleQarsSpinActivity.this, title, desc, CustomAlert.AlertType.MESSAGE, getString(R.string.btn_Close), null,
                    () -> {

                    },
                    null
            );

        } catch (Exception e) {
            // Any other exception, such as OnePost being null here, ends in a generic error alert.
            String title = getString(R.string.title_Error);
            String desc = getString(R.string.msg_Generic_Error);
            CustomAlert.getInstance().show(CarForSaleQarsSpinActivity.this, title, desc, CustomAlert.AlertType.MESSAGE, getString(R.string.btn_Close), null,
                    () -> {

                    },
                    null
            );
        }
    }

//==========================================================================================

    //==========================================================================================
    private void CheckFavorite() {
        // The filled heart means favorite and the outline heart means not favorite, based on the
        // isFavorite field.
        ImageButton btn_Favorite = findViewById(R.id.btn_Favorite);

        if(isFavorite) {
            btn_Favorite.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_heart_2_colors));

        } else {
            btn_Favorite.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_heart_line));

        }
    }
    //==========================================================================================
    private void CheckInspectionReport() {
        RelativeLayout ly_Request_Inspection_Report = findViewById(R.id.ly_Request_Inspection_Report);
        RelativeLayout ly_Download_Report = findViewById(R.id.ly_Download_Report);
        RelativeLayout ly_Request_New_Report = findViewById(R.id.ly_Request_New_Report);

        // With a report available, the download and new-request layouts show and the first-request
        // layout hides; without one it is the reverse. Only one request path is visible at a time.
        if(Inspection_Report_isAvailable) {
            ly_Download_Report.setVisibility(View.VISIBLE);
            ly_Request_New_Report.setVisibility(View.VISIBLE);
            ly_Request_Inspection_Report.setVisibility(View.GONE);

        } else {
            ly_Download_Report.setVisibility(View.GONE);
            ly_Request_New_Report.setVisibility(View.GONE);
            ly_Request_Inspection_Report.setVisibility(View.VISIBLE);

        }
    }
    //==========================================================================================

    //==========================================================================================
    private void GoToLoginScreen() {
        // On return from this screen, onResume runs LoadSettings again, so a new UserName is
        // picked up.
        Intent intent = new Intent(this, PersonalInformationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    //==========================================================================================



    //==========================================================================================
    private void LoadSettings() {
        // Defaults apply when a key is missing: "ar" for the language and "0" for the user name.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        Current_Language = settings.getString("App_Language", "ar");

        // Get username to pass to call data
        UserName = settings.getString("UserName", "0");
        DebugHelper.dprint("Car Activity", String.format("Logged in username: %s", UserName));
        // "0" is the not-logged-in value, compared case-insensitively. It is read in onCreate
        // and on every resume.
        isLoggedIn = !UserName.equalsIgnoreCase("0");
    }
    //==========================================================================================

    //==========================================================================================
    private void ChangeDirection() {
        //================================
        // Change Language
        Locale locale = new Locale(Current_Language);
        // Sets both the JVM default locale and the base context's resources.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;

        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        // The layout is inflated again so its strings resolve for the new locale. Any view set up
        // earlier must be filled again after this.
        setContentView(R.layout.activity_car);
    }
    //==========================================================================================

    //==========================================================================================
    private void OfferConfirmation() {
        // A null result shows a fixed toast. Otherwise a Code equal to "OK" (any case) gives a
        // confirmation dialog, and any other code shows Code and Desc.
        if (registerOfferCall_Result == null) {
            new Common().ShowToast(this, "Call Result is Null!");
            return;
        }

        DebugHelper.dprint("Register Offer", String.format("Call Result Code: %s", registerOfferCall_Result.getAsString("Code")));
        DebugHelper.dprint("Register Offer", String.format("Call Result Desc: %s", registerOfferCall_Result.getAsString("Desc")));

        // Expects a Code entry, because equalsIgnoreCase is called on the value read from the
        // result.
        if (registerOfferCall_Result.getAsString("Code").equalsIgnoreCase("OK")) {
            Common.ShowConfirmationDialog(this, getString(R.string.msg_Received), getString(R.string.msg_Your_offer_was_registered_successfully));

        } else {
            new Common().ShowToast(this, String.format("%s\n%s", registerOfferCall_Result.getAsString("Code"), registerOfferCall_Result.getAsString("Desc")));
        }
    }
    //==========================================================================================

    //==========================================================================================
    private void RequestReportConfirmation() {
        // Works the same way as OfferConfirmation, using the report result and its own success
        // message.
        if (requestReportCall_Result == null) {
            new Common().ShowToast(this, "Call Result is Null!");
            return;
        }

        DebugHelper.dprint("Request Report", String.format("Call Result Code: %s", requestReportCall_Result.getAsString("Code")));
        DebugHelper.dprint("Request Report", String.format("Call Result Desc: %s", requestReportCall_Result.getAsString("Desc")));

        // Unlike FillPostData, the "OK" check here ignores case.
        if (requestReportCall_Result.getAsString("Code").equalsIgnoreCase("OK")) {
            Common.ShowConfirmationDialog(this, getString(R.string.msg_Received), getString(R.string.msg_Request_Received));

        } else {
            new Common().ShowToast(this, String.format("%s\n%s", requestReportCall_Result.getAsString("Code"), requestReportCall_Result.getAsString("Desc")));
        }
    }
    //==========================================================================================
}   // End Class CarForSaleQarsSpinActivity
