/*
 * Receives Firebase Cloud Messaging messages and turns each one that carries a notification
 * payload into a system notification; data payloads and refreshed tokens are only logged.
 * sendNotification downloads the optional image to use as the large icon, falling back to the
 * launcher icon. It then builds a notification whose tap opens SplashActivity, creates the channel
 * on Android 8.0 and later, and posts the notification under one fixed id.
 */
package com.galretra.development;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.NoYouFall.franceteamwpp.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.safedk.android.internal.partials.FirebaseCloudMessagingNetworkBridge;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CloudMessaging extends FirebaseMessagingService {


    public CloudMessaging() {
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
            sendNotification(remoteMessage.getNotification());
        }
    }

    @Override
    public final void onNewToken(String token) {
        Log.d("MyFirebaseMsgService", "Refreshed token: " + token);
    }

    /**
     * Runs inside onMessageReceived, so the image download holds up that callback until it
     * finishes or fails.
     */
    private void sendNotification(RemoteMessage.Notification messageBody) {
        String title = messageBody.getTitle();
        String content = messageBody.getBody();
        Uri myUri = messageBody.getImageUrl();

        Uri imageUri = null;
        if(myUri != null){
            imageUri = Uri.parse(myUri.toString());
        }

        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With FLAG_ONE_SHOT the pending intent can be sent once. CLEAR_TOP closes any activities
        // above an existing SplashActivity instead of stacking a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Bitmap bmp = null;
        // Only IOException falls back to the launcher icon; decodeStream returns null for data it
        // cannot decode, which leaves bmp null.
        if(imageUri != null){
            try {
                URL url = new URL(imageUri.toString());
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = FirebaseCloudMessagingNetworkBridge.urlConnectionGetInputStream(connection);
                bmp = BitmapFactory.decodeStream(input);
                connection.disconnect();
            }
            catch (IOException e){
                bmp = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.ic_launcher);
            }
        }
        else{
            bmp = BitmapFactory.decodeResource(getResources(),
                    R.mipmap.ic_launcher);
        }

        // The same id is used for the builder and the channel, so the notification is posted to
        // the channel created below.
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The vibration pattern is off 500 ms, on 500, off 500, on 1000. The color has alpha 100
        // out of 255.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE
                                | Notification.DEFAULT_LIGHTS)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setLargeIcon(bmp)
                        .setContentText(content)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(content))
                        .setColor(Color.argb(100, 216, 27, 96))
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setVibrate(new long[]{500, 500, 500, 1000})
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On 8.0 and later the channel's settings take effect rather than the builder's, so
            // the vibration pattern is repeated here; IMPORTANCE_HIGH allows heads-up display.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Notification Message",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setVibrationPattern(new long[]{500, 500, 500, 1000});
            notificationManager.createNotificationChannel(channel);
        }

        // Because the id is fixed, each new message replaces the previous notification instead of
        // adding another.
        notificationManager.notify(92929 /* ID of notification */, notificationBuilder.build());
    }
}
