/*
 * Shows one caravan-for-sale post, identified by the "Post_ID" intent extra, and lets the user
 * make an offer, toggle a favorite, share the post, or contact the owner. Each onResume runs
 * GetPostDataAsync, which fetches the post, its specs, its media and its offers on a background
 * thread into HashMap fields. Its onPostExecute calls FillPostData on the UI thread. FillPostData
 * fills the views, shows either the 360 web view or the image slider, and starts further tasks for
 * similar posts, the owner's other posts and the owner's contact details. Offer and favorite tasks
 * both end by running GetPostDataAsync again, so every change is shown by a full reload rather
 * than by local edits.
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
import com.CaldeNo.ApiServices.FetchPostPartnerInfo;
import com.CaldeNo.ApiServices.GetCaravanForSaleByID;
import com.CaldeNo.ApiServices.GetOffersOfPostByID;
import com.CaldeNo.ApiServices.GetOwnerCaravanForSale;
import com.CaldeNo.ApiServices.GetPostMediaByID;
import com.CaldeNo.ApiServices.GetSimilarCaravansForSale;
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
 * Expects the intent extras "Post_ID" and "Source_Kind", plus an optional "CalledBy". Every
 * network call runs in a private AsyncTask. Each task writes its result into a field here, and its
 * onPostExecute hands that field to a Prepare or Populate method.
 */
public class CaravanForSaleActivity extends AppCompatActivity {
    /**
     * FillPostData shows exactly one of the two containers: wv_Container when the post has a 360
     * URL, and slider_Container when it does not.
     */
    ViewPager2 viewPager_Main;
    ConstraintLayout wv_Container;
    ConstraintLayout slider_Container;
    WebView wv_360;
    /**
     * This is looked up in onResume, not onCreate. Every task's onPreExecute touches it, so tasks
     * may only be started once onResume has run.
     */
    private ProgressBar pb_Car;
    /**
     * Only the exact value "DeepLink" changes back navigation. Any other value, including this
     * default, uses normal back behavior.
     */
    private String Called_By = "Normal";
    /**
     * Holds a dialog only while one is showing. Both dialog buttons dismiss it and set it back to
     * null.
     */
    private Dialog offerDialog;
    /**
     * isFavorite and isSold stay false until FillPostData copies them from the loaded post. Before
     * the first load ends, the offer button gets past the sold check and then stops at the OnePost
     * null check.
     */
    private boolean isFavorite;
    private boolean isSold;
    private boolean isLoggedIn;
    /**
     * Stays null until a load returns Code "OK" together with a "OneCaravan" object. The offer,
     * share and avatar handlers check for null first.
     */
    private CaravanForSaleClass OnePost;
    private String Post_ID = "0";
    /**
     * Starts as the intent extra. FillPostData replaces it with the loaded post's value, and that
     * value picks which owner-info task runs.
     */
    private String Source_Kind;
    /**
     * Each result map is replaced as a whole by the API call's return value. The code reads the
     * keys "Code", "Desc" and "Count", plus one payload key per call, such as "OneCaravan" or
     * "arrayOfOffers".
     */
    private HashMap<String, Object> getOnePostHashMap = new HashMap<>();
    private HashMap<String, Object> getSpecsHashMap = new HashMap<>();
    private HashMap<String, Object> getGalleryHashMap = new HashMap<>();
    private HashMap<String, Object> getOffersHashMap = new HashMap<>();
    private HashMap<String, Object> getSimilarPostsHashMap = new HashMap<>();
    private HashMap<String, Object> getOwnersPostsHashMap = new HashMap<>();
    private HashMap<String, Object> fetchPartnerResult = new HashMap<>();
    private HashMap<String, Object> fetchIndividualResult = new HashMap<>();
    /**
     * Written by RegisterOfferAsync on its background thread, then read by OfferConfirmation from
     * onPostExecute.
     */
    private ContentValues registerOfferCall_Result;
    /**
     * The confirm button overwrites this with the cleaned digit string before checkOfferAndPost
     * parses it, so the starting value is never submitted through that path.
     */
    private String Offer_Price = "150000.00";
    /**
     * Both defaults match the fallbacks in LoadSettings. A UserName of "0" means nobody is logged
     * in.
     */
    private String Current_Language = "ar";
    private String UserName = "0";
    /**
     * Kept so that lambdas, the TextWatcher and the AsyncTask inner classes can pass the activity
     * as a Context.
     */
    private Context pageCTX;
    /**
     * Kept between reloads so PrepareMediaSlider can detach the previous mediator before attaching
     * a new one to the same TabLayout and ViewPager2.
     */
    private TabLayoutMediator sliderMediator;

