/*
 * Shows one bike-for-sale listing and lets a signed-in user make an offer on it or toggle it as a
 * favourite. Each onResume runs GetPostDataAsync, which fetches the post, its specs, media and
 * offers into the shared result maps; its onPostExecute calls FillPostData. FillPostData stores
 * OnePost and only then starts the similar-posts, owner-posts and owner-info tasks, because those
 * read OnePost on their background threads. Offer and favourite changes run their own AsyncTask
 * and then start GetPostDataAsync again, so the screen is rebuilt from fresh server data. Every
 * result is applied to views on the UI thread in onPostExecute.
 */
package com.CaldeNo.mobile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.CaldeNo.ApiServices.FetchPostIndividualInfo;
import com.CaldeNo.ApiServices.FetchPostPartnerInfo;
import com.CaldeNo.ApiServices.GetBikeForSaleByID;
import com.CaldeNo.ApiServices.GetOffersOfPostByID;
import com.CaldeNo.ApiServices.GetOwnerBikesForSale;
import com.CaldeNo.ApiServices.GetPostMediaByID;
import com.CaldeNo.ApiServices.GetSimilarBikesForSale;
import com.CaldeNo.ApiServices.GetSpecsOfPostByID;
import com.CaldeNo.ApiServices.RegisterOfferFromUser;
import com.CaldeNo.common.AWSHelper;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.CustomAlert;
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
 * One post is shown per instance, identified by the Post_ID intent extra. All loaded state lives
 * in the fields below and is overwritten on each reload.
 */
public class BikeForSaleActivity extends AppCompatActivity {

    /**
     * Only the exact value "DeepLink" changes back navigation; any other value, including the
     * default, behaves as a normal back press.
     */
    private String Called_By = "Normal"; // Normal or DeepLink
    /**
     * Taken from the "Post_ID" extra in onCreate and passed unchanged to every service call. It
     * stays null if the extra is missing.
     */
    private String Post_ID = "0";
    private String Current_Language = "ar";
    /**
     * "0" is the sign-out marker: LoadSettings sets isLoggedIn to false exactly when this equals
     * "0", ignoring case.
     */
    private String UserName = "0";
    /**
     * isSold and isFavorite are copied from OnePost in FillPostData. isLoggedIn is recomputed by
     * LoadSettings on every create and resume.
     */
    private boolean isSold, isFavorite, isLoggedIn;
    /**
     * Null until the first successful FillPostData. Click handlers check it before use because a
     * tap can come before loading finishes.
     */
    private BikeForSaleClass OnePost;

    /**
     * Each map is replaced wholesale by a service call on a background thread and read on the UI
     * thread afterwards. Every map carries "Code", "Desc" and "Count" plus a payload key:
     * "OneBike", "arrayOfSpecs", "arrayOfMedia", "arrayOfOffers" or "arrayOfBikes".
     */
    private HashMap<String, Object> getOnePostHashMap = new HashMap<>();
    private HashMap<String, Object> getSpecsHashMap = new HashMap<>();
    private HashMap<String, Object> getGalleryHashMap = new HashMap<>();
    private HashMap<String, Object> getOffersHashMap = new HashMap<>();
    private HashMap<String, Object> getSimilarPostsHashMap = new HashMap<>();
    private HashMap<String, Object> getOwnersPostsHashMap = new HashMap<>();

    /**
     * Filled by the partner or individual fetch task. The populate methods read "partnerInfo" or
     * "individualInfo" from these maps.
     */
    private HashMap<String, Object> fetchPartnerResult = new HashMap();
    private HashMap<String, Object> fetchIndividualResult = new HashMap();

    ViewPager2 viewPager_Main;
    /**
     * Kept so the previous mediator can be detached before a new one is attached when the slider
     * is rebuilt on reload.
     */
    private TabLayoutMediator sliderMediator;

    ConstraintLayout wv_Container, slider_Container;
    WebView wv_360;
    /**
     * Starts as the "Source_Kind" extra but is replaced by OnePost.Source_Kind in FillPostData.
     * That value chooses the owner-panel fetch.
     */
    private String Source_Kind;

    private ProgressBar pb_Car;

    /**
     * Written by RegisterOfferAsync in the background and read by OfferConfirmation in its
     * onPostExecute.
     */
    private ContentValues registerOfferCall_Result;
    private Dialog offerDialog;
    /**
     * Holds the offer text with commas removed, handed from the offer dialog to checkOfferAndPost
     * and then sent as-is by RegisterOfferAsync.
     */
    private String Offer_Price = "150000.00";
    /**
     * Used as the Context inside listeners and inner classes, where "this" would refer to the
     * listener.
     */
    private Context pageCTX;


    /**
     * Setup that must happen only once per instance goes here: intent extras, view lookups, click
     * and tab listeners, and the visit registration. Data loading is left to onResume, so coming
     * back from the login screen refreshes both the sign-in state and the post.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bike_for_sale);

        pageCTX = this;

        Intent thisIntent = getIntent();

        // A missing extra leaves Post_ID null, and that null then reaches every service call.
        Post_ID = thisIntent.getStringExtra("Post_ID");
        Source_Kind = thisIntent.getStringExtra("Source_Kind");
        // A null "CalledBy" keeps the default "Normal".
        String calledBy = thisIntent.getStringExtra("CalledBy");
        if (calledBy != null)
            Called_By = calledBy;

        // Needed before any handler runs, because the make-offer check reads isLoggedIn and
        // UserName.
        LoadSettings();

        wv_Container = findViewById(R.id.wv_Container);
        slider_Container = findViewById(R.id.slider_Container);
        viewPager_Main = findViewById(R.id.viewPager_Main);
        wv_360 = findViewById(R.id.wv_360);


        Button btn_Make_Offer = findViewById(R.id.btn_Make_Offer);
        // The checks run in a fixed order: sign-in, sold state, post loaded, then ownership. A
        // signed-out user is sent to login even for a sold post. The dialog opens only when all
        // four checks pass.
        btn_Make_Offer.setOnClickListener(view -> {


            if (!isLoggedIn) {
                GoToLoginScreen();
                return;
            }

            if (isSold) {
                Common common = new Common();
                common.ShowToast(BikeForSaleActivity.this, getString(R.string.msg_This_car_is_not_available_for_sale_anymore));
                return;
            }

            if (OnePost == null) {
                return;
            }

            // Compared without case against the signed-in UserName, so a user cannot make an offer
            // on their own ad.
            if (OnePost.UserName.equalsIgnoreCase(UserName)) {
                Common common = new Common();
                common.ShowToast(BikeForSaleActivity.this, getString(R.string.you_can_t_make_an_offer_for_your_own_ad));
                return;
            }

            ShowOfferDialog();
        });

        TabLayout tabLayout = findViewById(R.id.tab_Offers_Specs);
        // Both tabs share the single lv_Offers_Specs list. Position 0 fills it with offers and
        // position 1 with specs, from whatever maps the last load left.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabSelected = tab.getPosition();
                if (tabSelected == 0) { // Offers
                    DebugHelper.dprint("Tab Selection", "Offers Tab Selected");
                    PrepareOffersList();
                } else if (tabSelected == 1) { // Specs
                    DebugHelper.dprint("Tab Selection", "Specs Tab Selected");
                    PrepareSpecsList();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Called once per activity creation, not on resume, so returning to the screen does not
        // count another visit.
        SilentTasksHelper.RegisterPostVisitAsync(Post_ID);
    }


    /**
     * Runs on first show and on every return to the screen, so the whole post is fetched again
     * each time.
     */
    @Override
    protected void onResume() {

        super.onResume();

        // pb_Car must be assigned before any task runs, because every AsyncTask here toggles it in
        // onPreExecute or onPostExecute.
        pb_Car = findViewById(R.id.pb_Car);
        LoadSettings();


        // Without a network connection, nothing is fetched and the previous content stays on
        // screen.
        if (Common.isNetworkAvailable(BikeForSaleActivity.this)) {
            GetPostDataAsync postDataAsync = new GetPostDataAsync();
            postDataAsync.execute();
        } else {
            Common.ShowDialogToast(BikeForSaleActivity.this, getString(R.string.msg_No_Internet));
        }
    }


