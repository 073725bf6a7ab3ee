/*
 * Holds typed references to the row_offer_for_post_details layout: an avatar image, three text
 * views, and a LinearLayout root. The inflate overloads create the tree and pass it to bind; bind
 * can also wrap a tree inflated elsewhere. bind finds the avatar, aux text, owner name and value
 * by id in that order. It then builds one immutable instance, or throws a NullPointerException
 * naming the first missing id.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding class for the row_offer_for_post_details.xml layout file.
 *
 * <p>Use the inflate methods included in this class to inflate the layout and
 * get a binding associated with it.
 *
 * <p>To get a binding object for an already inflated view tree, use the bind method included in
 * this class.
 */
public final class RowOfferForPostDetailsBinding implements ViewBinding {
    /**
     * The root is a LinearLayout, unlike rows built on RelativeLayout, so getRoot returns that
     * type too.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView imgAvatar;

    @NonNull
    public final TextView tvPostOwnerAux;

    @NonNull
    public final TextView tvPostOwnerName;

    @NonNull
    public final TextView tvValue;

    /**
     * This is reached only from bind, which checks each view for null first.
     */
    private RowOfferForPostDetailsBinding(
            @NonNull LinearLayout rootView,
            @NonNull ShapeableImageView imgAvatar,
            @NonNull TextView tvPostOwnerAux,
            @NonNull TextView tvPostOwnerName,
            @NonNull TextView tvValue
    ) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.tvPostOwnerAux = tvPostOwnerAux;
        this.tvPostOwnerName = tvPostOwnerName;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowOfferForPostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowOfferForPostDetailsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is told not to attach, so the parent only shapes layout params; attaching
        // happens below. attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.row_offer_for_post_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowOfferForPostDetailsBinding bind(@NonNull View rootView) {
        // A missing view leaves its id in "id" for the error below.
        int id;
        // The lookups stop at the first null. With tv_Post_Owner_Aux and tv_Value both absent, id
        // ends as R.id.tv_Post_Owner_Aux, and tv_Post_Owner_Name and tv_Value are never searched.
        missingId: {
            id = R.id.img_Avatar;
            ShapeableImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.tv_Post_Owner_Aux;
            TextView tvPostOwnerAux = ViewBindings.findChildViewById(rootView, id);
            if (tvPostOwnerAux == null) {
                break missingId;
            }

            id = R.id.tv_Post_Owner_Name;
            TextView tvPostOwnerName = ViewBindings.findChildViewById(rootView, id);
            if (tvPostOwnerName == null) {
                break missingId;
            }

            id = R.id.tv_Value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The cast comes after all lookups succeed. A root that is not a LinearLayout throws
            // ClassCastException here instead of the missing-view error.
            return new RowOfferForPostDetailsBinding((LinearLayout) rootView, imgAvatar,
                    tvPostOwnerAux, tvPostOwnerName, tvValue);
        }
        // getResourceName turns the numeric id into package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
