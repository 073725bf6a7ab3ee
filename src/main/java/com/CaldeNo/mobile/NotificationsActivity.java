/*
 * Shows the stored notifications in a list. On creation it reads the language setting and opens
 * the database. It then calls MarkNotifications, reads rows through GetNotifications, and maps
 * each row's date, body and title into a NotificationsClass for NotificationsAdapter. Every row is
 * copied into the list before the database closes, so the adapter never touches the cursor.
 */
package com.CaldeNo.mobile;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.CaldeNo.common.DatabaseAdapter;
import com.CaldeNo.common.DebugHelper;

import java.util.ArrayList;
import java.util.Locale;

public class NotificationsActivity extends AppCompatActivity {


    private String Current_Language = "ar";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);

        LoadSettings();
        FillListsWithNotifications();
    }



    public void Go_Back(View view) {
        finish();
    }

    /* Fill the list with the stored notifications */
    private void FillListsWithNotifications() {

        ListView lv_Notifications = findViewById(R.id.lv_Notifications);

        ArrayList<NotificationsClass> mListNotifications = new ArrayList<>();


        DatabaseAdapter dbAdapter = new DatabaseAdapter(getApplicationContext());
        dbAdapter.open();
        // MarkNotifications is called on the same open adapter before GetNotifications runs its
        // query.
        dbAdapter.MarkNotifications();
        Cursor cursor = dbAdapter.GetNotifications();
        // moveToFirst returns false for an empty result, so no row is read and the list stays
        // empty. getColumnIndexOrThrow throws if the query lacks a named column.
        if (cursor.moveToFirst()) {
            do {
                NotificationsClass One_Note = new NotificationsClass();


                One_Note.setNotification_Date(cursor.getString(cursor.getColumnIndexOrThrow("Notification_Date")));
                One_Note.setNotification_Body(cursor.getString(cursor.getColumnIndexOrThrow("Notification_Body")));
                One_Note.setNotification_Title(cursor.getString(cursor.getColumnIndexOrThrow("Notification_Title")));
                mListNotifications.add(One_Note);

            } while (cursor.moveToNext());
        }
        cursor.close();
        dbAdapter.close();


        // An empty list sets a null adapter, which leaves the ListView blank.
        if (!mListNotifications.isEmpty()) {
            lv_Notifications.setAdapter(new NotificationsAdapter(this, mListNotifications));
        } else {
            lv_Notifications.setAdapter(null);
        }

    }



    /** Current Settings **/
    protected void LoadSettings() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to "ar" when no language is stored.
        Current_Language = prefs.getString("App_Language", "ar");
    }

    /**************************************************************************
     * Local Helper Functions
     ***************************************************************************/

    private void ChangeDirection() {

        DebugHelper.dprint("Language_Flipper", "Changing Language To: " + Current_Language);

        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_notifications);
    }




}
