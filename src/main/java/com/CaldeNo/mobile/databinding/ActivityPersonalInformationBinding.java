/*
 * Gives typed access to the personal-information screen: header buttons, avatar images, account
 * text fields, action rows, a progress bar and two plain views. The inflate overloads build the
 * tree from R.layout.activity_personal_information and pass it to bind. bind looks up twenty-three
 * children by id in a fixed order and calls the private constructor only after all of them are
 * found. The first missing child stops binding with a NullPointerException that names its
 * resource, so a partly filled instance never exists. Every field holds a view directly; no
 * included layout is wrapped in a nested binding here.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;
import com.google.android.material.imageview.ShapeableImageView;

/** Android ViewBinding de activity_personal_information. */
public final class ActivityPersonalInformationBinding implements ViewBinding {
  /**
   * The same object bind received, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both header buttons are required; findChildViewById searches only below this binding's root,
   * so these ids resolve within this screen's tree.
   */
  @NonNull
  public final ImageButton btnHeaderLeft;

  @NonNull
  public final ImageButton btnHeaderRight;

  /**
   * Both images are Material ShapeableImageView instances, not plain ImageView, so shape-related
   * calls are available without a cast.
   */
  @NonNull
  public final ShapeableImageView imgAvatar;

  @NonNull
  public final ShapeableImageView imgCamera;

  /**
   * There are eight RelativeLayout containers here, from lyOrdersPayment to lySignUp. Only the
   * containers are exposed, so any view inside them has to be found through these fields.
   */
  @NonNull
  public final RelativeLayout lyOrdersPayment;

  @NonNull
  public final RelativeLayout lyPageTitleOnFloor;

  @NonNull
  public final RelativeLayout lyPersonalizedNotifications;

  @NonNull
  public final RelativeLayout lyRegisteredCustomer;

  @NonNull
  public final RelativeLayout lyResetPassword;

  @NonNull
  public final RelativeLayout lySignIn;

  @NonNull
  public final RelativeLayout lySignOut;

  @NonNull
  public final RelativeLayout lySignUp;

  /**
   * The progress bar is looked up like any other child and is required, although its id name is
   * shared with other layouts.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * There are eight required TextView fields, from tvAccountStatus to tvVerifiedBadge; a layout
   * variant missing any one of them cannot be bound.
   */
  @NonNull
  public final TextView tvAccountStatus;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvJoiningDate;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvVerifiedBadge;

  /**
   * Declared as plain View, so only View methods are available on it without a cast; the same
   * holds for viewResetPassword.
   */
  @NonNull
  public final View viewPersonalizedNotifications;

  @NonNull
  public final View viewResetPassword;

