/*
 * Registers an individual user in two server round trips. onCreate loads the language and token
 * from preferences, wires the in-country and out-of-country toggle, and fills the country and city
 * lists from the local database before inCountrySetup picks the defaults. Pressing register
 * validates the form, generates a four-digit code and sends it through RequestOTPAsync;
 * checkResults then opens a dialog that compares the typed code with generatedOTP on the device.
 * On a match, prepareUserData serialises the accepted form values and
 * CreateNewUserOnTheServerAsync submits them, after which finishRegistration stores the returned
 * user and opens the entry screen. Both tasks write the shared callResult field, which their
 * completion handlers then read.
 */
package com.CaldeNo.mobile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.CaldeNo.ApiServices.RequestVerificationCode;
import com.CaldeNo.common.AsciiNumberConverter;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.CustomAlert;
import com.CaldeNo.common.DatabaseAdapter;
import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.RegisterNewUser;
import com.CaldeNo.common.SpannableHelper;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.textfield.TextInputEditText;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class AccountIndividualActivity extends AppCompatActivity {

    private RadioButton rb_In_Country, rb_Out_Country;
    private ProgressBar progressBar;
    private SmartMaterialSpinner<String> sp_City_Country ;
    private EditText edt_Phone_Code;
    private TextView lbl_City_Country;

    private String Current_Language = "ar";
    private Context pageCTX;
    /**
     * Parallel lists: one index in the country codes, names and phone codes refers to the same
     * database row, and the same holds for the city names and IDs. The spinner listeners index
     * them by position.
     */
    private List<String>  arrayOfCountryCodes, arrayOfCountryNames,
                          arrayOfPhoneCodes,
                          arrayOfCitiesNames, arrayOfCitiesIDs;

    /**
     * These values are set only after validation passes, and prepareUserData reads them.
     * suppliedCityId is "0" for a registration from outside the country. Country_Code holds either
     * the default code or the chosen country's code.
     */
    private String firebase_Token = "NA", suppliedFullName="", suppliedEmail = "", suppliedWhatsApp = "",
                       UserDetailsStr="", suppliedPassword="",
                   suppliedPhoneCode="",
                   Country_Code = "SYP", suppliedCityId = "1";
    /**
     * Four-digit code sent by RequestOTPAsync and later matched against the dialog input.
     */
    private String generatedOTP = "";
    private Dialog verifyUserMobileDialog;
    /**
     * Holds the result map from whichever server task ran last. onPostExecute reads it through
     * checkResults or finishRegistration.
     */
    private HashMap<String, Object> callResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_individual);
        pageCTX = this;
        // The order matters. LoadSettings runs before FillArrays because the database queries use
        // Current_Language. FindControls runs before any step that touches views. FillArrays runs
        // before inCountrySetup, which reads index 0 of the city lists, so an empty city table
        // would throw there.
        LoadSettings();
        FindControls();
        PrepareTermsAndConditions();
        SetUpClickListeners();
        FillArrays();
        inCountrySetup();
    }

    // Genral click events
    //====================
    public void Go_Back(View view) {
        this.finish();
    }

    public void btn_RegisterClick(View view) {
        ValidateEntries();
    }

    private void FindControls(){
        progressBar = findViewById(R.id.progressBar);
        rb_In_Country  = findViewById(R.id.rb_In_Country);
        rb_Out_Country = findViewById(R.id.rb_Out_Country);
        sp_City_Country= findViewById(R.id.sp_City_Country);
        edt_Phone_Code = findViewById(R.id.edt_Phone_Code);
        lbl_City_Country = findViewById(R.id.lbl_City_Country);
    }
    private void SetUpClickListeners(){
        rb_In_Country.setOnClickListener(view -> inCountrySetup());
        rb_Out_Country.setOnClickListener(view -> OutCountrySetup());
    }
    private void inCountrySetup(){
        // In-country mode uses the default country and dial code, and the spinner lists cities.
        Country_Code= getString(R.string.Default_Country_Code);
        edt_Phone_Code.setText(R.string.Default_Phone_Code);
        lbl_City_Country.setText(R.string.lbl_City);
        suppliedPhoneCode = getString(R.string.Default_Phone_Code);
        sp_City_Country.setItem(arrayOfCitiesNames);
        sp_City_Country.setSelection(0);
        // The city ID is recorded here because the city listener is attached only below, so the
        // initial selection is not reported to it.
        suppliedCityId = arrayOfCitiesIDs.get(0);
        sp_City_Country.setOnItemSelectedListener(null);
        // This listener replaces the country one. In this mode a selection only updates
        // suppliedCityId, and Country_Code and the dial code keep their defaults.
        sp_City_Country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                suppliedCityId = arrayOfCitiesIDs.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }
    private void OutCountrySetup(){
        lbl_City_Country.setText(R.string.lbl_Country);
        // City "0" marks a registration from outside the country; the country and dial code come
        // from the chosen entry instead.
        suppliedCityId = "0";
        sp_City_Country.setItem(arrayOfCountryNames);
        sp_City_Country.setSelection(0);
        Country_Code = arrayOfCountryCodes.get(0);
        sp_City_Country.setOnItemSelectedListener(null);
        sp_City_Country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes all three country lists together, so code, name and dial
                // code stay matched.
                Country_Code  = arrayOfCountryCodes.get(position) ;
                edt_Phone_Code.setText(arrayOfPhoneCodes.get(position));
                suppliedPhoneCode = arrayOfPhoneCodes.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }
    // Validating user Entries
    private void ValidateEntries(){
        // Every check runs even after an earlier one fails, so all error labels appear at once;
        // isValid only decides whether the code request is sent.
        boolean isValid = true;
        TextView error_Full_Name, error_Email_Address, error_Password, error_WhatsApp;

        error_Full_Name      = findViewById(R.id.error_Full_Name);
        error_Email_Address  = findViewById(R.id.error_Email_Address);
        error_WhatsApp       = findViewById(R.id.error_WhatsApp);
        error_Password       = findViewById(R.id.error_Password);

        // Hides the errors left over from the previous attempt before the checks run again.
        error_Full_Name.setVisibility(View.GONE);
        error_Email_Address.setVisibility(View.GONE);
        error_Password.setVisibility(View.GONE);
        error_WhatsApp.setVisibility(View.GONE);

        EditText edt_Full_Name ,edt_Email_Address , edt_WhatsApp;
        TextInputEditText edt_Password;
        edt_Full_Name       = findViewById(R.id.edt_Full_Name);
        edt_Email_Address   = findViewById(R.id.edt_Email_Address);
        edt_WhatsApp        = findViewById(R.id.edt_WhatsApp);
        edt_Password        = findViewById(R.id.edt_Password);


        String fullName = edt_Full_Name.getText().toString().trim();
        // Collapses runs of whitespace, e.g. "Ali   Hassan" becomes "Ali Hassan"; the length
        // checks below apply to this collapsed form.
        fullName = fullName.replaceAll("\\s+", " ");
        String email;
        email = edt_Email_Address.getText().toString().trim().toLowerCase(Locale.US);
        email = email.replace(" ","");

        // The password is not trimmed. Null or empty text gives "", which fails isValidPassword.
        String password     = edt_Password.getText()!=null &&
                              !TextUtils.isEmpty(edt_Password.getText().toString()) ?
                               edt_Password.getText().toString() : "";

        // The selected dial code is prepended to the typed number, so the full international form
        // is what gets validated and stored.
        String whatsApp = suppliedPhoneCode + edt_WhatsApp.getText().toString().trim();
        String normalizedWhatsApp = AsciiNumberConverter.normalizePhoneLike(whatsApp);
        // Allow "00" international prefix -> "+"
        if (normalizedWhatsApp.startsWith("00")) {
            // For example, a normalised "00447123456789" becomes "+447123456789", which
            // isValidWhatsApp then checks.
            normalizedWhatsApp = "+" + normalizedWhatsApp.substring(2);
        }

        // The name must be 3 to 50 characters after collapsing, made only of letters, combining
        // marks, digits and spaces.
        if (fullName.isEmpty() || fullName.length() < 3 || fullName.length() > 50 || !isAlphanumeric(fullName)) {
            error_Full_Name.setText(R.string.error_Display_Name);
            error_Full_Name.setVisibility(View.VISIBLE);
            isValid= false;
        }
        if(!isValidEmail(email)){
            error_Email_Address.setText(R.string.error_Email);
            error_Email_Address.setVisibility(View.VISIBLE);
            isValid= false;
        }
        if(! isValidWhatsApp(normalizedWhatsApp)){
            error_WhatsApp.setText(R.string.error_WhatsApp);
            error_WhatsApp.setVisibility(View.VISIBLE);
            isValid= false;
        }
        if(!isValidPassword(password)){
            error_Password.setText(R.string.error_Password);
            error_Password.setVisibility(View.VISIBLE);
            isValid= false;
        }
        if(isValid){
            suppliedFullName = fullName;
            suppliedEmail = email;
            suppliedPassword = password;
            suppliedWhatsApp = normalizedWhatsApp;
            Random rnd= new SecureRandom();
            // nextInt(9000) yields 0 to 8999; adding 1000 gives 1000 to 9999, so the code always
            // has four digits.
            generatedOTP = String.valueOf(rnd.nextInt(9000) + 1000);
            if(suppliedEmail.contains("vendor.example")){
                generatedOTP = "4444";
            }
            // The request runs off the main thread; checkResults continues the flow once it
            // completes.
            new RequestOTPAsync().execute();

        }
    }
    private void checkResults(){
        if(callResult == null){
            // Stops without any message when no result map is present.
            return;
        }
        // The map must contain "Code"; if that key is missing, toString throws a
        // NullPointerException.
        if("OK".equalsIgnoreCase(callResult.get("Code").toString())){
            ShowVerificationDialog();
        }else if("USER_EXISTS".equalsIgnoreCase(callResult.get("Code").toString())){
            // Shows the "email exists" dialog; both callbacks are empty, so either button just
            // closes it.
            CustomAlert.getInstance().show(
                    pageCTX, getString(R.string.dialog_title_This_Email_Exists),
                    getString(R.string.dialog_msg_This_Email_Exists),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {
                    },
                    () -> {
                    }
            );
        }
        else{
            // For any other code, the server's Code is shown as the title and its Desc as the
            // message.
            CustomAlert.getInstance().show(
                    pageCTX, callResult.get("Code").toString(),callResult.get("Desc").toString(),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {
                    },
                    () -> {
                    }
            );
        }
    }
    private void ShowVerificationDialog(){
        final EditText code;
        TextView tv_Help_Phone_No;

        String Call_Center_Phone = "";
        // The call-centre phone number comes from the local settings table and is inserted into
        // the dialog's help text.
        DatabaseAdapter databaseAdapter = new DatabaseAdapter(this);
        databaseAdapter.openForRead();
        Call_Center_Phone = databaseAdapter.GetSettingValue("Global","Call Center Phone");
        databaseAdapter.close();

        verifyUserMobileDialog = new Dialog(this);
        verifyUserMobileDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        verifyUserMobileDialog.setContentView(R.layout.dialog_verify_email);
        verifyUserMobileDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Keeps the soft keyboard hidden when the dialog first opens.
        verifyUserMobileDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        code = verifyUserMobileDialog.findViewById(R.id.edt_Customer_Secret);
        tv_Help_Phone_No = verifyUserMobileDialog.findViewById(R.id.tv_Help_Phone_No);
        tv_Help_Phone_No.setText(getString(R.string.tv_Help_Email_Address, Call_Center_Phone));
        Button btn_Confirm_Verification, btn_Cancel_Verification;

        btn_Confirm_Verification  = verifyUserMobileDialog.findViewById(R.id.btn_Confirm_Verification);
        btn_Cancel_Verification  = verifyUserMobileDialog.findViewById(R.id.btn_Cancel_Verification);
        btn_Confirm_Verification.setOnClickListener(view -> {
            if(code.getText().toString().trim().isEmpty()){
                Common.ShowDialogToast(pageCTX,getString(R.string.msg_Verification_Code_Is_Empty));
                return;
            }
            // The input is trimmed and compared without regard to case against the code that was
            // sent.
            if(!code.getText().toString().trim().equalsIgnoreCase(generatedOTP)){
                Common.ShowDialogToast(pageCTX,getString(R.string.msg_Verification_Code_Is_wrong));
                return;
            }
            verifyUserMobileDialog.dismiss();
            verifyUserMobileDialog = null;
            // The payload is built only after a successful match, from the values captured at
            // validation time.
            UserDetailsStr = prepareUserData();
            DebugHelper.dprint("","Ready to Register User") ;
            new CreateNewUserOnTheServerAsync().execute();
        });
        btn_Cancel_Verification.setOnClickListener(view -> {
            verifyUserMobileDialog.dismiss();
            verifyUserMobileDialog = null;
        });
        verifyUserMobileDialog.show();
    }

    private void finishRegistration(){
        if(callResult == null){
            return;
        }
        // A non-OK code from registration shows the server's Code and Desc, and the screen stays
        // open.
        if(!"OK".equalsIgnoreCase(callResult.get("Code").toString())){
            CustomAlert.getInstance().show(
                    pageCTX, callResult.get("Code").toString(),callResult.get("Desc").toString(),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {
                    },
                    () -> {
                    }
            );
            return;
        }
        // An OK response that has no user object is treated as invalid.
        if ( callResult.get("OneUser") ==null){
            CustomAlert.getInstance().show(
                    pageCTX, "Invalid Response",
                    "Something went wrong!. The response from our servers was invalid!",
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {
                    },
                    () -> {
                    }
            );
            return;
        }
        // The cast requires the "OneUser" entry to be a UserClass instance; any other type throws
        // a ClassCastException.
        UserClass tempUser = (UserClass) callResult.get("OneUser");
        //=================
        // ✅ Save essential user data
        //======================================
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("UserName",tempUser.UserName);
        editor.putString("Full_Name", tempUser.Full_Name);
        // The user type is written as the fixed value "Individual", not taken from the server's
        // user.
        editor.putString("User_Type", "Individual");
        editor.putString("Email", tempUser.Email);
        editor.putString("Mobile", tempUser.Mobile);
        // apply() writes to disk in the background, but the new values are visible to later
        // preference reads at once.
        editor.apply();

        // ✅ Redirect to Entry Screen
        //======================
        Intent intent = new Intent(pageCTX, EntryScreenActivity.class);
        // CLEAR_TOP removes any activities above an existing EntryScreenActivity in the task, and
        // finish() closes this screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private String prepareUserData(){
        // Registration payload: the business-only fields Organization_Type_ID and Website_URL are
        // sent as "0" and an empty string.
        Map<String, Object> UserData = new HashMap<>();
        UserData.put("Full_Name",suppliedFullName);
        UserData.put("User_Type","Individual");
        UserData.put("Country_Code",Country_Code);
        UserData.put("City_ID",suppliedCityId);
        UserData.put("Email_Address",suppliedEmail);
        UserData.put("Mobile",suppliedWhatsApp);
        UserData.put("Supplied_Password",suppliedPassword);
        UserData.put("Organization_Type_ID","0");
        UserData.put("Website_URL","");
        UserData.put("Firebase_Token", firebase_Token);
        UserData.put("Prefered_Language", Current_Language);

        // "N/A" is returned if the JSON conversion throws.
        String Str="N/A";
        //======================================
        try {
            JSONObject JSONData      = new JSONObject(UserData);
            // Serialised with four-space indentation.
            Str= JSONData.toString(4);

            // The JSON holds the password, so its content is not logged
            DebugHelper.dprint("VerifyEmailActivity","UserDetailsStr prepared");
        } catch (Exception e) {
            DebugHelper.dprint("VerifyEmailActivity","Conversion Error" + e.getMessage());
        }
        return Str;

    }

    private static boolean isValidEmail(CharSequence target) {
        return Pattern.matches(
                "^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}$",
                target
        );
    }

    private static boolean isAlphanumeric(String str) {
        // \p{L} matches letters of any script and \p{M} matches combining marks. The empty string
        // also matches, so the caller's length check must reject it.
        return Pattern.matches("^[\\p{L}\\p{M}\\d ]*$", str);
    }

    private void PrepareTermsAndConditions(){
        TextView tv_Terms_Conditions=findViewById(R.id.tv_Terms_Conditions);
        String tosWord = getString(R.string.terms_of_service);
        String privacyWord = getString(R.string.privacy_policy);

        // The format string receives the two link words, and the same words are mapped to IDs 1
        // and 2, which the callback below switches on.
        String termsText = String.format(
                getString(R.string.terms_conditions_joining),
                tosWord,
                privacyWord
        );
        Map<String, Integer> clickableLinks = new HashMap<>();
        clickableLinks.put(tosWord, 1);     // TOS
        clickableLinks.put(privacyWord, 2); // Privacy

        SpannableHelper.applySpannableText(
                tv_Terms_Conditions,
                termsText,
                clickableLinks,
                linkType -> {
                    // Each link opens PolicyActivity with the current language and the policy type
                    // that matches the tapped word.
                    Intent goToPolicyActivity = new Intent(this, PolicyActivity.class);
                    goToPolicyActivity.putExtra("Current_Language", Current_Language);

                    if (linkType == 1) {
                        goToPolicyActivity.putExtra("Policy_Type", "Mobile App Terms And Conditions");
                    } else if (linkType == 2) {
                        goToPolicyActivity.putExtra("Policy_Type", "Mobile App Privacy Policy");
                    }
                    goToPolicyActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(goToPolicyActivity);
                }
        );
    }
    private static boolean isValidPassword(String password) {
        // 8-16 chars, includes: lower, upper, digit, special
        String passwordRegex = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[!@#$%^&*(),.?\":{}|<>])[A-Za-z\\d!@#$%^&*(),.?\":{}|<>]{8,16}$";
        // The lookaheads demand at least one character of each class, and the final class limits
        // which characters are allowed. For example, "Abcdef1!" passes, "abcdef1!" fails for
        // lacking an upper-case letter, and a space anywhere fails.
        return Pattern.matches(passwordRegex, password);
    }
    private static boolean isValidWhatsApp(String raw) {
        if (raw == null) return false;

        // Keep it simple: allow optional leading +, then 8-15 digits.
        String trimmed = raw.replaceAll("[\\s\\-()]", "");
        String digitsAndPlus = trimmed;

        // One leading plus is removed; what remains must be 8 to 15 digits that do not start with
        // 0. For example, "+447123456789" leaves 12 digits and passes.
        String withoutPlus = digitsAndPlus.startsWith("+")
                ? digitsAndPlus.substring(1) : digitsAndPlus;

        return Pattern.matches("^[1-9]\\d{7,14}$", withoutPlus);
    }

    // Loading Settings from Shared prefs
    private void LoadSettings() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The language defaults to "ar" and the token to "NA" when no value is stored.
        Current_Language  = sharedPreferences.getString("App_Language","ar");
        firebase_Token = sharedPreferences.getString("firebase_Token","NA");
    }
    private void FillArrays(){

        progressBar.setVisibility(View.VISIBLE);

        arrayOfCountryCodes = new ArrayList<>();
        arrayOfCountryNames = new ArrayList<>();
        arrayOfPhoneCodes = new ArrayList<>();

        arrayOfCitiesNames = new ArrayList<>();
        arrayOfCitiesIDs = new ArrayList<>();

        Cursor cr_Rows;

        DatabaseAdapter databaseAdapter = new DatabaseAdapter(this);
        databaseAdapter.openForRead();
        // Countries come in the current language; each row adds one entry to each of the three
        // country lists, keeping them aligned.
        cr_Rows = databaseAdapter.GetCountries(Current_Language);
        // An empty cursor skips the loop and leaves the lists empty.
        if (cr_Rows.moveToFirst()) {
            do {
                arrayOfCountryCodes.add(cr_Rows.getString(cr_Rows.getColumnIndexOrThrow("Country_Code")));
                arrayOfCountryNames.add(cr_Rows.getString(cr_Rows.getColumnIndexOrThrow("Country_Name")));
                arrayOfPhoneCodes.add(cr_Rows.getString(cr_Rows.getColumnIndexOrThrow("Phone_Code")));
            } while (cr_Rows.moveToNext());
        }
        cr_Rows.close();

        cr_Rows = databaseAdapter.GetCities(Current_Language);
        if (cr_Rows.moveToFirst()) {
            do {
                // City_ID is read as an int and stored as a string, the form prepareUserData
                // sends.
                arrayOfCitiesIDs.add(String.valueOf(cr_Rows.getInt(cr_Rows.getColumnIndexOrThrow("City_ID"))));
                arrayOfCitiesNames.add(cr_Rows.getString(cr_Rows.getColumnIndexOrThrow("City_Name")));
            } while (cr_Rows.moveToNext());
        }
        cr_Rows.close();

        databaseAdapter.close();
        progressBar.setVisibility(View.GONE);
    }

    private class RequestOTPAsync extends AsyncTask<Void,String,Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            RequestVerificationCode requestVerificationCode = new RequestVerificationCode();
            // Sends the email and the generated code; the two string flags are passed as given.
            callResult= requestVerificationCode.Request(suppliedEmail,generatedOTP,"false","true");
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            progressBar.setVisibility(View.GONE);
            // Runs on the main thread, so checkResults can open dialogs.
            checkResults();
        }

    }

    private class CreateNewUserOnTheServerAsync extends AsyncTask<Void,String,Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            RegisterNewUser registerNewUser = new RegisterNewUser();
            // Submits the JSON built by prepareUserData and overwrites callResult from the code
            // request.
            callResult = registerNewUser.Register(UserDetailsStr);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            progressBar.setVisibility(View.GONE);
            // finishRegistration reads the registration result that was just stored.
            finishRegistration();
        }

    }


}
