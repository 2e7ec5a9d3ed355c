/*
 * Gson maps the login reply's "data" object onto DataBean, whose id, token and alias strings are
 * read through plain getters; a key missing from the JSON leaves its field null, and a reply
 * without "data" leaves getData null.
 */
package com.lanritor.freecar.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 登录返回: the driver's id, the token later calls carry, and the push alias.
 */
public class User {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("u_id")
        private String uId;
        @SerializedName("token")
        private String token;
        @SerializedName("alias")
        private String alias;

        public String getUId() {
            return uId;
        }

        public String getToken() {
            return token;
        }

        public String getAlias() {
            return alias;
        }
    }
}
