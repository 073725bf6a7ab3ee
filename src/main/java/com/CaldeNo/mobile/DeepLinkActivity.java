/*
 * Runs as a splash screen for incoming links: it starts a muted, looping intro video, initialises
 * preferences, the database, Firebase, the AWS client, background tasks and the stored night mode,
 * and then reads the launching URI. Link handling happens only in MakeThingsReady, at the end of
 * onCreate. When the path and query match one of two accepted forms, it posts a two-second delayed
 * Runnable on the shared handler that opens the target screen and finishes this one. onDestroy
 * clears that handler, so a pending navigation cannot fire once the activity is gone.
 */
package com.CaldeNo.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import com.CaldeNo.common.DatabaseAdapter;
import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.SilentTasksHelper;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.google.firebase.FirebaseApp;

/**
 * DeepLinkActivity - Handles different deep link types:
 * - /PostProfile.aspx?ID={postId}&Kind={kind}&Source={source} → CarForSaleNormalActivity
 * - /PartnerProfile.aspx?ID={partnerId} → PartnerDetailsActivity
 * Shows intro video while processing the deep link.
 */
public class DeepLinkActivity extends AppCompatActivity {
    private Context pageCTX;
    private SurfaceView surfaceView;
    private MediaPlayer mediaPlayer;
    private Handler handler;
    private static final String DARK_MODE_KEY = "userDarkModePreference";
    /**
     * Holds the partner ID parsed in MakeThingsReady; the delayed Runnable reads this field when
     * it fires, and -1 remains only if no partner link was parsed.
     */
    private long Partner_ID = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_link);

        pageCTX = this;
        DebugHelper.dprint("Deep Link Activity", "On Create Fired");

        surfaceView = findViewById(R.id.video_surface);
        // Only registers the surface callback here; the player itself is built later, when the
        // surface actually exists.
        playIntroVideo();

        // With readAgain false, defaults from the preferences XML are written only for keys never
        // set, so values the user chose survive every launch.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
        DatabaseAdapter DB = new DatabaseAdapter(getApplicationContext());
        // Opened and closed at once with nothing read in between, so only the side effects of
        // opening the adapter matter here.
        DB.open();
        DB.close();

        FirebaseApp.initializeApp(this);

        AWSMobileClient.getInstance().initialize(pageCTX).execute();

        // Initialize silent background tasks
        SilentTasksHelper.Init(this);

        // Initialize dark mode preference if it doesn't exist
        initializeDarkModePreference();

        // Apply dark mode preference
        applyDarkMode();

        // Created before MakeThingsReady, because both navigation branches post to it.
        handler = new Handler();
        MakeThingsReady();
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // A null token removes every pending callback and message, including the delayed
            // navigation Runnable.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private void MakeThingsReady() {
        // Get the intent that started this activity
        Intent intent = getIntent();
        // Null when the activity was started without a URI; then nothing is scheduled and the
        // screen stays on the video.
        Uri data = intent.getData();

        if (data != null) {
            String path = data.getPath();
            String postId = data.getQueryParameter("ID");
            String postKind = data.getQueryParameter("Kind");
            String sourceKind = data.getQueryParameter("Source");

            // Debug logging
            DebugHelper.dprint("Deep Link Activity", "Path: " + path);
            DebugHelper.dprint("Deep Link Activity", "Post ID: " + postId);
            DebugHelper.dprint("Deep Link Activity", "Post Kind: " + postKind);
            DebugHelper.dprint("Deep Link Activity", "Source Kind: " + sourceKind);

            // Check if this is a PostProfile.aspx deep link
            if (path != null) {
                // contains() matches the page name anywhere in the path, and all three parameters
                // must be present. For example, ?ID=5&Kind=2 without Source fails here and also
                // fails the partner test, so no navigation is scheduled. Kind is required but is
                // not passed on.
                if (path.contains("/PostProfile.aspx") && postId != null && postKind != null && sourceKind != null) {
                    DebugHelper.dprint("Deep Link Activity", "Navigating to Post with ID: " + postId + " Kind: " + postKind + " Source: " + sourceKind);

                    // Wait for 2 seconds to show the intro video, then navigate
                    Runnable handlerRunnable = new Runnable() {
                        public void run() {
                            Intent intent = new Intent(pageCTX, CarForSaleNormalActivity.class);
                            // The post ID is passed on as the raw query string, not parsed.
                            intent.putExtra("Post_ID", postId);
                            intent.putExtra("Source_Kind", sourceKind);
                            intent.putExtra("CalledBy", "DeepLink");
                            pageCTX.startActivity(intent);
                            finish(); // Close this activity
                        }
                    };
                    handler.postDelayed(handlerRunnable, 2000); // 2 seconds
                } else if (path.contains("/PartnerProfile.aspx") && postId != null) {
                    DebugHelper.dprint("Deep Link Activity", "Navigating to Partner with ID: " + postId);
                    try {
                        // "12" becomes 12 and is widened into the long field; non-numeric text, or
                        // a value outside int range such as "3000000000", throws and takes the
                        // return below without scheduling anything.
                        Partner_ID = Integer.parseInt(postId);
                    } catch (NumberFormatException e) {
                        DebugHelper.dprint("Deep Link Activity", "Invalid Partner ID: " + postId);
                        return;
                    }

                    Runnable handlerRunnable = new Runnable() {
                        public void run() {
                            DebugHelper.dprint("Entry Screen Activity", "Entry Screen - Handler Fired");
                            Intent intent = new Intent(pageCTX, PartnerDetailsActivity.class);
                            // Put as a long because the field is long, so the receiver sees a long
                            // extra.
                            intent.putExtra("Partner_ID", Partner_ID);
                            intent.putExtra("CalledBy", "DeepLink");
                            pageCTX.startActivity(intent);
                            finish(); // Close this activity
                        }
                    };
                    handler.postDelayed(handlerRunnable, 2000); // 2 seconds
                }
            }
        }
    }

    private void playIntroVideo() {
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // A new player is made for each surface, since surfaceDestroyed releases the
                // previous one and nulls it.
                mediaPlayer = new MediaPlayer();

                try {
                    // Builds an android.resource URI from this package name and the raw resource's
                    // numeric ID.
                    Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.into1);
                    mediaPlayer.setDataSource(pageCTX, videoUri);
                    mediaPlayer.setDisplay(holder);
                    mediaPlayer.setLooping(true);
                    // Zero on both channels mutes the clip.
                    mediaPlayer.setVolume(0f, 0f);

                    mediaPlayer.setOnPreparedListener(mp -> {
                        mp.setLooping(true);
                        mp.start();
                    });

                    // Preparation runs asynchronously so the UI thread is not blocked; playback
                    // starts in the listener above once it completes.
                    mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    DebugHelper.dprint("Deep Link Activity", String.format("Error Playing Intro Video: %s", e.getMessage()));
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    // Nulling after release keeps later code from calling into a released player.
                    mediaPlayer = null;
                }
            }
        });
    }

    private void initializeDarkModePreference() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Check if dark mode preference exists
        if (!prefs.contains(DARK_MODE_KEY)) {
            // Get system dark mode setting and initialize preference
            boolean systemDarkMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;

            SharedPreferences.Editor editor = prefs.edit();
            // Written only when the key is missing, so the system setting seen on the first launch
            // is stored and later launches read that stored value.
            editor.putBoolean(DARK_MODE_KEY, systemDarkMode);
            editor.apply();

            DebugHelper.dprint("Deep Link Activity", "Dark Mode preference initialized: " + systemDarkMode);
        }
    }

    private void applyDarkMode() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The false default is used only if initializeDarkModePreference did not store a value.
        boolean darkModeEnabled = prefs.getBoolean(DARK_MODE_KEY, false);

        if (darkModeEnabled) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }
}
