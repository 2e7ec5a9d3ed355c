/*
 * Lists planned routes as plain one-line rows, each labelled with the route kind from Type and
 * numbered from 1. The rows come from a list of any RouteLine subclass, held by reference; a null
 * list shows none.
 */
package com.lanritor.freecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.RouteLine;

import java.util.List;

/**
 * The planned routes to choose from, one row each with its length and time.
 */
public class RouteLineAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<? extends RouteLine> mRouteLines;
    private final Type mType;

    /**
     * A Type's label opens each row's text; the constant is chosen by the caller and is the same
     * for every row.
     */
    public enum Type {
        DRIVING_ROUTE("驾车"),
        MASS_TRANSIT_ROUTE("跨城公交");

        private final String label;

        Type(String label) {
            this.label = label;
        }
    }

    public RouteLineAdapter(Context context, List<? extends RouteLine> routeLines, Type type) {
        this.mContext = context;
        this.mRouteLines = routeLines;
        this.mType = type;
    }

    @Override
    public int getCount() {
        return mRouteLines != null ? mRouteLines.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mRouteLines.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, viewGroup, false);
        }
        RouteLine line = mRouteLines.get(i);
        ((TextView) view.findViewById(android.R.id.text1)).setText(mType.label + "路线" + (i + 1) + "  "
                + line.getDistance() / 1000 + "公里  约" + line.getDuration() / 60 + "分钟");
        return view;
    }
}
