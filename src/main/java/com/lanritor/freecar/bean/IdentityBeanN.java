/*
 * Maps a JSON reply with "code", "info" and "data" onto objects through Gson. Its nested DataBean
 * has 21 string fields, one for each "data" key it reads. Compared with IdentityBean's DataBean,
 * it also reads a "code" key inside "data" as text, and it has no location fields, no numbered
 * image fields and no list. Gson fills the fields directly, and any absent key leaves 0 or null.
 */
package com.lanritor.freecar.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A separate top-level type, so its DataBean is a different class from IdentityBean.DataBean. The
 * two cannot be assigned to each other even where their fields match.
 */
public class IdentityBeanN {

    /**
     * Top-level status number. It is 0 when absent, and a non-numeric value makes the whole parse
     * fail.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("info")
    private String info;
    /**
     * Null when "data" is absent. The inner "code" key of that object goes to DataBean.code, not
     * to the outer code, because Gson resolves keys separately at each nesting level.
     */
    @SerializedName("data")
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field here is a String. A JSON number such as 1 under any key arrives as "1", so
     * compare values with equals, not ==.
     */
    public static class DataBean {

        @SerializedName("name")
        private String name;
        @SerializedName("drive_num")
        private String driveNum;
        @SerializedName("id_num")
        private String idNum;
        @SerializedName("id_img_just")
        private String idImgJust;
        @SerializedName("id_img_back")
        private String idImgBack;
        @SerializedName("u_id")
        private String uId;
        @SerializedName("real_time")
        private String realTime;
        @SerializedName("owner_time")
        private String ownerTime;
        @SerializedName("real_state")
        private String realState;
        @SerializedName("owner_state")
        private String ownerState;
        @SerializedName("drive_img")
        private String driveImg;
        @SerializedName("vehicle_licence")
        private String vehicleLicence;
        @SerializedName("car_num")
        private String carNum;
        @SerializedName("car_color")
        private String carColor;
        @SerializedName("car_brand")
        private String carBrand;
        @SerializedName("car_type")
        private String carType;
        @SerializedName("seat_number")
        private String seatNumber;
        @SerializedName("car_owner")
        private String carOwner;
        @SerializedName("car_vim")
        private String carVim;
        /**
         * Holds the "code" key of the nested object only. The same key name is read as text here
         * but as an int at the top level.
         */
        @SerializedName("code")
        private String code;

        /**
         * These accessors come before the field they use, which Java allows; the field and its key
         * are declared just below.
         */
        public String getAuthentId() {
            return authentId;
        }

        public void setAuthentId(String authentId) {
            this.authentId = authentId;
        }

        /**
         * Declared after its accessors, but Gson still maps "authent_id" here because declaration
         * order plays no part in matching.
         */
        @SerializedName("authent_id")
        private String authentId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDriveNum() {
            return driveNum;
        }

        public void setDriveNum(String driveNum) {
            this.driveNum = driveNum;
        }

        public String getIdNum() {
            return idNum;
        }

        public void setIdNum(String idNum) {
            this.idNum = idNum;
        }

        public String getIdImgJust() {
            return idImgJust;
        }

        public void setIdImgJust(String idImgJust) {
            this.idImgJust = idImgJust;
        }

        public String getIdImgBack() {
            return idImgBack;
        }

        public void setIdImgBack(String idImgBack) {
            this.idImgBack = idImgBack;
        }

        /**
         * Named getUId and setUId for field uId. Gson works on the field, so these method names do
         * not affect parsing.
         */
        public String getUId() {
            return uId;
        }

        public void setUId(String uId) {
            this.uId = uId;
        }

        public String getRealTime() {
            return realTime;
        }

        public void setRealTime(String realTime) {
            this.realTime = realTime;
        }

        public String getOwnerTime() {
            return ownerTime;
        }

        public void setOwnerTime(String ownerTime) {
            this.ownerTime = ownerTime;
        }

        public String getRealState() {
            return realState;
        }

        public void setRealState(String realState) {
            this.realState = realState;
        }

        public String getOwnerState() {
            return ownerState;
        }

        public void setOwnerState(String ownerState) {
            this.ownerState = ownerState;
        }

        public String getDriveImg() {
            return driveImg;
        }

        public void setDriveImg(String driveImg) {
            this.driveImg = driveImg;
        }

        public String getVehicleLicence() {
            return vehicleLicence;
        }

        public void setVehicleLicence(String vehicleLicence) {
            this.vehicleLicence = vehicleLicence;
        }

        public String getCarNum() {
            return carNum;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public String getCarColor() {
            return carColor;
        }

        public void setCarColor(String carColor) {
            this.carColor = carColor;
        }

        public String getCarBrand() {
            return carBrand;
        }

        public void setCarBrand(String carBrand) {
            this.carBrand = carBrand;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getSeatNumber() {
            return seatNumber;
        }

        public void setSeatNumber(String seatNumber) {
            this.seatNumber = seatNumber;
        }

        public String getCarOwner() {
            return carOwner;
        }

        public void setCarOwner(String carOwner) {
            this.carOwner = carOwner;
        }

        public String getCarVim() {
            return carVim;
        }

        public void setCarVim(String carVim) {
            this.carVim = carVim;
        }

        /**
         * Returns the nested text code. It is separate from the outer IdentityBeanN.getCode() and
         * can differ from it. It is null when the data object has no "code" key.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
