package com.quarira.pubg2020;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    public static void putString(final Context context, String key, String value) {
        final SharedPreferences prefs = context.getSharedPreferences("romconfig", Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static String getString(final Context context, String key) {
        final SharedPreferences prefs = context.getSharedPreferences("romconfig", Context.MODE_PRIVATE);

        return prefs.getString(key, null);
    }

    public static void putLong(final Context context, String key, long value) {
        if (value == getLong(context, key))
            return;

        final SharedPreferences prefs = context.getSharedPreferences("romconfig", Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(key, value);
        edit.commit();
    }

    public static long getLong(final Context context, String key) {
        final SharedPreferences prefs = context.getSharedPreferences("romconfig", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    public static void putInt(final Context context, String key, int value) {
        if (value == getInt(context, key))
            return;

        final SharedPreferences prefs = context.getSharedPreferences("romconfig", Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public static int getInt(final Context context, String key) {
        final SharedPreferences prefs = context.getSharedPreferences("romconfig", Context.MODE_PRIVATE);
        return prefs.getInt(key, 0);
    }

    public static void putBoolean(final Context context, String key, Boolean value) {
        if (value == getBoolean(context, key))
            return;

        final SharedPreferences prefs = context.getSharedPreferences("romconfig", Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public static Boolean getBoolean(final Context context, String key) {
        final SharedPreferences prefs = context.getSharedPreferences("romconfig", Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }
}
