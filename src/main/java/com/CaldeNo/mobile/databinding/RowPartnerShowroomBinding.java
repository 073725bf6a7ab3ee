/*
 * Holds direct references to the buttons, image, labels and containers of one row_partner_showroom
 * layout, so callers skip repeated id lookups. Both inflate overloads build the view tree and pass
 * it to bind. bind checks each required child in a fixed order and calls the private constructor
 * only once all of them are found. A binding therefore exists only with every view present;
 * otherwise bind throws, naming the first id it could not find. The root must be a RelativeLayout,
 * and the same object also fills the lyMainContainer field.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RowPartnerShowroomBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the same RelativeLayout that
   * lyMainContainer holds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnActivePosts;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final ShapeableImageView imgRectangle;

  @NonNull
  public final TextView lblRating;

  @NonNull
  public final TextView lblViews;

  /**
   * Not looked up by id: bind assigns the root view itself to this field.
   */
  @NonNull
  public final RelativeLayout lyMainContainer;

  @NonNull
  public final LinearLayout lyRentPrices;

  @NonNull
  public final TextView tvPinToTop;

  private RowPartnerShowroomBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnActivePosts, @NonNull Button btnDetails,
      @NonNull ShapeableImageView imgRectangle, @NonNull TextView lblRating,
      @NonNull TextView lblViews, @NonNull RelativeLayout lyMainContainer,
      @NonNull LinearLayout lyRentPrices, @NonNull TextView tvPinToTop) {
    this.rootView = rootView;
    this.btnActivePosts = btnActivePosts;
    this.btnDetails = btnDetails;
    this.imgRectangle = imgRectangle;
    this.lblRating = lblRating;
    this.lblViews = lblViews;
    this.lyMainContainer = lyMainContainer;
    this.lyRentPrices = lyRentPrices;
    this.tvPinToTop = tvPinToTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPartnerShowroomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a container, and the row stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPartnerShowroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching stays
    // false so the call returns the row itself rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.row_partner_showroom, parent, false);
    if (attachToParent) {
      // Asking to attach while passing a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPartnerShowroomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so only one missing id is reported
      // even when several are absent.
      id = R.id.btn_Active_Posts;
      Button btnActivePosts = ViewBindings.findChildViewById(rootView, id);
      if (btnActivePosts == null) {
        break missingId;
      }

      id = R.id.btn_Details;
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.img_Rectangle;
      ShapeableImageView imgRectangle = ViewBindings.findChildViewById(rootView, id);
      if (imgRectangle == null) {
        break missingId;
      }

      id = R.id.lbl_Rating;
      TextView lblRating = ViewBindings.findChildViewById(rootView, id);
      if (lblRating == null) {
        break missingId;
      }

      id = R.id.lbl_Views;
      TextView lblViews = ViewBindings.findChildViewById(rootView, id);
      if (lblViews == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; it runs only after
      // the five lookups above succeed.
      RelativeLayout lyMainContainer = (RelativeLayout) rootView;

      id = R.id.ly_Rent_Prices;
      LinearLayout lyRentPrices = ViewBindings.findChildViewById(rootView, id);
      if (lyRentPrices == null) {
        break missingId;
      }

      id = R.id.tv_Pin_To_Top;
      TextView tvPinToTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPinToTop == null) {
        break missingId;
      }

      return new RowPartnerShowroomBinding((RelativeLayout) rootView, btnActivePosts, btnDetails,
          imgRectangle, lblRating, lblViews, lyMainContainer, lyRentPrices, tvPinToTop);
    }
    // Turns the id into a readable name such as "com.CaldeNo.mobile:id/lbl_Views" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