    /**
     * Does only one-time setup: reading extras, wiring the offer button and tab listener, and
     * recording a visit. Data loading happens in onResume, so it runs again whenever the screen
     * returns to the foreground.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caravan_for_sale);

        pageCTX = this;

        Intent caller = getIntent();
        Post_ID = caller.getStringExtra("Post_ID");
        Source_Kind = caller.getStringExtra("Source_Kind");

        // "CalledBy" is optional. Without it, Called_By keeps its "Normal" default.
        String incomingStringExtra = caller.getStringExtra("CalledBy");
        if (incomingStringExtra != null)
            Called_By = incomingStringExtra;

        // Settings are read here and again in onResume, which picks up the current language and
        // user name.
        LoadSettings();

        wv_Container = findViewById(R.id.wv_Container);
        slider_Container = findViewById(R.id.slider_Container);
        viewPager_Main = findViewById(R.id.viewPager_Main);
        wv_360 = findViewById(R.id.wv_360);

        //Button make offer
        Button btnMakeOffer = findViewById(R.id.btn_Make_Offer);
        // The checks run in this order: login, then sold, then loaded, then own ad. For example, a
        // logged-out user on a sold post is sent to login and does not see the sold toast.
        btnMakeOffer.setOnClickListener(v -> {
            if (!isLoggedIn) {
                GoToLoginScreen();
                return;
            }

            if (isSold) {
                new Common().ShowToast(CaravanForSaleActivity.this, getString(R.string.msg_This_car_is_not_available_for_sale_anymore));
                return;
            }

            if (OnePost == null)
                return;

            // Case-insensitive, so a post owned by "Ali" blocks an offer from the logged-in user
            // "ali".
            if (OnePost.UserName.equalsIgnoreCase(UserName)) {
                new Common().ShowToast(CaravanForSaleActivity.this, getString(R.string.you_can_t_make_an_offer_for_your_own_ad));
                return;
            }

            ShowOfferDialog();
        });

        //Region Selecting a Tab
        TabLayout tab_Offers_Specs = findViewById(R.id.tab_Offers_Specs);
        // Tab 0 fills the shared list with offers and tab 1 fills it with specs. Both read maps
        // already loaded by GetPostDataAsync, so switching tabs makes no network call.
        tab_Offers_Specs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabIndex = tab.getPosition();
                if(tabIndex == 0){
                    DebugHelper.dprint("Tab Selection", "Offers Tab Selected");
                    PrepareOffersList();
                }
                else if (tabIndex == 1){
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
        //endregion

        SilentTasksHelper.RegisterPostVisitAsync(Post_ID);
    }

    /**
     * Settings are re-read before loading. A user who returns from the login screen is then sent
     * with the fetch as the new UserName, and isLoggedIn updates.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pb_Car = findViewById(R.id.pb_Car);

        LoadSettings();

        if (Common.isNetworkAvailable(this)) {
            // One GetPostDataAsync runs per resume. Without a network, only a dialog toast appears
            // and the views keep whatever they last showed.
            new GetPostDataAsync().execute();
        } else {
            Common.ShowDialogToast(this, getString(R.string.msg_No_Internet));
        }
    }

    // region Offer Dialog
    private void ShowOfferDialog() {
        // A fresh dialog is built on every call, so the text watcher and button listeners below
        // belong to this dialog alone.
        offerDialog = new Dialog(this);
        offerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        offerDialog.setContentView(R.layout.dialog_offer);

        offerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The soft keyboard stays hidden when the dialog opens and appears only once the user taps
        // the price field.
        offerDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        EditText edt_Currency = offerDialog.findViewById(R.id.edt_Currency);
        // TYPE_NULL stops the soft keyboard from opening for the currency field, so it works as a
        // display-only label.
        edt_Currency.setInputType(InputType.TYPE_NULL);

        final EditText edt_Offer_Price = offerDialog.findViewById(R.id.edt_Offer_Price);

        TextView tv_Dialog_Title = offerDialog.findViewById(R.id.tv_Dialog_Title);
        TextView tv_Dialog_Message = offerDialog.findViewById(R.id.tv_Dialog_Message);

        edt_Offer_Price.setText("");
        // The button label is stored on two lines. Turning each newline into a space makes a
        // one-line title, so "Make\nOffer" becomes "Make Offer".
        String buttonTitle = getString(R.string.btn_Make_Offer_Two_Lines);
        buttonTitle = buttonTitle.replace("\n", " ");
        tv_Dialog_Title.setText(buttonTitle);
        tv_Dialog_Message.setText(R.string.msg_what_is_your_offer);

        // Reformats the price on every edit. It removes '$' and ',', turns Arabic-Indic digits
        // into ASCII through Common.arabicToDecimal, parses the result, and writes back whatever
        // Common.DoubleToCurrency returns. Text that will not parse is written back as cleaned
        // text, and an empty field stays empty.
        edt_Offer_Price.addTextChangedListener(new TextWatcher() {
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();

                // current holds the last text this watcher wrote. If the field already equals it,
                // the edit is skipped, which stops a reformat of text that was just reformatted.
                if (!str.equals(current)) {
                    // The listener is removed while setText runs, because setText would otherwise
                    // call onTextChanged again from inside itself. It is re-added once the cursor
                    // is placed.
                    edt_Offer_Price.removeTextChangedListener(this);

                    String replaceable = Common.arabicToDecimal(str.replaceAll("[$,]", ""));
                    String cleanString = replaceable;

                    if (cleanString.length() > 0){
                        try {
                            double parsed = Double.parseDouble(cleanString);
                            current = Common.DoubleToCurrency(parsed);
                        } catch (NumberFormatException e) {
                            current = cleanString;
                        }
                    }
                    else
                        current = cleanString;

                    edt_Offer_Price.setText(current);
                    // The cursor goes to the end because setText replaces the whole text, and a
                    // formatter that adds commas changes its length.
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

        // Only empty input is rejected here. Arabic digits are converted and commas removed, so
        // "١٬٥٠٠" or "1,500" both become "1500". The dialog closes before checkOfferAndPost runs,
        // so a rejected offer needs a new tap on the offer button.
        btn_Confirm_Offer.setOnClickListener(v -> {
            String stringOffer = edt_Offer_Price.getText().toString().trim();
            if (stringOffer.isEmpty()) {
                new Common().ShowToast(pageCTX, "Your Offer Price is Empty!");
                return;
            }

            DebugHelper.dprint("Offer", String.format("Before Remove Arabic: %s", stringOffer));

            stringOffer = Common.arabicToDecimal(stringOffer);
            // Only commas are removed at this point. Any other character left by the currency
            // formatter makes Double.parseDouble fail, and that shows the invalid-offer alert.
            stringOffer = stringOffer.replaceAll(",", "");
            DebugHelper.dprint("Offer", String.format("After Remove Arabic: %s", stringOffer));

            Offer_Price = stringOffer;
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

    /**
     * Parses Offer_Price and compares it with the post's Minimum_Price. An equal price passes:
     * with a minimum of 50000, an offer of 49999.99 gets the too-low alert and 50000 starts
     * RegisterOfferAsync.
     */
    private void checkOfferAndPost() {
        try {
            double dOffer = Double.parseDouble(Offer_Price);
            double min_Price = OnePost.Minimum_Price;
            if (dOffer < min_Price) {
                CustomAlert.getInstance().show(
                        this,
                        getString(R.string.title_Offer_is_too_low),
                        getString(R.string.msg_Offer_is_too_low),
                        CustomAlert.AlertType.MESSAGE,
                        getString(R.string.btn_Close),
                        getString(R.string.btn_Cancel),
                        () -> {
                            // neutral
                        },
                        () -> {
                            // negative
                        }
                );
                return;
            }

            // This is the only place the offer is sent, and it runs only after the parse and the
            // minimum check both pass.
            new RegisterOfferAsync().execute();

        } catch (NumberFormatException e) {
            // Reached when the cleaned text is not a number, such as "abc", or when
            // Double.parseDouble rejects it for another reason.
            CustomAlert.getInstance().show(
                    this,
                    getString(R.string.title_Invalid_Offer),
                    getString(R.string.msg_Invalid_Offer),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    null,
                    () -> {
                        // neutral
                    },
                    null
            );
        } catch (Exception e) {
            // Any other exception thrown while checking gets a generic error alert instead of
            // leaving the catch block.
            CustomAlert.getInstance().show(
                    this,
                    getString(R.string.title_Error),
                    getString(R.string.msg_Generic_Error),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    null,
                    () -> {
                        // neutral
                    },
                    null
            );
        }
    }

