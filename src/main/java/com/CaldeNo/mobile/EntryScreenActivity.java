/*
 * Runs as the app's normal splash screen: it plays a muted, looping intro video, sets up the
 * database, Firebase, background tasks and night mode, reads the first-run flag, and then
 * refreshes data through the GetLatestFiles background task. That task waits a bounded time for
 * Remote Config to supply the API key and checks API status. If the status is OK, it downloads
 * settings, banners, the device token registration and the car reference lists, stepping a
 * progress bar from 0 to 7. When it finishes, the main thread initialises the AWS client, clears
 * the first-run flag and checks the notification permission, and only then posts the Runnable that
 * opens MainActivity after one second.
 */
package com.CaldeNo.mobile;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.preference.PreferenceManager;

import com.CaldeNo.ApiServices.GetApiStatus;
import com.CaldeNo.ApiServices.GetAppSettings;
import com.CaldeNo.ApiServices.GetListOfActiveBanners;
import com.CaldeNo.ApiServices.GetListOfCarCategories;
import com.CaldeNo.ApiServices.GetListOfCarClasses;
import com.CaldeNo.ApiServices.GetListOfCarMakes;
import com.CaldeNo.ApiServices.GetListOfCarModels;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.CustomAlert;
import com.CaldeNo.common.DatabaseAdapter;
import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.RegDeviceToken;
import com.CaldeNo.common.SilentTasksHelper;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class EntryScreenActivity extends AppCompatActivity {

    private Context pageCtx;
    /**
     * Read from preferences in LoadSettings before the background task starts, and passed to each
     * car list download.
     */
    private boolean isFirstRun;
    /**
     * Written on the background thread and read in onPostExecute, which runs after doInBackground
     * returns, to decide between the error alert and normal completion.
     */
    private ContentValues getApiStatus;

    private Handler handler;
    /**
     * Built in ProceedToMainActivity but posted only from CheckPermissions or
     * onRequestPermissionsResult, so navigation waits for the data refresh.
     */
    private Runnable runnable;
    private ProgressBar page_Progress_Bar;
    private SurfaceView surfaceView;
    private MediaPlayer mediaPlayer;

    private static final int PERMISSION_ALL = 0;
    private static final String DARK_MODE_KEY = "userDarkModePreference";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_screen);

        pageCtx = this;
        DebugHelper.dprint("EntryScreenActivity", "Entry Screen - On Create Fired");

        surfaceView = findViewById(R.id.video_surface);
        page_Progress_Bar = findViewById(R.id.page_Progress_Bar);
        playIntroVideo();

        DatabaseAdapter DB = new DatabaseAdapter(getApplicationContext());
        DB.open();
        DB.close();

        FirebaseApp.initializeApp(this);

        // Initialize silent background tasks
        SilentTasksHelper.Init(this);


        //----Init/Load Settings----
        // Initialize dark mode preference if it doesn't exist
        initializeDarkModePreference();

        // Apply dark mode preference
        applyDarkMode();

        // Must come before ProceedToMainActivity, because the task it starts reads isFirstRun.
        LoadSettings();
        // Make Preparations before closing the splash screen
        ProceedToMainActivity();
        //---End Init/Load Settings----

    }


    private void playIntroVideo() {
        // The player is created only after the surface exists, because setDisplay needs its
        // holder.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Initialize the MediaPlayer when the surface is created
                mediaPlayer = new MediaPlayer();

                try {
                    // Get the URI of the video in the "res/raw" folder
                    Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.into1);

                    mediaPlayer.setDataSource(pageCtx, videoUri);
                    mediaPlayer.setDisplay(holder);
                    mediaPlayer.setLooping(true); // Set the video to loop
                    mediaPlayer.setVolume(0f, 0f); // Mute for both channels

                    // Start the video when it's ready
                    mediaPlayer.setOnPreparedListener(mp -> {
                        mp.setLooping(true); // Ensure the video loops
                        mp.start();
                    });

                    // Prepare the MediaPlayer asynchronously
                    mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    DebugHelper.dprint("Entry Screen Activity", String.format("Error Playing Intro Video: %s", e.getMessage()));
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // No action needed here
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Clean up MediaPlayer when the surface is destroyed
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        });
    }


    private void ProceedToMainActivity() {
        // Ensure internet connection exists
        if(Common.isNetworkAvailable(this)) {
            // Started before handler and runnable are assigned below; this is fine because
            // onPostExecute, which uses them, runs on the main thread only after onCreate returns.
            new GetLatestFiles().execute();
        }
        else {
            Common.ShowDialogToast(this, getString(R.string.msg_No_Internet));

        }


        handler = new Handler();
        // Opens MainActivity and finishes the splash, so Back does not return to it.
        runnable = new Runnable() {
            @Override
            public void run() {
                DebugHelper.dprint("Entry Screen Activity", "Entry Screen - Handler Fired");

                Intent intent = new Intent(pageCtx, MainActivity.class);
                pageCtx.startActivity(intent);
                finish();
            }
        };
    }



    private class GetLatestFiles extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            page_Progress_Bar.setIndeterminate(false);
            // The maximum of 7 matches the last step published in doInBackground, so the bar is
            // full after the final download.
            page_Progress_Bar.setMax(7);
            page_Progress_Bar.setProgress(0);
            page_Progress_Bar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Hard-sync Remote Config (up to 15 seconds) before any API calls
            FirebaseRemoteConfig rcItem = FirebaseRemoteConfig.getInstance();
            String apiKey = rcItem.getString("Cham_Cars_API_Key");
            // If fallback default, try a bounded hard sync (max 15s)
            if("NA".equals(apiKey)){
                long start = System.currentTimeMillis();
                long maxWaitMs = 15000;
                while("NA".equals(apiKey) && (System.currentTimeMillis() - start) < maxWaitMs) {
                    DebugHelper.dprint("Entry Screen", "RC Cham_Cars_API_Key=NA");
                    long remaining = maxWaitMs - (System.currentTimeMillis() - start);
                    // Each wait is capped at 1200 ms but never longer than the time left; for
                    // example, with 14500 ms already spent, remaining is 500 and the wait is 500
                    // ms.
                    long awaitSlice = Math.min(1200L, remaining);
                    try {
                        // A timeout or fetch failure is swallowed on purpose; the key is simply
                        // read again and the loop decides whether to retry.
                        Tasks.await(rcItem.fetchAndActivate(), awaitSlice, TimeUnit.MILLISECONDS);
                    } catch (Exception ignored) { }
                    apiKey = rcItem.getString("Cham_Cars_API_Key");
                    if(!"NA".equals(apiKey)) break;
                    // Small backoff to yield
                    try { Thread.sleep(Math.min(200L, Math.max(1L, maxWaitMs - (System.currentTimeMillis() - start)))); } catch (InterruptedException ignored) { }
                }
            }

            // Check Api Status
            DebugHelper.dprint("Async", "Api Status");
            // This status gates the rest of the refresh, and the same ContentValues is read again
            // on the main thread in onPostExecute.
            getApiStatus = new GetApiStatus().Get();
            DebugHelper.dprint("GetApiStatus - Code", getApiStatus.getAsString("Code"));
            DebugHelper.dprint("GetApiStatus - Desc", getApiStatus.getAsString("Desc"));
            // Step 0 is published even on failure, so the bar moves before the status check.
            publishProgress("0");
            // Any code other than "OK" ends the background work at once; onPostExecute then shows
            // the alert and stops there.
            if(!"OK".equals( getApiStatus.getAsString("Code") )) { return null; }

            ContentValues ContentValues;

            // App Setting
            DebugHelper.dprint("Async", "App Setting");
            // The results of this call and of the later calls are only logged; a failed step does
            // not stop the steps that follow.
            ContentValues = new GetAppSettings().Get(pageCtx);
            DebugHelper.dprint("getAppSettings - Code", ContentValues.getAsString("Code"));
            DebugHelper.dprint("getAppSettings - Desc", ContentValues.getAsString("Desc"));
            DebugHelper.dprint("getAppSettings - Count", ContentValues.getAsString("Count"));
            publishProgress("1");



            // Active Banner
            ContentValues = new GetListOfActiveBanners().Get(pageCtx);
            DebugHelper.dprint("getListOfActiveBanners - Code", ContentValues.getAsString("Code"));
            DebugHelper.dprint("getListOfActiveBanners - Desc", ContentValues.getAsString("Desc"));
            DebugHelper.dprint("getListOfActiveBanners - Count", ContentValues.getAsString("Count"));
            publishProgress("2");

            // Reg Device Token
            ContentValues = new RegDeviceToken().Register(pageCtx);
            DebugHelper.dprint("regDeviceToken - Code", ContentValues.getAsString("Code"));
            DebugHelper.dprint("regDeviceToken - Desc", ContentValues.getAsString("Desc"));
            publishProgress("3");

            // Car Category
            ContentValues = new GetListOfCarCategories().Get(pageCtx, isFirstRun);
            DebugHelper.dprint("getListOfCategories - Code", ContentValues.getAsString("Code"));
            DebugHelper.dprint("getListOfCategories - Desc", ContentValues.getAsString("Desc"));
            DebugHelper.dprint("getListOfCategories - Count", ContentValues.getAsString("Count"));
            publishProgress("4");


            // Car Make
            new GetListOfCarMakes().Get(pageCtx, "Count", isFirstRun);
            publishProgress("5");

            // Car Class
            new GetListOfCarClasses().Get(pageCtx, "0", isFirstRun);
            publishProgress("6");


            // Car Model
            new GetListOfCarModels().Get(pageCtx, "0", isFirstRun);
            publishProgress("7");

            return null;
        }

        @Override
        protected void onProgressUpdate(String... params){
            try{
                // Each published string is a step number, for example "3" sets the bar to 3 of 7;
                // a non-numeric value is ignored and leaves the bar as it was.
                page_Progress_Bar.setProgress(Integer.parseInt(params[0]));
            }catch (NumberFormatException e) {
                // ignore non-numeric progress values
            }
        }

        @Override
        protected void onPostExecute(Void params) {

            // Repeats the background status check on the main thread, where showing a dialog is
            // allowed.
            if(!"OK".equals( getApiStatus.getAsString("Code") )) {
                // Both alert callbacks are empty; together with the return below, this failure
                // path skips AWS init, keeps the first-run flag and posts no navigation.
                CustomAlert.getInstance().show(pageCtx, getApiStatus.get("Code").toString(),
                        getApiStatus.get("Desc").toString(), CustomAlert.AlertType.MESSAGE, getString(R.string.btn_Close), getString(R.string.btn_Cancel), () -> {
                            // Positive action
                        }, () -> {
                            // Negative action
                        });
                return;
            }


            // Amazon AWS
            AWSMobileClient.getInstance().initialize(pageCtx).execute();

            // Mark the first run as completed
            UpdateFirstRun();

            // once all background tasks completed return
            CheckPermissions();
        }

    }


    protected void LoadSettings() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        DebugHelper.dprint("Entry Screen", "Raw isFirstRun: " + prefs.getString("isFirstRun", "NA"));
        // A missing key defaults to "true", so a fresh install counts as first run; ignoring case
        // accepts "TRUE", and any other stored text means false.
        isFirstRun = prefs.getString("isFirstRun", "true").equalsIgnoreCase("true");

        DebugHelper.dprint("Entry Screen", "Raw Language_Chosen: " + prefs.getString("Language_Chosen", "NA"));

        DebugHelper.dprint("Entry Screen", "LoadSettings");
        DebugHelper.dprint("Entry Screen", "isFirstRun: " + isFirstRun);
    }


    private void CheckPermissions(){

        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33); older versions
        // go straight to the delayed navigation.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // For Android 13 (Tiramisu) and above, check for POST_NOTIFICATIONS permission
            String[] permissions_tiramisu = new String[]{
                    Manifest.permission.POST_NOTIFICATIONS
            };
            if (!PermissionsHelper.hasPermissions(this, permissions_tiramisu)) {
                // Navigation is not posted here; it waits for onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, permissions_tiramisu, PERMISSION_ALL);
            }
            else{
                // Delay for 1 second before redirect to Main Activity
                handler.postDelayed(runnable, 1000);
            }
        }
        else {
            // Delay for 1 second before redirect to Main Activity
            handler.postDelayed(runnable, 1000);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final Map<String, Integer> perms = new HashMap<>();
        int i = 0;
        for (final String permission : permissions) {
            perms.put(permission, grantResults[i]);
            i++;
        }

        // Delay for 1 second before redirect to Main Activity
        handler.postDelayed(runnable, 1000);
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Removing all callbacks keeps the navigation Runnable from firing after the activity
            // is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }



    private void UpdateFirstRun() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor myEdit = prefs.edit();
        // Stored as the string "false", not a boolean, because LoadSettings reads this key with
        // getString and compares text.
        myEdit.putString("isFirstRun", "false");
        myEdit.apply();
    }

    private void initializeDarkModePreference() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Check if dark mode preference exists
        if (!prefs.contains(DARK_MODE_KEY)) {
            // Get system dark mode setting and initialize preference
            boolean systemDarkMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;

            SharedPreferences.Editor editor = prefs.edit();
            // Written only when the key is missing, so later launches use this stored value even
            // if the system setting changes.
            editor.putBoolean(DARK_MODE_KEY, systemDarkMode);
            editor.apply();

            DebugHelper.dprint("Entry Screen", "Dark Mode preference initialized: " + systemDarkMode);
        }
    }

    private void applyDarkMode() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // False is used only when no value was stored; on the normal path
        // initializeDarkModePreference has already written one.
        boolean darkModeEnabled = prefs.getBoolean(DARK_MODE_KEY, false);

        if (darkModeEnabled) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    private boolean HardSyncRemoteConfig(long timeoutMs) {
        try {
            FirebaseRemoteConfig rc = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                    .setFetchTimeoutInSeconds(20)
                    .setMinimumFetchIntervalInSeconds(60)
                    .build();
            rc.setConfigSettingsAsync(settings);
            rc.setDefaultsAsync(R.xml.remote_config_defaults);

            com.google.android.gms.tasks.Task<Boolean> task = rc.fetchAndActivate();
            long to = Math.max(1, timeoutMs);
            Tasks.await(task, to, TimeUnit.MILLISECONDS);
            DebugHelper.dprint("Entry Screen", "Remote Config hard sync: completed within timeout");
            return true;
        } catch (Exception e) {
            DebugHelper.eprint("Entry Screen", "Remote Config hard sync failed/timeout: " + e.getMessage());
            return false;
        }
    }

}
