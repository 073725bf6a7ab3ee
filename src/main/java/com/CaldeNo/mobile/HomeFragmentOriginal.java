/*
 * The home screen fragment shows navigation cards, two advertising banners and an
 * unread-notification count, all read from the local database and the app's default preferences.
 * onCreate captures the host activity in pageCTX and onCreateView stores the inflated layout in
 * rootView; every later helper relies on both, so neither may be moved later in the lifecycle.
 * Every card's click goes to handleCardClick, which either starts a list activity or slides up a
 * chooser panel together with a shared touch blocker. Choosing an option in a panel slides that
 * panel down before starting the activity.
 */
package com.CaldeNo.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.CaldeNo.common.AWSHelper;
import com.CaldeNo.common.DatabaseAdapter;
import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.SilentTasksHelper;

import java.util.HashMap;

public class HomeFragmentOriginal extends Fragment {
    
    /**
     * Log tag for the card-click messages; the lifecycle callbacks log under the literal "Fragment
     * Home" instead.
     */
    private static final String TAG = "HomeFragment";
    
    /**
     * Host activity captured in onCreate, used for preferences, database adapters, string
     * resources and every Intent launched here.
     */
    private Context pageCTX;
    private View rootView;
    /**
     * Language code read in onViewCreated (default "ar") and passed to both banner queries, so it
     * must be set before PrepareBigBanner and PrepareSmallBanner run.
     */
    private String Current_Language;
    
    /**
     * The four chooser panels; hideAllChoosers reads their visibility without null checks, so all
     * four must exist in the layout.
     */
    private RelativeLayout lyCarsForSaleChooser, lyCarsForRentChooser, lyBikesForSaleChooser, lyCaravansChooser;
    
    public static HomeFragmentOriginal newInstance() {
        return new HomeFragmentOriginal();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored once here; onViewCreated and the click handlers later read preferences and start
        // activities through this reference.
        pageCTX = getActivity();
    }
    @Override
    public void onResume() {
        super.onResume();
        DebugHelper.dprint("Fragment Home", "On Resume Fired");
        // Refreshes the badge on every resume, so the count reflects notifications read on other
        // screens; on first display it runs right after the call in onViewCreated, so the count is
        // queried twice.
        UpdateNotificationsCounter();
    }
    @Override
    public void onPause() {
        DebugHelper.dprint("Fragment Home", "On Resume Fired");
        super.onPause();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself; rootView is
        // kept for all later findViewById calls.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        return rootView;
    }
    
    @Override
    public void onViewCreated(View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(pageCTX);
        // Falls back to "ar" when the App_Language key has never been saved.
        Current_Language = sharedPref.getString("App_Language", "ar");
        
        // Initialize choosers
        lyCarsForSaleChooser = rootView.findViewById(R.id.ly_Cars_For_Sale_Chooser);
        // The panels are looked up before setupClickListeners so that handleCardClick and the
        // slide helpers find them assigned when a click arrives.
        lyCarsForRentChooser = rootView.findViewById(R.id.ly_Cars_For_Rent_Chooser);
        lyBikesForSaleChooser = rootView.findViewById(R.id.ly_Bikes_For_Sale_Chooser);
        lyCaravansChooser = rootView.findViewById(R.id.ly_Caravans_Chooser);
        
        // Listeners come before the banner and counter work; the banners need Current_Language,
        // which is read just above.
        setupClickListeners();
        PrepareBigBanner();
        PrepareSmallBanner();
        UpdateNotificationsCounter();
    }
    
