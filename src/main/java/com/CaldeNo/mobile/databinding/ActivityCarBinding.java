/*
 * Turns the activity_car layout into one object that holds a typed, final reference to each named
 * view, so callers use fields instead of repeated lookups. Both inflate overloads lead into bind.
 * bind searches the tree for every required id in a fixed order and only then calls the private
 * constructor. If any view is missing, binding stops with a NullPointerException that names that
 * view's resource, so a returned instance has no null fields. getRoot returns the top
 * RelativeLayout that all other views sit under.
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

import com.CaldeNo.mobile.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityCarBinding implements ViewBinding {
  /**
   * Private, unlike the view fields, and reached through getRoot. bind casts the view it was given
   * to RelativeLayout only after every child lookup succeeds, so a missing child is reported
   * before a wrong root type would be.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each button field here was found by bind before construction, so none is null while this
   * binding exists.
   */
  @NonNull
  public final Button btnBuyWithLoan;

  @NonNull
  public final Button btnDownloadReport;

  /**
   * btnFavorite, btnGoBack and btnShare are ImageButton, not Button. If a layout tag changes, the
   * type must change both here and in bind, or the typed lookup fails.
   */
  @NonNull
  public final ImageButton btnFavorite;

  @NonNull
  public final Button btnFullScreen;

  @NonNull
  public final ImageButton btnGoBack;

  @NonNull
  public final Button btnMakeOffer;

  @NonNull
  public final Button btnRequestInspectionReport;

  @NonNull
  public final Button btnRequestNewReport;

  @NonNull
  public final Button btnRequestToBuy;

  @NonNull
  public final ImageButton btnShare;

  /**
   * Declared as ShapeableImageView, so callers can use its shape API without casting. The declared
   * type must match the layout tag, because bind assigns the lookup result to this exact type.
   */
  @NonNull
  public final ShapeableImageView circleExterior;

  @NonNull
  public final ShapeableImageView circleInterior;

  /**
   * bind sets no adapter on lvSpecs or rvSimilarCars, and no layout manager on the RecyclerView.
   * The caller must supply these before any items can appear.
   */
  @NonNull
  public final ListView lvSpecs;

  /**
   * Container views keep their concrete types: lyButtonsBar is a LinearLayout and the other ly
   * fields are RelativeLayout. Code that needs their specific LayoutParams depends on these types.
   */
  @NonNull
  public final LinearLayout lyButtonsBar;

  @NonNull
  public final RelativeLayout lyDownloadReport;

  @NonNull
  public final RelativeLayout lyPageTitleOnFloor;

  @NonNull
  public final RelativeLayout lyRequestInspectionReport;

  @NonNull
  public final RelativeLayout lyRequestNewReport;

  @NonNull
  public final RelativeLayout lySimilarCars;

  @NonNull
  public final ProgressBar pbCar;

  @NonNull
  public final RecyclerView rvSimilarCars;

  @NonNull
  public final NestedScrollView svServices;

  /**
   * The TextView fields keep whatever text the layout declares. bind neither reads nor writes any
   * of them.
   */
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
  public final TextView tvExteriorCaption;

  @NonNull
  public final TextView tvInteriorCaption;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvMileageCaption;

  @NonNull
  public final TextView tvPriceCaption;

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
  public final TextView tvWarranty;

  @NonNull
  public final TextView tvWarrantyCaption;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYearCaption;

  /**
   * Only a reference is stored. No WebView settings, client or content are applied here, so any
   * setup must be done by the caller before loading a page.
   */
  @NonNull
  public final WebView wv360;

  @NonNull
  public final ConstraintLayout wvContainer;

  /**
   * Private, so bind is the only path in, and bind passes only views it actually found. The
   * constructor stores each reference as given and does no checks of its own.
   */
  private ActivityCarBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBuyWithLoan,
      @NonNull Button btnDownloadReport, @NonNull ImageButton btnFavorite,
      @NonNull Button btnFullScreen, @NonNull ImageButton btnGoBack, @NonNull Button btnMakeOffer,
      @NonNull Button btnRequestInspectionReport, @NonNull Button btnRequestNewReport,
      @NonNull Button btnRequestToBuy, @NonNull ImageButton btnShare,
      @NonNull ShapeableImageView circleExterior, @NonNull ShapeableImageView circleInterior,
      @NonNull ListView lvSpecs, @NonNull LinearLayout lyButtonsBar,
      @NonNull RelativeLayout lyDownloadReport, @NonNull RelativeLayout lyPageTitleOnFloor,
      @NonNull RelativeLayout lyRequestInspectionReport,
      @NonNull RelativeLayout lyRequestNewReport, @NonNull RelativeLayout lySimilarCars,
      @NonNull ProgressBar pbCar, @NonNull RecyclerView rvSimilarCars,
      @NonNull NestedScrollView svServices, @NonNull TextView tvAskingPrice,
      @NonNull TextView tvBiddersCount, @NonNull TextView tvCarDescription,
      @NonNull TextView tvCarName, @NonNull TextView tvCarViews,
      @NonNull TextView tvExteriorCaption, @NonNull TextView tvInteriorCaption,
      @NonNull TextView tvMileage, @NonNull TextView tvMileageCaption,
      @NonNull TextView tvPriceCaption, @NonNull TextView tvSKU, @NonNull TextView tvSKUCaption,
      @NonNull TextView tvSimilarCars, @NonNull TextView tvSpecsCaption, @NonNull TextView tvTag,
      @NonNull TextView tvWarranty, @NonNull TextView tvWarrantyCaption, @NonNull TextView tvYear,
      @NonNull TextView tvYearCaption, @NonNull WebView wv360,
      @NonNull ConstraintLayout wvContainer) {
    this.rootView = rootView;
    this.btnBuyWithLoan = btnBuyWithLoan;
    this.btnDownloadReport = btnDownloadReport;
    this.btnFavorite = btnFavorite;
    this.btnFullScreen = btnFullScreen;
    this.btnGoBack = btnGoBack;
    this.btnMakeOffer = btnMakeOffer;
    this.btnRequestInspectionReport = btnRequestInspectionReport;
    this.btnRequestNewReport = btnRequestNewReport;
    this.btnRequestToBuy = btnRequestToBuy;
    this.btnShare = btnShare;
    this.circleExterior = circleExterior;
    this.circleInterior = circleInterior;
    this.lvSpecs = lvSpecs;
    this.lyButtonsBar = lyButtonsBar;
    this.lyDownloadReport = lyDownloadReport;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.lyRequestInspectionReport = lyRequestInspectionReport;
    this.lyRequestNewReport = lyRequestNewReport;
    this.lySimilarCars = lySimilarCars;
    this.pbCar = pbCar;
    this.rvSimilarCars = rvSimilarCars;
    this.svServices = svServices;
    this.tvAskingPrice = tvAskingPrice;
    this.tvBiddersCount = tvBiddersCount;
    this.tvCarDescription = tvCarDescription;
    this.tvCarName = tvCarName;
    this.tvCarViews = tvCarViews;
    this.tvExteriorCaption = tvExteriorCaption;
    this.tvInteriorCaption = tvInteriorCaption;
    this.tvMileage = tvMileage;
    this.tvMileageCaption = tvMileageCaption;
    this.tvPriceCaption = tvPriceCaption;
    this.tvSKU = tvSKU;
    this.tvSKUCaption = tvSKUCaption;
    this.tvSimilarCars = tvSimilarCars;
    this.tvSpecsCaption = tvSpecsCaption;
    this.tvTag = tvTag;
    this.tvWarranty = tvWarranty;
    this.tvWarrantyCaption = tvWarrantyCaption;
    this.tvYear = tvYear;
    this.tvYearCaption = tvYearCaption;
    this.wv360 = wv360;
    this.wvContainer = wvContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout instance on every call: the root that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. With no parent, the inflater cannot build
    // LayoutParams from the root's layout attributes, so the root has none until something adds it
    // with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching. With a non-null parent, the inflater still builds
    // the root's LayoutParams from it. Inflating with true would return the parent instead of the
    // new root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_car, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so if a view is missing, the exception comes after the
    // root is already inside the parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree shaped like activity_car, not only one from inflate. rootView must
   * itself be the RelativeLayout root, since it is cast, while each child is looked up beneath it.
   */
  @NonNull
  public static ActivityCarBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still held in "id".
    int id;
    // The labelled block acts as an early exit. Each failed lookup jumps past the constructor
    // call, and success returns from inside the block, so the code after the block runs only on
    // failure.
    missingId: {
      // The lookup order decides which missing view is reported. If both btn_Buy_With_Loan and
      // tv_Year were absent, the message names btn_Buy_With_Loan, because the block exits there
      // and tv_Year is never searched.
      id = R.id.btn_Buy_With_Loan;
      // findChildViewById is generic, so its result is checked against Button on assignment. A
      // view that has this id but a different class throws ClassCastException here instead of
      // taking the break.
      Button btnBuyWithLoan = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyWithLoan == null) {
        break missingId;
      }

      id = R.id.btn_Download_Report;
      Button btnDownloadReport = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadReport == null) {
        break missingId;
      }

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

      id = R.id.btn_Make_Offer;
      Button btnMakeOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeOffer == null) {
        break missingId;
      }

      id = R.id.btn_Request_Inspection_Report;
      Button btnRequestInspectionReport = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestInspectionReport == null) {
        break missingId;
      }

      id = R.id.btn_Request_New_Report;
      Button btnRequestNewReport = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestNewReport == null) {
        break missingId;
      }

      id = R.id.btn_Request_To_Buy;
      Button btnRequestToBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestToBuy == null) {
        break missingId;
      }

      id = R.id.btn_Share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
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

      id = R.id.ly_Download_Report;
      RelativeLayout lyDownloadReport = ViewBindings.findChildViewById(rootView, id);
      if (lyDownloadReport == null) {
        break missingId;
      }

      id = R.id.ly_Page_Title_On_Floor;
      RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
      if (lyPageTitleOnFloor == null) {
        break missingId;
      }

      id = R.id.ly_Request_Inspection_Report;
      RelativeLayout lyRequestInspectionReport = ViewBindings.findChildViewById(rootView, id);
      if (lyRequestInspectionReport == null) {
        break missingId;
      }

      id = R.id.ly_Request_New_Report;
      RelativeLayout lyRequestNewReport = ViewBindings.findChildViewById(rootView, id);
      if (lyRequestNewReport == null) {
        break missingId;
      }

      id = R.id.ly_Similar_Cars;
      RelativeLayout lySimilarCars = ViewBindings.findChildViewById(rootView, id);
      if (lySimilarCars == null) {
        break missingId;
      }

      // Lookups continue one id at a time. By this point every earlier field has already been
      // found, and the local variables exist only inside the block.
      id = R.id.pb_Car;
      ProgressBar pbCar = ViewBindings.findChildViewById(rootView, id);
      if (pbCar == null) {
        break missingId;
      }

      id = R.id.rv_Similar_Cars;
      RecyclerView rvSimilarCars = ViewBindings.findChildViewById(rootView, id);
      if (rvSimilarCars == null) {
        break missingId;
      }

      id = R.id.sv_Services;
      NestedScrollView svServices = ViewBindings.findChildViewById(rootView, id);
      if (svServices == null) {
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

      id = R.id.wv_360;
      // The WebView is looked up like any other view. Nothing here touches its settings or loads
      // anything into it.
      WebView wv360 = ViewBindings.findChildViewById(rootView, id);
      if (wv360 == null) {
        break missingId;
      }

      id = R.id.wv_Container;
      ConstraintLayout wvContainer = ViewBindings.findChildViewById(rootView, id);
      if (wvContainer == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The arguments must stay in exactly the
      // constructor's parameter order, because many neighbours share a type, such as the
      // TextViews, and a swap would still compile.
      return new ActivityCarBinding((RelativeLayout) rootView, btnBuyWithLoan, btnDownloadReport,
          btnFavorite, btnFullScreen, btnGoBack, btnMakeOffer, btnRequestInspectionReport,
          btnRequestNewReport, btnRequestToBuy, btnShare, circleExterior, circleInterior, lvSpecs,
          lyButtonsBar, lyDownloadReport, lyPageTitleOnFloor, lyRequestInspectionReport,
          lyRequestNewReport, lySimilarCars, pbCar, rvSimilarCars, svServices, tvAskingPrice,
          tvBiddersCount, tvCarDescription, tvCarName, tvCarViews, tvExteriorCaption,
          tvInteriorCaption, tvMileage, tvMileageCaption, tvPriceCaption, tvSKU, tvSKUCaption,
          tvSimilarCars, tvSpecsCaption, tvTag, tvWarranty, tvWarrantyCaption, tvYear,
          tvYearCaption, wv360, wvContainer);
    }
    // id still holds the value set just before the failed lookup. For example, if tv_Mileage was
    // absent, id is R.id.tv_Mileage, and getResourceName returns a package:id/tv_Mileage style
    // name. An id unknown to the resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so callers never receive a binding with an unset field. The exception
    // message is the only record of which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
