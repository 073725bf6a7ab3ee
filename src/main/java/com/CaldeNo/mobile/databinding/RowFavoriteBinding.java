/*
 * Inflates or wraps the row_favorite layout and exposes its button, image, price and name views as
 * final fields. Both inflate overloads pass the root to bind, which finds all four children by id
 * and throws on the first missing one before the private constructor runs. Unlike the other row
 * bindings, it exposes no separate field for the root container; the RelativeLayout root is
 * reached only through getRoot.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RowFavoriteBinding implements ViewBinding {
  /**
   * Root container, reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnFavorite;

  @NonNull
  public final ShapeableImageView imgRectangle;

  @NonNull
  public final TextView tvAskingPrice;

  @NonNull
  public final TextView tvCarName;

  /**
   * bind is the only caller, and it passes views it has already checked for null.
   */
  private RowFavoriteBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnFavorite,
      @NonNull ShapeableImageView imgRectangle, @NonNull TextView tvAskingPrice,
      @NonNull TextView tvCarName) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.imgRectangle = imgRectangle;
    this.tvAskingPrice = tvAskingPrice;
    this.tvCarName = tvCarName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to build layout params; false leaves attaching to the flag check.
    View root = inflater.inflate(R.layout.row_favorite, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the root's descendants for the four required views; the root must be a RelativeLayout
   * for the final cast to succeed.
   */
  @NonNull
  public static RowFavoriteBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    // The button is looked up first, so a row missing both the button and the image reports the
    // button.
    missingId: {
      id = R.id.btn_Favorite;
      ImageButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.img_Rectangle;
      ShapeableImageView imgRectangle = ViewBindings.findChildViewById(rootView, id);
      if (imgRectangle == null) {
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

      // The root cast happens only here, after all four lookups, so a missing view is reported
      // before a wrong root type throws ClassCastException.
      return new RowFavoriteBinding((RelativeLayout) rootView, btnFavorite, imgRectangle,
          tvAskingPrice, tvCarName);
    }
    // Maps the stored id to its resource name; with only tv_Car_Name absent, three lookups pass
    // and the message names id/tv_Car_Name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
