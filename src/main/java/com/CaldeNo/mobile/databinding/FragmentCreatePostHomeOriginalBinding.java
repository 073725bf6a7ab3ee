/*
 * Binds the views of the fragment_create_post_home_original layout to typed, final fields. A
 * caller either inflates the layout through one of the inflate overloads or passes an existing
 * root to bind directly. bind looks up 26 required child views by id, one after another, and
 * constructs the binding only when every one is found. Otherwise it throws with the name of the
 * first id it could not find. The root itself must be a RelativeLayout, which getRoot returns
 * unchanged.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;

public final class FragmentCreatePostHomeOriginalBinding implements ViewBinding {
  /**
   * Set only by the constructor from the View given to bind; getRoot exposes it to callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * None of the public fields can be null on a constructed instance: bind breaks out before the
   * constructor whenever a lookup fails.
   */
  @NonNull
  public final Button btnPostYourAdd;

  @NonNull
  public final Button btnRequestAppointment;

  @NonNull
  public final RelativeLayout cardBikes;

  @NonNull
  public final RelativeLayout cardCaravans;

  @NonNull
  public final RelativeLayout cardCars;

  @NonNull
  public final RelativeLayout cardPlates;

  /**
   * The eight lbl fields, lbl0101 to lbl0204, correspond in order to ids lbl_01_01 to lbl_02_04.
   */
  @NonNull
  public final TextView lbl0101;

  @NonNull
  public final TextView lbl0102;

  @NonNull
  public final TextView lbl0103;

  @NonNull
  public final TextView lbl0104;

  @NonNull
  public final TextView lbl0201;

  @NonNull
  public final TextView lbl0202;

  @NonNull
  public final TextView lbl0203;

  @NonNull
  public final TextView lbl0204;

  @NonNull
  public final TextView lblFreePersonalAdvertisement;

  @NonNull
  public final TextView lblQarsSpinShowroomAdvertisement;

  @NonNull
  public final RelativeLayout lyPageTitleOnFloor;

  @NonNull
  public final RelativeLayout lyPostYourAdd;

  @NonNull
  public final RelativeLayout lyRequestAppointment;

  /**
   * Declared as NestedScrollView, so the layout view with id nestedScrollView_Home_Page must be of
   * that class. Otherwise the generic lookup result fails with ClassCastException when bind
   * assigns it.
   */
  @NonNull
  public final NestedScrollView nestedScrollViewHomePage;

  @NonNull
  public final LinearLayout svTwoButtons;

  @NonNull
  public final TextView tvBikesForSale;

  @NonNull
  public final TextView tvCaravansForSale;

  @NonNull
  public final TextView tvCarsForSale;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvPlates;

  /**
   * Only bind calls this constructor, after it has found every view. The constructor validates
   * nothing and simply records each reference.
   */
  private FragmentCreatePostHomeOriginalBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPostYourAdd, @NonNull Button btnRequestAppointment,
      @NonNull RelativeLayout cardBikes, @NonNull RelativeLayout cardCaravans,
      @NonNull RelativeLayout cardCars, @NonNull RelativeLayout cardPlates,
      @NonNull TextView lbl0101, @NonNull TextView lbl0102, @NonNull TextView lbl0103,
      @NonNull TextView lbl0104, @NonNull TextView lbl0201, @NonNull TextView lbl0202,
      @NonNull TextView lbl0203, @NonNull TextView lbl0204,
      @NonNull TextView lblFreePersonalAdvertisement,
      @NonNull TextView lblQarsSpinShowroomAdvertisement,
      @NonNull RelativeLayout lyPageTitleOnFloor, @NonNull RelativeLayout lyPostYourAdd,
      @NonNull RelativeLayout lyRequestAppointment,
      @NonNull NestedScrollView nestedScrollViewHomePage, @NonNull LinearLayout svTwoButtons,
      @NonNull TextView tvBikesForSale, @NonNull TextView tvCaravansForSale,
      @NonNull TextView tvCarsForSale, @NonNull TextView tvPageTitle, @NonNull TextView tvPlates) {
    this.rootView = rootView;
    this.btnPostYourAdd = btnPostYourAdd;
    this.btnRequestAppointment = btnRequestAppointment;
    this.cardBikes = cardBikes;
    this.cardCaravans = cardCaravans;
    this.cardCars = cardCars;
    this.cardPlates = cardPlates;
    this.lbl0101 = lbl0101;
    this.lbl0102 = lbl0102;
    this.lbl0103 = lbl0103;
    this.lbl0104 = lbl0104;
    this.lbl0201 = lbl0201;
    this.lbl0202 = lbl0202;
    this.lbl0203 = lbl0203;
    this.lbl0204 = lbl0204;
    this.lblFreePersonalAdvertisement = lblFreePersonalAdvertisement;
    this.lblQarsSpinShowroomAdvertisement = lblQarsSpinShowroomAdvertisement;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.lyPostYourAdd = lyPostYourAdd;
    this.lyRequestAppointment = lyRequestAppointment;
    this.nestedScrollViewHomePage = nestedScrollViewHomePage;
    this.svTwoButtons = svTwoButtons;
    this.tvBikesForSale = tvBikesForSale;
    this.tvCaravansForSale = tvCaravansForSale;
    this.tvCarsForSale = tvCarsForSale;
    this.tvPageTitle = tvPageTitle;
    this.tvPlates = tvPlates;
  }

  /**
   * Returning the stored root lets callers place or remove the entire bound hierarchy in one step.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout attributes that need a container do not
   * yield LayoutParams. The caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentCreatePostHomeOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers passing attachToParent as true must supply a non-null parent, since the method then
   * calls parent.addView directly.
   */
  @NonNull
  public static FragmentCreatePostHomeOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false because, when LayoutInflater attaches, it returns the parent
    // rather than the inflated view. The parent still lets it derive LayoutParams for the new
    // root.
    View root = inflater.inflate(R.layout.fragment_create_post_home_original, parent, false);
    // Adding the view manually keeps the value given to bind as the inflated root, whichever way
    // attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast in the return statement requires rootView to be this layout's RelativeLayout root.
   * All lookups search among its descendants.
   */
  @NonNull
  public static FragmentCreatePostHomeOriginalBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Every failed lookup jumps out of this labelled block, skips the return, and reaches the
    // exception with id set to the id that was not found.
    missingId: {
      // The lookups run in a fixed order, and id is reassigned before each one, so only the first
      // missing view is ever reported.
      id = R.id.btn_Post_Your_Add;
      Button btnPostYourAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnPostYourAdd == null) {
        break missingId;
      }

      id = R.id.btn_Request_Appointment;
      Button btnRequestAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestAppointment == null) {
        break missingId;
      }

      id = R.id.card_Bikes;
      RelativeLayout cardBikes = ViewBindings.findChildViewById(rootView, id);
      if (cardBikes == null) {
        break missingId;
      }

      id = R.id.card_Caravans;
      RelativeLayout cardCaravans = ViewBindings.findChildViewById(rootView, id);
      if (cardCaravans == null) {
        break missingId;
      }

      id = R.id.card_Cars;
      RelativeLayout cardCars = ViewBindings.findChildViewById(rootView, id);
      if (cardCars == null) {
        break missingId;
      }

      id = R.id.card_Plates;
      RelativeLayout cardPlates = ViewBindings.findChildViewById(rootView, id);
      if (cardPlates == null) {
        break missingId;
      }

      id = R.id.lbl_01_01;
      TextView lbl0101 = ViewBindings.findChildViewById(rootView, id);
      if (lbl0101 == null) {
        break missingId;
      }

      id = R.id.lbl_01_02;
      TextView lbl0102 = ViewBindings.findChildViewById(rootView, id);
      if (lbl0102 == null) {
        break missingId;
      }

      id = R.id.lbl_01_03;
      TextView lbl0103 = ViewBindings.findChildViewById(rootView, id);
      if (lbl0103 == null) {
        break missingId;
      }

      id = R.id.lbl_01_04;
      TextView lbl0104 = ViewBindings.findChildViewById(rootView, id);
      if (lbl0104 == null) {
        break missingId;
      }

      id = R.id.lbl_02_01;
      TextView lbl0201 = ViewBindings.findChildViewById(rootView, id);
      if (lbl0201 == null) {
        break missingId;
      }

      id = R.id.lbl_02_02;
      TextView lbl0202 = ViewBindings.findChildViewById(rootView, id);
      if (lbl0202 == null) {
        break missingId;
      }

      id = R.id.lbl_02_03;
      TextView lbl0203 = ViewBindings.findChildViewById(rootView, id);
      if (lbl0203 == null) {
        break missingId;
      }

      id = R.id.lbl_02_04;
      TextView lbl0204 = ViewBindings.findChildViewById(rootView, id);
      if (lbl0204 == null) {
        break missingId;
      }

      id = R.id.lbl_Free_Personal_Advertisement;
      TextView lblFreePersonalAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (lblFreePersonalAdvertisement == null) {
        break missingId;
      }

      id = R.id.lbl_Qars_Spin_Showroom_Advertisement;
      TextView lblQarsSpinShowroomAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (lblQarsSpinShowroomAdvertisement == null) {
        break missingId;
      }

      id = R.id.ly_Page_Title_On_Floor;
      RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
      if (lyPageTitleOnFloor == null) {
        break missingId;
      }

      id = R.id.ly_Post_Your_Add;
      RelativeLayout lyPostYourAdd = ViewBindings.findChildViewById(rootView, id);
      if (lyPostYourAdd == null) {
        break missingId;
      }

      id = R.id.ly_Request_Appointment;
      RelativeLayout lyRequestAppointment = ViewBindings.findChildViewById(rootView, id);
      if (lyRequestAppointment == null) {
        break missingId;
      }

      id = R.id.nestedScrollView_Home_Page;
      NestedScrollView nestedScrollViewHomePage = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewHomePage == null) {
        break missingId;
      }

      id = R.id.sv_two_buttons;
      LinearLayout svTwoButtons = ViewBindings.findChildViewById(rootView, id);
      if (svTwoButtons == null) {
        break missingId;
      }

      id = R.id.tv_Bikes_For_Sale;
      TextView tvBikesForSale = ViewBindings.findChildViewById(rootView, id);
      if (tvBikesForSale == null) {
        break missingId;
      }

      id = R.id.tv_Caravans_For_Sale;
      TextView tvCaravansForSale = ViewBindings.findChildViewById(rootView, id);
      if (tvCaravansForSale == null) {
        break missingId;
      }

      id = R.id.tv_Cars_For_Sale;
      TextView tvCarsForSale = ViewBindings.findChildViewById(rootView, id);
      if (tvCarsForSale == null) {
        break missingId;
      }

      id = R.id.tv_Page_Title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_Plates;
      TextView tvPlates = ViewBindings.findChildViewById(rootView, id);
      if (tvPlates == null) {
        break missingId;
      }

      // Runs only if none of the 26 lookups above produced null.
      return new FragmentCreatePostHomeOriginalBinding((RelativeLayout) rootView, btnPostYourAdd,
          btnRequestAppointment, cardBikes, cardCaravans, cardCars, cardPlates, lbl0101, lbl0102,
          lbl0103, lbl0104, lbl0201, lbl0202, lbl0203, lbl0204, lblFreePersonalAdvertisement,
          lblQarsSpinShowroomAdvertisement, lyPageTitleOnFloor, lyPostYourAdd, lyRequestAppointment,
          nestedScrollViewHomePage, svTwoButtons, tvBikesForSale, tvCaravansForSale, tvCarsForSale,
          tvPageTitle, tvPlates);
    }
    // getResourceName turns the numeric id into a readable name. For example, if the 25 earlier
    // views exist but tv_Plates does not, id is R.id.tv_Plates and the name has the form
    // package:id/tv_Plates.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException whose message appends the resource name to a
    // fixed prefix, so handlers must catch that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
