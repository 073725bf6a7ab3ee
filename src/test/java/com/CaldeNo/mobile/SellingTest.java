/*
 * Drives the app's selling flows under Robolectric against the AppDriver backend: creating car,
 * bike and caravan ads, editing existing ads, and acting on ads in the my-ads lists. Static
 * helpers pick spinner items, type into fields and return a generated JPEG through the media
 * picker's result. They also wait on lists and forms until the backend's answer is shown. newAd
 * creates ads directly through the app's Register services, so the edit and status tests start
 * from a known ad. Validation tests tap Confirm over and over, fixing one field at a time, to
 * check which message each form shows first. Status tests read rows drawn by the list adapter, tap
 * their buttons and confirm the app's alert dialog.
 */
package com.CaldeNo.mobile;

import static com.CaldeNo.mobile.AppDriver.dialogText;
import static com.CaldeNo.mobile.AppDriver.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.CaldeNo.ApiServices.RegisterNewBikeForSaleAd;
import com.CaldeNo.ApiServices.RegisterNewCarForSaleAd;
import com.CaldeNo.ApiServices.RegisterNewCaravanForSaleAd;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.UploadPostCoverPhoto;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lassi.data.media.MiMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Create an ad, modify it, and manage my ads, with their status and field checks. */
@RunWith(RobolectricTestRunner.class)
public class SellingTest {

    @Before
    public void setUp() {
        // Each test needs the AppDriver backend for ads, lists and uploads.
        AppDriver.startBackend();
        // The three media-read permissions are granted before any form opens; choosePhoto expects
        // a tap to start the picker.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
    }

    /** Chooses the spinner's item at the position; returns its text. */
    static String pick(Activity a, int spinnerId, int position) {
        // Setting the selection lets the form react to it, for example by filling the next
        // spinner. The text returned is the item's String.valueOf, which the tests join into
        // names.
        Spinner sp = a.findViewById(spinnerId);
        sp.setSelection(position);
        // The condition is met at once; the call is there only for whatever AppDriver.waitUntil
        // runs before its first check.
        AppDriver.waitUntil("the selection", () -> true);
        return String.valueOf(sp.getSelectedItem());
    }

    static void type(Activity a, int editId, String text) {
        ((EditText) a.findViewById(editId)).setText(text);
    }