    /**
     * A new Dialog is built on each call and stored in offerDialog until Confirm or Cancel
     * dismisses it and clears the field.
     */
    private void ShowOfferDialog() {

        offerDialog = new Dialog(this);
        offerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        offerDialog.setContentView(R.layout.dialog_offer);
        // A transparent window background lets the layout's own shape show. The soft keyboard
        // starts hidden until the price field is tapped.
        offerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        offerDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        EditText edt_Currency = offerDialog.findViewById(R.id.edt_Currency);
        EditText edt_Offer_Price = offerDialog.findViewById(R.id.edt_Offer_Price);

        TextView tv_Dialog_Title = offerDialog.findViewById(R.id.tv_Dialog_Title);
        TextView tv_Dialog_Message = offerDialog.findViewById(R.id.tv_Dialog_Message);

        // TYPE_NULL stops the keyboard from opening for the currency box, so it acts as a fixed
        // label next to the price.
        edt_Currency.setInputType(InputType.TYPE_NULL);

        edt_Offer_Price.setText("");
        tv_Dialog_Title.setText(getString(R.string.btn_Make_Offer_Two_Lines).replace("\n", " "));
        tv_Dialog_Message.setText(R.string.msg_what_is_your_offer);

        // Reformats the typed amount as currency while the user types
        edt_Offer_Price.addTextChangedListener(new TextWatcher() {

            // Holds the last text this watcher wrote. It tells the watcher's own setText apart
            // from the user's typing.
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only new user input is reformatted. When the text equals current, the change
                // came from the setText below and is skipped.
                if (!s.toString().equals(current)) {
                    // The watcher is taken off before setText and put back after. Without this,
                    // setText would call onTextChanged again inside itself.
                    edt_Offer_Price.removeTextChangedListener(this);

                    // "$" and "," are removed first, so earlier formatting is undone before the
                    // whole amount is parsed again. For example, "1,2345" becomes "12345" before
                    // parsing.
                    String cleanString = s.toString().replaceAll("[$,]", "");
                    cleanString = Common.arabicToDecimal(cleanString);

                    String newVal;

                    // Empty input stays empty, so deleting every character leaves a blank field
                    // instead of a formatted zero.
                    if (cleanString.length() > 0) {

                        try {
                            double parsed = Double.parseDouble(cleanString);

                            newVal = Common.DoubleToCurrency(parsed);
                        } catch (NumberFormatException e) {
                            // Text Double.parseDouble rejects, such as a lone ".", is kept
                            // unformatted so typing can continue.
                            newVal = cleanString;
                        }
                    } else {
                        newVal = cleanString;
                    }

                    current = newVal;

                    edt_Offer_Price.setText(newVal);
                    // The cursor is moved to the end, because replacing the text would otherwise
                    // move it.
                    edt_Offer_Price.setSelection(newVal.length());
                    edt_Offer_Price.addTextChangedListener(this);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        Button btn_Confirm_Offer, btn_Cancel_Offer;

        btn_Confirm_Offer = offerDialog.findViewById(R.id.btn_Confirm_Offer);
        btn_Cancel_Offer = offerDialog.findViewById(R.id.btn_Cancel_Offer);

        btn_Confirm_Offer.setOnClickListener(view -> {

            // Only commas are removed after conversion. Any other character left by the currency
            // format makes the parse in checkOfferAndPost fail and shows the invalid-offer alert.
            String offerPrice = edt_Offer_Price.getText().toString().trim();

            if (offerPrice.isEmpty()) {
                Common common = new Common();
                common.ShowToast(pageCTX, "Your Offer Price is Empty!");
            } else {
                DebugHelper.dprint("Offer", String.format("Before Remove Arabic: %s", offerPrice));
                //Remove All Commas
                offerPrice = Common.arabicToDecimal(offerPrice).replaceAll(",", "");
                DebugHelper.dprint("Offer", String.format("After Remove Arabic: %s", offerPrice));
                // The offer is stored as text in the field. checkOfferAndPost parses it and
                // RegisterOfferAsync sends the same string.
                Offer_Price = offerPrice;
                offerDialog.dismiss();
                // Clearing the field after dismiss lets the next ShowOfferDialog start from a new
                // dialog.
                offerDialog = null;

                checkOfferAndPost();
            }


        });

        // Cancel discards the typed value and leaves Offer_Price unchanged.
        btn_Cancel_Offer.setOnClickListener(view -> {

            offerDialog.dismiss();
            offerDialog = null;
        });

        offerDialog.show();
    }

    /**
     * Checks the stored offer against the post's minimum price before anything is sent. For
     * example, "120000" against a Minimum_Price of 150000 shows the too-low alert. Any value at or
     * above the minimum starts RegisterOfferAsync. Parse failures and any other exception each
     * show their own alert instead of sending.
     */
    private void checkOfferAndPost() {
        try {
            double offerPrice = Double.parseDouble(Offer_Price);

            // The comparison is strict, so an offer exactly equal to Minimum_Price is accepted.
            if (offerPrice < OnePost.Minimum_Price) {
                CustomAlert
                        .getInstance()
                        .show(
                                this,
                                getString(R.string.title_Offer_is_too_low),
                                getString(R.string.msg_Offer_is_too_low),
                                CustomAlert.AlertType.MESSAGE,
                                getString(R.string.btn_Close), getString(R.string.btn_Cancel),
                                () -> {
                                },
                                () -> {
                                });
            } else {
                // The call runs off the UI thread. Its onPostExecute reloads the post and shows
                // the result.
                RegisterOfferAsync postDataAsync = new RegisterOfferAsync();
                postDataAsync.execute();
            }

        } catch (NumberFormatException e) {
            CustomAlert
                    .getInstance()
                    .show(
                            this,
                            getString(R.string.title_Invalid_Offer),
                            getString(R.string.msg_Invalid_Offer),
                            CustomAlert.AlertType.MESSAGE,
                            getString(R.string.btn_Close),
                            null,

                            () -> {
                            },
                            null);
        } catch (Exception e) {
            // Catches any other runtime failure during the check, for example reading OnePost.
            CustomAlert
                    .getInstance()
                    .show(
                            this,
                            getString(R.string.title_Error),
                            getString(R.string.msg_Generic_Error),
                            CustomAlert.AlertType.MESSAGE,
                            getString(R.string.btn_Close),
                            null,

                            () -> {
                            },
                            null);

        }
    }

    /**
     * Applies the GetPostDataAsync results to the screen. It first validates the post map, then
     * stores OnePost and starts the dependent fetches. After that it picks the media view, fills
     * the text fields, tag and favourite icon, and finally refills whichever offers/specs tab is
     * selected.
     */
    private void FillPostData() {

        // A null map means the service returned nothing. The earlier content stays and only a
        // dialog toast appears.
        if (getOnePostHashMap == null) {
            DebugHelper.dprint("Car Details", "getOnePostHashMap is Null");
            Common.ShowDialogToast(BikeForSaleActivity.this, "Something went wrong, please try again later");
            return;
        }

        DebugHelper.dprint("Call Result", String.format("Code: %s", getOnePostHashMap.get("Code")));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", getOnePostHashMap.get("Desc")));
        DebugHelper.dprint("Call Result", String.format("Count: %s", getOnePostHashMap.get("Count")));

        // The match is exact and case-sensitive ("OK"). Any other code shows "Code" and "Desc" on
        // two lines and stops before OnePost is replaced.
        if (!getOnePostHashMap.get("Code").equals("OK")) {
            Common.ShowDialogToast(
                    this,
                    String.format("%s\n%s",
                            getOnePostHashMap.get("Code"),
                            getOnePostHashMap.get("Desc")));
            return;
        }

        if (getOnePostHashMap.get("OneBike") == null) {
            DebugHelper.dprint("Car Details", "OneBike is Null");
            return;
        }

        // OnePost must be set here, before the three tasks below start, because their
        // doInBackground methods read it directly.
        OnePost = (BikeForSaleClass) getOnePostHashMap.get("OneBike");

        // The similar-posts and owner-posts fetches run in parallel with the rest of this method.
        // Each fills its own section when it finishes.
        GetSimilarCarsAsync getSimilarCarsAsync = new GetSimilarCarsAsync();
        getSimilarCarsAsync.execute();

        GetOwnerOtherPostsAsync getOwnerPostsAsync = new GetOwnerOtherPostsAsync();
        getOwnerPostsAsync.execute();

        // Values are matched without case. "Partner" and "Individual" each fetch owner details,
        // and any other value fills the panel with fixed showroom details.
        Source_Kind = OnePost.Source_Kind;
        DebugHelper.dprint("Source_Kind", "Source Kind is: " + Source_Kind);

        if (Source_Kind.equalsIgnoreCase("Partner")) {
            DebugHelper.dprint("Source_Kind", "Partner ID is:" + OnePost.Partner_ID);
            GetPartnerInfoAsync getPartnerInfoAsync = new GetPartnerInfoAsync();
            getPartnerInfoAsync.execute();
        } else if (Source_Kind.equalsIgnoreCase("Individual")) {
            DebugHelper.dprint("Source_Kind", "Individual ID is:" + OnePost.UserName);
            GetIndividualInfoAsync getIndividualInfoAsync = new GetIndividualInfoAsync();
            getIndividualInfoAsync.execute();
        } else {
            DebugHelper.dprint("Source_Kind", "Fall Back to: Example Autos");
            PopulateWithQarsSpinInfo();
        }

        // A null or blank Spin360_URL shows the image slider. Any other value shows the 360 web
        // view and hides the slider.
        if (OnePost.Spin360_URL == null || OnePost.Spin360_URL.trim().isEmpty()) {
            wv_Container.setVisibility(View.GONE);
            slider_Container.setVisibility(View.VISIBLE);
            PrepareMediaSlider();
        } else {
            wv_Container.setVisibility(View.VISIBLE);
            slider_Container.setVisibility(View.GONE);
            PrepareView360();
        }

        // Copied so that click handlers and RegisterFavoriteAsync act on the state from the last
        // load.
        isSold = OnePost.isSold;
        isFavorite = OnePost.isFavorite;

        TextView tv_Car_Views = findViewById(R.id.tv_Car_Views);
        TextView tv_Tag = findViewById(R.id.tv_Tag);
        TextView tv_Car_Name = findViewById(R.id.tv_Car_Name);
        TextView tv_Car_Description = findViewById(R.id.tv_Car_Description);
        TextView tv_Post_Date = findViewById(R.id.tv_Post_Date);
        TextView tv_Asking_Price = findViewById(R.id.tv_Asking_Price);
        TextView tv_Bidders_Count = findViewById(R.id.tv_Bidders_Count);
        TextView tv_SKU_Caption = findViewById(R.id.tv_SKU_Caption);
        TextView tv_SKU = findViewById(R.id.tv_SKU);
        TextView tv_Year = findViewById(R.id.tv_Year);
        TextView tv_Mileage = findViewById(R.id.tv_Mileage);
        TextView tv_Warranty = findViewById(R.id.tv_Warranty);

        tv_Car_Views.setText(PostHelper.formatPostNumber(OnePost.Visits_Count));

        // "en" shows the PL name and description; any other language shows the SL ones.
        if (Current_Language.equalsIgnoreCase("en")) {
            tv_Car_Name.setText(OnePost.Bike_Name_PL);
            tv_Car_Description.setText(OnePost.Technical_Description_PL);
        } else {
            tv_Car_Name.setText(OnePost.Bike_Name_SL);
            tv_Car_Description.setText(OnePost.Technical_Description_SL);
        }

        // The approval time is turned into relative text by PostHelper.timeAgo, using the activity
        // context for strings.
        String postedTimeAgo = PostHelper.timeAgo(pageCTX, OnePost.Approved_DateTime);
        tv_Post_Date.setText(postedTimeAgo);

        // The last argument is passed as true to both Common.PriceToString here and
        // Common.MilageToString below.
        tv_Asking_Price.setText(Common.PriceToString(this, OnePost.Asking_Price, true));

        // Only one identifier is shown, chosen in priority order: plate number, then chassis
        // number, then post code. A blank or whitespace-only value counts as absent.
        if (!OnePost.Plate_Number.trim().equalsIgnoreCase("")) {
            tv_SKU_Caption.setText(getString(R.string.plate_number));
            tv_SKU.setText(OnePost.Plate_Number);
        } else if (!OnePost.Chassis_Number.trim().equalsIgnoreCase("")) {
            tv_SKU_Caption.setText(getString(R.string.chassis_number));
            tv_SKU.setText(OnePost.Chassis_Number);
        } else {
            tv_SKU_Caption.setText(R.string.car_code);
            tv_SKU.setText(OnePost.Post_Code);
        }

        // Manufacture_Year is passed straight to setText.
        tv_Year.setText(OnePost.Manufacture_Year);
        tv_Mileage.setText(Common.MilageToString(this, OnePost.Mileage, true));
        // A true Warranty_isAvailable shows the Yes string and false shows No.
        tv_Warranty.setText(getString(OnePost.Warranty_isAvailable ? R.string.value_Yes : R.string.value_No));

        // A count of 3, for example, is shown as "3 " followed by the people-made-an-offer string.
        // Zero or a negative count hides the line.
        if (OnePost.Bidders_Count > 0) {
            tv_Bidders_Count.setText(String.format("%s %s", OnePost.Bidders_Count, getString(R.string.people_made_an_offer_on_this_car)));
            tv_Bidders_Count.setVisibility(View.VISIBLE);
        } else {
            tv_Bidders_Count.setVisibility(View.GONE);
        }

        // Hidden first so that any unknown tag leaves it hidden, even if an earlier reload made it
        // visible.
        tv_Tag.setVisibility(View.GONE);

        // Only "New", "Inspected" and "Sold" show a badge, each with its own text and colours. The
        // match is case-sensitive, and "" or any other value keeps the badge hidden.
        switch (OnePost.Tag) {

            case "":
                tv_Tag.setVisibility(View.GONE);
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

        // Runs after isFavorite is copied, so the heart icon follows the server's current state.
        CheckFavorite();

        // The tab listener fires only when the selection changes, so the list for the selected
        // tab is filled here on every reload.
        TabLayout tab_Offers_Specs = findViewById(R.id.tab_Offers_Specs);
        if (tab_Offers_Specs.getSelectedTabPosition() == 1) {
            PrepareSpecsList();
        } else {
            PrepareOffersList();
        }
    }


    /**
     * Fills the shared list with the post's offers and sizes it to its full content height. Every
     * early return leaves the list at height 0 with no adapter, so the specs rows are not left
     * behind after a failed or empty offers load.
     */
    private void PrepareOffersList() {

        // Prepare the Offer List:
        ListView lv_Offers_Specs = findViewById(R.id.lv_Offers_Specs);

        // The height is reset to 0 before validation so every exit path starts from a collapsed
        // list.
        ViewGroup.LayoutParams params = lv_Offers_Specs.getLayoutParams();
        params.height = 0;
        lv_Offers_Specs.setLayoutParams(params);

        // A null offers map leaves the list empty without a message.
        if (getOffersHashMap == null) {
            DebugHelper.dprint("PrepareOffersList", "1- getOffersHashMap == null");
            lv_Offers_Specs.setAdapter(null);
            return;
        }

        DebugHelper.dprint("Call Result", String.format("Code: %s", getOffersHashMap.get("Code")));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", getOffersHashMap.get("Desc")));
        DebugHelper.dprint("Call Result", String.format("Offers Count: %s", getOffersHashMap.get("Count")));

        // A non-"OK" code shows a dialog toast with "Code" and "Desc" and empties the list.
        if (!getOffersHashMap.get("Code").equals("OK")) {
            Common.ShowDialogToast(
                    this,
                    String.format("%s\n%s",
                            getOffersHashMap.get("Code"),
                            getOffersHashMap.get("Desc")));
            lv_Offers_Specs.setAdapter(null);
            return;
        }


        if (getOffersHashMap.get("arrayOfOffers") == null) {
            DebugHelper.dprint("PrepareOffersList", "3- arrayOfOffers == null");
            lv_Offers_Specs.setAdapter(null);
            return;
        }

        // The raw ArrayList is handed to the adapter. Its element type is whatever
        // OffersForPostDetailsAdapter expects.
        ArrayList arrayOfOffers = (ArrayList) getOffersHashMap.get("arrayOfOffers");

        if (arrayOfOffers.isEmpty()) {
            lv_Offers_Specs.setAdapter(null);
            return;
        }

        OffersForPostDetailsAdapter offersForPostDetailsAdapter =
                new OffersForPostDetailsAdapter(this, arrayOfOffers);

        // Height is measured after the adapter is set, so rows are inflated with the same parent
        // that will hold them.
        lv_Offers_Specs.setAdapter(offersForPostDetailsAdapter);

        // Adjust ListView height based on the content
        int totalHeight = 0;
        // Every row is inflated and measured with unspecified width and height, and the heights
        // are added up. For example, three rows of 120 px give a height of 360, so the ListView
        // shows every row without scrolling inside itself.
        for (int i = 0; i < offersForPostDetailsAdapter.getCount(); i++) {
            View listItem = offersForPostDetailsAdapter.getView(i, null, lv_Offers_Specs);
            listItem.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
            DebugHelper.dprint("Offer_Row_Height", String.valueOf(listItem.getMeasuredHeight()));
        }

        // Set the calculated height
        params.height = totalHeight;
        lv_Offers_Specs.setLayoutParams(params);
        lv_Offers_Specs.requestLayout();
    }

    /**
     * Same flow as PrepareOffersList, but for the specs payload "arrayOfSpecs" and SpecsAdapter.
     * It differs only in subtracting 40 px per row when summing heights.
     */
    private void PrepareSpecsList() {

        // Prepare the Specs List:
        ListView lv_Offers_Specs = findViewById(R.id.lv_Offers_Specs);

        // Collapsed and re-laid out straight away, so an empty or failed specs load shows no
        // leftover offer rows.
        ViewGroup.LayoutParams params = lv_Offers_Specs.getLayoutParams();
        params.height = 0;
        lv_Offers_Specs.setLayoutParams(params);
        lv_Offers_Specs.requestLayout();


        if (getSpecsHashMap == null) {
            DebugHelper.dprint("PrepareSpecsList", "1- getSpecsHashMap == null");
            lv_Offers_Specs.setAdapter(null);
            return;
        }

        DebugHelper.dprint("Call Result", String.format("Code: %s", getSpecsHashMap.get("Code")));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", getSpecsHashMap.get("Desc")));
        DebugHelper.dprint("Call Result", String.format("Count: %s", getSpecsHashMap.get("Count")));

        if (!getSpecsHashMap.get("Code").equals("OK")) {
            Common.ShowDialogToast(
                    this,
                    String.format("%s\n%s",
                            getSpecsHashMap.get("Code"),
                            getSpecsHashMap.get("Desc")));
            lv_Offers_Specs.setAdapter(null);
            return;
        }


        if (getSpecsHashMap.get("arrayOfSpecs") == null) {
            DebugHelper.dprint("PrepareSpecsList", "3- arrayOfSpecs == null");
            lv_Offers_Specs.setAdapter(null);
            return;
        }

        ArrayList arrayOfSpecs = (ArrayList) getSpecsHashMap.get("arrayOfSpecs");

        if (arrayOfSpecs.isEmpty()) {
            lv_Offers_Specs.setAdapter(null);
            return;
        }

        SpecsAdapter specsAdapter =
                new SpecsAdapter(this, arrayOfSpecs);

        lv_Offers_Specs.setAdapter(specsAdapter);

        // Adjust ListView height based on the content
        int totalHeight = 0;
        for (int i = 0; i < specsAdapter.getCount(); i++) {
            View listItem = specsAdapter.getView(i, null, lv_Offers_Specs);
            listItem.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // Each row adds its measured height minus 40 px. For example, five rows measured at
            // 100 px give 5 × 60 = 300.
            totalHeight += listItem.getMeasuredHeight() - 40;
            DebugHelper.dprint("Spec_Row_Height", String.valueOf(listItem.getMeasuredHeight()));
        }

        // Set the calculated height
        params.height = totalHeight;
        lv_Offers_Specs.setLayoutParams(params);
        lv_Offers_Specs.requestLayout();
    }

    /**
     * Sets up the 360 view: first the full-screen button's side, then a JavaScript-enabled WebView
     * loading OnePost.Spin360_URL. Must run after OnePost is set.
     */
    private void PrepareView360() {

        ConstraintLayout motherLayout = findViewById(R.id.wv_Container);
        ConstraintSet constraintSet = new ConstraintSet();

        // The layout's current constraints are cloned so only the full-screen button's horizontal
        // anchors change when applyTo runs.
        constraintSet.clone(motherLayout);

        // For "en", the button is anchored to the container's end edge. For any other language it
        // is anchored to the start edge. Both anchors are cleared first so the two never remain at
        // once.
        if (Current_Language.equalsIgnoreCase("en")) {
            constraintSet.clear(R.id.btn_FullScreen, ConstraintSet.END);
            constraintSet.clear(R.id.btn_FullScreen, ConstraintSet.START);
            constraintSet.connect(R.id.btn_FullScreen, ConstraintSet.END, R.id.wv_Container, ConstraintSet.END, 0);
        } else {
            constraintSet.clear(R.id.btn_FullScreen, ConstraintSet.END);
            constraintSet.clear(R.id.btn_FullScreen, ConstraintSet.START);
            constraintSet.connect(R.id.btn_FullScreen, ConstraintSet.START, R.id.wv_Container, ConstraintSet.START, 0);
        }

        constraintSet.applyTo(motherLayout);

        // This local url is the one loaded at the end. Inside the client class, url is a separate
        // parameter.
        String url = OnePost.Spin360_URL;

        WebView wv = findViewById(R.id.wv_360);
        // JavaScript is turned on for the 360 viewer page.
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        // A local class so its callbacks can use alertDialog and pageCTX from this method.
        class WebViewClientImpl extends WebViewClient {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the link keeps navigation inside this WebView
                // instead of passing it to another app.
                DebugHelper.dprint("QPay", "Processing webView url click...");
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                DebugHelper.dprint("QPay", "Finished loading URL: " + url);
            }

            /**
             * This is the older onReceivedError signature with an error code and description. On
             * an error it shows a toast and an alert whose OK button only closes it.
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e("QPay", "Error: " + description);
                Common common = new Common();
                common.ShowToast(pageCTX, "Oh no!");

                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });
                alertDialog.show();
            }
        }

        // The client must be set before loadUrl so the first page and its links go through it.
        wv.setWebViewClient(new WebViewClientImpl());

        // Exceptions from loadUrl are swallowed, so a bad URL leaves the web view blank with no
        // message.
        try {
            wv.loadUrl(url);
        } catch (Exception e) {
        }


    }

    /**
     * Chooses the filled or outline heart from isFavorite. It is called only after FillPostData
     * updates that flag.
     */
    private void CheckFavorite() {

        ImageButton btn_Favorite = findViewById(R.id.btn_Favorite);

        if (isFavorite) {
            btn_Favorite.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_heart_2_colors));
        } else {
            btn_Favorite.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_heart_line));
        }
    }

    /**
     * CLEAR_TOP means that if the login activity is already in the task, the activities above it
     * are closed and it is brought forward.
     */
    private void GoToLoginScreen() {
        Intent i = new Intent(BikeForSaleActivity.this, PersonalInformationActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }


    /**
     * Reads the language and signed-in user from default shared preferences. "ar" and "0" are the
     * defaults when they are missing, so a fresh install counts as signed out and shows the
     * non-"en" texts.
     */
    private void LoadSettings() {

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(BikeForSaleActivity.this);

        Current_Language = sharedPref.getString("App_Language", "ar");

        UserName = sharedPref.getString("UserName", "0");

        DebugHelper.dprint("Car Activity", String.format("Logged in username: %s", UserName));

        // Signed-in state comes only from the stored UserName. Any value other than "0" (ignoring
        // case) counts as signed in.
        isLoggedIn = !UserName.equalsIgnoreCase("0");
    }


    /**
     * Switches the process default locale and the base resources to Current_Language, then
     * inflates the layout again. Inflating again replaces every view, so listeners attached to the
     * old views in onCreate are lost.
     */
    private void ChangeDirection() {

        Locale locale;
        locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().
                updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        //Reload layout
        setContentView(R.layout.activity_bike_for_sale);
    }

    /**
     * Reports the offer result. "OK" (ignoring case) shows the confirmation dialog. Any other code
     * shows a toast with "Code" and "Desc" on two lines.
     */
    private void OfferConfirmation() {

        if (registerOfferCall_Result == null) {
            Common common = new Common();
            common.ShowToast(this, "Call Result is Null!");
            return;
        }

        DebugHelper.dprint("Register Offer", String.format("Call Result Code: %s", registerOfferCall_Result.getAsString("Code")));
        DebugHelper.dprint("Register Offer", String.format("Call Result Desc: %s", registerOfferCall_Result.getAsString("Desc")));

        // This check ignores case, unlike the exact "OK" match used on the fetch results.
        if (registerOfferCall_Result.getAsString("Code").equalsIgnoreCase("OK")) {
            Common.ShowConfirmationDialog(
                    this,
                    getString(R.string.msg_Received),
                    getString(R.string.msg_Your_offer_was_registered_successfully)
            );
        } else {
            Common common = new Common();
            common.ShowToast(this, String.format("%s\n%s",
                    registerOfferCall_Result.getAsString("Code"),
                    registerOfferCall_Result.getAsString("Desc")));
        }


    }


    /**
     * Bound to the layout's back button and mirrors onBackPressed. A deep-linked launch returns to
     * the entry screen, while a normal launch pops this screen.
     */
    public void Go_Back(View view) {

        // A deep link may have opened this screen with nothing behind it, so a normal back press
        // could close the app. The entry screen is started in its place.
        if ("DeepLink".equals(Called_By)) {
            Intent i = new Intent(BikeForSaleActivity.this, EntryScreenActivity.class);
            // start in a new task and clear the activities on top
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        } else {
            super.onBackPressed();
            finish();
        }

    }

    /**
     * Same routing as Go_Back, so the system back key and the on-screen button behave the same.
     */
    @Override
    public void onBackPressed() {
        if ("DeepLink".equals(Called_By)) {
            Intent i = new Intent(BikeForSaleActivity.this, EntryScreenActivity.class);
            // start in a new task and clear the activities on top
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        } else {
            super.onBackPressed();
            finish();

        }
    }

    /**
     * Loads the post, specs, media and offers one after another on a single background thread.
     * Each call replaces its map, and all four are finished before onPostExecute runs FillPostData
     * on the UI thread.
     */
    private class GetPostDataAsync extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // pb_Car is assigned in onResume, so this task must not be started before onResume has
            // run.
            pb_Car.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {


            // UserName is sent with the post request. Per-user fields such as isFavorite are then
            // read from this result.
            GetBikeForSaleByID car_Service = new GetBikeForSaleByID();
            getOnePostHashMap = car_Service.Get(UserName, Post_ID);

            GetSpecsOfPostByID specsOfPostByID = new GetSpecsOfPostByID();
            getSpecsHashMap = specsOfPostByID.Get(Post_ID, Current_Language);

            GetPostMediaByID postMedia = new GetPostMediaByID();
            getGalleryHashMap = postMedia.Get(Post_ID);

            GetOffersOfPostByID offersOfPostByID = new GetOffersOfPostByID();
            getOffersHashMap = offersOfPostByID.Get(Post_ID);

            return null;
        }

        /**
         * FillPostData runs only after all four maps are set, because the tab refresh at its end
         * reads the offers and specs maps.
         */
        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            pb_Car.setVisibility(View.GONE);
            FillPostData();
        }
    }

