/*
 * Offers a tablet check based on the device name and a plain-text share chooser, and tracks in a
 * shared static flag whether the share dialog is open. OpenShareDialog sets the flag before
 * posting its work to the UI thread, and clears it only if building or starting the chooser
 * throws. Nothing shown here clears the flag after a successful launch.
 */
package com.solvelix.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.safedk.android.utils.Logger;

public class NativeUtilities
{
    public static boolean IsTablet()
    {
        // Manufacturer and model are joined with no separator, and the contains checks below are
        // case-sensitive on that joined string.
        String ModelName = android.os.Build.MANUFACTURER + android.os.Build.MODEL;

        if (ModelName.contains("tablet") || ModelName.contains("samsung_gtp"))
        {
            return true;
        }

        return false;
    }

    public static void OpenShareDialog(Activity activity, final String text, final String subject)
    {
        SetShareDialogOpen(true);

        activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                try
                {
                    Intent send_intent = new Intent();
                    send_intent.setAction (Intent.ACTION_SEND);

                    // Null or empty text and subject are left out of the intent rather than added
                    // as empty extras.
                    if (text != null && text.length() > 0)
                    {
                        send_intent.putExtra(Intent.EXTRA_TEXT, text);
                    }

                    if (subject != null && subject.length() > 0)
                    {
                        send_intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    }

                    send_intent.setType ("text/plain");

                    startActivityForResultLogged(activity, Intent.createChooser(send_intent, ""), SHARE_ACTIVITY_INTENT);
                }
                catch (Exception exception)
                {
                    Log.e(TAG, "private SendShareIntent on uithread exception", exception);
                    SetShareDialogOpen(false);
                }
            }
        });
    }

    // Logs the call through SafeDK, then starts the activity if there is an intent
    private static void startActivityForResultLogged(Activity activity, Intent intent, int requestCode)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        // The log line is written even when the intent is null, and then nothing is started.
        if (intent == null)
        {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static String TAG = "NativeUtilities_ShareActivity";
    public static final int SHARE_ACTIVITY_INTENT = 1;
    public static void SetShareDialogOpen(boolean set_share_dialog_open) { shareDialogOpen = set_share_dialog_open; }
    public static boolean IsShareDialogOpen() {return shareDialogOpen; }
    /**
     * Public and unsynchronized, so it is written from the calling thread by OpenShareDialog and
     * from the UI thread when the share attempt fails.
     */
    public static boolean shareDialogOpen = false;
}
