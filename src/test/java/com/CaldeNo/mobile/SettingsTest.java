/*
 * Drives the settings and contact screens under Robolectric and checks what each choice stores,
 * starts or sends. setUp installs a JVM-wide ResponseCache that never serves anything. Its only
 * job is to record each response the app reads, as "path body", in replies, and answered()
 * searches those entries for an operation's reply code. Most tests open MainActivity on its
 * settings tab through settingsTab() and read results from the default SharedPreferences. tearDown
 * undoes the process-wide settings that the tests change: the response cache, the night mode and
 * the application locales.
 */
package com.CaldeNo.mobile;

import static com.CaldeNo.mobile.AppDriver.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.CacheRequest;
import java.net.CacheResponse;
import java.net.ResponseCache;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Language, dark mode, policy pages, contact us. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** "path answer" for each reply that the app read. */
    private final List<String> replies = Collections.synchronizedList(new ArrayList<>());

    /**
     * Runs AppDriver.startBackend and the permission grant, then hooks the response cache before
     * any test opens an activity, so that every reply read during the test is recorded.
     */
    @Before
    public void setUp() {
        AppDriver.startBackend();
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ResponseCache.setDefault(new ResponseCache() {
            @Override
            public CacheResponse get(URI uri, String method, Map<String, List<String>> headers) {
                // Returning null means no response is ever served from the cache, so each request
                // still goes to the server; put is used only as a tap on what was read.
                return null;
            }

            @Override
            public CacheRequest put(URI uri, URLConnection conn) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                return new CacheRequest() {
                    @Override
                    public OutputStream getBody() {
                        // The body is recorded only when the connection closes this stream.
                        // FilterOutputStream.close flushes first, and closing a
                        // ByteArrayOutputStream has no effect, so body can still be read
                        // afterwards.
                        return new FilterOutputStream(body) {
                            @Override
                            public void close() throws IOException {
                                super.close();
                                // Each entry is the URI path, one space and the whole body, for
                                // example a path ending in /UpdateUserLanguage followed by its
                                // XML. answered() depends on that single space.
                                replies.add(uri.getPath() + " " + body.toString(StandardCharsets.UTF_8));
                            }
                        };
                    }

                    // An aborted response is never closed through getBody's stream, so nothing of
                    // it reaches replies.
                    @Override
                    public void abort() {
                    }
                };
            }
        });
    }

    /**
     * The response cache, the night mode and the application locales are static, process-wide
     * settings, so each must be reset or it would carry over into the next test.
     */
    @After
    public void tearDown() {
        ResponseCache.setDefault(null);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        // Arabic is set back because the language test switches the locale to en, while the policy
        // test expects ar when nothing was chosen.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("ar"));
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppDriver.app());
    }

    /**
     * Returns the MainActivity once its settings tab has been clicked and the language row has
     * been found. Each call gives a new activity, which the tests use to see what was stored.
     */
    private static MainActivity settingsTab() {
        MainActivity main = AppDriver.start(MainActivity.class, new Intent());
        main.findViewById(R.id.navigation_settings).performClick();
        AppDriver.waitUntil("the settings tab", () -> main.findViewById(R.id.ly_Change_Language) != null);
        return main;
    }

    /**
     * Iterating a synchronizedList needs the list's own lock, hence the synchronized block. A
     * reply matches when its path starts with /api/, the operation is the segment just before the
     * space and the body holds the given Code element. For example, /api/x/UpdateUserLanguage with
     * <Code>OK</Code> matches ("UpdateUserLanguage", "OK").
     */
    private boolean answered(String operation, String code) {
        synchronized (replies) {
            return replies.stream().anyMatch(r -> r.startsWith("/api/") && r.contains("/" + operation + " ") && r.contains("<Code>" + code + "</Code>"));
        }
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
     * is not in the activity's layout.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // ---- language, dark mode

    @Test
    public void choosingALanguageStoresItSwitchesTheAppLocaleAndTellsTheServer() {
        // A signed-in user is stored first, because the test waits for the server's OK to
        // UpdateUserLanguage for this choice.
        prefs().edit().putString("UserName", "QA10006").putString("Full_Name", "Omar Khalil").putString("User_Type", "Individual")
                .putString("Email", "omar@testdomain.example").putString("Mobile", "+97455510006").apply();
        MainActivity main = settingsTab();

        main.findViewById(R.id.ly_Change_Language).performClick();
        Dialog choose = shownDialog();
        // The language dialog must not be dismissable without making a choice.
        assertFalse(shadowOf(choose).isCancelable());
        choose.findViewById(R.id.btn_Choose_English).performClick();
        // The checks below run only after the server's OK for UpdateUserLanguage has been read.
        AppDriver.waitUntil("the server's answer", () -> answered("UpdateUserLanguage", "OK"));

        assertEquals("en", prefs().getString("App_Language", null));
        // Choosing a language also marks the first run as over.
        assertEquals("false", prefs().getString("isFirstRun", null));
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        // The next start of the app keeps the choice.
        AppDriver.app().onCreate();
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags());
    }

    /**
     * The switch starts unchecked. One click must both store userDarkModePreference and set the
     * app-wide night mode, and a new settings tab must then show the switch checked.
     */
    @Test
    public void theDarkModeSwitchStoresTheChoiceAndSetsNightMode() {
        MainActivity main = settingsTab();
        SwitchCompat dark = main.findViewById(R.id.darkModeSwitch);
        assertFalse(dark.isChecked());

        dark.performClick();

        assertTrue(prefs().getBoolean("userDarkModePreference", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(((SwitchCompat) settingsTab().findViewById(R.id.darkModeSwitch)).isChecked());
    }

    // ---- policy pages

    private static PolicyActivity policy(MainActivity main, int row, String type, String language) {
        main.findViewById(row).performClick();
        // The click must start an activity whose extras carry the policy type and the current
        // language. PolicyActivity is then started by hand from that intent, because Robolectric
        // only records started activities.
        Intent intent = AppDriver.nextStarted();
        assertEquals(type, intent.getStringExtra("Policy_Type"));
        assertEquals(language, intent.getStringExtra("Current_Language"));
        PolicyActivity page = AppDriver.start(PolicyActivity.class, intent);
        // The page counts as loaded once its title TextView is not empty.
        AppDriver.waitUntil("the policy", () -> text(page, R.id.tv_Policy_Title).length() > 0);
        return page;
    }

    /**
     * Without a stored App_Language the rows pass ar and the pages show the Arabic texts. Once
     * App_Language is set to en, a new settings tab passes en instead.
     */
    @Test
    public void policyPagesShowTheServersTextInTheAppLanguage() {
        MainActivity main = settingsTab();
        PolicyActivity privacy = policy(main, R.id.ly_Privacy_Policy, "Mobile App Privacy Policy", "ar");
        assertEquals("سياسة الخصوصية", text(privacy, R.id.tv_Policy_Title));
        assertTrue(text(privacy, R.id.tv_Policy_Text).startsWith("نحتفظ بالبيانات التي تقدمها"));
        assertEquals("الشروط والأحكام", text(policy(main, R.id.ly_Terms_Conditions, "Mobile App Terms And Conditions", "ar"), R.id.tv_Policy_Title));

        // A new settings tab is opened after this, so that the row's intent is built while en is
        // stored.
        prefs().edit().putString("App_Language", "en").apply();
        PolicyActivity about = policy(settingsTab(), R.id.ly_About_App, "Mobile App About App", "en");
        assertEquals("About the App", text(about, R.id.tv_Policy_Title));
        // The exact text must match, trailing newlines included.
        assertEquals("A marketplace for cars, bikes and caravans, for sale and for rent.\n\n\n", text(about, R.id.tv_Policy_Text));
    }

    // ---- contact us

    private static Intent tap(android.app.Activity a, int button) {
        a.findViewById(button).performClick();
        // Fails the test when the click started no activity; otherwise returns the intent it
        // started.
        Intent started = AppDriver.nextStarted();
        assertNotNull(started);
        return started;
    }

    /**
     * The contact screen is reached from the home tab's call button. Each of its buttons must hand
     * an intent to another app: dial for the phone, view for the web links, and a mail address
     * with a subject.
     */
    @Test
    public void contactUsFromTheHomeTabHandsEachButtonToItsApp() {
        MainActivity main = AppDriver.start(MainActivity.class, new Intent());
        main.findViewById(R.id.btn_Call_Us).performClick();
        CallUsActivity contact = AppDriver.startNext(CallUsActivity.class);

        // The contact screen has its own view with the id btn_Call_Us, separate from the home
        // tab's.
        Intent dial = tap(contact, R.id.btn_Call_Us);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:97400000000", dial.getDataString());
        Intent whatsApp = tap(contact, R.id.btn_WhatsApp);
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=97400000000", whatsApp.getDataString());
        Intent mail = tap(contact, R.id.btn_Email_Us);
        assertEquals("mailto:contact@dealer.example", mail.getDataString());
        assertEquals("Let's work together", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://www.facebook.com/profile.php?id=100000000000000", tap(contact, R.id.btn_Facebook).getDataString());
        assertEquals("https://twitter.com/ExampleDealer", tap(contact, R.id.btn_Twitter).getDataString());
        assertEquals("https://www.instagram.com/exampledealer/", tap(contact, R.id.btn_Instagram).getDataString());
        assertEquals("https://www.tiktok.com/@exampledealer", tap(contact, R.id.btn_Tiktok).getDataString());

        // The header's left button must close the contact screen.
        contact.findViewById(R.id.btn_Header_Left).performClick();
        assertTrue(contact.isFinishing());
    }
}
