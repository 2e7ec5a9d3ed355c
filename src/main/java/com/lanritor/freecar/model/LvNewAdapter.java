/*
 * Rows come straight from the caller's list of maps; getView reuses a recycled row when given one
 * and sets text, colour and check every time, so a recycled row never keeps its previous item's
 * look.
 */
package com.lanritor.freecar.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanritor.freecar.R;

import java.util.List;
import java.util.Map;

/**
 * A list of choices, one map per row: "msg" is the text and "isC" (Boolean) marks the chosen one,
 * shown in the main colour with a check mark.
 */
public class LvNewAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<Map<String, Object>> mList;

    public LvNewAdapter(Context context, List<Map<String, Object>> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty adapter rather than an exception.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_lv_new, viewGroup, false);
        }
        TextView tvMsg = view.findViewById(R.id.tv_lv_msg);
        ImageView ivCheck = view.findViewById(R.id.iv_lv_check);
        Map<String, Object> map = mList.get(i);
        // Only a real Boolean TRUE counts; a missing key, null or the string "true" leaves the row
        // unchecked.
        boolean checked = Boolean.TRUE.equals(map.get("isC"));
        tvMsg.setText(String.valueOf(map.get("msg")));
        tvMsg.setTextColor(mContext.getResources().getColor(checked ? R.color.main_color : R.color.black));
        // INVISIBLE rather than GONE keeps the mark's space, so the text doesn't shift when the
        // choice moves.
        ivCheck.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
