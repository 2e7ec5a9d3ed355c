/*
 * Shows the city picker's search results as one-line rows of city names, using the platform's
 * simple_list_item_1 layout. The list is held by reference, and a null list shows no rows.
 */
package com.lanritor.freecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanritor.freecar.model.City;

import java.util.List;

/**
 * The cities found by a search in the city picker, one name per row.
 */
public class ResultListAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<City> mCities;

    public ResultListAdapter(Context context, List<City> cities) {
        this.mContext = context;
        this.mCities = cities;
    }

    @Override
    public int getCount() {
        return mCities != null ? mCities.size() : 0;
    }

    @Override
    public City getItem(int i) {
        return mCities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Recycled rows keep the platform layout and only get new text in text1.
            view = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, viewGroup, false);
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(i).getName());
        return view;
    }
}