    static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /**
     * Writes a 90×60 ARGB bitmap as a JPEG at quality 90 into the cache directory. System.nanoTime
     * in the name keeps repeated calls from overwriting each other.
     */
    static File jpeg(String name) throws IOException {
        File f = new File(AppDriver.app().getCacheDir(), name + "-" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** Taps the view that opens the picker and hands a new image file back from it. */
    static void choosePhoto(Activity a, int viewId) throws IOException {
        a.findViewById(viewId).performClick();
        // The tap must start an activity for result, and that activity must be the lassi
        // MediaPickerActivity. Otherwise the assertion fails before any result is faked.
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("com.lassi.presentation.picker.MediaPickerActivity", picker.intent.getComponent().getClassName());
        ArrayList<MiMedia> chosen = new ArrayList<>();
        chosen.add(new MiMedia(jpeg("photo").getAbsolutePath()));
        // Answers the picker's request with RESULT_OK and a one-item list under "selected_media",
        // as a real pick would.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selected_media", chosen));
        AppDriver.waitUntil("the photo", () -> true);
    }

    static String str(int id) {
        return AppDriver.app().getString(id);
    }

    /**
     * A dialog must already be open; the latest one is taken to be the app's alert and its confirm
     * view is tapped.
     */
    static void confirmAlert() {
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_confirm).performClick();
    }

    /** A new draft ad of the user's, sent with the app's own services; with a cover photo if asked. */
    static long newAd(String kind, String user, String details, boolean cover) throws IOException {
        // Registers with the app's own secret and the "ar" language, as the app itself does.
        String secret = Common.GetOur_Secret(AppDriver.app());
        // The details object is wrapped under dic_PostDetails, for example
        // {"dic_PostDetails":{"Make_ID":"1",…}}.
        String json = "{\"dic_PostDetails\":" + details + "}";
        // "Bike" and "Caravan" pick their own service; any other kind, "Car" included, registers a
        // car ad.
        ContentValues r = switch (kind) {
            case "Bike" -> new RegisterNewBikeForSaleAd().Register(user, json, secret, "ar");
            case "Caravan" -> new RegisterNewCaravanForSaleAd().Register(user, json, secret, "ar");
            default -> new RegisterNewCarForSaleAd().Register(user, json, secret, "ar");
        };
        // Registration must answer with the Code "OK"; otherwise its Desc becomes the failure
        // message.
        assertEquals(r.getAsString("Desc"), "OK", r.getAsString("Code"));
        if (cover) {
            Bitmap photo = BitmapFactory.decodeFile(jpeg("cover").getPath());
            // The cover is uploaded for the ID that registration returned, and that upload must
            // also answer "OK".
            assertEquals("OK", new UploadPostCoverPhoto().uploadPhotoAsMultipart(r.getAsString("ID"), photo).getAsString("Code"));
        }
        // The ID comes back as text and is parsed to a long, the type of Post_ID in the list rows.
        return Long.parseLong(r.getAsString("ID"));
    }

    /**
     * Car details with every lookup ID set to 1 and a mileage of 40000. The car edit test waits
     * for that mileage to know the form has loaded.
     */
    static final String CAR = "{\"Make_ID\":\"1\",\"Class_ID\":\"1\",\"Model_ID\":\"1\",\"Category_ID\":\"1\",\"Manufacture_Year\":\"2020\","
            + "\"Asking_Price\":\"90000\",\"Minimum_Price\":\"0\",\"Mileage\":\"40000\",\"Post_Description\":\"Test car\",\"Warranty_isAvailable\":\"0\"}";

    /** Waits until the list shows an adapter other than the one given. */
    static ListAdapter loaded(ListView lv, ListAdapter before) {
        // Passing null waits for the first adapter. Passing the current one waits until a reload
        // has replaced it.
        AppDriver.waitUntil("the list", () -> lv.getAdapter() != null && lv.getAdapter() != before);
        return lv.getAdapter();
    }

    /** The post's row as the list draws it. */
    static View row(ListView lv, long postId) {
        // Finds the row by Post_ID and builds a fresh view for it (null convertView), so the
        // status texts and buttons are current. A missing post fails the test.
        ListAdapter ad = lv.getAdapter();
        for (int i = 0; i < ad.getCount(); i++) {
            if (((UserPostClass) ad.getItem(i)).Post_ID == postId) return ad.getView(i, null, lv);
        }
        throw new AssertionError("post " + postId + " is not listed");
    }

    /**
     * The ad with the highest Post_ID is taken as the one just created; an empty list gives null.
     */
    static UserPostClass newest(ListView lv) {
        UserPostClass last = null;
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            UserPostClass p = (UserPostClass) lv.getAdapter().getItem(i);
            if (last == null || p.Post_ID > last.Post_ID) last = p;
        }
        return last;
    }

    static MainActivity sellTab() {
        // The sell tab builds its views only after it is selected, so the test waits for its add
        // button to appear.
        MainActivity main = AppDriver.start(MainActivity.class, new Intent());
        ((BottomNavigationView) main.findViewById(R.id.custom_bottom_nav)).setSelectedItemId(R.id.navigation_sell);
        AppDriver.waitUntil("the sell tab", () -> main.findViewById(R.id.btn_Add_Post_Top) != null);
        return main;
    }

    /** Hosts the create-post cards (no screen of the app shows them) and taps one, then the post button. */
    static Intent createPostCard(int cardId) {
        // commitNow adds the fragment at once, so its card and button views exist before they are
        // clicked.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, CreatePostHomeFragment.newInstance()).commitNow();
        host.findViewById(cardId).performClick();
        host.findViewById(R.id.btn_Post_Your_Add).performClick();
        // Gives the Intent the post button started, which the caller can inspect or start.
        return AppDriver.nextStarted();
    }

