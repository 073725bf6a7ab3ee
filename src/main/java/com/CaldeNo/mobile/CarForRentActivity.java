/*
 * Shows one rent-car post. Each onResume reads language and login from default shared preferences.
 * GetPostDataAsync then fetches the post, its specs and its media on a background thread into
 * result-map fields, and FillPostData turns them into views on the UI thread. FillPostData sets
 * OnePost and only then starts follow-up tasks for similar cars, the owner's other posts and, for
 * partner or individual posts, the owner's details; each task fills its own section when it
 * finishes. A WebView shows a 360 spin when the post has a spin URL, and an image slider
 * otherwise. A favorite tap changes the post on the server and reloads everything.
 */
package com.CaldeNo.mobile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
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
import com.CaldeNo.ApiServices.GetCarForRentByID;
import com.CaldeNo.ApiServices.GetOwnerCarsForRent;
import com.CaldeNo.ApiServices.GetPostMediaByID;
import com.CaldeNo.ApiServices.GetSimilarCarsForRent;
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

public class CarForRentActivity extends AppCompatActivity {
    /**
     * True when a stored UserName other than the "0" sentinel exists; set by LoadSettings and
     * checked before a favorite toggle.
     */
    private boolean isLoggedIn;
    private Context pageCTX;
    private ProgressBar pb_Car;
    /**
     * Set from the CalledBy extra when present; only the exact value "DeepLink" changes what back
     * navigation does.
     */
    private String Called_By = "Normal"; // Normal or DeepLink
    /**
     * Null until the first successful post fetch. The share, full-screen and follow-up fetch code
     * all read it, and each refresh replaces it with a new object.
     */
    private CarForRentClass OnePost;
    /**
     * Taken from the Post_ID extra in onCreate. getStringExtra gives null when the extra is
     * absent, and that value is then passed as is to every fetch.
     */
    private String Post_ID = "0";
    /**
     * Starts as the Source_Kind extra but is overwritten by the fetched post's own value before it
     * chooses which owner details to load.
     */
    private String Source_Kind;
    /**
     * "en" selects the PL text fields and any other value selects the SL ones; "ar" is the
     * fallback when the preference is missing. All checks but PopulateIndividualInfo's ignore
     * case.
     */
    private String Current_Language = "ar";
    /**
     * "0" is the not-logged-in sentinel, used both as the preference default and as the initial
     * value; it is still sent with the post fetch and the favorite change.
     */
    private String UserName = "0";
    /**
     * Each result map is replaced wholesale by a fetch on a background thread and read afterwards
     * on the UI thread. Readers use the keys "Code", "Desc" and "Count" plus one payload key such
     * as "OneCar", "arrayOfSpecs" or "arrayOfMedia". The initial empty maps are what a reader sees
     * before its fetch has replaced them.
     */
    private HashMap<String, Object> getOnePostHashMap = new HashMap<String, Object>();
    private HashMap<String, Object> getSpecsHashMap = new HashMap<String, Object>();
    private HashMap<String, Object> getGalleryHashMap = new HashMap<String, Object>();
    private HashMap<String, Object> getSimilarPostsHashMap = new HashMap<String, Object>();
    private HashMap<String, Object> getOwnersPostsHashMap = new HashMap<String, Object>();
    private HashMap<String, Object> fetchPartnerResult = new HashMap<String, Object>();
    private HashMap<String, Object> fetchIndividualResult = new HashMap<String, Object>();
    /**
     * Copied from the fetched post on each FillPostData; it picks the heart icon and whether the
     * next toggle sends "Remove" or "Add".
     */
    private boolean isFavorite;
    ConstraintLayout wv_Container;
    ConstraintLayout slider_Container;
    ViewPager2 viewPager_Main;
    /**
     * Kept so the previous mediator can be detached before a new one is attached, since the slider
     * is rebuilt on each data refresh.
     */
    private TabLayoutMediator sliderMediator;
    /**
     * Bound in onCreate; PrepareView360 looks the same view up again into a local variable of the
     * same name.
     */
    WebView wv_360;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs once per activity instance: it reads the launch extras, loads settings, binds the
        // media containers and reports one visit for the post. Loading the post itself is left to
        // onResume, so the load repeats whenever the screen comes back.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_for_rent);
        pageCTX = this;
        Intent dataReceived = getIntent();
        Post_ID = dataReceived.getStringExtra("Post_ID");
        Source_Kind = dataReceived.getStringExtra("Source_Kind");
        // CalledBy is optional, so the "Normal" default stays unless the extra is present.
        String tmpCalled_By = dataReceived.getStringExtra("CalledBy");
        if (tmpCalled_By != null)
            Called_By = tmpCalled_By;
        //-------------------------------
        LoadSettings();
        //-------------------------------
        wv_Container = findViewById(R.id.wv_Container);
        slider_Container = findViewById(R.id.slider_Container);
        viewPager_Main = findViewById(R.id.viewPager_Main);
        wv_360 = findViewById(R.id.wv_360);
        //-------------------------------
        SilentTasksHelper.RegisterPostVisitAsync(Post_ID);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onResume() {
        super.onResume();
        //------------ Hook controls --------------
        pb_Car = findViewById(R.id.pb_Car);
        // Settings are read again on each resume, so a language or login change made on another
        // screen is in place before the reload below uses UserName and Current_Language.
        LoadSettings();
        //------------ Get the data --------------
        if (Common.isNetworkAvailable(this)) {
            // The post is fetched on every resume, not just the first, so returning from login or
            // another screen shows the post as the server now returns it for the current UserName.
            new GetPostDataAsync().execute();
        } else {
            // Without a connection nothing is fetched and the screen keeps whatever it last
            // showed.
            Common.ShowDialogToast(this, getString(R.string.msg_No_Internet)); //No Internet.
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void FillPostData() {
        // A null map means the fetch returned nothing at all; the user sees a generic message and
        // no section is filled.
        if (getOnePostHashMap == null) {
            DebugHelper.dprint("Car Details", "getOnePostHashMap is Null");
            Common.ShowDialogToast(this, "Something went wrong, please try again later");
            return;
        }
        DebugHelper.dprint("Call Result", String.format("Code: %s", getOnePostHashMap.get("Code")));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", getOnePostHashMap.get("Desc")));
        DebugHelper.dprint("Call Result", String.format("Count: %s", getOnePostHashMap.get("Count")));
        // Any Code other than "OK" stops here, showing Code and Desc on two lines; the follow-up
        // fetches below are then never started.
        if (!getOnePostHashMap.get("Code").equals("OK")) { //Show Error Message and return
            Common.ShowDialogToast(this, String.format("%s\n%s", getOnePostHashMap.get("Code"), getOnePostHashMap.get("Desc")));
            return;
        }
        // An OK result can still lack the post; then only a debug line is written and the page
        // stays unfilled.
        if (getOnePostHashMap.get("OneCar") == null) {
            DebugHelper.dprint("Car Details", "OneCar is Null");
        } else {
            // OnePost has to be assigned before the tasks below start, because each of them reads
            // it in doInBackground. execute() queues them on AsyncTask's serial executor, so they
            // run one after another rather than in parallel.
            OnePost = (CarForRentClass) getOnePostHashMap.get("OneCar");
            //-------------------------------
            //Fetch Similar Posts
            new GetSimilarCarsAsync().execute();
            //Fetch User Posts
            new GetOwnerOtherPostsAsync().execute();
            //Prepare partner Info
            Source_Kind = OnePost.Source_Kind;
            DebugHelper.dprint("Source_Kind", "Source Kind is: " + Source_Kind);
            // The owner panel is chosen by the fetched source kind, compared without case.
            // "Partner" loads partner details by Partner_ID, "Individual" loads the poster by
            // UserName, and anything else fills the panel right away with fixed showroom details
            // and no fetch.
            if (Source_Kind.equalsIgnoreCase("Partner")) {
                DebugHelper.dprint("Source_Kind", "Partner ID is:" + OnePost.Partner_ID);
                new GetPartnerInfoAsync().execute();
            } else if (Source_Kind.equalsIgnoreCase("Individual")) {
                DebugHelper.dprint("Source_Kind", "Individual ID is:" + OnePost.UserName);
                new GetIndividualInfoAsync().execute();
            } else { //Just in case
                DebugHelper.dprint("Source_Kind", "Fall Back to: Demo Motors");
                PopulateWithQarsSpinInfo();
            }
            //Check Media URLs
            String Spin360URL = OnePost.Spin360_URL;
            // A null or blank spin URL (whitespace only counts as blank) shows the image slider.
            // Otherwise the 360 web view is shown and the slider hidden, so exactly one of the two
            // containers is visible.
            if ((Spin360URL == null || Spin360URL.trim().isEmpty())) {
                //Gallery
                wv_Container.setVisibility(View.GONE);
                slider_Container.setVisibility(View.VISIBLE);
                PrepareMediaSlider();
            } else {
                //360
                wv_Container.setVisibility(View.VISIBLE);
                slider_Container.setVisibility(View.GONE);
                PrepareView360();
            }
            //-------------------------------
            //Fill Data
            isFavorite = OnePost.isFavorite;
            TextView tv_Views = findViewById(R.id.tv_Car_Views);
            TextView tv_Tag = findViewById(R.id.tv_Tag);
            TextView tv_Car_Name = findViewById(R.id.tv_Car_Name);
            TextView tv_Car_Description = findViewById(R.id.tv_Car_Description);
            TextView tv_Post_Date = findViewById(R.id.tv_Post_Date);
            TextView tv_Daily_Rate = findViewById(R.id.tv_Daily_Rate);
            TextView tv_Weekly_Rate = findViewById(R.id.tv_Weekly_Rate);
            TextView tv_Monthly_Rate = findViewById(R.id.tv_Monthly_Rate);
            TextView tv_SKU = findViewById(R.id.tv_SKU);
            TextView tv_Year = findViewById(R.id.tv_Year);
            TextView tv_Mileage = findViewById(R.id.tv_Mileage);
            TextView tv_Leasing_Option = findViewById(R.id.tv_Leasing_Option);
            ShapeableImageView circle_Exterior = findViewById(R.id.circle_Exterior);
            ShapeableImageView circle_Interior = findViewById(R.id.circle_Interior);
            //---------------------------------------
            tv_Views.setText(PostHelper.formatPostNumber(OnePost.Visits_Count));
            // English shows the PL name and description; every other language shows the SL ones.
            if (Current_Language.equalsIgnoreCase("en")) {
                tv_Car_Name.setText(OnePost.Car_Name_PL);
                tv_Car_Description.setText(OnePost.Technical_Description_PL);
            } else {
                tv_Car_Name.setText(OnePost.Car_Name_SL);
                tv_Car_Description.setText(OnePost.Technical_Description_SL);
            }
            // Shows the approval time relative to now through PostHelper.timeAgo rather than as a
            // date.
            tv_Post_Date.setText(PostHelper.timeAgo(pageCTX, OnePost.Approved_DateTime));
            // Each rate shows "-" when that rent period is not offered or its price is 0. For
            // example, Available_For_Weekly_Rent true with Rent_Per_Week 0 still shows "-".
            if (!OnePost.Available_For_Daily_Rent)
                tv_Daily_Rate.setText("-");
            else
                tv_Daily_Rate.setText(OnePost.Rent_Per_Day == 0 ? "-" : Common.PriceToString(pageCTX, OnePost.Rent_Per_Day, true));
            if (!OnePost.Available_For_Weekly_Rent)
                tv_Weekly_Rate.setText("-");
            else
                tv_Weekly_Rate.setText(OnePost.Rent_Per_Week == 0 ? "-" : Common.PriceToString(pageCTX, OnePost.Rent_Per_Week, true));
            if (!OnePost.Available_For_Monthly_Rent)
                tv_Monthly_Rate.setText("-");
            else
                tv_Monthly_Rate.setText(OnePost.Rent_Per_Month == 0 ? "-" : Common.PriceToString(pageCTX, OnePost.Rent_Per_Month, true));
            tv_SKU.setText(OnePost.Post_Code);
            tv_Year.setText(OnePost.Manufacture_Year);
            tv_Mileage.setText(Common.MilageToString(this, OnePost.Mileage, true));
            // The lease flag becomes the localized Yes or No string rather than a raw boolean.
            tv_Leasing_Option.setText(getString(OnePost.Available_For_Lease ? R.string.value_Yes : R.string.value_No));
            DebugHelper.dprint("Color_Exterior", OnePost.Color_Exterior);
            DebugHelper.dprint("Color_Interior", OnePost.Color_Interior);
            // The swatches take the post's color strings directly, so each must be in a form
            // Color.parseColor accepts, such as "#RRGGBB" or a named color like "red".
            circle_Exterior.setBackgroundColor(Color.parseColor(OnePost.Color_Exterior));
            circle_Interior.setBackgroundColor(Color.parseColor(OnePost.Color_Interior));
            //Hide post tag if no tag
            tv_Tag.setVisibility(View.GONE);
            // The tag starts hidden above and is shown only for "Sold", "New" or "Inspected",
            // matched case-sensitively; any other value leaves it hidden.
            switch (OnePost.Tag) {
                case "Sold":
                    tv_Tag.setText(getString(R.string.Tag_Sold));
                    tv_Tag.setTextColor(getColor(R.color.DrStore_White));
                    tv_Tag.setBackgroundColor(getColor(R.color.QS_Danger));
                    tv_Tag.setVisibility(View.VISIBLE);
                    break;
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
            }
            //------------ Favorite ------------
            CheckFavorite();
            //------------ Fill Specs Data ------------
            PrepareSpecsList();
        }
    }

    /**
     * Shows the specs list sized to fit all its rows. It hides the whole specs section when the
     * fetch failed, returned no array or returned an empty one.
     */
    private void PrepareSpecsList() {
        RelativeLayout ly_Specs = findViewById(R.id.ly_Specs);
        // Hidden first so each early return below leaves the section hidden.
        ly_Specs.setVisibility(View.GONE); //Default
        if (getSpecsHashMap == null) {
            DebugHelper.dprint("PrepareSpecsList", "1- getSpecsHashMap == null");
            return;
        }
        DebugHelper.dprint("Call Result", String.format("Code: %s", getSpecsHashMap.get("Code")));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", getSpecsHashMap.get("Desc")));
        DebugHelper.dprint("Call Result", String.format("Count: %s", getSpecsHashMap.get("Count")));
        // A non-OK specs result shows Code and Desc to the user, just as a failed post fetch does.
        if (!getSpecsHashMap.get("Code").equals("OK")) { //Show Error Message and return
            Common.ShowDialogToast(this, String.format("%s\n%s", getSpecsHashMap.get("Code"), getSpecsHashMap.get("Desc")));
            return;
        }
        if (getSpecsHashMap.get("arrayOfSpecs") == null) {
            DebugHelper.dprint("PrepareSpecsList", "3- arrayOfSpecs == null");
            return;
        } else {
            ArrayList<SpecClass> arrayOfSpecs = (ArrayList<SpecClass>) getSpecsHashMap.get("arrayOfSpecs");
            ListView lv_Specs = findViewById(R.id.lv_Specs);
            if (!arrayOfSpecs.isEmpty()) {
                SpecsAdapter specsAdapter = new SpecsAdapter(this, arrayOfSpecs);
                lv_Specs.setAdapter(specsAdapter);
                //-------------------------------
                int totalHeight = 0;
                // Sums the rows' natural heights so the list can be given one fixed height for all
                // rows. measure(0, 0) passes MeasureSpec.UNSPECIFIED for both axes, so each row
                // reports the size it wants. Then 40 is taken off every row, so three rows
                // measuring 120 give 3 × (120 − 40) = 240 pixels.
                for (int i = 0; i < specsAdapter.getCount(); i++) {
                    View rowItem = specsAdapter.getView(i, null, lv_Specs);
                    rowItem.measure(0, 0);
                    DebugHelper.dprint("Spec_Row_Height", String.valueOf(rowItem.getMeasuredHeight()));
                    totalHeight += rowItem.getMeasuredHeight() - 40;
                }
                // The summed height replaces the list's layout height, and the section is made
                // visible only after that.
                ViewGroup.LayoutParams params = lv_Specs.getLayoutParams();
                params.height = totalHeight;
                lv_Specs.setLayoutParams(params);
                lv_Specs.requestLayout();
                ly_Specs.setVisibility(View.VISIBLE);
            } else {
                lv_Specs.setAdapter(null);
            }
        }
    }

    /**
     * Moves the full-screen button for the language, then loads the spin URL into the web view
     * with JavaScript on and link navigation kept inside it.
     */
    private void PrepareView360() {
        //------------ Set position of item
        ConstraintLayout cl_Main = findViewById(R.id.wv_Container);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(cl_Main);
        // English anchors the button to the container's end edge and every other language to its
        // start edge. Both horizontal constraints are cleared first, so only the new one remains.
        if (Current_Language.equalsIgnoreCase("en")) {
            constraintSet.clear(R.id.btn_FullScreen, ConstraintSet.END);
            constraintSet.clear(R.id.btn_FullScreen, ConstraintSet.START);
            constraintSet.connect(R.id.btn_FullScreen, ConstraintSet.END, R.id.wv_Container, ConstraintSet.END, 0);
        } else {
            constraintSet.clear(R.id.btn_FullScreen, ConstraintSet.END);
            constraintSet.clear(R.id.btn_FullScreen, ConstraintSet.START);
            constraintSet.connect(R.id.btn_FullScreen, ConstraintSet.START, R.id.wv_Container, ConstraintSet.START, 0);
        }
        // Nothing moves until applyTo copies the edited constraints back onto the container.
        constraintSet.applyTo(cl_Main);
        //---------------------------------
        String url360 = OnePost.Spin360_URL;
        //------------------
        WebView wv_360 = findViewById(R.id.wv_360);
        // JavaScript is switched on for the page loaded into this view.
        WebSettings settings = wv_360.getSettings();
        settings.setJavaScriptEnabled(true);
        wv_360.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        //-------------------------------------
        //Show Exception to user
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog alertDialog = builder.create();
        //-------------------------------------
        //Keep link navigation inside the web view
        wv_360.setWebViewClient(new WebViewClient() {
            // Loading the URL in the same view and returning true keeps followed links inside the
            // web view instead of handing them to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                DebugHelper.dprint("QPay", "Processing webView url click...");
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Page loaded successfully
                //------------
                DebugHelper.dprint("QPay", "Finished loading URL: " + url);
                //------------
                //------------
            }

            // This four-argument callback reports the error description both in a toast and in a
            // dialog built ahead of time from the activity.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Error occurred while loading the web page
                Log.e("QPay", "Error: " + description);
                new Common().ShowToast(pageCTX, "Oh no!");
                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);
                alertDialog.setButton("OK", (dialog, which) -> {});
                alertDialog.show();
            }
        });
        //-------------------------------------
        try {
            // Any exception from loadUrl is caught and dropped; nothing is shown to the user from
            // this path.
            wv_360.loadUrl(url360);
        } catch (Exception exception) {
        }
    }

    /**
     * Sets the heart icon from isFavorite alone; it does not read OnePost, so isFavorite must
     * already be copied from the post.
     */
    private void CheckFavorite() {
        ImageButton btn_Favorite = findViewById(R.id.btn_Favorite);
        //Show/Update favorite icon
        if (isFavorite) {
            btn_Favorite.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_heart_2_colors));
        } else {
            btn_Favorite.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_heart_line));
        }
    }

    /**
     * Opens the personal-information screen for a user who isn't logged in.
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing instance forward and removes the activities above
     * it in the task.
     */
    private void GoToLoginScreen() {
        Intent loginScreen = new Intent(this, PersonalInformationActivity.class);
        loginScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(loginScreen);
    }

    /**
     * Reads language and username from default shared preferences and derives isLoggedIn; called
     * in both onCreate and onResume.
     */
    private void LoadSettings() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        Current_Language = sharedPref.getString("App_Language", "ar");
        UserName = sharedPref.getString("UserName", "0");
        DebugHelper.dprint("Car Activity", String.format("Logged in username: %s", UserName));
        // Compared without case against "0", the same sentinel used as the default.
        isLoggedIn = !UserName.equalsIgnoreCase("0");
    }

    /**
     * Sets the JVM default locale and the base resources' locale to Current_Language, then
     * inflates the layout again so its strings are read in that locale.
     */
    private void ChangeDirection() {
        Locale myLocale = new Locale(Current_Language);
        Resources res = getBaseContext().getResources();
        Locale.setDefault(myLocale);
        Configuration conf = new Configuration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
        //Reload activity for the new language
        setContentView(R.layout.activity_car_for_rent);
    }

    /**
     * Layout click handler with the same behavior as onBackPressed. A deep-link launch goes to the
     * entry screen in a new or cleared task; any other launch takes the normal back step and then
     * finishes.
     */
    public void Go_Back(View view) {
        if ("DeepLink".equals(Called_By)) {
            Intent homeScreen = new Intent(this, EntryScreenActivity.class);
            homeScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeScreen);
            finish();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    /**
     * For a "DeepLink" launch, back opens the entry screen with CLEAR_TOP and NEW_TASK and
     * finishes this activity; otherwise the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        if ("DeepLink".equals(Called_By)) {
            Intent homeScreen = new Intent(this, EntryScreenActivity.class);
            homeScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeScreen);
            finish();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    public void btn_ShareClick(View view) {
        // The shared link is built from the post code, so the tap does nothing until the post
        // loads.
        if (OnePost == null) return;
        String link = "https://cars.example/Post/" + OnePost.Post_Code;
        // The link goes out as plain text through the system chooser, with no chooser title.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT,link);
        sendIntent.setType("text/plain");
        Intent shareIntent = Intent.createChooser(sendIntent, null);
        startActivity(shareIntent);
    }

    /**
     * A guest is sent to the login screen. A logged-in user toggles the favorite on the server,
     * which ends with a full reload of the post.
     */
    public void btn_FavoriteClick(View view) {
        if (!isLoggedIn) {
            GoToLoginScreen();
        } else {
            new RegisterFavoriteAsync().execute();
        }
    }

    /**
     * Hands the spin URL to the full-screen viewer; OnePost must already be loaded when this is
     * tapped.
     */
    public void btn_FullScreenClick(View view) {
        Intent full_Screen = new Intent(this, FullScreenActivity.class);
        full_Screen.putExtra("Spin360_URL", OnePost.Spin360_URL);
        full_Screen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(full_Screen);
    }

    /**
     * Fills the horizontal similar-cars strip from the last similar-cars fetch and shows its
     * section only when the list has items.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void prepareSimilarCars() {
        DebugHelper.dprint("Similar Cars For Rent", "Count: " + getSimilarPostsHashMap.get("Count"));
        RelativeLayout ly_Similar_Cars = findViewById(R.id.ly_Similar_Cars);
        ly_Similar_Cars.setVisibility(View.GONE); //Default
        //-----------------
        ArrayList<CarForRentClass> arrayOfCars = (ArrayList<CarForRentClass>) getSimilarPostsHashMap.get("arrayOfCars");
        RecyclerView rv_Similar_Cars = findViewById(R.id.rv_Similar_Cars); //Get the view
        LinearLayoutManager layoutManager = new LinearLayoutManager(this); //Hook layout manager
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); //Set content to horizontal order
        rv_Similar_Cars.setLayoutManager(layoutManager); //Assign layout method to the view
        // An empty list clears any adapter left from an earlier refresh and keeps the section
        // hidden.
        if (arrayOfCars.isEmpty()) {
            rv_Similar_Cars.setAdapter(null);
        } else {
            rv_Similar_Cars.setAdapter(new SimilarCarsForRentAdapter(pageCTX, arrayOfCars, Current_Language)); //Bind images using Custom adapter
            ly_Similar_Cars.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same steps as prepareSimilarCars, reading the owner-posts result into its own strip and
     * section.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void prepareOwnerPosts() {
        DebugHelper.dprint("Owner Posts", "Count: " + getOwnersPostsHashMap.get("Count"));
        RelativeLayout ly_Owner_Posts = findViewById(R.id.ly_Owner_Posts);
        ly_Owner_Posts.setVisibility(View.GONE); //Default
        //-----------------
        ArrayList<CarForRentClass> arrayOfCars = (ArrayList<CarForRentClass>) getOwnersPostsHashMap.get("arrayOfCars");
        RecyclerView rv_Owner_Posts = findViewById(R.id.rv_Owner_Posts); //Get the view
        LinearLayoutManager layoutManager = new LinearLayoutManager(this); //Hook layout manager
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); //Set content to horizontal order
        rv_Owner_Posts.setLayoutManager(layoutManager); //Assign layout method to the view
        if (arrayOfCars.isEmpty()) {
            rv_Owner_Posts.setAdapter(null);
        } else {
            // Owner posts reuse the similar-cars adapter since both lists hold CarForRentClass
            // items.
            rv_Owner_Posts.setAdapter(new SimilarCarsForRentAdapter(pageCTX, arrayOfCars, Current_Language)); //Bind images using Custom adapter
            ly_Owner_Posts.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the owner panel with fixed showroom details when the post's source kind is neither
     * Partner nor Individual; no fetch is involved, so it runs straight from FillPostData.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void PopulateWithQarsSpinInfo() {
        //-------------- Collect views
        ShapeableImageView img_Avatar = findViewById(R.id.img_Avatar);
        TextView tv_Post_Owner_Name = findViewById(R.id.tv_Post_Owner_Name);
        TextView tv_Post_Owner_Aux = findViewById(R.id.tv_Post_Owner_Aux);
        Button btn_WhatsApp = findViewById(R.id.btn_WhatsApp);
        Button btn_Make_Call = findViewById(R.id.btn_Make_Call);
        //-------------- Fill fields
        if (Current_Language.equalsIgnoreCase("en")) {
            // The fixed name and label come in an English and an Arabic version, chosen by
            // Current_Language.
            tv_Post_Owner_Name.setText("Demo Motors");
            tv_Post_Owner_Aux.setText("Showroom");
        } else {
            tv_Post_Owner_Name.setText("ديمو موتورز");
            tv_Post_Owner_Aux.setText("معرض");
        }
        img_Avatar.setImageResource(R.drawable.ic_the_q);
        //-----------
        btn_Make_Call.setOnClickListener((view) -> {
            // ACTION_DIAL opens the dialer with the number filled in and places no call, so it
            // needs no call permission.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:"+"97400000000"));
            startActivity(intent);
        });
        //-----------
        btn_WhatsApp.setOnClickListener((view) -> {
            String number = "97400000000";
            try {
                // getPackageInfo throws NameNotFoundException when the WhatsApp package is not
                // installed. Either branch then opens the same send link through an ACTION_VIEW
                // intent.
                view.getContext().getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                String url = "https://api.whatsapp.com/send?phone=" + number;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                view.getContext().startActivity(i);
            } catch (PackageManager.NameNotFoundException e) {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://api.whatsapp.com/send?phone=" + number)));
            }
        });
        //-----------
        img_Avatar.setOnClickListener((view) -> {
            // The avatar links to the owner's page using the post's source kind, partner id and
            // username.
            if (OnePost != null)
                PostHelper.reDirectToOwnerPage(view.getContext(),OnePost.Source_Kind,OnePost.Partner_ID,OnePost.UserName);
        });
    }

    /**
     * Fills the owner panel from the partner fetch: name and branch in the chosen language, the
     * logo image, and call and chat buttons bound to the partner's contact numbers.
     */
    private void PopulatePartnerInfo() {
        //-------------- Collect views
        ShapeableImageView img_Avatar = findViewById(R.id.img_Avatar);
        TextView tv_Post_Owner_Name = findViewById(R.id.tv_Post_Owner_Name);
        TextView tv_Post_Owner_Aux = findViewById(R.id.tv_Post_Owner_Aux);
        Button btn_WhatsApp = findViewById(R.id.btn_WhatsApp);
        Button btn_Make_Call = findViewById(R.id.btn_Make_Call);
        //-------------- Fill fields
        PostPartnerInfo postPartnerInfo = (PostPartnerInfo) fetchPartnerResult.get("partnerInfo");
        // A failed partner fetch leaves partnerInfo null; the panel is then left as it is.
        if (postPartnerInfo == null) return;
        if (Current_Language.equalsIgnoreCase("en")) {
            tv_Post_Owner_Name.setText(postPartnerInfo.getPartnerNamePL());
            tv_Post_Owner_Aux.setText(postPartnerInfo.getBranchNamePL());
        } else {
            tv_Post_Owner_Name.setText(postPartnerInfo.getPartnerNameSL());
            tv_Post_Owner_Aux.setText(postPartnerInfo.getBranchNameSL());
        }
        // The logo is fetched by file name from the "PartnersLogos" folder via
        // AWSHelper.assignS3Image; the last argument is false here but true for user avatars.
        AWSHelper.assignS3Image(pageCTX, img_Avatar, "PartnersLogos",postPartnerInfo.getLogoFileName(),false);
        //-----------
        btn_Make_Call.setOnClickListener((view) -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // The listener captures postPartnerInfo, so it uses the numbers from this fetch until
            // the panel is filled again.
            intent.setData(Uri.parse("tel:"+postPartnerInfo.getContactPhone()));
            startActivity(intent);
        });
        //-----------
        btn_WhatsApp.setOnClickListener((view) -> {
            // The chat button uses the separate WhatsApp contact number, not the call number.
            String number = postPartnerInfo.getContactWhatsApp();
            try {
                view.getContext().getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                String url = "https://api.whatsapp.com/send?phone=" + number;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                view.getContext().startActivity(i);
            } catch (PackageManager.NameNotFoundException e) {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://api.whatsapp.com/send?phone=" + number)));
            }
        });
        //-----------
        img_Avatar.setOnClickListener((view) -> {
            if (OnePost != null)
                PostHelper.reDirectToOwnerPage(view.getContext(),OnePost.Source_Kind,OnePost.Partner_ID,OnePost.UserName);
        });
    }

    /**
     * Fills the owner panel for a private poster: full name, username, avatar, and call and chat
     * buttons.
     */
    private void PopulateIndividualInfo() {
        //-------------- Collect views
        ShapeableImageView img_Avatar = findViewById(R.id.img_Avatar);
        TextView tv_Post_Owner_Name = findViewById(R.id.tv_Post_Owner_Name);
        TextView tv_Post_Owner_Aux = findViewById(R.id.tv_Post_Owner_Aux);
        Button btn_WhatsApp = findViewById(R.id.btn_WhatsApp);
        Button btn_Make_Call = findViewById(R.id.btn_Make_Call);
        //-------------- Fill fields
        PostIndividualInfo postIndividualInfo = (PostIndividualInfo) fetchIndividualResult.get("individualInfo");
        // A failed individual fetch leaves individualInfo null; the panel is then left as it is.
        if (postIndividualInfo == null) return;
        // English sets both lines left to right. Any other language sets the name right to left
        // but keeps the username line left to right. This check is case-sensitive, unlike the
        // other language checks.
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
        tv_Post_Owner_Name.setText(postIndividualInfo.getFullName());
        // The second line shows the username where a partner panel shows the branch name.
        tv_Post_Owner_Aux.setText(postIndividualInfo.getUserName());
        //Avatar
        AWSHelper.assignS3Image(pageCTX, img_Avatar, "UserProfilePhotos",postIndividualInfo.getAvatarFileName(),true);
        //-----------
        btn_Make_Call.setOnClickListener((view) -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // Both the call and the chat button use the value from getMobile().
            intent.setData(Uri.parse("tel:"+postIndividualInfo.getMobile()));
            startActivity(intent);
        });
        //-----------
        btn_WhatsApp.setOnClickListener((view) -> {
            String number = postIndividualInfo.getMobile();
            try {
                view.getContext().getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                String url = "https://api.whatsapp.com/send?phone=" + number;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                view.getContext().startActivity(i);
            } catch (PackageManager.NameNotFoundException e) {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://api.whatsapp.com/send?phone=" + number)));
            }
        });
        //-----------
        img_Avatar.setOnClickListener((view) -> {
            if (OnePost != null)
                PostHelper.reDirectToOwnerPage(view.getContext(),OnePost.Source_Kind,OnePost.Partner_ID,OnePost.UserName);
        });
    }

    /**
     * Builds the image slider: the post's rectangle image comes first, then every gallery item
     * from the media fetch. They are shown in a ViewPager2 whose linked TabLayout is kept in step
     * by a TabLayoutMediator.
     */
    private void PrepareMediaSlider() {
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        //---------------- Prepare data ------------------------------------------------------
        String Code = (String) getGalleryHashMap.get("Code");
        String Desc = (String) getGalleryHashMap.get("Desc");
        // Unboxing Count expects the media result to carry an Integer under "Count"; Code, Desc
        // and Count are only logged here.
        int Count = (Integer) getGalleryHashMap.get("Count");
        DebugHelper.dprint("getGalleryHashMap", "Code: " + Code);
        DebugHelper.dprint("getGalleryHashMap", "Code: " + Desc);
        DebugHelper.dprint("getGalleryHashMap", "Code: " + Count);
        //-------------------------------
        ArrayList<MediaClass> slide_list = new ArrayList<MediaClass>();
        //-------------------------------
        MediaClass imageClass = new MediaClass();
        // The cover slide is built from the post itself, with order and id 0, and is inserted at
        // index 0 ahead of the gallery items.
        imageClass.Display_Order = 0;
        imageClass.Media_ID = 0;
        imageClass.Media_FileName = OnePost.Rectangle_Image_FileName;
        imageClass.Media_URL = OnePost.Rectangle_Image_URL;
        //-------------------------------
        slide_list.add(0, imageClass);
        // Gallery items are appended in the order the fetch returned them; the list is not
        // re-sorted by Display_Order.
        slide_list.addAll((ArrayList<MediaClass>) getGalleryHashMap.get("arrayOfMedia"));
        //-------------------------------
        int slider_Size = slide_list.size();
        DebugHelper.dprint("Gallery Slider Count:", String.valueOf(slider_Size));
        //------------- Gallery ---------------------------------------------------------------
        if (slider_Size == 0) {
            viewPager_Main.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        } else {
            viewPager_Main.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            //-------------------------------
            viewPager_Main.setAdapter(new PostImagesSliderAdapter(pageCTX, slide_list, "PostsPhotos"));
            //-------------------------------
            viewPager_Main.setClipToPadding(false);
            viewPager_Main.setClipChildren(false);
            // Keeps up to three pages on each side of the current one created, so neighbors are
            // ready to show.
            viewPager_Main.setOffscreenPageLimit(3);
            // getChildAt(0) is ViewPager2's internal RecyclerView; turning its overscroll off
            // removes the edge glow at the first and last slides.
            viewPager_Main.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
            //-------------------------------
            CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
            // The 40-pixel margin separates pages; the second transformer shrinks pages vertically
            // as they move off center.
            compositePageTransformer.addTransformer(new MarginPageTransformer(40));
            // r is 1 for the centered page and 0 one page away, so the Y scale runs from 1.0 down
            // to 0.85. A page halfway out, at position 0.5, gets 0.85 + 0.5 × 0.15 = 0.925.
            compositePageTransformer.addTransformer((page, position) -> {
                float r = 1 - Math.abs(position);
                page.setScaleY(0.85f + r * 0.15f);
            });
            viewPager_Main.setPageTransformer(compositePageTransformer);
            //-------------------------------
            viewPager_Main.setAdapter(new PostImagesSliderAdapter(this, slide_list, "PostsPhotos"));
            //attaching tab to view pager
            if (sliderMediator != null) sliderMediator.detach();
            // autoRefresh true keeps the tabs in step with adapter changes; the empty configure
            // lambda leaves each tab without text or icon.
            sliderMediator = new TabLayoutMediator(tabLayout, viewPager_Main, true, (tab, position) -> {
            });
            sliderMediator.attach();
        }
    }

    /**
     * Flips the favorite on the server, taking the direction from isFavorite, then reloads the
     * post so the icon and all sections show the new state.
     */
    private class RegisterFavoriteAsync extends AsyncTask<Void, String, Void> {

        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The shared progress bar is shown for the server call and hidden again in
            // onPostExecute. pb_Car is bound in onResume, so these tasks need onResume to have
            // run.
            pb_Car.setVisibility(View.VISIBLE);
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        protected Void doInBackground(Void... params) {
            // isFavorite true sends "Remove" and false sends "Add", so the call always moves away
            // from the state last loaded.
            String method = isFavorite ? "Remove" : "Add";
            // The result of Alter is not used; success or failure shows only through the reload in
            // onPostExecute.
            new AlterCarFavorite().Alter(UserName, Post_ID, method, Common.GetOur_Secret(pageCTX));
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // A new GetPostDataAsync replaces every result map and reruns FillPostData, which also
            // restarts the similar, owner and owner-detail fetches.
            pb_Car.setVisibility(View.GONE);
            //Refresh Data
            new GetPostDataAsync().execute();
        }
    }

    /**
     * Loads the post, its specs and its media one after another on a background thread, then hands
     * over to FillPostData on the UI thread.
     */
    private class GetPostDataAsync extends AsyncTask<Void, String, Void> {

        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb_Car.setVisibility(View.VISIBLE);
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        protected Void doInBackground(Void... params) {
            // UserName is sent with the post request; the sentinel "0" is sent when nobody is
            // logged in.
            getOnePostHashMap = new GetCarForRentByID().Get(UserName, Post_ID);
            // Specs are requested in the current language, so a language change shows here only
            // after a reload.
            getSpecsHashMap = new GetSpecsOfPostByID().Get(Post_ID, Current_Language);
            getGalleryHashMap = new GetPostMediaByID().Get(Post_ID);
            return null;
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        protected void onPostExecute(Void result) {
            pb_Car.setVisibility(View.GONE);
            // FillPostData reads all three result maps, so it must run only after doInBackground
            // has replaced them.
            FillPostData();
        }
    }

    /**
     * Fetches cars for rent by the loaded post's make and class, passing the current Post_ID along
     * with them.
     */
    private class GetSimilarCarsAsync extends AsyncTask<Void, String, Void> {

        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        protected Void doInBackground(Void... params) {
            String Make_ID = String.valueOf(OnePost.Make_ID);
            String Class_ID = String.valueOf(OnePost.Class_ID);
            getSimilarPostsHashMap = new GetSimilarCarsForRent().Get(Make_ID, Class_ID, Post_ID);
            return null;
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        protected void onPostExecute(Void result) {
            prepareSimilarCars();
        }
    }

    /**
     * Loads the owner's other rent posts using the source kind, partner id and username of the
     * loaded post.
     */
    private class GetOwnerOtherPostsAsync extends AsyncTask<Void, String, Void> {

        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        protected Void doInBackground(Void... params) {
            String SourceKind = OnePost.Source_Kind;
            // This local Post_ID shadows the field and comes from the loaded post rather than from
            // the launch extra.
            String Post_ID = String.valueOf(OnePost.Post_ID);
            //---------------------
            String partner_ID = String.valueOf(OnePost.Partner_ID);
            String userName = OnePost.UserName;
            getOwnersPostsHashMap = new GetOwnerCarsForRent().Get(Post_ID, SourceKind, partner_ID, userName);
            return null;
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        protected void onPostExecute(Void result) {
            prepareOwnerPosts();
        }
    }

    /**
     * Fetches the partner's details by the post's Partner_ID, then fills the owner panel.
     */
    private class GetPartnerInfoAsync extends AsyncTask<Void, String, Void> {

        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        protected Void doInBackground(Void... params) {
            fetchPartnerResult = new FetchPostPartnerInfo().fetch(OnePost.Partner_ID);
            return null;
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        protected void onPostExecute(Void result) {
            // PopulatePartnerInfo returns without changes when the result holds no partnerInfo.
            PopulatePartnerInfo();
        }
    }

    /**
     * Fetches the poster's details by the post's UserName, not by the logged-in UserName field,
     * then fills the owner panel.
     */
    private class GetIndividualInfoAsync extends AsyncTask<Void, String, Void> {

        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        protected Void doInBackground(Void... params) {
            fetchIndividualResult = new FetchPostIndividualInfo().fetch(OnePost.UserName);
            return null;
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        protected void onPostExecute(Void result) {
            PopulateIndividualInfo();
        }
    }
}
