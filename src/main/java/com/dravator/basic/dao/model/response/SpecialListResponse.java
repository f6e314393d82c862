package com.dravator.basic.dao.model.response;

import java.util.List;

public class SpecialListResponse {

    private List<Object> channels;
    private List<Object> datalist;

    public List<Object> getChannels() {
        return channels;
    }

    public List<Object> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {

        public static class ContentListBean {

            private int contentType;

            public void setContentType(int contentType) {
                this.contentType = contentType;
            }
        }
    }
}
