/*
 * Binds the activity_main_menu layout: two header image buttons, a SwitchCompat, a title label and
 * its container, all under a RelativeLayout root. Either inflate overload builds the tree and
 * passes its root to bind. bind looks up the five children in a fixed order and throws a message
 * naming the first one missing. getRoot returns the same root that bind received.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;

public final class ActivityMainMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnHeaderLeft;

  @NonNull
  public final ImageButton btnHeaderRight;

  /**
   * Declared as the AndroidX SwitchCompat, so the view with R.id.darkModeSwitch must be of that
   * class or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat darkModeSwitch;

  @NonNull
  public final TextView lblPageTitle;

  @NonNull
  public final RelativeLayout lyPageTitleOnFloor;

  /**
   * Private, and called only from bind with arguments in field order, so adding a view needs a
   * matching field, parameter, assignment, lookup and argument.
   */
  private ActivityMainMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnHeaderLeft, @NonNull ImageButton btnHeaderRight,
      @NonNull SwitchCompat darkModeSwitch, @NonNull TextView lblPageTitle,
      @NonNull RelativeLayout lyPageTitleOnFloor) {
    this.rootView = rootView;
    this.btnHeaderLeft = btnHeaderLeft;
    this.btnHeaderRight = btnHeaderRight;
    this.darkModeSwitch = darkModeSwitch;
    this.lblPageTitle = lblPageTitle;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root, which is what bind must search; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_main_menu, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainMenuBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the view that is missing.
    int id;
    // On the first null result, break jumps to the error code below. For example, if both
    // darkModeSwitch and lbl_Page_Title are missing, the switch's id is reported because it is
    // looked up first.
    missingId: {
      id = R.id.btn_Header_Left;
      ImageButton btnHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderLeft == null) {
        break missingId;
      }

      id = R.id.btn_Header_Right;
      ImageButton btnHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderRight == null) {
        break missingId;
      }

      id = R.id.darkModeSwitch;
      SwitchCompat darkModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (darkModeSwitch == null) {
        break missingId;
      }

      id = R.id.lbl_Page_Title;
      TextView lblPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblPageTitle == null) {
        break missingId;
      }

      id = R.id.ly_Page_Title_On_Floor;
      RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
      if (lyPageTitleOnFloor == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a non-RelativeLayout root throws
      // ClassCastException here.
      return new ActivityMainMenuBinding((RelativeLayout) rootView, btnHeaderLeft, btnHeaderRight,
          darkModeSwitch, lblPageTitle, lyPageTitleOnFloor);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
