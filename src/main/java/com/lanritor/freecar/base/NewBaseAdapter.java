package com.lanritor.freecar.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

/**
 * Base for list adapters whose rows are filled by a BaseHolder. The data item is usually the whole
 * list; each holder picks its row by position. Subclasses give the row layout and the holder, and
 * count the items themselves.
 */
public abstract class NewBaseAdapter<T> extends BaseAdapter {
    protected T mData;
    protected Context mContext;

    public NewBaseAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(T data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /** A new holder for one row; its views are bound with ButterKnife. */
    protected abstract BaseHolder getHolder(Context context);

    /** The row layout id. */
    protected abstract int getView();

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getView(), parent, false);
            holder = getHolder(mContext);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseHolder) convertView.getTag();
        }
        // Every row gets the whole data item and its position.
        holder.setData(position, mData);
        return convertView;
    }
}
