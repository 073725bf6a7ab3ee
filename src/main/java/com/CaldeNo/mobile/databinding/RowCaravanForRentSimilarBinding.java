/*
 * Inflates or wraps the row_caravan_for_rent_similar layout and resolves its child views into
 * typed final fields, so callers set the captions, prices, labels and image through one object
 * instead of repeated id lookups. Both inflate overloads end in bind, which does every lookup. The
 * private constructor only stores what bind found. A binding object exists only when every
 * required child was found; otherwise bind throws before construction. The root must be a
 * RelativeLayout, because it is cast and exposed both through getRoot and as lyMainContainer.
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

public final class RowCaravanForRentSimilarBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; the same object is also stored in lyMainContainer.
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
   * Not looked up by id: bind takes it from the root view itself, so it is always the object
   * getRoot returns.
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
   * Only bind calls this, after checking that every argument is non-null, so the references are
   * stored without further checks.
   */
  private RowCaravanForRentSimilarBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Returns the outermost view of the row, which callers place in a list or container; it is
   * identical to lyMainContainer.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCaravanForRentSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-based layout params and is not attached
    // anywhere; the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCaravanForRentSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached so that attaching depends only on the flag below.
    View root = inflater.inflate(R.layout.row_caravan_for_rent_similar, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookups as a view passed to bind directly.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, such as a recycled row. Lookups search the
   * root's descendants and stop at the first required child not found.
   */
  @NonNull
  public static RowCaravanForRentSimilarBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in field order, so when several ids are missing, only the first one reached is
    // reported.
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

      // A cast instead of a lookup: a root that is not a RelativeLayout throws ClassCastException
      // here, after the eight lookups above have already succeeded.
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

      // Reached only when every lookup succeeded, so each field of the new binding is non-null.
      return new RowCaravanForRentSimilarBinding((RelativeLayout) rootView, imgRectangle,
          lblDailyCaption, lblDailyPrice, lblMonthlyCaption, lblMonthlyPrice, lblWeeklyCaption,
          lblWeeklyPrice, lyLeaseOptions, lyMainContainer, lyRentPrices, tvCarName, tvForLeasing,
          tvForRent, tvPinToTop, tvRentPriceNotice, tvTag);
    }
    // Turns the numeric id of the first missing view into its resource name, in package:id/entry
    // form, for a readable message. For example, if tv_Car_Name is absent, the nine lookups before
    // it pass, id holds R.id.tv_Car_Name, and the message ends with id/tv_Car_Name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; the layout must contain every
    // id this method looks up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
