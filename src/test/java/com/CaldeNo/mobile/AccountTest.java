/*
 * Drives the app's account screens end to end under Robolectric by clicking through real
 * activities and dialogs, then checking shown text and the default shared preferences. Before each
 * test, setUp calls AppDriver.startBackend and copies standard output into a buffer, so the
 * one-time codes printed there can be read back. Tests that need a signed-in user call
 * AppDriver.signIn with a user name first. Each step that starts background work is followed by an
 * AppDriver.waitUntil before its results are checked. The tests treat a "UserName" preference of
 * "0" as signed out.
 */
package com.CaldeNo.mobile;

import static com.CaldeNo.mobile.AppDriver.dialogText;
import static com.CaldeNo.mobile.AppDriver.shownDialog;
import static com.CaldeNo.mobile.AppDriver.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.lassi.data.media.MiMedia;
import com.lassi.presentation.picker.MediaPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Sign up, sign in, reset password, profile and avatar, sign out, order history. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Everything written to System.out during a test, appended one byte at a time. Writes and
     * reads may come from different threads, so both synchronize on this buffer.
     */
    private final ByteArrayOutputStream backendLog = new ByteArrayOutputStream();
    /**
     * The System.out in place before setUp. The tee keeps writing to it, and restoreConsole puts
     * it back.
     */
    private PrintStream console;

    @Before
    public void setUp() {
        AppDriver.startBackend();
        // POST_NOTIFICATIONS is granted to the app under test up front, so code that checks this
        // permission finds it granted.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The stand-in writes the one-time code it would e-mail to standard output.
        console = System.out;
        // Every byte goes first to the real console, then into backendLog. Autoflush is on, so
        // each println is passed through at once.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                console.write(b);
                synchronized (backendLog) {
                    backendLog.write(b);
                }
            }
        }, true));
    }

    @After
    public void restoreConsole() {
        // Without this, later tests would keep writing through this instance's stream into a
        // buffer nobody reads.
        System.setOut(console);
    }

    /**
     * Scans all output captured so far for "OTP for <email>: <digits>". Pattern.quote makes the
     * dots and other symbols in the address match literally.
     */
    private String codeMailedTo(String email) {
        String log;
        synchronized (backendLog) {
            log = backendLog.toString(StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("OTP for " + Pattern.quote(email) + ": (\\d+)").matcher(log);
        String code = null;
        while (m.find()) code = m.group(1);
        // Fails the test when no code line for this address was printed.
        assertNotNull("no code was sent to " + email, code);
        return code;
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppDriver.app());
    }

    /** The preferences that the app's sign-in writes, for a user of stubs/backend/data/users.txt. */

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static String str(int id, Object... args) {
        // Formats against the app context, so expected texts come from the same resources and
        // locale as the screens.
        return AppDriver.app().getString(id, args);
    }

    /** Types the code into the verification dialog and confirms it. */
    private static void enterCode(Dialog verify, String code) {
        ((EditText) verify.findViewById(R.id.edt_Customer_Secret)).setText(code);
        // The click runs the dialog's own check, which either shows a message dialog or accepts
        // the code.
        verify.findViewById(R.id.btn_Confirm_Verification).performClick();
    }

    private static Dialog waitForCodeDialog() {
        // Checking for the code field tells the verification dialog apart from any other dialog
        // that may be shown at that moment.
        AppDriver.waitUntil("the code dialog", () -> shownDialog() != null && shownDialog().findViewById(R.id.edt_Customer_Secret) != null);
        return shownDialog();
    }

    private static String waitForAlertTitle() {
        AppDriver.waitUntil("an alert", () -> dialogText(R.id.alert_title) != null);
        return dialogText(R.id.alert_title);
    }

    private static void waitForStart(Class<? extends Activity> expected) {
        // Waits until some activity start is queued, then checks that the intent
        // AppDriver.nextStarted returns targets the expected class.
        AppDriver.waitUntil(expected.getSimpleName(), () -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null);
        assertEquals(expected.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    private static String freshEmail(String name) {
        // The nanoTime suffix gives a new address on each call, so a sign-up never collides with
        // an address already registered on the server.
        return name + System.nanoTime() + "@mail.example";
    }

    private static void selectItem(Spinner spinner, String item) {
        // Entries are compared with equals, so the text must match exactly. If no entry matches,
        // the assertion below fails; if several match, the last one is selected.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(item)) spinner.setSelection(i);
        }
        assertEquals(item, spinner.getSelectedItem());
        // A condition that is already true makes this call a pause point, so work posted by the
        // selection can run before the form is read.
        AppDriver.waitUntil("the selection", () -> true);
    }

    private static PersonalInformationActivity profile() {
        return AppDriver.start(PersonalInformationActivity.class, new Intent());
    }

    private static PersonalInformationActivity loadedProfile() {
        PersonalInformationActivity p = profile();
        // The profile fills its name in the background, so an empty name means the data has not
        // arrived yet.
        AppDriver.waitUntil("the profile", () -> text(p, R.id.tv_Customer_Name).length() > 0);
        return p;
    }

    /** From the settings tab's account row to the sign-up form of the chosen account type. */
    private static <T extends Activity> T signUpForm(int accountType, Class<T> form) {
        // Each hop goes settings tab, account row, the profile's sign-up row, the account-type
        // screen with the given radio button, Next, then the form. Each screen is the activity
        // started by the previous click, picked up with AppDriver.startNext.
        MainActivity main = AppDriver.start(MainActivity.class, new Intent());
        main.findViewById(R.id.navigation_settings).performClick();
        AppDriver.waitUntil("the settings tab", () -> main.findViewById(R.id.ly_Account) != null);
        main.findViewById(R.id.ly_Account).performClick();
        AppDriver.startNext(PersonalInformationActivity.class).findViewById(R.id.ly_Sign_Up).performClick();
        AccountTypeActivity type = AppDriver.startNext(AccountTypeActivity.class);
        type.findViewById(accountType).performClick();
        type.findViewById(R.id.btn_Next).performClick();
        return AppDriver.startNext(form);
    }

    private static void fillAccount(Activity form, int nameField, String name, String email, String whatsApp, String password) {
        type(form, nameField, name);
        type(form, R.id.edt_Email_Address, email);
        type(form, R.id.edt_WhatsApp, whatsApp);
        type(form, R.id.edt_Password, password);
    }

    /** Fills the sign-in form, confirms it and enters the e-mailed code in the dialog that follows. */
    private void signInWith(SignInActivity signIn, String email, String password) {
        type(signIn, R.id.edt_Email_Address, email);
        type(signIn, R.id.edt_Password, password);
        signIn.findViewById(R.id.btn_SignIn).performClick();
        // The sign-in click requests a code. The code dialog must appear before the printed code
        // is read and typed in.
        Dialog verify = waitForCodeDialog();
        enterCode(verify, codeMailedTo(email));
    }

    // ---- sign up

    @Test
    public void signUpAsAnIndividualFromAnotherCountryRegistersWithTheMailedCode() {
        AccountIndividualActivity form = signUpForm(R.id.rb_Individual, AccountIndividualActivity.class);
        // Choosing "out of country" relabels the list as countries. Picking an entry fills its
        // dial code: "الأردن" gives "+962".
        form.findViewById(R.id.rb_Out_Country).performClick();
        assertEquals(str(R.string.lbl_Country), text(form, R.id.lbl_City_Country));
        selectItem(form.findViewById(R.id.sp_City_Country), "الأردن");
        assertEquals("+962", text(form, R.id.edt_Phone_Code));
        String email = freshEmail("nour");
        fillAccount(form, R.id.edt_Full_Name, "Nour Amin", email, "791234567", "Secret@123");

        form.findViewById(R.id.btn_Register).performClick();
        enterCode(waitForCodeDialog(), codeMailedTo(email));
        // Once the code is accepted, the app restarts at the entry screen, and that start is what
        // the test waits for.
        waitForStart(EntryScreenActivity.class);

        // The stored mobile is dial code plus typed number: "+962" and "791234567" give
        // "+962791234567". The server's user name starts with that country's two letters.
        assertTrue(prefs().getString("UserName", "0").startsWith("JO"));
        assertEquals("Nour Amin", prefs().getString("Full_Name", null));
        assertEquals("Individual", prefs().getString("User_Type", null));
        assertEquals(email, prefs().getString("Email", null));
        assertEquals("+962791234567", prefs().getString("Mobile", null));
        PersonalInformationActivity p = loadedProfile();
        assertEquals("Nour Amin", text(p, R.id.tv_Customer_Name));
        assertEquals(str(R.string.mobile_number_s, "+962791234567"), text(p, R.id.tv_Mobile_Number));
    }

    @Test
    public void signUpAsABusinessRegistersABusinessAccountInTheChosenCity() {
        AccountBusinessActivity form = signUpForm(R.id.rb_Business, AccountBusinessActivity.class);
        // A business form lists cities, and the mobile gets the Qatar code: "55512345" becomes
        // "+97455512345".
        assertEquals(str(R.string.lbl_City), text(form, R.id.lbl_City_Country));
        selectItem(form.findViewById(R.id.sp_City_Country), "الخور");
        String email = freshEmail("sales");
        fillAccount(form, R.id.edt_Business_Name, "Khor Motors", email, "55512345", "Secret@123");
        type(form, R.id.edt_Instagram_Account, "@KhorMotors");

        form.findViewById(R.id.btn_Register).performClick();
        enterCode(waitForCodeDialog(), codeMailedTo(email));
        waitForStart(EntryScreenActivity.class);

        assertEquals("Business", prefs().getString("User_Type", null));
        assertEquals("+97455512345", prefs().getString("Mobile", null));
        PersonalInformationActivity p = loadedProfile();
        assertEquals("Khor Motors", text(p, R.id.tv_Customer_Name));
        // The expected text goes through UserHelper.mapUserType, so it matches the translated
        // account type the profile shows.
        assertEquals(str(R.string.account_type_s, com.CaldeNo.common.UserHelper.mapUserType(p, "Business")), text(p, R.id.tv_Account_Type));
    }

    @Test
    public void signUpFieldChecksShowTheirMessagesAndRequestNoCode() {
        AccountIndividualActivity individual = signUpForm(R.id.rb_Individual, AccountIndividualActivity.class);
        // Each of the four values is chosen to fail its own check, so all four error views must be
        // filled after one click.
        fillAccount(individual, R.id.edt_Full_Name, "No", "nour@mail", "12", "secret");
        individual.findViewById(R.id.btn_Register).performClick();

        assertEquals(str(R.string.error_Display_Name), text(individual, R.id.error_Full_Name));
        assertEquals(str(R.string.error_Email), text(individual, R.id.error_Email_Address));
        assertEquals(str(R.string.error_WhatsApp), text(individual, R.id.error_WhatsApp));
        assertEquals(str(R.string.error_Password), text(individual, R.id.error_Password));

        AccountBusinessActivity business = AppDriver.start(AccountBusinessActivity.class, new Intent());
        fillAccount(business, R.id.edt_Business_Name, "Khor Motors", freshEmail("sales"), "55512345", "Secret@123");
        type(business, R.id.edt_Instagram_Account, "khor..motors");
        business.findViewById(R.id.btn_Register).performClick();

        // The Instagram error is set on the field itself with setError, not in a separate error
        // view.
        assertEquals(str(R.string.error_Instagram), ((EditText) business.findViewById(R.id.edt_Instagram_Account)).getError().toString());
        AppDriver.waitUntil("background work", () -> true);
        assertNull(shownDialog());
        // No "OTP for" line in the output means neither form asked the server for a code.
        assertFalse(backendLog.toString(StandardCharsets.UTF_8).contains("OTP for"));
    }

    @Test
    public void theCodeDialogRefusesAnEmptyOrWrongCode() {
        AccountIndividualActivity form = AppDriver.start(AccountIndividualActivity.class, new Intent());
        String email = freshEmail("nour");
        fillAccount(form, R.id.edt_Full_Name, "Nour Amin", email, "55512345", "Secret@123");
        form.findViewById(R.id.btn_Register).performClick();
        Dialog verify = waitForCodeDialog();
        // Picks a code sure to differ from the printed one: "4321" if the real code happens to be
        // "1234", otherwise "1234".
        String wrong = codeMailedTo(email).equals("1234") ? "4321" : "1234";

        // A single space counts as empty.
        enterCode(verify, " ");
        assertEquals(str(R.string.msg_Verification_Code_Is_Empty), dialogText(R.id.tv_Dialog_Message));
        enterCode(verify, wrong);
        assertEquals(str(R.string.msg_Verification_Code_Is_wrong), dialogText(R.id.tv_Dialog_Message));

        // Both refusals leave the dialog open for another try, and nothing is stored: an absent
        // UserName reads as the default "0".
        assertTrue(verify.isShowing());
        assertEquals("0", prefs().getString("UserName", "0"));
    }

    @Test
    public void signUpWithAnEmailInUseShowsTheEmailExistsAlert() {
        AccountIndividualActivity form = AppDriver.start(AccountIndividualActivity.class, new Intent());
        // This address belongs to a preset user on the server, so registration stops at the
        // email-exists alert and no code dialog appears.
        fillAccount(form, R.id.edt_Full_Name, "Sara Haddad", "sara@testdomain.example", "55510001", "Secret@123");
        form.findViewById(R.id.btn_Register).performClick();

        assertEquals(str(R.string.dialog_title_This_Email_Exists), waitForAlertTitle());
        assertEquals(str(R.string.dialog_msg_This_Email_Exists), dialogText(R.id.alert_message));
    }

    // ---- sign in

    @Test
    public void signInWithTheMailedCodeStoresTheUserAndRestartsTheApp() {
        PersonalInformationActivity p = profile();
        p.findViewById(R.id.ly_Sign_In).performClick();

        signInWith(AppDriver.startNext(SignInActivity.class), "omar@testdomain.example", "Test@1234");
        waitForStart(EntryScreenActivity.class);

        // The expected values are the server's record for this preset user, written to preferences
        // by the sign-in.
        assertEquals("QA10006", prefs().getString("UserName", null));
        assertEquals("Omar Khalil", prefs().getString("Full_Name", null));
        assertEquals("Individual", prefs().getString("User_Type", null));
        assertEquals("omar@testdomain.example", prefs().getString("Email", null));
        assertEquals("+97455510006", prefs().getString("Mobile", null));
    }

    @Test
    public void signInRefusesBadEntriesAndShowsTheServersError() {
        SignInActivity signIn = AppDriver.start(SignInActivity.class, new Intent());
        // The address has no dot after the "@" part, and the password has no capital or symbol.
        // Both checks fail before any request, so no dialog appears.
        type(signIn, R.id.edt_Email_Address, "sara@testdomain");
        type(signIn, R.id.edt_Password, "test1234");
        signIn.findViewById(R.id.btn_SignIn).performClick();
        assertEquals(str(R.string.error_Email), text(signIn, R.id.error_Email_Address));
        assertEquals(str(R.string.error_Password), text(signIn, R.id.error_Password));
        assertNull(shownDialog());

        signInWith(signIn, "sara@testdomain.example", "Wrong@1234");

        // With valid formats but the wrong password, the server's error code itself is shown as
        // the alert title.
        assertEquals("WRONG_PASSWORD", waitForAlertTitle());
        assertEquals("0", prefs().getString("UserName", "0"));
    }

    // ---- reset password

    private ResetPasswordActivity resetPasswordScreen() {
        // The confirm button stays disabled until a code is sent. Dismissing the "code sent" alert
        // enables it, and the code goes to the signed-in user's address.
        PersonalInformationActivity p = profile();
        p.findViewById(R.id.ly_Reset_Password).performClick();
        ResetPasswordActivity reset = AppDriver.startNext(ResetPasswordActivity.class);
        assertFalse(reset.findViewById(R.id.btn_Confirm_Reset_Password).isEnabled());
        reset.findViewById(R.id.btn_Send_Code).performClick();
        assertEquals(str(R.string.verification_code), waitForAlertTitle());
        shownDialog().findViewById(R.id.alert_confirm).performClick();
        assertTrue(reset.findViewById(R.id.btn_Confirm_Reset_Password).isEnabled());
        return reset;
    }

    @Test
    public void resetPasswordWithTheMailedCodeChangesThePasswordOnTheServer() {
        signIn("QA10005");
        // The password changes on every run, for example "Desert@4821", so the final sign-in only
        // succeeds if the server saved this new one.
        String password = "Desert@" + System.nanoTime() % 100000;
        ResetPasswordActivity reset = resetPasswordScreen();
        type(reset, R.id.edt_Verification_Code, codeMailedTo("desert@testdomain.example"));
        type(reset, R.id.edt_Password, password);
        reset.findViewById(R.id.btn_Confirm_Reset_Password).performClick();

        assertEquals(str(R.string.reset_done_successfully), waitForAlertTitle());
        shownDialog().findViewById(R.id.alert_confirm).performClick();
        waitForStart(EntryScreenActivity.class);
        assertEquals("QA10005", prefs().getString("UserName", null));

        // Setting UserName to "0" signs the app out locally, so the sign-in below takes the full
        // path, code included.
        prefs().edit().putString("UserName", "0").apply();
        signInWith(AppDriver.start(SignInActivity.class, new Intent()), "desert@testdomain.example", password);
        waitForStart(EntryScreenActivity.class);
        assertEquals("QA10005", prefs().getString("UserName", null));
    }

    @Test
    public void resetPasswordRefusesAnEmptyOrWrongCodeAndAWeakPassword() {
        signIn("QA10004");
        ResetPasswordActivity reset = resetPasswordScreen();
        String wrong = codeMailedTo("gulfbikes@testdomain.example").equals("1234") ? "4321" : "1234";

        // With no code and a weak password, both field errors appear on one click.
        type(reset, R.id.edt_Password, "weakpass");
        reset.findViewById(R.id.btn_Confirm_Reset_Password).performClick();
        assertEquals(str(R.string.verification_code_is_required), text(reset, R.id.error_Verification_Code));
        assertEquals(str(R.string.error_Password), text(reset, R.id.error_Password));

        type(reset, R.id.edt_Verification_Code, wrong);
        type(reset, R.id.edt_Password, "Strong@123");
        reset.findViewById(R.id.btn_Confirm_Reset_Password).performClick();
        // A wrong code is reported under the code field, and the password error is now hidden
        // because the new password passes. No dialog appears afterwards.
        assertEquals(str(R.string.invalid_verification_code), text(reset, R.id.error_Verification_Code));
        assertFalse(AppDriver.shows(reset.findViewById(R.id.error_Password)));
        AppDriver.waitUntil("background work", () -> true);
        assertNull(shownDialog());
    }

    // ---- profile, sign out, orders

    @Test
    public void profileOffersSignUpAndSignInSignedOutAndShowsTheServersDataSignedIn() {
        PersonalInformationActivity signedOut = profile();
        // Signed out, only the sign-up and sign-in rows show. The account block and sign-out row
        // stay hidden.
        assertTrue(AppDriver.shows(signedOut.findViewById(R.id.ly_Sign_Up)));
        assertTrue(AppDriver.shows(signedOut.findViewById(R.id.ly_Sign_In)));
        assertFalse(AppDriver.shows(signedOut.findViewById(R.id.ly_Registered_Customer)));
        assertFalse(AppDriver.shows(signedOut.findViewById(R.id.ly_Sign_Out)));

        signIn("QA10001");
        PersonalInformationActivity p = loadedProfile();
        assertFalse(AppDriver.shows(p.findViewById(R.id.ly_Sign_Up)));
        assertEquals("Sara Haddad", text(p, R.id.tv_Customer_Name));
        assertEquals(str(R.string.tv_Email_s, "sara@testdomain.example"), text(p, R.id.tv_Email));
        assertEquals(str(R.string.mobile_number_s, "+97455510001"), text(p, R.id.tv_Mobile_Number));
        // The badge shows because this preset user is verified on the server.
        assertTrue(AppDriver.shows(p.findViewById(R.id.tv_Verified_Badge)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedPhotoShowsAsTheAvatarAndIsUploaded() throws IOException {
        signIn("QA10006");
        // NATIVE graphics mode gives the bitmaps real pixels. A 64x64 red JPEG is written to the
        // cache, standing for a photo from the gallery.
        File photo = new File(AppDriver.app().getCacheDir(), "red.jpg");
        Bitmap red = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        PersonalInformationActivity p = loadedProfile();

        // The camera icon opens the Lassi media picker. Its result is delivered by hand, as the
        // picker would return it, in the "selected_media" list.
        p.findViewById(R.id.img_Camera).performClick();
        Intent picker = AppDriver.nextStarted();
        assertEquals(MediaPickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<MiMedia> chosen = new ArrayList<>(List.of(new MiMedia(photo.getPath())));
        shadowOf(p).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selected_media", chosen));
        // The chosen photo shows as the avatar at once, before any upload answer arrives.
        assertTrue(isRed(((ImageView) p.findViewById(R.id.img_Avatar)).getDrawable()));

        // The upload runs before the next profile fetch (AsyncTask's serial executor).
        ImageView avatar = loadedProfile().findViewById(R.id.img_Avatar);
        AppDriver.waitUntil("the uploaded avatar", () -> isRed(avatar.getDrawable()));
    }

    private static boolean isRed(android.graphics.drawable.Drawable d) {
        // Anything other than a bitmap counts as not red, for example a placeholder resource.
        if (!(d instanceof BitmapDrawable)) return false;
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        // Samples the centre pixel. The thresholds (red above 200, green and blue below 60) allow
        // for JPEG compression shifting pure red slightly.
        return Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60;
    }

    @Test
    public void signOutAfterConfirmingResetsTheStoredUserAndShowsTheSignedOutView() {
        signIn("QA10001");
        PersonalInformationActivity p = loadedProfile();

        p.findViewById(R.id.ly_Sign_Out).performClick();
        // The sign-out row only asks first. The dialog's confirm button does the sign-out.
        shownDialog().findViewById(R.id.btn_Confirm_Sign_Out).performClick();

        assertNull(shownDialog());
        // Sign-out writes sentinels rather than removing keys: "0" for the user name, "NA" for the
        // texts, and "false" for the verified flag.
        assertEquals("0", prefs().getString("UserName", null));
        assertEquals("NA", prefs().getString("Full_Name", null));
        assertEquals("NA", prefs().getString("Email", null));
        assertEquals("NA", prefs().getString("Mobile", null));
        assertEquals("false", prefs().getString("Email_Verified", null));
        // The same activity switches to the signed-out view without being restarted.
        assertTrue(AppDriver.shows(p.findViewById(R.id.ly_Sign_Up)));
        assertFalse(AppDriver.shows(p.findViewById(R.id.ly_Registered_Customer)));
    }

    @Test
    public void orderHistoryListsTheUsersOrdersNewestFirst() {
        signIn("QA10001");
        profile().findViewById(R.id.ly_Orders_Payment).performClick();
        OrdersMasterActivity orders = AppDriver.startNext(OrdersMasterActivity.class);
        ListView list = orders.findViewById(R.id.lv_Orders);
        AppDriver.waitUntil("the orders", () -> list.getAdapter() != null);

        // This user has exactly two orders. Newest first puts master ID 502 before 501, each with
        // its own status text as the list shows it.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("قيد التنفيذ", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_Order_Status)).getText().toString());
        assertEquals("مكتمل", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_Order_Status)).getText().toString());
        assertEquals("502", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_Master_ID)).getText().toString());
        assertEquals("501", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_Master_ID)).getText().toString());
    }
}
