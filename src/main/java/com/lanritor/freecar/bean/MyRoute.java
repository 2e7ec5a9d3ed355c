/*
 * Maps a JSON reply whose "data" is an array onto objects through Gson, giving one DataBean per
 * array element in array order. Each DataBean has 27 string fields and two fields typed as Object,
 * whose Java type follows the JSON value received. Gson sets the fields directly. Absent keys
 * leave the outer code at 0 and every other field at null.
 */
package com.lanritor.freecar.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyRoute {

    @SerializedName("code")
    private int code;
    @SerializedName("info")
    private String info;
    /**
     * "data" has to be a JSON array. An object here makes Gson throw, an empty array gives an
     * empty list, and an absent key leaves null.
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

    /**
     * Returns the list Gson built, not a copy, so sorting or removing entries through it changes
     * this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, one instance per array element. Keys in an element that match no
     * annotation are ignored.
     */
    public static class DataBean {

        @SerializedName("order_id")
        private String orderId;
        @SerializedName("order_number")
        private String orderNumber;
        /**
         * Kept as the received text; nothing here parses it into a date type.
         */
        @SerializedName("date")
        private String date;
        @SerializedName("count_num")
        private String countNum;
        @SerializedName("ride_type")
        private String rideType;
        @SerializedName("trip_state")
        private String tripState;
        @SerializedName("order_start_time")
        private String orderStartTime;
        /**
         * Declared as Object, so Gson picks the Java type from the JSON value. A string stays a
         * String, a number such as 12 becomes the Double 12.0, an object becomes a Map, and null
         * or an absent key leaves null. Casting it straight to String fails with
         * ClassCastException when the value is not text.
         */
        @SerializedName("order_end_time")
        private Object orderEndTime;
        @SerializedName("order_start_add")
        private String orderStartAdd;
        @SerializedName("order_end_add")
        private String orderEndAdd;
        /**
         * The four coordinates arrive as text, for example "30.5". They must be parsed, for
         * instance with Double.parseDouble, before any numeric use. A null makes that call throw
         * NullPointerException, and non-numeric text makes it throw NumberFormatException.
         */
        @SerializedName("start_add_longitude")
        private String startAddLongitude;
        @SerializedName("start_add_latitude")
        private String startAddLatitude;
        @SerializedName("end_add_longitude")
        private String endAddLongitude;
        @SerializedName("end_add_latitude")
        private String endAddLatitude;
        @SerializedName("estimated_time")
        private String estimatedTime;
        /**
         * Kept exactly as received, so "12.50" keeps its trailing zero; no rounding or conversion
         * happens in this class.
         */
        @SerializedName("order_money")
        private String orderMoney;
        /**
         * The state keys from here on are strings, so a JSON number like 2 is read as "2" and must
         * be compared as text.
         */
        @SerializedName("order_state")
        private String orderState;
        @SerializedName("pay_state")
        private String payState;
        @SerializedName("is_insurance")
        private String isInsurance;
        @SerializedName("order_type")
        private String orderType;
        @SerializedName("passenger")
        private String passenger;
        @SerializedName("driver")
        private String driver;
        @SerializedName("is_del")
        private String isDel;
        /**
         * Typed as Object like orderEndTime, so its Java type depends on the JSON value received.
         */
        @SerializedName("modifyer")
        private Object modifyer;
        @SerializedName("evaluation_status")
        private String evaluationStatus;
        @SerializedName("evaluation_status_user")
        private String evaluationStatusUser;
        /**
         * Text like the coordinates; parse it before doing arithmetic with it.
         */
        @SerializedName("mileage")
        private String mileage;
        @SerializedName("baoxian_id")
        private String baoxianId;
        @SerializedName("appointment")
        private String appointment;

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

        public String getCountNum() {
            return countNum;
        }

        public void setCountNum(String countNum) {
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

        /**
         * Returns whatever type Gson chose. Check the runtime type, for example with instanceof,
         * before treating it as text or a number.
         */
        public Object getOrderEndTime() {
            return orderEndTime;
        }

        /**
         * Accepts any object. Gson does not call this setter when parsing.
         */
        public void setOrderEndTime(Object orderEndTime) {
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

        public String getStartAddLongitude() {
            return startAddLongitude;
        }

        public void setStartAddLongitude(String startAddLongitude) {
            this.startAddLongitude = startAddLongitude;
        }

        public String getStartAddLatitude() {
            return startAddLatitude;
        }

        public void setStartAddLatitude(String startAddLatitude) {
            this.startAddLatitude = startAddLatitude;
        }

        public String getEndAddLongitude() {
            return endAddLongitude;
        }

        public void setEndAddLongitude(String endAddLongitude) {
            this.endAddLongitude = endAddLongitude;
        }

        public String getEndAddLatitude() {
            return endAddLatitude;
        }

        public void setEndAddLatitude(String endAddLatitude) {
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

        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public String getPayState() {
            return payState;
        }

        public void setPayState(String payState) {
            this.payState = payState;
        }

        public String getIsInsurance() {
            return isInsurance;
        }

        public void setIsInsurance(String isInsurance) {
            this.isInsurance = isInsurance;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getPassenger() {
            return passenger;
        }

        public void setPassenger(String passenger) {
            this.passenger = passenger;
        }

        public String getDriver() {
            return driver;
        }

        public void setDriver(String driver) {
            this.driver = driver;
        }

        public String getIsDel() {
            return isDel;
        }

        public void setIsDel(String isDel) {
            this.isDel = isDel;
        }

        /**
         * As with getOrderEndTime, the runtime type of the result follows the JSON value.
         */
        public Object getModifyer() {
            return modifyer;
        }

        public void setModifyer(Object modifyer) {
            this.modifyer = modifyer;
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

        /**
         * Returns the raw text, or null when the key was absent.
         */
        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getBaoxianId() {
            return baoxianId;
        }

        public void setBaoxianId(String baoxianId) {
            this.baoxianId = baoxianId;
        }

        public String getAppointment() {
            return appointment;
        }

        public void setAppointment(String appointment) {
            this.appointment = appointment;
        }
    }
}
