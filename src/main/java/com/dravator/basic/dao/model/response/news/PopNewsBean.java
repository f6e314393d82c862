/*
 * Wraps a list of PopDataBean entries that is exposed read-only through getData.
 */
package com.dravator.basic.dao.model.response.news;

import java.util.List;

public class PopNewsBean {

    private List<PopDataBean> data;

    public List<PopDataBean> getData() {
        return data;
    }
}
