/*
 * Gson model of the index reply: a list of latitude and longitude pairs.
 */
package com.lanritor.freecar.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 附近乘客: the reply of index, one point per waiting passenger.
 */
public class Index {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Primitive doubles, so a missing lat or lng parses as 0.0, not null.
         */
        @SerializedName("lat")
        private double lat;
        @SerializedName("lng")
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
