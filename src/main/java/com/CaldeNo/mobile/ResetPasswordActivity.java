/*
 * Lets a user reset their password in two steps. The first button makes a four-digit code and
 * sends it, with the stored email, in a background request. When the server answers OK, the
 * confirm button is enabled. Confirming checks the typed code against the generated one and the
 * new password against a pattern, then runs a second background request. On success it saves the
 * returned user details to default shared preferences and opens the entry screen. Each background
 * task writes its result to a field that its completion callback reads on the UI thread.
 */
package com.CaldeNo.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.CaldeNo.ApiServices.RequestVerificationCode;
import com.CaldeNo.ApiServices.ResetPasswordByEmail;
import com.CaldeNo.common.CustomAlert;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Random;
import java.util.regex.Pattern;

public class ResetPasswordActivity extends AppCompatActivity {

    private Context pageCTX;

    private EditText edt_Verification_Code;
    private TextView error_Verification_Code;
    private EditText edt_Password;
    private TextView error_Password;

    private ProgressBar progressBar;

    private Button btn_Send_Code;
    private Button btn_Confirm_Reset_Password;

    /**
     * Fallback kept only if no email is stored; LoadSettings overwrites it in onCreate.
     */
    private String suppliedEmail = "NA";
    private String suppliedPassword = "NA";
    /**
     * Stays empty until Send Code is pressed, and each press replaces it, so only the most recent
     * code passes ValidateForm.
     */
    private String generatedOTP = "";

