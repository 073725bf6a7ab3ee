/*
 * Inflates or adopts the activity_specs_management layout and keeps its RelativeLayout root plus
 * five required views: a header button, a ListView, a title container, a ProgressBar and a title
 * text. inflate always delegates to bind, which checks each id in order and returns a fully
 * populated binding or throws naming the first missing id.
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

public final class ActivitySpecsManagementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnHeaderLeft;

  @NonNull
  public final ListView lvSpecs;

  @NonNull
  public final RelativeLayout lyPageTitleOnFloor;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPageTitle;

  /**
   * Reached only from bind, so every argument has already been checked for null; the constructor
   * just stores them.
   */
  private ActivitySpecsManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnHeaderLeft, @NonNull ListView lvSpecs,
      @NonNull RelativeLayout lyPageTitleOnFloor, @NonNull ProgressBar progressBar,
      @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.btnHeaderLeft = btnHeaderLeft;
    this.lvSpecs = lvSpecs;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.progressBar = progressBar;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecsManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecsManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself, so root is always this layout's own top view, which
    // bind searches and casts.
    View root = inflater.inflate(R.layout.activity_specs_management, parent, false);
    // Needs a non-null parent; a true flag with null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecsManagementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Checked first, so if the header button and lv_Specs were both missing the error names
      // btn_Header_Left.
      id = R.id.btn_Header_Left;
      ImageButton btnHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderLeft == null) {
        break missingId;
      }

      id = R.id.lv_Specs;
      ListView lvSpecs = ViewBindings.findChildViewById(rootView, id);
      if (lvSpecs == null) {
        break missingId;
      }

      id = R.id.ly_Page_Title_On_Floor;
      RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
      if (lyPageTitleOnFloor == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_Page_Title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all lookups, so a root of another class fails with
      // ClassCastException, not the missing-view message.
      return new ActivitySpecsManagementBinding((RelativeLayout) rootView, btnHeaderLeft, lvSpecs,
          lyPageTitleOnFloor, progressBar, tvPageTitle);
    }
    // The message carries the resource name, such as ...:id/lv_Specs, rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
