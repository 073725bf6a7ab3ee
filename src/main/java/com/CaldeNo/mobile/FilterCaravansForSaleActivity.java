/*
 * Shows a filter form for caravans for sale and returns the chosen category, year range and price
 * range to the caller as string extras. onCreate reads the language setting, binds the views, then
 * ClearForm loads categories from the local database, fills both year spinners and seeds the price
 * fields. Spinner listeners keep the current choices in fields, and picking a minimum year
 * rebuilds the maximum-year list so it starts no lower than that minimum. Confirm returns
 * RESULT_OK with the extras, and cancel returns RESULT_CANCELED with no data. While the user
 * types, each price field rewrites its own text through Common.DoubleToCurrency.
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

public class FilterCaravansForSaleActivity extends AppCompatActivity {
    private Context ctx;
    SmartMaterialSpinner<String> sp_Categories, sp_Year_Min, sp_Year_Max;
    private EditText edt_Price_Min, edt_Price_Max;
    private Button btn_Cancel_Filter, btn_Confirm_Filter;
    private String Current_Language = "ar";
    /**
     * "0" is the ID paired with the leading "any type" entry, so it stands for no category filter
     * until the user picks another item.
     */
    private String selectedCategory_ID = "0";
    /**
     * Each list is parallel to its spinner's items, so a spinner position indexes straight into
     * the matching ID or year string.
     */
    private List<String> arrayOfCategories_IDs, arrayOfYears_From, arrayOfYears_To;
    /**
     * Kept as ints and sent as strings; the spinner listeners and the Fill methods overwrite them.
     */
    private int selectedYear_Min, selectedYear_Max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_caravans_for_sale);
        // A touch outside the window does not close it, so the result comes from the two buttons.
        setFinishOnTouchOutside(false);
        ctx = this;
        // This has to run before ClearForm, because Current_Language decides the RTL layout and
        // the language of the category query.
        LoadSettings();
        // Views must be bound before ClearForm, which dereferences every one of them.
        MakeThingsReady();
        ClearForm();
    }

    private void MakeThingsReady() {
        sp_Categories = findViewById(R.id.sp_Categories);
        sp_Year_Min = findViewById(R.id.sp_Year_Min);
        sp_Year_Max = findViewById(R.id.sp_Year_Max);
        edt_Price_Min = findViewById(R.id.edt_Price_Min);
        edt_Price_Max = findViewById(R.id.edt_Price_Max);
        btn_Cancel_Filter = findViewById(R.id.btn_Cancel_Filter);
        btn_Confirm_Filter = findViewById(R.id.btn_Confirm_Filter);
    }

    private void ClearForm() {
        selectedCategory_ID = "0";
        // Position 0 of the ID list and of the name list are both the "any" entry, which keeps the
        // two lists aligned with the spinner.
        arrayOfCategories_IDs = new ArrayList<String>();
        arrayOfCategories_IDs.add("0");
        List<String> Categories = new ArrayList<>();
        Categories.add(getString(R.string.any_type));

        if (Current_Language.equals("ar")) {
            sp_Categories.setRtl();
        }

        DatabaseAdapter dba = new DatabaseAdapter(ctx);
        dba.open();
        Cursor CaravansCategoriesCursor = dba.GetCaravansCategories(Current_Language);
        // If the cursor is empty, the spinner holds only the "any type" entry.
        if (CaravansCategoriesCursor.moveToFirst()) {
            do {
                arrayOfCategories_IDs.add(CaravansCategoriesCursor.getString(CaravansCategoriesCursor.getColumnIndexOrThrow("Category_ID")));
                Categories.add(CaravansCategoriesCursor.getString(CaravansCategoriesCursor.getColumnIndexOrThrow("Category_Name")));
            } while (CaravansCategoriesCursor.moveToNext());
        }
        // The cursor is closed before the adapter that produced it.
        CaravansCategoriesCursor.close();
        dba.close();

        sp_Categories.setItem(Categories);
        sp_Categories.setSelection(0);

        // The order matters: FillYearMaxCombo uses selectedYear_Min, which FillYearMinCombo sets,
        // as its lower bound.
        FillYearMinCombo();
        FillYearMaxCombo();
        PreparePriceEdits();

        //region Make sp_Categories selectable
        sp_Categories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedCategory_ID = arrayOfCategories_IDs.get(position);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //endregion

        //region Handle btn_Confirm_Filter button click
        btn_Confirm_Filter.setOnClickListener(v -> {
            String Price_Min, Price_Max;

            // Commas are stripped because the price watchers insert grouping separators. An empty
            // field is sent as an empty string.
            Price_Min = edt_Price_Min.getText().toString().trim().replace(",", "");
            Price_Max = edt_Price_Max.getText().toString().trim().replace(",", "");

            Intent data = new Intent();
            data.putExtra("Category_ID", selectedCategory_ID);
            data.putExtra("Year_Min", String.valueOf(selectedYear_Min));
            data.putExtra("Year_Max", String.valueOf(selectedYear_Max));
            data.putExtra("Price_Min", Price_Min);
            data.putExtra("Price_Max", Price_Max);
            setResult(FilterCaravansForSaleActivity.RESULT_OK, data);
            finish();
        });
        //endregion

        //region Handle btn_Cancel_Filter button click
        btn_Cancel_Filter.setOnClickListener(v -> {
            // No Intent is attached, so the caller gets a null data extra on cancel.
            setResult(FilterCaravansForSaleActivity.RESULT_CANCELED, null);
            finish();
        });
        //endregion
    }

    private void FillYearMinCombo() {
        arrayOfYears_From = new ArrayList<>();
        int CurrentYear;

        //region Fill sp_Year_Min
        Year now = Year.now();
        CurrentYear = now.getValue();
        // With current year Y, the list runs from Y+1 down to Y-49, which is 51 entries, newest
        // first.
        selectedYear_Min = CurrentYear - 49;

        for (int i = CurrentYear + 1; i >= selectedYear_Min; i--) {
            arrayOfYears_From.add(String.valueOf(i));
        }

        sp_Year_Min.setItem(arrayOfYears_From);
        // The last entry, Y-49, is preselected, and it matches the selectedYear_Min value set
        // above.
        sp_Year_Min.setSelection(arrayOfYears_From.size() - 1);
        //endregion

        sp_Year_Min.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedYear_Min = Integer.parseInt(arrayOfYears_From.get(position));
                // The maximum list is rebuilt from the new minimum, which also resets
                // selectedYear_Max to the newest year.
                FillYearMaxCombo();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void FillYearMaxCombo() {
        arrayOfYears_To = new ArrayList<>();
        int CurrentYear;

        //region Fill sp_Year_Max
        Year now = Year.now();
        // Adding 1 makes the maximum list begin at the same top year as the minimum list.
        CurrentYear = now.getValue() + 1;
        selectedYear_Max = CurrentYear;

        // For example, a chosen minimum of Y-10 gives 12 entries, Y+1 down to Y-10. A minimum of
        // Y+1 gives a single entry.
        for (int i = CurrentYear; i >= selectedYear_Min; i--) {
            arrayOfYears_To.add(String.valueOf(i));
        }

        sp_Year_Max.setItem(arrayOfYears_To);
        // Position 0 is the newest year, which matches selectedYear_Max.
        sp_Year_Max.setSelection(0);
        //endregion

        sp_Year_Max.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedYear_Max = Integer.parseInt(arrayOfYears_To.get(position));
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void PreparePriceEdits() {
        // These values are set before the watchers are attached, so they keep their literal text
        // and are not reformatted.
        edt_Price_Min.setText("0");
        edt_Price_Max.setText("1,000,000");

        edt_Price_Min.addTextChangedListener(new TextWatcher() {
            // This holds the last text the watcher wrote. If the incoming text equals it, the
            // watcher does nothing.
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    // The watcher is detached so that its own setText below does not fire
                    // onTextChanged again. It is re-added once the text is replaced.
                    edt_Price_Min.removeTextChangedListener(this);
                    String str = s.toString();
                    // Dollar signs and commas are removed, and the digits are passed through
                    // Common.arabicToDecimal before parsing.
                    String cleanString = Common.arabicToDecimal(str.replaceAll("[$,]", ""));
                    // An emptied field stays empty instead of reaching Double.parseDouble with "".
                    if (cleanString.length() > 0) {
                        double parsed = Double.parseDouble(cleanString);

                        String formatted = Common.DoubleToCurrency(parsed);
                        current = formatted;
                    } else {
                        current = cleanString;
                    }
                    edt_Price_Min.setText(current);
                    // The caret is moved to the end, because replacing the whole text would
                    // otherwise reset its position.
                    edt_Price_Min.setSelection(current.length());
                    edt_Price_Min.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Only the IME search action is handled here: it hides the keyboard and consumes the
        // event. Any other action returns false, so the default handling still runs.
        edt_Price_Min.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager mgr = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(edt_Price_Min.getWindowToken(), 0);
                return true;
            }
            return false;
        });

        // This mirrors the minimum-price watcher, with its own current field so the two inputs are
        // tracked separately.
        edt_Price_Max.addTextChangedListener(new TextWatcher() {
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    edt_Price_Max.removeTextChangedListener(this);
                    String str = s.toString();
                    String cleanString = Common.arabicToDecimal(str.replaceAll("[$,]", ""));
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

        edt_Price_Max.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager mgr = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(edt_Price_Max.getWindowToken(), 0);
                return true;
            }
            return false;
        });
    }

    private void LoadSettings() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // When no setting is stored, the language defaults to "ar", which also turns on the RTL
        // category spinner.
        Current_Language = preferences.getString("App_Language", "ar");
    }

    /**
     * This builds a Locale from Current_Language, makes it the default and applies it to the base
     * context resources. It then inflates the layout again, which creates new view instances.
     */
    private void ChangeDirection() {
        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_filter_caravans_for_sale);
    }
}
