/*
 * Binds the layout R.layout.activity_partner_details, whose root is a RelativeLayout, to one
 * object that holds 41 typed child views as public final fields. Callers create it either through
 * inflate, which builds the view tree and may attach it to a parent, or through bind on a tree
 * that already exists. bind searches the tree in one fixed order, one id at a time, and stops at
 * the first id it cannot find, naming that id in a NullPointerException. Only when every lookup
 * succeeds does it call the private constructor, so every instance holds all 41 children plus the
 * root. The views themselves are shared with the live tree, and no listener, adapter or text is
 * set here.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.google.android.material.tabs.TabLayout;

import per.wsj.library.AndRatingBar;

public final class ActivityPartnerDetailsBinding implements ViewBinding {
  /**
   * The root that getRoot returns. bind fills it with the view it was given, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and is assigned only by the constructor. A caller can change
   * a view's state but never which view the field points to.
   */
  @NonNull
  public final RelativeLayout averageRatingContainer;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final Button btnFullScreen;

  @NonNull
  public final ImageButton btnGoBack;

  @NonNull
  public final Button btnGoPosts;

  @NonNull
  public final ImageButton btnMakeCall;

  @NonNull
  public final ImageButton btnPartnerLocation;

  @NonNull
  public final Button btnRateShowroom;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final ImageButton btnWhatsApp;

  /**
   * Declared as the Material ShapeableImageView type. A view with this id must be of that class,
   * or the assignment in bind fails.
   */
  @NonNull
  public final ShapeableImageView imgAvatar;

  @NonNull
  public final LinearLayout lyButtonsBar;

  @NonNull
  public final RelativeLayout lyFollow;

  @NonNull
  public final RelativeLayout lyGallery;

  @NonNull
  public final RelativeLayout lyOffersSpecsChooser;

  @NonNull
  public final RelativeLayout lyPageTitleOnFloor;

  @NonNull
  public final RelativeLayout lyRatings;

  @NonNull
  public final LinearLayout mediaContainer;

  /**
   * The five fields pb1Star to pb5Stars are separate ProgressBar views under separate ids. bind
   * looks them up in ascending order, so a layout missing several of them reports the
   * lowest-numbered one.
   */
  @NonNull
  public final ProgressBar pb1Star;

  @NonNull
  public final ProgressBar pb2Stars;

  @NonNull
  public final ProgressBar pb3Stars;

  @NonNull
  public final ProgressBar pb4Stars;

  @NonNull
  public final ProgressBar pb5Stars;

  @NonNull
  public final ProgressBar pbCar;

  /**
   * Only the reference is held. Nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final NestedScrollView svServices;

  @NonNull
  public final TabLayout tabOffersSpecs;

  @NonNull
  public final TextView tvAvgRating;

  @NonNull
  public final TextView tvFollowersCaption;

  @NonNull
  public final TextView tvFollowersCount;

  @NonNull
  public final TextView tvJoiningDate;

  @NonNull
  public final TextView tvOutOfFive;

  @NonNull
  public final TextView tvPageVisits;

  @NonNull
  public final TextView tvPartnerDescription;

  @NonNull
  public final TextView tvPartnerName;

  @NonNull
  public final TextView tvTotalRatings;

  @NonNull
  public final LinearLayout viewRatingBreakdownContainer;

  /**
   * The two AndRatingBar fields, viewRatingStarsBig and viewRatingStarsSmall, are distinct views
   * with their own ids, and bind looks them up one after the other.
   */
  @NonNull
  public final AndRatingBar viewRatingStarsBig;

  @NonNull
  public final AndRatingBar viewRatingStarsSmall;

  @NonNull
  public final WebView wv360;

  @NonNull
  public final ConstraintLayout wvContainer;

  /**
   * Takes 42 views: the root first, then the 41 children in field order. It is private, so only
   * bind builds instances, and it runs only after every lookup has returned non-null.
   */
  private ActivityPartnerDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout averageRatingContainer, @NonNull Button btnFollow,
      @NonNull Button btnFullScreen, @NonNull ImageButton btnGoBack, @NonNull Button btnGoPosts,
      @NonNull ImageButton btnMakeCall, @NonNull ImageButton btnPartnerLocation,
      @NonNull Button btnRateShowroom, @NonNull ImageButton btnShare,
      @NonNull ImageButton btnWhatsApp, @NonNull ShapeableImageView imgAvatar,
      @NonNull LinearLayout lyButtonsBar, @NonNull RelativeLayout lyFollow,
      @NonNull RelativeLayout lyGallery, @NonNull RelativeLayout lyOffersSpecsChooser,
      @NonNull RelativeLayout lyPageTitleOnFloor, @NonNull RelativeLayout lyRatings,
      @NonNull LinearLayout mediaContainer, @NonNull ProgressBar pb1Star,
      @NonNull ProgressBar pb2Stars, @NonNull ProgressBar pb3Stars, @NonNull ProgressBar pb4Stars,
      @NonNull ProgressBar pb5Stars, @NonNull ProgressBar pbCar, @NonNull RecyclerView rvGallery,
      @NonNull NestedScrollView svServices, @NonNull TabLayout tabOffersSpecs,
      @NonNull TextView tvAvgRating, @NonNull TextView tvFollowersCaption,
      @NonNull TextView tvFollowersCount, @NonNull TextView tvJoiningDate,
      @NonNull TextView tvOutOfFive, @NonNull TextView tvPageVisits,
      @NonNull TextView tvPartnerDescription, @NonNull TextView tvPartnerName,
      @NonNull TextView tvTotalRatings, @NonNull LinearLayout viewRatingBreakdownContainer,
      @NonNull AndRatingBar viewRatingStarsBig, @NonNull AndRatingBar viewRatingStarsSmall,
      @NonNull WebView wv360, @NonNull ConstraintLayout wvContainer) {
    this.rootView = rootView;
    this.averageRatingContainer = averageRatingContainer;
    this.btnFollow = btnFollow;
    this.btnFullScreen = btnFullScreen;
    this.btnGoBack = btnGoBack;
    this.btnGoPosts = btnGoPosts;
    this.btnMakeCall = btnMakeCall;
    this.btnPartnerLocation = btnPartnerLocation;
    this.btnRateShowroom = btnRateShowroom;
    this.btnShare = btnShare;
    this.btnWhatsApp = btnWhatsApp;
    this.imgAvatar = imgAvatar;
    this.lyButtonsBar = lyButtonsBar;
    this.lyFollow = lyFollow;
    this.lyGallery = lyGallery;
    this.lyOffersSpecsChooser = lyOffersSpecsChooser;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.lyRatings = lyRatings;
    this.mediaContainer = mediaContainer;
    this.pb1Star = pb1Star;
    this.pb2Stars = pb2Stars;
    this.pb3Stars = pb3Stars;
    this.pb4Stars = pb4Stars;
    this.pb5Stars = pb5Stars;
    this.pbCar = pbCar;
    this.rvGallery = rvGallery;
    this.svServices = svServices;
    this.tabOffersSpecs = tabOffersSpecs;
    this.tvAvgRating = tvAvgRating;
    this.tvFollowersCaption = tvFollowersCaption;
    this.tvFollowersCount = tvFollowersCount;
    this.tvJoiningDate = tvJoiningDate;
    this.tvOutOfFive = tvOutOfFive;
    this.tvPageVisits = tvPageVisits;
    this.tvPartnerDescription = tvPartnerDescription;
    this.tvPartnerName = tvPartnerName;
    this.tvTotalRatings = tvTotalRatings;
    this.viewRatingBreakdownContainer = viewRatingBreakdownContainer;
    this.viewRatingStarsBig = viewRatingStarsBig;
    this.viewRatingStarsSmall = viewRatingStarsSmall;
    this.wv360 = wv360;
    this.wvContainer = wvContainer;
  }

  /**
   * Returns the same RelativeLayout object that bind received, so it is the very view that inflate
   * created or that the caller passed in.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and gives it no parent for layout params. The caller is then
    // responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build the root's layout params from that
    // parent without attaching it. The attach happens only in the addView call below, and that
    // call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_partner_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the new tree whether or not it was attached, so the result is the same in
    // both cases.
    return bind(root);
  }

  /**
   * Throws NullPointerException with the missing id's resource name, and ClassCastException if
   * rootView is not a RelativeLayout.
   */
  @NonNull
  public static ActivityPartnerDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each search, id is overwritten with the view's id. A break therefore exits the block
    // with id naming the view that failed, and the error path below reads that value.
    missingId: {
      // findChildViewById searches the views under rootView, and a null result sends control
      // straight to the error path. The 40 steps after this one repeat the same pattern.
      id = R.id.averageRatingContainer;
      RelativeLayout averageRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (averageRatingContainer == null) {
        break missingId;
      }

      id = R.id.btn_Follow;
      Button btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_FullScreen;
      Button btnFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreen == null) {
        break missingId;
      }

      id = R.id.btn_Go_Back;
      ImageButton btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btn_Go_Posts;
      Button btnGoPosts = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPosts == null) {
        break missingId;
      }

      id = R.id.btn_Make_Call;
      ImageButton btnMakeCall = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeCall == null) {
        break missingId;
      }

      id = R.id.btn_Partner_Location;
      ImageButton btnPartnerLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnPartnerLocation == null) {
        break missingId;
      }

      id = R.id.btn_Rate_Showroom;
      Button btnRateShowroom = ViewBindings.findChildViewById(rootView, id);
      if (btnRateShowroom == null) {
        break missingId;
      }

      id = R.id.btn_Share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_WhatsApp;
      ImageButton btnWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsApp == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the assignment expects. If a view with this id has
      // a different class, the failure is a ClassCastException here rather than the null branch.
      id = R.id.img_Avatar;
      ShapeableImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.ly_Buttons_Bar;
      LinearLayout lyButtonsBar = ViewBindings.findChildViewById(rootView, id);
      if (lyButtonsBar == null) {
        break missingId;
      }

      id = R.id.ly_Follow;
      RelativeLayout lyFollow = ViewBindings.findChildViewById(rootView, id);
      if (lyFollow == null) {
        break missingId;
      }

      id = R.id.ly_Gallery;
      RelativeLayout lyGallery = ViewBindings.findChildViewById(rootView, id);
      if (lyGallery == null) {
        break missingId;
      }

      id = R.id.ly_Offers_Specs_Chooser;
      RelativeLayout lyOffersSpecsChooser = ViewBindings.findChildViewById(rootView, id);
      if (lyOffersSpecsChooser == null) {
        break missingId;
      }

      id = R.id.ly_Page_Title_On_Floor;
      RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
      if (lyPageTitleOnFloor == null) {
        break missingId;
      }

      id = R.id.ly_Ratings;
      RelativeLayout lyRatings = ViewBindings.findChildViewById(rootView, id);
      if (lyRatings == null) {
        break missingId;
      }

      id = R.id.media_Container;
      LinearLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      // The star-count bars are checked from one star up to five. If, say, both pb_2Stars and
      // pb_4Stars were absent, the message would name pb_2Stars.
      id = R.id.pb_1Star;
      ProgressBar pb1Star = ViewBindings.findChildViewById(rootView, id);
      if (pb1Star == null) {
        break missingId;
      }

      id = R.id.pb_2Stars;
      ProgressBar pb2Stars = ViewBindings.findChildViewById(rootView, id);
      if (pb2Stars == null) {
        break missingId;
      }

      id = R.id.pb_3Stars;
      ProgressBar pb3Stars = ViewBindings.findChildViewById(rootView, id);
      if (pb3Stars == null) {
        break missingId;
      }

      id = R.id.pb_4Stars;
      ProgressBar pb4Stars = ViewBindings.findChildViewById(rootView, id);
      if (pb4Stars == null) {
        break missingId;
      }

      id = R.id.pb_5Stars;
      ProgressBar pb5Stars = ViewBindings.findChildViewById(rootView, id);
      if (pb5Stars == null) {
        break missingId;
      }

      id = R.id.pb_Car;
      ProgressBar pbCar = ViewBindings.findChildViewById(rootView, id);
      if (pbCar == null) {
        break missingId;
      }

      // Same lookup as the others. The RecyclerView is not configured in any way here.
      id = R.id.rv_Gallery;
      RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      id = R.id.sv_Services;
      NestedScrollView svServices = ViewBindings.findChildViewById(rootView, id);
      if (svServices == null) {
        break missingId;
      }

      id = R.id.tab_Offers_Specs;
      TabLayout tabOffersSpecs = ViewBindings.findChildViewById(rootView, id);
      if (tabOffersSpecs == null) {
        break missingId;
      }

      id = R.id.tv_Avg_Rating;
      TextView tvAvgRating = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRating == null) {
        break missingId;
      }

      id = R.id.tv_Followers_Caption;
      TextView tvFollowersCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowersCaption == null) {
        break missingId;
      }

      id = R.id.tv_Followers_Count;
      TextView tvFollowersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowersCount == null) {
        break missingId;
      }

      id = R.id.tv_Joining_Date;
      TextView tvJoiningDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJoiningDate == null) {
        break missingId;
      }

      id = R.id.tv_Out_Of_Five;
      TextView tvOutOfFive = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfFive == null) {
        break missingId;
      }

      id = R.id.tv_Page_Visits;
      TextView tvPageVisits = ViewBindings.findChildViewById(rootView, id);
      if (tvPageVisits == null) {
        break missingId;
      }

      id = R.id.tv_Partner_Description;
      TextView tvPartnerDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerDescription == null) {
        break missingId;
      }

      id = R.id.tv_Partner_Name;
      TextView tvPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerName == null) {
        break missingId;
      }

      id = R.id.tv_Total_Ratings;
      TextView tvTotalRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRatings == null) {
        break missingId;
      }

      id = R.id.view_Rating_Breakdown_Container;
      LinearLayout viewRatingBreakdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewRatingBreakdownContainer == null) {
        break missingId;
      }

      id = R.id.view_Rating_Stars_Big;
      AndRatingBar viewRatingStarsBig = ViewBindings.findChildViewById(rootView, id);
      if (viewRatingStarsBig == null) {
        break missingId;
      }

      id = R.id.view_Rating_Stars_Small;
      AndRatingBar viewRatingStarsSmall = ViewBindings.findChildViewById(rootView, id);
      if (viewRatingStarsSmall == null) {
        break missingId;
      }

      // The last two lookups. If both succeed, control reaches the constructor call with all 41
      // locals non-null.
      id = R.id.wv_360;
      WebView wv360 = ViewBindings.findChildViewById(rootView, id);
      if (wv360 == null) {
        break missingId;
      }

      id = R.id.wv_Container;
      ConstraintLayout wvContainer = ViewBindings.findChildViewById(rootView, id);
      if (wvContainer == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order. Several
      // parameters share a type (nine TextViews, six ProgressBars, six RelativeLayout children),
      // so swapping two of the same type would still compile but would bind the wrong view to a
      // field.
      return new ActivityPartnerDetailsBinding((RelativeLayout) rootView, averageRatingContainer,
          btnFollow, btnFullScreen, btnGoBack, btnGoPosts, btnMakeCall, btnPartnerLocation,
          btnRateShowroom, btnShare, btnWhatsApp, imgAvatar, lyButtonsBar, lyFollow, lyGallery,
          lyOffersSpecsChooser, lyPageTitleOnFloor, lyRatings, mediaContainer, pb1Star, pb2Stars,
          pb3Stars, pb4Stars, pb5Stars, pbCar, rvGallery, svServices, tabOffersSpecs, tvAvgRating,
          tvFollowersCaption, tvFollowersCount, tvJoiningDate, tvOutOfFive, tvPageVisits,
          tvPartnerDescription, tvPartnerName, tvTotalRatings, viewRatingBreakdownContainer,
          viewRatingStarsBig, viewRatingStarsSmall, wv360, wvContainer);
    }
    // getResourceName turns the saved int id back into a name in package:type/entry form. Example:
    // if only wv_Container is missing, all 40 earlier lookups pass, id holds R.id.wv_Container,
    // and the message ends with its name in the package:id/wv_Container form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
