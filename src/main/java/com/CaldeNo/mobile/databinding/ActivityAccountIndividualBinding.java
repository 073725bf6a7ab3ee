/*
 * Binds the views of the activity_account_individual layout to typed fields so an activity can
 * reach each one without its own lookups. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated tree to bind. Both paths end in bind, which finds
 * every required child by its resource ID and throws as soon as one is absent. The resulting
 * object keeps the root RelativeLayout private and exposes the children as final public fields
 * that are fixed at construction.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Only bind can create an instance, because the constructor is private, so every instance has
 * passed the full set of presence checks.
 */
public final class ActivityAccountIndividualBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the view it is given to RelativeLayout, so the layout's top
   * element must have that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field refers to a view inside the tree rooted at rootView. The binding stores only
   * the references it was given and adds no state of its own.
   */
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

  /**
   * Unlike the other text inputs this is a TextInputEditText, so code that uses Material-specific
   * text field behaviour must go through this field.
   */
  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final EditText edtPhoneCode;

  @NonNull
  public final EditText edtWhatsApp;

  @NonNull
  public final TextView errorEmailAddress;

  @NonNull
  public final TextView errorFullName;

  @NonNull
  public final TextView errorPassword;

  @NonNull
  public final TextView errorWhatsApp;

  @NonNull
  public final TextView lblCityCountry;

  @NonNull
  public final TextView lblIndividualName;

  @NonNull
  public final TextView lblPassword;

  @NonNull
  public final TextView lblPersonalEmail;

  @NonNull
  public final TextView lblUserLocation;

  @NonNull
  public final TextView lblWhatsAppNumber;

  @NonNull
  public final RelativeLayout lyAccountType;

  @NonNull
  public final RelativeLayout lyCityCountry;

  @NonNull
  public final RelativeLayout lyMobileContainer;

  @NonNull
  public final RelativeLayout lyPageTitleOnFloor;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The two radio buttons and their group are each found by their own ID. The binding does not
   * check that the buttons belong to rgUserLocation.
   */
  @NonNull
  public final RadioButton rbInCountry;

  @NonNull
  public final RadioButton rbOutCountry;

  @NonNull
  public final RadioGroup rgUserLocation;

  /**
   * SmartMaterialSpinner comes from the com.chivorn library, so the layout must declare that exact
   * class under sp_City_Country or the typed assignment in bind fails.
   */
  @NonNull
  public final SmartMaterialSpinner spCityCountry;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvTermsConditions;

  /**
   * Only stores the references. All null checks happen in bind before this call, which is why
   * every parameter can be marked NonNull.
   */
  private ActivityAccountIndividualBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnHeaderLeft, @NonNull ImageButton btnHeaderRight,
      @NonNull Button btnRegister, @NonNull EditText edtEmailAddress,
      @NonNull EditText edtFullName, @NonNull TextInputEditText edtPassword,
      @NonNull EditText edtPhoneCode, @NonNull EditText edtWhatsApp,
      @NonNull TextView errorEmailAddress, @NonNull TextView errorFullName,
      @NonNull TextView errorPassword, @NonNull TextView errorWhatsApp,
      @NonNull TextView lblCityCountry, @NonNull TextView lblIndividualName,
      @NonNull TextView lblPassword, @NonNull TextView lblPersonalEmail,
      @NonNull TextView lblUserLocation, @NonNull TextView lblWhatsAppNumber,
      @NonNull RelativeLayout lyAccountType, @NonNull RelativeLayout lyCityCountry,
      @NonNull RelativeLayout lyMobileContainer, @NonNull RelativeLayout lyPageTitleOnFloor,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RadioButton rbInCountry, @NonNull RadioButton rbOutCountry,
      @NonNull RadioGroup rgUserLocation, @NonNull SmartMaterialSpinner spCityCountry,
      @NonNull TextInputLayout tilPassword, @NonNull TextView tvPageTitle,
      @NonNull TextView tvTermsConditions) {
    this.rootView = rootView;
    this.btnHeaderLeft = btnHeaderLeft;
    this.btnHeaderRight = btnHeaderRight;
    this.btnRegister = btnRegister;
    this.edtEmailAddress = edtEmailAddress;
    this.edtFullName = edtFullName;
    this.edtPassword = edtPassword;
    this.edtPhoneCode = edtPhoneCode;
    this.edtWhatsApp = edtWhatsApp;
    this.errorEmailAddress = errorEmailAddress;
    this.errorFullName = errorFullName;
    this.errorPassword = errorPassword;
    this.errorWhatsApp = errorWhatsApp;
    this.lblCityCountry = lblCityCountry;
    this.lblIndividualName = lblIndividualName;
    this.lblPassword = lblPassword;
    this.lblPersonalEmail = lblPersonalEmail;
    this.lblUserLocation = lblUserLocation;
    this.lblWhatsAppNumber = lblWhatsAppNumber;
    this.lyAccountType = lyAccountType;
    this.lyCityCountry = lyCityCountry;
    this.lyMobileContainer = lyMobileContainer;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rbInCountry = rbInCountry;
    this.rbOutCountry = rbOutCountry;
    this.rgUserLocation = rgUserLocation;
    this.spCityCountry = spCityCountry;
    this.tilPassword = tilPassword;
    this.tvPageTitle = tvPageTitle;
    this.tvTermsConditions = tvTermsConditions;
  }

  /**
   * Implements ViewBinding. This is the view to pass to setContentView, or to add to a container
   * yourself when inflate ran with attachToParent false.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent. Per LayoutInflater, the root element's layout_ attributes are then not
   * resolved against any container.
   */
  @NonNull
  public static ActivityAccountIndividualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Works with or without a parent. The parent only supplies layout params unless attachToParent
   * is true.
   */
  @NonNull
  public static ActivityAccountIndividualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards. With true,
    // LayoutInflater would return the parent rather than the layout's own root, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_account_individual, parent, false);
    // If attachToParent is true and parent is null, the addView call throws NullPointerException,
    // so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountIndividualBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, for use in the error message.
    int id;
    // Every lookup below either succeeds or breaks out of this block, and the block ends in a
    // return. The code after the block is therefore reached only through a break, that is, only
    // when a view is missing.
    missingId: {
      id = R.id.btn_Header_Left;
      // findChildViewById searches the descendants of rootView for the ID. The lookups run in a
      // fixed order, so when several views are missing, the first one in this sequence is the one
      // reported.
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

      id = R.id.edt_Password;
      // The generic result is cast at this assignment. If the layout has a view with this ID but
      // not of type TextInputEditText, a ClassCastException is thrown here instead of the
      // missing-view exception.
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_Phone_Code;
      EditText edtPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneCode == null) {
        break missingId;
      }

      id = R.id.edt_WhatsApp;
      EditText edtWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (edtWhatsApp == null) {
        break missingId;
      }

      id = R.id.error_Email_Address;
      TextView errorEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (errorEmailAddress == null) {
        break missingId;
      }

      id = R.id.error_Full_Name;
      TextView errorFullName = ViewBindings.findChildViewById(rootView, id);
      if (errorFullName == null) {
        break missingId;
      }

      id = R.id.error_Password;
      TextView errorPassword = ViewBindings.findChildViewById(rootView, id);
      if (errorPassword == null) {
        break missingId;
      }

      id = R.id.error_WhatsApp;
      TextView errorWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (errorWhatsApp == null) {
        break missingId;
      }

      id = R.id.lbl_City_Country;
      TextView lblCityCountry = ViewBindings.findChildViewById(rootView, id);
      if (lblCityCountry == null) {
        break missingId;
      }

      id = R.id.lbl_Individual_Name;
      TextView lblIndividualName = ViewBindings.findChildViewById(rootView, id);
      if (lblIndividualName == null) {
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

      id = R.id.lbl_User_Location;
      TextView lblUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (lblUserLocation == null) {
        break missingId;
      }

      id = R.id.lbl_WhatsApp_Number;
      TextView lblWhatsAppNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblWhatsAppNumber == null) {
        break missingId;
      }

      id = R.id.ly_Account_Type;
      RelativeLayout lyAccountType = ViewBindings.findChildViewById(rootView, id);
      if (lyAccountType == null) {
        break missingId;
      }

      id = R.id.ly_City_Country;
      RelativeLayout lyCityCountry = ViewBindings.findChildViewById(rootView, id);
      if (lyCityCountry == null) {
        break missingId;
      }

      id = R.id.ly_Mobile_Container;
      RelativeLayout lyMobileContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyMobileContainer == null) {
        break missingId;
      }

      id = R.id.ly_Page_Title_On_Floor;
      RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
      if (lyPageTitleOnFloor == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rb_In_Country;
      RadioButton rbInCountry = ViewBindings.findChildViewById(rootView, id);
      if (rbInCountry == null) {
        break missingId;
      }

      id = R.id.rb_Out_Country;
      RadioButton rbOutCountry = ViewBindings.findChildViewById(rootView, id);
      if (rbOutCountry == null) {
        break missingId;
      }

      id = R.id.rg_User_Location;
      RadioGroup rgUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (rgUserLocation == null) {
        break missingId;
      }

      id = R.id.sp_City_Country;
      // Same rule as the other lookups: a null result means the layout has no view with this ID,
      // and the later lookups are skipped.
      SmartMaterialSpinner spCityCountry = ViewBindings.findChildViewById(rootView, id);
      if (spCityCountry == null) {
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

      // Reached only after all required children were found. The cast of rootView itself can still
      // throw ClassCastException if bind was called on a view that is not a RelativeLayout.
      return new ActivityAccountIndividualBinding((RelativeLayout) rootView, btnHeaderLeft,
          btnHeaderRight, btnRegister, edtEmailAddress, edtFullName, edtPassword, edtPhoneCode,
          edtWhatsApp, errorEmailAddress, errorFullName, errorPassword, errorWhatsApp,
          lblCityCountry, lblIndividualName, lblPassword, lblPersonalEmail, lblUserLocation,
          lblWhatsAppNumber, lyAccountType, lyCityCountry, lyMobileContainer, lyPageTitleOnFloor,
          nestedScrollView, progressBar, rbInCountry, rbOutCountry, rgUserLocation, spCityCountry,
          tilPassword, tvPageTitle, tvTermsConditions);
    }
    // getResourceName turns the integer ID into its package:type/entry form. For example, if the
    // btn_Register lookup returned null, id still holds R.id.btn_Register, so the message ends
    // with that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding, because every field is declared NonNull
    // and callers use them without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
