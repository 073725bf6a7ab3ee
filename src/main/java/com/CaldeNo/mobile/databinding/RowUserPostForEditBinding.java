/*
 * Holds references to every view of one row_user_post_for_edit layout: seven buttons, two
 * shapeable images, four linear layouts, thirteen text views and the RelativeLayout root. The
 * inflate overloads build the tree and hand it to bind. bind performs twenty-six id lookups in a
 * fixed order and then passes everything to the private constructor. A caller therefore gets
 * either a binding with all references filled or a NullPointerException naming the first absent
 * id. The root is stored twice, as rootView and as lyMainContainer, so both refer to one object.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RowUserPostForEditBinding implements ViewBinding {
  /**
   * This private field and the public lyMainContainer hold the same RelativeLayout, and getRoot
   * returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The seven button fields are final and set once by the private constructor, so they keep
   * pointing at the views of the tree passed to bind.
   */
  @NonNull
  public final Button btnGallery;

  @NonNull
  public final Button btnModify;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final Button btnRequest360;

  @NonNull
  public final Button btnRequestFeatureTag;

  @NonNull
  public final Button btnSold;

  @NonNull
  public final Button btnSpecs;

  /**
   * R.id.img_Rectangle is also used by the partner showroom and user post rows. That causes no
   * clash, because each lookup searches only within the root handed to bind.
   */
  @NonNull
  public final ShapeableImageView imgPostMenu;

  @NonNull
  public final ShapeableImageView imgRectangle;

  /**
   * The four LinearLayout fields are each found by their own id, unlike lyMainContainer, which is
   * the root itself.
   */
  @NonNull
  public final LinearLayout lyCounters;

  @NonNull
  public final LinearLayout lyFunctionsBar1;

  @NonNull
  public final LinearLayout lyFunctionsBar2;

  /**
   * Filled by casting the root, not by an id lookup, so a layout without a ly_Main_Container child
   * still binds.
   */
  @NonNull
  public final RelativeLayout lyMainContainer;

  @NonNull
  public final LinearLayout lyRequestsBar;

  /**
   * Thirteen TextView fields follow; each one has a matching lookup and null check in bind.
   */
  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDates;

  @NonNull
  public final TextView tvHighestOfferCaption;

  @NonNull
  public final TextView tvHighestPrice;

  @NonNull
  public final TextView tvOffersCaption;

  @NonNull
  public final TextView tvOffersCount;

  /**
   * Shares R.id.tv_Pin_To_Top with the partner showroom row; the lookup is scoped to this row's
   * root.
   */
  @NonNull
  public final TextView tvPinToTop;

  @NonNull
  public final TextView tvPostStatus;

  @NonNull
  public final TextView tvPostStatusDesc;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvViewsCaption;

  @NonNull
  public final TextView tvVisitsCount;

  /**
   * Arguments are positional and many share a type, so this order must match the call in bind
   * exactly; swapping two TextView arguments would still compile but would point fields at the
   * wrong views.
   */
  private RowUserPostForEditBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGallery,
      @NonNull Button btnModify, @NonNull Button btnPublish, @NonNull Button btnRequest360,
      @NonNull Button btnRequestFeatureTag, @NonNull Button btnSold, @NonNull Button btnSpecs,
      @NonNull ShapeableImageView imgPostMenu, @NonNull ShapeableImageView imgRectangle,
      @NonNull LinearLayout lyCounters, @NonNull LinearLayout lyFunctionsBar1,
      @NonNull LinearLayout lyFunctionsBar2, @NonNull RelativeLayout lyMainContainer,
      @NonNull LinearLayout lyRequestsBar, @NonNull TextView tvCarName,
      @NonNull TextView tvCategory, @NonNull TextView tvDates,
      @NonNull TextView tvHighestOfferCaption, @NonNull TextView tvHighestPrice,
      @NonNull TextView tvOffersCaption, @NonNull TextView tvOffersCount,
      @NonNull TextView tvPinToTop, @NonNull TextView tvPostStatus,
      @NonNull TextView tvPostStatusDesc, @NonNull TextView tvTag,
      @NonNull TextView tvViewsCaption, @NonNull TextView tvVisitsCount) {
    // Each field is assigned once here; no other code in this class writes them.
    this.rootView = rootView;
    this.btnGallery = btnGallery;
    this.btnModify = btnModify;
    this.btnPublish = btnPublish;
    this.btnRequest360 = btnRequest360;
    this.btnRequestFeatureTag = btnRequestFeatureTag;
    this.btnSold = btnSold;
    this.btnSpecs = btnSpecs;
    this.imgPostMenu = imgPostMenu;
    this.imgRectangle = imgRectangle;
    this.lyCounters = lyCounters;
    this.lyFunctionsBar1 = lyFunctionsBar1;
    this.lyFunctionsBar2 = lyFunctionsBar2;
    this.lyMainContainer = lyMainContainer;
    this.lyRequestsBar = lyRequestsBar;
    this.tvCarName = tvCarName;
    this.tvCategory = tvCategory;
    this.tvDates = tvDates;
    this.tvHighestOfferCaption = tvHighestOfferCaption;
    this.tvHighestPrice = tvHighestPrice;
    this.tvOffersCaption = tvOffersCaption;
    this.tvOffersCount = tvOffersCount;
    this.tvPinToTop = tvPinToTop;
    this.tvPostStatus = tvPostStatus;
    this.tvPostStatusDesc = tvPostStatusDesc;
    this.tvTag = tvTag;
    this.tvViewsCaption = tvViewsCaption;
    this.tvVisitsCount = tvVisitsCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUserPostForEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached row with no layout params from a parent; the caller adds it to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUserPostForEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row root that bind casts, not the parent.
    View root = inflater.inflate(R.layout.row_user_post_for_edit, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUserPostForEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups stop at the first miss: if btn_Gallery and tv_Tag were both absent, the exception
      // would name btn_Gallery only, and later ids would not be checked.
      id = R.id.btn_Gallery;
      Button btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btn_Modify;
      Button btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.btn_Publish;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.btn_Request_360;
      Button btnRequest360 = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest360 == null) {
        break missingId;
      }

      id = R.id.btn_Request_Feature_Tag;
      Button btnRequestFeatureTag = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestFeatureTag == null) {
        break missingId;
      }

      id = R.id.btn_Sold;
      Button btnSold = ViewBindings.findChildViewById(rootView, id);
      if (btnSold == null) {
        break missingId;
      }

      id = R.id.btn_Specs;
      Button btnSpecs = ViewBindings.findChildViewById(rootView, id);
      if (btnSpecs == null) {
        break missingId;
      }

      // Both image views must be ShapeableImageView, the type the lookup result is assigned to.
      id = R.id.img_Post_Menu;
      ShapeableImageView imgPostMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgPostMenu == null) {
        break missingId;
      }

      id = R.id.img_Rectangle;
      ShapeableImageView imgRectangle = ViewBindings.findChildViewById(rootView, id);
      if (imgRectangle == null) {
        break missingId;
      }

      id = R.id.ly_Counters;
      LinearLayout lyCounters = ViewBindings.findChildViewById(rootView, id);
      if (lyCounters == null) {
        break missingId;
      }

      id = R.id.ly_Functions_Bar1;
      LinearLayout lyFunctionsBar1 = ViewBindings.findChildViewById(rootView, id);
      if (lyFunctionsBar1 == null) {
        break missingId;
      }

      id = R.id.ly_Functions_Bar2;
      LinearLayout lyFunctionsBar2 = ViewBindings.findChildViewById(rootView, id);
      if (lyFunctionsBar2 == null) {
        break missingId;
      }

      // The cast runs only after the twelve lookups above succeed; a root that is not a
      // RelativeLayout then fails with ClassCastException.
      RelativeLayout lyMainContainer = (RelativeLayout) rootView;

      id = R.id.ly_Requests_Bar;
      LinearLayout lyRequestsBar = ViewBindings.findChildViewById(rootView, id);
      if (lyRequestsBar == null) {
        break missingId;
      }

      id = R.id.tv_Car_Name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_Category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_Dates;
      TextView tvDates = ViewBindings.findChildViewById(rootView, id);
      if (tvDates == null) {
        break missingId;
      }

      id = R.id.tv_Highest_Offer_Caption;
      TextView tvHighestOfferCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestOfferCaption == null) {
        break missingId;
      }

      id = R.id.tv_Highest_Price;
      TextView tvHighestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestPrice == null) {
        break missingId;
      }

      id = R.id.tv_Offers_Caption;
      TextView tvOffersCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvOffersCaption == null) {
        break missingId;
      }

      id = R.id.tv_Offers_Count;
      TextView tvOffersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOffersCount == null) {
        break missingId;
      }

      id = R.id.tv_Pin_To_Top;
      TextView tvPinToTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPinToTop == null) {
        break missingId;
      }

      // Status and its description are separate required views; a layout with only one of them
      // makes bind throw on the other.
      id = R.id.tv_Post_Status;
      TextView tvPostStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPostStatus == null) {
        break missingId;
      }

      id = R.id.tv_Post_Status_Desc;
      TextView tvPostStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPostStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_Tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_Views_Caption;
      TextView tvViewsCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvViewsCaption == null) {
        break missingId;
      }

      id = R.id.tv_Visits_Count;
      TextView tvVisitsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitsCount == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned views; the root cast is repeated here
      // for the private rootView field.
      return new RowUserPostForEditBinding((RelativeLayout) rootView, btnGallery, btnModify,
          btnPublish, btnRequest360, btnRequestFeatureTag, btnSold, btnSpecs, imgPostMenu,
          imgRectangle, lyCounters, lyFunctionsBar1, lyFunctionsBar2, lyMainContainer,
          lyRequestsBar, tvCarName, tvCategory, tvDates, tvHighestOfferCaption, tvHighestPrice,
          tvOffersCaption, tvOffersCount, tvPinToTop, tvPostStatus, tvPostStatusDesc, tvTag,
          tvViewsCaption, tvVisitsCount);
    }
    // A missing tv_Dates, for example, produces "Missing required view with ID:
    // com.CaldeNo.mobile:id/tv_Dates".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
