/*
 * Holds typed references to the views of the activity_caravan_for_rent layout, so callers reach
 * them as fields instead of repeated id lookups. Callers get an instance from one of the inflate
 * overloads, which inflate the layout and pass its root to bind. They can also call bind directly
 * on a root they already inflated. bind looks up every required child by id in a fixed order, and
 * only when all are present does it hand them, with the root, to the private constructor. A
 * missing child aborts binding with a NullPointerException naming that view's resource, so a
 * binding never exists with a null field.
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
 * Instances come only from bind, since the constructor is private. Each field keeps pointing at
 * the view object found at bind time for the binding's whole lifetime, because every field is
 * final, even if the tree under getRoot is later changed.
 */
public final class ActivityCaravanForRentBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. It is the view passed to bind, not a child found by id,
   * so it has no entry in the lookup chain.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and is assigned once in the constructor from a non-null lookup
   * result, so callers can use them without null checks. The declared type also fixes what bind
   * expects at the id: a view of another class under btn_Favorite makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final ImageButton btnFavorite;

  @NonNull
  public final Button btnFullScreen;

  @NonNull
  public final ImageButton btnGoBack;

  @NonNull
  public final Button btnMakeCall;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final Button btnWhatsApp;

  /**
   * Typed as the Material ShapeableImageView, so img_Avatar in the layout must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final ShapeableImageView imgAvatar;

  @NonNull
  public final ListView lvSpecs;

  @NonNull
  public final LinearLayout lyButtonsBar;

  @NonNull
  public final RelativeLayout lyMakeOffer;

  @NonNull
  public final RelativeLayout lyOwnerPosts;

  @NonNull
  public final RelativeLayout lyPageTitleOnFloor;

  @NonNull
  public final RelativeLayout lySimilarCars;

  @NonNull
  public final RelativeLayout lySpecs;

  @NonNull
  public final RelativeLayout lyWhatsApp;

  @NonNull
  public final LinearLayout mediaContainer;

  @NonNull
  public final ProgressBar pbCar;

  /**
   * bind only requires that a RecyclerView exists at rv_Owner_Posts. It attaches no adapter or
   * layout manager here or to the other lists, such as lvSpecs and rvSimilarCars, so the caller
   * must set them up before content appears.
   */
  @NonNull
  public final RecyclerView rvOwnerPosts;

  @NonNull
  public final RecyclerView rvSimilarCars;

  @NonNull
  public final ConstraintLayout sliderContainer;

  @NonNull
  public final NestedScrollView svServices;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCarDescription;

  /**
   * Field names follow the ids with underscores removed and the next letter kept as written. For
   * example tv_Car_Name becomes tvCarName, tv_SKU_Caption becomes tvSKUCaption and wv_360 becomes
   * wv360.
   */
  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCarViews;

  @NonNull
  public final TextView tvDailyRate;

  @NonNull
  public final TextView tvDimensions;

  @NonNull
  public final TextView tvDimensionsCaption;

  @NonNull
  public final TextView tvLeasingOption;

  @NonNull
  public final TextView tvLeasingOptionCaption;

  @NonNull
  public final TextView tvMonthlyRate;

  @NonNull
  public final TextView tvOwnerPosts;

  @NonNull
  public final TextView tvPostDate;

  @NonNull
  public final TextView tvPostOwnerAux;

  @NonNull
  public final TextView tvPostOwnerName;

  @NonNull
  public final TextView tvRentalPricesCaption;

  @NonNull
  public final TextView tvSKU;

  @NonNull
  public final TextView tvSKUCaption;

  @NonNull
  public final TextView tvSimilarCars;

  @NonNull
  public final TextView tvSpecsCaption;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvWeeklyRate;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYearCaption;

  @NonNull
  public final ViewPager2 viewPagerMain;

  /**
   * Stored like any other view. The binding neither loads content into this WebView nor changes
   * its settings.
   */
  @NonNull
  public final WebView wv360;

  @NonNull
  public final ConstraintLayout wvContainer;

  /**
   * Performs no checks of its own. The guarantee that no argument is null comes from bind, which
   * is its only caller in this class and calls it only after every lookup has succeeded.
   */
  private ActivityCaravanForRentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnFavorite, @NonNull Button btnFullScreen,
      @NonNull ImageButton btnGoBack, @NonNull Button btnMakeCall, @NonNull ImageButton btnShare,
      @NonNull Button btnWhatsApp, @NonNull ShapeableImageView imgAvatar, @NonNull ListView lvSpecs,
      @NonNull LinearLayout lyButtonsBar, @NonNull RelativeLayout lyMakeOffer,
      @NonNull RelativeLayout lyOwnerPosts, @NonNull RelativeLayout lyPageTitleOnFloor,
      @NonNull RelativeLayout lySimilarCars, @NonNull RelativeLayout lySpecs,
      @NonNull RelativeLayout lyWhatsApp, @NonNull LinearLayout mediaContainer,
      @NonNull ProgressBar pbCar, @NonNull RecyclerView rvOwnerPosts,
      @NonNull RecyclerView rvSimilarCars, @NonNull ConstraintLayout sliderContainer,
      @NonNull NestedScrollView svServices, @NonNull TabLayout tabLayout,
      @NonNull TextView tvCarDescription, @NonNull TextView tvCarName,
      @NonNull TextView tvCarViews, @NonNull TextView tvDailyRate, @NonNull TextView tvDimensions,
      @NonNull TextView tvDimensionsCaption, @NonNull TextView tvLeasingOption,
      @NonNull TextView tvLeasingOptionCaption, @NonNull TextView tvMonthlyRate,
      @NonNull TextView tvOwnerPosts, @NonNull TextView tvPostDate,
      @NonNull TextView tvPostOwnerAux, @NonNull TextView tvPostOwnerName,
      @NonNull TextView tvRentalPricesCaption, @NonNull TextView tvSKU,
      @NonNull TextView tvSKUCaption, @NonNull TextView tvSimilarCars,
      @NonNull TextView tvSpecsCaption, @NonNull TextView tvTag, @NonNull TextView tvWeeklyRate,
      @NonNull TextView tvYear, @NonNull TextView tvYearCaption,
      @NonNull ViewPager2 viewPagerMain, @NonNull WebView wv360,
      @NonNull ConstraintLayout wvContainer) {
    // Parameter order must match the argument order in bind's return statement. Many parameters
    // share a type, such as the long run of TextViews, so swapping two would still compile but
    // would put the wrong view behind a field.
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnFullScreen = btnFullScreen;
    this.btnGoBack = btnGoBack;
    this.btnMakeCall = btnMakeCall;
    this.btnShare = btnShare;
    this.btnWhatsApp = btnWhatsApp;
    this.imgAvatar = imgAvatar;
    this.lvSpecs = lvSpecs;
    this.lyButtonsBar = lyButtonsBar;
    this.lyMakeOffer = lyMakeOffer;
    this.lyOwnerPosts = lyOwnerPosts;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.lySimilarCars = lySimilarCars;
    this.lySpecs = lySpecs;
    this.lyWhatsApp = lyWhatsApp;
    this.mediaContainer = mediaContainer;
    this.pbCar = pbCar;
    this.rvOwnerPosts = rvOwnerPosts;
    this.rvSimilarCars = rvSimilarCars;
    this.sliderContainer = sliderContainer;
    this.svServices = svServices;
    this.tabLayout = tabLayout;
    this.tvCarDescription = tvCarDescription;
    this.tvCarName = tvCarName;
    this.tvCarViews = tvCarViews;
    this.tvDailyRate = tvDailyRate;
    this.tvDimensions = tvDimensions;
    this.tvDimensionsCaption = tvDimensionsCaption;
    this.tvLeasingOption = tvLeasingOption;
    this.tvLeasingOptionCaption = tvLeasingOptionCaption;
    this.tvMonthlyRate = tvMonthlyRate;
    this.tvOwnerPosts = tvOwnerPosts;
    this.tvPostDate = tvPostDate;
    this.tvPostOwnerAux = tvPostOwnerAux;
    this.tvPostOwnerName = tvPostOwnerName;
    this.tvRentalPricesCaption = tvRentalPricesCaption;
    this.tvSKU = tvSKU;
    this.tvSKUCaption = tvSKUCaption;
    this.tvSimilarCars = tvSimilarCars;
    this.tvSpecsCaption = tvSpecsCaption;
    this.tvTag = tvTag;
    this.tvWeeklyRate = tvWeeklyRate;
    this.tvYear = tvYear;
    this.tvYearCaption = tvYearCaption;
    this.viewPagerMain = viewPagerMain;
    this.wv360 = wv360;
    this.wvContainer = wvContainer;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout type. It returns the same root
   * that bind received rather than a new view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes get no parent
   * to build params for. The caller is left to place the returned root.
   */
  @NonNull
  public static ActivityCaravanForRentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so the root's layout params are built for it. The
   * inflater's attach flag is always false, and attaching is done by addView instead, so both
   * overloads reach bind with the same kind of root.
   */
  @NonNull
  public static ActivityCaravanForRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_caravan_for_rent, parent, false);
    // When attachToParent is true and parent is null, parent.addView runs on null and throws
    // NullPointerException. Callers who want the root attached must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before it is bound. If a lookup then fails, the view stays
    // attached to the parent while this call throws.
    return bind(root);
  }

  /**
   * Works on any already inflated root whose tree holds the required ids. It returns a new binding
   * on each call, so binding the same root twice yields two objects that point at the same views.
   */
  @NonNull
  public static ActivityCaravanForRentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose id is then reported.
    int id;
    // id is assigned before each lookup, so when the labelled block is left by break it still
    // holds the id that failed. After the final successful lookup the method returns inside the
    // block and never reaches the code below.
    missingId: {
      // Lookups run in field order. If several views are missing, only the first in this sequence
      // is reported: with both tv_Tag and wv_360 absent, the message names tv_Tag.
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
      Button btnMakeCall = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeCall == null) {
        break missingId;
      }

      id = R.id.btn_Share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_WhatsApp;
      Button btnWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsApp == null) {
        break missingId;
      }

      id = R.id.img_Avatar;
      ShapeableImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.lv_Specs;
      ListView lvSpecs = ViewBindings.findChildViewById(rootView, id);
      if (lvSpecs == null) {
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

      id = R.id.ly_WhatsApp;
      RelativeLayout lyWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (lyWhatsApp == null) {
        break missingId;
      }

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

      // This id has no underscores, unlike the ids around it, so the local and field name
      // tabLayout match it exactly.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.tv_Daily_Rate;
      TextView tvDailyRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyRate == null) {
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

      id = R.id.tv_Leasing_Option;
      TextView tvLeasingOption = ViewBindings.findChildViewById(rootView, id);
      if (tvLeasingOption == null) {
        break missingId;
      }

      id = R.id.tv_Leasing_Option_Caption;
      TextView tvLeasingOptionCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvLeasingOptionCaption == null) {
        break missingId;
      }

      id = R.id.tv_Monthly_Rate;
      TextView tvMonthlyRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyRate == null) {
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

      id = R.id.tv_Rental_Prices_Caption;
      TextView tvRentalPricesCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvRentalPricesCaption == null) {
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

      id = R.id.tv_Specs_Caption;
      TextView tvSpecsCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecsCaption == null) {
        break missingId;
      }

      id = R.id.tv_Tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_Weekly_Rate;
      TextView tvWeeklyRate = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyRate == null) {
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

      // Requires the AndroidX ViewPager2 class or a subclass at viewPager_Main. Any other view
      // class at that id fails the assignment with ClassCastException even though the view is
      // present.
      id = R.id.viewPager_Main;
      ViewPager2 viewPagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMain == null) {
        break missingId;
      }

      id = R.id.wv_360;
      WebView wv360 = ViewBindings.findChildViewById(rootView, id);
      if (wv360 == null) {
        break missingId;
      }

      id = R.id.wv_Container;
      ConstraintLayout wvContainer = ViewBindings.findChildViewById(rootView, id);
      if (wvContainer == null) {
        break missingId;
      }

      // Every lookup has succeeded here. The cast of rootView is the last check and throws
      // ClassCastException when the root is not a RelativeLayout, because the root's type is not
      // tested anywhere earlier.
      return new ActivityCaravanForRentBinding((RelativeLayout) rootView, btnFavorite,
          btnFullScreen, btnGoBack, btnMakeCall, btnShare, btnWhatsApp, imgAvatar, lvSpecs,
          lyButtonsBar, lyMakeOffer, lyOwnerPosts, lyPageTitleOnFloor, lySimilarCars, lySpecs,
          lyWhatsApp, mediaContainer, pbCar, rvOwnerPosts, rvSimilarCars, sliderContainer,
          svServices, tabLayout, tvCarDescription, tvCarName, tvCarViews, tvDailyRate, tvDimensions,
          tvDimensionsCaption, tvLeasingOption, tvLeasingOptionCaption, tvMonthlyRate, tvOwnerPosts,
          tvPostDate, tvPostOwnerAux, tvPostOwnerName, tvRentalPricesCaption, tvSKU,
          tvSKUCaption, tvSimilarCars, tvSpecsCaption, tvTag, tvWeeklyRate, tvYear, tvYearCaption,
          viewPagerMain, wv360, wvContainer);
    }
    // Reached only through break missingId. getResourceName turns the numeric id into the
    // package:type/entry form, so a missing btn_Favorite yields a message ending in
    // id/btn_Favorite rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return true for all callers of
    // bind and both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
