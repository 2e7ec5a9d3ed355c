package com.lanritor.freecar.model;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * The choices of one column of the province, city and district picker; rows as in LvNewAdapter.
 */
public class LvNewNewAdapter extends LvNewAdapter {

    public LvNewNewAdapter(Context context, List<Map<String, Object>> list) {
        super(context, list);
    }
}
