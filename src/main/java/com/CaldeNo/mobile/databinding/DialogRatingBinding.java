/*
 * Gives typed access to the views of the dialog_rating layout: a RelativeLayout root with two
 * Buttons, a NumberPicker and a title TextView. inflate builds the tree and passes it to bind,
 * which checks all four children before constructing the binding and throws naming the first one
 * that is absent.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;

public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four ids here are the same ones DialogSortBinding looks up; only the inflated layout
   * differs, so both layouts must contain identically named children.
   */
  @NonNull
  public final Button btnCancelSort;

  @NonNull
  public final Button btnConfirmSort;

  @NonNull
  public final NumberPicker pickerSortBy;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogRatingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancelSort,
      @NonNull Button btnConfirmSort, @NonNull NumberPicker pickerSortBy,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCancelSort = btnCancelSort;
    this.btnConfirmSort = btnConfirmSort;
    this.pickerSortBy = pickerSortBy;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, not by the inflater, so parent must be non-null
    // whenever it is true.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_Cancel_Sort;
      Button btnCancelSort = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSort == null) {
        break missingId;
      }

      id = R.id.btn_Confirm_Sort;
      Button btnConfirmSort = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmSort == null) {
        break missingId;
      }

      id = R.id.picker_SortBy;
      // The picker's range and values are not set here; the binding only hands over the view as
      // inflated from XML.
      NumberPicker pickerSortBy = ViewBindings.findChildViewById(rootView, id);
      if (pickerSortBy == null) {
        break missingId;
      }

      id = R.id.tv_Dialog_Title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the RelativeLayout cast assumes the
      // type of the layout's root element.
      return new DialogRatingBinding((RelativeLayout) rootView, btnCancelSort, btnConfirmSort,
          pickerSortBy, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
