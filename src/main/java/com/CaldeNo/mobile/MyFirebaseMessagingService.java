/*
 * Handles Firebase Cloud Messaging events. Each incoming data message has its ID shortened and a
 * channel that defaults to GeneralChannel. It is stored in the notifications table when on that
 * channel. It is then sent as a local broadcast if a process named after this package is in the
 * foreground, or shown as a system notification otherwise. A new registration token is saved to
 * default shared preferences and sent to the server with the previous token, user name and
 * language, and the instance fields carry these values from onNewToken to the background task.
 */
package com.CaldeNo.mobile;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import com.CaldeNo.ApiServices.UpdateUserTokenV2;
import com.CaldeNo.common.DatabaseAdapter;
import com.CaldeNo.common.DebugHelper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MyFirebaseMessagingService  extends FirebaseMessagingService
    {
    /* If the app is in the foreground, incoming messages are sent as a local
     * broadcast; otherwise messages on the GeneralChannel are shown as a
     * system notification.
     */

    private static final String TAG = "RRR";
    /**
     * These are placeholders until onNewToken fills them from preferences. postNewToken reads them
     * on its background thread.
     */
    private String UserName = "0";
    private String New_Token = "0";
    private String Old_Token = "0";
    private String App_Language = "0";

    /**
     * Called when message is received.
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
         DebugHelper.dprint(TAG, "From: " + remoteMessage.getFrom());
         DebugHelper.dprint(TAG, "Message ID Full: " + remoteMessage.getMessageId());
         DebugHelper.dprint(TAG, "Message Data" + remoteMessage.getData());

        // Only the data payload is read, and the title and body come from the dTitle and dBody
        // keys.
        Map<String, String> data = remoteMessage.getData();

        DebugHelper.dprint(TAG, "Notification Message Body: " + data.get("dBody"));
        String id = remoteMessage.getMessageId();
        // The ID drops its first character and everything from the first percent sign onward. For
        // example, "x123%45" becomes "123", and with no percent sign the rest is kept whole.
        String id2 = id.substring(1);
        int percentIndex = id2.indexOf("%");
        String firebaseMessage_ID = percentIndex >= 0 ? id2.substring(0, percentIndex) : id2;
        DebugHelper.dprint(TAG, "firebaseMessage_ID: " + firebaseMessage_ID);


        String Channel_ID;
        // Messages without dChannel_ID are treated as GeneralChannel, both for storage and for
        // display.
        if(data.get("dChannel_ID")!=null){
            Channel_ID = data.get("dChannel_ID");
        }
        else{
            Channel_ID = "GeneralChannel";
        }
        //add these info to the handler so it can decide what to do

        Intent foregroundIntent = new Intent("myNotificationFunction");
        // Receivers registered for the myNotificationFunction action read these extras.
        // LocalBroadcastManager delivers them only inside this app.
        foregroundIntent.putExtra("notificationID", firebaseMessage_ID);
        foregroundIntent.putExtra("notificationTitle", data.get("dTitle"));
        foregroundIntent.putExtra("notificationBody", data.get("dBody"));
        foregroundIntent.putExtra("Channel_ID", Channel_ID);

        // GeneralChannel messages are saved whether the app is in front or not, so the
        // notifications screen lists them either way.
        if (Channel_ID.equalsIgnoreCase("GeneralChannel")) {
            writeOrdersNotificationsToDatabase(firebaseMessage_ID, data.get("dTitle"), data.get("dBody"));
        }

        // Foreground messages are broadcast and get no system notification, while background ones
        // go through sendNotification.
        if (isAppOnForeground()) {
            // app is in foreground, broadcast the push message
            DebugHelper.dprint(TAG, "Application is in Foreground");

            LocalBroadcastManager.getInstance(this).sendBroadcast(foregroundIntent);
        }
        else {
            //app is in background, show a system notification
            DebugHelper.dprint(TAG, "Application is in Background or Killed");

            sendNotification(data);
        }
    }

    /**
     * Called when the FCM registration token changes.
     */
    @Override
    public void onNewToken(String token)
    {
        // The token and settings are kept in fields before the task starts, so the background
        // thread sends exactly the values read here.
        New_Token = token;

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The previous token is read before it is overwritten, so the server update gets both old
        // and new. It is "NA" when none was stored.
        Old_Token = prefs.getString("firebase_Token", "NA");
        App_Language = prefs.getString("App_Language", "ar");
        UserName = prefs.getString("UserName", "0");

        DebugHelper.dprint(TAG, "New_Token: " + New_Token);
        DebugHelper.dprint(TAG, "Old_Token: " + Old_Token);
        DebugHelper.dprint(TAG, "App_Language: " + App_Language);
        DebugHelper.dprint(TAG, "UserName: " + UserName);

        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("firebase_Token", New_Token);
        edit.apply();

        // Send the new token to the app server.
        sendRegistrationToServer();


    }


    private void sendRegistrationToServer() {
        // send update asynctask
        new postNewToken().execute();
    }


    /**
     * Create and show a simple notification containing the received FCM message.
     * @param data FCM message data received.
     */
    private void sendNotification(Map<String,String> data)
    {
        DebugHelper.dprint(TAG, "Receiving in the background");
        String dTitle = data.get("dTitle");
        String dBody = data.get("dBody");
        // The fallback is the same as in onMessageReceived, so the channel is never null and only
        // the GeneralChannel test below matters.
        String dChannel_ID = data.get("dChannel_ID") != null ? data.get("dChannel_ID") : "GeneralChannel";
        String dLanguage = data.get("dLanguage");

        if(dChannel_ID!=null) {
            // A message on any other channel gets no notification while the app is in the
            // background.
            if (dChannel_ID.equals("GeneralChannel")) {
                //create a notification and pass it to notification handler
                DebugHelper.dprint(TAG, "bg- General Notification");

                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every
                // notification. Tapping any of them opens MainActivity and clears the activities
                // above it.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                int smallIcon;

                smallIcon = R.drawable.ic_small_notifications_icon;

                Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_big_notifications_icon);

                // The builder takes a channel ID, and on Android 8 and later a channel with that
                // ID must already be registered for the notification to appear.
                Notification notification = new Notification.Builder(this,dChannel_ID)
                        .setContentTitle(dTitle)
                        .setContentText(dBody)
                        .setSmallIcon(smallIcon)
                        .setLargeIcon(largeIcon)
                        .setStyle(new Notification.BigTextStyle().bigText(dBody))
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setCategory(Notification.CATEGORY_MESSAGE)
                        .build();

                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // A time-based ID keeps successive notifications from replacing each other.
                notificationManager.notify(createID(),notification);


            }

        }    }



    /**
     * Stores one unread notification stamped with the local time as dd/MM/yyyy HH:mm. The US
     * locale keeps the digits ASCII, and the adapter is opened and closed around the single
     * insert.
     */
    private void writeOrdersNotificationsToDatabase(String Notification_ID, String Notification_Title, String Notification_Body) {

        ContentValues values = new ContentValues();
        values.put("Notification_ID", Notification_ID);
        values.put("Notification_Read", "0");

        values.put("Notification_Title", Notification_Title);
        values.put("Notification_Body", Notification_Body);

        Date now = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US);
        String Notification_Date = simpleDateFormat.format(now);

        values.put("Notification_Date", Notification_Date);
        DatabaseAdapter dbAdapter = new DatabaseAdapter(getApplicationContext());
        dbAdapter.open();
        dbAdapter.dbCreateNotificationRecord(values);
        dbAdapter.close();
    }


    /**
     * Returns true only when a running process with exactly this package name reports foreground
     * importance. A null process list counts as background.
     */
    private boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

        if (appProcesses == null) {
            return false;
        }

        final String packageName = "com.CaldeNo.mobile";
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }



    private int createID(){
        Date now = new Date();
        // The time of day becomes an int, so 13:45:07.123 gives 134507123. The largest possible
        // value, 235959999, fits in an int.
        int id = Integer.parseInt(new SimpleDateFormat("HHmmssSSS", Locale.US).format(now));
        return id;
    }


    /***************************************************************************
     * Local AsyncTask Update Token in the Cloud
     ***************************************************************************/
    private class postNewToken extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... params) {
            // Sends the user name, old token, new token and language as read in onNewToken, and
            // onPostExecute does nothing afterward.
            new UpdateUserTokenV2().Update(UserName, Old_Token, New_Token, App_Language);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
        }
    }


}
