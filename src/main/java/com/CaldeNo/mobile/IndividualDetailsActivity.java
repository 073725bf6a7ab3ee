/*
 * Shows one user's profile header and a list of their active posts, for the user named by the
 * "UserName" intent extra. onCreate reads the stored secret and the language setting. Only when
 * the network is available does it start GetDataAsync, which shows a blocking progress dialog,
 * fetches the profile and then the posts on a worker thread, and stores each raw result map in a
 * field. Back on the UI thread, onPostExecute dismisses the dialog and calls
 * PopulateIndividualInfo and PopulateDetails. Each reads its field, requires a "Code" entry of
 * "OK", and fills the header views, the call and messaging buttons or the post list.
 */
package com.CaldeNo.mobile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.CaldeNo.ApiServices.GetListOfActivePostsByUserName;
import com.CaldeNo.ApiServices.GetUserProfile;
import com.CaldeNo.common.AWSHelper;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.DebugHelper;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/************************************************************************
 Screen that shows a user's profile and their active posts
 ************************************************************************/
public class IndividualDetailsActivity extends AppCompatActivity
{
    private Context pageCTX;
    /**
     * Read once in onCreate and sent only with the active-posts request; the profile request goes
     * out with the user name alone.
     */
    private String Our_Secret;
    /**
     * Taken from the "UserName" extra, so it stays null when the launching intent omits it, and it
     * is passed as is to both requests.
     */
    private String Owner_UserName;

    // Language
    private String Current_Language = "ar";

    // Result of the async task
    private HashMap<String, Object> getDetailsCallResult, getMetaCallResult;

//---------------------------------------------------------------CONSTRUCTORS
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_individual_details);
        this.pageCTX = this;

        this.Our_Secret = Common.GetOur_Secret(this);

        // Get user name from the intent
        this.Owner_UserName = this.getIntent().getStringExtra("UserName");

        // Load the settings
        this.LoadSettings();

        // Without a connection no request is made, so the header and list keep their layout
        // defaults and only the no-internet dialog appears.
        if (Common.isNetworkAvailable(this))
        {
            // Get the data asynchronously
            new GetDataAsync().execute();
        }
        else
        {
            Common.ShowDialogToast(this, this.getString(R.string.msg_No_Internet));
        }
    }

//------------------------------------------------------------------EVENT(S)
    // Go back to previous activity
    public void Go_Back(View v)
    {
        DebugHelper.dprint("IndividualDetailsActivity","Back is Clicked");
        // Ends this screen, so the activity below it on the back stack is shown again.
        finish();
    }

//-----------------------------------------------------------ASYNC FUNCTIONS
    private class GetDataAsync extends AsyncTask<Void, String, Void>
    {
        /**
         * Created in onPreExecute and dismissed in onPostExecute, both of which run on the UI
         * thread.
         */
        private ProgressDialog pd;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();

            pd = new ProgressDialog(IndividualDetailsActivity.this.pageCTX);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(IndividualDetailsActivity.this.getString(R.string.msg_Loading));
            // Neither a back press nor an outside tap can close it, so the screen stays blocked
            // until both requests have returned.
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        @Override
        protected Void doInBackground(Void... params)
        {
            // Runs on a worker thread, and the two calls are made one after the other, so the wait
            // is the sum of both. Results go into activity fields rather than the return value and
            // are read only after this method finishes.
            getMetaCallResult = new GetUserProfile().Get(Owner_UserName);
            getDetailsCallResult = new GetListOfActivePostsByUserName().Get(Owner_UserName, Our_Secret);
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            // The dialog is dismissed before populating, so it is gone even when a populate method
            // returns early on a missing or failed result.
            pd.dismiss();
            PopulateIndividualInfo();
            PopulateDetails();
        }
    }

