/*
 * Inflates or wraps the row_caravan_for_sale_narrow layout and collects its children into public
 * final fields: a main image, three source icons inside a source container, and text views for
 * price, name, dimensions, year, tag and pin label. Both inflate overloads delegate to bind, which
 * finds each child by id and throws if any is absent. The private constructor only stores the
 * found views. The root must be a RelativeLayout; it is returned by getRoot and also exposed as
 * lyMainContainer.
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

public final class RowCaravanForSaleNarrowBinding implements ViewBinding {
  /**
   * The layout's outermost view; lyMainContainer refers to the same object.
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
   * Taken from the root itself in bind rather than found by id, so it needs no null check.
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
  public final TextView tvDimensions;

  @NonNull
  public final TextView tvPinToTop;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvYear;

  /**
   * Called only from bind once all lookups have passed; it keeps the references as given.
   */
  private RowCaravanForSaleNarrowBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imgRectangle, @NonNull ImageView imgSourceIndividual,
      @NonNull ImageView imgSourceQarsspin, @NonNull ImageView imgSourceShowroom,
      @NonNull RelativeLayout lyMainContainer, @NonNull LinearLayout lyPostSource,
      @NonNull TextView tvAskingPrice, @NonNull TextView tvCarName, @NonNull TextView tvDimensions,
      @NonNull TextView tvPinToTop, @NonNull TextView tvTag, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.imgRectangle = imgRectangle;
    this.imgSourceIndividual = imgSourceIndividual;
    this.imgSourceQarsspin = imgSourceQarsspin;
    this.imgSourceShowroom = imgSourceShowroom;
    this.lyMainContainer = lyMainContainer;
    this.lyPostSource = lyPostSource;
    this.tvAskingPrice = tvAskingPrice;
    this.tvCarName = tvCarName;
    this.tvDimensions = tvDimensions;
    this.tvPinToTop = tvPinToTop;
    this.tvTag = tvTag;
    this.tvYear = tvYear;
  }

  /**
   * Gives callers the top-level view, the same instance as lyMainContainer.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCaravanForSaleNarrowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated with no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCaravanForSaleNarrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens below, and only on
    // request.
    View root = inflater.inflate(R.layout.row_caravan_for_sale_narrow, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException, so
    // callers must supply a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not it was attached, the new root is resolved through bind.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy came from this layout; each required child is searched among
   * the root's descendants.
   */
  @NonNull
  public static RowCaravanForSaleNarrowBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    // The checks run top to bottom, so if more than one view is missing, the error names the
    // earliest in this order.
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

      // Cast from the root after the four image lookups; a non-RelativeLayout root fails here with
      // ClassCastException.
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

      id = R.id.tv_Dimensions;
      TextView tvDimensions = ViewBindings.findChildViewById(rootView, id);
      if (tvDimensions == null) {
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

      // Only reachable after every lookup returned a view, so no field of the result is null.
      return new RowCaravanForSaleNarrowBinding((RelativeLayout) rootView, imgRectangle,
          imgSourceIndividual, imgSourceQarsspin, imgSourceShowroom, lyMainContainer, lyPostSource,
          tvAskingPrice, tvCarName, tvDimensions, tvPinToTop, tvTag, tvYear);
    }
    // Converts the id left in id into its full resource name for the message. For example, if only
    // tv_Year is missing, ten lookups succeed first, and the message names id/tv_Year.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception signals a mismatch between this class and the layout's ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
