/*
 * Holds typed references to the views of the bikes-for-sale filter layout, so callers reach them
 * as fields instead of looking each one up. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds each required child by id, stops at the first one absent and throws
 * with that id's resource name; otherwise it hands every view to the private constructor. An
 * instance keeps only these final references, fixed once bind succeeds.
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
 * Instances come only from bind, because the constructor is private, so every field below is
 * non-null whenever an object exists.
 */
public final class ActivityFilterBikesForSaleBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to RelativeLayout there; a root of any other type fails
   * with ClassCastException, but only after all lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelFilter;

  @NonNull
  public final Button btnConfirmFilter;

  /**
   * The price bounds are plain EditTexts, so their text is not parsed or range-checked anywhere in
   * this class.
   */
  @NonNull
  public final EditText edtPriceMax;

  @NonNull
  public final EditText edtPriceMin;

  @NonNull
  public final TextView lblChooseMakeCaption;

  @NonNull
  public final TextView lblChooseTypeCaption;

  @NonNull
  public final LinearLayout lyButtons;

  /**
   * The category, make and year-bound spinners are only found and stored here; none of their items
   * or selections are set by this class.
   */
  @NonNull
  public final SmartMaterialSpinner spCategories;

  @NonNull
  public final SmartMaterialSpinner spMakes;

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
   * Stores each view from bind unchanged, with the arguments in field order. It does no checks of
   * its own and relies on bind for the non-null rule.
   */
  private ActivityFilterBikesForSaleBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelFilter, @NonNull Button btnConfirmFilter,
      @NonNull EditText edtPriceMax, @NonNull EditText edtPriceMin,
      @NonNull TextView lblChooseMakeCaption, @NonNull TextView lblChooseTypeCaption,
      @NonNull LinearLayout lyButtons, @NonNull SmartMaterialSpinner spCategories,
      @NonNull SmartMaterialSpinner spMakes, @NonNull SmartMaterialSpinner spYearMax,
      @NonNull SmartMaterialSpinner spYearMin, @NonNull NestedScrollView svServices,
      @NonNull TextView tvPriceMaxCaption, @NonNull TextView tvPriceMinCaption,
      @NonNull TextView tvYearMaxCaption, @NonNull TextView tvYearMinCaption) {
    this.rootView = rootView;
    this.btnCancelFilter = btnCancelFilter;
    this.btnConfirmFilter = btnConfirmFilter;
    this.edtPriceMax = edtPriceMax;
    this.edtPriceMin = edtPriceMin;
    this.lblChooseMakeCaption = lblChooseMakeCaption;
    this.lblChooseTypeCaption = lblChooseTypeCaption;
    this.lyButtons = lyButtons;
    this.spCategories = spCategories;
    this.spMakes = spMakes;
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

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes take effect only once the root is added to a parent.
   */
  @NonNull
  public static ActivityFilterBikesForSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBikesForSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below because inflating with attach set to true returns the parent rather
    // than the layout root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_filter_bikes_for_sale, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, and checks ids only, not which layout the
   * tree came from. The lookups run in field order. For example, if sp_Makes is absent, the first
   * eight lookups succeed, the ninth breaks out with id set to sp_Makes, and the seven views after
   * it are never checked.
   */
  @NonNull
  public static ActivityFilterBikesForSaleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each assignment must stay ahead of its lookup; if it were moved after, a failure would
      // report the previous view's id.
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

      id = R.id.lbl_Choose_Make_Caption;
      TextView lblChooseMakeCaption = ViewBindings.findChildViewById(rootView, id);
      if (lblChooseMakeCaption == null) {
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

      id = R.id.sp_Makes;
      SmartMaterialSpinner spMakes = ViewBindings.findChildViewById(rootView, id);
      if (spMakes == null) {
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

      // Reached only when all sixteen lookups found a view.
      return new ActivityFilterBikesForSaleBinding((RelativeLayout) rootView, btnCancelFilter,
          btnConfirmFilter, edtPriceMax, edtPriceMin, lblChooseMakeCaption, lblChooseTypeCaption,
          lyButtons, spCategories, spMakes, spYearMax, spYearMin, svServices, tvPriceMaxCaption,
          tvPriceMinCaption, tvYearMaxCaption, tvYearMinCaption);
    }
    // For example, a missing sv_Services gives "Missing required view with ID:
    // com.CaldeNo.mobile:id/sv_Services".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull result of bind and of both
    // inflate overloads true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
