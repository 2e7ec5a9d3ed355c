/*
 * Gson fills this from the profile reply: the top-level "data" object becomes DataBean, and every
 * field stays the string the server sends, age included. A key absent from the reply reads back as
 * null through its getter, and a reply without "data" gives a null getData.
 */
package com.lanritor.freecar.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 个人资料: the reply of getUserMessage. head_img is relative to Constance.SERVICE_IMG.
 */
public class UserMsg {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("name")
        private String name;
        @SerializedName("head_img")
        private String headImg;
        /** "0" 男, "1" 女 */
        @SerializedName("sex")
        private String sex;
        /**
         * Kept as text as sent; nothing here checks or parses it as a number.
         */
        @SerializedName("age")
        private String age;
        @SerializedName("company_name")
        private String companyName;
        @SerializedName("position")
        private String position;
        @SerializedName("industry")
        private String industry;

        public String getName() {
            return name;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getPosition() {
            return position;
        }

        public String getIndustry() {
            return industry;
        }
    }
}
