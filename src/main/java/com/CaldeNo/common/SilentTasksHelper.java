/*
 * Runs fire-and-forget side tasks: opening a banner link, logging banner impressions and clicks,
 * logging post and partner visits, and refreshing the stored user profile. Init stores an
 * application context in a static field. The banner and visit methods return without doing
 * anything until Init has been called. Each of them reads a secret through Common.GetOur_Secret on
 * the calling thread, then passes that secret and an ID to a caller object inside
 * AsyncTask.doInBackground. No result goes back to the caller. UpdateUserProfileAsync uses the
 * context it is given and copies the fetched profile fields into the default SharedPreferences.
 */
package com.CaldeNo.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.CaldeNo.ApiServices.GetUserProfile;
import com.CaldeNo.ApiServices.LogPartnerVisit;
import com.CaldeNo.ApiServices.LogPostVisit;
import com.CaldeNo.mobile.UserClass;

import java.util.HashMap;

public class SilentTasksHelper {

    /**
     * Holds the application context rather than an activity, so keeping it in a static field does
     * not tie it to any one screen.
     */
    private static Context appContext; // Set once by Init()

    /**
     * Only the first call sets the context; later calls are ignored, even with a different
     * context.
     */
    public static void Init(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    /**
     * An empty or "NA" URL (any case) means there is nothing to open. An empty or "0" banner ID
     * skips click logging but still opens the URL.
     */
    public static void OpenBannerURL(Context context, String Banner_URL, String Banner_ID) {
        if (context == null)
            return;
        if (TextUtils.isEmpty(Banner_URL) || "NA".equalsIgnoreCase(Banner_URL))
            return;

        if (!TextUtils.isEmpty(Banner_ID) && !"0".equals(Banner_ID)) {
            RegisterBannerClickAsync(Banner_ID);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Banner_URL));
        // NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void RegisterBannerImpressionAsync(String Banner_ID) {
        if (appContext == null)
            return;

        // The secret is read here, on the caller's thread, and captured by the task, so the
        // background code only makes the network call.
        String Our_Secret = Common.GetOur_Secret(appContext);

        @SuppressLint("StaticFieldLeak")
        AsyncTask<Void, Void, Void> Task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                RegisterBannerImpression Caller = new RegisterBannerImpression();
                Caller.Register(appContext, Banner_ID, Our_Secret);
                return null;
            }
        };

        // execute() queues the task on AsyncTask's default serial executor, so these background
        // calls run one after another.
        Task.execute();
    }

    public static void RegisterBannerClickAsync(String Banner_ID) {
        if (appContext == null)
            return;

        String Our_Secret = Common.GetOur_Secret(appContext);

        @SuppressLint("StaticFieldLeak")
        AsyncTask<Void, Void, Void> Task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                RegisterBannerClick Caller = new RegisterBannerClick();
                Caller.Register(appContext, Banner_ID, Our_Secret);
                return null;
            }
        };

        Task.execute();
    }

    public static void RegisterPostVisitAsync(String Post_ID) {
        if (appContext == null)
            return;

        String Our_Secret = Common.GetOur_Secret(appContext);

        @SuppressLint("StaticFieldLeak")
        AsyncTask<Void, Void, Void> Task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                LogPostVisit Caller = new LogPostVisit();
                Caller.Log(appContext, Post_ID, Our_Secret);
                return null;
            }
        };

        Task.execute();
    }

    public static void RegisterPartnerVisitAsync(String Partner_ID) {
        if (appContext == null)
            return;

        String Our_Secret = Common.GetOur_Secret(appContext);

        @SuppressLint("StaticFieldLeak")
        AsyncTask<Void, Void, Void> Task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                LogPartnerVisit Caller = new LogPartnerVisit();
                Caller.Log(appContext, Partner_ID, Our_Secret);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // Runs on the main thread once doInBackground returns. Nothing from Log is passed
                // to it.
                DebugHelper.dprint("SilentTasksHelper","Partner visit logged successfully.");
            }
        };

        Task.execute();
    }

    // Pull fresh user details -> update prefs.
    public static void UpdateUserProfileAsync(Context appContext) {
        // The parameter has the same name as the static field and hides it, so this method works
        // without Init and uses whatever context is passed in.
        if (appContext == null)
            return;

        @SuppressLint("StaticFieldLeak")
        AsyncTask<Void, String, Void> Task = new AsyncTask<Void, String, Void>() {
            @Override
            protected Void doInBackground(Void... params) {

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
                // A missing UserName defaults to "0". Both that default and a stored "0" end the
                // task before any network call.
                String UserName = prefs.getString("UserName", "0");

                if ("0".equals(UserName))
                    return null;

                GetUserProfile Caller = new GetUserProfile();
                // The task stops without touching preferences when the result map is null, when
                // Code is missing or not "OK" (case-insensitive), or when OneUser is not a
                // UserClass.
                HashMap<String, Object> TaskResult = Caller.Get(UserName);

                if (TaskResult == null)
                    return null;

                Object codeObj = TaskResult.get("Code");
                if (codeObj == null || !"OK".equalsIgnoreCase(codeObj.toString()))
                    return null;

                Object userObj = TaskResult.get("OneUser");
                if (!(userObj instanceof UserClass))
                    return null;

                UserClass OneUser = (UserClass) userObj;

                // Five fields are overwritten with the server's values, including UserName itself.
                // apply() saves them asynchronously.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("UserName", OneUser.UserName);
                editor.putString("Full_Name", OneUser.Full_Name);
                editor.putString("User_Type", OneUser.User_Type);
                editor.putString("Email", OneUser.Email);
                editor.putString("Mobile", OneUser.Mobile);
                editor.apply();

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // Printed every time doInBackground returns, including its early returns.
                DebugHelper.dprint("SilentTasksHelper","User profile refreshed successfully.");
            }
        };

        Task.execute();
    }
}