  /**
   * Private, so every instance comes from bind after all twenty-three lookups have succeeded; the
   * arguments are stored without further checks.
   */
  private ActivityPersonalInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnHeaderLeft, @NonNull ImageButton btnHeaderRight,
      @NonNull ShapeableImageView imgAvatar, @NonNull ShapeableImageView imgCamera,
      @NonNull RelativeLayout lyOrdersPayment, @NonNull RelativeLayout lyPageTitleOnFloor,
      @NonNull RelativeLayout lyPersonalizedNotifications,
      @NonNull RelativeLayout lyRegisteredCustomer, @NonNull RelativeLayout lyResetPassword,
      @NonNull RelativeLayout lySignIn, @NonNull RelativeLayout lySignOut,
      @NonNull RelativeLayout lySignUp, @NonNull ProgressBar progressBar,
      @NonNull TextView tvAccountStatus, @NonNull TextView tvAccountType,
      @NonNull TextView tvCustomerName, @NonNull TextView tvEmail, @NonNull TextView tvJoiningDate,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvPageTitle,
      @NonNull TextView tvVerifiedBadge, @NonNull View viewPersonalizedNotifications,
      @NonNull View viewResetPassword) {
    this.rootView = rootView;
    this.btnHeaderLeft = btnHeaderLeft;
    this.btnHeaderRight = btnHeaderRight;
    this.imgAvatar = imgAvatar;
    this.imgCamera = imgCamera;
    this.lyOrdersPayment = lyOrdersPayment;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.lyPersonalizedNotifications = lyPersonalizedNotifications;
    this.lyRegisteredCustomer = lyRegisteredCustomer;
    this.lyResetPassword = lyResetPassword;
    this.lySignIn = lySignIn;
    this.lySignOut = lySignOut;
    this.lySignUp = lySignUp;
    this.progressBar = progressBar;
    this.tvAccountStatus = tvAccountStatus;
    this.tvAccountType = tvAccountType;
    this.tvCustomerName = tvCustomerName;
    this.tvEmail = tvEmail;
    this.tvJoiningDate = tvJoiningDate;
    this.tvMobileNumber = tvMobileNumber;
    this.tvPageTitle = tvPageTitle;
    this.tvVerifiedBadge = tvVerifiedBadge;
    this.viewPersonalizedNotifications = viewPersonalizedNotifications;
    this.viewResetPassword = viewResetPassword;
  }

  /**
   * Narrows the interface's return type to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller decides where getRoot() goes.
   */
  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attachToRoot false, so the parent only supplies layout params and
   * addView attaches it afterwards. If attachToParent is true, parent must not be null, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order, and id is overwritten before each one, so at any break it
   * names the view that just failed. For example, a layout lacking only tv_Email passes the first
   * fourteen lookups, breaks with id set to R.id.tv_Email, and never checks the later ids.
   */
  @NonNull
  public static ActivityPersonalInformationBinding bind(@NonNull View rootView) {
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

      id = R.id.img_Avatar;
      ShapeableImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_Camera;
      ShapeableImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.ly_Orders_Payment;
      RelativeLayout lyOrdersPayment = ViewBindings.findChildViewById(rootView, id);
      if (lyOrdersPayment == null) {
        break missingId;
      }

      id = R.id.ly_Page_Title_On_Floor;
      RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
      if (lyPageTitleOnFloor == null) {
        break missingId;
      }

      id = R.id.ly_Personalized_Notifications;
      RelativeLayout lyPersonalizedNotifications = ViewBindings.findChildViewById(rootView, id);
      if (lyPersonalizedNotifications == null) {
        break missingId;
      }

      id = R.id.ly_Registered_Customer;
      RelativeLayout lyRegisteredCustomer = ViewBindings.findChildViewById(rootView, id);
      if (lyRegisteredCustomer == null) {
        break missingId;
      }

      id = R.id.ly_Reset_Password;
      RelativeLayout lyResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (lyResetPassword == null) {
        break missingId;
      }

      id = R.id.ly_Sign_In;
      RelativeLayout lySignIn = ViewBindings.findChildViewById(rootView, id);
      if (lySignIn == null) {
        break missingId;
      }

      id = R.id.ly_Sign_Out;
      RelativeLayout lySignOut = ViewBindings.findChildViewById(rootView, id);
      if (lySignOut == null) {
        break missingId;
      }

      id = R.id.ly_Sign_Up;
      RelativeLayout lySignUp = ViewBindings.findChildViewById(rootView, id);
      if (lySignUp == null) {
        break missingId;
      }

      // Lookups continue here after the eight containers; a failure at any point below still
      // leaves the earlier results unused, because nothing is built until the return.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_Account_Status;
      TextView tvAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountStatus == null) {
        break missingId;
      }

      id = R.id.tv_Account_Type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_Customer_Name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_Email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_Joining_Date;
      TextView tvJoiningDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJoiningDate == null) {
        break missingId;
      }

      id = R.id.tv_Mobile_Number;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_Page_Title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_Verified_Badge;
      TextView tvVerifiedBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifiedBadge == null) {
        break missingId;
      }

      id = R.id.view_Personalized_Notifications;
      View viewPersonalizedNotifications = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonalizedNotifications == null) {
        break missingId;
      }

      // This is the last required lookup; construction is reached only after it succeeds.
      id = R.id.view_Reset_Password;
      View viewResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewResetPassword == null) {
        break missingId;
      }

      // Every argument here is known to be non-null; the remaining failure is a ClassCastException
      // if the root is not a RelativeLayout.
      return new ActivityPersonalInformationBinding((RelativeLayout) rootView, btnHeaderLeft,
          btnHeaderRight, imgAvatar, imgCamera, lyOrdersPayment, lyPageTitleOnFloor,
          lyPersonalizedNotifications, lyRegisteredCustomer, lyResetPassword, lySignIn, lySignOut,
          lySignUp, progressBar, tvAccountStatus, tvAccountType, tvCustomerName, tvEmail,
          tvJoiningDate, tvMobileNumber, tvPageTitle, tvVerifiedBadge, viewPersonalizedNotifications,
          viewResetPassword);
    }
    // Runs only after a break; the numeric id becomes its full resource name so that the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
