/*
 * Gives typed access to the views of the services layout. inflate builds the tree from
 * R.layout.fragment_services and hands its root to bind. bind looks up each of thirteen required
 * children by id and throws on the first one that is absent. It then passes the root and the found
 * children to the private constructor, so an instance only ever exists with a complete, non-null
 * set of references. bind can also be called on a view tree that was inflated elsewhere.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;

/**
 * ViewBinding class for fragment_services.xml.
 * 
 * This class provides type-safe access to views in the Services fragment layout.
 */
public final class FragmentServicesBinding implements ViewBinding {
    /**
     * The same view that was passed to bind, exposed only through getRoot; bind casts it to
     * RelativeLayout, so a tree whose root has any other type never yields an instance.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is a child found by id under the root. All are final and set once by the
     * constructor, so a binding stays tied to the one view tree it was built from.
     */
    @NonNull
    public final Button btnSubmitRequest;

    @NonNull
    public final CheckBox chkBreakdown;

    @NonNull
    public final CheckBox chkInspection;

    @NonNull
    public final CheckBox chkPlateNumber;

    @NonNull
    public final CheckBox chkRegistration;

    @NonNull
    public final CheckBox chkSecuredPayment;

    @NonNull
    public final EditText edtServicesComments;

    @NonNull
    public final TextView lblCommentsCaption;

    @NonNull
    public final TextView lblServicesCaption;

    @NonNull
    public final RelativeLayout lyPageTitleOnFloor;

    @NonNull
    public final ProgressBar pbServices;

    @NonNull
    public final NestedScrollView svServices;

    @NonNull
    public final TextView tvPageTitle;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the constructor only stores references and does no checks of its own.
     */
    private FragmentServicesBinding(
            @NonNull RelativeLayout rootView,
            @NonNull Button btnSubmitRequest,
            @NonNull CheckBox chkBreakdown,
            @NonNull CheckBox chkInspection,
            @NonNull CheckBox chkPlateNumber,
            @NonNull CheckBox chkRegistration,
            @NonNull CheckBox chkSecuredPayment,
            @NonNull EditText edtServicesComments,
            @NonNull TextView lblCommentsCaption,
            @NonNull TextView lblServicesCaption,
            @NonNull RelativeLayout lyPageTitleOnFloor,
            @NonNull ProgressBar pbServices,
            @NonNull NestedScrollView svServices,
            @NonNull TextView tvPageTitle) {
        this.rootView = rootView;
        this.btnSubmitRequest = btnSubmitRequest;
        this.chkBreakdown = chkBreakdown;
        this.chkInspection = chkInspection;
        this.chkPlateNumber = chkPlateNumber;
        this.chkRegistration = chkRegistration;
        this.chkSecuredPayment = chkSecuredPayment;
        this.edtServicesComments = edtServicesComments;
        this.lblCommentsCaption = lblCommentsCaption;
        this.lblServicesCaption = lblServicesCaption;
        this.lyPageTitleOnFloor = lyPageTitleOnFloor;
        this.pbServices = pbServices;
        this.svServices = svServices;
        this.tvPageTitle = tvPageTitle;
    }

    /**
     * Returns the top of the bound tree; every view reachable through the public fields sits below
     * it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching; with a null parent,
     * LayoutInflater does not apply the layout_ attributes declared on the XML root.
     */
    @NonNull
    public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentServicesBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed so the inflater can build layout params that fit it, but attach is
        // forced to false. Adding the view is done separately below, so bind always receives the
        // layout's own root rather than parent, which inflate would return if it attached the view
        // itself.
        View root = inflater.inflate(R.layout.fragment_services, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentServicesBinding bind(@NonNull View rootView) {
        // One variable is reused for every lookup, so each failure branch can turn the id that
        // just failed into a readable name.
        int id;
        
        // Lookups run in a fixed order and stop at the first absent view. For example, if
        // chk_Inspection and edt_Services_Comments were both missing, only chk_Inspection would be
        // named in the exception.
        id = R.id.btn_Submit_Request;
        Button btnSubmitRequest = ViewBindings.findChildViewById(rootView, id);
        if (btnSubmitRequest == null) {
            // getResourceName gives the full package:type/entry form of the id, so the message
            // points at the exact layout entry rather than a bare integer.
            String missing = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = R.id.chk_Breakdown;
        CheckBox chkBreakdown = ViewBindings.findChildViewById(rootView, id);
        if (chkBreakdown == null) {
            String missing = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = R.id.chk_Inspection;
        CheckBox chkInspection = ViewBindings.findChildViewById(rootView, id);
        if (chkInspection == null) {
            String missing = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = R.id.chk_Plate_Number;
        CheckBox chkPlateNumber = ViewBindings.findChildViewById(rootView, id);
        if (chkPlateNumber == null) {
            String missing = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = R.id.chk_Registration;
        CheckBox chkRegistration = ViewBindings.findChildViewById(rootView, id);
        if (chkRegistration == null) {
            String missing = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = R.id.chk_Secured_Payment;
        CheckBox chkSecuredPayment = ViewBindings.findChildViewById(rootView, id);
        if (chkSecuredPayment == null) {
            String missing = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = R.id.edt_Services_Comments;
        EditText edtServicesComments = ViewBindings.findChildViewById(rootView, id);
        if (edtServicesComments == null) {
            String missing = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = R.id.lbl_Comments_Caption;
        TextView lblCommentsCaption = ViewBindings.findChildViewById(rootView, id);
        if (lblCommentsCaption == null) {
            String missing = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = R.id.lbl_Services_Caption;
        TextView lblServicesCaption = ViewBindings.findChildViewById(rootView, id);
        if (lblServicesCaption == null) {
            String missing = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = R.id.ly_Page_Title_On_Floor;
        RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
        if (lyPageTitleOnFloor == null) {
            String missing = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = R.id.pb_Services;
        ProgressBar pbServices = ViewBindings.findChildViewById(rootView, id);
        if (pbServices == null) {
            String missing = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = R.id.sv_Services;
        NestedScrollView svServices = ViewBindings.findChildViewById(rootView, id);
        if (svServices == null) {
            String missing = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = R.id.tv_Page_Title;
        TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvPageTitle == null) {
            String missing = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        // The root is cast only after all thirteen children were found, so a root that is not a
        // RelativeLayout passes every lookup and then fails here with a ClassCastException.
        return new FragmentServicesBinding(
            (RelativeLayout) rootView,
            btnSubmitRequest,
            chkBreakdown,
            chkInspection,
            chkPlateNumber,
            chkRegistration,
            chkSecuredPayment,
            edtServicesComments,
            lblCommentsCaption,
            lblServicesCaption,
            lyPageTitleOnFloor,
            pbServices,
            svServices,
            tvPageTitle
        );
    }
}
