/*
 * Holds typed references to the views of the row_gallery_photo layout: an image, three image
 * buttons, and the RelativeLayout at its root. Both inflate overloads build the view tree and pass
 * it to bind. bind can also be called on a tree inflated elsewhere. It finds each required child
 * by id and creates the only instance. If a required child is absent, no binding is made and a
 * NullPointerException names the missing id.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding class for the row_gallery_photo.xml layout file.
 *
 * <p>Use the inflate methods included in this class to inflate the layout and
 * get a binding associated with it.
 *
 * <p>To get a binding object for an already inflated view tree, use the bind method included in
 * this class.
 */
public final class RowGalleryPhotoBinding implements ViewBinding {
    /**
     * This is the same object as lyMainContainer, because bind passes the root cast to
     * RelativeLayout for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton btnDelete;

    @NonNull
    public final ImageButton btnDown;

    @NonNull
    public final ImageButton btnUp;

    @NonNull
    public final ShapeableImageView imgRectangle;

    @NonNull
    public final RelativeLayout lyMainContainer;

    /**
     * The constructor is private, so bind is the only way to get an instance; each field is set
     * once here.
     */
    private RowGalleryPhotoBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageButton btnDelete,
            @NonNull ImageButton btnDown,
            @NonNull ImageButton btnUp,
            @NonNull ShapeableImageView imgRectangle,
            @NonNull RelativeLayout lyMainContainer
    ) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnDown = btnDown;
        this.btnUp = btnUp;
        this.imgRectangle = imgRectangle;
        this.lyMainContainer = lyMainContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowGalleryPhotoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false is always passed, so the inflater uses parent only to build layout params;
        // attaching happens below. A true attachToParent needs a non-null parent, or addView
        // throws.
        View root = inflater.inflate(R.layout.row_gallery_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowGalleryPhotoBinding bind(@NonNull View rootView) {
        // A missing view leaves its id in "id" for the error below.
        int id;
        // The lookups run in this order and stop at the first null. If btn_Down and img_Rectangle
        // are both absent, id ends as R.id.btn_Down, img_Rectangle is never searched, and only
        // btn_Down is reported.
        missingId: {
            id = R.id.btn_Delete;
            ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_Down;
            ImageButton btnDown = ViewBindings.findChildViewById(rootView, id);
            if (btnDown == null) {
                break missingId;
            }

            id = R.id.btn_Up;
            ImageButton btnUp = ViewBindings.findChildViewById(rootView, id);
            if (btnUp == null) {
                break missingId;
            }

            id = R.id.img_Rectangle;
            ShapeableImageView imgRectangle = ViewBindings.findChildViewById(rootView, id);
            if (imgRectangle == null) {
                break missingId;
            }

            // The root itself is the container, so no lookup is needed. A root that is not a
            // RelativeLayout throws ClassCastException here instead of the missing-view error.
            RelativeLayout lyMainContainer = (RelativeLayout) rootView;

            return new RowGalleryPhotoBinding((RelativeLayout) rootView, btnDelete, btnDown, btnUp,
                    imgRectangle, lyMainContainer);
        }
        // The name comes back as package:type/entry, so the message shows the view's name rather
        // than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
