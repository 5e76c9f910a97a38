/*
 * Receives Firebase Cloud Messaging events: each new registration token is logged, and each
 * incoming message either notifies the running app or posts a system notification.
 * onMessageReceived asks isForeground whether this app's process is the foreground one. If it is,
 * a local broadcast with action "newNotificatonArrives" and no extras goes out. Otherwise the
 * "message" and "title" entries of the data payload are handed to sendMyNotification. The
 * broadcaster is obtained in onCreate, which the platform runs before any message callback.
 */
package com.jalletia.ofxontrack.firebase.notification;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.jalletia.ofxontrack.MainActivity;
import com.jalletia.ofxontrack.R;

import java.util.List;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    private NotificationManager notificationManager;
    private LocalBroadcastManager broadcaster;

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // The token is only logged at error level; this method neither stores it nor sends it
        // anywhere.
        Log.e("NEW_TOKEN",token);
    }

    @Override
    public void onCreate() {
        broadcaster = LocalBroadcastManager.getInstance(this);
    }


    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        super.onMessageReceived(message);
        if(isForeground(getApplicationContext())){
            Log.d("Message from foreground", "From: " + message.getFrom());
            // The broadcast carries no extras, so receivers learn only that a message arrived, not
            // its contents.
            Intent intent = new Intent("newNotificatonArrives");
            broadcaster.sendBroadcast(intent);
        }else{
            Log.d("Message from background", "From: " + message.getFrom());
            // Either value is null when the data payload lacks that key, and is then passed on as
            // a null text or title.
            sendMyNotification(message.getData().get("message"),message.getData().get("title"));
        }

    }

    //This method is only generating push notification
    private void sendMyNotification(String message, String title) {
        // Builds a notification that opens MainActivity when tapped and posts it under the channel
        // named by push_notification_id.
        notificationManager = ((NotificationManager ) getSystemService(Context.NOTIFICATION_SERVICE));


        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK is needed because a service has no activity task to start in; SINGLE_TOP reuses
        // MainActivity if it is already on top instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_MUTABLE);

        Uri notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Notification channels exist only from API 26 (O), so older versions skip straight to the
        // builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Creating an API version specific NotificationChannel
            NotificationChannel channel = new NotificationChannel(getString(R.string.push_notification_id), getString(R.string.push_notification_chanel_name), NotificationManager.IMPORTANCE_MAX);
            channel.setDescription("description");
            channel.setName(getString(R.string.push_notification_chanel_name));
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            channel.setSound(notificationSoundUri, attributes);
            channel.enableLights(true);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        }

        // On API 26 and later the channel's sound and importance apply, so setSound and
        // setPriority here only matter on older versions.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.push_notification_id))
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setSound(notificationSoundUri)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        builder.setSmallIcon(R.drawable.ortho_notification_icon);
        builder.setColor(getResources().getColor(R.color.ofx_common_blue));

        // The fixed id 0 makes each new notification replace the previous one rather than stack
        // beside it.
        notificationManager.notify(0, builder.build());
    }

    /**
     * Walks the running app processes and returns true on the first one that has FOREGROUND
     * importance and a process name equal to the package name; returns false when none match.
     */
    private boolean isForeground(Context context){
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        final String myPackage = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (myPackage.equals(processInfo.processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
