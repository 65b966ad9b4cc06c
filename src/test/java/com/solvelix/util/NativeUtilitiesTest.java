/*
 * Covers three static helpers. Reachability is read from the ConnectivityManager's active network
 * between Create and Destroy, and tablet detection comes from Build's manufacturer and model. The
 * share helper starts a chooser for result and sets an open flag that stays until it is cleared.
 */
package com.solvelix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class NativeUtilitiesTest {
    /**
     * JUnit makes a new test object for each method, so each test gets a fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void isOnlineFollowsTheActiveNetwork() {
        NativeReachability.Create(activity);
        assertTrue(NativeReachability.IsOnline());

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network IsOnline turns false, so it is read on each call, not fixed at
        // Create.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(NativeReachability.IsOnline());
        NativeReachability.Destroy();
    }

    @Test
    public void isTabletMatchesManufacturerAndModel() {
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("_gtp7510");
        assertTrue(NativeUtilities.IsTablet());

        // Same manufacturer, different model: the model decides too, not only the maker.
        ShadowBuild.setModel("SM-G991B");
        assertFalse(NativeUtilities.IsTablet());
    }

    @Test
    public void shareDialogStartsAChooserForTheText() {
        NativeUtilities.OpenShareDialog(activity, "Play with me", "");
        assertTrue(NativeUtilities.IsShareDialogOpen());

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Started for result with SHARE_ACTIVITY_INTENT as the request code, with the SEND intent
        // wrapped in a chooser.
        assertEquals(NativeUtilities.SHARE_ACTIVITY_INTENT, started.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        Intent send = started.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Play with me", send.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(send.hasExtra(Intent.EXTRA_SUBJECT));

        // The flag is static and stays true until cleared, so it is reset here for other tests.
        NativeUtilities.SetShareDialogOpen(false);
        assertFalse(NativeUtilities.IsShareDialogOpen());
    }
}
