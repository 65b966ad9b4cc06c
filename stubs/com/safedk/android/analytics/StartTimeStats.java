// Stand-in for SafeDK's start-time measurements (an ad-quality SDK): measures nothing.
package com.safedk.android.analytics;

public class StartTimeStats {
    private static final StartTimeStats instance = new StartTimeStats();

    public static StartTimeStats getInstance() {
        return instance;
    }

    public void startMeasure(String sdk, String method) {
    }

    public void stopMeasure(String method) {
    }
}
