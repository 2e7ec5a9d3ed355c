package com.lanritor.freecar.util;

import com.lanritor.freecar.app.MyApplication;

/**
 * A short toast shown with the application context, so any screen, receiver or callback on the
 * main thread can use it.
 */
public class Toast {

    public static void show(String text) {
        android.widget.Toast.makeText(MyApplication.getInstance(), text, android.widget.Toast.LENGTH_SHORT).show();
    }
}
