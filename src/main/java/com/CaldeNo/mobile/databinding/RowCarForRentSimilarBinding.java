/*
 * Holds references for the similar-listings rent row: an image, six lbl TextViews named as daily,
 * weekly and monthly captions and prices, two LinearLayouts, five more TextViews and the
 * RelativeLayout root. bind walks fifteen IDs in a fixed order, stopping at the first absent one
 * and throwing, and only a full pass yields an instance; both inflate methods finish by calling
 * it. Its fields and lookup order are the same as the narrow rent row binding's, with only the
 * inflated layout differing.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RowCarForRentSimilarBinding implements ViewBinding {
  /**
   * Private root handed out by getRoot; lyMainContainer holds the same reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView imgRectangle;

  @NonNull
  public final TextView lblDailyCaption;

  @NonNull
  public final TextView lblDailyPrice;

  @NonNull
  public final TextView lblMonthlyCaption;

  @NonNull
  public final TextView lblMonthlyPrice;

  @NonNull
  public final TextView lblWeeklyCaption;

  @NonNull
  public final TextView lblWeeklyPrice;

  /**
   * Declared as LinearLayout, so bind's assignment fails with ClassCastException if a view of
   * another class carries this ID, before any later lookup runs.
   */
  @NonNull
  public final LinearLayout lyLeaseOptions;

  /**
   * No ID lookup fills this; it is the root view cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout lyMainContainer;

  @NonNull
  public final LinearLayout lyRentPrices;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvForLeasing;

  @NonNull
  public final TextView tvForRent;

  @NonNull
  public final TextView tvPinToTop;

  @NonNull
  public final TextView tvRentPriceNotice;

  @NonNull
  public final TextView tvTag;

  /**
   * Private: only bind constructs, passing the root twice, once as rootView and once as
   * lyMainContainer.
   */
  private RowCarForRentSimilarBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imgRectangle, @NonNull TextView lblDailyCaption,
      @NonNull TextView lblDailyPrice, @NonNull TextView lblMonthlyCaption,
      @NonNull TextView lblMonthlyPrice, @NonNull TextView lblWeeklyCaption,
      @NonNull TextView lblWeeklyPrice, @NonNull LinearLayout lyLeaseOptions,
      @NonNull RelativeLayout lyMainContainer, @NonNull LinearLayout lyRentPrices,
      @NonNull TextView tvCarName, @NonNull TextView tvForLeasing, @NonNull TextView tvForRent,
      @NonNull TextView tvPinToTop, @NonNull TextView tvRentPriceNotice, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.imgRectangle = imgRectangle;
    this.lblDailyCaption = lblDailyCaption;
    this.lblDailyPrice = lblDailyPrice;
    this.lblMonthlyCaption = lblMonthlyCaption;
    this.lblMonthlyPrice = lblMonthlyPrice;
    this.lblWeeklyCaption = lblWeeklyCaption;
    this.lblWeeklyPrice = lblWeeklyPrice;
    this.lyLeaseOptions = lyLeaseOptions;
    this.lyMainContainer = lyMainContainer;
    this.lyRentPrices = lyRentPrices;
    this.tvCarName = tvCarName;
    this.tvForLeasing = tvForLeasing;
    this.tvForRent = tvForRent;
    this.tvPinToTop = tvPinToTop;
    this.tvRentPriceNotice = tvRentPriceNotice;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCarForRentSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCarForRentSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed here so the inflater returns the row root itself; with true it would return
    // parent and bind would look for the row's IDs under the wrong view.
    View root = inflater.inflate(R.layout.row_car_for_rent_similar, parent, false);
    // Needs a non-null parent whenever the flag is true, because the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCarForRentSimilarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The throw after this block runs only when a break leaves it; a complete pass returns from
    // inside.
    missingId: {
      id = R.id.img_Rectangle;
      ShapeableImageView imgRectangle = ViewBindings.findChildViewById(rootView, id);
      if (imgRectangle == null) {
        break missingId;
      }

      id = R.id.lbl_Daily_Caption;
      TextView lblDailyCaption = ViewBindings.findChildViewById(rootView, id);
      if (lblDailyCaption == null) {
        break missingId;
      }

      id = R.id.lbl_Daily_Price;
      TextView lblDailyPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblDailyPrice == null) {
        break missingId;
      }

      id = R.id.lbl_Monthly_Caption;
      TextView lblMonthlyCaption = ViewBindings.findChildViewById(rootView, id);
      if (lblMonthlyCaption == null) {
        break missingId;
      }

      id = R.id.lbl_Monthly_Price;
      TextView lblMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.lbl_Weekly_Caption;
      TextView lblWeeklyCaption = ViewBindings.findChildViewById(rootView, id);
      if (lblWeeklyCaption == null) {
        break missingId;
      }

      id = R.id.lbl_Weekly_Price;
      TextView lblWeeklyPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblWeeklyPrice == null) {
        break missingId;
      }

      id = R.id.ly_Lease_Options;
      LinearLayout lyLeaseOptions = ViewBindings.findChildViewById(rootView, id);
      if (lyLeaseOptions == null) {
        break missingId;
      }

      // Placed after the lyLeaseOptions lookup, so a root of the wrong class is caught here only
      // when the first eight IDs are all present.
      RelativeLayout lyMainContainer = (RelativeLayout) rootView;

      id = R.id.ly_Rent_Prices;
      LinearLayout lyRentPrices = ViewBindings.findChildViewById(rootView, id);
      if (lyRentPrices == null) {
        break missingId;
      }

      id = R.id.tv_Car_Name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_For_Leasing;
      TextView tvForLeasing = ViewBindings.findChildViewById(rootView, id);
      if (tvForLeasing == null) {
        break missingId;
      }

      id = R.id.tv_For_Rent;
      TextView tvForRent = ViewBindings.findChildViewById(rootView, id);
      if (tvForRent == null) {
        break missingId;
      }

      id = R.id.tv_Pin_To_Top;
      TextView tvPinToTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPinToTop == null) {
        break missingId;
      }

      id = R.id.tv_Rent_Price_Notice;
      TextView tvRentPriceNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvRentPriceNotice == null) {
        break missingId;
      }

      id = R.id.tv_Tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast again for the rootView
      // argument.
      return new RowCarForRentSimilarBinding((RelativeLayout) rootView, imgRectangle, lblDailyCaption,
          lblDailyPrice, lblMonthlyCaption, lblMonthlyPrice, lblWeeklyCaption, lblWeeklyPrice,
          lyLeaseOptions, lyMainContainer, lyRentPrices, tvCarName, tvForLeasing, tvForRent,
          tvPinToTop, tvRentPriceNotice, tvTag);
    }
    // Example: a layout without tv_For_Rent breaks out with id set to it, skips tv_Pin_To_Top,
    // tv_Rent_Price_Notice and tv_Tag, and throws with a message ending package:id/tv_For_Rent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
