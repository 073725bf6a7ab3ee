/*
 * Inflates or adopts the activity_sign_in layout and keeps final, typed references to its
 * RelativeLayout root and 13 child views, among them an email field, a password field inside a
 * TextInputLayout, their error texts and a sign-in button. Callers get an instance only through
 * inflate or bind. Inflation always goes through bind, which resolves each required id in turn and
 * either returns a binding with every field filled or throws naming the first id it could not
 * find.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySignInBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as RelativeLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public and final so callers read the views directly; none can be null because the constructor
   * receives only views whose lookup returned non-null.
   */
  @NonNull
  public final ImageButton btnHeaderLeft;

  @NonNull
  public final ImageButton btnHeaderRight;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final EditText edtEmailAddress;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextView errorEmailAddress;

  @NonNull
  public final TextView errorPassword;

  @NonNull
  public final TextView lblPassword;

  @NonNull
  public final TextView lblPersonalEmail;

  @NonNull
  public final RelativeLayout lyPageTitleOnFloor;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvTermsConditions;

  /**
   * Only bind calls this, after all 13 lookups succeeded; it assigns each parameter to the field
   * of the same name and nothing else.
   */
  private ActivitySignInBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnHeaderLeft, @NonNull ImageButton btnHeaderRight,
      @NonNull Button btnSignIn, @NonNull EditText edtEmailAddress,
      @NonNull TextInputEditText edtPassword, @NonNull TextView errorEmailAddress,
      @NonNull TextView errorPassword, @NonNull TextView lblPassword,
      @NonNull TextView lblPersonalEmail, @NonNull RelativeLayout lyPageTitleOnFloor,
      @NonNull TextInputLayout tilPassword, @NonNull TextView tvPageTitle,
      @NonNull TextView tvTermsConditions) {
    this.rootView = rootView;
    this.btnHeaderLeft = btnHeaderLeft;
    this.btnHeaderRight = btnHeaderRight;
    this.btnSignIn = btnSignIn;
    this.edtEmailAddress = edtEmailAddress;
    this.edtPassword = edtPassword;
    this.errorEmailAddress = errorEmailAddress;
    this.errorPassword = errorPassword;
    this.lblPassword = lblPassword;
    this.lblPersonalEmail = lblPersonalEmail;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.tilPassword = tilPassword;
    this.tvPageTitle = tvPageTitle;
    this.tvTermsConditions = tvTermsConditions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is neither attached nor given parent-based layout
   * params.
   */
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns this layout's root rather than the
    // parent; passing the parent still lets it create matching layout params.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root from inflate or on one inflated by other code from the same layout, since it
   * only searches below rootView by id.
   */
  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookup order decides which id a broken layout reports: if btn_SignIn and
      // tv_Terms_Conditions were both absent, the message names btn_SignIn, checked third, not the
      // last one.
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

      id = R.id.btn_SignIn;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.edt_Email_Address;
      EditText edtEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailAddress == null) {
        break missingId;
      }

      id = R.id.edt_Password;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.error_Email_Address;
      TextView errorEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (errorEmailAddress == null) {
        break missingId;
      }

      id = R.id.error_Password;
      TextView errorPassword = ViewBindings.findChildViewById(rootView, id);
      if (errorPassword == null) {
        break missingId;
      }

      id = R.id.lbl_Password;
      TextView lblPassword = ViewBindings.findChildViewById(rootView, id);
      if (lblPassword == null) {
        break missingId;
      }

      id = R.id.lbl_Personal_Email;
      TextView lblPersonalEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblPersonalEmail == null) {
        break missingId;
      }

      id = R.id.ly_Page_Title_On_Floor;
      RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
      if (lyPageTitleOnFloor == null) {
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

      id = R.id.tv_Terms_Conditions;
      TextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      // Reached only when all 13 lookups succeeded; if the root is not a RelativeLayout this cast
      // throws ClassCastException instead of the missing-view error.
      return new ActivitySignInBinding((RelativeLayout) rootView, btnHeaderLeft, btnHeaderRight,
          btnSignIn, edtEmailAddress, edtPassword, errorEmailAddress, errorPassword, lblPassword,
          lblPersonalEmail, lyPageTitleOnFloor, tilPassword, tvPageTitle, tvTermsConditions);
    }
    // Turns the integer id into its package:id/name resource name, so a missing edt_Email_Address
    // is reported as ...:id/edt_Email_Address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
