/*
 * Inflates or wraps the row_caravan_for_sale_similar layout and exposes its image and text views
 * (price, name, dimensions, year, tag, pin label) as final fields. Both inflate overloads feed the
 * inflated root into bind, which looks up each child by id, throws on the first one missing, and
 * passes the results to the private constructor. The root must be a RelativeLayout, returned by
 * getRoot and also stored as lyMainContainer.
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

public final class RowCaravanForSaleSimilarBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy, shared with lyMainContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView imgRectangle;

  /**
   * Comes from the root view, not from an id lookup, so it is the same instance getRoot returns.
   */
  @NonNull
  public final RelativeLayout lyMainContainer;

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
   * Reached only through bind, with every argument already checked as non-null.
   */
  private RowCaravanForSaleSimilarBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imgRectangle, @NonNull RelativeLayout lyMainContainer,
      @NonNull TextView tvAskingPrice, @NonNull TextView tvCarName, @NonNull TextView tvDimensions,
      @NonNull TextView tvPinToTop, @NonNull TextView tvTag, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.imgRectangle = imgRectangle;
    this.lyMainContainer = lyMainContainer;
    this.tvAskingPrice = tvAskingPrice;
    this.tvCarName = tvCarName;
    this.tvDimensions = tvDimensions;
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
  public static RowCaravanForSaleSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCaravanForSaleSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies parent for layout params only; false defers attaching to the check below.
    View root = inflater.inflate(R.layout.row_caravan_for_sale_similar, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child among the root's descendants; usable on a freshly inflated or a
   * reused row view.
   */
  @NonNull
  public static RowCaravanForSaleSimilarBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    // Only the first missing view in lookup order is reported, even if others are also absent.
    missingId: {
      id = R.id.img_Rectangle;
      ShapeableImageView imgRectangle = ViewBindings.findChildViewById(rootView, id);
      if (imgRectangle == null) {
        break missingId;
      }

      // Cast of the root between the image lookup and the text lookups; a root of another type
      // throws ClassCastException.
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

      // Every field passed here is non-null, because any failed lookup left the block earlier.
      return new RowCaravanForSaleSimilarBinding((RelativeLayout) rootView, imgRectangle,
          lyMainContainer, tvAskingPrice, tvCarName, tvDimensions, tvPinToTop, tvTag, tvYear);
    }
    // Produces the entry name of the missing id for the message; for example, with tv_Dimensions
    // absent, three lookups pass and the message names id/tv_Dimensions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
