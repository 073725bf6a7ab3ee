/*
 * Holds typed references to the views of the fragment_favorites layout, so callers can reach them
 * without repeated id lookups. Either inflate overload turns the layout resource into a view tree
 * and hands its root to bind. bind looks up each of the nine required child ids. It then either
 * builds an instance through the private constructor or throws, naming the first id it could not
 * find. getRoot returns the same RelativeLayout that bind received.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;

public final class FragmentFavoritesBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it was given to RelativeLayout, so a layout
   * whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGoHomeFragment;

  @NonNull
  public final ListView lvFavorites;

  @NonNull
  public final RelativeLayout lyGoFindMeCar;

  @NonNull
  public final RelativeLayout lyNoResultsFound;

  @NonNull
  public final RelativeLayout lyPageTitleOnFloor;

  @NonNull
  public final ProgressBar pbFavorites;

  @NonNull
  public final TextView tvNoResultsMessage;

  @NonNull
  public final TextView tvNoResultsTitle;

  @NonNull
  public final TextView tvPageTitle;

  /**
   * Private so that instances come only from bind, which has already checked every child view for
   * null.
   */
  private FragmentFavoritesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGoHomeFragment, @NonNull ListView lvFavorites,
      @NonNull RelativeLayout lyGoFindMeCar, @NonNull RelativeLayout lyNoResultsFound,
      @NonNull RelativeLayout lyPageTitleOnFloor, @NonNull ProgressBar pbFavorites,
      @NonNull TextView tvNoResultsMessage, @NonNull TextView tvNoResultsTitle,
      @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.btnGoHomeFragment = btnGoHomeFragment;
    this.lvFavorites = lvFavorites;
    this.lyGoFindMeCar = lyGoFindMeCar;
    this.lyNoResultsFound = lyNoResultsFound;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.pbFavorites = pbFavorites;
    this.tvNoResultsMessage = tvNoResultsMessage;
    this.tvNoResultsTitle = tvNoResultsTitle;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even with a parent, so the parent only supplies
    // layout parameters and the attach step below stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that flag requires a non-null parent or this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup below writes its id into id before searching, so a break out of this block
    // leaves id naming the absent view; if btn_Go_Home_Fragment is found but lv_Favorites is
    // missing, id holds R.id.lv_Favorites and the remaining seven lookups are skipped.
    missingId: {
      id = R.id.btn_Go_Home_Fragment;
      Button btnGoHomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (btnGoHomeFragment == null) {
        break missingId;
      }

      id = R.id.lv_Favorites;
      ListView lvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (lvFavorites == null) {
        break missingId;
      }

      id = R.id.ly_Go_Find_Me_Car;
      RelativeLayout lyGoFindMeCar = ViewBindings.findChildViewById(rootView, id);
      if (lyGoFindMeCar == null) {
        break missingId;
      }

      id = R.id.ly_No_Results_Found;
      RelativeLayout lyNoResultsFound = ViewBindings.findChildViewById(rootView, id);
      if (lyNoResultsFound == null) {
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

      id = R.id.tv_No_Results_Message;
      TextView tvNoResultsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultsMessage == null) {
        break missingId;
      }

      id = R.id.tv_No_Results_Title;
      TextView tvNoResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultsTitle == null) {
        break missingId;
      }

      id = R.id.tv_Page_Title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      return new FragmentFavoritesBinding((RelativeLayout) rootView, btnGoHomeFragment, lvFavorites,
          lyGoFindMeCar, lyNoResultsFound, lyPageTitleOnFloor, pbFavorites, tvNoResultsMessage,
          tvNoResultsTitle, tvPageTitle);
    }
    // Turns the numeric id into its resource name so the exception message shows a readable name
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
