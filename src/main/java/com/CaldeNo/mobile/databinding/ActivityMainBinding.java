/*
 * Binds the activity_main layout, whose ConstraintLayout root is exposed both as the root and as
 * the container field, together with a BottomNavigationView found by its id. The inflate overloads
 * hand the inflated root to bind, which throws a message naming the id if the navigation view is
 * absent.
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
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so getRoot() and container are interchangeable.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BottomNavigationView customBottomNav;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull BottomNavigationView customBottomNav) {
    this.rootView = rootView;
    this.container = container;
    this.customBottomNav = customBottomNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout's own root rather than the parent;
    // addView then attaches it when asked.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The root layout doubles as the "container" view.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // The cast above has already run, so a root that is not a ConstraintLayout throws
    // ClassCastException before the navigation lookup.
    int id;
    missingId: {
      id = R.id.custom_bottom_nav;
      BottomNavigationView customBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (customBottomNav == null) {
        break missingId;
      }

      // Both rootView and container receive the same cast root.
      return new ActivityMainBinding(container, container, customBottomNav);
    }
    // Reached only when custom_bottom_nav is missing, with id still holding that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
