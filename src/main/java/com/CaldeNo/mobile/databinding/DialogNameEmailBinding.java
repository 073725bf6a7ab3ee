/*
 * Gives typed access to the views of the dialog_name_email layout: a RelativeLayout root holding
 * two EditText inputs, two Buttons, two label TextViews, a title TextView and a LinearLayout. Both
 * inflate overloads build the tree and hand its root to bind, which finds each child by id and
 * only then calls the private constructor. If any child is absent, bind throws instead of
 * returning a partial binding.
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

public final class DialogNameEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelNameEmail;

  @NonNull
  public final Button btnConfirmNameEmail;

  @NonNull
  public final EditText edtEmailAddress;

  @NonNull
  public final EditText edtFullName;

  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final TextView lblYourName;

  @NonNull
  public final LinearLayout lyUserInfo;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private, so bind is its only caller, and bind passes only views it has already null-checked;
   * every public field is therefore non-null for the life of the binding.
   */
  private DialogNameEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelNameEmail, @NonNull Button btnConfirmNameEmail,
      @NonNull EditText edtEmailAddress, @NonNull EditText edtFullName, @NonNull TextView lblEmail,
      @NonNull TextView lblYourName, @NonNull LinearLayout lyUserInfo,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCancelNameEmail = btnCancelNameEmail;
    this.btnConfirmNameEmail = btnConfirmNameEmail;
    this.edtEmailAddress = edtEmailAddress;
    this.edtFullName = edtFullName;
    this.lblEmail = lblEmail;
    this.lblYourName = lblYourName;
    this.lyUserInfo = lyUserInfo;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNameEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNameEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is used only to build the root's layout
    // params, and attaching happens by hand below, so attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.dialog_name_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNameEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed check breaks out of this labelled block past the return, so the throw below sees id
    // still set to the absent view; for example, if both edt_Full_Name and tv_Dialog_Title are
    // absent, only edt_Full_Name is reported, because it is looked up first.
    missingId: {
      id = R.id.btn_Cancel_Name_Email;
      Button btnCancelNameEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelNameEmail == null) {
        break missingId;
      }

      id = R.id.btn_Confirm_Name_Email;
      Button btnConfirmNameEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmNameEmail == null) {
        break missingId;
      }

      id = R.id.edt_Email_Address;
      EditText edtEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailAddress == null) {
        break missingId;
      }

      id = R.id.edt_Full_Name;
      EditText edtFullName = ViewBindings.findChildViewById(rootView, id);
      if (edtFullName == null) {
        break missingId;
      }

      id = R.id.lbl_Email;
      TextView lblEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.lbl_Your_Name;
      TextView lblYourName = ViewBindings.findChildViewById(rootView, id);
      if (lblYourName == null) {
        break missingId;
      }

      id = R.id.ly_User_Info;
      LinearLayout lyUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_Dialog_Title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout; any other root fails here with
      // ClassCastException even after every child was found.
      return new DialogNameEmailBinding((RelativeLayout) rootView, btnCancelNameEmail,
          btnConfirmNameEmail, edtEmailAddress, edtFullName, lblEmail, lblYourName, lyUserInfo,
          tvDialogTitle);
    }
    // For example, a missing btn_Cancel_Name_Email reads
    // "com.CaldeNo.mobile:id/btn_Cancel_Name_Email".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
