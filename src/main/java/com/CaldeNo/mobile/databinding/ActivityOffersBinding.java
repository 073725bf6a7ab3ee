/*
 * Binds the activity_offers layout's RelativeLayout root and five children: the two header
 * buttons, the offers ListView, the title container and the title text. Callers use inflate, which
 * inflates the layout and calls bind, or call bind on an existing root. bind checks each id in
 * turn and constructs the binding only if all are present, so a built instance holds five non-null
 * references that never change.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;

public final class ActivityOffersBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnHeaderLeft;

  @NonNull
  public final ImageButton btnHeaderRight;

  /**
   * This class sets no adapter on the list; it only holds the reference.
   */
  @NonNull
  public final ListView lvOffers;

  @NonNull
  public final RelativeLayout lyPageTitleOnFloor;

  @NonNull
  public final TextView tvPageTitle;

  /**
   * Private, so only bind can create instances, after every lookup has succeeded.
   */
  private ActivityOffersBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnHeaderLeft, @NonNull ImageButton btnHeaderRight,
      @NonNull ListView lvOffers, @NonNull RelativeLayout lyPageTitleOnFloor,
      @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.btnHeaderLeft = btnHeaderLeft;
    this.btnHeaderRight = btnHeaderRight;
    this.lvOffers = lvOffers;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent LayoutParams and no attachment, so the caller must add the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-typed LayoutParams and
    // returns the root itself.
    View root = inflater.inflate(R.layout.activity_offers, parent, false);
    // Requires a non-null parent whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOffersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup exits the block with id naming the absent view; success returns from inside
    // it.
    missingId: {
      id = R.id.btn_Header_Left;
      ImageButton btnHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderLeft == null) {
        break missingId;
      }

      id = R.id.btn_Header_Right;
      ImageButton btnHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderRight == null) {
        break missingId;
      }

      // If lv_Offers is present but not a ListView, the assignment throws ClassCastException
      // rather than the missing-view error.
      id = R.id.lv_Offers;
      ListView lvOffers = ViewBindings.findChildViewById(rootView, id);
      if (lvOffers == null) {
        break missingId;
      }

      id = R.id.ly_Page_Title_On_Floor;
      RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
      if (lyPageTitleOnFloor == null) {
        break missingId;
      }

      id = R.id.tv_Page_Title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is another ViewGroup type.
      return new ActivityOffersBinding((RelativeLayout) rootView, btnHeaderLeft, btnHeaderRight,
          lvOffers, lyPageTitleOnFloor, tvPageTitle);
    }
    // The message shows the entry name, for example ending in id/lv_Offers, instead of the raw id
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
