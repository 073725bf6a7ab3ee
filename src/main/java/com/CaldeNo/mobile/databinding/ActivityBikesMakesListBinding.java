/*
 * Binds the activity_bikes_makes_list layout to typed, final fields for eleven views, two of which
 * are included sub-layouts held as their own binding objects. A root is either inflated through
 * inflate, which forwards to bind, or passed to bind directly. bind resolves each id in turn and
 * stops at the first one that is absent. The private constructor is reached only after every
 * lookup has passed, so every binding that exists has all of its fields filled.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityBikesMakesListBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnSort;

  @NonNull
  public final ShapeableImageView imgBigBanner;

  @NonNull
  public final TextView lblGridTitle;

  @NonNull
  public final RelativeLayout lyGridContainer;

  /**
   * Holds a binding for the included header subtree rather than the subtree's root view;
   * lyNoResultsFound is built the same way.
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
   * Only stores the references; bind has already checked each of them.
   */
  private ActivityBikesMakesListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnSort, @NonNull ShapeableImageView imgBigBanner,
      @NonNull TextView lblGridTitle, @NonNull RelativeLayout lyGridContainer,
      @NonNull InternalPageHeaderBinding lyInternalPageHeader,
      @NonNull LayoutNoResultsFoundBinding lyNoResultsFound, @NonNull ConstraintLayout lySearchBar,
      @NonNull ConstraintLayout lySliderPromotionTop, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvPosts) {
    this.rootView = rootView;
    this.btnSort = btnSort;
    this.imgBigBanner = imgBigBanner;
    this.lblGridTitle = lblGridTitle;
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
  public static ActivityBikesMakesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBikesMakesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added by addView
    // afterwards. That path needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_bikes_makes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind comes after addView, a failed lookup leaves the inflated root inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBikesMakesListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so after a break id names the failed view. With
    // btn_Sort and img_BigBanner found but lbl_Grid_Title missing, id ends as R.id.lbl_Grid_Title.
    missingId: {
      id = R.id.btn_Sort;
      // A view that has this id but is not an ImageButton throws ClassCastException on assignment
      // instead of reaching the missing-id message.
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
      // The included view is wrapped as soon as it is found, before ly_No_Results_Found and the
      // later ids are looked up.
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

      // The RelativeLayout cast happens last, so a root of another class is reported only when
      // every id has been found.
      return new ActivityBikesMakesListBinding((RelativeLayout) rootView, btnSort, imgBigBanner,
          lblGridTitle, lyGridContainer, binding_lyInternalPageHeader, binding_lyNoResultsFound,
          lySearchBar, lySliderPromotionTop, nestedScrollView, progressBar, rvPosts);
    }
    // Failing with the resource name, for example com.CaldeNo.mobile:id/btn_Sort, instead of
    // returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
