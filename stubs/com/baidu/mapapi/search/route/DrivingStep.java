// Stand-in for the Baidu search SDK's DrivingStep: one straight leg of a driving route.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.Arrays;
import java.util.List;

public class DrivingStep extends RouteStep {

    private final RouteNode entrance;
    private final RouteNode exit;
    private final String instructions;

    DrivingStep(LatLng from, LatLng to, int distance, int duration, String instructions) {
        entrance = RouteNode.location(from);
        exit = RouteNode.location(to);
        this.instructions = instructions;
        setDistance(distance);
        setDuration(duration);
    }

    public RouteNode getEntrance() {
        return entrance;
    }

    public RouteNode getExit() {
        return exit;
    }

    /**
     * The SDK gives the shape points along the step; this stub gives only its two ends.
     */
    public List<LatLng> getWayPoints() {
        return Arrays.asList(entrance.getLocation(), exit.getLocation());
    }

    public String getInstructions() {
        return instructions;
    }
}
