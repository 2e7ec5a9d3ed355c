package com.lanritor.freecar.myim;

import android.widget.RelativeLayout;

import java.util.List;
import java.util.Map;

/**
 * Status codes for locating; the three values must stay distinct.
 */
public interface OnHelpListener {
    /**
     * Receives a row layout and its data; the list must be non-empty.
     */
    void OnItemClicks(RelativeLayout mRelativeLayout, List<Map<String, Object>> list);
}
