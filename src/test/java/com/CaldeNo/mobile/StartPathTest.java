/*
 * Checks the launch path under Robolectric: the entry screen pulling the reference data and
 * handing off to MainActivity, and three ways that path stops instead. setUp starts the backend
 * and grants the notification permission before each test. The failure tests cut the network, make
 * the server reject the API key through a Remote Config default, or store a minimum version in the
 * app's database. Each failure test asserts the dialog text; the first two also assert that no
 * next activity was started.
 */
package com.CaldeNo.mobile;

import static com.CaldeNo.mobile.AppDriver.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ProgressBar;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.CaldeNo.common.DatabaseAdapter;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** From the launcher to the home tab, and the start path's mistakes. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Before
    public void setUp() {
        AppDriver.startBackend();
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @Test
    public void launchPullsTheBackendDataAndShowsTheHomeTabWithItsCategories() {
        EntryScreenActivity entry = AppDriver.start(EntryScreenActivity.class, new Intent());
        // peekNextStartedActivity leaves the started intent queued for the startNext call below.
        AppDriver.waitUntil("MainActivity", () -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null);

        // All seven pulls ran: settings, banners, device token, categories, makes, classes, models.
        assertEquals(7, ((ProgressBar) entry.findViewById(R.id.page_Progress_Bar)).getProgress());
        // The "?" default tells a missing flag apart from one that was set to false.
        assertEquals("false", PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).getString("isFirstRun", "?"));
        MainActivity main = AppDriver.startNext(MainActivity.class);
        // The notification channel must exist once MainActivity is up.
        assertNotNull(AppDriver.app().getSystemService(NotificationManager.class).getNotificationChannel("GeneralChannel"));
        RecyclerView grid = main.findViewById(R.id.rv_Posts);
        AppDriver.waitUntil("the category grid", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);

        // The grid holds the stand-in's active car categories, read back from the app's database.
        DatabaseAdapter db = new DatabaseAdapter(AppDriver.app());
        db.openForRead();
        int categories = db.GetCategoriesForHomePage("ar").size();
        db.close();
        assertTrue(categories >= 5);
        // The adapter holds one item per category plus one extra for each full six categories, by
        // integer division. For example, 12 categories give 12 + 2 = 14 items, and 5 give 5 + 0.
        assertEquals(categories, grid.getAdapter().getItemCount() - categories / 6);
    }

    @Test
    public void withoutNetworkTheSplashStaysWithTheNoInternetMessage() {
        ConnectivityManager cm = AppDriver.app().getSystemService(ConnectivityManager.class);
        // With no active network info, the app finds no connection.
        shadowOf(cm).setActiveNetworkInfo(null);

        AppDriver.start(EntryScreenActivity.class, new Intent());

        assertEquals(AppDriver.app().getString(R.string.msg_No_Internet), dialogText(R.id.tv_Dialog_Message));
        // The splash screen must not start any activity.
        assertNull(AppDriver.nextStarted());
    }

    @Test
    public void aStatusOtherThanOkShowsTheServersCodeAndStops() {
        // A key the backend does not accept: it answers every call with its own error code.
        useApiKey(Map.of("Cham_Cars_API_Key", "not-the-key"), "not-the-key");
        // The finally block restores the key from the XML defaults even when an assertion fails;
        // otherwise the wrong key would stay for later tests.
        try {
            AppDriver.start(EntryScreenActivity.class, new Intent());
            AppDriver.waitUntil("the alert", () -> dialogText(R.id.alert_title) != null);

            // The dialog title is the server's own Code.
            assertEquals("INVALID_API_KEY", dialogText(R.id.alert_title));
            assertNull(AppDriver.nextStarted());
        } finally {
            useApiKey(null, "caldeno-local-stub-key");
        }
    }

    /** Remote Config defaults outlive a test; GrandApp's own may still be on their way in. */
    private static void useApiKey(Map<String, Object> defaults, String expected) {
        FirebaseRemoteConfig rc = GrandApp.getRemoteConfigInstance();
        // Setting the defaults is tried up to three times. Each attempt waits for the task, runs
        // 500 ms of main-looper time, then reads the key back. A null map goes back to
        // R.xml.remote_config_defaults.
        for (int attempt = 0; attempt < 3; attempt++) {
            Task<Void> set = defaults != null ? rc.setDefaultsAsync(defaults) : rc.setDefaultsAsync(R.xml.remote_config_defaults);
            AppDriver.waitUntil("the defaults", set::isComplete);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            if (expected.equals(rc.getString("Cham_Cars_API_Key"))) return;
        }
        throw new AssertionError("Remote Config kept another key");
    }

    /**
     * A setting row is written straight into the app's database before MainActivity starts. The
     * test relies on the installed version being below the stored minimum of 2, and expects
     * exactly one dialog, the blocking one.
     */
    @Test
    public void aTooOldVersionGetsTheBlockingDialog() {
        DatabaseAdapter db = new DatabaseAdapter(AppDriver.app());
        db.open();
        ContentValues setting = new ContentValues();
        setting.put("Rec_ID", 3);
        setting.put("Parameter_Kind", "Mobile App");
        setting.put("Parameter_Code", "Min Version Accepted Android");
        setting.put("Parameter_Value", "2");
        db.upsertAppSettings(setting);
        db.close();

        AppDriver.start(MainActivity.class, new Intent());

        assertEquals(AppDriver.app().getString(R.string.msg_This_Version_is_Very_Old), dialogText(R.id.tv_Dialog_Message));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
