/*
 * Binds the widgets of the car-ad modify screen to typed fields, so callers reach each one without
 * their own lookups. inflate builds the view tree from R.layout.activity_ad_car_modify and passes
 * its root to bind. bind finds each required child by id in a fixed order and hands them all to
 * the private constructor, which only stores the references. getRoot returns the top
 * RelativeLayout. If any child is absent, bind stops at the first missing one and throws
 * NullPointerException naming it, so a returned binding has every field set.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Implements ViewBinding so generic code can call getRoot. Every field is final and set once in
 * the constructor, so a binding keeps pointing at the same widgets for its whole life.
 */
public final class ActivityAdCarModifyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed from View to RelativeLayout; bind
   * casts the view it is given to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChangePhoto;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageButton btnHeaderLeft;

  /**
   * The three EditText fields are the only text inputs in this binding; this class does no parsing
   * or validation of their text, so any empty or non-numeric value reaches whoever reads them.
   */
  @NonNull
  public final EditText edtAskingPrice;

  @NonNull
  public final EditText edtMileage;

  @NonNull
  public final EditText edtTechDesc;

  @NonNull
  public final ShapeableImageView imgRectangle;

  @NonNull
  public final TextView lblAskingPrice;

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
  public final TextView lblManufactureYear;

  @NonNull
  public final TextView lblMileage;

  @NonNull
  public final TextView lblUnderWarranty;

  @NonNull
  public final LinearLayout lyButtons;

  @NonNull
  public final RelativeLayout lyPageTitleOnFloor;

  /**
   * The six spinner fields, spCategories through spUnderWarranty, are SmartMaterialSpinner from
   * the third-party library imported above, so adapters and listeners set on them follow that
   * library's API.
   */
  @NonNull
  public final SmartMaterialSpinner spCategories;

  @NonNull
  public final SmartMaterialSpinner spClasses;

  @NonNull
  public final SmartMaterialSpinner spMakes;

  @NonNull
  public final SmartMaterialSpinner spManufactureYear;

  @NonNull
  public final SmartMaterialSpinner spModels;

  @NonNull
  public final SmartMaterialSpinner spUnderWarranty;

  @NonNull
  public final NestedScrollView svServices;

  @NonNull
  public final TextView tvClickHereToChoose;

  @NonNull
  public final TextView tvCoverImageCaption;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvTermsLine;

  /**
   * Private, so instances come only from bind, which passes each view after checking it is
   * non-null. Several parameters share a type, so the argument order in bind must match this list
   * exactly: swapping two TextView arguments would still compile but wire the wrong widgets.
   */
  private ActivityAdCarModifyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnChangePhoto,
      @NonNull Button btnConfirm, @NonNull ImageButton btnHeaderLeft,
      @NonNull EditText edtAskingPrice, @NonNull EditText edtMileage,
      @NonNull EditText edtTechDesc, @NonNull ShapeableImageView imgRectangle,
      @NonNull TextView lblAskingPrice, @NonNull TextView lblChooseClassCaption,
      @NonNull TextView lblChooseMakeCaption, @NonNull TextView lblChooseModelCaption,
      @NonNull TextView lblChooseTypeCaption, @NonNull TextView lblCommentsCaption,
      @NonNull TextView lblManufactureYear, @NonNull TextView lblMileage,
      @NonNull TextView lblUnderWarranty, @NonNull LinearLayout lyButtons,
      @NonNull RelativeLayout lyPageTitleOnFloor, @NonNull SmartMaterialSpinner spCategories,
      @NonNull SmartMaterialSpinner spClasses, @NonNull SmartMaterialSpinner spMakes,
      @NonNull SmartMaterialSpinner spManufactureYear, @NonNull SmartMaterialSpinner spModels,
      @NonNull SmartMaterialSpinner spUnderWarranty, @NonNull NestedScrollView svServices,
      @NonNull TextView tvClickHereToChoose, @NonNull TextView tvCoverImageCaption,
      @NonNull TextView tvPageTitle, @NonNull TextView tvTermsLine) {
    this.rootView = rootView;
    this.btnChangePhoto = btnChangePhoto;
    this.btnConfirm = btnConfirm;
    this.btnHeaderLeft = btnHeaderLeft;
    this.edtAskingPrice = edtAskingPrice;
    this.edtMileage = edtMileage;
    this.edtTechDesc = edtTechDesc;
    this.imgRectangle = imgRectangle;
    this.lblAskingPrice = lblAskingPrice;
    this.lblChooseClassCaption = lblChooseClassCaption;
    this.lblChooseMakeCaption = lblChooseMakeCaption;
    this.lblChooseModelCaption = lblChooseModelCaption;
    this.lblChooseTypeCaption = lblChooseTypeCaption;
    this.lblCommentsCaption = lblCommentsCaption;
    this.lblManufactureYear = lblManufactureYear;
    this.lblMileage = lblMileage;
    this.lblUnderWarranty = lblUnderWarranty;
    this.lyButtons = lyButtons;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.spCategories = spCategories;
    this.spClasses = spClasses;
    this.spMakes = spMakes;
    this.spManufactureYear = spManufactureYear;
    this.spModels = spModels;
    this.spUnderWarranty = spUnderWarranty;
    this.svServices = svServices;
    this.tvClickHereToChoose = tvClickHereToChoose;
    this.tvCoverImageCaption = tvCoverImageCaption;
    this.tvPageTitle = tvPageTitle;
    this.tvTermsLine = tvTermsLine;
  }

  /**
   * Returns the same RelativeLayout that bind received, not a copy or a new view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout parameters declared on the layout's root element are
   * not resolved against any container.
   */
  @NonNull
  public static ActivityAdCarModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdCarModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the inflater returns the layout's own
    // root. Had the inflater attached it, inflate would return parent instead, and bind would
    // search and cast the wrong view. A non-null parent is still used to build the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_ad_car_modify, parent, false);
    // With attachToParent true and parent null, parent.addView throws NullPointerException, so
    // attachment needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. It returns only when all 29 required children are
   * found under rootView; otherwise it throws.
   */
  @NonNull
  public static ActivityAdCarModifyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the id of the failed lookup when a
    // break leaves the block.
    int id;
    // The block ends in a return, so control reaches the code after it only through one of these
    // breaks.
    missingId: {
      id = R.id.btn_Change_Photo;
      // findChildViewById is generic and takes its result type from this assignment. If a view
      // with this id exists but has a different class, the cast throws ClassCastException instead
      // of reaching the missing-id path.
      Button btnChangePhoto = ViewBindings.findChildViewById(rootView, id);
      // Checks run in a fixed order and stop at the first failure. For example, if both
      // btn_Confirm and tv_Terms_Line were absent, only btn_Confirm would be reported.
      if (btnChangePhoto == null) {
        break missingId;
      }

      id = R.id.btn_Confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_Header_Left;
      ImageButton btnHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderLeft == null) {
        break missingId;
      }

      id = R.id.edt_Asking_Price;
      EditText edtAskingPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtAskingPrice == null) {
        break missingId;
      }

      id = R.id.edt_Mileage;
      EditText edtMileage = ViewBindings.findChildViewById(rootView, id);
      if (edtMileage == null) {
        break missingId;
      }

      id = R.id.edt_Tech_Desc;
      EditText edtTechDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtTechDesc == null) {
        break missingId;
      }

      id = R.id.img_Rectangle;
      ShapeableImageView imgRectangle = ViewBindings.findChildViewById(rootView, id);
      if (imgRectangle == null) {
        break missingId;
      }

      id = R.id.lbl_Asking_Price;
      TextView lblAskingPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblAskingPrice == null) {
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

      id = R.id.lbl_Manufacture_Year;
      TextView lblManufactureYear = ViewBindings.findChildViewById(rootView, id);
      if (lblManufactureYear == null) {
        break missingId;
      }

      id = R.id.lbl_Mileage;
      TextView lblMileage = ViewBindings.findChildViewById(rootView, id);
      if (lblMileage == null) {
        break missingId;
      }

      id = R.id.lbl_Under_Warranty;
      TextView lblUnderWarranty = ViewBindings.findChildViewById(rootView, id);
      if (lblUnderWarranty == null) {
        break missingId;
      }

      id = R.id.ly_Buttons;
      LinearLayout lyButtons = ViewBindings.findChildViewById(rootView, id);
      if (lyButtons == null) {
        break missingId;
      }

      id = R.id.ly_Page_Title_On_Floor;
      RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
      if (lyPageTitleOnFloor == null) {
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

      id = R.id.sp_Manufacture_Year;
      SmartMaterialSpinner spManufactureYear = ViewBindings.findChildViewById(rootView, id);
      if (spManufactureYear == null) {
        break missingId;
      }

      id = R.id.sp_Models;
      SmartMaterialSpinner spModels = ViewBindings.findChildViewById(rootView, id);
      if (spModels == null) {
        break missingId;
      }

      id = R.id.sp_Under_Warranty;
      SmartMaterialSpinner spUnderWarranty = ViewBindings.findChildViewById(rootView, id);
      if (spUnderWarranty == null) {
        break missingId;
      }

      id = R.id.sv_Services;
      NestedScrollView svServices = ViewBindings.findChildViewById(rootView, id);
      if (svServices == null) {
        break missingId;
      }

      id = R.id.tv_Click_Here_To_Choose;
      TextView tvClickHereToChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvClickHereToChoose == null) {
        break missingId;
      }

      id = R.id.tv_Cover_Image_Caption;
      TextView tvCoverImageCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverImageCaption == null) {
        break missingId;
      }

      id = R.id.tv_Page_Title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_Terms_Line;
      TextView tvTermsLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsLine == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a RelativeLayout, for example a view from a different layout passed to bind.
      return new ActivityAdCarModifyBinding((RelativeLayout) rootView, btnChangePhoto, btnConfirm,
          btnHeaderLeft, edtAskingPrice, edtMileage, edtTechDesc, imgRectangle, lblAskingPrice,
          lblChooseClassCaption, lblChooseMakeCaption, lblChooseModelCaption, lblChooseTypeCaption,
          lblCommentsCaption, lblManufactureYear, lblMileage, lblUnderWarranty, lyButtons,
          lyPageTitleOnFloor, spCategories, spClasses, spMakes, spManufactureYear, spModels,
          spUnderWarranty, svServices, tvClickHereToChoose, tvCoverImageCaption, tvPageTitle,
          tvTermsLine);
    }
    // This works because id was assigned just before the failed lookup. getResourceName gives the
    // full "package:type/entry" form, for example "com.CaldeNo.mobile:id/btn_Confirm" if that
    // view were absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, means callers never hold a partly bound object and
    // need no null checks on its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
