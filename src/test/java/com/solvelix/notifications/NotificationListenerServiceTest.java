/*
 * Checks both ends of push handling. Messages passed straight to onMessageReceived must produce a
 * notification only when they carry a non-empty alert. The merged manifest must route Firebase's
 * MESSAGING_EVENT action in this package to exactly that service.
 */
package com.solvelix.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationListenerServiceTest {

    @Test
    public void onlyAMessageWithAnAlertIsShown() {
        NotificationListenerService service = Robolectric.setupService(NotificationListenerService.class);
        service.onMessageReceived(new RemoteMessage.Builder("sender").addData("alert", "Your blocks are ready").build());
        // An empty alert and a message with no alert at all (next line) must both post nothing.
        service.onMessageReceived(new RemoteMessage.Builder("sender").addData("alert", "").build());
        service.onMessageReceived(new RemoteMessage.Builder("sender").addData("title", "No alert").build());

        List<Notification> shown = shadowOf(service.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Your blocks are ready", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void manifestRegistersTheServiceForFirebase() {
        Context context = RuntimeEnvironment.getApplication();
        // The intent below is limited to this package, so this check makes sure the package is the
        // app's.
        assertEquals("com.solvelix.blockscapes", context.getPackageName());

        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(event, 0);
        // Firebase Messaging finds its service through this action, so exactly one match is
        // required.
        assertEquals(1, services.size());
        assertEquals(NotificationListenerService.class.getName(), services.get(0).serviceInfo.name);
    }
}
