package com.solvelix.platformtech.amazon.agedata;

import android.app.Activity;
import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the user age data from the "amzn_appstore" content provider and hands it to a callback as
 * a JSON string.
 */
public class PTAmazonAgeDataUnityPlugin {

    /**
     * In the shown code each query ends in exactly one onSuccess or onFailure, except that a
     * throwing onSuccess is followed by onFailure.
     */
    public interface IGetUserAgeDataCallback {
        void onSuccess(String resultJson);
        void onFailure(String error);
        void onCancel();
    }


    private static final String TAG = "PTAmazonAgeDataUnityPlugin";
    
    // URI Authority
    private static final String CONTENT_AUTHORITY_PRODUCTION = "amzn_appstore";
    
    // URI Path
    private static final String CONTENT_PATH_PRODUCTION = "/getUserAgeData";
    
    // Column Names
    private static final String COLUMN_RESPONSE_STATUS = "responseStatus";
    private static final String COLUMN_USER_STATUS = "userStatus";
    private static final String COLUMN_AGE_LOWER = "ageLower";
    private static final String COLUMN_AGE_UPPER = "ageUpper";
    private static final String COLUMN_USER_ID = "userId";
    private static final String COLUMN_MOST_RECENT_APPROVAL_DATE = "mostRecentApprovalDate";
    
    // Query Token
    private static final int QUERY_TOKEN = 1001;

    /**
     * AsyncQueryHandler to handle the query response from Amazon's Content Provider
     */
    private static class AgeDataQueryHandler extends AsyncQueryHandler {
        private final IGetUserAgeDataCallback callback;
        
