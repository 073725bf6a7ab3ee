/*
 * Binds the fragment_sell layout: a RelativeLayout root and nine child views found by id, kept in
 * final public fields. The inflate overloads create the tree and pass its root to bind. bind
 * checks each id in turn, returns a fully populated binding when all are present, and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;

public final class FragmentSellBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnAddPostCenter;

    /**
     * An ImageButton extends ImageView, not Button, so code treating this and btnAddPostCenter
     * alike must use View-level calls such as setOnClickListener.
     */
    @NonNull
    public final ImageButton btnAddPostTop;

    @NonNull
    public final ListView lvPosts;

    @NonNull
    public final RelativeLayout lyPageTitleOnFloor;

    @NonNull
    public final RelativeLayout lySellNoResultsFound;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvNoResultsSellMessage;

    @NonNull
    public final TextView tvNoResultsSellTitle;

    @NonNull
    public final TextView tvPageTitle;

    /**
     * Only bind calls this, after checking each view against null, so no field of a constructed
     * binding is ever null.
     */
    private FragmentSellBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddPostCenter,
            @NonNull ImageButton btnAddPostTop, @NonNull ListView lvPosts,
            @NonNull RelativeLayout lyPageTitleOnFloor, @NonNull RelativeLayout lySellNoResultsFound,
            @NonNull ProgressBar progressBar, @NonNull TextView tvNoResultsSellMessage,
            @NonNull TextView tvNoResultsSellTitle, @NonNull TextView tvPageTitle) {
        this.rootView = rootView;
        this.btnAddPostCenter = btnAddPostCenter;
        this.btnAddPostTop = btnAddPostTop;
        this.lvPosts = lvPosts;
        this.lyPageTitleOnFloor = lyPageTitleOnFloor;
        this.lySellNoResultsFound = lySellNoResultsFound;
        this.progressBar = progressBar;
        this.tvNoResultsSellMessage = tvNoResultsSellMessage;
        this.tvNoResultsSellTitle = tvNoResultsSellTitle;
        this.tvPageTitle = tvPageTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSellBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root is returned detached and its LayoutParams are left
        // for whoever adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with false gives the root LayoutParams of the parent's type
        // without attaching it yet.
        View root = inflater.inflate(R.layout.fragment_sell, parent, false);
        // A null parent with attachToParent true fails at addView, so callers passing true must
        // supply a container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSellBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        // The order of checks fixes which id is reported: if lv_Posts and progressBar are both
        // absent, the error names lv_Posts, the earlier one.
        missingId: {
            id = R.id.btn_Add_Post_Center;
            Button btnAddPostCenter = ViewBindings.findChildViewById(rootView, id);
            if (btnAddPostCenter == null) {
                break missingId;
            }

            id = R.id.btn_Add_Post_Top;
            ImageButton btnAddPostTop = ViewBindings.findChildViewById(rootView, id);
            if (btnAddPostTop == null) {
                break missingId;
            }

            id = R.id.lv_Posts;
            ListView lvPosts = ViewBindings.findChildViewById(rootView, id);
            if (lvPosts == null) {
                break missingId;
            }

            id = R.id.ly_Page_Title_On_Floor;
            RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
            if (lyPageTitleOnFloor == null) {
                break missingId;
            }

            id = R.id.ly_Sell_No_Results_Found;
            RelativeLayout lySellNoResultsFound = ViewBindings.findChildViewById(rootView, id);
            if (lySellNoResultsFound == null) {
                break missingId;
            }

            // progressBar, ly_Page_Title_On_Floor and tv_Page_Title are ids also used by the other
            // bindings; the lookup stays inside this root, so those layouts cannot satisfy it.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_No_Results_Sell_Message;
            TextView tvNoResultsSellMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvNoResultsSellMessage == null) {
                break missingId;
            }

            id = R.id.tv_No_Results_Sell_Title;
            TextView tvNoResultsSellTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoResultsSellTitle == null) {
                break missingId;
            }

            id = R.id.tv_Page_Title;
            TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPageTitle == null) {
                break missingId;
            }

            // Throws a ClassCastException instead of returning when the layout's root element is
            // not a RelativeLayout.
            return new FragmentSellBinding((RelativeLayout) rootView, btnAddPostCenter, btnAddPostTop,
                    lvPosts, lyPageTitleOnFloor, lySellNoResultsFound, progressBar,
                    tvNoResultsSellMessage, tvNoResultsSellTitle, tvPageTitle);
        }
        // The id still holds the value of the failed lookup, and getResourceName renders it as
        // package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
