/*
 * Runs the settings screen: it reads the saved language and user name in onCreate, ties a dark
 * mode switch to a stored preference and to the app-wide night mode, and opens policy pages in
 * PolicyActivity. Changing language goes through a dialog built by ChooseDefaultAppLanguage.
 * Opening the dialog drops the notification topic for the current language. Either button stores
 * App_Language and isFirstRun, then subscribes to the matching topic; that request finishes later,
 * and on success it starts EntryScreenActivity and finishes this screen. Meanwhile the screen is
 * rebuilt, either at once when no user name is stored or after updateUserLanguage has sent the new
 * language in the background.
 */
package com.CaldeNo.mobile;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.PreferenceManager;

import com.CaldeNo.ApiServices.UpdateUserLanguage;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.DebugHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Locale;
import java.util.Objects;

public class MainMenuActivity extends AppCompatActivity {

    /**
     * Non-null only while the language dialog is showing. Both buttons set it back to null, and
     * onDestroy uses that to tell whether the dialog was left without a choice.
     */
    private Dialog chooseLanguageDialog;
    /**
     * The "ar" default is replaced by the stored App_Language in LoadSettings. It decides which
     * topic is dropped when the dialog opens and which one onDestroy rejoins, and it is passed to
     * PolicyActivity.
     */
    private String Current_Language = "ar";
    /**
     * Written by the language buttons before updateUserLanguage starts, so the background task
     * sends the language just chosen.
     */
    private String New_Language = "en";

    /**
     * "0" stands for no stored user name. In that case the language buttons only recreate the
     * screen and send nothing to the server.
     */
    private String UserName = "0";

    /**
     * Key in the default shared preferences, read once when the switch is set up and written on
     * every toggle.
     */
    private static final String DARK_MODE_KEY = "userDarkModePreference";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before prepareDarkMode looks up the switch; otherwise
        // findViewById finds no view.
        setContentView(R.layout.activity_main_menu);
        LoadSettings();

