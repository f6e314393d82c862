package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.dao.model.response.news.CloudRctBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.util.ArrayList;
import java.util.List;

/** The file-version list: the JSON root is the array of items. */
public class CloudRctListResponse extends ArrayList<NewsItemBean> {

    private List<CloudRctBean> list;

    public List<CloudRctBean> getList() {
        return list;
    }
}
