/*
 * Shows the signed-in user's notification entries in a list and lets the user delete one. onCreate
 * reads the stored secret, then the language and user name from default shared preferences. If the
 * network is up, it starts a background fetch whose result lands in getDataCall_Result, and
 * FillListsWithData turns that result into list rows on the UI thread. RemoveCarFromFavorites
 * starts a delete task for one id. When that task finishes it starts a fresh fetch, so the list is
 * redrawn from the server rather than edited locally.
 */
package com.CaldeNo.mobile;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.CaldeNo.ApiServices.DeleteNotificationEntry;
import com.CaldeNo.ApiServices.GetNotificationsListByUser;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.DebugHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class NotificationsSettingsActivity extends AppCompatActivity {
    /**
     * Written by GetDataAsync on its background thread and read only after onPostExecute, so
     * FillListsWithData sees the result of the latest finished fetch.
     */
    private HashMap<String, Object> getDataCall_Result;
    private Context pageCTX;
    private String Current_Language = "ar";
    /**
     * Stays "0" when no user name is stored in preferences, and that value is what both API calls
     * then send.
     */
    private String UserName = "0";
    private String Our_Secret = "0";
    private long toBeRemovedPost_ID;
    private ArrayList<FindMeCarClass> arrayOfEntries = new ArrayList<>();

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notifications_settings);

        pageCTX = this;
        Our_Secret = Common.GetOur_Secret(this);
        LoadSettings();
        // Without a network the fetch is never started, so the list stays empty.
        if (Common.isNetworkAvailable(this)) {
            new GetDataAsync().execute();
        } else {
            Common.ShowDialogToast(this, getString(R.string.msg_No_Internet));
        }
    }

    @SuppressLint("NonConstantResourceId")
    public void Go_Back(View v) {
        this.finish();
    }

    /**
     * Maps the fetch result onto the list. A null result or a Code other than "OK" clears the
     * list, and the second case also shows Code and Desc in a dialog. A non-empty entry list gets
     * a new adapter, and an empty one clears the list.
     */
    private void FillListsWithData() {
        ListView lv_Favorites = findViewById(R.id.lv_Favorites);

        if (getDataCall_Result == null) {
            DebugHelper.dprint("Favorites Fragment", "1- getDataCall_Result is null");
            lv_Favorites.setAdapter(null);
            return;
        }

        DebugHelper.dprint("Call Result", String.format("Code: %s", getDataCall_Result.get("Code")));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", getDataCall_Result.get("Desc")));
        DebugHelper.dprint("Call Result", String.format("Count: %s", getDataCall_Result.get("Count")));

        if (!getDataCall_Result.get("Code").equals("OK")) {
            lv_Favorites.setAdapter(null);
            Common.ShowDialogToast(pageCTX, String.format("%s\n%s", getDataCall_Result.get("Code"), getDataCall_Result.get("Desc")));
            return;
        }

        // If the result has no arrayOfEntries key, none of the branches below runs and the list
        // keeps whatever adapter it had.
        if (getDataCall_Result.get("arrayOfEntries") != null) {
            arrayOfEntries = (ArrayList<FindMeCarClass>) getDataCall_Result.get("arrayOfEntries");
            if (!arrayOfEntries.isEmpty()) {
                FindMeCarAdapter Let_Me_Find_Adapter = new FindMeCarAdapter(pageCTX, arrayOfEntries, Current_Language);
                lv_Favorites.setAdapter(Let_Me_Find_Adapter);
                return;
            }
            lv_Favorites.setAdapter(null);
        }
    }

    public void RemoveCarFromFavorites(long Post_ID) {
        if (Common.isNetworkAvailable(pageCTX)) {
            // The delete task copies this field when it is created, so each call sends its own id.
            toBeRemovedPost_ID = Post_ID;
            new NotificationsSettingsActivity.DeleteNotificationEntryAsync().execute();
        } else {
            Common.ShowDialogToast(pageCTX, getString(R.string.msg_No_Internet));
        }
    }

    private void LoadSettings() {
        SharedPreferences On_Device_Settings = PreferenceManager.getDefaultSharedPreferences(this);
        Current_Language = On_Device_Settings.getString("App_Language", "ar");
        UserName = On_Device_Settings.getString("UserName", "0");
    }

    private void ChangeDirection() {
        Locale myLocale = new Locale(Current_Language);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_notifications_settings);
    }

    private class GetDataAsync extends AsyncTask<Void, String, Void> {

        private ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be dismissed by back or an outside touch, so the screen stays
            // blocked until onPostExecute closes it.
            pd = new ProgressDialog(pageCTX);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(getString(R.string.msg_Loading));
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            getDataCall_Result = new GetNotificationsListByUser().Get(UserName, Our_Secret);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pd.dismiss();
            FillListsWithData();
        }
    }

    private class DeleteNotificationEntryAsync extends AsyncTask<Void, String, Void> {
        private final long postId = toBeRemovedPost_ID;

        @Override
        protected Void doInBackground(Void... params) {
            // The delete call's result is not read; the follow-up fetch is what shows whether the
            // entry is gone.
            new DeleteNotificationEntry().Delete(UserName, String.valueOf(postId), Our_Secret);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // A new task instance is needed because an AsyncTask can be executed only once.
            new NotificationsSettingsActivity.GetDataAsync().execute();
        }
    }
}
