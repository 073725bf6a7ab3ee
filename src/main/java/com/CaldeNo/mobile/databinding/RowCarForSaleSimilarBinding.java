/*
 * Gives typed access to the smaller "similar" car-for-sale row, which has an image, a container
 * and six text views. inflate builds R.layout.row_car_for_sale_similar and passes it to bind. bind
 * checks each required id and either returns a binding or throws, naming the first missing view.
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

public final class RowCarForSaleSimilarBinding implements ViewBinding {
  /**
   * Top view of the row. getRoot returns it, and every field below is a view inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView imgRectangle;

  /**
   * Filled with the root view in bind, so this is the same object as rootView, not a separate
   * child.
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
   * Reached only from bind, once every lookup has returned a view.
   */
  private RowCarForSaleSimilarBinding(@NonNull RelativeLayout rootView,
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
  public static RowCarForSaleSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflater drops the root's layout attributes until a container
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCarForSaleSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.row_car_for_sale_similar, parent, false);
    // A null parent with attachToParent set to true makes parent.addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCarForSaleSimilarBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so its id can be reported.
    int id;
    // Order matters: when several ids are absent, the error names the first one checked, because
    // id is overwritten just before each lookup.
    missingId: {
      id = R.id.img_Rectangle;
      ShapeableImageView imgRectangle = ViewBindings.findChildViewById(rootView, id);
      if (imgRectangle == null) {
        break missingId;
      }

      // Cast directly because findChildViewById skips the root. A top view of another type throws
      // ClassCastException once img_Rectangle has been found.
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

      return new RowCarForSaleSimilarBinding((RelativeLayout) rootView, imgRectangle,
          lyMainContainer, tvAskingPrice, tvCarName, tvMileage, tvPinToTop, tvTag, tvYear);
    }
    // For example, a layout without tv_Year yields a message ending in ":id/tv_Year".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
