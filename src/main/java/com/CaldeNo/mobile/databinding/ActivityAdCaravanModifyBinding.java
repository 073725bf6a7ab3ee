/*
 * Binds the activity_ad_caravan_modify layout to typed fields in exactly the same way as the
 * create binding: the same 27 child ids, the same field names and types, and the same lookup
 * order. A layout can also be inflated elsewhere and passed straight to bind. Both inflate
 * overloads inflate, optionally attach, then delegate to bind, which finds each child under the
 * root or throws naming the first missing id. Only a complete set of lookups reaches the private
 * constructor, so every field of a returned instance is non-null. Because it uses the same id
 * constants, this layout must declare every one of those ids too.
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
 * The only way to obtain an instance is bind, directly or through inflate; the constructor is
 * private.
 */
public final class ActivityAdCaravanModifyBinding implements ViewBinding {
  /**
   * Holds the root passed to bind after the RelativeLayout cast, exposed only by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and is written once by the constructor with a view that bind has
   * confirmed is non-null.
   */
  @NonNull
  public final Button btnChangePhoto;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageButton btnHeaderLeft;

  /**
   * These five editable fields expose the EditText views as they are. Nothing here fills them,
   * reads them or validates them, so any values loaded into them must be set by the code that
   * holds the binding.
   */
  @NonNull
  public final EditText edtAskingPrice;

  @NonNull
  public final EditText edtCaravanLength;

  @NonNull
  public final EditText edtCaravanWidth;

  @NonNull
  public final EditText edtMinimumPrice;

  @NonNull
  public final EditText edtTechDesc;

  @NonNull
  public final ShapeableImageView imgRectangle;

  /**
   * Each of these lbl fields only has to be some TextView at its id; bind checks existence and
   * class, not content.
   */
  @NonNull
  public final TextView lblAskingPrice;

  @NonNull
  public final TextView lblCaravanLength;

  @NonNull
  public final TextView lblCaravanWidth;

  @NonNull
  public final TextView lblChooseTypeCaption;

  @NonNull
  public final TextView lblCommentsCaption;

  @NonNull
  public final TextView lblManufactureYear;

  @NonNull
  public final TextView lblMinimumPrice;

  @NonNull
  public final TextView lblUnderWarranty;

  @NonNull
  public final LinearLayout lyButtons;

  @NonNull
  public final RelativeLayout lyPageTitleOnFloor;

