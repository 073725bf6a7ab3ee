/*
 * Shows a filter form for rental cars and returns the chosen criteria to the activity that started
 * it. onCreate reads the language setting, binds the views, then ClearForm fills the spinners from
 * the local database and registers their listeners. Picking a make refills the class and model
 * lists, picking a class refills the model list, and picking a minimum year rebuilds the
 * maximum-year list. All selections live in fields shared by the listeners and the confirm
 * handler, which packs them as string extras into the result Intent.
 */
package com.CaldeNo.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.CaldeNo.common.Common;
import com.CaldeNo.common.DatabaseAdapter;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

import java.time.Year;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the current filter selections in fields that the spinner listeners write and the confirm
 * button reads, so every value sent back is whatever the last listener or fill method stored.
 */
public class FilterCarsForRentActivity extends AppCompatActivity {

    private Context pageCTX;
    /**
     * Overwritten by LoadSettings before any query runs; it picks the language passed to every
     * DatabaseAdapter query and whether the spinners are switched to right-to-left.
     */
    private String Current_Language = "ar";

    /**
     * Each ID list runs parallel to the names shown in its spinner, with "0" at index 0 for the
     * hint entry, so a spinner position indexes straight into the matching ID list.
     */
    private List<String> arrayOfCategories_IDs;
    private List<String> arrayOfMakes_IDs;
    private List<String> arrayOfClasses_IDs;
    private List<String> arrayOfModels_IDs;
    private List<String> arrayOfYears_From;
    private List<String> arrayOfYears_To;
    /**
     * "0" is the ID of the hint entry, so an untouched spinner sends "0" in the result.
     */
    private String selectedMake_ID = "0";
    private String selectedCategory_ID = "0";
    private String selectedClass_ID = "0";
    private String selectedModel_ID = "0";
    /**
     * Set by the fill methods as well as by the year listeners, so they hold a year even if the
     * user never touches the year spinners.
     */
    private int selectedYear_Min;
    private int selectedYear_Max;
    /**
     * Spinner position in the rental period list; the confirm switch reads positions 1 to 3 as
     * specific periods and sends any other position to its default branch.
     */
    int selectedRentalPeriod = 0;

