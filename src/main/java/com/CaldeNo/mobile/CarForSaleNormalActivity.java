/*
 * Shows one car-for-sale post and lets the user make an offer, toggle a favorite, share the post
 * and contact the owner. Each onResume starts GetPostDataAsync, which loads the post, its specs,
 * its media and its offers in the background into HashMap fields. FillPostData then fills the
 * views on the UI thread and starts the follow-on loads for similar cars, the owner's other posts
 * and the owner's details. OnePost is set by FillPostData, and the follow-on tasks and the offer
 * check read it afterwards. Making an offer and toggling a favorite each end by starting
 * GetPostDataAsync again, so the screen reloads the post from the server.
 */
package com.CaldeNo.mobile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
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
import com.CaldeNo.ApiServices.GetCarForSaleByID;
import com.CaldeNo.ApiServices.GetOffersOfPostByID;
import com.CaldeNo.ApiServices.GetOwnerCarsForSale;
import com.CaldeNo.ApiServices.GetPostMediaByID;
import com.CaldeNo.ApiServices.GetSimilarCarsForSale;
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

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Results are kept in fields because each AsyncTask inner class writes them in doInBackground and
 * the UI methods read them after onPostExecute; a new load replaces a field rather than merging
 * into it.
 */
public class CarForSaleNormalActivity extends AppCompatActivity {

    // "Normal" or "DeepLink"
    private String Called_By = "Normal";

    /**
     * Held so lambdas, inner tasks and adapters can reach the activity as a Context without
     * qualifying this.
     */
    private Context pageCTX;

    /**
     * Replaced in onCreate by the "Post_ID" extra, which is null when the intent lacks that extra;
     * every request for this post sends this value.
     */
    private String Post_ID = "0";
    /**
     * First taken from the intent, then overwritten in FillPostData by the post's own Source_Kind,
     * and that value decides how the owner panel is filled.
     */
    private String Source_Kind;
    /**
     * Copied from the loaded post in FillPostData; until the first load finishes it stays false,
     * so the offer button does not block sold cars before then.
     */
    private boolean isSold;
    /**
     * Chooses the heart icon in CheckFavorite and whether RegisterFavoriteAsync sends "Add" or
     * "Remove".
     */
    private boolean isFavorite;
    /**
     * Derived in LoadSettings: true for any stored UserName other than "0", compared
     * case-insensitively.
     */
    private boolean isLoggedIn;
    /**
     * Compared case-insensitively: "en" picks the PL name and description fields in FillPostData,
     * while the contact message picks the SL name only for "ar" and the PL name for anything else.
     */
    private String Current_Language = "ar";
    /**
     * "0" marks a user who is not logged in; it is also the default when the preference is
     * missing.
     */
    private String UserName = "0";
    /**
     * Result of GetCarForSaleByID, read by FillPostData through the keys Code, Desc, Count and
     * OneCar.
     */
    private HashMap<String, Object> getOnePostHashMap = new HashMap<>();
    /**
     * Specs result with the keys Code, Desc, Count and arrayOfSpecs, fetched in Current_Language.
     */
    private HashMap<String, Object> getSpecsHashMap = new HashMap<>();
    /**
     * Media result; PrepareMediaSlider reads Code, Desc, Count and arrayOfMedia from it and
     * unboxes Count as an int.
     */
    private HashMap<String, Object> getGalleryHashMap = new HashMap<>();
    /**
     * Offers result with the keys Code, Desc, Count and arrayOfOffers, shown by PrepareOffersList.
     */
    private HashMap<String, Object> getOffersHashMap = new HashMap<>();
    /**
     * Similar-cars result; prepareSimilarCars casts its arrayOfCars entry to a list of
     * CarForSaleClass.
     */
    private HashMap<String, Object> getSimilarPostsHashMap = new HashMap<>();
    /**
     * Owner's-other-posts result, with the same arrayOfCars key read by prepareOwnerPosts.
     */
    private HashMap<String, Object> getOwnersPostsHashMap = new HashMap<>();
    private HashMap<String, Object> fetchPartnerResult = new HashMap<>();
    /**
     * Owner details result; PopulateIndividualInfo reads its individualInfo entry.
     */
    private HashMap<String, Object> fetchIndividualResult = new HashMap<>();

    // Post
    private CarForSaleClass OnePost;
    /**
     * Looked up in onResume rather than onCreate; the tasks show and hide it in onPreExecute and
     * onPostExecute.
     */
    private ProgressBar pb_Car;

    /**
     * Set by ShowOfferDialog and cleared to null once the dialog is confirmed or cancelled.
     */
    private Dialog offerDialog;
    /**
     * Replaced by the confirmed text with its digits converted and commas removed, then parsed by
     * checkOfferAndPost and sent by RegisterOfferAsync.
     */
    private String Offer_Price = "150000.00";
    /**
     * Written on the background thread by RegisterOfferAsync and read by OfferConfirmation through
     * its Code and Desc keys.
     */
    private ContentValues registerOfferCall_Result;

    // Image slider
    ConstraintLayout slider_Container;
    /**
     * Pager for the post images; PrepareMediaSlider fills it when the post has no 360 URL.
     */
    ViewPager2 viewPager_Main;
    /**
     * Kept between loads so a reload can detach the previous mediator before it links the tabs to
     * the pager again.
     */
    private TabLayoutMediator sliderMediator;

    // 360 view
    ConstraintLayout wv_Container;
    /**
     * Shows the 360 spin page when the post has a Spin360_URL; PrepareView360 configures it.
     */
    WebView wv_360;


