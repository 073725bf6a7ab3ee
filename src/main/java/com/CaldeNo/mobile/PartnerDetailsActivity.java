/*
 * Displays one partner's profile, image gallery and rating breakdown, and lets a logged-in user
 * follow, unfollow or rate that partner. onCreate reads the partner ID and caller from the intent,
 * loads settings, wires the tabs, logs a visit and starts GetDataAsync. That task fills three
 * result maps in the background, which the Populate methods then read on the UI thread. The
 * follow, unfollow and rating tasks each post to the server and then run GetDataAsync again, so
 * the screen is rebuilt from fresh data.
 */
package com.CaldeNo.mobile;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.CaldeNo.ApiServices.GetPartnerByID;
import com.CaldeNo.ApiServices.GetPartnerImagesByID;
import com.CaldeNo.ApiServices.GetPartnerRatingByID;
import com.CaldeNo.ApiServices.RegisterPartnerFollower;
import com.CaldeNo.ApiServices.RegisterPartnerRating;
import com.CaldeNo.ApiServices.UnregisterPartnerFollower;
import com.CaldeNo.common.AWSHelper;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostHelper;
import com.CaldeNo.common.SilentTasksHelper;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import per.wsj.library.AndRatingBar;

public class PartnerDetailsActivity extends AppCompatActivity {

    private Context pageCTX;
    private ProgressBar pb_Car;
    WebView wv_360;
    ConstraintLayout wv_Container;
    /**
     * Set from the "CalledBy" extra; the value "DeepLink" makes both back paths open the entry
     * screen instead of returning to the previous activity.
     */
    private String Called_By = "Normal";
    /**
     * Derived in LoadSettings from UserName; the follow button and the rating dialog check it and
     * send the user to the login screen when it is false.
     */
    private boolean isLoggedIn;
    /**
     * Filled in PopulatePartnerInfo from the profile result and read later by the click listeners,
     * PrepareView360 and showPosts, so those must not run before the profile has loaded
     * successfully.
     */
    private PartnerClass OnePartner;
    /**
     * Kept as a string because the service calls take it that way; showPosts parses it back to a
     * long for the next screen.
     */
    private String Partner_ID = "0";
    /**
     * Result maps written by GetDataAsync on a background thread and read by the Populate methods
     * after onPostExecute; each is expected to carry "Code" and "Desc" keys plus a payload entry.
     */
    private HashMap<String, Object> getMetaCallResult;
    private HashMap<String, Object> getGalleryCallResult;
    private HashMap<String, Object> getRatingCallResult;
    private String Current_Language = "ar";
    private String UserName = "0";
    private String Our_Secret = "0";
    /**
     * Overwritten by the rating dialog before registerPartnerRatingAsync starts, since that task
     * reads this field rather than taking a parameter.
     */
    private int User_Rating = 1;

