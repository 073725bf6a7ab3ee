/*
 * Shows one caravan-for-rent post. On each resume it checks the network, then a background task
 * fetches the post, its specs and its media gallery in one pass and hands the result maps to
 * FillPostData on the UI thread. FillPostData stores the post in OnePost, which later tasks read,
 * and from it starts separate fetches for similar caravans, the owner's other caravans and the
 * owner's contact details; each fills its own section when it returns. It also chooses between a
 * 360-degree web view and an image slider, fills the rates, details, tag and favorite icon, and
 * builds the specs list. A favorite toggle re-runs the full fetch so the screen redraws from
 * server data, and back navigation after a deep-link launch opens the entry screen.
 */
package com.CaldeNo.mobile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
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
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.CaldeNo.ApiServices.FetchPostIndividualInfo;
import com.CaldeNo.ApiServices.FetchPostPartnerInfo;
import com.CaldeNo.ApiServices.GetCaravanForRentByID;
import com.CaldeNo.ApiServices.GetOwnerCaravansForRent;
import com.CaldeNo.ApiServices.GetPostMediaByID;
import com.CaldeNo.ApiServices.GetSimilarCaravansForRent;
import com.CaldeNo.ApiServices.GetSpecsOfPostByID;
import com.CaldeNo.common.AWSHelper;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostHelper;
import com.CaldeNo.common.SilentTasksHelper;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Screen state lives in fields shared between the UI thread and the AsyncTask subclasses below;
 * each task writes its result map in doInBackground and the matching UI method reads it in
 * onPostExecute.
 */
public class CaravanForRentActivity extends AppCompatActivity {
    /**
     * Replaced only when the CalledBy extra is present; the value "DeepLink" makes both Go_Back
     * and onBackPressed open the entry screen instead of popping back.
     */
    private String Called_By = "Normal";

    private Context pageCTX;
    /**
     * Key of the post, sent to every fetch and to the visit counter; onCreate overwrites the "0"
     * default with the Post_ID extra, which getStringExtra returns as null when absent.
     */
    private String Post_ID = "0";
    private String Current_Language = "ar";
    /**
     * Logged-in user name read from preferences, where "0" means logged out; it is sent with the
     * post fetch and with the favorite change.
     */
    private String UserName = "0";
    /**
     * Starts as the intent's Source_Kind extra and is overwritten by the loaded post's own value
     * in FillPostData, which uses it to choose the owner panel.
     */
    private String Source_Kind;
    /**
     * Looked up in onResume before any task starts, because GetPostDataAsync and
     * RegisterFavoriteAsync show it in onPreExecute.
     */
    private ProgressBar pb_Car;
    /**
     * Set only by FillPostData from an OK post result; the follow-up tasks, the share and
     * full-screen taps and the avatar taps all read from it.
     */
    private CaravanForRentClass OnePost;
    /**
     * Copied from the loaded post; RegisterFavoriteAsync sends "Remove" when it is true and "Add"
     * when it is false.
     */
    private boolean isFavorite;
    private boolean isLoggedIn;
    /**
     * Each result map is replaced by a background fetch and read on the UI thread after that fetch
     * finishes; the maps carry "Code", "Desc" and "Count" plus a payload key such as "OneCaravan",
     * "arrayOfSpecs" or "arrayOfMedia".
     */
    private HashMap<String, Object> getOnePostHashMap = new HashMap<>();
    private HashMap<String, Object> getSpecsHashMap = new HashMap<>();
    private HashMap<String, Object> getGalleryHashMap = new HashMap<>();
    private HashMap<String, Object> getSimilarPostsHashMap = new HashMap<>();
    private HashMap<String, Object> getOwnersPostsHashMap = new HashMap<>();
    private HashMap<String, Object> fetchPartnerResult = new HashMap<>();
    private HashMap<String, Object> fetchIndividualResult = new HashMap<>();

    ViewPager2 viewPager_Main;
    /**
     * Kept across slider rebuilds so PrepareMediaSlider can detach the previous mediator before
     * binding a new one.
     */
    private TabLayoutMediator sliderMediator;
    WebView wv_360;

