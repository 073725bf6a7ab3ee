/*
 * Screen that lists the specs of one post and lets the user change a spec's value or hide it.
 * onCreate reads the secret, the post ID and the saved settings. GetDataAsync then fetches the
 * specs off the UI thread, and FillListsWithData shows them through SpecsForEditingAdapter. The
 * adapter's buttons call handleEdit or handleHide, which store the chosen spec ID in a field and
 * start UpdateSpecValueAsync or MarkSpecAsHiddenAsync. Each of those runs its request and then
 * starts GetDataAsync again, so the list reloads. The background steps read fields set on the UI
 * thread, so those fields must be set before execute is called.
 */
package com.CaldeNo.mobile;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.CaldeNo.ApiServices.GetSpecsOfPostForEditing;
import com.CaldeNo.ApiServices.UpdateSpecValue;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.DebugHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class SpecsManagementActivity extends AppCompatActivity {

    private Context pageCTX;
    /**
     * Holds "ar" until LoadSettings reads App_Language. It picks the PL or SL text and is sent
     * with value updates.
     */
    private String Current_Language = "ar";
    private String UserName = "0", Our_Secret = "0";

    /**
     * selectedPost_ID is fixed in onCreate. selectedSpec_ID is overwritten by each edit or hide
     * and read later by the background task that call starts.
     */
    private String selectedPost_ID, selectedSpec_ID;
    private ArrayList<SpecForEditingClass> arrayOfSpecs = new ArrayList<>();

    /**
     * Sent unchanged as the second argument of every specs fetch.
     */
    private String Show_Hidden = "Yes";
    private Dialog modifyValueDialog;
    private boolean isModified = false;
    private String updatedSpec_Value = "";
    /**
     * Written in GetDataAsync.doInBackground and read in onPostExecute through FillListsWithData.
     * It stays null until the first fetch ends.
     */
    private HashMap<String, Object> getDataCall_Result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specs_management);

        pageCTX = this;
        Our_Secret = Common.GetOur_Secret(this);
        // A missing extra gives the default 0, so the ID becomes "0".
        selectedPost_ID = String.valueOf(getIntent().getLongExtra("Post_ID", 0));

        LoadSettings();

        // Without a network the specs are never fetched, and only a message is shown.
        if (Common.isNetworkAvailable(SpecsManagementActivity.this)) {
            new GetDataAsync().execute();
        } else {
            Common.ShowDialogToast(this, getString(R.string.msg_No_Internet));
        }
    }

    public void Go_Back(View v) {
        finish();
    }

    private void FillListsWithData() {
        final ListView lv_Specs = findViewById(R.id.lv_Specs);

        // A null result clears the list without showing any message.
        if (getDataCall_Result == null) {
            DebugHelper.dprint("Specs Management", "1- getDataCall_Result is null");
            lv_Specs.setAdapter(null);
            return;
        }

        DebugHelper.dprint("Call Result", String.format("Code: %s", getDataCall_Result.get("Code")));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", getDataCall_Result.get("Desc")));
        DebugHelper.dprint("Call Result", String.format("Count: %s", getDataCall_Result.get("Count")));

        // Any Code other than "OK" clears the list and shows the code and the description on two
        // lines.
        if (!getDataCall_Result.get("Code").equals("OK")) {
            lv_Specs.setAdapter(null);
            Common.ShowDialogToast(pageCTX, String.format("%s\n%s", getDataCall_Result.get("Code"), getDataCall_Result.get("Desc")));
            return;
        }

        /* Fill the lv_Specs */
        if (getDataCall_Result.get("arrayOfSpecs") != null) {
            arrayOfSpecs = (ArrayList<SpecForEditingClass>) getDataCall_Result.get("arrayOfSpecs");

            // The scroll position is read before setAdapter, which resets the list to the top, and
            // is restored afterwards. For example, a list showing row 5 with its top 20px above
            // the edge comes back to row 5 at -20 after a hide or edit reload.
            int index = lv_Specs.getFirstVisiblePosition();
            View v = lv_Specs.getChildAt(0);
            int top = (v == null) ? 0 : v.getTop();

            // An empty list clears the adapter instead of binding zero rows.
            if (!arrayOfSpecs.isEmpty()) {
                SpecsForEditingAdapter sfea = new SpecsForEditingAdapter(pageCTX, arrayOfSpecs, Current_Language);
                lv_Specs.setAdapter(sfea);
            } else {
                lv_Specs.setAdapter(null);
            }

            lv_Specs.setSelectionFromTop(index, top);
        }
    }

    /**
     * There is no confirmation step, so the hide request starts at once for this spec.
     */
    public void handleHide(SpecForEditingClass sfec) {
        selectedSpec_ID = String.valueOf(sfec.Spec_ID);
        new MarkSpecAsHiddenAsync().execute();
    }

    public void handleEdit(SpecForEditingClass sfec) {
        /* Set the selected ID */
        selectedSpec_ID = String.valueOf(sfec.Spec_ID);

        /* Open Dialog to fill the value */
        modifyValueDialog = new Dialog(SpecsManagementActivity.this);
        modifyValueDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        modifyValueDialog.setContentView(R.layout.dialog_modify_spec);
        modifyValueDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        modifyValueDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        TextView tv_Dialog_Title = modifyValueDialog.findViewById(R.id.tv_Dialog_Title);
        if (Current_Language.equalsIgnoreCase("en")) {
            tv_Dialog_Title.setText(sfec.Spec_Header_PL);
        } else {
            tv_Dialog_Title.setText(sfec.Spec_Header_SL);
        }

        final EditText edt_Spec_Value = modifyValueDialog.findViewById(R.id.edt_Spec_Value);
        Button btn_Confirm = modifyValueDialog.findViewById(R.id.btn_Confirm);
        Button btn_Cancel = modifyValueDialog.findViewById(R.id.btn_Cancel);

        // Whitespace-only input is rejected and the dialog stays open. Otherwise the trimmed text
        // (" 200 " becomes "200") is stored before the task starts, so the background step reads
        // it.
        btn_Confirm.setOnClickListener(view -> {
            if (edt_Spec_Value.getText().toString().trim().isEmpty()) {
                Common.ShowDialogToast(pageCTX, "Value is Empty!");
                return;
            }

            updatedSpec_Value = edt_Spec_Value.getText().toString().trim();

            // The dialog is dismissed and cleared before the request, so a later handleEdit builds
            // a fresh one.
            modifyValueDialog.dismiss();
            modifyValueDialog = null;

            new UpdateSpecValueAsync().execute();
        });

        btn_Cancel.setOnClickListener(view -> {
            modifyValueDialog.dismiss();
            modifyValueDialog = null;
        });

        modifyValueDialog.show();
    }

    private void LoadSettings() {
        // The defaults "ar" and "0" apply when a key was never saved.
        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(this);
        this.Current_Language = SP.getString("App_Language", "ar");
        this.UserName = SP.getString("UserName", "0");
    }

    /**
     * Sets the default locale and updates the resource configuration, then inflates the layout
     * again so its strings and direction come from the new locale. Views looked up before this
     * call belong to the replaced layout.
     */
    private void ChangeDirection() {
        Locale myLocale = new Locale(Current_Language);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_specs_management);
    }

    /**
     * Shows a non-cancelable progress dialog and fetches the specs in the background. On the UI
     * thread it then dismisses the dialog and rebuilds the list.
     */
    private class GetDataAsync extends AsyncTask<Void, String, Void> {

        private ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pd = new ProgressDialog(pageCTX);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(getString(R.string.msg_Loading));
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            GetSpecsOfPostForEditing GSOPFE = new GetSpecsOfPostForEditing();
            getDataCall_Result = GSOPFE.Get(selectedPost_ID, Show_Hidden);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pd.dismiss();
            FillListsWithData();
        }
    }

    private class MarkSpecAsHiddenAsync extends AsyncTask<Void, String, Void> {

        private ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pd = new ProgressDialog(pageCTX);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(getString(R.string.msg_Loading));
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Uses the post ID and the spec ID stored by handleHide. The call's result is not
            // read, and the reload that follows shows the new state.
            new MarkSpecAsHidden().Mark(selectedPost_ID, selectedSpec_ID, Our_Secret);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pd.dismiss();

            // Reloads the specs so the list shows the hidden state.
            new GetDataAsync().execute();
        }
    }

    private class UpdateSpecValueAsync extends AsyncTask<Void, String, Void> {

        private ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pd = new ProgressDialog(pageCTX);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(getString(R.string.msg_Loading));
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Sends the current language together with the value the Confirm button stored, then
            // the reload in onPostExecute shows the result.
            new UpdateSpecValue().Update(selectedPost_ID, Current_Language, selectedSpec_ID, updatedSpec_Value, Our_Secret);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pd.dismiss();

            new GetDataAsync().execute();
        }
    }
}
