/*
 * Gives direct access to the edit and hide image buttons and the header and value text views of
 * one row_spec_for_editing layout, whose root is a RelativeLayout. Each inflate overload builds
 * the tree and passes it to bind. bind checks btn_Edit, btn_Hide, tv_Spec_Header and tv_Spec_Value
 * in that order. It then either constructs the binding with all four or throws, naming the first
 * id it could not find.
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

public final class RowSpecForEditingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are final and set once by the private constructor, so a binding always
   * points at the views of the tree it was built from.
   */
  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ImageButton btnHide;

  @NonNull
  public final TextView tvSpecHeader;

  @NonNull
  public final TextView tvSpecValue;

  private RowSpecForEditingBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnEdit,
      @NonNull ImageButton btnHide, @NonNull TextView tvSpecHeader, @NonNull TextView tvSpecValue) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnHide = btnHide;
    this.tvSpecHeader = tvSpecHeader;
    this.tvSpecValue = tvSpecValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpecForEditingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSpecForEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the new row rather than the parent; attaching is done
    // below only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.row_spec_for_editing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpecForEditingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_Edit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_Hide;
      ImageButton btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.tv_Spec_Header;
      TextView tvSpecHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecHeader == null) {
        break missingId;
      }

      id = R.id.tv_Spec_Value;
      TextView tvSpecValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecValue == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast still requires the root to be a
      // RelativeLayout.
      return new RowSpecForEditingBinding((RelativeLayout) rootView, btnEdit, btnHide, tvSpecHeader,
          tvSpecValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
