/*
 * Gives typed, ready-made references to the views of the activity_loan layout, so callers can
 * reach each button, text field, label, container, progress bar, radio button, slider and scroll
 * view without searching by id. Either inflate overload builds the view tree from the layout and
 * hands its root to bind. bind looks up each required child by id in a fixed order and passes them
 * all, with the root cast to RelativeLayout, to the private constructor. The object only stores
 * these references, and getRoot returns the same root that bind received. If any required view is
 * absent, bind throws instead of returning a partly filled binding.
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;

/**
 * Instances come only from bind because the constructor is private, so every instance has passed
 * all of bind's lookups.
 */
public final class ActivityLoanBinding implements ViewBinding {
  /**
   * Kept private so callers reach it only through getRoot; it is the exact view bind was given,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set once by the constructor from a lookup in bind, so after
   * bind returns none of them is null and each was found under the root.
   */
  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final ImageButton btnHeaderLeft;

  @NonNull
  public final ImageButton btnHeaderRight;

  @NonNull
  public final Button btnReCalculate;

  @NonNull
  public final Button btnSendRequest;

  @NonNull
  public final EditText edtAdvancedPayment;

  @NonNull
  public final EditText edtCurrency;

  @NonNull
  public final EditText edtMonths;

  @NonNull
  public final EditText edtSumDownPayment;

  @NonNull
  public final EditText edtSumInstallmentCount;

  @NonNull
  public final EditText edtSumInstallmentValue;

  @NonNull
  public final EditText edtSumLegalStatus;

  @NonNull
  public final EditText edtSumLoanValue;

  @NonNull
  public final TextView lblAdvancedPaymentCaption;

  @NonNull
  public final TextView lblLoanTC;

  @NonNull
  public final TextView lblMonthsQuestion;

  @NonNull
  public final TextView lblNationalityQuestion;

  @NonNull
  public final TextView lblPageTitle;

  @NonNull
  public final TextView lblSumDownPayment;

  @NonNull
  public final TextView lblSumInstallmentCount;

  @NonNull
  public final TextView lblSumInstallmentValue;

  @NonNull
  public final TextView lblSumLegalStatus;

  @NonNull
  public final TextView lblSumLoanValue;

  @NonNull
  public final RelativeLayout lyAdvancedPayment;

  @NonNull
  public final LinearLayout lyButtons;

  @NonNull
  public final RelativeLayout lyCalculate;

  @NonNull
  public final RelativeLayout lyInstallmentsCount;

  @NonNull
  public final RelativeLayout lyMonthsContainer;

  @NonNull
  public final RelativeLayout lyNationality;

  @NonNull
  public final RelativeLayout lyOfferContainer;

  @NonNull
  public final RelativeLayout lyPageTitleOnFloor;

  @NonNull
  public final RelativeLayout lySummary;

  @NonNull
  public final ProgressBar pbServices;

  @NonNull
  public final RadioButton rbQatari;

  @NonNull
  public final RadioButton rbResident;

  @NonNull
  public final SeekBar sliderMonths;

