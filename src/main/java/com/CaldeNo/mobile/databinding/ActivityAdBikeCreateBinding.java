/*
 * Binds the views of the activity_ad_bike_create layout to typed, non-null fields so callers can
 * reach them without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated root straight to bind.
 * bind looks up every required child by its resource id and calls the private constructor only
 * when all of them are found, which stores them as final fields. A single missing id aborts
 * binding with an exception that names it, and the root itself is reached through getRoot.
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
 * Every field is final and set once by the private constructor, so bind is the only way to obtain
 * an instance and no reference can be swapped afterwards.
 */
public final class ActivityAdBikeCreateBinding implements ViewBinding {
  /**
   * The root of the layout, kept private and handed out only through getRoot. bind casts the view
   * it is given to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field from here on refers to a descendant of the root, found by its R.id in bind.
   * None can be null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final Button btnChangePhoto;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageButton btnHeaderLeft;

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
   * The four spinners are typed as SmartMaterialSpinner from the com.chivorn library rather than a
   * platform Spinner, so callers get that class's API without casting.
   */
  @NonNull
  public final SmartMaterialSpinner spCategories;

  @NonNull
  public final SmartMaterialSpinner spMakes;

  @NonNull
  public final SmartMaterialSpinner spManufactureYear;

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
   * Takes every view already resolved by bind, in the order the fields are declared. Adding a view
   * to this binding means adding a field, a parameter here, and a matching lookup and argument in
   * bind, or the types will not line up.
   */
  private ActivityAdBikeCreateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnChangePhoto,
      @NonNull Button btnConfirm, @NonNull ImageButton btnHeaderLeft,
      @NonNull EditText edtAskingPrice, @NonNull EditText edtChassisNumber,
      @NonNull EditText edtMileage, @NonNull EditText edtMinimumPrice,
      @NonNull EditText edtPlateNumber, @NonNull EditText edtTechDesc,
      @NonNull ShapeableImageView imgRectangle, @NonNull TextView lblAskingPrice,
      @NonNull TextView lblChassisNumber, @NonNull TextView lblChooseMakeCaption,
      @NonNull TextView lblChooseTypeCaption, @NonNull TextView lblCommentsCaption,
      @NonNull TextView lblManufactureYear, @NonNull TextView lblMileage,
      @NonNull TextView lblMinimumPrice, @NonNull TextView lblPlateNumber,
      @NonNull TextView lblUnderWarranty, @NonNull LinearLayout lyButtons,
      @NonNull RelativeLayout lyPageTitleOnFloor, @NonNull SmartMaterialSpinner spCategories,
      @NonNull SmartMaterialSpinner spMakes, @NonNull SmartMaterialSpinner spManufactureYear,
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

  /**
   * Fulfils ViewBinding by returning the same view that was passed to bind, typed as
   * RelativeLayout, for example to hand to an activity's setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument inflate with a null parent and attachToParent false, so the
   * returned root is detached and has no parent-specific layout parameters.
   */
  @NonNull
  public static ActivityAdBikeCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, the addView call below throws NullPointerException.
   */
  @NonNull
  public static ActivityAdBikeCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked to. A non-null parent
    // is still passed so the inflater can give the new root layout parameters suited to that
    // parent.
    View root = inflater.inflate(R.layout.activity_ad_bike_create, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation so that root stays the inflated layout. If
      // inflate had attached, it would have returned the parent instead, and bind would search the
      // wrong tree.
      parent.addView(root);
    }
    // Whatever the attach choice, bind checks that the inflated tree holds every required view.
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one from inflate. Each lookup uses
   * ViewBindings.findChildViewById, which searches the descendants of rootView and returns null
   * when no view carries the id.
   */
  @NonNull
  public static ActivityAdBikeCreateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    // id is written just before each lookup, so after a break it still holds the id that failed.
    // For example, if only edt_Mileage is absent, the first five lookups succeed, id is
    // R.id.edt_Mileage when the sixth returns null, and the remaining lookups are skipped.
    missingId: {
      id = R.id.btn_Change_Photo;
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

      id = R.id.tv_Terms_Line;
      TextView tvTermsLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsLine == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned non-null. The cast to RelativeLayout
      // happens only now, so a root of another type throws ClassCastException only after every
      // child was found.
      return new ActivityAdBikeCreateBinding((RelativeLayout) rootView, btnChangePhoto, btnConfirm,
          btnHeaderLeft, edtAskingPrice, edtChassisNumber, edtMileage, edtMinimumPrice,
          edtPlateNumber, edtTechDesc, imgRectangle, lblAskingPrice, lblChassisNumber,
          lblChooseMakeCaption, lblChooseTypeCaption, lblCommentsCaption, lblManufactureYear,
          lblMileage, lblMinimumPrice, lblPlateNumber, lblUnderWarranty, lyButtons,
          lyPageTitleOnFloor, spCategories, spMakes, spManufactureYear, spUnderWarranty, svServices,
          tvClickHereToChoose, tvCoverImageCaption, tvPageTitle, tvTermsLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message identifies the missing view by name rather than by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception rather than a null field, so callers never
    // receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
