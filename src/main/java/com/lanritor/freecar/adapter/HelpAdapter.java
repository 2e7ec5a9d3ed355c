/*
 * Lists help topics, one title per row, from a list of HelpBean.DataBean. Each time a row is bound
 * while a listener is set, the row's RelativeLayout is passed to OnHelpListener.OnItemClicks
 * together with a one-entry list holding the title and content, so that listener can attach the
 * tap behaviour. setOnItemClicks refreshes the list, so rows already drawn before the listener was
 * set are handed over too.
 */
package com.lanritor.freecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanritor.freecar.R;
import com.lanritor.freecar.bean.HelpBean;
import com.lanritor.freecar.myim.OnHelpListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The help topics, one title per row. Each row is handed to the OnHelpListener with its title and
 * content, so the listener can open the page on a tap.
 */
public class HelpAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<HelpBean.DataBean> mList;
    private OnHelpListener onHelpListener;

    public HelpAdapter(Context context, List<HelpBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClicks(OnHelpListener listener) {
        this.onHelpListener = listener;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
            view = LayoutInflater.from(mContext).inflate(R.layout.item_help, viewGroup, false);
        }
        RelativeLayout layout = view.findViewById(R.id.rl_help_item);
        HelpBean.DataBean bean = mList.get(i);
        ((TextView) view.findViewById(R.id.tv_help_title)).setText(bean.getTitle());
        // Without a listener, rows show only their title and nothing is passed on.
        if (onHelpListener != null) {
            Map<String, Object> map = new HashMap<>();
            // A null title or content becomes an empty string, so the map built here always has
            // both keys with a String value.
            map.put("title", bean.getTitle() != null ? bean.getTitle() : "");
            map.put("content", bean.getContent() != null ? bean.getContent() : "");
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(map);
            // Called on every bind, including for recycled rows, so the listener may get the same
            // layout again with the new row's data.
            onHelpListener.OnItemClicks(layout, list);
        }
        return view;
    }
}
