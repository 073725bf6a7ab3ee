/*
 * Shows one policy text fetched from the server. The caller passes the language and policy type as
 * intent extras, and onResume starts a background fetch each time the screen returns to the
 * foreground while online. The task holds the activity only through a WeakReference and stores its
 * result in the activity's postingResult, which onResume resets to an empty ContentValues before
 * each fetch. A Code of "OK" fills the header and body views; any other code shows a toast with
 * Code and Desc.
 */
package com.CaldeNo.mobile;

import static com.CaldeNo.common.Common.isNetworkAvailable;

import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.CaldeNo.common.Common;
import com.CaldeNo.common.GetPolicy;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class PolicyActivity extends AppCompatActivity {
    /**
     * onCreate replaces both defaults with the caller's extras, and a missing extra leaves null,
     * not the default.
     */
    private String  Current_Language = "ar", Policy_Type="Mobile App Terms And Conditions";
    private ContentValues postingResult;


    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

        //region Retrieve parameters from the calling activity
        Intent callerIntent = getIntent(); //Get the intent that started this activity
        //Calling Page sends to us current Language
        Current_Language = callerIntent.getStringExtra("Current_Language");
        Policy_Type = callerIntent.getStringExtra("Policy_Type");

        //endregion
    }//OnCreate


    @Override
    protected void onResume() {
        super.onResume();

        if (isNetworkAvailable(PolicyActivity.this)) {
            postingResult = new ContentValues();
            // Every resume fetches again, so coming back from another screen or app reloads the
            // policy.
            new getPolicyText(PolicyActivity.this).execute();
        } else {
            new Common().ShowToast(PolicyActivity.this, getString(R.string.msg_No_Internet));
        }//else
    }


    public void Go_Back(View v) {
        finish();
    }


    /**
     * Declared static so it keeps no implicit reference to the activity; the WeakReference lets
     * the activity be collected while the fetch runs.
     */
    private static class  getPolicyText extends AsyncTask<Void, String, Void> {
        private WeakReference<PolicyActivity> activityReference;
        // only retain a weak reference to the activity
        getPolicyText(PolicyActivity context) {
            activityReference = new WeakReference<>(context);
        }


        // pre-execute
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // get a reference to the activity if it is still there
            PolicyActivity activity = activityReference.get();

        }//onPreExecute

        @Override
        protected Void doInBackground(final Void... voids) {
            PolicyActivity activity = activityReference.get();

            // Maps the app language to the server locale: "ar" gives "ar-SY", and any other value
            // gives "en-US".
            String Locale = "ar-SY";
            if (activity.Current_Language.equals("ar") ) {Locale = "ar-SY";}
            else {Locale = "en-US";}

            activity.postingResult = new GetPolicy().GetHeaderAndText(activity.Policy_Type, Locale);
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) { //To report from doInBackground task
            PolicyActivity activity = activityReference.get();
        }//onProgressUpdate


        @Override
        protected void onPostExecute(Void result) {
            PolicyActivity activity = activityReference.get();

            // if activity no longer exists return
            if (activity == null || activity.isFinishing()) { return;  }

            if (activity.postingResult.getAsString("Code").equals("OK") ) {
                // A Code of "OK" with a null header leaves the screen unchanged.
                if (activity.postingResult.getAsString("Policy_Header") == null) return;
                activity.UpdateTexts(activity.postingResult.getAsString("Policy_Header"), activity.postingResult.getAsString("Policy_Text"));
            }

            else {
                new Common().ShowToast(activity,
                        activity.postingResult.getAsString("Code") + ", " + activity.postingResult.getAsString("Desc"));
            }

        }//onPostExecute
    }

    /**
     * Example: a text of "A<br />B" becomes "A\nB" in the header and "A\nB\n\n\n" in the body.
     */
    private void UpdateTexts(String textHeader, String textBody) {
        TextView tv_PolicyHeader = findViewById(R.id.tv_Policy_Title);
        TextView tv_PolicyBody = findViewById(R.id.tv_Policy_Text);

        //Change <br /> to \n
        textBody = textBody.replace("<br />", "\n");
        textBody = textBody + "\n\n\n";//3 trailing line breaks
        tv_PolicyHeader.setText(textHeader.replace("<br />", "\n"));
        tv_PolicyBody.setText(textBody);

    }




    /**
     * Sets the default locale and the resource configuration from Current_Language, then inflates
     * the layout again so the views use resources for that locale; text set on the earlier views
     * is lost.
     */
    private void ChangeDirection() {
        //Target language
        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_policy);
    }




}
