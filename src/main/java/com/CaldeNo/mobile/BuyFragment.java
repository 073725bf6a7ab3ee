/*
 * Shows the user's favourites and offers in two tabs of one screen, loading each list from a web
 * call off the main thread. onViewCreated reads the language and user name from default shared
 * preferences, binds the views, attaches the tab and home-button listeners, then starts the
 * favourites load. Each AsyncTask stores its raw result map in a fragment field in doInBackground.
 * In onPostExecute it fills its list only if its tab is still selected, so a late result for the
 * other tab is not shown. Clicking a row opens a detail activity chosen by the row's post kind,
 * and removing a favourite runs a separate task that reloads favourites when it finishes.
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
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import com.CaldeNo.ApiServices.GetUserFavorites;
import com.CaldeNo.ApiServices.GetUserOffers;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.DebugHelper;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class BuyFragment extends Fragment {

    /**
     * Language code from preferences, "ar" when unset; both adapters receive it.
     */
    private String Current_Language;
    /**
     * Host activity, captured in onCreate and used for preferences, dialogs, adapters and intents;
     * it stays null if read before onCreate.
     */
    private Context pageCTX;

    private static final String debugTag = "Buy Fragment";

    //region Views
    private View rootView;

    /**
     * Each list has a sibling layout that is shown instead of it when the call returns an empty
     * list; HandleTabChange hides all four before a reload.
     */
    private ListView lv_Favorites;
    private RelativeLayout ly_Favorites_No_Results_Found;

    private ListView lv_Offers;
    private RelativeLayout ly_Offers_No_Results_Found;

    /**
     * Made visible in onPreExecute and hidden in onPostExecute of both load tasks.
     */
    private ProgressBar progressBar;
    /**
     * Position 0 is favourites and 1 is offers; the selected position also decides whether a
     * finished load task shows its result.
     */
    private TabLayout tabOffersSpecs;
    //endregion

    //region Variables
    private HashMap<String, Object> getFavoriteDataCall_Result;
    /**
     * Raw result maps of the last favourites and offers calls, written on a background thread and
     * read back in onPostExecute; the keys read are Code, Desc, Count and the list key.
     */
    private HashMap<String, Object> getOffersDataCall_Result;

    /**
     * Stays "0" until LoadSettings runs, the same value preferences fall back to.
     */
    private String UserName = "0";
    /**
     * Hand-off from RemoveCarFromFavorites to the remove task, which copies it when the task
     * object is built.
     */
    private String toBeRemovedPost_ID;

    /**
     * Replaced by the list from the result map; the click listeners index it by position, so it
     * must hold the same items as the adapter.
     */
    private ArrayList<UserFavoriteClass> arrayOfFavorites = new ArrayList<UserFavoriteClass>();
    private ArrayList<UserOfferClass> arrayOfOffers = new ArrayList<UserOfferClass>();
    //endregion

    public static BuyFragment newInstance() {
        return new BuyFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is attached by onCreate, so the activity is available here.
        pageCTX = this.getActivity();

    }

    @Override
    public void onResume() {
        super.onResume();
        DebugHelper.dprint(debugTag, "On Resume Fired");
    }

    @Override
    public void onPause() {
        DebugHelper.dprint(debugTag, "On Pause Fired");

        super.onPause();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Kept in rootView because FindViews and SetupClickListeners look views up through it.
        rootView = inflater.inflate(R.layout.fragment_buy, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DebugHelper.dprint(debugTag, "Buy Fragment - On View Created");

        // Order matters: the load task reads UserName, so settings come first; the listeners use
        // the view fields, so FindViews runs before them; onPreExecute touches progressBar, so the
        // task starts last.
        LoadSettings();
        FindViews();
        SetupClickListeners();
        // Favourites are loaded at start, and the result is shown only if tab 0 is selected when
        // it arrives.
        new GetFavoritsDataAsync().execute();
    }


    //region Layout Setup
    private void FindViews() {
        progressBar = rootView.findViewById(R.id.progressBar);
        tabOffersSpecs = rootView.findViewById(R.id.tab_Favorites_Offers);
        lv_Favorites = rootView.findViewById(R.id.lv_Favorites);
        ly_Favorites_No_Results_Found = rootView.findViewById(R.id.ly_Favorites_No_Results_Found);
        lv_Offers = rootView.findViewById(R.id.lv_Offers);
        ly_Offers_No_Results_Found = rootView.findViewById(R.id.ly_Offers_No_Results_Found);
    }

    private void SetupClickListeners() {
        // Every tab selection starts a fresh network load; reselecting the current tab does
        // nothing.
        tabOffersSpecs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabIndex  =tab.getPosition();

                // Positions other than 0 and 1 are ignored.
                if (tabIndex == 0) {
                    DebugHelper.dprint("Tab Selection", "Favorites Tab Selected");
                    HandleTabChange("Favorites");
                } else if (tabIndex == 1) {
                    DebugHelper.dprint("Tab Selection", "Offers Tab Selected");
                    HandleTabChange("Offers");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Both buttons navigate to the home destination through the activity's nav host
        // controller; requireActivity throws if the fragment is no longer attached.
        Button btn_Go_Home = rootView.findViewById(R.id.btn_Favorite_Go_Home_Fragment);
        btn_Go_Home.setOnClickListener(v -> {
            NavController navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_activity_main);
            navController.navigate(R.id.navigation_home);
        });

        Button btn_Offers_Go_Home_Go_Home = rootView.findViewById(R.id.btn_Offers_Go_Home_Fragment);
        btn_Offers_Go_Home_Go_Home.setOnClickListener(v -> {
            NavController navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_activity_main);
            navController.navigate(R.id.navigation_home);
        });
    }
    //endregion

    //region Methods
    private void HandleTabChange(String TabSelected) {
        // All four views are hidden first so nothing from the previous tab stays visible while the
        // new call runs; the fill method later reveals either the list or its empty layout.
        lv_Favorites.setVisibility(View.GONE);
        ly_Favorites_No_Results_Found.setVisibility(View.GONE);
        lv_Offers.setVisibility(View.GONE);
        ly_Offers_No_Results_Found.setVisibility(View.GONE);

        if (TabSelected.equals("Favorites")) {
            // Any other tab name only hides the views and starts no load.
            new BuyFragment.GetFavoritsDataAsync().execute();
        } else if (TabSelected.equals("Offers")) {
            new GetOffersDataAsync().execute();
        }
    }

    private void FillFavoritesListWithData() {
        // With no result the adapter is cleared and the views stay hidden, as HandleTabChange left
        // them.
        if (getFavoriteDataCall_Result == null) {
            DebugHelper.dprint("Favorites Fragment", "1- getDataCall_Result is null");
            lv_Favorites.setAdapter(null);
            return;
        }

        DebugHelper.dprint("Call Result", String.format("Code: %s", getFavoriteDataCall_Result.get("Code")));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", getFavoriteDataCall_Result.get("Desc")));
        DebugHelper.dprint("Call Result", String.format("Count: %s", getFavoriteDataCall_Result.get("Count")));

        // Any code other than the exact string OK counts as failure, and the dialog shows the code
        // and the description on two lines.
        if (!getFavoriteDataCall_Result.get("Code").equals("OK")) {
            lv_Favorites.setAdapter(null);

            Common.ShowDialogToast(pageCTX, String.format("%s\n%s", getFavoriteDataCall_Result.get("Code"), getFavoriteDataCall_Result.get("Desc")));
            return;
        }

        // When the list key is missing, nothing more changes and the views keep their current
        // visibility.
        if (getFavoriteDataCall_Result.get("arrayOfFavorites") != null) {

            // Unchecked cast: the map must hold an ArrayList of UserFavoriteClass under this key,
            // or a ClassCastException surfaces later when items are read.
            arrayOfFavorites = ((ArrayList<UserFavoriteClass>) getFavoriteDataCall_Result.get("arrayOfFavorites"));

            if (arrayOfFavorites.isEmpty() == false) {

                lv_Favorites.setVisibility(View.VISIBLE);
                ly_Favorites_No_Results_Found.setVisibility(View.GONE);

                FavoritesAdapter adapter = new FavoritesAdapter(
                        pageCTX, arrayOfFavorites, Current_Language, this);
                lv_Favorites.setAdapter(adapter);

                // The listener reads the arrayOfFavorites field at click time, so a position maps
                // to the list assigned just above.
                lv_Favorites.setOnItemClickListener((list, view, position, id) -> {

                    UserFavoriteClass clickedItem = arrayOfFavorites.get(position);

                    DebugHelper.dprint("Favorites Fragment", String.format("Post_ID: %s", clickedItem.Post_ID));
                    DebugHelper.dprint("Favorites Fragment", String.format("Post_Kind: %s", clickedItem.Post_Kind));
                    DebugHelper.dprint("Favorites Fragment", String.format("Source_Kind: %s", clickedItem.Source_Kind));

                    // Post_ID is turned into a String because the detail activity receives it as a
                    // String extra.
                    String Post_ID = String.valueOf(clickedItem.Post_ID);
                    String Source_Kind = clickedItem.Source_Kind;

                    String Post_Kind = clickedItem.Post_Kind;

                    Class<?> classToOpen = null;

                    // Post kinds with no case leave classToOpen null, so the click does nothing;
                    // for example "CarForSale" opens CarForSaleNormalActivity.
                    switch (Post_Kind) {
                        // Car for Rent
                        case "CarForRent":
                            classToOpen = CarForRentActivity.class;
                            break;
                        case "CarForSale":
                            classToOpen = CarForSaleNormalActivity.class;
                            break;

                        // Caravan for Sale
                        case "CaravanForSale":
                            classToOpen = CaravanForSaleActivity.class;
                            break;

                        // Caravan for Rent
                        case "CaravanForRent":
                            classToOpen = CaravanForRentActivity.class;
                            break;

                        // Bike for Sale
                        case "BikeForSale":
                            classToOpen = BikeForSaleActivity.class;
                            break;

                        default:
                            break;
                    }

                    if (classToOpen != null) {
                        Intent intent = new Intent(pageCTX, classToOpen);
                        intent.putExtra("Post_ID", Post_ID);
                        intent.putExtra("Source_Kind", Source_Kind);
                        startActivity(intent);
                    }
                });
            } else {
                // An empty list clears the adapter and shows the no-results layout in place of the
                // list.
                lv_Favorites.setAdapter(null);

                lv_Favorites.setVisibility(View.GONE);
                ly_Favorites_No_Results_Found.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Checks the network first and shows a dialog instead of calling when offline. The id goes
     * through a field because the task copies it at construction, so a second call made before an
     * earlier task runs cannot change that task's id.
     */
    public void RemoveCarFromFavorites(String Post_ID) {
        if (Common.isNetworkAvailable(pageCTX)) {

            toBeRemovedPost_ID = Post_ID;
            new RemoveCarFromFavoritesAsync().execute();
        } else {
            Common.ShowDialogToast(pageCTX, getString(R.string.msg_No_Internet));
        }
    }

    private void FillListsWithData() {

        // Same flow as the favourites fill, but a non-OK code clears the list without any dialog.
        if (getOffersDataCall_Result == null) {
            lv_Offers.setAdapter(null);
            return;
        }

        DebugHelper.dprint("Call Result", String.format("Code: %s", getOffersDataCall_Result.get("Code")));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", getOffersDataCall_Result.get("Desc")));
        DebugHelper.dprint("Call Result", String.format("Count: %s", getOffersDataCall_Result.get("Count")));

        if (!getOffersDataCall_Result.get("Code").equals("OK")) {
            lv_Offers.setAdapter(null);
            return;
        }

        if (getOffersDataCall_Result.get("arrayOfOffers") != null) {

            arrayOfOffers = ((ArrayList<UserOfferClass>) getOffersDataCall_Result.get("arrayOfOffers"));

            if (arrayOfOffers.isEmpty() == false) {

                lv_Offers.setVisibility(View.VISIBLE);
                ly_Offers_No_Results_Found.setVisibility(View.GONE);

                // Unlike FavoritesAdapter, this adapter is given no reference to the fragment.
                OffersAdapter adapter = new OffersAdapter(pageCTX, arrayOfOffers, Current_Language);
                lv_Offers.setAdapter(adapter);

                lv_Offers.setOnItemClickListener((list, view, position, id) -> {

                    UserOfferClass clickedItem = arrayOfOffers.get(position);

                    DebugHelper.dprint("Offers Fragment", String.format("Post_ID: %s", clickedItem.Post_ID));
                    DebugHelper.dprint("Offers Fragment", String.format("Post_Kind: %s", clickedItem.Post_Kind));
                    DebugHelper.dprint("Offers Fragment", String.format("Source_Kind: %s", clickedItem.Source_Kind));

                    String Post_ID = String.valueOf(clickedItem.Post_ID);
                    String Source_Kind = clickedItem.Source_Kind;

                    String Post_Kind = clickedItem.Post_Kind;

                    Class<?> classToOpen = null;

                    switch (Post_Kind) {
                        // Car for Rent
                        case "CarForRent":
                            classToOpen = CarForRentActivity.class;
                            break;

                        case "CarForSale":
                            classToOpen = CarForSaleNormalActivity.class;
                            break;

                        // Caravan for Sale
                        case "CaravanForSale":
                            classToOpen = CaravanForSaleActivity.class;
                            break;

                        // Caravan for Rent
                        case "CaravanForRent":
                            classToOpen = CaravanForRentActivity.class;
                            break;

                        // Bike for Sale
                        case "BikeForSale":
                            classToOpen = BikeForSaleActivity.class;
                            break;

                        default:
                            break;
                    }

                    if (classToOpen != null) {
                        Intent intent = new Intent(pageCTX, classToOpen);
                        intent.putExtra("Post_ID", Post_ID);
                        intent.putExtra("Source_Kind", Source_Kind);
                        startActivity(intent);
                    }
                });
            } else {
                lv_Offers.setAdapter(null);

                lv_Offers.setVisibility(View.GONE);
                ly_Offers_No_Results_Found.setVisibility(View.VISIBLE);
            }
        }
    }
    //endregion

    //region Helper Methods - LoadSettings()
    private void LoadSettings() {
        // Reads both values from default shared preferences and falls back to "ar" and "0" when a
        // key is absent.
        SharedPreferences defaultSharedPref = PreferenceManager.getDefaultSharedPreferences(pageCTX);

        Current_Language = defaultSharedPref.getString("App_Language", "ar");
        UserName = defaultSharedPref.getString("UserName", "0");
    }
    //endregion

    //region Asyncs
    private class GetFavoritsDataAsync extends AsyncTask<Void, String, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background call starts.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            GetUserFavorites getFavoritesData = new GetUserFavorites();

            // Runs on a background thread; the map is stored in the shared field and read only
            // once onPostExecute runs on the main thread.
            getFavoriteDataCall_Result = getFavoritesData.Get(UserName, Common.GetOur_Secret(pageCTX));

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            progressBar.setVisibility(View.GONE);
            // The progress bar is hidden either way, but the list is filled only if the favourites
            // tab is still selected.
            if (tabOffersSpecs.getSelectedTabPosition() == 0) {
                FillFavoritesListWithData();
            }
        }
    }

    private class GetOffersDataAsync extends AsyncTask<Void, String, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            GetUserOffers getUserOffers = new GetUserOffers();

            // Background call for offers, stored in the shared field for onPostExecute to read.
            getOffersDataCall_Result = getUserOffers.Get(UserName, Common.GetOur_Secret(pageCTX));

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            progressBar.setVisibility(View.GONE);
            // The result is dropped if the user has moved back to the favourites tab meanwhile.
            if (tabOffersSpecs.getSelectedTabPosition() == 1) {
                FillListsWithData();
            }
        }
    }

    private class RemoveCarFromFavoritesAsync extends AsyncTask<Void, String, Void> {

        /**
         * This field initializer runs when RemoveCarFromFavorites builds the task, capturing the
         * id stored just before.
         */
        private final String postIdToRemove = toBeRemovedPost_ID;

        @Override
        protected Void doInBackground(Void... voids) {

            AlterCarFavorite alterFavorite = new AlterCarFavorite();

            // Sends the "Remove" action for this post; the call's result is not read.
            alterFavorite.Alter(UserName, postIdToRemove, "Remove", Common.GetOur_Secret(pageCTX));

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // Favourites are reloaded after the call returns, whatever its outcome, and shown only
            // if tab 0 is selected.
            new GetFavoritsDataAsync().execute();
        }


    }

    //endregion

}
