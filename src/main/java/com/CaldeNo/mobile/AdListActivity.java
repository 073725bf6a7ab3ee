/*
 * Loads the current user's posts from the server into a list and lets the user act on each row.
 * onCreate reads the language and user name from the default preferences, then GetDataAsync
 * fetches the posts in the background behind a progress dialog the user cannot dismiss.
 * FillListsWithData then fills the ListView with them. The row handlers check the post's status
 * text first. They then either open an editing screen with the Post_ID extra, or ask for
 * confirmation and start a background call. Each confirm callback writes the post id and request
 * type into fields that its AsyncTask reads. The publish, archive and sold tasks then reload the
 * list through a new GetDataAsync.
 */
package com.CaldeNo.mobile;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.MenuInflater;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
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
import java.util.Locale;

/**
 * Implements AdListAdapter.RowActions and is passed to the adapter in FillListsWithData, so the
 * adapter holds a reference to this activity for row actions.
 */
public class AdListActivity extends AppCompatActivity implements AdListAdapter.RowActions {

    /**
     * Language code handed to the adapter. It starts as "ar", and LoadSettings replaces it with
     * the App_Language preference, which also falls back to "ar".
     */
    private String Current_Language = "ar";

    /**
     * Context used for dialogs, popups and intents, both in the handlers and inside the inner
     * AsyncTasks. It is assigned in onCreate, so it is null until then, and handleMenuImageClick
     * checks for that.
     */
    private Context pageCTX;

    /**
     * User name sent with every server call in this activity. "0" is the default both here and
     * when the UserName preference is absent.
     */
    private  String UserName = "0";

    /**
     * Value from Common.GetOur_Secret. It is sent with the list, request and archive calls.
     */
    private  String Our_Secret = "0";

    /**
     * Id of the post whose action was last confirmed, stored as text, so a Post_ID of 42 becomes
     * "42". A confirm callback writes it on the UI thread just before starting an AsyncTask, and
     * that task's doInBackground reads it.
     */
    private  String   Selected_Post_ID     ;

    /**
     * Label of the confirmed action. Only RegisterRequestAsync sends it to the server; the
     * publish, archive and sold tasks set it but never read it.
     */
    private  String   Selected_Request_Type     ;


    /**
     * Response for the post list. doInBackground fills it, and FillListsWithData reads the keys
     * Code, Desc, Count and arrayOfPosts once onPostExecute runs.
     */
    private HashMap<String, Object> getDataCall_Result;


