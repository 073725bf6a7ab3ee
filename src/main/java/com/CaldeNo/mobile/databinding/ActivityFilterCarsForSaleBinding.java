/*
 * Binds the sale-filter layout to typed view references: cancel and confirm buttons, minimum and
 * maximum price fields, captions, spinners and a scroll view. The inflate overloads load the
 * layout and hand its root to bind. bind checks each required id in turn and either constructs the
 * binding or throws a NullPointerException naming the first id it could not find. This layout has
 * two price fields where the rental filter has one rate field and a rental-period spinner. Every
 * other field and the lookup pattern are the same.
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

public final class ActivityFilterCarsForSaleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelFilter;

  @NonNull
  public final Button btnConfirmFilter;

  @NonNull
  public final EditText edtPriceMax;

  @NonNull
  public final EditText edtPriceMin;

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
  public final SmartMaterialSpinner spYearMax;

  @NonNull
  public final SmartMaterialSpinner spYearMin;

  @NonNull
  public final NestedScrollView svServices;

  @NonNull
  public final TextView tvPriceMaxCaption;

  @NonNull
  public final TextView tvPriceMinCaption;

  @NonNull
  public final TextView tvYearMaxCaption;

  @NonNull
  public final TextView tvYearMinCaption;

  /**
   * Only bind constructs instances, and only after every argument has been found, so no field is
   * ever null.
   */
  private ActivityFilterCarsForSaleBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelFilter, @NonNull Button btnConfirmFilter,
      @NonNull EditText edtPriceMax, @NonNull EditText edtPriceMin,
      @NonNull TextView lblChooseClassCaption, @NonNull TextView lblChooseMakeCaption,
      @NonNull TextView lblChooseModelCaption, @NonNull TextView lblChooseTypeCaption,
      @NonNull LinearLayout lyButtons, @NonNull SmartMaterialSpinner spCategories,
      @NonNull SmartMaterialSpinner spClasses, @NonNull SmartMaterialSpinner spMakes,
      @NonNull SmartMaterialSpinner spModels, @NonNull SmartMaterialSpinner spYearMax,
      @NonNull SmartMaterialSpinner spYearMin, @NonNull NestedScrollView svServices,
      @NonNull TextView tvPriceMaxCaption, @NonNull TextView tvPriceMinCaption,
      @NonNull TextView tvYearMaxCaption, @NonNull TextView tvYearMinCaption) {
    this.rootView = rootView;
    this.btnCancelFilter = btnCancelFilter;
    this.btnConfirmFilter = btnConfirmFilter;
    this.edtPriceMax = edtPriceMax;
    this.edtPriceMin = edtPriceMin;
    this.lblChooseClassCaption = lblChooseClassCaption;
    this.lblChooseMakeCaption = lblChooseMakeCaption;
    this.lblChooseModelCaption = lblChooseModelCaption;
    this.lblChooseTypeCaption = lblChooseTypeCaption;
    this.lyButtons = lyButtons;
    this.spCategories = spCategories;
    this.spClasses = spClasses;
    this.spMakes = spMakes;
    this.spModels = spModels;
    this.spYearMax = spYearMax;
    this.spYearMin = spYearMin;
    this.svServices = svServices;
    this.tvPriceMaxCaption = tvPriceMaxCaption;
    this.tvPriceMinCaption = tvPriceMinCaption;
    this.tvYearMaxCaption = tvYearMaxCaption;
    this.tvYearMinCaption = tvYearMinCaption;
  }

  /**
   * Returns the root that bind was given, typed as RelativeLayout instead of the plain View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterCarsForSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params, and the root is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterCarsForSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root itself, while a non-null parent still
    // shapes its layout params. Attachment happens separately below. Calling this with
    // attachToParent true and a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.activity_filter_cars_for_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a layout missing a required id throws even though its
    // root was already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFilterCarsForSaleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks to the code after this block. Because id is set before each lookup,
    // it then identifies exactly the view that was missing. If both edt_Price_Max and
    // tv_Year_Min_Caption were absent, only edt_Price_Max would be reported. It is checked third,
    // and the block exits before the later ids are tried. The lookup order therefore decides which
    // id is reported when several are missing.
    missingId: {
      id = R.id.btn_Cancel_Filter;
      // Returns null when no view under rootView has this id. A view of the wrong class under the
      // id fails instead with ClassCastException on assignment.
      Button btnCancelFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelFilter == null) {
        break missingId;
      }

      id = R.id.btn_Confirm_Filter;
      Button btnConfirmFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmFilter == null) {
        break missingId;
      }

      // The maximum-price field is looked up before the minimum-price field, matching the order of
      // the constructor parameters and fields.
      id = R.id.edt_Price_Max;
      EditText edtPriceMax = ViewBindings.findChildViewById(rootView, id);
      if (edtPriceMax == null) {
        break missingId;
      }

      id = R.id.edt_Price_Min;
      EditText edtPriceMin = ViewBindings.findChildViewById(rootView, id);
      if (edtPriceMin == null) {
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

      id = R.id.tv_Price_Max_Caption;
      TextView tvPriceMaxCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMaxCaption == null) {
        break missingId;
      }

      id = R.id.tv_Price_Min_Caption;
      TextView tvPriceMinCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMinCaption == null) {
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

      // Runs only after all twenty lookups succeed. The root must be a RelativeLayout, or this
      // cast throws ClassCastException.
      return new ActivityFilterCarsForSaleBinding((RelativeLayout) rootView, btnCancelFilter,
          btnConfirmFilter, edtPriceMax, edtPriceMin, lblChooseClassCaption, lblChooseMakeCaption,
          lblChooseModelCaption, lblChooseTypeCaption, lyButtons, spCategories, spClasses, spMakes,
          spModels, spYearMax, spYearMin, svServices, tvPriceMaxCaption, tvPriceMinCaption,
          tvYearMaxCaption, tvYearMinCaption);
    }
    // The numeric id is converted to its resource name so the exception says which layout entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned. A caller receives either a fully populated instance or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
