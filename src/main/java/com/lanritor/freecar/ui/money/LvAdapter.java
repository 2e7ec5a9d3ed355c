package com.lanritor.freecar.ui.money;

import android.content.Context;

import com.lanritor.freecar.model.LvNewAdapter;

import java.util.List;
import java.util.Map;

/**
 * The choices of a drop-down list (banks, colours, plate regions); rows as in LvNewAdapter.
 */
public class LvAdapter extends LvNewAdapter {

    public LvAdapter(Context context, List<Map<String, Object>> list) {
        super(context, list);
    }
}
