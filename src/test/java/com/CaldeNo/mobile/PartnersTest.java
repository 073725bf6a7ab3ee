/*
 * Robolectric tests of the partners list and of a partner's page, run against the backend that
 * each test starts. partnersList starts the list with its title and kind and waits for an adapter.
 * partnersShown lays the RecyclerView out and reads each row's partner id from the intent its
 * details button starts. partnerPage and loaded start a partner's page and wait until its name is
 * filled; tests then click its buttons and check the intents, dialogs and counts that follow. The
 * follow and rating tests sign in first, and the signed-out test checks that the same buttons lead
 * to sign-in instead.
 */
package com.CaldeNo.mobile;

import static com.CaldeNo.mobile.AppDriver.signIn;
import static com.CaldeNo.mobile.BrowseTest.confirmFilter;
import static com.CaldeNo.mobile.BrowseTest.openFilter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The partners list by kind (opened only by the unused HomeFragmentOriginal, so started here
 * with its extras) and the partner's page (opened by the list's rows and by deep links).
 */
@RunWith(RobolectricTestRunner.class)
public class PartnersTest {

    @Before
    public void setUp() {
        // Each test needs the backend running before any screen asks it for data.
        AppDriver.startBackend();
    }

    /** Signs in as the app's sign-in does, with the stand-in's users (stubs/backend/data/users.txt). */

    private static PartnersListActivity partnersList(String title, String kind) {
        // Grid_Title becomes the list's heading and Partner_Kind picks which partners are listed.
        // The adapter is set once the answer arrives, so its presence marks a loaded list.
        PartnersListActivity list = AppDriver.start(PartnersListActivity.class, new Intent(AppDriver.app(), PartnersListActivity.class)
                .putExtra("Grid_Title", title).putExtra("Partner_Kind", kind));
        RecyclerView rows = list.findViewById(R.id.rv_Posts);
        AppDriver.waitUntil("the partners", () -> rows.getAdapter() != null);
        return list;
    }

