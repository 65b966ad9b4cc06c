/*
 * Shows native Android alert dialogs for Unity with one, two or three buttons. Each button's click
 * handler reports which button was pressed by calling UnityPlayer.UnitySendMessage with a fixed
 * object name, a fixed method name and a string code. The three overloads share those constants
 * and build the dialog the same way, differing only in how many buttons they add.
 */
package com.solvelix.pfmessagepromptmanager;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.unity3d.player.UnityPlayer;

public class MessagePromptManager {
    /**
     * UnitySendMessage delivers to a GameObject with this name and calls the method with this name
     * on it, so both must match the Unity side.
     */
    private static final String UnitySendMessageObjectName = "PF_NativeMessageListener";
    private static final String UnitySendMessageMethodName = "OnNativeMessageCallback";

    /**
     * String codes sent as the message argument, one per button: positive "0", negative "1",
     * neutral "2".
     */
    private static final String PositiveValue = "0";
    private static final String NegativeValue = "1";
    private static final String NeutralValue = "2";
    private static final String CancelValue = "-1";

    public static void ShowMessagePrompt(String title, String message, String okText) {
        // The current Unity activity is the dialog's context; the dialog is shown from whatever
        // thread calls this method.
        AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(okText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UnityPlayer.UnitySendMessage(UnitySendMessageObjectName, UnitySendMessageMethodName, PositiveValue);
            }
        });
        // show() creates and displays the dialog and returns it. setCancelable(false) then stops
        // the back key from dismissing it, so the prompt closes only through a button that sends a
        // code.
        builder.show().setCancelable(false);
    }

    /**
     * Same as the one-button form, plus a negative button that reports NegativeValue.
     */
    public static void ShowMessagePrompt(String title, String message, String okText, String cancelText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(okText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UnityPlayer.UnitySendMessage(UnitySendMessageObjectName, UnitySendMessageMethodName, PositiveValue);
            }
        });

        builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UnityPlayer.UnitySendMessage(UnitySendMessageObjectName, UnitySendMessageMethodName, NegativeValue);
            }
        });
        builder.show().setCancelable(false);
    }

    /**
     * Adds a neutral button that reports NeutralValue to the two-button form.
     */
    public static void ShowMessagePrompt(String title, String message, String okText, String cancelText, String thirdText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(okText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UnityPlayer.UnitySendMessage(UnitySendMessageObjectName, UnitySendMessageMethodName, PositiveValue);
            }
        });

        builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UnityPlayer.UnitySendMessage(UnitySendMessageObjectName, UnitySendMessageMethodName, NegativeValue);
            }
        });
        builder.setNeutralButton(thirdText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UnityPlayer.UnitySendMessage(UnitySendMessageObjectName, UnitySendMessageMethodName, NeutralValue);
            }
        });
        builder.show().setCancelable(false);
    }
}
