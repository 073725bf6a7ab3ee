/*
 * Holds typed references to the views of the caravans-for-rent filter layout: a maximum-rate
 * field, spinners for category, rental period and year bounds, their captions, and the two filter
 * buttons. Either inflate overload creates the tree and passes its root to bind. bind looks up
 * each child by id in a fixed order, throws at the first one missing, and otherwise passes them
 * all to the private constructor. No state is kept beyond these final fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

/**
 * The private constructor means every instance passed bind's lookups, so no field can be null.
 */
public final class ActivityFilterCaravansForRentBinding implements ViewBinding {
  /**
   * This is bind's argument cast to RelativeLayout; a root of another type fails with
   * ClassCastException after all fourteen lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelFilter;

  @NonNull
  public final Button btnConfirmFilter;

  /**
   * The only free-text input in this layout; the class neither reads nor validates its contents.
   */
  @NonNull
  public final EditText edtMaxRate;

  @NonNull
  public final TextView lblChooseTypeCaption;

  @NonNull
  public final LinearLayout lyButtons;

  @NonNull
  public final SmartMaterialSpinner spCategories;

  /**
   * Like the other spinners, it is only located here; its entries are set up elsewhere.
   */
  @NonNull
  public final SmartMaterialSpinner spRentalPeriod;

  @NonNull
  public final SmartMaterialSpinner spYearMax;

  @NonNull
  public final SmartMaterialSpinner spYearMin;

  @NonNull
  public final NestedScrollView svServices;

  @NonNull
  public final TextView tvMaxRateCaption;

  @NonNull
  public final TextView tvRentalPeriodCaption;

  @NonNull
  public final TextView tvYearMaxCaption;

  @NonNull
  public final TextView tvYearMinCaption;

  /**
   * Copies the views found by bind into the fields one to one, in field order, with no checks of
   * its own.
   */
  private ActivityFilterCaravansForRentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelFilter, @NonNull Button btnConfirmFilter,
      @NonNull EditText edtMaxRate, @NonNull TextView lblChooseTypeCaption,
      @NonNull LinearLayout lyButtons, @NonNull SmartMaterialSpinner spCategories,
      @NonNull SmartMaterialSpinner spRentalPeriod, @NonNull SmartMaterialSpinner spYearMax,
      @NonNull SmartMaterialSpinner spYearMin, @NonNull NestedScrollView svServices,
      @NonNull TextView tvMaxRateCaption, @NonNull TextView tvRentalPeriodCaption,
      @NonNull TextView tvYearMaxCaption, @NonNull TextView tvYearMinCaption) {
    this.rootView = rootView;
    this.btnCancelFilter = btnCancelFilter;
    this.btnConfirmFilter = btnConfirmFilter;
    this.edtMaxRate = edtMaxRate;
    this.lblChooseTypeCaption = lblChooseTypeCaption;
    this.lyButtons = lyButtons;
    this.spCategories = spCategories;
    this.spRentalPeriod = spRentalPeriod;
    this.spYearMax = spYearMax;
    this.spYearMin = spYearMin;
    this.svServices = svServices;
    this.tvMaxRateCaption = tvMaxRateCaption;
    this.tvRentalPeriodCaption = tvRentalPeriodCaption;
    this.tvYearMaxCaption = tvYearMaxCaption;
    this.tvYearMinCaption = tvYearMinCaption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterCaravansForRentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container until a caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterCaravansForRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The attachment is made below rather than by the
    // inflater, because an attaching inflate returns the parent, and bind must receive the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_filter_caravans_for_rent, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, and checks ids only, not which layout produced
   * the tree. Views are looked up in field order, and the first absent one ends the search. For
   * example, if both edt_Max_Rate and sp_Rental_Period are absent, only edt_Max_Rate is named,
   * because it is the third lookup and sp_Rental_Period is the seventh.
   */
  @NonNull
  public static ActivityFilterCaravansForRentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the failing view when the block is left
      // by break.
      id = R.id.btn_Cancel_Filter;
      Button btnCancelFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelFilter == null) {
        break missingId;
      }

      id = R.id.btn_Confirm_Filter;
      Button btnConfirmFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmFilter == null) {
        break missingId;
      }

      id = R.id.edt_Max_Rate;
      EditText edtMaxRate = ViewBindings.findChildViewById(rootView, id);
      if (edtMaxRate == null) {
        break missingId;
      }

      id = R.id.lbl_Choose_Type_Caption;
      TextView lblChooseTypeCaption = ViewBindings.findChildViewById(rootView, id);
      if (lblChooseTypeCaption == null) {
        break missingId;
      }

      id = R.id.ly_Buttons;
      LinearLayout lyButtons = ViewBindings.findChildViewById(rootView, id);
      if (lyButtons == null) {
        break missingId;
      }

      id = R.id.sp_Categories;
      SmartMaterialSpinner spCategories = ViewBindings.findChildViewById(rootView, id);
      if (spCategories == null) {
        break missingId;
      }

      id = R.id.sp_Rental_Period;
      SmartMaterialSpinner spRentalPeriod = ViewBindings.findChildViewById(rootView, id);
      if (spRentalPeriod == null) {
        break missingId;
      }

      id = R.id.sp_Year_Max;
      SmartMaterialSpinner spYearMax = ViewBindings.findChildViewById(rootView, id);
      if (spYearMax == null) {
        break missingId;
      }

      id = R.id.sp_Year_Min;
      SmartMaterialSpinner spYearMin = ViewBindings.findChildViewById(rootView, id);
      if (spYearMin == null) {
        break missingId;
      }

      id = R.id.sv_Services;
      NestedScrollView svServices = ViewBindings.findChildViewById(rootView, id);
      if (svServices == null) {
        break missingId;
      }

      id = R.id.tv_Max_Rate_Caption;
      TextView tvMaxRateCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxRateCaption == null) {
        break missingId;
      }

      id = R.id.tv_Rental_Period_Caption;
      TextView tvRentalPeriodCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvRentalPeriodCaption == null) {
        break missingId;
      }

      id = R.id.tv_Year_Max_Caption;
      TextView tvYearMaxCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMaxCaption == null) {
        break missingId;
      }

      id = R.id.tv_Year_Min_Caption;
      TextView tvYearMinCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMinCaption == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found.
      return new ActivityFilterCaravansForRentBinding((RelativeLayout) rootView, btnCancelFilter,
          btnConfirmFilter, edtMaxRate, lblChooseTypeCaption, lyButtons, spCategories,
          spRentalPeriod, spYearMax, spYearMin, svServices, tvMaxRateCaption, tvRentalPeriodCaption,
          tvYearMaxCaption, tvYearMinCaption);
    }
    // For example, a missing edt_Max_Rate yields "Missing required view with ID:
    // com.CaldeNo.mobile:id/edt_Max_Rate".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so the @NonNull results of bind and inflate hold.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
