/*
 * Inflates or adopts the center_button_navigation layout and keeps its ConstraintLayout root with
 * three required views: a BottomAppBar, a BottomNavigationView and a FloatingActionButton. Both
 * inflate overloads delegate to bind, which looks up each id in turn and returns a binding only
 * when all three exist, otherwise throwing with the first missing resource name.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CenterButtonNavigationBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to that class; getRoot hands it out for the
   * caller to place.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FloatingActionButton fabCenterButton;

  private CenterButtonNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull BottomNavigationView bottomNavigation,
      @NonNull FloatingActionButton fabCenterButton) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigation = bottomNavigation;
    this.fabCenterButton = fabCenterButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterButtonNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterButtonNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so bind always receives this layout's own root, with layout
    // params built for parent when one is given.
    View root = inflater.inflate(R.layout.center_button_navigation, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterButtonNavigationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Checked first: if the app bar and the FAB were both absent, the error names
      // bottom_app_bar.
      id = R.id.bottom_app_bar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fab_center_button;
      FloatingActionButton fabCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (fabCenterButton == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all three lookups, so a root of another type
      // fails with ClassCastException instead of the missing-view message.
      return new CenterButtonNavigationBinding((ConstraintLayout) rootView, bottomAppBar,
          bottomNavigation, fabCenterButton);
    }
    // Reports the full resource name, for example one ending in :id/fab_center_button, not the
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
