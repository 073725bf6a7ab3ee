/*
 * Binds a layout that holds a single ShapeableImageView under a ConstraintLayout root. inflate
 * builds R.layout.item_small_banner and passes its root to bind, which finds the image by id or
 * throws.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;
import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("checkstyle:JavadocType")
public final class ItemSmallBannerBinding implements ViewBinding {
  /**
   * The view passed to bind. It must be a ConstraintLayout, because bind casts it to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgSmallBanner;

  /**
   * Private, so the only way to get an instance is through bind, after the image has been found.
   */
  private ItemSmallBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgSmallBanner) {
    this.rootView = rootView;
    this.imgSmallBanner = imgSmallBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that inflate returns the item's own root for bind; a true flag
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_small_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports the last looked-up id.
    int id;
    // The label and the String declared after the block share the name missingId without clashing,
    // because Java keeps statement labels and local variables in separate namespaces.
    missingId: {
      id = R.id.img_SmallBanner;
      ShapeableImageView imgSmallBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgSmallBanner == null) {
        break missingId;
      }

      // Reached only when the image was found; this return skips the throw that follows the block.
      return new ItemSmallBannerBinding((ConstraintLayout) rootView, imgSmallBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
