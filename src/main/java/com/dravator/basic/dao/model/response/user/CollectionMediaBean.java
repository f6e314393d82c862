/*
 * Plain holder for one collected media entry: an id beside a nested DataBean with a createtime
 * string and a title. It is not Parcelable and has getters only. getData returns null when no data
 * was set.
 */
package com.dravator.basic.dao.model.response.user;

public class CollectionMediaBean {

    private com.dravator.basic.dao.model.response.user.CollectionMediaBean.DataBean data;
    private String id;

    public com.dravator.basic.dao.model.response.user.CollectionMediaBean.DataBean getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public static class DataBean {

        private String createtime;
        private String title;

        public String getCreatetime() {
            return createtime;
        }

        public String getTitle() {
            return title;
        }
    }
}
