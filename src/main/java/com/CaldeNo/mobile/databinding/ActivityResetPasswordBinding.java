/*
 * Inflates or adopts the activity_reset_password layout and keeps typed, final references to 16 of
 * its views plus the RelativeLayout root, so callers use fields instead of repeated id lookups.
 * Both inflate overloads end in bind, and bind is the only path to the private constructor. bind
 * resolves every required id below the root in a fixed order, then either returns a complete
 * binding or throws. The binding holds no state beyond these references, and each inflate or bind
 * call builds a new instance.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * The root that bind received, kept as its layout type; getRoot returns it, and the cast in bind
   * means the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set only in the constructor, and bind passes a view on
   * only after its lookup returned non-null, so every field stays non-null for the life of the
   * binding.
   */
  @NonNull
  public final Button btnConfirmResetPassword;

  @NonNull
  public final ImageButton btnHeaderLeft;

  @NonNull
  public final ImageButton btnHeaderRight;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final EditText edtVerificationCode;

  @NonNull
  public final TextView errorPassword;

  @NonNull
  public final TextView errorVerificationCode;

  @NonNull
  public final TextView lblNewPassword;

  @NonNull
  public final TextView lblVerificationCode;

  @NonNull
  public final LinearLayout lyButtons;

  @NonNull
  public final LinearLayout lyButtons1;

  @NonNull
  public final RelativeLayout lyPageTitleOnFloor;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvPageTitle;

  /**
   * Private, so bind is the only way to get an instance; it stores the views in parameter order
   * and does no checking of its own.
   */
  private ActivityResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirmResetPassword, @NonNull ImageButton btnHeaderLeft,
      @NonNull ImageButton btnHeaderRight, @NonNull Button btnSendCode,
      @NonNull TextInputEditText edtPassword, @NonNull EditText edtVerificationCode,
      @NonNull TextView errorPassword, @NonNull TextView errorVerificationCode,
      @NonNull TextView lblNewPassword, @NonNull TextView lblVerificationCode,
      @NonNull LinearLayout lyButtons, @NonNull LinearLayout lyButtons1,
      @NonNull RelativeLayout lyPageTitleOnFloor, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout tilPassword, @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.btnConfirmResetPassword = btnConfirmResetPassword;
    this.btnHeaderLeft = btnHeaderLeft;
    this.btnHeaderRight = btnHeaderRight;
    this.btnSendCode = btnSendCode;
    this.edtPassword = edtPassword;
    this.edtVerificationCode = edtVerificationCode;
    this.errorPassword = errorPassword;
    this.errorVerificationCode = errorVerificationCode;
    this.lblNewPassword = lblNewPassword;
    this.lblVerificationCode = lblVerificationCode;
    this.lyButtons = lyButtons;
    this.lyButtons1 = lyButtons1;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.progressBar = progressBar;
    this.tilPassword = tilPassword;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back detached and without parent-specific
   * layout params; the caller decides where to place getRoot().
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately makes inflate return the layout's own root,
    // which bind needs for both the lookups and the cast; the parent is still given so the
    // inflater can build layout params suited to that parent type.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException; the one-argument overload avoids this by always passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root, including one inflated elsewhere from the same layout; it throws if a
   * required id is absent below the root or if the root is not a RelativeLayout.
   */
  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Ids are checked in this order and the first missing one ends the search: if both
      // edt_Password and tv_Page_Title were absent, the error names edt_Password because it is
      // looked up earlier.
      id = R.id.btn_Confirm_Reset_Password;
      Button btnConfirmResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmResetPassword == null) {
        break missingId;
      }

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

      id = R.id.btn_Send_Code;
      Button btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.edt_Password;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_Verification_Code;
      EditText edtVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (edtVerificationCode == null) {
        break missingId;
      }

      id = R.id.error_Password;
      TextView errorPassword = ViewBindings.findChildViewById(rootView, id);
      if (errorPassword == null) {
        break missingId;
      }

      id = R.id.error_Verification_Code;
      TextView errorVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (errorVerificationCode == null) {
        break missingId;
      }

      id = R.id.lbl_New_Password;
      TextView lblNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (lblNewPassword == null) {
        break missingId;
      }

      id = R.id.lbl_Verification_Code;
      TextView lblVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (lblVerificationCode == null) {
        break missingId;
      }

      id = R.id.ly_Buttons;
      LinearLayout lyButtons = ViewBindings.findChildViewById(rootView, id);
      if (lyButtons == null) {
        break missingId;
      }

      id = R.id.ly_Buttons_1;
      LinearLayout lyButtons1 = ViewBindings.findChildViewById(rootView, id);
      if (lyButtons1 == null) {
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

      id = R.id.til_Password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tv_Page_Title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded, so a root of another type fails here with
      // ClassCastException rather than with the missing-view message.
      return new ActivityResetPasswordBinding((RelativeLayout) rootView, btnConfirmResetPassword,
          btnHeaderLeft, btnHeaderRight, btnSendCode, edtPassword, edtVerificationCode,
          errorPassword, errorVerificationCode, lblNewPassword, lblVerificationCode, lyButtons,
          lyButtons1, lyPageTitleOnFloor, progressBar, tilPassword, tvPageTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing btn_Send_Code yields a
    // message ending in :id/btn_Send_Code instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing null is dereferenced; bind
    // does not catch it, so it reaches whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
