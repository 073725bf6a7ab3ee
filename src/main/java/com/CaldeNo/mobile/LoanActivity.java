/*
 * Runs the loan calculator screen for one car listing. onCreate reads the listing's id, code,
 * name, description and asking price from the launching intent, loads the language and user name
 * from preferences, then calls ClearForm to reset the form and wire the listeners. Calculate works
 * out a flat monthly-interest loan, fills the summary and swaps the input sections for the summary
 * and action buttons. Send starts SubmitRequestAsync, which posts the values off the UI thread,
 * then shows the result and resets the form. Down_Payment and Installments_Count are written only
 * by CalculateClick, and Send is shown only after it runs.
 */
package com.CaldeNo.mobile;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.CaldeNo.ApiServices.RequestForLoan;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.DatabaseAdapter;
import com.CaldeNo.common.DebugHelper;

import java.util.Locale;

public class LoanActivity extends AppCompatActivity {

    private RadioButton rb_Qatari , rb_Resident;
    private EditText edt_Advanced_Payment,  edt_Months;
    private SeekBar slider_Months;
    private Button btn_Calculate, btn_ReCalculate, btn_Send_Request;
    private ProgressBar pb_Services;

    String TAG = "Loan Activity";
    /**
     * Each of these is overwritten in onCreate, and getStringExtra returns null for any extra the
     * intent lacks.
     */
    private String Post_ID= "0", SKU, Car_Name, Car_Description ;
    /**
     * getDoubleExtra leaves this at 0.0 when the intent has no Asking_Price extra.
     */
    private Double Asking_Price;

    private String Current_Language = "ar", UserName = "0" ;

    /**
     * Set by CalculateClick and sent by SubmitRequestAsync, so the request carries the values from
     * the last calculation.
     */
    private Double Down_Payment = 0.00;
    private int Installments_Count = 48;
    /**
     * A percent per month, not a fraction. ClearForm replaces this default with the value from the
     * settings database.
     */
    private double Interest_Rate_Monthly = 1.00;
    String Chosen_Nationality = "Qatari";

