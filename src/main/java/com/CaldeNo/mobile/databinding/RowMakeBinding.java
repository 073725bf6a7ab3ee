/*
 * Holds typed references to the row_make layout: a logo image, two text views, and the
 * RelativeLayout at its root. The inflate overloads create the tree and hand it to bind; bind can
 * also wrap a tree inflated elsewhere. bind finds each required child by id and builds one
 * immutable instance. A missing child stops it with a NullPointerException that names the id.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding class for the row_make.xml layout file.
 *
 * <p>Use the inflate methods included in this class to inflate the layout and
 * get a binding associated with it.
 *
 * <p>To get a binding object for an already inflated view tree, use the bind method included in
 * this class.
 */
public final class RowMakeBinding implements ViewBinding {
    /**
     * This is the same object as lyMainContainer; both come from the root cast in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeableImageView imgMakeLogo;

    @NonNull
    public final RelativeLayout lyMainContainer;

    @NonNull
    public final TextView tvMakeCount;

    @NonNull
    public final TextView tvMakeName;

    /**
     * Only bind calls this, so every instance has all four views non-null.
     */
    private RowMakeBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ShapeableImageView imgMakeLogo,
            @NonNull RelativeLayout lyMainContainer,
            @NonNull TextView tvMakeCount,
            @NonNull TextView tvMakeName
    ) {
        this.rootView = rootView;
        this.imgMakeLogo = imgMakeLogo;
        this.lyMainContainer = lyMainContainer;
        this.tvMakeCount = tvMakeCount;
        this.tvMakeName = tvMakeName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowMakeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowMakeBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the root, while parent still supplies layout
        // params. When attachToParent is true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.row_make, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowMakeBinding bind(@NonNull View rootView) {
        // A missing view leaves its id in "id" for the error below.
        int id;
        // The search stops at the first null. If img_MakeLogo is present but tv_Make_Count and
        // tv_Make_Name are absent, id ends as R.id.tv_Make_Count and only that view is named.
        missingId: {
            id = R.id.img_MakeLogo;
            ShapeableImageView imgMakeLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgMakeLogo == null) {
                break missingId;
            }

            // The container is the root itself, so nothing is searched. A root of another type
            // throws ClassCastException at this point, before the two text views are checked.
            RelativeLayout lyMainContainer = (RelativeLayout) rootView;

            id = R.id.tv_Make_Count;
            TextView tvMakeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMakeCount == null) {
                break missingId;
            }

            id = R.id.tv_Make_Name;
            TextView tvMakeName = ViewBindings.findChildViewById(rootView, id);
            if (tvMakeName == null) {
                break missingId;
            }

            return new RowMakeBinding((RelativeLayout) rootView, imgMakeLogo, lyMainContainer,
                    tvMakeCount, tvMakeName);
        }
        // The lookup is skipped on success because the return above leaves the block first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
