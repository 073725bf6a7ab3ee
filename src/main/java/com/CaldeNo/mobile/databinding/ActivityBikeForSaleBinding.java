/*
 * Gives typed access to the views of the activity_bike_for_sale layout, starting from a
 * LayoutInflater or from a root that is already inflated. Both inflate overloads end in bind,
 * which runs a fixed sequence of id lookups under the root. The first lookup that comes back null
 * stops the sequence, and its id is reported by resource name, so a binding exists only when every
 * view was found. Each found view goes through the private constructor into a public final field,
 * while the RelativeLayout root stays private behind getRoot.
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
 * Instances only hold references: no method reassigns a field, and the only way to get one is bind
 * or the inflate overloads that route through it.
 */
public final class ActivityBikeForSaleBinding implements ViewBinding {
  /**
   * The layout root has no public field and is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnFavorite;

  /**
   * Fields are typed as declared here. If the layout changes a view's class, the assignment in
   * bind fails with ClassCastException instead of the missing-view error.
   */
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

  /**
   * ShapeableImageView comes from the Material components library, so the layout must declare that
   * class, not a plain ImageView, for the typed lookup to succeed.
   */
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
  public final RelativeLayout lySimilarCars;

  @NonNull
  public final RelativeLayout lySpecs;

  @NonNull
  public final LinearLayout mediaContainer;

  /**
   * The binding never touches this ProgressBar's visibility, so it keeps whatever state the layout
   * declares.
   */
  @NonNull
  public final ProgressBar pbCar;

  /**
   * Both RecyclerView fields are bound to separate ids, and the binding itself sets neither an
   * adapter nor a layout manager on them.
   */
  @NonNull
  public final RecyclerView rvOwnerPosts;

  @NonNull
  public final RecyclerView rvSimilarCars;

  @NonNull
  public final ConstraintLayout sliderContainer;

  @NonNull
  public final NestedScrollView svServices;

  /**
   * This field name equals its id because tabLayout has no underscores. Other ids are converted,
   * e.g. tab_Offers_Specs becomes tabOffersSpecs.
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
  public final TextView tvMileage;

  @NonNull
  public final TextView tvMileageCaption;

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

  /**
   * tv_SKU maps to tvSKU: the underscore-separated parts are joined and existing capitals are
   * kept, so the acronym is not lowered.
   */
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

  /**
   * viewPagerMain comes from the id viewPager_Main, with its inner capital P kept as written.
   */
  @NonNull
  public final ViewPager2 viewPagerMain;

  @NonNull
  public final WebView wv360;

  @NonNull
  public final ConstraintLayout wvContainer;

