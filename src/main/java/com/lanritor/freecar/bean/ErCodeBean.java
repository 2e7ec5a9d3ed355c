package com.lanritor.freecar.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 邀请二维码: the reply of Sharecode. sharecode is the QR image's path under
 * Constance.SERVICE_IMG, url the link it encodes, u_id the invite code.
 */
public class ErCodeBean {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("sharecode")
        private String sharecode;
        @SerializedName("url")
        private String url;
        @SerializedName("u_id")
        private String uId;

        public String getSharecode() {
            return sharecode;
        }

        public String getUrl() {
            return url;
        }

        public String getUId() {
            return uId;
        }
    }
}