    /**
     * Registers click handlers; card views go through one shared dispatcher, while the two header
     * buttons launch their activities directly.
     */
    private void setupClickListeners() {
        // Setup click listeners for all cards
        int[] cardIds = {
            R.id.card_Cars_For_Sale, R.id.card_Cars_For_Rent, R.id.card_Car_Care, R.id.card_Garages,
            R.id.card_Bikes, R.id.card_Caravans, R.id.card_Plates,
            R.id.card_Cars_For_Sale_All_Cars, R.id.card_Cars_For_Sale_QarsSpin, 
            R.id.card_Cars_For_Sale_Showrooms, R.id.card_Cars_For_Sale_Personal,
            R.id.card_Cars_For_Rent_All_Cars, R.id.card_Cars_For_Rent_Showrooms,
            R.id.card_Bikes_For_Sale_All_Bikes, R.id.card_Bikes_For_Sale_Showrooms, R.id.card_Bikes_For_Sale_Personal,
            R.id.card_Caravans_All_Caravans, R.id.card_Caravans_Showrooms, R.id.card_Caravans_Personal, R.id.card_Caravans_Rental
        };
        
        // A card id missing from the layout returns null and is skipped, so a layout variant
        // without some cards does not crash; each listener passes its view's id to
        // handleCardClick.
        for (int cardId : cardIds) {
            RelativeLayout card = rootView.findViewById(cardId);
            if (card != null) {
                card.setOnClickListener(v -> handleCardClick(v.getId()));
            }
        }
        
        // Main menu button
        ImageButton mainMenuBtn = rootView.findViewById(R.id.btn_Main_Menu);
        // Unlike the cards, this button is not null-checked, so the layout must contain
        // btn_Main_Menu.
        mainMenuBtn.setOnClickListener(view -> {
            Intent intent = new Intent(pageCTX, MainMenuActivity.class);
            // With FLAG_ACTIVITY_CLEAR_TOP, an instance of the target already in the task is
            // brought forward with the activities above it cleared, instead of a new copy being
            // stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        
        // Account button
        ImageButton accountBtn = rootView.findViewById(R.id.btn_My_Account);
        // Same pattern as the menu button; btn_My_Account must exist in the layout.
        accountBtn.setOnClickListener(view -> {
            Intent intent = new Intent(pageCTX, PersonalInformationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
    }
    
    /**
     * Dispatches by view id: top-level cards open a chooser or a partner list, and option cards
     * first slide their own chooser down, then start the list activity with extras describing the
     * source.
     */
    private void handleCardClick(int cardId) {
        if (cardId == R.id.card_Cars_For_Sale) {
            DebugHelper.dprint(TAG, "Cars For Sale clicked");
            presentCarForSaleChooser();
        } else if (cardId == R.id.card_Cars_For_Rent) {
            DebugHelper.dprint(TAG, "Cars For Rent clicked");
            presentCarForRentChooser();
        } else if (cardId == R.id.card_Car_Care) {
            DebugHelper.dprint(TAG, "Car Care clicked");
            Intent tmpInt = new Intent(pageCTX, PartnersListActivity.class);
            tmpInt.putExtra("Grid_Title", pageCTX.getResources().getString(R.string.Car_Care));
            // Partner_Kind is a fixed string that the partner list receives to select which
            // partners to show; the title is the localized Car_Care string.
            tmpInt.putExtra("Partner_Kind", "Car Care Shop");
            pageCTX.startActivity(tmpInt);
        } else if (cardId == R.id.card_Garages) {
            DebugHelper.dprint(TAG, "Garages clicked");
            Intent tmpInt = new Intent(pageCTX, PartnersListActivity.class);
            tmpInt.putExtra("Grid_Title", pageCTX.getResources().getString(R.string.Garages));
            tmpInt.putExtra("Partner_Kind", "Garage Workshop");
            pageCTX.startActivity(tmpInt);
        } else if (cardId == R.id.card_Bikes) {
            DebugHelper.dprint(TAG, "Bikes clicked");
            presentBikesForSaleChooser();
        } else if (cardId == R.id.card_Caravans) {
            DebugHelper.dprint(TAG, "Caravans clicked");
            presentCaravansChooser();
        } else if (cardId == R.id.card_Plates) {
            // The plates card only logs; no screen is opened.
            DebugHelper.dprint(TAG, "Plates clicked");
        } else if (cardId == R.id.card_Cars_For_Sale_All_Cars) {
            DebugHelper.dprint(TAG, "All Cars For Sale Clicked");
            // The panel is hidden before the activity starts, so it is already closed when the
            // user comes back.
            slideDown(lyCarsForSaleChooser);
            Intent tmpInt = new Intent(pageCTX, CarsMakesListActivity.class);
            pageCTX.startActivity(tmpInt);
        } else if (cardId == R.id.card_Cars_For_Sale_QarsSpin) {
            DebugHelper.dprint(TAG, "Cars For Sale Qars Spin Showroom Clicked");
            slideDown(lyCarsForSaleChooser);
            Intent tmpInt = new Intent(pageCTX, CarsForSaleListActivity.class);
            tmpInt.putExtra("Grid_Title", pageCTX.getResources().getString(R.string.Qars_Spin_Showroom));
            // Source_Kind tells the shared list activity which listings to show; here "Qars Spin",
            // while the personal card below sends "Individual".
            tmpInt.putExtra("Source_Kind", "Qars Spin");
            tmpInt.putExtra("Make_ID", 0);
            tmpInt.putExtra("Partner_ID", 0);
            pageCTX.startActivity(tmpInt);
        } else if (cardId == R.id.card_Cars_For_Sale_Showrooms) {
            DebugHelper.dprint(TAG, "Cars For Sale Showrooms Clicked");
            slideDown(lyCarsForSaleChooser);
            Intent tmpInt = new Intent(pageCTX, PartnersListActivity.class);
            tmpInt.putExtra("Grid_Title", pageCTX.getResources().getString(R.string.Cars_Showrooms));
            tmpInt.putExtra("Partner_Kind", "Car Showroom");
            pageCTX.startActivity(tmpInt);
        } else if (cardId == R.id.card_Cars_For_Sale_Personal) {
            DebugHelper.dprint(TAG, "Cars For Sale Personal clicked");
            slideDown(lyCarsForSaleChooser);
            Intent tmpInt = new Intent(pageCTX, CarsForSaleListActivity.class);
            tmpInt.putExtra("Grid_Title", pageCTX.getResources().getString(R.string.Personal_Cars));
            tmpInt.putExtra("Source_Kind", "Individual");
            tmpInt.putExtra("Make_ID", 0);
            tmpInt.putExtra("Partner_ID", 0);
            pageCTX.startActivity(tmpInt);
        } else if (cardId == R.id.card_Cars_For_Rent_All_Cars) {
            DebugHelper.dprint(TAG, "All Cars For Rent Clicked");
            slideDown(lyCarsForRentChooser);
            Intent tmpInt = new Intent(pageCTX, CarsForRentListActivity.class);
            tmpInt.putExtra("Grid_Title", pageCTX.getResources().getString(R.string.All_Rental_Cars));
            // The rental list uses Source_Kind "All" rather than a single source.
            tmpInt.putExtra("Source_Kind", "All");
            tmpInt.putExtra("Make_ID", 0);
            tmpInt.putExtra("Partner_ID", 0);
            pageCTX.startActivity(tmpInt);
        } else if (cardId == R.id.card_Cars_For_Rent_Showrooms) {
            DebugHelper.dprint(TAG, "Cars For Rent Showrooms Clicked");
            slideDown(lyCarsForRentChooser);
            Intent tmpInt = new Intent(pageCTX, PartnersListActivity.class);
            tmpInt.putExtra("Grid_Title", pageCTX.getResources().getString(R.string.Rental_Showrooms));
            tmpInt.putExtra("Partner_Kind", "Rent a Car");
            pageCTX.startActivity(tmpInt);
        } else if (cardId == R.id.card_Bikes_For_Sale_All_Bikes) {
            DebugHelper.dprint(TAG, "All Bikes For Sale Clicked");
            slideDown(lyBikesForSaleChooser);
            Intent tmpInt = new Intent(pageCTX, BikesMakesListActivity.class);
            pageCTX.startActivity(tmpInt);
        } else if (cardId == R.id.card_Bikes_For_Sale_Showrooms) {
            DebugHelper.dprint(TAG, "Bikes For Sale Showrooms Clicked");
            slideDown(lyBikesForSaleChooser);
            Intent tmpInt = new Intent(pageCTX, PartnersListActivity.class);
            tmpInt.putExtra("Grid_Title", pageCTX.getResources().getString(R.string.Bikes_Showrooms));
            tmpInt.putExtra("Partner_Kind", "Bike Showroom");
            pageCTX.startActivity(tmpInt);
        } else if (cardId == R.id.card_Bikes_For_Sale_Personal) {
            DebugHelper.dprint(TAG, "Bikes For Sale Personal clicked");
            slideDown(lyBikesForSaleChooser);
            Intent tmpInt = new Intent(pageCTX, BikesForSaleListActivity.class);
            tmpInt.putExtra("Grid_Title", pageCTX.getResources().getString(R.string.Personal_Bikes));
            tmpInt.putExtra("Source_Kind", "Individual");
            tmpInt.putExtra("Make_ID", 0);
            tmpInt.putExtra("Partner_ID", 0);
            pageCTX.startActivity(tmpInt);
        } else if (cardId == R.id.card_Caravans_All_Caravans) {
            DebugHelper.dprint(TAG, "All Caravans Clicked");
            slideDown(lyCaravansChooser);
            Intent tmpInt = new Intent(pageCTX, CaravansForSaleListActivity.class);
            tmpInt.putExtra("Grid_Title", pageCTX.getResources().getString(R.string.All_Caravans));
            tmpInt.putExtra("Source_Kind", "All");
            tmpInt.putExtra("Make_ID", 0);
            tmpInt.putExtra("Partner_ID", 0);
            pageCTX.startActivity(tmpInt);
        } else if (cardId == R.id.card_Caravans_Showrooms) {
            DebugHelper.dprint(TAG, "Caravans Showrooms Clicked");
            slideDown(lyCaravansChooser);
            Intent tmpInt = new Intent(pageCTX, PartnersListActivity.class);
            tmpInt.putExtra("Grid_Title", pageCTX.getResources().getString(R.string.Caravans_Showrooms));
            // The partner kind string here includes the " - Sell" suffix, so it must match the
            // partner list's values exactly.
            tmpInt.putExtra("Partner_Kind", "Caravan Showroom - Sell");
            pageCTX.startActivity(tmpInt);
        } else if (cardId == R.id.card_Caravans_Personal) {
            DebugHelper.dprint(TAG, "Personal Caravans Clicked");
            slideDown(lyCaravansChooser);
            Intent tmpInt = new Intent(pageCTX, CaravansForSaleListActivity.class);
            tmpInt.putExtra("Grid_Title", pageCTX.getResources().getString(R.string.Personal_Caravans));
            tmpInt.putExtra("Source_Kind", "Individual");
            tmpInt.putExtra("Make_ID", 0);
            tmpInt.putExtra("Partner_ID", 0);
            pageCTX.startActivity(tmpInt);
        } else if (cardId == R.id.card_Caravans_Rental) {
            DebugHelper.dprint(TAG, "Caravans For Rent Clicked");
            slideDown(lyCaravansChooser);
            // Rental caravans are reached from the caravans chooser and open a separate rental
            // list activity with Source_Kind "All".
            Intent tmpInt = new Intent(pageCTX, CaravansForRentListActivity.class);
            tmpInt.putExtra("Grid_Title", pageCTX.getResources().getString(R.string.Caravans_For_Rent));
            tmpInt.putExtra("Source_Kind", "All");
            tmpInt.putExtra("Make_ID", 0);
            tmpInt.putExtra("Partner_ID", 0);
            pageCTX.startActivity(tmpInt);
        } else {
            // Reached only for an id in cardIds that has no branch above; the click is logged and
            // otherwise ignored.
            DebugHelper.dprint(TAG, "Unknown card clicked");
        }
    }
    
    /**
     * Loads the big banner record for scope "Global" and the current language, loads its image
     * from the AdBanners folder, records an impression, and makes the image open the banner's
     * target.
     */
    private void PrepareBigBanner() {
        ImageView imgBigBanner = rootView.findViewById(R.id.img_BigBanner);
        DatabaseAdapter TmpDBA = new DatabaseAdapter(pageCTX);
        TmpDBA.openForRead();
        HashMap<String, String> CurrentBigBanner = TmpDBA.FetchBigBanner("Global", Current_Language);
        // The adapter is closed as soon as the map is fetched; the values are read from the
        // returned map afterwards.
        TmpDBA.close();
        
        String Banner_ID = CurrentBigBanner.get("Banner_ID");
        String Banner_Image_File = CurrentBigBanner.get("Image_FileName");
        String Banner_Target_URL = CurrentBigBanner.get("Target_URL");
        
        AWSHelper.assignS3Image(pageCTX, imgBigBanner, "AdBanners", Banner_Image_File, false);
        
        // An impression is recorded each time the view is created, for example when the fragment's
        // view is rebuilt after returning from the back stack.
        SilentTasksHelper.RegisterBannerImpressionAsync(Banner_ID);
        
        // The lambda captures the local ID and URL, so a click uses the values fetched when the
        // view was prepared, not a later record.
        imgBigBanner.setOnClickListener(v -> SilentTasksHelper.OpenBannerURL(pageCTX, Banner_Target_URL, Banner_ID));
    }
    
    /**
     * Same flow as PrepareBigBanner, but using FetchSmallBanner and the small image view.
     */
    private void PrepareSmallBanner() {
        ImageView imgSmallBanner = rootView.findViewById(R.id.img_SmallBanner);
        DatabaseAdapter TmpDBA = new DatabaseAdapter(pageCTX);
        TmpDBA.openForRead();
        HashMap<String, String> CurrentSmallBanner = TmpDBA.FetchSmallBanner("Global", Current_Language);
        TmpDBA.close();
        
        String Banner_ID = CurrentSmallBanner.get("Banner_ID");
        String Banner_Image_File = CurrentSmallBanner.get("Image_FileName");
        String Banner_Target_URL = CurrentSmallBanner.get("Target_URL");
        
        AWSHelper.assignS3Image(pageCTX, imgSmallBanner, "AdBanners", Banner_Image_File, false);
        
        SilentTasksHelper.RegisterBannerImpressionAsync(Banner_ID);
        
        imgSmallBanner.setOnClickListener(v -> SilentTasksHelper.OpenBannerURL(pageCTX, Banner_Target_URL, Banner_ID));
    }
    
    /**
     * Opens the database only for the count query and closes it before touching the view; a zero
     * count is shown as the text "0" rather than hiding the badge.
     */
    private void UpdateNotificationsCounter() {
        TextView notificationCounter = rootView.findViewById(R.id.tv_Notification_Counter);
        DatabaseAdapter TmpDBA = new DatabaseAdapter(pageCTX);
        TmpDBA.openForRead();
        int Cnt_Unread_Notifications = TmpDBA.getUnReadNotificationsCount();
        TmpDBA.close();
        notificationCounter.setText(String.valueOf(Cnt_Unread_Notifications));
    }
    
    /**
     * Shows the panel, then (re)binds its close button; setOnClickListener replaces any earlier
     * listener, so repeated openings do not stack handlers.
     */
    private void presentCarForSaleChooser() {
        slideUp(lyCarsForSaleChooser);
        
        ImageButton btnHideChooser = rootView.findViewById(R.id.btn_hide_Cars_For_Sale_Chooser);
        if (btnHideChooser != null) {
            btnHideChooser.setOnClickListener(v -> slideDown(lyCarsForSaleChooser));
        }
    }
    
    private void presentCarForRentChooser() {
        slideUp(lyCarsForRentChooser);
        
        ImageButton btnHideChooser = rootView.findViewById(R.id.btn_hide_Cars_For_Rent_Chooser);
        if (btnHideChooser != null) {
            btnHideChooser.setOnClickListener(v -> slideDown(lyCarsForRentChooser));
        }
    }
    
    private void presentBikesForSaleChooser() {
        slideUp(lyBikesForSaleChooser);
        
        ImageButton btnHideChooser = rootView.findViewById(R.id.btn_hide_Bikes_For_Sale_Chooser);
        if (btnHideChooser != null) {
            btnHideChooser.setOnClickListener(v -> slideDown(lyBikesForSaleChooser));
        }
    }
    
    private void presentCaravansChooser() {
        slideUp(lyCaravansChooser);
        
        ImageButton btnHideChooser = rootView.findViewById(R.id.btn_hide_Caravans_Chooser);
        if (btnHideChooser != null) {
            btnHideChooser.setOnClickListener(v -> slideDown(lyCaravansChooser));
        }
    }
    
    /**
     * Moves the panel down by its own height and animates it back to 0 over 300 ms; if the panel
     * has not been laid out yet its height is 0 and it appears without sliding.
     */
    private void slideUp(View view) {
        RelativeLayout touchBlocker = rootView.findViewById(R.id.ly_Touch_Blocker);
        
        // Show the chooser
        view.setVisibility(View.VISIBLE);
        view.setTranslationY(view.getHeight());
        view.animate()
            .translationY(0)
            .setDuration(300)
            .start();
        
        // Show touch blocker
        touchBlocker.setVisibility(View.VISIBLE);
        // The blocker is offset by the chooser's height, not its own, so both start from the same
        // offset and rise together.
        touchBlocker.setTranslationY(view.getHeight());
        touchBlocker.animate()
            .translationY(0)
            .setDuration(300)
            .start();
        
        // Make touch blocker clickable
        touchBlocker.setClickable(true);
        // Making the blocker clickable lets it consume taps that would otherwise reach the cards
        // beneath the open panel.
        touchBlocker.setFocusable(true);
        
        // Set touch blocker click listener
        touchBlocker.setOnClickListener(v -> {
            // Tapping outside the panel closes whichever choosers are currently visible.
            hideAllChoosers();
        });
    }
    
    /**
     * Slides the panel down by its own height over 300 ms; GONE is set only in the end action, so
     * the panel still reports VISIBLE during the animation.
     */
    private void slideDown(View view) {
        RelativeLayout touchBlocker = rootView.findViewById(R.id.ly_Touch_Blocker);
        
        view.animate()
            .translationY(view.getHeight())
            .setDuration(300)
            .withEndAction(() -> view.setVisibility(View.GONE))
            .start();
        
        // The blocker becomes GONE and non-clickable only when its animation ends, so taps during
        // those 300 ms are still caught by it.
        touchBlocker.animate()
            .translationY(touchBlocker.getHeight())
            .setDuration(300)
            .withEndAction(() -> {
                touchBlocker.setVisibility(View.GONE);
                touchBlocker.setClickable(false);
                touchBlocker.setFocusable(false);
            })
            .start();
    }
    
    /**
     * Each visible panel gets its own slideDown, which also restarts the shared blocker animation
     * once per panel; a panel that is mid-slide still counts as VISIBLE and is animated again.
     */
    private void hideAllChoosers() {
        if (lyCarsForSaleChooser.getVisibility() == View.VISIBLE) {
            slideDown(lyCarsForSaleChooser);
        }
        if (lyCarsForRentChooser.getVisibility() == View.VISIBLE) {
            slideDown(lyCarsForRentChooser);
        }
        if (lyBikesForSaleChooser.getVisibility() == View.VISIBLE) {
            slideDown(lyBikesForSaleChooser);
        }
        if (lyCaravansChooser.getVisibility() == View.VISIBLE) {
            slideDown(lyCaravansChooser);
        }
    }
}
