/*
 * Binds the reusable page header. inflate builds R.layout.internal_page_header, and bind resolves
 * the back button, the notifications button and the counter label by id, throwing on the first one
 * absent. The root view is stored twice: once as the private root and once as lyTopBarWhite. Both
 * fields therefore refer to the same RelativeLayout object.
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

/**
 * ViewBinding class for internal_page_header.xml.
 * 
 * This class provides type-safe access to views in the Internal Page Header component.
 */
public final class InternalPageHeaderBinding implements ViewBinding {
    /**
     * Returned by getRoot; this is the same object that lyTopBarWhite holds.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton btnGoBack;

    @NonNull
    public final ImageButton btnGoNotifications;

    /**
     * Not a separate child: changing this view, for example its background or padding, changes the
     * root returned by getRoot.
     */
    @NonNull
    public final RelativeLayout lyTopBarWhite;

    @NonNull
    public final TextView tvNotificationCounter;

    /**
     * Private; only bind calls it, and bind passes the root in both the first and fourth
     * positions.
     */
    private InternalPageHeaderBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageButton btnGoBack,
            @NonNull ImageButton btnGoNotifications,
            @NonNull RelativeLayout lyTopBarWhite,
            @NonNull TextView tvNotificationCounter) {
        this.rootView = rootView;
        this.btnGoBack = btnGoBack;
        this.btnGoNotifications = btnGoNotifications;
        this.lyTopBarWhite = lyTopBarWhite;
        this.tvNotificationCounter = tvNotificationCounter;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InternalPageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InternalPageHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is forced to false so that inflate returns the header's own root for bind;
        // attaching, if asked for, happens on the next lines.
        View root = inflater.inflate(R.layout.internal_page_header, parent, false);
        // With attachToParent true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InternalPageHeaderBinding bind(@NonNull View rootView) {
        int id;
        
        // Both buttons are checked before the root is cast, so a missing button is reported even
        // when the root has the wrong type.
        id = R.id.btn_Go_Back;
        ImageButton btnGoBack = ViewBindings.findChildViewById(rootView, id);
        if (btnGoBack == null) {
            String missing = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = R.id.btn_Go_Notifications;
        ImageButton btnGoNotifications = ViewBindings.findChildViewById(rootView, id);
        if (btnGoNotifications == null) {
            String missing = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        // The top bar is the root view itself.
        RelativeLayout lyTopBarWhite = (RelativeLayout) rootView;

        // By now the root has already been cast for lyTopBarWhite, so a root of another type fails
        // with a ClassCastException before the counter label is ever looked up.
        id = R.id.tv_Notification_Counter;
        TextView tvNotificationCounter = ViewBindings.findChildViewById(rootView, id);
        if (tvNotificationCounter == null) {
            String missing = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        // The first and fourth arguments are the same view, cast twice from rootView.
        return new InternalPageHeaderBinding(
            (RelativeLayout) rootView,
            btnGoBack,
            btnGoNotifications,
            lyTopBarWhite,
            tvNotificationCounter
        );
    }
}
