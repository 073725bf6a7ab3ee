/*
 * Lists the signed-in user's own vehicle ads and turns row actions on them into server requests or
 * screen changes. Settings load the user name and language from default shared preferences. The
 * view setup then fetches the posts on a background task and hands them to an AdListAdapter that
 * calls back into this fragment. Each action handler checks the post's status and, where the
 * status forbids the action, refuses with a message; otherwise it asks for confirmation. A
 * confirmed action stores the post ID and request type in fields that the following AsyncTask
 * reads, and the list-changing tasks then start a fresh fetch.
 */
package com.CaldeNo.mobile;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.CaldeNo.ApiServices.GetListOfPostsByUserName;
import com.CaldeNo.ApiServices.RegisterPostAsArchived;
import com.CaldeNo.ApiServices.RegisterPostAsSold;
import com.CaldeNo.ApiServices.RegisterPostRequest;
import com.CaldeNo.ApiServices.RequestPostApproval;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.CustomAlert;
import com.CaldeNo.common.DebugHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves as the adapter's row-action callback: FillListsWithData passes this instance to each
 * AdListAdapter it builds.
 */
public class SellFragment extends Fragment implements AdListAdapter.RowActions {
    /**
     * Tag for the fragment's own DebugHelper messages; the result dump in FillListsWithData uses a
     * separate tag.
     */
    private static final String debugTag = "Sell Fragment";

    private Context pageCTX;
    private View rootView;

    private ProgressBar progressBar;
    /**
     * Holds the stored user name, where "0" marks a signed-out user; every task sends it with its
     * server call.
     */
    private String UserName = "0";
    private String Current_Language;

    /**
     * Written by GetDataAsync on its worker thread and read by FillListsWithData on the UI thread
     * after onPostExecute runs. It stays null until a fetch stores a reply, and FillListsWithData
     * treats null as no posts.
     */
    private HashMap<String, Object> getDataCall_Result;
    /**
     * Set by a confirmed dialog just before a task starts and read in that task's doInBackground,
     * so it holds only the most recent confirmed choice.
     */
    private String Selected_Post_ID;
    /**
     * Only RegisterRequestAsync sends this value; the other tasks set it too but call endpoints
     * that take no request type.
     */
    private String Selected_Request_Type;
    /**
     * Derived in LoadSettings; the add-post buttons read it to choose between the create screen
     * and the login screen.
     */
    private boolean isLoggedIn;

    /**
     * Takes no arguments, so the fragment gets no bundle and draws all its state from preferences
     * and the server.
     */
    public static SellFragment newInstance() {
        return new SellFragment();
    }

