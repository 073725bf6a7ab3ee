/*
 * Shows the stored user's favorite posts in a list and lets them be opened or removed. onCreate
 * reads language and user name from the default shared preferences. If the network is up, it
 * starts GetDataAsync, which shows a blocking progress dialog, fetches with GetUserFavorites off
 * the UI thread, then calls FillListsWithData. That method builds a FavoritesAdapter with this
 * activity as its owner, so a row's remove button comes back through RemoveCarFromFavorites.
 * Removal runs AlterCarFavorite with "Remove", then starts a fresh GetDataAsync to reload the
 * whole list. getDataCall_Result is written by the background fetch and read only after it
 * completes.
 */
package com.CaldeNo.mobile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.CaldeNo.ApiServices.GetUserFavorites;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.DebugHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class FavoritesActivity extends AppCompatActivity {

    //Basic Data
    private String Current_Language = "ar";
    /**
     * Holds "0" until LoadSettings reads the stored UserName; whatever value results is sent
     * unchanged to both GetUserFavorites and AlterCarFavorite, with no check for the default here.
     */
    private String UserName = "0";

    //Items
    private Context pageCTX;

    //Adapter For and Lists
    private HashMap<String, Object> getDataCall_Result;
    /**
     * Replaced by the list from each successful fetch; the row-click listener reads it by
     * position, so it must stay the same list the adapter was built from.
     */
    private ArrayList<UserFavoriteClass> arrayOfFavorites = new ArrayList<>();

    //Stored Variables
    private String toBeRemovedPost_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        pageCTX = this;
        // Settings must be loaded before the task starts, because doInBackground reads UserName.
        LoadSettings();

        if (Common.isNetworkAvailable(this)) {
            new GetDataAsync().execute();
        } else {
            Common.ShowDialogToast(this, getString(R.string.msg_No_Internet));
        }
    }

    public void Go_Back(View v) {
        finish();
    }

    private void FillListsWithData() {
        ListView lv_Favorites = findViewById(R.id.lv_Favorites);
        // A null result clears the list without showing any message.
        if (getDataCall_Result == null) {
            DebugHelper.dprint("Favorites Fragment", "1- getDataCall_Result is null");
            lv_Favorites.setAdapter(null);
        } else {
            DebugHelper.dprint("Call Result", String.format("Code: %s", getDataCall_Result.get("Code")));
            DebugHelper.dprint("Call Result", String.format("Desc: %s", getDataCall_Result.get("Desc")));
            DebugHelper.dprint("Call Result", String.format("Count: %s", getDataCall_Result.get("Count")));

            if (getDataCall_Result.get("Code").equals("OK")) {
                // With Code OK but no list under arrayOfFavorites, the list view keeps whatever
                // adapter it already had.
                if (getDataCall_Result.get("arrayOfFavorites") != null) {
                    arrayOfFavorites = (ArrayList<UserFavoriteClass>) getDataCall_Result.get("arrayOfFavorites");
                    if (!arrayOfFavorites.isEmpty()) {
                        FavoritesAdapter adapter = new FavoritesAdapter(pageCTX, arrayOfFavorites, Current_Language, FavoritesActivity.this);
                        lv_Favorites.setAdapter(adapter);
                        lv_Favorites.setOnItemClickListener((parent, v, position, id) -> {
                            UserFavoriteClass ufc = arrayOfFavorites.get(position);
                            // The one-element Object[] becomes String.format's varargs array, so
                            // %s prints the element itself; a Post_ID of 42 logs "Post_ID: 42".
                            // The same array is reused for all three log lines.
                            Object[] arrayOfFavoritesIndex = new Object[1];
                            arrayOfFavoritesIndex[0] = ufc.Post_ID;
                            DebugHelper.dprint("Favorites Fragment", String.format("Post_ID: %s", arrayOfFavoritesIndex));
                            arrayOfFavoritesIndex[0] = ufc.Post_Kind;
                            DebugHelper.dprint("Favorites Fragment", String.format("Post_Kind: %s", arrayOfFavoritesIndex));
                            arrayOfFavoritesIndex[0] = ufc.Source_Kind;
                            DebugHelper.dprint("Favorites Fragment", String.format("Source_Kind: %s", arrayOfFavoritesIndex));

                            // The id goes out as a String extra, whatever its type in
                            // UserFavoriteClass.
                            String Post_ID = String.valueOf(ufc.Post_ID);
                            String Source_Kind = ufc.Source_Kind;
                            Class newPageClass = null;
                            // Only these five kinds open a page; any other Post_Kind leaves
                            // newPageClass null, so the tap does nothing.
                            switch (ufc.Post_Kind) {
                                case "CarForRent" -> newPageClass = CarForRentActivity.class;
                                case "CarForSale" -> newPageClass = CarForSaleNormalActivity.class;
                                case "BikeForSale" -> newPageClass = BikeForSaleActivity.class;
                                case "CaravanForRent" -> newPageClass = CaravanForRentActivity.class;
                                case "CaravanForSale" -> newPageClass = CaravanForSaleActivity.class;
                            }
                            if (newPageClass != null) {
                                Intent intent = new Intent(pageCTX, newPageClass);
                                intent.putExtra("Post_ID", Post_ID);
                                intent.putExtra("Source_Kind", Source_Kind);
                                startActivity(intent);
                            }
                        });
                    } else {
                        lv_Favorites.setAdapter(null);
                    }
                }
            } else {
                lv_Favorites.setAdapter(null);
                // Non-OK results show the code and the description on two lines, for example
                // "ERR\nUnknown user".
                Common.ShowDialogToast(pageCTX, String.format("%s\n%s", getDataCall_Result.get("Code"), getDataCall_Result.get("Desc")));
            }
        }
    }

    //From Adapter
    public void RemoveCarFromFavorites(String Post_ID) {
        // Called by the adapter's remove button; without network nothing is sent and the list
        // stays as it is.
        if (Common.isNetworkAvailable(pageCTX)) {
            // The task is handed its own id; this field holds the most recently requested id.
            toBeRemovedPost_ID = Post_ID;
            new RemoveCarFromFavoritesAsync().execute(Post_ID);
        } else {
            Common.ShowDialogToast(pageCTX, getString(R.string.msg_No_Internet));
        }
    }

    //private Methods
    private void LoadSettings() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Missing keys fall back to "ar" for the language and "0" for the user name.
        Current_Language = prefs.getString("App_Language", "ar");
        UserName = prefs.getString("UserName", "0");
    }

    private void ChangeDirection() {
        // Sets the process default locale and the base context's resource configuration to
        // Current_Language. It then inflates the layout again so that strings and resources
        // resolve under that locale; the new views have no adapter until FillListsWithData runs
        // again.
        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_favorites);
    }

    //private Classes
    private class GetDataAsync extends AsyncTask<Void, String, Void> {
        /**
         * One dialog per task instance, created in onPreExecute and dismissed in onPostExecute.
         */
        private ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(pageCTX);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(getString(R.string.msg_Loading));
            // Neither back nor a touch outside closes it, so the screen stays blocked until the
            // fetch returns.
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Only stores the map here; all view work waits for onPostExecute, which AsyncTask
            // runs on the UI thread after this returns.
            getDataCall_Result = new GetUserFavorites().Get(UserName, Common.GetOur_Secret(pageCTX));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            pd.dismiss();
            FillListsWithData();
        }
    }

    private class RemoveCarFromFavoritesAsync extends AsyncTask<String, String, Void> {
        @Override
        protected Void doInBackground(String... params) {
            // params[0] is the id passed to execute in RemoveCarFromFavorites; the value Alter
            // returns is not read.
            new AlterCarFavorite().Alter(UserName, params[0], "Remove", Common.GetOur_Secret(pageCTX));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The list is always fetched again after the remove call, whatever its outcome, so the
            // view shows the server's current favorites.
            new GetDataAsync().execute();
        }
    }

}
