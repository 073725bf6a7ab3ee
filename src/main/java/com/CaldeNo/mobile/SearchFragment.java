/*
 * Builds a car search filter screen and, on confirm, opens CarsForSaleListActivity with the chosen
 * filters. LoadSettings reads the UI language, FindViews binds the widgets, and ClearForm fills
 * the spinners from the local car database, sets up the year range and price fields, and wires the
 * listeners. The make, class and model spinners cascade: choosing a make reloads classes, and
 * choosing a class reloads models. Spinner listeners write the selected* fields, and the confirm
 * button reads them, so those fields are the state shared between the spinners and the search
 * request.
 */
package com.CaldeNo.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.CaldeNo.common.Common;
import com.CaldeNo.common.DatabaseAdapter;
import com.CaldeNo.common.DebugHelper;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

import java.time.Year;
import java.util.ArrayList;
import java.util.List;

/**
 * Each spinner has a names list passed to setItem and a parallel ID list. The position a listener
 * receives indexes straight into the ID list, so both lists must be built in the same order with
 * the same length.
 */
public class SearchFragment extends Fragment
{
    // Constants
    private static final String debugTag = "Search Fragment";

    // Class Variables
    private Context pageCTX;
    /**
     * Kept from onCreateView so FindViews can look up widgets inside this fragment's own layout.
     */
    private View rootView;
    /**
     * Set by LoadSettings and passed to every database query. The value "ar" also switches the
     * four database-backed spinners to right-to-left.
     */
    private String Current_Language;
    /**
     * The ID "0" means no filter for that field. It matches the "any" entry placed at index 0 of
     * every ID list.
     */
    private String selectedMake_ID = "0";
    private String selectedType_ID = "0";
    private String selectedClass_ID = "0";
    private String selectedModel_ID = "0";
    /**
     * Rebuilt on each fill, with "0" at index 0 followed by database IDs in cursor order.
     */
    private List<String> arrayOfMakes_IDs;
    private List<String> arrayOfTypes_IDs;
    private List<String> arrayOfClasses_IDs;
    private List<String> arrayOfModels_IDs;
    /**
     * Year labels stored as strings in descending order, because the spinners take string items.
     */
    private List<String> arrayOfYears_From;
    private List<String> arrayOfYears_To;
    /**
     * Serves as both the chosen lower bound and the oldest year offered in the max list, which
     * keeps the range from being inverted.
     */
    private int selectedYear_Min;
    private int selectedYear_Max;
    private Button btn_Cancel_Filter;
    private Button btn_Confirm_Filter;
    private EditText edt_Price_Min;
    private EditText edt_Price_Max;
    /**
     * Kept in fields so a later PreparePriceEdits call can detach them; otherwise each reset would
     * stack another formatter on the same field.
     */
    private TextWatcher priceMinWatcher;
    private TextWatcher priceMaxWatcher;

    //Smart Spinners
    SmartMaterialSpinner<String> sp_Makes;
    SmartMaterialSpinner<String> sp_Types;
    SmartMaterialSpinner<String> sp_Classes;
    SmartMaterialSpinner<String> sp_Models;
    SmartMaterialSpinner<String> sp_Year_Min;
    SmartMaterialSpinner<String> sp_Year_Max;

    /**
     * Uses no arguments Bundle; every setting is read from preferences and the database once the
     * view exists.
     */
    public static SearchFragment newInstance()
    {
        return new SearchFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The host activity is captured here and later used for the database adapter, preferences,
        // the keyboard service and the result Intent.
        pageCTX = getActivity();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        DebugHelper.dprint(debugTag,"On Resume Fired");
    }

    @Override
    public void onPause()
    {
        DebugHelper.dprint(debugTag,"On Pause Fired");
        super.onPause();
    }

