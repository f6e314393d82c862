package com.dravator.basic.dao.model.response.politics;

import com.dravator.basic.dao.model.response.news.MinshengBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.util.ArrayList;
import java.util.List;

/** The file-version list: the JSON root is the array of items. */
public class MinshengListResponse extends ArrayList<NewsItemBean> {

    private List<MinshengBean> list;

    public List<MinshengBean> getList() {
        return list;
    }
}
