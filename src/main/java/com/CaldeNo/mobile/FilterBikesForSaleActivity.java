/*
 * Shows a filter form for bikes for sale and hands the chosen criteria back to the calling
 * activity as a result Intent. onCreate reads the saved language, binds the views, and then
 * ClearForm fills the make and category spinners from DatabaseAdapter, builds the two year
 * spinners and prepares the price fields. Spinner listeners copy each choice into fields. The
 * confirm button packs those fields and the comma-stripped prices into extras with RESULT_OK, and
 * cancel returns RESULT_CANCELED. Choosing a minimum year rebuilds the maximum-year list, so that
 * list never starts below the chosen minimum.
 */
package com.CaldeNo.mobile;

import android.app.Activity;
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

public class FilterBikesForSaleActivity extends AppCompatActivity {

    /**
     * Parallel to the make labels shown in sp_Makes: index 0 holds "0" for the any-make entry, and
     * each later index holds the Make_ID of the label at the same position, so a spinner position
     * maps straight to an ID.
     */
    private List<String> arrayOfMakes_IDs;
    /**
     * Parallel to the category labels in the same way, with "0" at index 0 for the any-type entry.
     */
    private List<String> arrayOfCategories_IDs;
    /**
     * Year strings for the minimum spinner, newest first; FillYearMinCombo rebuilds the list each
     * time it runs.
     */
    private List<String> arrayOfYears_From;
    /**
     * Year strings for the maximum spinner, from next year down to selectedYear_Min, rebuilt on
     * every change of the minimum.
     */
    private List<String> arrayOfYears_To;

    SmartMaterialSpinner<String> sp_Makes;
    SmartMaterialSpinner<String> sp_Categories;
    SmartMaterialSpinner<String> sp_Year_Min;
    SmartMaterialSpinner<String> sp_Year_Max;
    private EditText edt_Price_Min;
    private EditText edt_Price_Max;

    private Button btn_Confirm_Filter;
    private Button btn_Cancel_Filter;

    private String Current_Language = "ar";
    private Context ctx;

