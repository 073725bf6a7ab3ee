/*
 * Wraps an inflated list-screen layout so callers reach its views through typed final fields
 * instead of repeated lookups. Callers start at either inflate overload, which inflates the layout
 * resource and hands the root to bind, or call bind directly on a tree that is already inflated.
 * bind resolves each required child by ID in a fixed order and builds the instance through the
 * private constructor. It throws on the first ID it cannot find, so a returned object never holds
 * a null field. The two included sub-layouts come back as their own binding objects, not as bare
 * views.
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

/** Binding class for activities of the type activity_caravans_for_rent_list */
public final class ActivityCaravansForRentListBinding implements ViewBinding {
  /**
   * Top of the tree every field lives under; bind casts the view it receives to RelativeLayout, so
   * a root of any other type fails there with ClassCastException.
   */
  @NonNull private final RelativeLayout rootView;

  /**
   * Public fields are final and non-null once bind returns, so callers read them directly instead
   * of calling findViewById again.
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

  private ActivityCaravansForRentListBinding(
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
    // The constructor is private and is the only place these fields are assigned, so every
    // instance comes from bind with all fourteen child views already checked.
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
    // Returns the same view object bind received, typed as RelativeLayout.
    return rootView;
  }

  /** Inflate the layout for an activity of this type */
  @NonNull
  public static ActivityCaravansForRentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  /** Inflate the layout for an activity of this type */
  @NonNull
  public static ActivityCaravansForRentListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout's own
    // root rather than the parent and bind receives the right view; the parent here only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_caravans_for_rent_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaravansForRentListBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after any break, it still holds the ID of the view
    // that was not found, which the error below reports.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, so control reaches the
    // throw only when a required view is missing.
    missingId:
    {
      // Lookups run in this order and stop at the first miss; if btn_Filter and rv_Posts are both
      // absent, only btn_Filter is reported.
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
      // The included layout is fetched as a plain View and then wrapped by
      // InternalPageHeaderBinding.bind, which treats it as its own root.
      View lyInternalPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyInternalPageHeader == null) {
        break missingId;
      }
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

      // Reached only when all fourteen lookups succeeded.
      return new ActivityCaravansForRentListBinding((RelativeLayout) rootView, btnFilter, btnGrid,
          btnSort, imgBigBanner, lblGridTitle, lyFilter, lyGridContainer, binding_lyInternalPageHeader,
          binding_lyNoResultsFound, lySearchBar, lySliderPromotionTop, nestedScrollView, progressBar,
          rvPosts);
    }
    // getResourceName turns the numeric ID into its full name in the form package:id/entry, so a
    // missing filter button yields a message ending in :id/btn_Filter.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never hold a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
