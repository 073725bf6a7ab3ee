/*
 * Tests the browsing screens under Robolectric against the backend started in setUp. A
 * ProxySelector installed as the JVM default records the path of every URI it is asked about, and
 * tests use that log to check which backend operations were called. The helpers run the main
 * looper until a RecyclerView has attached a child for each adapter item. They also read row
 * texts, pick spinner items by text, and hand a filter screen's result back to its list through
 * receiveResult. setUp clears the shared log and swaps the default selector in; tearDown restores
 * the previous one.
 */
package com.CaldeNo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.CaldeNo.common.DatabaseAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

/** Home, cars-for-sale list, search tab, the other listings and the makes lists. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /** The paths of the calls the app makes, read from the proxy lookup of each connection. */
    private static final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /**
     * The selector that was the default before setUp, kept so tearDown can put it back. Without
     * it, later tests in the same JVM would keep logging into calls.
     */
    private ProxySelector proxies;

    @Before
    public void setUp() {
        AppDriver.startBackend();
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // calls is static, so counts would build up across tests unless cleared here.
        calls.clear();
        proxies = ProxySelector.getDefault();
        // Connections that consult the default ProxySelector ask it once per URI. Recording
        // getPath logs each request path without changing the app, and NO_PROXY keeps the
        // connection direct.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                calls.add(uri.getPath());
                return List.of(Proxy.NO_PROXY);
            }

            // Does nothing, so a failed connection is neither retried nor reported through this
            // selector.
            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) { }
        });
    }

    @After
    public void tearDown() {
        ProxySelector.setDefault(proxies);
    }

    private static boolean called(String operation) {
        return count(operation) > 0;
    }

    /** From the launcher to the home tab, with an unread notification written as a push writes it. */
    private static MainActivity home() {
        // The entry screen asks for MainActivity after its own work; peek leaves that intent
        // queued for startNext below.
        AppDriver.start(EntryScreenActivity.class, new Intent());
        AppDriver.waitUntil("MainActivity", () -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null);
        // Writes one unread notification straight into the app's local database before
        // MainActivity is built, which is why the home counter reads 1.
        ContentValues push = new ContentValues();
        push.put("Notification_ID", "4711");
        push.put("Notification_Read", "0");
        push.put("Notification_Title", "Price drop");
        push.put("Notification_Body", "A car you follow is cheaper");
        push.put("Notification_Date", "01/01/2026 10:00");
        DatabaseAdapter db = new DatabaseAdapter(AppDriver.app());
        db.open();
        db.dbCreateNotificationRecord(push);
        db.close();
        MainActivity main = AppDriver.startNext(MainActivity.class);
        // Returns only after the home grid has loaded and laid out every item.
        rows(main.findViewById(R.id.rv_Posts));
        return main;
    }

    /** Waits until the list shows every item of its adapter, and returns the item views. */
    private static List<View> rows(RecyclerView rv) {
        // A non-empty adapter is required, so a list that loads with no items makes this wait time
        // out after 30 seconds.
        AppDriver.waitUntil("the list", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0
                && rv.getChildCount() == rv.getAdapter().getItemCount());
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    private static List<View> posts(Activity list) {
        // Banner cells are told apart from posts by having an img_SmallBanner view, and are
        // dropped.
        return rows(list.findViewById(R.id.rv_Posts)).stream().filter(v -> v.findViewById(R.id.img_SmallBanner) == null).toList();
    }

    /** Line rows put the photo beside the texts, square cells put it on top. */
    private static int orientation(Activity list) {
        // Reads the orientation of the first post's first child layout: HORIZONTAL for line rows
        // and VERTICAL for grid cells.
        return ((LinearLayout) ((ViewGroup) posts(list).get(0)).getChildAt(0)).getOrientation();
    }

    private static double price(View row) {
        // Keeps only digits and dots, so a text such as "215,000" parses as 215000. A text with
        // two dots would fail to parse.
        return Double.parseDouble(text(row, R.id.tv_Asking_Price).replaceAll("[^0-9.]", ""));
    }

    /** Waits until the list has asked the backend more than the given number of times, and shown the answer. */
    private static void loaded(Activity list, String operation, int requestsBefore) {
        // The request count alone passes as soon as the request goes out. Also requiring the
        // progress bar to be off waits for the answer to be shown. requestsBefore counts requests
        // already made in this test, e.g. 1 after the list's first load.
        AppDriver.waitUntil(operation, () -> list.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE
                && count(operation) > requestsBefore);
    }

    private static int count(String operation) {
        synchronized (calls) {
            // Matches the last path segment, whatever comes before it. The lock is held because
            // streaming a synchronized list is not atomic on its own.
            return (int) calls.stream().filter(p -> p.endsWith("/" + operation)).count();
        }
    }

    /** Picks the spinner item with the given text and lets its listener run. */
    private static void choose(Activity screen, int spinnerId, String item) {
        Spinner sp = screen.findViewById(spinnerId);
        for (int i = 0; i < sp.getCount(); i++) {
            if (item.equals(String.valueOf(sp.getItemAtPosition(i)))) {
                // The selection listener runs through the main looper, so idling it lets the
                // listener finish before the caller reads dependent views.
                sp.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(item + " is not offered");
    }

    /** Taps the button that opens a filter screen and returns that screen. */
    static <T extends Activity> T openFilter(Activity list, int buttonId, Class<T> filter) {
        list.findViewById(buttonId).performClick();
        // peek leaves the request on the list's queue; confirmFilter takes it from there to pair
        // the result with it.
        Intent request = shadowOf(list).peekNextStartedActivityForResult().intent;
        assertEquals(filter.getName(), request.getComponent().getClassName());
        return AppDriver.start(filter, request);
    }

    /** Hands the filter screen's result back to the list that opened it. */
    static void confirmFilter(Activity list, Activity filter) {
        filter.findViewById(R.id.btn_Confirm_Filter).performClick();
        // Confirming must finish the filter. Its result code and intent then reach the list's
        // result handler through receiveResult, together with the original request.
        assertTrue(filter.isFinishing());
        Intent request = shadowOf(list).getNextStartedActivityForResult().intent;
        shadowOf(list).receiveResult(request, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    private static String text(View row, int id) {
        TextView tv = row.findViewById(id);
        // Null when the row lacks that id, as banner cells lack post texts.
        return tv == null ? null : tv.getText().toString();
    }

    @Test
    public void homeShowsCategoriesBannersAndCounterAndACategoryOpensItsList() {
        MainActivity main = home();
        RecyclerView grid = main.findViewById(R.id.rv_Posts);
        List<View> items = rows(grid);

        // Seven grid items, the last holding a small banner.
        assertEquals(7, items.size());
        assertNotNull(items.get(6).findViewById(R.id.img_SmallBanner));
        // 1 comes from the single unread notification that home() wrote.
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_Notification_Counter)).getText().toString());
        assertTrue(AppDriver.shows(main.findViewById(R.id.tv_Notification_Counter)));
        // The impression and the click below are checked through the proxy log; the UI shows
        // neither.
        AppDriver.waitUntil("the big banner's impression", () -> called("InsertAdBannerImpression"));

        main.findViewById(R.id.img_BigBanner).performClick();
        Intent banner = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_VIEW, banner.getAction());
        assertEquals("https://carsmarket.example/Offers", banner.getDataString());
        AppDriver.waitUntil("the banner click", () -> called("InsertAdBannerClick"));

        // The first category's name must become the list's title and the category shown on each of
        // its posts.
        String name = text(items.get(0), R.id.tv_Category_Name);
        items.get(0).performClick();
        CarsForSaleListActivity list = AppDriver.startNext(CarsForSaleListActivity.class);
        assertEquals(name, ((TextView) list.findViewById(R.id.lbl_Grid_Title)).getText().toString());
        List<View> posts = posts(list);
        assertTrue(posts.size() >= 3);
        for (View post : posts) assertEquals(name, text(post, R.id.tv_Category_Name));
        // Only 1001 is Featured, and says so once; partner post 1002 (Nissan) claims no pin and no other source.
        String featured = list.getString(R.string.Tag_Featured);
        // Counts shown tv_Tag and tv_Pin_To_Top views together, so a post tagged in both places
        // would count twice.
        assertEquals(1, posts.stream().flatMap(p -> Stream.<View>of(p.findViewById(R.id.tv_Tag), p.findViewById(R.id.tv_Pin_To_Top)))
                .filter(v -> AppDriver.shows(v) && featured.contentEquals(((TextView) v).getText())).count());
        View nissan = posts.stream().filter(p -> text(p, R.id.tv_Car_Name).startsWith("نيسان")).findFirst().orElseThrow();
        for (int id : new int[] {R.id.tv_Tag, R.id.tv_Pin_To_Top, R.id.img_source_individual, R.id.img_source_qarsspin}) {
            assertFalse(AppDriver.shows(nissan.findViewById(id)));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFeaturedPostsFrameIsAThinRedBorderClearOfItsTextsInBothCells() {
        rows(home().findViewById(R.id.rv_Posts)).get(0).performClick();
        CarsForSaleListActivity list = AppDriver.startNext(CarsForSaleListActivity.class);
        // Pass 0 checks line rows and pass 1 checks grid cells; btn_Grid at the end of a pass
        // switches between them.
        for (int cell = 0; cell < 2; cell++) {
            View post = posts(list).stream().filter(p -> AppDriver.shows(p.findViewById(R.id.tv_Tag))).findFirst().orElseThrow();
            // Finds the post with a visible tag and compares its price by digits and commas only.
            assertEquals("215,000", text(post, R.id.tv_Asking_Price).replaceAll("[^0-9,]", ""));
            View frame = post.findViewById(R.id.ly_Main_Container);
            // NATIVE graphics mode makes drawing into this ARGB bitmap produce real pixels to
            // measure.
            Bitmap shot = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
            frame.draw(new Canvas(shot));
            // Counts red pixels inward from the left edge at mid-height, and from the top edge at
            // mid-width, to get the border's thickness.
            int left = 0, top = 0;
            while (isRed(shot.getPixel(left, shot.getHeight() / 2))) left++;
            while (isRed(shot.getPixel(shot.getWidth() / 2, top))) top++;
            // The border must be at least 1 px and at most 3 dp; at density 2 that allows 1 to 6
            // px.
            float thin = 3 * list.getResources().getDisplayMetrics().density;
            assertTrue(left + " px", left > 0 && left <= thin);
            assertTrue(top + " px", top > 0 && top <= thin);
            // Each text's offset inside the frame must exceed the border's width and height, so no
            // text sits on the border.
            int[] at = new int[2], from = new int[2];
            frame.getLocationInWindow(from);
            for (int id : new int[] {R.id.tv_Tag, R.id.tv_Car_Name, R.id.tv_Asking_Price}) {
                post.findViewById(id).getLocationInWindow(at);
                assertTrue(at[0] - from[0] > left && at[1] - from[1] > top);
            }
            list.findViewById(R.id.btn_Grid).performClick();
        }
    }

    private static boolean isRed(int c) {
        // Red here means a red channel above 150 with green and blue both below 90.
        return Color.red(c) > 150 && Color.green(c) < 90 && Color.blue(c) < 90;
    }

    @Test
    public void theCarsListSortsTogglesPagesFiltersAndOpensAPost() {
        MainActivity main = home();
        View sedan = rows(main.findViewById(R.id.rv_Posts)).get(1);
        sedan.performClick();
        CarsForSaleListActivity list = AppDriver.startNext(CarsForSaleListActivity.class);
        assertTrue(posts(list).size() >= 3);

        list.findViewById(R.id.btn_Sort).performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        ((NumberPicker) sort.findViewById(R.id.picker_SortBy)).setValue(2);
        // Confirming the sort makes a second GetListOfCarsForSale call, so loaded waits for a
        // count above 1. Prices must then ascend row by row.
        sort.findViewById(R.id.btn_Confirm_Sort).performClick();
        loaded(list, "GetListOfCarsForSale", 1);
        List<View> sorted = posts(list);
        for (int i = 1; i < sorted.size(); i++) assertTrue(price(sorted.get(i - 1)) <= price(sorted.get(i)));

        RecyclerView rv = list.findViewById(R.id.rv_Posts);
        // The line adapter is kept to show that the grid toggle installs a different adapter
        // holding the same posts.
        RecyclerView.Adapter<?> line = rv.getAdapter();
        assertEquals(LinearLayout.HORIZONTAL, orientation(list));
        list.findViewById(R.id.btn_Grid).performClick();
        assertTrue(rv.getAdapter() != line);
        assertEquals(sorted.size(), posts(list).size());
        assertEquals(LinearLayout.VERTICAL, orientation(list));
        list.findViewById(R.id.btn_Grid).performClick();
        assertEquals(LinearLayout.HORIZONTAL, orientation(list));

        NestedScrollView scroll = list.findViewById(R.id.nestedScrollView);
        // Scrolling to the end of the content makes a third call. The post count stays the same
        // and the grid stays shown.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        loaded(list, "GetListOfCarsForSale", 2);
        assertEquals(sorted.size(), posts(list).size());
        assertTrue(AppDriver.shows(list.findViewById(R.id.ly_Grid_Container)));

        FilterCarsForSaleActivity filter = openFilter(list, R.id.btn_Filter, FilterCarsForSaleActivity.class);
        // Make and class are chosen in that order, since the classes offered are expected to
        // depend on the make.
        choose(filter, R.id.sp_Makes, "تويوتا");
        choose(filter, R.id.sp_Classes, "لاند كروزر");
        confirmFilter(list, filter);
        loaded(list, "GetListOfCarsForSale", 3);
        List<View> found = posts(list);
        assertTrue(found.size() >= 2);
        for (View post : found) assertTrue(text(post, R.id.tv_Car_Name).startsWith("تويوتا لاند كروزر"));

        // The post opens through its main container; its Post_ID must be one of the two ids the
        // test accepts.
        found.get(0).findViewById(R.id.ly_Main_Container).performClick();
        Intent open = AppDriver.nextStarted();
        assertEquals(CarForSaleNormalActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(List.of("1001", "1009").contains(open.getStringExtra("Post_ID")));
    }

    @Test
    public void aFilterMatchingNothingShowsTheEmptyViewAndNoNetworkShowsTheMessage() {
        MainActivity main = home();
        rows(main.findViewById(R.id.rv_Posts)).get(0).performClick();
        CarsForSaleListActivity list = AppDriver.startNext(CarsForSaleListActivity.class);
        posts(list);

        FilterCarsForSaleActivity filter = openFilter(list, R.id.btn_Filter, FilterCarsForSaleActivity.class);
        ((EditText) filter.findViewById(R.id.edt_Price_Max)).setText("1000");
        confirmFilter(list, filter);
        AppDriver.waitUntil("the empty view", () -> AppDriver.shows(list.findViewById(R.id.ly_No_Results_Found)));
        assertFalse(AppDriver.shows(list.findViewById(R.id.ly_Grid_Container)));

        // With no active network, reopening the category shows msg_No_Internet in a dialog instead
        // of posts.
        shadowOf(AppDriver.app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        rows(main.findViewById(R.id.rv_Posts)).get(0).performClick();
        AppDriver.startNext(CarsForSaleListActivity.class);
        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals(AppDriver.app().getString(R.string.msg_No_Internet), ((TextView) message.findViewById(R.id.tv_Dialog_Message)).getText().toString());
    }

    @Test
    public void theSearchTabOpensTheFilteredListAndCancelResetsTheForm() {
        MainActivity main = home();
        main.findViewById(R.id.navigation_search).performClick();
        // The search tab shows its form inside MainActivity; the wait lasts until the makes
        // spinner is visible.
        AppDriver.waitUntil("the search form", () -> AppDriver.shows(main.findViewById(R.id.sp_Makes)));

        choose(main, R.id.sp_Makes, "تويوتا");
        ((EditText) main.findViewById(R.id.edt_Price_Max)).setText("250000");
        main.findViewById(R.id.btn_Confirm_Filter).performClick();
        Intent search = AppDriver.nextStarted();
        // The search form sends its values as string extras, e.g. the chosen make as "1".
        assertEquals("1", search.getStringExtra("Make_ID"));
        assertEquals("250000", search.getStringExtra("Price_Max"));
        // The list is built from that same intent and titled with search_results.
        CarsForSaleListActivity list = AppDriver.start(CarsForSaleListActivity.class, search);
        assertEquals(AppDriver.app().getString(R.string.search_results), ((TextView) list.findViewById(R.id.lbl_Grid_Title)).getText().toString());
        List<View> found = posts(list);
        assertTrue(found.size() >= 2);
        for (View post : found) {
            assertTrue(text(post, R.id.tv_Car_Name).startsWith("تويوتا"));
            assertTrue(price(post) <= 250000);
        }

        choose(main, R.id.sp_Makes, "تويوتا");
        choose(main, R.id.sp_Classes, "كامري");
        // Cancel resets the form: make to position 0, classes to a single item and the max price
        // to its default text.
        main.findViewById(R.id.btn_Cancel_Filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((Spinner) main.findViewById(R.id.sp_Makes)).getSelectedItemPosition());
        assertEquals(1, ((Spinner) main.findViewById(R.id.sp_Classes)).getCount());
        assertEquals("1,000,000", ((EditText) main.findViewById(R.id.edt_Price_Max)).getText().toString());
    }

    /** The intent the home screen's cards send to a listing: every kind, every source, all makes. */
    private static Intent listing(Class<? extends Activity> list, String title) {
        // Make_ID and Partner_ID go as int extras here, while the search tab sends strings.
        return new Intent(AppDriver.app(), list).putExtra("Grid_Title", title).putExtra("Source_Kind", "All")
                .putExtra("Make_ID", 0).putExtra("Partner_ID", 0);
    }

    private static void namesStartWith(Activity list, String prefix) {
        List<View> found = posts(list);
        assertFalse(found.isEmpty());
        // Each failing row's name becomes the assertion message.
        for (View post : found) assertTrue(text(post, R.id.tv_Car_Name), text(post, R.id.tv_Car_Name).startsWith(prefix));
    }

    @Test
    public void theOtherListingsShowTheirPostsAndTheirFilterScreensNarrowThem() {
        // Each listing is started directly with listing()'s intent, narrowed through its own
        // filter screen, then checked.
        CarsForRentListActivity rent = AppDriver.start(CarsForRentListActivity.class, listing(CarsForRentListActivity.class, "Rental cars"));
        assertTrue(posts(rent).size() >= 3);
        FilterCarsForRentActivity rentFilter = openFilter(rent, R.id.btn_Filter, FilterCarsForRentActivity.class);
        // The rental period is chosen by the text of Rent_Period_Names entry 1, so the test
        // follows that resource.
        choose(rentFilter, R.id.sp_Rental_Period, rent.getResources().getStringArray(R.array.Rent_Period_Names)[1]);
        ((EditText) rentFilter.findViewById(R.id.edt_Max_Rate)).setText("150");
        confirmFilter(rent, rentFilter);
        loaded(rent, "GetListOfCarsForRent", 1);
        // After filtering, every daily price must be at most the 150 entered.
        for (View post : posts(rent)) assertTrue(Double.parseDouble(text(post, R.id.lbl_Daily_Price).replaceAll("[^0-9.]", "")) <= 150);

        BikesForSaleListActivity bikes = AppDriver.start(BikesForSaleListActivity.class, listing(BikesForSaleListActivity.class, "Bikes"));
        assertTrue(posts(bikes).size() >= 3);
        FilterBikesForSaleActivity bikeFilter = openFilter(bikes, R.id.btn_Filter, FilterBikesForSaleActivity.class);
        choose(bikeFilter, R.id.sp_Makes, "هوندا");
        confirmFilter(bikes, bikeFilter);
        loaded(bikes, "GetListOfBikesForSale", 1);
        namesStartWith(bikes, "هوندا");

        CaravansForSaleListActivity caravans = AppDriver.start(CaravansForSaleListActivity.class, listing(CaravansForSaleListActivity.class, "Caravans"));
        assertTrue(posts(caravans).size() >= 2);
        FilterCaravansForSaleActivity caravanFilter = openFilter(caravans, R.id.btn_Filter, FilterCaravansForSaleActivity.class);
        choose(caravanFilter, R.id.sp_Categories, "منزل متنقل");
        confirmFilter(caravans, caravanFilter);
        loaded(caravans, "GetListOfCaravansForSale", 1);
        namesStartWith(caravans, "منزل متنقل");

        CaravansForRentListActivity rentals = AppDriver.start(CaravansForRentListActivity.class, listing(CaravansForRentListActivity.class, "Rental caravans"));
        assertTrue(posts(rentals).size() >= 2);
        FilterCaravansForRentActivity rentalFilter = openFilter(rentals, R.id.btn_Filter, FilterCaravansForRentActivity.class);
        choose(rentalFilter, R.id.sp_Categories, "فان تخييم");
        confirmFilter(rentals, rentalFilter);
        loaded(rentals, "GetListOfCaravansForRent", 1);
        namesStartWith(rentals, "فان تخييم");
    }

    @Test
    public void theMakesListsOpenTheListOfTheChosenMake() {
        CarsMakesListActivity carMakes = AppDriver.start(CarsMakesListActivity.class, new Intent());
        // Tapping a make row must open the cars list titled with that make, showing only its cars.
        rows(carMakes.findViewById(R.id.rv_Posts)).stream().filter(r -> "تويوتا".equals(text(r, R.id.tv_Make_Name))).findFirst().orElseThrow().performClick();
        CarsForSaleListActivity cars = AppDriver.startNext(CarsForSaleListActivity.class);
        assertEquals("تويوتا", ((TextView) cars.findViewById(R.id.lbl_Grid_Title)).getText().toString());
        namesStartWith(cars, "تويوتا");

        BikesMakesListActivity bikeMakes = AppDriver.start(BikesMakesListActivity.class, new Intent());
        rows(bikeMakes.findViewById(R.id.rv_Posts));
        bikeMakes.findViewById(R.id.btn_Sort).performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        ((NumberPicker) sort.findViewById(R.id.picker_SortBy)).setValue(1);
        sort.findViewById(R.id.btn_Confirm_Sort).performClick();
        // The "all bikes" row stays first, and the makes follow by name.
        List<String> names = rows(bikeMakes.findViewById(R.id.rv_Posts)).stream().skip(1).map(r -> text(r, R.id.tv_Make_Name)).toList();
        // Compares the names with a naturally ordered copy, so the expected order is plain String
        // order.
        assertEquals(names.stream().sorted().toList(), names);
        rows(bikeMakes.findViewById(R.id.rv_Posts)).stream().filter(r -> "ياماها".equals(text(r, R.id.tv_Make_Name))).findFirst().orElseThrow().performClick();
        BikesForSaleListActivity bikes = AppDriver.startNext(BikesForSaleListActivity.class);
        namesStartWith(bikes, "ياماها");
    }
}
