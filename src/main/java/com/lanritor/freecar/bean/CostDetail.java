/*
 * Gson model of one order's fee reply, carrying the passenger's name, sex and avatar alongside the
 * amount, payment state and rating.
 */
package com.lanritor.freecar.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 费用详情: the reply of costDetails, the fee of one order and the passenger's rating of the trip.
 * pay_state "0" or "2" is unpaid; attitude is "" until rated; tag_id names EvaluateWord ids.
 */
public class CostDetail {

    /**
     * Stays null when the reply has no data object.
     */
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Every field is filled by Gson through its SerializedName key; there are no setters.
     */
    public static class DataBean {
        @SerializedName("name")
        private String name;
        @SerializedName("sex")
        private String sex;
        @SerializedName("head_img")
        private String headImg;
        @SerializedName("order_money")
        private String orderMoney;
        @SerializedName("pay_state")
        private String payState;
        @SerializedName("attitude")
        private String attitude;
        /**
         * Gson leaves this null, not empty, when the reply has no tag_id.
         */
        @SerializedName("tag_id")
        private List<String> tagId;
        @SerializedName("content")
        private String content;

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public String getPayState() {
            return payState;
        }

        public String getAttitude() {
            return attitude;
        }

        public List<String> getTagId() {
            return tagId;
        }

        public String getContent() {
            return content;
        }
    }
}
