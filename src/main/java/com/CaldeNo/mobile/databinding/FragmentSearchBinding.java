/*
 * Gives typed, non-null access to the 23 child views of the fragment_search layout plus its
 * RelativeLayout root, so callers reach the spinners, price fields, captions and buttons without
 * searching the tree themselves. Inflating goes through one of two inflate overloads, both ending
 * in bind. bind resolves every id in a fixed order and either builds the binding through the
 * private constructor or throws a NullPointerException naming the first id it could not find. The
 * class only locates views; it sets no adapters, listeners or text on them.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

public final class FragmentSearchBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it as a RelativeLayout rather than a plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This and btnConfirmFilter are both Buttons, told apart only by the id bind used to find
     * them.
     */
    @NonNull
    public final Button btnCancelFilter;

    @NonNull
    public final Button btnConfirmFilter;

    /**
     * The two EditText fields are returned as-is; any text they hold is read and parsed by the
     * code using the binding.
     */
    @NonNull
    public final EditText edtPriceMax;

    @NonNull
    public final EditText edtPriceMin;

    /**
     * The four lblChoose captions and the five tv captions and title below are all plain
     * TextViews, so the type system cannot catch one being used in place of another.
     */
    @NonNull
    public final TextView lblChooseClassCaption;

    @NonNull
    public final TextView lblChooseMakeCaption;

    @NonNull
    public final TextView lblChooseModelCaption;

    @NonNull
    public final TextView lblChooseTypeCaption;

    /**
     * The only LinearLayout here; lyPageTitleOnFloor below is a RelativeLayout like the root.
     */
    @NonNull
    public final LinearLayout lyButtons;

    @NonNull
    public final RelativeLayout lyPageTitleOnFloor;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The six SmartMaterialSpinner fields, spCategories through spYearMin, come from a third-party
     * spinner library rather than android.widget, so their adapter and selection calls follow that
     * library's API.
     */
    @NonNull
    public final SmartMaterialSpinner spCategories;

    @NonNull
    public final SmartMaterialSpinner spClasses;

    @NonNull
    public final SmartMaterialSpinner spMakes;

    @NonNull
    public final SmartMaterialSpinner spModels;

    @NonNull
    public final SmartMaterialSpinner spYearMax;

    @NonNull
    public final SmartMaterialSpinner spYearMin;

    /**
     * Being a NestedScrollView does not hide the views placed inside it, since bind searches
     * beneath the root and not just among its direct children.
     */
    @NonNull
    public final NestedScrollView svServices;

    @NonNull
    public final TextView tvPageTitle;

    @NonNull
    public final TextView tvPriceMaxCaption;

    @NonNull
    public final TextView tvPriceMinCaption;

    @NonNull
    public final TextView tvYearMaxCaption;

    @NonNull
    public final TextView tvYearMinCaption;

    /**
     * Takes the root plus 23 views; many arguments share a type, so swapping two TextViews or two
     * spinners in the call from bind would still compile but wire the wrong views.
     */
    private FragmentSearchBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancelFilter,
            @NonNull Button btnConfirmFilter, @NonNull EditText edtPriceMax,
            @NonNull EditText edtPriceMin, @NonNull TextView lblChooseClassCaption,
            @NonNull TextView lblChooseMakeCaption, @NonNull TextView lblChooseModelCaption,
            @NonNull TextView lblChooseTypeCaption, @NonNull LinearLayout lyButtons,
            @NonNull RelativeLayout lyPageTitleOnFloor, @NonNull ProgressBar progressBar,
            @NonNull SmartMaterialSpinner spCategories, @NonNull SmartMaterialSpinner spClasses,
            @NonNull SmartMaterialSpinner spMakes, @NonNull SmartMaterialSpinner spModels,
            @NonNull SmartMaterialSpinner spYearMax, @NonNull SmartMaterialSpinner spYearMin,
            @NonNull NestedScrollView svServices, @NonNull TextView tvPageTitle,
            @NonNull TextView tvPriceMaxCaption, @NonNull TextView tvPriceMinCaption,
            @NonNull TextView tvYearMaxCaption, @NonNull TextView tvYearMinCaption) {
        this.rootView = rootView;
        this.btnCancelFilter = btnCancelFilter;
        this.btnConfirmFilter = btnConfirmFilter;
        this.edtPriceMax = edtPriceMax;
        this.edtPriceMin = edtPriceMin;
        this.lblChooseClassCaption = lblChooseClassCaption;
        this.lblChooseMakeCaption = lblChooseMakeCaption;
        this.lblChooseModelCaption = lblChooseModelCaption;
        this.lblChooseTypeCaption = lblChooseTypeCaption;
        this.lyButtons = lyButtons;
        this.lyPageTitleOnFloor = lyPageTitleOnFloor;
        this.progressBar = progressBar;
        this.spCategories = spCategories;
        this.spClasses = spClasses;
        this.spMakes = spMakes;
        this.spModels = spModels;
        this.spYearMax = spYearMax;
        this.spYearMin = spYearMin;
        this.svServices = svServices;
        this.tvPageTitle = tvPageTitle;
        this.tvPriceMaxCaption = tvPriceMaxCaption;
        this.tvPriceMinCaption = tvPriceMinCaption;
        this.tvYearMaxCaption = tvYearMaxCaption;
        this.tvYearMinCaption = tvYearMinCaption;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind received, which is what a fragment returns as
        // its view.
        return rootView;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no LayoutParams until some
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching LayoutParams; attaching is
        // always left to the check that follows.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        // When attachToParent is true the parent must not be null, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        // If several views are missing, only the first in this order is reported: with both
        // edt_Price_Min and sp_Makes absent, the message names edt_Price_Min, and fixing it
        // reveals sp_Makes on the next run.
        missingId: {
            id = R.id.btn_Cancel_Filter;
            Button btnCancelFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelFilter == null) {
                break missingId;
            }

            id = R.id.btn_Confirm_Filter;
            Button btnConfirmFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmFilter == null) {
                break missingId;
            }

            id = R.id.edt_Price_Max;
            EditText edtPriceMax = ViewBindings.findChildViewById(rootView, id);
            if (edtPriceMax == null) {
                break missingId;
            }

            id = R.id.edt_Price_Min;
            EditText edtPriceMin = ViewBindings.findChildViewById(rootView, id);
            if (edtPriceMin == null) {
                break missingId;
            }

            id = R.id.lbl_Choose_Class_Caption;
            TextView lblChooseClassCaption = ViewBindings.findChildViewById(rootView, id);
            if (lblChooseClassCaption == null) {
                break missingId;
            }

            id = R.id.lbl_Choose_Make_Caption;
            TextView lblChooseMakeCaption = ViewBindings.findChildViewById(rootView, id);
            if (lblChooseMakeCaption == null) {
                break missingId;
            }

            id = R.id.lbl_Choose_Model_Caption;
            TextView lblChooseModelCaption = ViewBindings.findChildViewById(rootView, id);
            if (lblChooseModelCaption == null) {
                break missingId;
            }

            id = R.id.lbl_Choose_Type_Caption;
            TextView lblChooseTypeCaption = ViewBindings.findChildViewById(rootView, id);
            if (lblChooseTypeCaption == null) {
                break missingId;
            }

            id = R.id.ly_Buttons;
            LinearLayout lyButtons = ViewBindings.findChildViewById(rootView, id);
            if (lyButtons == null) {
                break missingId;
            }

            id = R.id.ly_Page_Title_On_Floor;
            RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
            if (lyPageTitleOnFloor == null) {
                break missingId;
            }

            // R.id.progressBar is also the id FragmentSellBinding looks up; because each search is
            // confined to its own root, the two layouts never resolve to each other's progress
            // bar.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // findChildViewById is generic, so the SmartMaterialSpinner type is fixed only by this
            // declaration; a view of another class under this id would fail with a
            // ClassCastException, not a null.
            id = R.id.sp_Categories;
            SmartMaterialSpinner spCategories = ViewBindings.findChildViewById(rootView, id);
            if (spCategories == null) {
                break missingId;
            }

            id = R.id.sp_Classes;
            SmartMaterialSpinner spClasses = ViewBindings.findChildViewById(rootView, id);
            if (spClasses == null) {
                break missingId;
            }

            id = R.id.sp_Makes;
            SmartMaterialSpinner spMakes = ViewBindings.findChildViewById(rootView, id);
            if (spMakes == null) {
                break missingId;
            }

            id = R.id.sp_Models;
            SmartMaterialSpinner spModels = ViewBindings.findChildViewById(rootView, id);
            if (spModels == null) {
                break missingId;
            }

            id = R.id.sp_Year_Max;
            SmartMaterialSpinner spYearMax = ViewBindings.findChildViewById(rootView, id);
            if (spYearMax == null) {
                break missingId;
            }

            id = R.id.sp_Year_Min;
            SmartMaterialSpinner spYearMin = ViewBindings.findChildViewById(rootView, id);
            if (spYearMin == null) {
                break missingId;
            }

            // Reaching this check means all sixteen earlier lookups succeeded.
            id = R.id.sv_Services;
            NestedScrollView svServices = ViewBindings.findChildViewById(rootView, id);
            if (svServices == null) {
                break missingId;
            }

            id = R.id.tv_Page_Title;
            TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPageTitle == null) {
                break missingId;
            }

            id = R.id.tv_Price_Max_Caption;
            TextView tvPriceMaxCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceMaxCaption == null) {
                break missingId;
            }

            id = R.id.tv_Price_Min_Caption;
            TextView tvPriceMinCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceMinCaption == null) {
                break missingId;
            }

            id = R.id.tv_Year_Max_Caption;
            TextView tvYearMaxCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvYearMaxCaption == null) {
                break missingId;
            }

            id = R.id.tv_Year_Min_Caption;
            TextView tvYearMinCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvYearMinCaption == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a RelativeLayout; any other root type
            // throws a ClassCastException here instead of returning.
            return new FragmentSearchBinding((RelativeLayout) rootView, btnCancelFilter, btnConfirmFilter,
                    edtPriceMax, edtPriceMin, lblChooseClassCaption, lblChooseMakeCaption,
                    lblChooseModelCaption, lblChooseTypeCaption, lyButtons, lyPageTitleOnFloor,
                    progressBar, spCategories, spClasses, spMakes, spModels, spYearMax, spYearMin,
                    svServices, tvPageTitle, tvPriceMaxCaption, tvPriceMinCaption, tvYearMaxCaption,
                    tvYearMinCaption);
        }
        // getResourceName maps the int id back to its package:id/entry name, so the
        // NullPointerException message shows the XML id that has to be added to the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