    /** The partner each row's details button opens, top to bottom. */
    private static List<Long> partnersShown(RecyclerView rows) {
        // The RecyclerView creates no row views until it is measured and laid out. A width of 1080
        // and a height of up to 4000 give it room, and only rows that fit in that height are read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each click starts an intent that nextStarted takes off the queue, so the ids line up
            // with the rows; -1 appears for a row whose intent has no Partner_ID.
            rows.getChildAt(i).findViewById(R.id.btn_Details).performClick();
            ids.add(AppDriver.nextStarted().getLongExtra("Partner_ID", -1));
        }
        return ids;
    }

    private static PartnerDetailsActivity partnerPage(long partnerId) {
        PartnerDetailsActivity page = AppDriver.start(PartnerDetailsActivity.class,
                new Intent(AppDriver.app(), PartnerDetailsActivity.class).putExtra("Partner_ID", partnerId));
        return loaded(page);
    }

    private static PartnerDetailsActivity loaded(PartnerDetailsActivity page) {
        TextView name = page.findViewById(R.id.tv_Partner_Name);
        // The name is set only after the partner's data arrives, so a non-empty name marks a
        // loaded page.
        AppDriver.waitUntil("the partner", () -> name.getText().length() > 0);
        return page;
    }

    private static String text(PartnerDetailsActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void theListShowsTheApprovedPartnersOfItsKindAndTheSortReordersThem() {
        PartnersListActivity list = partnersList("Garages", "Garage Workshop");
        RecyclerView rows = list.findViewById(R.id.rv_Posts);
        assertEquals("Garages", ((TextView) list.findViewById(R.id.lbl_Grid_Title)).getText().toString());
        // Garage Workshop lists partners 7 and 9, in that order.
        assertEquals(List.of(7L, 9L), partnersShown(rows));

        list.findViewById(R.id.btn_Sort).performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        ((NumberPicker) sort.findViewById(R.id.picker_SortBy)).setValue(2);
        // Sorting replaces the adapter, so the old one is kept in order to wait until a new one is
        // in place.
        RecyclerView.Adapter<?> before = rows.getAdapter();
        sort.findViewById(R.id.btn_Confirm_Sort).performClick();
        AppDriver.waitUntil("the sorted partners", () -> rows.getAdapter() != before);

        // After this sort the two rows swap places.
        assertEquals(List.of(9L, 7L), partnersShown(rows));
    }

    @Test
    public void aRowOpensThePartnerWithGalleryRatingsMapCallShareAndPosts() {
        RecyclerView rows = partnersList("Car showrooms", "Car Showroom").findViewById(R.id.rv_Posts);
        // Car Showroom lists only partner 1; clicking its row again opens the page, which
        // startNext runs.
        assertEquals(List.of(1L), partnersShown(rows));
        rows.getChildAt(0).findViewById(R.id.btn_Details).performClick();
        PartnerDetailsActivity page = loaded(AppDriver.startNext(PartnerDetailsActivity.class));
        assertEquals("الدوحة للسيارات", text(page, R.id.tv_Partner_Name));

        RecyclerView gallery = page.findViewById(R.id.rv_Gallery);
        assertEquals(3, gallery.getAdapter().getItemCount());
        // A height spec of 0 is UNSPECIFIED, so the gallery takes the height its rows need and the
        // first image view exists to click.
        gallery.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        gallery.layout(0, 0, 1080, gallery.getMeasuredHeight());
        gallery.getChildAt(0).performClick();
        // Tapping an image shows it in a bottom sheet.
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ((TabLayout) page.findViewById(R.id.tab_Offers_Specs)).getTabAt(1).select();
        // Tab 1 shows the ratings block. Partner 1 has two ratings, one at five stars and one at
        // four, so each bar reads 50 percent.
        assertTrue(page.findViewById(R.id.ly_Ratings).isShown());
        assertEquals("2 Ratings", text(page, R.id.tv_Total_Ratings));
        assertEquals(50, ((ProgressBar) page.findViewById(R.id.pb_5Stars)).getProgress());
        assertEquals(50, ((ProgressBar) page.findViewById(R.id.pb_4Stars)).getProgress());

        page.findViewById(R.id.btn_Partner_Location).performClick();
        // Location, call and share each start an intent without running a screen. Location gives a
        // maps URI with the partner's coordinates, call gives a tel URI with its number, and share
        // gives a chooser wrapping a send intent whose text ends with the partner's path.
        assertEquals("https://maps.example/?q=25.3250,51.5310", AppDriver.nextStarted().getDataString());
        page.findViewById(R.id.btn_Make_Call).performClick();
        assertEquals("tel:+97444110001", AppDriver.nextStarted().getDataString());
        page.findViewById(R.id.btn_Share).performClick();
        Intent shared = AppDriver.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("/Partner/1"));

        // The posts button opens the car list limited to this partner and titled with its name;
        // three cars here.
        page.findViewById(R.id.btn_Go_Posts).performClick();
        CarsForSaleListActivity posts = AppDriver.startNext(CarsForSaleListActivity.class);
        RecyclerView cars = posts.findViewById(R.id.rv_Posts);
        AppDriver.waitUntil("the partner's cars", () -> cars.getAdapter() != null);
        assertEquals("الدوحة للسيارات", ((TextView) posts.findViewById(R.id.lbl_Grid_Title)).getText().toString());
        assertEquals(3, cars.getAdapter().getItemCount());
    }

    @Test
    public void followingAndUnfollowingFlipTheButtonAndTheFollowersCount() {
        // The test reads the starting label and count, so it passes whether or not QA10004 already
        // follows partner 2. The first click moves the count by one, down if following and up if
        // not; the second click brings it back.
        signIn("QA10004");
        PartnerDetailsActivity page = partnerPage(2);
        String label = text(page, R.id.btn_Follow);
        int followers = Integer.parseInt(text(page, R.id.tv_Followers_Count));
        boolean following = label.equals(page.getString(R.string.Following));

        page.findViewById(R.id.btn_Follow).performClick();
        AppDriver.waitUntil("the follow to flip", () -> !text(page, R.id.btn_Follow).equals(label));
        assertEquals(following ? followers - 1 : followers + 1, Integer.parseInt(text(page, R.id.tv_Followers_Count)));

        page.findViewById(R.id.btn_Follow).performClick();
        AppDriver.waitUntil("the follow to flip back", () -> text(page, R.id.btn_Follow).equals(label));
        assertEquals(followers, Integer.parseInt(text(page, R.id.tv_Followers_Count)));
    }

    @Test
    public void theRatingDialogRecordsTheUsersRatingInTheSummary() {
        signIn("QA10002");
        PartnerDetailsActivity page = partnerPage(3);

        // The rating dialog reuses the sort dialog's picker and confirm ids.
        page.findViewById(R.id.btn_Rate_Showroom).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        ((NumberPicker) rating.findViewById(R.id.picker_SortBy)).setValue(3);
        rating.findViewById(R.id.btn_Confirm_Sort).performClick();
        ProgressBar twoStars = page.findViewById(R.id.pb_2Stars);
        // The wait ends when the two-star bar reaches 50: with two ratings, one at five stars and
        // the new one at two, each of those bars reads 50.
        AppDriver.waitUntil("the new summary", () -> twoStars.getProgress() == 50);

        assertEquals("2 Ratings", text(page, R.id.tv_Total_Ratings));
        assertEquals(50, ((ProgressBar) page.findViewById(R.id.pb_5Stars)).getProgress());
    }

    @Test
    public void signedOutFollowAndRatingOpenTheSignInScreen() {
        // Opened as a deep link, with a long Partner_ID, and with no user signed in.
        PartnerDetailsActivity page = loaded(AppDriver.start(PartnerDetailsActivity.class,
                new Intent(AppDriver.app(), PartnerDetailsActivity.class).putExtra("Partner_ID", 1L).putExtra("CalledBy", "DeepLink")));
        String label = text(page, R.id.btn_Follow);

        page.findViewById(R.id.btn_Follow).performClick();
        assertEquals(PersonalInformationActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        page.findViewById(R.id.btn_Rate_Showroom).performClick();
        assertEquals(PersonalInformationActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        // The redirect to sign-in leaves the follow label as it was.
        assertEquals(label, text(page, R.id.btn_Follow));
    }

    @Test
    public void aFilterOnAPartnersPostsKeepsThemThePartners() {
        // Partner 8 has no cars, so its posts list shows the no-results block.
        partnerPage(8).findViewById(R.id.btn_Go_Posts).performClick();
        CarsForSaleListActivity posts = AppDriver.startNext(CarsForSaleListActivity.class);
        AppDriver.waitUntil("the partner's cars", () -> AppDriver.shows(posts.findViewById(R.id.ly_No_Results_Found)));

        // Confirming the filter with its defaults reloads the list. If the partner were dropped
        // from the search, cars would appear and the no-results block would hide.
        confirmFilter(posts, openFilter(posts, R.id.btn_Filter, FilterCarsForSaleActivity.class));
        // The progress bar hides when the reload ends.
        AppDriver.waitUntil("the filtered cars", () -> posts.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
        assertTrue(AppDriver.shows(posts.findViewById(R.id.ly_No_Results_Found)));
    }

    @Test
    public void aPartnerWithoutALocationSaysSoInsteadOfOpeningTheMap() {
        PartnerDetailsActivity page = partnerPage(2);

        // Partner 2 has no location, so the button shows a message dialog and starts no activity.
        page.findViewById(R.id.btn_Partner_Location).performClick();

        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals("No Location was found for this partner!",
                ((TextView) message.findViewById(R.id.tv_Dialog_Message)).getText().toString());
        assertNull(AppDriver.nextStarted());
    }
}
