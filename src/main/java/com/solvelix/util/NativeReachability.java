/*
 * Reports whether the device has a connected network through an Activity stored by Create. Create
 * must run before IsOnline, because IsOnline reads that activity's application context.
 */
package com.solvelix.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NativeReachability
{
    static Activity activity;

    public static void Create(Activity a)
    {
        activity = a;
    }

    public static boolean IsOnline()
    {
        final ConnectivityManager manager = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null)
            return false;

        // A null active network counts as offline.
        final NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    public static void Destroy()
    {
    }
}
