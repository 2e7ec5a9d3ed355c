/*
 * Gson model of the showUserMessage reply: a single DataBean under data holds the order ids, trip
 * state, passenger contact and ride details, plus the start and end as address text and as
 * coordinates. Every value except the four coordinates arrives as a String, so callers parse
 * numbers and times themselves.
 */
package com.lanritor.freecar.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 当前乘客: the reply of showUserMessage, one order with its passenger. sex "0" 男, ride_type "1"
 * 拼车; time and arrive_time are epoch seconds, arrive_time "0" until the driver has arrived.
 */
public class CurrentPassenger {

    /**
     * Stays null when the reply has no data object.
     */
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("order_id")
        private String orderId;
        @SerializedName("order_number")
        private String orderNumber;
        /**
         * Kept as the server's string; no values are mapped here.
         */
        @SerializedName("trip_state")
        private String tripState;
        @SerializedName("name")
        private String name;
        @SerializedName("sex")
        private String sex;
        @SerializedName("phone")
        private String phone;
        @SerializedName("head_img")
        private String headImg;
        @SerializedName("ride_type")
        private String rideType;
        @SerializedName("count_num")
        private String countNum;
        /** "yyyy-MM-dd HH:mm:ss" */
        @SerializedName("order_start_time")
        private String orderStartTime;
        /**
         * Seconds, not milliseconds: multiply by 1000 before building a java.util.Date from it.
         */
        @SerializedName("time")
        private String time;
        /**
         * The field name arrrTime and getter getArrrTime map the arrive_time key; because
         * SerializedName fixes the key, renaming the field alone does not affect parsing.
         */
        @SerializedName("arrive_time")
        private String arrrTime;
        @SerializedName("order_start_add")
        private String orderStartAdd;
        @SerializedName("order_end_add")
        private String orderEndAdd;
        /**
         * Doubles, unlike the String fields, so a missing key leaves 0.0, which is a real point on
         * the map rather than a sign of absence.
         */
        @SerializedName("start_add_latitude")
        private double startAddLatitude;
        @SerializedName("start_add_longitude")
        private double startAddLongitude;
        @SerializedName("end_add_latitude")
        private double endAddLatitude;
        @SerializedName("end_add_longitude")
        private double endAddLongitude;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getTripState() {
            return tripState;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getPhone() {
            return phone;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getRideType() {
            return rideType;
        }

        public String getCountNum() {
            return countNum;
        }

        public String getOrderStartTime() {
            return orderStartTime;
        }

        public String getTime() {
            return time;
        }

        public String getArrrTime() {
            return arrrTime;
        }

        public String getOrderStartAdd() {
            return orderStartAdd;
        }

        public String getOrderEndAdd() {
            return orderEndAdd;
        }

        public double getStartAddLatitude() {
            return startAddLatitude;
        }

        public double getStartAddLongitude() {
            return startAddLongitude;
        }

        public double getEndAddLatitude() {
            return endAddLatitude;
        }

        public double getEndAddLongitude() {
            return endAddLongitude;
        }
    }
}
