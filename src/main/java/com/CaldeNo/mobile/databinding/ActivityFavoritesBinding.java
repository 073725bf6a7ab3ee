/*
 * Gives the favorites screen typed access to its header button, list, title container, progress
 * bar and title text. Callers obtain it through inflate, which loads R.layout.activity_favorites
 * and then calls bind, or by calling bind on an already-inflated root. bind checks the five ids
 * one after another and constructs the object only when all are present. The first absent id ends
 * the lookup and is reported by name. getRoot hands back the RelativeLayout root.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;

public final class ActivityFavoritesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnHeaderLeft;

  /**
   * A ListView rather than the RecyclerView the car lists use. This class only holds the reference
   * and sets no adapter.
   */
  @NonNull
  public final ListView lvFavorites;

  @NonNull
  public final RelativeLayout lyPageTitleOnFloor;

  @NonNull
  public final ProgressBar pbFavorites;

  @NonNull
  public final TextView tvPageTitle;

  /**
   * Plain field assignment; bind has already checked every lookup for null.
   */
  private ActivityFavoritesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnHeaderLeft, @NonNull ListView lvFavorites,
      @NonNull RelativeLayout lyPageTitleOnFloor, @NonNull ProgressBar pbFavorites,
      @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.btnHeaderLeft = btnHeaderLeft;
    this.lvFavorites = lvFavorites;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.pbFavorites = pbFavorites;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. Attaching happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Order is btn_Header_Left, lv_Favorites, ly_Page_Title_On_Floor, pb_Favorites, tv_Page_Title.
    // For example, if only pb_Favorites is missing, the first three lookups succeed and the
    // exception names pb_Favorites.
    missingId: {
      id = R.id.btn_Header_Left;
      ImageButton btnHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderLeft == null) {
        break missingId;
      }

      id = R.id.lv_Favorites;
      ListView lvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (lvFavorites == null) {
        break missingId;
      }

      id = R.id.ly_Page_Title_On_Floor;
      RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
      if (lyPageTitleOnFloor == null) {
        break missingId;
      }

      id = R.id.pb_Favorites;
      ProgressBar pbFavorites = ViewBindings.findChildViewById(rootView, id);
      if (pbFavorites == null) {
        break missingId;
      }

      id = R.id.tv_Page_Title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with a ClassCastException if bind is given a root of another
      // type.
      return new ActivityFavoritesBinding((RelativeLayout) rootView, btnHeaderLeft, lvFavorites,
          lyPageTitleOnFloor, pbFavorites, tvPageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown after the name lookup, so the message carries the resource name rather than the raw
    // integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
