package com.jalletia.ofxontrack.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store (login flags, demo flag, session token) on SharedPreferences.
 */
public class AppPrefes {

    private static final String PREFS_NAME = "JalleTiaOnTracker";
    private final SharedPreferences sharedPreferences;

    public AppPrefes(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void saveData(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * Returns "" when the key was never saved.
     */
    public String getData(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void saveBoolData(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Returns false when the key was never saved.
     */
    public boolean getBoolData(String key) {
        return sharedPreferences.getBoolean(key, false);
    }
}
