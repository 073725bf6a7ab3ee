/*
 * Holds typed references to the row_partner_service layout: a details button, an image, rating,
 * views and pin labels, a LinearLayout for rent prices, and the RelativeLayout root. The inflate
 * overloads create the tree and hand it to bind; bind can also wrap a tree inflated elsewhere.
 * bind runs six id lookups in a fixed order. It takes the container from the root itself and
 * builds one immutable instance. A missing child instead raises a NullPointerException naming that
 * id.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding class for the row_partner_service.xml layout file.
 *
 * <p>Use the inflate methods included in this class to inflate the layout and
 * get a binding associated with it.
 *
 * <p>To get a binding object for an already inflated view tree, use the bind method included in
 * this class.
 */
public final class RowPartnerServiceBinding implements ViewBinding {
    /**
     * This is the same object as lyMainContainer, because bind passes the cast root for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnDetails;

    @NonNull
    public final ShapeableImageView imgRectangle;

    @NonNull
    public final TextView lblRating;

    @NonNull
    public final TextView lblViews;

    @NonNull
    public final RelativeLayout lyMainContainer;

    /**
     * This is a container typed as LinearLayout; a view with this id of another type fails the
     * typed lookup in bind with ClassCastException.
     */
    @NonNull
    public final LinearLayout lyRentPrices;

    @NonNull
    public final TextView tvPinToTop;

    /**
     * The constructor is private, so bind is the only creator; each of the eight fields is fixed
     * here.
     */
    private RowPartnerServiceBinding(
            @NonNull RelativeLayout rootView,
            @NonNull Button btnDetails,
            @NonNull ShapeableImageView imgRectangle,
            @NonNull TextView lblRating,
            @NonNull TextView lblViews,
            @NonNull RelativeLayout lyMainContainer,
            @NonNull LinearLayout lyRentPrices,
            @NonNull TextView tvPinToTop
    ) {
        this.rootView = rootView;
        this.btnDetails = btnDetails;
        this.imgRectangle = imgRectangle;
        this.lblRating = lblRating;
        this.lblViews = lblViews;
        this.lyMainContainer = lyMainContainer;
        this.lyRentPrices = lyRentPrices;
        this.tvPinToTop = tvPinToTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowPartnerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no container layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowPartnerServiceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false is always passed so the inflater does not attach the root; it is added by hand
        // below. A true attachToParent needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.row_partner_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowPartnerServiceBinding bind(@NonNull View rootView) {
        // A missing view leaves its id in "id" for the error below.
        int id;
        // The lookups run in this order and stop at the first null. If lbl_Views and tv_Pin_To_Top
        // are both absent, id ends as R.id.lbl_Views; ly_Rent_Prices and tv_Pin_To_Top are never
        // searched, and only lbl_Views is reported.
        missingId: {
            id = R.id.btn_Details;
            Button btnDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnDetails == null) {
                break missingId;
            }

            id = R.id.img_Rectangle;
            ShapeableImageView imgRectangle = ViewBindings.findChildViewById(rootView, id);
            if (imgRectangle == null) {
                break missingId;
            }

            id = R.id.lbl_Rating;
            TextView lblRating = ViewBindings.findChildViewById(rootView, id);
            if (lblRating == null) {
                break missingId;
            }

            id = R.id.lbl_Views;
            TextView lblViews = ViewBindings.findChildViewById(rootView, id);
            if (lblViews == null) {
                break missingId;
            }

            // The container is the root itself, so no lookup is made. A root that is not a
            // RelativeLayout throws ClassCastException here, after four views were found and
            // before the last two are checked.
            RelativeLayout lyMainContainer = (RelativeLayout) rootView;

            id = R.id.ly_Rent_Prices;
            // findChildViewById returns a generic result that is cast on assignment. A view with
            // this id that is not a LinearLayout throws ClassCastException rather than the
            // missing-view error.
            LinearLayout lyRentPrices = ViewBindings.findChildViewById(rootView, id);
            if (lyRentPrices == null) {
                break missingId;
            }

            id = R.id.tv_Pin_To_Top;
            TextView tvPinToTop = ViewBindings.findChildViewById(rootView, id);
            if (tvPinToTop == null) {
                break missingId;
            }

            return new RowPartnerServiceBinding((RelativeLayout) rootView, btnDetails, imgRectangle,
                    lblRating, lblViews, lyMainContainer, lyRentPrices, tvPinToTop);
        }
        // This line is reached only by a break, so id holds the failed lookup. The name comes back
        // as package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
