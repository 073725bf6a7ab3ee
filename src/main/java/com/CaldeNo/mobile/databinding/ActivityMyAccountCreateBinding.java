/*
 * Binds the children of the activity_my_account_create layout to typed fields so callers can use
 * them without their own id lookups. Both inflate overloads inflate that layout and pass its root
 * to bind, and callers with an already inflated root can call bind directly. bind looks up fifteen
 * child ids in a fixed order and calls the private constructor only when all of them are found.
 * The references never change after construction. A missing child, or a root that is not a
 * RelativeLayout, throws an exception and no instance is created.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;

public final class ActivityMyAccountCreateBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, so callers read the root as a RelativeLayout without
   * casting.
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

  @NonNull
  public final TextView lblAccountType;

  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final TextView lblMobile;

  @NonNull
  public final TextView lblYourName;

  /**
   * Only this container is bound; its own children are not looked up here.
   */
  @NonNull
  public final RelativeLayout lyNationality;

  @NonNull
  public final RelativeLayout lyPageTitleOnFloor;

  /**
   * The two radio buttons are bound as separate fields; this class neither groups them nor reads
   * which one is checked.
   */
  @NonNull
  public final RadioButton rbBusiness;

  @NonNull
  public final RadioButton rbIndividual;

  @NonNull
  public final TextView tvPageTitle;

  /**
   * Private, so every instance comes out of bind, where each argument has already passed a
   * non-null check.
   */
  private ActivityMyAccountCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnHeaderLeft, @NonNull ImageButton btnHeaderRight,
      @NonNull Button btnRegister, @NonNull EditText edtEmailAddress,
      @NonNull EditText edtFullName, @NonNull EditText edtMobile,
      @NonNull TextView lblAccountType, @NonNull TextView lblEmail, @NonNull TextView lblMobile,
      @NonNull TextView lblYourName, @NonNull RelativeLayout lyNationality,
      @NonNull RelativeLayout lyPageTitleOnFloor, @NonNull RadioButton rbBusiness,
      @NonNull RadioButton rbIndividual, @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.btnHeaderLeft = btnHeaderLeft;
    this.btnHeaderRight = btnHeaderRight;
    this.btnRegister = btnRegister;
    this.edtEmailAddress = edtEmailAddress;
    this.edtFullName = edtFullName;
    this.edtMobile = edtMobile;
    this.lblAccountType = lblAccountType;
    this.lblEmail = lblEmail;
    this.lblMobile = lblMobile;
    this.lblYourName = lblYourName;
    this.lyNationality = lyNationality;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.rbBusiness = rbBusiness;
    this.rbIndividual = rbIndividual;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the View return type of ViewBinding to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent LayoutParams, and the caller has to attach the
    // returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets LayoutInflater build LayoutParams for
    // the parent's type but still return the inflated root; with true it would return parent
    // instead.
    View root = inflater.inflate(R.layout.activity_my_account_create, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so lookups and the missing-view error behave the same
    // whether or not the caller inflated.
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountCreateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed; finishing
    // the block returns, so the code after it runs only on failure.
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

      // Lookups run in this order, so if edt_Email_Address and edt_Mobile are both absent, only
      // edt_Email_Address is reported.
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

      id = R.id.lbl_Account_Type;
      TextView lblAccountType = ViewBindings.findChildViewById(rootView, id);
      if (lblAccountType == null) {
        break missingId;
      }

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

      id = R.id.ly_Nationality;
      // findChildViewById is generic, and the assignment casts to the variable's type, so a view
      // of another class under this id throws ClassCastException here instead of the missing-view
      // error.
      RelativeLayout lyNationality = ViewBindings.findChildViewById(rootView, id);
      if (lyNationality == null) {
        break missingId;
      }

      id = R.id.ly_Page_Title_On_Floor;
      RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
      if (lyPageTitleOnFloor == null) {
        break missingId;
      }

      id = R.id.rb_Business;
      RadioButton rbBusiness = ViewBindings.findChildViewById(rootView, id);
      if (rbBusiness == null) {
        break missingId;
      }

      id = R.id.rb_Individual;
      RadioButton rbIndividual = ViewBindings.findChildViewById(rootView, id);
      if (rbIndividual == null) {
        break missingId;
      }

      id = R.id.tv_Page_Title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a RelativeLayout, and it
      // runs only after all fifteen lookups have passed.
      return new ActivityMyAccountCreateBinding((RelativeLayout) rootView, btnHeaderLeft,
          btnHeaderRight, btnRegister, edtEmailAddress, edtFullName, edtMobile, lblAccountType,
          lblEmail, lblMobile, lblYourName, lyNationality, lyPageTitleOnFloor, rbBusiness,
          rbIndividual, tvPageTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing rb_Business gives a
    // message ending in id/rb_Business rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
