// Stand-in for the Baidu search SDK's RouteLine: a planned route, its steps, length and time.
package com.baidu.mapapi.search.core;

import java.util.List;

/**
 * Holds a planned route's end nodes, steps, length in metres and time in seconds, which subclasses
 * fill through the protected setters.
 */
public class RouteLine<T extends RouteStep> {

    private RouteNode starting;
    private RouteNode terminal;
    private List<T> steps;
    private int distance;
    private int duration;

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public List<T> getAllStep() {
        return steps;
    }

    /** In metres. */
    public int getDistance() {
        return distance;
    }

    /** In seconds. */
    public int getDuration() {
        return duration;
    }

    protected void setStarting(RouteNode starting) {
        this.starting = starting;
    }

    protected void setTerminal(RouteNode terminal) {
        this.terminal = terminal;
    }

    protected void setSteps(List<T> steps) {
        this.steps = steps;
    }

    protected void setDistance(int distance) {
        this.distance = distance;
    }

    protected void setDuration(int duration) {
        this.duration = duration;
    }
}
