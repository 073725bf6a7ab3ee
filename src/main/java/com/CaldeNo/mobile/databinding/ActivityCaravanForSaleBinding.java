/*
 * Turns the caravan-for-sale layout resource into an object holding typed references to 48 of its
 * child views plus the root. Both inflate overloads build the view tree from
 * R.layout.activity_caravan_for_sale and pass its root to bind. bind looks up every child by id in
 * a fixed order and only then calls the private constructor. If any lookup returns null, bind
 * stops at that id and throws a NullPointerException naming it, so a caller gets either a binding
 * with every field set or no binding at all. Instances share no state, and each call builds a
 * fresh set of references.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.CaldeNo.mobile.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds one inflated screen and cannot be changed: every field is final and assigned once in the
 * constructor, and the constructor is private, so bind is the only way to get an instance.
 */
public final class ActivityCaravanForSaleBinding implements ViewBinding {
    /**
     * Root of the tree that bind searched. It is typed RelativeLayout because bind casts the given
     * view to that class before passing it in.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Public fields are named after their layout ids with the underscores dropped and the letters
     * kept as written, so btn_Go_Back becomes btnGoBack and lv_Offers_Specs becomes lvOffersSpecs.
     * Each one is non-null once the binding exists.
     */
    @NonNull
    public final ImageButton btnFavorite;

    @NonNull
    public final Button btnFullScreen;

    @NonNull
    public final ImageButton btnGoBack;

    @NonNull
    public final ImageButton btnMakeCall;

    @NonNull
    public final Button btnMakeOffer;

    @NonNull
    public final ImageButton btnShare;

    @NonNull
    public final ImageButton btnWhatsApp;

    @NonNull
    public final ShapeableImageView imgAvatar;

    @NonNull
    public final ListView lvOffersSpecs;

    @NonNull
    public final LinearLayout lyButtonsBar;

    @NonNull
    public final RelativeLayout lyMakeOffer;

    @NonNull
    public final RelativeLayout lyOffersSpecsChooser;

    @NonNull
    public final RelativeLayout lyOwnerPosts;

    @NonNull
    public final RelativeLayout lyPageTitleOnFloor;

    @NonNull
    public final RelativeLayout lyPostOwner;

    @NonNull
    public final RelativeLayout lySimilarCars;

    @NonNull
    public final RelativeLayout lySpecs;

    @NonNull
    public final LinearLayout mediaContainer;

    @NonNull
    public final ProgressBar pbCar;

    @NonNull
    public final RecyclerView rvOwnerPosts;

    @NonNull
    public final RecyclerView rvSimilarCars;

    @NonNull
    public final ConstraintLayout sliderContainer;

    @NonNull
    public final NestedScrollView svServices;

    /**
     * The id tabLayout has no underscores, so this field carries the id unchanged. It is a
     * separate view from tabOffersSpecs below, which bind looks up under its own id.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TabLayout tabOffersSpecs;

    @NonNull
    public final TextView tvAskingPrice;

    @NonNull
    public final TextView tvBiddersCount;

    @NonNull
    public final TextView tvCarDescription;

    @NonNull
    public final TextView tvCarName;

    @NonNull
    public final TextView tvCarViews;

    @NonNull
    public final TextView tvDimensions;

    @NonNull
    public final TextView tvDimensionsCaption;

    @NonNull
    public final TextView tvOwnerPosts;

    @NonNull
    public final TextView tvPostDate;

    @NonNull
    public final TextView tvPostOwnerAux;

    @NonNull
    public final TextView tvPostOwnerName;

    @NonNull
    public final TextView tvPriceCaption;

    @NonNull
    public final TextView tvSKU;

    @NonNull
    public final TextView tvSKUCaption;

    @NonNull
    public final TextView tvSimilarCars;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvWarranty;

    @NonNull
    public final TextView tvWarrantyCaption;

    @NonNull
    public final TextView tvYear;

    @NonNull
    public final TextView tvYearCaption;

    @NonNull
    public final ViewPager2 viewPagerMain;

    /**
     * The field name keeps the digits of the id wv_360 and drops only the underscore.
     */
    @NonNull
    public final WebView wv360;

    @NonNull
    public final ConstraintLayout wvContainer;

