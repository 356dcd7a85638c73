/*
 * Gives typed access to one private SharedPreferences file named after the package. Reads fall
 * back to fixed defaults, and writes go through apply.
 */
package com.zenmetix.ROBLOX.calculator.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A missing key reads as "", so callers cannot tell an unset value from a saved empty one.
        return get(context).getString(key, "");
    }

    /**
     * apply writes to disk in the background, but later gets see the new value at once.
     */
    public static void putString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return get(context).getLong(key, 0);
    }

    public static void putLong(Context context, String key, long value) {
        get(context).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return get(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }
}
