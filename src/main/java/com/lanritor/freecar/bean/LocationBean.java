/*
 * Mutable holder for one place, filled through its setters rather than by Gson annotations.
 */
package com.lanritor.freecar.bean;

/**
 * 一个位置: its address text and BD-09 coordinates.
 */
public class LocationBean {

    private String addStr;
    /**
     * Both coordinates stay 0.0 until their setters run, and addStr stays null.
     */
    private double latitude;
    private double longitude;

    public String getAddStr() {
        return addStr;
    }

    public void setAddStr(String addStr) {
        this.addStr = addStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
