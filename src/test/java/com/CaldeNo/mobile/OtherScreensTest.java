/*
 * Robolectric tests drive screens that are reached from other screens, against the backend that
 * setUp starts for each test. The screens covered are the loan and inspection-report flows on a
 * car's page, the services fragment in a bare host activity, the main menu, favourites, offers and
 * the full-screen spin view. Each test starts its screen through AppDriver, clicks views directly,
 * and waits with AppDriver.waitUntil for the backend's answer before it asserts.
 * AppDriver.nextStarted hands over the next intent that a click started, so a test can check where
 * a click leads without running that screen; startNext also runs it. Tests that change shared
 * backend data or process-wide settings put them back in finally blocks.
 */
package com.CaldeNo.mobile;

import static com.CaldeNo.mobile.AppDriver.dialogText;
import static com.CaldeNo.mobile.AppDriver.toastText;
import static com.CaldeNo.mobile.AppDriver.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.CaldeNo.common.Common;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Screens that only other screens open: loan request, inspection report and card payment,
 * request a service, main menu, favourites, offers and full screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Before
    public void setUp() {
        // Runs before every test, so signIn and every screen below have a backend to talk to.
        AppDriver.startBackend();
    }

    /** The QarsSpin page as CarsAdapter and HomeFragmentOld open it, once the car has loaded. */
    private static CarForSaleQarsSpinActivity openQarsSpinCar(String carId, String code) {
        // Car_ID is the only extra this helper gives the page.
        Intent intent = new Intent(AppDriver.app(), CarForSaleQarsSpinActivity.class).putExtra("Car_ID", carId);
        CarForSaleQarsSpinActivity page = AppDriver.start(CarForSaleQarsSpinActivity.class, intent);
        TextView sku = page.findViewById(R.id.tv_SKU);
        // The SKU view is filled only once the car's data comes back, so waiting for the code
        // means the page holds the given car before any button is pressed.
        AppDriver.waitUntil("the car", () -> code.contentEquals(sku.getText()));
        return page;
    }

    @Test
    public void aLoanRequestForAQarsSpinCarIsCalculatedAndSent() {
        signIn("QA10001");
        CarForSaleQarsSpinActivity car = openQarsSpinCar("1007", "CS-1007");

        // Buying with a loan needs a signed-in user; startNext runs the screen that the click
        // started, which must be LoanActivity.
        car.findViewById(R.id.btn_Buy_With_Loan).performClick();
        LoanActivity loan = AppDriver.startNext(LoanActivity.class);

        // The loan page repeats the car's name and ends its SKU line with the car's code, so the
        // car's data travels with the intent.
        assertEquals(((TextView) car.findViewById(R.id.tv_Car_Name)).getText().toString(),
                ((TextView) loan.findViewById(R.id.tv_Car_Name)).getText().toString());
        assertTrue(((TextView) loan.findViewById(R.id.tv_SKU)).getText().toString().endsWith("CS-1007"));
        EditText downPayment = loan.findViewById(R.id.edt_Advanced_Payment);
        // An empty down payment is refused with a toast, and the summary stays hidden.
        downPayment.setText("");
        loan.findViewById(R.id.btn_Calculate).performClick();
        assertEquals(loan.getString(R.string.msg_Please_enter_advanced_payment), toastText());
        assertFalse(AppDriver.shows(loan.findViewById(R.id.ly_Summary)));

        downPayment.setText("18000");
        // The field formats its own text as it changes, grouping thousands with a comma.
        assertEquals("18,000", downPayment.getText().toString());
        loan.findViewById(R.id.btn_Calculate).performClick();

        // 118,000 - 18,000 at the seed's 0.5 % a month, flat, over 48 months.
        assertTrue(AppDriver.shows(loan.findViewById(R.id.ly_Summary)));
        // Worked through: 118,000 - 18,000 = 100,000 borrowed; 100,000 x 0.005 x 48 = 24,000
        // interest, so 124,000 is repaid; 124,000 / 48 = 2,583.33 a month. Expected strings come
        // from Common.PriceToString, so they follow the app's own price format.
        assertEquals(Common.PriceToString(loan, 124000, true), ((TextView) loan.findViewById(R.id.edt_Sum_Loan_Value)).getText().toString());
        assertEquals(Common.PriceToString(loan, 2583.33, true), ((TextView) loan.findViewById(R.id.edt_Sum_Installment_Value)).getText().toString());

        loan.findViewById(R.id.btn_Send_Request).performClick();
        // Sending goes to the backend, so the test waits for the result dialog; once the request
        // is sent, the summary is hidden again.
        AppDriver.waitUntil("the answer", () -> dialogText(R.id.tv_Dialog_Message) != null);
        assertEquals(loan.getString(R.string.msg_Request_Received), dialogText(R.id.tv_Dialog_Message));
        assertFalse(AppDriver.shows(loan.findViewById(R.id.ly_Summary)));

        TextView status = loan.findViewById(R.id.edt_Sum_Legal_Status);
        // Choosing Resident and calculating shows Resident in the summary; after ReCalculate the
        // next calculation reports Qatari, so ReCalculate puts the choice back to Qatari.
        loan.findViewById(R.id.rb_Resident).performClick();
        loan.findViewById(R.id.btn_Calculate).performClick();
        assertEquals(loan.getString(R.string.rb_Resident), status.getText().toString());
        loan.findViewById(R.id.btn_ReCalculate).performClick();
        loan.findViewById(R.id.btn_Calculate).performClick();
        assertEquals(loan.getString(R.string.rb_Qatari), status.getText().toString());
    }

    @Test
    public void theInspectionReportIsPaidForOnTheCardPaymentPageOfThatCar() {
        signIn("QA10001");
        CarForSaleQarsSpinActivity car = openQarsSpinCar("1007", "CS-1007");
        // For a signed-in user this car shows the download block.
        assertTrue(AppDriver.shows(car.findViewById(R.id.ly_Download_Report)));

        car.findViewById(R.id.btn_Download_Report).performClick();
        // The confirmation dialog names the report's price; the message is passed to assertTrue so
        // that a failure prints it.
        String question = dialogText(R.id.tv_Dialog_Message);
        assertNotNull(question);
        assertTrue(question, question.contains("150"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_Confirm_Download).performClick();

        // Confirming opens the card payment page. Its WebView loads the payment portal with the
        // car id, the signed-in user name and the app's Our_Secret value as query parameters.
        CardPaymentActivity payment = AppDriver.startNext(CardPaymentActivity.class);
        WebView page = payment.findViewById(R.id.wv_360);
        assertEquals("https://cp.payments-portal.example/RedirectToTessPaymentEnglish.aspx?Car_ID=1007&UserName=QA10001&Our_Secret=local-stub-secret",
                shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aNewInspectionReportIsRequestedAndConfirmed() {
        signIn("QA10001");
        CarForSaleQarsSpinActivity car = openQarsSpinCar("1007", "CS-1007");

        // Requesting a new report asks for confirmation first, and that confirmation is the latest
        // dialog shown.
        car.findViewById(R.id.btn_Request_New_Report).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_Confirm_Report).performClick();

        String received = AppDriver.app().getString(R.string.msg_Request_Received);
        // The expected string is read once, outside the lambda, so each poll only compares the
        // dialog text.
        AppDriver.waitUntil("the confirmation", () -> received.equals(dialogText(R.id.tv_Dialog_Message)));
    }

    @Test
    public void aSignedOutVisitorIsSentToSignInInsteadOfTheLoanOrReport() {
        // No signIn here, so both buttons route to PersonalInformationActivity instead of their
        // own screens. nextStarted takes each intent off the queue, so the second assertion sees
        // only the second click's intent.
        CarForSaleQarsSpinActivity car = openQarsSpinCar("1007", "CS-1007");

        car.findViewById(R.id.btn_Buy_With_Loan).performClick();
        assertEquals(PersonalInformationActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        car.findViewById(R.id.btn_Download_Report).performClick();
        assertEquals(PersonalInformationActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    private static ServicesFragment hostServices() {
        // A plain FragmentActivity hosts the fragment, and commitNow attaches it at once, so
        // requireView works right after this returns.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ServicesFragment services = new ServicesFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, services).commitNow();
        return services;
    }

    @Test
    public void aServiceRequestIsSentAndTheFormCleared() {
        signIn("QA10006");
        View form = hostServices().requireView();
        CheckBox inspection = form.findViewById(R.id.chk_Inspection);
        // performClick, not setChecked, so the box changes the way a user's tap would.
        inspection.performClick();
        ((EditText) form.findViewById(R.id.edt_Services_Comments)).setText("Before buying CS-1001");

        form.findViewById(R.id.btn_Submit_Request).performClick();

        // After a successful request the fragment clears its form: the box is unchecked and the
        // comments are empty.
        AppDriver.waitUntil("the answer", () -> dialogText(R.id.tv_Dialog_Message) != null);
        assertEquals(form.getContext().getString(R.string.msg_Request_Received), dialogText(R.id.tv_Dialog_Message));
        assertFalse(inspection.isChecked());
        assertEquals("", ((EditText) form.findViewById(R.id.edt_Services_Comments)).getText().toString());
    }

    @Test
    public void aServiceRequestAnsweredAfterTheFormIsLeftShowsNothing() {
        signIn("QA10006");
        ServicesFragment services = hostServices();
        View form = services.requireView();
        form.findViewById(R.id.chk_Inspection).performClick();
        View submit = form.findViewById(R.id.btn_Submit_Request);
        submit.performClick();
        // The fragment is removed while its request is still out.
        services.getParentFragmentManager().beginTransaction().remove(services).commitNow();

        // The submit button turning enabled again marks the end of the request; the answer then
        // arrives with no fragment to show it, and no dialog appears.
        AppDriver.waitUntil("the answer", submit::isEnabled);
        assertNull(AppDriver.shownDialog());
    }

    @Test
    public void aServiceRequestNeedsASignedInUserAndAChosenService() {
        // Signed out, a ticked service is not enough: the not-registered message comes first.
        View signedOut = hostServices().requireView();
        ((CheckBox) signedOut.findViewById(R.id.chk_Breakdown)).setChecked(true);
        signedOut.findViewById(R.id.btn_Submit_Request).performClick();
        assertEquals(signedOut.getContext().getString(R.string.msg_You_Are_Not_Registered_Yet), dialogText(R.id.tv_Dialog_Message));

        // A fresh fragment is built after sign-in, since the first one was made while signed out;
        // with nothing ticked, the choose-services message shows.
        signIn("QA10006");
        View nothingChosen = hostServices().requireView();
        nothingChosen.findViewById(R.id.btn_Submit_Request).performClick();
        assertEquals(nothingChosen.getContext().getString(R.string.msg_please_choose_one_or_more_services), dialogText(R.id.tv_Dialog_Message));
    }

    @Test
    public void theMainMenuSwitchesDarkModeChangesLanguageAndOpensThePolicies() {
        // The default night mode is static AppCompatDelegate state. Saving it here, and restoring
        // it and the Arabic locale in finally, keeps later tests in this process from inheriting
        // the switch and the language change.
        int nightMode = AppCompatDelegate.getDefaultNightMode();
        try {
            MainMenuActivity menu = AppDriver.start(MainMenuActivity.class, new Intent(AppDriver.app(), MainMenuActivity.class));

            ((SwitchCompat) menu.findViewById(R.id.darkModeSwitch)).performClick();
            // The switch stores the user's choice under userDarkModePreference and applies night
            // mode at once.
            assertTrue(PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).getBoolean("userDarkModePreference", false));
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

            menu.findViewById(R.id.ly_About_App).performClick();
            Intent policy = AppDriver.nextStarted();
            assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
            assertEquals("Mobile App About Qars Spin", policy.getStringExtra("Policy_Type"));
            // The policy page is told the current language, which is Arabic before the change
            // below.
            assertEquals("ar", policy.getStringExtra("Current_Language"));

            menu.findViewById(R.id.ly_Change_Language).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_Choose_English).performClick();
            // The English button saves en under App_Language; the ? default makes a missing key
            // fail the assertion.
            assertEquals("en", PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).getString("App_Language", "?"));
        } finally {
            AppCompatDelegate.setDefaultNightMode(nightMode);
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("ar"));
        }
    }

    private static ListAdapter waitForList(Activity screen, int listId) {
        ListView list = screen.findViewById(listId);
        // The screens set their adapters only once the backend answers, so this waits for a
        // non-empty adapter; a list that stays empty times out here.
        AppDriver.waitUntil("the list", () -> list.getAdapter() != null && !list.getAdapter().isEmpty());
        return list.getAdapter();
    }

    @Test
    public void theFavouritesScreenListsOpensAndRemovesTheUsersFavourites() {
        signIn("QA10006");
        FavoritesActivity favorites = AppDriver.start(FavoritesActivity.class, new Intent(AppDriver.app(), FavoritesActivity.class));
        ListView list = favorites.findViewById(R.id.lv_Favorites);
        ListAdapter rows = waitForList(favorites, R.id.lv_Favorites);
        // QA10006 has two favourites in the backend's data.
        assertEquals(2, rows.getCount());

        // performItemClick with a null view calls the list's item click listener for row 0 without
        // any layout.
        list.performItemClick(null, 0, 0);
        Intent opened = AppDriver.nextStarted();
        assertEquals(CarForSaleNormalActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1001", opened.getStringExtra("Post_ID"));
        assertEquals("Individual", opened.getStringExtra("Source_Kind"));

        try {
            // getView builds row 1's view from the adapter, so its favourite button can be clicked
            // without laying out the list. The screen then reloads with a new adapter, which the
            // wait detects by comparing identity.
            rows.getView(1, null, list).findViewById(R.id.btn_Favorite).performClick();
            AppDriver.waitUntil("the list without it", () -> list.getAdapter() != rows);
            assertEquals(1, list.getAdapter().getCount());
            assertEquals(1001L, ((UserFavoriteClass) list.getAdapter().getItem(0)).Post_ID);
        } finally {
            // Adds post 1003 back as a favourite of QA10006 even when an assertion fails, so the
            // shared backend data still holds two favourites for later tests.
            new AlterCarFavorite().Alter("QA10006", "1003", "Add", Common.GetOur_Secret(favorites));
        }
    }

    @Test
    public void theOffersScreenListsTheUsersOffersAndOpensTheirPosts() {
        signIn("QA10001");
        OffersActivity offers = AppDriver.start(OffersActivity.class, new Intent(AppDriver.app(), OffersActivity.class));
        ListAdapter rows = waitForList(offers, R.id.lv_Offers);
        // -1 means not found; the loop keeps the last row that holds post 3001.
        int bike = -1;
        for (int i = 0; i < rows.getCount(); i++) {
            if (((UserOfferClass) rows.getItem(i)).Post_ID == 3001) bike = i;
        }
        assertTrue(bike >= 0);

        ((ListView) offers.findViewById(R.id.lv_Offers)).performItemClick(null, bike, 0);

        // The bike row opens BikeForSaleActivity and passes the numeric Post_ID on as a string.
        Intent opened = AppDriver.nextStarted();
        assertEquals(BikeForSaleActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("3001", opened.getStringExtra("Post_ID"));
    }

    @Test
    public void theFullScreenViewLoadsTheSpinPageItIsGiven() {
        String spin = "https://spin.example/view/partner-1";
        FullScreenActivity full = AppDriver.start(FullScreenActivity.class,
                new Intent(AppDriver.app(), FullScreenActivity.class).putExtra("Spin360_URL", spin));

        // shadowOf reads the last URL that the WebView was asked to load.
        assertEquals(spin, shadowOf((WebView) full.findViewById(R.id.wv_360)).getLastLoadedUrl());
    }
}