    // endregion

    private void FillPostData() {

        // Runs on the UI thread from GetPostDataAsync.onPostExecute, after each load. A null map,
        // a Code other than "OK", or a missing "OneCaravan" ends it early, and the views then keep
        // their earlier contents.
        if (getOnePostHashMap == null) {
            DebugHelper.dprint("Car Details", "getOnePostHashMap is Null");
            Common.ShowDialogToast(this, "Something went wrong, please try again later");
            return;
        }

        DebugHelper.dprint("Call Result", String.format("Code: %s", getOnePostHashMap.get("Code")));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", getOnePostHashMap.get("Desc")));
        DebugHelper.dprint("Call Result", String.format("Count: %s", getOnePostHashMap.get("Count")));

        // The test is an exact, case-sensitive match on "OK". Any other code is shown to the user
        // together with its Desc.
        if (!getOnePostHashMap.get("Code").equals("OK")) {
            Common.ShowDialogToast(this, String.format("%s\n%s", getOnePostHashMap.get("Code"), getOnePostHashMap.get("Desc")));
            return;
        }

        if (getOnePostHashMap.get("OneCaravan") == null) {
            DebugHelper.dprint("Caravan Details", "OneCaravan is Null");
            return;
        }

        // The similar-posts and owner-posts tasks are started only after OnePost is set, because
        // their doInBackground reads OnePost's category, ids and user name.
        OnePost = (CaravanForSaleClass) getOnePostHashMap.get("OneCaravan");

        //Get Similar and Other posts
        new GetSimilarCaravansAsync().execute();
        new GetOwnerOtherPostsAsync().execute();

        Source_Kind = OnePost.Source_Kind;
        DebugHelper.dprint("Source_Kind", "Source Kind is: " + Source_Kind);

        // The match is case-insensitive. "Partner" fetches partner details and "Individual"
        // fetches the user's profile. Any other value fills the owner panel at once with fixed
        // showroom details and makes no network call.
        if (Source_Kind.equalsIgnoreCase("Partner")) {
            DebugHelper.dprint("Source_Kind", "Partner ID is:" + OnePost.Partner_ID);
            new GetPartnerInfoAsync().execute();
        } else if (Source_Kind.equalsIgnoreCase("Individual")) {
            DebugHelper.dprint("Source_Kind", "Individual ID is:" + OnePost.UserName);
            new GetIndividualInfoAsync().execute();
        } else {
            DebugHelper.dprint("Source_Kind", "Fall Back to: Auto Hub");
            PopulateWithQarsSpinInfo();
        }

        // At this point we can decide if this post has a link to 360
        String spin360_URL = OnePost.Spin360_URL;
        // A URL that is null or only whitespace, such as " ", counts as absent and selects the
        // image slider. Any other value loads the 360 view.
        if (spin360_URL == null || spin360_URL.trim().isEmpty()) {
            //In that case, no 360
            wv_Container.setVisibility(View.GONE);
            slider_Container.setVisibility(View.VISIBLE);
            PrepareMediaSlider(); //Add images to the slider
        } else {
            wv_Container.setVisibility(View.VISIBLE);
            slider_Container.setVisibility(View.GONE);
            PrepareView360();
        }

        // Both flags are refreshed on every load. After RegisterFavoriteAsync triggers a reload,
        // CheckFavorite below shows the server's new favorite state.
        isSold = OnePost.isSold;
        isFavorite = OnePost.isFavorite;

        //Header Section
        TextView tv_Car_Views = findViewById(R.id.tv_Car_Views);
        TextView tv_Tag = findViewById(R.id.tv_Tag);
        TextView tv_Car_Name = findViewById(R.id.tv_Car_Name);
        TextView tv_Car_Description = findViewById(R.id.tv_Car_Description);
        TextView tv_Post_Date = findViewById(R.id.tv_Post_Date);
        TextView tv_Asking_Price = findViewById(R.id.tv_Asking_Price);
        TextView tv_Bidders_Count = findViewById(R.id.tv_Bidders_Count);

        //Data Section
        TextView tv_SKU = findViewById(R.id.tv_SKU);
        TextView tv_Year = findViewById(R.id.tv_Year);
        TextView tv_Dimensions = findViewById(R.id.tv_Dimensions);
        TextView tv_Warranty = findViewById(R.id.tv_Warranty);

        tv_Car_Views.setText(PostHelper.formatPostNumber(OnePost.Visits_Count));

        //Car Name Display changes with language
        if(Current_Language.equalsIgnoreCase("en")) {
            tv_Car_Name.setText(OnePost.Category_Name_PL);
            tv_Car_Description.setText(OnePost.Technical_Description_PL);
        } else {
            tv_Car_Name.setText(OnePost.Category_Name_SL);
            tv_Car_Description.setText(OnePost.Technical_Description_SL);
        }

        tv_Post_Date.setText(PostHelper.timeAgo(pageCTX, OnePost.Approved_DateTime));
        tv_Asking_Price.setText(Common.PriceToString(this, OnePost.Asking_Price, true));

        // The SKU falls back from plate number to chassis number to post code. For example, with a
        // blank plate and chassis "ABC123", the chassis is shown.
        if(!OnePost.Plate_Number.trim().equalsIgnoreCase("")){
            tv_SKU.setText(OnePost.Plate_Number);
        } else if(!OnePost.Chassis_Number.trim().equalsIgnoreCase("")) {
            tv_SKU.setText(OnePost.Chassis_Number);
        } else {
            tv_SKU.setText(OnePost.Post_Code);
        }
        tv_Year.setText(OnePost.Manufacture_Year);
        // Locale.ENGLISH keeps '.' as the decimal separator under an Arabic default locale. Each
        // side has one decimal place, so 7.24 by 2.3 is shown as "7.2 x 2.3 m".
        tv_Dimensions.setText(String.format(Locale.ENGLISH, "%.1f x %.1f m", OnePost.Caravan_Length, OnePost.Caravan_Width));
        tv_Warranty.setText(OnePost.Warranty_isAvailable ? getString(R.string.value_Yes) : getString(R.string.value_No));

        // The bidder line shows only for counts above zero. A count of 3 is shown as "3" followed
        // by the localized "people made an offer" text.
        int biddersCount = OnePost.Bidders_Count;
        if(biddersCount > 0) {
            String displayText = String.format("%s %s", biddersCount, getString(R.string.people_made_an_offer_on_this_car));
            tv_Bidders_Count.setText(displayText);
            tv_Bidders_Count.setVisibility(View.VISIBLE);
        }
        else {
            tv_Bidders_Count.setVisibility(View.GONE);
        }

        // The tag is hidden first, and only the exact strings "New", "Inspected" and "Sold" show
        // it, each with its own text and colors.
        tv_Tag.setVisibility(View.GONE);
        switch (OnePost.Tag){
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
        }

        //Check Favorite
        CheckFavorite();

        //Fill the List for the selected tab
        TabLayout tab_Offers_Specs = findViewById(R.id.tab_Offers_Specs);
        // The list is rebuilt for whichever tab is already selected, so a reload keeps the user on
        // Specs if Specs was showing.
        if (tab_Offers_Specs.getSelectedTabPosition() == 1) {
            PrepareSpecsList();
        } else {
            PrepareOffersList();
        }
    }