//----------------------------------------------------------UTILITY FUNCTIONS
    private void PopulateIndividualInfo()
    {
        // A null map means the profile request produced nothing, and the header views are then
        // left untouched.
        if(getMetaCallResult == null)
        {
            DebugHelper.dprint("PopulateIndividualInfo", "1- getMetaCallResult == null");
            return;
        }

        DebugHelper.dprint("Call Result", String.format("Code: %s", getMetaCallResult.get("Code")));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", getMetaCallResult.get("Desc")));
        DebugHelper.dprint("Call Result", String.format("Count: %s", getMetaCallResult.get("Count")));

        // Can we found user profile
        if(!getMetaCallResult.get("Code").equals("OK"))
        {
            // Any Code other than "OK" is shown to the user as the code and its description on two
            // lines, and nothing is filled in.
            Common.ShowDialogToast(this, String.format("%s\n%s", getMetaCallResult.get("Code"), getMetaCallResult.get("Desc")));
            return;
        }

        // If no OneUser property, exit
        if(getMetaCallResult.get("OneUser") == null)
        {
            // An OK result without a OneUser entry is only logged, and the header stays blank.
            DebugHelper.dprint("PopulateIndividualInfo", "3- OneUser == null");
            return;
        }

        // Get the result
        UserClass uc = (UserClass)getMetaCallResult.get("OneUser");

        // Images
        ShapeableImageView img_Avatar = this.findViewById(R.id.img_Avatar);

        // Texts
        TextView tv_Post_Owner_Name = this.findViewById(R.id.tv_Post_Owner_Name),
                tv_Active_Posts = this.findViewById(R.id.tv_Active_Posts),
                tv_Joining_Date = this.findViewById(R.id.tv_Joining_Date);

        // Buttons
        ImageButton btnWhatsApp = this.findViewById(R.id.btn_WhatsApp),
                btnMakeCall = this.findViewById(R.id.btn_Make_Call);

        tv_Post_Owner_Name.setText(uc.Full_Name);
        // Active Posts
        String fromHtml = String.format(Locale.US, this.getString(R.string.d_active_posts), uc.Active_Posts);
        // The d_active_posts pattern receives the count as its format argument, and Locale.US
        // keeps the digits Western whatever the default locale is.
        tv_Active_Posts.setText(fromHtml);
        //Joining Date
        fromHtml = String.format(Locale.US, this.getString(R.string.join_date_s), Common.getQatarFormatDate(uc.CreateDate));
        // The creation date is first formatted by the Common date helper and then placed into the
        // join_date_s pattern.
        tv_Joining_Date.setText(fromHtml);

        // Avatar image
        AWSHelper.assignS3Image(this.pageCTX, img_Avatar, "UserProfilePhotos", uc.Avatar_FileName, true);

        // Make a call
        btnMakeCall.setOnClickListener((View v) ->
        {
            // Open the dial form with number on it
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only opens the dialer with the number filled in, and the user still
            // starts the call, so no call permission is needed.
            intent.setData(Uri.parse("tel:" + uc.Mobile));

            startActivity(intent);
        });

        // WhatsApp
        btnWhatsApp.setOnClickListener((View v) ->
        {
            //openWhatsApp
            String url = "https://api.whatsapp.com/send?phone=" + uc.Mobile;
            try
            {
                PackageManager pm = v.getContext().getPackageManager();
                // getPackageInfo throws NameNotFoundException when that package is not installed.
                // Both branches open the same send link with ACTION_VIEW, and the mobile number is
                // appended without any reformatting.
                pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                v.getContext().startActivity(i);
            } catch (PackageManager.NameNotFoundException e)
            {
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }

    private void PopulateDetails()
    {
        ListView lv_Posts = this.findViewById(R.id.lv_Posts);
        // With no posts result, or with a non-OK code below, a null adapter is set so the list
        // shows no rows.
        if(getDetailsCallResult == null)
        {
            lv_Posts.setAdapter(null);
            return;
        }

        DebugHelper.dprint("Call Result", String.format("Code: %s", getDetailsCallResult.get("Code")));
        DebugHelper.dprint("Call Result", String.format("Desc: %s", getDetailsCallResult.get("Desc")));
        DebugHelper.dprint("Call Result", String.format("Count: %s", getDetailsCallResult.get("Count")));

        if(!getDetailsCallResult.get("Code").equals("OK"))
        {
            lv_Posts.setAdapter(null);
            return;
        }

        // When an OK result has no arrayOfPosts entry, neither branch runs and the list keeps
        // whatever adapter it already had.
        if(getDetailsCallResult.get("arrayOfPosts") != null)
        {
            ArrayList<UserPostClass> arrayOfPosts = (ArrayList<UserPostClass>)getDetailsCallResult.get("arrayOfPosts");
            if(!arrayOfPosts.isEmpty())
            {
                IndividualPostsAdapter apa = new IndividualPostsAdapter(this.pageCTX, arrayOfPosts);
                lv_Posts.setAdapter(apa);
            }
            else
            {
                // An empty list gets a null adapter rather than an adapter with zero rows, and
                // both show nothing.
                lv_Posts.setAdapter(null);
            }
        }
    }


    // Load settings from the local SharedPreferences
    private void LoadSettings()
    {
        // Load preferences
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to "ar" when no App_Language value has been stored; ChangeDirection is what
        // reads this field.
        this.Current_Language = sharedPreferences.getString("App_Language", "ar");
    }

    private void ChangeDirection()
    {
        // Sets the process-wide default locale and the base context's resource configuration from
        // Current_Language. It then re-inflates the layout so strings load in that language, which
        // replaces any views filled earlier with fresh, empty ones.
        Locale locale = new Locale(this.Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        this.getBaseContext().getResources().updateConfiguration(config, this.getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_individual_details);
    }
}
