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

/**
 * A view binding class for the row_order_master.xml layout file.
 *
 * <p>Use the inflate methods included in this class to inflate the layout and
 * get a binding associated with it.
 *
 * <p>To get a binding object for an already inflated view tree, use the bind method included in
 * this class.
 */
public final class RowOrderMasterBinding implements ViewBinding {
    /**
     * Holds the view bind received, cast to RelativeLayout. getRoot returns it unchanged.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvMasterID;

    @NonNull
    public final TextView tvNetValue;

    @NonNull
    public final TextView tvOrderDate;

    @NonNull
    public final TextView tvOrderStatus;

    private RowOrderMasterBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView tvMasterID,
            @NonNull TextView tvNetValue,
            @NonNull TextView tvOrderDate,
            @NonNull TextView tvOrderStatus
    ) {
        this.rootView = rootView;
        this.tvMasterID = tvMasterID;
        this.tvNetValue = tvNetValue;
        this.tvOrderDate = tvOrderDate;
        this.tvOrderStatus = tvOrderStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowOrderMasterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowOrderMasterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies layout params without attaching. Otherwise inflate would return the
        // parent, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.row_order_master, parent, false);
        // attachToParent true with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowOrderMasterBinding bind(@NonNull View rootView) {
        // A missing view leaves its id in "id" for the error below.
        int id;
        // Lookups follow field order: master id, net value, date, status. The first null ends the
        // block, so only that view is reported.
        missingId: {
            id = R.id.tv_Master_ID;
            TextView tvMasterID = ViewBindings.findChildViewById(rootView, id);
            if (tvMasterID == null) {
                break missingId;
            }

            id = R.id.tv_Net_Value;
            TextView tvNetValue = ViewBindings.findChildViewById(rootView, id);
            if (tvNetValue == null) {
                break missingId;
            }

            id = R.id.tv_Order_Date;
            TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderDate == null) {
                break missingId;
            }

            id = R.id.tv_Order_Status;
            TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatus == null) {
                break missingId;
            }

            // The root cast comes last. A root of another type that holds all four views still
            // fails here with ClassCastException.
            return new RowOrderMasterBinding((RelativeLayout) rootView, tvMasterID, tvNetValue,
                    tvOrderDate, tvOrderStatus);
        }
        // id still holds the failed lookup's id. Its full resource name, for example
        // "com.CaldeNo.mobile:id/tv_Order_Status", is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