        // Setup Dark Mode Switch
        prepareDarkMode();
    }

    @Override
    protected void onDestroy() {
        // The language dialog is still open, so no choice was made: close it and rejoin the
        // topic that opening it left.
        if (chooseLanguageDialog != null) {
            chooseLanguageDialog.dismiss();
            chooseLanguageDialog = null;
            // Uses the same rule as ChooseDefaultAppLanguage: "ar" gives Only_Arabic, and any
            // other value gives Only_English.
            FirebaseMessaging.getInstance().subscribeToTopic(Current_Language.equals("ar") ? "Only_Arabic" : "Only_English");
        }
        super.onDestroy();
    }

    private void prepareDarkMode() {
        SwitchCompat darkModeSwitch = findViewById(R.id.darkModeSwitch);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Set initial state of the switch from the saved preference
        boolean isDarkMode = sharedPreferences.getBoolean(DARK_MODE_KEY, false);
        // The saved state is applied before the listener is attached, so this setChecked does not
        // fire it and night mode is not set again on every launch.
        darkModeSwitch.setChecked(isDarkMode);

        // Listen for changes in the switch
        darkModeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(DARK_MODE_KEY, isChecked);
            // apply writes to disk in the background, but the new value can be read at once,
            // including when the screen is recreated.
            editor.apply();

            // Log the change
            DebugHelper.dprint("MainMenuActivity", "Dark Mode toggled: " + isChecked);

            // Set the app theme based on switch state
            if (isChecked) {
                // setDefaultNightMode changes the default for the whole app process, not only this
                // activity.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        });
    }

    public void Go_Back(View view) {
        finish();
    }

    public void Go_Change_Language(View view) {
        ChooseDefaultAppLanguage();
    }

    /**
     * Builds a new dialog each time it is called, wires both buttons, asks Firebase to drop the
     * current language topic, and then shows the dialog.
     */
    private void ChooseDefaultAppLanguage() {
        String topic;

        chooseLanguageDialog = new Dialog(this);
        chooseLanguageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        chooseLanguageDialog.setContentView(R.layout.dialog_choose_language);
        chooseLanguageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With both options off, the back key and taps outside cannot close the dialog, so it goes
        // away only through a language button or through onDestroy.
        chooseLanguageDialog.setCancelable(false);
        chooseLanguageDialog.setCanceledOnTouchOutside(false);
        Objects.requireNonNull(chooseLanguageDialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Button btn_Choose_English = chooseLanguageDialog.findViewById(R.id.btn_Choose_English);
        Button btn_Choose_Arabic = chooseLanguageDialog.findViewById(R.id.btn_Choose_Arabic);

        btn_Choose_English.setOnClickListener((View view1) -> {
            chooseLanguageDialog.dismiss();
            chooseLanguageDialog = null;

            SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = defaultPrefs.edit();
            editor.putString("App_Language", "en");
            // isFirstRun is stored as the string "false", not as a boolean, so readers must use
            // getString.
            editor.putString("isFirstRun", "false");
            editor.apply();

            New_Language = "en";

            // The subscription finishes asynchronously, so the recreate or update below runs
            // before its listener does.
            FirebaseMessaging.getInstance().subscribeToTopic("Only_English")
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            new Common().ShowToast(MainMenuActivity.this, "You will get notifications in English Language");

                            // When the subscription succeeds, EntryScreenActivity is started and
                            // this screen finishes. When it fails, only the error dialog is shown,
                            // and not once recreate has destroyed this screen.
                            Intent restartApp = new Intent(this, EntryScreenActivity.class);
                            restartApp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(restartApp);
                            finish();
                        } else if (!isDestroyed()) {
                            Common.ShowDialogToast(this, "Your Subscription To Notifications Failed");
                        }
                    });

            // With no user name the screen is rebuilt at once. Otherwise updateUserLanguage sends
            // the choice and calls recreate from onPostExecute.
            if (UserName.equals("0")) {
                recreate();
            } else {
                new updateUserLanguage().execute();
            }
        });

        // Mirrors the English button with "ar", the Only_Arabic topic and an Arabic toast and
        // error text.
        btn_Choose_Arabic.setOnClickListener((View view2) -> {
            chooseLanguageDialog.dismiss();
            chooseLanguageDialog = null;

            SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = defaultPrefs.edit();
            editor.putString("App_Language", "ar");
            editor.putString("isFirstRun", "false");
            editor.apply();

            New_Language = "ar";

            FirebaseMessaging.getInstance().subscribeToTopic("Only_Arabic")
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            new Common().ShowToast(MainMenuActivity.this, "سوف يتم إرسال التنبيهات لكم باللغة العربية");

                            Intent restartApp = new Intent(this, EntryScreenActivity.class);
                            restartApp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(restartApp);
                            finish();
                        } else if (!isDestroyed()) {
                            Common.ShowDialogToast(this, "لم يتم الاشتراك بالتنبيهات بنجاح، يرجى المحاولة لاحقاً");
                        }
                    });

            if (UserName.equals("0")) {
                recreate();
            } else {
                new updateUserLanguage().execute();
            }
        });


        // The topic for the language read in LoadSettings is dropped as soon as the dialog opens,
        // before a choice is made. The result is only logged. onDestroy rejoins it when the dialog
        // is left without a choice.
        if (Current_Language.equals("ar"))
            topic = "Only_Arabic";
        else
            topic = "Only_English";

        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            DebugHelper.dprint("", "unsubscribeFromTopic Success");
                        } else {
                            DebugHelper.dprint("", "unsubscribeFromTopic Failed");
                        }
                    }
                });

        // Shown last, after both listeners are set and the unsubscribe request has been made.
        chooseLanguageDialog.show();
    }

    /**
     * These three handlers differ only in the Policy_Type extra. With FLAG_ACTIVITY_CLEAR_TOP, an
     * existing PolicyActivity in the task is brought forward and the activities above it are
     * closed.
     */
    public void Go_Privacy_Policy(View view) {
        Intent go_Next_Screen = new Intent(this, PolicyActivity.class);
        go_Next_Screen.putExtra("Current_Language", Current_Language);
        go_Next_Screen.putExtra("Policy_Type", "Mobile App Privacy Policy");
        go_Next_Screen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(go_Next_Screen);
    }

    public void Go_Terms_Conditions(View view) {
        Intent go_Next_Screen = new Intent(this, PolicyActivity.class);
        go_Next_Screen.putExtra("Current_Language", Current_Language);
        go_Next_Screen.putExtra("Policy_Type", "Mobile App Terms And Conditions");
        go_Next_Screen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(go_Next_Screen);
    }

    public void Go_About_App(View view) {
        Intent go_Next_Screen = new Intent(this, PolicyActivity.class);
        go_Next_Screen.putExtra("Current_Language", Current_Language);
        go_Next_Screen.putExtra("Policy_Type", "Mobile App About Qars Spin");
        go_Next_Screen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(go_Next_Screen);
    }

    /**
     * Falls back to "ar" and "0" when nothing has been saved, which matches the field defaults.
     */
    private void LoadSettings() {
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        Current_Language = defaultPrefs.getString("App_Language", "ar");
        UserName = defaultPrefs.getString("UserName", "0");
    }

    /**
     * Applies Current_Language as the default locale and the resources configuration, then sets
     * the layout again so its text is inflated with the new locale's strings.
     */
    private void ChangeDirection() {
        DebugHelper.dprint("Language_Flipper", "Changing Language To: " + Current_Language);

        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_main_menu);
    }

    /**
     * Runs the server update off the main thread. When there is no network nothing is sent, but
     * onPostExecute still recreates the screen.
     */
    private class updateUserLanguage extends AsyncTask<Void, String, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            if (Common.isNetworkAvailable(MainMenuActivity.this)) {
                DebugHelper.dprint("Sync", "Updating User Language");

                UpdateUserLanguage updateLanguage = new UpdateUserLanguage();
                // Sends the stored user name and New_Language. Any result is ignored here.
                updateLanguage.Update(MainMenuActivity.this, UserName, New_Language);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // onPostExecute runs on the main thread, so recreating the activity from here is
            // allowed.
            recreate();
        }
    }
}
