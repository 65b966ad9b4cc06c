/*
 * Runs each plug-in once in a Robolectric activity and prints what comes back, supplying the host
 * side each one needs: the static UnityPlayer.currentActivity, a provider row for the age query, a
 * push message and touches for the ad container. Messages for Unity's scripts are read back from
 * the log, where the UnityPlayer used here writes them. Before a result is printed, idle runs any
 * work posted to the main looper. Nothing is asserted.
 */
package com.solvelix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amazon.appstore.AgeDataProvider;
import com.google.firebase.messaging.RemoteMessage;
import com.solvelix.notifications.NotificationListenerService;
import com.solvelix.pfmessagepromptmanager.MessagePromptManager;
import com.solvelix.platformtech.amazon.agedata.PTAmazonAgeDataUnityPlugin;
import com.solvelix.util.NativeReachability;
import com.solvelix.util.NativeUtilities;
import com.unity3d.player.UnityPlayer;

import io.presage.AdLayout;
import io.presage.ResizeProps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The start: plays the hosts' part (Unity's scripts, the Amazon Appstore, Firebase and an ad SDK)
 * around the plug-ins and prints what comes back. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    private static void print(String what, Object result) {
        System.out.println(what + ": " + result);
    }

    /**
     * Returns the newest entry under UnityPlayer.TAG; if nothing has been sent yet the list is
     * empty and get(-1) throws IndexOutOfBoundsException.
     */
    private static String lastSentToUnity() {
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag(UnityPlayer.TAG);
        return sent.get(sent.size() - 1).msg;
    }

    /**
     * Runs every task queued on the main looper, so work posted by a plug-in or a view has
     * happened before it is read.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() {
        // Unity: the game's activity, then the plug-in calls its scripts make.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before any plug-in call: the prompt and age-data plug-ins take no activity argument,
        // and the age-data tests show a query failing when this field is null.
        UnityPlayer.currentActivity = activity;

        NativeReachability.Create(activity);
        print("IsOnline", NativeReachability.IsOnline());
        NativeReachability.Destroy();

        print("IsTablet", NativeUtilities.IsTablet());

        NativeUtilities.OpenShareDialog(activity, "Come build with me", "Blockscapes");
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        print("Share intent", send + " text=" + send.getStringExtra(Intent.EXTRA_TEXT)
                + " subject=" + send.getStringExtra(Intent.EXTRA_SUBJECT));
        print("IsShareDialogOpen", NativeUtilities.IsShareDialogOpen());
        NativeUtilities.SetShareDialogOpen(false);

        MessagePromptManager.ShowMessagePrompt("Save", "Save your world?", "Yes", "No");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Tapping No, the second button, should log
        // PF_NativeMessageListener.OnNativeMessageCallback(1), the value MessagePromptManagerTest
        // expects for BUTTON_NEGATIVE.
        idle();
        print("Prompt tap sent to Unity", lastSentToUnity());

        // The Amazon Appstore: its provider answers with this row.
        Robolectric.setupContentProvider(AgeDataProvider.class, "amzn_appstore");
        // A LinkedHashMap keeps the columns in the order written and, unlike Map.of, accepts the
        // null date below.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("responseStatus", "SUCCESS");
        row.put("userStatus", "VERIFIED");
        row.put("ageLower", 18);
        row.put("ageUpper", 120);
        row.put("userId", "user-1");
        row.put("mostRecentApprovalDate", null);
        AgeDataProvider.setRow(row);
        // In the tests the answer is already there when this call returns, so the line prints
        // here; the JSON uses capitalised keys, such as AgeLower 18.
        PTAmazonAgeDataUnityPlugin.getUserAgeData(new PTAmazonAgeDataUnityPlugin.IGetUserAgeDataCallback() {
            public void onSuccess(String resultJson) { print("Age data", resultJson); }
            public void onFailure(String error) { print("Age data failed", error); }
            public void onCancel() { print("Age data", "cancelled"); }
        });

        // Firebase: a push message delivered to the app's messaging service.
        NotificationListenerService service = Robolectric.setupService(NotificationListenerService.class);
        service.onMessageReceived(new RemoteMessage.Builder("blockscapes").addData("alert", "Your daily chest is ready").build());
        // A message with a non-empty alert yields one notification, per
        // NotificationListenerServiceTest, so this loop should print one line.
        for (Notification notification : shadowOf(service.getSystemService(NotificationManager.class)).getAllNotifications()) {
            print("Notification", notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + ": " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        }

        // An ad SDK: an ad container in the activity's content, sized, then dragged.
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        AdLayout adLayout = new AdLayout(activity);
        parent.addView(adLayout);
        adLayout.setInitialSize(new ResizeProps(0, 0, 200, 150));
        // The initial rect takes effect in a measure and layout pass, which AdLayoutTest drives by
        // hand and which idling gets here from the activity's window.
        idle();
        print("AdLayout placed", adLayout.getX() + "," + adLayout.getY() + " " + adLayout.getWidth() + "x" + adLayout.getHeight()
                + " in " + adLayout.getContainerWidth() + "x" + adLayout.getContainerHeight());
        adLayout.setEnableDrag(true);
        long now = SystemClock.uptimeMillis();
        adLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 75, 0));
        // The move is 50,50 past the down point; AdLayoutTest shows the ad following such an
        // offset from its start while it stays inside the parent.
        adLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 150, 125, 0));
        adLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 150, 125, 0));
        idle();
        print("AdLayout dragged", adLayout.getX() + "," + adLayout.getY() + " " + adLayout.getWidth() + "x" + adLayout.getHeight());
    }
}