    ConstraintLayout wv_Container;
    ConstraintLayout slider_Container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caravan_for_rent);

        pageCTX = this;

        Intent i = getIntent();
        // Intent extras are read once here; later resumes reuse these values.
        Post_ID = i.getStringExtra("Post_ID");
        Source_Kind = i.getStringExtra("Source_Kind");
        String CalledBy = i.getStringExtra("CalledBy");
        if( CalledBy != null) {
            Called_By = CalledBy;
        }

        // Loads language and login state early; onResume loads them again, so changes made on
        // another screen apply when the user returns.
        LoadSettings();

        wv_Container = findViewById(R.id.wv_Container);
        slider_Container = findViewById(R.id.slider_Container);

        viewPager_Main = findViewById(R.id.viewPager_Main);
        wv_360 = findViewById(R.id.wv_360);

        // Registers the visit once per creation, not once per resume.
        SilentTasksHelper.RegisterPostVisitAsync(this.Post_ID);

    }

    @Override
    protected void onResume() {
        super.onResume();

        pb_Car = findViewById(R.id.pb_Car);
        LoadSettings();

        // Without a network no fetch starts; the screen keeps what it last showed and only a
        // dialog appears.
        boolean isConnected = Common.isNetworkAvailable(this);
        if (isConnected) {
            // Runs on every resume, so returning from the login screen or any other screen reloads
            // the post, specs and gallery.
            new CaravanForRentActivity.GetPostDataAsync().execute();
        } else {
            Common.ShowDialogToast(CaravanForRentActivity.this, getString(R.string.msg_No_Internet));
        }
    }

    /**
     * Runs on the UI thread after GetPostDataAsync and relies on getSpecsHashMap and
     * getGalleryHashMap from the same pass, since it calls PrepareSpecsList and, for posts without
     * a 360 view, PrepareMediaSlider.
     */
    private void FillPostData() {
        if (getOnePostHashMap == null) {
            DebugHelper.dprint("Car Details", "getOnePostHashMap is Null");
            Common.ShowDialogToast(CaravanForRentActivity.this, "Something went wrong, please try again later");
            return;
        }

        DebugHelper.dprint("Call Result", String.format("Code: %s", getOnePostHashMap.get("Code")));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", getOnePostHashMap.get("Desc")));
        DebugHelper.dprint("Call Result", String.format("Count: %s", getOnePostHashMap.get("Count")));

        // Any code other than "OK" shows the code and description in a dialog and leaves the
        // screen as it was.
        if (getOnePostHashMap.get("Code").equals("OK")) {
            if (getOnePostHashMap.get("OneCaravan") == null) {
                DebugHelper.dprint("Car Details", "OneCaravan is Null");
                return;
            }

            // Must be assigned before the tasks below start, because their background steps read
            // OnePost.
            OnePost = (CaravanForRentClass) getOnePostHashMap.get("OneCaravan");

            // These two fetches run independently, and each fills its own section in whatever
            // order they finish.
            new CaravanForRentActivity.GetSimilarCaravansAsync().execute();
            new CaravanForRentActivity.GetOwnerOtherPostsAsync().execute();

            Source_Kind = OnePost.Source_Kind;

            DebugHelper.dprint("Source_Kind", "Source Kind is: " + Source_Kind);
            // Matching ignores case, so "PARTNER" and "partner" both take the partner path; any
            // other kind shows the fixed showroom contact panel.
            if (Source_Kind.equalsIgnoreCase("Partner")) {
                DebugHelper.dprint("Source_Kind", "Partner ID is:" + OnePost.Partner_ID);
                new CaravanForRentActivity.GetPartnerInfoAsync().execute();
            } else if (Source_Kind.equalsIgnoreCase("Individual")) {
                DebugHelper.dprint("Source_Kind", "Individual ID is:" + OnePost.UserName);
                new CaravanForRentActivity.GetIndividualInfoAsync().execute();

            } else {
                DebugHelper.dprint("Source_Kind", "Fall Back to: Example Motors");
                PopulateWithQarsSpinInfo();
            }

            String Spin360_URL = OnePost.Spin360_URL;

            // A URL of only spaces counts as missing: "  " trims to empty, so the image slider is
            // shown instead of the 360 view.
            if (Spin360_URL == null || Spin360_URL.trim().isEmpty()) {
                wv_Container.setVisibility(View.GONE);
                slider_Container.setVisibility(View.VISIBLE);
                PrepareMediaSlider();
            } else {
                wv_Container.setVisibility(View.VISIBLE);
                slider_Container.setVisibility(View.GONE);
                PrepareView360();
            }

            // Taken from the server result, so after a favorite toggle reloads the post the icon
            // reflects the stored state.
            isFavorite = OnePost.isFavorite;

            TextView tv_Car_Views = findViewById(R.id.tv_Car_Views);
            TextView tv_Tag = findViewById(R.id.tv_Tag);
            TextView tv_Car_Name = findViewById(R.id.tv_Car_Name);
            TextView tv_Car_Description = findViewById(R.id.tv_Car_Description);
            TextView tv_Post_Date = findViewById(R.id.tv_Post_Date);

            TextView tv_Daily_Rate = findViewById(R.id.tv_Daily_Rate);
            TextView tv_Weekly_Rate = findViewById(R.id.tv_Weekly_Rate);
            TextView tv_Monthly_Rate = findViewById(R.id.tv_Monthly_Rate);

            TextView tv_SKU = findViewById(R.id.tv_SKU);
            TextView tv_Year = findViewById(R.id.tv_Year);
            TextView tv_Dimensions = findViewById(R.id.tv_Dimensions);
            TextView tv_Leasing_Option = findViewById(R.id.tv_Leasing_Option);

            tv_Car_Views.setText(PostHelper.formatPostNumber(OnePost.Visits_Count));

            // Only "en", in any case, picks the PL fields; every other language setting uses the
            // SL fields.
            if (Current_Language.equalsIgnoreCase("en")) {
                tv_Car_Name.setText(OnePost.Category_Name_PL);
                tv_Car_Description.setText(OnePost.Technical_Description_PL);
            } else {
                tv_Car_Name.setText(OnePost.Category_Name_SL);
                tv_Car_Description.setText(OnePost.Technical_Description_SL);
            }

            tv_Post_Date.setText(PostHelper.timeAgo(pageCTX, OnePost.Approved_DateTime));

            // Each rate shows "-" when that period is not offered or its price is 0; for example,
            // a post offered weekly with Rent_Per_Week 0 shows "-" rather than a zero price.
            if (!OnePost.Available_For_Daily_Rent) {
                tv_Daily_Rate.setText("-");
            } else {
                tv_Daily_Rate.setText( OnePost.Rent_Per_Day==0 ? "-" : Common.PriceToString(pageCTX, OnePost.Rent_Per_Day, true));
            }

            if (!OnePost.Available_For_Weekly_Rent) {
                tv_Weekly_Rate.setText("-");
            } else {
                tv_Weekly_Rate.setText( OnePost.Rent_Per_Week==0 ? "-" : Common.PriceToString(pageCTX, OnePost.Rent_Per_Week, true));
            }

            if (!OnePost.Available_For_Monthly_Rent) {
                tv_Monthly_Rate.setText("-");
            } else {
                tv_Monthly_Rate.setText( OnePost.Rent_Per_Month==0 ? "-" : Common.PriceToString(pageCTX, OnePost.Rent_Per_Month, true));

            }

            tv_SKU.setText(OnePost.Post_Code);
            tv_Year.setText(OnePost.Manufacture_Year);
            // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale; a
            // caravan of 6.0 by 2.4 shows "6.0 x 2.4 m".
            tv_Dimensions.setText(String.format(Locale.ENGLISH,"%.1f x %.1f m", OnePost.Caravan_Length, OnePost.Caravan_Width));
            tv_Leasing_Option.setText( OnePost.Available_For_Lease ? this.getString(R.string.value_Yes): this.getString(R.string.value_No));

            tv_Tag.setVisibility(View.GONE);
            // Matching is case-sensitive, and only "New", "Sold" and "Inspected" show a badge,
            // each with its own text and colours; every other value keeps the badge hidden.
            switch (OnePost.Tag) {
                case "New":
                    tv_Tag.setText(this.getString(R.string.Tag_New));
                    tv_Tag.setTextColor(this.getColor(R.color.DrStore_White));
                    tv_Tag.setBackgroundColor(this.getColor(R.color.QS_Success));
                    tv_Tag.setVisibility(View.VISIBLE);
                    break;
                case "Sold":
                    tv_Tag.setText(this.getString(R.string.Tag_Sold));
                    tv_Tag.setTextColor(this.getColor(R.color.DrStore_White));
                    tv_Tag.setBackgroundColor(this.getColor(R.color.QS_Danger));
                    tv_Tag.setVisibility(View.VISIBLE);
                    break;
                case "Inspected":
                    tv_Tag.setText(this.getString(R.string.Tag_Inspected));
                    tv_Tag.setTextColor(this.getColor(R.color.CC_Black));
                    tv_Tag.setBackgroundColor(this.getColor(R.color.QS_Logo_Orange));
                    tv_Tag.setVisibility(View.VISIBLE);
                    break;
                default:
                    tv_Tag.setVisibility(View.GONE);
                    break;
            }

            // Redraws the heart from isFavorite, which was just refreshed from the loaded post.
            CheckFavorite();

            PrepareSpecsList();

        } else {
            Common.ShowDialogToast(CaravanForRentActivity.this, String.format("%s\n%s", getOnePostHashMap.get("Code"), getOnePostHashMap.get("Desc")));
        }
    }

    /**
     * Builds the specs list from getSpecsHashMap and fixes the ListView height to a sum taken from
     * its rows; the section stays hidden unless at least one spec row exists.
     */
    private void PrepareSpecsList() {

        ArrayList<SpecClass> arrayOfSpecs;
        RelativeLayout ly_Specs = findViewById(R.id.ly_Specs);
        ly_Specs.setVisibility(View.GONE);

        if (getSpecsHashMap == null) {
            DebugHelper.dprint("PrepareSpecsList", "1- getSpecsHashMap == null");
            return;
        }

        DebugHelper.dprint("Call Result", String.format("Code: %s", getSpecsHashMap.get("Code")));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", getSpecsHashMap.get("Desc")));
        DebugHelper.dprint("Call Result", String.format("Count: %s", getSpecsHashMap.get("Count")));

        // A non-OK specs result shows its code and description in a dialog, and the section stays
        // hidden.
        if (getSpecsHashMap.get("Code").equals("OK")) {
            if (getSpecsHashMap.get("arrayOfSpecs") == null) {
                DebugHelper.dprint("PrepareSpecsList", "3- arrayOfSpecs == null");
                return;
            }
            arrayOfSpecs = (ArrayList<SpecClass>) getSpecsHashMap.get("arrayOfSpecs");
            ListView lv_Specs = findViewById(R.id.lv_Specs);
            // An empty list clears any previous adapter and leaves the section hidden.
            if (!arrayOfSpecs.isEmpty()) {
                SpecsAdapter adapter = new SpecsAdapter(this, arrayOfSpecs);
                lv_Specs.setAdapter(adapter);
                // Measure every row to size the list to its full content height
                int totalHeight = 0;
                for (int i = 0; i < adapter.getCount(); i++) {
                    View mView = adapter.getView(i, null, lv_Specs);
                    // measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports
                    // its natural size.
                    mView.measure(0, 0);
                    String s = String.valueOf(mView.getMeasuredHeight());
                    DebugHelper.dprint("Spec_Row_Height", s);
                    // Each row adds its measured height minus 40 pixels: three rows of 120 give a
                    // total of 240.
                    totalHeight += (mView.getMeasuredHeight()-40);
                }

                ViewGroup.LayoutParams params = lv_Specs.getLayoutParams();
                // The summed height replaces the layout's declared height, and requestLayout makes
                // the new size take effect.
                params.height = totalHeight;
                lv_Specs.setLayoutParams(params);
                lv_Specs.requestLayout();
                ly_Specs.setVisibility(View.VISIBLE);
            } else {
                lv_Specs.setAdapter(null);
            }
        } else {
            Common.ShowDialogToast(CaravanForRentActivity.this, String.format("%s\n%s", getSpecsHashMap.get("Code"), getSpecsHashMap.get("Desc")));
        }
    }

    /**
     * Places the full-screen button and loads OnePost.Spin360_URL in the web view with JavaScript
     * on; FillPostData calls it only when that URL is not blank.
     */
    private void PrepareView360() {
        ConstraintLayout wv_Container = findViewById(R.id.wv_Container);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(wv_Container);

        // Both horizontal anchors are cleared first so that only one remains: the end edge for
        // English and the start edge for other languages.
        if (Current_Language.equalsIgnoreCase("en")) {
            constraintSet.clear(R.id.btn_FullScreen, ConstraintSet.END);
            constraintSet.clear(R.id.btn_FullScreen, ConstraintSet.START);
            constraintSet.connect(R.id.btn_FullScreen, ConstraintSet.END, R.id.wv_Container, ConstraintSet.END, 0);
        } else {
            constraintSet.clear(R.id.btn_FullScreen, ConstraintSet.END);
            constraintSet.clear(R.id.btn_FullScreen, ConstraintSet.START);
            constraintSet.connect(R.id.btn_FullScreen, ConstraintSet.START, R.id.wv_Container, ConstraintSet.START, 0);
        }
        constraintSet.applyTo(wv_Container);

        final String urlAddress = OnePost.Spin360_URL;
        WebView wv_360 = findViewById(R.id.wv_360);
        wv_360.getSettings().setJavaScriptEnabled(true);
        wv_360.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // One dialog is created per call and reused for every load error on this page.
        final AlertDialog dAlert = new AlertDialog.Builder(this).create();
        // Links tapped inside the page load in this same view, because shouldOverrideUrlLoading
        // loads them itself and returns true.
        wv_360.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                DebugHelper.dprint("QPay", "Processing webView url click...");
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                DebugHelper.dprint("QPay", "Finished loading URL: " +url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e("QPay", "Error: " + description);
                new Common().ShowToast(pageCTX, "Oh no!");
                dAlert.setTitle("Error");
                dAlert.setMessage(description);
                dAlert.setButton("OK", (dialog, which) -> { });
                dAlert.show();
            }
        });

        try {
            wv_360.loadUrl(urlAddress);
        } catch (Exception e) {

        }
    }

    /**
     * Shows the filled two-colour heart for a favorite and the outline heart otherwise.
     */
    private void CheckFavorite() {
        ImageButton this_Car_Favorite = findViewById(R.id.btn_Favorite);
        if( isFavorite ) {
            this_Car_Favorite.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_heart_2_colors));
        } else {
            this_Car_Favorite.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_heart_line));
        }
    }

    private void GoToLoginScreen() {
        Intent i = new Intent(this, PersonalInformationActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
        // PersonalInformationActivity in the task instead of stacking another copy.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Reads "App_Language" (default "ar") and "UserName" (default "0"); isLoggedIn is false only
     * when the stored name equals "0", ignoring case.
     */
    private void LoadSettings() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        Current_Language = sp.getString("App_Language", "ar");
        UserName = sp.getString("UserName", "0");
        DebugHelper.dprint("Car Activity", String.format("Logged in username: %s", UserName));
        isLoggedIn = !UserName.equalsIgnoreCase("0");
    }

    /**
     * Fetches the post, its specs in the current language and its media gallery one after another
     * on a background thread, then hands over to FillPostData; the progress bar stays visible for
     * the whole pass.
     */
    private class GetPostDataAsync extends AsyncTask<Void, String, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb_Car.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // UserName is sent with the post fetch, and the favorite flag that FillPostData reads
            // comes from this result.
            getOnePostHashMap = new GetCaravanForRentByID().Get(UserName, Post_ID);
            getSpecsHashMap = new GetSpecsOfPostByID().Get(Post_ID, Current_Language);
            getGalleryHashMap = new GetPostMediaByID().Get(Post_ID);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pb_Car.setVisibility(View.GONE);
            FillPostData();
        }
    }

    /**
     * The background step reads OnePost.Category_ID, so this task is only started from
     * FillPostData after OnePost is set.
     */
    private class GetSimilarCaravansAsync extends AsyncTask<Void, String, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            String Category_ID = String.valueOf(OnePost.Category_ID);
            getSimilarPostsHashMap = new GetSimilarCaravansForRent().Get(Category_ID, Post_ID);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            prepareSimilarCars();
        }
    }

    private class GetOwnerOtherPostsAsync extends AsyncTask<Void, String, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // These locals shadow the activity fields of the same names, so the post's own ID and
            // owner UserName are sent, not the logged-in user's name.
            String Source_Kind = OnePost.Source_Kind;
            String Post_ID = String.valueOf(OnePost.Post_ID);
            String Partner_ID = String.valueOf(OnePost.Partner_ID);
            String UserName = OnePost.UserName;

            getOwnersPostsHashMap = new GetOwnerCaravansForRent().Get(Post_ID, Source_Kind, Partner_ID, UserName);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            prepareOwnerPosts();
        }
    }

    private class GetPartnerInfoAsync extends AsyncTask<Void, String, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // The partner lookup uses the post's numeric Partner_ID; PopulatePartnerInfo reads the
            // result under "partnerInfo".
            long Partner_ID = OnePost.Partner_ID;
            fetchPartnerResult = new FetchPostPartnerInfo().fetch(Partner_ID);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            PopulatePartnerInfo();
        }
    }

    private class GetIndividualInfoAsync extends AsyncTask<Void, String, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // The lookup uses the post owner's UserName, not the logged-in user's;
            // PopulateIndividualInfo reads the result under "individualInfo".
            String UserName = OnePost.UserName;
            fetchIndividualResult = new FetchPostIndividualInfo().fetch(UserName);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            PopulateIndividualInfo();
        }
    }

    /**
     * Hides the section first and shows it only when the "arrayOfCaravans" list has at least one
     * item; a new horizontal layout manager is built on every call.
     */
    private void prepareSimilarCars() {
        DebugHelper.dprint("Similar Cars For Rent", "Count: " + getSimilarPostsHashMap.get("Count"));

        RelativeLayout ly_Similar_Cars = findViewById(R.id.ly_Similar_Cars);
        ly_Similar_Cars.setVisibility(View.GONE);

        ArrayList<CaravanForRentClass> arrayOfSimilarPosts = (ArrayList<CaravanForRentClass>) getSimilarPostsHashMap.get("arrayOfCaravans");
        RecyclerView rv_Similar_Cars = findViewById(R.id.rv_Similar_Cars);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_Similar_Cars.setLayoutManager(layoutManager);
        if (!arrayOfSimilarPosts.isEmpty()) {
            SimilarCaravansForRentAdapter similarCarsAdapter = new SimilarCaravansForRentAdapter(pageCTX, arrayOfSimilarPosts, Current_Language);
            rv_Similar_Cars.setAdapter(similarCarsAdapter);
            ly_Similar_Cars.setVisibility(View.VISIBLE);
        } else {
            rv_Similar_Cars.setAdapter(null);
        }
    }

    /**
     * Follows the same pattern as prepareSimilarCars and uses the same adapter class, but is fed
     * with the owner's other caravans.
     */
    private void prepareOwnerPosts() {
        DebugHelper.dprint("Owner Posts", "Count: " + getOwnersPostsHashMap.get("Count"));

        RelativeLayout ly_Owner_Posts = findViewById(R.id.ly_Owner_Posts);
        ly_Owner_Posts.setVisibility(View.GONE);

        ArrayList<CaravanForRentClass> arrayOfPosts = (ArrayList<CaravanForRentClass>) getOwnersPostsHashMap.get("arrayOfCaravans");
        RecyclerView rv_Owner_Posts = findViewById(R.id.rv_Owner_Posts);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_Owner_Posts.setLayoutManager(layoutManager);
        if (!arrayOfPosts.isEmpty()) {
            SimilarCaravansForRentAdapter ownerPostsAdapter = new SimilarCaravansForRentAdapter(pageCTX, arrayOfPosts, Current_Language);
            rv_Owner_Posts.setAdapter(ownerPostsAdapter);
            ly_Owner_Posts.setVisibility(View.VISIBLE);
        } else {
            rv_Owner_Posts.setAdapter(null);
        }
    }

    /**
     * Contact panel used when Source_Kind is neither Partner nor Individual: a fixed name and
     * label in two languages, a fixed avatar, and one fixed number for both calling and WhatsApp.
     */
    private void PopulateWithQarsSpinInfo() {
        ShapeableImageView img_Avatar = findViewById(R.id.img_Avatar);
        TextView tv_Post_Owner_Name = findViewById(R.id.tv_Post_Owner_Name);
        TextView tv_Post_Owner_Aux = findViewById(R.id.tv_Post_Owner_Aux);

        Button btn_WhatsApp = findViewById(R.id.btn_WhatsApp);
        Button btn_Make_Call = findViewById(R.id.btn_Make_Call);

        // Only "en" gets the English texts; any other language shows the Arabic ones.
        if (Current_Language.equalsIgnoreCase("en")) {
            tv_Post_Owner_Name.setText("Example Motors");
            tv_Post_Owner_Aux.setText("Showroom");
        } else {
            tv_Post_Owner_Name.setText("سيارات المثال");
            tv_Post_Owner_Aux.setText("معرض");
        }
        img_Avatar.setImageResource(R.drawable.ic_the_q);

        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        btn_Make_Call.setOnClickListener(v -> {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:15555550100"));
            startActivity(callIntent);
        });

        // getPackageInfo throws NameNotFoundException when the WhatsApp package is absent; both
        // branches then open the same api.whatsapp.com link with ACTION_VIEW, and the system picks
        // the handler.
        btn_WhatsApp.setOnClickListener(v -> {
            PackageManager packageManager = v.getContext().getPackageManager();
            Intent i = new Intent(Intent.ACTION_VIEW);

            try {
                String url = "https://api.whatsapp.com/send?phone=15555550100";
                packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                i.setData(Uri.parse(url));
                v.getContext().startActivity(i);

            } catch (PackageManager.NameNotFoundException e) {
                String url = "https://api.whatsapp.com/send?phone=15555550100";
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });

        // An avatar tap opens the owner's page from the post's kind, partner ID and owner
        // UserName; taps before the post has loaded are ignored.
        img_Avatar.setOnClickListener(v -> {
            if( OnePost != null ) {
                String Source_Kind = OnePost.Source_Kind;
                long Partner_ID = OnePost.Partner_ID;
                String UserName = OnePost.UserName;

                PostHelper.reDirectToOwnerPage(v.getContext(), Source_Kind, Partner_ID, UserName);
            }
        });
    }

    /**
     * Fills the owner panel from the partner fetch: partner and branch names in the current
     * language, the logo from the PartnersLogos folder, and call and WhatsApp buttons bound to the
     * partner's numbers.
     */
    private void PopulatePartnerInfo() {
        ShapeableImageView img_Avatar = findViewById(R.id.img_Avatar);
        TextView tv_Post_Owner_Name = findViewById(R.id.tv_Post_Owner_Name);
        TextView tv_Post_Owner_Aux = findViewById(R.id.tv_Post_Owner_Aux);

        Button btn_WhatsApp = findViewById(R.id.btn_WhatsApp);
        Button btn_Make_Call = findViewById(R.id.btn_Make_Call);

        PostPartnerInfo pp = (PostPartnerInfo) fetchPartnerResult.get("partnerInfo");
        // A failed partner fetch leaves partnerInfo null; the panel is then left as it is.
        if (pp == null) return;

        if( Current_Language.equalsIgnoreCase("en")) {
            tv_Post_Owner_Name.setText(pp.getPartnerNamePL());
            tv_Post_Owner_Aux.setText(pp.getBranchNamePL());
        } else {
            tv_Post_Owner_Name.setText(pp.getPartnerNameSL());
            tv_Post_Owner_Aux.setText(pp.getBranchNameSL());
        }

        AWSHelper.assignS3Image(pageCTX, img_Avatar, "PartnersLogos", pp.getLogoFileName(), false);

        // The listeners capture pp, so taps use the partner info from this fetch until the panel
        // is filled again.
        btn_Make_Call.setOnClickListener(v -> {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + pp.getContactPhone()));
            startActivity(callIntent);
        });

        btn_WhatsApp.setOnClickListener(v -> {
            PackageManager packageManager = v.getContext().getPackageManager();
            Intent i = new Intent(Intent.ACTION_VIEW);

            try {
                String url = "https://api.whatsapp.com/send?phone=" + pp.getContactWhatsApp();
                packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                i.setData(Uri.parse(url));
                v.getContext().startActivity(i);

            } catch (PackageManager.NameNotFoundException e) {
                String url = "https://api.whatsapp.com/send?phone=" + pp.getContactWhatsApp();
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });

        img_Avatar.setOnClickListener(v -> {
            if( OnePost != null ) {
                String Source_Kind = OnePost.Source_Kind;
                long Partner_ID = OnePost.Partner_ID;
                String UserName = OnePost.UserName;

                PostHelper.reDirectToOwnerPage(v.getContext(), Source_Kind, Partner_ID, UserName);
            }
        });
    }

    /**
     * Fills the owner panel from the individual fetch: full name, user name, profile photo from
     * UserProfilePhotos, and the mobile number for both call and WhatsApp.
     */
    private void PopulateIndividualInfo() {
        com.google.android.material.imageview.ShapeableImageView img_Avatar = findViewById(R.id.img_Avatar);
        TextView tv_Post_Owner_Name = findViewById(R.id.tv_Post_Owner_Name);
        TextView tv_Post_Owner_Aux = findViewById(R.id.tv_Post_Owner_Aux);

        Button btn_WhatsApp = findViewById(R.id.btn_WhatsApp);
        Button btn_Make_Call = findViewById(R.id.btn_Make_Call);

        PostIndividualInfo pi = (PostIndividualInfo) fetchIndividualResult.get("individualInfo");
        // A failed individual fetch leaves individualInfo null; the panel is then left as it is.
        if (pi == null) return;

        // The name line follows the language direction, left to right for English and right to
        // left otherwise, while the user-name line stays left to right in both cases.
        if ("en".equals(Current_Language)) {
            tv_Post_Owner_Name.setTextDirection(View.TEXT_DIRECTION_LTR);
            tv_Post_Owner_Name.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);

            tv_Post_Owner_Aux.setTextDirection(View.TEXT_DIRECTION_LTR);
            tv_Post_Owner_Aux.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);

        } else {
            tv_Post_Owner_Name.setTextDirection(View.TEXT_DIRECTION_RTL);
            tv_Post_Owner_Name.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);

            tv_Post_Owner_Aux.setTextDirection(View.TEXT_DIRECTION_LTR);
            tv_Post_Owner_Aux.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        }

        tv_Post_Owner_Name.setText(pi.getFullName());
        tv_Post_Owner_Aux.setText(pi.getUserName());

        AWSHelper.assignS3Image(pageCTX, img_Avatar, "UserProfilePhotos", pi.getAvatarFileName(), true);

        btn_Make_Call.setOnClickListener(v -> {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + pi.getMobile()));
            startActivity(callIntent);
        });

        btn_WhatsApp.setOnClickListener(v -> {
            PackageManager packageManager = v.getContext().getPackageManager();
            Intent i = new Intent(Intent.ACTION_VIEW);

            try {
                String url = "https://api.whatsapp.com/send?phone=" + pi.getMobile();
                packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                i.setData(Uri.parse(url));
                v.getContext().startActivity(i);

            } catch (PackageManager.NameNotFoundException e) {
                String url = "https://api.whatsapp.com/send?phone=" + pi.getMobile();
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });

        img_Avatar.setOnClickListener(v -> {
            if( OnePost != null ) {
                String Source_Kind = OnePost.Source_Kind;
                long Partner_ID = OnePost.Partner_ID;
                String UserName = OnePost.UserName;

                PostHelper.reDirectToOwnerPage(v.getContext(), Source_Kind, Partner_ID, UserName);
            }
        });
    }

    /**
     * Toggles the favorite on the server, then re-runs GetPostDataAsync so that isFavorite, the
     * icon and the rest of the screen come back from fresh data.
     */
    private class RegisterFavoriteAsync extends AsyncTask<Void, String, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb_Car.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The action follows the state shown now: a favorite post sends "Remove" and any other
            // sends "Add"; before the first load isFavorite is false, so a tap then sends "Add".
            String Action = isFavorite? "Remove":"Add";
            new AlterCarFavorite().Alter(UserName, Post_ID,  Action, Common.GetOur_Secret(pageCTX));
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pb_Car.setVisibility(View.GONE);
            new CaravanForRentActivity.GetPostDataAsync().execute();
        }
    }

    /**
     * Builds the image slider with the post's main rectangle image first, then each gallery item
     * in the order returned; a gallery of 4 gives 5 slides.
     */
    private void PrepareMediaSlider() {
        TabLayout tabLayout = findViewById(R.id.tabLayout);

        String Code = (String) getGalleryHashMap.get("Code");
        String Desc = (String) getGalleryHashMap.get("Desc");
        // The cast unboxes "Count", so the gallery map must hold an Integer under that key.
        int Count   = (int) getGalleryHashMap.get("Count");

        DebugHelper.dprint("getGalleryHashMap", "Code: " + Code);
        DebugHelper.dprint("getGalleryHashMap", "Code: " + Desc);
        DebugHelper.dprint("getGalleryHashMap", "Code: " + Count);

        // The post's main rectangle image always comes first in the slider
        ArrayList<MediaClass> arrayOfImages = new ArrayList<>();
        MediaClass firsItem = new MediaClass();
        // Display order 0 and media ID 0 mark the leading slide, which comes from OnePost rather
        // than from the gallery result.
        firsItem.Display_Order = 0;
        firsItem.Media_ID = 0;
        firsItem.Media_FileName = OnePost.Rectangle_Image_FileName;
        firsItem.Media_URL = OnePost.Rectangle_Image_URL;

        arrayOfImages.add(0, firsItem);
        arrayOfImages.addAll((ArrayList<MediaClass>) getGalleryHashMap.get("arrayOfMedia"));

        int numOfSlides = arrayOfImages.size();
        DebugHelper.dprint("Gallery Slider Count:", String.valueOf(numOfSlides));

        if (numOfSlides == 0) {
            viewPager_Main.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            return;
        } else {
            viewPager_Main.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
        }

        PostImagesSliderAdapter adapter = new PostImagesSliderAdapter(pageCTX, arrayOfImages, "PostsPhotos");
        viewPager_Main.setAdapter(adapter);

        viewPager_Main.setClipToPadding(false);
        viewPager_Main.setClipChildren(false);
        // Keeps up to three pages on each side of the current one attached.
        viewPager_Main.setOffscreenPageLimit(3);
        // Child 0 of a ViewPager2 is its inner RecyclerView; turning its over-scroll off removes
        // the edge glow.
        viewPager_Main.getChildAt(0).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        // Adds a 40-pixel gap between pages.
        compositePageTransformer.addTransformer(new MarginPageTransformer(40));
        compositePageTransformer.addTransformer((page, position) -> {
            // r is 1 for the centred page and falls to 0 one page away, so height scales from 1.0
            // at the centre to 0.85 for a neighbour; at position 0.5 it is 0.925.
            float r = 1 - Math.abs(position);
            page.setScaleY(0.85f + r * 0.15f);
        });
        viewPager_Main.setPageTransformer(compositePageTransformer);
        PostImagesSliderAdapter sliderAdapter = new PostImagesSliderAdapter(this, arrayOfImages, "PostsPhotos");
        viewPager_Main.setAdapter(sliderAdapter);

        // FillPostData can run many times, on every resume and after each favorite toggle, so the
        // old mediator is detached before a new one binds the same TabLayout.
        if (sliderMediator != null) {
            sliderMediator.detach();
        }
        // The empty tab callback leaves one unlabeled tab per slide, and the true argument
        // rebuilds the tabs when the adapter's data changes.
        sliderMediator = new TabLayoutMediator(tabLayout, viewPager_Main, true, (tab, position) -> {
        });

        sliderMediator.attach();
    }

    /**
     * Sets Current_Language as the default locale and the resource configuration, then inflates
     * the layout again so it picks up that language's resources.
     */
    private void ChangeDirection() {
        // Change direction
        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_caravan_for_rent);
    }

    /**
     * Back button handler from the layout, using the same rule as onBackPressed so both back paths
     * behave alike.
     */
    public void Go_Back(View v) {
        // After a deep-link launch, back starts the entry screen with NEW_TASK and CLEAR_TOP and
        // finishes this screen instead of popping back.
        if( "DeepLink".equals(Called_By)) {
            Intent si = new Intent(this, EntryScreenActivity.class);
            si.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(si);
            finish();
            return;
        }

        super.onBackPressed();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Same deep-link rule as Go_Back; otherwise the default back handling runs and is followed
        // by finish.
        if( "DeepLink".equals(Called_By)) {
            Intent si = new Intent(this, EntryScreenActivity.class);
            si.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(si);
            finish();
            return;
        }

        super.onBackPressed();
        finish();
    }

    /*
     * Event Methods
     * =============
     */
    public void btn_ShareClick(View v) {
        // The share link is built from Post_Code, so the tap does nothing until the post loads.
        if (this.OnePost == null) return;
        // Shared as plain text through the system chooser, with no chooser title.
        String MsgToShare = "https://showroom.example/Post/" + this.OnePost.Post_Code;

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, MsgToShare);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, null));
    }

    public void btn_FavoriteClick(View v) {
        // Logged-out users go to the login screen; a logged-in tap toggles the favorite in the
        // background.
        if (!isLoggedIn) {
            GoToLoginScreen();
            return;
        }

        new CaravanForRentActivity.RegisterFavoriteAsync().execute();
    }

    public void btn_FullScreenClick(View v) {
        // Opens the 360 view full screen, passing OnePost.Spin360_URL under the extra key
        // "Spin360_URL".
        Intent i = new Intent(this, FullScreenActivity.class);
        i.putExtra("Spin360_URL", OnePost.Spin360_URL);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
}
