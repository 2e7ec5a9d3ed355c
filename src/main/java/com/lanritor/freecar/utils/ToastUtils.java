package com.lanritor.freecar.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * A short toast from the given screen.
 */
public class ToastUtils {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