    /** Confirms the form; when it is sent, the app opens main, the profile, then my ads. */
    static AdListActivity sendAndOpenMyAds(Activity form) {
        // Once the form finishes, three started intents are taken: the first is kept to open the
        // ad list, and the next two must be the profile and main screens.
        form.findViewById(R.id.btn_Confirm).performClick();
        AppDriver.waitUntil("the ad to be sent", form::isFinishing);
        Intent adList = AppDriver.nextStarted();
        assertEquals(PersonalInformationActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        // Starting AdListActivity with the captured Intent gives it the same extras the app sent.
        AdListActivity ads = AppDriver.start(AdListActivity.class, adList);
        loaded(ads.findViewById(R.id.lv_Posts), null);
        return ads;
    }

    @Test
    public void aCarAdFromTheSellTabIsSentWithItsCoverAndMyAdsOpen() throws IOException {
        signIn("QA10001");
        sellTab().findViewById(R.id.btn_Add_Post_Top).performClick();
        AdCarCreateActivity form = AppDriver.startNext(AdCarCreateActivity.class);

        choosePhoto(form, R.id.tv_Click_Here_To_Choose);
        // For example, picking items "A", "B" and "C" gives "A B C", which must equal the listed
        // Car_Name_SL.
        String name = pick(form, R.id.sp_Makes, 1) + " " + pick(form, R.id.sp_Classes, 1) + " " + pick(form, R.id.sp_Models, 1);
        String category = pick(form, R.id.sp_Categories, 2);
        type(form, R.id.edt_Mileage, "12000");
        type(form, R.id.edt_Tech_Desc, "Clean car");
        AdListActivity ads = sendAndOpenMyAds(form);

        UserPostClass post = newest(ads.findViewById(R.id.lv_Posts));
        assertEquals(name, post.Car_Name_SL);
        assertEquals(category, post.Category_Name_SL);
        // A newly sent ad is listed as Draft.
        assertEquals("Draft", post.Post_Status);
        // The cover name carries the post ID: post 1234 would have a name starting with
        // "post-1234-".
        assertTrue(post.Rectangle_Image_FileName, post.Rectangle_Image_FileName.startsWith("post-" + post.Post_ID + "-"));
    }

    @Test
    public void aBikeAdFromTheCreatePostCardsIsSentWithItsCover() throws IOException {
        signIn("QA10004");
        // The form is started with the Intent the Bikes card produced, not an empty one.
        AdBikeCreateActivity form = AppDriver.start(AdBikeCreateActivity.class, createPostCard(R.id.card_Bikes));

        choosePhoto(form, R.id.tv_Click_Here_To_Choose);
        String name = pick(form, R.id.sp_Makes, 2) + " " + pick(form, R.id.sp_Categories, 3);
        type(form, R.id.edt_Mileage, "3500");
        type(form, R.id.edt_Tech_Desc, "Like new");
        AdListActivity ads = sendAndOpenMyAds(form);

        UserPostClass post = newest(ads.findViewById(R.id.lv_Posts));
        assertEquals("BikeForSale", post.Post_Kind);
        assertEquals(name, post.Car_Name_SL);
        // The bike ad from QA10004 is expected to be listed with the source kind Partner.
        assertEquals("Partner", post.Source_Kind);
        assertTrue(post.Rectangle_Image_FileName.startsWith("post-" + post.Post_ID + "-"));
    }

    @Test
    public void aCaravanAdFromTheCreatePostCardsIsSentWithItsCover() throws IOException {
        signIn("QA10005");
        AdCaravanCreateActivity form = AppDriver.start(AdCaravanCreateActivity.class, createPostCard(R.id.card_Caravans));

        choosePhoto(form, R.id.tv_Click_Here_To_Choose);
        String category = pick(form, R.id.sp_Categories, 2);
        type(form, R.id.edt_Caravan_Length, "7.5");
        type(form, R.id.edt_Caravan_Width, "2.4");
        type(form, R.id.edt_Tech_Desc, "Sleeps four");
        AdListActivity ads = sendAndOpenMyAds(form);

        UserPostClass post = newest(ads.findViewById(R.id.lv_Posts));
        assertEquals("CaravanForSale", post.Post_Kind);
        assertEquals(category, post.Category_Name_SL);
        assertTrue(post.Rectangle_Image_FileName.startsWith("post-" + post.Post_ID + "-"));
    }

    /** Confirms and expects the dialog toast with the message; nothing is sent. */
    static void refused(Activity form, int message) {
        // Only the dialog's text is checked; the caller goes on with the same form, so each step
        // adds one more filled field.
        form.findViewById(R.id.btn_Confirm).performClick();
        assertEquals(str(message), dialogText(R.id.tv_Dialog_Message));
    }

    @Test
    public void theCreateFormsNameTheFirstMissingFieldInTheirOrder() throws IOException {
        signIn("QA10001");
        AdCarCreateActivity car = AppDriver.start(AdCarCreateActivity.class, new Intent());
        refused(car, R.string.please_provide_cover_image);
        choosePhoto(car, R.id.tv_Click_Here_To_Choose);
        refused(car, R.string.error_choose_car_make);
        pick(car, R.id.sp_Makes, 1);
        refused(car, R.string.error_choose_car_model);
        // The model message remains until both the class and the model are picked.
        pick(car, R.id.sp_Classes, 1);
        pick(car, R.id.sp_Models, 1);
        refused(car, R.string.error_choose_car_category);
        pick(car, R.id.sp_Categories, 1);
        type(car, R.id.edt_Asking_Price, "");
        refused(car, R.string.please_enter_asking_price);
        type(car, R.id.edt_Asking_Price, "5000");
        refused(car, R.string.error_enter_car_mileage);
        type(car, R.id.edt_Mileage, "100");
        refused(car, R.string.error_enter_description);

        AdBikeCreateActivity bike = AppDriver.start(AdBikeCreateActivity.class, new Intent());
        refused(bike, R.string.please_provide_cover_image);
        choosePhoto(bike, R.id.tv_Click_Here_To_Choose);
        refused(bike, R.string.error_choose_car_make);
        pick(bike, R.id.sp_Makes, 1);
        refused(bike, R.string.error_choose_car_category);
        pick(bike, R.id.sp_Categories, 1);
        type(bike, R.id.edt_Asking_Price, "");
        refused(bike, R.string.please_enter_asking_price);
        type(bike, R.id.edt_Asking_Price, "5000");
        refused(bike, R.string.error_enter_car_mileage);
        type(bike, R.id.edt_Mileage, "100");
        refused(bike, R.string.error_enter_description);

        AdCaravanCreateActivity caravan = AppDriver.start(AdCaravanCreateActivity.class, new Intent());
        refused(caravan, R.string.please_provide_cover_image);
        choosePhoto(caravan, R.id.tv_Click_Here_To_Choose);
        // The caravan form has no make spinner, so after the cover the first check is the
        // category.
        refused(caravan, R.string.error_choose_car_category);
        pick(caravan, R.id.sp_Categories, 1);
        refused(caravan, R.string.please_enter_caravan_length);
        type(caravan, R.id.edt_Caravan_Length, "6");
        refused(caravan, R.string.please_enter_caravan_width);
        type(caravan, R.id.edt_Caravan_Width, "2");
        type(caravan, R.id.edt_Asking_Price, "");
        refused(caravan, R.string.please_enter_asking_price);
        type(caravan, R.id.edt_Asking_Price, "5000");
        refused(caravan, R.string.error_enter_description);
    }

    @Test
    public void signedOutTheAddButtonsAndTheFormsGoToTheProfileScreen() {
        // With the user "0", every add path is expected to lead to the profile screen, as for a
        // signed-out user.
        signIn("0");
        sellTab().findViewById(R.id.btn_Add_Post_Center).performClick();
        assertEquals(PersonalInformationActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        assertEquals(PersonalInformationActivity.class.getName(), createPostCard(R.id.card_Bikes).getComponent().getClassName());

        for (Class<? extends Activity> form : List.of(AdCarCreateActivity.class, AdBikeCreateActivity.class, AdCaravanCreateActivity.class)) {
            Activity a = AppDriver.start(form, new Intent());
            a.findViewById(R.id.btn_Confirm).performClick();
            assertEquals(PersonalInformationActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void signingInFromTheSellTabLetsItsAddButtonOpenTheForm() {
        signIn("0");
        // A controller is kept so the activity can be paused and resumed around the change of
        // user.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        ((BottomNavigationView) main.get().findViewById(R.id.custom_bottom_nav)).setSelectedItemId(R.id.navigation_sell);
        AppDriver.waitUntil("the sell tab", () -> main.get().findViewById(R.id.btn_Add_Post_Top) != null);
        main.get().findViewById(R.id.btn_Add_Post_Top).performClick();
        assertEquals(PersonalInformationActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());

        // Signing in while paused, then resuming, must be enough for the same button to open the
        // car form instead of the profile.
        main.pause();
        signIn("QA10001");
        main.resume();
        main.get().findViewById(R.id.btn_Add_Post_Top).performClick();
        assertEquals(AdCarCreateActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    /** My ads as AdListActivity loads them. */
    static ListView myAds() {
        // Opens a fresh AdListActivity and waits for its first adapter, so later lookups see the
        // backend's current ads.
        AdListActivity ads = AppDriver.start(AdListActivity.class, new Intent());
        ListView lv = ads.findViewById(R.id.lv_Posts);
        loaded(lv, null);
        return lv;
    }

    /**
     * Looks the ad up in a freshly loaded list, so fields such as the cover name reflect the
     * latest save. A missing post fails the test.
     */
    static UserPostClass myAd(long postId) {
        ListView lv = myAds();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (((UserPostClass) lv.getAdapter().getItem(i)).Post_ID == postId) return (UserPostClass) lv.getAdapter().getItem(i);
        }
        throw new AssertionError("post " + postId + " is not listed");
    }

    /** Opens the post's screen from its row in my ads, as the row's button does. */
    static <T extends Activity> T fromMyAds(long postId, int buttonId, Class<T> screen) {
        // The row's button must start the given screen; the started Intent is used to open it.
        row(myAds(), postId).findViewById(buttonId).performClick();
        return AppDriver.startNext(screen);
    }

    static String shown(Activity a, int id) {
        View v = a.findViewById(id);
        // Spinners are read by their selected item and everything else as a TextView; any other
        // view type throws ClassCastException.
        return v instanceof Spinner ? String.valueOf(((Spinner) v).getSelectedItem()) : String.valueOf(((TextView) v).getText());
    }

    static <T extends Activity> T loadedForm(T form, int id, String value) {
        // The form is loaded from the backend later than it starts, so one known field showing its
        // stored value marks it as ready.
        AppDriver.waitUntil("the ad", () -> shown(form, id).equals(value));
        return form;
    }

    static void save(Activity form) {
        form.findViewById(R.id.btn_Confirm).performClick();
        // Either the form finishes or a dialog appears; a dialog means the save was refused, and
        // the assertion then fails with its text.
        AppDriver.waitUntil("the ad to be saved", () -> form.isFinishing() || dialogText(R.id.tv_Dialog_Message) != null);
        assertNull(dialogText(R.id.tv_Dialog_Message));
    }

    @Test
    public void aCarAdIsLoadedByItsIdSavedAndGetsANewCover() throws IOException {
        signIn("QA10001");
        long id = newAd("Car", "QA10001", CAR, true);
        // The cover name before the edit, compared after the new photo is saved.
        String cover = myAd(id).Rectangle_Image_FileName;
        AdCarModifyActivity form = loadedForm(fromMyAds(id, R.id.btn_Modify, AdCarModifyActivity.class), R.id.edt_Mileage, "40000");
        // The make, class, model, category and year spinners, joined with spaces, must show the
        // names the backend gives for the IDs in CAR.
        assertEquals("تويوتا لاند كروزر جي إكس آر دفع رباعي 2020",
                String.join(" ", shown(form, R.id.sp_Makes), shown(form, R.id.sp_Classes), shown(form, R.id.sp_Models),
                        shown(form, R.id.sp_Categories), shown(form, R.id.sp_Manufacture_Year)));

        type(form, R.id.edt_Mileage, "41000");
        choosePhoto(form, R.id.btn_Change_Photo);
        save(form);

        // Reopening with the Post_ID extra as a long shows what the backend now holds, not what
        // the previous form kept.
        Intent again = new Intent(AppDriver.app(), AdCarModifyActivity.class).putExtra("Post_ID", id);
        loadedForm(AppDriver.start(AdCarModifyActivity.class, again), R.id.edt_Mileage, "41000");
        String newCover = myAd(id).Rectangle_Image_FileName;
        // A new photo must produce a new cover name, still starting with "post-" and the ID.
        assertNotEquals(cover, newCover);
        assertTrue(newCover.startsWith("post-" + id + "-"));
    }

    @Test
    public void aBikeAdIsEditedWithBikeMakesAndCategories() throws IOException {
        signIn("QA10004");
        long id = newAd("Bike", "QA10004", "{\"Make_ID\":\"2\",\"Category_ID\":\"3\",\"Manufacture_Year\":\"2022\",\"Asking_Price\":\"30000\","
                + "\"Minimum_Price\":\"0\",\"Mileage\":\"900\",\"Post_Description\":\"Test bike\",\"Warranty_isAvailable\":\"0\"}", true);
        AdBikeModifyActivity form = loadedForm(fromMyAds(id, R.id.btn_Modify, AdBikeModifyActivity.class), R.id.edt_Mileage, "900");
        assertEquals("ياماها", shown(form, R.id.sp_Makes));
        assertEquals("سياحية", shown(form, R.id.sp_Categories));

        type(form, R.id.edt_Asking_Price, "27500");
        save(form);

        Intent again = new Intent(AppDriver.app(), AdBikeModifyActivity.class).putExtra("Post_ID", id);
        // The form shows prices with thousands grouping: 27500 as typed is read back as "27,500".
        loadedForm(AppDriver.start(AdBikeModifyActivity.class, again), R.id.edt_Asking_Price, "27,500");
    }

    @Test
    public void aCaravanAdIsEditedWithCaravanCategories() throws IOException {
        signIn("QA10005");
        long id = newAd("Caravan", "QA10005", "{\"Category_ID\":\"3\",\"Manufacture_Year\":\"2019\",\"Asking_Price\":\"60000\",\"Minimum_Price\":\"0\","
                + "\"Caravan_Length\":\"6.5\",\"Caravan_Width\":\"2.2\",\"Post_Description\":\"Test caravan\",\"Warranty_isAvailable\":\"0\"}", true);
        AdCaravanModifyActivity form = loadedForm(fromMyAds(id, R.id.btn_Modify, AdCaravanModifyActivity.class), R.id.edt_Caravan_Length, "6.5");
        assertEquals("فان تخييم", shown(form, R.id.sp_Categories));

        type(form, R.id.edt_Caravan_Width, "2.4");
        save(form);

        Intent again = new Intent(AppDriver.app(), AdCaravanModifyActivity.class).putExtra("Post_ID", id);
        loadedForm(AppDriver.start(AdCaravanModifyActivity.class, again), R.id.edt_Caravan_Width, "2.4");
    }

    static <T extends Activity> T editing(Class<T> screen, long postId, int loadedField, String value) {
        return loadedForm(AppDriver.start(screen, new Intent(AppDriver.app(), screen).putExtra("Post_ID", postId)), loadedField, value);
    }

    @Test
    public void theEditFormsNameTheFirstEmptyFieldInTheirOrder() {
        signIn("QA10001");
        // Ad 1001 already exists on the backend with a mileage of 62000, which marks the form as
        // loaded.
        AdCarModifyActivity car = editing(AdCarModifyActivity.class, 1001, R.id.edt_Mileage, "62000");
        // Going back to the first class clears the model, so the model message comes first.
        pick(car, R.id.sp_Classes, 0);
        refused(car, R.string.error_choose_car_model);
        pick(car, R.id.sp_Classes, 1);
        pick(car, R.id.sp_Models, 1);
        type(car, R.id.edt_Asking_Price, "");
        refused(car, R.string.please_enter_asking_price);
        type(car, R.id.edt_Asking_Price, "5000");
        type(car, R.id.edt_Mileage, "");
        refused(car, R.string.error_enter_car_mileage);
        type(car, R.id.edt_Mileage, "100");
        type(car, R.id.edt_Tech_Desc, "");
        refused(car, R.string.error_enter_description);

        AdBikeModifyActivity bike = editing(AdBikeModifyActivity.class, 3002, R.id.edt_Mileage, "18000");
        type(bike, R.id.edt_Asking_Price, "");
        refused(bike, R.string.please_enter_asking_price);
        type(bike, R.id.edt_Asking_Price, "5000");
        type(bike, R.id.edt_Mileage, "");
        refused(bike, R.string.error_enter_car_mileage);
        type(bike, R.id.edt_Mileage, "100");
        type(bike, R.id.edt_Tech_Desc, "");
        refused(bike, R.string.error_enter_description);

        AdCaravanModifyActivity caravan = editing(AdCaravanModifyActivity.class, 4001, R.id.edt_Caravan_Length, "7.5");
        type(caravan, R.id.edt_Caravan_Length, "");
        refused(caravan, R.string.please_enter_caravan_length);
        type(caravan, R.id.edt_Caravan_Length, "6");
        type(caravan, R.id.edt_Caravan_Width, "");
        refused(caravan, R.string.please_enter_caravan_width);
        type(caravan, R.id.edt_Caravan_Width, "2");
        type(caravan, R.id.edt_Asking_Price, "");
        refused(caravan, R.string.please_enter_asking_price);
        type(caravan, R.id.edt_Asking_Price, "5000");
        type(caravan, R.id.edt_Tech_Desc, "");
        refused(caravan, R.string.error_enter_description);
    }

    /** Taps the row's button; gives the message of the alert that it shows. */
    static String alertFor(View row, int buttonId) {
        row.findViewById(buttonId).performClick();
        return dialogText(R.id.alert_message);
    }

    /**
     * The popup's listener is called directly with the archive item, as a tap on that item would
     * do.
     */
    static String archiveFromMenu(View row) {
        row.findViewById(R.id.img_Post_Menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_archive_post));
        return dialogText(R.id.alert_message);
    }

    /** Confirms the alert and waits for the list to be loaded again. */
    static View confirmAndReload(ListView lv, long postId) {
        // The adapter is captured before confirming so that loaded waits for the reload. The row
        // is then built again, because the old view shows the old status.
        ListAdapter before = lv.getAdapter();
        confirmAlert();
        loaded(lv, before);
        return row(lv, postId);
    }

    /**
     * The receipt is a second dialog; the test waits until it replaces the confirm dialog before
     * reading its message.
     */
    static void confirmRequest() {
        confirmAlert();
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppDriver.waitUntil("the receipt", () -> ShadowDialog.getLatestDialog() != confirm);
        assertEquals(str(R.string.msg_We_have_received_your_request), dialogText(R.id.alert_message));
    }

    @Test
    public void myAdsOnTheSellTabArePublishedRequestedSoldAndArchived() throws IOException {
        signIn("QA10001");
        long id = newAd("Car", "QA10001", CAR, true);
        ListView lv = sellTab().findViewById(R.id.lv_Posts);
        loaded(lv, null);
        View row = row(lv, id);
        // A freshly created ad starts as Draft on the sell tab as well.
        assertEquals(str(R.string.PostStatus_Draft), text(row, R.id.tv_Post_Status));

        assertEquals(str(R.string.are_you_sure_you_want_to_publish_this_ad), alertFor(row, R.id.btn_Publish));
        row = confirmAndReload(lv, id);
        assertEquals(str(R.string.PostStatus_Approved), text(row, R.id.tv_Post_Status));
        // Once approved, the publish button is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.btn_Publish).getVisibility());

        // The 360 and feature-tag requests must each end with the receipt message.
        alertFor(row, R.id.btn_Request_360);
        confirmRequest();
        alertFor(row, R.id.btn_Request_Feature_Tag);
        confirmRequest();

        assertEquals(str(R.string.do_you_want_to_mark_this_ad_as_sold), alertFor(row, R.id.btn_Sold));
        row = confirmAndReload(lv, id);
        assertEquals(str(R.string.Tag_Sold), text(row, R.id.tv_Tag));
        // Marking the ad as sold shows the Sold tag on its row.
        assertTrue(row.findViewById(R.id.tv_Tag).getVisibility() == View.VISIBLE);

        assertEquals(str(R.string.are_you_sure_you_want_to_archive_this_ad), archiveFromMenu(row));
        row = confirmAndReload(lv, id);
        assertEquals(str(R.string.PostStatus_Archived), text(row, R.id.tv_Post_Status));
    }

    @Test
    public void aRequestAnsweredAfterTheSellTabIsRecreatedShowsNoReceipt() throws IOException {
        signIn("QA10001");
        long id = newAd("Car", "QA10001", CAR, true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity main = controller.get();
        ((BottomNavigationView) main.findViewById(R.id.custom_bottom_nav)).setSelectedItemId(R.id.navigation_sell);
        AppDriver.waitUntil("the sell tab", () -> main.findViewById(R.id.btn_Add_Post_Top) != null);
        ListView lv = main.findViewById(R.id.lv_Posts);
        loaded(lv, null);
        // The progress bar belongs to the first instance, captured before recreate(); waiting on
        // it means the first instance's request has been answered.
        View progress = main.findViewById(R.id.progressBar);
        alertFor(row(lv, id), R.id.btn_Request_360);
        confirmAlert();
        controller.recreate();

        AppDriver.waitUntil("the answer", () -> progress.getVisibility() == View.GONE);
        // The answer that arrives after recreation must not show the receipt alert.
        assertNull(dialogText(R.id.alert_message));
    }

    @Test
    public void myAdsRowsRefuseWhatTheAdsStatusForbids() {
        signIn("QA10006");
        ListView lv = myAds();
        // For QA10006, ad 1006 is pending, so it can be neither published nor archived.
        View pending = row(lv, 1006);
        assertEquals(str(R.string.this_ad_is_pending_approval_please_wait_while_we_review_your_ad), alertFor(pending, R.id.btn_Publish));
        assertEquals(str(R.string.this_ad_can_t_be_archived), archiveFromMenu(pending));
        // For rejected ad 1051, each of the four buttons shows the same refusal.
        View rejected = row(lv, 1051);
        for (int button : new int[]{R.id.btn_Publish, R.id.btn_Modify, R.id.btn_Specs, R.id.btn_Gallery}) {
            assertEquals(str(R.string.your_ad_can_t_be_published), alertFor(rejected, button));
        }

        signIn("QA10001");
        View archived = row(myAds(), 1008);
        for (int button : new int[]{R.id.btn_Publish, R.id.btn_Modify, R.id.btn_Specs, R.id.btn_Gallery}) {
            assertEquals(str(R.string.this_ad_is_already_archived_please_post_a_new_ad), alertFor(archived, button));
        }
        // None of the refused buttons may open a screen.
        assertNull(AppDriver.nextStarted());
    }
}
