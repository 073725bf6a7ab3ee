/*
 * Binds the empty-results layout. inflate builds R.layout.layout_no_results_found and passes its
 * root to bind. bind takes the root itself as lyNoResultsFound, then finds the message and title
 * labels by id in that order. A missing label breaks to a single throw that names it.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;

@SuppressWarnings("checkstyle:JavadocType")
public final class LayoutNoResultsFoundBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as lyNoResultsFound.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Taken from the root by a cast rather than looked up by id, so no id for it is checked.
   */
  @NonNull
  public final RelativeLayout lyNoResultsFound;

  @NonNull
  public final TextView tvNoResultsMessage;

  @NonNull
  public final TextView tvNoResultsTitle;

  /**
   * Private; bind passes the root both as rootView and as lyNoResultsFound.
   */
  private LayoutNoResultsFoundBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lyNoResultsFound, @NonNull TextView tvNoResultsMessage,
      @NonNull TextView tvNoResultsTitle) {
    this.rootView = rootView;
    this.lyNoResultsFound = lyNoResultsFound;
    this.tvNoResultsMessage = tvNoResultsMessage;
    this.tvNoResultsTitle = tvNoResultsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoResultsFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoResultsFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that bind receives the layout's own root and not parent. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_no_results_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoResultsFoundBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports the last looked-up id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with a
      // ClassCastException before either label is checked.
      RelativeLayout lyNoResultsFound = (RelativeLayout) rootView;

      // If the message label is found but the title is missing, id has already moved on to
      // tv_No_Results_Title when the break happens, so the exception names the title.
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

      // Both root-typed arguments are the same view.
      return new LayoutNoResultsFoundBinding((RelativeLayout) rootView, lyNoResultsFound,
          tvNoResultsMessage, tvNoResultsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