    /**
     * Receives views that bind has already checked for null, so no null guards are needed here.
     * The parameter order must stay in step with the argument list of the call in bind, because
     * many neighbouring parameters share a type (twenty are TextViews) and a swap would still
     * compile.
     */
    private ActivityCaravanForSaleBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnFavorite,
            @NonNull Button btnFullScreen, @NonNull ImageButton btnGoBack, @NonNull ImageButton btnMakeCall,
            @NonNull Button btnMakeOffer, @NonNull ImageButton btnShare, @NonNull ImageButton btnWhatsApp,
            @NonNull ShapeableImageView imgAvatar, @NonNull ListView lvOffersSpecs,
            @NonNull LinearLayout lyButtonsBar, @NonNull RelativeLayout lyMakeOffer,
            @NonNull RelativeLayout lyOffersSpecsChooser, @NonNull RelativeLayout lyOwnerPosts,
            @NonNull RelativeLayout lyPageTitleOnFloor, @NonNull RelativeLayout lyPostOwner,
            @NonNull RelativeLayout lySimilarCars, @NonNull RelativeLayout lySpecs,
            @NonNull LinearLayout mediaContainer, @NonNull ProgressBar pbCar,
            @NonNull RecyclerView rvOwnerPosts, @NonNull RecyclerView rvSimilarCars,
            @NonNull ConstraintLayout sliderContainer, @NonNull NestedScrollView svServices,
            @NonNull TabLayout tabLayout, @NonNull TabLayout tabOffersSpecs,
            @NonNull TextView tvAskingPrice, @NonNull TextView tvBiddersCount,
            @NonNull TextView tvCarDescription, @NonNull TextView tvCarName,
            @NonNull TextView tvCarViews, @NonNull TextView tvDimensions,
            @NonNull TextView tvDimensionsCaption, @NonNull TextView tvOwnerPosts,
            @NonNull TextView tvPostDate, @NonNull TextView tvPostOwnerAux,
            @NonNull TextView tvPostOwnerName, @NonNull TextView tvPriceCaption,
            @NonNull TextView tvSKU, @NonNull TextView tvSKUCaption, @NonNull TextView tvSimilarCars,
            @NonNull TextView tvTag, @NonNull TextView tvWarranty, @NonNull TextView tvWarrantyCaption,
            @NonNull TextView tvYear, @NonNull TextView tvYearCaption,
            @NonNull ViewPager2 viewPagerMain, @NonNull WebView wv360,
            @NonNull ConstraintLayout wvContainer) {
        // Stored so that getRoot returns the same view object that bind searched.
        this.rootView = rootView;
        this.btnFavorite = btnFavorite;
        this.btnFullScreen = btnFullScreen;
        this.btnGoBack = btnGoBack;
        this.btnMakeCall = btnMakeCall;
        this.btnMakeOffer = btnMakeOffer;
        this.btnShare = btnShare;
        this.btnWhatsApp = btnWhatsApp;
        this.imgAvatar = imgAvatar;
        this.lvOffersSpecs = lvOffersSpecs;
        this.lyButtonsBar = lyButtonsBar;
        this.lyMakeOffer = lyMakeOffer;
        this.lyOffersSpecsChooser = lyOffersSpecsChooser;
        this.lyOwnerPosts = lyOwnerPosts;
        this.lyPageTitleOnFloor = lyPageTitleOnFloor;
        this.lyPostOwner = lyPostOwner;
        this.lySimilarCars = lySimilarCars;
        this.lySpecs = lySpecs;
        this.mediaContainer = mediaContainer;
        this.pbCar = pbCar;
        this.rvOwnerPosts = rvOwnerPosts;
        this.rvSimilarCars = rvSimilarCars;
        this.sliderContainer = sliderContainer;
        this.svServices = svServices;
        this.tabLayout = tabLayout;
        this.tabOffersSpecs = tabOffersSpecs;
        this.tvAskingPrice = tvAskingPrice;
        this.tvBiddersCount = tvBiddersCount;
        this.tvCarDescription = tvCarDescription;
        this.tvCarName = tvCarName;
        this.tvCarViews = tvCarViews;
        this.tvDimensions = tvDimensions;
        this.tvDimensionsCaption = tvDimensionsCaption;
        this.tvOwnerPosts = tvOwnerPosts;
        this.tvPostDate = tvPostDate;
        this.tvPostOwnerAux = tvPostOwnerAux;
        this.tvPostOwnerName = tvPostOwnerName;
        this.tvPriceCaption = tvPriceCaption;
        this.tvSKU = tvSKU;
        this.tvSKUCaption = tvSKUCaption;
        this.tvSimilarCars = tvSimilarCars;
        this.tvTag = tvTag;
        this.tvWarranty = tvWarranty;
        this.tvWarrantyCaption = tvWarrantyCaption;
        this.tvYear = tvYear;
        this.tvYearCaption = tvYearCaption;
        this.viewPagerMain = viewPagerMain;
        this.wv360 = wv360;
        this.wvContainer = wvContainer;
    }

    /**
     * Satisfies ViewBinding by returning the RelativeLayout that was handed to bind, which is the
     * top of the inflated tree.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment. The root is not added to any view
     * group, and with a null parent the inflater has no parent to build layout parameters for the
     * root from.
     */
    @NonNull
    public static ActivityCaravanForSaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a fresh tree on every call, so two calls give two independent bindings with
     * distinct views.
     */
    @NonNull
    public static ActivityCaravanForSaleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes the inflater return the layout's own root rather than the
        // parent, which is the view bind needs. When parent is non-null, the inflater still uses
        // it to generate layout parameters for that root.
        View root = inflater.inflate(R.layout.activity_caravan_for_sale, parent, false);
        // Attachment is done by hand after inflation. A caller that sets attachToParent to true
        // must supply a non-null parent, since parent.addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing view makes bind throw, so this overload, and the one-argument form through it,
        // can also throw NullPointerException. In the attached case the root has already been
        // added to parent by the time that happens.
        return bind(root);
    }

    /**
     * Works on a root from any source, not only from inflate. It looks for each required id among
     * the views under rootView and returns a binding only when all 48 are present.
     */
    @NonNull
    public static ActivityCaravanForSaleBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id set for the error below.
        int id;
        // The labeled block lets every failed lookup jump straight to the error code after it. For
        // example, if tv_Tag is absent but the forty views checked before it are present, id holds
        // R.id.tv_Tag when control leaves the block. The seven lookups after it never run.
        missingId: {
            id = R.id.btn_Favorite;
            // ViewBindings.findChildViewById returns null when no view under rootView carries the
            // id. That null is the only failure this method checks for.
            ImageButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
            if (btnFavorite == null) {
                break missingId;
            }

            // Lookups run in the same order as the fields. When several views are missing, the
            // reported id is the earliest one in this sequence, so a missing btn_FullScreen is
            // named ahead of any missing view below it.
            id = R.id.btn_FullScreen;
            Button btnFullScreen = ViewBindings.findChildViewById(rootView, id);
            if (btnFullScreen == null) {
                break missingId;
            }

            id = R.id.btn_Go_Back;
            ImageButton btnGoBack = ViewBindings.findChildViewById(rootView, id);
            if (btnGoBack == null) {
                break missingId;
            }

            id = R.id.btn_Make_Call;
            ImageButton btnMakeCall = ViewBindings.findChildViewById(rootView, id);
            if (btnMakeCall == null) {
                break missingId;
            }

            id = R.id.btn_Make_Offer;
            Button btnMakeOffer = ViewBindings.findChildViewById(rootView, id);
            if (btnMakeOffer == null) {
                break missingId;
            }

            id = R.id.btn_Share;
            ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btn_WhatsApp;
            ImageButton btnWhatsApp = ViewBindings.findChildViewById(rootView, id);
            if (btnWhatsApp == null) {
                break missingId;
            }

            id = R.id.img_Avatar;
            ShapeableImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.lv_Offers_Specs;
            ListView lvOffersSpecs = ViewBindings.findChildViewById(rootView, id);
            if (lvOffersSpecs == null) {
                break missingId;
            }

            id = R.id.ly_Buttons_Bar;
            LinearLayout lyButtonsBar = ViewBindings.findChildViewById(rootView, id);
            if (lyButtonsBar == null) {
                break missingId;
            }

            id = R.id.ly_Make_Offer;
            RelativeLayout lyMakeOffer = ViewBindings.findChildViewById(rootView, id);
            if (lyMakeOffer == null) {
                break missingId;
            }

            id = R.id.ly_Offers_Specs_Chooser;
            RelativeLayout lyOffersSpecsChooser = ViewBindings.findChildViewById(rootView, id);
            if (lyOffersSpecsChooser == null) {
                break missingId;
            }

            id = R.id.ly_Owner_Posts;
            RelativeLayout lyOwnerPosts = ViewBindings.findChildViewById(rootView, id);
            if (lyOwnerPosts == null) {
                break missingId;
            }

            id = R.id.ly_Page_Title_On_Floor;
            RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
            if (lyPageTitleOnFloor == null) {
                break missingId;
            }

            id = R.id.ly_Post_Owner;
            RelativeLayout lyPostOwner = ViewBindings.findChildViewById(rootView, id);
            if (lyPostOwner == null) {
                break missingId;
            }

            id = R.id.ly_Similar_Cars;
            RelativeLayout lySimilarCars = ViewBindings.findChildViewById(rootView, id);
            if (lySimilarCars == null) {
                break missingId;
            }

            id = R.id.ly_Specs;
            RelativeLayout lySpecs = ViewBindings.findChildViewById(rootView, id);
            if (lySpecs == null) {
                break missingId;
            }

            // Container views such as this one are located by id like any other. The views checked
            // after it are still searched from rootView, not from inside this container.
            id = R.id.media_Container;
            LinearLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
            if (mediaContainer == null) {
                break missingId;
            }

            id = R.id.pb_Car;
            ProgressBar pbCar = ViewBindings.findChildViewById(rootView, id);
            if (pbCar == null) {
                break missingId;
            }

            id = R.id.rv_Owner_Posts;
            RecyclerView rvOwnerPosts = ViewBindings.findChildViewById(rootView, id);
            if (rvOwnerPosts == null) {
                break missingId;
            }

            id = R.id.rv_Similar_Cars;
            RecyclerView rvSimilarCars = ViewBindings.findChildViewById(rootView, id);
            if (rvSimilarCars == null) {
                break missingId;
            }

            id = R.id.slider_Container;
            ConstraintLayout sliderContainer = ViewBindings.findChildViewById(rootView, id);
            if (sliderContainer == null) {
                break missingId;
            }

            id = R.id.sv_Services;
            NestedScrollView svServices = ViewBindings.findChildViewById(rootView, id);
            if (svServices == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // Both TabLayouts are bound by separate ids. The local types only say TabLayout, so
            // looking up the wrong one of the two ids here would still compile.
            id = R.id.tab_Offers_Specs;
            TabLayout tabOffersSpecs = ViewBindings.findChildViewById(rootView, id);
            if (tabOffersSpecs == null) {
                break missingId;
            }

            id = R.id.tv_Asking_Price;
            TextView tvAskingPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvAskingPrice == null) {
                break missingId;
            }

            id = R.id.tv_Bidders_Count;
            TextView tvBiddersCount = ViewBindings.findChildViewById(rootView, id);
            if (tvBiddersCount == null) {
                break missingId;
            }

            id = R.id.tv_Car_Description;
            TextView tvCarDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvCarDescription == null) {
                break missingId;
            }

            id = R.id.tv_Car_Name;
            TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
            if (tvCarName == null) {
                break missingId;
            }

            id = R.id.tv_Car_Views;
            TextView tvCarViews = ViewBindings.findChildViewById(rootView, id);
            if (tvCarViews == null) {
                break missingId;
            }

            id = R.id.tv_Dimensions;
            TextView tvDimensions = ViewBindings.findChildViewById(rootView, id);
            if (tvDimensions == null) {
                break missingId;
            }

            id = R.id.tv_Dimensions_Caption;
            TextView tvDimensionsCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvDimensionsCaption == null) {
                break missingId;
            }

            id = R.id.tv_Owner_Posts;
            TextView tvOwnerPosts = ViewBindings.findChildViewById(rootView, id);
            if (tvOwnerPosts == null) {
                break missingId;
            }

            id = R.id.tv_Post_Date;
            TextView tvPostDate = ViewBindings.findChildViewById(rootView, id);
            if (tvPostDate == null) {
                break missingId;
            }

            id = R.id.tv_Post_Owner_Aux;
            TextView tvPostOwnerAux = ViewBindings.findChildViewById(rootView, id);
            if (tvPostOwnerAux == null) {
                break missingId;
            }

            id = R.id.tv_Post_Owner_Name;
            TextView tvPostOwnerName = ViewBindings.findChildViewById(rootView, id);
            if (tvPostOwnerName == null) {
                break missingId;
            }

            id = R.id.tv_Price_Caption;
            TextView tvPriceCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceCaption == null) {
                break missingId;
            }

            id = R.id.tv_SKU;
            TextView tvSKU = ViewBindings.findChildViewById(rootView, id);
            if (tvSKU == null) {
                break missingId;
            }

            id = R.id.tv_SKU_Caption;
            TextView tvSKUCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvSKUCaption == null) {
                break missingId;
            }

            id = R.id.tv_Similar_Cars;
            TextView tvSimilarCars = ViewBindings.findChildViewById(rootView, id);
            if (tvSimilarCars == null) {
                break missingId;
            }

            id = R.id.tv_Tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tv_Warranty;
            TextView tvWarranty = ViewBindings.findChildViewById(rootView, id);
            if (tvWarranty == null) {
                break missingId;
            }

            id = R.id.tv_Warranty_Caption;
            TextView tvWarrantyCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvWarrantyCaption == null) {
                break missingId;
            }

            id = R.id.tv_Year;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            id = R.id.tv_Year_Caption;
            TextView tvYearCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvYearCaption == null) {
                break missingId;
            }

            // A single missing view this late, such as viewPager_Main, discards the 45 references
            // already found, because the locals exist only inside the block.
            id = R.id.viewPager_Main;
            ViewPager2 viewPagerMain = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerMain == null) {
                break missingId;
            }

            // The id wv_360 feeds the field wv360, and a missing one is reported under its full
            // resource name like every other.
            id = R.id.wv_360;
            WebView wv360 = ViewBindings.findChildViewById(rootView, id);
            if (wv360 == null) {
                break missingId;
            }

            // This is the last required view; passing this check is the only way to reach the
            // return below.
            id = R.id.wv_Container;
            ConstraintLayout wvContainer = ViewBindings.findChildViewById(rootView, id);
            if (wvContainer == null) {
                break missingId;
            }

            // Reached only when all 48 lookups succeeded. The cast requires the given root to be a
            // RelativeLayout; if it is not, a ClassCastException is thrown instead of the
            // missing-view error.
            return new ActivityCaravanForSaleBinding((RelativeLayout) rootView, btnFavorite,
                    btnFullScreen, btnGoBack, btnMakeCall, btnMakeOffer, btnShare, btnWhatsApp,
                    imgAvatar, lvOffersSpecs, lyButtonsBar, lyMakeOffer, lyOffersSpecsChooser,
                    lyOwnerPosts, lyPageTitleOnFloor, lyPostOwner, lySimilarCars, lySpecs,
                    mediaContainer, pbCar, rvOwnerPosts, rvSimilarCars, sliderContainer,
                    svServices, tabLayout, tabOffersSpecs, tvAskingPrice, tvBiddersCount,
                    tvCarDescription, tvCarName, tvCarViews, tvDimensions, tvDimensionsCaption,
                    tvOwnerPosts, tvPostDate, tvPostOwnerAux, tvPostOwnerName, tvPriceCaption,
                    tvSKU, tvSKUCaption, tvSimilarCars, tvTag, tvWarranty, tvWarrantyCaption,
                    tvYear, tvYearCaption, viewPagerMain, wv360, wvContainer);
        }
        // Converts the numeric id held at the break into its full resource name of the form
        // package:id/entry. A missing btn_Share therefore yields a message ending in
        // ":id/btn_Share" rather than an integer. The local string reuses the label's name, which
        // Java allows because labels and variables live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as soon as one view is missing, so a partly filled binding is never returned. The
        // message is the fixed prefix followed by the resource name built above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
