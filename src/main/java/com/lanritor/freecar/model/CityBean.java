package com.lanritor.freecar.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 省市区: the reply of GETREGION, one level of regions. lat and lng are BD-09 and come as text.
 */
public class CityBean {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("name")
        private String name;
        @SerializedName("lat")
        private String lat;
        @SerializedName("lng")
        private String lng;

        public String getName() {
            return name;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
