/*
 * Runs the app once from its launcher entry and reports where it lands. The launch intent comes
 * from the package manager, but the activity built from it is always EntryScreenActivity, the
 * class passed to buildActivity. A single wait polls for two outcomes: an activity started by the
 * entry screen, or a dialog that is still showing. When both happen, the started intent wins and
 * is rebuilt as MainActivity. Native graphics mode and the fixed w411dp-h860dp size give the
 * window real pixels and a known size for the PNG that save() writes.
 */
package com.CaldeNo.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (not one of the tests): starts the app from its launcher activity on
 * the backend stand-in, in the configuration of the language chosen in Settings, runs it until the
 * home tab or an error shows, prints which screen shows and saves its picture as
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h860dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver.startBackend();
        // The user answered the notifications question before.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppDriver.applyChosenLanguage();

        Intent launch = AppDriver.app().getPackageManager().getLaunchIntentForPackage(AppDriver.app().getPackageName());
        // setup() takes the activity through create, start and resume and makes it visible.
        Activity screen = Robolectric.buildActivity(EntryScreenActivity.class, launch).setup().get();
        System.out.println("Launcher activity: " + screen.getClass().getSimpleName());

        // A one-element array lets the lambda keep the intent it saw, since captured locals must
        // be effectively final.
        Intent[] next = new Intent[1];
        AppDriver.waitUntil("the home tab or an error", () -> {
            next[0] = AppDriver.nextStarted();
            return next[0] != null || error() != null;
        });
        // Read again after the wait; when an intent was started, this value is not used.
        Dialog error = error();
        if (next[0] != null) {
            screen = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
            RecyclerView grid = screen.findViewById(R.id.rv_Posts);
            // The grid is described only after its adapter holds at least one item.
            AppDriver.waitUntil("the category grid", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
            System.out.println("Showing: " + screen.getClass().getSimpleName() + ", home tab, "
                    + grid.getAdapter().getItemCount() + " items in the category grid; tabs: "
                    + tabTitles(((BottomNavigationView) screen.findViewById(R.id.custom_bottom_nav)).getMenu()));
            save(screen.getWindow().getDecorView());
        } else {
            // message is null when the dialog has no alert_message view, and then an empty text is
            // printed.
            TextView message = error.findViewById(R.id.alert_message);
            System.out.println("Showing an error on " + screen.getClass().getSimpleName() + ": "
                    + (message != null ? message.getText() : ""));
            save(error.getWindow().getDecorView());
        }
    }

    private static String tabTitles(Menu tabs) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.size(); i++) titles.append(i > 0 ? ", " : "").append(tabs.getItem(i).getTitle());
        return titles.toString();
    }

    /**
     * Only the latest dialog counts, and only while it is showing; a dismissed dialog gives null,
     * so the wait goes on.
     */
    private static Dialog error() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /**
     * Measures the view at the window's current size with EXACTLY specs and draws it without a
     * layout pass; a zero width or height makes createBitmap throw. The file path is relative to
     * the working directory, whose target folder must exist. The quality value of 100 is ignored
     * for PNG.
     */
    private static void save(View view) throws Exception {
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File out = new File("target/start-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen saved to " + out.getPath());
    }
}
