/*
 * Opens the main tabs, sign-in, the sort dialog, a post screen and the offer alert with the chosen
 * language applied, and compares visible texts to fixed Arabic strings. One test walks the screens
 * in order. Each step relies on the backend, the applied language and the signed-in user set up
 * before it, so the steps cannot be reordered freely.
 */
package com.CaldeNo.mobile;

import static com.CaldeNo.mobile.AppDriver.dialogText;
import static com.CaldeNo.mobile.AppDriver.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's texts in the language chosen in Settings, with the configuration that a device
 * applies for that choice. (A class of its own: the screens it leaves open keep that locale.)
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /**
     * Reads a view's current text by id. The view must exist and be a TextView, or the cast or
     * call fails.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void inArabicTheTabsFormsPostPageSortDialogAndAlertsShowArabicTexts() {
        AppDriver.startBackend();
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppDriver.applyChosenLanguage();   // App_Language is "ar" until the user chooses

        MainActivity main = AppDriver.start(MainActivity.class, new Intent());
        Menu tabs = ((BottomNavigationView) main.findViewById(R.id.custom_bottom_nav)).getMenu();
        assertEquals("الرئيسية", tabs.findItem(R.id.navigation_home).getTitle().toString());
        assertEquals("الإعدادات", tabs.findItem(R.id.navigation_settings).getTitle().toString());
        // Each tab builds its views only after the click, so the test waits for one of them before
        // reading it.
        main.findViewById(R.id.navigation_search).performClick();
        AppDriver.waitUntil("the search tab", () -> main.findViewById(R.id.lbl_Choose_Make_Caption) != null);
        assertEquals("الماركة", text(main, R.id.lbl_Choose_Make_Caption));
        main.findViewById(R.id.navigation_sell).performClick();
        AppDriver.waitUntil("the sell tab", () -> main.findViewById(R.id.btn_Add_Post_Center) != null);
        assertEquals("أضف إعلانًا", text(main, R.id.btn_Add_Post_Center));
        main.findViewById(R.id.navigation_settings).performClick();
        AppDriver.waitUntil("the settings tab", () -> main.findViewById(R.id.darkModeSwitch) != null);
        assertEquals("الوضع الداكن", text(main, R.id.darkModeSwitch));

        assertEquals("تسجيل الدخول", text(AppDriver.start(SignInActivity.class, new Intent()), R.id.btn_SignIn));

        AppDriver.start(CarsForSaleListActivity.class, new Intent()).findViewById(R.id.btn_Sort).performClick();
        assertEquals("ترتيب النتائج حسب", dialogText(R.id.tv_Dialog_Title));
        // The sort dialog is the latest one shown, and the first choice its picker displays is the
        // one checked.
        assertEquals("الأحدث أولًا", ((NumberPicker) shownDialog().findViewById(R.id.picker_SortBy)).getDisplayedValues()[0]);

        // Signing in first matters: signed out, the offer button opens the sign-in screen instead
        // of the offer dialog.
        AppDriver.signIn("QA10001");
        CarForSaleNormalActivity post = AppDriver.start(CarForSaleNormalActivity.class,
                new Intent().putExtra("Post_ID", "1003").putExtra("Source_Kind", "Partner"));
        // The car name is filled once the post loads, so waiting on it ensures the post's data is
        // in before Make Offer is tapped.
        AppDriver.waitUntil("the post", () -> text(post, R.id.tv_Car_Name).length() > 0);
        assertEquals("السعر", text(post, R.id.tv_Price_Caption));
        post.findViewById(R.id.btn_Make_Offer).performClick();
        ((EditText) shownDialog().findViewById(R.id.edt_Offer_Price)).setText("134999");
        shownDialog().findViewById(R.id.btn_Confirm_Offer).performClick();
        assertEquals("العرض منخفض جدًا", dialogText(R.id.alert_title));
        assertEquals("إغلاق", dialogText(R.id.alert_confirm));
    }
}
