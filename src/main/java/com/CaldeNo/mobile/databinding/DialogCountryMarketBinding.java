/*
 * Exposes the country and market selection dialog's views as typed fields. These are a confirm
 * button, three labels, a LinearLayout container, two SmartMaterialSpinner selectors for location
 * and market, and a title. inflate creates R.layout.dialog_country_market and passes the root to
 * bind. bind looks up all eight children in a fixed order and builds the binding only if every one
 * is present; the first absent view aborts with an exception naming its ID. The private
 * constructor only stores the references, so the fields stay fixed for the binding's lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

public final class DialogCountryMarketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirmCountryMarket;

  @NonNull
  public final TextView lblUserLocation;

  @NonNull
  public final TextView lblUserMarket;

  @NonNull
  public final TextView lblYouCanChangeLaterFromSettings;

  @NonNull
  public final LinearLayout lyUserInfo;

  /**
   * Spinner for the user's location; its type comes from the SmartMaterialSpinner library, so the
   * view in the layout must be that class for the assignment in bind to hold.
   */
  @NonNull
  public final SmartMaterialSpinner spUserLocation;

  @NonNull
  public final SmartMaterialSpinner spUserMarket;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogCountryMarketBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirmCountryMarket, @NonNull TextView lblUserLocation,
      @NonNull TextView lblUserMarket, @NonNull TextView lblYouCanChangeLaterFromSettings,
      @NonNull LinearLayout lyUserInfo, @NonNull SmartMaterialSpinner spUserLocation,
      @NonNull SmartMaterialSpinner spUserMarket, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnConfirmCountryMarket = btnConfirmCountryMarket;
    this.lblUserLocation = lblUserLocation;
    this.lblUserMarket = lblUserMarket;
    this.lblYouCanChangeLaterFromSettings = lblYouCanChangeLaterFromSettings;
    // lyUserInfo is stored as a LinearLayout; bind requires the view with that ID to actually be
    // one.
    this.lyUserInfo = lyUserInfo;
    this.spUserLocation = spUserLocation;
    this.spUserMarket = spUserMarket;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root under which all eight fields were found.
    return rootView;
  }

  @NonNull
  public static DialogCountryMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountryMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the dialog's own root. The separate
    // addView only runs when attachToParent is true and needs a non-null parent then.
    View root = inflater.inflate(R.layout.dialog_country_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountryMarketBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run button, location label, market label, settings label, container,
    // location spinner, market spinner, title. The block exits at the first null with id still
    // holding that view's ID. For example, if both spinners are missing, only
    // R.id.sp_User_Location is reported, because the market spinner is never looked up.
    missingId: {
      id = R.id.btn_Confirm_Country_Market;
      Button btnConfirmCountryMarket = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmCountryMarket == null) {
        break missingId;
      }

      id = R.id.lbl_User_Location;
      TextView lblUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (lblUserLocation == null) {
        break missingId;
      }

      id = R.id.lbl_User_Market;
      TextView lblUserMarket = ViewBindings.findChildViewById(rootView, id);
      if (lblUserMarket == null) {
        break missingId;
      }

      id = R.id.lbl_You_Can_Change_Later_From_Settings;
      TextView lblYouCanChangeLaterFromSettings = ViewBindings.findChildViewById(rootView, id);
      if (lblYouCanChangeLaterFromSettings == null) {
        break missingId;
      }

      id = R.id.ly_User_Info;
      LinearLayout lyUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyUserInfo == null) {
        break missingId;
      }

      id = R.id.sp_User_Location;
      // findChildViewById returns the found view typed by the declared local. A view with this ID
      // that is not a SmartMaterialSpinner fails with ClassCastException rather than reaching the
      // missing-ID path.
      SmartMaterialSpinner spUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (spUserLocation == null) {
        break missingId;
      }

      id = R.id.sp_User_Market;
      SmartMaterialSpinner spUserMarket = ViewBindings.findChildViewById(rootView, id);
      if (spUserMarket == null) {
        break missingId;
      }

      id = R.id.tv_Dialog_Title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast to RelativeLayout assumes the
      // layout's top element has that type.
      return new DialogCountryMarketBinding((RelativeLayout) rootView, btnConfirmCountryMarket,
          lblUserLocation, lblUserMarket, lblYouCanChangeLaterFromSettings, lyUserInfo,
          spUserLocation, spUserMarket, tvDialogTitle);
    }
    // Resolves the failing ID to its resource name so the crash message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
