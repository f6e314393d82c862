/*
 * Holds a response made of a list of named channels and a list of data groups, each group holding
 * content items. The outer classes expose only getters, while the innermost ContentListBean
 * exposes only setters for its content type and title.
 */
package com.dravator.basic.dao.model.response;

import java.util.List;

public class SpecialListResponse {

    private List<ChannelsBean> channels;
    private List<DatalistBean> datalist;

    public List<ChannelsBean> getChannels() {
        return channels;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    /**
     * Keeps only a name for each channel.
     */
    public static class ChannelsBean {

        private String name;

        public String getName() {
            return name;
        }
    }

    public static class DatalistBean {

        private List<ContentListBean> contentList;

        public List<ContentListBean> getContentList() {
            return contentList;
        }

        public static class ContentListBean {

            private int contentType;
            private String title;

            public void setContentType(int contentType) {
                this.contentType = contentType;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
