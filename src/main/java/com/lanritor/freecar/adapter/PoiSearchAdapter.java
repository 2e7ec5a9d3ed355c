/*
 * Lists Baidu map POI search results, showing each PoiInfo's name and address in an
 * item_poi_search row. getView reuses a recycled row when one is passed in, keeping its
 * CityPoiHolder in the view tag so the two TextViews are looked up only once per inflated row.
 */
package com.lanritor.freecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.lanritor.freecar.R;

import java.util.List;

public class PoiSearchAdapter extends BaseAdapter {

    private Context mContext;
    private List<PoiInfo> cityPoiList;
    private CityPoiHolder holder;

    public PoiSearchAdapter(Context context, List<PoiInfo> cityPoiList) {
        this.mContext = context;
        this.cityPoiList = cityPoiList;
    }

    @Override
    public int getCount() {
        // A null list means zero rows; getItem likewise returns null then.
        return cityPoiList != null ? cityPoiList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return cityPoiList != null ? cityPoiList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            holder = new CityPoiHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_poi_search, null);
            holder.tvPoiName = view.findViewById(R.id.tv_poi_name);
            holder.tvPoiAddress = view.findViewById(R.id.tv_poi_address);
            view.setTag(holder);
        } else {
            // Recycled rows carry a CityPoiHolder, since only the branch above creates views and
            // it tags each one.
            holder = (CityPoiHolder) view.getTag();
        }

        PoiInfo cityPoi = cityPoiList.get(i);
        holder.tvPoiName.setText(cityPoi.name);
        holder.tvPoiAddress.setText(cityPoi.address);
        return view;
    }

    public class CityPoiHolder {
        public TextView tvPoiName;

        public TextView tvPoiAddress;
    }
}
