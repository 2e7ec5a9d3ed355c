/*
 * Gson model of the help list reply: data is a list of title and content pairs that HelpAdapter
 * shows, one title per row.
 */
package com.lanritor.freecar.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 帮助列表: the reply of userHelpList; content is HTML.
 */
public class HelpBean {

    /**
     * Stays null when the reply lacks data; HelpAdapter then counts 0 rows.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
