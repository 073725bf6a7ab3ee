/*
 * Lists the offers the signed-in user has made and opens the matching detail screen when one is
 * tapped. onCreate loads the language and user name from default shared preferences. If the
 * network is up, it then runs GetDataAsync, which calls GetUserOffers in the background with the
 * user name and the stored secret. Its onPostExecute closes the progress dialog and hands over to
 * FillListsWithData, which builds an OffersAdapter and a click listener from the returned list.
 */
package com.CaldeNo.mobile;

import android.annotation.SuppressLint;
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

import com.CaldeNo.ApiServices.GetUserOffers;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.DebugHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class OffersActivity extends AppCompatActivity {
    /**
     * Filled on the background thread and read on the UI thread only after the task has finished.
     */
    private HashMap<String, Object> getDataCall_Result;
    private Context pageCTX;
    private String Current_Language = "ar";
    private String UserName = "0";
    /**
     * Replaced by the fetched list in FillListsWithData; the click listener reads this field, so
     * tap positions index the same list the adapter shows.
     */
    private ArrayList<UserOfferClass> arrayOfOffers = new ArrayList<>();

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_offers);

        pageCTX = this;

        LoadSettings();

        // Without a network no fetch runs and the list stays empty.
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
     * A null result, a Code other than "OK" or an empty offer list all leave the list without an
     * adapter and show no message. A missing arrayOfOffers key leaves the current adapter as it
     * is.
     */
    private void FillListsWithData() {
        ListView lv_Offers = findViewById(R.id.lv_Offers);

        if (getDataCall_Result == null) {
            lv_Offers.setAdapter(null);
            return;
        }

        DebugHelper.dprint("Call Result", String.format("Code: %s", getDataCall_Result.get("Code")));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", getDataCall_Result.get("Desc")));
        DebugHelper.dprint("Call Result", String.format("Count: %s", getDataCall_Result.get("Count")));

        if (!getDataCall_Result.get("Code").equals("OK")) {
            lv_Offers.setAdapter(null);
            return;
        }

        if (getDataCall_Result.get("arrayOfOffers") != null) {
            arrayOfOffers = (ArrayList<UserOfferClass>) getDataCall_Result.get("arrayOfOffers");
            if (!arrayOfOffers.isEmpty()) {
                OffersAdapter My_Offers_Adapter = new OffersAdapter(OffersActivity.this, arrayOfOffers, Current_Language);
                lv_Offers.setAdapter(My_Offers_Adapter);
                lv_Offers.setOnItemClickListener((parent, view, position, id) -> {
                    UserOfferClass uOC = arrayOfOffers.get(position);

                    DebugHelper.dprint("Favorites Fragment", String.format("Post_ID: %s", uOC.Post_ID));
                    DebugHelper.dprint("Favorites Fragment", String.format("Post_Kind: %s", uOC.Post_Kind));
                    DebugHelper.dprint("Favorites Fragment", String.format("Source_Kind: %s", uOC.Source_Kind));

                    // Stays null for any Post_Kind not listed below, and then the tap does
                    // nothing.
                    Intent intent = null;
                    // The id is passed on as a string, so an id of 42 arrives in the extra as
                    // "42".
                    String Post_ID = String.valueOf(uOC.Post_ID);
                    String Source_Kind = uOC.Source_Kind;

                    switch (uOC.Post_Kind) {
                        case "CarForSale":
                            // Inside this lambda, this is the activity, so this.pageCTX is the
                            // activity context set in onCreate.
                            intent = new Intent(this.pageCTX, CarForSaleNormalActivity.class);
                            break;
                        case "CarForRent":
                            intent = new Intent(this.pageCTX, CarForRentActivity.class);
                            break;
                        case "BikeForSale":
                            intent = new Intent(this.pageCTX, BikeForSaleActivity.class);
                            break;
                        case "CaravanForSale":
                            intent = new Intent(this.pageCTX, CaravanForSaleActivity.class);
                            break;
                        case "CaravanForRent":
                            intent = new Intent(this.pageCTX, CaravanForRentActivity.class);
                            break;
                    }

                    if (intent != null) {
                        // Every detail screen receives the same two extras, Post_ID and
                        // Source_Kind, whatever its kind.
                        intent.putExtra("Post_ID", Post_ID);
                        intent.putExtra("Source_Kind", Source_Kind);
                        startActivity(intent);
                    }
                });
                return;
            }
            lv_Offers.setAdapter(null);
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

        setContentView(R.layout.activity_offers);
    }

    private class GetDataAsync extends AsyncTask<Void, String, Void> {

        private ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Built from pageCTX, which must already be set, so the task has to start after
            // onCreate assigns it.
            pd = new ProgressDialog(pageCTX);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(getString(R.string.msg_Loading));
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The secret is read from Common on every fetch rather than cached in a field.
            getDataCall_Result = new GetUserOffers().Get(UserName, Common.GetOur_Secret(pageCTX));
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pd.dismiss();
            FillListsWithData();
        }
    }
}
