/*
 * Gives typed, non-null access to the fifteen required views of the car-makes list layout, through
 * either inflate overload or through bind directly. bind looks up each id in a fixed order and
 * builds the instance only when every lookup succeeds; otherwise it throws with the resource name
 * of the first absent id. Unlike the plain view fields, the page header is wrapped in its own
 * InternalPageHeaderBinding, so its inner views are reached through that nested object. getRoot
 * returns the RelativeLayout that was passed to bind.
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
 * Instances come only from bind, because the constructor is private, and every field is final.
 */
public final class ActivityCarsMakesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGoFindMeCar;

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

  /**
   * Typed as a nested binding rather than a view. bind finds the header view by id and hands it to
   * InternalPageHeaderBinding.bind, and this field keeps the result.
   */
  @NonNull
  public final InternalPageHeaderBinding lyInternalPageHeader;

  @NonNull
  public final RelativeLayout lyNoResultsFound;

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

  @NonNull
  public final TextView tvNoResultsMessage;

  @NonNull
  public final TextView tvNoResultsTitle;

  /**
   * Receives the header as an already-built InternalPageHeaderBinding, so this class stores no
   * separate reference to the raw header view.
   */
  private ActivityCarsMakesListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGoFindMeCar, @NonNull ImageButton btnSort,
      @NonNull ShapeableImageView imgBigBanner, @NonNull TextView lblGridTitle,
      @NonNull RelativeLayout lyGoFindMeCar, @NonNull RelativeLayout lyGridContainer,
      @NonNull InternalPageHeaderBinding lyInternalPageHeader,
      @NonNull RelativeLayout lyNoResultsFound, @NonNull ConstraintLayout lySearchBar,
      @NonNull ConstraintLayout lySliderPromotionTop, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvPosts,
      @NonNull TextView tvNoResultsMessage, @NonNull TextView tvNoResultsTitle) {
    this.rootView = rootView;
    this.btnGoFindMeCar = btnGoFindMeCar;
    this.btnSort = btnSort;
    this.imgBigBanner = imgBigBanner;
    this.lblGridTitle = lblGridTitle;
    this.lyGoFindMeCar = lyGoFindMeCar;
    this.lyGridContainer = lyGridContainer;
    this.lyInternalPageHeader = lyInternalPageHeader;
    this.lyNoResultsFound = lyNoResultsFound;
    this.lySearchBar = lySearchBar;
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

  @NonNull
  public static ActivityCarsMakesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's layout_ attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarsMakesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, while parent still supplies
    // layout params. If attachToParent is true and parent is null, addView fails.
    View root = inflater.inflate(R.layout.activity_cars_makes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing view throws only once the root is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCarsMakesListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // The lookup order decides which id is reported. If lySearchBar and rvPosts were both missing,
    // the exception would name ly_Search_Bar, because it is checked first.
    missingId: {
      id = R.id.btn_Go_Find_Me_Car;
      Button btnGoFindMeCar = ViewBindings.findChildViewById(rootView, id);
      if (btnGoFindMeCar == null) {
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
      // Looked up as a plain View, because only the nested binding below needs its concrete type.
      View lyInternalPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyInternalPageHeader == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view. It
      // is called before the remaining lookups, so it runs even when a later id turns out to be
      // missing.
      InternalPageHeaderBinding binding_lyInternalPageHeader = InternalPageHeaderBinding.bind(lyInternalPageHeader);

      id = R.id.ly_No_Results_Found;
      RelativeLayout lyNoResultsFound = ViewBindings.findChildViewById(rootView, id);
      if (lyNoResultsFound == null) {
        break missingId;
      }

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

      // Passes the nested header binding, not the view, into the constructor slot for
      // lyInternalPageHeader.
      return new ActivityCarsMakesListBinding((RelativeLayout) rootView, btnGoFindMeCar, btnSort,
          imgBigBanner, lblGridTitle, lyGoFindMeCar, lyGridContainer, binding_lyInternalPageHeader,
          lyNoResultsFound, lySearchBar, lySliderPromotionTop, nestedScrollView, progressBar,
          rvPosts, tvNoResultsMessage, tvNoResultsTitle);
    }
    // getResourceName returns the full package:type/entry form, for example
    // com.CaldeNo.mobile:id/ly_Search_Bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
