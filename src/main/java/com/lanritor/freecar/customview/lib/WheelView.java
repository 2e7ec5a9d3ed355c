package com.lanritor.freecar.customview.lib;

import android.content.Context;
import android.view.View;

/**
 * The wheel the wheel listeners report on; no screen shows one.
 */
public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }
}
