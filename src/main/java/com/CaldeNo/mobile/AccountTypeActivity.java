/*
 * Lets the user choose an individual or business account and opens the matching registration
 * screen. Both radio buttons call SetCheckBoxes, which records the choice in Chosen_Account_Type
 * and swaps the two feature panels with slide animations. btn_NextClick then reads that field to
 * decide which activity to start.
 */
package com.CaldeNo.mobile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import java.util.Locale;

public class AccountTypeActivity extends AppCompatActivity {

    private RadioButton rb_Individual , rb_Business;
    private RelativeLayout ly_Individual_Features, ly_Business_Features;
    private String Current_Language = "ar";
    /**
     * The default is "Individual", so Next works before any tap; any other value opens the
     * business screen.
     */
    String  Chosen_Account_Type  = "Individual";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_type);

        LoadSettings();

        rb_Individual   = findViewById(R.id.rb_Individual);
        rb_Business     = findViewById(R.id.rb_Business);
        rb_Individual.setOnClickListener(view -> SetCheckBoxes());
        rb_Business.setOnClickListener(view -> SetCheckBoxes());
        ly_Individual_Features = findViewById(R.id.ly_Individual_Features);
        ly_Business_Features = findViewById(R.id.ly_Business_Features);
    }

    // Genral click events
    //====================
    public void Go_Back(View view) {
        this.finish();
    }

    public void btn_NextClick(View view) {
        // The comparison ignores case; every value other than "Individual" leads to
        // AccountBusinessActivity.
        if(Chosen_Account_Type.equalsIgnoreCase("Individual")) {
            startActivity(new Intent(this, AccountIndividualActivity.class));
        } else
        {
            startActivity(new Intent(this, AccountBusinessActivity.class));
        }
    }


    private void SetCheckBoxes(){
        if(rb_Individual.isChecked()) {
            Chosen_Account_Type = "Individual";
            // The panels swap only when the chosen panel is hidden or still offset, so tapping the
            // already checked button again does not replay the slide.
            if(ly_Individual_Features.getVisibility()!=View.VISIBLE || ly_Individual_Features.getTranslationY()!=0) {
                slideDown(ly_Business_Features);
                slideUp(ly_Individual_Features);
            }
        }
        if(rb_Business.isChecked()) {
            Chosen_Account_Type = "Business";
            if(ly_Business_Features.getVisibility()!=View.VISIBLE || ly_Business_Features.getTranslationY()!=0) {
                slideDown(ly_Individual_Features);
                slideUp(ly_Business_Features);
            }
        }
    }

    private void slideUp(View view){
        // stop any running slide-down so its end action does not hide the view
        view.animate().cancel();
        // start off "below" visible
        view.setVisibility(View.VISIBLE);
        // The view starts one height below its place; a view not yet laid out has height 0 and
        // simply appears.
        view.setTranslationY(view.getHeight());
// animate to slide up in 300ms
        view.animate().translationY(0).setDuration(300).start();
    }

    private void slideDown(View currentView){
        // animate and when finished, set visibility gone
        currentView.animate()
                .translationY(currentView.getHeight())
                .setDuration(300)
                .withEndAction(() -> currentView.setVisibility(View.GONE))
                .start();
    }

    // Loading Settings from Shared prefs
    private void LoadSettings() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The language defaults to "ar" when no preference is stored.
        Current_Language  = sharedPreferences.getString("App_Language","ar");
    }



    private void ChangeDirection(){
        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_account_type);
    }
}
