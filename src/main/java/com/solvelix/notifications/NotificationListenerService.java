/*
 * Passes an incoming push message on to the deltaDNA base listener only when its data map holds a
 * non-empty "alert" entry. Otherwise it logs why and drops the message.
 */
package com.solvelix.notifications;

import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class NotificationListenerService extends com.deltadna.android.sdk.notifications.NotificationListenerService {
    
    private static final String TAG = "[SolveLixNotifications] " + NotificationListenerService.class.getSimpleName();
    private static final String KEY_MESSAGE = "alert";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        
        Map<String, String> data = message.getData();

        if (!data.containsKey(KEY_MESSAGE)) {
            Log.d(TAG, "Ignoring notification because it is missing a message entry");
            return;
        }
        
        // This runs after the containsKey check, so a message with no "alert" key returns above
        // and never reaches isEmpty().
        if (data.get(KEY_MESSAGE).isEmpty()) {
            Log.d(TAG, "Ignoring notification because of empty message");
            return;
        }
        
        super.onMessageReceived(message);
    }
}
