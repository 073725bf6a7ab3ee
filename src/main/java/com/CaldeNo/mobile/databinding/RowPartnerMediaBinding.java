package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding class for the row_partner_media.xml layout file.
 *
 * <p>Use the inflate methods included in this class to inflate the layout and
 * get a binding associated with it.
 *
 * <p>To get a binding object for an already inflated view tree, use the bind method included in
 * this class.
 */
public final class RowPartnerMediaBinding implements ViewBinding {
    /**
     * This is also stored as lyMainContainer, so both fields point to one view.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeableImageView imgMedia;

    /**
     * bind assigns the root itself here; there is no child container.
     */
    @NonNull
    public final RelativeLayout lyMainContainer;

    private RowPartnerMediaBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ShapeableImageView imgMedia,
            @NonNull RelativeLayout lyMainContainer
    ) {
        this.rootView = rootView;
        this.imgMedia = imgMedia;
        this.lyMainContainer = lyMainContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowPartnerMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowPartnerMediaBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only gives the row layout params. Attaching is done separately so that bind
        // receives the row root.
        View root = inflater.inflate(R.layout.row_partner_media, parent, false);
        // If parent is null when attachToParent is true, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowPartnerMediaBinding bind(@NonNull View rootView) {
        // A missing view leaves its id in "id" for the error below.
        int id;
        // Only img_Media is looked up. If it is absent, the block is left, and the error names
        // that id.
        missingId: {
            id = R.id.img_Media;
            ShapeableImageView imgMedia = ViewBindings.findChildViewById(rootView, id);
            if (imgMedia == null) {
                break missingId;
            }

            // The root is cast, not searched. A root that is not a RelativeLayout throws
            // ClassCastException here.
            RelativeLayout lyMainContainer = (RelativeLayout) rootView;

            return new RowPartnerMediaBinding((RelativeLayout) rootView, imgMedia, lyMainContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
