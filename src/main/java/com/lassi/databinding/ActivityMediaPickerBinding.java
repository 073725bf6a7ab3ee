/*
 * Gives typed access to the views of the activity_media_picker layout: a ConstraintLayout root
 * holding a FrameLayout container, a progress bar and a toolbar. Both inflate overloads inflate
 * the layout without attaching, optionally add it to the parent by hand, and then call bind. bind
 * looks up each child by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.lassi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lassi.R;

public final class ActivityMediaPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout ftContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout rootLayoutMediaPicker;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so a binding exists only after bind has found every required child.
     */
    private ActivityMediaPickerBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull FrameLayout ftContainer,
                                       @NonNull ProgressBar progressBar,
                                       @NonNull ConstraintLayout rootLayoutMediaPicker,
                                       @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.ftContainer = ftContainer;
        this.progressBar = progressBar;
        this.rootLayoutMediaPicker = rootLayoutMediaPicker;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMediaPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflating with attach set to false makes the call return the layout root itself, which
        // is what bind expects rather than the parent.
        View root = inflater.inflate(R.layout.activity_media_picker, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this line throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMediaPickerBinding bind(@NonNull View rootView) {
        // The root doubles as rootLayoutMediaPicker, so that field and getRoot() return the same
        // view. A root of any other type fails with a ClassCastException.
        ConstraintLayout rootLayoutMediaPicker = (ConstraintLayout) rootView;

        // The checks run in the order ftContainer, progressBar, toolbar, and each one stops at the
        // first missing view. Only that view's resource name appears in the exception, even if
        // later ones are missing too.
        FrameLayout ftContainer = ViewBindings.findChildViewById(rootView, R.id.ftContainer);
        if (ftContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.ftContainer));
        }

        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.progressBar));
        }

        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.toolbar));
        }

        // All three children were found non-null above, which holds up the @NonNull promise on the
        // public fields.
        return new ActivityMediaPickerBinding(
                (ConstraintLayout) rootView,
                ftContainer,
                progressBar,
                rootLayoutMediaPicker,
                toolbar);
    }
}
