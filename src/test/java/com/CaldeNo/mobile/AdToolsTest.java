/*
 * Drives the ad tools screens under Robolectric against the backend started in setUp. The first
 * tests sign in, create an ad, open its specs or gallery from My Ads, tap row buttons and dialogs,
 * and take a replaced list adapter as the sign that a reload finished. The find-me-a-car tests
 * register an alert, then find it in the profile's alert list as the row with the largest
 * Notification_ID and delete it. The last test checks the sign-in and network guards. Before each
 * test, setUp also grants the media read permissions so the app's permission checks find them
 * granted.
 */
package com.CaldeNo.mobile;

import static com.CaldeNo.mobile.AppDriver.dialogText;
import static com.CaldeNo.mobile.AppDriver.signIn;
import static com.CaldeNo.mobile.SellingTest.CAR;
import static com.CaldeNo.mobile.SellingTest.choosePhoto;
import static com.CaldeNo.mobile.SellingTest.confirmAlert;
import static com.CaldeNo.mobile.SellingTest.fromMyAds;
import static com.CaldeNo.mobile.SellingTest.jpeg;
import static com.CaldeNo.mobile.SellingTest.newAd;
import static com.CaldeNo.mobile.SellingTest.pick;
import static com.CaldeNo.mobile.SellingTest.str;
import static com.CaldeNo.mobile.SellingTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.CaldeNo.common.UploadPostGalleryPhoto;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** An ad's specs and gallery, and "find me a car" alerts. */
@RunWith(RobolectricTestRunner.class)
public class AdToolsTest {

    @Before
    public void setUp() {
        AppDriver.startBackend();
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
    }

    /** Runs the action and waits until the list shows a new adapter (or none); gives the adapter. */
    private static ListAdapter reloaded(ListView lv, Runnable action) {
        // The adapter is captured before the action, so the wait compares object identity. An
        // action that refreshes rows without setting a new adapter would hit waitUntil's 30-second
        // timeout.
        ListAdapter before = lv.getAdapter();
        action.run();
        // A change to null also counts, so a caller can get null back when a reload leaves the
        // list with no adapter.
        AppDriver.waitUntil("the list to be loaded again", () -> lv.getAdapter() != before);
        return lv.getAdapter();
    }

    /**
     * Builds a fresh row view on each call with no view to recycle, so it always reflects the
     * current adapter. Tests call it again after each reload instead of holding an older row.
     */
    private static View row(ListView lv, int position) {
        return lv.getAdapter().getView(position, null, lv);
    }

    private static long mediaAt(ListView lv, int position) {
        // Gallery items are cast to MediaClass. Media_ID lets a test follow one photo across moves
        // whatever its row position.
        return ((MediaClass) lv.getAdapter().getItem(position)).Media_ID;
    }

