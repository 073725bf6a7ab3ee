/*
 * Holds typed references to the views of the activity_bikes_for_sale_list layout, so callers reach
 * each view without repeated lookups. Both inflate methods create the view tree and pass its root
 * to bind, and callers that already hold an inflated root can call bind directly. bind looks up
 * every required child by id in a fixed order and wraps the two included sub-layouts in their own
 * binding objects. Only after all lookups succeed does it call the private constructor, so any
 * instance that exists has all of its fields filled.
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

public final class ActivityBikesForSaleListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final ImageButton btnGrid;

  @NonNull
  public final ImageButton btnSort;

  @NonNull
  public final ShapeableImageView imgBigBanner;

  @NonNull
  public final TextView lblGridTitle;

  @NonNull
  public final RelativeLayout lyFilter;

  @NonNull
  public final RelativeLayout lyGridContainer;

  /**
   * Unlike the plain view fields, this holds a nested binding object built in bind from the
   * included subtree; lyNoResultsFound below works the same way.
   */
  @NonNull
  public final InternalPageHeaderBinding lyInternalPageHeader;

  @NonNull
  public final LayoutNoResultsFoundBinding lyNoResultsFound;

  @NonNull
  public final ConstraintLayout lySearchBar;

  @NonNull
  public final ConstraintLayout lySliderPromotionTop;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPosts;

  /**
   * Private, so bind's null checks are the only route to an instance; the constructor only stores
   * the references it is given.
   */
  private ActivityBikesForSaleListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFilter, @NonNull ImageButton btnGrid, @NonNull ImageButton btnSort,
      @NonNull ShapeableImageView imgBigBanner, @NonNull TextView lblGridTitle,
      @NonNull RelativeLayout lyFilter, @NonNull RelativeLayout lyGridContainer,
      @NonNull InternalPageHeaderBinding lyInternalPageHeader,
      @NonNull LayoutNoResultsFoundBinding lyNoResultsFound, @NonNull ConstraintLayout lySearchBar,
      @NonNull ConstraintLayout lySliderPromotionTop, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvPosts) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnGrid = btnGrid;
    this.btnSort = btnSort;
    this.imgBigBanner = imgBigBanner;
    this.lblGridTitle = lblGridTitle;
    this.lyFilter = lyFilter;
    this.lyGridContainer = lyGridContainer;
    this.lyInternalPageHeader = lyInternalPageHeader;
    this.lyNoResultsFound = lyNoResultsFound;
    this.lySearchBar = lySearchBar;
    this.lySliderPromotionTop = lySliderPromotionTop;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rvPosts = rvPosts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBikesForSaleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached from any container, so the caller must attach it, for example by
    // passing getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBikesForSaleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so the parent
    // only supplies layout params and the root is added separately by addView. A true
    // attachToParent with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_bikes_for_sale_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing the root is already inside parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityBikesForSaleListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the id that failed. If
    // btn_Filter is found but btn_Grid is not, the block is left with id equal to R.id.btn_Grid,
    // and no later ids are tried.
    missingId: {
      id = R.id.btn_Filter;
      // The view's type comes from the variable it is assigned to, so a view that exists under
      // this id but has another class fails with ClassCastException instead of taking the
      // missing-id path.
      Button btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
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

      id = R.id.ly_Filter;
      RelativeLayout lyFilter = ViewBindings.findChildViewById(rootView, id);
      if (lyFilter == null) {
        break missingId;
      }

      id = R.id.ly_Grid_Container;
      RelativeLayout lyGridContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyGridContainer == null) {
        break missingId;
      }

      id = R.id.ly_Internal_Page_Header;
      View lyInternalPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyInternalPageHeader == null) {
        break missingId;
      }
      // The included subtree gets its own binding right after its null check, before the remaining
      // ids here are looked up.
      InternalPageHeaderBinding binding_lyInternalPageHeader = InternalPageHeaderBinding.bind(lyInternalPageHeader);

      id = R.id.ly_No_Results_Found;
      View lyNoResultsFound = ViewBindings.findChildViewById(rootView, id);
      if (lyNoResultsFound == null) {
        break missingId;
      }
      LayoutNoResultsFoundBinding binding_lyNoResultsFound = LayoutNoResultsFoundBinding.bind(lyNoResultsFound);

      id = R.id.ly_Search_Bar;
      ConstraintLayout lySearchBar = ViewBindings.findChildViewById(rootView, id);
      if (lySearchBar == null) {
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

      // The cast runs only after every lookup has succeeded; a root that has all fourteen ids but
      // is not a RelativeLayout throws ClassCastException here.
      return new ActivityBikesForSaleListBinding((RelativeLayout) rootView, btnFilter, btnGrid,
          btnSort, imgBigBanner, lblGridTitle, lyFilter, lyGridContainer,
          binding_lyInternalPageHeader, binding_lyNoResultsFound, lySearchBar, lySliderPromotionTop,
          nestedScrollView, progressBar, rvPosts);
    }
    // Reached only through a break. The full resource name, for example
    // com.CaldeNo.mobile:id/btn_Filter, points the message at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always surfaces as a NullPointerException, which keeps it apart from the
    // ClassCastException of a view with the wrong type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
