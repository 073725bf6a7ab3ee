/*
 * Shows the signed-in user's offers in a list, fetched in the background, and opens a details
 * screen that matches each offer's kind. onViewCreated reads the language and user name from the
 * default shared preferences, binds the views and starts in the empty state. It launches
 * GetDataAsync only when the network check passes and the stored user name is not the "0" default.
 * The task writes the service's map into getDataCall_Result off the main thread; onPostExecute
 * then hides the progress bar and calls FillListsWithData on the main thread. A non-empty
 * "arrayOfOffers" list replaces the empty state with the list and wires item clicks to activity
 * launches.
 */
package com.CaldeNo.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import com.CaldeNo.ApiServices.GetUserOffers;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.DebugHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class OffersFragment extends Fragment {

    /**
     * Set in onCreate from getActivity(), which runs before onViewCreated, and then used for
     * preferences, the network check, the adapter and intents.
     */
    private Context pageCTX;
    //Settings
    private String Current_Language = "ar";
    /**
     * "0" is the default when no user name is stored, and onViewCreated skips the fetch while it
     * stays "0".
     */
    private String UserName = "0";
    // Assets
    private ListView lv_Offers;
    private ProgressBar progressBar;
    private RelativeLayout ly_No_Results_Found;
    /**
     * Replaced wholesale by the service's list on success; the click handler indexes into it by
     * position, so it must stay the same list that was given to the adapter.
     */
    private ArrayList<UserOfferClass> arrayOfOffers = new ArrayList<>();
    // Service Response
    private HashMap<String, Object>  getDataCall_Result;

    public static OffersFragment newInstance() {
        return new OffersFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageCTX = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_offeres, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Load Settings
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(pageCTX);
        Current_Language = prefs.getString("App_Language", "ar");
        UserName = prefs.getString("UserName", "0");

        lv_Offers = view.findViewById(R.id.lv_Offers);
        progressBar = view.findViewById(R.id.pb_Offers);
        ly_No_Results_Found = view.findViewById(R.id.ly_No_Results_Found);
        // The screen starts in the empty state, so the no-results layout stays visible whenever
        // the fetch is skipped (offline, or no user name) or returns nothing.
        lv_Offers.setVisibility(View.GONE);
        ly_No_Results_Found.setVisibility(View.VISIBLE);

        Button btn_Go_Home_Fragment = view.findViewById(R.id.btn_Go_Home_Fragment);
        btn_Go_Home_Fragment.setOnClickListener(v -> {
            // Uses the activity's nav host controller to switch to the home destination.
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_home);
        });

        // When offline only a toast is shown, and the list stays hidden.
        if (Common.isNetworkAvailable(pageCTX)) {
            // load the data...
            if (!UserName.equalsIgnoreCase("0")) new GetDataAsync().execute();
        } else {
            Common.ShowDialogToast(pageCTX, getString(R.string.msg_No_Internet));
        }
    }

    private void FillListsWithData() {
        if (getDataCall_Result != null) {
            DebugHelper.dprint("Call Result", String.format("Code: %s", getDataCall_Result.get("Code")));
            DebugHelper.dprint("Call Result", String.format("Desc: %s", getDataCall_Result.get("Desc")));
            DebugHelper.dprint("Call Result", String.format("Count: %s", getDataCall_Result.get("Count")));
            // Only a "OK" code fills the list; any other code just clears the adapter and leaves
            // the empty state as it was.
            if (getDataCall_Result.get("Code").equals("OK") ) {
                if (getDataCall_Result.get("arrayOfOffers") != null) {
                    // The map holds its values as Object, so the list is cast back to the element
                    // type that the adapter and the click handler use.
                    arrayOfOffers = (ArrayList<UserOfferClass>) getDataCall_Result.get("arrayOfOffers");
                    if (! arrayOfOffers.isEmpty()) {
                        lv_Offers.setVisibility(View.VISIBLE);
                        ly_No_Results_Found.setVisibility(View.GONE);
                        OffersAdapter adapter = new OffersAdapter( pageCTX, arrayOfOffers, Current_Language);
                        lv_Offers.setAdapter(adapter);
                        lv_Offers.setOnItemClickListener( (parent, view, pos, id) -> {
                            // pos indexes the same list that backs the adapter, so the clicked row
                            // and the offer match.
                            UserOfferClass uoc = arrayOfOffers.get(pos);
                            DebugHelper.dprint("Offers Fragment", String.format("Post_ID: %s", uoc.Post_ID));
                            DebugHelper.dprint("Offers Fragment", String.format("Post_Kind: %s", uoc.Post_Kind));
                            DebugHelper.dprint("Offers Fragment", String.format("Source_Kind: %s", uoc.Source_Kind));

                            // Post_ID is passed as a string extra whatever its field type; for
                            // example, 42 becomes "42".
                            String Param_Post_ID = String.valueOf(uoc.Post_ID);
                            String Param_Source_Kind = uoc.Source_Kind;

                            // Pick the details page for the post kind
                            Class<?> gotoPage = null;
                            // A kind not listed here leaves gotoPage null, so tapping that row
                            // does nothing.
                            switch (uoc.Post_Kind) {
                                case "CarForSale":
                                    gotoPage = CarForSaleNormalActivity.class;
                                    break;
                                case "BikeForSale":
                                    gotoPage = BikeForSaleActivity.class;
                                    break;
                                case "CaravanForSale":
                                    gotoPage = CaravanForSaleActivity.class;
                                    break;
                                case "CarForRent":
                                    gotoPage = CarForRentActivity.class;
                                    break;
                                case "CaravanForRent":
                                    gotoPage = CaravanForRentActivity.class;
                                    break;
                            }
                            // Launch the page
                            if (gotoPage != null) {
                                // Every page launched here receives both the Post_ID and the
                                // Source_Kind extras.
                                Intent intent = new Intent(pageCTX, gotoPage);
                                //mandatory params
                                intent.putExtra("Post_ID", Param_Post_ID);
                                intent.putExtra("Source_Kind", Param_Source_Kind);
                                startActivity(intent);
                            }

                        });
                    } else {
                        // An empty list clears the adapter and restores the empty state, undoing
                        // the visibility set for a non-empty result.
                        lv_Offers.setAdapter(null);
                        lv_Offers.setVisibility(View.GONE);
                        ly_No_Results_Found.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                lv_Offers.setAdapter(null);
            }
        } else {
            // No Result..
            lv_Offers.setAdapter(null);
        }
    }

    /**
     * onPreExecute shows the progress bar, doInBackground runs the service call on a worker
     * thread, and onPostExecute returns to the main thread to update the views.
     */
    private class GetDataAsync extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... Value) {
            GetUserOffers getUserOffers = new GetUserOffers();
            // Sends the stored user name and the value returned by Common.GetOur_Secret for this
            // context; the whole result map replaces any earlier one.
            getDataCall_Result = getUserOffers.Get( UserName, Common.GetOur_Secret(pageCTX) );
            return null;
        }

        @Override
        protected void onPostExecute(Void Value) {
            progressBar.setVisibility(View.GONE);
            // Runs on the main thread after the background call, because FillListsWithData changes
            // views.
            FillListsWithData();
        }

    }

}