    /**
     * Collapses the shared list to height 0 and then sets its height to the sum of all row
     * heights, so every row shows at full size with no scrolling inside the list. Each early
     * return clears the adapter and leaves the height at 0, which hides the list.
     */
    private void PrepareOffersList() {


        ListView lv_Offers_Specs = findViewById(R.id.lv_Offers_Specs);

        // Collapse the list before filling it
        ViewGroup.LayoutParams offerLVparams = lv_Offers_Specs.getLayoutParams();
        offerLVparams.height = 0;
        lv_Offers_Specs.setLayoutParams(offerLVparams);

        if (getOffersHashMap == null) {
            DebugHelper.dprint("PrepareOffersList", "1- getOffersHashMap == null");
            lv_Offers_Specs.setAdapter(null);
            return;
        }

        DebugHelper.dprint("Call Result", String.format("Code: %s", getOffersHashMap.get("Code")));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", getOffersHashMap.get("Desc")));
        DebugHelper.dprint("Call Result", String.format("Offers Count: %s", getOffersHashMap.get("Count")));

        // A failed offers call shows its code and description and empties the list, but the rest
        // of the page stays as it is.
        if (!getOffersHashMap.get("Code").equals("OK")) {
            Common.ShowDialogToast(this, String.format("%s\n%s", getOffersHashMap.get("Code"), getOffersHashMap.get("Desc")));
            lv_Offers_Specs.setAdapter(null);
            return;
        }

        if (getOffersHashMap.get("arrayOfOffers") == null) {
            DebugHelper.dprint("PrepareOffersList", "3- arrayOfOffers == null");
            lv_Offers_Specs.setAdapter(null);
            return;
        }

        @SuppressWarnings("unchecked")
        ArrayList arrayOfOffers = (ArrayList) getOffersHashMap.get("arrayOfOffers");

        if (!arrayOfOffers.isEmpty()) {

            OffersForPostDetailsAdapter adapter = new OffersForPostDetailsAdapter(this, arrayOfOffers);
            lv_Offers_Specs.setAdapter(adapter);

            int totalHeight = 0;

            // Each row is inflated by the adapter and measured with spec 0, which is MeasureSpec
            // UNSPECIFIED, so it reports its natural height. For example, two rows of 120 and 150
            // pixels give a list 270 pixels tall.
            for (int i = 0; i < adapter.getCount(); i++) {
                View listItem = adapter.getView(i, null, lv_Offers_Specs);
                listItem.measure(0, 0);

                DebugHelper.dprint("Offer_Row_Height", String.valueOf(listItem.getMeasuredHeight()));

                totalHeight += listItem.getMeasuredHeight();
            }

            offerLVparams.height = totalHeight;
            lv_Offers_Specs.setLayoutParams(offerLVparams);
            lv_Offers_Specs.requestLayout();
        } else {
            lv_Offers_Specs.setAdapter(null);
        }
    }

    /**
     * Works the same way as PrepareOffersList, using the spec map and SpecsAdapter. The only
     * difference is that it subtracts a fixed 40 pixels per row when adding up the height.
     */
    private void PrepareSpecsList(){

        ListView lv_Offers_Specs = findViewById(R.id.lv_Offers_Specs);

        // Collapse the list before filling it
        ViewGroup.LayoutParams offerLVparams = lv_Offers_Specs.getLayoutParams();
        offerLVparams.height = 0;
        lv_Offers_Specs.setLayoutParams(offerLVparams);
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
            Common.ShowDialogToast(this, String.format("%s\n%s", getSpecsHashMap.get("Code"), getSpecsHashMap.get("Desc")));
            lv_Offers_Specs.setAdapter(null);
            return;
        }

        if (getSpecsHashMap.get("arrayOfSpecs") == null) {
            DebugHelper.dprint("PrepareSpecsList", "3- arrayOfSpecs == null");
            lv_Offers_Specs.setAdapter(null);
            return;
        }

        @SuppressWarnings("unchecked")
        ArrayList arrayOfSpecs = (ArrayList) getSpecsHashMap.get("arrayOfSpecs");

