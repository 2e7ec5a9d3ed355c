/*
 * Shows the sort layout as a full-screen, focusable popup with the shared alpha animation over a
 * translucent black backdrop. The constructor only inflates, sizes and styles the window. It
 * attaches no listeners to the inflated views.
 */
package com.lanritor.freecar.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lanritor.freecar.R;

public class SortWindow extends PopupWindow {

    public SortWindow(Context context) {
        super(context);
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_sort_window, null);
        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupAlphaAnimation);
        ColorDrawable dw = new ColorDrawable(0x5E000000);
        this.setBackgroundDrawable(dw);
    }

}
