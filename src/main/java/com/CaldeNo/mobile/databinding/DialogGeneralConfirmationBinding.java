/*
 * Provides typed access to the general confirmation dialog's title, message and single close
 * button. The inflate overloads inflate R.layout.dialog_general_confirmation and delegate to bind.
 * bind finds the three children by ID and returns a binding only when all are present, throwing
 * otherwise with the first missing ID.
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

public final class DialogGeneralConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogGeneralConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnClose, @NonNull TextView tvDialogMessage,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeneralConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeneralConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, keeping root as the dialog layout itself. attachToParent true
    // with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.dialog_general_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeneralConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Order is close button, message, title. Because id is updated before each lookup, a break
    // leaves it naming the missing view, e.g. R.id.tv_Dialog_Title if only the title is absent.
    missingId: {
      id = R.id.btn_Close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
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

      // The root cast assumes a RelativeLayout top element.
      return new DialogGeneralConfirmationBinding((RelativeLayout) rootView, btnClose,
          tvDialogMessage, tvDialogTitle);
    }
    // Builds the exception text from the resource name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
