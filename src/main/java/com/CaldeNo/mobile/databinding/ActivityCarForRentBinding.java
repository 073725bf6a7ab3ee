/*
 * Turns the activity_car_for_rent layout into a set of typed view references, so an activity can
 * reach each widget it needs without calling findViewById itself. Callers start at one of the two
 * inflate methods, which build the view tree and hand its root to bind, or they call bind directly
 * on a tree that already exists. bind looks up each required ID under the root in a fixed order
 * and stops at the first one that is absent, reporting that ID by its resource name in a
 * NullPointerException. When every lookup succeeds, the private constructor stores the root and
 * every found view in final fields, so a returned binding never holds a null reference.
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
 * Immutable holder for one inflated copy of the layout; each instance points at its own view tree,
 * so two inflations of the same layout give two unrelated bindings.
 */
public final class ActivityCarForRentBinding implements ViewBinding {
  /**
   * The layout's top element, exposed through getRoot; bind casts the passed-in view to
   * RelativeLayout, so this type is fixed by the layout file and a root of another class fails
   * inside bind.
   */
  private final RelativeLayout rootView;

  /**
   * Each of the 51 public fields below is final and set once from the constructor with a view that
   * bind has already checked for null, so callers may dereference them without null checks for as
   * long as they hold the binding.
   */
  public final ImageButton btnFavorite;
  public final Button btnFullScreen;
  public final ImageButton btnGoBack;
  public final Button btnMakeCall;
  public final ImageButton btnShare;
  public final Button btnWhatsApp;
  public final ShapeableImageView circleExterior;
  public final ShapeableImageView circleInterior;
  public final ShapeableImageView imgAvatar;
  public final ListView lvSpecs;
  public final LinearLayout lyButtonsBar;
  public final RelativeLayout lyMakeOffer;
  public final RelativeLayout lyOwnerPosts;
  public final RelativeLayout lyPageTitleOnFloor;
  public final RelativeLayout lySimilarCars;
  public final RelativeLayout lySpecs;
  public final RelativeLayout lyWhatsApp;
  public final LinearLayout mediaContainer;
  public final ProgressBar pbCar;
  public final RecyclerView rvOwnerPosts;
  public final RecyclerView rvSimilarCars;
  public final ConstraintLayout sliderContainer;
  public final NestedScrollView svServices;
  public final TabLayout tabLayout;
  public final TextView tvCarDescription;
  public final TextView tvCarName;
  public final TextView tvCarViews;
  public final TextView tvDailyRate;
  public final TextView tvExteriorCaption;
  public final TextView tvInteriorCaption;
  public final TextView tvLeasingOption;
  public final TextView tvLeasingOptionCaption;
  public final TextView tvMileage;
  public final TextView tvMileageCaption;
  public final TextView tvMonthlyRate;
  public final TextView tvOwnerPosts;
  public final TextView tvPostDate;
  public final TextView tvPostOwnerAux;
  public final TextView tvPostOwnerName;
  public final TextView tvRentalPricesCaption;
  public final TextView tvSKU;
  public final TextView tvSKUCaption;
  public final TextView tvSimilarCars;
  public final TextView tvSpecsCaption;
  public final TextView tvTag;
  public final TextView tvWeeklyRate;
  public final TextView tvYear;
  public final TextView tvYearCaption;
  /**
   * viewPagerMain and tabLayout are stored as separate fields and nothing here links them, so any
   * pairing of tabs to pages has to be set up by the caller after binding.
   */
  public final ViewPager2 viewPagerMain;
  /**
   * Only a reference to the WebView in the tree; the binding neither loads content into it nor
   * configures it, so settings and URLs are left to the caller.
   */
  public final WebView wv360;
  public final ConstraintLayout wvContainer;

