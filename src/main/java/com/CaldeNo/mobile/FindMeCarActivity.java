package com.CaldeNo.mobile;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.CaldeNo.ApiServices.RegisterFindCar;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.DatabaseAdapter;
import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.JsonHelper;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

import java.time.Year;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FindMeCarActivity extends AppCompatActivity
{
    private Context ctx;
    private EditText edt_Price_Max;
    private EditText edt_Price_Min;

    private EditText edt_Notifications_Comments;
    

    SmartMaterialSpinner<String> sp_Makes;
    SmartMaterialSpinner<String> sp_Classes;
    SmartMaterialSpinner<String> sp_Models;
    SmartMaterialSpinner<String> sp_Year_Min;
    SmartMaterialSpinner<String> sp_Year_Max;

    private List<String> arrayOfMakes_IDs;
    private List<String> arrayOfClasses_IDs;
    private List<String> arrayOfModels_IDs;
    private List<String> arrayOfYears_From;
    private List<String> arrayOfYears_To;

    private String selectedMake_ID = "0";
    private String selectedType_ID = "0";
    private String selectedClass_ID = "0";
    private String selectedModel_ID = "0";

    private String UserName = "0";

    private String FindDetails;
    private ContentValues Post_Results = new ContentValues();

    private int selectedYear_Min;    
    private int selectedYear_Max;

    ProgressBar pb_Services;
    private String Current_Language;
    private boolean isLoggedIn;

    private Button btn_Activate_Notification;
    private TextWatcher priceMinWatcher;
    private TextWatcher priceMaxWatcher;


    /**
     * LoadSettings must run before GetThingsReady, because ClearForm reads Current_Language and
     * would throw on a null value otherwise.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_me_car);

        // Get reference to the class
        ctx = this;

        // Load settings from preferences
        LoadSettings();

        // Get things ready
        GetThingsReady();

    }

    public void Go_Back(View v) {
        finish();
    }

    private void GetThingsReady()
    {
        // Get the controls set in the form
        sp_Makes = findViewById(R.id.sp_Makes);
        sp_Classes = findViewById(R.id.sp_Classes);
        sp_Models = findViewById(R.id.sp_Models);
        sp_Year_Min = findViewById(R.id.sp_Year_Min);
        sp_Year_Max = findViewById(R.id.sp_Year_Max);

        edt_Price_Min = findViewById(R.id.edt_Price_Min);
        edt_Price_Max = findViewById(R.id.edt_Price_Max);

        edt_Notifications_Comments = findViewById(R.id.edt_Notifications_Comments);
        btn_Activate_Notification = findViewById(R.id.btn_Activate_Notification);

        pb_Services = findViewById(R.id.pb_Services);

        // Clear the form
        ClearForm();
    }

    private void ClearForm() {
        // Initialize variables
        selectedMake_ID = "0";
        selectedType_ID = "0";

        // Initialize the IDs arrays
        arrayOfMakes_IDs = new ArrayList<>();
        // Each ID list runs parallel to its spinner's items, and index 0 is always the "0" entry
        // behind the "any" item. Listeners index the ID list with the spinner position, so the two
        // lists must be built in the same order.
        arrayOfMakes_IDs.add("0");

        // Initialize the spinner array
        List<String> arrayOfMakes = new ArrayList<>();
        arrayOfMakes.add(getString(R.string.any_make));

        // Only the make, class and model spinners switch to right-to-left; the year spinners are
        // left as they are.
        if (Current_Language.equals("ar")) {
            sp_Makes.setRtl();
            sp_Classes.setRtl();
            sp_Models.setRtl();
        }

        // Get reference to database
        DatabaseAdapter dbAdapter = new DatabaseAdapter(ctx);
        dbAdapter.open();

        // Get the makes out of database
        Cursor crsRecords = dbAdapter.GetCarsMakes(Current_Language);

        // Build the array and populate the list
        if (crsRecords.moveToFirst()) {
            do { // Points to each of the rows
                arrayOfMakes_IDs.add(crsRecords.getString(crsRecords.getColumnIndexOrThrow("Make_ID")));
                arrayOfMakes.add(crsRecords.getString(crsRecords.getColumnIndexOrThrow("Make_Name")));
            } while (crsRecords.moveToNext());
        }

        // Release the cursor
        crsRecords.close();

        // Release the database
        dbAdapter.close();

        // Place the array into the spinner
        sp_Makes.setItem(arrayOfMakes);
        // Setting the Makes listener after the selection and the fills means the initial selection
        // does not rebuild the classes and models a second time through it.
        sp_Makes.setSelection(0);

        // Fill the Classes List
        FillClassesCombo();

        // Fill the Models List
        FillModelsCombo();

        // Fill the Year From List
        FillYearMinCombo();

        // Fill the Year To List
        FillYearMaxCombo();

        // Show some initial prices for minimum and maximum
        // and prepare the edit box to allow for only numerals
        PreparePriceEdits();

        // Prepare the Makes Listener
        sp_Makes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Capture the selected make
                selectedMake_ID = arrayOfMakes_IDs.get(position);

                // Refresh the classes
                FillClassesCombo();

                // Refresh the models
                FillModelsCombo();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Prepare the buttons
        btn_Activate_Notification.setOnClickListener((View v) -> {

            // isLoggedIn is reloaded from the settings on each tap, so a login made after this
            // screen opened is seen.
            LoadSettings();
            if (!isLoggedIn) {
                GoToLoginScreen();
            } else {
                PrepareDataForSubmission();
            }

        });


    } // End of ClearForm

    private void GoToLoginScreen() {

        Intent si = new Intent(this, PersonalInformationActivity.class);
        // If PersonalInformationActivity is already in the back stack, the activities above it are
        // cleared instead of stacking a new copy.
        si.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(si);

    }

    private void FillClassesCombo() {
        // Reset the controls
        selectedClass_ID = "0";
        selectedModel_ID = "0";

        // Reset the IDs
        arrayOfClasses_IDs = new ArrayList<>();
        arrayOfClasses_IDs.add("0");

        // Initialize the spinner array
        List<String> arrayOfClasses = new ArrayList<>();
        arrayOfClasses.add(getString(R.string.any_class));

        // Get reference to database
        DatabaseAdapter dbAdapter = new DatabaseAdapter(ctx);
        dbAdapter.open();

        // Get the classes of the selected make out of database
        Cursor crsRecords = dbAdapter.GetCarsClasses(Current_Language, selectedMake_ID);

        // Build the array and populate the list
        if (crsRecords.moveToFirst()) {
            do { // Points to each of the rows
                arrayOfClasses_IDs.add(crsRecords.getString(crsRecords.getColumnIndexOrThrow("Class_ID")));
                arrayOfClasses.add(crsRecords.getString(crsRecords.getColumnIndexOrThrow("Class_Name")));
            } while (crsRecords.moveToNext());
        }

        // Release the cursor
        crsRecords.close();

        // Release the database
        dbAdapter.close();

        // Place the array into the spinner
        sp_Classes.setItem(arrayOfClasses);
        sp_Classes.setSelection(0);

        // Create select and change listeners for Classes
        sp_Classes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Capture selected class
                selectedClass_ID = arrayOfClasses_IDs.get(position);

                // Refresh the models
                FillModelsCombo();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Reset the IDs array for the Models
        arrayOfModels_IDs = new ArrayList<>();
        arrayOfModels_IDs.add("0");

        // Initialize the spinner array
        List<String> arrayOfModels = new ArrayList<>();
        arrayOfModels.add(getString(R.string.any_model));

        // Place the initial values of this array into the spinner
        sp_Models.setItem(arrayOfModels);
        sp_Models.setSelection(0);

    }

    private void FillModelsCombo() {
        // Reset the controls
        selectedModel_ID = "0";

        // Reset the IDs
        arrayOfModels_IDs = new ArrayList<>();
        arrayOfModels_IDs.add("0");

        // Initialize the spinner array
        List<String> arrayOfModels = new ArrayList<>();
        arrayOfModels.add(getString(R.string.any_model));

        // Get reference to database
        DatabaseAdapter dbAdapter = new DatabaseAdapter(ctx);
        dbAdapter.open();

        // Get the models of the selected class out of database
        Cursor crsRecords = dbAdapter.GetCarsModels(Current_Language, selectedClass_ID);

        // Build the array and populate the list
        if (crsRecords.moveToFirst()) {
            do { // Points to each of the rows
                arrayOfModels_IDs.add(crsRecords.getString(crsRecords.getColumnIndexOrThrow("Model_ID")));
                arrayOfModels.add(crsRecords.getString(crsRecords.getColumnIndexOrThrow("Model_Name")));
            } while (crsRecords.moveToNext());
        }

        // Release the cursor
        crsRecords.close();

        // Release the database
        dbAdapter.close();

        // Place the array into the spinner
        sp_Models.setItem(arrayOfModels);
        sp_Models.setSelection(0);

        // Prepare the Models Listener
        sp_Models.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Capture the selected model
                selectedModel_ID = arrayOfModels_IDs.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    private void FillYearMinCombo() {
        // Initialize the spinner arrays
        arrayOfYears_From = new ArrayList<>();

        // Get the current year
        int curYear = Year.now().getValue();
        // initialize and start loading year-from list
        selectedYear_Min = (curYear - 49);

        // Initialize the year-from list
        for (int iLoops = curYear + 1; iLoops >= selectedYear_Min; iLoops--) {
            arrayOfYears_From.add(String.valueOf(iLoops));
        }

        // Place the array into the spinner
        sp_Year_Min.setItem(arrayOfYears_From);
        // The last entry is the oldest year, which matches the selectedYear_Min value set above.
        sp_Year_Min.setSelection(arrayOfYears_From.size() - 1);

        // Set the change listener to cause refresh for the year_To list
        sp_Year_Min.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Capture the selected Year.
                selectedYear_Min = Integer.parseInt(arrayOfYears_From.get(position));

                // Initialize the second combo for years
                FillYearMaxCombo();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    private void FillYearMaxCombo() {
        // Initialize the spinner arrays
        arrayOfYears_To = new ArrayList<>();

        // Initialize the year-to list
        selectedYear_Max = (Year.now().getValue()) + 1;
        for (int iLoops = selectedYear_Max; iLoops >= selectedYear_Min; iLoops--) {
            arrayOfYears_To.add(String.valueOf(iLoops));
        }

        // Place the array into the spinner
        sp_Year_Max.setItem(arrayOfYears_To);
        sp_Year_Max.setSelection(0);

        // Set the change listener to capture the selected year_To
        sp_Year_Max.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Capture the selected year
                selectedYear_Max = Integer.parseInt(arrayOfYears_To.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    private void PreparePriceEdits() {

        // These texts are set before the watchers are attached, so they are shown exactly as
        // written and not reformatted.
        edt_Price_Min.removeTextChangedListener(priceMinWatcher);
        edt_Price_Max.removeTextChangedListener(priceMaxWatcher);
        edt_Price_Min.setText("0");
        edt_Price_Max.setText("1,000,000");


        // Add this code for the TextEdit to prevent allowing text and symbols
        edt_Price_Min.addTextChangedListener(priceMinWatcher = new TextWatcher() {
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // current holds the last formatted text; when setText below re-enters with that
                // text, it is skipped, which stops the reformatting from looping.
                if (!s.toString().equals(current)) {
                    // The watcher is detached while the text is replaced so its own setText does
                    // not call it again.
                    edt_Price_Min.removeTextChangedListener(this);

                    // Get the input as a string
                    String strInput = s.toString();

                    // Make sure you clean the original input from
                    // any parsing symbols like currencies. Account for Arabic numerals
                    String cleanString = Common.arabicToDecimal(strInput.replaceAll("[$,]", ""));

                    // Parse the string to double and reformat
                    double parsed = 0.0;
                    if (cleanString.length() > 0) {
                        try {
                            parsed = Double.parseDouble(cleanString);
                            current = Common.DoubleToCurrency(parsed);
                        } catch (NumberFormatException e) {
                            current = cleanString;
                        }
                    } else {
                        current = cleanString;
                    }

                    edt_Price_Min.setText((current));
                    // Keeps the cursor at the end, since replacing the text would otherwise move
                    // it.
                    edt_Price_Min.setSelection(current.length());

                    edt_Price_Min.addTextChangedListener(this);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Add the editor action listener to hide the keyboard on the search action
        edt_Price_Min.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            boolean handled = false;
            // Only the search action on the keyboard is consumed; other actions return false and
            // go to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_Price_Min.getWindowToken(), 0);
                handled = true;
            }
            return handled;
        });

        // Add this code for the TextEdit to prevent allowing text and symbols
        edt_Price_Max.addTextChangedListener(priceMaxWatcher = new TextWatcher() {
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same reformatting rules as the minimum price watcher above.
                if (!s.toString().equals(current)) {
                    edt_Price_Max.removeTextChangedListener(this);

                    // Get the input as a string
                    String strInput = s.toString();

                    // Make sure you clean the original input from
                    // any parsing symbols like currencies. Account for Arabic numerals
                    String cleanString = Common.arabicToDecimal(strInput.replaceAll("[$,]", ""));

                    // Parse the string to double and reformat
                    double parsed = 0.0;
                    if (cleanString.length() > 0) {
                        try {
                            parsed = Double.parseDouble(cleanString);
                            current = Common.DoubleToCurrency(parsed);
                        } catch (NumberFormatException e) {
                            current = cleanString;
                        }
                    } else {
                        current = cleanString;
                    }

                    edt_Price_Max.setText((current));
                    edt_Price_Max.setSelection(current.length());

                    edt_Price_Max.addTextChangedListener(this);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Add the editor action listener to hide the keyboard on the search action
        edt_Price_Max.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_Price_Max.getWindowToken(), 0);
                handled = true;
            }
            return handled;
        });

    }

    private void PrepareDataForSubmission() {

        // Check that network is available
        if (!Common.isNetworkAvailable(ctx)) {
            Common.ShowDialogToast(ctx, getString(R.string.msg_No_Internet));
            return;
        }

        // Check if the username is known or not
        if (UserName.equalsIgnoreCase("0")) {
            Common.ShowDialogToast(ctx,
                    getString(R.string.msg_You_Are_Not_Registered_Yet));
            return;
        }

        // Fill and clean the values
        String Price_Min = edt_Price_Min.getText().toString().trim();
        // Only the grouping commas are removed here; the number is sent as a string, not parsed.
        Price_Min = Price_Min.replace(",", "");

        String Price_Max = edt_Price_Max.getText().toString().trim();
        Price_Max = Price_Max.replace(",", "");

        // Notification Comments
        String Remarks = edt_Notifications_Comments.getText().toString().trim();
        if (Remarks.isEmpty()) {
            // An empty remark is sent as a single space, so the field is never an empty string.
            Remarks = " ";
        }

        // Clear done. Do other settings
        Map<String, Object> objFindDetails = new HashMap<>();

        objFindDetails.put("Make_ID", selectedMake_ID);
        objFindDetails.put("Class_ID", selectedClass_ID);
        objFindDetails.put("Model_ID", selectedModel_ID);
        objFindDetails.put("Type_ID", selectedType_ID);

        objFindDetails.put("Year_Min", String.valueOf(selectedYear_Min));
        objFindDetails.put("Year_Max", String.valueOf(selectedYear_Max));

        objFindDetails.put("Price_Min", Price_Min);
        objFindDetails.put("Price_Max", Price_Max);

        // Warranty and inspection report filters are always sent as "0" from this screen.
        objFindDetails.put("Warranty_isAvailable", "0");
        objFindDetails.put("Inspection_Report_isAvailable", "0");

        objFindDetails.put("Remarks", Remarks);

        // Prepare the car details in a JSON structure
        FindDetails = JsonHelper.mapToJson(objFindDetails).toString();
        DebugHelper.dprint("Find Details", FindDetails);

        // FindDetails and UserName are read by the background task, so they must be set before
        // execute.
        new SubmitRequestAsync().execute();

    }

    private void ShowConfirmationDialog() {

        if (Post_Results != null) {
            // Use the responses and give results to the user

            if (Post_Results.getAsString("Code").equalsIgnoreCase("OK"))
            {
                Common.ShowConfirmationDialog(ctx,
                        getString(R.string.msg_Received),
                        getString(R.string.msg_Request_Received));
            }
            else
            {
                Common.ShowDialogToast(ctx, String.format("%s\n%s",
                        Post_Results.getAsString("Code"),
                        Post_Results.getAsString("Desc")));
            }

            // The form is rebuilt after both success and failure, so every choice returns to "any"
            // and the default prices.
            ClearForm();
        }
    }

    private void LoadSettings()
    {
        SharedPreferences SP_Settings = PreferenceManager.getDefaultSharedPreferences(this);

        Current_Language = SP_Settings.getString("App_Language", "ar");

        UserName = SP_Settings.getString("UserName", "0");
        DebugHelper.dprint("Car Activity", String.format("Logged in username: %s",
                UserName));

        isLoggedIn = !UserName.equalsIgnoreCase("0");

    }

    private void ChangeDirection() {

        // Change the Language and API
        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        // Get the screen to re-display
        setContentView(R.layout.activity_find_me_car);
    }

    /**
     * Post_Results is written on the background thread in doInBackground and read on the UI thread
     * only in onPostExecute, after the call has finished.
     */
    private class SubmitRequestAsync extends AsyncTask<Void, String, Void>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();

            pb_Services.setVisibility(View.VISIBLE);
            btn_Activate_Notification.setEnabled(false);
        }

        @Override
        protected Void doInBackground(Void... params)
        {
            // Create reference to the class
            RegisterFindCar Service_Provider = new RegisterFindCar();

            // The result replaces the previous one; ShowConfirmationDialog shows nothing when it
            // is null.
            Post_Results = Service_Provider.Register(ctx, UserName, FindDetails);

            return null;
        }

        @Override
        protected void onPostExecute(Void dummy)
        {
            // Hide progress bar
            pb_Services.setVisibility(View.GONE);
            btn_Activate_Notification.setEnabled(true);

            // Show confirmation message
            ShowConfirmationDialog();
        }

    } // End of SubmitRequestAsync
}
