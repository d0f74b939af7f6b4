/*
 * Saves and reads single preference values, picking the typed SharedPreferences method from the
 * runtime class of the value being saved or of the default being read. A value should be read back
 * with a default of the type it was written with. Anything not Boolean, Integer, Long or Float is
 * stored as its String.valueOf text, so a null value becomes the string "null".
 */
package com.tong.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the preferences file "use_info", where the session (accessToken, userId) lives
 * too. A value is read back by the type of its default.
 */
public class SPUtils {

    public static final String FILE_NAME = "use_info";

    private static SharedPreferences prefs() {
        return AppContextUtil.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply writes the file in the background, so put returns before the disk write; later
        // reads in this process already see the new value.
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences prefs = prefs();
        if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        }
        // Only a null or String default should reach here; any other type, such as Double, makes
        // this cast throw ClassCastException.
        return prefs.getString(key, (String) defaultValue);
    }
}
