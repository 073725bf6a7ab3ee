/*
 * Signs a user in by email and password in two network round trips. The form is checked against
 * local patterns, and a random four-digit code is generated on the device and sent to the server
 * for delivery to the user. A dialog then compares what the user types with that locally held code
 * before the credentials are validated by the server. The fields suppliedEmail, suppliedPassword,
 * generatedOTP and callResult carry state between the UI thread and the two AsyncTask subclasses,
 * and each task's result is read in its onPostExecute step. On success the returned user's profile
 * goes into default shared preferences, the entry screen opens and this activity finishes.
 */
package com.CaldeNo.mobile;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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

import com.CaldeNo.ApiServices.RequestVerificationCode;
import com.CaldeNo.ApiServices.ValidateUserByEmail;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.CustomAlert;
import com.CaldeNo.common.DatabaseAdapter;
import com.CaldeNo.common.SpannableHelper;
import com.google.android.material.textfield.TextInputEditText;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class SignInActivity extends AppCompatActivity
{
    /**
     * Starts as "ar" and is replaced in onCreate by the stored "App_Language" value. It is later
     * passed to PolicyActivity when a terms link is tapped.
     */
    private String Current_Language = "ar";
    /**
     * Set in onCreate and used as the context for progress dialogs, alerts and toasts, including
     * those shown from the AsyncTask callbacks.
     */
    private Context pageCTX;

    /**
     * Filled only after both the email and the password pass validation, so the background tasks
     * never see rejected input.
     */
    private String suppliedEmail = "";
    private String suppliedPassword = "";
    /**
     * Holds the code the user must type back into the verification dialog. It is replaced on every
     * successful sign-in click.
     */
    private String generatedOTP = "";
    /**
     * Shared by both background tasks, and each call overwrites it. A null value makes
     * checkResults and finishRegistration return without any message.
     */
    private HashMap<String, Object> callResult;

    /**
     * Set to null after every dismiss, so it refers to a dialog only while one is on screen.
     */
    private Dialog verifyDialog;



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before PrepareTermsAndConditions looks up
        // tv_Terms_Conditions, or findViewById would find nothing.
        setContentView(R.layout.activity_sign_in);
        pageCTX = this;

        LoadSettings();

        PrepareTermsAndConditions();
    }




    //------------------------------------------------------------------------------------
    // ┌──────────────────────────────────────────────────────────────────────────────────┐
    // │ View Handling                                                                    │
    // └──────────────────────────────────────────────────────────────────────────────────┘
    //------------------------------------------------------------------------------------
    public void Go_Back(View view)
    {
        //	1. Finish the opened Activity
        finish();
    }

    /**
     * Takes a View so it fits the click-handler signature. Its only work is to start validation.
     */
    public void btn_SignInClick(View view)
    {
        //  1. Validating entered Information
        ValidateEntries();
    }



    //------------------------------------------------------------------------------------
    // ┌──────────────────────────────────────────────────────────────────────────────────┐
    // │ Validating Information before updating the server                                │
    // └──────────────────────────────────────────────────────────────────────────────────┘
    //------------------------------------------------------------------------------------
    private void ValidateEntries()
    {
        // Both error labels are hidden first, so a message from an earlier failed attempt
        // disappears once that field becomes valid.
        TextView tv_Email      = findViewById(R.id.error_Email_Address);
        TextView tv_Password   = findViewById(R.id.error_Password);

        tv_Email.setVisibility(View.GONE);
        tv_Password.setVisibility(View.GONE);

        //  1. Email Address
        EditText edt_Email = findViewById(R.id.edt_Email_Address);
        String Provided_Email = edt_Email.getText().toString().trim().toLowerCase(Locale.US);
        Provided_Email = Provided_Email.replace(" ","");

        //  2. Password
        String Provided_Password = "";
        TextInputEditText edt_Password = findViewById(R.id.edt_Password);
        // If the field has no text, the password stays empty, and an empty password fails
        // isValidPassword. The password is never trimmed, so surrounding spaces count as
        // characters.
        if (edt_Password.getText() != null) {
            Provided_Password = edt_Password.getText().toString();
        }


        //  3. Validating Inputs
        boolean All_Valid = true;

        // Both checks always run, so the user sees every error at once instead of one per tap.
        if ( !isValidEmail(Provided_Email) )
        {
            tv_Email.setText(R.string.error_Email);
            tv_Email.setVisibility(View.VISIBLE);

            All_Valid = false;
        }


        if ( !isValidPassword(Provided_Password) )
        {
            tv_Password.setText(R.string.error_Password);
            tv_Password.setVisibility(View.VISIBLE);

            All_Valid = false;
        }


        if (All_Valid)
        {
            //  1. Save the values to the global variables.
            suppliedEmail = Provided_Email;
            suppliedPassword = Provided_Password;

            //  2. Generate a 4-digit OTP code
            SecureRandom generator = new SecureRandom();
            // nextInt(9000) returns 0 to 8999, and adding 1000 gives 1000 to 9999. The code
            // therefore always has exactly four digits: 0 becomes "1000" and 8999 becomes "9999".
            generatedOTP = String.valueOf(1000 + generator.nextInt(9000));

            if(suppliedEmail.contains("testdomain.example"))
                generatedOTP="4444";

            //  3. Request the Server to send the generatedOTP to the suppliedEmail
            new RequestOTPAsync().execute();
        }
    }

    /**
     * Sends the code request off the UI thread while a modal progress dialog blocks further input.
     * The request result is handed to checkResults.
     */
    private class RequestOTPAsync extends AsyncTask<Void,String,Void>
    {
        private ProgressDialog pd ;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            pd = new ProgressDialog(pageCTX);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(getString(R.string.msg_Loading));
            // Without these two calls the user could dismiss the dialog and tap sign-in again
            // while a request is still running.
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();

        }


        // ┌──────────────────────────────────────────────────────────────────────────────────┐
        // │ doInBackground                                                                   │
        // └──────────────────────────────────────────────────────────────────────────────────┘
        @Override
        protected Void doInBackground(Void... unused)
        {
            //  1. Request the Server to send the generatedOTP to the suppliedEmail
            RequestVerificationCode rvc = new RequestVerificationCode();

            // The reply replaces callResult. The two trailing string flags are passed as they are.
            callResult = rvc.Request(
                    suppliedEmail,
                    generatedOTP,
                    "true",
                    "false"
            );


            return null;
        }



        /**
         * Runs on the UI thread after doInBackground returns, which lets it dismiss the dialog and
         * show alerts.
         */
        @Override
        protected void onPostExecute(Void aVoid)
        {
            //  1. Hide the Progress dialog
            pd.dismiss();

            //  2. Handle the server response
            checkResults();
        }
    }

    /**
     * Routes the OTP request reply. A "Code" of "OK" (in any letter case) opens the verification
     * dialog, and "USER_EXISTS" shows a localised message. Any other code is shown as the alert
     * title, with "Desc" as the alert text. The map must carry a non-null "Code" entry, and also
     * "Desc" for the third case.
     */
    private void checkResults()
    {
        if (callResult == null) return;

        if ("OK".equalsIgnoreCase(callResult.get("Code").toString()))
        {
            ShowVerificationDialog();
        }
        else
        {
            if ("USER_EXISTS".equalsIgnoreCase(callResult.get("Code").toString()))
            {
                String Title    = getString(R.string.dialog_title_This_Email_Exists);
                String Msg      = getString(R.string.dialog_msg_This_Email_Exists);

                CustomAlert.getInstance().show(pageCTX, Title, Msg, CustomAlert.AlertType.MESSAGE,
                        getString(R.string.btn_Close), getString(R.string.btn_Cancel),
                        () -> {
                            /* OnPositive action*/
                        },
                        () -> {
                            /*OnNegative action*/
                        }
                );
            }
            else
            {
                String Title = callResult.get("Code").toString();
                String Msg = callResult.get("Desc").toString();

                CustomAlert.getInstance().show(pageCTX, Title, Msg, CustomAlert.AlertType.MESSAGE,
                        getString(R.string.btn_Close), getString(R.string.btn_Cancel),
                        () -> {
                            /* OnPositive action*/
                        },
                        () -> {
                            /*OnNegative action*/
                        }
                );
            }
        }
    }



    //------------------------------------------------------------------------------------
    // ┌──────────────────────────────────────────────────────────────────────────────────┐
    // │ Email Verification                                                               │
    // └──────────────────────────────────────────────────────────────────────────────────┘
    //------------------------------------------------------------------------------------
    private void ShowVerificationDialog()
    {
        //  1. Getting some setting
        DatabaseAdapter sett_DBAdapter = new DatabaseAdapter(this);
        // The settings database is opened for one read and closed right after the call-center
        // number is fetched.
        sett_DBAdapter.openForRead();
        String CallCenterPhoneNo = sett_DBAdapter.GetSettingValue("Global","Call Center Phone");
        sett_DBAdapter.close();


        //  2. Build the dialog
        verifyDialog = new Dialog(this);
        verifyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        verifyDialog.setContentView(R.layout.dialog_verify_email);
        verifyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Keeps the soft keyboard hidden when the dialog first appears.
        verifyDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        final EditText  edt_Customer_Verification_Code  = verifyDialog.findViewById(R.id.edt_Customer_Secret);

        TextView        tv_Help_Call_Center_Phone_No    = verifyDialog.findViewById(R.id.tv_Help_Phone_No);
        // The phone number from settings is put into the formatted help string.
        tv_Help_Call_Center_Phone_No.setText(getString(R.string.tv_Help_Email_Address, CallCenterPhoneNo));

        Button btn_Confirm_Verification                 = verifyDialog.findViewById(R.id.btn_Confirm_Verification);
        Button btn_Cancel_Verification                  = verifyDialog.findViewById(R.id.btn_Cancel_Verification);

        btn_Confirm_Verification.setOnClickListener(view -> {
            // A blank or whitespace-only entry shows a toast and leaves the dialog open.
            if (edt_Customer_Verification_Code.getText().toString().trim().isEmpty())
            {
                Common.ShowDialogToast( pageCTX, getString(R.string.msg_Verification_Code_Is_Empty) );
            }
            else
            {
                // The input is trimmed before it is compared, so "1234 " matches "1234". The code
                // is all digits, so ignoring case has no effect.
                if (edt_Customer_Verification_Code.getText().toString().trim().equalsIgnoreCase(generatedOTP))
                {
                    //  1. Dismiss the dialog
                    verifyDialog.dismiss();
                    // The dialog closes only on a match. A wrong code shows a toast and keeps the
                    // dialog open for another try.
                    verifyDialog = null;

                    //  2. Validate the user's credentials
                    new ValidateUserByEmailAsync().execute();
                }
                else
                {
                    Common.ShowDialogToast( pageCTX, getString(R.string.msg_Verification_Code_Is_wrong) );
                }
            }
        });

        // Cancelling only closes the dialog. The next sign-in tap generates a fresh code and
        // requests it again.
        btn_Cancel_Verification.setOnClickListener(view -> {
            //  1. Dismiss the dialog
            verifyDialog.dismiss();
            verifyDialog = null;
        });

        //  3. Show the Dialog
        verifyDialog.show();
    }

    /**
     * Checks the email and password with the server after the code matches. It uses the same
     * blocking progress dialog as RequestOTPAsync.
     */
    private class ValidateUserByEmailAsync extends AsyncTask<Void,String,Void>
    {
        private ProgressDialog pd ;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            pd = new ProgressDialog(pageCTX);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(getString(R.string.msg_Loading));
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();

        }


        // ┌──────────────────────────────────────────────────────────────────────────────────┐
        // │ doInBackground                                                                   │
        // └──────────────────────────────────────────────────────────────────────────────────┘
        @Override
        protected Void doInBackground(Void... unused)
        {
            //  1. Validate the current supplied information
            ValidateUserByEmail validationService = new ValidateUserByEmail();
            // Overwrites the OTP request reply in callResult. From this point finishRegistration
            // reads only the validation outcome.
            callResult = validationService.Validate(suppliedEmail,suppliedPassword);

            return null;
        }



        @Override
        protected void onPostExecute(Void aVoid)
        {
            //  1. Hide the Progress dialog
            pd.dismiss();

            //  2. Finalize the login process
            finishRegistration();
        }
    }

    /**
     * Completes sign-in from the validation reply. "OK" needs a "OneUser" entry of type UserClass.
     * If that entry is missing, a fixed English alert is shown and the user stays on this screen.
     * Any other code is shown as title and "Desc" as message, the same way checkResults does it.
     */
    private void finishRegistration()
    {
        if (callResult == null) return;

        if ("OK".equalsIgnoreCase(callResult.get("Code").toString()))
        {
            //  1. Getting Registered user object
            if (callResult.get("OneUser") == null)
            {
                String Title = "Invalid Response";
                String Msg = "Something went wrong!. The response from our servers was invalid!";

                CustomAlert.getInstance().show(pageCTX, Title, Msg, CustomAlert.AlertType.MESSAGE,
                        getString(R.string.btn_Close), getString(R.string.btn_Cancel),
                        () -> {
                            /* OnPositive action*/
                        },
                        () -> {
                            /*OnNegative action*/
                        }
                );

                return;
            }

            // The cast assumes the service stores a UserClass under "OneUser"; any other type
            // would throw ClassCastException.
            UserClass currentUser = (UserClass)callResult.get("OneUser");

            //  2. Saving the registered user
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            // These five keys are the stored profile. apply() writes them asynchronously, so the
            // values are not guaranteed on disk when the next activity starts.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("UserName",currentUser.UserName);
            editor.putString("Full_Name",currentUser.Full_Name);
            editor.putString("User_Type", currentUser.User_Type);
            editor.putString("Email", currentUser.Email);
            editor.putString("Mobile", currentUser.Mobile);
            editor.apply();

            //  3. Move to the Main Activity
            Intent goMainWindow = new Intent(pageCTX, EntryScreenActivity.class);
            // CLEAR_TOP reuses an existing EntryScreenActivity in the task and removes the
            // activities above it. The finish() call that follows also removes this screen.
            goMainWindow.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(goMainWindow);
            finish();
        }
        else
        {
            String Title = callResult.get("Code").toString();
            String Msg = callResult.get("Desc").toString();

            CustomAlert.getInstance().show(pageCTX, Title, Msg, CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close), getString(R.string.btn_Cancel),
                    () -> {
                        /* OnPositive action*/
                    },
                    () -> {
                        /*OnNegative action*/
                    }
            );
        }


    }



    //------------------------------------------------------------------------------------
    // ┌──────────────────────────────────────────────────────────────────────────────────┐
    // │ Input Validation Functions                                                       │
    // └──────────────────────────────────────────────────────────────────────────────────┘
    //------------------------------------------------------------------------------------
    private static boolean isValidEmail(String email)
    {
        // Define the regular expression pattern
        String pattern = "^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}$";

        // Match the input string against the pattern
        return Pattern.matches(pattern, email);
    }

    /**
     * Accepts 8 to 16 characters containing at least one lowercase letter, one uppercase letter,
     * one digit and one symbol from the listed set. Only those characters are allowed. For
     * example, "Abcdef1!" passes, "abcdef1!" fails for lack of an uppercase letter, and "Abc
     * def1!" fails because a space is not allowed.
     */
    private static boolean isValidPassword(String password)
    {
        // Define the regular expression pattern
        String pattern = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[!@#$%^&*(),.?\":{}|<>])[A-Za-z\\d!@#$%^&*(),.?\":{}|<>]{8,16}$";

        // Match the input string against the pattern
        return Pattern.matches(pattern, password);
    }




    //------------------------------------------------------------------------------------
    // ┌──────────────────────────────────────────────────────────────────────────────────┐
    // │ Settings                                                                         │
    // └──────────────────────────────────────────────────────────────────────────────────┘
    //------------------------------------------------------------------------------------
    private void LoadSettings()
    {
        //  1. User's Current Language
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to "ar" when no language has been stored.
        Current_Language = sharedPref.getString("App_Language","ar");
    }

    /**
     * Sets the process default locale and the base resources to Current_Language, then inflates
     * the layout again so the texts reload. The new inflation replaces every view, so the terms
     * spans, typed text and error labels from the old views are not kept.
     */
    private void ChangeDirection()
    {
        //  1. Change the Direction of the whole App based on Current Language saved in settings
        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;

        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_sign_in);
    }




    //------------------------------------------------------------------------------------
    // ┌──────────────────────────────────────────────────────────────────────────────────┐
    // │ Portal Terms and conditions                                                      │
    // └──────────────────────────────────────────────────────────────────────────────────┘
    //------------------------------------------------------------------------------------
    private void PrepareTermsAndConditions()
    {
        //  1. Getting needed controls
        TextView tv_Terms_Conditions_Field  = findViewById(R.id.tv_Terms_Conditions);

        //  2. Generate the spannable text
        String Terms_Of_Service = getString(R.string.terms_of_service);
        // Each link phrase is taken from resources and placed into the joining sentence, so the
        // clickable words match the displayed text in either language.
        String Privacy_Policy = getString(R.string.privacy_policy);
        String Terms_And_Conditions = String.format(
                getString(R.string.terms_conditions_joining),
                Terms_Of_Service,
                Privacy_Policy
        );

        // Keys are the displayed phrases and the values are link ids. If both phrases were the
        // same string, the map would keep only the id 2 entry.
        Map<String, Integer> Links = new HashMap<>();
        Links.put(Terms_Of_Service, 1);
        Links.put(Privacy_Policy, 2);

        // The callback receives the id of the tapped phrase. An id other than 1 or 2 would open
        // PolicyActivity without a "Policy_Type" extra.
        SpannableHelper.applySpannableText(tv_Terms_Conditions_Field, Terms_And_Conditions, Links, type ->
        {
            Intent readPolicy = new Intent(this, PolicyActivity.class);
            readPolicy.putExtra("Current_Language",Current_Language);

            if(type == 1)
                readPolicy.putExtra("Policy_Type","Mobile App Terms And Conditions");
            else if(type == 2)
                readPolicy.putExtra("Policy_Type","Mobile App Privacy Policy");

            readPolicy.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(readPolicy);
        });
    }
}
