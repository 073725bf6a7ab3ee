/*
 * Binds the card-payment layout's six required child views, among them a WebView and its
 * ConstraintLayout container, to typed final fields. Both inflate overloads inflate the layout and
 * pass its root to bind, which checks each ID in turn and throws on the first one that is absent,
 * so a returned object has no null field.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;

/** Binding class for activities of the type activity_card_payment */
public final class ActivityCardPaymentBinding implements ViewBinding {
  /**
   * bind casts the received root to RelativeLayout, so the layout's root must be that type.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageButton btnGoBack;

  @NonNull public final RelativeLayout lyPageTitleOnFloor;

  @NonNull public final ProgressBar pbCar;

  @NonNull public final TextView tvPageTitle;

  @NonNull public final WebView wv360;

  @NonNull public final ConstraintLayout wvContainer;

  private ActivityCardPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnGoBack, @NonNull RelativeLayout lyPageTitleOnFloor,
      @NonNull ProgressBar pbCar, @NonNull TextView tvPageTitle, @NonNull WebView wv360,
      @NonNull ConstraintLayout wvContainer) {
    // Only bind calls this private constructor, after all six lookups have succeeded.
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.pbCar = pbCar;
    this.tvPageTitle = tvPageTitle;
    this.wv360 = wv360;
    this.wvContainer = wvContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /** Inflate the layout for an activity of this type */
  @NonNull
  public static ActivityCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent supplies no layout params and attaches nothing.
    return inflate(inflater, null, false);
  }

  /** Inflate the layout for an activity of this type */
  @NonNull
  public static ActivityCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root is returned for bind; attaching, when
    // asked, happens next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_card_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardPaymentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the missing view's ID.
    int id;
    missingId:
    {
      // Lookups stop at the first missing view; only that one is reported.
      id = R.id.btn_Go_Back;
      ImageButton btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.ly_Page_Title_On_Floor;
      RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
      if (lyPageTitleOnFloor == null) {
        break missingId;
      }

      id = R.id.pb_Car;
      ProgressBar pbCar = ViewBindings.findChildViewById(rootView, id);
      if (pbCar == null) {
        break missingId;
      }

      id = R.id.tv_Page_Title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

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

      return new ActivityCardPaymentBinding((RelativeLayout) rootView, btnGoBack,
          lyPageTitleOnFloor, pbCar, tvPageTitle, wv360, wvContainer);
    }
    // getResourceName turns the leftover ID into a name such as package:id/wv_360 for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