    /**
     * Reads the intent, wires the offer button and the tabs, and records the visit; loading the
     * post data is left to onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_for_sale_normal);

        pageCTX = this;

        Intent intent = getIntent();
        // getStringExtra returns null when an extra is missing, so both fields can be null after
        // these lines.
        Post_ID = intent.getStringExtra("Post_ID");
        Source_Kind = intent.getStringExtra("Source_Kind");

        // Any non-null "CalledBy" value replaces the "Normal" default; only "DeepLink" changes
        // what back navigation does.
        String calledBy = intent.getStringExtra("CalledBy");
        if (calledBy != null) Called_By = calledBy;

        // Run here so the fields hold values before the first click; onResume runs it again, so a
        // login done on another screen is picked up on return.
        LoadSettings();

        wv_Container = findViewById(R.id.wv_Container);
        slider_Container = findViewById(R.id.slider_Container);
        viewPager_Main = findViewById(R.id.viewPager_Main);
        wv_360 = findViewById(R.id.wv_360);

        Button btn_Make_Offer = findViewById(R.id.btn_Make_Offer);
        // Checked in order: login, sold, loaded, own ad. A user who is logged out is sent to login
        // even when the car is sold.
        btn_Make_Offer.setOnClickListener(v -> {
            if (!isLoggedIn) {
                GoToLoginScreen();
            } else if (isSold) {
                new Common().ShowToast(CarForSaleNormalActivity.this, getString(R.string.msg_This_car_is_not_available_for_sale_anymore));
            } else if (OnePost == null) {
                // The post has not loaded, so there is nothing to make an offer on yet.
            } else if (OnePost.UserName.equalsIgnoreCase(UserName)) {
                new Common().ShowToast(CarForSaleNormalActivity.this, getString(R.string.you_can_t_make_an_offer_for_your_own_ad));
            } else {
                ShowOfferDialog();
            }
        });

        // Offers / Specs tabs
        TabLayout tab_Offers_Specs = findViewById(R.id.tab_Offers_Specs);
        // Both tabs share the single ListView lv_Offers_Specs; selecting a tab refills it from
        // whichever result map was loaded last.
        tab_Offers_Specs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the offers tab and 1 the specs tab; any other position does
                // nothing.
                switch (tab.getPosition()) {
                    case 0 -> {
                        DebugHelper.dprint("Tab Selection", "Offers Tab Selected");
                        PrepareOffersList();
                    }
                    case 1 -> {
                        DebugHelper.dprint("Tab Selection", "Specs Tab Selected");
                        PrepareSpecsList();
                    }
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        // Called once per onCreate, so returning to the screen, which runs only onResume, records
        // no second visit.
        SilentTasksHelper.RegisterPostVisitAsync(Post_ID);
    } // End of onCreate

    /**
     * Reloads every time the activity comes to the front, so data changed after login, a
     * full-screen view or an offer is fetched again.
     */
    @Override
    protected void onResume() {
        super.onResume();

        pb_Car = findViewById(R.id.pb_Car);
        LoadSettings();

        // Without a network the load is skipped and the views keep whatever an earlier load put
        // there.
        if (Common.isNetworkAvailable(CarForSaleNormalActivity.this)) {
            new GetPostDataAsync().execute();
        } else {
            Common.ShowDialogToast(CarForSaleNormalActivity.this, getString(R.string.msg_No_Internet));
        }
    }

