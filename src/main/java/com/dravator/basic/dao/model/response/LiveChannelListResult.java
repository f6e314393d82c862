/*
 * Wraps a list of LiveChannelListBean entries, readable only through its getter.
 */
package com.dravator.basic.dao.model.response;

import java.util.List;

public class LiveChannelListResult {

    private List<LiveChannelListBean> list;

    public List<LiveChannelListBean> getList() {
        return list;
    }
}
