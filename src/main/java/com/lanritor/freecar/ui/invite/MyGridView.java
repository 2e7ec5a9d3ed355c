package com.lanritor.freecar.ui.invite;

import android.content.Context;
import android.util.AttributeSet;

import com.lanritor.freecar.customview.NoScrollGridView;

/**
 * The tag grid of the invitee's order: a grid as tall as all its rows.
 */
public class MyGridView extends NoScrollGridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
