/*
 * Gives typed access to the views of the dialog_offer layout: a RelativeLayout root with two
 * EditText inputs, two Buttons, three TextViews, a LinearLayout and a nested RelativeLayout
 * container. Inflation and binding are split, so a caller holding an already-inflated view can
 * call bind directly, while inflate builds the tree first and then delegates to bind. bind creates
 * no views; it only collects references from the one tree it is given.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;

public final class DialogOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelOffer;

  @NonNull
  public final Button btnConfirmOffer;

  @NonNull
  public final EditText edtCurrency;

  @NonNull
  public final EditText edtOfferPrice;

  @NonNull
  public final LinearLayout lyButtons;

  /**
   * A second RelativeLayout inside the root, distinct from rootView; getRoot never returns this
   * one.
   */
  @NonNull
  public final RelativeLayout lyOfferContainer;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvTermsLine;

  private DialogOfferBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancelOffer,
      @NonNull Button btnConfirmOffer, @NonNull EditText edtCurrency, @NonNull EditText edtOfferPrice,
      @NonNull LinearLayout lyButtons, @NonNull RelativeLayout lyOfferContainer,
      @NonNull TextView tvDialogMessage, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvTermsLine) {
    this.rootView = rootView;
    this.btnCancelOffer = btnCancelOffer;
    this.btnConfirmOffer = btnConfirmOffer;
    this.edtCurrency = edtCurrency;
    this.edtOfferPrice = edtOfferPrice;
    this.lyButtons = lyButtons;
    this.lyOfferContainer = lyOfferContainer;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
    this.tvTermsLine = tvTermsLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view bind received, typed as RelativeLayout so callers can use it without a
    // cast.
    return rootView;
  }

  @NonNull
  public static DialogOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, so the
    // root element's layout_ attributes from the XML are dropped until the view is added to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Nine lookups run in field-name order and stop at the first null; if ly_Buttons and
    // tv_Terms_Line were both absent, the exception would name only ly_Buttons.
    missingId: {
      id = R.id.btn_Cancel_Offer;
      Button btnCancelOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOffer == null) {
        break missingId;
      }

      id = R.id.btn_Confirm_Offer;
      Button btnConfirmOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmOffer == null) {
        break missingId;
      }

      id = R.id.edt_Currency;
      EditText edtCurrency = ViewBindings.findChildViewById(rootView, id);
      if (edtCurrency == null) {
        break missingId;
      }

      id = R.id.edt_Offer_Price;
      EditText edtOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtOfferPrice == null) {
        break missingId;
      }

      id = R.id.ly_Buttons;
      LinearLayout lyButtons = ViewBindings.findChildViewById(rootView, id);
      if (lyButtons == null) {
        break missingId;
      }

      id = R.id.ly_Offer_Container;
      RelativeLayout lyOfferContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyOfferContainer == null) {
        break missingId;
      }

      id = R.id.tv_Dialog_Message;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tv_Dialog_Title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_Terms_Line;
      TextView tvTermsLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsLine == null) {
        break missingId;
      }

      return new DialogOfferBinding((RelativeLayout) rootView, btnCancelOffer, btnConfirmOffer,
          edtCurrency, edtOfferPrice, lyButtons, lyOfferContainer, tvDialogMessage, tvDialogTitle,
          tvTermsLine);
    }
    // getResourceName turns the numeric id back into its resource name, so the message names the
    // view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a null result, so callers never receive a binding with an
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
