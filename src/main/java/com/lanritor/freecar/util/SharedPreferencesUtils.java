/*
 * Reads one value from the private preferences file FILE_NAME. The runtime class of the default
 * value decides which typed getter is used.
 */
package com.lanritor.freecar.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads a stored setting; the default value's type decides how it is read.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "share_data";

    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // Every other default, including a String or null, falls through to getString with the
        // default turned into text. For example, a Double default of 1.5 reads the key as a string
        // with default "1.5".
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
