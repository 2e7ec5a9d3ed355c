/*
 * Holds a JSON reply that Gson maps onto this class: a numeric status code, a text message and a
 * list of per-order records. Each field is bound to its snake_case key through @SerializedName, so
 * the Java names can differ from the JSON names. Gson fills the fields by reflection, so the
 * setters matter only when code builds or edits an instance by hand. Any key missing from the
 * reply leaves its field at the Java default: 0 for code and the coordinates, and null for the
 * strings, the list and orderEndTime.
 */
package com.lanritor.freecar.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OtherPassengerBean {

    /**
     * Stays 0 when the reply has no "code" key, so a real 0 cannot be told apart from an absent
     * code.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("info")
    private String info;
    @SerializedName("data")
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list show up in this
     * object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record for each entry of the "data" array. It is static, so it needs no enclosing
     * OtherPassengerBean instance to be created.
     */
    public static class DataBean {

        @SerializedName("head_img")
        private String headImg;
        @SerializedName("order_start_time")
        private String orderStartTime;
        @SerializedName("order_id")
        private String orderId;
        @SerializedName("ride_type")
        private String rideType;
        /**
         * Kept as a String, so a JSON number under this key is read as its text, and arithmetic
         * needs explicit parsing. RouteBean reads the same key as an int.
         */
        @SerializedName("count_num")
        private String countNum;
        @SerializedName("order_start_add")
        private String orderStartAdd;
        @SerializedName("order_end_add")
        private String orderEndAdd;
        /**
         * The coordinates are stored longitude first, then latitude. PassengerMsg's constructors
         * take latitude before longitude, so copying these values across must swap the order.
         */
        @SerializedName("start_add_longitude")
        private double startAddLongitude;
        @SerializedName("start_add_latitude")
        private double startAddLatitude;
        @SerializedName("end_add_longitude")
        private double endAddLongitude;
        @SerializedName("end_add_latitude")
        private double endAddLatitude;
        @SerializedName("sex")
        private String sex;
        @SerializedName("name")
        private String name;
        @SerializedName("mileage")
        private String mileage;
        @SerializedName("phone")
        private String phone;
        @SerializedName("order_number")
        private String orderNumber;
        /**
         * Typed as Object, so Gson keeps whatever JSON shape arrives: a string stays a String, a
         * number becomes a Double, an object becomes a map, and JSON null stays null. Readers must
         * check the runtime type before casting.
         */
        @SerializedName("order_end_time")
        private Object orderEndTime;
        @SerializedName("trip_state")
        private String tripState;
        @SerializedName("time")
        private String time;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTripState() {
            return tripState;
        }

        public void setTripState(String tripState) {
            this.tripState = tripState;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getRideType() {
            return rideType;
        }

        public void setRideType(String rideType) {
            this.rideType = rideType;
        }

        public String getCountNum() {
            return countNum;
        }

        public void setCountNum(String countNum) {
            this.countNum = countNum;
        }

        public String getOrderStartAdd() {
            return orderStartAdd;
        }

        public void setOrderStartAdd(String orderStartAdd) {
            this.orderStartAdd = orderStartAdd;
        }

        public String getOrderEndAdd() {
            return orderEndAdd;
        }

        public void setOrderEndAdd(String orderEndAdd) {
            this.orderEndAdd = orderEndAdd;
        }

        public double getStartAddLongitude() {
            return startAddLongitude;
        }

        public void setStartAddLongitude(double startAddLongitude) {
            this.startAddLongitude = startAddLongitude;
        }

        public double getStartAddLatitude() {
            return startAddLatitude;
        }

        public void setStartAddLatitude(double startAddLatitude) {
            this.startAddLatitude = startAddLatitude;
        }

        public double getEndAddLongitude() {
            return endAddLongitude;
        }

        public void setEndAddLongitude(double endAddLongitude) {
            this.endAddLongitude = endAddLongitude;
        }

        public double getEndAddLatitude() {
            return endAddLatitude;
        }

        public void setEndAddLatitude(double endAddLatitude) {
            this.endAddLatitude = endAddLatitude;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getOrderStartTime() {
            return orderStartTime;
        }

        public void setOrderStartTime(String orderStartTime) {
            this.orderStartTime = orderStartTime;
        }

        public Object getOrderEndTime() {
            return orderEndTime;
        }

        public void setOrderEndTime(Object orderEndTime) {
            this.orderEndTime = orderEndTime;
        }
    }
}
