/*
 * Builds a car-search notification form and sends it to a server for the registered user. The form
 * has make, category, class and model pickers filled from the local database, plus a year range
 * and a price range. Once the view exists, onViewCreated reads the language and user name from the
 * default preferences and calls ClearForm, which loads makes and categories and then sets up
 * classes, models, years and prices in turn. Picking a make refills classes and models, picking a
 * class refills models, and picking a minimum year rebuilds the maximum-year list. The button
 * packs the selections into JSON in FindDetails and runs SubmitRequestAsync, whose reply in
 * Post_Results is shown before ClearForm resets the form.
 */
package com.CaldeNo.mobile;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
import java.util.Map;

public class FindMeCarFragment extends Fragment {
    /**
     * Hosting activity, captured in onCreate and used for the database, preferences, dialogs and
     * the input-method service; it is null until onCreate has run.
     */
    private Context ctx;
    /**
     * Language code from preferences, default "ar"; it is passed to every database query and turns
     * the four catalogue spinners right-to-left when it is "ar".
     */
    private String Current_Language;
    /**
     * "0" means the user is not registered, and PrepareDataForSubmission refuses to send in that
     * case.
     */
    private String UserName = "0";
    ProgressBar pb_Services;
    private EditText edt_Price_Min;
    private EditText edt_Price_Max;
    private EditText edt_Notifications_Comments;
    private Button btn_Activate_Notification;
    /**
     * Kept so that PreparePriceEdits can remove the watcher it added on a previous call before
     * adding a new one.
     */
    private TextWatcher priceMinWatcher;
    private TextWatcher priceMaxWatcher;
    SmartMaterialSpinner<String> sp_Makes;
    SmartMaterialSpinner<String> sp_Types;
    SmartMaterialSpinner<String> sp_Classes;
    SmartMaterialSpinner<String> sp_Models;
    SmartMaterialSpinner<String> sp_Year_Min;
    SmartMaterialSpinner<String> sp_Year_Max;
    /**
     * Runs parallel to the name list given to the matching spinner: index 0 holds "0" for the
     * "any" entry, and each later index holds the database ID of the name at the same position, so
     * a spinner position maps straight to an ID.
     */
    private List<String> arrayOfMakes_IDs;
    private List<String> arrayOfTypes_IDs;
    private List<String> arrayOfClasses_IDs;
    private List<String> arrayOfModels_IDs;
    /**
     * Year strings shown by sp_Year_Min, newest first.
     */
    private List<String> arrayOfYears_From;
    /**
     * Year strings shown by sp_Year_Max, from next year down to selectedYear_Min.
     */
    private List<String> arrayOfYears_To;
    /**
     * "0" stands for "any" and matches the first entry of each catalogue spinner.
     */
    private String selectedMake_ID = "0";
    private String selectedType_ID = "0";
    private String selectedClass_ID = "0";
    private String selectedModel_ID = "0";
    /**
     * Year range sent with the request; the Fill methods set the defaults and the spinner
     * listeners update them.
     */
    private int selectedYear_Min, selectedYear_Max;
    /**
     * JSON text built by PrepareDataForSubmission and read by SubmitRequestAsync on its worker
     * thread.
     */
    private String FindDetails;
    /**
     * Server reply written by SubmitRequestAsync; ShowConfirmationDialog reads its "Code" and
     * "Desc" keys.
     */
    private ContentValues Post_Results = new ContentValues();

    /**
     * Attaches an empty arguments bundle; the fragment reads no arguments.
     */
    public static FindMeCarFragment newInstance() {
        FindMeCarFragment fragment = new FindMeCarFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get the hosting activity context
        ctx = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_find_me_car, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read on every view creation, so a recreated view picks up the current language and
        // registration.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
        Current_Language = settings.getString("App_Language", "ar");
        UserName = settings.getString("UserName", "0");

        sp_Makes = view.findViewById(R.id.sp_Makes);
        sp_Types = view.findViewById(R.id.sp_Categories);
        sp_Classes = view.findViewById(R.id.sp_Classes);
        sp_Models = view.findViewById(R.id.sp_Models);
        sp_Year_Min = view.findViewById(R.id.sp_Year_Min);
        sp_Year_Max = view.findViewById(R.id.sp_Year_Max);
        edt_Price_Min = view.findViewById(R.id.edt_Price_Min);
        edt_Price_Max = view.findViewById(R.id.edt_Price_Max);
        edt_Notifications_Comments = view.findViewById(R.id.edt_Notifications_Comments);
        btn_Activate_Notification = view.findViewById(R.id.btn_Activate_Notification);
        pb_Services = view.findViewById(R.id.pb_Services);

        // ClearForm uses every view looked up above, so it must run after the findViewById calls.
        ClearForm();
    }

