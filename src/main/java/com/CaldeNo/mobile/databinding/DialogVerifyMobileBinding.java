/*
 * Gives typed access to the views of the dialog_verify_mobile layout: a RelativeLayout root with
 * one EditText, two Buttons, three TextViews and a LinearLayout. inflate creates the tree and
 * delegates to bind, which checks seven child ids in a fixed order and constructs the binding only
 * when every one resolves. It shares all ids and field names with DialogVerifyEmailBinding; only
 * the inflated layout differs.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;

public final class DialogVerifyMobileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelVerification;

  @NonNull
  public final Button btnConfirmVerification;

  @NonNull
  public final EditText edtCustomerSecret;

  @NonNull
  public final LinearLayout lyButtons;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvHelpPhoneNo;

  @NonNull
  public final TextView tvTermsLine;

  /**
   * Only bind calls this, after checking each argument, so no public field is ever null.
   */
  private DialogVerifyMobileBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelVerification, @NonNull Button btnConfirmVerification,
      @NonNull EditText edtCustomerSecret, @NonNull LinearLayout lyButtons,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvHelpPhoneNo,
      @NonNull TextView tvTermsLine) {
    this.rootView = rootView;
    this.btnCancelVerification = btnCancelVerification;
    this.btnConfirmVerification = btnConfirmVerification;
    this.edtCustomerSecret = edtCustomerSecret;
    this.lyButtons = lyButtons;
    this.tvDialogTitle = tvDialogTitle;
    this.tvHelpPhoneNo = tvHelpPhoneNo;
    this.tvTermsLine = tvTermsLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same object bind received, already narrowed to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static DialogVerifyMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params for the root here; attachment follows below
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_verify_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyMobileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null lookup jumps past the return; if ly_Buttons and tv_Dialog_Title were both
    // absent, id would still hold the ly_Buttons id when the throw runs.
    missingId: {
      id = R.id.btn_Cancel_Verification;
      Button btnCancelVerification = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelVerification == null) {
        break missingId;
      }

      id = R.id.btn_Confirm_Verification;
      Button btnConfirmVerification = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmVerification == null) {
        break missingId;
      }

      id = R.id.edt_Customer_Secret;
      EditText edtCustomerSecret = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomerSecret == null) {
        break missingId;
      }

      id = R.id.ly_Buttons;
      LinearLayout lyButtons = ViewBindings.findChildViewById(rootView, id);
      if (lyButtons == null) {
        break missingId;
      }

      id = R.id.tv_Dialog_Title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_Help_Phone_No;
      TextView tvHelpPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpPhoneNo == null) {
        break missingId;
      }

      id = R.id.tv_Terms_Line;
      TextView tvTermsLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsLine == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the RelativeLayout cast assumes the type of
      // the layout's root element.
      return new DialogVerifyMobileBinding((RelativeLayout) rootView, btnCancelVerification,
          btnConfirmVerification, edtCustomerSecret, lyButtons, tvDialogTitle, tvHelpPhoneNo,
          tvTermsLine);
    }
    // For example, a missing tv_Help_Phone_No reads "com.CaldeNo.mobile:id/tv_Help_Phone_No".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps a binding with a null field from ever being returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