        public AgeDataQueryHandler(ContentResolver cr, IGetUserAgeDataCallback callback) {
            super(cr);
            this.callback = callback;
        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            Log.d(TAG, "onQueryComplete called with token: " + token);
            // Only reachable if the handler is built directly with null, because getUserAgeData
            // rejects a null callback.
            if (callback == null) {
                Log.w(TAG, "Callback is null, returning early");
                return;
            }

            try {
                // Only the first row is read; a null or empty cursor is reported as a failure.
                if (cursor != null && cursor.moveToFirst()) {
                    // Verify cursor has required columns
                    if (!hasRequiredColumns(cursor)) {
                        Log.e(TAG, "Cursor is missing required columns");
                        callback.onFailure("Cursor is missing required columns");
                        return;
                    }
                    
                    String resultJson = createResultFromCursor(cursor);
                    Log.d(TAG, "Successfully created result JSON: " + resultJson);
                    // If onSuccess throws, the generic catch below also calls onFailure for the
                    // same query.
                    callback.onSuccess(resultJson);
                } else {
                    Log.w(TAG, "No data returned from Amazon GetUserAgeData API - cursor: " + (cursor == null ? "null" : "empty"));
                    callback.onFailure("No data returned from Amazon GetUserAgeData API");
                }
            } catch (JSONException e) {
                Log.e(TAG, "Failed to create JSON response", e);
                callback.onFailure("Failed to create JSON response: " + e.getMessage());
            } catch (Exception e) {
                Log.e(TAG, "Failed to process Amazon GetUserAgeData API result", e);
                callback.onFailure("Failed to process Amazon GetUserAgeData API result: " + e.getMessage());
            } finally {
                // The cursor is closed on every path, including failures and exceptions from the
                // callback.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        /**
         * Creates a JSON string result from the cursor data
         * 
         * @param cursor The cursor containing the query results
         * @return JSON string containing the user age data
         * @throws JSONException If there's an error creating the JSON
         */
        private String createResultFromCursor(Cursor cursor) throws JSONException {
            Log.d(TAG, "Creating result from cursor");
            JSONObject json = new JSONObject();
            
            // Always populate ResponseStatus first - falls back to INTERNAL_ERROR when missing
            String responseStatus = getStringFromCursor(cursor, COLUMN_RESPONSE_STATUS);
            Log.d(TAG, "Response status from Amazon API: " + responseStatus);
            // A missing or NULL status becomes "INTERNAL_ERROR". It then fails the SUCCESS check
            // below, so all other fields are written as null.
            json.put("ResponseStatus", responseStatus != null ? responseStatus : "INTERNAL_ERROR");

            // For non-SUCCESS responses, all fields other than ResponseStatus are null
            if (!"SUCCESS".equals(responseStatus)) {
                Log.i(TAG, "Response status is not SUCCESS, setting other fields to null");
                json.put("UserStatus", JSONObject.NULL);
                json.put("AgeLower", JSONObject.NULL);
                json.put("AgeUpper", JSONObject.NULL);
                json.put("UserId", JSONObject.NULL);
                json.put("MostRecentApprovalDate", JSONObject.NULL);
                return json.toString();
            }

            // For SUCCESS responses, every field is written, set to null if cursor data is missing
            
            // UserStatus - always populate, set to null if missing
            String userStatus = getStringFromCursor(cursor, COLUMN_USER_STATUS);
            // An empty string is treated the same as a missing value and written as JSON null; the
            // same rule applies to UserId and MostRecentApprovalDate.
            if (userStatus != null && !userStatus.isEmpty()) {
                json.put("UserStatus", userStatus);
            } else {
                json.put("UserStatus", JSONObject.NULL);
            }
            
            // AgeLower - always populate, set to null if missing
            Integer ageLower = getIntFromCursor(cursor, COLUMN_AGE_LOWER);
            if (ageLower != null) {
                json.put("AgeLower", ageLower);
            } else {
                json.put("AgeLower", JSONObject.NULL);
            }
            
            // AgeUpper - always populate, set to null if missing
            Integer ageUpper = getIntFromCursor(cursor, COLUMN_AGE_UPPER);
            if (ageUpper != null) {
                json.put("AgeUpper", ageUpper);
            } else {
                json.put("AgeUpper", JSONObject.NULL);
            }
            
            // UserId - always populate, set to null if missing
            String userId = getStringFromCursor(cursor, COLUMN_USER_ID);
            if (userId != null && !userId.isEmpty()) {
                json.put("UserId", userId);
            } else {
                json.put("UserId", JSONObject.NULL);
            }
            
            // MostRecentApprovalDate - always populate, set to null if missing
            String mostRecentApprovalDate = getStringFromCursor(cursor, COLUMN_MOST_RECENT_APPROVAL_DATE);
            if (mostRecentApprovalDate != null && !mostRecentApprovalDate.isEmpty()) {
                json.put("MostRecentApprovalDate", mostRecentApprovalDate);
            } else {
                json.put("MostRecentApprovalDate", JSONObject.NULL);
            }

            Log.d(TAG, "Successfully parsed all fields from cursor");
            return json.toString();
        }
        
        /**
         * Checks if the cursor contains the required columns
         */
        private boolean hasRequiredColumns(Cursor cursor) {
            // Any exception while checking columns is treated as a missing column, so the query
            // fails instead of throwing.
            try {
                // Check for essential columns - all others are optional
                return cursor.getColumnIndex(COLUMN_RESPONSE_STATUS) >= 0;
            } catch (Exception e) {
                Log.e(TAG, "Error checking cursor columns", e);
                return false;
            }
        }
        
        /**
         * Safely gets a string value from the cursor
         */
        private String getStringFromCursor(Cursor cursor, String columnName) {
            // Returns null for a missing column, an SQL NULL or any read error, so callers never
            // see an exception from here.
            try {
                int columnIndex = cursor.getColumnIndex(columnName);
                if (columnIndex >= 0 && !cursor.isNull(columnIndex)) {
                    return cursor.getString(columnIndex);
                }
            } catch (Exception e) {
                Log.w(TAG, "Failed to get string from cursor for column: " + columnName, e);
            }
            return null;
        }
        
        /**
         * Safely gets an integer value from the cursor
         */
        private Integer getIntFromCursor(Cursor cursor, String columnName) {
            // Returns null for a missing column, an SQL NULL or any read error. A non-null result
            // is boxed so that null can mean "absent" rather than 0.
            try {
                int columnIndex = cursor.getColumnIndex(columnName);
                if (columnIndex >= 0 && !cursor.isNull(columnIndex)) {
                    return cursor.getInt(columnIndex);
                }
            } catch (Exception e) {
                Log.w(TAG, "Failed to get int from cursor for column: " + columnName, e);
            }
            return null;
        }
    }

    /**
     * Fetches user age data from Amazon's Content Provider
     * 
     * @param callback The callback to handle the result
     */
    public static void getUserAgeData(IGetUserAgeDataCallback callback) {
        Log.d(TAG, "getUserAgeData called");
        
        // A null callback throws instead of returning, since there would be nowhere to report the
        // failure.
        if (callback == null) {
            Log.e(TAG, "Callback is null");
            throw new IllegalArgumentException("Callback cannot be null");
        }

        try {
            Activity activity = UnityPlayer.currentActivity;
            if (activity == null) {
                Log.e(TAG, "Could not get the UnityPlayer.currentActivity");
                callback.onFailure("Could not get the UnityPlayer.currentActivity");
                return;
            }

            ContentResolver cr = activity.getContentResolver();
            AgeDataQueryHandler queryHandler = new AgeDataQueryHandler(cr, callback);
            
            // Build URI using production authority
            Uri uri = Uri.parse("content://" + CONTENT_AUTHORITY_PRODUCTION + CONTENT_PATH_PRODUCTION);
            Log.d(TAG, "Starting query to URI: " + uri.toString());
            
            // AsyncQueryHandler binds to the calling thread's Looper, so this must run on a thread
            // that has one. Otherwise the constructor above throws and the catch below reports it.
            // The result arrives later in onQueryComplete on that thread, with token 1001 and a
            // null cookie.
            queryHandler.startQuery(QUERY_TOKEN, null, uri, null, null, null, null);
            
        } catch (Exception e) {
            Log.e(TAG, "Failed to start Amazon GetUserAgeData API query", e);
            callback.onFailure("Failed to start Amazon GetUserAgeData API query: " + e.getMessage());
        }
    }
}
