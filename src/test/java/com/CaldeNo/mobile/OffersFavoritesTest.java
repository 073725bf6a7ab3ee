/*
 * Exercises offers, favourites, an owner's profile, the user's offers tab and the notifications
 * inbox end to end against the backend started before each test. Tests sign in as fixed users,
 * open screens through AppDriver and then poll with waitUntil, because texts and list adapters
 * appear only after data arrives. Private helpers open a loaded post, submit an offer, search list
 * adapters for a row, and lay out a ListView so its row views exist. Some tests change server-side
 * state, such as a favourite, and restore or tolerate it so that reruns still pass.
 */
package com.CaldeNo.mobile;

import static com.CaldeNo.mobile.AppDriver.dialogText;
import static com.CaldeNo.mobile.AppDriver.toastText;
import static com.CaldeNo.mobile.AppDriver.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;


import com.CaldeNo.common.Common;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


/** Make an offer, favourites, owner's profile, my offers, notifications inbox. */
@RunWith(RobolectricTestRunner.class)
public class OffersFavoritesTest {

    @Before
    public void setUp() {
        // Every test needs the backend running, because even the signed-out tests load posts from
        // it.
        AppDriver.startBackend();
    }

    /** Signs in as the app's sign-in does, with the stand-in's users (stubs/backend/data/users.txt). */

    /** A post screen as the lists open it, once its post has loaded. */
    private static <T extends Activity> T openPost(Class<T> kind, String postId, String sourceKind) {
        T post = AppDriver.start(kind, new Intent(AppDriver.app(), kind)
                .putExtra("Post_ID", postId).putExtra("Source_Kind", sourceKind));
        TextView name = post.findViewById(R.id.tv_Car_Name);
        // The car name is set only once the post data arrives, so a non-empty name marks the post
        // as loaded.
        AppDriver.waitUntil("the post", () -> name.getText().length() > 0);
        return post;
    }

    /** Taps Make Offer, types the price into the offer dialog and confirms; returns the dialog. */
    private static Dialog offer(Activity post, String typed) {
        post.findViewById(R.id.btn_Make_Offer).performClick();
        // The activity does not expose the offer dialog, so the most recently shown dialog is
        // taken as the one just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_Offer_Price)).setText(typed);
        dialog.findViewById(R.id.btn_Confirm_Offer).performClick();
        return dialog;
    }

    /**
     * True when the post's offers list has a row for that user at exactly that price. A missing
     * adapter counts as false, so waitUntil keeps polling until the reload fills the list.
     */
    private static boolean listsOffer(Activity post, String userName, long price) {
        ListAdapter offers = ((ListView) post.findViewById(R.id.lv_Offers_Specs)).getAdapter();
        for (int i = 0; offers != null && i < offers.getCount(); i++) {
            PostOfferClass o = (PostOfferClass) offers.getItem(i);
            if (o.UserName.equals(userName) && o.Offer_Price == price) return true;
        }
        return false;
    }

    private static void offerIsRegisteredAndListed(Class<? extends Activity> kind, String postId, long minimum) {
        signIn("QA10001");
        Activity post = openPost(kind, postId, "Partner");
        // A varying amount above minimum + 1 gives each run a fresh price, so a row left by an
        // earlier run does not satisfy the check. For example, minimum 135000 with remainder 1234
        // gives 136235.
        long price = minimum + 1 + System.nanoTime() % 5000;

        offer(post, String.valueOf(price));
        // The confirmation dialog appears only after the server answers, so its title is awaited
        // before the message is compared.
        AppDriver.waitUntil("the confirmation", () -> dialogText(R.id.tv_Dialog_Title) != null);

        assertEquals(post.getString(R.string.msg_Your_offer_was_registered_successfully), dialogText(R.id.tv_Dialog_Message));
        // After registering, the post reloads its offers. A row for QA10001 at this price shows
        // that the offer was stored.
        AppDriver.waitUntil("the reloaded offers", () -> listsOffer(post, "QA10001", price));
    }

    /**
     * Returns the drawable resource the favourite button was built from. The tests read
     * ic_heart_line as not saved and ic_heart_2_colors as saved.
     */
    private static int heartIcon(Activity post) {
        return shadowOf(((android.widget.ImageButton) post.findViewById(R.id.btn_Favorite)).getDrawable()).getCreatedFromResId();
    }

