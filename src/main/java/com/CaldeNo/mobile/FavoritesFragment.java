/*
 * Fragment version of the favorites screen, with an inline progress bar and an empty-state layout
 * instead of a dialog. onViewCreated reads language and user name and shows the empty state. It
 * starts GetDataAsync only when the network is up and a user name other than "0" is stored.
 * FillListsWithData swaps in the list when the fetch returns a non-empty list and wires row taps
 * to detail pages by Post_Kind. The adapter's remove button calls RemoveCarFromFavorites, whose
 * task carries its own id, removes it on the server and then fetches the list again.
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

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import com.CaldeNo.ApiServices.GetUserFavorites;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.DebugHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class FavoritesFragment extends Fragment {

    //Basic Data
    private String Current_Language;
    /**
     * Stays "0" when no UserName is stored, and "0" means onViewCreated makes no fetch.
     */
    private String UserName = "0";

    //Items
    private Context pageCTX;
    private ProgressBar pb_Favorites;
    private ListView lv_Favorites;
    private RelativeLayout ly_No_Results_Found;

    //Adapter For and Lists
    private HashMap<String, Object> getDataCall_Result;
    /**
     * Replaced by each successful fetch; the row-click listener indexes it by position.
     */
    private ArrayList<UserFavoriteClass> arrayOfFavorites = new ArrayList<>();

    //Stored Variables
    private String toBeRemovedPost_ID;

    /**
     * Factory with no arguments; all state is set up later in the lifecycle.
     */
    public static FavoritesFragment newInstance() {
        return new FavoritesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is captured once here and serves as the context for preferences,
        // network checks, dialogs, the adapter and intents.
        pageCTX = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_favorites, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Read on every view creation, so a change of user or language takes effect whenever the
        // fragment's view is rebuilt.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(pageCTX);
        Current_Language = prefs.getString("App_Language", "ar");
        UserName = prefs.getString("UserName", "0");

        //Initialize And Check These views
        pb_Favorites = v.findViewById(R.id.pb_Favorites);
        lv_Favorites = v.findViewById(R.id.lv_Favorites);
        ly_No_Results_Found = v.findViewById(R.id.ly_No_Results_Found);
        // The empty state is the default and is swapped for the list only after a fetch returns a
        // non-empty list; offline, or with user "0", it stays.
        lv_Favorites.setVisibility(View.GONE);
        ly_No_Results_Found.setVisibility(View.VISIBLE);

        Button btn_Go_Home_Fragment = v.findViewById(R.id.btn_Go_Home_Fragment);
        btn_Go_Home_Fragment.setOnClickListener(view -> {
            // Looks up the host activity's nav host and moves to the home destination.
            NavController navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_activity_main);
            navController.navigate(R.id.navigation_home);
        });

        if (Common.isNetworkAvailable(pageCTX)) {
            // The comparison ignores case, but "0" has no case, so only the exact default skips
            // the fetch.
            if (!UserName.equalsIgnoreCase("0")) {
                new GetDataAsync().execute();
            }
        } else {
            Common.ShowDialogToast(pageCTX, getString(R.string.msg_No_Internet));
        }
    }

    private void FillListsWithData() {
        if (getDataCall_Result == null) {
            DebugHelper.dprint("Favorites Fragment", "1- getDataCall_Result is null");
            lv_Favorites.setAdapter(null);
        } else {
            DebugHelper.dprint("Call Result", String.format("Code: %s", getDataCall_Result.get("Code")));
            DebugHelper.dprint("Call Result", String.format("Desc: %s", getDataCall_Result.get("Desc")));
            DebugHelper.dprint("Call Result", String.format("Count: %s", getDataCall_Result.get("Count")));

            if (getDataCall_Result.get("Code").equals("OK")) {
                // If Code is OK but no list is present, the adapter and the visibility of both
                // views stay as they were.
                if (getDataCall_Result.get("arrayOfFavorites") != null) {
                    arrayOfFavorites = (ArrayList<UserFavoriteClass>) getDataCall_Result.get("arrayOfFavorites");
                    if (!arrayOfFavorites.isEmpty()) {
                        lv_Favorites.setVisibility(View.VISIBLE);
                        ly_No_Results_Found.setVisibility(View.GONE);
                        // Passes the fragment itself, so the adapter's remove button calls back
                        // into RemoveCarFromFavorites below.
                        FavoritesAdapter adapter = new FavoritesAdapter(pageCTX, arrayOfFavorites, Current_Language, FavoritesFragment.this);
                        lv_Favorites.setAdapter(adapter);
                        lv_Favorites.setOnItemClickListener((parent, v, position, id) -> {
                            UserFavoriteClass ufc = arrayOfFavorites.get(position);
                            // Passing the Object[] as the varargs array makes %s format the single
                            // element, not the array.
                            Object[] arrayOfFavoritesIndex = new Object[1];
                            arrayOfFavoritesIndex[0] = ufc.Post_ID;
                            DebugHelper.dprint("Favorites Fragment", String.format("Post_ID: %s", arrayOfFavoritesIndex));
                            arrayOfFavoritesIndex[0] = ufc.Post_Kind;
                            DebugHelper.dprint("Favorites Fragment", String.format("Post_Kind: %s", arrayOfFavoritesIndex));
                            arrayOfFavoritesIndex[0] = ufc.Source_Kind;
                            DebugHelper.dprint("Favorites Fragment", String.format("Source_Kind: %s", arrayOfFavoritesIndex));

                            String Post_ID = String.valueOf(ufc.Post_ID);
                            String Source_Kind = ufc.Source_Kind;
                            Class newPageClass = null;
                            // Unmatched kinds open nothing; matched kinds start the detail page
                            // with Post_ID and Source_Kind as String extras.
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
                        lv_Favorites.setVisibility(View.GONE);
                        ly_No_Results_Found.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // On a non-OK code the adapter is cleared but visibility is not changed, so a list
                // that was showing stays visible and empty rather than switching to the
                // empty-state layout.
                lv_Favorites.setAdapter(null);
                Common.ShowDialogToast(pageCTX, String.format("%s\n%s", getDataCall_Result.get("Code"), getDataCall_Result.get("Desc")));
            }
        }
    }

    //From Adapter
    public void RemoveCarFromFavorites(String Post_ID) {
        // Reached from the adapter's remove button; offline, the request is dropped with a message
        // and no refetch.
        if (Common.isNetworkAvailable(pageCTX)) {
            // Each task keeps the id it was started with, so every requested id is removed.
            toBeRemovedPost_ID = Post_ID;
            new RemoveCarFromFavoritesAsync(Post_ID).execute();
        } else {
            Common.ShowDialogToast(pageCTX, getString(R.string.msg_No_Internet));
        }
    }

    //private Classes
    private class GetDataAsync extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The bar stays visible from here until onPostExecute hides it, just before the views
            // are filled.
            pb_Favorites.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Only the map is stored off the UI thread; FillListsWithData reads it in
            // onPostExecute on the UI thread.
            getDataCall_Result = new GetUserFavorites().Get(UserName, Common.GetOur_Secret(pageCTX));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            pb_Favorites.setVisibility(View.GONE);
            FillListsWithData();
        }
    }

    private class RemoveCarFromFavoritesAsync extends AsyncTask<Void, String, Void> {
        /**
         * Final and set per task, so doInBackground reads this value rather than the shared
         * toBeRemovedPost_ID field.
         */
        private final String postId;

        RemoveCarFromFavoritesAsync(String postId) {
            this.postId = postId;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The value Alter returns is discarded; success or failure shows only through the
            // refetch that follows.
            new AlterCarFavorite().Alter(UserName, postId, "Remove", Common.GetOur_Secret(pageCTX));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The refetch redraws the list, or the empty-state layout if the removed item was the
            // last one.
            new GetDataAsync().execute();
        }
    }


}
