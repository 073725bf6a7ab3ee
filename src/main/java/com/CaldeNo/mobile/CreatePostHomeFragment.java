/*
 * Fragment where the user picks an ad type from four cards, then posts an ad or asks for an
 * appointment. A card click sets Chosen_Ad_Type (1 car, 2 bike, 3 caravan, 4 plate), and the first
 * three also slide up the chooser panel. The post button needs a logged-in user, meaning a stored
 * UserName other than "0", and opens the create screen for the chosen type. Login state is read
 * from the preferences in onViewCreated and again in every onResume, so a return from the login
 * screen takes effect. The appointment button opens a WhatsApp chat link.
 */
package com.CaldeNo.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.CaldeNo.common.DebugHelper;

public class CreatePostHomeFragment extends Fragment {
    private LinearLayout sv_two_buttons;
    private Context pageCTX;

    private String Current_Language;
    /**
     * Derived in LoadSettings from UserName, and checked before any create screen opens.
     */
    private boolean isLoggedIn;
    private String UserName = "0";
    private String Our_Secret = "0";

    /*
     * Chosen_Ad_Type
     * 1: Car
     * 2: Bike
     * 3: Caravan
     * 4: Plate
     */
    private int Chosen_Ad_Type = 0; //Ad Type ID


    public static  CreatePostHomeFragment newInstance(){
        CreatePostHomeFragment myFrag = new CreatePostHomeFragment();
        return myFrag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before the view exists, and used for the preferences and for building intents.
        pageCTX = getActivity();
    }


    private View rootView;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_create_post_home, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SharedPreferences sharedPreferences;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(pageCTX);
        Current_Language = sharedPreferences.getString("App_Language", "ar");

        // Initialize the main container for all choosers
        sv_two_buttons = rootView.findViewById(R.id.sv_two_buttons);

        //Load Settings
        LoadSettings();

        setupClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        LoadSettings();
    }

    private void setupClickListeners() {
        // Card click listeners
        int[] cardIds = {R.id.card_Cars, R.id.card_Bikes, R.id.card_Caravans, R.id.card_Plates};

        for (int cardId : cardIds) {

            // A card missing from the layout is skipped, and no listener is set for it.
            RelativeLayout rl_CreatePost = rootView.findViewById(cardId);

            if (rl_CreatePost != null) {
                rl_CreatePost.setOnClickListener(v -> {
                    // The card's view ID tells handleCardClick which ad type was chosen.
                    int id = v.getId();

                    handleCardClick(id);
                });
            }
        }

        // زر طلب موعد رفع إعلان
        Button btnRequestAppointment = rootView.findViewById(R.id.btn_Request_Appointment);
        // getPackageInfo throws NameNotFoundException when WhatsApp is not installed; both
        // branches start the same ACTION_VIEW on the same link, so the system picks whatever app
        // handles it.
        btnRequestAppointment.setOnClickListener(v -> {
            try {
                PackageManager pm = v.getContext().getPackageManager();
                pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                String url = "https://api.whatsapp.com/send?phone=15550100000";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                v.getContext().startActivity(i);
            } catch (PackageManager.NameNotFoundException e) {
                // في حال لم يكن تطبيق الواتساب موجودًا
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=15550100000"));
                v.getContext().startActivity(intent);
            }
        });


        // زر نشر إعلانك
        Button btnPostYourAdd = rootView.findViewById(R.id.btn_Post_Your_Add);
        btnPostYourAdd.setOnClickListener(v -> {
            // 	Car = 1, Bike = 2, Caravan = 3, Plate = 4


            if (!isLoggedIn) {
                GoToLoginScreen();
                return;
            }

            if ( Chosen_Ad_Type == 1 ) {
                Intent intent = new Intent(pageCTX, AdCarCreateActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            } else if ( Chosen_Ad_Type == 2 ) {
                Intent intent = new Intent(pageCTX, AdBikeCreateActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            } else if ( Chosen_Ad_Type == 3 ) {
                Intent intent = new Intent(pageCTX, AdCaravanCreateActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            } else {
                DebugHelper.dprint("Create Post Activity", "Unknown Chosen Ad Type");
            }
        });
    }

    private void handleCardClick(int cardId) {
        if (cardId == R.id.card_Cars) {
            Chosen_Ad_Type = 1;
            presentChooser();
        } else if (cardId == R.id.card_Bikes) {
            Chosen_Ad_Type = 2;
            presentChooser();
        } else if (cardId == R.id.card_Caravans) {
            Chosen_Ad_Type = 3;
            presentChooser();
        } else if (cardId == R.id.card_Plates) {
            // Plates set the type but do not open the chooser panel.
            Chosen_Ad_Type = 4;

        } else {
            DebugHelper.dprint("Create Post Activity", "Unknown card clicked");
        }
    }


    /**
     * Each call sets the close button's listener again, replacing the earlier one, so taps never
     * stack listeners.
     */
    private void presentChooser() {
        // Show the main container and slide up
        slideUp(sv_two_buttons);

        // Set up close button for the chooser
        ImageButton btnCloseCaravan = rootView.findViewById(R.id.btn_hide_Caravans_Chooser);


        if (btnCloseCaravan != null) {
            btnCloseCaravan.setOnClickListener(v -> slideDown(sv_two_buttons));
        }

    }

    private void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        // Starts the panel one height below its place and animates it back over 300 ms; a panel
        // not yet laid out has height 0, so it shows without sliding.
        view.setTranslationY(view.getHeight());
        view.animate().translationY(0).setDuration(300).start();
    }

    private void slideDown(View view) {
        // Visibility changes to GONE only in the end action, so the panel stays visible while it
        // slides out.
        view.animate().translationY(view.getHeight()).setDuration(300).withEndAction(() -> view.setVisibility(View.GONE)).start();
    }

    private void hideAllChoosers() {
        if (sv_two_buttons.getVisibility() == View.VISIBLE) {
            slideDown(sv_two_buttons);
        }

    }

    private void LoadSettings() {
        SharedPreferences sharedPreferences;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(pageCTX);

        Current_Language = sharedPreferences.getString("App_Language", "ar");
        UserName = sharedPreferences.getString("UserName", "0");
        DebugHelper.dprint("Car Activity", String.format("Logged in username: %s", UserName));
        // A stored "0", which is also the default when no user is saved, means logged out; the
        // comparison ignores case.
        isLoggedIn = !UserName.equalsIgnoreCase("0");
    }

    private void GoToLoginScreen() {
        Intent intent = new Intent(pageCTX, PersonalInformationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
