package com.lanritor.freecar.ui.invite;

/**
 * Distances between points on the earth.
 */
public class GeoHasher {
    /** Mean earth radius, in kilometres. */
    private static final double EARTH_RADIUS = 6371.0;

    /** The great-circle distance, in kilometres, between two points given in degrees. */
    public static double GetDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = Math.sin((radLat2 - radLat1) / 2);
        double b = Math.sin(Math.toRadians(lng2 - lng1) / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a * a + Math.cos(radLat1) * Math.cos(radLat2) * b * b));
    }
}
