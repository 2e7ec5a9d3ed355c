// Stand-in for the Baidu search SDK's RoutePlanSearch. A driving route has no road network here:
// it runs straight north or south to the end's latitude, then straight east or west to the end.
// Distances are great-circle metres, and durations assume 40 km/h city driving. The result
// reaches the listener on the main looper.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoutePlanSearch {

    private static final double METRES_PER_SECOND = 40 / 3.6;

    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        LatLng start = option.from.getLocation();
        LatLng end = option.to.getLocation();
        List<LatLng> points = new ArrayList<>();
        points.add(start);
        LatLng corner = new LatLng(end.latitude, start.longitude);
        if (!corner.equals(start) && !corner.equals(end)) {
            points.add(corner);
        }
        points.add(end);
        List<DrivingStep> steps = new ArrayList<>();
        for (int i = 0; i + 1 < points.size(); i++) {
            LatLng a = points.get(i), b = points.get(i + 1);
            int distance = (int) Math.round(Places.distance(a, b));
            String heading = a.latitude != b.latitude ? (b.latitude > a.latitude ? "北" : "南")
                    : (b.longitude > a.longitude ? "东" : "西");
            steps.add(new DrivingStep(a, b, distance, (int) Math.round(distance / METRES_PER_SECOND),
                    "向" + heading + "行驶" + distance + "米"));
        }
        DrivingRouteLine line = new DrivingRouteLine(RouteNode.location(start), RouteNode.location(end), steps);
        final DrivingRouteResult result = new DrivingRouteResult(Collections.singletonList(line));
        Places.deliver(() -> {
            if (listener != null) {
                listener.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
