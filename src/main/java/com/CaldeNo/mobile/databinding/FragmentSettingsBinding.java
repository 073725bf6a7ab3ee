/*
 * Binds the settings layout. inflate creates the tree from R.layout.fragment_settings and passes
 * its root to bind. bind resolves nine required children by id, throws on the first one absent,
 * and wraps the found children and the root in a new instance. The result is a fixed set of
 * references into one view tree. Nothing here sets listeners, values or visibility on any of them.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;

/**
 * ViewBinding class for fragment_settings.xml.
 * 
 * This class provides type-safe access to views in the Settings fragment layout.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    /**
     * The view given to bind, returned by getRoot; the cast in bind requires it to be a
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as SwitchCompat, so the view carrying this id must be that class or a subclass. Any
     * other type passes the null check in bind but fails with a ClassCastException when the lookup
     * result is assigned.
     */
    @NonNull
    public final SwitchCompat darkModeSwitch;

    /**
     * These row containers are children located by id, not the root, so each of them needs its own
     * id in the layout for bind to succeed.
     */
    @NonNull
    public final RelativeLayout lyAboutApp;

    @NonNull
    public final RelativeLayout lyAccount;

    @NonNull
    public final RelativeLayout lyChangeLanguage;

    @NonNull
    public final RelativeLayout lyPageTitleOnFloor;

    @NonNull
    public final RelativeLayout lyPrivacyPolicy;

    @NonNull
    public final RelativeLayout lyTermsConditions;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvPageTitle;

    /**
     * Private so that only bind can create instances, after it has confirmed that all nine
     * children exist.
     */
    private FragmentSettingsBinding(
            @NonNull RelativeLayout rootView,
            @NonNull SwitchCompat darkModeSwitch,
            @NonNull RelativeLayout lyAboutApp,
            @NonNull RelativeLayout lyAccount,
            @NonNull RelativeLayout lyChangeLanguage,
            @NonNull RelativeLayout lyPageTitleOnFloor,
            @NonNull RelativeLayout lyPrivacyPolicy,
            @NonNull RelativeLayout lyTermsConditions,
            @NonNull ProgressBar progressBar,
            @NonNull TextView tvPageTitle) {
        this.rootView = rootView;
        this.darkModeSwitch = darkModeSwitch;
        this.lyAboutApp = lyAboutApp;
        this.lyAccount = lyAccount;
        this.lyChangeLanguage = lyChangeLanguage;
        this.lyPageTitleOnFloor = lyPageTitleOnFloor;
        this.lyPrivacyPolicy = lyPrivacyPolicy;
        this.lyTermsConditions = lyTermsConditions;
        this.progressBar = progressBar;
        this.tvPageTitle = tvPageTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form: no parent and no attaching, so the returned root is detached and ignores
     * the layout_ attributes on its XML root.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here, so inflate returns the layout's root rather than parent;
        // bind depends on receiving that root.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        // A true flag with a null parent throws at addView, so callers that attach must supply a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so a failure can be reported by resource name.
        int id;
        
        // The order of these blocks decides which id is reported when several are missing. For
        // example, if darkModeSwitch and ly_Account were both absent, only darkModeSwitch would
        // appear in the message.
        id = R.id.darkModeSwitch;
        SwitchCompat darkModeSwitch = ViewBindings.findChildViewById(rootView, id);
        if (darkModeSwitch == null) {
            String missing = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = R.id.ly_About_App;
        RelativeLayout lyAboutApp = ViewBindings.findChildViewById(rootView, id);
        if (lyAboutApp == null) {
            String missing = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = R.id.ly_Account;
        RelativeLayout lyAccount = ViewBindings.findChildViewById(rootView, id);
        if (lyAccount == null) {
            String missing = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = R.id.ly_Change_Language;
        RelativeLayout lyChangeLanguage = ViewBindings.findChildViewById(rootView, id);
        if (lyChangeLanguage == null) {
            String missing = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = R.id.ly_Page_Title_On_Floor;
        RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
        if (lyPageTitleOnFloor == null) {
            String missing = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = R.id.ly_Privacy_Policy;
        RelativeLayout lyPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
        if (lyPrivacyPolicy == null) {
            String missing = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = R.id.ly_Terms_Conditions;
        RelativeLayout lyTermsConditions = ViewBindings.findChildViewById(rootView, id);
        if (lyTermsConditions == null) {
            String missing = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        // This id is a bare progressBar rather than the services screen's pb_ prefix, so the two
        // layouts do not share a progress-bar field name.
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            String missing = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        id = R.id.tv_Page_Title;
        TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvPageTitle == null) {
            String missing = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        // The root is cast here, after all lookups, so a root of the wrong type fails with a
        // ClassCastException only after every child was found.
        return new FragmentSettingsBinding(
            (RelativeLayout) rootView,
            darkModeSwitch,
            lyAboutApp,
            lyAccount,
            lyChangeLanguage,
            lyPageTitleOnFloor,
            lyPrivacyPolicy,
            lyTermsConditions,
            progressBar,
            tvPageTitle
        );
    }
}
