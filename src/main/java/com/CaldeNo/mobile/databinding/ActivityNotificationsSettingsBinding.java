/*
 * Binds the activity_notifications_settings layout: a RelativeLayout root, one header button, a
 * ListView, a ProgressBar, the title container and the title text. Unlike the other screens here,
 * it looks up no right header button, so bind does not fail when the layout lacks one. Both
 * inflate overloads end in bind, which checks the five ids in order and constructs the binding
 * only when each is found.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;

public final class ActivityNotificationsSettingsBinding implements ViewBinding {
  /**
   * Private; callers get it from getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnHeaderLeft;

  @NonNull
  public final ListView lvFavorites;

  @NonNull
  public final RelativeLayout lyPageTitleOnFloor;

  /**
   * The progress bar is bound next to the list; this class only finds both and never changes their
   * visibility.
   */
  @NonNull
  public final ProgressBar pbFavorites;

  @NonNull
  public final TextView tvPageTitle;

  /**
   * Private, so instances come only from bind with every argument already checked for null.
   */
  private ActivityNotificationsSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnHeaderLeft, @NonNull ListView lvFavorites,
      @NonNull RelativeLayout lyPageTitleOnFloor, @NonNull ProgressBar pbFavorites,
      @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.btnHeaderLeft = btnHeaderLeft;
    this.lvFavorites = lvFavorites;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.pbFavorites = pbFavorites;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with attach set to false lets the inflater size the root for parent while still
    // returning the root, not parent.
    View root = inflater.inflate(R.layout.activity_notifications_settings, parent, false);
    // True here requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Breaking out keeps the failing id in id; a complete pass returns before the error code is
    // reached.
    missingId: {
      id = R.id.btn_Header_Left;
      ImageButton btnHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderLeft == null) {
        break missingId;
      }

      id = R.id.lv_Favorites;
      ListView lvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (lvFavorites == null) {
        break missingId;
      }

      id = R.id.ly_Page_Title_On_Floor;
      RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
      if (lyPageTitleOnFloor == null) {
        break missingId;
      }

      // If both lv_Favorites and pb_Favorites are absent, only lv_Favorites is reported, because
      // it is checked first.
      id = R.id.pb_Favorites;
      ProgressBar pbFavorites = ViewBindings.findChildViewById(rootView, id);
      if (pbFavorites == null) {
        break missingId;
      }

      id = R.id.tv_Page_Title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, after all lookups have
      // passed.
      return new ActivityNotificationsSettingsBinding((RelativeLayout) rootView, btnHeaderLeft,
          lvFavorites, lyPageTitleOnFloor, pbFavorites, tvPageTitle);
    }
    // getResourceName turns the int id into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
