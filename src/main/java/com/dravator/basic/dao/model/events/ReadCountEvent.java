package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class ReadCountEvent {

    private com.dravator.basic.dao.model.events.ReadCountEvent.ItemBean itemBean;
    private NewsItemBean bean;

    public ReadCountEvent() {
    }

    public ReadCountEvent(NewsItemBean bean) {
        this.bean = bean;
    }

    public com.dravator.basic.dao.model.events.ReadCountEvent.ItemBean getItemBean() {
        return itemBean;
    }

    public static class ItemBean {

        private String id;
        private int visitCount;

        public String getId() {
            return id;
        }

        public int getVisitCount() {
            return visitCount;
        }
    }
}
