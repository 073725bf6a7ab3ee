/*
 * Binds one row_user_post layout: a shapeable image and a text view under a RelativeLayout root.
 * bind looks up img_Rectangle and then tv_Post_Kind and builds the binding when both are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the missing id.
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

public final class RowUserPostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView imgRectangle;

  @NonNull
  public final TextView tvPostKind;

  private RowUserPostBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imgRectangle, @NonNull TextView tvPostKind) {
    this.rootView = rootView;
    this.imgRectangle = imgRectangle;
    this.tvPostKind = tvPostKind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUserPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row is created unattached and without layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUserPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false so the inflater returns the row root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.row_user_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUserPostBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.img_Rectangle;
      ShapeableImageView imgRectangle = ViewBindings.findChildViewById(rootView, id);
      if (imgRectangle == null) {
        break missingId;
      }

      id = R.id.tv_Post_Kind;
      TextView tvPostKind = ViewBindings.findChildViewById(rootView, id);
      if (tvPostKind == null) {
        break missingId;
      }

      // Both children were found by this point; the cast still fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new RowUserPostBinding((RelativeLayout) rootView, imgRectangle, tvPostKind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
