/*
 * Binds the narrow caravan-for-rent row, whose views show a car name, tag and pin marker, a notice
 * text, and daily, weekly and monthly caption and price pairs inside their containers. inflate
 * reads R.layout.row_caravan_for_rent_narrow and passes the view to bind. bind looks up each
 * required id in a fixed order and throws on the first one that is absent. A binding is created
 * only when every view exists, so callers can use any field without null checks. All fields point
 * into the one tree returned by getRoot.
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

public final class RowCaravanForRentNarrowBinding implements ViewBinding {
  /**
   * Row's top view. getRoot returns it, and the price, caption, container and text fields all live
   * beneath it.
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

  @NonNull
  public final LinearLayout lyLeaseOptions;

  /**
   * Not found by id: bind passes the root view here, so it is the same object as rootView.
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
   * Private and called only from bind, after all sixteen child lookups have succeeded, so each
   * argument is non-null.
   */
  private RowCaravanForRentNarrowBinding(@NonNull RelativeLayout rootView,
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
  public static RowCaravanForRentNarrowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater cannot apply the root's layout attributes, and the row has
    // no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCaravanForRentNarrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is held back so the inflater still builds layout params from parent, but the
    // view is added only in the branch below.
    View root = inflater.inflate(R.layout.row_caravan_for_rent_narrow, parent, false);
    // If this is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCaravanForRentNarrowBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so its id can be reported.
    int id;
    // id is reassigned just before each lookup, so when the block is left early it holds the id of
    // the first view that was not found. For example, if lbl_Weekly_Price is absent, the lookups
    // after it, from ly_Lease_Options to tv_Tag, are never tried.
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

      // findChildViewById never returns the root itself, so the root is cast here. If the top view
      // is not a RelativeLayout this throws ClassCastException, but only when the eight lookups
      // above have all succeeded; an earlier missing view produces the missing-view error instead.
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

      // rootView is cast a second time for the root argument, so rootView and lyMainContainer end
      // up as the same RelativeLayout.
      return new RowCaravanForRentNarrowBinding((RelativeLayout) rootView, imgRectangle,
          lblDailyCaption, lblDailyPrice, lblMonthlyCaption, lblMonthlyPrice, lblWeeklyCaption,
          lblWeeklyPrice, lyLeaseOptions, lyMainContainer, lyRentPrices, tvCarName, tvForLeasing,
          tvForRent, tvPinToTop, tvRentPriceNotice, tvTag);
    }
    // getResourceName gives the package, type and entry of the id, such as
    // ":id/tv_Rent_Price_Notice" after the package name when that text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