    /**
     * Current year bounds, sent as strings on confirm; FillYearMaxCombo resets selectedYear_Max to
     * next year each time it runs.
     */
    private int selectedYear_Min, selectedYear_Max;
    /**
     * "0" means no make or category filter, matching index 0 of the ID lists.
     */
    private String selectedMake_ID = "0", selectedCategory_ID = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_bikes_for_sale);
        // Taps outside the window do not finish the activity, so only the two buttons set a result
        // and close it.
        this.setFinishOnTouchOutside(false);
        ctx = this;
        // Must run before ClearForm, which uses Current_Language both for the RTL switch and for
        // the database queries.
        LoadSettings();
        // Views must be bound before ClearForm, which fills and wires them.
        MakeThingsReady();
        ClearForm();
    }

    private void MakeThingsReady() {
        sp_Makes = findViewById(R.id.sp_Makes);
        sp_Categories = findViewById(R.id.sp_Categories);
        sp_Year_Min = findViewById(R.id.sp_Year_Min);
        sp_Year_Max = findViewById(R.id.sp_Year_Max);
        edt_Price_Min = findViewById(R.id.edt_Price_Min);
        edt_Price_Max = findViewById(R.id.edt_Price_Max);
        btn_Cancel_Filter = findViewById(R.id.btn_Cancel_Filter);
        btn_Confirm_Filter = findViewById(R.id.btn_Confirm_Filter);
    }

    /**
     * Resets both choices to "any", reloads the spinner contents from the database, and attaches
     * every listener and button handler.
     */
    private void ClearForm() {
        this.selectedMake_ID = "0";
        this.selectedCategory_ID = "0";

        arrayOfMakes_IDs = new ArrayList<>();
        arrayOfMakes_IDs.add("0");
        List<String> arrayOfMakes = new ArrayList<>();
        arrayOfMakes.add(getString(R.string.any_make));

        arrayOfCategories_IDs = new ArrayList<>();
        arrayOfCategories_IDs.add("0");
        List<String> arrayOfCategories = new ArrayList<>();
        arrayOfCategories.add(getString(R.string.any_type));

        if (this.Current_Language.equals("ar")) {
            sp_Makes.setRtl();
            sp_Categories.setRtl();
        }

        // The adapter is opened, both cursors are read and closed, and then the adapter is closed
        // before any list is handed to a spinner.
        DatabaseAdapter myDB = new DatabaseAdapter(ctx);
        myDB.open();
        Cursor MakesCursor = myDB.GetBikesMakes(Current_Language);
        // moveToFirst returns false on an empty result, so the list keeps only the "any" entry and
        // position 0 still maps to "0".
        if (MakesCursor.moveToFirst()) {
            do {
                arrayOfMakes_IDs.add(MakesCursor.getString(MakesCursor.getColumnIndexOrThrow("Make_ID")));
                arrayOfMakes.add(MakesCursor.getString(MakesCursor.getColumnIndexOrThrow("Make_Name")));
            } while (MakesCursor.moveToNext());
        }
        MakesCursor.close();
        Cursor CategoriesCursor = myDB.GetBikesCategories(Current_Language);
        if (CategoriesCursor.moveToFirst()) {
            do {
                arrayOfCategories_IDs.add(CategoriesCursor.getString(CategoriesCursor.getColumnIndexOrThrow("Category_ID")));
                arrayOfCategories.add(CategoriesCursor.getString(CategoriesCursor.getColumnIndexOrThrow("Category_Name")));
            } while (CategoriesCursor.moveToNext());
        }
        CategoriesCursor.close();
        myDB.close();

        sp_Makes.setItem(arrayOfMakes);
        // The listeners are attached after this call, so the selection of "any" matches the "0"
        // already stored in selectedMake_ID.
        sp_Makes.setSelection(0);
        sp_Categories.setItem(arrayOfCategories);
        sp_Categories.setSelection(0);

        // The minimum list is built first because FillYearMaxCombo reads selectedYear_Min as its
        // lower bound.
        FillYearMinCombo();
        FillYearMaxCombo();

        PreparePriceEdits();

        sp_Makes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, final View selectedItemView, int position, long id) {
                // The position indexes the parallel ID list, so the label list and the ID list
                // must stay in step.
                selectedMake_ID = arrayOfMakes_IDs.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        sp_Categories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, final View selectedItemView, int position, long id) {
                selectedCategory_ID = arrayOfCategories_IDs.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Commas added by the price formatting are removed here. An emptied price field is sent as
        // an empty string, because this activity does not replace it with "0".
        btn_Confirm_Filter.setOnClickListener(v -> {
            String PriceMin = edt_Price_Min.getText().toString().trim().replace(",", "");
            String PriceMax = edt_Price_Max.getText().toString().trim().replace(",", "");

            Intent returnIntent = new Intent();
            returnIntent.putExtra("Make_ID", selectedMake_ID);
            returnIntent.putExtra("Category_ID", selectedCategory_ID);
            returnIntent.putExtra("Year_Min", String.valueOf(selectedYear_Min));
            returnIntent.putExtra("Year_Max", String.valueOf(selectedYear_Max));
            returnIntent.putExtra("Price_Min", PriceMin);
            returnIntent.putExtra("Price_Max", PriceMax);

            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        });
        btn_Cancel_Filter.setOnClickListener(v -> {
            // No data Intent is attached, so the caller receives only the cancelled code.
            setResult(Activity.RESULT_CANCELED, null);
            finish();
        });

    }

    /**
     * Builds 51 years from next year back 50 years. If Year.now() is Y, the entries run Y+1, Y, …,
     * Y-49. The last index, 50, holds Y-49, which is selected, so the default minimum is the
     * oldest year.
     */
    private void FillYearMinCombo() {
        arrayOfYears_From = new ArrayList<String>();
        int CurrentYear = Year.now().getValue() + 1;
        selectedYear_Min = CurrentYear - 50;
        for (int i = CurrentYear; i >= selectedYear_Min; i--)
            arrayOfYears_From.add(String.valueOf(i));

        sp_Year_Min.setItem(arrayOfYears_From);
        sp_Year_Min.setSelection(arrayOfYears_From.size() - 1);
        sp_Year_Min.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, final View selectedItemView, int position, long id) {
                // A new minimum rebuilds the maximum list so its lowest entry equals this year;
                // that also resets the maximum to next year.
                selectedYear_Min = Integer.parseInt(arrayOfYears_From.get(position));
                FillYearMaxCombo();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Lists next year down to selectedYear_Min, so any pick keeps max ≥ min. For example, with
     * minimum Y-10 the list has 12 entries, Y+1 … Y-10, and index 0 (Y+1) becomes the default
     * maximum.
     */
    private void FillYearMaxCombo() {
        arrayOfYears_To = new ArrayList<String>();
        selectedYear_Max = Year.now().getValue() + 1;
        for (int i = (Year.now().getValue() + 1); i >= selectedYear_Min; i--)
            arrayOfYears_To.add(String.valueOf(i));

        sp_Year_Max.setItem(arrayOfYears_To);
        sp_Year_Max.setSelection(0);
        sp_Year_Max.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, final View selectedItemView, int position, long id) {
                selectedYear_Max = Integer.parseInt(arrayOfYears_To.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The defaults are set before the watchers are attached, so "0" and "1,000,000" appear exactly
     * as written and are not reformatted.
     */
    private void PreparePriceEdits() {
        edt_Price_Min.setText("0");
        edt_Price_Max.setText("1,000,000");

        edt_Price_Min.addTextChangedListener(new TextWatcher() {
            // The last text this watcher wrote; an event whose text equals it is ignored.
            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher removes itself before setText so that its own rewrite does not
                // trigger onTextChanged again. It strips "$" and commas, passes the rest through
                // Common.arabicToDecimal, and reformats a non-empty result with
                // Common.DoubleToCurrency.
                if (!s.toString().equals(current)) {
                    edt_Price_Min.removeTextChangedListener(this);
                    String OnlyDigits = Common.arabicToDecimal(s.toString().replaceAll("[$,]", ""));
                    if (OnlyDigits.length() > 0) {
                        double parsed = Double.parseDouble(OnlyDigits);
                        current = Common.DoubleToCurrency(parsed);
                    } else {
                        // An empty field stays empty instead of being parsed.
                        current = OnlyDigits;
                    }
                    edt_Price_Min.setText(current);
                    // Moves the cursor to the end, since replacing the text with a formatted value
                    // otherwise leaves it at a position that no longer matches.
                    edt_Price_Min.setSelection(current.length());
                    edt_Price_Min.addTextChangedListener(this);
                }
            }
        });
        // The search action only hides the keyboard and returns true to consume it; other actions
        // return false and keep their default handling.
        edt_Price_Min.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_Price_Min.getWindowToken(), 0);
                return true;
            }
            return false;
        });

        // Same formatting as the minimum field, with its own current value so that the two fields
        // do not interfere.
        edt_Price_Max.addTextChangedListener(new TextWatcher() {
            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    edt_Price_Max.removeTextChangedListener(this);
                    String OnlyDigits = Common.arabicToDecimal(s.toString().replaceAll("[$,]", ""));
                    if (OnlyDigits.length() > 0) {
                        double parsed = Double.parseDouble(OnlyDigits);
                        current = Common.DoubleToCurrency(parsed);
                    } else {
                        current = OnlyDigits;
                    }
                    edt_Price_Max.setText(current);
                    edt_Price_Max.setSelection(current.length());
                    edt_Price_Max.addTextChangedListener(this);
                }
            }
        });
        // Same keyboard handling as the minimum price field.
        edt_Price_Max.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_Price_Max.getWindowToken(), 0);
                return true;
            }
            return false;
        });
    }

    //The method used to load the application settings which was saved before by the user.
    private void LoadSettings() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // The default is "ar" when no language has been saved.
        this.Current_Language = sp.getString("App_Language", "ar");
    }

    //The method which handles the App Language for RTL and LTR.
    private void ChangeDirection() {
        // Builds a Locale from Current_Language, makes it the process default, pushes it into the
        // base resources, and re-inflates the layout. Views bound earlier belong to the replaced
        // layout and would have to be looked up again after this call.
        Locale locale = new Locale(this.Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_filter_bikes_for_sale);
    }

}
