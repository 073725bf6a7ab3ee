/*
 * Holds typed, non-null references to the views of the fragment_offeres layout, so callers avoid
 * repeated findViewById calls. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up nine child views by id in a fixed order and hands them, with the root, to
 * the private constructor. If any id is absent beneath the root, bind throws a
 * NullPointerException naming that id, so a returned binding has every field set, and the fields
 * never change afterwards.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;

public final class FragmentOfferesBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the View return type of
     * ViewBinding to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnGoHomeFragment;

    @NonNull
    public final ListView lvOffers;

    @NonNull
    public final RelativeLayout lyGoFindMeCar;

    @NonNull
    public final RelativeLayout lyNoResultsFound;

    @NonNull
    public final RelativeLayout lyPageTitleOnFloor;

    @NonNull
    public final ProgressBar pbOffers;

    @NonNull
    public final TextView tvNoResultsMessage;

    @NonNull
    public final TextView tvNoResultsTitle;

    @NonNull
    public final TextView tvPageTitle;

    /**
     * Private, so bind is the only caller; that is what guarantees none of the public fields holds
     * null.
     */
    private FragmentOfferesBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGoHomeFragment,
            @NonNull ListView lvOffers, @NonNull RelativeLayout lyGoFindMeCar,
            @NonNull RelativeLayout lyNoResultsFound, @NonNull RelativeLayout lyPageTitleOnFloor,
            @NonNull ProgressBar pbOffers, @NonNull TextView tvNoResultsMessage,
            @NonNull TextView tvNoResultsTitle, @NonNull TextView tvPageTitle) {
        this.rootView = rootView;
        this.btnGoHomeFragment = btnGoHomeFragment;
        this.lvOffers = lvOffers;
        this.lyGoFindMeCar = lyGoFindMeCar;
        this.lyNoResultsFound = lyNoResultsFound;
        this.lyPageTitleOnFloor = lyPageTitleOnFloor;
        this.pbOffers = pbOffers;
        this.tvNoResultsMessage = tvNoResultsMessage;
        this.tvNoResultsTitle = tvNoResultsTitle;
        this.tvPageTitle = tvPageTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOfferesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build the root's LayoutParams from, so
        // parent-dependent layout attributes on the root element can be dropped until the view is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOfferesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent while passing false lets the inflater create LayoutParams of the
        // parent's type but leaves attaching to the step below.
        View root = inflater.inflate(R.layout.fragment_offeres, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOfferesBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        // Ids are checked in constructor-parameter order, so when several are missing only the
        // first is reported: with both lv_Offers and pb_Offers absent, the error names lv_Offers.
        missingId: {
            id = R.id.btn_Go_Home_Fragment;
            Button btnGoHomeFragment = ViewBindings.findChildViewById(rootView, id);
            if (btnGoHomeFragment == null) {
                break missingId;
            }

            id = R.id.lv_Offers;
            ListView lvOffers = ViewBindings.findChildViewById(rootView, id);
            if (lvOffers == null) {
                break missingId;
            }

            id = R.id.ly_Go_Find_Me_Car;
            RelativeLayout lyGoFindMeCar = ViewBindings.findChildViewById(rootView, id);
            if (lyGoFindMeCar == null) {
                break missingId;
            }

            id = R.id.ly_No_Results_Found;
            RelativeLayout lyNoResultsFound = ViewBindings.findChildViewById(rootView, id);
            if (lyNoResultsFound == null) {
                break missingId;
            }

            // ly_Page_Title_On_Floor and tv_Page_Title are also looked up by the other bindings
            // here; each search is confined to this rootView, so a shared id never picks up a view
            // from another layout.
            id = R.id.ly_Page_Title_On_Floor;
            RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
            if (lyPageTitleOnFloor == null) {
                break missingId;
            }

            id = R.id.pb_Offers;
            ProgressBar pbOffers = ViewBindings.findChildViewById(rootView, id);
            if (pbOffers == null) {
                break missingId;
            }

            id = R.id.tv_No_Results_Message;
            TextView tvNoResultsMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvNoResultsMessage == null) {
                break missingId;
            }

            id = R.id.tv_No_Results_Title;
            TextView tvNoResultsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoResultsTitle == null) {
                break missingId;
            }

            id = R.id.tv_Page_Title;
            TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPageTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout; any other root
            // type ends in a ClassCastException instead of a binding.
            return new FragmentOfferesBinding((RelativeLayout) rootView, btnGoHomeFragment, lvOffers,
                    lyGoFindMeCar, lyNoResultsFound, lyPageTitleOnFloor, pbOffers, tvNoResultsMessage,
                    tvNoResultsTitle, tvPageTitle);
        }
        // getResourceName turns the numeric id into its full name of the form package:id/entry, so
        // the message shows the XML id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
