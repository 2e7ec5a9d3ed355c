// Stand-in for the Baidu search SDK's DrivingRouteLine.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.List;

public class DrivingRouteLine extends RouteLine<DrivingStep> {

    DrivingRouteLine(RouteNode starting, RouteNode terminal, List<DrivingStep> steps) {
        setStarting(starting);
        setTerminal(terminal);
        setSteps(steps);
        // Totals here are sums over the steps, where the SDK takes them from the route service.
        int distance = 0, duration = 0;
        for (DrivingStep step : steps) {
            distance += step.getDistance();
            duration += step.getDuration();
        }
        setDistance(distance);
        setDuration(duration);
    }
}
