/*
 * Holds typed references to the activity_notifications layout's RelativeLayout root and five
 * required children. Both inflate overloads pass the inflated root to bind, which looks up the two
 * header buttons, the ListView, the title container and the title text in that order. bind builds
 * the instance only when all five are present. A missing child stops binding with an exception
 * that names its resource.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnHeaderLeft;

  @NonNull
  public final ImageButton btnHeaderRight;

  /**
   * Only the ListView reference is kept; this class sets no adapter on it.
   */
  @NonNull
  public final ListView lvNotifications;

  @NonNull
  public final RelativeLayout lyPageTitleOnFloor;

  @NonNull
  public final TextView tvPageTitle;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private ActivityNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnHeaderLeft, @NonNull ImageButton btnHeaderRight,
      @NonNull ListView lvNotifications, @NonNull RelativeLayout lyPageTitleOnFloor,
      @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.btnHeaderLeft = btnHeaderLeft;
    this.btnHeaderRight = btnHeaderRight;
    this.lvNotifications = lvNotifications;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no parent LayoutParams, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching builds matching LayoutParams but returns the
    // inflated root itself.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup leaves this block with id still holding the failing id; the return inside it
    // means the code below runs only on failure.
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

      // If lv_Notifications names a view that is not a ListView, the assignment throws
      // ClassCastException before the null check.
      id = R.id.lv_Notifications;
      ListView lvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (lvNotifications == null) {
        break missingId;
      }

      id = R.id.ly_Page_Title_On_Floor;
      RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
      if (lyPageTitleOnFloor == null) {
        break missingId;
      }

      id = R.id.tv_Page_Title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityNotificationsBinding((RelativeLayout) rootView, btnHeaderLeft,
          btnHeaderRight, lvNotifications, lyPageTitleOnFloor, tvPageTitle);
    }
    // For a missing tv_Page_Title the message ends in id/tv_Page_Title, not the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
