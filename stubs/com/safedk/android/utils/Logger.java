// Stand-in for SafeDK's logger (an ad-quality SDK that instruments other SDKs): logs each line.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
