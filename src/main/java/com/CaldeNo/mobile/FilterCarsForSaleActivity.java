/*
 * Presents a filter form for cars for sale and hands the chosen criteria back to the calling
 * activity as result extras. The make and category spinners are filled once from the local
 * database. Picking a make refills the classes and models, picking a class refills the models, and
 * picking a minimum year rebuilds the maximum-year list. Each spinner has a parallel ID list whose
 * index 0 is "0" for its "any" entry, and the selected* fields hold the current picks, which the
 * confirm button copies into the result Intent. onCreate must load the language and bind the views
 * before the form is built.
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
import java.util.List;
import java.util.Locale;

public class FilterCarsForSaleActivity extends AppCompatActivity {

    /**
     * Context passed to each DatabaseAdapter and used to reach the input method service; it is set
     * to this activity in onCreate.
     */
    private Context pageCTX;

    /**
     * Language code passed to every database query; it also decides whether the text spinners are
     * switched to right-to-left. LoadSettings overwrites it from preferences.
     */
    private String Current_Language = "ar";
    /**
     * The four selected IDs use "0" for "any". They are reset to "0" whenever their list is
     * rebuilt, so a stale ID from an earlier parent choice is never returned.
     */
    private String selectedMake_ID = "0";
    private String selectedClass_ID = "0";
    private String selectedType_ID = "0";
    private String selectedModel_ID = "0";
    /**
     * ID lists kept index-aligned with the labels shown in the matching spinner, so a spinner
     * position can be used directly as an index. The two year lists hold the year strings
     * themselves.
     */
    private List<String> arrayOfMakes_IDs, arrayOfTypes_IDs, arrayOfClasses_IDs, arrayOfModels_IDs, arrayOfYears_From, arrayOfYears_To;
    private int selectedYear_Min, selectedYear_Max;

    private Button btn_Confirm_Filter, btn_Cancel_Filter;
    private EditText edt_Price_Min, edt_Price_Max;
    SmartMaterialSpinner<String> sp_Makes, sp_Types, sp_Models, sp_Classes, sp_Year_Min, sp_Year_Max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_cars_for_sale);
        // Touching outside the window does not close the activity, so it only ends through the
        // confirm or cancel button.
        this.setFinishOnTouchOutside(false);

        pageCTX = this;

        // The order matters: ClearForm reads Current_Language and uses the views, so settings and
        // view binding must come first.
        LoadSettings();
        MakeThingsReady();
        ClearForm();
    }

    private void MakeThingsReady() {
        sp_Makes = findViewById(R.id.sp_Makes);
        sp_Types = findViewById(R.id.sp_Categories);
        sp_Classes = findViewById(R.id.sp_Classes);
        sp_Models = findViewById(R.id.sp_Models);
        sp_Year_Min = findViewById(R.id.sp_Year_Min);
        sp_Year_Max = findViewById(R.id.sp_Year_Max);

        edt_Price_Min = findViewById(R.id.edt_Price_Min);
        edt_Price_Max = findViewById(R.id.edt_Price_Max);

        btn_Cancel_Filter = findViewById(R.id.btn_Cancel_Filter);
        btn_Confirm_Filter = findViewById(R.id.btn_Confirm_Filter);
    }

    /**
     * Builds the whole form: it loads makes and categories, fills the dependent spinners, sets the
     * year ranges and price defaults, and wires every listener including both buttons.
     */
    private void ClearForm() {
        selectedMake_ID = "0";
        selectedType_ID = "0";

        arrayOfMakes_IDs = new ArrayList<>();
        // The "0" entry is added before the database rows so that it lines up with the "any make"
        // label at position 0.
        arrayOfMakes_IDs.add("0");
        List<String> itemsOfMakes = new ArrayList<>();
        itemsOfMakes.add(getString(R.string.any_make));

        arrayOfTypes_IDs = new ArrayList<>();
        arrayOfTypes_IDs.add("0");
        List<String> itemsOfCategories = new ArrayList<>();
        itemsOfCategories.add(getString(R.string.any_type));

        // Only the four text spinners are switched to right-to-left for Arabic; the year spinners
        // keep their default direction.
        if (Current_Language.equals("ar")) {
            sp_Makes.setRtl();
            sp_Classes.setRtl();
            sp_Models.setRtl();
            sp_Types.setRtl();
        }

        // The adapter is opened, used for both queries and then closed here. The Fill* methods
        // open their own adapters, so this one must not stay open across them.
        DatabaseAdapter dbAdapter = new DatabaseAdapter(pageCTX);
        dbAdapter.open();

        Cursor cursorCarMakes = dbAdapter.GetCarsMakes(Current_Language);
        if (cursorCarMakes.moveToFirst()) {
            do {
                // Each row adds its ID and its name together, which keeps the two lists the same
                // length and in the same order.
                arrayOfMakes_IDs.add(cursorCarMakes.getString(cursorCarMakes.getColumnIndexOrThrow("Make_ID")));
                itemsOfMakes.add(cursorCarMakes.getString(cursorCarMakes.getColumnIndexOrThrow("Make_Name")));
            } while (cursorCarMakes.moveToNext());
        }
        cursorCarMakes.close();

        Cursor cursorCarCategories = dbAdapter.GetCarsCategories(Current_Language);
        if (cursorCarCategories.moveToFirst()) {
            do {
                arrayOfTypes_IDs.add(cursorCarCategories.getString(cursorCarCategories.getColumnIndexOrThrow("Category_ID")));
                itemsOfCategories.add(cursorCarCategories.getString(cursorCarCategories.getColumnIndexOrThrow("Category_Name")));
            } while (cursorCarCategories.moveToNext());
        }
        cursorCarCategories.close();

        dbAdapter.close();

        sp_Makes.setItem(itemsOfMakes);
        sp_Makes.setSelection(0);

        sp_Types.setItem(itemsOfCategories);
        sp_Types.setSelection(0);

        // Classes are loaded for the current make, here "0". Models are then loaded with class
        // "0", and the minimum-year list is built before the maximum list because the maximum list
        // reads selectedYear_Min.
        FillClassesCombo();
        FillModelsCombo();
        FillYearMinCombo();
        FillYearMaxCombo();

        PreparePriceEdits();

        sp_Makes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Changing the make resets the class and the model. FillModelsCombo runs after
                // FillClassesCombo, so models are queried with the class that was just reset to
                // "0".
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
                selectedType_ID = arrayOfTypes_IDs.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        /* Confirm */
        btn_Confirm_Filter.setOnClickListener((View view) -> {
            // Thousands separators added by the price formatters are removed here, so the caller
            // receives plain digit strings, for example "1,000,000" becomes "1000000".
            String Price_Min = edt_Price_Min.getText().toString().trim().replace(",", "");
            String Price_Max = edt_Price_Max.getText().toString().trim().replace(",", "");

            Intent resultIntent = new Intent();
            resultIntent.putExtra("Make_ID", selectedMake_ID);
            resultIntent.putExtra("Class_ID", selectedClass_ID);
            resultIntent.putExtra("Model_ID", selectedModel_ID);
            resultIntent.putExtra("Category_ID", selectedType_ID);
            // All extras are sent as strings, including the years, so the receiver reads them with
            // getStringExtra.
            resultIntent.putExtra("Year_Min", String.valueOf(selectedYear_Min));
            resultIntent.putExtra("Year_Max", String.valueOf(selectedYear_Max));
            resultIntent.putExtra("Price_Min", Price_Min);
            resultIntent.putExtra("Price_Max", Price_Max);
            resultIntent.putExtra("Grid_Title", getString(R.string.search_results));
            setResult(RESULT_OK, resultIntent);
            finish();
        });

        /* Cancel */
        btn_Cancel_Filter.setOnClickListener((View view) -> {
            // Cancel returns no data; the caller sees only RESULT_CANCELED.
            setResult(RESULT_CANCELED, null);
            finish();
        });

    }

    /**
     * Reloads the classes for selectedMake_ID and clears both the class and model selections. It
     * then reduces the model spinner to its single "any model" entry, which leaves models empty
     * until a class is picked.
     */
    private void FillClassesCombo() {
        selectedClass_ID = "0";
        selectedModel_ID = "0";

        arrayOfClasses_IDs = new ArrayList<>();
        arrayOfClasses_IDs.add("0");
        List<String> itemsOfClasses = new ArrayList<>();
        itemsOfClasses.add(getString(R.string.any_class));

        DatabaseAdapter dbAdapter = new DatabaseAdapter(pageCTX);
        dbAdapter.open();

        Cursor cursorCarClasses = dbAdapter.GetCarsClasses(Current_Language, selectedMake_ID);
        if (cursorCarClasses.moveToFirst()) {
            do {
                arrayOfClasses_IDs.add(cursorCarClasses.getString(cursorCarClasses.getColumnIndexOrThrow("Class_ID")));
                itemsOfClasses.add(cursorCarClasses.getString(cursorCarClasses.getColumnIndexOrThrow("Class_Name")));
            } while (cursorCarClasses.moveToNext());
        }
        cursorCarClasses.close();

        dbAdapter.close();

        sp_Classes.setItem(itemsOfClasses);
        sp_Classes.setSelection(0);

        // The listener is attached again on every rebuild. It reads the current arrayOfClasses_IDs
        // field, so a position always maps into the newest list.
        sp_Classes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedClass_ID = arrayOfClasses_IDs.get(position);
                FillModelsCombo();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The model list is reset without a query, so until a class is chosen the only model entry
        // is "any model" with ID "0".
        arrayOfModels_IDs = new ArrayList<>();
        arrayOfModels_IDs.add("0");
        List<String> itemsOfModels = new ArrayList<>();
        itemsOfModels.add(getString(R.string.any_model));

        sp_Models.setItem(itemsOfModels);
        sp_Models.setSelection(0);
    }

    /**
     * Loads the models for selectedClass_ID and resets the model selection to "0". With class "0"
     * it shows whatever the database returns for that ID after the "any" entry.
     */
    private void FillModelsCombo() {
        selectedModel_ID = "0";

        arrayOfModels_IDs = new ArrayList<>();
        arrayOfModels_IDs.add("0");
        List<String> itemsOfModels = new ArrayList<>();
        itemsOfModels.add(getString(R.string.any_model));

        DatabaseAdapter dbAdapter = new DatabaseAdapter(pageCTX);
        dbAdapter.open();

        Cursor cursorCarModels = dbAdapter.GetCarsModels(Current_Language, selectedClass_ID);
        if (cursorCarModels.moveToFirst()) {
            do {
                arrayOfModels_IDs.add(cursorCarModels.getString(cursorCarModels.getColumnIndexOrThrow("Model_ID")));
                itemsOfModels.add(cursorCarModels.getString(cursorCarModels.getColumnIndexOrThrow("Model_Name")));
            } while (cursorCarModels.moveToNext());
        }
        cursorCarModels.close();

        dbAdapter.close();

        sp_Models.setItem(itemsOfModels);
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
     * Lists the years from next year down to 49 years ago, newest first, and selects the oldest.
     * For current year Y there are 51 entries, from Y+1 to Y-49, so index 50 is Y-49, which
     * matches the starting selectedYear_Min.
     */
    private void FillYearMinCombo() {
        arrayOfYears_From = new ArrayList<>();
        int this_Year = Year.now().getValue();
        selectedYear_Min = this_Year - 49;

        for (int i = this_Year + 1; i >= (this_Year - 49); --i) {
            arrayOfYears_From.add(String.valueOf(i));
        }

        sp_Year_Min.setItem(arrayOfYears_From);
        sp_Year_Min.setSelection(arrayOfYears_From.size() - 1);

        sp_Year_Min.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every new minimum rebuilds the maximum list, which also resets selectedYear_Max
                // to next year.
                selectedYear_Min = Integer.parseInt(arrayOfYears_From.get(position));
                FillYearMaxCombo();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Lists the years from next year down to selectedYear_Min and selects the first entry, so the
     * maximum never falls below the minimum. For example, with minimum Y-10 the list runs from Y+1
     * to Y-10, 12 entries, and the maximum becomes Y+1.
     */
    private void FillYearMaxCombo() {
        arrayOfYears_To = new ArrayList<>();
        int this_Year = Year.now().getValue();

        selectedYear_Max = this_Year + 1;

        for (int i = this_Year + 1; i >= selectedYear_Min; --i) {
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
     * The default texts are set before the watchers are attached, so the initial "0" and
     * "1,000,000" are not reformatted.
     */
    private void PreparePriceEdits() {
        edt_Price_Min.setText("0");
        edt_Price_Max.setText("1,000,000");

        edt_Price_Min.addTextChangedListener(new TextWatcher() {
            // Holds the last text this watcher wrote. When the text equals it, the change came
            // from the watcher's own setText and is ignored.
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    // The watcher detaches itself before calling setText so that its own edit does
                    // not call onTextChanged again, then reattaches afterward.
                    edt_Price_Min.removeTextChangedListener(this);

                    // Dollar signs and commas are removed, the digits are passed through
                    // Common.arabicToDecimal, and the result is parsed as a double and formatted
                    // with Common.DoubleToCurrency. Empty input stays empty instead of being
                    // parsed.
                    String cleanString = Common.arabicToDecimal(s.toString().replaceAll("[$,]", ""));
                    String formatted;

                    if (cleanString.length() > 0)
                        formatted = Common.DoubleToCurrency(Double.parseDouble(cleanString));
                    else
                        formatted = cleanString;

                    current = formatted;
                    edt_Price_Min.setText(formatted);
                    // After reformatting, the caret moves to the end, because the new text can
                    // differ in length from what was typed.
                    edt_Price_Min.setSelection(formatted.length());

                    edt_Price_Min.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        edt_Price_Min.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard's search action only hides the soft keyboard and consumes the event.
            // Any other action returns false so that default handling still applies.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) pageCTX.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_Price_Min.getWindowToken(), 0);
                return true;
            }

            return false;
        });

        // Mirrors the minimum-price watcher for the maximum field, with its own current value, so
        // the two fields never share guard state.
        edt_Price_Max.addTextChangedListener(new TextWatcher() {
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    edt_Price_Max.removeTextChangedListener(this);

                    String cleanString = Common.arabicToDecimal(s.toString().replaceAll("[$,]", ""));
                    String formatted;

                    if (cleanString.length() > 0)
                        formatted = Common.DoubleToCurrency(Double.parseDouble(cleanString));
                    else
                        formatted = cleanString;

                    current = formatted;
                    edt_Price_Max.setText(formatted);
                    edt_Price_Max.setSelection(formatted.length());

                    edt_Price_Max.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        edt_Price_Max.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) pageCTX.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_Price_Max.getWindowToken(), 0);
                return true;
            }

            return false;
        });
    }

    private void LoadSettings() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // The language defaults to "ar" when no App_Language preference is stored.
        Current_Language = sharedPref.getString("App_Language", "ar");
    }

    /**
     * Builds a Locale from Current_Language, makes it the JVM default and applies it to the base
     * context's resources. It then inflates the layout again so that it uses that configuration.
     */
    private void ChangeDirection() {
        Locale myLocale = new Locale(Current_Language);
        Locale.setDefault(myLocale);

        Configuration config = new Configuration();
        config.locale = myLocale;

        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_filter_cars_for_sale);
    }
}
