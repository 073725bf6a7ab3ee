/*
 * Prepares the process at startup: it writes default preferences, applies the saved language as
 * the app locale, installs the seed database and starts Remote Config setup. Remote Config
 * finishes in the background, and either outcome calls notifyRcReady. Other code can poll
 * isRemoteConfigReady, block in waitForRemoteConfig, or queue work with whenRemoteConfigReady,
 * which runs once the fetch has ended.
 */
package com.CaldeNo.mobile;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.preference.PreferenceManager;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.SeedInstaller;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class GrandApp extends Application {
    private static FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * Counted down once in notifyRcReady, which releases every waiter.
     */
    private static final CountDownLatch rcLatch = new CountDownLatch(1);
    private static volatile boolean rcReady = false;
    private static final List<Runnable> rcCallbacks = new CopyOnWriteArrayList<>();

    /**
     * True after the fetch has completed, whether it succeeded or failed.
     */
    public static boolean isRemoteConfigReady() {
        return rcReady;
    }

    /**
     * Checks the flag again under the lock that notifyRcReady holds while it sets the flag. A
     * callback is therefore either queued before the flag flips, and run by the notify loop, or
     * run here at once, never both or neither.
     */
    public static void whenRemoteConfigReady(Runnable cb) {
        if (!rcReady) {
            synchronized (rcCallbacks) {
                if (!rcReady) {
                    rcCallbacks.add(cb);
                    return;
                }
            }
        }
        cb.run();
    }

    public static boolean waitForRemoteConfig(long maxWaitMs) {
        try {
            // The wait is at least 1 ms, so 0 or a negative value still polls. It returns true
            // once ready, and false on timeout or interrupt.
            return rcLatch.await(Math.max(1, maxWaitMs), TimeUnit.MILLISECONDS);
        } catch (InterruptedException ignored) {
            return false;
        }
    }

    private static void notifyRcReady() {
        synchronized (rcCallbacks) {
            rcReady = true;
        }
        rcLatch.countDown();
        // Exceptions from a callback are swallowed so that the remaining callbacks still run. The
        // list is cleared afterwards, since no new callbacks are queued once the flag is true.
        for (Runnable cb : rcCallbacks) {
            try {
                cb.run();
            } catch (Throwable ignored) {
            }
        }
        rcCallbacks.clear();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        DebugHelper.dprint("GrandApp", "Trying to prepare shared preferences");
        // With readAgain true, defaults from R.xml.preferences are written for any keys that are
        // not yet set.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, true);
        DebugHelper.dprint("GrandApp", "Shared Preferences Prepared");

        DebugHelper.dprint("GrandApp", "Trying to set global locale");
        // The language chosen in Settings, from the default preferences that the screens read too.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to "ar", as the screens that read this key do.
        String lang = sp.getString("App_Language", "ar");

        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(lang));
        DebugHelper.dprint("GrandApp", "Global Locale Set");

        // A failing seed install is logged and startup continues.
        installSeedDB();

        initializeRemoteConfig();
    }

    private void installSeedDB() {
        try {
            DebugHelper.dprint("GrandApp", "Trying to install DB seed");
            SeedInstaller.ensureInstalled(this);
            DebugHelper.dprint("GrandApp", "DB seed installed");
        } catch (Exception e) {
            Log.e("GrandApp", "DB seed install failed", e);
            DebugHelper.dprint("GrandApp", " Error: DB seed install failed");
        }
    }


    private void initializeRemoteConfig() {
        DebugHelper.dprint("GrandApp", "Initializing Firebase Remote Config...");
        FirebaseApp.initializeApp(this);

        if (mFirebaseRemoteConfig == null) {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        }

        // Fetches no more than once an hour from the server and gives up on a fetch after 10
        // seconds.
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .setFetchTimeoutInSeconds(10)
                .build();

        Task<Void> settingsTask = mFirebaseRemoteConfig.setConfigSettingsAsync(settings);
        Task<Void> defaultsTask = mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // whenAllComplete succeeds even if either setup task failed, so the fetch is still
        // attempted.
        Tasks.whenAllComplete(settingsTask, defaultsTask).onSuccessTask(results -> {
            DebugHelper.dprint("GrandApp", "RC defaults & settings applied. Fetching...");
            return mFirebaseRemoteConfig.fetchAndActivate();
        }).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                boolean updated = task.getResult();
                DebugHelper.dprint("GrandApp", "RC fetch+activate OK. Updated=" + updated);
            } else {
                DebugHelper.eprint("GrandApp", "RC fetch failed", task.getException());
                DebugHelper.dprint("GrandApp", "Using defaults / last-known values.");
            }
            // Runs on success and on failure alike, so waiters are never left blocked.
            notifyRcReady();
        });
    }

    /**
     * If called before initialization, it returns the shared instance without storing it in the
     * field.
     */
    public static synchronized FirebaseRemoteConfig getRemoteConfigInstance() {
        if (mFirebaseRemoteConfig == null) {
            DebugHelper.wprint("GrandApp", "getRemoteConfigInstance called before initialization!");
            return FirebaseRemoteConfig.getInstance();
        }
        return mFirebaseRemoteConfig;
    }
}
