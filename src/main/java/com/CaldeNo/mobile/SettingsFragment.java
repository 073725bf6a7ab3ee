/*
 * Shows the settings screen: language choice, dark mode, and links to the account, policy, terms
 * and about screens. LoadSettings reads the language and user name from default preferences first,
 * because the language dialog, the policy links and the server sync all rely on them. Picking a
 * language saves it, sets the app locale and moves the notification subscription between the
 * "Only_English" and "Only_Arabic" topics. It then syncs the choice to the server through
 * updateUserLanguage when a user is stored. chooseLanguageDialog is shared state: it is non-null
 * only while the dialog is open with no choice made, and onDestroyView uses that to rejoin the
 * topic left on opening.
 */
package com.CaldeNo.mobile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.CaldeNo.ApiServices.UpdateUserLanguage;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.DebugHelper;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;

public class SettingsFragment extends Fragment {
    private Context pageCTX;
    private View rootView;
    private ProgressBar progressBar;

    private static final String debugTag = "Settings Fragment";
    /**
     * Boolean key in the default shared preferences; a missing value means dark mode is off.
     */
    private static final String DARK_MODE_KEY = "userDarkModePreference";

    /**
     * New_Language is what updateUserLanguage sends to the server; onLanguageChosen sets it before
     * the task starts.
     */
    private String Current_Language, New_Language = "en";
    private String UserName = "0";
    /**
     * Non-null only between opening the dialog and either a button press or the destruction of the
     * view.
     */
    private Dialog chooseLanguageDialog;

    public SettingsFragment() {
        // Required empty public constructor
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pageCTX = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugHelper.dprint(debugTag, "On Resume Fired");

    }