    /**
     * Replaced by the service result in doInBackground, then read for its "Code" and "Desc" keys
     * in ShowConfirmationDialog.
     */
    private ContentValues Post_Results = new ContentValues();
    /**
     * ClearForm runs again on recalculation and after each submission. addTextChangedListener adds
     * a listener rather than replacing one, so this flag keeps a single formatting watcher. The
     * other listeners are set with setters that replace the old one.
     */
    private boolean Watcher_Added = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan);

        Intent intent = getIntent();
        Post_ID = intent.getStringExtra("Post_ID");
        SKU = intent.getStringExtra("Post_Code");
        Car_Name = intent.getStringExtra("Car_Name");
        Car_Description = intent.getStringExtra("Car_Description");
        Asking_Price = intent.getDoubleExtra("Asking_Price", 0.0);

        // Loads UserName here because the submit task sends it later.
        LoadSettings();

        rb_Qatari = findViewById(R.id.rb_Qatari);
        rb_Resident = findViewById(R.id.rb_Resident);
        edt_Advanced_Payment = findViewById(R.id.edt_Advanced_Payment);
        edt_Months = findViewById(R.id.edt_Months);
        slider_Months = findViewById(R.id.slider_Months);
        btn_Calculate = findViewById(R.id.btn_Calculate);
        btn_ReCalculate = findViewById(R.id.btn_ReCalculate);
        btn_Send_Request = findViewById(R.id.btn_Send_Request);
        pb_Services = findViewById(R.id.pb_Services);

        // ClearForm dereferences the views found above, so it must run after them.
        ClearForm();
        FillCarData();
    }

    public void Go_Back(View v) {
        finish();
    }

    private void FillCarData()
    {
        TextView tv_SKU = findViewById(R.id.tv_SKU);
        TextView tv_Car_Name = findViewById(R.id.tv_Car_Name);
        TextView tv_Car_Description = findViewById(R.id.tv_Car_Description);
        TextView tv_Asking_Price = findViewById(R.id.tv_Asking_Price);

        tv_SKU.setText(String.format("%s: %s", this.getString(R.string.tv_SKU_Caption), SKU));
        tv_Car_Name.setText(Car_Name);
        tv_Car_Description.setText(Car_Description);

        String Caption_Text = this.getString(R.string.tv_Price_Caption) + ": " +
                Common.PriceToString(this, Asking_Price, true);

        tv_Asking_Price.setText(Caption_Text);
    }

    private void ClearForm()
    {
        DatabaseAdapter myDB_Adapter = new DatabaseAdapter(this);
        myDB_Adapter.openForRead();
        // Double.parseDouble throws on a missing or non-numeric setting, which aborts the form
        // reset.
        Interest_Rate_Monthly = Double.parseDouble(myDB_Adapter.GetSettingValue("Get Loan",
                "Monthly Interest Rate"));
        myDB_Adapter.close();

        //Keep the soft keyboard away from read-only fields
        EditText edt_Currency = findViewById(R.id.edt_Currency);
        edt_Currency.setInputType(InputType.TYPE_NULL);
        // The month field is filled only through the slider listener.
        edt_Months.setInputType(InputType.TYPE_NULL);

        rb_Qatari.setChecked(true);
        rb_Resident.setChecked(false);
        Chosen_Nationality = "Qatari";

        edt_Advanced_Payment.setText("0");
        edt_Months.setText("48");

        // Qatari is checked by default, which allows up to 72 months. SetCheckBoxes lowers this to
        // 48 for Resident.
        slider_Months.setMax(72);
        slider_Months.setProgress(48);

        if (!Watcher_Added) {
        Watcher_Added = true;
        edt_Advanced_Payment.addTextChangedListener(new TextWatcher() {

            // Holds the last text this watcher wrote. Comparing against it lets the watcher ignore
            // the echo of its own setText.
            private String current = "";


            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                String text_Amount = cs.toString();

                if(!text_Amount.equals(current)){
                    // Detaches itself before setText so the programmatic change does not re-enter
                    // onTextChanged, and re-attaches afterwards.
                    edt_Advanced_Payment.removeTextChangedListener(this);


                    // Removes dollar signs and grouping commas and passes the digits through
                    // Common.arabicToDecimal before parsing.
                    String cleanString = text_Amount.replaceAll("[$,]", "");
                    cleanString = Common.arabicToDecimal(cleanString);

                    if(cleanString.length()>0) {
                        // parseDouble throws NumberFormatException on text that is still not a
                        // number after cleaning, such as a lone ".".
                        double parsed = Double.parseDouble(cleanString);
                        text_Amount = Common.DoubleToCurrency(parsed);
                    }
                    else
                        text_Amount = cleanString;

                    current = text_Amount;
                    edt_Advanced_Payment.setText(current);
                    // setText moves the cursor to the start, so it is put back at the end for
                    // continued typing.
                    edt_Advanced_Payment.setSelection(current.length());

                    edt_Advanced_Payment.addTextChangedListener(this);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable arg0) {}
        });
        }

        edt_Advanced_Payment.setOnEditorActionListener((v, actionId, event) -> {

            // Only the search action is consumed, to hide the keyboard. Returning false for other
            // actions leaves their default handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_Advanced_Payment.getWindowToken(), 0);
                return true;
            }
            return false;
        });

        slider_Months.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 is pushed back to 1 because CalculateClick divides by the month
                // count. setProgress fires this listener again with 1, so the return skips a
                // redundant update.
                if (progress < 1) {
                    seekBar.setProgress(1);
                    return;
                }
                edt_Months.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        btn_Calculate.setOnClickListener(v -> CalculateClick());

        // Recalculating resets the values, re-reads the interest rate and shows the input sections
        // again.
        btn_ReCalculate.setOnClickListener(v -> ClearForm());
        btn_Send_Request.setOnClickListener(v -> {
            // Stays disabled until onPostExecute, so a second tap cannot start a parallel request.
            btn_Send_Request.setEnabled(false);
            new SubmitRequestAsync().execute();
        });
        rb_Qatari.setOnClickListener(v -> SetCheckBoxes());
        rb_Resident.setOnClickListener(v -> SetCheckBoxes());

        //Hide Summary Area
        RelativeLayout ly_Nationality = findViewById(R.id.ly_Nationality);
        RelativeLayout ly_Advanced_Payment = findViewById(R.id.ly_Advanced_Payment);
        RelativeLayout ly_Installments_Count = findViewById(R.id.ly_Installments_Count);
        RelativeLayout ly_Calculate = findViewById(R.id.ly_Calculate);
        RelativeLayout ly_Summary = findViewById(R.id.ly_Summary);
        LinearLayout ly_Buttons = findViewById(R.id.ly_Buttons);

        ly_Nationality.setVisibility(View.VISIBLE);
        ly_Advanced_Payment.setVisibility(View.VISIBLE);
        ly_Installments_Count.setVisibility(View.VISIBLE);
        ly_Calculate.setVisibility(View.VISIBLE);
        ly_Summary.setVisibility(View.GONE);
        ly_Buttons.setVisibility(View.GONE);
    }

    private void CalculateClick()
    {
        double Loan_Before_Interest ,
                Total_Profit ,
                Loan_After_Interest ,
                Installment_Value ;


        String st_Advanced_Payment = edt_Advanced_Payment.getText().toString().trim();
        if(st_Advanced_Payment.isEmpty())
        {
            Common util = new Common();
            util.ShowToast(this, getString(R.string.msg_Please_enter_advanced_payment));
            return;
        }

        // The month count comes from the slider, which the listener keeps at 1 or more, not from
        // the text field.
        Installments_Count = slider_Months.getProgress();
        DebugHelper.dprint(TAG, String.format("Installments_Count: %S", String.valueOf(Installments_Count)));

        // Strips the commas the payment watcher may insert before parsing.
        Down_Payment = Double.parseDouble(st_Advanced_Payment.replace(",",""));
        DebugHelper.dprint(TAG, String.format("Down_Payment: %S", String.valueOf(Down_Payment)));
        DebugHelper.dprint(TAG, String.format("Asking_Price: %S", String.valueOf(Asking_Price)));

        Loan_Before_Interest = Asking_Price - Down_Payment;
        DebugHelper.dprint(TAG, String.format("Loan_Before_Interest: %S", String.valueOf(Loan_Before_Interest)));

        // Flat interest charged on the full principal for every month. For example, price 100000,
        // down payment 20000, rate 1.00 and 48 months give a principal of 80000 and a profit of
        // 0.01 × 80000 × 48 = 38400.
        Total_Profit = (Interest_Rate_Monthly / 100) * Loan_Before_Interest * Installments_Count;
        DebugHelper.dprint(TAG, String.format("Total_Profit: %S", String.valueOf(Total_Profit)));

        Loan_After_Interest = Loan_Before_Interest + Total_Profit;
        DebugHelper.dprint(TAG, String.format("Loan_After_Interest: %S", String.valueOf(Loan_After_Interest)));

        // Continuing the example, 118400 / 48 gives an installment of about 2466.67.
        Installment_Value = Loan_After_Interest / (double) Installments_Count;
        DebugHelper.dprint(TAG, String.format("Installment_Value: %S", String.valueOf(Installment_Value)));

        EditText edt_Sum_Legal_Status = findViewById(R.id.edt_Sum_Legal_Status);
        EditText edt_Sum_Down_Payment = findViewById(R.id.edt_Sum_Down_Payment);
        EditText edt_Sum_Installment_Count = findViewById(R.id.edt_Sum_Installment_Count);
        EditText edt_Sum_Installment_Value = findViewById(R.id.edt_Sum_Installment_Value);
        EditText edt_Sum_Loan_Value = findViewById(R.id.edt_Sum_Loan_Value);

        // SetCheckBoxes and ClearForm set Chosen_Nationality. The summary shows the localized label, not
        // the raw value.
        if(Chosen_Nationality.equalsIgnoreCase("Qatari"))
            edt_Sum_Legal_Status.setText(this.getString(R.string.rb_Qatari));
        else
            edt_Sum_Legal_Status.setText(this.getString(R.string.rb_Resident));

        edt_Sum_Down_Payment.setText(Common.PriceToString(this, Down_Payment, true));
        edt_Sum_Installment_Count.setText(String.format("%s %s", String.valueOf(Installments_Count), getString(R.string.Unit_Months)));
        edt_Sum_Installment_Value.setText(Common.PriceToString(this, Installment_Value, true));
        edt_Sum_Loan_Value.setText(Common.PriceToString(this, Loan_After_Interest, true));

        //Show Summary Area
        RelativeLayout ly_Nationality = findViewById(R.id.ly_Nationality);
        RelativeLayout ly_Advanced_Payment = findViewById(R.id.ly_Advanced_Payment);
        RelativeLayout ly_Installments_Count = findViewById(R.id.ly_Installments_Count);
        RelativeLayout ly_Calculate = findViewById(R.id.ly_Calculate);
        RelativeLayout ly_Summary = findViewById(R.id.ly_Summary);
        LinearLayout ly_Buttons = findViewById(R.id.ly_Buttons);

        // The reverse of ClearForm: the input sections are hidden and the summary and
        // Send/Recalculate buttons are shown.
        ly_Nationality.setVisibility(View.GONE);
        ly_Advanced_Payment.setVisibility(View.GONE);
        ly_Installments_Count.setVisibility(View.GONE);
        ly_Calculate.setVisibility(View.GONE);
        ly_Summary.setVisibility(View.VISIBLE);
        ly_Buttons.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the nationality and the month limit from the checked radio button: Qatari allows 72
     * months and Resident allows 48. Switching back to Qatari raises the limit but keeps the
     * current months.
     */
    private void SetCheckBoxes()
    {
        if(rb_Qatari.isChecked()) {
            slider_Months.setMax(72);
            Chosen_Nationality = "Qatari";
        }
        if(rb_Resident.isChecked())
        {
            // Clamping before setMax makes the change listener write 48 into the month field. For
            // example, a slider at 60 becomes 48 when Resident is chosen.
            if(slider_Months.getProgress() > 48)
                slider_Months.setProgress(48);
            slider_Months.setMax(48);
            Chosen_Nationality = "Resident";
        }
    }

    private void ShowConfirmationDialog()
    {
        //Confirm Submission
        if(Post_Results != null) {
            if(Post_Results.getAsString("Code").equalsIgnoreCase("OK")) {
                Common.ShowConfirmationDialog(this, this.getString(R.string.msg_Received),
                        this.getString(R.string.msg_Request_Received));
                // Both outcomes call ClearForm, which hides the summary and returns to the input
                // form.
                ClearForm();
            }
            else
            {
                // A failure shows the service's code and description on two lines.
                Common.ShowDialogToast(this, String.format("%s\n%s",
                        Post_Results.getAsString("Code"), Post_Results.getAsString("Desc")));
                ClearForm();
            }
        }
    }

    private void LoadSettings()
    {
        // Restore preferences
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to "ar" and "0" when the preferences have never been written.
        Current_Language = sharedPref.getString("App_Language", "ar");
        UserName = sharedPref.getString("UserName", "0");
    }

    private void ChangeDirection()
    {
        // Makes the saved language the default locale, updates the base resources and re-inflates
        // the layout so the strings load in that language.
        Locale locale2 = new Locale(Current_Language);
        Locale.setDefault(locale2);
        Configuration config2 = new Configuration();
        config2.locale = locale2;
        getBaseContext().getResources().updateConfiguration(config2,
                getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_loan);
    }

    // Uses AsyncTask to create a task away from the main UI thread. This task sends the loan request to the
    // server and listens to the response.
    // The SubmitRequestAsync extends AsyncTask<Object1, Object2, Object3>.
    // Object1 : A value that indicates DoInBackground use it as parameter.
    // Object2 : During The Async task it will push value of the progress in UI when it should be published.
    // Object3 : indicates OnPostExecute Object return type.
    private class SubmitRequestAsync extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // SHOW THE SPINNER WHILE LOADING FEEDS
            pb_Services.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Service call
            RequestForLoan requesLoan = new RequestForLoan();
            // Runs on a background thread. Post_Results is read on the UI thread in onPostExecute,
            // which runs after this method returns.
            Post_Results = requesLoan.Request(UserName, Post_ID,
                    String.valueOf(Asking_Price),
                    String.valueOf(Down_Payment),
                    String.valueOf(Installments_Count),
                    Chosen_Nationality,
                    Common.GetOur_Secret(LoanActivity.this));

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // runs in UI thread, No return type.

            // HIDE THE SPINNER AFTER LOADING DATA
            pb_Services.setVisibility(View.GONE);
            // Re-enables the button disabled by the click handler, whatever the result.
            btn_Send_Request.setEnabled(true);

            //Confirm Submission
            ShowConfirmationDialog();
        }

    }
}
