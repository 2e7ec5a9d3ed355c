package com.lanritor.freecar.util.navi;

/**
 * A place to navigate from or to: its coordinates and name.
 */
public class Location {
    private final double lat;
    private final double lng;
    private final String name;

    public Location(double lat, double lng, String name) {
        this.lat = lat;
        this.lng = lng;
        this.name = name;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }
}
