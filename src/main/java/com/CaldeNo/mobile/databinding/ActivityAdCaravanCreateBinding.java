/*
 * Turns the views of the activity_ad_caravan_create layout into one object with a typed field for
 * each of 27 required child views. Both inflate overloads inflate the layout, optionally attach it
 * to a parent, and then hand the root to bind. bind looks up every child id under that root and
 * fails on the first one it cannot find. Only after every lookup succeeds does it call the private
 * constructor, so a caller either gets a binding whose fields are all non-null or gets an
 * exception. Each instance refers to the views of exactly one inflated tree, and no state is
 * shared between instances.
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
 * Instances are created only through bind, because the constructor is private; inflate reaches the
 * constructor by way of bind.
 */
public final class ActivityAdCaravanCreateBinding implements ViewBinding {
  /**
   * This is the view that bind received, cast to RelativeLayout. It is the only private field and
   * is reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field, like every public field after it, is assigned once in the constructor from a
   * lookup that bind has already checked for null, so callers may use it without a null test.
   */
  @NonNull
  public final Button btnChangePhoto;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageButton btnHeaderLeft;

  /**
   * The five EditText fields give direct access to the user's text. This class never reads, parses
   * or checks those values, so any number handling for prices or sizes happens in the code that
   * uses the binding.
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
   * The eight TextView fields whose names start with lbl are found the same way as the editable
   * fields; a TextView at one of these ids is enough to satisfy bind.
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
   * The three spinners are typed as SmartMaterialSpinner. The layout must declare that class, or a
   * subclass of it, at these ids, otherwise the assignment in bind throws ClassCastException.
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
   * Several neighbouring parameters share a type (five EditTexts, and eight TextViews starting
   * with lbl), so the compiler cannot catch two swapped arguments. bind passes them in the same
   * alphabetical order in which they are declared here.
   */
  private ActivityAdCaravanCreateBinding(@NonNull RelativeLayout rootView,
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
   * Returns the same object bind was given, typed as RelativeLayout rather than the plain View
   * that the ViewBinding interface declares. This is usually the view handed to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout's root gets no LayoutParams generated from a container, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityAdCaravanCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdCaravanCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call always passes false for attachToRoot. When it is true, LayoutInflater returns the
    // parent instead of the inflated view, and bind needs the inflated root itself. The parent
    // here only supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_ad_caravan_create, parent, false);
    // If attachToParent is true, parent must be non-null; with a null parent the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id missing from the freshly inflated layout makes bind throw here, after the view may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all 27 ids, whoever inflated it. The view itself must be
   * a RelativeLayout.
   */
  @NonNull
  public static ActivityAdCaravanCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any null lookup jumps past the return to the throw that follows this block. Reaching the
    // return therefore means every view was found. Lookups run in alphabetical order of field
    // name, so when several ids are missing only the first in that order is reported.
    missingId: {
      id = R.id.btn_Change_Photo;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to the
      // declared type at this assignment, so a view that has the right id but the wrong class
      // throws ClassCastException rather than taking the missing-view path.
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

      // The cast runs only after all lookups succeed. A root that has every id but is not a
      // RelativeLayout therefore fails here with ClassCastException.
      return new ActivityAdCaravanCreateBinding((RelativeLayout) rootView, btnChangePhoto,
          btnConfirm, btnHeaderLeft, edtAskingPrice, edtCaravanLength, edtCaravanWidth,
          edtMinimumPrice, edtTechDesc, imgRectangle, lblAskingPrice, lblCaravanLength,
          lblCaravanWidth, lblChooseTypeCaption, lblCommentsCaption, lblManufactureYear,
          lblMinimumPrice, lblUnderWarranty, lyButtons, lyPageTitleOnFloor, spCategories,
          spManufactureYear, spUnderWarranty, svServices, tvClickHereToChoose, tvCoverImageCaption,
          tvPageTitle, tvTermsLine);
    }
    // The id still holds the value of the lookup that failed. For example, if btn_Confirm is
    // absent, the message ends in ":id/btn_Confirm", because getResourceName returns the package,
    // type and entry of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
