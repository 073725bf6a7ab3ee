/*
 * Gives typed access to every required view of the activity_ad_bike_modify layout, a form with
 * text fields, spinners, a cover image and buttons, so screen code avoids repeated id lookups.
 * Callers get an instance either from inflate, which inflates the layout and passes its root to
 * bind, or from bind directly on a root that is already inflated. bind looks up each child id in a
 * fixed order and calls the private constructor only once every lookup has returned a view, so an
 * instance never holds a null field. The layout root must be a RelativeLayout, because bind casts
 * it before storing it.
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
 * Holds one final reference per required view, each set once in the constructor, so every field
 * stays tied to the view tree that bind received.
 */
public final class ActivityAdBikeModifyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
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
   * The EditText fields hold the user's typed input; reading or writing their text is left to the
   * code that owns this binding.
   */
  @NonNull
  public final EditText edtAskingPrice;

  @NonNull
  public final EditText edtChassisNumber;

  @NonNull
  public final EditText edtMileage;

  @NonNull
  public final EditText edtMinimumPrice;

  @NonNull
  public final EditText edtPlateNumber;

  @NonNull
  public final EditText edtTechDesc;

  @NonNull
  public final ShapeableImageView imgRectangle;

  @NonNull
  public final TextView lblAskingPrice;

  @NonNull
  public final TextView lblChassisNumber;

  @NonNull
  public final TextView lblChooseMakeCaption;

  @NonNull
  public final TextView lblChooseTypeCaption;

  @NonNull
  public final TextView lblCommentsCaption;

  @NonNull
  public final TextView lblManufactureYear;

  @NonNull
  public final TextView lblMileage;

  @NonNull
  public final TextView lblMinimumPrice;

  @NonNull
  public final TextView lblPlateNumber;

  @NonNull
  public final TextView lblUnderWarranty;

  @NonNull
  public final LinearLayout lyButtons;

  @NonNull
  public final RelativeLayout lyPageTitleOnFloor;

  /**
   * The four spinner fields come from the SmartMaterialSpinner library; if the view under one of
   * these ids were of another class, the unchecked generic result of findChildViewById would fail
   * with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final SmartMaterialSpinner spCategories;

  @NonNull
  public final SmartMaterialSpinner spMakes;

  @NonNull
  public final SmartMaterialSpinner spManufactureYear;

  @NonNull
  public final SmartMaterialSpinner spUnderWarranty;

  /**
   * The scroll container is bound like any other child, so it must also carry its id in the layout
   * or bind fails.
   */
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
   * Private so that bind is the only way in, which guarantees each argument has already been
   * checked for null.
   */
  private ActivityAdBikeModifyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnChangePhoto,
      @NonNull Button btnConfirm, @NonNull ImageButton btnHeaderLeft, @NonNull EditText edtAskingPrice,
      @NonNull EditText edtChassisNumber, @NonNull EditText edtMileage,
      @NonNull EditText edtMinimumPrice, @NonNull EditText edtPlateNumber,
      @NonNull EditText edtTechDesc, @NonNull ShapeableImageView imgRectangle,
      @NonNull TextView lblAskingPrice, @NonNull TextView lblChassisNumber,
      @NonNull TextView lblChooseMakeCaption, @NonNull TextView lblChooseTypeCaption,
      @NonNull TextView lblCommentsCaption, @NonNull TextView lblManufactureYear,
      @NonNull TextView lblMileage, @NonNull TextView lblMinimumPrice,
      @NonNull TextView lblPlateNumber, @NonNull TextView lblUnderWarranty,
      @NonNull LinearLayout lyButtons, @NonNull RelativeLayout lyPageTitleOnFloor,
      @NonNull SmartMaterialSpinner spCategories, @NonNull SmartMaterialSpinner spMakes,
      @NonNull SmartMaterialSpinner spManufactureYear,
      @NonNull SmartMaterialSpinner spUnderWarranty, @NonNull NestedScrollView svServices,
      @NonNull TextView tvClickHereToChoose, @NonNull TextView tvCoverImageCaption,
      @NonNull TextView tvPageTitle, @NonNull TextView tvTermsLine) {
    this.rootView = rootView;
    this.btnChangePhoto = btnChangePhoto;
    this.btnConfirm = btnConfirm;
    this.btnHeaderLeft = btnHeaderLeft;
    this.edtAskingPrice = edtAskingPrice;
    this.edtChassisNumber = edtChassisNumber;
    this.edtMileage = edtMileage;
    this.edtMinimumPrice = edtMinimumPrice;
    this.edtPlateNumber = edtPlateNumber;
    this.edtTechDesc = edtTechDesc;
    this.imgRectangle = imgRectangle;
    this.lblAskingPrice = lblAskingPrice;
    this.lblChassisNumber = lblChassisNumber;
    this.lblChooseMakeCaption = lblChooseMakeCaption;
    this.lblChooseTypeCaption = lblChooseTypeCaption;
    this.lblCommentsCaption = lblCommentsCaption;
    this.lblManufactureYear = lblManufactureYear;
    this.lblMileage = lblMileage;
    this.lblMinimumPrice = lblMinimumPrice;
    this.lblPlateNumber = lblPlateNumber;
    this.lblUnderWarranty = lblUnderWarranty;
    this.lyButtons = lyButtons;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.spCategories = spCategories;
    this.spMakes = spMakes;
    this.spManufactureYear = spManufactureYear;
    this.spUnderWarranty = spUnderWarranty;
    this.svServices = svServices;
    this.tvClickHereToChoose = tvClickHereToChoose;
    this.tvCoverImageCaption = tvCoverImageCaption;
    this.tvPageTitle = tvPageTitle;
    this.tvTermsLine = tvTermsLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance on every call; it is the view to attach to a window or
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityAdBikeModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated tree is left unattached and its root gets no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdBikeModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent rather than the
    // layout root when it attaches, and bind needs the layout root; the parent is still passed so
    // the root's layout attributes become LayoutParams for that parent.
    View root = inflater.inflate(R.layout.activity_ad_bike_modify, parent, false);
    // attachToParent true requires a non-null parent, otherwise the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the layout root to bind, so inflate and bind share one lookup path and one failure
    // mode.
    return bind(root);
  }

  /**
   * Expects the layout root itself; a view that only contains this layout further down would fail
   * the RelativeLayout cast below even if every child id is found.
   */
  @NonNull
  public static ActivityAdBikeModifyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // The labelled block lets each failed lookup jump straight past the return to the error code
    // below; lookups run in field order, so when several views are missing only the first is
    // reported, e.g. with both btn_Confirm and tv_Terms_Line absent the message names btn_Confirm.
    missingId: {
      id = R.id.btn_Change_Photo;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id, which is the only case that leaves the block early.
      Button btnChangePhoto = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.edt_Chassis_Number;
      EditText edtChassisNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtChassisNumber == null) {
        break missingId;
      }

      id = R.id.edt_Mileage;
      EditText edtMileage = ViewBindings.findChildViewById(rootView, id);
      if (edtMileage == null) {
        break missingId;
      }

      id = R.id.edt_Minimum_Price;
      EditText edtMinimumPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtMinimumPrice == null) {
        break missingId;
      }

      id = R.id.edt_Plate_Number;
      EditText edtPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPlateNumber == null) {
        break missingId;
      }

      id = R.id.edt_Tech_Desc;
      EditText edtTechDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtTechDesc == null) {
        break missingId;
      }

      // The image view is a Material ShapeableImageView, so a plain ImageView under this id would
      // fail with ClassCastException at this assignment.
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

      id = R.id.lbl_Chassis_Number;
      TextView lblChassisNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblChassisNumber == null) {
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

      id = R.id.lbl_Minimum_Price;
      TextView lblMinimumPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblMinimumPrice == null) {
        break missingId;
      }

      id = R.id.lbl_Plate_Number;
      TextView lblPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblPlateNumber == null) {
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

      // A layout inside the root is bound the same way as leaf views; its own children are reached
      // through the root search, not through this field.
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

      // Last lookup; reaching the return below means all thirty-one children were found.
      id = R.id.tv_Terms_Line;
      TextView tvTermsLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout,
      // even after every child was found.
      return new ActivityAdBikeModifyBinding((RelativeLayout) rootView, btnChangePhoto, btnConfirm,
          btnHeaderLeft, edtAskingPrice, edtChassisNumber, edtMileage, edtMinimumPrice,
          edtPlateNumber, edtTechDesc, imgRectangle, lblAskingPrice, lblChassisNumber,
          lblChooseMakeCaption, lblChooseTypeCaption, lblCommentsCaption, lblManufactureYear,
          lblMileage, lblMinimumPrice, lblPlateNumber, lblUnderWarranty, lyButtons,
          lyPageTitleOnFloor, spCategories, spMakes, spManufactureYear, spUnderWarranty,
          svServices, tvClickHereToChoose, tvCoverImageCaption, tvPageTitle, tvTermsLine);
    }
    // id still holds the value set just before the failed lookup, because each break follows its
    // assignment directly; getResourceName turns it into the package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here means callers never receive a partly bound object; a layout variant that
    // omits any of these ids will crash at bind time rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
