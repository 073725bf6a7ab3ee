/*
 * Binds slide_item_container, whose root is a single ShapeableImageView. bind does no id lookups:
 * it null-checks the view and casts it. rootView and imageSlide therefore refer to the same
 * object.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.CaldeNo.mobile.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class SlideItemContainerBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView imageSlide;

  private SlideItemContainerBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView imageSlide) {
    this.rootView = rootView;
    this.imageSlide = imageSlide;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the image itself, which bind casts; attaching happens
    // below only when requested.
    View root = inflater.inflate(R.layout.slide_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideItemContainerBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check and the cast below are the only validation bind
    // performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the view passed in is a ShapeableImageView; the same object
    // then fills both fields.
    ShapeableImageView imageSlide = (ShapeableImageView) rootView;

    return new SlideItemContainerBinding((ShapeableImageView) rootView, imageSlide);
  }
}
