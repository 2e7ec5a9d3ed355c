/*
 * Gson model of the income history: each DataBean is one entry with its amount, time and order
 * number as strings.
 */
package com.lanritor.freecar.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 收入明细: the reply of inCome, newest first.
 */
public class IncomeListBean {

    /**
     * Kept in the order received; nothing here sorts it.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The amount stays a String, so totals need each value parsed first.
         */
        @SerializedName("money")
        private String money;
        @SerializedName("money_time")
        private String moneyTime;
        /** the order number the income came from */
        @SerializedName("order")
        private String order;

        public String getMoney() {
            return money;
        }

        public String getMoneyTime() {
            return moneyTime;
        }

        public String getOrder() {
            return order;
        }
    }
}
