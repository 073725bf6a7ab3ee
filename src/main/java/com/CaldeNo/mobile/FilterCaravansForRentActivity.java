/*
 * Shows a filter form for caravans for rent and returns the chosen category, year range and
 * maximum rate to the calling activity as a result Intent. onCreate loads the saved language,
 * binds the views, and then ClearForm fills the category spinner from DatabaseAdapter and the
 * rental-period spinner from a string array, and builds the linked year spinners and the rate
 * field. Listeners record each choice in fields. On confirm, the single rate is spread across
 * per-day, per-week and per-month extras according to the chosen period position. Cancel returns
 * RESULT_CANCELED.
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
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FilterCaravansForRentActivity extends AppCompatActivity {

    /**
     * Parallel to the category labels: index 0 holds "0" for the any-type entry, and each later
     * index holds the Category_ID shown at that position.
     */
    private List<String> arrayOfCategories_IDs;
    private List<String> arrayOfYears_From;
    private List<String> arrayOfYears_To;

    SmartMaterialSpinner<String> sp_Categories;
    SmartMaterialSpinner<String> sp_Year_Min;
    SmartMaterialSpinner<String> sp_Year_Max;
    SmartMaterialSpinner<String> sp_Rental_Period;
    private EditText edt_Max_Rate;

    private Button btn_Confirm_Filter;
    private Button btn_Cancel_Filter;

    private String Current_Language = "ar";
    private Context pageCTX;

    /**
     * Year bounds sent on confirm; the minimum also sets the lowest entry of the maximum list.
     */
    private int selectedYear_Min, selectedYear_Max;
    /**
     * Position in the Rent_Period_Names array; 1, 2 and 3 select a single rate column on confirm.
     */
    int selectedRentalPeriod = 0;
    private String selectedCategory_ID = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_caravans_for_rent);
        // Outside taps do not finish the activity, so a result is only set through the buttons.
        this.setFinishOnTouchOutside(false);
        pageCTX = this;
        // Current_Language must be loaded before ClearForm uses it for RTL and for the category
        // query.
        LoadSettings();
        MakeThingsReady();
        ClearForm();
    }

    private void MakeThingsReady() {
        sp_Categories = findViewById(R.id.sp_Categories);
        sp_Rental_Period = findViewById(R.id.sp_Rental_Period);
        sp_Year_Min = findViewById(R.id.sp_Year_Min);
        sp_Year_Max = findViewById(R.id.sp_Year_Max);
        edt_Max_Rate = findViewById(R.id.edt_Max_Rate);
        btn_Cancel_Filter = findViewById(R.id.btn_Cancel_Filter);
        btn_Confirm_Filter = findViewById(R.id.btn_Confirm_Filter);
    }

    /**
     * Resets the category to "any", refills both spinners, and wires every listener and button.
     */
    private void ClearForm() {
        this.selectedCategory_ID = "0";

        arrayOfCategories_IDs = new ArrayList<>();
        arrayOfCategories_IDs.add("0");
        List<String> arrayOfCategories = new ArrayList<>();
        arrayOfCategories.add(getString(R.string.any_type));

        if (this.Current_Language.equals("ar")) {
            sp_Categories.setRtl();
            sp_Rental_Period.setRtl();
        }

        // The adapter is closed as soon as the category cursor has been read; the spinner gets
        // plain lists.
        DatabaseAdapter myDB = new DatabaseAdapter(pageCTX);
        myDB.open();

        Cursor CategoriesCursor = myDB.GetCaravansCategories(Current_Language);
        // On an empty result only the "any" entry remains, and position 0 still maps to "0".
        if (CategoriesCursor.moveToFirst()) {
            do {
                arrayOfCategories_IDs.add(CategoriesCursor.getString(CategoriesCursor.getColumnIndexOrThrow("Category_ID")));
                arrayOfCategories.add(CategoriesCursor.getString(CategoriesCursor.getColumnIndexOrThrow("Category_Name")));
            } while (CategoriesCursor.moveToNext());
        }
        CategoriesCursor.close();
        myDB.close();

        sp_Categories.setItem(arrayOfCategories);
        sp_Categories.setSelection(0);
        // The period labels come from a resource array; their positions drive the switch in the
        // confirm handler.
        sp_Rental_Period.setItem(Arrays.asList(getResources().getStringArray(R.array.Rent_Period_Names)));
        sp_Rental_Period.setSelection(0);

        // The minimum is built first because FillYearMaxCombo bounds its list by selectedYear_Min.
        FillYearMinCombo();
        FillYearMaxCombo();

        PreparePriceEdits();

        sp_Categories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, final View selectedItemView, int position, long id) {
                selectedCategory_ID = arrayOfCategories_IDs.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        sp_Rental_Period.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, final View selectedItemView, int position, long id) {
                selectedRentalPeriod = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // An empty rate becomes "0" after the commas are stripped, so every rate extra always
        // holds a value.
        btn_Confirm_Filter.setOnClickListener(v -> {
            String MaxRate = edt_Max_Rate.getText().toString().trim().replace(",", "");
            if (MaxRate.isEmpty()) MaxRate = "0";

            Intent returnIntent = new Intent();
            returnIntent.putExtra("Category_ID", selectedCategory_ID);
            returnIntent.putExtra("Year_Min", String.valueOf(selectedYear_Min));
            returnIntent.putExtra("Year_Max", String.valueOf(selectedYear_Max));
            //Here we must set the Max Rates... For Rent Per Day, Week, and Month depending on the Selected Rental Period.
            switch (selectedRentalPeriod) {
                // Positions 1, 2 and 3 put the rate into only the day, week or month extra and
                // send "0" for the other two. With "2,500" and position 2, the extras are day "0",
                // week "2500", month "0".
                case 1:
                    returnIntent.putExtra("Rent_Per_Day_Max", MaxRate);
                    returnIntent.putExtra("Rent_Per_Week_Max", "0");
                    returnIntent.putExtra("Rent_Per_Month_Max", "0");
                    break;
                case 2:
                    returnIntent.putExtra("Rent_Per_Day_Max", "0");
                    returnIntent.putExtra("Rent_Per_Week_Max", MaxRate);
                    returnIntent.putExtra("Rent_Per_Month_Max", "0");
                    break;
                case 3:
                    returnIntent.putExtra("Rent_Per_Day_Max", "0");
                    returnIntent.putExtra("Rent_Per_Week_Max", "0");
                    returnIntent.putExtra("Rent_Per_Month_Max", MaxRate);
                    break;
                // Position 0, or any other value, sends the same rate for all three periods.
                default:
                    returnIntent.putExtra("Rent_Per_Day_Max", MaxRate);
                    returnIntent.putExtra("Rent_Per_Week_Max", MaxRate);
                    returnIntent.putExtra("Rent_Per_Month_Max", MaxRate);
                    break;
            }

            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        });
        btn_Cancel_Filter.setOnClickListener(v -> {
            // Only the cancelled code is returned, with no data Intent.
            setResult(Activity.RESULT_CANCELED, null);
            finish();
        });

    }

    /**
     * Builds 51 years, from next year back 50 years. With current year Y, the entries run Y+1 …
     * Y-49, and index 50 (Y-49) is preselected as the minimum.
     */
    private void FillYearMinCombo() {
        arrayOfYears_From = new ArrayList<String>();
        int CurrentYear = Year.now().getValue() + 1;
        this.selectedYear_Min = CurrentYear - 50;
        for (int i = CurrentYear; i >= this.selectedYear_Min; i--)
            arrayOfYears_From.add(String.valueOf(i));

        sp_Year_Min.setItem(arrayOfYears_From);
        sp_Year_Min.setSelection(arrayOfYears_From.size() - 1);
        sp_Year_Min.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, final View selectedItemView, int position, long id) {
                // Picking a minimum rebuilds the maximum list, which also resets selectedYear_Max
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
     * The list runs from next year down to selectedYear_Min, keeping max ≥ min. A minimum of Y-3
     * gives Y+1, Y, Y-1, Y-2, Y-3, with index 0 as the default.
     */
    private void FillYearMaxCombo() {
        arrayOfYears_To = new ArrayList<String>();
        this.selectedYear_Max = Year.now().getValue() + 1;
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

    private void PreparePriceEdits() {
        // "0" is set before the watcher is attached, so it is shown without reformatting.
        edt_Max_Rate.setText("0");

        edt_Max_Rate.addTextChangedListener(new TextWatcher() {
            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher detaches itself while rewriting so that setText does not recurse. It
                // strips "$" and commas, passes the text through Common.arabicToDecimal, and
                // formats non-empty input with Common.DoubleToCurrency.
                if (!s.toString().equals(current)) {
                    edt_Max_Rate.removeTextChangedListener(this);
                    String OnlyDigits = Common.arabicToDecimal(s.toString().replaceAll("[$,]", ""));
                    if (OnlyDigits.length() > 0) {
                        double parsed = Double.parseDouble(OnlyDigits);
                        current = Common.DoubleToCurrency(parsed);
                    } else {
                        current = OnlyDigits;
                    }
                    edt_Max_Rate.setText(current);
                    // Puts the cursor after the reformatted text, whose length can differ from
                    // what was typed.
                    edt_Max_Rate.setSelection(current.length());
                    edt_Max_Rate.addTextChangedListener(this);
                }
            }
        });
        // The search action hides the keyboard and is consumed; other actions fall through by
        // returning false.
        edt_Max_Rate.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) pageCTX.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_Max_Rate.getWindowToken(), 0);
                return true;
            }
            return false;
        });
    }

    //The method used to load the application settings which was saved before by the user.
    private void LoadSettings() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // "ar" is used when no language has been saved.
        this.Current_Language = sp.getString("App_Language", "ar");
    }

    //The method which handles the App Language for RTL and LTR.
    private void ChangeDirection() {
        // Applies Current_Language as the default and resource locale, then re-inflates the
        // layout, so any views bound before this call would need to be bound again.
        Locale locale = new Locale(this.Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_filter_caravans_for_rent);
    }

}
