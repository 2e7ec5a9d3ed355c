package com.lanritor.freecar.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 我的邀请: the reply of myinvited, the drivers who registered with this driver's invite code.
 * A row travels to InviteDetailsActivity as a Serializable extra.
 */
public class MyInviteBean {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("u_id")
        private String uId;
        @SerializedName("name")
        private String name;
        @SerializedName("head_img")
        private String headImg;
        @SerializedName("regist_time")
        private String registTime;

        public String getName() {
            return name;
        }

        public String getHeadImg() {
            return headImg;
        }

        @Override
        public String toString() {
            return "DataBean{uId='" + uId + "', name='" + name + "', headImg='" + headImg
                    + "', registTime='" + registTime + "'}";
        }
    }
}