    private static MainActivity buyTab() {
        MainActivity main = AppDriver.start(MainActivity.class, new Intent());
        ((BottomNavigationView) main.findViewById(R.id.custom_bottom_nav)).setSelectedItemId(R.id.navigation_buy);
        // Selecting the buy tab builds its fragment, so the helper waits until the favourites list
        // view exists.
        AppDriver.waitUntil("the buy tab", () -> main.findViewById(R.id.lv_Favorites) != null);
        return main;
    }

    /**
     * Maps a Post_Kind to the screen class that a row should open. Any kind not listed here falls
     * to CaravanForRentActivity, not only caravan rentals.
     */
    private static String screenFor(String postKind) {
        return switch (postKind) {
            case "CarForSale" -> CarForSaleNormalActivity.class.getName();
            case "CarForRent" -> CarForRentActivity.class.getName();
            case "BikeForSale" -> BikeForSaleActivity.class.getName();
            case "CaravanForSale" -> CaravanForSaleActivity.class.getName();
            default -> CaravanForRentActivity.class.getName();
        };
    }

    private static void layOut(View view) {
        // Without a window the ListView has no row views. Measuring it at exactly 1080 pixels wide
        // and up to 4000 high, then laying it out, creates the rows that getChildAt returns.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    // ---- make an offer

    @Test
    public void anOfferOnACarIsRegisteredAndTheReloadedPostListsIt() {
        // For post 1003 an offer of 134999 is refused as too low, so the helper's price, one or
        // more above 135000, is meant to be accepted.
        offerIsRegisteredAndListed(CarForSaleNormalActivity.class, "1003", 135000);
    }

    @Test
    public void anOfferOnABikeIsRegisteredAndTheReloadedPostListsIt() {
        offerIsRegisteredAndListed(BikeForSaleActivity.class, "3001", 38000);
    }

    @Test
    public void anOfferOnACaravanIsRegisteredAndTheReloadedPostListsIt() {
        offerIsRegisteredAndListed(CaravanForSaleActivity.class, "4001", 80000);
    }

    @Test
    public void signedOutTheOfferButtonAndTheHeartOpenTheSignInScreen() {
        // No sign-in happens here, so both buttons start PersonalInformationActivity instead of
        // acting, and no dialog opens.
        CarForSaleNormalActivity post = openPost(CarForSaleNormalActivity.class, "1003", "Partner");

        post.findViewById(R.id.btn_Make_Offer).performClick();
        assertEquals(PersonalInformationActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        post.btn_FavoriteClick(post.findViewById(R.id.btn_Favorite));
        assertEquals(PersonalInformationActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aSoldPostAndTheUsersOwnAdRefuseOffersWithAToast() {
        signIn("QA10001");
        // Post 1004 is sold, so the button only shows a toast.
        CarForSaleNormalActivity sold = openPost(CarForSaleNormalActivity.class, "1004", "Individual");
        sold.findViewById(R.id.btn_Make_Offer).performClick();
        assertEquals(sold.getString(R.string.msg_This_car_is_not_available_for_sale_anymore), toastText());

        // Offers on post 1001 are refused as the user's own ad, as the expected toast says.
        // Neither case opens a dialog.
        CarForSaleNormalActivity own = openPost(CarForSaleNormalActivity.class, "1001", "Individual");
        own.findViewById(R.id.btn_Make_Offer).performClick();
        assertEquals(own.getString(R.string.you_can_t_make_an_offer_for_your_own_ad), toastText());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theOfferDialogRefusesAnEmptyATooLowAndAnUnreadablePrice() {
        signIn("QA10001");
        CarForSaleNormalActivity post = openPost(CarForSaleNormalActivity.class, "1003", "Partner");

        // An empty price gives a toast and leaves the dialog open, so it is cancelled before the
        // next try.
        Dialog empty = offer(post, "");
        assertEquals("Your Offer Price is Empty!", toastText());
        assertTrue(empty.isShowing());
        empty.findViewById(R.id.btn_Cancel_Offer).performClick();

        // Just under this post's 135000 floor, the price triggers the too-low alert, which its
        // confirm button dismisses.
        offer(post, "134999");
        assertEquals(post.getString(R.string.title_Offer_is_too_low), dialogText(R.id.alert_title));
        assertEquals(post.getString(R.string.msg_Offer_is_too_low), dialogText(R.id.alert_message));
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_confirm).performClick();

        // More digits than a double holds: the field shows "∞", which is no number.
        offer(post, "9".repeat(400));
        assertEquals(post.getString(R.string.msg_Invalid_Offer), dialogText(R.id.alert_message));
    }

    // ---- favourites

    @Test
    public void theHeartAddsThePostToTheFavouritesAndRemovesIt() {
        signIn("QA10001");
        CarForSaleNormalActivity post = openPost(CarForSaleNormalActivity.class, "1009", "Partner");
        // The starting state comes from the server and may be left over from earlier runs. The
        // test flips to the other icon and back, leaving the favourite as it found it.
        int before = heartIcon(post);
        int other = before == R.drawable.ic_heart_line ? R.drawable.ic_heart_2_colors : R.drawable.ic_heart_line;

        post.btn_FavoriteClick(post.findViewById(R.id.btn_Favorite));
        AppDriver.waitUntil("the heart to flip", () -> heartIcon(post) == other);
        post.btn_FavoriteClick(post.findViewById(R.id.btn_Favorite));
        AppDriver.waitUntil("the heart to flip back", () -> heartIcon(post) == before);
    }

    @Test
    public void theBuyTabListsAFavouriteARowOpensItsPostAndRemoveDropsIt() {
        signIn("QA10003");
        BikeForSaleActivity bike = openPost(BikeForSaleActivity.class, "3003", "Partner");
        // The heart is tapped only when post 3003 is not yet saved for QA10003, so the test works
        // from whatever state a previous run left.
        if (heartIcon(bike) == R.drawable.ic_heart_line) {
            bike.btn_FavoriteClick(bike.findViewById(R.id.btn_Favorite));
            AppDriver.waitUntil("the heart", () -> heartIcon(bike) == R.drawable.ic_heart_2_colors);
        }

        MainActivity main = buyTab();
        ListView favourites = main.findViewById(R.id.lv_Favorites);
        AppDriver.waitUntil("the favourites", () -> favourites.getAdapter() != null);
        assertTrue(favourites.isShown());
        // The row is found by Post_ID because the list may hold other favourites in any order.
        int row = favouriteRow(favourites, 3003);
        assertTrue(row >= 0);

        // Clicking the row opens the bike screen with the post id passed as a string extra.
        shadowOf(favourites).performItemClick(row);
        Intent opened = AppDriver.nextStarted();
        assertEquals(BikeForSaleActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("3003", opened.getStringExtra("Post_ID"));

        // Laying out first creates the row view whose own heart button removes the favourite. The
        // list is then polled until 3003 is gone.
        layOut(favourites);
        favourites.getChildAt(row).findViewById(R.id.btn_Favorite).performClick();
        AppDriver.waitUntil("the favourite to go", () -> favouriteRow(favourites, 3003) < 0);
    }

    /**
     * Returns the index of the first row with that post id, or -1 when the adapter is missing or
     * has no such row.
     */
    private static int favouriteRow(ListView favourites, long postId) {
        ListAdapter rows = favourites.getAdapter();
        for (int i = 0; rows != null && i < rows.getCount(); i++) {
            if (((UserFavoriteClass) rows.getItem(i)).Post_ID == postId) return i;
        }
        return -1;
    }

    @Test
    public void withNothingSavedTheBuyTabsShowTheirEmptyViewsAndGoHomeReturnsHome() {
        // Signed out, neither list has items, so each tab shows its empty view. Going back to tab
        // 0 checks that the favourites empty view returns.
        MainActivity main = buyTab();
        TabLayout tabs = main.findViewById(R.id.tab_Favorites_Offers);
        View noFavourites = main.findViewById(R.id.ly_Favorites_No_Results_Found);
        AppDriver.waitUntil("the empty favourites", noFavourites::isShown);
        tabs.getTabAt(1).select();
        View noOffers = main.findViewById(R.id.ly_Offers_No_Results_Found);
        AppDriver.waitUntil("the empty offers", noOffers::isShown);
        tabs.getTabAt(0).select();
        AppDriver.waitUntil("the empty favourites", noFavourites::isShown);

        // The empty view's button switches to the home tab. The account button appearing and the
        // nav selection confirm it.
        main.findViewById(R.id.btn_Favorite_Go_Home_Fragment).performClick();
        AppDriver.waitUntil("home", () -> main.findViewById(R.id.btn_My_Account) != null);
        assertEquals(R.id.navigation_home, ((BottomNavigationView) main.findViewById(R.id.custom_bottom_nav)).getSelectedItemId());
    }

    // ---- owner's profile

    @Test
    public void theOwnerAvatarOpensTheOwnersProfileWithTheirActiveAds() {
        signIn("QA10006");
        CarForSaleNormalActivity post = openPost(CarForSaleNormalActivity.class, "1001", "Individual");
        TextView owner = post.findViewById(R.id.tv_Post_Owner_Name);
        // The owner's name loads after the post, so the avatar is tapped only once the name shows.
        AppDriver.waitUntil("the owner", () -> owner.getText().length() > 0);

        post.findViewById(R.id.img_Avatar).performClick();
        // The avatar asks for IndividualDetailsActivity, which startNext launches. Its ads list
        // fills later, hence the wait.
        IndividualDetailsActivity profile = AppDriver.startNext(IndividualDetailsActivity.class);
        ListView ads = profile.findViewById(R.id.lv_Posts);
        AppDriver.waitUntil("the owner's ads", () -> ads.getAdapter() != null);

        assertEquals("Sara Haddad", ((TextView) profile.findViewById(R.id.tv_Post_Owner_Name)).getText().toString());
        // The owner's active ads must include post 1001, in any position.
        boolean listed = false;
        for (int i = 0; i < ads.getAdapter().getCount(); i++) {
            listed |= ((UserPostClass) ads.getAdapter().getItem(i)).Post_ID == 1001;
        }
        assertTrue(listed);
        // The call button starts an intent whose data is a tel: URI of the owner's number.
        profile.findViewById(R.id.btn_Make_Call).performClick();
        assertEquals("tel:+97455510001", AppDriver.nextStarted().getData().toString());
    }

    // ---- my offers

    @Test
    public void theOffersTabListsTheUsersOffersAndARowOpensItsPost() {
        signIn("QA10006");
        MainActivity main = buyTab();
        ((TabLayout) main.findViewById(R.id.tab_Favorites_Offers)).getTabAt(1).select();
        ListView offers = main.findViewById(R.id.lv_Offers);
        AppDriver.waitUntil("the offers", () -> offers.getAdapter() != null);
        assertTrue(offers.isShown());

        // Laying out creates row 0, so its price text can be compared with the adapter's first
        // item.
        layOut(offers);
        UserOfferClass first = (UserOfferClass) offers.getAdapter().getItem(0);
        String shown = ((TextView) offers.getChildAt(0).findViewById(R.id.tv_Offer_Price)).getText().toString();
        // The row shows the price as Common.DoubleToCurrency formats it, possibly with other text
        // around it, hence contains rather than equals.
        assertTrue(shown, shown.contains(Common.DoubleToCurrency(first.Offer_Price)));

        shadowOf(offers).performItemClick(0);
        Intent opened = AppDriver.nextStarted();
        // The screen opened depends on the offer's post kind, resolved through screenFor.
        assertEquals(screenFor(first.Post_Kind), opened.getComponent().getClassName());
        assertEquals(String.valueOf(first.Post_ID), opened.getStringExtra("Post_ID"));
    }

    // ---- notifications inbox

    @Test
    public void aPushLandsInTheInboxAndOpeningItClearsTheHomeBadge() {
        // Only the data keys dTitle and dBody carry the text. The service is created and handed
        // the message directly, with no real push delivery.
        RemoteMessage push = new RemoteMessage.Builder("app")
                .setMessageId("0:1718000000%offers")
                .addData("dTitle", "Price drop")
                .addData("dBody", "A car you follow is cheaper now")
                .build();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(push);

        // setup runs the activity through resume, so the badge already counts the one stored
        // notification.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView badge = main.get().findViewById(R.id.tv_Notification_Counter);
        assertTrue(badge.isShown());
        assertEquals("1", badge.getText().toString());

        main.get().findViewById(R.id.btn_My_Account).performClick();
        // Pausing before the inbox opens and resuming after it closes mimics leaving and returning
        // home, so the resume refreshes the badge.
        main.pause();
        NotificationsActivity inbox = AppDriver.startNext(NotificationsActivity.class);
        ListView rows = inbox.findViewById(R.id.lv_Notifications);
        layOut(rows);
        assertEquals(1, rows.getAdapter().getCount());
        // The row reads title first.
        View first = ((ViewGroup) ((ViewGroup) rows.getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertEquals(R.id.tv_Notification_Title, first.getId());
        assertEquals("Price drop", ((TextView) first).getText().toString());

        // Once the inbox has been shown and closed, the resumed home screen hides the badge, so
        // the unread count has dropped to zero.
        inbox.findViewById(R.id.btn_Header_Left).performClick();
        main.resume();
        assertFalse(badge.isShown());
    }
}
