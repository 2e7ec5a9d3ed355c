/*
 * Holds a start point and an end point, each as a latitude, a longitude and a name. It implements
 * Serializable, so instances can go through Java serialization. The constructor sets all six
 * values together, and the setters change them one at a time.
 */
package com.lanritor.freecar.bean;

import java.io.Serializable;

public class NaviNodeBean implements Serializable{
    private double stLat;
    private double stLng;
    private String stName;

    private double enLat;
    private double enLng;
    private String enName;

    /**
     * Arguments run start latitude, start longitude, start name, then the same three for the end.
     * All four coordinates are doubles, so swapping a latitude and a longitude still compiles and
     * is stored without any check.
     */
    public NaviNodeBean(double stLat, double stLng, String stName, double enLat, double enLng, String enName) {
        this.stLat = stLat;
        this.stLng = stLng;
        this.stName = stName;
        this.enLat = enLat;
        this.enLng = enLng;
        this.enName = enName;
    }

    public double getStLat() {
        return stLat;
    }

    public void setStLat(double stLat) {
        this.stLat = stLat;
    }

    public double getStLng() {
        return stLng;
    }

    public void setStLng(double stLng) {
        this.stLng = stLng;
    }

    public String getStName() {
        return stName;
    }

    public void setStName(String stName) {
        this.stName = stName;
    }

    public double getEnLat() {
        return enLat;
    }

    public void setEnLat(double enLat) {
        this.enLat = enLat;
    }

    public double getEnLng() {
        return enLng;
    }

    public void setEnLng(double enLng) {
        this.enLng = enLng;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }
}
