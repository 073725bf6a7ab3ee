/*
 * Binds the policy screen, exposing two header buttons, a scroll container, a title row, and the
 * policy title and text views. The inflate overloads create the tree from
 * R.layout.activity_policy, and bind finds the six children in a fixed order before it builds the
 * instance. The first missing id aborts binding with a NullPointerException that names it.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;

/** Android ViewBinding de activity_policy. */
public final class ActivityPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnHeaderLeft;

  @NonNull
  public final ImageButton btnHeaderRight;

  /**
   * Typed as ScrollView, so callers can control scrolling through this field without a cast.
   */
  @NonNull
  public final ScrollView lyAbout;

  @NonNull
  public final RelativeLayout lyPageTitleOnFloor;

  @NonNull
  public final TextView tvPolicyText;

  @NonNull
  public final TextView tvPolicyTitle;

  /**
   * Private, so instances come only from bind once all six lookups are non-null.
   */
  private ActivityPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnHeaderLeft, @NonNull ImageButton btnHeaderRight,
      @NonNull ScrollView lyAbout, @NonNull RelativeLayout lyPageTitleOnFloor,
      @NonNull TextView tvPolicyText, @NonNull TextView tvPolicyTitle) {
    this.rootView = rootView;
    this.btnHeaderLeft = btnHeaderLeft;
    this.btnHeaderRight = btnHeaderRight;
    this.lyAbout = lyAbout;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.tvPolicyText = tvPolicyText;
    this.tvPolicyTitle = tvPolicyTitle;
  }

  /**
   * Returns the root typed as RelativeLayout rather than View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches with addView only when attachToParent is true; in that case a
   * null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null lookup breaks to the error path with id still set to that view. For example, if
   * only tv_Policy_Title is absent, five lookups succeed, id ends as R.id.tv_Policy_Title, and the
   * message reports that name.
   */
  @NonNull
  public static ActivityPolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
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

      id = R.id.ly_About;
      ScrollView lyAbout = ViewBindings.findChildViewById(rootView, id);
      if (lyAbout == null) {
        break missingId;
      }

      id = R.id.ly_Page_Title_On_Floor;
      RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
      if (lyPageTitleOnFloor == null) {
        break missingId;
      }

      id = R.id.tv_Policy_Text;
      TextView tvPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyText == null) {
        break missingId;
      }

      id = R.id.tv_Policy_Title;
      TextView tvPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root must still be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new ActivityPolicyBinding((RelativeLayout) rootView, btnHeaderLeft, btnHeaderRight,
          lyAbout, lyPageTitleOnFloor, tvPolicyText, tvPolicyTitle);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
