/*
 * Wraps the activity_full_screen layout with typed references to a back button, a title layout, a
 * progress bar, a WebView and its ConstraintLayout container. As in the other bindings, the
 * inflate overloads inflate the layout and delegate to bind. bind either returns a fully populated
 * instance or throws naming the first missing view.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;

public final class ActivityFullScreenBinding implements ViewBinding {
  @NonNull
  private final android.widget.RelativeLayout rootView;

  @NonNull
  public final ImageButton btnGoBack;

  @NonNull
  public final android.widget.RelativeLayout lyPageTitleOnFloor;

  @NonNull
  public final ProgressBar pbCar;

  @NonNull
  public final WebView wv360;

  @NonNull
  public final ConstraintLayout wvContainer;

  /**
   * Reachable only from bind, after all five lookups have succeeded.
   */
  private ActivityFullScreenBinding(@NonNull android.widget.RelativeLayout rootView,
      @NonNull ImageButton btnGoBack, @NonNull android.widget.RelativeLayout lyPageTitleOnFloor,
      @NonNull ProgressBar pbCar, @NonNull WebView wv360,
      @NonNull ConstraintLayout wvContainer) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.pbCar = pbCar;
    this.wv360 = wv360;
    this.wvContainer = wvContainer;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params. If attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in field order, from btn_Go_Back through wv_Container. For example, if wv_360 is
    // the first id not found, id holds R.id.wv_360 when the block is left.
    missingId: {
      id = R.id.btn_Go_Back;
      ImageButton btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.ly_Page_Title_On_Floor;
      android.widget.RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
      if (lyPageTitleOnFloor == null) {
        break missingId;
      }

      id = R.id.pb_Car;
      ProgressBar pbCar = ViewBindings.findChildViewById(rootView, id);
      if (pbCar == null) {
        break missingId;
      }

      id = R.id.wv_360;
      WebView wv360 = ViewBindings.findChildViewById(rootView, id);
      if (wv360 == null) {
        break missingId;
      }

      id = R.id.wv_Container;
      ConstraintLayout wvContainer = ViewBindings.findChildViewById(rootView, id);
      if (wvContainer == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a RelativeLayout; any other root class throws a
      // ClassCastException at this cast.
      return new ActivityFullScreenBinding((android.widget.RelativeLayout) rootView, btnGoBack,
          lyPageTitleOnFloor, pbCar, wv360, wvContainer);
    }
    // Resolves whichever id broke out of the block to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
