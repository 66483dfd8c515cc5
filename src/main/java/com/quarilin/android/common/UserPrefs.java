/*
 * Static helpers that read, write, remove and watch values in the app's default SharedPreferences,
 * fetching that store again from the passed Context on every call. Writes go through an editor and
 * apply(), so a value is visible to later reads at once but reaches disk in the background. Only
 * putString, getString and contains check for a null Context; the other methods pass it straight
 * to PreferenceManager. Change listeners are attached to the same default store, so unregistering
 * needs the very listener instance that was registered.
 */
package com.quarilin.android.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.velvetro.common.Logger;

import java.util.Set;

public final class UserPrefs {
    private static final String TAG = UserPrefs.class.getSimpleName();

    /**
     * With a null context nothing is written and no error is raised, so callers cannot tell that
     * the value was dropped.
     */
    public static void putString(Context context, String key, String value) {
        Logger.d(TAG, "Put string. Key: + " + key + " value: " + value);
        if (context != null) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            sharedPreferences.edit().putString(key, value).apply();
        }
    }

    /**
     * Returns def only when the key is absent from the store.
     */
    public static String getString(Context context, String key, String def) {
        String tempUnit;
        Logger.d(TAG, "Get string. Key: + " + key + " value: " + def);
        // A null context yields the literal "C" rather than def, so a caller passing def = "F"
        // still gets "C" here.
        if (context == null) {
            tempUnit = "C";
        } else {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            tempUnit = sharedPreferences.getString(key, def);
        }
        return tempUnit;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        Logger.d(TAG, "Put boolean. Key: + " + key + " value: " + value);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Returns false both for a null context and for a key that is not stored, so the two cases
     * look the same to a caller.
     */
    public static boolean contains(Context context, String key) {
        boolean isDefaultTempUnit;
        if (context == null) {
            isDefaultTempUnit = false;
        } else {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            isDefaultTempUnit = sharedPreferences.contains(key);
        }
        return isDefaultTempUnit;
    }

    /**
     * The removal is applied asynchronously like the writes, and removing a key that is not stored
     * leaves the store unchanged.
     */
    public static void remove(Context context, String key) {
        Logger.d(TAG, "Remove preference. Key: + " + key);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key).apply();
    }

    /**
     * Returns def only when the key is absent; unlike getString, a null context is not guarded
     * here.
     */
    public static boolean getBoolean(Context context, String key, boolean def) {
        Logger.d(TAG, "Get boolean. Key: + " + key + " value: " + def);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getBoolean(key, def);
    }

    /**
     * Returns def when the key is absent, with no logging and no null-context check.
     */
    public static Set<String> getStringSet(Context context, String key, Set<String> def) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getStringSet(key, def);
    }

    /**
     * Stores the set under the key, replacing any earlier set, and applies asynchronously.
     */
    public static void putStringSet(Context context, String key, Set<String> set) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPreferences.edit().putStringSet(key, set).apply();
    }

    /**
     * The listener is added to the default store, so it hears changes made through any method of
     * this class.
     */
    public static void registerOnSharedPreferenceChangeListener(Context mContext, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        Logger.d(TAG, "registerOnSharedPreferenceChangeListener");
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public static void unregisterOnSharedPreferenceChangeListener(Context mContext, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        Logger.d(TAG, "unregisterOnSharedPreferenceChangeListener");
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public static void putInt(Context context, String key, int value) {
        Logger.d(TAG, "Put Integer. Key: + " + key + " value: " + value);
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPreferences.edit().putInt(key, value).apply();
    }

    /**
     * Returns defaultValue only when the key is absent.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        Logger.d(TAG, "Get boolean. Key: + " + key + " value: " + defaultValue);
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getInt(key, defaultValue);
    }
}
