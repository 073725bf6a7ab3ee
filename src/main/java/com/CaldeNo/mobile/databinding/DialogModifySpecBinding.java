/*
 * Binds the spec-editing dialog's layout: a title, an EditText for the value, a LinearLayout row
 * and cancel and confirm buttons. inflate creates R.layout.dialog_modify_spec and passes the root
 * to bind. bind resolves the five children in order and constructs the binding only if none is
 * missing; the first missing one produces an exception naming its ID. All fields are final, so
 * callers read and change the views' contents, not which views are bound.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;

public final class DialogModifySpecBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Input field for the value; being typed as EditText lets callers read and set its text
   * directly.
   */
  @NonNull
  public final EditText edtSpecValue;

  /**
   * The row container for the buttons, bound as a LinearLayout in its own right.
   */
  @NonNull
  public final LinearLayout lyButtons;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogModifySpecBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull EditText edtSpecValue,
      @NonNull LinearLayout lyButtons, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.edtSpecValue = edtSpecValue;
    this.lyButtons = lyButtons;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifySpecBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that gives a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifySpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the dialog's own top view, and attaching is left to addView
    // below. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_modify_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifySpecBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go cancel, confirm, value field, button row, title, stopping at the first null. id
    // is set before each lookup, so it carries the failing view's ID out of the block.
    missingId: {
      id = R.id.btn_Cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_Confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_Spec_Value;
      EditText edtSpecValue = ViewBindings.findChildViewById(rootView, id);
      if (edtSpecValue == null) {
        break missingId;
      }

      id = R.id.ly_Buttons;
      LinearLayout lyButtons = ViewBindings.findChildViewById(rootView, id);
      if (lyButtons == null) {
        break missingId;
      }

      id = R.id.tv_Dialog_Title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast requires a RelativeLayout root.
      return new DialogModifySpecBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          edtSpecValue, lyButtons, tvDialogTitle);
    }
    // Resolves the missing ID to its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
