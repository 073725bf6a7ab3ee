/*
 * Gives typed access to the views of the partners-list screen, so callers do not have to look up
 * ids themselves. Either inflate overload builds the tree from R.layout.activity_partners_list and
 * passes it to bind, which can also be called directly on a tree that is already inflated. bind
 * finds every required child in a fixed order and wraps the two included sections in their own
 * binding classes. Only then does it call the private constructor. The first absent view aborts
 * binding with an exception that names its id, so a built instance has all eleven child references
 * filled.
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

/** Android ViewBinding de activity_partners_list. */
public final class ActivityPartnersListBinding implements ViewBinding {
  /**
   * The view that bind received, cast to RelativeLayout; getRoot returns this same object.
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
   * Holds the binding object that InternalPageHeaderBinding.bind built from the included view, not
   * the view itself.
   */
  @NonNull
  public final InternalPageHeaderBinding lyInternalPageHeader;

  /**
   * Also a nested binding rather than a view, built the same way from the ly_No_Results_Found
   * child.
   */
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
   * Private, so instances come only from bind after every lookup has succeeded; it stores its
   * arguments without further checks.
   */
  private ActivityPartnersListBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnSort,
      @NonNull ShapeableImageView imgBigBanner, @NonNull TextView lblGridTitle,
      @NonNull RelativeLayout lyGridContainer, @NonNull InternalPageHeaderBinding lyInternalPageHeader,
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

  /**
   * Returns the root with its concrete RelativeLayout type instead of the plain View that the
   * interface would allow.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is not
   * attached anywhere; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityPartnersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attachToRoot false; the parent only supplies layout params, and the
   * view is added afterwards with addView. Passing true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityPartnersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_partners_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null lookup breaks out of the labeled block, which skips the return, so later ids are never
   * checked. For example, if btn_Sort is found but img_BigBanner is not, id still holds
   * R.id.img_BigBanner when the exception is built. The root must be a RelativeLayout, or the cast
   * at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityPartnersListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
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
      // The included view's presence is checked here, and it is wrapped by its binding's bind
      // before the remaining lookups run.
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

      return new ActivityPartnersListBinding((RelativeLayout) rootView, btnSort, imgBigBanner,
          lblGridTitle, lyGridContainer, binding_lyInternalPageHeader, binding_lyNoResultsFound,
          lySearchBar, lySliderPromotionTop, nestedScrollView, progressBar, rvPosts);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
