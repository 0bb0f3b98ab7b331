package com.lorririx.progfxtool;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Turns incoming Firebase Cloud Messaging notification payloads into a local notification that
 * opens MainActivity.
 */
public class FirebaseMessageReceiver extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Data-only messages carry no notification part and show nothing here.
        if (remoteMessage.getNotification() != null) {
            showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
    }







    /**
     * The layout R.layout.layer must contain views with the ids title, message and icon.
     */
    private RemoteViews getCustomDesign(String title, String message) {
        RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.layer);
        remoteViews.setTextViewText(R.id.title, title);
        remoteViews.setTextViewText(R.id.message, message);
        remoteViews.setImageViewResource(R.id.icon, R.drawable.icon);
        return remoteViews;
    }


    // Method to display the notifications
    public void showNotification(String title,
                                 String message) {
        // Pass the intent to switch to the MainActivity


        Intent intent
                = new Intent(this, MainActivity.class);

        // Assign channel ID
        String channel_id = "notification_channel";

        // CLEAR_TOP finishes any activities above an existing MainActivity instead of stacking a
        // new copy. Request code 0 and the same intent make every notification share one
        // PendingIntent, and FLAG_ONE_SHOT lets it fire only once.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Pass the intent to PendingIntent to start the
        // next Activity
        PendingIntent pendingIntent
                = PendingIntent
                .getActivity(
                        this, 0, intent,
                        PendingIntent.FLAG_ONE_SHOT);

        // Create a Builder object using NotificationCompat
        // class. This will allow control over all the flags
        NotificationCompat.Builder builder
                = new NotificationCompat
                .Builder(getApplicationContext(),
                channel_id)
                .setSmallIcon(R.drawable.icon)
                .setAutoCancel(true)
                .setVibrate(new long[]{1000, 1000, 1000,
                        1000, 1000})
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent);

        // A customized design for the notification can be
        // set only for Android versions 4.1 and above. Thus
        // condition for the same is checked here.
        if (Build.VERSION.SDK_INT
                >= Build.VERSION_CODES.JELLY_BEAN) {
            // The custom view replaces the standard title and text layout.
            builder = builder.setContent(
                    getCustomDesign(title, message));
        }
        // If Android Version is lower than Jelly Beans,
        // customized layout cannot be used and thus the
        // layout is set as follows
        else {
            builder = builder
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.icon);
        }

        // Get the NotificationManager to notify the
        // user of events that happen in the background.
        NotificationManager notificationManager
                = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Check if the Android Version is Oreo or later
        if (Build.VERSION.SDK_INT
                >= Build.VERSION_CODES.O) {
            // On an existing channel id, createNotificationChannel keeps the importance the
            // channel already has. Changing IMPORTANCE_HIGH here has no effect on devices where
            // the channel already exists.
            NotificationChannel notificationChannel
                    = new NotificationChannel(
                    channel_id, "web_app",
                    NotificationManager.IMPORTANCE_HIGH);
            // On Android 8.0 and later, a notification posted to a channel that does not exist is
            // not shown, so this must run before notify.
            notificationManager.createNotificationChannel(
                    notificationChannel);
        }

        // The fixed id 0 makes each message replace the previous one. Together with
        // setOnlyAlertOnce, a replacement does not vibrate again while the old one is still
        // showing.
        notificationManager.notify(0, builder.build());
    }
}