    RelativeLayout ly_Gallery, ly_Ratings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_details);
        pageCTX = this;

        // Read once at creation; later settings changes reach only the values that LoadSettings
        // refreshes.
        Our_Secret = Common.GetOur_Secret(this);

        Intent intent = getIntent();
        // A missing extra falls back to 0L, so the ID becomes "0" rather than null.
        Partner_ID = String.valueOf(intent.getLongExtra("Partner_ID", 0L));
        String calledBy = intent.getStringExtra("CalledBy");
        if (calledBy != null) {
            Called_By = calledBy;
        }
        // Must run before the data task starts, because GetDataAsync sends UserName with the
        // profile request to learn the follow state.
        LoadSettings();

        wv_Container = findViewById(R.id.wv_Container);
        wv_360 = findViewById(R.id.wv_360);

        TabLayout tabLayout = findViewById(R.id.tab_Offers_Specs);
        ly_Ratings = findViewById(R.id.ly_Ratings);
        ly_Gallery = findViewById(R.id.ly_Gallery);

        // The gallery is the visible panel at first; the ratings panel appears only when the
        // second tab is chosen.
        ly_Ratings.setVisibility(View.GONE);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();


                // Handle selected tab based on its position (index).
                if (position == 0) {
                    DebugHelper.dprint("Tab Selection", "Gallery Tab Selected");

                    ly_Ratings.setVisibility(View.GONE);
                    ly_Gallery.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    DebugHelper.dprint("Tab Selection", "Ratings Tab Selected");

                    ly_Ratings.setVisibility(View.VISIBLE);
                    ly_Gallery.setVisibility(View.GONE);
                    // Redraws the ratings from the cached getRatingCallResult without a network
                    // call; the method resets the bars first, so repeated selection does not stack
                    // values.
                    PopulateRatingSection();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The visit is logged before the connectivity check, so it is attempted even when the
        // profile cannot be loaded.
        SilentTasksHelper.RegisterPartnerVisitAsync(Partner_ID);

        if (Common.isNetworkAvailable(this)) {
            new GetDataAsync().execute();
        } else {
            Common.ShowDialogToast(this, getString(R.string.msg_No_Internet));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes language and login state each time the screen returns, for example after the
        // user comes back from the login screen, so the follow and rate buttons see the new login.
        LoadSettings();
    }

    /**
     * Fetches profile, gallery and ratings one after another in a single background pass, then
     * fills the screen on the UI thread. It is reused after every follow, unfollow or rating
     * change to reload everything.
     */
    private class GetDataAsync extends AsyncTask<Void, String, Void> {

        private ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(pageCTX);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(getString(R.string.msg_Loading));
            // A non-cancelable dialog blocks interaction while the three requests run, so the
            // buttons cannot act on stale or missing OnePartner data.
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            GetPartnerByID svc1 = new GetPartnerByID();
            // UserName is sent along so the returned partner carries IsFollower for this user; "0"
            // is sent when nobody is logged in.
            getMetaCallResult = svc1.Get(Partner_ID, UserName);

            GetPartnerImagesByID svc2 = new GetPartnerImagesByID();
            getGalleryCallResult = svc2.Get(Partner_ID);

            GetPartnerRatingByID svc3 = new GetPartnerRatingByID();
            getRatingCallResult = svc3.Get(Partner_ID);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The dialog is dismissed before populating, so a toast shown by a failed result is
            // not hidden behind it.
            pd.dismiss();
            PopulatePartnerInfo();
            PopulateMediaSection();
            PopulateRatingSection();
        }

    }

    /**
     * Stops quietly on a null result or null partner, but shows the server's code and description
     * when the call returned a non-OK code. On success it stores OnePartner, lays out the 360
     * view, fills the texts and rating stars, and binds every button; rebinding on each refresh
     * simply replaces the earlier listeners.
     */
    private void PopulatePartnerInfo() {
        if (getMetaCallResult == null) {
            DebugHelper.dprint("PopulatePartnerInfo", "1- getMetaCallResult == null");
            return;
        }

        DebugHelper.dprint("Call Result", String.format("Code: %s", getMetaCallResult.get("Code")));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", getMetaCallResult.get("Desc")));
        DebugHelper.dprint("Call Result", String.format("Count: %s", getMetaCallResult.get("Count")));

        if (!getMetaCallResult.get("Code").equals("OK")) {
            Common.ShowDialogToast(this, String.format("%s\n%s", getMetaCallResult.get("Code"), getMetaCallResult.get("Desc")));
            return;
        }

        if (getMetaCallResult.get("OnePartner") == null) {
            DebugHelper.dprint("PopulatePartnerInfo", "3- OnePartner == null");
            return;
        }

        OnePartner = (PartnerClass) getMetaCallResult.get("OnePartner");
        // Must come after OnePartner is assigned, because PrepareView360 reads its Spin360_URL.
        PrepareView360();

        //----------------------------------------------------------------------------------------//
        // Assign Controls
        //----------------------------------------------------------------------------------------//
        ShapeableImageView img_Avatar = findViewById(R.id.img_Avatar);
        TextView tv_Partner_Name = findViewById(R.id.tv_Partner_Name);
        TextView tv_Joining_Date = findViewById(R.id.tv_Joining_Date);
        TextView tv_Page_Visits = findViewById(R.id.tv_Page_Visits);
        TextView tv_Followers_Count = findViewById(R.id.tv_Followers_Count);
        TextView tv_Partner_Description = findViewById(R.id.tv_Partner_Description);

        Button btn_Follow = findViewById(R.id.btn_Follow);
        Button btn_Go_Cars = findViewById(R.id.btn_Go_Posts);
        Button btn_Rate_Showroom = findViewById(R.id.btn_Rate_Showroom);
        Button btn_FullScreen = findViewById(R.id.btn_FullScreen);
        ImageButton btn_Share = findViewById(R.id.btn_Share);
        ImageButton btn_WhatsApp = findViewById(R.id.btn_WhatsApp);
        ImageButton btn_Make_Call = findViewById(R.id.btn_Make_Call);
        ImageButton btn_Partner_Location = findViewById(R.id.btn_Partner_Location);
        TextView tv_Avg_Rating = findViewById(R.id.tv_Avg_Rating);
        AndRatingBar view_Rating_Stars_Big = findViewById(R.id.view_Rating_Stars_Big);
        AndRatingBar view_Rating_Stars_Small = findViewById(R.id.view_Rating_Stars_Small);

        // Populate Texts
        if (Current_Language.equalsIgnoreCase("en")) {
            tv_Partner_Name.setText(OnePartner.Partner_Name_PL);
            tv_Partner_Description.setText(OnePartner.Partner_Desc_PL);
        } else {
            tv_Partner_Name.setText(OnePartner.Partner_Name_SL);
            tv_Partner_Description.setText(OnePartner.Partner_Desc_SL);
        }

        tv_Joining_Date.setText(PostHelper.timeAgo(pageCTX, OnePartner.Joining_Date));
        // The counts arrive as text and are parsed to integers here before formatting.
        tv_Page_Visits.setText(PostHelper.formatPostNumber(Integer.valueOf(OnePartner.Visits_Count)));
        tv_Followers_Count.setText(PostHelper.formatPostNumber(Integer.valueOf(OnePartner.Followers_Count)));
        // Locale.US keeps a dot as the decimal mark, which the parseFloat calls below need; for
        // example 3.46 becomes "3.5" and the stars are set to 3.5.
        tv_Avg_Rating.setText(String.format(Locale.US, "%.1f", OnePartner.Avg_Rating));
        view_Rating_Stars_Big.setRating(Float.parseFloat(String.format(Locale.US, "%.1f", OnePartner.Avg_Rating)));
        view_Rating_Stars_Small.setRating(Float.parseFloat(String.format(Locale.US, "%.1f", OnePartner.Avg_Rating)));

        // IsFollower comes from the profile request made with UserName, so the label matches the
        // state the next click will toggle.
        if (OnePartner.IsFollower) {
            btn_Follow.setText(R.string.Following);
        } else {
            btn_Follow.setText(R.string.Follow);
        }

        String Active_Posts = PostHelper.formatPostNumber(OnePartner.Active_Posts);

        // The kinds here match those in showPosts; any other kind hides the posts button, so
        // showPosts is not reached for an unknown kind.
        switch (OnePartner.Partner_Kind) {
            case "Rent a Car":
            case "Car Showroom":
                btn_Go_Cars.setText(String.format(getString(R.string.btn_Active_Cars), Active_Posts));
                btn_Go_Cars.setVisibility(View.VISIBLE);
                break;
            case "Caravan Showroom - Rent":
            case "Caravan Showroom - Sell":
                btn_Go_Cars.setText(String.format(getString(R.string.btn_Active_Caravans), Active_Posts));
                btn_Go_Cars.setVisibility(View.VISIBLE);
                break;
            case "Bike Showroom":
                btn_Go_Cars.setText(String.format(getString(R.string.btn_Active_Bikes), Active_Posts));
                btn_Go_Cars.setVisibility(View.VISIBLE);
                break;
            default:
                btn_Go_Cars.setText("");
                btn_Go_Cars.setVisibility(View.GONE);
                break;
        }

        // Populate Image if Available
        String MediaUser = "PartnersLogos";
        // The logo is looked up under the PartnersLogos folder by file name.
        AWSHelper.assignS3Image(pageCTX, img_Avatar, MediaUser, OnePartner.Logo_FileName, false);

        //View Event Handlers
        btn_FullScreen.setOnClickListener(v -> {
            Intent i360 = new Intent(PartnerDetailsActivity.this, FullScreenActivity.class);
            i360.putExtra("Spin360_URL", OnePartner.Spin360_URL);
            // CLEAR_TOP removes any activities above an existing full-screen instance in the task
            // before showing it.
            i360.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i360);
        });

        btn_Share.setOnClickListener(v -> {
            // Post Link
            String Link = "https://partners-portal.example/Partner/" + Partner_ID;

            // Shares a link built from Partner_ID as plain text through the system chooser.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, Link);
            sendIntent.setType("text/plain");

            startActivity(Intent.createChooser(sendIntent, null));
        });

        btn_Rate_Showroom.setOnClickListener(v -> ShowRatingDialog());

        btn_Follow.setOnClickListener(v -> {
            // Not logged in sends the user to the login screen; otherwise the current IsFollower
            // value decides between the unfollow and follow task.
            if (!isLoggedIn) {
                GoToLoginScreen();
            } else {
                if (OnePartner.IsFollower) {
                    new registerPartnerUnfollowAsync().execute();
                } else {
                    new registerPartnerFollowAsync().execute();
                }
            }
        });

        btn_Go_Cars.setOnClickListener(v -> {
            showPosts();
        });

        btn_Partner_Location.setOnClickListener(v -> {
            // Both a null and an empty Maps_URL count as no location, so Uri.parse is only given a
            // non-empty string.
            if ((OnePartner.Maps_URL == null) || (OnePartner.Maps_URL.isEmpty())) {
                Common.ShowDialogToast(this, "No Location was found for this partner!");
            } else {
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(OnePartner.Maps_URL));
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(myIntent);
            }
        });

        btn_Make_Call.setOnClickListener(v -> {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + OnePartner.Contact_Phone));
            startActivity(intent);
        });

        btn_WhatsApp.setOnClickListener(v -> {
            String url = "https://api.whatsapp.com/send?phone=" + OnePartner.Contact_WhatsApp;

            // The package lookup throws NameNotFoundException when the chat app is missing; both
            // paths open the same link with ACTION_VIEW, so the system picks whichever app or
            // browser handles it.
            try {
                PackageManager pm = v.getContext().getPackageManager();
                pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                v.getContext().startActivity(i);
            } catch (PackageManager.NameNotFoundException e) {
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });

    }

    /**
     * Shows the partner's images in a three-column grid. A null result or null image list ends
     * quietly, a non-OK code shows the server's message, and an empty list clears the adapter so
     * no old images remain.
     */
    private void PopulateMediaSection() {
        if (getGalleryCallResult == null) {
            DebugHelper.dprint("PopulateMediaSection", "1- getGalleryCallResult == null");
            return;
        }

        DebugHelper.dprint("Call Result", String.format("Code: %s", getGalleryCallResult.get("Code")));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", getGalleryCallResult.get("Desc")));
        DebugHelper.dprint("Call Result", String.format("Count: %s", getGalleryCallResult.get("Count")));

        // Comparing from the literal side gives false for a missing code instead of throwing.
        if (!"OK".equals(getGalleryCallResult.get("Code"))) {
            Common.ShowDialogToast(this, String.format("%s\n%s", getGalleryCallResult.get("Code"), getGalleryCallResult.get("Desc")));
            return;
        }

        if (getGalleryCallResult.get("arrayOfImages") == null) {
            DebugHelper.dprint("PopulateMediaSection", "3- arrayOfImages == null");
            return;
        }

        @SuppressWarnings("unchecked")
        ArrayList imageList = (ArrayList) getGalleryCallResult.get("arrayOfImages");

        RecyclerView galleryRecyclerView = findViewById(R.id.rv_Gallery);

        // Spacing and layout manager
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.gallery_item_spacing);
        // The layout manager is set before the empty check, so the grid is configured even when no
        // adapter follows.
        galleryRecyclerView.setLayoutManager(new GridLayoutManager(pageCTX, 3));

        if (imageList == null || imageList.isEmpty()) {
            DebugHelper.dprint("Gallery Setup", "No images available. Setting adapter to null.");
            galleryRecyclerView.setAdapter(null);
            return;
        }

        DebugHelper.dprint("Gallery Setup", "Total images: " + imageList.size());

        // Set adapter
        PartnerMediaAdapter adapter = new PartnerMediaAdapter(pageCTX, imageList);
        galleryRecyclerView.setAdapter(adapter);
    }

    /**
     * Resets the total and all five bars to zero before any check, so every early return leaves an
     * empty chart rather than old values. Bars show each star count as a whole percentage of all
     * ratings.
     */
    private void PopulateRatingSection() {
        TextView tv_Total_Ratings = findViewById(R.id.tv_Total_Ratings);

        ProgressBar pb_5Stars = findViewById(R.id.pb_5Stars);
        ProgressBar pb_4Stars = findViewById(R.id.pb_4Stars);
        ProgressBar pb_3Stars = findViewById(R.id.pb_3Stars);
        ProgressBar pb_2Stars = findViewById(R.id.pb_2Stars);
        ProgressBar pb_1Star = findViewById(R.id.pb_1Star);

        tv_Total_Ratings.setText(String.format(Locale.US, getString(R.string.d_ratings), 0));
        pb_5Stars.setProgress(0);
        pb_4Stars.setProgress(0);
        pb_3Stars.setProgress(0);
        pb_2Stars.setProgress(0);
        pb_1Star.setProgress(0);

        if (getRatingCallResult == null) {
            DebugHelper.dprint("PopulateRatingSection", "1- getRatingCallResult == null");
            return;
        }

        DebugHelper.dprint("Call Result", String.format("Code: %s", getRatingCallResult.get("Code")));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", getRatingCallResult.get("Desc")));
        DebugHelper.dprint("Call Result", String.format("Count: %s", getRatingCallResult.get("Count")));

        if (!"OK".equals(getRatingCallResult.get("Code"))) {
            Common.ShowDialogToast(this, String.format("%s\n%s", getRatingCallResult.get("Code"), getRatingCallResult.get("Desc")));
            return;
        }

        if (getRatingCallResult.get("PartnerRatingSummary") == null) {
            DebugHelper.dprint("PopulateRatingSection", "3- PartnerRatingSummary == null");
            return;
        }

        // Cast is safe only if the rating service stores a PartnerRatingSummary under this key.
        PartnerRatingSummary ratingSummary = (PartnerRatingSummary) getRatingCallResult.get("PartnerRatingSummary");

        // Calculate total ratings
        int totalRatings = ratingSummary.getCount_Rating_1() +
                ratingSummary.getCount_Rating_2() +
                ratingSummary.getCount_Rating_3() +
                ratingSummary.getCount_Rating_4() +
                ratingSummary.getCount_Rating_5();

        // Returning here avoids dividing by zero in the percentages below.
        if (totalRatings == 0) {
            DebugHelper.dprint("PopulateRatingSection", "No ratings available.");
            return;
        }

        // Set total ratings text
        tv_Total_Ratings.setText(String.format(Locale.US, "%d Ratings", totalRatings));

        // Update progress bars with percentage
        int percent5 = (ratingSummary.getCount_Rating_5() * 100) / totalRatings;
        int percent4 = (ratingSummary.getCount_Rating_4() * 100) / totalRatings;
        int percent3 = (ratingSummary.getCount_Rating_3() * 100) / totalRatings;
        int percent2 = (ratingSummary.getCount_Rating_2() * 100) / totalRatings;
        int percent1 = (ratingSummary.getCount_Rating_1() * 100) / totalRatings;

        pb_5Stars.setProgress(percent5);
        pb_4Stars.setProgress(percent4);
        pb_3Stars.setProgress(percent3);
        pb_2Stars.setProgress(percent2);
        pb_1Star.setProgress(percent1);

        // Optional debug log
        DebugHelper.dprint("PopulateRatingSection", String.format(Locale.US, "Progress - 5★: %d%%, 4★: %d%%, 3★: %d%%, 2★: %d%%, 1★: %d%%",
                percent5, percent4, percent3, percent2, percent1));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void PrepareView360() {
        ConstraintLayout wv_Container = findViewById(R.id.wv_Container);
        ConstraintSet set = new ConstraintSet();
        set.clone(wv_Container);

        if (Current_Language.equalsIgnoreCase("en")) {
            // Both horizontal anchors are cleared first so the new single connection is the only
            // one and the button is not stretched between two edges.
            set.clear(R.id.btn_FullScreen, ConstraintSet.END);
            set.clear(R.id.btn_FullScreen, ConstraintSet.START);
            set.connect(R.id.btn_FullScreen, ConstraintSet.END, R.id.wv_Container, ConstraintSet.END, 0);
        } else {
            set.clear(R.id.btn_FullScreen, ConstraintSet.END);
            set.clear(R.id.btn_FullScreen, ConstraintSet.START);
            set.connect(R.id.btn_FullScreen, ConstraintSet.START, R.id.wv_Container, ConstraintSet.START, 0);
        }

        // The constraint changes take effect only once applied back to the container.
        set.applyTo(wv_Container);

        String viewURL = OnePartner.Spin360_URL;
        WebView wv_360 = findViewById(R.id.wv_360);
        // JavaScript is turned on for the embedded 360 page.
        wv_360.getSettings().setJavaScriptEnabled(true);
        wv_360.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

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
                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);
                alertDialog.setButton("OK", (dialog, which) -> {

                });
                alertDialog.show();
            }
        });

        try {
            wv_360.loadUrl(viewURL);
        } catch (Exception e) {
        }
    }

    /**
     * Same rule as onBackPressed: a deep-link launch opens the entry screen in a fresh task with
     * CLEAR_TOP, so the user is not left with nothing behind this screen.
     */
    public void Go_Back(View view) {
        if ("DeepLink".equals(Called_By)) {
            Intent intent = new Intent(PartnerDetailsActivity.this, EntryScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if ("DeepLink".equals(Called_By)) {
            Intent intent = new Intent(PartnerDetailsActivity.this, EntryScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    /**
     * Reads language and login from default shared preferences; "0" as UserName, compared ignoring
     * case, means not logged in.
     */
    private void LoadSettings() {
        // Get shared preferences object
        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(this);
        Current_Language = SP.getString("App_Language", "ar");
        UserName = SP.getString("UserName", "0");
        DebugHelper.dprint("Car Activity", String.format("Logged in username: %s", UserName));
        isLoggedIn = !UserName.equalsIgnoreCase("0");
    }

    /**
     * Sets the default locale to Current_Language, updates the resource configuration and inflates
     * the layout again; views found before this call are replaced, so their listeners and contents
     * would need to be set up again.
     */
    private void ChangeDirection() {
        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_partner_details);
    }


    /**
     * Opens the list screen for the partner's kind, passing Partner as the source and the
     * partner's ID. An unmatched kind returns without navigating.
     */
    private void showPosts() {
        Class<?> nextActivityClass = null;
        String Grid_Title = "";

        // Determine the target Activity class
        switch (OnePartner.Partner_Kind) {
            case "Car Showroom":
                nextActivityClass = CarsForSaleListActivity.class;
                break;
            case "Rent a Car":
                nextActivityClass = CarsForRentListActivity.class;
                break;
            case "Bike Showroom":
                nextActivityClass = BikesForSaleListActivity.class;
                break;
            case "Caravan Showroom - Sell":
                nextActivityClass = CaravansForSaleListActivity.class;
                break;
            case "Caravan Showroom - Rent":
                nextActivityClass = CaravansForRentListActivity.class;
                break;
            default:
                // No matching class found
                return;
        }

        // Determine grid title based on language
        Grid_Title = OnePartner.Partner_Name_PL;
        if ("ar".equals(Current_Language))
            Grid_Title = OnePartner.Partner_Name_SL;

        // Create the Intent and set the extra data
        Intent intent = new Intent(this, nextActivityClass);
        intent.putExtra("Source_Kind", "Partner");
        // The make ID is passed as 0 when the list is opened from a partner.
        intent.putExtra("Make_ID", 0);
        // Partner_ID came from String.valueOf on a long, so parsing it back cannot fail here.
        intent.putExtra("Partner_ID", Long.parseLong(Partner_ID));
        intent.putExtra("Grid_Title", Grid_Title);

        startActivity(intent);
    }

    private void GoToLoginScreen() {
        Intent intent = new Intent(PartnerDetailsActivity.this, PersonalInformationActivity.class);
        // CLEAR_TOP removes any activities above an existing login-screen instance before showing
        // it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private class registerPartnerFollowAsync extends AsyncTask<Void, String, Void> {

        private ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(pageCTX);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(getString(R.string.msg_Loading));
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // The prefix is the first two characters of UserName, or fewer if it is shorter:
            // "ab123" gives "ab" and "a" gives "a"; Math.min keeps substring within range.
            String UserPrefix = UserName.substring(0, Math.min(UserName.length(), 2));
            RegisterPartnerFollower svc = new RegisterPartnerFollower();
            svc.Register(Partner_ID, UserName, UserPrefix, "Android", "Registered");

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pd.dismiss();
            // Reloading the profile updates IsFollower and the follower count, so the button shows
            // Following after the refresh.
            new GetDataAsync().execute();
        }
    }

    private class registerPartnerUnfollowAsync extends AsyncTask<Void, String, Void> {

        private ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(pageCTX);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(getString(R.string.msg_Loading));
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            UnregisterPartnerFollower svc = new UnregisterPartnerFollower();
            svc.Unregister(Partner_ID, UserName);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pd.dismiss();
            // As with following, the full reload brings the button label and counts back in line
            // with the server.
            new GetDataAsync().execute();
        }

    }

    private class registerPartnerRatingAsync extends AsyncTask<Void, String, Void> {

        private ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(pageCTX);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(getString(R.string.msg_Loading));
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            String UserPrefix = UserName.substring(0, Math.min(UserName.length(), 2));
            RegisterPartnerRating svc = new RegisterPartnerRating();
            // Sends the value User_Rating held when the task started, which the rating dialog sets
            // just before calling execute.
            svc.Register(Partner_ID, User_Rating, UserPrefix, "Android", "Registered", UserName);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pd.dismiss();
            new GetDataAsync().execute();
        }
    }

    /**
     * Sends users who are not logged in to the login screen; otherwise shows a five-choice star
     * picker whose confirm button sets User_Rating and starts the rating task.
     */
    private void ShowRatingDialog() {
        if (!isLoggedIn) {
            GoToLoginScreen();
        } else {
            // A one-element array lets the lambdas below dismiss and clear the dialog, since a
            // captured local must stay effectively final.
            final Dialog[] dialog = {new Dialog(pageCTX)};

            dialog[0].requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog[0].setContentView(R.layout.dialog_rating);
            dialog[0].getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog[0].getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            Button btn_Confirm = dialog[0].findViewById(R.id.btn_Confirm_Sort);
            Button btn_Cancel = dialog[0].findViewById(R.id.btn_Cancel_Sort);
            NumberPicker numberPicker = dialog[0].findViewById(R.id.picker_SortBy);

            // Labels run from five stars at index 0 down to one star at index 4, so the picker
            // index maps to the rating in reverse.
            String[] ratingLabels = {"★★★★★", "★★★★☆", "★★★☆☆", "★★☆☆☆", "★☆☆☆☆"};
            numberPicker.setMinValue(0);
            numberPicker.setMaxValue(ratingLabels.length - 1);
            numberPicker.setDisplayedValues(ratingLabels);
            // Turning off wrapping stops scrolling from jumping between five stars and one star.
            numberPicker.setWrapSelectorWheel(false);
            numberPicker.setValue(0);

            btn_Confirm.setOnClickListener(v -> {
                int selectedIndex = numberPicker.getValue();
                DebugHelper.dprint("Rating Dialog", String.format("selectedIndex: %s", String.valueOf(selectedIndex)));

                String[] sortOptions = getResources().getStringArray(R.array.Sort_By_Labels_For_Posts);

                // Index to rating is 5 minus the index: 0 gives 5 and 4 gives 1; the picker's
                // range 0 to 4 means one of these branches always sets the value.
                if (selectedIndex == 0) {
                    User_Rating = 5;
                }
                if (selectedIndex == 1) {
                    User_Rating = 4;
                }
                if (selectedIndex == 2) {
                    User_Rating = 3;
                }
                if (selectedIndex == 3) {
                    User_Rating = 2;
                }
                if (selectedIndex == 4) {
                    User_Rating = 1;
                }

                new registerPartnerRatingAsync().execute();

                dialog[0].dismiss();
                // Clearing the slot drops the dialog reference after dismissal; the same happens
                // on cancel.
                dialog[0] = null;
            });

            btn_Cancel.setOnClickListener(v -> {
                dialog[0].dismiss();
                dialog[0] = null;
            });

            dialog[0].show();
        }
    }

}
