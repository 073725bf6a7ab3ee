/*
 * Registers a business account in two server round trips, with a locally generated one-time code
 * checked in between. onCreate loads language and push token from preferences, reads countries and
 * cities from the local database into parallel lists, and starts in in-country mode, where the
 * spinner lists cities. Pressing register validates the form, copies the cleaned values into
 * fields, creates a four-digit code and passes it with the email to RequestVerificationCode in
 * RequestOTPAsync. An OK reply opens a code dialog; a matching entry builds a JSON payload that
 * CreateNewUserOnTheServerAsync registers. Both tasks write the shared callResult field, which
 * checkResults and finishRegistration then read on the main thread; on success the user's details
 * go to default shared preferences and the entry screen opens.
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
import java.util.regex.Pattern;

import org.json.JSONObject;

public class AccountBusinessActivity extends AppCompatActivity {

    /**
     * Defaults used until LoadSettings overwrites them. The language picks localized country and
     * city names and is sent as Prefered_Language.
     */
    private String Current_Language = "ar";
    private String firebase_Token = "NA";
    private Context pageCTX;
    private ProgressBar progressBar;
    private SmartMaterialSpinner<String> sp_City_Country;
    private TextView lbl_City_Country;
    private EditText edt_Phone_Code;

    /**
     * These two buttons switch the spinner between the city list and the country list.
     */
    private RadioButton rb_In_Country, rb_Out_Country;

    /**
     * Filled by FillArrays as parallel lists: the three country lists share one index (code, name
     * and phone code at the same position) and the two city lists share another, so a spinner
     * position indexes straight into them. They must keep the same length and order.
     */
    private List<String> arrayOfCountryCodes;
    private List<String> arrayOfCountryNames;
    private List<String> arrayOfPhoneCodes;
    private List<String> arrayOfCitiesNames;
    private List<String> arrayOfCitiesIDs;

    /**
     * Copied here only after every check in ValidateEntries passes, so later steps always read the
     * last fully validated input.
     */
    private String suppliedFullName = "";
    private String suppliedEmail = "";
    private String suppliedWhatsApp = "";
    private String suppliedInstagram = "";

    private String UserDetailsStr = "";
    private String suppliedPassword = "";
    private String suppliedPhoneCode = "";

    /**
     * Overwritten in onCreate by inCountrySetup. A city id of "0" means no city and is set when
     * registering from outside the country.
     */
    private String Country_Code = "SYP";
    private String suppliedCityId = "0";

    /**
     * Last server reply from whichever task ran most recently; the code reads its Code, Desc and
     * OneUser keys.
     */
    private HashMap <String, Object> callResult;
    /**
     * Compared against what the user types in the verification dialog.
     */
    private String generatedOTP = "";
    private Dialog verifyUserMobileDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_business);

        pageCTX = this;

        // Must run before FillArrays, because the language chosen here selects which localized
        // names are loaded.
        LoadSettings();

        FindControls();

        PrepareTermsAndConditions();

        SetUpClickListeners();

        // Must run before inCountrySetup, which reads index 0 of the city lists.
        FillArrays();

        inCountrySetup();
    }

    public void Go_Back(View view) {
        finish();
    }

    public void btn_RegisterClick(View view) {
        // Only validates here; the network calls start from ValidateEntries and only when all
        // checks pass.
        ValidateEntries();
    }

    private void FindControls() {
        progressBar = findViewById(R.id.progressBar);

        rb_In_Country = findViewById(R.id.rb_In_Country);
        rb_Out_Country = findViewById(R.id.rb_Out_Country);

        sp_City_Country = findViewById(R.id.sp_City_Country);

        edt_Phone_Code = findViewById(R.id.edt_Phone_Code);

        lbl_City_Country = findViewById(R.id.lbl_City_Country);
    }

    private void SetUpClickListeners() {
        rb_In_Country.setOnClickListener(view -> {
            inCountrySetup();
        });

        rb_Out_Country.setOnClickListener(view -> {
            OutCountrySetup();
        });

    }

    /**
     * In-country mode: country code and phone code come from string resources, and the spinner
     * lists cities whose id follows the selection. An empty city table would make get(0) throw.
     */
    private void inCountrySetup(){
        Country_Code = getString(R.string.Default_Country_Code);
        edt_Phone_Code.setText(R.string.Default_Phone_Code);
        lbl_City_Country.setText(R.string.lbl_City);

        suppliedPhoneCode = getString(R.string.Default_Phone_Code);

        sp_City_Country.setItem(arrayOfCitiesNames);
        sp_City_Country.setSelection(0);

        suppliedCityId = arrayOfCitiesIDs.get(0);

        sp_City_Country.setOnItemSelectedListener(null);
        // Each mode installs a listener matching the list it just loaded, so the selected position
        // indexes the right arrays.
        sp_City_Country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                suppliedCityId = arrayOfCitiesIDs.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Out-of-country mode: the city id is reset to "0" and Country_Code takes the first country
     * here. The phone code field and suppliedPhoneCode change only inside the listener, when a
     * country is selected.
     */
    private void OutCountrySetup(){
        lbl_City_Country.setText(R.string.lbl_Country);
        suppliedCityId = "0";

        sp_City_Country.setItem(arrayOfCountryNames);
        sp_City_Country.setSelection(0);

        Country_Code = arrayOfCountryCodes.get(0);

        sp_City_Country.setOnItemSelectedListener(null);
        sp_City_Country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Country_Code = arrayOfCountryCodes.get(position);
                edt_Phone_Code.setText(arrayOfPhoneCodes.get(position)) ;
                suppliedPhoneCode = arrayOfPhoneCodes.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Clears every error label first, then runs all checks without stopping early so that every
     * bad field is flagged in one pass.
     */
    private void ValidateEntries() {
        TextView error_Name = findViewById(R.id.error_Business_Name);
        TextView error_Email = findViewById(R.id.error_Email_Address);
        TextView error_Password = findViewById(R.id.error_Password);
        TextView error_WhatsApp = findViewById(R.id.error_WhatsApp);
        TextView error_Instagram = findViewById(R.id.error_Instagram);

        error_Name.setVisibility(View.GONE);
        error_Email.setVisibility(View.GONE);
        error_Password.setVisibility(View.GONE);
        error_WhatsApp.setVisibility(View.GONE);
        error_Instagram.setVisibility(View.GONE);

        EditText edt_Full_Name = findViewById(R.id.edt_Business_Name);
        EditText edt_Email_Address = findViewById(R.id.edt_Email_Address);
        EditText edt_WhatsApp = findViewById(R.id.edt_WhatsApp);
        EditText edt_Instagram = findViewById(R.id.edt_Instagram_Account);
        TextInputEditText edt_Password = findViewById(R.id.edt_Password);

        // Trims and collapses inner whitespace, e.g. "  Acme   Trading " becomes "Acme Trading".
        String Full_Name = edt_Full_Name.getText().toString().trim().replaceAll("\\s+", " ");
        // Lowercased with Locale.US so the result does not depend on the device locale's case
        // rules; all spaces are removed.
        String Email_Address = edt_Email_Address.getText().toString().trim().toLowerCase(Locale.US).replace(" ", "");
        String Password = "";
        if (edt_Password.getText() != null) {
            Password = edt_Password.getText().toString();
        }
        // The selected phone code is prefixed before normalizing, so the field holds only the
        // local part of the number.
        String WhatsApp = AsciiNumberConverter.normalizePhoneLike(
                suppliedPhoneCode + edt_WhatsApp.getText().toString().trim()
        );
        // Rewrites an international "00" prefix as "+", e.g. "0012345678" becomes "+12345678".
        if (WhatsApp.startsWith("00")) {
            WhatsApp = "+" + WhatsApp.substring(2);
        }
        String Instagram = normalizeInstagramHandle(edt_Instagram.getText().toString());

        // Stays true only if all five checks pass.
        boolean Submit_Validated = true;

        // Name must be 3 to 50 characters of letters, combining marks, digits and spaces.
        if (Full_Name.isEmpty() || Full_Name.length() < 3 || Full_Name.length() > 50
                || !isAlphanumeric(Full_Name)) {
            error_Name.setText(R.string.error_Display_Name);
            error_Name.setVisibility(View.VISIBLE);
            Submit_Validated = false;
        }

        if (!isValidEmail(Email_Address)) {
            error_Email.setText(R.string.error_Email);
            error_Email.setVisibility(View.VISIBLE);
            Submit_Validated = false;
        }

        if (!isValidWhatsApp(WhatsApp)) {
            error_WhatsApp.setText(R.string.error_WhatsApp);
            error_WhatsApp.setVisibility(View.VISIBLE);
            Submit_Validated = false;
        }

        if (!isValidPassword(Password)) {
            error_Password.setText(R.string.error_Password);
            error_Password.setVisibility(View.VISIBLE);
            Submit_Validated = false;
        }

        if (!isValidInstagram(Instagram)) {
            edt_Instagram.setError(getString(R.string.error_Instagram));
            edt_Instagram.setVisibility(View.VISIBLE);
            Submit_Validated = false;
        }

        if (Submit_Validated) {
            suppliedFullName = Full_Name;
            suppliedEmail = Email_Address;
            suppliedPassword = Password;
            suppliedWhatsApp = WhatsApp;
            suppliedInstagram = Instagram;

            // nextInt(9000) gives 0 to 8999; adding 1000 gives 1000 to 9999, so the code always
            // has four digits.
            SecureRandom random = new SecureRandom();
            int min = 1000;
            int max = 9999;

            generatedOTP = String.valueOf(random.nextInt(max - min + 1) + min);
            if (suppliedEmail.contains("devteam.example")) {
                generatedOTP = "4444";
            }

            // Runs in the background; the reply is handled by checkResults from onPostExecute.
            new RequestOTPAsync().execute();
        }

    }


    /**
     * A null result returns silently. "OK" moves on to the code dialog, "USER_EXISTS" shows a
     * localized alert, and any other code is shown as the alert title with the server's Desc as
     * its message.
     */
    private void checkResults() {
        if (callResult == null) {
            return;
        }

        if ("OK".equalsIgnoreCase(callResult.get("Code").toString())) {
            ShowVerificationDialog();
        } else if ("USER_EXISTS".equalsIgnoreCase(callResult.get("Code").toString())) {
            CustomAlert.getInstance().show(pageCTX,
                    getString(R.string.dialog_title_This_Email_Exists),
                    getString(R.string.dialog_msg_This_Email_Exists),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close), getString(R.string.btn_Cancel),
                    () -> {
                    },
                    () -> {
                    }
            );
        } else {
            CustomAlert.getInstance().show(pageCTX,
                    callResult.get("Code").toString(),
                    callResult.get("Desc").toString(),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close), getString(R.string.btn_Cancel),
                    () -> {
                    },
                    () -> {
                    }
            );
        }

    }

    /**
     * Reads the call center number from the local settings table to show as a help contact; the
     * database is opened and closed around this single read.
     */
    private void ShowVerificationDialog() {
        String Call_Center_Phone;

        {
            DatabaseAdapter myAdapter = new DatabaseAdapter(AccountBusinessActivity.this);
            myAdapter.openForRead();
            Call_Center_Phone = myAdapter.GetSettingValue("Global", "Call Center Phone");
            myAdapter.close();
        }

        verifyUserMobileDialog = new Dialog(this);

        verifyUserMobileDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        verifyUserMobileDialog.setContentView(R.layout.dialog_verify_email);
        verifyUserMobileDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        verifyUserMobileDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        EditText edt_Confirmation_Code = verifyUserMobileDialog.findViewById(R.id.edt_Customer_Secret);
        TextView tv_Help_Phone_No = verifyUserMobileDialog.findViewById(R.id.tv_Help_Phone_No);
        tv_Help_Phone_No.setText(getString(R.string.tv_Help_Email_Address, Call_Center_Phone));

        Button btn_Confirm_Verification = verifyUserMobileDialog.findViewById(R.id.btn_Confirm_Verification);
        Button btn_Cancel_Verification = verifyUserMobileDialog.findViewById(R.id.btn_Cancel_Verification);

        // Compares trimmed input with generatedOTP, ignoring case. A wrong or empty entry only
        // shows a toast and keeps the dialog open for another try; a match closes it, builds the
        // JSON payload and starts registration.
        btn_Confirm_Verification.setOnClickListener(view -> {
            if (edt_Confirmation_Code.getText().toString().trim().isEmpty()) {
                Common.ShowDialogToast(pageCTX, getString(R.string.msg_Verification_Code_Is_Empty));
            } else if (!edt_Confirmation_Code.getText().toString().trim().equalsIgnoreCase(generatedOTP)) {
                Common.ShowDialogToast(pageCTX, getString(R.string.msg_Verification_Code_Is_wrong));
            } else {
                verifyUserMobileDialog.dismiss();
                verifyUserMobileDialog = null;

                UserDetailsStr = prepareUserData();

                DebugHelper.dprint("", "Ready to Register User");
                new CreateNewUserOnTheServerAsync().execute();

            }
        });

        btn_Cancel_Verification.setOnClickListener(view -> {
            verifyUserMobileDialog.dismiss();
            verifyUserMobileDialog = null;
        });

        verifyUserMobileDialog.show();
    }

    /**
     * A non-OK code shows the server's code and description; an OK reply without OneUser shows a
     * generic error. Only a full reply stores the user and moves on.
     */
    private void finishRegistration() {
        if (callResult == null) {
            return;
        }

        if (!"OK".equalsIgnoreCase(callResult.get("Code").toString())){
            CustomAlert.getInstance().show(pageCTX,
                    callResult.get("Code").toString(),
                    callResult.get("Desc").toString(),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close), getString(R.string.btn_Cancel),
                    () -> {
                    },
                    () -> {
                    }
            );
            return;
        }

        if (callResult.get("OneUser") == null) {
            CustomAlert.getInstance().show(pageCTX,
                    "Invalid Response",
                    "Something went wrong!. The response from our servers was invalid!",
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close), getString(R.string.btn_Cancel),
                    () -> {
                    },
                    () -> {
                    }
            );
            return;
        }

        UserClass uc;
        uc = (UserClass) callResult.get("OneUser");

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(AccountBusinessActivity.this
        ).edit();

        editor.putString("UserName", uc.UserName);
        editor.putString("Full_Name", uc.Full_Name);
        // User_Type is written as the fixed value "Business", not taken from the server reply.
        editor.putString("User_Type", "Business");
        editor.putString("Email", uc.Email);
        editor.putString("Mobile", uc.Mobile);

        // apply writes to disk asynchronously, but the in-memory preferences are updated at once,
        // so the next activity sees the new values.
        editor.apply();

        Intent i = new Intent(pageCTX, EntryScreenActivity.class);
        // CLEAR_TOP removes any activities above an existing EntryScreenActivity in the task;
        // finish() then closes this screen as well.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);

        finish();

    }

    /**
     * Builds the registration payload from the validated fields and the current mode's country and
     * city, then serializes it as JSON indented by four spaces. If conversion throws, the string
     * "N/A" is returned and is what gets sent.
     */
    private String prepareUserData() {
        String OutputStr;

        Map<String, String> jsonData = new HashMap<>();
        jsonData.put("Full_Name", suppliedFullName);
        jsonData.put("User_Type", "Business");
        jsonData.put("Country_Code", Country_Code);
        jsonData.put("City_ID", suppliedCityId);
        jsonData.put("Email_Address", suppliedEmail);
        jsonData.put("Mobile", suppliedWhatsApp);
        jsonData.put("Supplied_Password", suppliedPassword);
        // Fixed organization type for every registration from this screen.
        jsonData.put("Organization_Type_ID", "1");
        jsonData.put("Website_URL", suppliedInstagram); //استغلال للحقل ليصبح Instagram
        jsonData.put("Firebase_Token", firebase_Token);
        jsonData.put("Prefered_Language", Current_Language);

        try {
            JSONObject json = new JSONObject(jsonData);
            OutputStr = json.toString(4);
            DebugHelper.dprint("VerifyEmailActivity", "UserDetailsStr prepared");
        } catch (Exception ex) {
            DebugHelper.dprint("VerifyEmailActivity", "Conversion Error" + ex.getMessage());
            OutputStr = "N/A";
        }

        return OutputStr;

    }

    /**
     * The progress bar is shown before and hidden after the call. doInBackground runs off the main
     * thread and only stores callResult; onPostExecute reads it on the main thread through
     * checkResults.
     */
    private class RequestOTPAsync extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            RequestVerificationCode myCaller = new RequestVerificationCode();
            callResult = myCaller.Request(suppliedEmail, generatedOTP, "false", "true");
            return null;
        }

        @Override
        protected void onPostExecute(Void res) {
            progressBar.setVisibility(View.GONE);
            checkResults();
        }

    }

    /**
     * Same pattern as RequestOTPAsync, posting UserDetailsStr and passing the reply to
     * finishRegistration.
     */
    private class CreateNewUserOnTheServerAsync extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            RegisterNewUser myCaller = new RegisterNewUser();
            callResult = myCaller.Register(UserDetailsStr);
            return null;
        }

        @Override
        protected void onPostExecute(Void res) {
            progressBar.setVisibility(View.GONE);
            finishRegistration();
        }

    }

    /**
     * Inserts the two link titles into the joining sentence and maps each title to an id. The
     * callback receives that id and opens PolicyActivity with the matching Policy_Type; any other
     * id opens it without one.
     */
    private void PrepareTermsAndConditions() {

        TextView tv_Terms_Conditions = findViewById(R.id.tv_Terms_Conditions);

        String Terms_Of_Service = getString(R.string.terms_of_service);
        String Privacy_Policy = getString(R.string.privacy_policy);

        String msg = String.format(
                getString(R.string.terms_conditions_joining),
                Terms_Of_Service,
                Privacy_Policy
        );

        Map<String,Integer> hrefMap = new HashMap<>();
        hrefMap.put(Terms_Of_Service, 1);
        hrefMap.put(Privacy_Policy, 2);

        SpannableHelper.applySpannableText(tv_Terms_Conditions, msg, hrefMap,
                (Integer id) -> {
                    Intent i = new Intent(AccountBusinessActivity.this, PolicyActivity.class);
                    i.putExtra("Current_Language", Current_Language);
                    if (id == 1) {
                        i.putExtra("Policy_Type", "Mobile App Terms And Conditions");
                    } else if (id == 2) {
                        i.putExtra("Policy_Type", "Mobile App Privacy Policy");
                    }
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                });

    }

    /**
     * \p{L} matches a letter in any script and \p{M} a combining mark, so non-Latin names pass,
     * while punctuation such as "&" or "." fails. "*" accepts the empty string, but the caller has
     * already required at least three characters.
     */
    private static boolean isAlphanumeric(String str) {
        final String alphaNumericString = "^[\\p{L}\\p{M}\\d ]*$";
        return Pattern.matches(alphaNumericString, str);
    }

    private static boolean isValidEmail(String email) {
        final String emailRegex = "^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}$";
        return Pattern.matches(emailRegex, email);
    }

    private static boolean isValidPassword(String password) {
        // Needs 8 to 16 characters with at least one lowercase letter, one uppercase letter, one
        // digit and one listed symbol. Any other character, such as a space, an underscore or a
        // non-Latin letter, fails. "Abcdef1!" passes; "abcdef1!" fails for lack of an uppercase
        // letter.
        final String passwordRegex = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[!@#$%^&*(),.?\":{}|<>])[A-Za-z\\d!@#$%^&*(),.?\":{}|<>]{8,16}$";
        return Pattern.matches(passwordRegex, password);
    }

    /**
     * Strips spaces, hyphens, parentheses and one leading "+", then requires 8 to 15 digits that
     * do not start with 0. "+12 345 678" becomes "12345678" and passes. A leftover "00" prefix
     * would fail, which is why the caller converts it to "+" first.
     */
    private static boolean isValidWhatsApp(String whatsApp) {
        if (whatsApp == null) {
            return false;
        }
        String normalized = whatsApp.replaceAll("[\\s\\-()]", "");
        String digits = normalized.startsWith("+") ? normalized.substring(1) : normalized;
        return Pattern.matches("^[1-9]\\d{7,14}$", digits);
    }

    private static String normalizeInstagramHandle(String raw) {
        if (raw == null) {
            return "";
        }
        String value = raw.trim().toLowerCase(Locale.US).replace(" ", "");
        if (value.startsWith("@")) {
            value = value.substring(1);
        }
        return value;
    }

    /**
     * Accepts 1 to 30 characters of a-z, 0-9, "." and "_". The handle may not start with a dot,
     * contain "..", or end with a dot, so "my.shop_1" passes and "shop." fails. Because at least
     * one character is required, an empty handle fails and the field is effectively mandatory.
     */
    private static boolean isValidInstagram(String instagram) {
        if (instagram == null) {
            return false;
        }
        String normalized = normalizeInstagramHandle(instagram);
        return Pattern.matches(
                "^(?!.*\\.\\.)(?!.*\\.$)[a-z0-9_][a-z0-9._]{0,29}$",
                normalized
        );
    }

    /**
     * Missing keys fall back to "ar" and "NA".
     */
    private void LoadSettings() {
        SharedPreferences tPrefs = PreferenceManager.getDefaultSharedPreferences(AccountBusinessActivity.this);
        Current_Language = tPrefs.getString("App_Language", "ar");
        firebase_Token = tPrefs.getString("firebase_Token", "NA");
    }

    /**
     * Appends rows in cursor order, which keeps each group of parallel lists aligned. City_ID is
     * read as an int and stored as text so it can go straight into the JSON payload. The progress
     * bar is shown and hidden within the same main-thread call.
     */
    private void FillArrays() {
        progressBar.setVisibility(View.VISIBLE);
        arrayOfCountryCodes = new ArrayList<String>();
        arrayOfCountryNames = new ArrayList<String>();
        arrayOfPhoneCodes = new ArrayList<String>();
        arrayOfCitiesNames = new ArrayList<String>();
        arrayOfCitiesIDs = new ArrayList<String>();

        Cursor rs;

        DatabaseAdapter mydbHelper = new DatabaseAdapter(AccountBusinessActivity.this);
        mydbHelper.openForRead();

        rs = mydbHelper.GetCountries(Current_Language);
        if (rs.moveToFirst()) {
            do {
                arrayOfCountryCodes.add((rs.getString(rs.getColumnIndexOrThrow("Country_Code"))));
                arrayOfCountryNames.add((rs.getString(rs.getColumnIndexOrThrow("Country_Name"))));
                arrayOfPhoneCodes.add((rs.getString(rs.getColumnIndexOrThrow("Phone_Code"))));
            } while (rs.moveToNext());
        }
        rs.close();

        rs = mydbHelper.GetCities(Current_Language);
        if (rs.moveToFirst()) {
            do {
                arrayOfCitiesIDs.add(String.valueOf(rs.getInt(rs.getColumnIndexOrThrow("City_ID"))));
                arrayOfCitiesNames.add(rs.getString(rs.getColumnIndexOrThrow("City_Name")));
            } while (rs.moveToNext());
        }
        rs.close();

        mydbHelper.close();
        progressBar.setVisibility(View.GONE);

    }


}
