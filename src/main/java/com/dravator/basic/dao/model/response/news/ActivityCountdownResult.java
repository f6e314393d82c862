/*
 * The outer class has no members of its own and only namespaces ActivityBean. ActivityBean is a
 * static nested holder of seven strings read through getters: channelId, channelName, contentId,
 * hddjsend, link, time and url. time is a String rather than a number, so comparing or subtracting
 * times needs parsing first.
 */
package com.dravator.basic.dao.model.response.news;

public class ActivityCountdownResult {

    public static class ActivityBean {

        private String channelId;
        private String channelName;
        private String contentId;
        private String hddjsend;
        private String link;
        private String time;
        private String url;

        public String getChannelId() {
            return channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getContentId() {
            return contentId;
        }

        public String getHddjsend() {
            return hddjsend;
        }

        public String getLink() {
            return link;
        }

        public String getTime() {
            return time;
        }

        public String getUrl() {
            return url;
        }
    }
}
