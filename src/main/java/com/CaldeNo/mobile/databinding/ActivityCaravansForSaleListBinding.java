/*
 * Exposes the required child views of the sale-list layout as typed final fields, so calling code
 * never repeats view lookups. Either inflate overload creates the view tree from the layout
 * resource and passes its root to bind; bind can also be used alone on a tree inflated elsewhere.
 * bind looks up each child by ID in a fixed sequence and, if all are present, calls the private
 * constructor. On the first absent ID it throws instead, so no instance exists with a null field.
 * The header and no-results includes are handed to their own binding classes and stored as those
 * objects.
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

/** Binding class for activities of the type activity_caravans_for_sale_list */
public final class ActivityCaravansForSaleListBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout before storing it here, so the layout's root must be
   * that type or binding fails with ClassCastException.
   */
  @NonNull private final RelativeLayout rootView;

  /**
   * Each public field is final and, once bind has returned, non-null.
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

  private ActivityCaravansForSaleListBinding(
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
    // Assignment happens only in this private constructor, reached only from bind after every
    // lookup has passed.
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
    // Gives back the root view passed to bind, already typed as RelativeLayout.
    return rootView;
  }

  /** Inflate the layout for an activity of this type */
  @NonNull
  public static ActivityCaravansForSaleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  /** Inflate the layout for an activity of this type */
  @NonNull
  public static ActivityCaravansForSaleListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever attachToParent says: with true, inflate would return the
    // parent instead of the layout root, and bind would search the wrong view. The parent is still
    // passed so its layout params are applied.
    View root = inflater.inflate(R.layout.activity_caravans_for_sale_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaravansForSaleListBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; because it is assigned before each lookup, it names the
    // missing view when control leaves the block early.
    int id;
    // Any break jumps past the return at the end of this block to the error code below it.
    missingId:
    {
      // The order below decides which ID is reported when several are absent: lookups stop at the
      // first one missing.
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
      // The included layout arrives as a generic View; InternalPageHeaderBinding.bind then binds
      // it as a root in its own right.
      View lyInternalPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyInternalPageHeader == null) {
        break missingId;
      }
      InternalPageHeaderBinding binding_lyInternalPageHeader = InternalPageHeaderBinding.bind(lyInternalPageHeader);

      id = R.id.ly_No_Results_Found;
      // Wrapped the same way through LayoutNoResultsFoundBinding.bind before being stored.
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

      // Only reached after all fourteen lookups returned non-null views.
      return new ActivityCaravansForSaleListBinding((RelativeLayout) rootView, btnFilter, btnGrid,
          btnSort, imgBigBanner, lblGridTitle, lyFilter, lyGridContainer,
          binding_lyInternalPageHeader, binding_lyNoResultsFound, lySearchBar, lySliderPromotionTop,
          nestedScrollView, progressBar, rvPosts);
    }
    // Converts the ID left in id to its resource name, of the form package:id/entry, for example
    // ending in :id/rv_Posts when the list view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here keeps a half-bound object from ever reaching callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
