/*
 * Checks how the app handles push messages and incoming web links, under Robolectric against the
 * AppDriver backend. The message tests build RemoteMessage objects from data keys and pass them
 * straight to MyFirebaseMessagingService. They then read back what DatabaseAdapter stored and what
 * reached the notification tray or the local broadcast. The token test swaps the JVM's default
 * ResponseCache for a recorder so the app's outgoing requests can be seen, and restores the
 * previous cache afterwards. The link tests ask the package manager which activity a browsable
 * VIEW intent resolves to, then start DeepLinkActivity and advance the main looper to see what it
 * opens next.
 */
package com.CaldeNo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import com.CaldeNo.common.DatabaseAdapter;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.CacheRequest;
import java.net.CacheResponse;
import java.net.ResponseCache;
import java.net.URI;
import java.net.URLConnection;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Push messages (MyFirebaseMessagingService) and shared links (DeepLinkActivity). */
@RunWith(RobolectricTestRunner.class)
public class PushAndLinksTest {

    @Before
    public void setUp() {
        // Every test here talks to the AppDriver backend, so it is started again before each one.
        AppDriver.startBackend();
    }

    private static RemoteMessage message(String number, String title, String channel) {
        // The message ID is "0:", the number, then a fixed suffix. The first test expects the
        // stored ID to end with the number and contain no '%', so the service keeps only the part
        // up to the number.
        return new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .setMessageId("0:" + number + "%7c1e4b2f00c0ffee")
                .addData("dTitle", title)
                .addData("dBody", title + " - body")
                .addData("dChannel_ID", channel)
                .build();
    }

    /**
     * Copies each stored row into a String array in the order ID, title, body, read flag; the
     * assertions index it as 0 to 3. The cursor is closed by try-with-resources before the adapter
     * is closed.
     */
    private static List<String[]> storedNotifications() {
        DatabaseAdapter db = new DatabaseAdapter(AppDriver.app());
        db.openForRead();
        List<String[]> rows = new ArrayList<>();
        try (Cursor c = db.GetNotifications()) {
            while (c.moveToNext()) {
                rows.add(new String[]{c.getString(c.getColumnIndexOrThrow("Notification_ID")),
                        c.getString(c.getColumnIndexOrThrow("Notification_Title")),
                        c.getString(c.getColumnIndexOrThrow("Notification_Body")),
                        c.getString(c.getColumnIndexOrThrow("Notification_Read"))});
            }
        }
        db.close();
        return rows;
    }

