/*
 * Maps one JSON reply with a numeric "code", a text "info" and a "data" object onto Java objects
 * through Gson. Gson matches each JSON key to the field named in its @SerializedName and sets that
 * field directly by reflection, without calling the setters. The nested DataBean receives the keys
 * of the "data" object: 37 string fields and one list of strings for the "car_imgs" array. Keys
 * missing from the reply keep their Java defaults, so a missing "code" reads as 0 and any missing
 * string or list reads as null. Keys with no matching annotation are ignored.
 */
package com.lanritor.freecar.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope for one parsed reply. The class declares no constructor, so Gson builds it through the
 * implicit no-argument one.
 */
public class IdentityBean {


    /**
     * Filled from the JSON "code" number; an absent key leaves 0. A non-numeric value such as "ok"
     * makes Gson's fromJson throw a JsonSyntaxException for the whole reply, so no partial object
     * comes back.
     */
    @SerializedName("code")
    private int code;
    /**
     * Free text from "info"; it is null when the key is missing or set to JSON null.
     */
    @SerializedName("info")
    private String info;
    /**
     * Built from the "data" object and null when that key is absent or null. Check getData()
     * before reading any nested field.
     */
    @SerializedName("data")
    private DataBean data;

    /**
     * Returns the parsed number unchanged; this class gives no meaning to particular values and
     * does not check them.
     */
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
     * Returns the DataBean instance Gson created itself, so changes made through its setters are
     * seen by every holder of this envelope.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so Gson can create it without an outer IdentityBean instance. For the
     * String fields, Gson turns a JSON number or boolean into its text: for example, 5 becomes "5"
     * and true becomes "true". A JSON object or array under a string key makes the parse fail.
     */
    public static class DataBean {
        /**
         * Gson matches keys by the annotated name, not by the Java name or by field order. Only
         * the annotation strings have to stay in step with the JSON keys.
         */
        @SerializedName("authent_id")
        private String authentId;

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
        /**
         * The accessors for this field are named getUId and setUId. Gson reads the field directly,
         * so renaming the accessors does not affect parsing.
         */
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
         * These four fields use lower-case joined Java names, but only the annotated key matters
         * to Gson, so they parse exactly like the camel-case fields above.
         */
        @SerializedName("first_receive_time")
        private String firstreceivetime;
        @SerializedName("driver_name")
        private String drivername;
        @SerializedName("card_num")
        private String cardnum;
        @SerializedName("car_register_time")
        private String carregistertime;


        /**
         * These three location strings are stored as received, with no lookup or validation.
         */
        @SerializedName("province")
        private String province;

        @SerializedName("city")
        private String city;

        @SerializedName("district")
        private String district;


        /**
         * The keys "car_imgs2" to "car_imgs10" each hold one string and are separate from the
         * "car_imgs" array further down. A reply may fill the numbered keys, the array or both,
         * and Gson sets each one independently.
         */
        @SerializedName("car_imgs2")
        private String carImgs2;

        @SerializedName("car_imgs3")
        private String carImgs3;

        @SerializedName("car_imgs4")
        private String carImgs4;

        @SerializedName("car_imgs5")
        private String carImgs5;

        @SerializedName("car_imgs6")
        private String carImgs6;

        @SerializedName("car_imgs7")
        private String carImgs7;

        @SerializedName("car_imgs8")
        private String carImgs8;

        @SerializedName("car_imgs9")
        private String carImgs9;

        @SerializedName("car_imgs10")
        private String carImgs10;


        /**
         * "car_imgs1" is declared after the other numbered image keys. Gson matches by key name,
         * so this placement has no effect.
         */
        @SerializedName("car_imgs1")
        private String carImgs1;

        /**
         * Plain accessors for the four lower-case fields, with no conversion. Values read back
         * follow the same null and text rules as parsing.
         */
        public String getFirstreceivetime() {
            return firstreceivetime;
        }

        public void setFirstreceivetime(String firstreceivetime) {
            this.firstreceivetime = firstreceivetime;
        }

        public String getDrivername() {
            return drivername;
        }

        public void setDrivername(String drivername) {
            this.drivername = drivername;
        }

        public String getCardnum() {
            return cardnum;
        }

        public void setCardnum(String cardnum) {
            this.cardnum = cardnum;
        }

        public String getCarregistertime() {
            return carregistertime;
        }

        public void setCarregistertime(String carregistertime) {
            this.carregistertime = carregistertime;
        }

        public String getAuthentId() {
            return authentId;
        }

        public void setAuthentId(String authentId) {
            this.authentId = authentId;
        }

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


        /**
         * The accessors for carImgs1 sit apart from those of carImgs2 to carImgs10, which follow
         * the location accessors further down.
         */
        public String getCarImgs1() {
            return carImgs1;
        }

        public void setCarImgs1(String carImgs1) {
            this.carImgs1 = carImgs1;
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


        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getCarImgs2() {
            return carImgs2;
        }

        public void setCarImgs2(String carImgs2) {
            this.carImgs2 = carImgs2;
        }

        public String getCarImgs3() {
            return carImgs3;
        }

        public void setCarImgs3(String carImgs3) {
            this.carImgs3 = carImgs3;
        }

        public String getCarImgs4() {
            return carImgs4;
        }

        public void setCarImgs4(String carImgs4) {
            this.carImgs4 = carImgs4;
        }

        public String getCarImgs5() {
            return carImgs5;
        }

        public void setCarImgs5(String carImgs5) {
            this.carImgs5 = carImgs5;
        }

        public String getCarImgs6() {
            return carImgs6;
        }

        public void setCarImgs6(String carImgs6) {
            this.carImgs6 = carImgs6;
        }

        public String getCarImgs7() {
            return carImgs7;
        }

        public void setCarImgs7(String carImgs7) {
            this.carImgs7 = carImgs7;
        }

        public String getCarImgs8() {
            return carImgs8;
        }

        public void setCarImgs8(String carImgs8) {
            this.carImgs8 = carImgs8;
        }

        public String getCarImgs9() {
            return carImgs9;
        }

        public void setCarImgs9(String carImgs9) {
            this.carImgs9 = carImgs9;
        }

        public String getCarImgs10() {
            return carImgs10;
        }

        public void setCarImgs10(String carImgs10) {
            this.carImgs10 = carImgs10;
        }

        /**
         * The only non-string field. A JSON array of strings becomes a list: ["a.jpg","b.jpg"]
         * gives a list of size 2, [] gives an empty list, and an absent key leaves null. Check for
         * null before reading its size.
         */
        @SerializedName("car_imgs")
        private List<String> carImgs;

        /**
         * Returns the list Gson built (an ArrayList), not a copy, so adding or removing entries
         * through it changes this bean.
         */
        public List<String> getCarImgs() {
            return carImgs;
        }

        /**
         * Replaces the whole reference without copying it. Passing null clears the images, and
         * later edits to the caller's list show up here.
         */
        public void setCarImgs(List<String> carImgs) {
            this.carImgs = carImgs;
        }


    }
}