  /**
   * The parameter order matches the field order and the argument order of the call in bind. Many
   * parameters share a type, so reordering only one side would silently swap views without a
   * compile error.
   */
  private ActivityBikeForSaleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnFavorite, @NonNull Button btnFullScreen,
      @NonNull ImageButton btnGoBack, @NonNull ImageButton btnMakeCall,
      @NonNull Button btnMakeOffer, @NonNull ImageButton btnShare, @NonNull ImageButton btnWhatsApp,
      @NonNull ShapeableImageView imgAvatar, @NonNull ListView lvOffersSpecs,
      @NonNull LinearLayout lyButtonsBar, @NonNull RelativeLayout lyMakeOffer,
      @NonNull RelativeLayout lyOffersSpecsChooser, @NonNull RelativeLayout lyOwnerPosts,
      @NonNull RelativeLayout lyPageTitleOnFloor, @NonNull RelativeLayout lySimilarCars,
      @NonNull RelativeLayout lySpecs, @NonNull LinearLayout mediaContainer,
      @NonNull ProgressBar pbCar, @NonNull RecyclerView rvOwnerPosts,
      @NonNull RecyclerView rvSimilarCars, @NonNull ConstraintLayout sliderContainer,
      @NonNull NestedScrollView svServices, @NonNull TabLayout tabLayout,
      @NonNull TabLayout tabOffersSpecs, @NonNull TextView tvAskingPrice,
      @NonNull TextView tvBiddersCount, @NonNull TextView tvCarDescription,
      @NonNull TextView tvCarName, @NonNull TextView tvCarViews, @NonNull TextView tvMileage,
      @NonNull TextView tvMileageCaption, @NonNull TextView tvOwnerPosts,
      @NonNull TextView tvPostDate, @NonNull TextView tvPostOwnerAux,
      @NonNull TextView tvPostOwnerName, @NonNull TextView tvPriceCaption, @NonNull TextView tvSKU,
      @NonNull TextView tvSKUCaption, @NonNull TextView tvSimilarCars, @NonNull TextView tvTag,
      @NonNull TextView tvWarranty, @NonNull TextView tvWarrantyCaption, @NonNull TextView tvYear,
      @NonNull TextView tvYearCaption, @NonNull ViewPager2 viewPagerMain, @NonNull WebView wv360,
      @NonNull ConstraintLayout wvContainer) {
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
    this.tvMileage = tvMileage;
    this.tvMileageCaption = tvMileageCaption;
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
   * The return type narrows the View that ViewBinding declares, so callers get the RelativeLayout
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBikeForSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container's layout params are generated for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBikeForSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself; any requested
    // attach is done afterwards with addView.
    View root = inflater.inflate(R.layout.activity_bike_for_sale, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, since it only reads the tree.
    return bind(root);
  }

  @NonNull
  public static ActivityBikeForSaleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before looking it up, so after a break the variable holds exactly
    // the id that failed.
    missingId: {
      // Lookups run in the same order as the fields. When several views are missing, only the
      // first in this order is reported: if both btn_Share and wv_360 are absent, the message
      // names btn_Share.
      id = R.id.btn_Favorite;
      ImageButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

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

      // The same id is also used by activity_ad_list. Each binding searches only under its own
      // root, so the two bindings do not collide.
      id = R.id.ly_Page_Title_On_Floor;
      RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
      if (lyPageTitleOnFloor == null) {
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

      // mediaContainer and sliderContainer are found independently; the lookups do not check
      // whether one is nested inside the other.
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

      // The two TabLayout views are found by separate ids, so a layout that swapped their ids
      // would still bind, with each field pointing at the other tab strip.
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

      id = R.id.tv_Mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_Mileage_Caption;
      TextView tvMileageCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvMileageCaption == null) {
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

      id = R.id.viewPager_Main;
      ViewPager2 viewPagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMain == null) {
        break missingId;
      }

      // A successful lookup only shows that a WebView exists in the tree; this class applies no
      // settings to it and loads nothing.
      id = R.id.wv_360;
      WebView wv360 = ViewBindings.findChildViewById(rootView, id);
      if (wv360 == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor below means every earlier check
      // passed.
      id = R.id.wv_Container;
      ConstraintLayout wvContainer = ViewBindings.findChildViewById(rootView, id);
      if (wvContainer == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a RelativeLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityBikeForSaleBinding((RelativeLayout) rootView, btnFavorite, btnFullScreen,
          btnGoBack, btnMakeCall, btnMakeOffer, btnShare, btnWhatsApp, imgAvatar, lvOffersSpecs,
          lyButtonsBar, lyMakeOffer, lyOffersSpecsChooser, lyOwnerPosts, lyPageTitleOnFloor,
          lySimilarCars, lySpecs, mediaContainer, pbCar, rvOwnerPosts, rvSimilarCars,
          sliderContainer, svServices, tabLayout, tabOffersSpecs, tvAskingPrice, tvBiddersCount,
          tvCarDescription, tvCarName, tvCarViews, tvMileage, tvMileageCaption, tvOwnerPosts,
          tvPostDate, tvPostOwnerAux, tvPostOwnerName, tvPriceCaption, tvSKU, tvSKUCaption,
          tvSimilarCars, tvTag, tvWarranty, tvWarrantyCaption, tvYear, tvYearCaption, viewPagerMain,
          wv360, wvContainer);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // full resource name, and throws Resources.NotFoundException if the resources have no name for
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException carrying that name, so the caller sees which
    // view the layout lacks rather than meeting a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
