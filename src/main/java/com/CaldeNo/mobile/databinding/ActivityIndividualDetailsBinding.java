/*
 * Gives typed, non-null access to the views of the individual-details layout, so callers need no
 * lookups by ID. Both inflate overloads inflate the layout resource and pass the root to bind.
 * bind finds each required child by resource ID, casts the root to RelativeLayout and builds the
 * binding through the private constructor. If any child is absent, it throws a
 * NullPointerException naming that resource instead. An instance therefore exists only when every
 * view was found, and its references never change afterwards.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityIndividualDetailsBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which satisfies the ViewBinding contract
   * with the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and assigned once by the constructor, so the same view object
   * stays bound for the life of this binding.
   */
  @NonNull
  public final ImageButton btnHeaderLeft;

  @NonNull
  public final ImageButton btnHeaderRight;

  @NonNull
  public final ImageButton btnMakeCall;

  @NonNull
  public final ImageButton btnWhatsApp;

  @NonNull
  public final ShapeableImageView imgAvatar;

  @NonNull
  public final TextView lblGridTitle;

  @NonNull
  public final ListView lvPosts;

  @NonNull
  public final LinearLayout lyButtonsBar;

  @NonNull
  public final ConstraintLayout lyGridTitle;

  @NonNull
  public final RelativeLayout lyIndividualDetails;

  @NonNull
  public final RelativeLayout lyPageTitleOnFloor;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvActivePosts;

  @NonNull
  public final TextView tvJoiningDate;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvPostOwnerName;

  /**
   * Private, so bind is the only way to build an instance; that keeps the non-null guarantee,
   * because bind calls this only after every lookup has succeeded.
   */
  private ActivityIndividualDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnHeaderLeft, @NonNull ImageButton btnHeaderRight,
      @NonNull ImageButton btnMakeCall, @NonNull ImageButton btnWhatsApp,
      @NonNull ShapeableImageView imgAvatar, @NonNull TextView lblGridTitle,
      @NonNull ListView lvPosts, @NonNull LinearLayout lyButtonsBar,
      @NonNull ConstraintLayout lyGridTitle, @NonNull RelativeLayout lyIndividualDetails,
      @NonNull RelativeLayout lyPageTitleOnFloor, @NonNull ProgressBar progressBar,
      @NonNull TextView tvActivePosts, @NonNull TextView tvJoiningDate,
      @NonNull TextView tvPageTitle, @NonNull TextView tvPostOwnerName) {
    this.rootView = rootView;
    this.btnHeaderLeft = btnHeaderLeft;
    this.btnHeaderRight = btnHeaderRight;
    this.btnMakeCall = btnMakeCall;
    this.btnWhatsApp = btnWhatsApp;
    this.imgAvatar = imgAvatar;
    this.lblGridTitle = lblGridTitle;
    this.lvPosts = lvPosts;
    this.lyButtonsBar = lyButtonsBar;
    this.lyGridTitle = lyGridTitle;
    this.lyIndividualDetails = lyIndividualDetails;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.progressBar = progressBar;
    this.tvActivePosts = tvActivePosts;
    this.tvJoiningDate = tvJoiningDate;
    this.tvPageTitle = tvPageTitle;
    this.tvPostOwnerName = tvPostOwnerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout parameters from the XML are not resolved against
   * any container. Use the three-argument form when a parent is known.
   */
  @NonNull
  public static ActivityIndividualDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndividualDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent here only supplies layout
    // parameters. Attaching is done separately below, which lets bind run on the root view itself
    // rather than on the parent.
    View root = inflater.inflate(R.layout.activity_individual_details, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndividualDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // This labeled block turns every failed lookup into a jump past the return, landing on the
    // error path below with id still holding the ID that failed.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names exactly the view that
      // was not found.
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

      id = R.id.btn_Make_Call;
      ImageButton btnMakeCall = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeCall == null) {
        break missingId;
      }

      id = R.id.btn_WhatsApp;
      ImageButton btnWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsApp == null) {
        break missingId;
      }

      id = R.id.img_Avatar;
      ShapeableImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.lbl_Grid_Title;
      TextView lblGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblGridTitle == null) {
        break missingId;
      }

      id = R.id.lv_Posts;
      ListView lvPosts = ViewBindings.findChildViewById(rootView, id);
      if (lvPosts == null) {
        break missingId;
      }

      id = R.id.ly_Buttons_Bar;
      LinearLayout lyButtonsBar = ViewBindings.findChildViewById(rootView, id);
      if (lyButtonsBar == null) {
        break missingId;
      }

      id = R.id.ly_Grid_Title;
      ConstraintLayout lyGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyGridTitle == null) {
        break missingId;
      }

      id = R.id.ly_Individual_Details;
      RelativeLayout lyIndividualDetails = ViewBindings.findChildViewById(rootView, id);
      if (lyIndividualDetails == null) {
        break missingId;
      }

      id = R.id.ly_Page_Title_On_Floor;
      RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
      if (lyPageTitleOnFloor == null) {
        break missingId;
      }

      // The order of these lookups decides which ID is reported when several views are missing:
      // only the earliest one in this sequence is named.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_Active_Posts;
      TextView tvActivePosts = ViewBindings.findChildViewById(rootView, id);
      if (tvActivePosts == null) {
        break missingId;
      }

      id = R.id.tv_Joining_Date;
      TextView tvJoiningDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJoiningDate == null) {
        break missingId;
      }

      id = R.id.tv_Page_Title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_Post_Owner_Name;
      TextView tvPostOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPostOwnerName == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; passing some other view to
      // bind would throw ClassCastException here, after all lookups succeeded.
      return new ActivityIndividualDetailsBinding((RelativeLayout) rootView, btnHeaderLeft,
          btnHeaderRight, btnMakeCall, btnWhatsApp, imgAvatar, lblGridTitle, lvPosts,
          lyButtonsBar, lyGridTitle, lyIndividualDetails, lyPageTitleOnFloor, progressBar,
          tvActivePosts, tvJoiningDate, tvPageTitle, tvPostOwnerName);
    }
    // getResourceName returns the full package:type/entry form. For example, if only
    // tv_Joining_Date is absent, the thirteen lookups before it succeed and the message ends in
    // the package name followed by :id/tv_Joining_Date.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails fast here rather than leaving a null field for later code to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
