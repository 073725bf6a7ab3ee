/*
 * Holds typed references to the views of the caravans-for-sale filter layout: minimum and maximum
 * price fields, spinners for category and year bounds, their captions, and the cancel and confirm
 * buttons. Each inflate overload builds the tree and passes its root to bind. bind resolves every
 * child by id in field order, throws at the first one it cannot find, and otherwise passes them
 * all to the private constructor. An instance holds only these final references.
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
 * Only bind can create an instance, since the constructor is private, so a constructed binding
 * never has a null field.
 */
public final class ActivityFilterCaravansForSaleBinding implements ViewBinding {
  /**
   * This is bind's argument cast to RelativeLayout; a root of any other type fails with
   * ClassCastException, but only after every lookup has found its view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelFilter;

  @NonNull
  public final Button btnConfirmFilter;

  /**
   * The price bounds are plain text fields; nothing in this class parses them or checks that the
   * minimum does not exceed the maximum.
   */
  @NonNull
  public final EditText edtPriceMax;

  @NonNull
  public final EditText edtPriceMin;

  @NonNull
  public final TextView lblChooseTypeCaption;

  @NonNull
  public final LinearLayout lyButtons;

  /**
   * The spinners are only located and stored here; none of their items are filled in by this
   * class.
   */
  @NonNull
  public final SmartMaterialSpinner spCategories;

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
   * Stores the views from bind unchanged, with the arguments in field order; it performs no checks
   * itself.
   */
  private ActivityFilterCaravansForSaleBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelFilter, @NonNull Button btnConfirmFilter,
      @NonNull EditText edtPriceMax, @NonNull EditText edtPriceMin,
      @NonNull TextView lblChooseTypeCaption, @NonNull LinearLayout lyButtons,
      @NonNull SmartMaterialSpinner spCategories, @NonNull SmartMaterialSpinner spYearMax,
      @NonNull SmartMaterialSpinner spYearMin, @NonNull NestedScrollView svServices,
      @NonNull TextView tvPriceMaxCaption, @NonNull TextView tvPriceMinCaption,
      @NonNull TextView tvYearMaxCaption, @NonNull TextView tvYearMinCaption) {
    this.rootView = rootView;
    this.btnCancelFilter = btnCancelFilter;
    this.btnConfirmFilter = btnConfirmFilter;
    this.edtPriceMax = edtPriceMax;
    this.edtPriceMin = edtPriceMin;
    this.lblChooseTypeCaption = lblChooseTypeCaption;
    this.lyButtons = lyButtons;
    this.spCategories = spCategories;
    this.spYearMax = spYearMax;
    this.spYearMin = spYearMin;
    this.svServices = svServices;
    this.tvPriceMaxCaption = tvPriceMaxCaption;
    this.tvPriceMinCaption = tvPriceMinCaption;
    this.tvYearMaxCaption = tvYearMaxCaption;
    this.tvYearMinCaption = tvYearMinCaption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterCaravansForSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterCaravansForSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately, because an attaching
    // inflate would return the parent instead of the root that bind needs.
    View root = inflater.inflate(R.layout.activity_filter_caravans_for_sale, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any view whose subtree holds these ids, and checks ids only, not the layout the tree
   * came from. Lookups follow field order and stop at the first miss. For example, if
   * lbl_Choose_Type_Caption and tv_Price_Min_Caption are both absent, only lbl_Choose_Type_Caption
   * is reported, because it is the fifth lookup and tv_Price_Min_Caption the twelfth.
   */
  @NonNull
  public static ActivityFilterCaravansForSaleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The id is assigned before each lookup so that, after a break, it still names the view that
      // was not found.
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

      // Reached only when all fourteen views were found.
      return new ActivityFilterCaravansForSaleBinding((RelativeLayout) rootView, btnCancelFilter,
          btnConfirmFilter, edtPriceMax, edtPriceMin, lblChooseTypeCaption, lyButtons, spCategories,
          spYearMax, spYearMin, svServices, tvPriceMaxCaption, tvPriceMinCaption, tvYearMaxCaption,
          tvYearMinCaption);
    }
    // For example, a missing tv_Year_Min_Caption yields "Missing required view with ID:
    // com.CaldeNo.mobile:id/tv_Year_Min_Caption".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull results of bind and both inflate
    // overloads true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
