/*
 * Holds typed references to the three text views of the row_notification layout and its
 * RelativeLayout root. The inflate overloads create the tree without attaching it through the
 * inflater, then pass it to bind. bind finds body, date-time and title by id in that order, then
 * builds one immutable instance. A missing view ends the call with a NullPointerException that
 * carries the view's resource name.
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

/**
 * A view binding class for the row_notification.xml layout file.
 *
 * <p>Use the inflate methods included in this class to inflate the layout and
 * get a binding associated with it.
 *
 * <p>To get a binding object for an already inflated view tree, use the bind method included in
 * this class.
 */
public final class RowNotificationBinding implements ViewBinding {
    /**
     * This is returned by getRoot and is set from the root cast in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvNotificationBody;

    @NonNull
    public final TextView tvNotificationDateTime;

    @NonNull
    public final TextView tvNotificationTitle;

    /**
     * This is private; bind is the sole caller and passes only views it has already found.
     */
    private RowNotificationBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView tvNotificationBody,
            @NonNull TextView tvNotificationDateTime,
            @NonNull TextView tvNotificationTitle
    ) {
        this.rootView = rootView;
        this.tvNotificationBody = tvNotificationBody;
        this.tvNotificationDateTime = tvNotificationDateTime;
        this.tvNotificationTitle = tvNotificationTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root has no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowNotificationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false is always passed; attaching is done by hand below. A true attachToParent with a
        // null parent makes addView throw.
        View root = inflater.inflate(R.layout.row_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowNotificationBinding bind(@NonNull View rootView) {
        // A missing view leaves its id in "id" for the error below.
        int id;
        // The block is left at the first null lookup. If body and title are both absent, id ends
        // as R.id.tv_Notification_Body, and the title is never searched.
        missingId: {
            id = R.id.tv_Notification_Body;
            TextView tvNotificationBody = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationBody == null) {
                break missingId;
            }

            id = R.id.tv_Notification_Date_Time;
            TextView tvNotificationDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationDateTime == null) {
                break missingId;
            }

            id = R.id.tv_Notification_Title;
            TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationTitle == null) {
                break missingId;
            }

            // The root is cast only after all three views are found. A root that is not a
            // RelativeLayout therefore throws ClassCastException rather than the missing-view
            // error.
            return new RowNotificationBinding((RelativeLayout) rootView, tvNotificationBody,
                    tvNotificationDateTime, tvNotificationTitle);
        }
        // getResourceName returns the package:type/entry form for the failed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
