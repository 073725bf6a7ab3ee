/*
 * Lets a registered user pick one or more services, add a comment and send the request to the
 * server. A tap on the submit button runs SubmitServicesRequest, which checks the network, then
 * the stored user name, then the ticked boxes. It then writes the Yes/No flag fields and Comments,
 * and starts SubmitRequestAsync. The task reads those fields on a background thread, stores the
 * reply in Post_Results, and hands it to ShowConfirmationDialog back on the UI thread.
 */
package com.CaldeNo.mobile;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.CaldeNo.ApiServices.RequestService;
import com.CaldeNo.common.Common;

public class ServicesFragment extends Fragment {
    private Context ctx;
    /**
     * UserName "0" is both the preference default and the marker for an unregistered user, which
     * blocks submission.
     */
    private String Current_Language, UserName = "0";
    private ProgressBar pb_Services;

    private CheckBox chk_Inspection, chk_Breakdown, chk_Registration, chk_Plate_Number, chk_Secured_Payment;
    private EditText edt_Services_Comments;
    private Button btn_Submit_Request;

    /**
     * Replaced by doInBackground and read only after onPostExecute, so the UI thread never sees a
     * half-finished request.
     */
    private ContentValues Post_Results = new ContentValues();
    /**
     * Each flag is sent as the literal string "Yes" or "No" and is reset to "No" at the start of
     * every submission.
     */
    private String Inspection = "No";
    private String Breakdown = "No";
    private String Registration = "No";
    private String Plate_Number = "No";
    private String Secured_Payment = "No";
    /**
     * A single space stands in for an empty comment, so the request never carries an empty string.
     */
    private String Comments = " ";



    public ServicesFragment() {
        // Required empty public constructor
    }

    public static ServicesFragment newInstance() {
        ServicesFragment fragment = new ServicesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity is kept as the context for preferences, dialogs and the background
        // request.
        ctx = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_services, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Preferences are read each time the view is created, so a registration or language change
        // made elsewhere shows up when the view is rebuilt.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        Current_Language = preferences.getString("App_Language", "ar");
        UserName = preferences.getString("UserName", "0");

        pb_Services = view.findViewById(R.id.pb_Services);
        chk_Inspection = view.findViewById(R.id.chk_Inspection);
        chk_Breakdown = view.findViewById(R.id.chk_Breakdown);
        chk_Registration = view.findViewById(R.id.chk_Registration);
        chk_Plate_Number = view.findViewById(R.id.chk_Plate_Number);
        chk_Secured_Payment = view.findViewById(R.id.chk_Secured_Payment);
        edt_Services_Comments = view.findViewById(R.id.edt_Services_Comments);
        btn_Submit_Request = view.findViewById(R.id.btn_Submit_Request);

        btn_Submit_Request.setOnClickListener(v -> SubmitServicesRequest());
    }

    /**
     * The checks run in a fixed order: network, registration, selection. Each failure shows a
     * dialog and returns before anything is sent.
     */
    private void SubmitServicesRequest() {
        //check internet connection
        if (!Common.isNetworkAvailable(ctx)) {
            Common.ShowDialogToast(ctx, getString(R.string.msg_No_Internet));
            return;
        }

        //check if the user is registered or not
        if (UserName.equalsIgnoreCase("0")) {
            Common.ShowDialogToast(ctx, getString(R.string.msg_You_Are_Not_Registered_Yet));
            return;
        }

        //reset the selections left over from a previous request
        Inspection = "No";
        Breakdown = "No";
        Registration = "No";
        Plate_Number = "No";
        Secured_Payment = "No";

        //check if one or more service is selected
        boolean isValid = false;
        // isValid turns true if any box is ticked. For example, ticking only Breakdown sends
        // Breakdown "Yes" and the other four "No".
        if (chk_Inspection.isChecked()) {
            Inspection = "Yes";
            isValid = true;
        }
        if (chk_Breakdown.isChecked()) {
            Breakdown = "Yes";
            isValid = true;
        }

        if (chk_Registration.isChecked()) {
            Registration = "Yes";
            isValid = true;
        }

        if (chk_Plate_Number.isChecked()) {
            Plate_Number = "Yes";
            isValid = true;
        }

        if (chk_Secured_Payment.isChecked()) {
            Secured_Payment = "Yes";
            isValid = true;
        }

        if (!isValid) {
            Common.ShowDialogToast(ctx, getString(R.string.msg_please_choose_one_or_more_services));
            return;
        }

        // Trimming turns whitespace-only input such as "   " into "", which is then replaced by "
        // ".
        Comments = edt_Services_Comments.getText().toString().trim();
        if (Comments.isEmpty())
            Comments = " ";

        //Everything looks good, go ahead and submit the request
        new SubmitRequestAsync().execute();
    }//end method

    /**
     * Runs the network call off the main thread, with a progress bar and a disabled button
     * bracketing it.
     */
    private class SubmitRequestAsync extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb_Services.setVisibility(View.VISIBLE);
            // Disabling the button stops a second tap from starting a parallel task that would
            // overwrite the flag fields and Post_Results.
            btn_Submit_Request.setEnabled(false);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Reads the fields set on the UI thread before execute().
            Post_Results = new RequestService().Request(ctx, UserName, Comments, Inspection, Breakdown, Registration, Plate_Number, Secured_Payment);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            pb_Services.setVisibility(View.GONE);
            btn_Submit_Request.setEnabled(true);
            // A fragment detached while the request ran has no context for the dialog.
            if (getContext() != null)
                ShowConfirmationDialog();
        }
    }//end async task

    /**
     * A null Post_Results shows nothing and leaves the form as it is. Otherwise a Code of "OK"
     * (any case) shows the received dialog, and any other Code shows the code and Desc on two
     * lines.
     */
    private void ShowConfirmationDialog() {

        if (Post_Results != null) {
            if (Post_Results.getAsString("Code").equalsIgnoreCase("OK")) {
                Common.ShowConfirmationDialog(ctx, getString(R.string.msg_Received), getString(R.string.msg_Request_Received));
            } else {
                Common.ShowDialogToast(ctx, String.format("%s\n%s", Post_Results.getAsString("Code"), Post_Results.getAsString("Desc")));


            }


            //clear all fields
            chk_Inspection.setChecked(false);
            // The form is cleared after both outcomes, not only after success.
            chk_Registration.setChecked(false);
            chk_Breakdown.setChecked(false);
            chk_Plate_Number.setChecked(false);
            chk_Secured_Payment.setChecked(false);

            edt_Services_Comments.setText("");
        }
    }

}//end class
