/*
 * Gives typed access to the views of the toast_custom layout, whose root is a RelativeLayout
 * holding an image and a text view. Either inflate overload inflates the layout and passes the new
 * root to bind, which looks up both children by id. bind returns a binding only when both children
 * are found; otherwise it throws.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;

public final class ToastCustomBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout customToastContainer;

    @NonNull
    public final ImageView imgToast;

    @NonNull
    public final TextView tvToast;

    /**
     * Private, so instances come only from bind, which has already checked that each child view
     * exists.
     */
    private ToastCustomBinding(@NonNull RelativeLayout rootView,
                               @NonNull RelativeLayout customToastContainer,
                               @NonNull ImageView imgToast,
                               @NonNull TextView tvToast) {
        this.rootView = rootView;
        this.customToastContainer = customToastContainer;
        this.imgToast = imgToast;
        this.tvToast = tvToast;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Passes false for attach so that inflate returns the layout's own root rather than the
        // parent; the root is added by hand below when asked.
        View root = inflater.inflate(R.layout.toast_custom, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastCustomBinding bind(@NonNull View rootView) {
        // The root view itself is the container, so both container fields refer to the same
        // object. A root that is not a RelativeLayout fails here with a ClassCastException.
        RelativeLayout customToastContainer = (RelativeLayout) rootView;

        ImageView imgToast = ViewBindings.findChildViewById(rootView, R.id.img_Toast);
        if (imgToast != null) {
            TextView tvToast = ViewBindings.findChildViewById(rootView, R.id.tv_Toast);
            if (tvToast != null) {
                return new ToastCustomBinding(
                        (RelativeLayout) rootView,
                        customToastContainer,
                        imgToast,
                        tvToast);
            }
        }

        // Reached only when a child is missing. The message names the first lookup that failed:
        // img_Toast when imgToast is null, otherwise tv_Toast.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(imgToast != null ? R.id.tv_Toast : R.id.img_Toast));
    }
}
