/*
 * Opens prompts with one, two and three buttons and checks that each button sends its own index to
 * Unity, which the UnityPlayer used here logs instead of delivering.
 */
package com.solvelix.pfmessagepromptmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessagePromptManagerTest {

    // Taps the given button of the prompt just shown and returns what Unity was sent.
    private String tap(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Not cancelable, so back and outside taps cannot dismiss the prompt without a button's
        // message.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(button).performClick();
        // Idle before reading, so a send posted by the click has been logged.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag(UnityPlayer.TAG);
        return sent.get(sent.size() - 1).msg;
    }

    @Test
    public void eachButtonSendsItsValueToUnity() {
        // ShowMessagePrompt takes no activity, so the static activity is set first.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();

        MessagePromptManager.ShowMessagePrompt("Title", "Message", "OK");
        assertEquals("PF_NativeMessageListener.OnNativeMessageCallback(0)", tap(DialogInterface.BUTTON_POSITIVE));

        // The second label becomes BUTTON_NEGATIVE and the third BUTTON_NEUTRAL, sending 1 and 2;
        // the first is positive and sends 0.
        MessagePromptManager.ShowMessagePrompt("Title", "Message", "OK", "Cancel");
        assertEquals("PF_NativeMessageListener.OnNativeMessageCallback(1)", tap(DialogInterface.BUTTON_NEGATIVE));

        MessagePromptManager.ShowMessagePrompt("Title", "Message", "OK", "Cancel", "Later");
        assertEquals("PF_NativeMessageListener.OnNativeMessageCallback(2)", tap(DialogInterface.BUTTON_NEUTRAL));
    }
}