    @Override
    public void onPause() {
        DebugHelper.dprint(debugTag, "On Pause Fired");
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        // The language dialog is still open, so no choice was made: close it and rejoin the
        // topic that opening it left.
        if (chooseLanguageDialog != null) {
            chooseLanguageDialog.dismiss();
            chooseLanguageDialog = null;
            // For example, Current_Language "ar" rejoins "Only_Arabic", and any other value
            // rejoins "Only_English".
            FirebaseMessaging.getInstance().subscribeToTopic("ar".equalsIgnoreCase(Current_Language) ? "Only_Arabic" : "Only_English");
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DebugHelper.dprint(debugTag, "Settings Fragment - On View Created");
        // Must run before the listeners are used, since they read Current_Language and UserName.
        LoadSettings();

        PrepareDarkModeSwitch();

        //Setup Click Listeners
        SetupClickListeners();


    }//end method

    private void SetupClickListeners() {
        // The progress bar is looked up here and used by updateUserLanguage, which null-checks it.
        progressBar = rootView.findViewById(R.id.progressBar);
        RelativeLayout ly_Choose_Language = rootView.findViewById(R.id.ly_Change_Language);
        ly_Choose_Language.setOnClickListener((v) -> {
            ChooseDefaultAppLanguage();
        });

        RelativeLayout ly_Account = rootView.findViewById(R.id.ly_Account);
        ly_Account.setOnClickListener(v -> {
            Intent intent = new Intent(pageCTX, PersonalInformationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        RelativeLayout ly_Privacy_Policy = rootView.findViewById(R.id.ly_Privacy_Policy);
        // The policy type string and the current language go to PolicyActivity as extras through
        // Go_Policy.
        ly_Privacy_Policy.setOnClickListener(v -> Go_Policy("Mobile App Privacy Policy"));


        RelativeLayout ly_Terms_Conditions = rootView.findViewById(R.id.ly_Terms_Conditions);
        ly_Terms_Conditions.setOnClickListener(v -> Go_Policy("Mobile App Terms And Conditions"));

        RelativeLayout ly_About_App = rootView.findViewById(R.id.ly_About_App);
        ly_About_App.setOnClickListener(v -> Go_Policy("Mobile App About App"));
    }

    private void PrepareDarkModeSwitch() {
        SwitchCompat darkModeSwitch = rootView.findViewById(R.id.darkModeSwitch);
        SharedPreferences darkModePreferences = PreferenceManager.getDefaultSharedPreferences(pageCTX);

        // Set the current state of the switch based on the saved preference
        boolean darkModeEnabled = darkModePreferences.getBoolean(DARK_MODE_KEY, false);
        // The switch state is set before the listener is attached, so this initial value neither
        // writes the preference nor changes the night mode.
        darkModeSwitch.setChecked(darkModeEnabled);

        // Listen for changes in the switch
        darkModeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferences.Editor editor = darkModePreferences.edit();
            editor.putBoolean(DARK_MODE_KEY, isChecked); // Save the user's preference
            editor.apply();

            DebugHelper.dprint("MainMenuActivity", "Dark Mode toggled: " + isChecked);

            // Update the app theme
            AppCompatDelegate.setDefaultNightMode(isChecked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        });
    }

    private void ChooseDefaultAppLanguage() {
        // A new dialog is built on each tap. Because it cannot be cancelled, only the two buttons
        // or onDestroyView close it.
        chooseLanguageDialog = new Dialog(pageCTX);
        chooseLanguageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        chooseLanguageDialog.setContentView(R.layout.dialog_choose_language);
        Objects.requireNonNull(chooseLanguageDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        chooseLanguageDialog.setCancelable(false);
        chooseLanguageDialog.setCanceledOnTouchOutside(false);
        chooseLanguageDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Button btn_Choose_English = chooseLanguageDialog.findViewById(R.id.btn_Choose_English);
        Button btn_Choose_Arabic = chooseLanguageDialog.findViewById(R.id.btn_Choose_Arabic);

        btn_Choose_English.setOnClickListener(v -> {
            // Nulled before onLanguageChosen, so a recreation caused by the locale change does not
            // make onDestroyView rejoin the old topic.
            chooseLanguageDialog.dismiss();
            chooseLanguageDialog = null;
            onLanguageChosen("en", "Only_English", "You will get notifications in English Language", "Your Subscription To Notifications Failed");
        });

        btn_Choose_Arabic.setOnClickListener(v -> {
            chooseLanguageDialog.dismiss();
            chooseLanguageDialog = null;
            onLanguageChosen("ar", "Only_Arabic", "سوف يتم إرسال التنبيهات لكم باللغة العربية", "لم يتم الاشتراك بالتنبيهات بنجاح، يرجى المحاولة لاحقاً");
        });

        //unsubscribe from the topic of the current language
        String lastTopic = "Only_English";
        if ("ar".equalsIgnoreCase(Current_Language))
            lastTopic = "Only_Arabic";

        // An effectively final copy is needed for use inside the completion lambda.
        String finalLastTopic = lastTopic;
        // Leaves the current topic as soon as the dialog opens, before a choice is made. The
        // result is only logged. A choice subscribes the new topic; a dialog left without one
        // rejoins this topic in onDestroyView.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(lastTopic)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        DebugHelper.dprint("FCM", "Unsubscribed from " + finalLastTopic);
                    } else {
                        DebugHelper.dprint("FCM", "Unsubscribe failed for " + finalLastTopic);
                    }
                });

        chooseLanguageDialog.show();
    }

    /**
     * Saves the language and marks the first run done, updates both language fields, then sets the
     * locale. It leaves both topics whatever the previous language was, subscribes to the chosen
     * one, and starts the server sync only for a stored user.
     */
    private void onLanguageChosen(String languageCode, String topic, String successMessage, String errorMessage) {
        // Update shared preferences
        SharedPreferences settingsSP = PreferenceManager.getDefaultSharedPreferences(pageCTX);
        settingsSP.edit()
                .putString("App_Language", languageCode)
                .putString("isFirstRun", "false")
                .apply();
        Current_Language = languageCode;
        New_Language = languageCode;

        // The locale change can recreate the activity, so the subscribe callback below may arrive
        // after this fragment is detached.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageCode));
        FirebaseMessaging.getInstance().unsubscribeFromTopic("Only_English");
        FirebaseMessaging.getInstance().unsubscribeFromTopic("Only_Arabic");

        // Subscribe to language-specific FCM topic
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // Success shows a short toast. Failure shows a dialog, with both messages
                        // already in the chosen language, unless the locale change has already
                        // recreated the activity.
                        new Common().ShowToast(pageCTX, successMessage);
                    } else if (isAdded()) {
                        Common.ShowDialogToast(pageCTX, errorMessage);
                    }
                });

        // Sync language with server if user is logged in
        if (!"0".equals(UserName)) {
            new updateUserLanguage().execute();
        }
    }

    /**
     * Opens EntryScreenActivity in a new, cleared task, then finishes every activity of the
     * current task.
     */
    private void restartToEntryScreen() {
        Intent intent = new Intent(pageCTX, EntryScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        Activity activity = getActivity();
        if (activity != null) {
            activity.finishAffinity();
        }
    }

    /**
     * Passes Current_Language and the policy type to PolicyActivity; CLEAR_TOP reuses an existing
     * instance below in the stack.
     */
    private void Go_Policy(String Policy) {
        Intent intent = new Intent(pageCTX, PolicyActivity.class);
        intent.putExtra("Current_Language", Current_Language);
        intent.putExtra("Policy_Type", Policy);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Sends the chosen language to the server, with the progress bar shown around the call.
     */
    private class updateUserLanguage extends AsyncTask<Void, String, Void> {
        @Override
        protected void onPreExecute() {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // With no network the update is skipped and no message is shown; the progress bar is
            // still hidden in onPostExecute.
            if (Common.isNetworkAvailable(pageCTX)) {
                DebugHelper.dprint("Sync", "Updating User Language");
                // UserName and New_Language were set on the UI thread before execute().
                new UpdateUserLanguage().Update(pageCTX, UserName, New_Language);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (progressBar != null)

                progressBar.setVisibility(View.GONE);
        }

        @Override
        protected void onCancelled() {
            // The progress bar is also hidden on cancellation, so it is not left visible.
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
        }
    }

    private void LoadSettings() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(pageCTX);
        // Defaults are "ar" for the language and "0" (unregistered) for the user.
        Current_Language = preferences.getString("App_Language", "ar");
        UserName = preferences.getString("UserName", "0");
    }
}//end class
