/*
 * Gives typed access to the views of the activity_ad_list layout. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each required child by id and returns a
 * filled binding, or throws naming the first id it could not find. The layout root stays private
 * and is reached through getRoot.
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

public final class ActivityAdListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnHeaderLeft;

  @NonNull
  public final ImageButton btnHeaderRight;

  @NonNull
  public final ListView lvPosts;

  @NonNull
  public final RelativeLayout lyPageTitleOnFloor;

  @NonNull
  public final TextView tvPageTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each public field is set
   * once and is never null.
   */
  private ActivityAdListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnHeaderLeft, @NonNull ImageButton btnHeaderRight,
      @NonNull ListView lvPosts, @NonNull RelativeLayout lyPageTitleOnFloor,
      @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.btnHeaderLeft = btnHeaderLeft;
    this.btnHeaderRight = btnHeaderRight;
    this.lvPosts = lvPosts;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from any container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated for it. The false flag makes
    // inflate return the layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_ad_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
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

      id = R.id.lv_Posts;
      ListView lvPosts = ViewBindings.findChildViewById(rootView, id);
      if (lvPosts == null) {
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

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAdListBinding((RelativeLayout) rootView, btnHeaderLeft, btnHeaderRight,
          lvPosts, lyPageTitleOnFloor, tvPageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
