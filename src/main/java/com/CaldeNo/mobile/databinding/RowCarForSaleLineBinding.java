/*
 * Holds direct references to every view of one car-for-sale row, so callers can fill the row
 * without looking up ids again. Either inflate overload builds the row from
 * R.layout.row_car_for_sale_line and passes it to bind, which finds each required child and then
 * builds the binding. bind can also be called on its own for a view that was inflated elsewhere.
 * All fields are final and point into the single view tree that getRoot returns.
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

public final class RowCarForSaleLineBinding implements ViewBinding {
  /**
   * Top of the inflated tree. getRoot hands this out, and every public field refers to a view
   * inside it.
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
   * Never looked up by id: bind fills it with the root view itself, so it is the same object as
   * rootView.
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
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has succeeded.
   */
  private RowCarForSaleLineBinding(@NonNull RelativeLayout rootView,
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
  public static RowCarForSaleLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout attributes against,
    // so the row has no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCarForSaleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params the parent understands, but attaching is
    // left off here and done below only when the caller asks for it.
    View root = inflater.inflate(R.layout.row_car_for_sale_line, parent, false);
    // If attachToParent is true while parent is null, parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCarForSaleLineBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups run in this fixed order, so if several views are absent only the first one in this
    // order is reported. id always holds the last id tried.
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

      // The root is cast instead of searched for, because findChildViewById looks only below the
      // root. If the layout's top view is not a RelativeLayout, this throws ClassCastException
      // rather than the missing-view error.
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

      return new RowCarForSaleLineBinding((RelativeLayout) rootView, imgRectangle,
          imgSourceIndividual, imgSourceQarsspin, imgSourceShowroom, lyMainContainer, lyPostSource,
          tvAskingPrice, tvCarName, tvCategoryName, tvMileage, tvPinToTop, tvTag, tvYear);
    }
    // Turns the numeric id into its full resource name. For example, if tv_Mileage is absent, the
    // message ends with the app package followed by ":id/tv_Mileage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
