/*
 * Binds a RelativeLayout-rooted layout that has the same header buttons, name, email and mobile
 * inputs, labels and register button as the account-create binding above. It has no account-type
 * label, nationality container or radio buttons. Callers get an instance through inflate, which
 * inflates the layout and hands its root to bind, or by calling bind on a root they already hold.
 * bind checks eleven child ids in order and builds the instance only when every one is found.
 * Otherwise it throws with the resource name of the first absent id.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;

public final class ActivityMyAccountCreateOriginalBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnHeaderLeft;

  @NonNull
  public final ImageButton btnHeaderRight;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText edtEmailAddress;

  @NonNull
  public final EditText edtFullName;

  @NonNull
  public final EditText edtMobile;

  /**
   * Three labels are bound here (email, mobile and name); no account-type label is looked up.
   */
  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final TextView lblMobile;

  @NonNull
  public final TextView lblYourName;

  @NonNull
  public final RelativeLayout lyPageTitleOnFloor;

  @NonNull
  public final TextView tvPageTitle;

  /**
   * Private, so only bind creates instances, after every lookup has returned non-null.
   */
  private ActivityMyAccountCreateOriginalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnHeaderLeft, @NonNull ImageButton btnHeaderRight,
      @NonNull Button btnRegister, @NonNull EditText edtEmailAddress,
      @NonNull EditText edtFullName, @NonNull EditText edtMobile, @NonNull TextView lblEmail,
      @NonNull TextView lblMobile, @NonNull TextView lblYourName,
      @NonNull RelativeLayout lyPageTitleOnFloor, @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.btnHeaderLeft = btnHeaderLeft;
    this.btnHeaderRight = btnHeaderRight;
    this.btnRegister = btnRegister;
    this.edtEmailAddress = edtEmailAddress;
    this.edtFullName = edtFullName;
    this.edtMobile = edtMobile;
    this.lblEmail = lblEmail;
    this.lblMobile = lblMobile;
    this.lblYourName = lblYourName;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountCreateOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent LayoutParams; attaching it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountCreateOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root LayoutParams that match parent while
    // still returning the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_my_account_create_original, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountCreateOriginalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks here with id set to the last id tried; reaching the return skips
    // the error code entirely.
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

      id = R.id.btn_Register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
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

      id = R.id.edt_Mobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      // Since lookups stop at the first absence, fixing one missing id can reveal the next one on
      // the following run.
      id = R.id.lbl_Email;
      TextView lblEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.lbl_Mobile;
      TextView lblMobile = ViewBindings.findChildViewById(rootView, id);
      if (lblMobile == null) {
        break missingId;
      }

      id = R.id.lbl_Your_Name;
      TextView lblYourName = ViewBindings.findChildViewById(rootView, id);
      if (lblYourName == null) {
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

      // This cast fails with ClassCastException if the inflated root is some other ViewGroup.
      return new ActivityMyAccountCreateOriginalBinding((RelativeLayout) rootView, btnHeaderLeft,
          btnHeaderRight, btnRegister, edtEmailAddress, edtFullName, edtMobile, lblEmail, lblMobile,
          lblYourName, lyPageTitleOnFloor, tvPageTitle);
    }
    // Turns the int id into its package:type/entry name, for example ending in id/lbl_Email, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
