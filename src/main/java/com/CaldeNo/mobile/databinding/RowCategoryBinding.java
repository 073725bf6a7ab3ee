/*
 * Inflates or wraps the row_category layout and exposes its photo and name views as final fields.
 * Both inflate overloads hand the root to bind, which requires both children and takes the
 * RelativeLayout root itself as lyMainContainer. If either child is missing, bind throws a
 * NullPointerException naming it.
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

public final class RowCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView imgCategoryPhoto;

  /**
   * Same object as the root; bind casts rather than looks it up.
   */
  @NonNull
  public final RelativeLayout lyMainContainer;

  @NonNull
  public final TextView tvCategoryName;

  private RowCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imgCategoryPhoto, @NonNull RelativeLayout lyMainContainer,
      @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.imgCategoryPhoto = imgCategoryPhoto;
    this.lyMainContainer = lyMainContainer;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached; attaching is done below only
    // when asked.
    View root = inflater.inflate(R.layout.row_category, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs both the photo and the name view in the root's descendants; the root must be a
   * RelativeLayout or the casts throw ClassCastException.
   */
  @NonNull
  public static RowCategoryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.img_Category_Photo;
      ShapeableImageView imgCategoryPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgCategoryPhoto == null) {
        break missingId;
      }

      // Cast after the photo lookup has passed, so a missing photo is reported before any type
      // mismatch of the root.
      RelativeLayout lyMainContainer = (RelativeLayout) rootView;

      id = R.id.tv_Category_Name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // Only reached when both lookups found their views.
      return new RowCategoryBinding((RelativeLayout) rootView, imgCategoryPhoto, lyMainContainer,
          tvCategoryName);
    }
    // Names the missing id in the message; if the photo is present but tv_Category_Name is not, id
    // holds R.id.tv_Category_Name and the message ends with id/tv_Category_Name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
