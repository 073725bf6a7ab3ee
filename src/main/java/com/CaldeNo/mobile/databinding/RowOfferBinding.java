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
 * A view binding class for the row_offer.xml layout file.
 *
 * <p>Use the inflate methods included in this class to inflate the layout and
 * get a binding associated with it.
 *
 * <p>To get a binding object for an already inflated view tree, use the bind method included in
 * this class.
 */
public final class RowOfferBinding implements ViewBinding {
    /**
     * bind casts the given view to RelativeLayout before storing it, so getRoot never returns
     * another type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeableImageView imgRectangle;

    @NonNull
    public final TextView tvCarName;

    @NonNull
    public final TextView tvOfferDateTime;

    @NonNull
    public final TextView tvOfferPrice;

    private RowOfferBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ShapeableImageView imgRectangle,
            @NonNull TextView tvCarName,
            @NonNull TextView tvOfferDateTime,
            @NonNull TextView tvOfferPrice
    ) {
        this.rootView = rootView;
        this.imgRectangle = imgRectangle;
        this.tvCarName = tvCarName;
        this.tvOfferDateTime = tvOfferDateTime;
        this.tvOfferPrice = tvOfferPrice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowOfferBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false is passed even when attaching, so the call returns the row root. The parent is
        // used only for layout params.
        View root = inflater.inflate(R.layout.row_offer, parent, false);
        // If parent is null while attachToParent is true, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowOfferBinding bind(@NonNull View rootView) {
        // A missing view leaves its id in "id" for the error below.
        int id;
        // Ids are tried in field order: image, car name, date-time, price. The first null stops
        // the checks, and only that id is reported.
        missingId: {
            id = R.id.img_Rectangle;
            ShapeableImageView imgRectangle = ViewBindings.findChildViewById(rootView, id);
            if (imgRectangle == null) {
                break missingId;
            }

            id = R.id.tv_Car_Name;
            TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
            if (tvCarName == null) {
                break missingId;
            }

            id = R.id.tv_Offer_Date_Time;
            TextView tvOfferDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOfferDateTime == null) {
                break missingId;
            }

            id = R.id.tv_Offer_Price;
            TextView tvOfferPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOfferPrice == null) {
                break missingId;
            }

            // All four lookups have succeeded by this point. A root that is not a RelativeLayout
            // throws ClassCastException here.
            return new RowOfferBinding((RelativeLayout) rootView, imgRectangle, tvCarName,
                    tvOfferDateTime, tvOfferPrice);
        }
        // The name has the form package:type/entry, for example
        // "com.CaldeNo.mobile:id/tv_Offer_Price" when the price view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
