/*
 * Inflates or adopts the bottom_sheet_partner_gallery layout and keeps its LinearLayout root and a
 * single required ZoomageView. inflate delegates to bind, which returns the binding only when the
 * zoomage view is found.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;
import com.jsibbold.zoomage.ZoomageView;

public final class BottomSheetPartnerGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZoomageView zoomageView;

  private BottomSheetPartnerGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull ZoomageView zoomageView) {
    this.rootView = rootView;
    this.zoomageView = zoomageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPartnerGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPartnerGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, so root is always the layout's own LinearLayout top
    // view.
    View root = inflater.inflate(R.layout.bottom_sheet_partner_gallery, parent, false);
    // The parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPartnerGalleryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The only lookup, so a failure here always reports zoomageView.
      id = R.id.zoomageView;
      ZoomageView zoomageView = ViewBindings.findChildViewById(rootView, id);
      if (zoomageView == null) {
        break missingId;
      }

      // Casting after the lookup means a root that is not a LinearLayout throws ClassCastException
      // here.
      return new BottomSheetPartnerGalleryBinding((LinearLayout) rootView, zoomageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
