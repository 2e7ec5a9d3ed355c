/*
 * Gson maps the withdrawal-records reply onto a list of DataBean, one per record, kept in the
 * order the JSON array gives them. Every field, the amount included, stays a string, so draw_state
 * has to be matched by its text code such as "3", not as a number. An empty array gives an empty
 * list; a reply without "data" gives null.
 */
package com.lanritor.freecar.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 提现记录: the reply of withdrawals, newest first. draw_state "0" 已提交申请, "1" 平台已受理,
 * "2" 已打款, "3" 受理被拒 (reject says why), "4" 打款被拒 (reason says why).
 */
public class WithDrawalBean {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The amount as text; no rounding or parsing happens here.
         */
        @SerializedName("draw_money")
        private String drawMoney;
        @SerializedName("draw_time")
        private String drawTime;
        @SerializedName("payee_account")
        private String payeeAccount;
        @SerializedName("payee_real_name")
        private String payeeRealName;
        @SerializedName("bankname")
        private String bankname;
        @SerializedName("draw_state")
        private String drawState;
        /**
         * Read together with draw_state; this field and reason each belong to a different rejected
         * state.
         */
        @SerializedName("reject")
        private String reject;
        @SerializedName("reason")
        private String reason;

        public String getDrawMoney() {
            return drawMoney;
        }

        public String getDrawTime() {
            return drawTime;
        }

        public String getPayeeAccount() {
            return payeeAccount;
        }

        public String getPayeeRealName() {
            return payeeRealName;
        }

        public String getBankname() {
            return bankname;
        }

        public String getDrawState() {
            return drawState;
        }

        public String getReject() {
            return reject;
        }

        public String getReason() {
            return reason;
        }
    }
}
