/*
 * Binds the views of the fragment_home_original layout to typed fields, so callers can reach each
 * view without looking it up themselves. An instance comes from one of the inflate overloads,
 * which inflate the layout and hand its root to bind, or from calling bind directly on a root that
 * was already inflated. bind looks up all sixty child views by resource ID in a fixed sequence and
 * builds the object only when every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first ID it could not find. The result never changes afterwards: every view sits in a
 * final field set once by the private constructor, and getRoot returns the root RelativeLayout.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Final, with only a private constructor, so bind is the one place instances are created and the
 * one place where the not-null promise of every field is established; getRoot meets the
 * ViewBinding contract by returning the stored root.
 */
public final class FragmentHomeOriginalBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; bind casts the given view to RelativeLayout
   * before storing it, so a layout whose root has another type cannot produce an instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnHideBikesForSaleChooser;

  @NonNull
  public final ImageButton btnHideCaravansChooser;

  @NonNull
  public final ImageButton btnHideCarsForRentChooser;

  @NonNull
  public final ImageButton btnHideCarsForSaleChooser;

  /**
   * Bound from R.id.btn_Main_Menu, which is the fifth ID bind looks up, after the four btn_hide
   * IDs.
   */
  @NonNull
  public final ImageButton btnMainMenu;

  @NonNull
  public final ImageButton btnMyAccount;

  /**
   * The twenty card fields are all RelativeLayouts bound from IDs that start with card_, e.g.
   * card_Cars_For_Sale_QarsSpin becomes cardCarsForSaleQarsSpin.
   */
  @NonNull
  public final RelativeLayout cardBikes;

  @NonNull
  public final RelativeLayout cardBikesForSaleAllBikes;

  @NonNull
  public final RelativeLayout cardBikesForSalePersonal;

  @NonNull
  public final RelativeLayout cardBikesForSaleShowrooms;

  @NonNull
  public final RelativeLayout cardCarCare;

  @NonNull
  public final RelativeLayout cardCaravans;

  @NonNull
  public final RelativeLayout cardCaravansAllCaravans;

  @NonNull
  public final RelativeLayout cardCaravansPersonal;

  @NonNull
  public final RelativeLayout cardCaravansRental;

  @NonNull
  public final RelativeLayout cardCaravansShowrooms;

  @NonNull
  public final RelativeLayout cardCarsForRent;

  @NonNull
  public final RelativeLayout cardCarsForRentAllCars;

  @NonNull
  public final RelativeLayout cardCarsForRentShowrooms;

  @NonNull
  public final RelativeLayout cardCarsForSale;

  @NonNull
  public final RelativeLayout cardCarsForSaleAllCars;

  @NonNull
  public final RelativeLayout cardCarsForSalePersonal;

  @NonNull
  public final RelativeLayout cardCarsForSaleQarsSpin;

  @NonNull
  public final RelativeLayout cardCarsForSaleShowrooms;

  @NonNull
  public final RelativeLayout cardGarages;

  @NonNull
  public final RelativeLayout cardPlates;

  /**
   * Both banners are ShapeableImageView, which extends ImageView, so code that needs only
   * ImageView methods can use them as ImageView.
   */
  @NonNull
  public final ShapeableImageView imgBigBanner;

  @NonNull
  public final ShapeableImageView imgSmallBanner;

  /**
   * The four chooser containers are RelativeLayouts; by name, each pairs with a btnHide...Chooser
   * button and a ...ChooserFirstRow LinearLayout bound through the same ID pattern.
   */
  @NonNull
  public final RelativeLayout lyBikesForSaleChooser;

  /**
   * The FirstRow fields are the only LinearLayouts in this binding, bound from IDs that end in
   * _First_Row.
   */
  @NonNull
  public final LinearLayout lyBikesForSaleChooserFirstRow;

  @NonNull
  public final RelativeLayout lyCaravansChooser;

  @NonNull
  public final LinearLayout lyCaravansChooserFirstRow;

  @NonNull
  public final RelativeLayout lyCarsForRentChooser;

  @NonNull
  public final LinearLayout lyCarsForRentChooserFirstRow;

  @NonNull
  public final RelativeLayout lyCarsForSaleChooser;

  @NonNull
  public final LinearLayout lyCarsForSaleChooserFirstRow;

  @NonNull
  public final RelativeLayout lyTopBarWhite;

  @NonNull
  public final RelativeLayout lyTouchBlocker;

  /**
   * Typed as the androidx NestedScrollView rather than a plain ScrollView, so the field exposes
   * that class's nested scrolling methods without a cast.
   */
  @NonNull
  public final NestedScrollView nestedScrollViewHomePage;

  /**
   * Text views follow the same mapping, e.g. tv_All_Rental_Cars becomes tvAllRentalCars; this
   * class only holds references to them and never reads or sets their text.
   */
  @NonNull
  public final TextView tvAllBikes;

  @NonNull
  public final TextView tvAllCaravans;

  @NonNull
  public final TextView tvAllCars;

  @NonNull
  public final TextView tvAllRentalCars;

  @NonNull
  public final TextView tvBikes;

  @NonNull
  public final TextView tvBikesShowRooms;

  @NonNull
  public final TextView tvCarCare;

  @NonNull
  public final TextView tvCaravans;

  @NonNull
  public final TextView tvCaravansForRent;

  @NonNull
  public final TextView tvCaravansShowrooms;

  @NonNull
  public final TextView tvCarsForRent;

  @NonNull
  public final TextView tvCarsForSale;

  @NonNull
  public final TextView tvCarsForSaleShowrooms;

  @NonNull
  public final TextView tvGarages;

  @NonNull
  public final TextView tvNotificationCounter;

  @NonNull
  public final TextView tvPersonalBikes;

  @NonNull
  public final TextView tvPersonalCaravans;

  @NonNull
  public final TextView tvPersonalCars;

  @NonNull
  public final TextView tvPlates;

  @NonNull
  public final TextView tvQarsSpinShowroom;

  @NonNull
  public final TextView tvRentalShowrooms;

  /**
   * Called only from bind, which passes the views in the same order as these parameters; many
   * parameters share a type, so swapping two of the same type would still compile but store the
   * wrong view in a field.
   */
  private FragmentHomeOriginalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnHideBikesForSaleChooser, @NonNull ImageButton btnHideCaravansChooser,
      @NonNull ImageButton btnHideCarsForRentChooser,
      @NonNull ImageButton btnHideCarsForSaleChooser, @NonNull ImageButton btnMainMenu,
      @NonNull ImageButton btnMyAccount, @NonNull RelativeLayout cardBikes,
      @NonNull RelativeLayout cardBikesForSaleAllBikes,
      @NonNull RelativeLayout cardBikesForSalePersonal,
      @NonNull RelativeLayout cardBikesForSaleShowrooms, @NonNull RelativeLayout cardCarCare,
      @NonNull RelativeLayout cardCaravans, @NonNull RelativeLayout cardCaravansAllCaravans,
      @NonNull RelativeLayout cardCaravansPersonal, @NonNull RelativeLayout cardCaravansRental,
      @NonNull RelativeLayout cardCaravansShowrooms, @NonNull RelativeLayout cardCarsForRent,
      @NonNull RelativeLayout cardCarsForRentAllCars,
      @NonNull RelativeLayout cardCarsForRentShowrooms, @NonNull RelativeLayout cardCarsForSale,
      @NonNull RelativeLayout cardCarsForSaleAllCars,
      @NonNull RelativeLayout cardCarsForSalePersonal,
      @NonNull RelativeLayout cardCarsForSaleQarsSpin,
      @NonNull RelativeLayout cardCarsForSaleShowrooms, @NonNull RelativeLayout cardGarages,
      @NonNull RelativeLayout cardPlates, @NonNull ShapeableImageView imgBigBanner,
      @NonNull ShapeableImageView imgSmallBanner, @NonNull RelativeLayout lyBikesForSaleChooser,
      @NonNull LinearLayout lyBikesForSaleChooserFirstRow,
      @NonNull RelativeLayout lyCaravansChooser,
      @NonNull LinearLayout lyCaravansChooserFirstRow,
      @NonNull RelativeLayout lyCarsForRentChooser,
      @NonNull LinearLayout lyCarsForRentChooserFirstRow,
      @NonNull RelativeLayout lyCarsForSaleChooser,
      @NonNull LinearLayout lyCarsForSaleChooserFirstRow, @NonNull RelativeLayout lyTopBarWhite,
      @NonNull RelativeLayout lyTouchBlocker, @NonNull NestedScrollView nestedScrollViewHomePage,
      @NonNull TextView tvAllBikes, @NonNull TextView tvAllCaravans, @NonNull TextView tvAllCars,
      @NonNull TextView tvAllRentalCars, @NonNull TextView tvBikes,
      @NonNull TextView tvBikesShowRooms, @NonNull TextView tvCarCare, @NonNull TextView tvCaravans,
      @NonNull TextView tvCaravansForRent, @NonNull TextView tvCaravansShowrooms,
      @NonNull TextView tvCarsForRent, @NonNull TextView tvCarsForSale,
      @NonNull TextView tvCarsForSaleShowrooms, @NonNull TextView tvGarages,
      @NonNull TextView tvNotificationCounter, @NonNull TextView tvPersonalBikes,
      @NonNull TextView tvPersonalCaravans, @NonNull TextView tvPersonalCars,
      @NonNull TextView tvPlates, @NonNull TextView tvQarsSpinShowroom,
      @NonNull TextView tvRentalShowrooms) {
    // Plain stores with no checks; the not-null promise comes entirely from bind rejecting every
    // null lookup before it calls here.
    this.rootView = rootView;
    this.btnHideBikesForSaleChooser = btnHideBikesForSaleChooser;
    this.btnHideCaravansChooser = btnHideCaravansChooser;
    this.btnHideCarsForRentChooser = btnHideCarsForRentChooser;
    this.btnHideCarsForSaleChooser = btnHideCarsForSaleChooser;
    this.btnMainMenu = btnMainMenu;
    this.btnMyAccount = btnMyAccount;
    this.cardBikes = cardBikes;
    this.cardBikesForSaleAllBikes = cardBikesForSaleAllBikes;
    this.cardBikesForSalePersonal = cardBikesForSalePersonal;
    this.cardBikesForSaleShowrooms = cardBikesForSaleShowrooms;
    this.cardCarCare = cardCarCare;
    this.cardCaravans = cardCaravans;
    this.cardCaravansAllCaravans = cardCaravansAllCaravans;
    this.cardCaravansPersonal = cardCaravansPersonal;
    this.cardCaravansRental = cardCaravansRental;
    this.cardCaravansShowrooms = cardCaravansShowrooms;
    this.cardCarsForRent = cardCarsForRent;
    this.cardCarsForRentAllCars = cardCarsForRentAllCars;
    this.cardCarsForRentShowrooms = cardCarsForRentShowrooms;
    this.cardCarsForSale = cardCarsForSale;
    this.cardCarsForSaleAllCars = cardCarsForSaleAllCars;
    this.cardCarsForSalePersonal = cardCarsForSalePersonal;
    this.cardCarsForSaleQarsSpin = cardCarsForSaleQarsSpin;
    this.cardCarsForSaleShowrooms = cardCarsForSaleShowrooms;
    this.cardGarages = cardGarages;
    this.cardPlates = cardPlates;
    this.imgBigBanner = imgBigBanner;
    this.imgSmallBanner = imgSmallBanner;
    this.lyBikesForSaleChooser = lyBikesForSaleChooser;
    this.lyBikesForSaleChooserFirstRow = lyBikesForSaleChooserFirstRow;
    this.lyCaravansChooser = lyCaravansChooser;
    this.lyCaravansChooserFirstRow = lyCaravansChooserFirstRow;
    this.lyCarsForRentChooser = lyCarsForRentChooser;
    this.lyCarsForRentChooserFirstRow = lyCarsForRentChooserFirstRow;
    this.lyCarsForSaleChooser = lyCarsForSaleChooser;
    this.lyCarsForSaleChooserFirstRow = lyCarsForSaleChooserFirstRow;
    this.lyTopBarWhite = lyTopBarWhite;
    this.lyTouchBlocker = lyTouchBlocker;
    this.nestedScrollViewHomePage = nestedScrollViewHomePage;
    this.tvAllBikes = tvAllBikes;
    this.tvAllCaravans = tvAllCaravans;
    this.tvAllCars = tvAllCars;
    this.tvAllRentalCars = tvAllRentalCars;
    this.tvBikes = tvBikes;
    this.tvBikesShowRooms = tvBikesShowRooms;
    this.tvCarCare = tvCarCare;
    this.tvCaravans = tvCaravans;
    this.tvCaravansForRent = tvCaravansForRent;
    this.tvCaravansShowrooms = tvCaravansShowrooms;
    this.tvCarsForRent = tvCarsForRent;
    this.tvCarsForSale = tvCarsForSale;
    this.tvCarsForSaleShowrooms = tvCarsForSaleShowrooms;
    this.tvGarages = tvGarages;
    this.tvNotificationCounter = tvNotificationCounter;
    this.tvPersonalBikes = tvPersonalBikes;
    this.tvPersonalCaravans = tvPersonalCaravans;
    this.tvPersonalCars = tvPersonalCars;
    this.tvPlates = tvPlates;
    this.tvQarsSpinShowroom = tvQarsSpinShowroom;
    this.tvRentalShowrooms = tvRentalShowrooms;
  }

  /**
   * Narrows ViewBinding.getRoot's return type from View to RelativeLayout, which Java allows as a
   * covariant override, so callers get the layout type without a cast; each call returns the same
   * instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created detached, gets no layout params from a
   * parent and is not added to any view group; the caller decides where it goes.
   */
  @NonNull
  public static FragmentHomeOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent while keeping the inflater's own attach flag false lets the inflater build
   * the root's layout params from the parent's type, and leaves any attaching to this method.
   */
  @NonNull
  public static FragmentHomeOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here; when attachToParent is true the root is added
    // below, so the view is attached exactly once and bind receives the inflated layout itself
    // rather than the parent, which the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_home_original, parent, false);
    // A true attachToParent needs a non-null parent, since parent is dereferenced here; with
    // false, the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so when attachToParent is true and a view is missing, the
    // exception is thrown while the root is already inside the parent.
    return bind(root);
  }

  /**
   * Works on any inflated view, including one inflated elsewhere; rootView must be a
   * RelativeLayout that contains every required ID, or the call throws.
   */
  @NonNull
  public static FragmentHomeOriginalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // The labelled block stands in for a chain of nested ifs: each failed lookup breaks out to the
    // throw that follows the block, and only success at every step reaches the return inside it,
    // so the code after the block runs only on failure.
    missingId: {
      // Storing each ID in id before its lookup lets the failure path report the right view; e.g.
      // if btn_Main_Menu is absent, id still holds R.id.btn_Main_Menu when the break happens, and
      // the four lookups before it have already run.
      id = R.id.btn_hide_Bikes_For_Sale_Chooser;
      // findChildViewById returns null when no view with the ID is found, and that is the only
      // condition bind checks; its result is generic, so a view that is found but has another
      // class fails with ClassCastException on this assignment instead of returning null.
      ImageButton btnHideBikesForSaleChooser = ViewBindings.findChildViewById(rootView, id);
      if (btnHideBikesForSaleChooser == null) {
        break missingId;
      }

      id = R.id.btn_hide_Caravans_Chooser;
      ImageButton btnHideCaravansChooser = ViewBindings.findChildViewById(rootView, id);
      if (btnHideCaravansChooser == null) {
        break missingId;
      }

      id = R.id.btn_hide_Cars_For_Rent_Chooser;
      ImageButton btnHideCarsForRentChooser = ViewBindings.findChildViewById(rootView, id);
      if (btnHideCarsForRentChooser == null) {
        break missingId;
      }

      id = R.id.btn_hide_Cars_For_Sale_Chooser;
      ImageButton btnHideCarsForSaleChooser = ViewBindings.findChildViewById(rootView, id);
      if (btnHideCarsForSaleChooser == null) {
        break missingId;
      }

      id = R.id.btn_Main_Menu;
      ImageButton btnMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMainMenu == null) {
        break missingId;
      }

      id = R.id.btn_My_Account;
      ImageButton btnMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnMyAccount == null) {
        break missingId;
      }

      id = R.id.card_Bikes;
      RelativeLayout cardBikes = ViewBindings.findChildViewById(rootView, id);
      if (cardBikes == null) {
        break missingId;
      }

      id = R.id.card_Bikes_For_Sale_All_Bikes;
      RelativeLayout cardBikesForSaleAllBikes = ViewBindings.findChildViewById(rootView, id);
      if (cardBikesForSaleAllBikes == null) {
        break missingId;
      }

      id = R.id.card_Bikes_For_Sale_Personal;
      RelativeLayout cardBikesForSalePersonal = ViewBindings.findChildViewById(rootView, id);
      if (cardBikesForSalePersonal == null) {
        break missingId;
      }

      id = R.id.card_Bikes_For_Sale_Showrooms;
      RelativeLayout cardBikesForSaleShowrooms = ViewBindings.findChildViewById(rootView, id);
      if (cardBikesForSaleShowrooms == null) {
        break missingId;
      }

      // card_Car_Care is looked up before card_Caravans because the lookups follow field order,
      // and CarC sorts before Cara since uppercase C comes before lowercase a; this order decides
      // which ID is reported when several are missing.
      id = R.id.card_Car_Care;
      RelativeLayout cardCarCare = ViewBindings.findChildViewById(rootView, id);
      if (cardCarCare == null) {
        break missingId;
      }

      id = R.id.card_Caravans;
      RelativeLayout cardCaravans = ViewBindings.findChildViewById(rootView, id);
      if (cardCaravans == null) {
        break missingId;
      }

      id = R.id.card_Caravans_All_Caravans;
      RelativeLayout cardCaravansAllCaravans = ViewBindings.findChildViewById(rootView, id);
      if (cardCaravansAllCaravans == null) {
        break missingId;
      }

      id = R.id.card_Caravans_Personal;
      RelativeLayout cardCaravansPersonal = ViewBindings.findChildViewById(rootView, id);
      if (cardCaravansPersonal == null) {
        break missingId;
      }

      id = R.id.card_Caravans_Rental;
      RelativeLayout cardCaravansRental = ViewBindings.findChildViewById(rootView, id);
      if (cardCaravansRental == null) {
        break missingId;
      }

      id = R.id.card_Caravans_Showrooms;
      RelativeLayout cardCaravansShowrooms = ViewBindings.findChildViewById(rootView, id);
      if (cardCaravansShowrooms == null) {
        break missingId;
      }

      id = R.id.card_Cars_For_Rent;
      RelativeLayout cardCarsForRent = ViewBindings.findChildViewById(rootView, id);
      if (cardCarsForRent == null) {
        break missingId;
      }

      id = R.id.card_Cars_For_Rent_All_Cars;
      RelativeLayout cardCarsForRentAllCars = ViewBindings.findChildViewById(rootView, id);
      if (cardCarsForRentAllCars == null) {
        break missingId;
      }

      id = R.id.card_Cars_For_Rent_Showrooms;
      RelativeLayout cardCarsForRentShowrooms = ViewBindings.findChildViewById(rootView, id);
      if (cardCarsForRentShowrooms == null) {
        break missingId;
      }

      id = R.id.card_Cars_For_Sale;
      RelativeLayout cardCarsForSale = ViewBindings.findChildViewById(rootView, id);
      if (cardCarsForSale == null) {
        break missingId;
      }

      id = R.id.card_Cars_For_Sale_All_Cars;
      RelativeLayout cardCarsForSaleAllCars = ViewBindings.findChildViewById(rootView, id);
      if (cardCarsForSaleAllCars == null) {
        break missingId;
      }

      id = R.id.card_Cars_For_Sale_Personal;
      RelativeLayout cardCarsForSalePersonal = ViewBindings.findChildViewById(rootView, id);
      if (cardCarsForSalePersonal == null) {
        break missingId;
      }

      id = R.id.card_Cars_For_Sale_QarsSpin;
      RelativeLayout cardCarsForSaleQarsSpin = ViewBindings.findChildViewById(rootView, id);
      if (cardCarsForSaleQarsSpin == null) {
        break missingId;
      }

      id = R.id.card_Cars_For_Sale_Showrooms;
      RelativeLayout cardCarsForSaleShowrooms = ViewBindings.findChildViewById(rootView, id);
      if (cardCarsForSaleShowrooms == null) {
        break missingId;
      }

      id = R.id.card_Garages;
      RelativeLayout cardGarages = ViewBindings.findChildViewById(rootView, id);
      if (cardGarages == null) {
        break missingId;
      }

      id = R.id.card_Plates;
      RelativeLayout cardPlates = ViewBindings.findChildViewById(rootView, id);
      if (cardPlates == null) {
        break missingId;
      }

      id = R.id.img_BigBanner;
      ShapeableImageView imgBigBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBigBanner == null) {
        break missingId;
      }

      id = R.id.img_SmallBanner;
      ShapeableImageView imgSmallBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgSmallBanner == null) {
        break missingId;
      }

      // Each chooser container is looked up just before its _First_Row ID, so a layout that lacks
      // both reports the container ID, e.g. R.id.ly_Caravans_Chooser rather than
      // R.id.ly_Caravans_Chooser_First_Row.
      id = R.id.ly_Bikes_For_Sale_Chooser;
      RelativeLayout lyBikesForSaleChooser = ViewBindings.findChildViewById(rootView, id);
      if (lyBikesForSaleChooser == null) {
        break missingId;
      }

      id = R.id.ly_Bikes_For_Sale_Chooser_First_Row;
      LinearLayout lyBikesForSaleChooserFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (lyBikesForSaleChooserFirstRow == null) {
        break missingId;
      }

      id = R.id.ly_Caravans_Chooser;
      RelativeLayout lyCaravansChooser = ViewBindings.findChildViewById(rootView, id);
      if (lyCaravansChooser == null) {
        break missingId;
      }

      id = R.id.ly_Caravans_Chooser_First_Row;
      LinearLayout lyCaravansChooserFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (lyCaravansChooserFirstRow == null) {
        break missingId;
      }

      id = R.id.ly_Cars_For_Rent_Chooser;
      RelativeLayout lyCarsForRentChooser = ViewBindings.findChildViewById(rootView, id);
      if (lyCarsForRentChooser == null) {
        break missingId;
      }

      id = R.id.ly_Cars_For_Rent_Chooser_First_Row;
      LinearLayout lyCarsForRentChooserFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (lyCarsForRentChooserFirstRow == null) {
        break missingId;
      }

      id = R.id.ly_Cars_For_Sale_Chooser;
      RelativeLayout lyCarsForSaleChooser = ViewBindings.findChildViewById(rootView, id);
      if (lyCarsForSaleChooser == null) {
        break missingId;
      }

      id = R.id.ly_Cars_For_Sale_Chooser_First_Row;
      LinearLayout lyCarsForSaleChooserFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (lyCarsForSaleChooserFirstRow == null) {
        break missingId;
      }

      id = R.id.ly_Top_Bar_White;
      RelativeLayout lyTopBarWhite = ViewBindings.findChildViewById(rootView, id);
      if (lyTopBarWhite == null) {
        break missingId;
      }

      id = R.id.ly_Touch_Blocker;
      RelativeLayout lyTouchBlocker = ViewBindings.findChildViewById(rootView, id);
      if (lyTouchBlocker == null) {
        break missingId;
      }

      id = R.id.nestedScrollView_Home_Page;
      NestedScrollView nestedScrollViewHomePage = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewHomePage == null) {
        break missingId;
      }

      // Text view lookups come last in field order, so when a layout lacks both a tv_ ID and an
      // earlier one, the earlier ID is reported and the text view is never searched for.
      id = R.id.tv_All_Bikes;
      TextView tvAllBikes = ViewBindings.findChildViewById(rootView, id);
      if (tvAllBikes == null) {
        break missingId;
      }

      id = R.id.tv_All_Caravans;
      TextView tvAllCaravans = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCaravans == null) {
        break missingId;
      }

      id = R.id.tv_All_Cars;
      TextView tvAllCars = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCars == null) {
        break missingId;
      }

      id = R.id.tv_All_Rental_Cars;
      TextView tvAllRentalCars = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRentalCars == null) {
        break missingId;
      }

      id = R.id.tv_Bikes;
      TextView tvBikes = ViewBindings.findChildViewById(rootView, id);
      if (tvBikes == null) {
        break missingId;
      }

      id = R.id.tv_Bikes_ShowRooms;
      TextView tvBikesShowRooms = ViewBindings.findChildViewById(rootView, id);
      if (tvBikesShowRooms == null) {
        break missingId;
      }

      id = R.id.tv_Car_Care;
      TextView tvCarCare = ViewBindings.findChildViewById(rootView, id);
      if (tvCarCare == null) {
        break missingId;
      }

      id = R.id.tv_Caravans;
      TextView tvCaravans = ViewBindings.findChildViewById(rootView, id);
      if (tvCaravans == null) {
        break missingId;
      }

      id = R.id.tv_Caravans_For_Rent;
      TextView tvCaravansForRent = ViewBindings.findChildViewById(rootView, id);
      if (tvCaravansForRent == null) {
        break missingId;
      }

      id = R.id.tv_Caravans_Showrooms;
      TextView tvCaravansShowrooms = ViewBindings.findChildViewById(rootView, id);
      if (tvCaravansShowrooms == null) {
        break missingId;
      }

      id = R.id.tv_Cars_For_Rent;
      TextView tvCarsForRent = ViewBindings.findChildViewById(rootView, id);
      if (tvCarsForRent == null) {
        break missingId;
      }

      id = R.id.tv_Cars_For_Sale;
      TextView tvCarsForSale = ViewBindings.findChildViewById(rootView, id);
      if (tvCarsForSale == null) {
        break missingId;
      }

      id = R.id.tv_Cars_For_Sale_Showrooms;
      TextView tvCarsForSaleShowrooms = ViewBindings.findChildViewById(rootView, id);
      if (tvCarsForSaleShowrooms == null) {
        break missingId;
      }

      id = R.id.tv_Garages;
      TextView tvGarages = ViewBindings.findChildViewById(rootView, id);
      if (tvGarages == null) {
        break missingId;
      }

      id = R.id.tv_Notification_Counter;
      TextView tvNotificationCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCounter == null) {
        break missingId;
      }

      id = R.id.tv_Personal_Bikes;
      TextView tvPersonalBikes = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalBikes == null) {
        break missingId;
      }

      id = R.id.tv_Personal_Caravans;
      TextView tvPersonalCaravans = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalCaravans == null) {
        break missingId;
      }

      id = R.id.tv_Personal_Cars;
      TextView tvPersonalCars = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalCars == null) {
        break missingId;
      }

      id = R.id.tv_Plates;
      TextView tvPlates = ViewBindings.findChildViewById(rootView, id);
      if (tvPlates == null) {
        break missingId;
      }

      id = R.id.tv_QarsSpin_Showroom;
      TextView tvQarsSpinShowroom = ViewBindings.findChildViewById(rootView, id);
      if (tvQarsSpinShowroom == null) {
        break missingId;
      }

      // The last lookup; getting past this check means all sixty views were found, so the
      // constructor call below receives no null argument.
      id = R.id.tv_Rental_Showrooms;
      TextView tvRentalShowrooms = ViewBindings.findChildViewById(rootView, id);
      if (tvRentalShowrooms == null) {
        break missingId;
      }

      // The cast is checked only at run time: a root of another type throws ClassCastException
      // here, after all sixty lookups have succeeded, instead of the NullPointerException of the
      // missing-view path.
      return new FragmentHomeOriginalBinding((RelativeLayout) rootView, btnHideBikesForSaleChooser,
          btnHideCaravansChooser, btnHideCarsForRentChooser, btnHideCarsForSaleChooser,
          btnMainMenu, btnMyAccount, cardBikes, cardBikesForSaleAllBikes,
          cardBikesForSalePersonal, cardBikesForSaleShowrooms, cardCarCare, cardCaravans,
          cardCaravansAllCaravans, cardCaravansPersonal, cardCaravansRental, cardCaravansShowrooms,
          cardCarsForRent, cardCarsForRentAllCars, cardCarsForRentShowrooms, cardCarsForSale,
          cardCarsForSaleAllCars, cardCarsForSalePersonal, cardCarsForSaleQarsSpin,
          cardCarsForSaleShowrooms, cardGarages, cardPlates, imgBigBanner, imgSmallBanner,
          lyBikesForSaleChooser, lyBikesForSaleChooserFirstRow, lyCaravansChooser,
          lyCaravansChooserFirstRow, lyCarsForRentChooser, lyCarsForRentChooserFirstRow,
          lyCarsForSaleChooser, lyCarsForSaleChooserFirstRow, lyTopBarWhite, lyTouchBlocker,
          nestedScrollViewHomePage, tvAllBikes, tvAllCaravans, tvAllCars, tvAllRentalCars, tvBikes,
          tvBikesShowRooms, tvCarCare, tvCaravans, tvCaravansForRent, tvCaravansShowrooms,
          tvCarsForRent, tvCarsForSale, tvCarsForSaleShowrooms, tvGarages, tvNotificationCounter,
          tvPersonalBikes, tvPersonalCaravans, tvPersonalCars, tvPlates, tvQarsSpinShowroom,
          tvRentalShowrooms);
    }
    // The ID is turned into its full resource name for the message, in the form package:id/entry,
    // e.g. "com.CaldeNo.mobile:id/btn_Main_Menu". This line is reached only through a break out
    // of the labelled block, so id always holds a real view ID.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix and the resource name into the message; the exception is
    // unchecked, so callers of bind and inflate need no throws clause, and a layout that lacks a
    // view fails at the first inflate or bind rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
