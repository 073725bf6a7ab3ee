/*
 * Gives typed access to a row layout whose RelativeLayout root holds a picture and six text views.
 * Both inflate methods build the views and pass the root to bind, which also accepts a view
 * inflated elsewhere and is the only way to obtain an instance. References are fixed once built,
 * so callers set text and images on the public fields without searching the tree again.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RowBikeForSaleSimilarBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same view object as lyMainContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView imgRectangle;

  /**
   * Never looked up by ID: bind fills it by casting the root, so both fields point at one view.
   */
  @NonNull
  public final RelativeLayout lyMainContainer;

  @NonNull
  public final TextView tvAskingPrice;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvPinToTop;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvYear;

  /**
   * Private so instances come only from bind once all seven lookups have succeeded, which is why
   * every field can carry NonNull.
   */
  private RowBikeForSaleSimilarBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imgRectangle, @NonNull RelativeLayout lyMainContainer,
      @NonNull TextView tvAskingPrice, @NonNull TextView tvCarName, @NonNull TextView tvMileage,
      @NonNull TextView tvPinToTop, @NonNull TextView tvTag, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.imgRectangle = imgRectangle;
    this.lyMainContainer = lyMainContainer;
    this.tvAskingPrice = tvAskingPrice;
    this.tvCarName = tvCarName;
    this.tvMileage = tvMileage;
    this.tvPinToTop = tvPinToTop;
    this.tvTag = tvTag;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBikeForSaleSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBikeForSaleSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because with true it would return the parent, and bind
    // needs the row's own root; passing the parent still lets the root take matching layout
    // params.
    View root = inflater.inflate(R.layout.row_bike_for_sale_similar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBikeForSaleSimilarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.img_Rectangle;
      ShapeableImageView imgRectangle = ViewBindings.findChildViewById(rootView, id);
      if (imgRectangle == null) {
        break missingId;
      }

      // If the layout's root is not a RelativeLayout, this cast throws ClassCastException rather
      // than the missing-view error.
      RelativeLayout lyMainContainer = (RelativeLayout) rootView;

      id = R.id.tv_Asking_Price;
      TextView tvAskingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAskingPrice == null) {
        break missingId;
      }

      id = R.id.tv_Car_Name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_Mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_Pin_To_Top;
      TextView tvPinToTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPinToTop == null) {
        break missingId;
      }

      id = R.id.tv_Tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_Year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new RowBikeForSaleSimilarBinding((RelativeLayout) rootView, imgRectangle,
          lyMainContainer, tvAskingPrice, tvCarName, tvMileage, tvPinToTop, tvTag, tvYear);
    }
    // Only a break leads here, so id still holds the failed lookup: with tv_Mileage absent, the
    // three later lookups are skipped and the message ends with the resource name in the form
    // package:id/tv_Mileage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
