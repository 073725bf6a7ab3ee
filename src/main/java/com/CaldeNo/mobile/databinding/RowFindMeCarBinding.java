/*
 * Inflates or wraps the row_find_me_car layout and exposes its button and three text labels
 * (notification summary, remarks, subscription date) as final fields. Both inflate overloads route
 * the inflated root into bind, which looks up every child by id and throws on the first one
 * missing; only then does the private constructor store them. The root must be a RelativeLayout;
 * it has no field of its own besides the one behind getRoot.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;

public final class RowFindMeCarBinding implements ViewBinding {
  /**
   * The row's top-level view, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnFavorite;

  @NonNull
  public final TextView lblNotificationSummary;

  @NonNull
  public final TextView lblRemarks;

  @NonNull
  public final TextView lblSubscriptionDate;

  private RowFindMeCarBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnFavorite,
      @NonNull TextView lblNotificationSummary, @NonNull TextView lblRemarks,
      @NonNull TextView lblSubscriptionDate) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.lblNotificationSummary = lblNotificationSummary;
    this.lblRemarks = lblRemarks;
    this.lblSubscriptionDate = lblSubscriptionDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFindMeCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller decides where the detached root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFindMeCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; the root is attached below, and only when the
    // flag asks for it.
    View root = inflater.inflate(R.layout.row_find_me_car, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the button and three labels among the root's descendants; the ids are resolved within
   * this hierarchy only, so sharing an id name with another row layout does not interfere.
   */
  @NonNull
  public static RowFindMeCarBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    // Views are checked in field order, so when several are missing, the error names the first in
    // that order.
    missingId: {
      id = R.id.btn_Favorite;
      ImageButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.lbl_Notification_Summary;
      TextView lblNotificationSummary = ViewBindings.findChildViewById(rootView, id);
      if (lblNotificationSummary == null) {
        break missingId;
      }

      id = R.id.lbl_Remarks;
      TextView lblRemarks = ViewBindings.findChildViewById(rootView, id);
      if (lblRemarks == null) {
        break missingId;
      }

      id = R.id.lbl_Subscription_Date;
      TextView lblSubscriptionDate = ViewBindings.findChildViewById(rootView, id);
      if (lblSubscriptionDate == null) {
        break missingId;
      }

      // Runs only after all four lookups succeeded; the root cast here throws ClassCastException
      // if the root is not a RelativeLayout.
      return new RowFindMeCarBinding((RelativeLayout) rootView, btnFavorite, lblNotificationSummary,
          lblRemarks, lblSubscriptionDate);
    }
    // Converts the id of the missing view into its resource name; if lbl_Remarks is absent, two
    // lookups pass first and the message ends with id/lbl_Remarks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
