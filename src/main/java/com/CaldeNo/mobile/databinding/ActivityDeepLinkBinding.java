/*
 * Holds typed references to the three required views of the deep-link screen: a progress bar, a
 * loading label and a SurfaceView. inflate loads R.layout.activity_deep_link and passes the root
 * to bind. bind checks the ids in order and either constructs the binding or throws with the name
 * of the first absent one. The root must be a RelativeLayout, because bind casts it.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;

public final class ActivityDeepLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pageProgressBar;

  @NonNull
  public final TextView tvLoading;

  /**
   * Kept as the plain SurfaceView found by id; this class does nothing with its surface.
   */
  @NonNull
  public final SurfaceView videoSurface;

  private ActivityDeepLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pageProgressBar, @NonNull TextView tvLoading,
      @NonNull SurfaceView videoSurface) {
    this.rootView = rootView;
    this.pageProgressBar = pageProgressBar;
    this.tvLoading = tvLoading;
    this.videoSurface = videoSurface;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeepLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeepLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the root to parent by hand when asked, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_deep_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeepLinkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Checks page_Progress_Bar, then tv_Loading, then video_surface. With only video_surface
    // absent, the first two lookups succeed and the message names video_surface.
    missingId: {
      id = R.id.page_Progress_Bar;
      ProgressBar pageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pageProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_Loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.video_surface;
      SurfaceView videoSurface = ViewBindings.findChildViewById(rootView, id);
      if (videoSurface == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new ActivityDeepLinkBinding((RelativeLayout) rootView, pageProgressBar, tvLoading,
          videoSurface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
