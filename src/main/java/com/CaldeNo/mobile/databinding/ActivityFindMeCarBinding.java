/*
 * Wraps the activity_find_me_car layout and holds typed references to its buttons, price fields,
 * caption labels, progress bar, scroll view and five SmartMaterialSpinner pickers. Callers get an
 * instance from either inflate overload, which inflates the layout and hands the root to bind, or
 * by calling bind on a view they already inflated. bind looks up every required child by id and
 * builds the object only when all are present. If any child is missing, no instance is returned
 * and an exception names the missing id.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

public final class ActivityFindMeCarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). bind casts it to RelativeLayout, so the
   * layout's top element must be that class.
   */
  @NonNull
  private final android.widget.RelativeLayout rootView;

  @NonNull
  public final Button btnActivateNotification;

  @NonNull
  public final ImageButton btnHeaderLeft;

  @NonNull
  public final ImageButton btnHeaderRight;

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
  public final TextView lblCommentsCaption;

  @NonNull
  public final android.widget.RelativeLayout lyPageTitleOnFloor;

  @NonNull
  public final ProgressBar pbServices;

  /**
   * The spinner fields use the library's SmartMaterialSpinner type. A view with this id of a
   * different class fails the typed assignment in bind with a ClassCastException rather than the
   * missing-view exception.
   */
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

  private ActivityFindMeCarBinding(@NonNull android.widget.RelativeLayout rootView,
      @NonNull Button btnActivateNotification, @NonNull ImageButton btnHeaderLeft,
      @NonNull ImageButton btnHeaderRight, @NonNull EditText edtNotificationsComments,
      @NonNull EditText edtPriceMax, @NonNull EditText edtPriceMin,
      @NonNull TextView lblChooseClassCaption, @NonNull TextView lblChooseMakeCaption,
      @NonNull TextView lblChooseModelCaption, @NonNull TextView lblCommentsCaption,
      @NonNull android.widget.RelativeLayout lyPageTitleOnFloor, @NonNull ProgressBar pbServices,
      @NonNull SmartMaterialSpinner spClasses, @NonNull SmartMaterialSpinner spMakes,
      @NonNull SmartMaterialSpinner spModels, @NonNull SmartMaterialSpinner spYearMax,
      @NonNull SmartMaterialSpinner spYearMin, @NonNull NestedScrollView svServices,
      @NonNull TextView tvPageTitle, @NonNull TextView tvPriceMaxCaption,
      @NonNull TextView tvPriceMinCaption, @NonNull TextView tvYearMaxCaption,
      @NonNull TextView tvYearMinCaption) {
    this.rootView = rootView;
    this.btnActivateNotification = btnActivateNotification;
    this.btnHeaderLeft = btnHeaderLeft;
    this.btnHeaderRight = btnHeaderRight;
    this.edtNotificationsComments = edtNotificationsComments;
    this.edtPriceMax = edtPriceMax;
    this.edtPriceMin = edtPriceMin;
    this.lblChooseClassCaption = lblChooseClassCaption;
    this.lblChooseMakeCaption = lblChooseMakeCaption;
    this.lblChooseModelCaption = lblChooseModelCaption;
    this.lblCommentsCaption = lblCommentsCaption;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.pbServices = pbServices;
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

  /**
   * Returns the same RelativeLayout that bind received, which callers typically pass to
   * setContentView or attach to a parent.
   */
  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is left
   * detached.
   */
  @NonNull
  public static ActivityFindMeCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindMeCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. attachToParent is
    // fixed at false here, and attaching is done by the step below instead.
    View root = inflater.inflate(R.layout.activity_find_me_car, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checks as a direct bind call, so a layout lacking a required id fails here,
    // before any caller sees the binding.
    return bind(root);
  }

  /**
   * Every lookup below has the same shape: set id, search rootView's children, and leave the
   * labelled block on null. The checks run in field order, so only the first missing view is
   * reported.
   */
  @NonNull
  public static ActivityFindMeCarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Reaching the end of this block means all views were found and the method returns from inside
    // it. Any break skips the return and falls through to the throw, with id still holding the
    // failed lookup.
    missingId: {
      id = R.id.btn_Activate_Notification;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null if none matches or rootView is not a ViewGroup.
      Button btnActivateNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateNotification == null) {
        break missingId;
      }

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

      id = R.id.lbl_Comments_Caption;
      TextView lblCommentsCaption = ViewBindings.findChildViewById(rootView, id);
      if (lblCommentsCaption == null) {
        break missingId;
      }

      id = R.id.ly_Page_Title_On_Floor;
      android.widget.RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
      if (lyPageTitleOnFloor == null) {
        break missingId;
      }

      id = R.id.pb_Services;
      ProgressBar pbServices = ViewBindings.findChildViewById(rootView, id);
      if (pbServices == null) {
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

      // At this point every local is non-null. The cast throws a ClassCastException if the
      // supplied root is not a RelativeLayout.
      return new ActivityFindMeCarBinding((android.widget.RelativeLayout) rootView,
          btnActivateNotification, btnHeaderLeft, btnHeaderRight, edtNotificationsComments,
          edtPriceMax, edtPriceMin, lblChooseClassCaption, lblChooseMakeCaption,
          lblChooseModelCaption, lblCommentsCaption, lyPageTitleOnFloor, pbServices, spClasses,
          spMakes, spModels, spYearMax, spYearMin, svServices, tvPageTitle, tvPriceMaxCaption,
          tvPriceMinCaption, tvYearMaxCaption, tvYearMinCaption);
    }
    // Turns the numeric id back into its resource name. For example, if sp_Makes is absent but
    // every earlier view is found, id equals R.id.sp_Makes here and the name takes the form
    // package:id/sp_Makes.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a checked exception, so callers are not forced to handle it. The
    // message ends with the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