    /**
     * Fetches posts similar to OnePost using its Make_ID and the current Post_ID. The result is
     * shown in the horizontal similar-posts list.
     */
    private class GetSimilarCarsAsync extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Reads OnePost from the background thread. FillPostData sets it before starting this
            // task.
            String Make_ID = String.valueOf(OnePost.Make_ID);

            GetSimilarBikesForSale getSimilarBikesForSale = new GetSimilarBikesForSale();

            getSimilarPostsHashMap = getSimilarBikesForSale.Get(Make_ID, Post_ID);

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            prepareSimilarCars();
        }
    }

    /**
     * Fetches the owner's other posts. The service receives the source kind, partner ID and owner
     * user name, so it can find them for partner and individual sources alike.
     */
    private class GetOwnerOtherPostsAsync extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // All four values come from OnePost, which is set on the UI thread before this task
            // starts.
            String PostSourceKind = OnePost.Source_Kind;

            String CurrentPost_ID = String.valueOf(OnePost.Post_ID);

            String PartnerID = String.valueOf(OnePost.Partner_ID);

            String OwnerUserName = OnePost.UserName;

            GetOwnerBikesForSale getOwnerBikesForSale = new GetOwnerBikesForSale();

            getOwnersPostsHashMap = getOwnerBikesForSale.Get(CurrentPost_ID, PostSourceKind, PartnerID, OwnerUserName);

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            prepareOwnerPosts();
        }
    }

    /**
     * Shows similar posts in a horizontal RecyclerView. The section starts hidden and is shown
     * only when the list has at least one post, so an empty result leaves no empty heading on
     * screen.
     */
    private void prepareSimilarCars() {

        DebugHelper.dprint("Similar Cars For Sale", "Count: " + getSimilarPostsHashMap.get("Count"));

        // Make the Relative Layout containing the list view invisible:
        RelativeLayout ly_Similar_Cars = findViewById(R.id.ly_Similar_Cars);
        // Hidden first so a reload that returns nothing hides a section an earlier load had shown.
        ly_Similar_Cars.setVisibility(View.GONE);

        // Continue creating the RecyclerView:
        ArrayList<BikeForSaleClass> arrayOfSimilarCars =
                (ArrayList<BikeForSaleClass>) getSimilarPostsHashMap.get("arrayOfBikes");

        RecyclerView recyclerView = findViewById(R.id.rv_Similar_Cars);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        // The layout manager is set before this check, so an empty list still leaves the
        // RecyclerView set up, just with no adapter.
        if (arrayOfSimilarCars.isEmpty()) {
            recyclerView.setAdapter(null);
            return;
        }

        SimilarBikesForSaleAdapter similarBikesForSaleAdapter =
                new SimilarBikesForSaleAdapter(
                        pageCTX,
                        arrayOfSimilarCars,
                        Current_Language);

        // The same adapter class serves both this list and the owner-posts list, with the current
        // language passed in.
        recyclerView.setAdapter(similarBikesForSaleAdapter);

        // Make the Relative Layout containing the list view visible:
        ly_Similar_Cars.setVisibility(View.VISIBLE);
    }

    /**
     * Same flow as prepareSimilarCars, applied to the owner's other posts and the ly_Owner_Posts
     * section.
     */
    private void prepareOwnerPosts() {

        DebugHelper.dprint("Owner Posts", "Count: " + getOwnersPostsHashMap.get("Count"));

        // Make the Relative Layout containing the list view invisible:
        RelativeLayout ly_Owner_Posts = findViewById(R.id.ly_Owner_Posts);
        ly_Owner_Posts.setVisibility(View.GONE);


        // Continue creating the RecyclerView:
        ArrayList<BikeForSaleClass> arrayOfOwnerPosts =
                (ArrayList<BikeForSaleClass>) getOwnersPostsHashMap.get("arrayOfBikes");

        RecyclerView recyclerView = findViewById(R.id.rv_Owner_Posts);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        // With no other posts, the section stays hidden and the adapter is cleared.
        if (arrayOfOwnerPosts.isEmpty()) {
            recyclerView.setAdapter(null);
            return;
        }

        SimilarBikesForSaleAdapter similarBikesForSaleAdapter =
                new SimilarBikesForSaleAdapter(
                        pageCTX,
                        arrayOfOwnerPosts,
                        Current_Language);

        recyclerView.setAdapter(similarBikesForSaleAdapter);

        // Make the Relative Layout containing the list view visible:
        ly_Owner_Posts.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the owner panel with fixed showroom details when the post's source kind is neither
     * partner nor individual. It sets the name and subtitle by language, the fixed avatar, a dial
     * and a messaging button using a fixed number, and an avatar click that opens the owner page.
     */
    private void PopulateWithQarsSpinInfo() {

        ShapeableImageView img_Avatar = findViewById(R.id.img_Avatar);
        TextView tv_Post_Owner_Name = findViewById(R.id.tv_Post_Owner_Name);
        TextView tv_Post_Owner_Aux = findViewById(R.id.tv_Post_Owner_Aux);
        ImageButton btn_WhatsApp = findViewById(R.id.btn_WhatsApp);
        ImageButton btn_Make_Call = findViewById(R.id.btn_Make_Call);


        // The same language rule as elsewhere: "en" (ignoring case) gets the English texts and any
        // other language gets the Arabic ones.
        if (Current_Language.equalsIgnoreCase("en")) {
            tv_Post_Owner_Name.setText("Example Autos");
            tv_Post_Owner_Aux.setText("Showroom");
        } else {
            tv_Post_Owner_Name.setText("إكزامبل أوتوز");
            tv_Post_Owner_Aux.setText("معرض");
        }

        img_Avatar.setImageResource(R.drawable.ic_the_q);

        // ACTION_DIAL only opens the dialer with the number filled in. It does not place a call,
        // so no call permission is needed.
        btn_Make_Call.setOnClickListener(view -> {
            String QarsSpinPhone = "97400000000";
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
            phoneIntent.setData(Uri.parse("tel:" + QarsSpinPhone));
            startActivity(phoneIntent);
        });

        // The getPackageInfo check throws NameNotFoundException when the messaging app is missing.
        // Both paths then start an ACTION_VIEW intent for the same send link and let the system
        // choose the handler.
        btn_WhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String QarsSpinPhone = "97400000000";
                    view.getContext().getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    String url = "https://api.whatsapp.com/send?phone=" + QarsSpinPhone;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    view.getContext().startActivity(i);
                } catch (PackageManager.NameNotFoundException e) {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=97400000000")));
                }
            }
        });

        // Reads OnePost when the avatar is tapped, not when the listener is set, so it uses the
        // latest loaded post.
        img_Avatar.setOnClickListener(image_Click -> {
            if (OnePost != null) {
                PostHelper.reDirectToOwnerPage(
                        image_Click.getContext(),
                        OnePost.Source_Kind,
                        OnePost.Partner_ID,
                        OnePost.UserName);
            }
        });
    }

    /**
     * Fills the owner panel from the partner fetch. It sets the partner and branch names by
     * language, the logo from the "PartnersLogos" folder, and call, messaging and avatar handlers
     * that use the partner's contact fields.
     */
    private void PopulatePartnerInfo() {
        ShapeableImageView img_Avatar = findViewById(R.id.img_Avatar);
        TextView tv_Post_Owner_Name = findViewById(R.id.tv_Post_Owner_Name);
        TextView tv_Post_Owner_Aux = findViewById(R.id.tv_Post_Owner_Aux);
        ImageButton btn_WhatsApp = findViewById(R.id.btn_WhatsApp);
        ImageButton btn_Make_Call = findViewById(R.id.btn_Make_Call);

        // The partner fetch stores its result under "partnerInfo"; a failed fetch leaves it null
        // and the panel is left as it is.
        PostPartnerInfo pInfo = (PostPartnerInfo) fetchPartnerResult.get("partnerInfo");
        if (pInfo == null) {
            return;
        }

        // "en" (ignoring case) shows the PL partner and branch names. Any other language shows the
        // SL names.
        if (Current_Language.equalsIgnoreCase("en")) {
            tv_Post_Owner_Name.setText(pInfo.getPartnerNamePL());
            tv_Post_Owner_Aux.setText(pInfo.getBranchNamePL());
        } else {
            tv_Post_Owner_Name.setText(pInfo.getPartnerNameSL());
            tv_Post_Owner_Aux.setText(pInfo.getBranchNameSL());
        }

        // The logo file name from the partner info is loaded into the avatar through AWSHelper,
        // with the folder name "PartnersLogos".
        AWSHelper.assignS3Image(pageCTX,
                img_Avatar,
                "PartnersLogos",
                pInfo.getLogoFileName(),
                false);

        // The lambda captures pInfo, so a tap uses the partner details from this fill even after a
        // later reload.
        btn_Make_Call.setOnClickListener(view -> {

            Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
            phoneIntent.setData(Uri.parse("tel:" + pInfo.getContactPhone()));
            startActivity(phoneIntent);
        });

        // The link is built from the partner's WhatsApp contact number, not from the phone used
        // for calls.
        btn_WhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String url = "https://api.whatsapp.com/send?phone=" + pInfo.getContactWhatsApp();

                try {
                    view.getContext().getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    view.getContext().startActivity(i);
                } catch (PackageManager.NameNotFoundException e) {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });

        img_Avatar.setOnClickListener(image_Click -> {
            if (OnePost != null) {
                PostHelper.reDirectToOwnerPage(
                        image_Click.getContext(),
                        OnePost.Source_Kind,
                        OnePost.Partner_ID,
                        OnePost.UserName);
            }
        });

    }

    /**
     * Fills the owner panel from the individual fetch: full name, user name and avatar from
     * "UserProfilePhotos". The call and messaging buttons both use the user's mobile number.
     */
    private void PopulateIndividualInfo() {

        ShapeableImageView img_Avatar = findViewById(R.id.img_Avatar);
        TextView tv_Post_Owner_Name = findViewById(R.id.tv_Post_Owner_Name);
        TextView tv_Post_Owner_Aux = findViewById(R.id.tv_Post_Owner_Aux);
        ImageButton btn_WhatsApp = findViewById(R.id.btn_WhatsApp);
        ImageButton btn_Make_Call = findViewById(R.id.btn_Make_Call);

        // The individual fetch stores its result under "individualInfo"; a failed fetch leaves it
        // null and the panel is left as it is.
        PostIndividualInfo iInfo = (PostIndividualInfo) fetchIndividualResult.get("individualInfo");
        if (iInfo == null) {
            return;
        }

        // Unlike the partner panel, this check is exact and case-sensitive ("en").
        if ("en".equals(Current_Language)) {
            tv_Post_Owner_Name.setTextDirection(View.TEXT_DIRECTION_LTR);
            tv_Post_Owner_Name.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);

            tv_Post_Owner_Aux.setTextDirection(View.TEXT_DIRECTION_LTR);
            tv_Post_Owner_Aux.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        } else {
            // For non-"en" languages, the full name is set right-to-left while the user name line
            // stays left-to-right.
            tv_Post_Owner_Name.setTextDirection(View.TEXT_DIRECTION_RTL);
            tv_Post_Owner_Name.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);

            tv_Post_Owner_Aux.setTextDirection(View.TEXT_DIRECTION_LTR);
            tv_Post_Owner_Aux.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        }

        tv_Post_Owner_Name.setText(iInfo.getFullName());
        tv_Post_Owner_Aux.setText(iInfo.getUserName());


        // The avatar file name is loaded through AWSHelper from "UserProfilePhotos". The last
        // argument is true here but false for partner logos.
        AWSHelper.assignS3Image(pageCTX,
                img_Avatar,
                "UserProfilePhotos",
                iInfo.getAvatarFileName(),
                true);

        btn_Make_Call.setOnClickListener(view -> {

            Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
            phoneIntent.setData(Uri.parse("tel:" + iInfo.getMobile()));
            startActivity(phoneIntent);
        });


        // The messaging link and the dial button use the same mobile number.
        btn_WhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "https://api.whatsapp.com/send?phone=" + iInfo.getMobile();

                try {
                    view.getContext().getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    view.getContext().startActivity(i);
                } catch (PackageManager.NameNotFoundException e) {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });
        img_Avatar.setOnClickListener(image_Click -> {
            if (OnePost != null) {
                PostHelper.reDirectToOwnerPage(
                        image_Click.getContext(),
                        OnePost.Source_Kind,
                        OnePost.Partner_ID,
                        OnePost.UserName);
            }
        });
    }


    /**
     * Fetches partner details for OnePost.Partner_ID off the UI thread, then fills the owner
     * panel.
     */
    private class GetPartnerInfoAsync extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            FetchPostPartnerInfo fetchPartnerInfo = new FetchPostPartnerInfo();
            // The returned map replaces fetchPartnerResult. PopulatePartnerInfo reads its
            // "partnerInfo" entry afterwards.
            fetchPartnerResult = fetchPartnerInfo.fetch(OnePost.Partner_ID);

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            PopulatePartnerInfo();
        }
    }

    /**
     * Fetches the individual owner's details by OnePost.UserName off the UI thread, then fills the
     * owner panel.
     */
    private class GetIndividualInfoAsync extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            FetchPostIndividualInfo fetchIndividualInfo = new FetchPostIndividualInfo();
            // The returned map replaces fetchIndividualResult. PopulateIndividualInfo reads its
            // "individualInfo" entry.
            fetchIndividualResult = fetchIndividualInfo.fetch(OnePost.UserName);

            return null;
        }


        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            PopulateIndividualInfo();
        }
    }

    /**
     * Sends the offer in Offer_Price for the signed-in user on a background thread. On the UI
     * thread it then reloads the post and reports the result.
     */
    private class RegisterOfferAsync extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pb_Car.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // The value from Common.GetOur_Secret is fetched in the background and passed with the
            // request.
            String secret = Common.GetOur_Secret(pageCTX);

            RegisterOfferFromUser register = new RegisterOfferFromUser();

            // The fixed source label "Android - Submit Offer" is sent with every offer from this
            // screen.
            registerOfferCall_Result = register
                    .Register(
                            UserName,
                            Post_ID,
                            "Android - Submit Offer",
                            Offer_Price,
                            secret);
            return null;
        }

        /**
         * OfferConfirmation runs straight away. registerOfferCall_Result was set in
         * doInBackground, which finishes before onPostExecute.
         */
        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            pb_Car.setVisibility(View.GONE);

            // The reload refreshes the offers list and bidder count, so a successful offer appears
            // without leaving the screen.
            GetPostDataAsync postDataAsync = new GetPostDataAsync();
            postDataAsync.execute();

            OfferConfirmation();
        }
    }

    /**
     * Flips the post's favourite state on the server. The result is not read; instead the post is
     * reloaded so isFavorite and the heart icon come from the server.
     */
    private class RegisterFavoriteAsync extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pb_Car.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // The action comes from the last loaded isFavorite: true sends "Remove" and false
            // sends "Add". Two quick taps before the reload both send the same action.
            String add_Remove = "";
            if (isFavorite) {
                add_Remove = "Remove";
            } else {
                add_Remove = "Add";
            }

            AlterCarFavorite favorite = new AlterCarFavorite();

            final String secret = Common.GetOur_Secret(pageCTX);

            // The return value of Alter is ignored. Success is seen only through the isFavorite
            // value returned by the reload.
            favorite.Alter(UserName, Post_ID, add_Remove, secret);

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            pb_Car.setVisibility(View.GONE);

            // The reload runs FillPostData, which copies the new isFavorite and calls
            // CheckFavorite to redraw the heart.
            GetPostDataAsync postDataAsync = new GetPostDataAsync();
            postDataAsync.execute();
        }
    }

    /**
     * Builds the image slider from the post's main image followed by the gallery media. It sets up
     * the ViewPager2 paging effects and links a TabLayout indicator to the pages. It runs on every
     * reload in which the post has no 360 URL.
     */
    private void PrepareMediaSlider() {

        TabLayout tabLayout = findViewById(R.id.tabLayout);

        // The gallery map must contain "Code", "Desc", an Integer "Count" and an "arrayOfMedia"
        // list. The casts below fail for other types.
        String code = (String) getGalleryHashMap.get("Code");
        String desc = (String) getGalleryHashMap.get("Desc");
        // Casting the map's Object to int unboxes an Integer. A missing "Count" throws a
        // NullPointerException here.
        int count = (int) getGalleryHashMap.get("Count");

        DebugHelper.dprint("getGalleryHashMap", "Code: " + code);
        DebugHelper.dprint("getGalleryHashMap", "Code: " + desc);
        DebugHelper.dprint("getGalleryHashMap", "Code: " + count);

        ArrayList<MediaClass> mediaArray = new ArrayList<>();

        // The post's main image is always shown first
        MediaClass firstMedia = new MediaClass();

        // The main image becomes a synthetic media entry with order 0 and ID 0, built from the
        // post's rectangle image fields.
        firstMedia.Display_Order = 0;
        firstMedia.Media_ID = 0L;
        firstMedia.Media_FileName = OnePost.Rectangle_Image_FileName;
        firstMedia.Media_URL = OnePost.Rectangle_Image_URL;

        // Inserted at index 0, so the main image is always the first page, ahead of any gallery
        // media.
        mediaArray.add(0, firstMedia);
        mediaArray.addAll((ArrayList) getGalleryHashMap.get("arrayOfMedia"));

        int mediaCount = mediaArray.size();
        DebugHelper.dprint("Gallery Slider Count:", String.valueOf(mediaCount));

        // With pages present, both the pager and its indicator are shown again, undoing any
        // earlier hide.
        if (mediaCount == 0) {
            viewPager_Main.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            return;
        } else {
            viewPager_Main.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
        }

        PostImagesSliderAdapter galleryAdapter = new PostImagesSliderAdapter(pageCTX, mediaArray, "PostsPhotos");
        viewPager_Main.setAdapter(galleryAdapter);

        // Turning off clipping lets neighbouring pages draw past the pager's padding, so their
        // edges show beside the current page.
        viewPager_Main.setClipToPadding(false);
        viewPager_Main.setClipChildren(false);
        // Up to 3 pages are kept on each side of the current page, so nearby images are not
        // rebuilt while swiping.
        viewPager_Main.setOffscreenPageLimit(3);

        // Child 0 is the internal RecyclerView that ViewPager2 holds. Overscroll is turned off
        // there because the pager itself does not use that setting for its pages.
        View child = viewPager_Main.getChildAt(0);
        child.setOverScrollMode(View.OVER_SCROLL_NEVER);

        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        // A 40 px margin separates pages before the scale step below runs.
        compositePageTransformer.addTransformer(new MarginPageTransformer(40));

        // Pages shrink vertically with distance from the centre. Position 0 keeps scale 1.0, ±0.5
        // gives 0.925, and ±1 (a neighbour page) gives 0.85.
        compositePageTransformer.addTransformer((page, position) -> {
            float r = 1 - Math.abs(position);
            page.setScaleY(0.85f + r * 0.15f);
        });

        viewPager_Main.setPageTransformer(compositePageTransformer);

        galleryAdapter = new PostImagesSliderAdapter(BikeForSaleActivity.this, mediaArray, "PostsPhotos");
        viewPager_Main.setAdapter(galleryAdapter);

        // Detaching the old mediator first stops the previous mediator from staying attached to
        // the same tabs and pager when the slider is rebuilt.
        if (sliderMediator != null) {
            sliderMediator.detach();
        }
        // The tab setup lambda is empty, so each page gets an untitled tab. The true argument
        // refreshes the tabs when the adapter's data changes.
        sliderMediator = new TabLayoutMediator(tabLayout, viewPager_Main, true,
                (tab, position) -> {

                });
        sliderMediator.attach();
    }

    /**
     * Shares a plain-text link built from OnePost.Post_Code through the system chooser. Taps
     * before the post has loaded do nothing.
     */
    public void btn_ShareClick(View view) {
        if (OnePost == null) {
            return;
        }
        // Post_Code, not Post_ID, is appended to the shared link.
        String shareBody = "https://listings.example/Post/" + OnePost.Post_Code;

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, null));

    }

    /**
     * Signed-out users are sent to login. Signed-in users toggle the favourite through
     * RegisterFavoriteAsync, which reloads the post afterwards.
     */
    public void btn_FavoriteClick(View view) {

        if (!isLoggedIn) {
            GoToLoginScreen();
            return;
        }

        RegisterFavoriteAsync favoriteAsync = new RegisterFavoriteAsync();
        favoriteAsync.execute();
    }

    /**
     * Opens the 360 view full screen. The button sits inside wv_Container, which FillPostData
     * shows only after OnePost is set and has a non-blank Spin360_URL.
     */
    public void btn_FullScreenClick(View view) {

        Intent i = new Intent(BikeForSaleActivity.this, FullScreenActivity.class);
        // The URL is passed as the "Spin360_URL" extra for the full-screen screen to read.
        i.putExtra("Spin360_URL", OnePost.Spin360_URL);

        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

}