  /**
   * The three SmartMaterialSpinner fields require that class, or a subclass, at their ids; a plain
   * Spinner there would throw ClassCastException inside bind.
   */
  @NonNull
  public final SmartMaterialSpinner spCategories;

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
   * The parameter list mirrors the field order, and runs of equal types mean a reordering would
   * still compile while wiring views to the wrong fields. bind is the only caller.
   */
  private ActivityAdCaravanModifyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnChangePhoto, @NonNull Button btnConfirm, @NonNull ImageButton btnHeaderLeft,
      @NonNull EditText edtAskingPrice, @NonNull EditText edtCaravanLength,
      @NonNull EditText edtCaravanWidth, @NonNull EditText edtMinimumPrice,
      @NonNull EditText edtTechDesc, @NonNull ShapeableImageView imgRectangle,
      @NonNull TextView lblAskingPrice, @NonNull TextView lblCaravanLength,
      @NonNull TextView lblCaravanWidth, @NonNull TextView lblChooseTypeCaption,
      @NonNull TextView lblCommentsCaption, @NonNull TextView lblManufactureYear,
      @NonNull TextView lblMinimumPrice, @NonNull TextView lblUnderWarranty,
      @NonNull LinearLayout lyButtons, @NonNull RelativeLayout lyPageTitleOnFloor,
      @NonNull SmartMaterialSpinner spCategories, @NonNull SmartMaterialSpinner spManufactureYear,
      @NonNull SmartMaterialSpinner spUnderWarranty, @NonNull NestedScrollView svServices,
      @NonNull TextView tvClickHereToChoose, @NonNull TextView tvCoverImageCaption,
      @NonNull TextView tvPageTitle, @NonNull TextView tvTermsLine) {
    this.rootView = rootView;
    this.btnChangePhoto = btnChangePhoto;
    this.btnConfirm = btnConfirm;
    this.btnHeaderLeft = btnHeaderLeft;
    this.edtAskingPrice = edtAskingPrice;
    this.edtCaravanLength = edtCaravanLength;
    this.edtCaravanWidth = edtCaravanWidth;
    this.edtMinimumPrice = edtMinimumPrice;
    this.edtTechDesc = edtTechDesc;
    this.imgRectangle = imgRectangle;
    this.lblAskingPrice = lblAskingPrice;
    this.lblCaravanLength = lblCaravanLength;
    this.lblCaravanWidth = lblCaravanWidth;
    this.lblChooseTypeCaption = lblChooseTypeCaption;
    this.lblCommentsCaption = lblCommentsCaption;
    this.lblManufactureYear = lblManufactureYear;
    this.lblMinimumPrice = lblMinimumPrice;
    this.lblUnderWarranty = lblUnderWarranty;
    this.lyButtons = lyButtons;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.spCategories = spCategories;
    this.spManufactureYear = spManufactureYear;
    this.spUnderWarranty = spUnderWarranty;
    this.svServices = svServices;
    this.tvClickHereToChoose = tvClickHereToChoose;
    this.tvCoverImageCaption = tvCoverImageCaption;
    this.tvPageTitle = tvPageTitle;
    this.tvTermsLine = tvTermsLine;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout and always returns the object stored by
   * the constructor.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument form with no parent and no attaching; the root then
   * has no parent-derived LayoutParams.
   */
  @NonNull
  public static ActivityAdCaravanModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdCaravanModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns the inflated root and not parent.
    // The parent, when given, only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_ad_caravan_modify, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks any of the 27 ids, bind throws here, and a root already added to parent
    // stays attached.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 27 ids and that is itself a RelativeLayout.
   */
  @NonNull
  public static ActivityAdCaravanModifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block to the throw. The return inside is reached
    // only when every id resolved, and ids are tried in alphabetical order of field name, so the
    // first absent one in that order is the one reported.
    missingId: {
      id = R.id.btn_Change_Photo;
      // The generic result of findChildViewById is cast at this assignment. A matching id on a
      // view of another class therefore throws ClassCastException instead of breaking to the
      // missing-view message.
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

      id = R.id.edt_Caravan_Length;
      EditText edtCaravanLength = ViewBindings.findChildViewById(rootView, id);
      if (edtCaravanLength == null) {
        break missingId;
      }

      id = R.id.edt_Caravan_Width;
      EditText edtCaravanWidth = ViewBindings.findChildViewById(rootView, id);
      if (edtCaravanWidth == null) {
        break missingId;
      }

      id = R.id.edt_Minimum_Price;
      EditText edtMinimumPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtMinimumPrice == null) {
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

      id = R.id.lbl_Caravan_Length;
      TextView lblCaravanLength = ViewBindings.findChildViewById(rootView, id);
      if (lblCaravanLength == null) {
        break missingId;
      }

      id = R.id.lbl_Caravan_Width;
      TextView lblCaravanWidth = ViewBindings.findChildViewById(rootView, id);
      if (lblCaravanWidth == null) {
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

      id = R.id.lbl_Minimum_Price;
      TextView lblMinimumPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblMinimumPrice == null) {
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

      // The RelativeLayout cast happens last, so a wrong root class is discovered only after all
      // lookups have passed.
      return new ActivityAdCaravanModifyBinding((RelativeLayout) rootView, btnChangePhoto,
          btnConfirm, btnHeaderLeft, edtAskingPrice, edtCaravanLength, edtCaravanWidth,
          edtMinimumPrice, edtTechDesc, imgRectangle, lblAskingPrice, lblCaravanLength,
          lblCaravanWidth, lblChooseTypeCaption, lblCommentsCaption, lblManufactureYear,
          lblMinimumPrice, lblUnderWarranty, lyButtons, lyPageTitleOnFloor, spCategories,
          spManufactureYear, spUnderWarranty, svServices, tvClickHereToChoose, tvCoverImageCaption,
          tvPageTitle, tvTermsLine);
    }
    // id still holds the failed lookup. For example, a missing sp_Under_Warranty produces a
    // message ending in ":id/sp_Under_Warranty", from the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
