/*
 * Wraps a list of StickNewsGuiYangBean entries, and getList returns the stored list itself.
 */
package com.dravator.basic.dao.model.response.news;

import java.util.List;

public class NewsGuiYangStickyContentResult {

    private List<StickNewsGuiYangBean> list;

    public List<StickNewsGuiYangBean> getList() {
        return list;
    }
}
