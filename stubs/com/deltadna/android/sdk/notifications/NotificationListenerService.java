// Stand-in for deltaDNA's push notification service: posts a received message's "alert" text as a
// notification titled with the app's label.
package com.deltadna.android.sdk.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.messaging.RemoteMessage;

public class NotificationListenerService extends Service {
    private static final String CHANNEL_ID = "notifications";
    private static int lastId = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
        Notification notification = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentText(message.getData().get("alert"))
                .setAutoCancel(true)
                .build();
        getSystemService(NotificationManager.class).notify(++lastId, notification);
    }
}
