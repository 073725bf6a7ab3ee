package com.CaldeNo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Test helper: the backend stand-in, and the app's screens run as Android runs them (activities
 * that a screen starts are started in turn; background tasks are waited for).
 */
final class AppDriver {
    private AppDriver() { }

    static void startBackend() {
        stub.backend.BackendServer.startInBackground();
    }

    /** Runs the main looper, letting background tasks finish, until the condition holds. */
    static void waitUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("Timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The intent of the activity started last, or null. */
    static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Starts the activity that the app asked for last; it must be of the given class. */
    static <T extends Activity> T startNext(Class<T> expected) {
        Intent intent = nextStarted();
        assertNotNull("no activity was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    static boolean shows(View view) {
        return view != null && view.isShown();
    }

    /**
     * Writes the preferences that the app's sign-in writes (SignInActivity) for a user of the
     * stand-in's data set, stubs/backend/data/users.txt; "0" signs out.
     */
    static void signIn(String userName) {
        Map<String, String> user = new HashMap<>(Map.of("Full_Name", "NA", "User_Type", "NA", "Email", "NA", "Mobile", "NA"));
        try {
            boolean found = false;
            for (String line : Files.readAllLines(Path.of("stubs/backend/data/users.txt"))) {
                if (line.startsWith("UserName=")) found = line.equals("UserName=" + userName);
                else if (found && user.containsKey(line.split("=", 2)[0])) user.put(line.split("=", 2)[0], line.split("=", 2)[1]);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("UserName", userName)
                .putString("Full_Name", user.get("Full_Name")).putString("User_Type", user.get("User_Type"))
                .putString("Email", user.get("Email")).putString("Mobile", user.get("Mobile")).commit();
    }

    /**
     * Gives the app the configuration that a device applies for the language chosen in Settings
     * (App_Language, "ar" unless chosen): Robolectric does not apply per-app locales by itself.
     */
    static void applyChosenLanguage() {
        RuntimeEnvironment.setQualifiers("+" + PreferenceManager.getDefaultSharedPreferences(app()).getString("App_Language", "ar"));
    }

    static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The text of a view of the dialog showing, or null. */
    static String dialogText(int id) {
        Dialog d = shownDialog();
        TextView t = d == null ? null : d.findViewById(id);
        return t == null ? null : String.valueOf(t.getText());
    }

    /** The text of the last toast (Common.ShowToast draws it with toast_custom), or null. */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : String.valueOf(((TextView) toast.getView().findViewById(R.id.tv_Toast)).getText());
    }
}
