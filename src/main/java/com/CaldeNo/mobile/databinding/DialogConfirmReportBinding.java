/*
 * Wraps the report confirmation dialog's views in final fields: a title, a message, and cancel and
 * confirm buttons. inflate creates the layout from R.layout.dialog_confirm_report and forwards the
 * root to bind. bind looks up each required child by ID and constructs the binding only if none is
 * missing; a missing child ends in an exception that names its resource ID.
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

public final class DialogConfirmReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelReport;

  @NonNull
  public final Button btnConfirmReport;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogConfirmReportBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelReport, @NonNull Button btnConfirmReport,
      @NonNull TextView tvDialogMessage, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCancelReport = btnCancelReport;
    this.btnConfirmReport = btnConfirmReport;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root pointing at the layout's top view. The
    // optional addView then attaches it, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_confirm_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmReportBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so breaking out of the block carries the failing ID to the
    // throw. For example, a missing message view leaves id equal to R.id.tv_Dialog_Message, and
    // later lookups are skipped.
    missingId: {
      id = R.id.btn_Cancel_Report;
      Button btnCancelReport = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelReport == null) {
        break missingId;
      }

      id = R.id.btn_Confirm_Report;
      Button btnConfirmReport = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmReport == null) {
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

      // This point is reached only after all four lookups returned non-null. The cast assumes a
      // RelativeLayout root.
      return new DialogConfirmReportBinding((RelativeLayout) rootView, btnCancelReport,
          btnConfirmReport, tvDialogMessage, tvDialogTitle);
    }
    // getResourceName produces the package-qualified name, which is more readable in a crash
    // report than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