    SmartMaterialSpinner<String> sp_Categories, sp_Makes, sp_Classes, sp_Models, sp_Rental_Period, sp_Year_Min, sp_Year_Max;
    private EditText edt_Max_Rate;
    private Button btn_Cancel_Filter, btn_Confirm_Filter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_cars_for_rent);
        // Stops a touch outside the window from closing the activity, so the form is left through
        // its buttons.
        setFinishOnTouchOutside(false);

        pageCTX = this;
        // Order matters: LoadSettings sets Current_Language before ClearForm queries with it, and
        // MakeThingsReady binds the views that ClearForm uses.
        LoadSettings();
        MakeThingsReady();
        ClearForm();
    }
    private void MakeThingsReady() {
        sp_Makes = findViewById(R.id.sp_Makes);
        sp_Categories = findViewById(R.id.sp_Categories);
        sp_Classes = findViewById(R.id.sp_Classes);
        sp_Models = findViewById(R.id.sp_Models);
        sp_Rental_Period = findViewById(R.id.sp_Rental_Period);
        sp_Year_Min = findViewById(R.id.sp_Year_Min);
        sp_Year_Max = findViewById(R.id.sp_Year_Max);
        edt_Max_Rate = findViewById(R.id.edt_Max_Rate);
        btn_Cancel_Filter = findViewById(R.id.btn_Cancel_Filter);
        btn_Confirm_Filter = findViewById(R.id.btn_Confirm_Filter);
    }
    /**
     * Resets make and category to "0", fills every spinner, and registers the listeners and button
     * handlers; the class, model, year and price fields are set up through the Fill and Prepare
     * methods it calls.
     */
    private void ClearForm() {
        selectedMake_ID = "0";
        selectedCategory_ID = "0";

        arrayOfMakes_IDs = new ArrayList<String>();
        //add the hint element
        arrayOfMakes_IDs.add("0");
        List<String> arrayOfMakes_Names = new ArrayList<String>();
        //add the hint element
        arrayOfMakes_Names.add(getString(R.string.any_make));
        arrayOfCategories_IDs = new ArrayList<String>();
        //add the hint element
        arrayOfCategories_IDs.add("0");
        List<String> arrayOfCategories_Names = new ArrayList<String>();
        //add the hint element
        arrayOfCategories_Names.add(getString(R.string.any_type));

        // Only the Arabic setting turns on right-to-left, and only for these five spinners; the
        // year spinners keep their default direction.
        if (Current_Language.equals("ar")) {
            sp_Makes.setRtl();
            sp_Classes.setRtl();
            sp_Models.setRtl();

            sp_Categories.setRtl();

            sp_Rental_Period.setRtl();
        }

        //get records for ComboBox
        DatabaseAdapter mDBHelper = new DatabaseAdapter(pageCTX);
        // One connection serves both the makes and the categories query and is closed once both
        // cursors are read.
        mDBHelper.open();

        //1- Makes Combo
        Cursor c = mDBHelper.GetCarsMakes(Current_Language);
        // If the query returns no rows, the lists keep only the hint entry, so the spinner offers
        // just "any".
        if (c.moveToFirst()) {
            do {
                arrayOfMakes_IDs.add(c.getString(c.getColumnIndexOrThrow("Make_ID")));
                arrayOfMakes_Names.add(c.getString(c.getColumnIndexOrThrow("Make_Name")));
            } while (c.moveToNext());
        }
        c.close();

        //2- Categories Combo
        Cursor c2 = mDBHelper.GetCarsCategories(Current_Language);
        if (c2.moveToFirst()) {
            do {
                arrayOfCategories_IDs.add(c2.getString(c2.getColumnIndexOrThrow("Category_ID")));
                arrayOfCategories_Names.add(c2.getString(c2.getColumnIndexOrThrow("Category_Name")));
            } while (c2.moveToNext());
        }
        c2.close();

        //close DB connection
        mDBHelper.close();

        // Selecting index 0 shows the hint, which matches the "0" already stored in
        // selectedMake_ID.
        sp_Makes.setItem(arrayOfMakes_Names);
        sp_Makes.setSelection(0);

        sp_Categories.setItem(arrayOfCategories_Names);
        sp_Categories.setSelection(0);

        sp_Rental_Period.setItem(Arrays.asList(getResources().getStringArray(R.array.Rent_Period_Names)));
        sp_Rental_Period.setSelection(0);
        // FillYearMinCombo has to run before FillYearMaxCombo, because the maximum list stops at
        // the selectedYear_Min it sets.
        FillClassesCombo();
        FillModelsCombo();
        FillYearMinCombo();
        FillYearMaxCombo();
        PreparePriceEdits();

        //On item Changed
        sp_Makes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // A new make resets class and model to "0" inside the fill methods, so a class or
            // model from the previous make is never sent.
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                // position of the selected item starts with '0'
                selectedMake_ID = arrayOfMakes_IDs.get(position);
                FillClassesCombo();
                FillModelsCombo();
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // sometimes you need nothing here
            }
        });

        sp_Categories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                // position of the selected item starts with '0'
                selectedCategory_ID = arrayOfCategories_IDs.get(position);
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // sometimes you need nothing here
            }
        });

        // Only the position is kept; what each position means depends on the order of
        // R.array.Rent_Period_Names matching the switch cases below.
        sp_Rental_Period.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                // position of the selected item starts with '0'
                selectedRentalPeriod = position;
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // sometimes you need nothing here
            }
        });

        //Confirm button
        btn_Confirm_Filter.setOnClickListener((view) -> {
            // Strips the thousands separators that the text watcher inserts, for example "12,500"
            // becomes "12500"; empty text becomes "0".
            String Max_Rate = edt_Max_Rate.getText().toString().trim();
            //remove the thousands separators
            Max_Rate = Max_Rate.replace(",", "");
            //default to 0 when empty
            if (Max_Rate.isEmpty()) Max_Rate = "0";

            Intent financeIntent = new Intent();
            financeIntent.putExtra("Make_ID", selectedMake_ID);
            financeIntent.putExtra("Class_ID", selectedClass_ID);
            financeIntent.putExtra("Model_ID", selectedModel_ID);
            financeIntent.putExtra("Category_ID", selectedCategory_ID);
            financeIntent.putExtra("Year_Min", String.valueOf(selectedYear_Min));
            financeIntent.putExtra("Year_Max", String.valueOf(selectedYear_Max));
            //apply the max rate to the selected rental period
            switch (selectedRentalPeriod) {
                //1:daily
                case 1:
                    financeIntent.putExtra("Rent_Per_Day_Max", Max_Rate);
                    financeIntent.putExtra("Rent_Per_Week_Max", "0");
                    financeIntent.putExtra("Rent_Per_Month_Max", "0");
                    break;
                //2:weekly
                case 2:
                    financeIntent.putExtra("Rent_Per_Day_Max", "0");
                    financeIntent.putExtra("Rent_Per_Week_Max", Max_Rate);
                    financeIntent.putExtra("Rent_Per_Month_Max", "0");
                    break;
                //3:monthly
                case 3:
                    financeIntent.putExtra("Rent_Per_Day_Max", "0");
                    financeIntent.putExtra("Rent_Per_Week_Max", "0");
                    financeIntent.putExtra("Rent_Per_Month_Max", Max_Rate);
                    break;
                //any period
                default:
                    financeIntent.putExtra("Rent_Per_Day_Max", Max_Rate);
                    financeIntent.putExtra("Rent_Per_Week_Max", Max_Rate);
                    financeIntent.putExtra("Rent_Per_Month_Max", Max_Rate);
                    break;
            }
            // Every extra is a String, including the years, which String.valueOf converts from
            // int.
            setResult(RESULT_OK, financeIntent);
            finish();
        });

        //Cancel Button
        btn_Cancel_Filter.setOnClickListener((view) -> {
            // Cancel sends no data, so the caller gets only RESULT_CANCELED.
            setResult(RESULT_CANCELED, null);
            finish();
        });
    }
    /**
     * Clears class and model to "0", loads the classes for selectedMake_ID, and empties the model
     * list down to its hint until FillModelsCombo runs.
     */
    private void FillClassesCombo() {
        selectedClass_ID = "0";
        selectedModel_ID = "0";

        arrayOfClasses_IDs = new ArrayList<String>();
        //add the hint element
        arrayOfClasses_IDs.add("0");
        List<String> arrayOfClasses_Names = new ArrayList<String>();
        //add the hint element
        arrayOfClasses_Names.add(getString(R.string.any_class));

        //get records from DB
        DatabaseAdapter mDBHelper = new DatabaseAdapter(pageCTX);
        mDBHelper.open();
        Cursor c = mDBHelper.GetCarsClasses(Current_Language, selectedMake_ID);
        if (c.moveToFirst()) {
            do {
                arrayOfClasses_IDs.add(c.getString(c.getColumnIndexOrThrow("Class_ID")));
                arrayOfClasses_Names.add(c.getString(c.getColumnIndexOrThrow("Class_Name")));
            } while (c.moveToNext());
        }
        c.close();
        mDBHelper.close();

        sp_Classes.setItem(arrayOfClasses_Names);
        sp_Classes.setSelection(0);

        /* On Class Changed */
        sp_Classes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                // position of the selected item starts with '0'
                selectedClass_ID = arrayOfClasses_IDs.get(position);

                FillModelsCombo();
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // sometimes you need nothing here
            }
        });

        //Models Combo
        arrayOfModels_IDs = new ArrayList<String>();
        //add the hint element
        arrayOfModels_IDs.add("0");
        List<String> arrayOfModels_Names = new ArrayList<String>();
        //add the hint element
        arrayOfModels_Names.add(getString(R.string.any_model));
        sp_Models.setItem(arrayOfModels_Names);
        sp_Models.setSelection(0);
    }
    /**
     * Loads the models for selectedClass_ID and resets selectedModel_ID to "0", so a model choice
     * never outlives a change of class.
     */
    private void FillModelsCombo() {
        selectedModel_ID = "0";

        arrayOfModels_IDs = new ArrayList<String>();
        //add the hint element
        arrayOfModels_IDs.add("0");
        List<String> arrayOfModels_Names = new ArrayList<String>();
        //add the hint element
        arrayOfModels_Names.add(getString(R.string.any_model));
        //get records from DB
        DatabaseAdapter mDBHelper = new DatabaseAdapter(pageCTX);
        mDBHelper.open();
        Cursor c = mDBHelper.GetCarsModels(Current_Language, selectedClass_ID);
        if (c.moveToFirst()) {
            do {
                arrayOfModels_IDs.add(c.getString(c.getColumnIndexOrThrow("Model_ID")));
                arrayOfModels_Names.add(c.getString(c.getColumnIndexOrThrow("Model_Name")));
            } while (c.moveToNext());
        }
        c.close();
        mDBHelper.close();

        sp_Models.setItem(arrayOfModels_Names);
        sp_Models.setSelection(0);

        sp_Models.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                // position of the selected item starts with '0'
                selectedModel_ID = arrayOfModels_IDs.get(position);
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // sometimes you need nothing here
            }
        });
    }
    /**
     * For current year Y, the list runs from Y+1 down to Y-49, which is 51 entries, newest first.
     */
    private void FillYearMinCombo() {
        arrayOfYears_From = new ArrayList<String>();
        int thisYear = Year.now().getValue();
        //go back 49 years
        selectedYear_Min = thisYear - 49;
        //from next year down to the oldest year
        for (int i = thisYear + 1; i >= selectedYear_Min; i--) {
            arrayOfYears_From.add(String.valueOf(i));
        }
        sp_Year_Min.setItem(arrayOfYears_From);
        // Selecting the last entry shows the oldest year, the same value already stored in
        // selectedYear_Min.
        sp_Year_Min.setSelection(arrayOfYears_From.size() - 1);
        //On item change: renew the max Year
        sp_Year_Min.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                // Every entry was built with String.valueOf, so parseInt always gets a plain
                // integer here.
                selectedYear_Min = Integer.parseInt(arrayOfYears_From.get(position));
                //rebuild the Max from Year
                FillYearMaxCombo();
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // sometimes you need nothing here
            }
        });
    }
    /**
     * Builds the list from Y+1 down to selectedYear_Min, so the maximum can never be earlier than
     * the minimum. For example, a minimum of Y-10 gives 12 entries.
     */
    private void FillYearMaxCombo() {
        arrayOfYears_To = new ArrayList<>();

        int i_Max_Year = Year.now().getValue() + 1;
        //add the current year plus 1
        selectedYear_Max = i_Max_Year;
        for (int i = i_Max_Year; i >= selectedYear_Min; i--) {
            arrayOfYears_To.add(String.valueOf(i));
        }
        sp_Year_Max.setItem(arrayOfYears_To);
        // Index 0 is Y+1, which matches the reset value of selectedYear_Max.
        sp_Year_Max.setSelection(0);
        //On item change:
        sp_Year_Max.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                selectedYear_Max = Integer.parseInt(arrayOfYears_To.get(position));
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // sometimes you need nothing here
            }
        });
    }
    private void PreparePriceEdits() {
        // Set before the watcher is attached, so the initial "0" is not reformatted.
        edt_Max_Rate.setText("0");
        // format the max rate as currency while typing
        edt_Max_Rate.addTextChangedListener(new TextWatcher() {
            // Holds the text the watcher last wrote; comparing against it skips text the watcher
            // produced itself.
            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!s.toString().equals(current)) {
                    // Detached while it calls setText, so its own change doesn't fire this method
                    // again; it is attached again at the end.
                    edt_Max_Rate.removeTextChangedListener(this);

                    // Removes "$" and commas, then converts the text through
                    // Common.arabicToDecimal before it is parsed and formatted again with
                    // Common.DoubleToCurrency.
                    String Old_Value = s.toString().replaceAll("[$,]", "");
                    String cleanString = Common.arabicToDecimal(Old_Value);

                    if (cleanString.length() > 0) {
                        try {
                            double parsed = Double.parseDouble(cleanString);
                            String formatted = Common.DoubleToCurrency(parsed);
                            current = formatted;
                        } catch (NumberFormatException e) {
                            // Partial input such as a lone decimal point is kept as typed.
                            current = cleanString;
                        }
                    } else {
                        // Empty input stays empty; the confirm handler later turns empty text into
                        // "0".
                        current = cleanString;
                    }

                    edt_Max_Rate.setText(current);
                    // The whole text has been replaced, so the cursor is moved to the end to keep
                    // typing at the end.
                    edt_Max_Rate.setSelection(current.length());

                    edt_Max_Rate.addTextChangedListener(this);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //hide the keyboard on the search action
        edt_Max_Rate.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            // Only the search action hides the keyboard and reports the event handled; other
            // actions return false and are left to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) this.pageCTX.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_Max_Rate.getWindowToken(), 0);
                handled = true;
            }
            return handled;
        });
    }
    private void LoadSettings() {
        //Load App Settings
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        //Language
        Current_Language = pref.getString("App_Language", "ar");
    }
    /**
     * Makes Current_Language the default locale and resource configuration, then inflates the
     * layout again. The view fields still point at the views bound earlier, so MakeThingsReady and
     * ClearForm would have to run again to work on the new layout.
     */
    private void ChangeDirection() {
        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_filter_cars_for_rent);
    }
}