    @Test
    public void specsAreListedForEditingChangedAndHidden() throws IOException {
        // AppDriver.signIn copies QA10001's profile fields from users.txt into the default shared
        // preferences before any screen is built.
        signIn("QA10001");
        long id = newAd("Car", "QA10001", CAR, false);
        SpecsManagementActivity specs = fromMyAds(id, R.id.btn_Specs, SpecsManagementActivity.class);
        ListView lv = specs.findViewById(R.id.lv_Specs);
        // The specs list starts with no adapter, so the first non-null adapter means the load
        // finished.
        AppDriver.waitUntil("the specs", () -> lv.getAdapter() != null);
        assertEquals("الشركة المصنعة", text(row(lv, 0), R.id.tv_Spec_Header));
        assertEquals("تويوتا", text(row(lv, 0), R.id.tv_Spec_Value));

        // Edit on row 0 opens a dialog titled with that spec's header. Confirming with the field
        // left empty shows a message and keeps the edit dialog open.
        row(lv, 0).findViewById(R.id.btn_Edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("الشركة المصنعة", text(edit.getWindow().getDecorView(), R.id.tv_Dialog_Title));
        edit.findViewById(R.id.btn_Confirm).performClick();
        assertEquals("Value is Empty!", dialogText(R.id.tv_Dialog_Message));
        assertTrue(edit.isShowing());
        ((EditText) edit.findViewById(R.id.edt_Spec_Value)).setText("تويوتا الخليجية");
        // Confirming a non-empty value reloads the list, so row 0 is rebuilt only after the
        // adapter swap.
        reloaded(lv, () -> edit.findViewById(R.id.btn_Confirm).performClick());
        assertEquals("تويوتا الخليجية", text(row(lv, 0), R.id.tv_Spec_Value));

        // Hiding row 1 changes only that row's shown value to the hidden marker; row 0 keeps the
        // value edited above.
        reloaded(lv, () -> row(lv, 1).findViewById(R.id.btn_Hide).performClick());
        assertEquals("(مخفي)", text(row(lv, 1), R.id.tv_Spec_Value));
        assertEquals("تويوتا الخليجية", text(row(lv, 0), R.id.tv_Spec_Value));
    }

    @Test
    public void galleryPhotosAreAddedMovedAndDeletedAfterConfirmation() throws IOException {
        signIn("QA10001");
        long id = newAd("Car", "QA10001", CAR, false);
        GalleryManagementActivity gallery = fromMyAds(id, R.id.btn_Gallery, GalleryManagementActivity.class);
        // The gallery first shows a dialog while it loads; once that dialog closes, the empty view
        // must be visible.
        AppDriver.waitUntil("the gallery", () -> !ShadowDialog.getLatestDialog().isShowing());
        ListView lv = gallery.findViewById(R.id.lv_Photos);
        assertTrue(AppDriver.shows(gallery.findViewById(R.id.ly_No_Results_Found)));

        // One photo comes from each of the two add buttons, giving two rows. uncheckedPhoto lets
        // choosePhoto run inside the Runnable that reloaded takes.
        reloaded(lv, () -> uncheckedPhoto(gallery, R.id.btn_Add_New_Photo));
        reloaded(lv, () -> uncheckedPhoto(gallery, R.id.btn_Add_Media));
        assertEquals(2, lv.getAdapter().getCount());
        assertTrue(AppDriver.shows(lv));
        long first = mediaAt(lv, 0);
        long second = mediaAt(lv, 1);

        // Up on the first row and Down on the last row are moves with nowhere to go. The same
        // latest dialog afterwards shows that neither opened a dialog. Trace with photos A,B: row
        // 1 Up gives B,A, so position 0 holds second; row 0 Down gives A,B again.
        Dialog last = ShadowDialog.getLatestDialog();
        row(lv, 0).findViewById(R.id.btn_Up).performClick();
        row(lv, 1).findViewById(R.id.btn_Down).performClick();
        assertSame(last, ShadowDialog.getLatestDialog());
        reloaded(lv, () -> row(lv, 1).findViewById(R.id.btn_Up).performClick());
        assertEquals(second, mediaAt(lv, 0));
        reloaded(lv, () -> row(lv, 0).findViewById(R.id.btn_Down).performClick());
        assertEquals(first, mediaAt(lv, 0));

        // Delete asks first. Cancelling keeps both photos and waits for no reload; a second Delete
        // confirmed through confirmAlert reloads with one row left, the second photo.
        row(lv, 0).findViewById(R.id.btn_Delete).performClick();
        assertEquals(str(R.string.are_you_sure_you_want_to_delete_this_photo), dialogText(R.id.alert_message));
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_cancel).performClick();
        row(lv, 0).findViewById(R.id.btn_Delete).performClick();
        reloaded(lv, () -> confirmAlert());
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals(second, mediaAt(lv, 0));
    }

