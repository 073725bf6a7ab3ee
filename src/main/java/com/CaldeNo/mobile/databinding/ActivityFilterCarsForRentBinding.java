/*
 * Binds the rental-filter layout to typed view references so callers can reach its buttons, rate
 * field, captions, spinners and scroll view directly. Either inflate overload loads the layout and
 * passes its root to bind. bind looks up twenty child views by id in a fixed order and builds the
 * binding only when all of them are found. The first absent id stops the lookups and raises a
 * NullPointerException naming that id, so a returned binding always has every field set. Instances
 * hold nothing but these references, and none is reassigned after construction.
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

public final class ActivityFilterCarsForRentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelFilter;

  @NonNull
  public final Button btnConfirmFilter;

  @NonNull
  public final EditText edtMaxRate;

  @NonNull
  public final TextView lblChooseClassCaption;

  @NonNull
  public final TextView lblChooseMakeCaption;

  @NonNull
  public final TextView lblChooseModelCaption;

  @NonNull
  public final TextView lblChooseTypeCaption;

  @NonNull
  public final LinearLayout lyButtons;

  @NonNull
  public final SmartMaterialSpinner spCategories;

  @NonNull
  public final SmartMaterialSpinner spClasses;

  @NonNull
  public final SmartMaterialSpinner spMakes;

  @NonNull
  public final SmartMaterialSpinner spModels;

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
   * Private so bind is the only caller. bind passes only references it has already checked for
   * null, which is what keeps the NonNull annotations on the fields true.
   */
  private ActivityFilterCarsForRentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelFilter, @NonNull Button btnConfirmFilter,
      @NonNull EditText edtMaxRate, @NonNull TextView lblChooseClassCaption,
      @NonNull TextView lblChooseMakeCaption, @NonNull TextView lblChooseModelCaption,
      @NonNull TextView lblChooseTypeCaption, @NonNull LinearLayout lyButtons,
      @NonNull SmartMaterialSpinner spCategories, @NonNull SmartMaterialSpinner spClasses,
      @NonNull SmartMaterialSpinner spMakes, @NonNull SmartMaterialSpinner spModels,
      @NonNull SmartMaterialSpinner spRentalPeriod, @NonNull SmartMaterialSpinner spYearMax,
      @NonNull SmartMaterialSpinner spYearMin, @NonNull NestedScrollView svServices,
      @NonNull TextView tvMaxRateCaption, @NonNull TextView tvRentalPeriodCaption,
      @NonNull TextView tvYearMaxCaption, @NonNull TextView tvYearMinCaption) {
    this.rootView = rootView;
    this.btnCancelFilter = btnCancelFilter;
    this.btnConfirmFilter = btnConfirmFilter;
    this.edtMaxRate = edtMaxRate;
    this.lblChooseClassCaption = lblChooseClassCaption;
    this.lblChooseMakeCaption = lblChooseMakeCaption;
    this.lblChooseModelCaption = lblChooseModelCaption;
    this.lblChooseTypeCaption = lblChooseTypeCaption;
    this.lyButtons = lyButtons;
    this.spCategories = spCategories;
    this.spClasses = spClasses;
    this.spMakes = spMakes;
    this.spModels = spModels;
    this.spRentalPeriod = spRentalPeriod;
    this.spYearMax = spYearMax;
    this.spYearMin = spYearMin;
    this.svServices = svServices;
    this.tvMaxRateCaption = tvMaxRateCaption;
    this.tvRentalPeriodCaption = tvRentalPeriodCaption;
    this.tvYearMaxCaption = tvYearMaxCaption;
    this.tvYearMinCaption = tvYearMinCaption;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout and returns the same root object
   * that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterCarsForRentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, without layout params from a parent, and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterCarsForRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is forced to false so inflate returns the layout's own root rather than parent,
    // while parent still supplies layout params. The root is then added by hand only when asked.
    // If attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_filter_cars_for_rent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already inside parent at this point. A missing id
    // still throws, leaving that view attached.
    return bind(root);
  }

  @NonNull
  public static ActivityFilterCarsForRentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id is assigned
    // before each lookup, so after a break it still holds the id that was not found. Example: if
    // sp_Models is absent, the lookups up to sp_Makes succeed and id becomes R.id.sp_Models. That
    // lookup returns null, control breaks out, and the message names that entry; the later ids are
    // never searched.
    missingId: {
      id = R.id.btn_Cancel_Filter;
      // findChildViewById returns null when no view under rootView has the id. Its result is cast
      // to the declared type without a check, so a view of another class with this id fails with
      // ClassCastException, not with the missing-view message.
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

      id = R.id.lbl_Choose_Class_Caption;
      TextView lblChooseClassCaption = ViewBindings.findChildViewById(rootView, id);
      if (lblChooseClassCaption == null) {
        break missingId;
      }

      id = R.id.lbl_Choose_Make_Caption;
      TextView lblChooseMakeCaption = ViewBindings.findChildViewById(rootView, id);
      if (lblChooseMakeCaption == null) {
        break missingId;
      }

      id = R.id.lbl_Choose_Model_Caption;
      TextView lblChooseModelCaption = ViewBindings.findChildViewById(rootView, id);
      if (lblChooseModelCaption == null) {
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

      id = R.id.sp_Classes;
      SmartMaterialSpinner spClasses = ViewBindings.findChildViewById(rootView, id);
      if (spClasses == null) {
        break missingId;
      }

      id = R.id.sp_Makes;
      SmartMaterialSpinner spMakes = ViewBindings.findChildViewById(rootView, id);
      if (spMakes == null) {
        break missingId;
      }

      id = R.id.sp_Models;
      SmartMaterialSpinner spModels = ViewBindings.findChildViewById(rootView, id);
      if (spModels == null) {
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

      // Reached only when all twenty lookups succeed. The cast requires the layout's root element
      // to be a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityFilterCarsForRentBinding((RelativeLayout) rootView, btnCancelFilter,
          btnConfirmFilter, edtMaxRate, lblChooseClassCaption, lblChooseMakeCaption,
          lblChooseModelCaption, lblChooseTypeCaption, lyButtons, spCategories, spClasses, spMakes,
          spModels, spRentalPeriod, spYearMax, spYearMin, svServices, tvMaxRateCaption,
          tvRentalPeriodCaption, tvYearMaxCaption, tvYearMinCaption);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
