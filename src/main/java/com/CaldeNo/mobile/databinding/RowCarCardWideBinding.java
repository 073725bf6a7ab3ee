/*
 * Binds the wide card row: a RelativeLayout root with one ShapeableImageView and six TextViews,
 * looked up once and kept as final public fields. An instance is made only by bind, either called
 * directly on an existing view or at the end of either inflate method, and it either succeeds for
 * every child or throws. Callers then reach the views through the fields, and getRoot hands back
 * the row for adding to a parent.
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

public final class RowCarCardWideBinding implements ViewBinding {
  /**
   * Private copy of the root for getRoot; lyMainContainer refers to this same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView imgRectangle;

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
   * Only bind calls this, after every required child has been found, so no argument is null.
   */
  private RowCarCardWideBinding(@NonNull RelativeLayout rootView,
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
  public static RowCarCardWideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent layout params
    // and sits outside any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCarCardWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the row root instead of parent, which bind depends on;
    // the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.row_car_card_wide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCarCardWideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.img_Rectangle;
      ShapeableImageView imgRectangle = ViewBindings.findChildViewById(rootView, id);
      if (imgRectangle == null) {
        break missingId;
      }

      // The row's root doubles as this container, so no ID lookup is made for it.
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

      return new RowCarCardWideBinding((RelativeLayout) rootView, imgRectangle, lyMainContainer,
          tvAskingPrice, tvCarName, tvMileage, tvPinToTop, tvTag, tvYear);
    }
    // id is the last value assigned before the break: if img_Rectangle is missing, nothing after
    // it is looked up and the message names it by its full resource name,
    // package:id/img_Rectangle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