    public SellFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is kept as the context for preferences, intents, alerts and adapters for
        // the rest of the fragment's life.
        pageCTX = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugHelper.dprint(debugTag,"On Resume Fired");
        // Rereads the preferences, so a user name saved while another screen was on top updates
        // isLoggedIn here; the post list is not fetched again on resume.
        LoadSettings();
    }

    @Override
    public void onPause() {
        DebugHelper.dprint(debugTag,"On Pause Fired");

        super.onPause();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sell, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DebugHelper.dprint(debugTag,"Sell Fragment - On View Created");

        // Settings must load before the fetch below, since GetDataAsync sends UserName; onResume
        // loads them again later in the lifecycle.
        LoadSettings();

        // progressBar must be found before any task starts, because every task's onPreExecute
        // shows it.
        FindViews();

        SetupClickListeners();

        // Without a network the fetch is skipped, and the list views keep whatever state the
        // layout gives them.
        if(Common.isNetworkAvailable(pageCTX)){
            new GetDataAsync().execute();
        } else{
            Common.ShowDialogToast(pageCTX, getString(R.string.msg_No_Internet));
        }
    }

    private void FindViews(){
        progressBar = rootView.findViewById(R.id.progressBar);
    }

    private void SetupClickListeners(){
        // Both add buttons follow the same rule: a guest goes to the login screen and a signed-in
        // user goes to the car creation screen.
        ImageButton btn_Add_Post_Top = rootView.findViewById(R.id.btn_Add_Post_Top);
        btn_Add_Post_Top.setOnClickListener(view -> {
            if(!isLoggedIn){
                GoToLoginScreen();
                return;
            }

            CreateNewPost();
        });

        Button btn_Add_Post_Center = rootView.findViewById(R.id.btn_Add_Post_Center);
        btn_Add_Post_Center.setOnClickListener(view -> {
            if(!isLoggedIn){
                GoToLoginScreen();
                return;
            }

            CreateNewPost();
        });
    }

    private void CreateNewPost(){
        Intent go = new Intent(pageCTX, AdCarCreateActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, an activity that is already in the task is brought forward
        // and the activities above it are closed, rather than a new copy being stacked; every
        // screen launch here uses it.
        go.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(go);
    }

    /**
     * Chooses between the post list and the no-results layout. A null result, a non-OK code or an
     * empty list shows the no-results layout, and an OK code with posts shows the list. For
     * example, Code "OK" with three posts builds an adapter over those three and hides the
     * no-results layout.
     */
    private void FillListsWithData(){
        ListView LV_Posts = rootView.findViewById(R.id.lv_Posts);
        RelativeLayout ly_No_Ads_Found = rootView.findViewById(R.id.ly_Sell_No_Results_Found);

        // Both views start hidden, so each branch below only has to reveal one of them; an OK
        // reply with no arrayOfPosts entry leaves both hidden.
        LV_Posts.setVisibility(View.GONE);
        ly_No_Ads_Found.setVisibility(View.GONE);

        if (getDataCall_Result == null) {
            LV_Posts.setAdapter(null);
            LV_Posts.setVisibility(View.GONE);
            ly_No_Ads_Found.setVisibility(View.VISIBLE);
            return;
        }

        DebugHelper.dprint("Call Result", String.format("Code: %s", getDataCall_Result.get("Code")));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", getDataCall_Result.get("Desc")));
        DebugHelper.dprint("Call Result", String.format("Count: %s", getDataCall_Result.get("Count")));


        // This comparison is case-sensitive, so only the exact string "OK" reaches the list
        // branch.
        if (getDataCall_Result.get("Code").equals("OK")) {
            if (getDataCall_Result.get("arrayOfPosts") != null) {
                // The cast is unchecked, so element types are checked only when the adapter reads
                // the items.
                ArrayList<UserPostClass> arrayOfPosts = (ArrayList<UserPostClass>) getDataCall_Result.get("arrayOfPosts");

                if (!arrayOfPosts.isEmpty()) {
                    // The adapter receives the stored language and this fragment as its row-action
                    // callback.
                    AdListAdapter ad = new AdListAdapter(pageCTX, arrayOfPosts, Current_Language, this);
                    LV_Posts.setAdapter(ad);
                    LV_Posts.setVisibility(View.VISIBLE);
                    ly_No_Ads_Found.setVisibility(View.GONE);

                } else {
                    LV_Posts.setAdapter(null);
                    LV_Posts.setVisibility(View.GONE);
                    ly_No_Ads_Found.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // There was an error returned from the backend
            // hide listview --> Show Error Screen
            LV_Posts.setAdapter(null);
            LV_Posts.setVisibility(View.GONE);
            ly_No_Ads_Found.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Offers a 360 photo session for the post. On confirm it records the post and the type
     * "Request 360 Photo Session" and sends them through RegisterRequestAsync, which shows a
     * receipt instead of reloading the list; cancel does nothing.
     */
    public void handleRequest360(UserPostClass upc){
        CustomAlert.getInstance().show(pageCTX,
                getString(R.string.ready_to_showcase_your_vehicle_like_a_pro),
                getString(R.string.our_360_photo_session_will_beautifully_highlight_your_post_click_confirm_and_we_ll_handle_the_rest_additional_charges_may_apply),
                CustomAlert.AlertType.INFORMATION,
                getString(R.string.btn_Confirm),
                getString(R.string.btn_Cancel),
                () -> {
                    Selected_Post_ID = String.valueOf(upc.Post_ID);
                    Selected_Request_Type = "Request 360 Photo Session";
                    new RegisterRequestAsync().execute();

                },
                () -> {});
    }
    /**
     * Follows the same flow as handleRequest360 with the type "Request to Feature a Post"; neither
     * request checks the post's status first.
     */
    public void handleRequestFeatureTag(UserPostClass upc){
        CustomAlert.getInstance().show(pageCTX,
                getString(R.string.let_s_make_your_post_the_center_of_attention),
                getString(R.string.featuring_your_post_ensures_it_stands_out_at_the_top_for_everyone_to_see_additional_charges_may_apply_click_confirm_to_proceed),
                CustomAlert.AlertType.INFORMATION,
                getString(R.string.btn_Confirm),
                getString(R.string.btn_Cancel),
                () -> {
                    Selected_Post_ID = String.valueOf(upc.Post_ID);
                    Selected_Request_Type = "Request to Feature a Post";
                    new RegisterRequestAsync().execute();

                },
                () -> {});
    }
    /**
     * Opens the modify screen that matches the post's kind. If the post is archived, or
     * permanently suspended or rejected, a message explains why and nothing opens.
     */
    public void handleModifyPost(UserPostClass upc){
        if(upc.Post_Status.equalsIgnoreCase("Archived")){
            CustomAlert.getInstance().show(pageCTX,
                    getString(R.string.information),
                    getString(R.string.this_ad_is_already_archived_please_post_a_new_ad),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {

                    },
                    () -> {});

            return;
        }

        // Both permanent statuses share one message, and the match ignores case, so "rejected
        // permanently" is caught as well.
        if(upc.Post_Status.equalsIgnoreCase("Suspended Permanently") || upc.Post_Status.equalsIgnoreCase("Rejected Permanently")){
            CustomAlert.getInstance().show(pageCTX,
                    getString(R.string.information),
                    getString(R.string.your_ad_can_t_be_published),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {

                    },
                    () -> {});

            return;
        }

        Intent go;
        // The kind match is exact and case-sensitive; any kind other than the three listed leaves
        // go null, and the tap does nothing.
        switch (upc.Post_Kind) {
            case "CarForSale" -> {
                go = new Intent(pageCTX, AdCarModifyActivity.class);
            }
            case "BikeForSale" -> {
                go = new Intent(pageCTX, AdBikeModifyActivity.class);
            }
            case "CaravanForSale" -> {
                go = new Intent(pageCTX, AdCaravanModifyActivity.class);
            }
            default -> {
                go = null;
            }
        }
        if(go != null){
            go.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The post ID travels as the extra "Post_ID" in the field's own type, while the async
            // tasks send it converted with String.valueOf.
            go.putExtra("Post_ID", upc.Post_ID);
            startActivity(go);
        }
    }
    /**
     * Opens the specs screen for any post kind, after the same archived and permanent-status
     * refusals as handleModifyPost.
     */
    public void handleEditSpecs(UserPostClass upc){
        if(upc.Post_Status.equalsIgnoreCase("Archived")){
            CustomAlert.getInstance().show(pageCTX,
                    getString(R.string.information),
                    getString(R.string.this_ad_is_already_archived_please_post_a_new_ad),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {

                    },
                    () -> {});

            return;
        }

        if(upc.Post_Status.equalsIgnoreCase("Suspended Permanently") || upc.Post_Status.equalsIgnoreCase("Rejected Permanently")){
            CustomAlert.getInstance().show(pageCTX,
                    getString(R.string.information),
                    getString(R.string.your_ad_can_t_be_published),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {

                    },
                    () -> {});

            return;
        }

        Intent go = new Intent(pageCTX, SpecsManagementActivity.class);
        go.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        go.putExtra("Post_ID", upc.Post_ID);
        startActivity(go);
    }
    /**
     * Opens the gallery screen under the same status rules as handleEditSpecs.
     */
    public void handleManageGallery(UserPostClass upc){
        if(upc.Post_Status.equalsIgnoreCase("Archived")){
            CustomAlert.getInstance().show(pageCTX,
                    getString(R.string.information),
                    getString(R.string.this_ad_is_already_archived_please_post_a_new_ad),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {

                    },
                    () -> {});

            return;
        }

        if(upc.Post_Status.equalsIgnoreCase("Suspended Permanently") || upc.Post_Status.equalsIgnoreCase("Rejected Permanently")){
            CustomAlert.getInstance().show(pageCTX,
                    getString(R.string.information),
                    getString(R.string.your_ad_can_t_be_published),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {

                    },
                    () -> {});

            return;
        }

        Intent go = new Intent(pageCTX, GalleryManagementActivity.class);
        go.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        go.putExtra("Post_ID", upc.Post_ID);
        startActivity(go);
    }
    /**
     * Asks the server to review the post for publishing. The checks run in order: Approved, the
     * two permanent statuses, Archived, then Pending Approval. Each shows its own message and
     * stops, and only a status outside these five reaches the confirmation.
     */
    public void handlePublishPost(UserPostClass upc){

        if(upc.Post_Status.equalsIgnoreCase("Approved")){
            CustomAlert.getInstance().show(pageCTX,
                    getString(R.string.information),
                    getString(R.string.your_ad_is_already_published),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {

                    },
                    () -> {});

            return;
        }

        if(upc.Post_Status.equalsIgnoreCase("Suspended Permanently") || upc.Post_Status.equalsIgnoreCase("Rejected Permanently")){
            CustomAlert.getInstance().show(pageCTX,
                    getString(R.string.information),
                    getString(R.string.your_ad_can_t_be_published),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {

                    },
                    () -> {});

            return;
        }

        if(upc.Post_Status.equalsIgnoreCase("Archived")){
            CustomAlert.getInstance().show(pageCTX,
                    getString(R.string.information),
                    getString(R.string.this_ad_is_already_archived_please_post_a_new_ad),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {

                    },
                    () -> {});

            return;
        }

        if(upc.Post_Status.equalsIgnoreCase("Pending Approval")){
            CustomAlert.getInstance().show(pageCTX,
                    getString(R.string.information),
                    getString(R.string.this_ad_is_pending_approval_please_wait_while_we_review_your_ad),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {

                    },
                    () -> {});

            return;
        }


        // Confirming stores the post ID and the type "Publish Post"; publishPostAsync then sends
        // the user name and post ID and refreshes the list.
        CustomAlert.getInstance().show(pageCTX,
                getString(R.string.publish_ad),
                getString(R.string.are_you_sure_you_want_to_publish_this_ad),
                CustomAlert.AlertType.INFORMATION,
                getString(R.string.btn_Confirm),
                getString(R.string.btn_Cancel),
                () -> {
                    Selected_Post_ID = String.valueOf(upc.Post_ID);
                    Selected_Request_Type = "Publish Post";
                    new publishPostAsync().execute();

                },
                () -> {});

    }

    /**
     * Reached only from the popup menu in handleMenuImageClick. Only an Approved post, matched
     * without regard to case, can be archived; because the constant comes first in the comparison,
     * a null status takes the refusal branch instead of throwing.
     */
    private void handleArchivePost(UserPostClass upc) {

        if(!"Approved".equalsIgnoreCase(upc.Post_Status)){

            CustomAlert.getInstance().show(pageCTX,
                    getString(R.string.information),
                    getString(R.string.this_ad_can_t_be_archived),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {

                    },
                    () -> {});

            return;
        }

        // Ask for confirmation, then archive the post
        CustomAlert.getInstance().show(pageCTX,
                getString(R.string.archive_ad),
                getString(R.string.are_you_sure_you_want_to_archive_this_ad),
                CustomAlert.AlertType.WARNING,
                getString(R.string.btn_Confirm),
                getString(R.string.btn_Cancel),
                () -> {
                    Selected_Post_ID = String.valueOf(upc.Post_ID);
                    Selected_Request_Type = "Archive Post";
                    new archivePostAsync().execute();

                },
                () -> {});

    }
    /**
     * Mirrors handleArchivePost: only an Approved post can be marked sold, and a confirmation
     * comes before markPostAsSoldAsync, which refreshes the list when it ends.
     */
    public void handleSoldPost(UserPostClass upc) {

        if(!"Approved".equalsIgnoreCase(upc.Post_Status)){

            CustomAlert.getInstance().show(pageCTX,
                    getString(R.string.information),
                    getString(R.string.this_ad_can_t_be_sold),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {

                    },
                    () -> {});

            return;
        }

        // Ask for confirmation, then mark the post as sold
        CustomAlert.getInstance().show(pageCTX,
                getString(R.string.mark_as_sold),
                getString(R.string.do_you_want_to_mark_this_ad_as_sold),
                CustomAlert.AlertType.WARNING,
                getString(R.string.btn_Confirm),
                getString(R.string.btn_Cancel),
                () -> {
                    Selected_Post_ID = String.valueOf(upc.Post_ID);
                    Selected_Request_Type = "Mark Sold";
                    new markPostAsSoldAsync().execute();

                },
                () -> {});

    }

    /**
     * Shows a popup anchored to the tapped row's view. Archive is the only menu item it handles,
     * and that item leads to handleArchivePost; the position argument is not used.
     */
    public void handleMenuImageClick(View view, int position, UserPostClass post) {
        // Handle click action for menu image
        DebugHelper.dprint("AdListActivity","Menu clicked for own post: " + post.Post_ID);

        // Safety: if activity is gone, don't try to show menu
        if (pageCTX == null) return;

        // Wrap pageCTX with the base theme that has the style
        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(pageCTX, R.style.MyPopupMenuTheme);

        PopupMenu popupMenu = new PopupMenu(contextWrapper, view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.post_menu, popupMenu.getMenu());

        // Handle selection
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_archive_post) {
                handleArchivePost(post);
                return true;
            }
            // Returning false for any other item leaves that item to the menu's default handling.
            return false;
        });
        popupMenu.show();
    }

    /**
     * Sends a guest to PersonalInformationActivity; isLoggedIn changes only when LoadSettings next
     * reads a user name other than "0".
     */
    private void GoToLoginScreen(){
        Intent go = new Intent(pageCTX, PersonalInformationActivity.class);
        go.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(go);
    }

    /**
     * A missing language falls back to "ar" and a missing user name to "0".
     */
    private void LoadSettings() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(pageCTX);
        Current_Language = settings.getString("App_Language", "ar");

        // Getting the user information
        UserName = settings.getString("UserName", "0");

        DebugHelper.dprint(debugTag,String.format("Logged in username: %s",UserName));

        // The "0" default also serves as the signed-out marker, so a stored name of "0" reads as
        // signed out.
        isLoggedIn = !UserName.equalsIgnoreCase("0");
    }

    /**
     * Fetches the user's posts. onPreExecute and onPostExecute run on the UI thread and
     * doInBackground runs on a worker, so all view work stays in the first and last steps.
     */
    private class GetDataAsync extends AsyncTask<Void, String, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Show a ProgressDialog or any loading indicator
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Stores whatever Get returns, null included, for FillListsWithData to interpret.
            getDataCall_Result = new GetListOfPostsByUserName().Get(UserName,"");

            return null;
        }

        @Override
        protected void onPostExecute(Void voids) {
            // Hide the ProgressDialog or any loading indicator
            progressBar.setVisibility(View.GONE);

            // The list is rebuilt each time, so a refresh after an action replaces the previous
            // adapter.
            FillListsWithData();
        }

    }
    /**
     * Marks the selected post as sold, then fetches the list again. Because GetDataAsync starts
     * from onPostExecute, the fetch begins only after the sale call has returned and cannot
     * overtake it.
     */
    private class markPostAsSoldAsync extends AsyncTask<Void, String, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Show a ProgressDialog or any loading indicator
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The reply is discarded, so the refreshed list is the only feedback.
            new RegisterPostAsSold().Register(UserName,Selected_Post_ID,"0.00");

            return null;
        }

        @Override
        protected void onPostExecute(Void voids) {
            // Hide the ProgressDialog or any loading indicator
            progressBar.setVisibility(View.GONE);

            new GetDataAsync().execute();
        }
    }
    /**
     * Uses the same pattern as markPostAsSoldAsync, for archiving: one server call in the
     * background, then a fresh fetch.
     */
    private class archivePostAsync extends AsyncTask<Void, String, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Show a ProgressDialog or any loading indicator
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            new RegisterPostAsArchived().Register(UserName,Selected_Post_ID,"");

            return null;
        }

        @Override
        protected void onPostExecute(Void voids) {
            // Hide the ProgressDialog or any loading indicator
            progressBar.setVisibility(View.GONE);

            new GetDataAsync().execute();
        }

    }
    /**
     * Sends the approval request for Selected_Post_ID and then fetches the list again, like the
     * other status-changing tasks.
     */
    private class publishPostAsync extends AsyncTask<Void, String, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Show a ProgressDialog or any loading indicator
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Selected_Request_Type is set to "Publish Post" beforehand, but this call does not
            // send it.
            new RequestPostApproval().Request(UserName,Selected_Post_ID);

            return null;
        }

        @Override
        protected void onPostExecute(Void voids) {
            // Hide the ProgressDialog or any loading indicator
            progressBar.setVisibility(View.GONE);

            new GetDataAsync().execute();
        }

    }
    /**
     * Sends a 360-photo or feature request and reports the server's answer instead of fetching the
     * list again.
     */
    private class RegisterRequestAsync extends AsyncTask<Void, String, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Show a ProgressDialog or any loading indicator
            progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * Set in doInBackground and read in onPostExecute on the same task instance, so each
         * request keeps its own result.
         */
        private ContentValues requestResult;

        @Override
        protected Void doInBackground(Void... params) {
            // The request type chosen in the confirmed dialog goes to the server as the third
            // argument.
            requestResult = new RegisterPostRequest().Register(UserName,Selected_Post_ID, Selected_Request_Type, "");

            return null;
        }

        @Override
        protected void onPostExecute(Void voids) {
            // Hide the ProgressDialog or any loading indicator
            progressBar.setVisibility(View.GONE);

            // A fragment detached while the request ran has no context for the alert.
            if (getContext() == null) return;
            // Unlike the other tasks, this one does not reload the list. It shows a receipt when
            // the server answers OK, and the server's code and description otherwise.
            if (!"OK".equalsIgnoreCase(requestResult.getAsString("Code"))) {
                // The toast shows Code on the first line and Desc on the second.
                Common.ShowDialogToast(pageCTX, String.format("%s\n%s", requestResult.getAsString("Code"), requestResult.getAsString("Desc")));
                return;
            }
            CustomAlert.getInstance().show(pageCTX,
                    getString(R.string.msg_Confirmation),
                    getString(R.string.msg_We_have_received_your_request),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {

                    },
                    () -> {});
        }

    }
}
