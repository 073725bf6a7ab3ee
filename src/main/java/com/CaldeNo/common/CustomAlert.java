package com.CaldeNo.common;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.CaldeNo.mobile.R;
import com.CaldeNo.mobile.databinding.CustomAlertDialogBinding;

/**
 * The app's alert (layout custom_alert_dialog): a title, a message and its buttons, each running
 * the caller's handler after closing the alert.
 */
public class CustomAlert {

    /**
     * MESSAGE tells something and has one button. INFORMATION and WARNING ask before an action
     * and also offer the negative button; their title is coloured as information or warning.
     */
    public enum AlertType {
        MESSAGE,
        INFORMATION,
        WARNING
    }

    private static CustomAlert instance;

    private CustomAlert() {
    }

    public static synchronized CustomAlert getInstance() {
        if (instance == null)
            instance = new CustomAlert();
        return instance;
    }

    /**
     * Only the buttons close the alert, so one of the handlers runs once it is answered. The
     * negative button is hidden for a MESSAGE and when negativeText is null. A null handler does
     * nothing.
     */
    public void show(Context context, String title, String message, AlertType alertType,
                     String positiveText, String negativeText,
                     Runnable onPositive, Runnable onNegative) {
        DebugHelper.dprint("CustomAlert", alertType + ": " + title);

        Dialog dialog = Common.newDialog(context);
        CustomAlertDialogBinding binding = CustomAlertDialogBinding.inflate(LayoutInflater.from(dialog.getContext()));
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);

        binding.alertTitle.setText(title);
        binding.alertMessage.setText(message);
        if (alertType == AlertType.INFORMATION)
            binding.alertTitle.setTextColor(ContextCompat.getColor(context, R.color.QS_Info));
        else if (alertType == AlertType.WARNING)
            binding.alertTitle.setTextColor(ContextCompat.getColor(context, R.color.QS_Warning));

        binding.alertConfirm.setText(positiveText);
        binding.alertConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (onPositive != null)
                onPositive.run();
        });

        if (alertType == AlertType.MESSAGE || negativeText == null) {
            binding.alertCancel.setVisibility(View.GONE);
        } else {
            binding.alertCancel.setText(negativeText);
            binding.alertCancel.setOnClickListener(v -> {
                dialog.dismiss();
                if (onNegative != null)
                    onNegative.run();
            });
        }

        dialog.show();
    }
}
