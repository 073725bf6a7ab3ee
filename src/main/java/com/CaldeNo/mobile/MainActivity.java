/*
 * Hosts the bottom-navigation screens and creates the "GeneralChannel" notification channel in
 * onCreate. Between onStart and onStop it listens for local "myNotificationFunction" broadcasts,
 * registering and unregistering the receiver in matching lifecycle calls. Each onResume reloads
 * the language and compares the installed version code with the minimum version stored in the
 * local settings database. When the installed version is lower, a dialog that cannot be cancelled
 * opens the store listing and finishes the activity.
 */
package com.CaldeNo.mobile;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;
import androidx.preference.PreferenceManager;

import com.CaldeNo.common.Common;
import com.CaldeNo.common.DatabaseAdapter;
import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.mobile.databinding.ActivityMainBinding;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {

    private ActivityMainBinding binding;
    private NavController navController;
    /**
     * Refreshed from preferences on every onResume.
     */
    private String Current_Language = "ar";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugHelper.dprint("Main Activity", "OnCreate is Fired");
        // The version check runs in onResume and can show the blocking old-version dialog.

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);

        // NavigationUI matches bottom-menu item ids to destination ids, so selecting an item
        // navigates and each navigation highlights the matching item.
        NavigationUI.setupWithNavController(binding.customBottomNav, navController);

        // Only logs whether the home item is selected after each navigation.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            if(binding.customBottomNav.getSelectedItemId() == R.id.navigation_home)
                DebugHelper.dprint("Main Activity", "Home is Showing");
            else
                DebugHelper.dprint("Main Activity", "Other is Showing");
        });

        createNotificationChannel();
    }

    @Override
    protected void onStart() {
        super.onStart();
        DebugHelper.dprint("Main Activity", "OnStart is Fired");

        // A registration error is shown as a toast instead of crashing onStart.
        try {
            LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                    new IntentFilter("myNotificationFunction"));
        }
        catch (IllegalArgumentException e){
            Common util = new Common();
            util.ShowToast(this, e.getMessage());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        DebugHelper.dprint("Main Activity", "OnResume is Fired");

        // Settings and the version check run again each time the activity resumes. A
        // raised minimum version then takes effect without a restart.
        LoadSettings();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Pairs with the registration in onStart, so the receiver is inactive while the activity
        // is stopped.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onStop();
    }

    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get Channel Name from incoming Intent
            DebugHelper.dprint("RRR", "Receiving in Main Activity");
            // The extra may be absent, giving null, and that case is skipped below.
            String Source_Channel = intent.getStringExtra("Channel_ID");
            DebugHelper.dprint("RRR", "Channel_ID: " + Source_Channel);

            if(Source_Channel != null) {
                Source_Channel.equalsIgnoreCase("GeneralChannel");
            }
        }
    };

    /**
     * Searches the visible top-level fragments, such as the navigation host, and returns the first
     * visible child fragment. Returns null when none is found.
     */
    private Fragment getVisibleFragment(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for(Fragment fragment :fragments){

            if(fragment.getTag() != null)
                DebugHelper.dprint("Root Fragment", fragment.getTag());

            if(fragment != null && fragment.isVisible()) {

                for (Fragment fragment2 : fragment.getChildFragmentManager().getFragments()) {

                    if(fragment2.getTag() != null)
                        DebugHelper.dprint("Child Fragment", fragment2.getTag());

                    if(fragment2 != null && fragment2.isVisible())
                        return fragment2;
                }
            }

        }
        return null;
    }

    private void LetHomeFragmentCheckForNotifications()
    {
        // Only logs whether the visible child fragment is a HomeFragment.
        Fragment currentFragment = getVisibleFragment();

        if(currentFragment instanceof HomeFragment)
            DebugHelper.dprint("Main Activity", "Home Fragment is Showing");
        else
            DebugHelper.dprint("Main Activity", "We Got Other Fragment");

    }

    private void createNotificationChannel() {

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Uses the same id that the broadcast receiver compares against Channel_ID.
        String channelId = "GeneralChannel";
        String channelName = "General Notifications";
        // High importance lets notifications on this channel make sound and appear as heads-up
        // alerts.
        int importance = NotificationManager.IMPORTANCE_HIGH;

        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);

        notificationManager.createNotificationChannel(notificationChannel);
    }

    private void SubscribeToTopic()
    {

        // Initializes Firebase before getInstance, then subscribes to the "Only_Arabic" topic.
        // Success shows a toast and failure shows a dialog.
        FirebaseApp.initializeApp(this);

        FirebaseMessaging.getInstance().subscribeToTopic("Only_Arabic")
                .addOnCompleteListener(task -> {
                    String msg;
                    if (task.isSuccessful()) {
                        Common util = new Common();
                        msg = "سوف يتم إرسال التنبيهات لكم باللغة العربية";
                        util.ShowToast(this, msg);
                    } else {

                        msg = "لم يتم الاشتراك بالتنبيهات بنجاح، يرجى المحاولة لاحقاً";
                        Common.ShowDialogToast(this, msg);
                    }

                });


        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPref.edit();


        // Stores the language and the first-run flag together. apply() writes asynchronously.
        editor.putString("App_Language", "ar");
        editor.putString("isFirstRun", "false");
        editor.apply();
    }

    private void LoadSettings()
    {
        // Restore preferences
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        Current_Language = sharedPref.getString("App_Language", "ar");

        // Stays 1 if the package lookup fails.
        long currentVersionCode = 1;
        try {
            currentVersionCode = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0)
                    .getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            DebugHelper.dprint("MainActivity", e.getMessage());
        }

        DebugHelper.dprint("MainActivity", String.format(Locale.ENGLISH,
                "currentVersionCode: %d", currentVersionCode));

        String Min_Version_Accepted_String;
        DatabaseAdapter myDB_Adapter = new DatabaseAdapter(this);
        myDB_Adapter.openForRead();
        // Reads the minimum accepted version from the "Mobile App" settings group in the local
        // database.
        Min_Version_Accepted_String = myDB_Adapter.GetSettingValue("Mobile App", "Min Version Accepted Android");
        myDB_Adapter.close();

        DebugHelper.dprint("MainActivity", String.format("Min_Version_Accepted_String: %s", Min_Version_Accepted_String));

        // A null or "NA" value disables the check. Any other value goes through Integer.parseInt,
        // which throws on non-numeric text.
        if(Min_Version_Accepted_String != null)
        if(!Min_Version_Accepted_String.equalsIgnoreCase("NA")) {
            int Min_Version_Accepted = Integer.parseInt(Min_Version_Accepted_String);
            // For example, a stored "12" with an installed version code of 10 shows the dialog.
            if (Min_Version_Accepted > currentVersionCode)
                ShowOldVersionDialog();
        }
    }

    private void ShowOldVersionDialog()
    {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_toast);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        // Back presses and outside taps cannot dismiss the dialog, so Close is the only way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        TextView Message_TextView = dialog.findViewById(R.id.tv_Dialog_Message);
        Message_TextView.setText(R.string.msg_This_Version_is_Very_Old);

        Button btn_Close = dialog.findViewById(R.id.btn_Close);
        btn_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try {
                    // Tries the store app first. If no activity handles the market URI,
                    // ActivityNotFoundException falls back to the web listing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }

                // Ends the activity after launching the store, so the old version cannot be used
                // past this point.
                finish();
            }
        });
        dialog.show();
    }
}
