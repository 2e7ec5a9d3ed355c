/*
 * Carries one trip's pickup and drop-off coordinates and place names, together with the
 * passenger's name, sex and head image and the order fields. It is a plain Serializable value, so
 * it can be written out with Java serialization and rebuilt, since every field is a String or a
 * double and none is transient. Four overloaded constructors fill progressively more fields: the
 * shortest leaves num, orderId and orderNum null, and each longer one adds the next of those three
 * in that order. Setters let any field be changed after construction.
 */
package com.lanritor.freecar.bean;

import java.io.Serializable;

public class PassengerMsg implements Serializable{
    
    /**
     * Every constructor takes latitude before longitude for both points. For example, new
     * PassengerMsg(30.5, 114.3, ...) sets stLat to 30.5 and stLng to 114.3.
     */
    private double stLat;
    private double stLng;
    private double enLat;
    private double enLng;
    private String stName;
    private String enName;
    private String passengerName;
    private String passengerSex;
    private String orderType;
    private String headImg;
    private String num;
    /**
     * These two fields have no access modifier, so unlike the others they can be reached directly
     * from the whole bean package, not only through their getters and setters.
     */
    String orderId;
    String orderNum;

    /**
     * Fullest constructor; it sets all thirteen fields.
     */
    public PassengerMsg(double stLat, double stLng, double enLat, double enLng, String stName, String enName, String passengerName, String passengerSex, String orderType, String headImg, String num, String orderId, String orderNum) {
        this.stLat = stLat;
        this.stLng = stLng;
        this.enLat = enLat;
        this.enLng = enLng;
        this.stName = stName;
        this.enName = enName;
        this.passengerName = passengerName;
        this.passengerSex = passengerSex;
        this.orderType = orderType;
        this.headImg = headImg;
        this.num = num;
        this.orderId = orderId;
        this.orderNum = orderNum;
    }

    /**
     * Leaves orderId and orderNum null; they can be filled later with setOrderId and setOrderNum.
     */
    public PassengerMsg(double stLat, double stLng, double enLat, double enLng, String stName, String enName, String passengerName,
                        String passengerSex, String orderType, String headImg, String num) {
        this.stLat = stLat;
        this.stLng = stLng;
        this.enLat = enLat;
        this.enLng = enLng;
        this.stName = stName;
        this.enName = enName;
        this.passengerName = passengerName;
        this.passengerSex = passengerSex;
        this.orderType = orderType;
        this.headImg = headImg;
        this.num = num;
    }
    /**
     * Sets only the ten route and passenger fields. num, orderId and orderNum stay null, so their
     * getters return null for objects built this way.
     */
    public PassengerMsg(double stLat, double stLng, double enLat, double enLng, String stName, String enName, String passengerName, String passengerSex, String orderType, String headImg) {
        this.stLat = stLat;
        this.stLng = stLng;
        this.enLat = enLat;
        this.enLng = enLng;
        this.stName = stName;
        this.enName = enName;
        this.passengerName = passengerName;
        this.passengerSex = passengerSex;
        this.orderType = orderType;
        this.headImg = headImg;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Sets every field except orderNum, which stays null until setOrderNum is called.
     */
    public PassengerMsg(double stLat, double stLng, double enLat, double enLng, String stName, String enName, String passengerName, String passengerSex, String orderType, String headImg, String num, String orderId) {
        this.stLat = stLat;
        this.stLng = stLng;
        this.enLat = enLat;
        this.enLng = enLng;
        this.stName = stName;
        this.enName = enName;
        this.passengerName = passengerName;
        this.passengerSex = passengerSex;
        this.orderType = orderType;
        this.headImg = headImg;
        this.num = num;
        this.orderId = orderId;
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

    public String getStName() {
        return stName;
    }

    public void setStName(String stName) {
        this.stName = stName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getPassengerSex() {
        return passengerSex;
    }

    public void setPassengerSex(String passengerSex) {
        this.passengerSex = passengerSex;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

}