    /**
     * Without this step Robolectric reports the app as in front, and messages take the in-app
     * broadcast path of the second test. Marking the only process IMPORTANCE_CACHED makes the
     * service treat the app as being in the background.
     */
    private static void appInBackground() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                AppDriver.app().getPackageName(), 1, new String[]{AppDriver.app().getPackageName()});
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(AppDriver.app().getSystemService(ActivityManager.class)).setProcesses(List.of(process));
    }

    @Test
    public void inTheBackgroundAGeneralMessageIsStoredAndShownInTheTrayOpeningTheApp() {
        appInBackground();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        // Only the first message uses GeneralChannel. The checks below expect exactly one stored
        // row and one tray entry, so the OffersChannel message must leave neither.
        service.onMessageReceived(message("1765950000000001", "Price drop", "GeneralChannel"));
        service.onMessageReceived(message("1765950000000002", "Offer update", "OffersChannel"));

        List<String[]> rows = storedNotifications();
        assertEquals(1, rows.size());
        // For example, a message ID of "0:1765950000000001%7c…" must be stored under an ID ending
        // in 1765950000000001, with the '%' part dropped.
        assertTrue(rows.get(0)[0].endsWith("1765950000000001"));
        assertFalse(rows.get(0)[0].contains("%"));
        assertEquals("Price drop", rows.get(0)[1]);
        assertEquals("Price drop - body", rows.get(0)[2]);
        // A newly stored notification is expected to be unread ("0").
        assertEquals("0", rows.get(0)[3]);

        List<Notification> shown = shadowOf(AppDriver.app().getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        Notification n = shown.get(0);
        assertEquals("GeneralChannel", n.getChannelId());
        assertEquals("Price drop", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Price drop - body", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The PendingIntent behind a tap is checked through the Intent it wraps, which must target
        // MainActivity.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void inFrontAMessageGoesToTheInAppBroadcastInsteadOfTheTray() {
        // Collects every local broadcast with the action "myNotificationFunction"; in front, the
        // service is expected to send its message there.
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(AppDriver.app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("myNotificationFunction"));
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        service.onMessageReceived(message("1765950000000003", "New offer", "GeneralChannel"));
        // Local broadcasts are delivered through the main looper, so it must be idled before
        // counting what arrived.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertEquals("New offer", received.get(0).getStringExtra("notificationTitle"));
        assertEquals("New offer - body", received.get(0).getStringExtra("notificationBody"));
        assertEquals("GeneralChannel", received.get(0).getStringExtra("Channel_ID"));
        assertTrue(received.get(0).getStringExtra("notificationID").endsWith("1765950000000003"));
        // Even in front, the message is still written to the database; only the tray is skipped.
        assertEquals("New offer", storedNotifications().get(0)[1]);
        assertTrue(shadowOf(AppDriver.app().getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }

    /** Sees each request the app opens (the JDK asks the default ResponseCache first). */
    private static final class RequestLog extends ResponseCache {
        /**
         * Holds one "METHOD path" entry per request. A CopyOnWriteArrayList lets entries be added
         * and read from different threads without locking.
         */
        final List<String> requests = new CopyOnWriteArrayList<>();

        @Override
        public CacheResponse get(URI uri, String method, Map<String, List<String>> headers) {
            // Returning null means there is no cached answer, so the real request still goes out.
            // Only the method and the path are kept, without host or query.
            requests.add(method + " " + uri.getPath());
            return null;
        }

        @Override
        public CacheRequest put(URI uri, URLConnection connection) throws IOException {
            // Nothing is cached, so responses pass through unchanged.
            return null;
        }
    }

    @Test
    public void aNewTokenIsStoredAndSentToTheBackend() {
        // commit() writes synchronously, so the user name and the old token are in place before
        // the service runs.
        PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).edit()
                .putString("UserName", "QA10001").putString("firebase_Token", "old-token").commit();
        RequestLog log = new RequestLog();
        ResponseCache before = ResponseCache.getDefault();
        // The recorder must be installed before the service sends its request; the finally block
        // restores the previous cache so other tests are unaffected.
        ResponseCache.setDefault(log);
        try {
            MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
            // System.nanoTime keeps the token different on each run, so the stored value cannot be
            // left over from an earlier test.
            service.onNewToken("new-token-" + System.nanoTime());

            assertTrue(PreferenceManager.getDefaultSharedPreferences(AppDriver.app())
                    .getString("firebase_Token", "").startsWith("new-token-"));
            // The request may finish later than onNewToken returns, so the test polls for the POST
            // to UpdateUserToken.
            AppDriver.waitUntil("the token call", () -> log.requests.contains("POST /api/v1/UserRelated/UpdateUserToken"));
        } finally {
            ResponseCache.setDefault(before);
        }
    }

    /**
     * The BROWSABLE category makes the query match only activities that accept links from a
     * browser. The result lists every activity that matches.
     */
    private static List<ResolveInfo> resolve(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        return AppDriver.app().getPackageManager().queryIntentActivities(view, 0);
    }

    /**
     * Starts DeepLinkActivity directly and skips resolution; this is used for links that are not
     * expected to resolve.
     */
    private static DeepLinkActivity openLink(String link) {
        return AppDriver.start(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /** Opens a link as the system does: through the activity that it resolves to. */
    private static DeepLinkActivity openResolvedLink(String link) {
        List<ResolveInfo> found = resolve(link);
        // The link is the failure message, so a mismatch names the link that resolved to no
        // activity, to several, or to the wrong one.
        assertEquals(link, 1, found.size());
        assertEquals(link, DeepLinkActivity.class.getName(), found.get(0).activityInfo.name);
        return openLink(link);
    }

    @Test
    public void aPostLinkOpensThatPostAfterTheIntro() {
        DeepLinkActivity intro = openResolvedLink("https://carlisting.example/PostProfile.aspx?ID=1007&Kind=CarForSale&Source=Individual");
        // Nothing is started at once: the intro is shown first.
        assertNull(AppDriver.nextStarted());

        // Advancing two seconds of main-looper time is enough for the intro to finish and hand
        // over to the post screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(intro.isFinishing());
        CarForSaleNormalActivity post = AppDriver.startNext(CarForSaleNormalActivity.class);
        TextView code = post.findViewById(R.id.tv_SKU);
        // Post ID 1007 of kind CarForSale is expected to load with the code CS-1007 once the
        // backend answers.
        AppDriver.waitUntil("the post", () -> "CS-1007".contentEquals(code.getText()));
        // The opened post must be marked as called by "DeepLink".
        assertEquals("DeepLink", post.getIntent().getStringExtra("CalledBy"));
    }

    @Test
    public void aPartnerLinkOpensThatPartner() {
        openResolvedLink("https://showroom.example/PartnerProfile.aspx?ID=2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        PartnerDetailsActivity partner = AppDriver.startNext(PartnerDetailsActivity.class);
        TextView name = partner.findViewById(R.id.tv_Partner_Name);
        // The partner with ID 2 is expected to show this name once the backend answers.
        AppDriver.waitUntil("the partner", () -> "اللؤلؤة لتأجير السيارات".contentEquals(name.getText()));
    }

    @Test
    public void anyOtherLinkStaysOnTheIntro() {
        // A path-style post link, a profile link whose host differs from the working post link and
        // that has no Source, and a partner link with a non-numeric ID.
        for (String link : new String[]{
                "https://carsmarket.example/cars/post/CS-1001",
                "https://carsmarket.example/PostProfile.aspx?ID=1001&Kind=CarForSale",
                "https://partners-portal.example/PartnerProfile.aspx?ID=abc"}) {
            DeepLinkActivity intro = openLink(link);
            // Three seconds is longer than the two in which a valid link moves on, so staying put
            // here is not a matter of timing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertFalse(link, intro.isFinishing());
            assertNull(link, AppDriver.nextStarted());
        }
    }

    @Test
    public void theLinksTheAppSharesDoNotResolveToTheApp() {
        // Each link has the form the app shares for a post or a partner, and the screen that
        // shares it is named beside it. None of them may resolve to any activity of the app.
        for (String link : new String[]{
                "https://carsmarket.example/cars/post/CS-1001",   // CarForSaleNormalActivity
                "https://cars.example/Post/CR-2001",              // CarForRentActivity
                "https://listings.example/Post/BS-3001",          // BikeForSaleActivity
                "https://autohub.example/Post/VS-4001",           // CaravanForSaleActivity
                "https://carlisting.example/Post/CS-1007",        // CarForSaleQarsSpinActivity
                "https://showroom.example/Post/VR-5001",          // CaravanForRentActivity
                "https://partners-portal.example/Partner/1"}) {   // PartnerDetailsActivity
            assertTrue(link, resolve(link).isEmpty());
        }
    }
}
