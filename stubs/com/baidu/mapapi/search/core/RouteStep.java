// Stand-in for the Baidu search SDK's RouteStep: one leg of a route line.
package com.baidu.mapapi.search.core;

public class RouteStep {

    private int distance;
    private int duration;

    /** In metres. */
    public int getDistance() {
        return distance;
    }

    /** In seconds. */
    public int getDuration() {
        return duration;
    }

    protected void setDistance(int distance) {
        this.distance = distance;
    }

    protected void setDuration(int duration) {
        this.duration = duration;
    }
}
