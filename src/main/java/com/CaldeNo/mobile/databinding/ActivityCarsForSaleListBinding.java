/*
 * Wraps the inflated car-listing layout so callers get one typed, non-null reference for each
 * required view instead of looking views up again. Both inflate overloads load
 * R.layout.activity_cars_for_sale_list and pass the root to bind. bind resolves seventeen ids in a
 * fixed order and calls the private constructor only after every lookup has succeeded, so every
 * instance has all its fields set. getRoot returns the RelativeLayout that bind received, which
 * must be the layout's root.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Implements ViewBinding, so getRoot exposes the root view while the public fields give typed
 * access to its descendants. Instances can only come from bind, because the constructor is
 * private.
 */
public final class ActivityCarsForSaleListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it is given to RelativeLayout,
   * so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and is filled once by the constructor from bind's lookups, so
   * no field is null or reassigned after construction.
   */
  @NonNull
  public final ImageButton btnFilter;

  @NonNull
  public final ImageButton btnGoBack;

  @NonNull
  public final Button btnGoFindMeCar;

  @NonNull
  public final ImageButton btnGrid;

  @NonNull
  public final ImageButton btnSort;

  @NonNull
  public final ShapeableImageView imgBigBanner;

  @NonNull
  public final TextView lblGridTitle;

  @NonNull
  public final RelativeLayout lyGoFindMeCar;

  @NonNull
  public final RelativeLayout lyGridContainer;

  @NonNull
  public final ConstraintLayout lyInternalPageHeader;

  @NonNull
  public final RelativeLayout lyNoResultsFound;

  @NonNull
  public final ConstraintLayout lySliderPromotionTop;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPosts;

  @NonNull
  public final TextView tvNoResultsMessage;

  @NonNull
  public final TextView tvNoResultsTitle;

  private ActivityCarsForSaleListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnFilter, @NonNull ImageButton btnGoBack,
      @NonNull Button btnGoFindMeCar, @NonNull ImageButton btnGrid, @NonNull ImageButton btnSort,
      @NonNull ShapeableImageView imgBigBanner, @NonNull TextView lblGridTitle,
      @NonNull RelativeLayout lyGoFindMeCar, @NonNull RelativeLayout lyGridContainer,
      @NonNull ConstraintLayout lyInternalPageHeader, @NonNull RelativeLayout lyNoResultsFound,
      @NonNull ConstraintLayout lySliderPromotionTop, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvPosts,
      @NonNull TextView tvNoResultsMessage, @NonNull TextView tvNoResultsTitle) {
    // Assigns each argument straight to its field without checks. bind has already stopped on any
    // null lookup before it reaches this constructor.
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnGoBack = btnGoBack;
    this.btnGoFindMeCar = btnGoFindMeCar;
    this.btnGrid = btnGrid;
    this.btnSort = btnSort;
    this.imgBigBanner = imgBigBanner;
    this.lblGridTitle = lblGridTitle;
    this.lyGoFindMeCar = lyGoFindMeCar;
    this.lyGridContainer = lyGridContainer;
    this.lyInternalPageHeader = lyInternalPageHeader;
    this.lyNoResultsFound = lyNoResultsFound;
    this.lySliderPromotionTop = lySliderPromotionTop;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rvPosts = rvPosts;
    this.tvNoResultsMessage = tvNoResultsMessage;
    this.tvNoResultsTitle = tvNoResultsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false on, so the root's layout_ attributes are not resolved against
   * any container.
   */
  @NonNull
  public static ActivityCarsForSaleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarsForSaleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching, and adds the view by hand below. Passing
    // parent still lets the inflater build layout params for the root. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_cars_for_sale_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a view is missing, the exception is thrown only
    // after the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCarsForSaleListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call to the throw
    // below. Lookups run in field order, so when several ids are absent, the first in this
    // sequence is reported. For example, with both btn_Filter and btn_Sort gone, the message names
    // btn_Filter.
    missingId: {
      id = R.id.btn_Filter;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches; that null is what triggers the break.
      ImageButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_Go_Back;
      ImageButton btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btn_Go_Find_Me_Car;
      Button btnGoFindMeCar = ViewBindings.findChildViewById(rootView, id);
      if (btnGoFindMeCar == null) {
        break missingId;
      }

      id = R.id.btn_Grid;
      ImageButton btnGrid = ViewBindings.findChildViewById(rootView, id);
      if (btnGrid == null) {
        break missingId;
      }

      id = R.id.btn_Sort;
      ImageButton btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.img_BigBanner;
      ShapeableImageView imgBigBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBigBanner == null) {
        break missingId;
      }

      id = R.id.lbl_Grid_Title;
      TextView lblGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblGridTitle == null) {
        break missingId;
      }

      id = R.id.ly_Go_Find_Me_Car;
      RelativeLayout lyGoFindMeCar = ViewBindings.findChildViewById(rootView, id);
      if (lyGoFindMeCar == null) {
        break missingId;
      }

      id = R.id.ly_Grid_Container;
      RelativeLayout lyGridContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyGridContainer == null) {
        break missingId;
      }

      id = R.id.ly_Internal_Page_Header;
      ConstraintLayout lyInternalPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyInternalPageHeader == null) {
        break missingId;
      }

      id = R.id.ly_No_Results_Found;
      RelativeLayout lyNoResultsFound = ViewBindings.findChildViewById(rootView, id);
      if (lyNoResultsFound == null) {
        break missingId;
      }

      id = R.id.ly_Slider_Promotion_Top;
      ConstraintLayout lySliderPromotionTop = ViewBindings.findChildViewById(rootView, id);
      if (lySliderPromotionTop == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_Posts;
      RecyclerView rvPosts = ViewBindings.findChildViewById(rootView, id);
      if (rvPosts == null) {
        break missingId;
      }

      id = R.id.tv_No_Results_Message;
      TextView tvNoResultsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultsMessage == null) {
        break missingId;
      }

      id = R.id.tv_No_Results_Title;
      TextView tvNoResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultsTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast assumes the inflated root is a
      // RelativeLayout.
      return new ActivityCarsForSaleListBinding((RelativeLayout) rootView, btnFilter, btnGoBack,
          btnGoFindMeCar, btnGrid, btnSort, imgBigBanner, lblGridTitle, lyGoFindMeCar,
          lyGridContainer, lyInternalPageHeader, lyNoResultsFound, lySliderPromotionTop,
          nestedScrollView, progressBar, rvPosts, tvNoResultsMessage, tvNoResultsTitle);
    }
    // Turns the int id of the failed lookup into its resource name, such as
    // com.CaldeNo.mobile:id/btn_Sort, so the message identifies the view by name rather than by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and inflate need no throws
    // clause. The failure shows up at binding time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