  /**
   * The declared type matters: bind's assignment from the generic lookup casts to
   * NestedScrollView, so a view with this id of another class fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView svServices;

  @NonNull
  public final TextView tvAskingPrice;

  @NonNull
  public final TextView tvCarDescription;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvSKU;

  /**
   * Parameters follow field order, and bind is the only caller. Adding a view therefore means
   * adding a field, a parameter here, an assignment, a lookup in bind and an argument in the same
   * position in bind's call.
   */
  private ActivityLoanBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCalculate,
      @NonNull ImageButton btnHeaderLeft, @NonNull ImageButton btnHeaderRight,
      @NonNull Button btnReCalculate, @NonNull Button btnSendRequest,
      @NonNull EditText edtAdvancedPayment, @NonNull EditText edtCurrency,
      @NonNull EditText edtMonths, @NonNull EditText edtSumDownPayment,
      @NonNull EditText edtSumInstallmentCount, @NonNull EditText edtSumInstallmentValue,
      @NonNull EditText edtSumLegalStatus, @NonNull EditText edtSumLoanValue,
      @NonNull TextView lblAdvancedPaymentCaption, @NonNull TextView lblLoanTC,
      @NonNull TextView lblMonthsQuestion, @NonNull TextView lblNationalityQuestion,
      @NonNull TextView lblPageTitle, @NonNull TextView lblSumDownPayment,
      @NonNull TextView lblSumInstallmentCount, @NonNull TextView lblSumInstallmentValue,
      @NonNull TextView lblSumLegalStatus, @NonNull TextView lblSumLoanValue,
      @NonNull RelativeLayout lyAdvancedPayment, @NonNull LinearLayout lyButtons,
      @NonNull RelativeLayout lyCalculate, @NonNull RelativeLayout lyInstallmentsCount,
      @NonNull RelativeLayout lyMonthsContainer, @NonNull RelativeLayout lyNationality,
      @NonNull RelativeLayout lyOfferContainer, @NonNull RelativeLayout lyPageTitleOnFloor,
      @NonNull RelativeLayout lySummary, @NonNull ProgressBar pbServices,
      @NonNull RadioButton rbQatari, @NonNull RadioButton rbResident, @NonNull SeekBar sliderMonths,
      @NonNull NestedScrollView svServices, @NonNull TextView tvAskingPrice,
      @NonNull TextView tvCarDescription, @NonNull TextView tvCarName, @NonNull TextView tvSKU) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, which reaches this
    // call only after every lookup succeeded.
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnHeaderLeft = btnHeaderLeft;
    this.btnHeaderRight = btnHeaderRight;
    this.btnReCalculate = btnReCalculate;
    this.btnSendRequest = btnSendRequest;
    this.edtAdvancedPayment = edtAdvancedPayment;
    this.edtCurrency = edtCurrency;
    this.edtMonths = edtMonths;
    this.edtSumDownPayment = edtSumDownPayment;
    this.edtSumInstallmentCount = edtSumInstallmentCount;
    this.edtSumInstallmentValue = edtSumInstallmentValue;
    this.edtSumLegalStatus = edtSumLegalStatus;
    this.edtSumLoanValue = edtSumLoanValue;
    this.lblAdvancedPaymentCaption = lblAdvancedPaymentCaption;
    this.lblLoanTC = lblLoanTC;
    this.lblMonthsQuestion = lblMonthsQuestion;
    this.lblNationalityQuestion = lblNationalityQuestion;
    this.lblPageTitle = lblPageTitle;
    this.lblSumDownPayment = lblSumDownPayment;
    this.lblSumInstallmentCount = lblSumInstallmentCount;
    this.lblSumInstallmentValue = lblSumInstallmentValue;
    this.lblSumLegalStatus = lblSumLegalStatus;
    this.lblSumLoanValue = lblSumLoanValue;
    this.lyAdvancedPayment = lyAdvancedPayment;
    this.lyButtons = lyButtons;
    this.lyCalculate = lyCalculate;
    this.lyInstallmentsCount = lyInstallmentsCount;
    this.lyMonthsContainer = lyMonthsContainer;
    this.lyNationality = lyNationality;
    this.lyOfferContainer = lyOfferContainer;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.lySummary = lySummary;
    this.pbServices = pbServices;
    this.rbQatari = rbQatari;
    this.rbResident = rbResident;
    this.sliderMonths = sliderMonths;
    this.svServices = svServices;
    this.tvAskingPrice = tvAskingPrice;
    this.tvCarDescription = tvCarDescription;
    this.tvCarName = tvCarName;
    this.tvSKU = tvSKU;
  }

  /**
   * The covariant RelativeLayout return type lets callers use the root's layout type without
   * casting, while still satisfying ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without layout parameters from a parent and stays
   * detached; the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here, because with true LayoutInflater returns the parent
    // rather than the layout's root, and bind would then search the wrong view. The parent still
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_loan, parent, false);
    // Attaching happens here instead, after inflation. A true attachToParent therefore needs a
    // non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes no changes to any view; it only finds them, checks each for null and builds the binding,
   * or throws on the first missing one.
   */
  @NonNull
  public static ActivityLoanBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the view that is missing.
    int id;
    // The labelled block gives a single exit for failures: break skips the return and falls
    // through to the error code below. That code therefore runs only when a lookup returned null,
    // and id still holds that lookup's id.
    missingId: {
      id = R.id.btn_Calculate;
      // findChildViewById is generic, so this assignment casts the found view to Button; a view
      // with this id but of an unrelated class throws ClassCastException here rather than the
      // missing-view error.
      Button btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.btn_Header_Left;
      ImageButton btnHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderLeft == null) {
        break missingId;
      }

      // Example: if btn_Header_Right is absent, the two earlier lookups succeed, id becomes
      // R.id.btn_Header_Right, this lookup returns null, and the exception names that resource.
      id = R.id.btn_Header_Right;
      ImageButton btnHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderRight == null) {
        break missingId;
      }

      id = R.id.btn_ReCalculate;
      Button btnReCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnReCalculate == null) {
        break missingId;
      }

      id = R.id.btn_Send_Request;
      Button btnSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRequest == null) {
        break missingId;
      }

      id = R.id.edt_Advanced_Payment;
      EditText edtAdvancedPayment = ViewBindings.findChildViewById(rootView, id);
      if (edtAdvancedPayment == null) {
        break missingId;
      }

      id = R.id.edt_Currency;
      EditText edtCurrency = ViewBindings.findChildViewById(rootView, id);
      if (edtCurrency == null) {
        break missingId;
      }

      id = R.id.edt_Months;
      EditText edtMonths = ViewBindings.findChildViewById(rootView, id);
      if (edtMonths == null) {
        break missingId;
      }

      id = R.id.edt_Sum_Down_Payment;
      EditText edtSumDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (edtSumDownPayment == null) {
        break missingId;
      }

      id = R.id.edt_Sum_Installment_Count;
      EditText edtSumInstallmentCount = ViewBindings.findChildViewById(rootView, id);
      if (edtSumInstallmentCount == null) {
        break missingId;
      }

      id = R.id.edt_Sum_Installment_Value;
      EditText edtSumInstallmentValue = ViewBindings.findChildViewById(rootView, id);
      if (edtSumInstallmentValue == null) {
        break missingId;
      }

      id = R.id.edt_Sum_Legal_Status;
      EditText edtSumLegalStatus = ViewBindings.findChildViewById(rootView, id);
      if (edtSumLegalStatus == null) {
        break missingId;
      }

      id = R.id.edt_Sum_Loan_Value;
      EditText edtSumLoanValue = ViewBindings.findChildViewById(rootView, id);
      if (edtSumLoanValue == null) {
        break missingId;
      }

      id = R.id.lbl_Advanced_Payment_Caption;
      TextView lblAdvancedPaymentCaption = ViewBindings.findChildViewById(rootView, id);
      if (lblAdvancedPaymentCaption == null) {
        break missingId;
      }

      // The order of lookups only decides which id is reported when several views are missing: the
      // earliest one in this sequence wins, and later ones are never looked up.
      id = R.id.lbl_Loan_TC;
      TextView lblLoanTC = ViewBindings.findChildViewById(rootView, id);
      if (lblLoanTC == null) {
        break missingId;
      }

      id = R.id.lbl_Months_Question;
      TextView lblMonthsQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lblMonthsQuestion == null) {
        break missingId;
      }

      id = R.id.lbl_Nationality_Question;
      TextView lblNationalityQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lblNationalityQuestion == null) {
        break missingId;
      }

      id = R.id.lbl_Page_Title;
      TextView lblPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblPageTitle == null) {
        break missingId;
      }

      id = R.id.lbl_Sum_Down_Payment;
      TextView lblSumDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (lblSumDownPayment == null) {
        break missingId;
      }

      id = R.id.lbl_Sum_Installment_Count;
      TextView lblSumInstallmentCount = ViewBindings.findChildViewById(rootView, id);
      if (lblSumInstallmentCount == null) {
        break missingId;
      }

      id = R.id.lbl_Sum_Installment_Value;
      TextView lblSumInstallmentValue = ViewBindings.findChildViewById(rootView, id);
      if (lblSumInstallmentValue == null) {
        break missingId;
      }

      id = R.id.lbl_Sum_Legal_Status;
      TextView lblSumLegalStatus = ViewBindings.findChildViewById(rootView, id);
      if (lblSumLegalStatus == null) {
        break missingId;
      }

      id = R.id.lbl_Sum_Loan_Value;
      TextView lblSumLoanValue = ViewBindings.findChildViewById(rootView, id);
      if (lblSumLoanValue == null) {
        break missingId;
      }

      id = R.id.ly_Advanced_Payment;
      RelativeLayout lyAdvancedPayment = ViewBindings.findChildViewById(rootView, id);
      if (lyAdvancedPayment == null) {
        break missingId;
      }

      id = R.id.ly_Buttons;
      LinearLayout lyButtons = ViewBindings.findChildViewById(rootView, id);
      if (lyButtons == null) {
        break missingId;
      }

      id = R.id.ly_Calculate;
      RelativeLayout lyCalculate = ViewBindings.findChildViewById(rootView, id);
      if (lyCalculate == null) {
        break missingId;
      }

      id = R.id.ly_Installments_Count;
      RelativeLayout lyInstallmentsCount = ViewBindings.findChildViewById(rootView, id);
      if (lyInstallmentsCount == null) {
        break missingId;
      }

      id = R.id.ly_Months_Container;
      RelativeLayout lyMonthsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyMonthsContainer == null) {
        break missingId;
      }

      id = R.id.ly_Nationality;
      RelativeLayout lyNationality = ViewBindings.findChildViewById(rootView, id);
      if (lyNationality == null) {
        break missingId;
      }

      id = R.id.ly_Offer_Container;
      RelativeLayout lyOfferContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyOfferContainer == null) {
        break missingId;
      }

      id = R.id.ly_Page_Title_On_Floor;
      RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
      if (lyPageTitleOnFloor == null) {
        break missingId;
      }

      id = R.id.ly_Summary;
      RelativeLayout lySummary = ViewBindings.findChildViewById(rootView, id);
      if (lySummary == null) {
        break missingId;
      }

      id = R.id.pb_Services;
      ProgressBar pbServices = ViewBindings.findChildViewById(rootView, id);
      if (pbServices == null) {
        break missingId;
      }

      // Both radio buttons are only required to exist; bind sets no checked state on either one.
      id = R.id.rb_Qatari;
      RadioButton rbQatari = ViewBindings.findChildViewById(rootView, id);
      if (rbQatari == null) {
        break missingId;
      }

      id = R.id.rb_Resident;
      RadioButton rbResident = ViewBindings.findChildViewById(rootView, id);
      if (rbResident == null) {
        break missingId;
      }

      // The SeekBar is stored exactly as found, so its range and progress are whatever the layout
      // gave it; bind sets neither.
      id = R.id.slider_Months;
      SeekBar sliderMonths = ViewBindings.findChildViewById(rootView, id);
      if (sliderMonths == null) {
        break missingId;
      }

      id = R.id.sv_Services;
      NestedScrollView svServices = ViewBindings.findChildViewById(rootView, id);
      if (svServices == null) {
        break missingId;
      }

      id = R.id.tv_Asking_Price;
      TextView tvAskingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAskingPrice == null) {
        break missingId;
      }

      id = R.id.tv_Car_Description;
      TextView tvCarDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCarDescription == null) {
        break missingId;
      }

      id = R.id.tv_Car_Name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_SKU;
      TextView tvSKU = ViewBindings.findChildViewById(rootView, id);
      if (tvSKU == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a RelativeLayout
      // fails here with ClassCastException even when every child exists. Arguments must match the
      // constructor's parameter order.
      return new ActivityLoanBinding((RelativeLayout) rootView, btnCalculate, btnHeaderLeft,
          btnHeaderRight, btnReCalculate, btnSendRequest, edtAdvancedPayment, edtCurrency,
          edtMonths, edtSumDownPayment, edtSumInstallmentCount, edtSumInstallmentValue,
          edtSumLegalStatus, edtSumLoanValue, lblAdvancedPaymentCaption, lblLoanTC,
          lblMonthsQuestion, lblNationalityQuestion, lblPageTitle, lblSumDownPayment,
          lblSumInstallmentCount, lblSumInstallmentValue, lblSumLegalStatus, lblSumLoanValue,
          lyAdvancedPayment, lyButtons, lyCalculate, lyInstallmentsCount, lyMonthsContainer,
          lyNationality, lyOfferContainer, lyPageTitleOnFloor, lySummary, pbServices, rbQatari,
          rbResident, sliderMonths, svServices, tvAskingPrice, tvCarDescription, tvCarName, tvSKU);
    }
    // getResourceName turns the int id into the full package:id/name form so the message is
    // readable. Reusing the label's name for this String compiles because labels and variables
    // live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout mismatch at bind time instead of as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
