/*
 * Maps a JSON reply through Gson into a status code, a message and a list of trip records, with
 * each key bound to its field by @SerializedName. A record carries the order's identifiers, date
 * and times, its start and end addresses with coordinates, money, payment and evaluation states,
 * and a name, sex and head image. All record values are strings except the coordinates and the
 * seat count. Gson fills the fields by reflection, so a missing key leaves 0, 0.0 or null, and the
 * setters matter only for hand-built instances.
 */
package com.lanritor.freecar.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RouteBean {

    /**
     * Defaults to 0 when the reply has no "code" key. Nothing here checks the value, so callers
     * decide which codes mean success.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("info")
    private String info;
    /**
     * Null if "data" is absent; getData returns this same list, not a copy.
     */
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the "data" array. It is static, so Gson can build it without a RouteBean
     * instance.
     */
    public static class DataBean {

        @SerializedName("order_id")
        private String orderId;
        @SerializedName("head_img")
        private String headImg;
        @SerializedName("date")
        private String date;
        /**
         * An int here, while OtherPassengerBean keeps count_num as a String. A numeric JSON value
         * or numeric string is read as a number, a non-numeric one makes the whole Gson parse
         * fail, and an absent key leaves 0.
         */
        @SerializedName("count_num")
        private int countNum;
        @SerializedName("ride_type")
        private String rideType;
        @SerializedName("trip_state")
        private String tripState;
        @SerializedName("order_start_time")
        private String orderStartTime;
        /**
         * A String here, while OtherPassengerBean holds the same key as Object. A number under
         * this key is read as its text, but a JSON object or array would make Gson's parse fail.
         */
        @SerializedName("order_end_time")
        private String orderEndTime;
        @SerializedName("order_start_add")
        private String orderStartAdd;
        @SerializedName("order_end_add")
        private String orderEndAdd;
        /**
         * Absent coordinates read as 0.0, so callers cannot tell a missing coordinate from a real
         * zero.
         */
        @SerializedName("start_add_longitude")
        private double startAddLongitude;
        @SerializedName("start_add_latitude")
        private double startAddLatitude;
        @SerializedName("end_add_longitude")
        private double endAddLongitude;
        @SerializedName("end_add_latitude")
        private double endAddLatitude;
        /**
         * The amount is kept as text, so any arithmetic needs explicit parsing, and its format is
         * whatever the JSON holds.
         */
        @SerializedName("order_money")
        private String orderMoney;
        /**
         * Two separate evaluation flags are read from different keys, and each is null when its
         * key is missing.
         */
        @SerializedName("evaluation_status")
        private String evaluationStatus;
        @SerializedName("evaluation_status_user")
        private String evaluationStatusUser;
        @SerializedName("name")
        private String name;
        @SerializedName("mileage")
        private String mileage;
        @SerializedName("sex")
        private String sex;
        @SerializedName("order_number")
        private String orderNumber;
        @SerializedName("estimated_time")
        private String estimatedTime;
        /**
         * The payment state stays as text, and no mapping of its values is done here.
         */
        @SerializedName("pay_state")
        private String payState;
        /**
         * Held as a plain String. If the JSON put an object or array under "passenger", Gson's
         * parse would fail instead of filling this field.
         */
        @SerializedName("passenger")
        private String passenger;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getCountNum() {
            return countNum;
        }

        public void setCountNum(int countNum) {
            this.countNum = countNum;
        }

        public String getRideType() {
            return rideType;
        }

        public void setRideType(String rideType) {
            this.rideType = rideType;
        }

        public String getTripState() {
            return tripState;
        }

        public void setTripState(String tripState) {
            this.tripState = tripState;
        }

        public String getOrderStartTime() {
            return orderStartTime;
        }

        public void setOrderStartTime(String orderStartTime) {
            this.orderStartTime = orderStartTime;
        }

        public String getOrderEndTime() {
            return orderEndTime;
        }

        public void setOrderEndTime(String orderEndTime) {
            this.orderEndTime = orderEndTime;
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

        public String getEstimatedTime() {
            return estimatedTime;
        }

        public void setEstimatedTime(String estimatedTime) {
            this.estimatedTime = estimatedTime;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public void setOrderMoney(String orderMoney) {
            this.orderMoney = orderMoney;
        }

        public String getPayState() {
            return payState;
        }

        public void setPayState(String payState) {
            this.payState = payState;
        }

        public String getPassenger() {
            return passenger;
        }

        public void setPassenger(String passenger) {
            this.passenger = passenger;
        }

        public String getEvaluationStatus() {
            return evaluationStatus;
        }

        public void setEvaluationStatus(String evaluationStatus) {
            this.evaluationStatus = evaluationStatus;
        }

        public String getEvaluationStatusUser() {
            return evaluationStatusUser;
        }

        public void setEvaluationStatusUser(String evaluationStatusUser) {
            this.evaluationStatusUser = evaluationStatusUser;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