    // Offer dialog
    private void ShowOfferDialog() {
        // A new dialog is built on each call, so the price field starts empty and no watcher from
        // an earlier dialog carries over.
        offerDialog = new Dialog(this);
        offerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        offerDialog.setContentView(R.layout.dialog_offer);
        offerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Keeps the keyboard hidden when the dialog opens; it appears only once the price field is
        // tapped.
        offerDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Currency field is display only
        EditText edt_Currency = offerDialog.findViewById(R.id.edt_Currency);
        // TYPE_NULL stops the keyboard from opening for this field, so it can only display its
        // text.
        edt_Currency.setInputType(InputType.TYPE_NULL);

        EditText edt_Offer_Price = offerDialog.findViewById(R.id.edt_Offer_Price);
        TextView tv_Dialog_Title = offerDialog.findViewById(R.id.tv_Dialog_Title);
        TextView tv_Dialog_Message = offerDialog.findViewById(R.id.tv_Dialog_Message);

        edt_Offer_Price.setText("");
        // Reuses the button's two-line caption as the title by replacing its line break with a
        // space, so "Make\nOffer" becomes "Make Offer".
        tv_Dialog_Title.setText(getString(R.string.btn_Make_Offer_Two_Lines).replace("\n"," "));
        tv_Dialog_Message.setText(R.string.msg_what_is_your_offer);

        // Formats the typed price as currency, converting Arabic digits
        edt_Offer_Price.addTextChangedListener(new TextWatcher() {
            // The last text this watcher wrote; onTextChanged compares against it so its own
            // setText does not start another rewrite.
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    // Avoid re-entering while the text is rewritten
                    edt_Offer_Price.removeTextChangedListener(this);

                    // Dollar signs and commas are stripped before the digit conversion, so a typed
                    // "1,500" becomes "1500" and Double.parseDouble can read it.
                    String cleanString = Common.arabicToDecimal(s.toString().replaceAll("[$,]", ""));

                    if (cleanString.length() > 0){
                        try {
                            double parsed = Double.parseDouble(cleanString);
                            // For a typed "1500" the value parses to 1500.0 and the field then
                            // shows whatever Common.DoubleToCurrency returns for it.
                            current = Common.DoubleToCurrency(parsed);
                        } catch (NumberFormatException e) {
                            // Text that does not parse, such as "12a", is kept as cleaned; the
                            // confirm button later rejects it through checkOfferAndPost.
                            current = cleanString;
                        }
                    } else current = cleanString;

                    edt_Offer_Price.setText(current);
                    // The caret is moved to the end because setText would otherwise leave it at
                    // the start while the user keeps typing.
                    edt_Offer_Price.setSelection(current.length());
                    edt_Offer_Price.addTextChangedListener(this);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        Button btn_Confirm_Offer = offerDialog.findViewById(R.id.btn_Confirm_Offer);
        Button btn_Cancel_Offer = offerDialog.findViewById(R.id.btn_Cancel_Offer);

        btn_Confirm_Offer.setOnClickListener(v -> {
            // Only the trimmed text is checked for emptiness, so a field holding only spaces gets
            // the empty-price toast.
            String offerResult = edt_Offer_Price.getText().toString().trim();

            if (offerResult.isEmpty()) {
                new Common().ShowToast(CarForSaleNormalActivity.this, "Your Offer Price is Empty!");
            } else {
                DebugHelper.dprint("Offer", String.format("Before Remove Arabic: %s", offerResult));

                // Digits are converted and commas removed so checkOfferAndPost can parse the
                // value; any other formatting character left makes parsing fail and shows the
                // invalid-offer alert.
                offerResult = Common.arabicToDecimal(offerResult);
                offerResult = offerResult.replaceAll(",", "");

                DebugHelper.dprint("Offer", String.format("After Remove Arabic: %s", offerResult));

                Offer_Price = offerResult;

                // Closed before the check so its alerts show over the activity rather than over
                // this dialog.
                offerDialog.dismiss();
                offerDialog = null;

                // Offer_Price was set just above, and checkOfferAndPost reads that field rather
                // than taking an argument.
                checkOfferAndPost();
            }
        });

        // Cancel discards the text; Offer_Price keeps its earlier value.
        btn_Cancel_Offer.setOnClickListener(v -> {
            offerDialog.dismiss();
            offerDialog = null;
        });

        // The dialog is shown only after all its listeners are attached, so no input can arrive
        // before the watcher exists.
        offerDialog.show();

    } // End of ShowOfferDialog

    // Rejects offers below the minimum price, otherwise submits the offer
    private void checkOfferAndPost() {
        // Parses Offer_Price and compares it with the post's Minimum_Price; only an offer at or
        // above the minimum starts RegisterOfferAsync.
        try {
            double dOffer_Price = Double.parseDouble(Offer_Price);
            // Strictly less than: with a minimum of 100000 an offer of 99999.99 gets the too-low
            // alert and 100000 is submitted.
            if (dOffer_Price < OnePost.Minimum_Price) {

                // Both buttons have empty callbacks, so the alert just closes and the user must
                // tap the offer button again to retry.
                CustomAlert.getInstance().show(CarForSaleNormalActivity.this,
                        getString(R.string.title_Offer_is_too_low),
                        getString(R.string.msg_Offer_is_too_low),
                        CustomAlert.AlertType.MESSAGE,
                        getString(R.string.btn_Close),
                        getString(R.string.btn_Cancel ),
                        () -> {
                        },
                        () -> {
                        });

            } else {
                // The request runs off the UI thread; its onPostExecute reloads the post and then
                // shows the result.
                new RegisterOfferAsync().execute();
            }
        } catch (NumberFormatException e) {
            // Reached when the confirmed text, after comma removal, is not a number
            // Double.parseDouble accepts, for example "12a".
            CustomAlert.getInstance().show(CarForSaleNormalActivity.this,
                    getString(R.string.title_Invalid_Offer),
                    getString(R.string.msg_Invalid_Offer),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    null,
                    () -> {
                    },
                    null);
        } catch (Exception e) {
            // Catches any other failure, such as a null OnePost when the minimum price is read,
            // and shows the generic error.
            CustomAlert.getInstance().show(CarForSaleNormalActivity.this,
                    getString(R.string.title_Error),
                    getString(R.string.msg_Generic_Error),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    null,
                    () -> {
                    },
                    null);
        }
    } // End of checkOfferAndPost

    /**
     * Runs on the UI thread after GetPostDataAsync and needs the post result map; an error code or
     * a missing OneCar returns early and leaves OnePost as the last good load.
     */
    private void FillPostData() {
        // Shows a generic message and stops before any view or OnePost is touched.
        if (getOnePostHashMap == null) {
            DebugHelper.dprint("Car Details", "getOnePostHashMap is Null");
            Common.ShowDialogToast(CarForSaleNormalActivity.this, "Something went wrong, please try again later");
            return;
        }

        // Call Result
        DebugHelper.dprint("Call Result", String.format("Code: %s", getOnePostHashMap.get("Code")));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", getOnePostHashMap.get("Desc")));
        DebugHelper.dprint("Call Result", String.format("Count: %s", getOnePostHashMap.get("Count")));

        // Any code other than "OK" shows the code and description together, one per line, and
        // stops.
        if (!getOnePostHashMap.get("Code").equals("OK")) {
            Common.ShowDialogToast(CarForSaleNormalActivity.this, String.format("%s\n%s",
                    getOnePostHashMap.get("Code"),
                    getOnePostHashMap.get("Desc")));
            return;
        }

        // Data Filling and Sliders
        if (getOnePostHashMap.get("OneCar") == null) {
            DebugHelper.dprint("Car Details", "OneCar is Null");
            return;
        }
        // From here on OnePost is the post that the follow-on tasks, the offer check and the
        // contact buttons read.
        OnePost = (CarForSaleClass) getOnePostHashMap.get("OneCar");

        // Similar cars
        new GetSimilarCarsAsync().execute();

        // Owner's other posts
        new GetOwnerOtherPostsAsync().execute();

        String userName = OnePost.UserName;
        DebugHelper.dprint("Source_Kind", "Individual ID is:" + userName);
        Source_Kind = OnePost.Source_Kind;
        DebugHelper.dprint("Source_Kind", "Source Kind is: " + Source_Kind);

        // "Partner" and "Individual", matched case-insensitively, both fetch owner details from
        // the server; any other kind fills the panel from the post's own owner fields.
        if (Source_Kind.equalsIgnoreCase("Partner")) {
            DebugHelper.dprint("Source_Kind", "Individual ID is:" + userName);
            new GetIndividualInfoAsync().execute();
        } else if (Source_Kind.equalsIgnoreCase("Individual")) {
            DebugHelper.dprint("Source_Kind", "Individual ID is:" + userName);
            new GetIndividualInfoAsync().execute();
        } else {
            DebugHelper.dprint("Source_Kind", "Scrapping");
            PopulateWithScrappingInfo();
        }

        // 360 view when available, image slider otherwise
        String Spin360_URL = OnePost.Spin360_URL;
        DebugHelper.dprint("QPay", String.format("Spin360_URL: %s", Spin360_URL));
        // A null or blank URL, such as "  ", shows the image slider; anything else is loaded as
        // the 360 page and the slider is hidden.
        if ((Spin360_URL == null) || (Spin360_URL.trim().isEmpty())) {
            wv_Container.setVisibility(View.GONE);
            slider_Container.setVisibility(View.VISIBLE);
            PrepareMediaSlider();

        } else {
            wv_Container.setVisibility(View.VISIBLE);
            slider_Container.setVisibility(View.GONE);
            PrepareView360();
        }

        // Refreshed on each load, so the offer button and the favorite request use the server's
        // latest state.
        isSold = OnePost.isSold;
        isFavorite = OnePost.isFavorite;

        TextView tv_Car_Views = findViewById(R.id.tv_Car_Views);
        TextView tv_Tag = findViewById(R.id.tv_Tag);
        TextView tv_Car_Name = findViewById(R.id.tv_Car_Name);
        TextView tv_Car_Description = findViewById(R.id.tv_Car_Description);
        TextView tv_Asking_Price = findViewById(R.id.tv_Asking_Price);
        TextView tv_Bidders_Count = findViewById(R.id.tv_Bidders_Count);
        TextView tv_SKU_Caption = findViewById(R.id.tv_SKU_Caption);
        TextView tv_SKU = findViewById(R.id.tv_SKU);
        TextView tv_Year = findViewById(R.id.tv_Year);
        TextView tv_Mileage = findViewById(R.id.tv_Mileage);
        TextView tv_Warranty = findViewById(R.id.tv_Warranty);
        ShapeableImageView circle_Exterior = findViewById(R.id.circle_Exterior);
        ShapeableImageView circle_Interior = findViewById(R.id.circle_Interior);

        // The views text combines the formatted visit count with how long ago the post was
        // approved, both worked out by PostHelper.
        tv_Car_Views.setText(getString(R.string.views_count, PostHelper.formatPostNumber(OnePost.Visits_Count), PostHelper.timeAgo(pageCTX, OnePost.Approved_DateTime)));

        if (Current_Language.equalsIgnoreCase("en")) {
            tv_Car_Name.setText(OnePost.Car_Name_PL);
            tv_Car_Description.setText(OnePost.Technical_Description_PL);
        } else {
            tv_Car_Name.setText(OnePost.Car_Name_SL);
            tv_Car_Description.setText(OnePost.Technical_Description_SL);
        }
        // The third argument is passed as true to Common's formatting helpers both here and for
        // the mileage.
        tv_Asking_Price.setText(Common.PriceToString(CarForSaleNormalActivity.this, OnePost.Asking_Price, true));
        tv_SKU_Caption.setText(R.string.car_code);
        tv_SKU.setText(OnePost.Post_Code);
        // Manufacture_Year is passed to setText as it is, so it is set as text, not as a resource
        // ID.
        tv_Year.setText(OnePost.Manufacture_Year);
        tv_Mileage.setText(Common.MilageToString(CarForSaleNormalActivity.this, OnePost.Mileage, true));
        tv_Warranty.setText(getString(OnePost.Warranty_isAvailable ? R.string.value_Yes : R.string.value_No));

        DebugHelper.dprint("Color_Exterior", OnePost.Color_Exterior);
        DebugHelper.dprint("Color_Interior", OnePost.Color_Interior);

        // Each color must be a string Color.parseColor accepts, such as "#FF0000"; any other value
        // throws IllegalArgumentException.
        circle_Exterior.setBackgroundColor(Color.parseColor(OnePost.Color_Exterior));
        circle_Interior.setBackgroundColor(Color.parseColor(OnePost.Color_Interior));

        int bidders_count = OnePost.Bidders_Count;
        // With 3 bidders the text reads "3" followed by the translated phrase; zero hides the line
        // completely.
        if (bidders_count > 0) {
            tv_Bidders_Count.setText(String.format("%s %s", bidders_count, getString(R.string.people_made_an_offer_on_this_car)));
            tv_Bidders_Count.setVisibility(View.VISIBLE);
        } else {
            tv_Bidders_Count.setVisibility(View.GONE);
        }

        // Hidden first so a post that lost its tag since the last load shows no stale label.
        tv_Tag.setVisibility(View.GONE);
        // Matching is case-sensitive: "Featured" and "Sold" get labels and colors, while
        // "featured" or any other value falls to the default and stays hidden.
        switch (OnePost.Tag) {
            case "Featured" -> {
                tv_Tag.setText(getString(R.string.Tag_Featured));
                tv_Tag.setTextColor(getColor(R.color.DrStore_White));
                tv_Tag.setBackgroundColor(getColor(R.color.QS_Danger));
                tv_Tag.setVisibility(View.VISIBLE);
            }
            case "Sold" -> {
                tv_Tag.setText(getString(R.string.Tag_Sold));
                tv_Tag.setTextColor(getColor(R.color.DrStore_White));
                tv_Tag.setBackgroundColor(getColor(R.color.QS_Success));
                tv_Tag.setVisibility(View.VISIBLE);
            }
            default -> tv_Tag.setVisibility(View.GONE);
        }

        // Runs after isFavorite was refreshed above, so the heart matches the loaded post.
        CheckFavorite();

        // The shared list is refilled after every load for the tab that is selected.
        TabLayout tab_Offers_Specs = findViewById(R.id.tab_Offers_Specs);
        // Position 1 is the specs tab; position 0 or no selection refills the offers list.
        if (tab_Offers_Specs.getSelectedTabPosition() == 1) {
            PrepareSpecsList();
        } else {
            PrepareOffersList();
        }
    }

    // Owner info for scrapped posts, taken from the post itself
    private void PopulateWithScrappingInfo() {
        // Fills the owner panel from fields of the post itself, for posts whose Source_Kind is
        // neither Partner nor Individual.
        ShapeableImageView ownerAvatar = findViewById(R.id.img_Avatar);
        TextView tv_Post_Owner_Name = findViewById(R.id.tv_Post_Owner_Name);
        ImageButton btn_WhatsApp = findViewById(R.id.btn_WhatsApp);
        ImageButton btn_Make_Call = findViewById(R.id.btn_Make_Call);

        tv_Post_Owner_Name.setText(OnePost.Owner_Name);
        // A fixed personal-account icon is shown because no avatar is fetched for this kind of
        // post.
        ownerAvatar.setImageResource(R.drawable.ic_personal_account);

        btn_Make_Call.setOnClickListener(v -> {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed and the user still places the call.
                    Intent intentCall = new Intent(Intent.ACTION_DIAL);
                    intentCall.setData(Uri.parse("tel:" + OnePost.Owner_Mobile));
            startActivity(intentCall);
        });

        ownerAvatar.setOnClickListener(v -> {
                    // A UserName of "NA" marks an owner with no page, so the tap is ignored.
                    if (OnePost != null) {
                        if (!OnePost.UserName.equalsIgnoreCase("NA")) {
                    PostHelper.reDirectToOwnerPage(v.getContext(),
                            OnePost.Source_Kind,
                            OnePost.Partner_ID,
                            OnePost.UserName);
                        }
                    }
                });

        // Builds a chat link with the post's name and URL, opens it in WhatsApp or WhatsApp
        // Business when either is installed, and falls back to the web link when anything throws.
        btn_WhatsApp.setOnClickListener(view -> {
            try {
                DebugHelper.dprint("WhatsApp Individual", "Starting");
                String fullNo = OnePost.Owner_Mobile;
                if (fullNo != null  && !fullNo.trim().isEmpty()) {

                    // Digits only, without a leading "00"
                    String mnoPrefix = fullNo.replaceAll("[^0-9]", "");
                    if (mnoPrefix.startsWith("00")) { mnoPrefix = mnoPrefix.substring(2); }

                    String mPostURL = "https://carsmarket.example/Cars/Post/" + OnePost.Post_Code;
                    // The SL car name is used only when the language is "ar"; any other language
                    // uses the PL name.
                    String message = getString(R.string.template_whatsapp, Current_Language.equalsIgnoreCase("ar") ?  OnePost.Car_Name_SL : OnePost.Car_Name_PL, mPostURL);
                    DebugHelper.dprint("WhatsApp Individual", "Message: " + message);

                    // URLEncoder writes spaces as "+" inside the text parameter.
                    String url = "https://wa.me/" + mnoPrefix + "?text=" + URLEncoder.encode(message, "UTF-8");
                    DebugHelper.dprint("WhatsApp Individual", "url: " + url);

                    PackageManager pm = view.getContext().getPackageManager();
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                    // getPackageInfo throws when WhatsApp is missing, which leads to the web fallback below
                    if (pm.getPackageInfo("com.whatsapp", 0) != null) {
                        DebugHelper.dprint("WhatsApp Individual", "whats app installed");
                        sendIntent.setPackage("com.whatsapp");
                    } else {
                        try {
                            if (pm.getPackageInfo("com.whatsapp.w4b", 0) != null) {
                                DebugHelper.dprint("WhatsApp Individual", "whats app business installed");
                                sendIntent.setPackage("com.whatsapp.w4b");
                            }
                        } catch (PackageManager.NameNotFoundException e2) {
                            DebugHelper.dprint("WhatsApp Individual", "error in whats app business");
                        }
                    }
                    // Launches the link in the chosen app; with no package set, any app that
                    // handles the URL can open it.
                    view.getContext().startActivity(sendIntent);
                }
            } catch (Exception e) {
                DebugHelper.dprint("WhatsApp Individual", "error in first try / falling to web");

                String URL_Post = "https://carsmarket.example/Cars/Post/" + OnePost.Post_Code;
                String message = getString(R.string.template_whatsapp, Current_Language.equalsIgnoreCase("ar") ?  OnePost.Car_Name_SL : OnePost.Car_Name_PL, URL_Post);
                // Digits only here; a leading "00" is kept in this path, and a null number leaves
                // the phone parameter empty.
                String mnoPrefix = OnePost.Owner_Mobile != null ? OnePost.Owner_Mobile.replaceAll("[^0-9]", "") : "";
                // Uri.encode writes spaces as "%20", unlike URLEncoder in the app path.
                String encodedMsg = Uri.encode(message);
                String url = "https://api.whatsapp.com/send?phone=" + mnoPrefix + "&text=" + encodedMsg;
                DebugHelper.dprint("WhatsApp Individual", "encodedMsg: " + encodedMsg);
                DebugHelper.dprint("WhatsApp Individual", "fallbackUrl: " + url);
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }

    // Offers list, sized to fit all rows
    private void PrepareOffersList() {
        // Collapses the list to zero height first, so a failed or empty result leaves no space
        // behind.
        ListView everythingListView = findViewById(R.id.lv_Offers_Specs);
        ViewGroup.LayoutParams in_params = everythingListView.getLayoutParams();
        in_params.height = 0;
        everythingListView.setLayoutParams(in_params);

        // Call Result
        if (getOffersHashMap == null) {
            DebugHelper.dprint("PrepareOffersList", "1- getOffersHashMap == null");
            everythingListView.setAdapter(null);
            return;
        }

        DebugHelper.dprint("Call Result", String.format("Code: %s", getOffersHashMap.get("Code")));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", getOffersHashMap.get("Desc")));
        DebugHelper.dprint("Call Result", String.format("Offers Count: %s", getOffersHashMap.get("Count")));

        // Any code other than "OK" shows the code and description and clears the list.
        if (!getOffersHashMap.get("Code").equals("OK")) {
            Common.ShowDialogToast(CarForSaleNormalActivity.this, String.format("%s\n%s",
                    getOffersHashMap.get("Code"),
                    getOffersHashMap.get("Desc")));
            everythingListView.setAdapter(null);
            return;
        }

        if (getOffersHashMap.get("arrayOfOffers") == null) {
            DebugHelper.dprint("PrepareOffersList", "3- arrayOfOffers == null");
            everythingListView.setAdapter(null);
            return;
        }

        ArrayList arrayOfOffers = (ArrayList) getOffersHashMap.get("arrayOfOffers");
        // An empty list clears the adapter and keeps the zero height set at the top.
        if (!arrayOfOffers.isEmpty()) {
            OffersForPostDetailsAdapter adapter = new OffersForPostDetailsAdapter(this, arrayOfOffers);
            everythingListView.setAdapter(adapter);

            int totalHeight = 0;

            // measure(0, 0) means UNSPECIFIED in both directions, so each row reports its natural
            // height; three rows of 120px give a list height of 360px.
            for (int i = 0; i < adapter.getCount(); i++) {
                View item = adapter.getView(i, null, everythingListView);
                item.measure(0, 0);
                int rowHeight = item.getMeasuredHeight();
                DebugHelper.dprint("Offer_Row_Height", String.valueOf(rowHeight));
                totalHeight+= rowHeight;
            }

            ViewGroup.LayoutParams params = everythingListView.getLayoutParams();
            // Setting the summed height lets the list show every row at once instead of scrolling
            // inside its own frame.
            params.height = totalHeight;
            everythingListView.setLayoutParams(params);
            everythingListView.requestLayout();
        } else {
            everythingListView.setAdapter(null);
        }
    }

    // Specs list, sized to fit all rows
    private void PrepareSpecsList() {
        // The same collapse-then-resize steps as the offers list, but on the specs result.
        ListView everythingListView = findViewById(R.id.lv_Offers_Specs);
        ViewGroup.LayoutParams in_params = everythingListView.getLayoutParams();
        in_params.height = 0;
        everythingListView.setLayoutParams(in_params);
        everythingListView.requestLayout();
        // Call Result
        if (getSpecsHashMap == null) {
            DebugHelper.dprint("PrepareSpecsList", "1- getSpecsHashMap == null");
            everythingListView.setAdapter(null);
            return;
        }

        DebugHelper.dprint("Call Result", String.format("Code: %s", getSpecsHashMap.get("Code")));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", getSpecsHashMap.get("Desc")));
        DebugHelper.dprint("Call Result", String.format("Count: %s", getSpecsHashMap.get("Count")));

        // Any code other than "OK" shows the code and description and empties the list.
        if (!getSpecsHashMap.get("Code").equals("OK")) {
            Common.ShowDialogToast(CarForSaleNormalActivity.this, String.format("%s\n%s",
                    getSpecsHashMap.get("Code"),
                    getSpecsHashMap.get("Desc")));
            everythingListView.setAdapter(null);
            return;
        }

        if (getSpecsHashMap.get("arrayOfSpecs") == null) {
            DebugHelper.dprint("PrepareSpecsList", "3- arrayOfSpecs == null");
            everythingListView.setAdapter(null);
            return;
        }

        ArrayList arrayOfSpecs = (ArrayList) getSpecsHashMap.get("arrayOfSpecs");
        // An empty list clears the adapter and keeps the zero height set at the top.
        if (!arrayOfSpecs.isEmpty()) {
            SpecsAdapter adapter = new SpecsAdapter(this, arrayOfSpecs);
            everythingListView.setAdapter(adapter);

            int totalHeight = 0;

            for (int i = 0; i < adapter.getCount(); i++) {
                View item = adapter.getView(i, null, everythingListView);
                item.measure(0, 0);
                int rowHeight = item.getMeasuredHeight();
                DebugHelper.dprint("Spec_Row_Height", String.valueOf(rowHeight));
                // Each measured row counts 40px less than it measured, so three rows of 150px give
                // a list height of 330px.
                totalHeight+= rowHeight - 40;
            }

            ViewGroup.LayoutParams params = everythingListView.getLayoutParams();
            params.height = totalHeight;
            everythingListView.setLayoutParams(params);
            everythingListView.requestLayout();
        } else {
            everythingListView.setAdapter(null);
        }
    }

    // 360 view
    private void PrepareView360() {
        // Place the full screen button at the end for English, at the start otherwise
        ConstraintLayout wvContainer = findViewById(R.id.wv_Container);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(wvContainer);
        if (Current_Language.equalsIgnoreCase("en")) {
            constraintSet.clear(R.id.btn_FullScreen, ConstraintSet.END);
            constraintSet.clear(R.id.btn_FullScreen, ConstraintSet.START);
            constraintSet.connect(R.id.btn_FullScreen, ConstraintSet.END, R.id.wv_Container, ConstraintSet.END, 0);
        } else {
            constraintSet.clear(R.id.btn_FullScreen, ConstraintSet.END);
            constraintSet.clear(R.id.btn_FullScreen, ConstraintSet.START);
            constraintSet.connect(R.id.btn_FullScreen, ConstraintSet.START, R.id.wv_Container, ConstraintSet.START, 0);
        }
        // applyTo replaces the container's constraints with the cloned set, including the edited
        // button constraint.
        constraintSet.applyTo(wvContainer);

        WebView wv = findViewById(R.id.wv_360);
        String Spin_URL = OnePost.Spin360_URL;

        // Enable JavaScript
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // One dialog is created per PrepareView360 call and reused by every error this client
        // reports.
        AlertDialog alertDialog = new AlertDialog.Builder(CarForSaleNormalActivity.this).create();

        // Create a custom WebViewClient to handle navigation
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                DebugHelper.dprint("QPay", "Processing webView url click...");
                // Load the URL within the WebView itself
                view.loadUrl(url);
                return true; // Return true to indicate that you've handled the URL loading
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                DebugHelper.dprint("QPay", "Finished loading URL: " + url);
            }
            @Override
            public void onReceivedError(WebView view, int requestCode, String error, String failingUrl) {
                Log.e("QPay","Error: " + error);

                new Common().ShowToast(pageCTX,"Oh no!");

                // Notify the user about the error
                alertDialog.setTitle("Error");
                alertDialog.setMessage(error);
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                        (dialog, which) -> {

                        });
                alertDialog.show();
            }
        });

        // Load the 360 spin URL
        try {
            // A failure to load is caught and ignored, so the container is left as it is.
            wv.loadUrl(Spin_URL);
        } catch (Exception excp) {
        }
    }

    // Favorite icon
    private void CheckFavorite() {
        // Picks the two-color heart when isFavorite is true and the outline heart otherwise;
        // FillPostData calls it after each load.
        ImageButton btn_Favorite = findViewById(R.id.btn_Favorite);
        if (isFavorite) {
            btn_Favorite.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_heart_2_colors));
        } else {
            btn_Favorite.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_heart_line));
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses a login activity already in the back stack; on return
     * onResume reloads the settings and the post.
     */
    private void GoToLoginScreen() {
        Intent intent = new Intent(this, PersonalInformationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Reads the language and user name from the default shared preferences, with "ar" and "0" as
     * defaults, and derives isLoggedIn from the user name.
     */
    private void LoadSettings() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Current_Language = prefs.getString("App_Language", "ar");
        UserName = prefs.getString("UserName", "0");
        DebugHelper.dprint("Car Activity", String.format("Logged in username: %s", UserName));
        isLoggedIn = !UserName.equalsIgnoreCase("0");
    }

    private void ChangeDirection() {
        Locale myLocale = new Locale(Current_Language);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_car_for_sale_normal);
    }

    /**
     * Shows the registration result: a confirmation dialog when Code is "OK" in any letter case,
     * otherwise a toast with the code and description.
     */
    private void OfferConfirmation() {
        // Null when the request produced no result; a toast then reports it instead of reading its
        // Code.
        if (registerOfferCall_Result == null) {
            new Common().ShowToast(CarForSaleNormalActivity.this,"Call Result is Null!");
            return;
        }
        DebugHelper.dprint("Register Offer", String.format("Call Result Code: %s", registerOfferCall_Result.getAsString("Code")));
        DebugHelper.dprint("Register Offer", String.format("Call Result Desc: %s", registerOfferCall_Result.getAsString("Desc")));

        if (registerOfferCall_Result.getAsString("Code").equalsIgnoreCase("OK") ) {
            Common.ShowConfirmationDialog(CarForSaleNormalActivity.this, getString(R.string.msg_Received),
                    getString(R.string.msg_Your_offer_was_registered_successfully));
        } else {
            new Common().ShowToast(CarForSaleNormalActivity.this, String.format("%s\n%s",
                    registerOfferCall_Result.getAsString("Code"),
                    registerOfferCall_Result.getAsString("Desc")));
        }
    }

    /**
     * Layout-bound back handler that does the same as onBackPressed.
     */
    public void Go_Back(View view) {
        // A deep link starts this screen in its own task, so back opens the entry screen with
        // NEW_TASK and CLEAR_TOP and finishes this activity.
        if ("DeepLink".equals(Called_By)) {
            Intent intent = new Intent(CarForSaleNormalActivity.this, EntryScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            // Outside a deep link the default back handling runs, and finish is called as well.
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if ("DeepLink".equals(Called_By)) {
            Intent intent = new Intent(CarForSaleNormalActivity.this, EntryScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    /**
     * Shares the post's public link as plain text through the system chooser; nothing happens
     * before the first load.
     */
    public void btn_ShareClick(View view) {
        if (OnePost == null) return;
        String appLanguage = "https://carsmarket.example/cars/post/" + OnePost.Post_Code;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, appLanguage);
        sendIntent.setType("text/plain");

        Intent shareIntent = Intent.createChooser(sendIntent, null);
        startActivity(shareIntent);
    } // End of btn_ShareClick

    /**
     * Logged-out users go to login; otherwise the favorite is toggled on the server and the post
     * reloads.
     */
    public void btn_FavoriteClick(View view) {
        if (!isLoggedIn) {
            GoToLoginScreen();
        } else {
            new RegisterFavoriteAsync().execute();
        }
    }

    public void btn_FullScreenClick(View view) {
        Intent intent = new Intent(this, FullScreenActivity.class);
        // Passes the 360 URL so the full-screen activity can open the same page.
        intent.putExtra("Spin360_URL", OnePost.Spin360_URL);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Loads the post, its specs, its media and its offers one after another on the background
     * thread, then hands control to FillPostData.
     */
    private class GetPostDataAsync extends AsyncTask<Void, String, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb_Car.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The user name is sent along with the post ID, and this is the only one of the four
            // requests that takes it.
            getOnePostHashMap = new GetCarForSaleByID().Get(UserName, Post_ID);
            // The specs are requested in the current language, so a language change takes effect
            // on the next load.
            getSpecsHashMap = new GetSpecsOfPostByID().Get(Post_ID, Current_Language);
            getGalleryHashMap = new GetPostMediaByID().Get(Post_ID);
            getOffersHashMap = new GetOffersOfPostByID().Get(Post_ID);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The bar is hidden before FillPostData runs, including when FillPostData returns
            // early.
            pb_Car.setVisibility(View.GONE);
            FillPostData();
        }
    }
    /**
     * Sends Offer_Price for Post_ID on behalf of UserName and stores the result for
     * OfferConfirmation.
     */
    private class RegisterOfferAsync extends AsyncTask<Void, String, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb_Car.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            String Our_Secret = Common.GetOur_Secret(pageCTX);
            // The fixed text "Android - Submit Offer" is passed with every offer sent from this
            // screen.
            registerOfferCall_Result = new RegisterOfferFromUser().Register(UserName, Post_ID, "Android - Submit Offer", Offer_Price, Our_Secret);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            pb_Car.setVisibility(View.GONE);
            // The reload runs in the background, so OfferConfirmation shows its result before the
            // refreshed data arrives.
            new GetPostDataAsync().execute();
            OfferConfirmation();
        }
    }
    /**
     * Fetches cars of the same make and class as OnePost, passing the current Post_ID along with
     * them.
     */
    private class GetSimilarCarsAsync extends AsyncTask<Void, String, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Both IDs are turned into strings with String.valueOf before they are passed to the
            // request.
            String Make_ID = String.valueOf(OnePost.Make_ID);
            String Class_ID = String.valueOf(OnePost.Class_ID);
            getSimilarPostsHashMap = new GetSimilarCarsForSale().Get(Make_ID, Class_ID, Post_ID);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            prepareSimilarCars();
        }
    }
    private class GetOwnerOtherPostsAsync extends AsyncTask<Void, String, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // These locals hide the activity fields of the same names; Post_ID here comes from
            // OnePost, not from the intent.
            String Source_Kind = CarForSaleNormalActivity.this.OnePost.Source_Kind;
            String Post_ID = String.valueOf(CarForSaleNormalActivity.this.OnePost.Post_ID);
            String Partner_ID = String.valueOf(CarForSaleNormalActivity.this.OnePost.Partner_ID);
            String UserName = CarForSaleNormalActivity.this.OnePost.UserName;
            // The owner's kind, partner ID and user name are all sent so the request can identify
            // the owner.
            getOwnersPostsHashMap = new GetOwnerCarsForSale().Get(Post_ID, Source_Kind, Partner_ID, UserName);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            prepareOwnerPosts();
        }
    }
    /**
     * Fetches the owner's details by OnePost.UserName, then fills the owner panel on the UI
     * thread.
     */
    private class GetIndividualInfoAsync extends AsyncTask<Void, String, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            fetchIndividualResult = new FetchPostIndividualInfo().fetch(OnePost.UserName);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            PopulateIndividualInfo();
        }
    }
    /**
     * Toggles the favorite on the server, then reloads the post so isFavorite and the heart icon
     * follow the server.
     */
    private class RegisterFavoriteAsync extends AsyncTask<Void, String, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb_Car.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Chosen from the state loaded last: a current favorite is removed, anything else is
            // added.
            String Action_To = isFavorite ? "Remove" : "Add";
            new AlterCarFavorite().Alter(UserName, Post_ID, Action_To, Common.GetOur_Secret(pageCTX));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            pb_Car.setVisibility(View.GONE);
            // The reload is started after the request finishes, so the reloaded post reflects the
            // toggle.
            new GetPostDataAsync().execute();
        }
    }

    // Similar cars strip
    private void prepareSimilarCars() {
        // Hides the strip first and shows it again only when at least one car is returned.
        DebugHelper.dprint("Similar Cars For Sale", "Count: " + getSimilarPostsHashMap.get("Count"));
        RelativeLayout ly_Similar_Cars = findViewById(R.id.ly_Similar_Cars);
        ly_Similar_Cars.setVisibility(View.GONE);

        // Unchecked cast of the arrayOfCars entry; the list is used directly as the adapter's
        // data.
        ArrayList<CarForSaleClass> similarCars = (ArrayList<CarForSaleClass>) getSimilarPostsHashMap.get("arrayOfCars");

        RecyclerView rv_Similar_Cars = findViewById(R.id.rv_Similar_Cars);
        // A new horizontal layout manager is set on each call, so a reload replaces the one set
        // before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_Similar_Cars.setLayoutManager(layoutManager);

        // An empty list clears the adapter, so cars from an earlier load do not stay on screen.
        if (similarCars.isEmpty()) {
            rv_Similar_Cars.setAdapter(null);
        } else {
            rv_Similar_Cars.setAdapter(new SimilarPostsAdapter(pageCTX, similarCars, Current_Language));
            ly_Similar_Cars.setVisibility(View.VISIBLE);
        }
    }

    // Owner's other posts strip
    private void prepareOwnerPosts() {
        // Same steps as the similar-cars strip, using the owner's other posts and the same adapter
        // class.
        DebugHelper.dprint("Owner Posts", "Count: " + getOwnersPostsHashMap.get("Count"));
        RelativeLayout ly_Owner_Posts = findViewById(R.id.ly_Owner_Posts);
        ly_Owner_Posts.setVisibility(View.GONE);

        ArrayList<CarForSaleClass> ownerPosts = (ArrayList<CarForSaleClass>) getOwnersPostsHashMap.get("arrayOfCars");

        RecyclerView rv_Owner_Posts = findViewById(R.id.rv_Owner_Posts);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_Owner_Posts.setLayoutManager(layoutManager);

        // An empty result clears the adapter and keeps the strip hidden.
        if (ownerPosts.isEmpty()) {
            rv_Owner_Posts.setAdapter(null);
        } else {
            rv_Owner_Posts.setAdapter(new SimilarPostsAdapter(pageCTX, ownerPosts, Current_Language));
            ly_Owner_Posts.setVisibility(View.VISIBLE);
        }
    }

    // Owner info for individual and partner posts
    private void PopulateIndividualInfo() {
        // Fills the owner panel from the fetched details and wires its buttons to the fetched
        // mobile number.
        ShapeableImageView ownerAvatar = findViewById(R.id.img_Avatar);
        TextView tv_Post_Owner_Name = findViewById(R.id.tv_Post_Owner_Name);
        TextView tv_Post_Owner_Aux = findViewById(R.id.tv_Post_Owner_Aux);
        ImageButton btn_WhatsApp = findViewById(R.id.btn_WhatsApp);
        ImageButton btn_Make_Call = findViewById(R.id.btn_Make_Call);

        PostIndividualInfo indiInfo = (PostIndividualInfo) fetchIndividualResult.get("individualInfo");
        // A failed fetch leaves individualInfo null; the owner panel is then left as it is.
        if (indiInfo == null) return;

        // Only an exact, case-sensitive "en" gets left-to-right text; every other value gets
        // right-to-left, both aligned to the view's start.
        if ("en".equals(Current_Language)) {
            tv_Post_Owner_Name.setTextDirection(View.TEXT_DIRECTION_LTR);
            tv_Post_Owner_Name.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        } else {
            tv_Post_Owner_Name.setTextDirection(View.TEXT_DIRECTION_RTL);
            tv_Post_Owner_Name.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        }

        tv_Post_Owner_Name.setText(indiInfo.getFullName());
        // The auxiliary line is visible only for a verified owner.
        if (indiInfo.getIsVerified()) {
            tv_Post_Owner_Aux.setVisibility(View.VISIBLE);
        } else {
            tv_Post_Owner_Aux.setVisibility(View.GONE);
        }

        // Loads the avatar image into the view from the "UserProfilePhotos" location through
        // AWSHelper, using the file name from the fetched details.
        AWSHelper.assignS3Image(pageCTX, ownerAvatar, "UserProfilePhotos", indiInfo.getAvatarFileName(), true);

        btn_Make_Call.setOnClickListener(v -> {
            Intent intentCall = new Intent(Intent.ACTION_DIAL);
            // The mobile number comes from the fetched details, not from the post.
            intentCall.setData(Uri.parse("tel:" + indiInfo.getMobile()));
            startActivity(intentCall);
        });

        // Unlike the post-based owner panel, this handler does not skip a UserName of "NA".
        ownerAvatar.setOnClickListener(v -> {
            if (OnePost != null) {
                PostHelper.reDirectToOwnerPage(v.getContext(),
                        OnePost.Source_Kind,
                        OnePost.Partner_ID,
                        OnePost.UserName);
            }
        });

        // Same chat-link steps as the post-based panel, using the fetched mobile number instead of
        // the post's.
        btn_WhatsApp.setOnClickListener(v -> {
            try {
                DebugHelper.dprint("WhatsApp Individual", "Starting");
                String fullNo = indiInfo.getMobile();
                if (fullNo != null && !fullNo.trim().isEmpty()) {
                    // Digits only, without a leading "00"
                    String mnoPrefix = fullNo.replaceAll("[^0-9]", "");
                    // Drops an international "00" prefix so the number starts with its country
                    // code, as the wa.me link expects.
                    if (mnoPrefix.startsWith("00")) {
                        mnoPrefix = mnoPrefix.substring(2);
                    }

                    String mPostURL = "https://carsmarket.example/Cars/Post/" + OnePost.Post_Code;
                    String message = getString(R.string.template_whatsapp, Current_Language.equalsIgnoreCase("ar") ? OnePost.Car_Name_SL : OnePost.Car_Name_PL, mPostURL);
                    DebugHelper.dprint("WhatsApp Individual", "Message: " + message);

                    String url = "https://wa.me/" + mnoPrefix + "?text=" + URLEncoder.encode(message, "UTF-8");
                    DebugHelper.dprint("WhatsApp Individual", "url: " + url);

                    PackageManager pm = v.getContext().getPackageManager();
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                    // getPackageInfo throws when WhatsApp is missing, which leads to the web fallback below
                    if (pm.getPackageInfo("com.whatsapp", 0) != null) {
                        DebugHelper.dprint("WhatsApp Individual", "whats app installed");
                        sendIntent.setPackage("com.whatsapp");
                    } else {
                        try {
                            if (pm.getPackageInfo("com.whatsapp.w4b", 0) != null) {
                                DebugHelper.dprint("WhatsApp Individual", "whats app business installed");
                                sendIntent.setPackage("com.whatsapp.w4b");
                            }
                        } catch (PackageManager.NameNotFoundException e2) {
                            DebugHelper.dprint("WhatsApp Individual", "error in whats app business");
                        }
                    }
                    v.getContext().startActivity(sendIntent);
                }
            } catch (Exception e) {
                DebugHelper.dprint("WhatsApp Individual", "error in first try / falling to web");

                String URL_Post = "https://carsmarket.example/Cars/Post/" + OnePost.Post_Code;
                String message = getString(R.string.template_whatsapp, Current_Language.equalsIgnoreCase("ar") ? OnePost.Car_Name_SL : OnePost.Car_Name_PL, URL_Post);
                // Digits only, with any leading "00" kept; a null number sends an empty phone
                // parameter.
                String mnoPrefix = indiInfo.getMobile() != null ? indiInfo.getMobile().replaceAll("[^0-9]", "") : "";
                String encodedMsg = Uri.encode(message);
                String url = "https://api.whatsapp.com/send?phone=" + mnoPrefix + "&text=" + encodedMsg;
                DebugHelper.dprint("WhatsApp Individual", "encodedMsg: " + encodedMsg);
                DebugHelper.dprint("WhatsApp Individual", "fallbackUrl: " + url);
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });

    }

    // Image slider: main post image first, then the gallery
    private void PrepareMediaSlider() {
        // Puts the post's main image first, followed by the gallery items, into a paged slider
        // with tab indicators.
        TabLayout tabLayout = findViewById(R.id.tabLayout);

        String Code = (String) getGalleryHashMap.get("Code");
        String Desc = (String) getGalleryHashMap.get("Desc");
        // The Count value is unboxed to an int, so the result map must hold an Integer under that
        // key.
        int Count = (int) getGalleryHashMap.get("Count");
        DebugHelper.dprint("getGalleryHashMap", String.format("Code: %s", Code));
        DebugHelper.dprint("getGalleryHashMap", String.format("Desc: %s", Desc));
        DebugHelper.dprint("getGalleryHashMap", String.format("Count: %s", Count));

        ArrayList<MediaClass> arrayOfMedia = new ArrayList<>();
        // The main image is added as a media entry with Display_Order 0 and Media_ID 0, built from
        // the post's rectangle image fields.
        MediaClass postImage = new MediaClass();
        postImage.Display_Order = 0;
        postImage.Media_ID = 0L;
        postImage.Media_FileName = OnePost.Rectangle_Image_FileName;
        postImage.Media_URL = OnePost.Rectangle_Image_URL;

        arrayOfMedia.add(0,postImage);
        // The gallery list from the result map is appended after the main image, so three gallery
        // items give four pages.
        arrayOfMedia.addAll((ArrayList<MediaClass>) getGalleryHashMap.get("arrayOfMedia"));

        int imagesCount = arrayOfMedia.size();
        DebugHelper.dprint("Gallery Slider Count:", String.valueOf(imagesCount));

        if (imagesCount == 0) {
            viewPager_Main.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            return;
        }

        viewPager_Main.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager_Main.setAdapter(new PostImagesSliderAdapter(pageCTX, arrayOfMedia, "PostsPhotos"));

        // Turning off clipping lets the neighbouring pages show beside the current one.
        viewPager_Main.setClipToPadding(false);
        viewPager_Main.setClipChildren(false);
        // Keeps up to three pages on each side built, so swiping does not have to rebuild nearby
        // images.
        viewPager_Main.setOffscreenPageLimit(3);
        // A ViewPager2's first child is its inner RecyclerView; turning its overscroll off removes
        // the edge effect at the first and last page.
        viewPager_Main.getChildAt(0).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();

        // Adds a 40px gap between neighbouring pages.
        compositePageTransformer.addTransformer(new MarginPageTransformer(40));

        // Side pages shrink vertically to 85%
        compositePageTransformer.addTransformer((page, position) -> {
            // Position 0 is the centred page with r 1, giving scale 1.0; a page one step away gets
            // 0.85, and halfway through a swipe both get 0.925.
            float r = 1 - Math.abs(position);
            page.setScaleY(0.85f + r * .15f);
        });

        viewPager_Main.setPageTransformer(compositePageTransformer);
        viewPager_Main.setAdapter(new PostImagesSliderAdapter(CarForSaleNormalActivity.this, arrayOfMedia, "PostsPhotos"));
        // Detached first so the old mediator stops driving the tabs before a new one is attached
        // for this load.
        if (sliderMediator != null) sliderMediator.detach();
        // The configure lambda is empty, so each tab has no text and serves only as a page
        // indicator; true makes the tabs follow adapter changes.
        sliderMediator = new TabLayoutMediator(tabLayout, viewPager_Main, true, (tab, position) -> {

        });
        sliderMediator.attach();
    }
}