    //------------- ON create
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_list);
        pageCTX = this ;

        // The secret and settings are loaded before the fetch starts, because GetDataAsync reads
        // UserName and Our_Secret on its background thread.
        this.Our_Secret = Common.GetOur_Secret(this);

        LoadSettings();


        // Without a network nothing is fetched, so the list stays empty and only the toast is
        // shown.
        if (Common.isNetworkAvailable(this)) {
            // Get and process data
            new GetDataAsync().execute();
        } else {
            Common.ShowDialogToast(this, getString(R.string.msg_No_Internet));
        }
    }


    /**
     * The View parameter gives this the signature Android needs for an onClick handler declared in
     * a layout; finish returns to the previous screen.
     */
    public void Go_Back(View view) {
        finish();
    }


    /**
     * Shows a popup menu anchored on the tapped view. Only the archive item is acted on; any other
     * item returns false, so the click is not marked as handled.
     */
    public void handleMenuImageClick(View view, int menuId, UserPostClass data) {
        DebugHelper.dprint("AdListActivity", "Menu clicked for own post: " + data.Post_ID);

        if (pageCTX == null) return;

        // The menu is built on a themed wrapper so the MyPopupMenuTheme style applies to it
        // instead of the activity's own theme.
        Context wrapper = new ContextThemeWrapper(pageCTX, R.style.MyPopupMenuTheme);
        PopupMenu popupMenu = new PopupMenu(wrapper, view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.post_menu, popupMenu.getMenu());


        popupMenu.setOnMenuItemClickListener(item -> {
            int itemId = item.getItemId();

            if (itemId == R.id.action_archive_post) {
                handleArchivePost(data);
                return true;
            } else {
                return false;
            }
        });


        popupMenu.show();
    }


    /**
     * Runs on the main thread after GetDataAsync finishes. There are four outcomes: a null result
     * clears the list, a Code other than "OK" clears it, an OK with an empty list clears it, and
     * an OK with posts installs a new adapter.
     */
    private void FillListsWithData() {

        ListView LV_Posts = findViewById(R.id.lv_Posts);

        // A null result means the background call stored nothing, so any rows from an earlier load
        // are removed.
        if (this.getDataCall_Result == null){
            LV_Posts.setAdapter(null);
            return;
        }

        DebugHelper.dprint("Call Result", String.format("Code: %s", this.getDataCall_Result.get("Code")));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", this.getDataCall_Result.get("Desc")));
        DebugHelper.dprint("Call Result", String.format("Count: %s", this.getDataCall_Result.get("Count")));

        // Once the result is non-null, the Code entry must exist, because equals is called on it
        // directly.
        Object Response_Code = this.getDataCall_Result.get("Code");

        // This comparison is case-sensitive, so "ok" clears the list here, while the request task
        // below also accepts other cases.
        if (!Response_Code.equals("OK")) {
            LV_Posts.setAdapter(null);
            return;
        }


        // Get Posts Array
        if (this.getDataCall_Result.get("arrayOfPosts") != null) {
            // Unchecked cast: the list call must store an ArrayList of UserPostClass under this
            // key, or a ClassCastException follows.
            ArrayList<UserPostClass> arrayOfPosts = (ArrayList<UserPostClass>) this.getDataCall_Result.get("arrayOfPosts");
            if (!arrayOfPosts.isEmpty()) {
                // A new adapter is built on every load, so a reload after publish, archive or sold
                // replaces all rows instead of patching them.
                AdListAdapter postsAdapter = new AdListAdapter(AdListActivity.this, arrayOfPosts, Current_Language);
                LV_Posts.setAdapter(postsAdapter);
            } else {
                LV_Posts.setAdapter(null);
            }
        }



    }

    /**
     * Handle 360 Photo Session Request
     */
    public void handleRequest360(UserPostClass data) {
        // Nothing is sent until the user confirms; the cancel callback is empty, so cancelling
        // just closes the alert.
        CustomAlert.getInstance().show(
                this,
                getString(R.string.ready_to_showcase_your_vehicle_like_a_pro),
                getString(R.string.our_360_photo_session_will_beautifully_highlight_your_post_click_confirm_and_we_ll_handle_the_rest_additional_charges_may_apply),
                CustomAlert.AlertType.INFORMATION,
                getString(R.string.btn_Confirm),
                getString(R.string.btn_Cancel),
                () -> {
                    // The fields are set before execute because RegisterRequestAsync reads them on
                    // its background thread; if they were set afterwards, the task could send the
                    // previous post's id.
                    this.Selected_Post_ID = String.valueOf(data.Post_ID);
                    this.Selected_Request_Type = "Request 360 Photo Session";
                    new RegisterRequestAsync().execute();
                },
                () -> {}
        );
    }

    /**
     * Same flow as handleRequest360; only the alert texts and the request type label sent to the
     * server differ.
     */
    public void handleRequestFeatureTag(UserPostClass data) {
        CustomAlert.getInstance().show(
                this,
                getString(R.string.let_s_make_your_post_the_center_of_attention),
                getString(R.string.featuring_your_post_ensures_it_stands_out_at_the_top_for_everyone_to_see_additional_charges_may_apply_click_confirm_to_proceed),
                CustomAlert.AlertType.INFORMATION,
                getString(R.string.btn_Confirm),
                getString(R.string.btn_Cancel),
                () -> {
                    this.Selected_Post_ID = String.valueOf(data.Post_ID);
                    this.Selected_Request_Type = "Request to Feature a Post";
                    new RegisterRequestAsync().execute();
                },
                () -> {}
        );
    }

    /**
     * Rejects archived posts first, then posts suspended or rejected permanently, then opens the
     * editor that matches Post_Kind. Status checks ignore case, so "archived" matches too. A
     * Post_Kind that matches none of the three cases falls through the switch and nothing happens.
     */
    public void handleModifyPost(UserPostClass data) {
        // If the post is archived, show message and return
        if (data.Post_Status.equalsIgnoreCase("Archived")) {
            CustomAlert.getInstance().show(
                    this.pageCTX,
                    getString(R.string.information),
                    getString(R.string.this_ad_is_already_archived_please_post_a_new_ad),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {},
                    () -> {}
            );
            return;
        }

        // If the post is rejected permanently or suspended permanently show message and return
        if (data.Post_Status.equalsIgnoreCase("Suspended Permanently") || data.Post_Status.equalsIgnoreCase("Rejected Permanently")) {
            CustomAlert.getInstance().show(
                    this.pageCTX,
                    getString(R.string.information),
                    getString(R.string.your_ad_can_t_be_published),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {},
                    () -> {}
            );
            return;
        }

        // If not archived and not rejected permanently, go to the appropriate activity according to the post type
        switch (data.Post_Kind) {
            case "CarForSale":
                Intent intentAdCar = new Intent(this.pageCTX, AdCarModifyActivity.class);
                // With CLEAR_TOP, if this editor is already in the back stack, the activities
                // above it are closed and it receives the new intent instead of a second copy
                // opening.
                intentAdCar.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The editor reads the post through this Post_ID extra, which keeps the type of
                // the original field rather than text.
                intentAdCar.putExtra("Post_ID", data.Post_ID);
                startActivity(intentAdCar);
                break;
            case "BikeForSale":
                Intent intentAdBike = new Intent(this.pageCTX, AdBikeModifyActivity.class);
                intentAdBike.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentAdBike.putExtra("Post_ID", data.Post_ID);
                startActivity(intentAdBike);
                break;
            case "CaravanForSale":
                Intent intentAdCaravan = new Intent(this.pageCTX, AdCaravanModifyActivity.class);
                intentAdCaravan.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentAdCaravan.putExtra("Post_ID", data.Post_ID);
                startActivity(intentAdCaravan);
                break;
        }
    }

    /**
     * Uses the same two guards as handleModifyPost, but every post kind goes to the same specs
     * screen.
     */
    public void handleEditSpecs(UserPostClass data) {
        // If the post is archived, show message and return
        if (data.Post_Status.equalsIgnoreCase("Archived")) {
            CustomAlert.getInstance().show(
                    this.pageCTX,
                    getString(R.string.information),
                    getString(R.string.this_ad_is_already_archived_please_post_a_new_ad),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {},
                    () -> {});
            return;
        }

        // If the post is rejected permanently or suspended permanently show message and return
        if (data.Post_Status.equalsIgnoreCase("Suspended Permanently") || data.Post_Status.equalsIgnoreCase("Rejected Permanently")) {
            CustomAlert.getInstance().show(
                    this.pageCTX,
                    getString(R.string.information),
                    getString(R.string.your_ad_can_t_be_published),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {},
                    () -> {}
            );
            return;
        }

        Intent next_Page = new Intent(this.pageCTX, SpecsManagementActivity.class);
        next_Page.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        next_Page.putExtra("Post_ID", data.Post_ID);
        startActivity(next_Page);
    }

    /**
     * Uses the same guards again and opens the gallery screen for the post.
     */
    public void handleManageGallery(UserPostClass data) {
        // If the post is archived, show message and return
        if (data.Post_Status.equalsIgnoreCase("Archived")) {
            CustomAlert.getInstance().show(
                    this.pageCTX,
                    getString(R.string.information),
                    getString(R.string.this_ad_is_already_archived_please_post_a_new_ad),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {},
                    () -> {});
            return;
        }

        // If the post is rejected permanently or suspended permanently show message and return
        if (data.Post_Status.equalsIgnoreCase("Suspended Permanently") || data.Post_Status.equalsIgnoreCase("Rejected Permanently")) {
            CustomAlert.getInstance().show(
                    this.pageCTX,
                    getString(R.string.information),
                    getString(R.string.your_ad_can_t_be_published),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {},
                    () -> {}
            );
            return;
        }

        Intent next_Page = new Intent(this.pageCTX, GalleryManagementActivity.class);
        next_Page.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        next_Page.putExtra("Post_ID", data.Post_ID);
        startActivity(next_Page);
    }

    /**
     * Checks the status in this order: Approved, then permanently blocked, then Archived, then
     * Pending Approval. Only a status that matches none of them reaches the confirmation. For
     * example, "pending approval" stops at the fourth check with the waiting message, while
     * "Draft" would go on to the confirmation.
     */
    public void handlePublishPost(UserPostClass data) {

        // If the post is approved, show message and return
        if (data.Post_Status.equalsIgnoreCase("Approved")) {
            CustomAlert.getInstance().show(
                    this.pageCTX,
                    getString(R.string.information),
                    getString(R.string.your_ad_is_already_published),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {},
                    () -> {}
            );
            return;
        }

        // If the post is rejected permanently or suspended permanently show message and return
        if (data.Post_Status.equalsIgnoreCase("Suspended Permanently") || data.Post_Status.equalsIgnoreCase("Rejected Permanently")) {
            CustomAlert.getInstance().show(
                    this.pageCTX,
                    getString(R.string.information),
                    getString(R.string.your_ad_can_t_be_published),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {},
                    () -> {}
            );
            return;
        }

        // If the post is archived, show message and return
        if (data.Post_Status.equalsIgnoreCase("Archived")) {
            CustomAlert.getInstance().show(
                    this.pageCTX,
                    getString(R.string.information),
                    getString(R.string.this_ad_is_already_archived_please_post_a_new_ad),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {},
                    () -> {});
            return;
        }

        // If the post is pending approval, show message and return
        if (data.Post_Status.equalsIgnoreCase("Pending Approval")) {
            CustomAlert.getInstance().show(
                    this.pageCTX,
                    getString(R.string.information),
                    getString(R.string.this_ad_is_pending_approval_please_wait_while_we_review_your_ad),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {},
                    () -> {});
            return;
        }

        // Ask user for publishing the post
        CustomAlert.getInstance().show(
                this,
                getString(R.string.publish_ad),
                getString(R.string.are_you_sure_you_want_to_publish_this_ad),
                CustomAlert.AlertType.INFORMATION,
                getString(R.string.btn_Confirm),
                getString(R.string.btn_Cancel),
                () -> {
                    // publishPostAsync sends only the user name and post id; the request type set
                    // here is not read by that task.
                    this.Selected_Post_ID = String.valueOf(data.Post_ID);
                    this.Selected_Request_Type = "Publish Post";
                    new publishPostAsync().execute();
                },
                () -> {}
        );
    }

    /**
     * Only approved posts can be archived. Calling equalsIgnoreCase on the literal means a null
     * status simply counts as not approved instead of throwing.
     */
    private void handleArchivePost(UserPostClass data) {
        if (!"Approved".equalsIgnoreCase(data.Post_Status)) {
            CustomAlert.getInstance().show(
                    this.pageCTX,
                    getString(R.string.information),
                    getString(R.string.this_ad_can_t_be_archived),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {},
                    () -> {}
            );
            return;
        }

        // A WARNING-type alert is used for this step, where the other confirmations use
        // INFORMATION.
        CustomAlert.getInstance().show(
                this,
                getString(R.string.archive_ad),
                getString(R.string.are_you_sure_you_want_to_archive_this_ad),
                CustomAlert.AlertType.WARNING,
                getString(R.string.btn_Confirm),
                getString(R.string.btn_Cancel),
                () -> {
                    this.Selected_Post_ID = String.valueOf(data.Post_ID);
                    this.Selected_Request_Type = "Archive Post";
                    new archivePostAsync().execute();
                },
                () -> {}
        );
    }

        /**
         * Uses the same approved-only rule and null-tolerant comparison as handleArchivePost.
         */
        public void handleSoldPost(UserPostClass data) {

        if (!"Approved".equalsIgnoreCase(data.Post_Status)) {
            CustomAlert.getInstance().show(
                    this.pageCTX,
                    getString(R.string.information),
                    getString(R.string.this_ad_can_t_be_sold),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {},
                    () -> {}
            );
            return;
        }

        CustomAlert.getInstance().show(
                this,
                getString(R.string.mark_as_sold),
                getString(R.string.do_you_want_to_mark_this_ad_as_sold),
                CustomAlert.AlertType.WARNING,
                getString(R.string.btn_Confirm),
                getString(R.string.btn_Cancel),
                () -> {
                    this.Selected_Post_ID = String.valueOf(data.Post_ID);
                    this.Selected_Request_Type = "Mark Sold";
                    new markPostAsSoldAsync().execute();
                },
                () -> {}
        );
    }










    /**
     * Reads from the default shared preferences. Both keys fall back to the same defaults as the
     * field initialisers, so a user with no saved settings gets "ar" and "0".
     */
    private void LoadSettings() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        this.Current_Language = sp.getString("App_Language", "ar");
        this.UserName = sp.getString("UserName", "0");
    }

    private void ChangeDirection() {
        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_ad_list);
    }


    //====================================================================================================
    // Get Data Async Task
    private class GetDataAsync extends AsyncTask<Void, String, Void> {
        /**
         * Created in onPreExecute and dismissed in onPostExecute. It cannot be cancelled by back
         * or an outside touch, so the user cannot act on the list while the fetch runs.
         */
        private ProgressDialog pd;

        protected void onPreExecute() {
            super.onPreExecute();

            pd = new ProgressDialog(pageCTX);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(getString(R.string.msg_Loading));
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();

        }

        /**
         * Runs the network call off the main thread. The result goes into the outer field instead
         * of the task's return value, which is why the task's result type is Void.
         */
        protected Void doInBackground(Void... params) {

            GetListOfPostsByUserName API = new GetListOfPostsByUserName();
            getDataCall_Result = API.Get(UserName, Our_Secret);

            return null;
        }

        protected void onPostExecute(Void param) {

            pd.dismiss(); // Close ProgressBar

            // The list is updated here on the main thread, after the dialog is closed.
            FillListsWithData();

        } // End onPostExecute
    } //====================================================================================================



    //====================================================================================================
    // Register Request Async Task
    private class RegisterRequestAsync extends AsyncTask<Void, String, Void> {
        private ProgressDialog pd;
        /**
         * Holds the server's reply, from which onPostExecute reads Code and Desc.
         */
        private ContentValues requestResult;

        protected void onPreExecute() {
            super.onPreExecute();

            pd = new ProgressDialog(pageCTX);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(getString(R.string.msg_Loading));
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();

        }

        protected Void doInBackground(Void... params) {

            RegisterPostRequest API = new RegisterPostRequest();
            // The confirmation below appears only when the server answers OK.
            requestResult = API.Register(UserName, Selected_Post_ID, Selected_Request_Type, Our_Secret);

            return null;
        }

        protected void onPostExecute(Void param) {

            pd.dismiss(); // Close ProgressBar

            // Code and Desc are shown on two lines, so a Code of "ERR" with a Desc of "X" gives
            // the text "ERR" then "X". Unlike FillListsWithData, the OK check here ignores case.
            if (!"OK".equalsIgnoreCase(requestResult.getAsString("Code"))) {
                Common.ShowDialogToast(pageCTX, String.format("%s\n%s", requestResult.getAsString("Code"), requestResult.getAsString("Desc")));
                return;
            }
            CustomAlert.getInstance().show(
                    pageCTX,
                    getString(R.string.msg_Confirmation),
                    getString(R.string.msg_We_have_received_your_request),
                    CustomAlert.AlertType.MESSAGE,
                    getString(R.string.btn_Close),
                    getString(R.string.btn_Cancel),
                    () -> {},
                    () -> {}
            );


        } // End onPostExecute
    } //====================================================================================================



    private class publishPostAsync extends AsyncTask<Void, String, Void> {
        private ProgressDialog pd;

        protected void onPreExecute() {
            super.onPreExecute();

            pd = new ProgressDialog(pageCTX);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(getString(R.string.msg_Loading));
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        protected Void doInBackground(Void... params) {

            RequestPostApproval API_RegisterPostApproval = new RequestPostApproval();
            // The list is reloaded after this call whatever its outcome, so the post's new status
            // on screen comes from the server.
            API_RegisterPostApproval.Request(UserName, Selected_Post_ID);

            return null;
        }

        protected void onPostExecute(Void param) {

            pd.dismiss(); // Close ProgressBar

            // The reload starts only after this dialog is dismissed, and GetDataAsync shows its
            // own dialog, so the two dialogs never overlap.
            new GetDataAsync().execute();

        } // End onPostExecute
    }



    private class archivePostAsync extends AsyncTask<Void, String, Void> {
        private ProgressDialog pd;

        protected void onPreExecute() {
            super.onPreExecute();

            pd = new ProgressDialog(pageCTX);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(getString(R.string.msg_Loading));
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        protected Void doInBackground(Void... params) {

            RegisterPostAsArchived API_RegisterPostAsArchived = new RegisterPostAsArchived();
            // The list is refreshed afterwards, so an archived post reappears with whatever status
            // the server now reports.
            API_RegisterPostAsArchived.Register(UserName, Selected_Post_ID,
                    Our_Secret);

            return null;
        }

        protected void onPostExecute(Void param) {

            pd.dismiss(); // Close ProgressBar

            new GetDataAsync().execute();

        } // End onPostExecute
    }




    private class markPostAsSoldAsync extends AsyncTask<Void, String, Void> {
        private ProgressDialog pd;

        protected void onPreExecute() {
            super.onPreExecute();

            pd = new ProgressDialog(pageCTX);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(getString(R.string.msg_Loading));
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        protected Void doInBackground(Void... params) {

            RegisterPostAsSold API = new RegisterPostAsSold();
            // The sold price sent is always the fixed text "0.00"; no price is asked from the user
            // in this activity.
            String Final_Sold_Price = "0.00";
            API.Register(UserName, Selected_Post_ID, Final_Sold_Price);

            return null;
        }

        protected void onPostExecute(Void param) {

            pd.dismiss(); // Close ProgressBar

            // This reloads the list the same way the publish and archive tasks do.
            new GetDataAsync().execute();

        } // End onPostExecute
    }




}
