package com.lanritor.freecar.util.overlayutil;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route: a marker at its start and at its end, and a line through the way points
 * of its steps. Override the marker and line getters to change how it looks.
 */
public class DrivingRouteOverlay extends OverlayManager {
    private DrivingRouteLine mRouteLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine line) {
        this.mRouteLine = line;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<>();
        if (mRouteLine == null) {
            return options;
        }
        List<LatLng> points = new ArrayList<>();
        if (mRouteLine.getAllStep() != null) {
            for (DrivingStep step : mRouteLine.getAllStep()) {
                for (LatLng point : step.getWayPoints()) {
                    // Consecutive steps share their joining point; draw it once.
                    if (points.isEmpty() || !points.get(points.size() - 1).equals(point)) {
                        points.add(point);
                        includePoint(point);
                    }
                }
            }
        }
        if (points.size() >= 2) {
            options.add(new PolylineOptions().points(points).color(getLineColor()).width(10));
        }
        addMarker(options, mRouteLine.getStarting(), getStartMarker());
        addMarker(options, mRouteLine.getTerminal(), getTerminalMarker());
        return options;
    }

    private void addMarker(List<OverlayOptions> options, RouteNode node, BitmapDescriptor icon) {
        if (node != null && icon != null) {
            includePoint(node.getLocation());
            options.add(new MarkerOptions().position(node.getLocation()).icon(icon).zIndex(10));
        }
    }

    /** The start marker's image; null draws none. */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /** The end marker's image; null draws none. */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    public int getLineColor() {
        return Color.BLUE;
    }
}