    /**
     * Resets the whole form: it rebuilds the make and category lists with an "any" entry first,
     * then fills classes, models, years and prices, and finally attaches the make, category and
     * button listeners. ShowConfirmationDialog also calls it after each submission.
     */
    private void ClearForm() {
        selectedMake_ID = "0";
        selectedType_ID = "0";
        arrayOfMakes_IDs = new ArrayList<>();
        arrayOfMakes_IDs.add("0");
        List<String> arrayOfMakes_Names = new ArrayList<>();
        arrayOfMakes_Names.add(getString(R.string.any_make));
        arrayOfTypes_IDs = new ArrayList<>();
        arrayOfTypes_IDs.add("0");
        List<String> arrayOfTypes_Names = new ArrayList<>();
        arrayOfTypes_Names.add(getString(R.string.any_type));
        Cursor cursor;
        // Only the make, class, model and category spinners switch direction; the year spinners
        // are left as they are.
        if (Current_Language.equals("ar")) {
            sp_Makes.setRtl();
            sp_Classes.setRtl();
            sp_Models.setRtl();
            sp_Types.setRtl();
        }
        // One adapter serves both queries and is closed only after both cursors are closed.
        DatabaseAdapter dbHelper = new DatabaseAdapter(ctx);
        // Open the database for reading
        dbHelper.open();
        cursor = dbHelper.GetCarsMakes(Current_Language);
        // moveToFirst is false on an empty result, so the lists then keep only their "any" entry.
        if (cursor.moveToFirst()) {
            do {
                arrayOfMakes_IDs.add(cursor.getString(cursor.getColumnIndexOrThrow("Make_ID")));
                arrayOfMakes_Names.add(cursor.getString(cursor.getColumnIndexOrThrow("Make_Name")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        cursor = dbHelper.GetCarsCategories(Current_Language);
        if (cursor.moveToFirst()) {
            do {
                arrayOfTypes_IDs.add(cursor.getString(cursor.getColumnIndexOrThrow("Category_ID")));
                arrayOfTypes_Names.add(cursor.getString(cursor.getColumnIndexOrThrow("Category_Name")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        dbHelper.close();
        // Names and IDs share indexes, so a selected position of 2 reads its ID from
        // arrayOfMakes_IDs.get(2).
        sp_Makes.setItem(arrayOfMakes_Names);
        sp_Makes.setSelection(0);
        sp_Types.setItem(arrayOfTypes_Names);
        sp_Types.setSelection(0);
        // Classes come first because they are queried by selectedMake_ID. Models follow and are
        // queried by selectedClass_ID, which FillClassesCombo has just reset to "0".
        FillClassesCombo();
        FillModelsCombo();
        // The minimum comes before the maximum because FillYearMaxCombo builds its list down to
        // selectedYear_Min.
        FillYearMinCombo();
        FillYearMaxCombo();
        PreparePriceEdits();

        sp_Makes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 yields "0", meaning any make; the classes are then reloaded for the
                // new make, and the models for class "0".
                selectedMake_ID = arrayOfMakes_IDs.get(position);
                FillClassesCombo();
                FillModelsCombo();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_Types.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Category changes only update the ID; no other list depends on it.
                selectedType_ID = arrayOfTypes_IDs.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Each press validates the input, builds the JSON and starts a new background submission.
        btn_Activate_Notification.setOnClickListener(view -> {
            PrepareDataForSubmission();
        });
    }

    /**
     * Reloads the classes for selectedMake_ID and resets the class and model selections to "0". It
     * also cuts the model spinner down to its "any" entry, leaving FillModelsCombo to refill it.
     */
    private void FillClassesCombo() {
        selectedClass_ID = "0";
        selectedModel_ID = "0";
        arrayOfClasses_IDs = new ArrayList<>();
        arrayOfClasses_IDs.add("0");
        List<String> arrayOfClasses_Names = new ArrayList<>();
        arrayOfClasses_Names.add(getString(R.string.any_class));
        DatabaseAdapter dbHelper = new DatabaseAdapter(ctx);
        // Open the database for reading
        dbHelper.open();
        // The make ID is passed as is, including "0" for any make.
        Cursor cursor = dbHelper.GetCarsClasses(Current_Language, selectedMake_ID);
        if (cursor.moveToFirst()) {
            do {
                arrayOfClasses_IDs.add(cursor.getString(cursor.getColumnIndexOrThrow("Class_ID")));
                arrayOfClasses_Names.add(cursor.getString(cursor.getColumnIndexOrThrow("Class_Name")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        dbHelper.close();
        sp_Classes.setItem(arrayOfClasses_Names);
        sp_Classes.setSelection(0);

        sp_Classes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A newly chosen class refills the model list for that class.
                selectedClass_ID = arrayOfClasses_IDs.get(position);
                FillModelsCombo();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Models drop to the single "any" entry so that no model of the previous class stays
        // selectable.
        arrayOfModels_IDs = new ArrayList<>();
        arrayOfModels_IDs.add("0");
        List<String> arrayOfModels_Names = new ArrayList<>();
        arrayOfModels_Names.add(getString(R.string.any_model));
        sp_Models.setItem(arrayOfModels_Names);
        sp_Models.setSelection(0);
    }

    /**
     * Reloads the models for selectedClass_ID only, independent of the make, and resets the
     * selected model to "0".
     */
    private void FillModelsCombo() {
        selectedModel_ID = "0";
        arrayOfModels_IDs = new ArrayList<>();
        arrayOfModels_IDs.add("0");
        List<String> arrayOfModels_Names = new ArrayList<>();
        arrayOfModels_Names.add(getString(R.string.any_model));
        DatabaseAdapter dbHelper = new DatabaseAdapter(ctx);
        // Open the database for reading
        dbHelper.open();
        Cursor cursor = dbHelper.GetCarsModels(Current_Language, selectedClass_ID);
        if (cursor.moveToFirst()) {
            do {
                arrayOfModels_IDs.add(cursor.getString(cursor.getColumnIndexOrThrow("Model_ID")));
                arrayOfModels_Names.add(cursor.getString(cursor.getColumnIndexOrThrow("Model_Name")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        dbHelper.close();
        sp_Models.setItem(arrayOfModels_Names);
        sp_Models.setSelection(0);

        sp_Models.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedModel_ID = arrayOfModels_IDs.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Lists the years from next year down to 49 years back, newest first: 51 entries for year Y,
     * from Y+1 to Y-49.
     */
    private void FillYearMinCombo() {
        arrayOfYears_From = new ArrayList<>();
        // Get the current year using Year class
        Year currentYear = Year.now();
        // get the integer value from the object
        int year = currentYear.getValue();
        // Sets the default minimum to the oldest year in the list, which is also where the loop
        // stops.
        selectedYear_Min = year - 49;
        for (int i = year + 1; i >= selectedYear_Min; i--) {
            arrayOfYears_From.add(String.valueOf(i));
        }
        sp_Year_Min.setItem(arrayOfYears_From);
        // Selects the last index, the oldest year, so the spinner matches the default
        // selectedYear_Min.
        sp_Year_Min.setSelection(arrayOfYears_From.size() - 1);

        sp_Year_Min.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Rebuilding the maximum list keeps it from offering any year below the new
                // minimum, and it also resets the maximum to next year.
                selectedYear_Min = Integer.parseInt(arrayOfYears_From.get(position));
                FillYearMaxCombo();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Lists the years from next year down to selectedYear_Min; with a minimum of Y-9 it holds 11
     * entries, from Y+1 to Y-9.
     */
    private void FillYearMaxCombo() {
        arrayOfYears_To = new ArrayList<>();
        // Get the current year using Year class
        Year currentYear = Year.now();
        // get the integer value from the object
        int year = currentYear.getValue();
        // Defaults to next year, the first entry, which is selected below.
        selectedYear_Max = year + 1;
        for (int i = year + 1; i >= selectedYear_Min; i--) {
            arrayOfYears_To.add(String.valueOf(i));
        }
        sp_Year_Max.setItem(arrayOfYears_To);
        sp_Year_Max.setSelection(0);

        sp_Year_Max.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedYear_Max = Integer.parseInt(arrayOfYears_To.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Both price boxes reformat their text as currency while typing. The initial texts are set
     * before the watchers are attached, so they are not reformatted. The watchers of an earlier
     * call are removed first, so they do not pile up on each form reset.
     */
    private void PreparePriceEdits() {
        edt_Price_Min.removeTextChangedListener(priceMinWatcher);
        edt_Price_Max.removeTextChangedListener(priceMaxWatcher);
        edt_Price_Min.setText("0");
        // The default maximum already has comma grouping; PrepareDataForSubmission strips the
        // commas before sending.
        edt_Price_Max.setText("1,000,000");
        edt_Price_Min.addTextChangedListener(priceMinWatcher = new TextWatcher() {
            // Last text this watcher wrote. If the box already holds it, the change came from the
            // watcher itself and is skipped.
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    // The watcher detaches before its own setText so it is not called again for
                    // that edit, and reattaches at the end.
                    edt_Price_Min.removeTextChangedListener(this);

                    // Strips "$" and "," and passes the result through Common.arabicToDecimal
                    // before parsing, so "1,500" becomes 1500.0 and is written back through
                    // Common.DoubleToCurrency.
                    String cleanString = s.toString().replaceAll("[$,]", "");
                    cleanString = Common.arabicToDecimal(cleanString);
                    // An emptied box stays empty, since Double.parseDouble throws on an empty
                    // string.
                    if (cleanString.length() > 0) {
                        double parsed = Double.parseDouble(cleanString);
                        String formatted = Common.DoubleToCurrency(parsed);
                        current = formatted;
                    } else {
                        current = cleanString;
                    }
                    edt_Price_Min.setText(current);
                    // Moves the cursor to the end so that typing continues after the reformatted
                    // text.
                    edt_Price_Min.setSelection(current.length());

                    edt_Price_Min.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The search key only hides the keyboard and consumes the event; any other action returns
        // false for default handling.
        edt_Price_Min.setOnEditorActionListener((v, actionId, encET) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_Price_Min.getWindowToken(), 0);
                // hide virtual keypad
                return true;
            }
            return false;
        });

        // Same formatting as the minimum box, with its own copy of current.
        edt_Price_Max.addTextChangedListener(priceMaxWatcher = new TextWatcher() {
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    edt_Price_Max.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[$,]", "");
                    cleanString = Common.arabicToDecimal(cleanString);
                    if (cleanString.length() > 0) {
                        double parsed = Double.parseDouble(cleanString);
                        String formatted = Common.DoubleToCurrency(parsed);
                        current = formatted;
                    } else {
                        current = cleanString;
                    }
                    edt_Price_Max.setText(current);
                    edt_Price_Max.setSelection(current.length());

                    edt_Price_Max.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edt_Price_Max.setOnEditorActionListener((v, actionId, encET) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_Price_Max.getWindowToken(), 0);
                // hide virtual keypad
                return true;
            }
            return false;
        });
    }

    /**
     * Stops with a message if there is no network or the user is not registered. Otherwise it
     * collects every field into a map, converts it to JSON in FindDetails and starts the upload.
     */
    private void PrepareDataForSubmission() {
        // Check to ensure Internet Access Available
        if (!Common.isNetworkAvailable(ctx)) {
            Common.ShowDialogToast(ctx, getString(R.string.msg_No_Internet));
            return;
        }
        // Check the user registration status
        if (UserName.equalsIgnoreCase("0")) {
            Common.ShowDialogToast(ctx, getString(R.string.msg_You_Are_Not_Registered_Yet));
            return;
        }
        // Collect the find me a car details
        String Price_Min = edt_Price_Min.getText().toString().trim().replace(",", "");
        String Price_Max = edt_Price_Max.getText().toString().trim().replace(",", "");
        String Remarks = edt_Notifications_Comments.getText().toString().trim();
        // Empty remarks are sent as a single space.
        if (Remarks.isEmpty()) Remarks = " ";

        Map<String, String> myMap = new HashMap<>();
        myMap.put("Make_ID", selectedMake_ID);
        myMap.put("Class_ID", selectedClass_ID);
        myMap.put("Model_ID", selectedModel_ID);
        myMap.put("Type_ID", selectedType_ID);
        myMap.put("Year_Min", String.valueOf(selectedYear_Min));
        myMap.put("Year_Max", String.valueOf(selectedYear_Max));
        myMap.put("Price_Min", Price_Min);
        myMap.put("Price_Max", Price_Max);
        // Both flags are always sent as "0"; the form has no control for them.
        myMap.put("Warranty_isAvailable", "0");
        myMap.put("Inspection_Report_isAvailable", "0");
        myMap.put("Remarks", Remarks);
        // FindDetails must be set before the task starts, because doInBackground reads it.
        FindDetails = JsonHelper.mapToJson(myMap).toString();
        DebugHelper.dprint("Find Details", FindDetails);
        new SubmitRequestAsync().execute();
    }

    /**
     * A "Code" of "OK", in any letter case, shows the received dialog; any other code shows the
     * code and "Desc" together. In both cases the form is reset afterwards.
     */
    private void ShowConfirmationDialog() {
        if (Post_Results == null) return;
        if (Post_Results.getAsString("Code").equalsIgnoreCase("OK")) {
            Common.ShowConfirmationDialog(ctx, getString(R.string.msg_Received), getString(R.string.msg_Request_Received));
        } else {
            Common.ShowDialogToast(ctx, String.format("%s\n%s", Post_Results.getAsString("Code"), Post_Results.getAsString("Desc")));
        }
        ClearForm();
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker thread.
     * The button stays disabled from start to finish, so only one request runs at a time.
     */
    private class SubmitRequestAsync extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb_Services.setVisibility(View.VISIBLE);
            btn_Activate_Notification.setEnabled(false);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Register the find-car request for the user
            RegisterFindCar register = new RegisterFindCar();
            // Writes the shared field, which onPostExecute reads once the request has returned.
            Post_Results = register.Register(ctx, UserName, FindDetails);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pb_Services.setVisibility(View.GONE);
            btn_Activate_Notification.setEnabled(true);
            // A fragment detached while the request ran has no context for the dialog.
            if (getContext() != null)
                ShowConfirmationDialog();
        }
    }
}
