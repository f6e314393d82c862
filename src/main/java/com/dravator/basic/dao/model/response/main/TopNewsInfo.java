package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.util.List;

public class TopNewsInfo {

    public static class SyChannelBean {

        private String channelCode;
        private String channelId;
        private String channelName;
        private List<NewsItemBean> newsItemBeans;

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setNewsItemBeans(List<NewsItemBean> newsItemBeans) {
            this.newsItemBeans = newsItemBeans;
        }
    }
}