        if (!arrayOfSpecs.isEmpty()) {

            SpecsAdapter adapter = new SpecsAdapter(this, arrayOfSpecs);
            lv_Offers_Specs.setAdapter(adapter);

            int totalHeight = 0;

            for (int i = 0; i < adapter.getCount(); i++) {
                View listItem = adapter.getView(i, null, lv_Offers_Specs);
                listItem.measure(0, 0);

                DebugHelper.dprint("Spec_Row_Height", String.valueOf(listItem.getMeasuredHeight()));

                // With the per-row subtraction, three spec rows measured at 120 pixels each give a
                // height of 360 - 120 = 240 pixels.
                totalHeight += listItem.getMeasuredHeight() - 40;
            }

            offerLVparams.height = totalHeight;
            lv_Offers_Specs.setLayoutParams(offerLVparams);
            lv_Offers_Specs.requestLayout();
        } else {
            lv_Offers_Specs.setAdapter(null);
        }
    }

    /**
     * Places the full-screen button inside the 360 container according to language, then loads the
     * post's 360 URL into the WebView. It is called only when FillPostData has found a non-blank
     * URL.
     */
    private void PrepareView360() {

        ConstraintLayout wv_Container = findViewById(R.id.wv_Container);

        ConstraintSet set = new ConstraintSet();
        set.clone(wv_Container);

        // Align the full-screen button according to the language
        if (Current_Language.equalsIgnoreCase("en")) {
            // Both horizontal constraints are cleared first, so exactly one remains: the end edge
            // for "en" and the start edge for any other language.
            set.clear(R.id.btn_FullScreen, ConstraintSet.END);
            set.clear(R.id.btn_FullScreen, ConstraintSet.START);
            set.connect(R.id.btn_FullScreen, ConstraintSet.END, R.id.wv_Container, ConstraintSet.END, 0);
        } else {
            set.clear(R.id.btn_FullScreen, ConstraintSet.END);
            set.clear(R.id.btn_FullScreen, ConstraintSet.START);
            set.connect(R.id.btn_FullScreen, ConstraintSet.START, R.id.wv_Container, ConstraintSet.START, 0);
        }

        set.applyTo(wv_Container);

        String spin360_URL = OnePost.Spin360_URL;

        WebView webView = findViewById(R.id.wv_360);
        // JavaScript is switched on for the 360 page, which the WebView would otherwise run
        // without scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        // One AlertDialog is created per PrepareView360 call and reused for every load error that
        // this WebView reports.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        webView.setWebViewClient(new WebViewClient() {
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

            // On a load error, the description is logged, a toast is shown, and the description is
            // displayed in the shared dialog. Its OK button does nothing beyond the dialog closing
            // itself.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Handle the error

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
            webView.loadUrl(spin360_URL);
        } catch (Exception e) {

        }
    }

    /**
     * Shows the filled heart when isFavorite is true and the outline heart otherwise. It reads
     * only the flag, so it must run after FillPostData has copied that flag.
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
     * Opens the personal-information screen, which this activity uses as the login entry point for
     * offers and favorites. CLEAR_TOP removes any activities above an existing instance of that
     * screen.
     */
    private void GoToLoginScreen() {
        Intent intent = new Intent(this, PersonalInformationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Falls back to "ar" for language and "0" for user name. isLoggedIn is false only when the
     * stored name is "0", and the comparison is case-insensitive.
     */
    private void LoadSettings() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        //Get Current Language
        Current_Language = sharedPref.getString("App_Language", "ar");

        UserName = sharedPref.getString("UserName", "0");
        DebugHelper.dprint("Car Activity", String.format("Logged in username: %s", UserName));

        if (UserName.equalsIgnoreCase("0"))
            isLoggedIn = false;
        else
            isLoggedIn = true;
    }

    /**
     * Sets the default Locale and the base resources' configuration to Current_Language, then
     * inflates the layout again. Views found before this call belong to the replaced view
     * hierarchy.
     */
    private void ChangeDirection() {
        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_caravan_for_sale);
    }

    /**
     * Shows a confirmation dialog when Code is "OK", matched case-insensitively here. Any other
     * code is shown as a toast together with its Desc.
     */
    private void OfferConfirmation() {

        if (registerOfferCall_Result == null){
            new Common().ShowToast(this, "Call Result is Null!");
            return;
        }

        DebugHelper.dprint("Register Offer", String.format("Call Result Code: %s", registerOfferCall_Result.getAsString("Code")));
        DebugHelper.dprint("Register Offer", String.format("Call Result Desc: %s", registerOfferCall_Result.getAsString("Desc")));

        if (registerOfferCall_Result.getAsString("Code").equalsIgnoreCase("OK"))
        {
            Common.ShowConfirmationDialog(
                    this,
                    getString(R.string.msg_Received),
                    getString(R.string.msg_Your_offer_was_registered_successfully));
        } else
        {
            new Common().ShowToast(this,
                    String.format("%s\n%s",
                            registerOfferCall_Result.getAsString("Code"),
                            registerOfferCall_Result.getAsString("Desc")));
        }
    }

    /**
     * A screen opened from a deep link has no app screen behind it. Back therefore opens the entry
     * screen in a new task, clearing anything above it, and finishes this activity. Otherwise
     * normal back handling applies.
     */
    public void Go_Back(View view) {
        if (Called_By != null && "DeepLink".equals(Called_By)) {
            Intent intent = new Intent(this, EntryScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
            this.finish();
        }
    }

    /**
     * Matches Go_Back, so the system back action and the on-screen back control behave the same
     * way.
     */
    @Override
    public void onBackPressed() {
        if (Called_By != null && "DeepLink".equals(Called_By)) {
            Intent intent = new Intent(this, EntryScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
            this.finish();
        }
    }

    /**
     * Shares a link built from the post's Post_Code through the system chooser. It does nothing
     * until a post has loaded.
     */
    public void btn_ShareClick(View view) {

        if (OnePost == null)
            return;
        String shareCode = OnePost.Post_Code;
        String shareText = "https://autohub.example/Post/" + shareCode;

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.setType("text/plain");

        Intent shareIntent = Intent.createChooser(intent, null);
        startActivity(shareIntent);
    }

    /**
     * Logged-out users are sent to login. Otherwise the favorite is toggled on the server, and the
     * follow-up reload updates the heart icon.
     */
    public void btn_FavoriteClick(View view) {
        if (!isLoggedIn) {
            GoToLoginScreen();
            return;
        }

        new RegisterFavoriteAsync().execute();
    }

    /**
     * Passes the current post's 360 URL to the full-screen viewer under the key "Spin360_URL".
     */
    public void btn_FullScreenClick(View view) {
        Intent intent = new Intent(this, FullScreenActivity.class);
        intent.putExtra("Spin360_URL", OnePost.Spin360_URL);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Shows the similar-posts section only when the returned list is not empty. The section is
     * hidden first, so an empty result also hides a section shown by an earlier load.
     */
    private void prepareSimilarCars() {
        Object Count = getSimilarPostsHashMap.get("Count");
        DebugHelper.dprint("Similar Cars For Sale", "Count: " + Count);

        RelativeLayout ly_Similar_Cars = findViewById(R.id.ly_Similar_Cars);
        ly_Similar_Cars.setVisibility(View.GONE);

        @SuppressWarnings("unchecked")
        ArrayList<CaravanForSaleClass> arrayOfSimilarCaravans = (ArrayList<CaravanForSaleClass>) getSimilarPostsHashMap.get("arrayOfCaravans");

        RecyclerView rv_Similar_Cars = findViewById(R.id.rv_Similar_Cars);

        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(CaravanForSaleActivity.this);
        // Both post strips scroll horizontally and reuse SimilarCaravansForSaleAdapter, with the
        // current language passed in for labels.
        horizontalLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_Similar_Cars.setLayoutManager(horizontalLayoutManager);

        if (arrayOfSimilarCaravans.isEmpty()) {
            rv_Similar_Cars.setAdapter(null);
        } else {
            SimilarCaravansForSaleAdapter adapter = new SimilarCaravansForSaleAdapter(pageCTX, arrayOfSimilarCaravans, Current_Language);
            rv_Similar_Cars.setAdapter(adapter);
            ly_Similar_Cars.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works the same way as prepareSimilarCars, reading "arrayOfCaravans" from the owner-posts map
     * and toggling the owner-posts section.
     */
    private void prepareOwnerPosts() {
        Object Count = getOwnersPostsHashMap.get("Count");
        DebugHelper.dprint("Owner Posts", "Count: " + Count);

        RelativeLayout ly_Owner_Posts = findViewById(R.id.ly_Owner_Posts);
        ly_Owner_Posts.setVisibility(View.GONE);

        @SuppressWarnings("unchecked")
        ArrayList<CaravanForSaleClass> arrayOfOwnerCars = (ArrayList<CaravanForSaleClass>) getOwnersPostsHashMap.get("arrayOfCaravans");

        RecyclerView rv_Owner_Posts = findViewById(R.id.rv_Owner_Posts);

        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(CaravanForSaleActivity.this);
        horizontalLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_Owner_Posts.setLayoutManager(horizontalLayoutManager);

        if (arrayOfOwnerCars.isEmpty()) {
            rv_Owner_Posts.setAdapter(null);
        } else {
            SimilarCaravansForSaleAdapter adapter = new SimilarCaravansForSaleAdapter(pageCTX, arrayOfOwnerCars, Current_Language);
            rv_Owner_Posts.setAdapter(adapter);
            ly_Owner_Posts.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the owner panel with a fixed showroom name, a fixed avatar and a fixed contact number.
     * It is used when the post's Source_Kind is neither Partner nor Individual.
     */
    private void PopulateWithQarsSpinInfo() {
        ShapeableImageView img_Avatar = findViewById(R.id.img_Avatar);
        TextView tv_Post_Owner_Name = findViewById(R.id.tv_Post_Owner_Name);
        TextView tv_Post_Owner_Aux = findViewById(R.id.tv_Post_Owner_Aux);

        ImageButton btn_WhatsApp = findViewById(R.id.btn_WhatsApp);
        ImageButton btn_Make_Call = findViewById(R.id.btn_Make_Call);

        if (Current_Language.equalsIgnoreCase("en")) {
            tv_Post_Owner_Name.setText("Auto Hub");
            tv_Post_Owner_Aux.setText("Showroom");
        } else {
            tv_Post_Owner_Name.setText("أوتو هب");
            tv_Post_Owner_Aux.setText("معرض");
        }

        img_Avatar.setImageResource(R.drawable.ic_the_q);

        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        btn_Make_Call.setOnClickListener(v -> {

            String contactPhone = "97455501234";

            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + contactPhone));
            startActivity(intent);
        });

        // getPackageInfo throws NameNotFoundException when the WhatsApp package is absent. Both
        // branches then open the same https send link, which the system hands to the app when it
        // is installed and to a browser otherwise.
        btn_WhatsApp.setOnClickListener(v -> {

            String contactNumber = "97455501234";

            try {
                // Check if WhatsApp is installed
                v.getContext()
                        .getPackageManager()
                        .getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);

                // If installed then ...
                Intent urlIntent = new Intent(Intent.ACTION_VIEW);
                urlIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + contactNumber));
                v.getContext().startActivity(urlIntent);

            } catch (PackageManager.NameNotFoundException e) {
                // If not installed open in browser
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + contactNumber)));
            }
        });

        // Sends the avatar tap to the owner's page. Source_Kind, Partner_ID and UserName are read
        // from OnePost at tap time, not when the listener was attached.
        img_Avatar.setOnClickListener(v -> {
            if (OnePost != null)
                PostHelper.reDirectToOwnerPage(v.getContext(), OnePost.Source_Kind, OnePost.Partner_ID, OnePost.UserName);
        });

    }

    /**
     * Reads the partner details fetched by GetPartnerInfoAsync, then fills the name, branch and
     * logo and wires the contact buttons to that partner.
     */
    private void PopulatePartnerInfo() {
        ShapeableImageView img_Avatar = findViewById(R.id.img_Avatar);
        TextView tv_Post_Owner_Name = findViewById(R.id.tv_Post_Owner_Name);
        TextView tv_Post_Owner_Aux = findViewById(R.id.tv_Post_Owner_Aux);

        ImageButton btn_WhatsApp = findViewById(R.id.btn_WhatsApp);
        ImageButton btn_Make_Call = findViewById(R.id.btn_Make_Call);

        // A failed fetch leaves "partnerInfo" null; the owner panel is then left as it is.
        PostPartnerInfo partnerInfo = (PostPartnerInfo) fetchPartnerResult.get("partnerInfo");
        if (partnerInfo == null)
            return;

        // "en" picks the _PL name and branch. Any other language picks the _SL versions, following
        // the same rule as the post title.
        if (Current_Language.equalsIgnoreCase("en")) {
            tv_Post_Owner_Name.setText(partnerInfo.getPartnerNamePL());
            tv_Post_Owner_Aux.setText(partnerInfo.getBranchNamePL());
        } else {
            tv_Post_Owner_Name.setText(partnerInfo.getPartnerNameSL());
            tv_Post_Owner_Aux.setText(partnerInfo.getBranchNameSL());
        }

        // The logo file name is looked up under the "PartnersLogos" folder. The individual path
        // uses "UserProfilePhotos" and passes true as the last argument instead of false.
        AWSHelper.assignS3Image(
                pageCTX,
                img_Avatar,
                "PartnersLogos",
                partnerInfo.getLogoFileName(),
                false);

        // The listeners capture this partnerInfo object, so the call button uses the contact phone
        // and the WhatsApp button uses the separate WhatsApp number.
        btn_Make_Call.setOnClickListener(v -> {

            String contactPhone = partnerInfo.getContactPhone();

            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + contactPhone));
            startActivity(intent);
        });

        btn_WhatsApp.setOnClickListener(v -> {

            String contactNumber = partnerInfo.getContactWhatsApp();

            try {
                // Check if WhatsApp is installed
                v.getContext()
                        .getPackageManager()
                        .getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);

                // If installed then ...
                Intent urlIntent = new Intent(Intent.ACTION_VIEW);
                urlIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + contactNumber));
                v.getContext().startActivity(urlIntent);

            } catch (PackageManager.NameNotFoundException e) {
                // If not installed open in browser
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + contactNumber)));
            }
        });

        img_Avatar.setOnClickListener(v -> {
            if (OnePost != null)
                PostHelper.reDirectToOwnerPage(v.getContext(), OnePost.Source_Kind, OnePost.Partner_ID, OnePost.UserName);
        });
    }

    /**
     * Reads the user details fetched by GetIndividualInfoAsync. A missing "individualInfo" leaves
     * the owner panel unchanged.
     */
    private void PopulateIndividualInfo() {
        ShapeableImageView img_Avatar = findViewById(R.id.img_Avatar);
        TextView tv_Post_Owner_Name = findViewById(R.id.tv_Post_Owner_Name);
        TextView tv_Post_Owner_Aux = findViewById(R.id.tv_Post_Owner_Aux);

        ImageButton btn_WhatsApp = findViewById(R.id.btn_WhatsApp);
        ImageButton btn_Make_Call = findViewById(R.id.btn_Make_Call);

        PostIndividualInfo individualInfo = (PostIndividualInfo) fetchIndividualResult.get("individualInfo");
        if (individualInfo == null)
            return;

        // The full name follows the app language: LTR for "en" and RTL otherwise. The second line
        // shows the user name, which is always laid out LTR.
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

        tv_Post_Owner_Name.setText(individualInfo.getFullName());
        tv_Post_Owner_Aux.setText(individualInfo.getUserName());

        AWSHelper.assignS3Image(
                pageCTX,
                img_Avatar,
                "UserProfilePhotos",
                individualInfo.getAvatarFileName(),
                true);

        // Both the call button and the WhatsApp button use the individual's single mobile number.
        btn_Make_Call.setOnClickListener(v -> {

            String contactPhone = individualInfo.getMobile();

            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + contactPhone));
            startActivity(intent);
        });

        btn_WhatsApp.setOnClickListener(v -> {

            String contactNumber = individualInfo.getMobile();

            try {
                // Check if WhatsApp is installed
                v.getContext()
                        .getPackageManager()
                        .getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);

                // If installed then ...
                Intent urlIntent = new Intent(Intent.ACTION_VIEW);
                urlIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + contactNumber));
                v.getContext().startActivity(urlIntent);

            } catch (PackageManager.NameNotFoundException e) {
                // If not installed open in browser
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + contactNumber)));
            }
        });

        img_Avatar.setOnClickListener(v -> {
            if (OnePost != null)
                PostHelper.reDirectToOwnerPage(v.getContext(), OnePost.Source_Kind, OnePost.Partner_ID, OnePost.UserName);
        });
    }

    /**
     * Builds the slider pages from the post's main rectangle image, placed first with
     * Display_Order 0 and Media_ID 0, followed by every item in "arrayOfMedia". For example, four
     * gallery items produce five pages and five indicator dots.
     */
    private void PrepareMediaSlider() {
        TabLayout tabLayout = findViewById(R.id.tabLayout);

        //Check server response
        String Code = (String) getGalleryHashMap.get("Code");
        String Desc = (String) getGalleryHashMap.get("Desc");
        // Count is cast to Integer, so it is unboxed here and then only written to the debug log.
        int Count = (Integer) getGalleryHashMap.get("Count");

        DebugHelper.dprint("getGalleryHashMap", "Code: " + Code);
        DebugHelper.dprint("getGalleryHashMap", "Code: " + Desc);
        DebugHelper.dprint("getGalleryHashMap", "Code: " + Count);

        @SuppressWarnings("unchecked")
        ArrayList<MediaClass> presentedMediaList = new ArrayList<>();
        MediaClass mc = new MediaClass();
        mc.Display_Order = 0;
        mc.Media_ID = (long) 0;
        mc.Media_FileName = OnePost.Rectangle_Image_FileName;
        mc.Media_URL = OnePost.Rectangle_Image_URL;
        presentedMediaList.add(0, mc);

        presentedMediaList.addAll((ArrayList<MediaClass>) getGalleryHashMap.get("arrayOfMedia"));

        //Populate UI with the Data
        int mediaCount = presentedMediaList.size();

        DebugHelper.dprint("Gallery Slider Count:", String.valueOf(mediaCount));
        if (mediaCount == 0) {
            viewPager_Main.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            return;
        } else {
            viewPager_Main.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
        }

        viewPager_Main.setAdapter(new PostImagesSliderAdapter(this.pageCTX, presentedMediaList, "PostsPhotos"));

        // With clipping off, the pages beside the current one stay partly visible. An offscreen
        // limit of 3 keeps up to three pages on each side built, ready for swiping.
        viewPager_Main.setClipToPadding(false);
        viewPager_Main.setClipChildren(false);
        viewPager_Main.setOffscreenPageLimit(3);
        // Child 0 of a ViewPager2 is its internal RecyclerView. Turning off overscroll there
        // removes the edge glow at the first and last pages.
        viewPager_Main.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Adds a 40-pixel gap between pages and scales each page's height with its distance from
        // the center. At position 0 the scale is 1.0, at ±0.5 it is 0.925, and at ±1 it is 0.85.
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new MarginPageTransformer(40));
        compositePageTransformer.addTransformer((page, position) -> {
            float r = 1 - Math.abs(position);
            page.setScaleY(0.85f + r * 0.15f);
        });

        viewPager_Main.setPageTransformer(compositePageTransformer);
        viewPager_Main.setAdapter(new PostImagesSliderAdapter(this, presentedMediaList, "PostsPhotos"));

        // Tabs serve only as page indicators, so no tab text is set
        if (sliderMediator != null)
            sliderMediator.detach();
        // FillPostData runs after every reload, so a new mediator is attached each time. The
        // previous one is detached first, so only one mediator ever links these two views.
        TabLayoutMediator tlm = new TabLayoutMediator(tabLayout, viewPager_Main, true, (tab, position) -> {
        });
        sliderMediator = tlm;

        tlm.attach();
    }

    /**
     * Runs four calls one after another on one background thread: the post, its specs, its media
     * and its offers. They use the UserName, Post_ID and Current_Language values current when the
     * task runs, and FillPostData reads all four maps afterwards.
     */
    private class GetPostDataAsync extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb_Car.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {

            GetCaravanForSaleByID gp = new GetCaravanForSaleByID();
            getOnePostHashMap = gp.Get(UserName, Post_ID);

            GetSpecsOfPostByID gs = new GetSpecsOfPostByID();
            getSpecsHashMap = gs.Get(Post_ID, Current_Language);

            GetPostMediaByID getMedia = new GetPostMediaByID();
            getGalleryHashMap = getMedia.Get(Post_ID);

            GetOffersOfPostByID offers = new GetOffersOfPostByID();
            getOffersHashMap = offers.Get(Post_ID);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The progress bar is hidden before FillPostData runs, so it also disappears when the
            // load fails and FillPostData returns early.
            pb_Car.setVisibility(View.GONE);
            FillPostData();
        }
    }

    /**
     * Sends the offer with the user name, post id, a fixed source label, the cleaned Offer_Price
     * and the value from Common.GetOur_Secret.
     */
    private class RegisterOfferAsync extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb_Car.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            RegisterOfferFromUser regOffer = new RegisterOfferFromUser();
            String ourSecret = Common.GetOur_Secret(pageCTX);
            registerOfferCall_Result = regOffer.Register(
                    UserName,
                    Post_ID,
                    "Android - Submit Offer",
                    Offer_Price,
                    ourSecret);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // A reload is started first, and OfferConfirmation runs right after it. The
            // confirmation therefore appears before the refreshed offers arrive.
            pb_Car.setVisibility(View.GONE);
            //Refresh first to show the update
            new GetPostDataAsync().execute();

            OfferConfirmation();
        }
    }

    /**
     * Started from FillPostData once OnePost is set. It fetches posts by the post's Category_ID
     * together with the current Post_ID, and prepareSimilarCars then shows them.
     */
    private class GetSimilarCaravansAsync extends AsyncTask<Void, String, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            String Category_ID = String.valueOf(OnePost.Category_ID);

            GetSimilarCaravansForSale gpc = new GetSimilarCaravansForSale();
            getSimilarPostsHashMap = gpc.Get(Category_ID, Post_ID);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            prepareSimilarCars();
        }
    }

    /**
     * Sends the post's own id as the post to exclude, plus Source_Kind, Partner_ID and UserName,
     * so the server can find the owner's other posts.
     */
    private class GetOwnerOtherPostsAsync extends AsyncTask<Void, String, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            String Source_Kind = OnePost.Source_Kind;
            String Exclude_Post_ID = String.valueOf(OnePost.Post_ID);
            String Partner_ID = String.valueOf(OnePost.Partner_ID);
            String Individual_ID = OnePost.UserName;

            GetOwnerCaravanForSale gop = new GetOwnerCaravanForSale();
            getOwnersPostsHashMap = gop.Get(Exclude_Post_ID, Source_Kind, Partner_ID, Individual_ID);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            prepareOwnerPosts();
        }
    }

    /**
     * Fetches partner details by OnePost.Partner_ID. It is started only when Source_Kind is
     * "Partner".
     */
    private class GetPartnerInfoAsync extends AsyncTask<Void, String, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            FetchPostPartnerInfo fppi = new FetchPostPartnerInfo();
            fetchPartnerResult = fppi.fetch(OnePost.Partner_ID);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            PopulatePartnerInfo();
        }
    }

    /**
     * Fetches the user's profile by OnePost.UserName. It is started only when Source_Kind is
     * "Individual".
     */
    private class GetIndividualInfoAsync extends AsyncTask<Void, String, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            FetchPostIndividualInfo fpii = new FetchPostIndividualInfo();
            fetchIndividualResult = fpii.fetch(OnePost.UserName);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            PopulateIndividualInfo();
        }
    }

    /**
     * Chooses the operation from isFavorite at the moment the task runs: "Remove" when the post is
     * a favorite and "Add" otherwise. The call's result is not read. Instead, the reload in
     * onPostExecute brings the new state back through FillPostData.
     */
    private class RegisterFavoriteAsync extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb_Car.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            String Operation = "Add";
            if (isFavorite) {
                Operation = "Remove";
            }

            AlterCarFavorite favorite = new AlterCarFavorite();
            String ourSecret = Common.GetOur_Secret(pageCTX);
            favorite.Alter(UserName, Post_ID, Operation, ourSecret);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pb_Car.setVisibility(View.GONE);
            new GetPostDataAsync().execute();
        }
    }

}
