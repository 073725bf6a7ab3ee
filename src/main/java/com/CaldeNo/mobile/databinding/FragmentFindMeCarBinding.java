/*
 * Binds the fragment_find_me_car layout to typed view references, so calling code can use its 23
 * required child views directly; six of them are SmartMaterialSpinner instances. Control flows
 * from either inflate overload through LayoutInflater to bind. bind resolves the children one by
 * one in a fixed order and, only when all are present, passes them with the root to the private
 * constructor. A missing child ends bind with an exception naming that child's resource, so a
 * mismatch between this class and the layout surfaces on the first inflate rather than as a later
 * null reference.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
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
 * All fields are final and set once by the constructor, so a binding always reflects the single
 * view tree it was built from; a newly inflated layout needs a new instance.
 */
public final class FragmentFindMeCarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnActivateNotification;

  @NonNull
  public final EditText edtNotificationsComments;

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
  public final TextView lblCommentsCaption;

  @NonNull
  public final RelativeLayout lyPageTitleOnFloor;

  @NonNull
  public final ProgressBar pbServices;

  /**
   * Like every field, this is filled from ViewBindings.findChildViewById, whose generic result is
   * cast at the assignment in bind; a view carrying sp_Categories that is not a
   * SmartMaterialSpinner fails there with a ClassCastException instead of being reported as
   * missing.
   */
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
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvPriceMaxCaption;

  @NonNull
  public final TextView tvPriceMinCaption;

  @NonNull
  public final TextView tvYearMaxCaption;

  @NonNull
  public final TextView tvYearMinCaption;

  /**
   * Receives the root plus 23 children in the order bind passes them; several parameters share a
   * type, such as edtPriceMax and edtPriceMin, so reordering either list would still compile yet
   * wire one view into the other's field.
   */
  private FragmentFindMeCarBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnActivateNotification, @NonNull EditText edtNotificationsComments,
      @NonNull EditText edtPriceMax, @NonNull EditText edtPriceMin,
      @NonNull TextView lblChooseClassCaption, @NonNull TextView lblChooseMakeCaption,
      @NonNull TextView lblChooseModelCaption, @NonNull TextView lblChooseTypeCaption,
      @NonNull TextView lblCommentsCaption, @NonNull RelativeLayout lyPageTitleOnFloor,
      @NonNull ProgressBar pbServices, @NonNull SmartMaterialSpinner spCategories,
      @NonNull SmartMaterialSpinner spClasses, @NonNull SmartMaterialSpinner spMakes,
      @NonNull SmartMaterialSpinner spModels, @NonNull SmartMaterialSpinner spYearMax,
      @NonNull SmartMaterialSpinner spYearMin, @NonNull NestedScrollView svServices,
      @NonNull TextView tvPageTitle, @NonNull TextView tvPriceMaxCaption,
      @NonNull TextView tvPriceMinCaption, @NonNull TextView tvYearMaxCaption,
      @NonNull TextView tvYearMinCaption) {
    this.rootView = rootView;
    this.btnActivateNotification = btnActivateNotification;
    this.edtNotificationsComments = edtNotificationsComments;
    this.edtPriceMax = edtPriceMax;
    this.edtPriceMin = edtPriceMin;
    this.lblChooseClassCaption = lblChooseClassCaption;
    this.lblChooseMakeCaption = lblChooseMakeCaption;
    this.lblChooseModelCaption = lblChooseModelCaption;
    this.lblChooseTypeCaption = lblChooseTypeCaption;
    this.lblCommentsCaption = lblCommentsCaption;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.pbServices = pbServices;
    this.spCategories = spCategories;
    this.spClasses = spClasses;
    this.spMakes = spMakes;
    this.spModels = spModels;
    this.spYearMax = spYearMax;
    this.spYearMin = spYearMin;
    this.svServices = svServices;
    this.tvPageTitle = tvPageTitle;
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
  public static FragmentFindMeCarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindMeCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; passing the parent here only lets it build
    // layout parameters suited to that parent, and the attach decision is made just below.
    View root = inflater.inflate(R.layout.fragment_find_me_car, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this line
      // throws.
      parent.addView(root);
    }
    // The root is attached before bind runs, so a missing child still throws after the tree has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFindMeCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup assigns id first, so breaking out leaves id on the failed view; if the first
    // eleven lookups succeed but sp_Categories is absent, id equals R.id.sp_Categories and the
    // eleven lookups after it never run.
    missingId: {
      id = R.id.btn_Activate_Notification;
      Button btnActivateNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateNotification == null) {
        break missingId;
      }

      id = R.id.edt_Notifications_Comments;
      EditText edtNotificationsComments = ViewBindings.findChildViewById(rootView, id);
      if (edtNotificationsComments == null) {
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

      id = R.id.lbl_Comments_Caption;
      TextView lblCommentsCaption = ViewBindings.findChildViewById(rootView, id);
      if (lblCommentsCaption == null) {
        break missingId;
      }

      id = R.id.ly_Page_Title_On_Floor;
      RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
      if (lyPageTitleOnFloor == null) {
        break missingId;
      }

      id = R.id.pb_Services;
      ProgressBar pbServices = ViewBindings.findChildViewById(rootView, id);
      if (pbServices == null) {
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

      id = R.id.tv_Page_Title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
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

      // Reached only when all 23 lookups returned non-null; the cast assumes the layout's top
      // element is a RelativeLayout and throws ClassCastException otherwise.
      return new FragmentFindMeCarBinding((RelativeLayout) rootView, btnActivateNotification,
          edtNotificationsComments, edtPriceMax, edtPriceMin, lblChooseClassCaption,
          lblChooseMakeCaption, lblChooseModelCaption, lblChooseTypeCaption, lblCommentsCaption,
          lyPageTitleOnFloor, pbServices, spCategories, spClasses, spMakes, spModels, spYearMax,
          spYearMin, svServices, tvPageTitle, tvPriceMaxCaption, tvPriceMinCaption, tvYearMaxCaption,
          tvYearMinCaption);
    }
    // Resources.getResourceName gives the full package:type/entry name, which is easier to match
    // against the layout than the raw integer held in id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as an unchecked NullPointerException, so nothing in the signatures
    // of bind or inflate warns callers about it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
