/*
 * Binds the narrow car-for-sale row: inflate reads R.layout.row_car_for_sale_narrow and hands the
 * view to bind. bind resolves each child view by id and wraps them all in one immutable binding.
 * It expects the same view ids and types as the line variant, so one piece of code that fills
 * these fields can serve both row shapes. getRoot returns the row's top view, and every field is a
 * view inside that tree.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RowCarForSaleNarrowBinding implements ViewBinding {
  /**
   * The inflated top view. Each public field below belongs to this tree, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView imgRectangle;

  @NonNull
  public final ImageView imgSourceIndividual;

  @NonNull
  public final ImageView imgSourceQarsspin;

  @NonNull
  public final ImageView imgSourceShowroom;

  /**
   * Assigned from the root itself in bind, not found by id, so it and rootView are one object.
   */
  @NonNull
  public final RelativeLayout lyMainContainer;

  @NonNull
  public final LinearLayout lyPostSource;

  @NonNull
  public final TextView tvAskingPrice;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvPinToTop;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvYear;

  /**
   * Only bind calls this, and it does so only after all thirteen child views have been found, so
   * no field is ever null.
   */
  private RowCarForSaleNarrowBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imgRectangle, @NonNull ImageView imgSourceIndividual,
      @NonNull ImageView imgSourceQarsspin, @NonNull ImageView imgSourceShowroom,
      @NonNull RelativeLayout lyMainContainer, @NonNull LinearLayout lyPostSource,
      @NonNull TextView tvAskingPrice, @NonNull TextView tvCarName,
      @NonNull TextView tvCategoryName, @NonNull TextView tvMileage, @NonNull TextView tvPinToTop,
      @NonNull TextView tvTag, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.imgRectangle = imgRectangle;
    this.imgSourceIndividual = imgSourceIndividual;
    this.imgSourceQarsspin = imgSourceQarsspin;
    this.imgSourceShowroom = imgSourceShowroom;
    this.lyMainContainer = lyMainContainer;
    this.lyPostSource = lyPostSource;
    this.tvAskingPrice = tvAskingPrice;
    this.tvCarName = tvCarName;
    this.tvCategoryName = tvCategoryName;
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
  public static RowCarForSaleNarrowBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflater gets no parent here, so the root's own layout attributes are not applied until
    // some container takes the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCarForSaleNarrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the root still gets layout params from parent while
    // adding it stays under this method's control.
    View root = inflater.inflate(R.layout.row_car_for_sale_narrow, parent, false);
    // Calling with true and a null parent fails at parent.addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCarForSaleNarrowBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so its id can be reported.
    int id;
    // The first failing lookup leaves the block with id still set to that view's id. If every view
    // is found, the return inside the block means the throw below is never reached.
    missingId: {
      id = R.id.img_Rectangle;
      ShapeableImageView imgRectangle = ViewBindings.findChildViewById(rootView, id);
      if (imgRectangle == null) {
        break missingId;
      }

      id = R.id.img_source_individual;
      ImageView imgSourceIndividual = ViewBindings.findChildViewById(rootView, id);
      if (imgSourceIndividual == null) {
        break missingId;
      }

      id = R.id.img_source_qarsspin;
      ImageView imgSourceQarsspin = ViewBindings.findChildViewById(rootView, id);
      if (imgSourceQarsspin == null) {
        break missingId;
      }

      id = R.id.img_source_showroom;
      ImageView imgSourceShowroom = ViewBindings.findChildViewById(rootView, id);
      if (imgSourceShowroom == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root is cast here instead. A top
      // view that is not a RelativeLayout throws ClassCastException at this point, but only when
      // the four image lookups above have succeeded.
      RelativeLayout lyMainContainer = (RelativeLayout) rootView;

      id = R.id.ly_Post_Source;
      LinearLayout lyPostSource = ViewBindings.findChildViewById(rootView, id);
      if (lyPostSource == null) {
        break missingId;
      }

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

      id = R.id.tv_Category_Name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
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

      return new RowCarForSaleNarrowBinding((RelativeLayout) rootView, imgRectangle,
          imgSourceIndividual, imgSourceQarsspin, imgSourceShowroom, lyMainContainer, lyPostSource,
          tvAskingPrice, tvCarName, tvCategoryName, tvMileage, tvPinToTop, tvTag, tvYear);
    }
    // Builds the message from the resource name, such as the package followed by ":id/tv_Tag" when
    // tv_Tag is the first view that cannot be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
