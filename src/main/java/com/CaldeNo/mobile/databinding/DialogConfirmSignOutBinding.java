/*
 * Binds the sign-out confirmation dialog's layout to typed fields for its title, message, and
 * cancel and confirm buttons. The inflate overloads inflate R.layout.dialog_confirm_sign_out and
 * delegate to bind. bind resolves the children one by one under the given root and either returns
 * a complete binding or throws for the first view it cannot find, so no field is ever left null.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;

public final class DialogConfirmSignOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelSignOut;

  @NonNull
  public final Button btnConfirmSignOut;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogConfirmSignOutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelSignOut, @NonNull Button btnConfirmSignOut,
      @NonNull TextView tvDialogMessage, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCancelSignOut = btnCancelSignOut;
    this.btnConfirmSignOut = btnConfirmSignOut;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmSignOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which yields a standalone view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmSignOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the dialog layout itself, not the
    // parent. If attachToParent is true, parent must be non-null for the following addView.
    View root = inflater.inflate(R.layout.dialog_confirm_sign_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmSignOutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go cancel, confirm, message, title. A null result breaks out with id still set to
    // that view's ID, which is what the error message below reports.
    missingId: {
      id = R.id.btn_Cancel_Sign_Out;
      Button btnCancelSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSignOut == null) {
        break missingId;
      }

      id = R.id.btn_Confirm_Sign_Out;
      Button btnConfirmSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmSignOut == null) {
        break missingId;
      }

      id = R.id.tv_Dialog_Message;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tv_Dialog_Title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose top element is another type fails
      // here.
      return new DialogConfirmSignOutBinding((RelativeLayout) rootView, btnCancelSignOut,
          btnConfirmSignOut, tvDialogMessage, tvDialogTitle);
    }
    // Converts the failing ID into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
