/*
 * Binds the views of the activity_account_business layout to typed final fields, so callers reach
 * each widget without repeated findViewById calls. A caller either inflates the layout through one
 * of the inflate overloads, both of which end in bind, or passes an already inflated root straight
 * to bind. bind looks up every required id in a fixed order and builds the binding only when all
 * are found; the first absent id makes it throw instead of returning a partial object. The root
 * must be a RelativeLayout, and getRoot hands back that same view.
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
 * Implements ViewBinding so code holding bindings generically can still call getRoot; every field
 * is final and set once in the private constructor, so a binding always refers to the views it was
 * created with.
 */
public final class ActivityAccountBusinessBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * RelativeLayout.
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
  public final EditText edtBusinessName;

  @NonNull
  public final EditText edtEmailAddress;

  @NonNull
  public final EditText edtInstagramAccount;

  /**
   * Typed as TextInputEditText rather than EditText; code that only needs its text can still treat
   * it as an EditText, since TextInputEditText extends that class.
   */
  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final EditText edtPhoneCode;

  @NonNull
  public final EditText edtWhatsApp;

  /**
   * The error_* TextViews are bound independently of the edt_* inputs; nothing in this class
   * connects an error view to an input, so showing, filling or clearing each one is left to the
   * caller.
   */
  @NonNull
  public final TextView errorBusinessName;

  @NonNull
  public final TextView errorEmailAddress;

  @NonNull
  public final TextView errorInstagram;

  @NonNull
  public final TextView errorPassword;

  @NonNull
  public final TextView errorWhatsApp;

  @NonNull
  public final TextView lblBusinessEmail;

  @NonNull
  public final TextView lblBusinessName;

  @NonNull
  public final TextView lblCityCountry;

  @NonNull
  public final TextView lblInstagramAccount;

  @NonNull
  public final TextView lblPassword;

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
   * The two radio buttons and rgUserLocation are bound as separate fields; any grouping between
   * them comes from the layout, not from this class.
   */
  @NonNull
  public final RadioButton rbInCountry;

  @NonNull
  public final RadioButton rbOutCountry;

  @NonNull
  public final RadioGroup rgUserLocation;

  @NonNull
  public final SmartMaterialSpinner spCityCountry;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvTermsConditions;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null before this runs.
   */
  private ActivityAccountBusinessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnHeaderLeft, @NonNull ImageButton btnHeaderRight,
      @NonNull Button btnRegister, @NonNull EditText edtBusinessName,
      @NonNull EditText edtEmailAddress, @NonNull EditText edtInstagramAccount,
      @NonNull TextInputEditText edtPassword, @NonNull EditText edtPhoneCode,
      @NonNull EditText edtWhatsApp, @NonNull TextView errorBusinessName,
      @NonNull TextView errorEmailAddress, @NonNull TextView errorInstagram,
      @NonNull TextView errorPassword, @NonNull TextView errorWhatsApp,
      @NonNull TextView lblBusinessEmail, @NonNull TextView lblBusinessName,
      @NonNull TextView lblCityCountry, @NonNull TextView lblInstagramAccount,
      @NonNull TextView lblPassword, @NonNull TextView lblUserLocation,
      @NonNull TextView lblWhatsAppNumber, @NonNull RelativeLayout lyAccountType,
      @NonNull RelativeLayout lyCityCountry, @NonNull RelativeLayout lyMobileContainer,
      @NonNull RelativeLayout lyPageTitleOnFloor, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RadioButton rbInCountry,
      @NonNull RadioButton rbOutCountry, @NonNull RadioGroup rgUserLocation,
      @NonNull SmartMaterialSpinner spCityCountry, @NonNull TextInputLayout tilPassword,
      @NonNull TextView tvPageTitle, @NonNull TextView tvTermsConditions) {
    this.rootView = rootView;
    this.btnHeaderLeft = btnHeaderLeft;
    this.btnHeaderRight = btnHeaderRight;
    this.btnRegister = btnRegister;
    this.edtBusinessName = edtBusinessName;
    this.edtEmailAddress = edtEmailAddress;
    this.edtInstagramAccount = edtInstagramAccount;
    this.edtPassword = edtPassword;
    this.edtPhoneCode = edtPhoneCode;
    this.edtWhatsApp = edtWhatsApp;
    this.errorBusinessName = errorBusinessName;
    this.errorEmailAddress = errorEmailAddress;
    this.errorInstagram = errorInstagram;
    this.errorPassword = errorPassword;
    this.errorWhatsApp = errorWhatsApp;
    this.lblBusinessEmail = lblBusinessEmail;
    this.lblBusinessName = lblBusinessName;
    this.lblCityCountry = lblCityCountry;
    this.lblInstagramAccount = lblInstagramAccount;
    this.lblPassword = lblPassword;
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
   * Returns the RelativeLayout passed to bind, which is the same object the inflate overloads
   * produced.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and is not
   * attached; the caller must add it to a hierarchy, for example through setContentView.
   */
  @NonNull
  public static ActivityAccountBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the addView call below
   * dereferences it; passing true with a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityAccountBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the returned view is the
    // layout's own top view rather than the parent; a non-null parent still supplies that view's
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_account_business, parent, false);
    // Attaching by hand after inflating keeps root pointing at the layout's top view, which bind
    // must be able to cast to RelativeLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, as long as its top view is a RelativeLayout and every
   * required id exists beneath it.
   */
  @NonNull
  public static ActivityAccountBusinessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and jump straight to the
    // throw below, with id still holding the lookup that failed.
    missingId: {
      // Lookups run in the same order as the constructor parameters, and only the first missing
      // view is reported: if both btn_Register and tv_Terms_Conditions are absent, the message
      // names btn_Register.
      id = R.id.btn_Header_Left;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null rather than throwing when no view carries the id.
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

      id = R.id.edt_Business_Name;
      EditText edtBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (edtBusinessName == null) {
        break missingId;
      }

      id = R.id.edt_Email_Address;
      EditText edtEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailAddress == null) {
        break missingId;
      }

      id = R.id.edt_Instagram_Account;
      EditText edtInstagramAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtInstagramAccount == null) {
        break missingId;
      }

      // A view with this id that is a plain EditText would pass the null check but fail the
      // implicit cast to TextInputEditText with ClassCastException; the same holds for the other
      // typed lookups, such as the spinner.
      id = R.id.edt_Password;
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

      id = R.id.error_Business_Name;
      TextView errorBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (errorBusinessName == null) {
        break missingId;
      }

      id = R.id.error_Email_Address;
      TextView errorEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (errorEmailAddress == null) {
        break missingId;
      }

      id = R.id.error_Instagram;
      TextView errorInstagram = ViewBindings.findChildViewById(rootView, id);
      if (errorInstagram == null) {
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

      id = R.id.lbl_Business_Email;
      TextView lblBusinessEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblBusinessEmail == null) {
        break missingId;
      }

      id = R.id.lbl_Business_Name;
      TextView lblBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (lblBusinessName == null) {
        break missingId;
      }

      id = R.id.lbl_City_Country;
      TextView lblCityCountry = ViewBindings.findChildViewById(rootView, id);
      if (lblCityCountry == null) {
        break missingId;
      }

      id = R.id.lbl_Instagram_Account;
      TextView lblInstagramAccount = ViewBindings.findChildViewById(rootView, id);
      if (lblInstagramAccount == null) {
        break missingId;
      }

      id = R.id.lbl_Password;
      TextView lblPassword = ViewBindings.findChildViewById(rootView, id);
      if (lblPassword == null) {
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

      // Reached only when every lookup succeeded; the cast still throws ClassCastException if the
      // root view is not a RelativeLayout, even when all the children were found.
      return new ActivityAccountBusinessBinding((RelativeLayout) rootView, btnHeaderLeft,
          btnHeaderRight, btnRegister, edtBusinessName, edtEmailAddress, edtInstagramAccount,
          edtPassword, edtPhoneCode, edtWhatsApp, errorBusinessName, errorEmailAddress,
          errorInstagram, errorPassword, errorWhatsApp, lblBusinessEmail, lblBusinessName,
          lblCityCountry, lblInstagramAccount, lblPassword, lblUserLocation, lblWhatsAppNumber,
          lyAccountType, lyCityCountry, lyMobileContainer, lyPageTitleOnFloor, nestedScrollView,
          progressBar, rbInCountry, rbOutCountry, rgUserLocation, spCityCountry, tilPassword,
          tvPageTitle, tvTermsConditions);
    }
    // Turns the failing id into its full resource name, for example
    // "com.CaldeNo.mobile:id/btn_Register", so the message names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that lacks a required view fails as soon as the binding is
    // created, rather than later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
