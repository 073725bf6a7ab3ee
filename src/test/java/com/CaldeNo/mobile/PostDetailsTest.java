/*
 * Robolectric tests open each post-detail screen the way a user reaches it. A test starts a list
 * screen, clicks its rows until one opens the wanted post, then starts that screen with the same
 * intent and waits until it has loaded. setUp first runs the launcher until it starts the home
 * screen and takes that intent, so each test starts with an empty queue of started activities.
 * show waits for the owner's name and then idles the main looper before any assertion.
 * sharesCountsAndDials checks share, view count and call the same way for every screen.
 */
package com.CaldeNo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.CaldeNo.ApiServices.RequestPostApproval;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The five post-detail screens, each opened from a row of its list. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailsTest {

    /** The app starts at its launcher, which readies the background loggers, until it asks for the home screen. */
    @Before
    public void setUp() {
        AppDriver.startBackend();
        // Notification permission is granted before the launcher starts.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppDriver.start(EntryScreenActivity.class, new Intent());
        // The launcher starts its next activity later, so the test polls for it; nextStarted then
        // takes that intent, leaving the queue to intents started by the test's own clicks.
        AppDriver.waitUntil("MainActivity", () -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null);
        AppDriver.nextStarted();
    }

    /** The list as the home screen's category grid or cards open it. */
    private static <T extends Activity> T list(Class<T> list, String categoryId) {
        // Make_ID and Partner_ID go in as ints. With a category, Make_ID is put again as a string,
        // and the later putExtra replaces the earlier value under the same key.
        Intent intent = new Intent(AppDriver.app(), list).putExtra("Grid_Title", "Posts").putExtra("Source_Kind", "All")
                .putExtra("Make_ID", 0).putExtra("Partner_ID", 0);
        if (categoryId != null) {
            intent.putExtra("Category_ID", categoryId).putExtra("Make_ID", "0").putExtra("Class_ID", "0").putExtra("Model_ID", "0");
        }
        return AppDriver.start(list, intent);
    }

    /** Taps the list's rows until one opens the given post, and shows that post once it has loaded. */
    private static <T extends Activity> T open(Activity list, Class<T> screen, String postId) {
        RecyclerView rv = list.findViewById(R.id.rv_Posts);
        // Waits until every item has a bound child view, so the loop below sees all rows and not
        // just a first batch.
        AppDriver.waitUntil("the list", () -> rv.getAdapter() != null && rv.getChildCount() > 0
                && rv.getChildCount() == rv.getAdapter().getItemCount());
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i).findViewById(R.id.ly_Main_Container);
            // Children without ly_Main_Container are not post rows and are skipped.
            if (row == null) continue;
            row.performClick();
            // Each row's intent is taken off the queue before the next click. Every row must open
            // the expected screen, even when it is not the wanted post.
            Intent intent = AppDriver.nextStarted();
            assertEquals(screen.getName(), intent.getComponent().getClassName());
            if (postId.equals(intent.getStringExtra("Post_ID"))) return show(screen, intent);
        }
        throw new AssertionError("no row opens post " + postId);
    }

    /** Starts the screen and waits for the owner block, which the screen fills after the post, similar and owner's posts. */
    private static <T extends Activity> T show(Class<T> screen, Intent intent) {
        T post = AppDriver.start(screen, intent);
        AppDriver.waitUntil("the owner block", () -> !text(post, R.id.tv_Post_Owner_Name).isEmpty());
        // Idling the main looper runs work still posted after the owner block is set, so the views
        // are final when tests read them.
        shadowOf(Looper.getMainLooper()).idle();
        return post;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int slides(Activity post) {
        return ((ViewPager2) post.findViewById(R.id.viewPager_Main)).getAdapter().getItemCount();
    }

    private static int listed(Activity post, int id) {
        RecyclerView rv = post.findViewById(id);
        // A list with no adapter counts as empty.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Rows of the sale screens' offers (tab 0) or specs (tab 1) list. */
    private static List<String> tab(Activity post, int index) {
        ((TabLayout) post.findViewById(R.id.tab_Offers_Specs)).getTabAt(index).select();
        // Selecting a tab swaps the list's contents through posted work, which the idle lets run.
        shadowOf(Looper.getMainLooper()).idle();
        return rows(post.findViewById(R.id.lv_Offers_Specs));
    }

    private static List<String> rows(ListView lv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            // Each item is turned into text with String.valueOf, so a null item reads as null
            // instead of throwing.
            out.add(String.valueOf(lv.getAdapter().getItem(i)));
        }
        return out;
    }

    private static long views(Activity post) {
        // Takes the first run of digits after any leading non-digits: Views: 12 gives 12. Text
        // with no digits is left whole, and parseLong then throws.
        return Long.parseLong(text(post, R.id.tv_Car_Views).replaceAll("^\\D*(\\d+).*$", "$1"));
    }

    /** Share sends the post's link; opening the post again shows one more visit; the call button dials the owner. */
    private static void sharesCountsAndDials(Activity post, String postCode, String phone) {
        post.findViewById(R.id.btn_Share).performClick();
        Intent chooser = AppDriver.nextStarted();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The link is compared in lower case, so the case of the code in the URL does not matter.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).toLowerCase().endsWith("/post/" + postCode.toLowerCase()));

        long before = views(post);
        // Starting the same screen again with its own intent counts another visit on the backend,
        // so the new screen shows one more view.
        assertEquals(before + 1, views(show(post.getClass(), post.getIntent())));

        post.findViewById(R.id.btn_Make_Call).performClick();
        Intent dial = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
    }

    @Test
    public void aCarForSaleShowsPhotosSpecsOffersSimilarCarsAndItsIndividualOwner() {
        // Car 1001 is in category 1's list and has an individual owner.
        CarForSaleNormalActivity post = open(list(CarsForSaleListActivity.class, "1"), CarForSaleNormalActivity.class, "1001");

        assertTrue(AppDriver.shows(post.findViewById(R.id.viewPager_Main)));
        assertTrue(slides(post) >= 4);
        assertTrue(tab(post, 0).size() >= 2);
        assertTrue(tab(post, 1).size() >= 3);
        assertTrue(AppDriver.shows(post.findViewById(R.id.ly_Similar_Cars)));
        assertTrue(listed(post, R.id.rv_Similar_Cars) >= 1);
        RecyclerView similar = post.findViewById(R.id.rv_Similar_Cars);
        assertTrue(similar.getChildCount() >= 1);
        // Rows of similar cars show neither the for-rent nor the for-leasing tag.
        for (int i = 0; i < similar.getChildCount(); i++) {
            assertFalse(AppDriver.shows(similar.getChildAt(i).findViewById(R.id.tv_For_Rent)));
            assertFalse(AppDriver.shows(similar.getChildAt(i).findViewById(R.id.tv_For_Leasing)));
        }
        // The other posts of an individual owner are not shown.
        assertFalse(AppDriver.shows(post.findViewById(R.id.ly_Owner_Posts)));
        assertEquals("Sara Haddad", text(post, R.id.tv_Post_Owner_Name));
        sharesCountsAndDials(post, "CS-1001", "+97455510001");
    }

    @Test
    public void aCarWithA360ViewShowsItOpensItFullScreenAndListsTheOwnersOtherCars() {
        CarForSaleNormalActivity post = open(list(CarsForSaleListActivity.class, "1"), CarForSaleNormalActivity.class, "1009");

        // With a 360 view, the photo slider is hidden and the WebView loads the post's spin page
        // instead.
        assertFalse(AppDriver.shows(post.findViewById(R.id.slider_Container)));
        WebView spin = post.findViewById(R.id.wv_360);
        assertEquals("https://carsmarket.example/Spin360/CS-1009", shadowOf(spin).getLastLoadedUrl());
        assertTrue(AppDriver.shows(post.findViewById(R.id.ly_Owner_Posts)));
        assertTrue(listed(post, R.id.rv_Owner_Posts) >= 2);

        post.findViewById(R.id.btn_FullScreen).performClick();
        Intent full = AppDriver.nextStarted();
        assertEquals(FullScreenActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("https://carsmarket.example/Spin360/CS-1009", full.getStringExtra("Spin360_URL"));
    }

    @Test
    public void aCarForRentShowsPhotosSpecsTheOwnersOtherCarsAndItsPartner() {
        // The rent list is started without a category, so only the base extras go in.
        CarForRentActivity post = open(list(CarsForRentListActivity.class, null), CarForRentActivity.class, "2001");

        assertTrue(slides(post) >= 3);
        assertFalse(rows(post.findViewById(R.id.lv_Specs)).isEmpty());
        assertTrue(AppDriver.shows(post.findViewById(R.id.ly_Owner_Posts)));
        assertEquals("اللؤلؤة لتأجير السيارات", text(post, R.id.tv_Post_Owner_Name));
        sharesCountsAndDials(post, "CR-2001", "+97444110002");
    }

    @Test
    public void aBikeForSaleShowsPhotosSpecsOffersTheOwnersOtherBikesAndItsPartner() {
        BikeForSaleActivity post = open(list(BikesForSaleListActivity.class, null), BikeForSaleActivity.class, "3001");

        assertTrue(slides(post) >= 3);
        assertTrue(tab(post, 0).size() >= 1);
        assertFalse(tab(post, 1).isEmpty());
        assertTrue(AppDriver.shows(post.findViewById(R.id.ly_Owner_Posts)));
        assertEquals("دراجات الخليج", text(post, R.id.tv_Post_Owner_Name));
        assertEquals("هوندا CBR600RR", text(post, R.id.tv_Car_Name));
        sharesCountsAndDials(post, "BS-3001", "+97444110003");
    }

    @Test
    public void aCaravanForSaleShowsPhotosSpecsSimilarCaravansAndItsPartner() throws IOException {
        // A second caravan ad is created for QA10005 through SellingTest.newAd and then approved,
        // with an answer code of OK, so caravan 4001 has a similar caravan to list.
        long other = SellingTest.newAd("Caravan", "QA10005", "{\"Category_ID\":\"1\",\"Manufacture_Year\":\"2019\",\"Asking_Price\":\"60000\","
                + "\"Minimum_Price\":\"0\",\"Caravan_Length\":\"6.5\",\"Caravan_Width\":\"2.2\",\"Post_Description\":\"Test caravan\",\"Warranty_isAvailable\":\"0\"}", true);
        assertEquals("OK", new RequestPostApproval().Request("QA10005", String.valueOf(other)).getAsString("Code"));
        CaravanForSaleActivity post = open(list(CaravansForSaleListActivity.class, null), CaravanForSaleActivity.class, "4001");

        assertTrue(slides(post) >= 3);
        assertFalse(tab(post, 1).isEmpty());
        RecyclerView similar = post.findViewById(R.id.rv_Similar_Cars);
        // The first similar row carries the new caravan's name.
        assertEquals("مقطورة سفر", ((TextView) similar.getChildAt(0).findViewById(R.id.tv_Car_Name)).getText().toString());
        assertEquals("كرفانات الصحراء", text(post, R.id.tv_Post_Owner_Name));
        sharesCountsAndDials(post, "VS-4001", "+97444110004");
    }

    @Test
    public void aCaravanForRentShowsPhotosSpecsTheOwnersOtherCaravansAndItsPartner() {
        // Caravan 5001 is found in the caravans-for-rent list, opened like the others.
        CaravanForRentActivity post = open(list(CaravansForRentListActivity.class, null), CaravanForRentActivity.class, "5001");

        assertTrue(slides(post) >= 3);
        assertFalse(rows(post.findViewById(R.id.lv_Specs)).isEmpty());
        assertTrue(AppDriver.shows(post.findViewById(R.id.ly_Owner_Posts)));
        assertEquals("كرفانات الصحراء للإيجار", text(post, R.id.tv_Post_Owner_Name));
        sharesCountsAndDials(post, "VR-5001", "+97444110005");
    }
}
