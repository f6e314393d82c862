/*
 * Keeps an admin flag and a community id inside a nested data bean. getData returns null when the
 * bean was never filled, so check it before calling the bean's getters.
 */
package com.dravator.basic.dao.model.response.user;

public class O2OIsAdminResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean isAdmin;
        private long communityId;

        public boolean isAdmin() {
            return isAdmin;
        }

        public long getCommunityId() {
            return communityId;
        }
    }
}
