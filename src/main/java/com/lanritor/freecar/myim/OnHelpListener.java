package com.lanritor.freecar.myim;

import android.widget.RelativeLayout;

import java.util.List;
import java.util.Map;

/**
 * Gets each row of the help list as it is shown, so that a tap on the row can open its page.
 */
public interface OnHelpListener {
    /**
     * Receives a row layout and its data; the list must be non-empty.
     */
    void OnItemClicks(RelativeLayout mRelativeLayout, List<Map<String, Object>> list);
}
