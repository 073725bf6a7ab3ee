/*
 * Wraps the fragment_home layout in an object holding nine typed child views, among them a
 * RecyclerView, a ShapeableImageView from Material Components and a NestedScrollView. The inflate
 * overloads create the view tree and pass its root to bind, which confirms each required child
 * exists before building the instance. The first absent child stops the process with an exception
 * that names it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCallUs;

  @NonNull
  public final ImageButton btnMyAccount;

  @NonNull
  public final ShapeableImageView imgBigBanner;

  @NonNull
  public final RelativeLayout lyGridContainer;

  @NonNull
  public final RelativeLayout lyTopBarWhite;

  @NonNull
  public final NestedScrollView nestedScrollViewHomePage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPosts;

  @NonNull
  public final TextView tvNotificationCounter;

  /**
   * Only bind calls this, after all nine lookups succeeded, so every field holds a non-null view
   * for the binding's lifetime.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnCallUs,
      @NonNull ImageButton btnMyAccount, @NonNull ShapeableImageView imgBigBanner,
      @NonNull RelativeLayout lyGridContainer, @NonNull RelativeLayout lyTopBarWhite,
      @NonNull NestedScrollView nestedScrollViewHomePage, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvPosts, @NonNull TextView tvNotificationCounter) {
    this.rootView = rootView;
    this.btnCallUs = btnCallUs;
    this.btnMyAccount = btnMyAccount;
    this.imgBigBanner = imgBigBanner;
    this.lyGridContainer = lyGridContainer;
    this.lyTopBarWhite = lyTopBarWhite;
    this.nestedScrollViewHomePage = nestedScrollViewHomePage;
    this.progressBar = progressBar;
    this.rvPosts = rvPosts;
    this.tvNotificationCounter = tvNotificationCounter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root has no parent-derived
    // layout parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; parent, when given, is used only to
    // produce matching layout parameters.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Dereferences parent, so setting attachToParent to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is updated before each search, leaving this block keeps the id that failed; with
    // btn_Call_Us and btn_My_Account found but img_BigBanner missing, id is R.id.img_BigBanner and
    // the six later lookups are skipped.
    missingId: {
      id = R.id.btn_Call_Us;
      ImageButton btnCallUs = ViewBindings.findChildViewById(rootView, id);
      if (btnCallUs == null) {
        break missingId;
      }

      id = R.id.btn_My_Account;
      ImageButton btnMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnMyAccount == null) {
        break missingId;
      }

      id = R.id.img_BigBanner;
      ShapeableImageView imgBigBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBigBanner == null) {
        break missingId;
      }

      id = R.id.ly_Grid_Container;
      RelativeLayout lyGridContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyGridContainer == null) {
        break missingId;
      }

      id = R.id.ly_Top_Bar_White;
      RelativeLayout lyTopBarWhite = ViewBindings.findChildViewById(rootView, id);
      if (lyTopBarWhite == null) {
        break missingId;
      }

      id = R.id.nestedScrollView_Home_Page;
      NestedScrollView nestedScrollViewHomePage = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewHomePage == null) {
        break missingId;
      }

      // The id here is R.id.progressBar, not a prefixed name like its neighbours; renaming it in
      // the layout requires the same change in this lookup.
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

      id = R.id.tv_Notification_Counter;
      TextView tvNotificationCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCounter == null) {
        break missingId;
      }

      // The cast to RelativeLayout succeeds only when the layout's root element has that type.
      return new FragmentHomeBinding((RelativeLayout) rootView, btnCallUs, btnMyAccount, imgBigBanner,
          lyGridContainer, lyTopBarWhite, nestedScrollViewHomePage, progressBar, rvPosts,
          tvNotificationCounter);
    }
    // The id is turned back into its resource name for a readable message before the
    // NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
