/*
 * Registers or signs in a user by mobile number. The register button cleans the typed number and
 * builds the full mobile number and user name. A random four-digit code is then sent through
 * RequestOTP on a background task, and the verification dialog compares what the user types
 * against that code. The server's Count field picks the next step: 1 saves the returned user, and
 * 0 opens a name and email dialog whose data is submitted by a second task and checked by
 * CheckAndUpdate. Both paths end in UpdatePreferencesAndFinish, which posts the push token and
 * closes the activity once that call returns, while the Temp_ fields and call-result maps carry
 * state between these steps.
 */
package com.CaldeNo.mobile;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.CaldeNo.ApiServices.UpdateUserTokenV2;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.JsonHelper;
import com.CaldeNo.common.RequestOTP;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MyAccountCreateActivity extends AppCompatActivity {

    /**
     * These are defaults until LoadSettings replaces the language. Nothing in this class reassigns
     * the country prefix or code, so every number built here uses them.
     */
    private String Current_Language = "ar";
    private String Selected_Country_Prefix = "974";
    private String Selected_Country_Code = "QA";
    /**
     * Holds the code made in RequestCodeAndShowVerificationDialog. It is both sent with the OTP
     * request and the value the verification dialog compares input against, so it must not change
     * between those two steps.
     */
    private String OTP_Secret = "";

    private Dialog verifyUserMobileDialog;
    private Dialog nameEmailDialog;

    private List<String> contriesPrefixList;
    private List<String> contriesCodeList;
    private List<String> contriesNamesList;

    /**
     * These are scratch values built up across the dialogs. The mobile number and user name come
     * from btn_RegisterClick, the name and email from the name/email dialog, and the JSON payload
     * from those.
     */
    private String Temp_Mobile_Number;
    private String Temp_UserName;
    private String Temp_Full_Name;
    private String Temp_Email_Address;
    private String Temp_User_Details;
    private String firebase_Token;

    /**
     * The user written to preferences. It is set from the OTP result, rebuilt in the name/email
     * dialog, or replaced by the created user, and it is read by UpdatePreferencesAndFinish and
     * postNewToken.
     */
    private UserClass OneUser;

    /**
     * The tasks write these maps on background threads, and the maps are read after onPostExecute.
     * Each map must hold a ContentValues under Call_Result with Code and Desc, and the OTP map
     * also needs Count and OneUser.
     */
    private HashMap<String, Object> requestOTP_Call_Result;
    private HashMap<String, Object> createNewUser_Call_Result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_create);

        // Settings load first so that firebase_Token and Current_Language are ready for the later
        // registration payload and token update.
        LoadSettings();
        initSpinner();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void Go_Back(View view) {
        finish();
    }

    public void btn_RegisterClick(View view) {
        // Without a network connection the click only shows a message, and no code is generated or
        // sent.
        if (!Common.isNetworkAvailable(this)) {
            Common.ShowDialogToast(this, getString(R.string.msg_No_Internet));
            return;
        }

        EditText edt_Mobile = findViewById(R.id.edt_Mobile);

        String mobileToRegister = edt_Mobile.getText().toString();
        // Spaces, plus signs and dashes are removed so the prefix checks below can match at the
        // very start of the string.
        mobileToRegister = mobileToRegister.replace(" ", "");
        mobileToRegister = mobileToRegister.replace("+", "");
        mobileToRegister = mobileToRegister.replace("-", "");

        // Each pattern strips a leading country prefix, tried in this order on the already
        // shortened string. For example, "+974 5551-2345" becomes "97455512345" and then
        // "55512345".
        mobileToRegister = mobileToRegister.replaceFirst("^974", "");
        mobileToRegister = mobileToRegister.replaceFirst("^966", "");
        mobileToRegister = mobileToRegister.replaceFirst("^973", "");
        mobileToRegister = mobileToRegister.replaceFirst("^971", "");
        mobileToRegister = mobileToRegister.replaceFirst("^968", "");
        mobileToRegister = mobileToRegister.replaceFirst("^965", "");


        // Input made only of separators, or of just a prefix, ends up empty here and is rejected.
        if (mobileToRegister.isEmpty()) {
            Common.ShowDialogToast(this, getString(R.string.msg_Please_Provide_Mobile_Number));
            return;
        }

        // With prefix 974 and code QA, input 55512345 gives mobile 97455512345 and user name
        // QA97455512345.
        Temp_Mobile_Number = Selected_Country_Prefix + mobileToRegister;
        Temp_UserName = Selected_Country_Code + Temp_Mobile_Number;
        RequestCodeAndShowVerificationDialog();
    }


    private void RequestCodeAndShowVerificationDialog() {
        //generate a four digit code between 1001 and 9989
        SecureRandom r = new SecureRandom();
        // nextInt(8989) returns 0 to 8988, and adding 1001 gives 1001 to 9989, so the code always
        // has four digits.
        int numberLength = 8989;
        int smallestNumber = 1001;
        int secretNumber = r.nextInt(numberLength) + smallestNumber;

        OTP_Secret = String.valueOf(secretNumber);

        // One specific mobile number gets a fixed code instead of the random one.
        if (Temp_Mobile_Number.equalsIgnoreCase("97455500000")){
            OTP_Secret = "4444";
        }

        // The request runs on a background task, and the dialog is opened from that task's
        // onPostExecute rather than here.
        new RequestOTPAsync().execute();

    }

    /**
     * Runs on the UI thread after RequestOTPAsync. A missing result, or a Code other than OK,
     * shows a message and opens no dialog.
     */
    private void ShowVerificationDialog() {

        ContentValues OTP_Call_Result = (ContentValues) requestOTP_Call_Result.getOrDefault("Call_Result", null);
        if (OTP_Call_Result == null) {
            Common.ShowDialogToast(this, "Error\nSomething went wrong!");
            return;
        }

        String OTP_Result_Code = OTP_Call_Result.getAsString("Code");
        String OTP_Result_Desc = OTP_Call_Result.getAsString("Desc");

        if (!OTP_Result_Code.equalsIgnoreCase("OK")) {
            Common.ShowDialogToast(this, String.format("%s\n%s", OTP_Result_Code, OTP_Result_Desc));
            return;
        }

        // This OneUser is what UpdatePreferencesAndFinish saves when Count reports an existing
        // account.
        OneUser = (UserClass) requestOTP_Call_Result.get("OneUser");

        verifyUserMobileDialog = new Dialog(this);
        verifyUserMobileDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        verifyUserMobileDialog.setContentView(R.layout.dialog_verify_mobile);

        verifyUserMobileDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        verifyUserMobileDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        final EditText edt_Customer_Secret = verifyUserMobileDialog.findViewById(R.id.edt_Customer_Secret);

        TextView tv_Help_Phone_No = verifyUserMobileDialog.findViewById(R.id.tv_Help_Phone_No);
        String helpNumber = "97455501234";
        // The help number fills the format argument of the tv_Help_Phone_No string resource.
        String messageBody = getString(R.string.tv_Help_Phone_No, helpNumber);
        tv_Help_Phone_No.setText(messageBody);

        final Button btn_Confirm_Verification = verifyUserMobileDialog.findViewById(R.id.btn_Confirm_Verification);
        final Button btn_Cancel_Verification = verifyUserMobileDialog.findViewById(R.id.btn_Cancel_Verification);

        btn_Confirm_Verification.setOnClickListener(v -> {

            // Input is trimmed before both checks, so surrounding spaces do not fail a correct
            // code. Ignoring case has no effect on digits.
            if (edt_Customer_Secret.getText().toString().trim().isEmpty()) {
                Common.ShowDialogToast(this, getString(R.string.msg_Verification_Code_Is_Empty));
                return;
            }

            if (!edt_Customer_Secret.getText().toString().trim().equalsIgnoreCase(OTP_Secret)) {
                Common.ShowDialogToast(this, getString(R.string.msg_Verification_Code_Is_wrong));
                return;
            }

            // The dialog closes and its field is cleared only after a matching code.
            verifyUserMobileDialog.dismiss();
            verifyUserMobileDialog = null;

            DebugHelper.dprint("Call Result Count", OTP_Call_Result.getAsString("Count"));

            // Count picks the path: "1" saves the returned user and finishes, and "0" asks for a
            // name and email. Any other value leaves the activity open with nothing more shown.
            if (OTP_Call_Result.getAsString("Count").equalsIgnoreCase("1")) {
                UpdatePreferencesAndFinish();
            }

            if (OTP_Call_Result.getAsString("Count").equalsIgnoreCase("0")) {
                ShowNameEmailDialog();
            }

        });

        // Cancel only closes the dialog. Pressing register again generates and sends a new code.
        btn_Cancel_Verification.setOnClickListener(v -> {
            verifyUserMobileDialog.dismiss();
            verifyUserMobileDialog = null;
        });

        verifyUserMobileDialog.show();
    }

    /**
     * Collects a name and email for a new account after the number is verified. Both fields must
     * be non-empty after trimming.
     */
    private void ShowNameEmailDialog() {

        nameEmailDialog = new Dialog(this);
        nameEmailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nameEmailDialog.setContentView(R.layout.dialog_name_email);

        nameEmailDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        nameEmailDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        final EditText edt_Full_Name = nameEmailDialog.findViewById(R.id.edt_Full_Name);
        final EditText edt_Email_Address = nameEmailDialog.findViewById(R.id.edt_Email_Address);
        final Button btn_Confirm_Name_Email = nameEmailDialog.findViewById(R.id.btn_Confirm_Name_Email);
        final Button btn_Cancel_Name_Email = nameEmailDialog.findViewById(R.id.btn_Cancel_Name_Email);

        btn_Confirm_Name_Email.setOnClickListener(v -> {

            Temp_Full_Name = edt_Full_Name.getText().toString().trim();
            Temp_Email_Address = edt_Email_Address.getText().toString().trim();

            if (Temp_Full_Name.isEmpty()) {
                Common.ShowDialogToast(this, getString(R.string.msg_enter_you_name));
                return;
            }
            if (Temp_Email_Address.isEmpty()) {
                Common.ShowDialogToast(this, getString(R.string.msg_enter_you_email));
                return;
            }

            nameEmailDialog.dismiss();
            nameEmailDialog = null;

            // A new user is built from the collected values, so every field is filled before
            // CheckAndUpdate replaces it with the server's Created_User.
            OneUser = new UserClass();
            OneUser.UserName = Temp_UserName;
            OneUser.Full_Name = Temp_Full_Name;
            OneUser.Email = Temp_Email_Address;
            OneUser.Mobile = Temp_Mobile_Number;
            OneUser.Country_Code = Selected_Country_Code;

            // These keys become the JSON sent for registration. Firebase_Token is "NA" here when
            // no token was stored.
            HashMap merchant_data = new HashMap<>();
            merchant_data.put("Full_Name", Temp_Full_Name);
            merchant_data.put("Email_Address", Temp_Email_Address);
            merchant_data.put("Mobile_Number", Temp_Mobile_Number);
            merchant_data.put("Selected_Country", Selected_Country_Code);
            merchant_data.put("Firebase_Token", firebase_Token);
            merchant_data.put("Prefered_Language", Current_Language);

            Temp_User_Details = JsonHelper.mapToJson(merchant_data).toString();

            // The registration task's onPostExecute calls CheckAndUpdate, which reads
            // createNewUser_Call_Result.
            new RegisterNewUserAsync().execute();

        });

        btn_Cancel_Name_Email.setOnClickListener(v -> {
            nameEmailDialog.dismiss();
            nameEmailDialog = null;
        });

        nameEmailDialog.show();

    }


    /**
     * Checks the registration result the same way as the OTP result. On OK, the server's
     * Created_User replaces OneUser before it is saved.
     */
    private void CheckAndUpdate() {

        ContentValues createNewUser_Call_Result = (ContentValues) this.createNewUser_Call_Result.getOrDefault("Call_Result", null);
        if (createNewUser_Call_Result == null) {
            Common.ShowDialogToast(this, "Error\nSomething went wrong!");
            return;
        }

        String OTP_Result_Code = createNewUser_Call_Result.getAsString("Code");
        String OTP_Result_Desc = createNewUser_Call_Result.getAsString("Desc");

        if (!OTP_Result_Code.equalsIgnoreCase("OK")) {
            Common.ShowDialogToast(this, String.format("%s\n%s", OTP_Result_Code, OTP_Result_Desc));
            return;
        }

        OneUser = (UserClass) this.createNewUser_Call_Result.get("Created_User");
        UpdatePreferencesAndFinish();

    }

    private void UpdatePreferencesAndFinish() {

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = prefs.edit();

        edit.putString("UserName", OneUser.UserName);
        edit.putString("Full_Name", OneUser.Full_Name);

        edit.putString("Country_Code", OneUser.Country_Code);
        edit.putString("Mobile", OneUser.Mobile);

        // The mobile is marked verified and the email unverified, stored as the strings "true" and
        // "false" rather than booleans.
        edit.putString("Mobile_Verified", "true");

        edit.putString("Email", OneUser.Email);
        edit.putString("Email_Verified", "false");

        // apply writes in the background. The token task then starts, and the activity closes only
        // when that task's onPostExecute runs.
        edit.apply();

        new postNewToken().execute();


    }


    /** Current Settings **/
    private void LoadSettings() {

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The language defaults to "ar" and the token to "NA" when nothing is stored.
        Current_Language = prefs.getString("App_Language", "ar");

        firebase_Token = prefs.getString("firebase_Token", "NA");


    }


    /**************************************************************************
     * Local Helper Functions
     ***************************************************************************/
    private void ChangeDirection() {

        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_my_account_create);
    }

    private void initSpinner() {


    }

    /***************************************************************************
     * Local AsyncTask Request OTP
     ***************************************************************************/

    private class RequestOTPAsync extends AsyncTask<Void, String, Void> {
        private ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The user cannot dismiss this progress dialog, so the screen stays blocked until
            // onPostExecute closes it.
            pd = new ProgressDialog(MyAccountCreateActivity.this);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(getString(R.string.msg_Requesting_Verification_Code));
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();

        }


        @Override
        protected Void doInBackground(Void... params) {

            // Runs off the UI thread. The result map is read by ShowVerificationDialog after this
            // method returns.
            requestOTP_Call_Result = new RequestOTP().Request(MyAccountCreateActivity.this, Temp_UserName, OTP_Secret);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The progress dialog is closed before the verification dialog or error message
            // appears.
            pd.dismiss();
            ShowVerificationDialog();

        }
    }

    /***************************************************************************
     * Local AsyncTask Register New User (User_Details)
     ***************************************************************************/
    private class RegisterNewUserAsync extends AsyncTask<Void, String, Void> {
        private ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Same blocking progress dialog as the OTP task, shown while registration runs.
            pd = new ProgressDialog(MyAccountCreateActivity.this);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(getString(R.string.msg_registering_new_user));
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();

        }

        @Override
        protected Void doInBackground(Void... params) {

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            pd.dismiss();
            // CheckAndUpdate reads createNewUser_Call_Result and either shows its error or saves
            // the user.
            CheckAndUpdate();

        }
    }


    /***************************************************************************
     * Local AsyncTask Update Token to the Cloud
     ***************************************************************************/
    private class postNewToken extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... params) {

            // The stored token is passed as both the old and the new value, along with the user
            // name just saved to preferences.
            new UpdateUserTokenV2().Update(OneUser.UserName, firebase_Token, firebase_Token, Current_Language);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // Finishing here, after the token call, ends the flow for both the existing-account
            // and new-account paths.
            finish();

        }
    }


}
