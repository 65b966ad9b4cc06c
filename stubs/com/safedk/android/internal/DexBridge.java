// Stand-in for SafeDK's bridge into instrumented SDKs (an ad-quality SDK): every SDK is enabled.
package com.safedk.android.internal;

public class DexBridge {
    public static boolean isSDKEnabled(String sdk) {
        return true;
    }

    public static boolean startMeasureIfSDKEnabled(String sdkAndMethod) {
        return true;
    }

    // Only called for a disabled SDK, which this stand-in never has.
    public static Object generateEmptyObject(String type) {
        return null;
    }
}
