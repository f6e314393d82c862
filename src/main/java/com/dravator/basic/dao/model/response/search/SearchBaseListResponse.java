package com.dravator.basic.dao.model.response.search;

import java.util.List;

public class SearchBaseListResponse<T> {

    private com.dravator.basic.dao.model.response.search.SearchBaseListResponse.DataBean data;

    public com.dravator.basic.dao.model.response.search.SearchBaseListResponse.DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List list;

        public List getList() {
            return list;
        }
    }
}
