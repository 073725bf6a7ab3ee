/*
 * Gives typed access to the views of the download confirmation dialog: a title, a message, and
 * cancel and confirm buttons. The two inflate overloads create the layout and pass its root to
 * bind. bind checks each required child in turn and builds the immutable binding only when all
 * four exist; otherwise it throws with the name of the first missing ID. Callers that already hold
 * an inflated tree can call bind directly.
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

public final class DialogConfirmDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelDownload;

  @NonNull
  public final Button btnConfirmDownload;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogConfirmDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelDownload, @NonNull Button btnConfirmDownload,
      @NonNull TextView tvDialogMessage, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCancelDownload = btnCancelDownload;
    this.btnConfirmDownload = btnConfirmDownload;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to the constructor, the top of the tree that holds every
    // field above.
    return rootView;
  }

  @NonNull
  public static DialogConfirmDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says, so root is the layout's own top
    // view, and attaching happens separately just below. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_confirm_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel, confirm, message, title and stop at the first null. Since
    // id is reassigned before each lookup, it names exactly that view when control leaves the
    // block.
    missingId: {
      id = R.id.btn_Cancel_Download;
      Button btnCancelDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDownload == null) {
        break missingId;
      }

      id = R.id.btn_Confirm_Download;
      Button btnConfirmDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDownload == null) {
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

      // Fails with ClassCastException if the layout's root element is not a RelativeLayout.
      return new DialogConfirmDownloadBinding((RelativeLayout) rootView, btnCancelDownload,
          btnConfirmDownload, tvDialogMessage, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
