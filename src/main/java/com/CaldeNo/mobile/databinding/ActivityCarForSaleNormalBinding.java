/*
 * Gives callers typed, non-null references to the views of the activity_car_for_sale_normal
 * layout, so they never call findViewById or cast views themselves. Control runs from
 * inflate(inflater) to inflate(inflater, parent, attachToParent) to bind(root) and finally to the
 * private constructor; bind can also be called on its own with a view already inflated from this
 * layout. bind resolves each child id under the root and either builds a binding holding all of
 * them or throws a NullPointerException naming the first id it could not find. The object never
 * changes after construction, since every field is final and set once by the constructor.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import androidx.viewpager2.widget.ViewPager2;

import com.CaldeNo.mobile.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds no state beyond the view references. Calling bind twice on the same root gives two
 * separate binding objects that point at the same child views.
 */
public final class ActivityCarForSaleNormalBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the RelativeLayout that bind casts the
   * root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public final fields are read directly by callers and cannot be reassigned. Each one is
   * non-null because bind constructs the binding only after every lookup has succeeded.
   */
  @NonNull
  public final ImageButton btnFavorite;

  /**
   * Declared as Button, unlike the ImageButton fields around it. The view in the layout must be
   * compatible with this type, or the generic lookup in bind fails with a ClassCastException when
   * it assigns the result.
   */
  @NonNull
  public final Button btnFullScreen;

  @NonNull
  public final ImageButton btnGoBack;

  @NonNull
  public final ImageButton btnMakeCall;

  @NonNull
  public final Button btnMakeOffer;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final ImageButton btnWhatsApp;

  /**
   * The layout has to use the Material ShapeableImageView class (or a subclass) for this id,
   * because bind assigns the lookup result directly to this type.
   */
  @NonNull
  public final ShapeableImageView circleExterior;

  @NonNull
  public final ShapeableImageView circleInterior;

  @NonNull
  public final ShapeableImageView imgAvatar;

  /**
   * A ListView, while the owner-posts and similar-cars lists further down are RecyclerViews. The
   * field's type has to match whatever widget the layout declares for that id.
   */
  @NonNull
  public final ListView lvOffersSpecs;

  @NonNull
  public final LinearLayout lyButtonsBar;

  @NonNull
  public final RelativeLayout lyMakeOffer;

  @NonNull
  public final RelativeLayout lyOffersSpecsChooser;

  @NonNull
  public final RelativeLayout lyOwnerPosts;

  @NonNull
  public final RelativeLayout lyPageTitleOnFloor;

  @NonNull
  public final RelativeLayout lySimilarCars;

  @NonNull
  public final RelativeLayout lySpecs;

  @NonNull
  public final LinearLayout mediaContainer;

  @NonNull
  public final ProgressBar pbCar;

  @NonNull
  public final RecyclerView rvOwnerPosts;

  @NonNull
  public final RecyclerView rvSimilarCars;

  @NonNull
  public final ConstraintLayout sliderContainer;

  @NonNull
  public final NestedScrollView svServices;

  /**
   * Its id is spelled tabLayout, with no underscores, so the field name is the same as the id. The
   * other ids are snake_case with capitals, and their underscores are dropped to form the field
   * names.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabLayout tabOffersSpecs;

  @NonNull
  public final TextView tvAskingPrice;

  @NonNull
  public final TextView tvBiddersCount;

  @NonNull
  public final TextView tvCarDescription;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCarViews;

  @NonNull
  public final TextView tvExteriorCaption;

  @NonNull
  public final TextView tvInteriorCaption;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvMileageCaption;

  @NonNull
  public final TextView tvOwnerPosts;

  @NonNull
  public final TextView tvPostDate;

  @NonNull
  public final TextView tvPostOwnerAux;

  @NonNull
  public final TextView tvPostOwnerName;

  @NonNull
  public final TextView tvPriceCaption;

  @NonNull
  public final TextView tvSKU;

  @NonNull
  public final TextView tvSKUCaption;

  @NonNull
  public final TextView tvSimilarCars;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvWarranty;

  @NonNull
  public final TextView tvWarrantyCaption;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYearCaption;

  /**
   * A ViewPager2 from androidx.viewpager2, not the older ViewPager. Changing the widget in the
   * layout means changing this type and the matching lookup in bind.
   */
  @NonNull
  public final ViewPager2 viewPagerMain;

  @NonNull
  public final WebView wv360;

  @NonNull
  public final ConstraintLayout wvContainer;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only references it has
   * already checked for null. Many parameters share the TextView type, so the compiler cannot
   * catch two of them swapped in the argument list in bind. The order here must match that call
   * position by position.
   */
  private ActivityCarForSaleNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnFavorite, @NonNull Button btnFullScreen,
      @NonNull ImageButton btnGoBack, @NonNull ImageButton btnMakeCall,
      @NonNull Button btnMakeOffer, @NonNull ImageButton btnShare, @NonNull ImageButton btnWhatsApp,
      @NonNull ShapeableImageView circleExterior, @NonNull ShapeableImageView circleInterior,
      @NonNull ShapeableImageView imgAvatar, @NonNull ListView lvOffersSpecs,
      @NonNull LinearLayout lyButtonsBar, @NonNull RelativeLayout lyMakeOffer,
      @NonNull RelativeLayout lyOffersSpecsChooser, @NonNull RelativeLayout lyOwnerPosts,
      @NonNull RelativeLayout lyPageTitleOnFloor, @NonNull RelativeLayout lySimilarCars,
      @NonNull RelativeLayout lySpecs, @NonNull LinearLayout mediaContainer,
      @NonNull ProgressBar pbCar, @NonNull RecyclerView rvOwnerPosts,
      @NonNull RecyclerView rvSimilarCars, @NonNull ConstraintLayout sliderContainer,
      @NonNull NestedScrollView svServices, @NonNull TabLayout tabLayout,
      @NonNull TabLayout tabOffersSpecs, @NonNull TextView tvAskingPrice,
      @NonNull TextView tvBiddersCount, @NonNull TextView tvCarDescription,
      @NonNull TextView tvCarName, @NonNull TextView tvCarViews,
      @NonNull TextView tvExteriorCaption, @NonNull TextView tvInteriorCaption,
      @NonNull TextView tvMileage, @NonNull TextView tvMileageCaption,
      @NonNull TextView tvOwnerPosts, @NonNull TextView tvPostDate,
      @NonNull TextView tvPostOwnerAux, @NonNull TextView tvPostOwnerName,
      @NonNull TextView tvPriceCaption, @NonNull TextView tvSKU, @NonNull TextView tvSKUCaption,
      @NonNull TextView tvSimilarCars, @NonNull TextView tvTag, @NonNull TextView tvWarranty,
      @NonNull TextView tvWarrantyCaption, @NonNull TextView tvYear,
      @NonNull TextView tvYearCaption, @NonNull ViewPager2 viewPagerMain, @NonNull WebView wv360,
      @NonNull ConstraintLayout wvContainer) {
    // Plain reference assignments with no copying and no further validation. Non-nullness rests
    // entirely on the checks done in bind.
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnFullScreen = btnFullScreen;
    this.btnGoBack = btnGoBack;
    this.btnMakeCall = btnMakeCall;
    this.btnMakeOffer = btnMakeOffer;
    this.btnShare = btnShare;
    this.btnWhatsApp = btnWhatsApp;
    this.circleExterior = circleExterior;
    this.circleInterior = circleInterior;
    this.imgAvatar = imgAvatar;
    this.lvOffersSpecs = lvOffersSpecs;
    this.lyButtonsBar = lyButtonsBar;
    this.lyMakeOffer = lyMakeOffer;
    this.lyOffersSpecsChooser = lyOffersSpecsChooser;
    this.lyOwnerPosts = lyOwnerPosts;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.lySimilarCars = lySimilarCars;
    this.lySpecs = lySpecs;
    this.mediaContainer = mediaContainer;
    this.pbCar = pbCar;
    this.rvOwnerPosts = rvOwnerPosts;
    this.rvSimilarCars = rvSimilarCars;
    this.sliderContainer = sliderContainer;
    this.svServices = svServices;
    this.tabLayout = tabLayout;
    this.tabOffersSpecs = tabOffersSpecs;
    this.tvAskingPrice = tvAskingPrice;
    this.tvBiddersCount = tvBiddersCount;
    this.tvCarDescription = tvCarDescription;
    this.tvCarName = tvCarName;
    this.tvCarViews = tvCarViews;
    this.tvExteriorCaption = tvExteriorCaption;
    this.tvInteriorCaption = tvInteriorCaption;
    this.tvMileage = tvMileage;
    this.tvMileageCaption = tvMileageCaption;
    this.tvOwnerPosts = tvOwnerPosts;
    this.tvPostDate = tvPostDate;
    this.tvPostOwnerAux = tvPostOwnerAux;
    this.tvPostOwnerName = tvPostOwnerName;
    this.tvPriceCaption = tvPriceCaption;
    this.tvSKU = tvSKU;
    this.tvSKUCaption = tvSKUCaption;
    this.tvSimilarCars = tvSimilarCars;
    this.tvTag = tvTag;
    this.tvWarranty = tvWarranty;
    this.tvWarrantyCaption = tvWarrantyCaption;
    this.tvYear = tvYear;
    this.tvYearCaption = tvYearCaption;
    this.viewPagerMain = viewPagerMain;
    this.wv360 = wv360;
    this.wvContainer = wvContainer;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers get
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that was handed to bind, not a copy or a newly inflated view.
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment. Because the root is inflated without a
   * parent, LayoutInflater has no parent from which to build the root's layout params.
   */
  @NonNull
  public static ActivityCarForSaleNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload, so both entry points share the same
    // inflate-then-bind path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarForSaleNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the call
    // returns the layout's own root rather than the parent. Passing the parent still lets
    // LayoutInflater build layout params for the root from the parent's type.
    View root = inflater.inflate(R.layout.activity_car_for_sale_normal, parent, false);
    // Attaching is done by hand after inflation. This requires a non-null parent whenever
    // attachToParent is true, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, but the lookups only search beneath root, so attaching
    // does not change what they find.
    return bind(root);
  }

  /**
   * Expects the root produced by inflating this layout. Any other view either lacks some required
   * id, which leads to the exception at the end, or fails the RelativeLayout cast when the binding
   * is built.
   */
  @NonNull
  public static ActivityCarForSaleNormalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported in the exception below.
    int id;
    // The labeled block lets every failed check jump past the return statement straight to the
    // exception code. The block itself never completes normally, because it ends in a return. id
    // is declared outside the block so it is still in scope after a break.
    missingId: {
      id = R.id.btn_Favorite;
      // findChildViewById searches beneath rootView rather than matching rootView itself, and
      // returns null when no descendant has the id. Its generic return type casts the result to
      // the declared local type, so a layout widget of a different class surfaces here as a
      // ClassCastException rather than as the missing-view exception.
      ImageButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      // Same pattern as the lookup above: overwrite id before the lookup so that a break leaves it
      // holding the id of the view that failed.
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

      id = R.id.btn_Make_Call;
      ImageButton btnMakeCall = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeCall == null) {
        break missingId;
      }

      id = R.id.btn_Make_Offer;
      Button btnMakeOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeOffer == null) {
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

      id = R.id.circle_Exterior;
      // A plain ImageView declared under circle_Exterior would be found here and then fail the
      // cast to ShapeableImageView, not the null check.
      ShapeableImageView circleExterior = ViewBindings.findChildViewById(rootView, id);
      if (circleExterior == null) {
        break missingId;
      }

      id = R.id.circle_Interior;
      ShapeableImageView circleInterior = ViewBindings.findChildViewById(rootView, id);
      if (circleInterior == null) {
        break missingId;
      }

      id = R.id.img_Avatar;
      ShapeableImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.lv_Offers_Specs;
      ListView lvOffersSpecs = ViewBindings.findChildViewById(rootView, id);
      if (lvOffersSpecs == null) {
        break missingId;
      }

      id = R.id.ly_Buttons_Bar;
      LinearLayout lyButtonsBar = ViewBindings.findChildViewById(rootView, id);
      if (lyButtonsBar == null) {
        break missingId;
      }

      id = R.id.ly_Make_Offer;
      RelativeLayout lyMakeOffer = ViewBindings.findChildViewById(rootView, id);
      if (lyMakeOffer == null) {
        break missingId;
      }

      id = R.id.ly_Offers_Specs_Chooser;
      RelativeLayout lyOffersSpecsChooser = ViewBindings.findChildViewById(rootView, id);
      if (lyOffersSpecsChooser == null) {
        break missingId;
      }

      // The ly_ containers are looked up as independent children of the root. Each is searched for
      // across the whole tree beneath the root, not inside a previously found container.
      id = R.id.ly_Owner_Posts;
      RelativeLayout lyOwnerPosts = ViewBindings.findChildViewById(rootView, id);
      if (lyOwnerPosts == null) {
        break missingId;
      }

      id = R.id.ly_Page_Title_On_Floor;
      RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
      if (lyPageTitleOnFloor == null) {
        break missingId;
      }

      id = R.id.ly_Similar_Cars;
      RelativeLayout lySimilarCars = ViewBindings.findChildViewById(rootView, id);
      if (lySimilarCars == null) {
        break missingId;
      }

      id = R.id.ly_Specs;
      RelativeLayout lySpecs = ViewBindings.findChildViewById(rootView, id);
      if (lySpecs == null) {
        break missingId;
      }

      id = R.id.media_Container;
      LinearLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.pb_Car;
      ProgressBar pbCar = ViewBindings.findChildViewById(rootView, id);
      if (pbCar == null) {
        break missingId;
      }

      // Both RecyclerView lookups only confirm the views exist. Adapters and layout managers are
      // not set here and must be supplied by the code that uses the binding.
      id = R.id.rv_Owner_Posts;
      RecyclerView rvOwnerPosts = ViewBindings.findChildViewById(rootView, id);
      if (rvOwnerPosts == null) {
        break missingId;
      }

      id = R.id.rv_Similar_Cars;
      RecyclerView rvSimilarCars = ViewBindings.findChildViewById(rootView, id);
      if (rvSimilarCars == null) {
        break missingId;
      }

      id = R.id.slider_Container;
      ConstraintLayout sliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (sliderContainer == null) {
        break missingId;
      }

      id = R.id.sv_Services;
      NestedScrollView svServices = ViewBindings.findChildViewById(rootView, id);
      if (svServices == null) {
        break missingId;
      }

      // Looked up by the id written as tabLayout, which differs in style from the neighbouring
      // tab_Offers_Specs. Renaming either id in the layout also renames the generated field.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_Offers_Specs;
      TabLayout tabOffersSpecs = ViewBindings.findChildViewById(rootView, id);
      if (tabOffersSpecs == null) {
        break missingId;
      }

      id = R.id.tv_Asking_Price;
      TextView tvAskingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAskingPrice == null) {
        break missingId;
      }

      id = R.id.tv_Bidders_Count;
      TextView tvBiddersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBiddersCount == null) {
        break missingId;
      }

      id = R.id.tv_Car_Description;
      TextView tvCarDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCarDescription == null) {
        break missingId;
      }

      id = R.id.tv_Car_Name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_Car_Views;
      TextView tvCarViews = ViewBindings.findChildViewById(rootView, id);
      if (tvCarViews == null) {
        break missingId;
      }

      id = R.id.tv_Exterior_Caption;
      TextView tvExteriorCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvExteriorCaption == null) {
        break missingId;
      }

      id = R.id.tv_Interior_Caption;
      TextView tvInteriorCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvInteriorCaption == null) {
        break missingId;
      }

      id = R.id.tv_Mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_Mileage_Caption;
      TextView tvMileageCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvMileageCaption == null) {
        break missingId;
      }

      id = R.id.tv_Owner_Posts;
      TextView tvOwnerPosts = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerPosts == null) {
        break missingId;
      }

      id = R.id.tv_Post_Date;
      TextView tvPostDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDate == null) {
        break missingId;
      }

      id = R.id.tv_Post_Owner_Aux;
      TextView tvPostOwnerAux = ViewBindings.findChildViewById(rootView, id);
      if (tvPostOwnerAux == null) {
        break missingId;
      }

      id = R.id.tv_Post_Owner_Name;
      TextView tvPostOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPostOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_Price_Caption;
      TextView tvPriceCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCaption == null) {
        break missingId;
      }

      // tv_SKU and tv_SKU_Caption are separate ids. Each needs its own view in the layout, even
      // though the caption and value are likely shown side by side.
      id = R.id.tv_SKU;
      TextView tvSKU = ViewBindings.findChildViewById(rootView, id);
      if (tvSKU == null) {
        break missingId;
      }

      id = R.id.tv_SKU_Caption;
      TextView tvSKUCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvSKUCaption == null) {
        break missingId;
      }

      id = R.id.tv_Similar_Cars;
      TextView tvSimilarCars = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarCars == null) {
        break missingId;
      }

      id = R.id.tv_Tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_Warranty;
      TextView tvWarranty = ViewBindings.findChildViewById(rootView, id);
      if (tvWarranty == null) {
        break missingId;
      }

      id = R.id.tv_Warranty_Caption;
      TextView tvWarrantyCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyCaption == null) {
        break missingId;
      }

      // When several ids are missing, only the first in this lookup order is reported. For
      // example, if both tv_Year and wv_360 are absent, the message names tv_Year, and wv_360 is
      // reported only after that one is added.
      id = R.id.tv_Year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tv_Year_Caption;
      TextView tvYearCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvYearCaption == null) {
        break missingId;
      }

      id = R.id.viewPager_Main;
      ViewPager2 viewPagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMain == null) {
        break missingId;
      }

      // Locating the WebView does no configuration; settings such as JavaScript or the loaded URL
      // are the caller's responsibility.
      id = R.id.wv_360;
      WebView wv360 = ViewBindings.findChildViewById(rootView, id);
      if (wv360 == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every one of the preceding null checks
      // passed.
      id = R.id.wv_Container;
      ConstraintLayout wvContainer = ViewBindings.findChildViewById(rootView, id);
      if (wvContainer == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups succeed. A root of another type
      // therefore raises a ClassCastException here instead of the NullPointerException below. The
      // argument order must match the constructor's parameter list exactly, since same-typed
      // arguments can be swapped without a compile error.
      return new ActivityCarForSaleNormalBinding((RelativeLayout) rootView, btnFavorite,
          btnFullScreen, btnGoBack, btnMakeCall, btnMakeOffer, btnShare, btnWhatsApp,
          circleExterior, circleInterior, imgAvatar, lvOffersSpecs, lyButtonsBar, lyMakeOffer,
          lyOffersSpecsChooser, lyOwnerPosts, lyPageTitleOnFloor, lySimilarCars, lySpecs,
          mediaContainer, pbCar, rvOwnerPosts, rvSimilarCars, sliderContainer, svServices,
          tabLayout, tabOffersSpecs, tvAskingPrice, tvBiddersCount, tvCarDescription, tvCarName,
          tvCarViews, tvExteriorCaption, tvInteriorCaption, tvMileage, tvMileageCaption,
          tvOwnerPosts, tvPostDate, tvPostOwnerAux, tvPostOwnerName, tvPriceCaption, tvSKU,
          tvSKUCaption, tvSimilarCars, tvTag, tvWarranty, tvWarrantyCaption, tvYear, tvYearCaption,
          viewPagerMain, wv360, wvContainer);
    }
    // getResourceName returns the full name in package:type/entry form. For example, a missing
    // btn_Favorite is reported as "com.CaldeNo.mobile:id/btn_Favorite". That makes the message
    // point straight at the id to add to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always holds the id of the lookup that failed. bind
    // therefore either returns a complete binding or throws, and callers never receive a partially
    // filled object or null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