    // Called to have the fragment instantiate its user interface view.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_search, container, false);
        return rootView;
    }

    // Called immediately after onCreateView() has returned
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The steps below must run in this order: ClearForm needs Current_Language from
        // LoadSettings and the widgets bound by FindViews.
        DebugHelper.dprint(debugTag,"Search Fragment - On View Created");

        // Load user preferences
        LoadSettings();

        // Find the views on the page
        FindViews();

        // Clear the form
        ClearForm();
    }

    private void FindViews()
    {
        // Spinners
        sp_Makes = rootView.findViewById(R.id.sp_Makes);
        // The types spinner uses the sp_Categories layout ID, and its values come from the
        // category query.
        sp_Types = rootView.findViewById(R.id.sp_Categories);
        sp_Classes = rootView.findViewById(R.id.sp_Classes);
        sp_Models = rootView.findViewById(R.id.sp_Models);
        sp_Year_Min = rootView.findViewById(R.id.sp_Year_Min);
        sp_Year_Max = rootView.findViewById(R.id.sp_Year_Max);

        // Input Fields
        edt_Price_Min = rootView.findViewById(R.id.edt_Price_Min);
        edt_Price_Max = rootView.findViewById(R.id.edt_Price_Max);

        // Button
        btn_Cancel_Filter = rootView.findViewById(R.id.btn_Cancel_Filter);
        btn_Confirm_Filter = rootView.findViewById(R.id.btn_Confirm_Filter);
    }

    /**
     * Rebuilds the whole form to its defaults. It runs on first display and again when the reset
     * button is pressed, so every listener and watcher it installs must replace the previous one
     * rather than pile up.
     */
    private void ClearForm()
    {
        // Class and model IDs are not reset here because FillClassesCombo resets both.
        selectedMake_ID = "0";
        selectedType_ID = "0";

        //---------------------------------------
        // Prepare the car makes arrays
        //---------------------------------------
        arrayOfMakes_IDs = new ArrayList<>();
        // Index 0 pairs the ID "0" with the "any make" label, so picking the first entry clears
        // the filter.
        arrayOfMakes_IDs.add("0");

        List<String> arrayOfMakes_Names = new ArrayList<>();
        arrayOfMakes_Names.add(getString(R.string.any_make));

        //---------------------------------------
        // Prepare the car types arrays
        //---------------------------------------
        arrayOfTypes_IDs = new ArrayList<>();
        arrayOfTypes_IDs.add("0");

        List<String> arrayOfTypes_Names = new ArrayList<>();
        arrayOfTypes_Names.add(getString(R.string.any_type));

        //---------------------------------------
        // Prepare the combo boxes
        //---------------------------------------
        if(Current_Language.equals("ar"))
        {
            // Only the four database-backed spinners are switched; the year spinners keep their
            // default direction.
            sp_Makes.setRtl();
            sp_Classes.setRtl();
            sp_Models.setRtl();
            sp_Types.setRtl();
        }

        // Fill the car makes combo box
        DatabaseAdapter CarsDB = new DatabaseAdapter(pageCTX);
        // One connection serves both the makes and categories queries and is closed only after
        // both cursors are read.
        CarsDB.open();

        // Fill car makes
        Cursor csMakes = CarsDB.GetCarsMakes(Current_Language);
        // moveToFirst is false on an empty cursor, so the loop is skipped and the list holds only
        // the "any" entry.
        if (csMakes.moveToFirst())
        {
            do
            {
                arrayOfMakes_IDs.add(csMakes.getString(csMakes.getColumnIndexOrThrow("Make_ID")));
                arrayOfMakes_Names.add(csMakes.getString(csMakes.getColumnIndexOrThrow("Make_Name")));

            } while (csMakes.moveToNext());
        }
        csMakes.close();

        // Fill car types
        Cursor csTypes = CarsDB.GetCarsCategories(Current_Language);
        if(csTypes.moveToFirst())
        {
            do
            {
                arrayOfTypes_IDs.add(csTypes.getString(csTypes.getColumnIndexOrThrow("Category_ID")));
                arrayOfTypes_Names.add(csTypes.getString(csTypes.getColumnIndexOrThrow("Category_Name")));
            }
            while (csTypes.moveToNext());
        }
        csTypes.close();
        CarsDB.close();
        // Items are set only after both cursors are fully read and closed, and selection 0 picks
        // the "any" entry.
        sp_Makes.setItem(arrayOfMakes_Names);
        sp_Makes.setSelection(0);
        sp_Types.setItem(arrayOfTypes_Names);
        sp_Types.setSelection(0);

        // Fill the car classes comboBox
        FillClassesCombo();

        // Fill the car models comboBox
        FillModelsCombo();

        // Fill year min
        FillYearMinCombo();

        // Fill year max
        FillYearMaxCombo();

        // Prepare price range
        PreparePriceEdits();

        //---------------------------------------------------------
        // Prepare the event handlers for the spinners
        //---------------------------------------------------------
        sp_Makes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            // Choosing a make reloads classes for that make. That call resets class and model to
            // "0", and FillModelsCombo then queries models for class "0".
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
            {
                // Selected make
                selectedMake_ID = arrayOfMakes_IDs.get(pos);

                // Fill the car classes comboBox
                FillClassesCombo();

                // Fill the car models comboBox
                FillModelsCombo();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
        // A category choice changes only the sent ID; no other spinner depends on it.
        sp_Types.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
            {
                // Selected type
                selectedType_ID = arrayOfTypes_IDs.get(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });

        //---------------------------------------------------------
        // Prepare the event handler for the confirm button
        //---------------------------------------------------------
        btn_Confirm_Filter.setOnClickListener(view ->
        {
            // Get the price range and strip
            // any comma separators
            String Price_Min = edt_Price_Min.getText().toString().trim().replace(",","");
            // Only commas are removed, so a formatted "1,000,000" is sent as "1000000", and an
            // empty field is sent as an empty string.
            String Price_Max = edt_Price_Max.getText().toString().trim().replace(",","");

            // Every extra is a string, including the years, which are converted with
            // String.valueOf before being packed.
            Intent gridIntent = new Intent(pageCTX, CarsForSaleListActivity.class);
            Bundle b = new Bundle();
            b.putString("Category_ID", selectedType_ID);
            b.putString("Make_ID", selectedMake_ID);
            b.putString("Class_ID", selectedClass_ID);
            b.putString("Model_ID", selectedModel_ID);
            b.putString("Year_Min", String.valueOf(selectedYear_Min));
            b.putString("Year_Max", String.valueOf(selectedYear_Max));
            b.putString("Price_Min", Price_Min);
            b.putString("Price_Max", Price_Max);
            b.putString("Grid_Title", getString(R.string.search_results));
            gridIntent.putExtras(b);
            startActivity(gridIntent);
        });

        //---------------------------------------------------------
        // Prepare the event handler for the reset button
        //---------------------------------------------------------
        btn_Cancel_Filter.setOnClickListener(view ->
        {
            // Clear the form
            ClearForm();
        });
    }

    /**
     * Resets class and model to "0", loads the classes for selectedMake_ID, and replaces the class
     * listener. It then empties the models list back to "any", because the old models belonged to
     * a class that is no longer selected.
     */
    private void FillClassesCombo()
    {
        //---------------------------------------------------------------------------
        // Populate the Classes spinner
        //---------------------------------------------------------------------------
        // Set the default item to be "Any Class"
        selectedClass_ID = "0";
        // The model is reset here as well, because the current model may not belong to any class
        // in the new list.
        selectedModel_ID = "0";
        arrayOfClasses_IDs = new ArrayList<>();
        arrayOfClasses_IDs.add("0");

        List<String> arrayOfClasses_Names = new ArrayList<>();
        arrayOfClasses_Names.add(getString(R.string.any_class));

        DatabaseAdapter CarsDB = new DatabaseAdapter(pageCTX);
        CarsDB.open();
        // The cursor is filtered by the make chosen at the moment of the call, so selectedMake_ID
        // must be set before this method runs.
        Cursor csClasses = CarsDB.GetCarsClasses(Current_Language, selectedMake_ID);
        if (csClasses.moveToFirst())
        {
            do
            {
                arrayOfClasses_IDs.add(csClasses.getString(csClasses.getColumnIndexOrThrow("Class_ID")));
                arrayOfClasses_Names.add(csClasses.getString(csClasses.getColumnIndexOrThrow("Class_Name")));

            } while (csClasses.moveToNext());
        }
        csClasses.close();
        CarsDB.close();
        sp_Classes.setItem(arrayOfClasses_Names);
        sp_Classes.setSelection(0);

        //------------------------------------------------
        // Set the events of the class combo box
        //------------------------------------------------
        sp_Classes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
            {
                // Selected class
                selectedClass_ID = arrayOfClasses_IDs.get(pos);

                // Fill the car model comboBox
                FillModelsCombo();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });

        // Prepare empty models array and
        // its equivalent combo box
        arrayOfModels_IDs = new ArrayList<>();
        arrayOfModels_IDs.add("0");

        List<String> arrayOfModels_Names = new ArrayList<>();
        arrayOfModels_Names.add(getString(R.string.any_model));

        sp_Models.setItem(arrayOfModels_Names);
        sp_Models.setSelection(0);
    }

    /**
     * Resets the model to "0" and loads the models for selectedClass_ID, which is filtered by
     * class only, not by make.
     */
    private void FillModelsCombo()
    {
        //---------------------------------------------------------------------------
        // Populate the Models spinner
        //---------------------------------------------------------------------------
        // Set the default item to be "Any Model"
        selectedModel_ID = "0";
        arrayOfModels_IDs = new ArrayList<>();
        arrayOfModels_IDs.add("0");

        List<String> arrayOfModels_Names = new ArrayList<>();
        arrayOfModels_Names.add(getString(R.string.any_model));

        DatabaseAdapter CarsDB = new DatabaseAdapter(pageCTX);
        CarsDB.open();
        // With the class ID "0", the query receives "0" as its class argument.
        Cursor csModels = CarsDB.GetCarsModels(Current_Language, selectedClass_ID);
        if (csModels.moveToFirst())
        {
            do
            {
                arrayOfModels_IDs.add(csModels.getString(csModels.getColumnIndexOrThrow("Model_ID")));
                arrayOfModels_Names.add(csModels.getString(csModels.getColumnIndexOrThrow("Model_Name")));

            } while (csModels.moveToNext());
        }
        csModels.close();
        CarsDB.close();
        sp_Models.setItem(arrayOfModels_Names);
        sp_Models.setSelection(0);

        // Set the events of the model combo box
        sp_Models.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
            {
                // Selected model
                selectedModel_ID = arrayOfModels_IDs.get(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
    }

    /**
     * If the current year is Y, the list runs from Y+1 down to Y-49, which gives 51 entries. The
     * default lower bound is Y-49.
     */
    private void FillYearMinCombo()
    {
        //---------------------------------------------------------------------------
        // Populate the Year Min Combo Box
        //---------------------------------------------------------------------------
        // Set the array of years of interest
        arrayOfYears_From = new ArrayList<>();

        // Add the years to the combo box
        int j = Year.now().getValue();
        selectedYear_Min = j - 49;
        // The loop starts above the current year so that next model year listings can be matched.
        for(int i = j + 1; i >= selectedYear_Min; i--)
        {
            arrayOfYears_From.add(String.valueOf(i));
        }

        // Update the combo box
        sp_Year_Min.setItem(arrayOfYears_From);
        // The last index is the oldest year, Y-49, so the shown selection equals the
        // selectedYear_Min assigned above.
        sp_Year_Min.setSelection(arrayOfYears_From.size() - 1);

        // Event handler for the selection event
        sp_Year_Min.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
            {
                // Selected value
                selectedYear_Min = Integer.parseInt(arrayOfYears_From.get(pos));

                // Fill year max
                FillYearMaxCombo();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
    }
    /**
     * Lists years from Y+1 down to selectedYear_Min and resets the max to Y+1. For example, a min
     * of Y-10 gives 12 entries, starting at Y+1 and ending at Y-10.
     */
    private void FillYearMaxCombo()
    {
        //---------------------------------------------------------------------------
        // Populate the Year Max Combo Box
        //---------------------------------------------------------------------------
        // Set the array of years of interest
        arrayOfYears_To = new ArrayList<>();

        // Add the years to the array list
        selectedYear_Max = Year.now().getValue() + 1;
        // Because the loop stops at selectedYear_Min, no max below the chosen min can be picked.
        for(int i = selectedYear_Max; i >= selectedYear_Min; i--)
        {
            arrayOfYears_To.add(String.valueOf(i));
        }

        // Update the combo box
        sp_Year_Max.setItem(arrayOfYears_To);
        // Index 0 is Y+1, which matches the selectedYear_Max assigned above.
        sp_Year_Max.setSelection(0);

        // Event handler for the selection event
        sp_Year_Max.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            // Only the max is updated here; changing the max does not rebuild the min list.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
            {
                // Selected value
                selectedYear_Max = Integer.parseInt(arrayOfYears_To.get(pos));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
    }

    /**
     * Resets both price fields and installs watchers that reformat input as the user types. Both
     * fields follow the same steps.
     */
    private void PreparePriceEdits()
    {
        // Detach the watchers from an earlier call before attaching new ones
        if (priceMinWatcher != null) edt_Price_Min.removeTextChangedListener(priceMinWatcher);
        if (priceMaxWatcher != null) edt_Price_Max.removeTextChangedListener(priceMaxWatcher);

        // Set initial values
        edt_Price_Min.setText("0");
        edt_Price_Max.setText("1,000,000");

        //---------------------------------------------------------------------------
        // Price min
        //---------------------------------------------------------------------------
        priceMinWatcher = new TextWatcher()
        {
            // Holds the text this watcher last wrote. If the incoming text equals it, the field
            // already holds formatted text and nothing is done.
            private String current = "";

            public void afterTextChanged(Editable s){}
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}

            // Format on the fly
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Check if we already updated the text
                if(!s.toString().equals(current))
                {
                    // The watcher removes itself before calling setText, because setText would
                    // otherwise fire onTextChanged again for its own output.
                    edt_Price_Min.removeTextChangedListener(this);
                    String userInput = s.toString();

                    // Strip the currency formatting if any
                    userInput = userInput.replaceAll("[$,]", "");

                    // Convert Arabic numbers to Decimals
                    userInput = Common.arabicToDecimal(userInput);

                    // A field cleared to empty stays empty rather than being parsed.
                    if(userInput.length() > 0)
                    {
                        // Re-Format the number as currency
                        current = Common.DoubleToCurrency(Double.parseDouble(userInput));
                    }
                    else
                    {
                        current = userInput;
                    }
                    edt_Price_Min.setText(current);

                    // Move cursor to the end of our text
                    edt_Price_Min.setSelection(current.length());
                    edt_Price_Min.addTextChangedListener(this);
                }
            }
        };
        edt_Price_Min.addTextChangedListener(priceMinWatcher);

        // Handle the search action
        edt_Price_Min.setOnEditorActionListener((v, actionId, event) ->
        {
            // The search key only hides the keyboard and reports the action as handled; it does
            // not start the search. Other actions return false for default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH)
            {
                // Hide the keyboard
                InputMethodManager imm = (InputMethodManager) pageCTX.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_Price_Min.getWindowToken(), 0);
                return true;
            }
            return false;
        });

        //---------------------------------------------------------------------------
        // Max Price
        //---------------------------------------------------------------------------
        priceMaxWatcher = new TextWatcher()
        {
            private String current = "";

            public void afterTextChanged(Editable s){}
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}

            // Format on the fly
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Check if we already updated the text
                if(!s.toString().equals(current))
                {
                    // Removed for the same reason as the min watcher, so its own setText does not
                    // re-trigger it.
                    edt_Price_Max.removeTextChangedListener(this);
                    String userInput = s.toString();

                    // Strip the currency formatting if any
                    userInput = userInput.replaceAll("[$,]", "");

                    // Convert Arabic numbers to Decimals
                    userInput = Common.arabicToDecimal(userInput);

                    if(userInput.length() > 0)
                    {
                        // Re-Format the number as currency
                        current = Common.DoubleToCurrency(Double.parseDouble(userInput));
                    }
                    else
                    {
                        current = userInput;
                    }
                    edt_Price_Max.setText(current);

                    // Move cursor to the end of our text
                    edt_Price_Max.setSelection(current.length());
                    edt_Price_Max.addTextChangedListener(this);
                }
            }
        };
        edt_Price_Max.addTextChangedListener(priceMaxWatcher);

        // Handle the search action
        edt_Price_Max.setOnEditorActionListener((v, actionId, event) ->
        {
            // The search key here also only hides the keyboard and consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH)
            {
                // Hide the keyboard
                InputMethodManager imm = (InputMethodManager) pageCTX.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_Price_Max.getWindowToken(), 0);
                return true;
            }
            return false;
        });
    }

    /**
     * Reads App_Language from the default shared preferences. If no value is stored, it falls back
     * to "ar", which also turns on right-to-left spinners.
     */
    private void LoadSettings()
    {
        // Obtain an instance of the Shared Preferences Manager
        SharedPreferences app_prefs = PreferenceManager.getDefaultSharedPreferences(pageCTX);

        // Language
        Current_Language = app_prefs.getString("App_Language","ar");
    }

}