    /**
     * Stays null until the first code request finishes; checkResults returns without doing
     * anything while it is null.
     */
    private HashMap<String, Object> requestOtpCallResult;
    private HashMap<String, Object> resetPasswordCallResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);

        pageCTX = this;
        // Must run before any request, because both tasks send suppliedEmail.
        LoadSettings();
        // Must come before ClearForm and SetClickListeners, which use the view fields it fills.
        FindViews();
        ClearForm();
        SetClickListeners();

        // Confirm stays disabled until a code request comes back OK.
        btn_Send_Code.setEnabled(true);
        btn_Confirm_Reset_Password.setEnabled(false);
    }

    public void Go_Back(View v) {
        this.finish();
    }

    private void FindViews() {
        btn_Send_Code = findViewById(R.id.btn_Send_Code);
        btn_Confirm_Reset_Password = findViewById(R.id.btn_Confirm_Reset_Password);
        edt_Verification_Code = findViewById(R.id.edt_Verification_Code);
        edt_Password = findViewById(R.id.edt_Password);
        error_Verification_Code = findViewById(R.id.error_Verification_Code);
        error_Password = findViewById(R.id.error_Password);
        progressBar = findViewById(R.id.progressBar);
    }

    private void ClearForm() {
        edt_Verification_Code.setText("");
        edt_Password.setText("");
        error_Verification_Code.setVisibility(View.GONE);
        error_Password.setVisibility(View.GONE);
    }

    private void SetClickListeners() {

        btn_Send_Code.setOnClickListener(v->{
            // Also clears any code typed for an earlier request, since that code no longer
            // matches.
            ClearForm();

            // Random number (0 to 8999)
            Random rand = new SecureRandom();
            // Combined with the shift below, 0 becomes "1000" and 8999 becomes "9999", so the code
            // is always four digits with no leading zero.
            int Num1 = rand.nextInt(9000);
            // Shift the range to 1000 to 9999
            int Num2 = Num1 + 1000;
            generatedOTP = String.valueOf(Num2);

            new RequestOTPAsync().execute();

        });

        btn_Confirm_Reset_Password.setOnClickListener(v->{
            ValidateForm();
        });

    }

    /**
     * On OK it swaps which button is enabled, so no further code can be requested. Otherwise it
     * shows the server's Code and Desc as the alert title and message and leaves the buttons as
     * they were, so the user can retry. The result map is expected to hold both keys.
     */
    private void checkResults() {
        if (requestOtpCallResult == null) return;

        if ("OK".equalsIgnoreCase(requestOtpCallResult.get("Code").toString())) {

            btn_Send_Code.setEnabled(false);
            btn_Confirm_Reset_Password.setEnabled(true);
            CustomAlert.getInstance().show(pageCTX, getString(R.string.verification_code), getString(R.string.a_verification_code_has_been_sent_to_your_email), CustomAlert.AlertType.MESSAGE, getString(R.string.btn_Close), getString(R.string.btn_Cancel), () -> {}, () -> {});
        } else {
            CustomAlert.getInstance().show(pageCTX,  requestOtpCallResult.get("Code").toString(), requestOtpCallResult.get("Desc").toString(), CustomAlert.AlertType.MESSAGE, getString(R.string.btn_Close), getString(R.string.btn_Cancel), () -> {}, () -> {});
        }
    }

    /**
     * Runs only locally until every check passes; only then is the reset request started.
     */
    private void ValidateForm() {

        String VerificationCode;
        String Password;
        boolean NoProblem = true;

        error_Verification_Code.setVisibility(View.GONE);
        error_Password.setVisibility(View.GONE);

        // A null editable is treated as empty, so it falls into the "required" branch.
        if (edt_Verification_Code.getText() == null) VerificationCode = ""; else VerificationCode = edt_Verification_Code.getText().toString();
        if (edt_Password.getText() == null) Password = ""; else Password = edt_Password.getText().toString();

        if (VerificationCode.isEmpty()) {
            error_Verification_Code.setText(R.string.verification_code_is_required);
            error_Verification_Code.setVisibility(View.VISIBLE);
            NoProblem = false;
        } else if (!VerificationCode.equalsIgnoreCase(generatedOTP)) {
            error_Verification_Code.setText(R.string.invalid_verification_code);
            error_Verification_Code.setVisibility(View.VISIBLE);
            NoProblem = false;
        }

        // Checked even when the code check failed, so both error messages can show at once.
        if (!isValidPassword(Password)) {
            error_Password.setText(R.string.error_Password);
            error_Password.setVisibility(View.VISIBLE);
            NoProblem = false;
        }

        if (NoProblem) {
            // Stored in a field so the background task can read it.
            suppliedPassword = Password;
            new ResetPasswordByEmailAsync().execute();
        }
    }

    /**
     * Sends the current email and generated code. The progress bar is shown before the request and
     * hidden after it, and checkResults handles the result on the UI thread.
     */
    private class RequestOTPAsync extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            RequestVerificationCode request = new RequestVerificationCode();
            // The two flag strings are passed as they stand.
            requestOtpCallResult = request.Request(suppliedEmail, generatedOTP, "true", "false");
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            progressBar.setVisibility(View.GONE);
            checkResults();
        }
    }

    /**
     * Same pattern as RequestOTPAsync, but for the reset call; the result goes to
     * finishRegistration.
     */
    private class ResetPasswordByEmailAsync extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            ResetPasswordByEmail request = new ResetPasswordByEmail();
            resetPasswordCallResult = request.Reset(suppliedEmail, suppliedPassword);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            progressBar.setVisibility(View.GONE);
            finishRegistration();
        }
    }

    /**
     * Shows an error alert unless the response is OK and carries an "OneUser" entry.
     */
    private void finishRegistration() {
        if (resetPasswordCallResult == null) return;

        if ("OK".equalsIgnoreCase(resetPasswordCallResult.get("Code").toString())) {

            // Password Reset Successfully //

            if (resetPasswordCallResult.get("OneUser") == null) {
                CustomAlert.getInstance().show(pageCTX, "Invalid Response", "Something went wrong!. The response from our servers was invalid!", CustomAlert.AlertType.MESSAGE, getString(R.string.btn_Close), getString(R.string.btn_Cancel), () -> {}, () -> {});
                return;
            }

            // User details are saved, and navigation happens, only when the first alert callback
            // runs. The second callback does nothing, so the user stays on this screen.
            CustomAlert.getInstance().show(pageCTX, getString(R.string.reset_done_successfully), getString(R.string.your_password_has_been_reset_successfully), CustomAlert.AlertType.MESSAGE, getString(R.string.btn_Close), getString(R.string.btn_Cancel), () -> {

                // Save
                UserClass uc = (UserClass) resetPasswordCallResult.get("OneUser");
                // Inside the lambda, this still refers to the activity, so the same default
                // preferences file as LoadSettings is used.
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("UserName", uc.UserName);
                editor.putString("Full_Name", uc.Full_Name);
                editor.putString("User_Type", uc.User_Type);
                editor.putString("Email", uc.Email);
                editor.putString("Mobile", uc.Mobile);
                editor.apply();

                Intent screen = new Intent(pageCTX, EntryScreenActivity.class);
                // If EntryScreenActivity is already in the task, the activities above it are
                // cleared, and finish() also closes this screen.
                screen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(screen);
                finish();

            }, () -> {});
        } else {
            CustomAlert.getInstance().show(pageCTX,  resetPasswordCallResult.get("Code").toString(), resetPasswordCallResult.get("Desc").toString(), CustomAlert.AlertType.MESSAGE, getString(R.string.btn_Close), getString(R.string.btn_Cancel), () -> {}, () -> {});
        }
    }

    private void LoadSettings() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        suppliedEmail = sp.getString("Email", "NA");
    }

    private static boolean isValidPassword(String password) {
        // Needs 8 to 16 characters with at least one lowercase letter, one uppercase letter, one
        // digit and one listed symbol. Only those character groups are allowed: "Abcdef1!" passes,
        // "abcdef1!" fails for lack of an uppercase letter, and "Abcdef1 !" fails because of the
        // space.
        String pattern = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[!@#$%^&*(),.?\":{}|<>])[A-Za-z\\d!@#$%^&*(),.?\":{}|<>]{8,16}$";
        return Pattern.matches(pattern, password);
    }

}