    /**
     * Rethrows choosePhoto's checked IOException as an AssertionError so the call fits a Runnable.
     */
    private static void uncheckedPhoto(GalleryManagementActivity gallery, int button) {
        try {
            choosePhoto(gallery, button);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void thePickerStaysShutAtTwelveGalleryPhotos() throws IOException {
        signIn("QA10001");
        long id = newAd("Car", "QA10001", CAR, false);
        // Uploads twelve photos directly through UploadPostGalleryPhoto, without the UI, each
        // decoded from the same JPEG file.
        for (int i = 0; i < 12; i++) {
            new UploadPostGalleryPhoto().uploadPhotoAsMultipart(String.valueOf(id), BitmapFactory.decodeFile(jpeg("gallery").getPath()));
        }
        GalleryManagementActivity gallery = fromMyAds(id, R.id.btn_Gallery, GalleryManagementActivity.class);
        ListView lv = gallery.findViewById(R.id.lv_Photos);
        AppDriver.waitUntil("the gallery", () -> lv.getAdapter() != null);
        assertEquals(12, lv.getAdapter().getCount());

        // With twelve photos, add media starts no activity, so nextStarted gives null.
        gallery.findViewById(R.id.btn_Add_Media).performClick();
        assertNull(AppDriver.nextStarted());
    }

    @Test
    public void findMeCarRegistersAnAlertThatTheProfileListsAndDeletes() {
        signIn("QA10006");
        // The button on the cars list asks for FindMeCarActivity; startNext checks that intent and
        // builds the activity from it.
        AppDriver.start(CarsForSaleListActivity.class, new Intent()).findViewById(R.id.btn_Go_Find_Me_Car).performClick();
        FindMeCarActivity find = AppDriver.startNext(FindMeCarActivity.class);
        // pick selects position 2 of the makes spinner and returns its text, which the alert's
        // summary must start with later.
        String make = pick(find, R.id.sp_Makes, 2);
        ((EditText) find.findViewById(R.id.edt_Notifications_Comments)).setText("Any colour");
        find.findViewById(R.id.btn_Activate_Notification).performClick();
        // The request completes in the background; the wait ends when the shown dialog's title
        // equals msg_Received.
        AppDriver.waitUntil("the confirmation", () -> str(R.string.msg_Received).equals(dialogText(R.id.tv_Dialog_Title)));
        assertEquals(str(R.string.msg_Request_Received), dialogText(R.id.tv_Dialog_Message));

        PersonalInformationActivity profile = AppDriver.start(PersonalInformationActivity.class, new Intent());
        assertTrue(AppDriver.shows(profile.findViewById(R.id.ly_Personalized_Notifications)));
        profile.findViewById(R.id.ly_Personalized_Notifications).performClick();
        NotificationsSettingsActivity alerts = AppDriver.startNext(NotificationsSettingsActivity.class);
        ListView lv = alerts.findViewById(R.id.lv_Favorites);
        AppDriver.waitUntil("the alerts", () -> lv.getAdapter() != null);
        // QA10006 may already have older alerts, so the row with the largest Notification_ID is
        // taken as the one just created.
        int mine = newestAlert(lv);
        FindMeCarClass alert = (FindMeCarClass) lv.getAdapter().getItem(mine);
        View row = row(lv, mine);
        assertTrue(text(row, R.id.lbl_Notification_Summary), text(row, R.id.lbl_Notification_Summary).startsWith(make));
        assertEquals("Any colour", text(row, R.id.lbl_Remarks));

        // The favourite button deletes the alert and reloads the list. No remaining item may keep
        // its Notification_ID; a null adapter ends the loop at once.
        reloaded(lv, () -> row.findViewById(R.id.btn_Favorite).performClick());
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            assertTrue(((FindMeCarClass) lv.getAdapter().getItem(i)).Notification_ID != alert.Notification_ID);
        }
    }

    private static int newestAlert(ListView lv) {
        // Strict comparison, so on equal ids the earlier position wins; an adapter with one item
        // gives 0.
        int newest = 0;
        for (int i = 1; i < lv.getAdapter().getCount(); i++) {
            if (((FindMeCarClass) lv.getAdapter().getItem(i)).Notification_ID > ((FindMeCarClass) lv.getAdapter().getItem(newest)).Notification_ID) newest = i;
        }
        return newest;
    }

    @Test
    public void findMeCarWantsASignedInUserAndANetwork() {
        // "0" is the signed-out user name; activating then starts PersonalInformationActivity
        // instead of sending a request.
        signIn("0");
        AppDriver.start(FindMeCarActivity.class, new Intent()).findViewById(R.id.btn_Activate_Notification).performClick();
        assertEquals(PersonalInformationActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());

        signIn("QA10006");
        FindMeCarActivity find = AppDriver.start(FindMeCarActivity.class, new Intent());
        // Clearing the active network info makes the app see no connection: the no-internet
        // message shows and no activity is started.
        shadowOf(AppDriver.app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        find.findViewById(R.id.btn_Activate_Notification).performClick();
        assertEquals(str(R.string.msg_No_Internet), dialogText(R.id.tv_Dialog_Message));
        assertNull(AppDriver.nextStarted());
    }
}
