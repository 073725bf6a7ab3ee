/*
 * Lists the user's order master records, fetched in the background. onCreate sets the layout,
 * keeps this activity as pageCTX, loads the language and user name through LoadSettings, finds the
 * progress bar and starts GetDataAsync when the network is available. The fetch runs even when the
 * user name is the "0" default. doInBackground stores the service's map in getDataCall_Result;
 * onPostExecute hides the progress bar, and FillListsWithData then binds an OrdersMasterAdapter,
 * or clears the list when the code is not "OK" or the list is empty.
 */
package com.CaldeNo.mobile;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.CaldeNo.ApiServices.GetUserOrdersMaster;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.DebugHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class OrdersMasterActivity extends AppCompatActivity {

    private Context pageCTX;
    //Settings
    private String Current_Language = "ar";
    /**
     * Stays "0" when no user name is stored, and the fetch still sends it.
     */
    private String UserName = "0";
    // Assets
    private ProgressBar progressBar;
    private ArrayList<OrderMasterClass> arrayOfMasters = new ArrayList<>();
    // Service Response
    private HashMap<String, Object>  getDataCall_Result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_master);

        // Set Details
        pageCTX = this;

        // Load Settings
        LoadSettings();

        // Load Assets
        progressBar = findViewById(R.id.progressBar);

        // LoadSettings has already run above, so the task sends the stored user name; when offline
        // only a toast appears and no list is bound.
        if (Common.isNetworkAvailable(this)) {
            // load the data...
            new GetDataAsync().execute();
        } else {
            Common.ShowDialogToast(this, getString(R.string.msg_No_Internet));
        }
    }

    /**
     * Closes this activity and returns to the previous screen.
     */
    public void Go_Back(View view) { finish(); }

    private void FillListsWithData() {
        // The list view is looked up on each call instead of being kept in a field.
        ListView lv_Orders = findViewById(R.id.lv_Orders);
        if (getDataCall_Result != null) {
            DebugHelper.dprint("Call Result", String.format("Code: %s", getDataCall_Result.get("Code")));
            DebugHelper.dprint("Call Result", String.format("Desc: %s", getDataCall_Result.get("Desc")));
            DebugHelper.dprint("Call Result", String.format("Count: %s", getDataCall_Result.get("Count")));
            // A "OK" code with no "arrayOfMasters" entry leaves the adapter untouched, while any
            // other code clears it.
            if (getDataCall_Result.get("Code").equals("OK") ) {
                if (getDataCall_Result.get("arrayOfMasters") != null) {
                    // The map holds its values as Object, so the list is cast back to the element
                    // type that the adapter reads.
                    arrayOfMasters = (ArrayList<OrderMasterClass>) getDataCall_Result.get("arrayOfMasters");
                    if (! arrayOfMasters.isEmpty()) {
                        OrdersMasterAdapter adapter = new OrdersMasterAdapter( this, arrayOfMasters, Current_Language);
                        lv_Orders.setAdapter(adapter);
                    } else {
                        lv_Orders.setAdapter(null);
                    }
                }
            } else {
                lv_Orders.setAdapter(null);
            }
        } else {
            // No Result..
            lv_Orders.setAdapter(null);
        }
    }

    private class GetDataAsync extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... Value) {
            GetUserOrdersMaster getUserOrdersMaster = new GetUserOrdersMaster();
            // Sends the stored user name together with the fixed value 20.
            getDataCall_Result = getUserOrdersMaster.Get( UserName, 20);
            return null;
        }

        @Override
        protected void onPostExecute(Void Value) {
            progressBar.setVisibility(View.GONE);
            FillListsWithData();
        }

    }

    /**
     * Falls back to "ar" and "0" when the keys are absent.
     */
    private void LoadSettings() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Current_Language = prefs.getString("App_Language", "ar");
        UserName = prefs.getString("UserName", "0");
    }

}