  /**
   * Private so that bind is the only way to create an instance, which keeps the guarantee that
   * every argument has been null-checked. The parameters are positional and many share a type,
   * with 24 TextViews in a row, so a swapped pair in bind's call would still compile and silently
   * wire one label into another's field.
   */
  private ActivityCarForRentBinding(
      RelativeLayout rootView,
      ImageButton btnFavorite, Button btnFullScreen, ImageButton btnGoBack, Button btnMakeCall,
      ImageButton btnShare, Button btnWhatsApp, ShapeableImageView circleExterior,
      ShapeableImageView circleInterior, ShapeableImageView imgAvatar, ListView lvSpecs,
      LinearLayout lyButtonsBar, RelativeLayout lyMakeOffer, RelativeLayout lyOwnerPosts,
      RelativeLayout lyPageTitleOnFloor, RelativeLayout lySimilarCars, RelativeLayout lySpecs,
      RelativeLayout lyWhatsApp, LinearLayout mediaContainer, ProgressBar pbCar,
      RecyclerView rvOwnerPosts, RecyclerView rvSimilarCars, ConstraintLayout sliderContainer,
      NestedScrollView svServices, TabLayout tabLayout, TextView tvCarDescription,
      TextView tvCarName, TextView tvCarViews, TextView tvDailyRate, TextView tvExteriorCaption,
      TextView tvInteriorCaption, TextView tvLeasingOption, TextView tvLeasingOptionCaption,
      TextView tvMileage, TextView tvMileageCaption, TextView tvMonthlyRate, TextView tvOwnerPosts,
      TextView tvPostDate, TextView tvPostOwnerAux, TextView tvPostOwnerName,
      TextView tvRentalPricesCaption, TextView tvSKU, TextView tvSKUCaption,
      TextView tvSimilarCars, TextView tvSpecsCaption, TextView tvTag, TextView tvWeeklyRate,
      TextView tvYear, TextView tvYearCaption, ViewPager2 viewPagerMain, WebView wv360,
      ConstraintLayout wvContainer) {
    // Plain assignments with no checks; the fields refer to the same objects that live in the view
    // tree, so changes made through them show up in the displayed layout.
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnFullScreen = btnFullScreen;
    this.btnGoBack = btnGoBack;
    this.btnMakeCall = btnMakeCall;
    this.btnShare = btnShare;
    this.btnWhatsApp = btnWhatsApp;
    this.circleExterior = circleExterior;
    this.circleInterior = circleInterior;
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
    this.tvExteriorCaption = tvExteriorCaption;
    this.tvInteriorCaption = tvInteriorCaption;
    this.tvLeasingOption = tvLeasingOption;
    this.tvLeasingOptionCaption = tvLeasingOptionCaption;
    this.tvMileage = tvMileage;
    this.tvMileageCaption = tvMileageCaption;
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

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent the inflater has
   * no ViewGroup to build LayoutParams from, so the root element's layout width and height
   * attributes take effect only once the view is added to a container.
   */
  public static ActivityCarForRentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to parent before binding. parent may be null only
   * when attachToParent is false; with a null parent and true, parent.addView throws a
   * NullPointerException after inflation has already happened.
   */
  public static ActivityCarForRentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater create LayoutParams suited to
    // parent's type yet still return the layout root itself; with true, inflate would return
    // parent instead, and bind would then search the wrong tree and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_car_for_rent, parent, false);
    // Attachment is done here by hand so the inflated root, not parent, is what reaches bind;
    // because bind searches only under that root, adding it to parent first does not change which
    // views it finds.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing ID surfaces from this call as a NullPointerException even though the tree was
    // built and, when attachToParent is true, already added to parent.
    return bind(root);
  }

  /**
   * Resolves each required view under rootView and builds the binding only if all are found. The
   * generic lookup infers its result type from the local variable, so a view whose ID matches but
   * whose class differs fails with ClassCastException on that assignment rather than returning
   * null.
   */
  public static ActivityCarForRentBinding bind(View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the code below the block turns into a name.
    int id;
    // A labeled block used as a forward jump: break missingId skips the remaining lookups and the
    // return, landing on the error path, so no null view ever reaches the constructor.
    missingId: {
      // id is reassigned before each lookup; each assignment must stay ahead of its
      // findChildViewById call, or a failure would report the previous view's ID.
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

      id = R.id.circle_Exterior;
      ShapeableImageView circleExterior = ViewBindings.findChildViewById(rootView, id);
      if (circleExterior == null) {
        break missingId;
      }

      id = R.id.circle_Interior;
      ShapeableImageView circleInterior = ViewBindings.findChildViewById(rootView, id);
      if (circleInterior == null) {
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

      // This ID is written without the underscores the other IDs use, so an error for it carries
      // the resource name tabLayout exactly as it stands.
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

      id = R.id.tv_Exterior_Caption;
      TextView tvExteriorCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvExteriorCaption == null) {
        break missingId;
      }

      id = R.id.tv_Interior_Caption;
      TextView tvInteriorCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvInteriorCaption == null) {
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

      // Lookups run in the same order as the fields, so the error names only the first gap: if
      // both tv_Mileage and tv_Year were absent, the check here breaks first and the message names
      // tv_Mileage, leaving tv_Year unreported until the first is present.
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

      // The ViewPager2 here and the WebView below are checked like any other view; this method
      // attaches no adapter, page callback or web client to them.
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

      // Last lookup; reaching the return below means all 51 checks passed.
      id = R.id.wv_Container;
      ConstraintLayout wvContainer = ViewBindings.findChildViewById(rootView, id);
      if (wvContainer == null) {
        break missingId;
      }

      // The cast of rootView is where bind can still fail after every ID was found, with
      // ClassCastException instead of the NullPointerException below. Arguments are matched by
      // position, so this list has to follow the constructor's parameter order one for one.
      return new ActivityCarForRentBinding((RelativeLayout) rootView, btnFavorite, btnFullScreen,
          btnGoBack, btnMakeCall, btnShare, btnWhatsApp, circleExterior, circleInterior, imgAvatar,
          lvSpecs, lyButtonsBar, lyMakeOffer, lyOwnerPosts, lyPageTitleOnFloor, lySimilarCars,
          lySpecs, lyWhatsApp, mediaContainer, pbCar, rvOwnerPosts, rvSimilarCars, sliderContainer,
          svServices, tabLayout, tvCarDescription, tvCarName, tvCarViews, tvDailyRate,
          tvExteriorCaption, tvInteriorCaption, tvLeasingOption, tvLeasingOptionCaption, tvMileage,
          tvMileageCaption, tvMonthlyRate, tvOwnerPosts, tvPostDate, tvPostOwnerAux, tvPostOwnerName,
          tvRentalPricesCaption, tvSKU, tvSKUCaption, tvSimilarCars, tvSpecsCaption, tvTag,
          tvWeeklyRate, tvYear, tvYearCaption, viewPagerMain, wv360, wvContainer);
    }
    // Reached only by a break from the block above; a successful bind returns from inside it.
    // getResourceName turns the numeric ID into its "package:type/entry" form, so for a missing
    // btn_Go_Back the message ends in "com.CaldeNo.mobile:id/btn_Go_Back" rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers get either a fully populated binding or an
    // exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
