/*
 * Turns the inflated rental-car list layout into one object with a typed final field for each
 * required child view. The two inflate overloads inflate the layout resource and pass the
 * resulting root to bind; bind also accepts a tree that was inflated by other means. bind finds
 * each child by ID in a fixed order and, only if all are found, invokes the private constructor.
 * When an ID is missing it throws at once, so the fields of a returned object are never null. The
 * page-header and no-results includes are kept as their own binding objects.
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

/** Binding class for activities of the type activity_cars_for_rent_list */
public final class ActivityCarsForRentListBinding implements ViewBinding {
  /**
   * The root passed to bind is cast to RelativeLayout on its way here, so any other root type
   * fails with ClassCastException.
   */
  @NonNull private final RelativeLayout rootView;

  /**
   * Fields are final and filled once; after bind returns, none of them is null.
   */
  @NonNull public final Button btnFilter;

  @NonNull public final ImageButton btnGrid;

  @NonNull public final ImageButton btnSort;

  @NonNull public final ShapeableImageView imgBigBanner;

  @NonNull public final TextView lblGridTitle;

  @NonNull public final RelativeLayout lyFilter;

  @NonNull public final RelativeLayout lyGridContainer;

  /** Layout Binding Placeholder */
  @NonNull public final InternalPageHeaderBinding lyInternalPageHeader;

  /** Layout Binding Placeholder */
  @NonNull public final LayoutNoResultsFoundBinding lyNoResultsFound;

  @NonNull public final ConstraintLayout lySearchBar;

  @NonNull public final ConstraintLayout lySliderPromotionTop;

  @NonNull public final NestedScrollView nestedScrollView;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final RecyclerView rvPosts;

  private ActivityCarsForRentListBinding(
      @NonNull RelativeLayout rootView,
      @NonNull Button btnFilter,
      @NonNull ImageButton btnGrid,
      @NonNull ImageButton btnSort,
      @NonNull ShapeableImageView imgBigBanner,
      @NonNull TextView lblGridTitle,
      @NonNull RelativeLayout lyFilter,
      @NonNull RelativeLayout lyGridContainer,
      @NonNull InternalPageHeaderBinding lyInternalPageHeader,
      @NonNull LayoutNoResultsFoundBinding lyNoResultsFound,
      @NonNull ConstraintLayout lySearchBar,
      @NonNull ConstraintLayout lySliderPromotionTop,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvPosts) {
    // This private constructor is the only writer of the fields and is called only from bind once
    // every view has been found.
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
    // Returns the root that bind was given, typed as RelativeLayout.
    return rootView;
  }

  /** Inflate the layout for an activity of this type */
  @NonNull
  public static ActivityCarsForRentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  /** Inflate the layout for an activity of this type */
  @NonNull
  public static ActivityCarsForRentListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; otherwise inflate would return
    // the parent, not the layout root, and bind would look in the wrong view.
    View root = inflater.inflate(R.layout.activity_cars_for_rent_list, parent, false);
    // parent must be non-null in this branch, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarsForRentListBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after an early exit, it still names the view that was
    // not found.
    int id;
    // A break leaves this labeled block, skipping the return and falling through to the throw.
    missingId:
    {
      // The first absent ID in this sequence is the one reported; later lookups are not run.
      id = R.id.btn_Filter;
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
      // Fetched as a plain View, then bound by InternalPageHeaderBinding.bind with this view as
      // its root.
      View lyInternalPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyInternalPageHeader == null) {
        break missingId;
      }
      InternalPageHeaderBinding binding_lyInternalPageHeader = InternalPageHeaderBinding.bind(lyInternalPageHeader);

      id = R.id.ly_No_Results_Found;
      // Wrapped through LayoutNoResultsFoundBinding.bind before it is stored.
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

      // Control gets here only when all fourteen views were found.
      return new ActivityCarsForRentListBinding((RelativeLayout) rootView, btnFilter, btnGrid,
          btnSort, imgBigBanner, lblGridTitle, lyFilter, lyGridContainer, binding_lyInternalPageHeader,
          binding_lyNoResultsFound, lySearchBar, lySliderPromotionTop, nestedScrollView, progressBar,
          rvPosts);
    }
    // The ID still held in id is resolved to its resource name, for example one ending in
    // :id/ly_Search_Bar, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception instead of a null result ensures callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
