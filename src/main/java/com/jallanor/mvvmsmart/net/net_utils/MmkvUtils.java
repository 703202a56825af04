package com.jallanor.mvvmsmart.net.net_utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store. MMKV's native library does not load on the JVM the app runs on here,
 * so the values are kept in SharedPreferences; {@link #init} is called once by the Application.
 */
public class MmkvUtils {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    public static String getStringValue(String key) {
        // A missing key gives null. init must have run first, or preferences is null.
        return preferences.getString(key, null);
    }

    public static void set(String key, String value) {
        // apply() writes to disk in the background, but getStringValue sees the new value at once.
        preferences.edit().putString(key, value).apply();
    }

    public static void delete(String key) {
        preferences.edit().remove(key).apply();
    }
}
