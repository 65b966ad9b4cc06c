/*
 * Feeds rows through the AgeDataProvider registered under amzn_appstore and checks how the plug-in
 * maps them. SUCCESS copies each column into the JSON under a capitalised key, and any other
 * status keeps only ResponseStatus. A missing status column, an empty cursor or a null activity
 * each answer through onFailure. Answers are read right after getUserAgeData returns, so these
 * tests need the callback to run before that call ends.
 */
package com.solvelix.platformtech.amazon.agedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;

import com.amazon.appstore.AgeDataProvider;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PTAmazonAgeDataUnityPluginTest {

    // Records the one answer of a query as "success:<json>" or "failure".
    private String answer;

    private final PTAmazonAgeDataUnityPlugin.IGetUserAgeDataCallback callback =
            new PTAmazonAgeDataUnityPlugin.IGetUserAgeDataCallback() {
                public void onSuccess(String resultJson) { answer = "success:" + resultJson; }
                public void onFailure(String error) { answer = "failure"; }
                public void onCancel() { answer = "cancel"; }
            };

    @Before
    public void setUp() {
        // Registered again before each test; currentActivity is set too, since a null one makes
        // the query fail.
        Robolectric.setupContentProvider(AgeDataProvider.class, "amzn_appstore");
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static Map<String, Object> row(String status) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("responseStatus", status);
        row.put("userStatus", "VERIFIED");
        row.put("ageLower", 13);
        row.put("ageUpper", 17);
        row.put("userId", "");
        row.put("mostRecentApprovalDate", "2026-11-30");
        return row;
    }

    private JSONObject query() throws Exception {
        // Cleared first so an earlier answer cannot stand in; if no callback runs, startsWith
        // throws NullPointerException.
        answer = null;
        PTAmazonAgeDataUnityPlugin.getUserAgeData(callback);
        // substring(8) drops the eight characters of "success:"; a failure or cancel gives null.
        return answer.startsWith("success:") ? new JSONObject(answer.substring(8)) : null;
    }

    @Test
    public void successRowBecomesTheJson() throws Exception {
        AgeDataProvider.setRow(row("SUCCESS"));
        JSONObject json = query();
        assertEquals("SUCCESS", json.getString("ResponseStatus"));
        assertEquals("VERIFIED", json.getString("UserStatus"));
        // assertEquals on objects compares against the boxed Integer 13, so the value must come
        // back as an int, not as a string or a long.
        assertEquals(13, json.get("AgeLower"));
        assertEquals(17, json.get("AgeUpper"));
        assertEquals(JSONObject.NULL, json.get("UserId"));
        assertEquals("2026-11-30", json.getString("MostRecentApprovalDate"));
    }

    @Test
    public void otherStatusLeavesEveryOtherFieldNull() throws Exception {
        AgeDataProvider.setRow(row("USER_NOT_FOUND"));
        JSONObject json = query();
        assertEquals("USER_NOT_FOUND", json.getString("ResponseStatus"));
        for (String field : new String[] {"UserStatus", "AgeLower", "AgeUpper", "UserId", "MostRecentApprovalDate"}) {
            // The field name is the failure message, so a failing run says which field was not
            // null.
            assertEquals(field, JSONObject.NULL, json.get(field));
        }
    }

    @Test
    public void missingStatusColumnRowOrActivityFails() throws Exception {
        Map<String, Object> noStatus = row("SUCCESS");
        // Every other column is still present; the missing status alone makes this a failure.
        noStatus.remove("responseStatus");
        AgeDataProvider.setRow(noStatus);
        query();
        assertEquals("failure", answer);

        // A null row makes the provider return a cursor with no columns and no rows.
        AgeDataProvider.setRow(null);
        query();
        assertEquals("failure", answer);

        AgeDataProvider.setRow(row("SUCCESS"));
        // Left null here; setUp sets it again before the next test.
        UnityPlayer.currentActivity = null;
        query();
        assertEquals("failure", answer);
    }

    @Test
    public void nullCallbackThrows() {
        assertThrows(IllegalArgumentException.class, () -> PTAmazonAgeDataUnityPlugin.getUserAgeData(null));
    }
}
