/*
 * Gson model of the message list: each DataBean carries an id, a name, HTML content and a start
 * time, all as strings.
 */
package com.lanritor.freecar.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 消息列表: the reply of getActivityList; content is HTML.
 */
public class MsgBean {

    /**
     * Stays null when the reply lacks data.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("a_id")
        private String aId;
        @SerializedName("a_name")
        private String aName;
        @SerializedName("content")
        private String content;
        /**
         * Kept exactly as the server sends it; no format is assumed here.
         */
        @SerializedName("start_time")
        private String startTime;

        public String getAId() {
            return aId;
        }

        public String getAName() {
            return aName;
        }

        public String getContent() {
            return content;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
