/*
 * Wraps a list of ChannelBean entries; getList returns the field itself, which is null if nothing
 * filled it.
 */
package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.dao.model.response.ChannelBean;
import java.util.List;

public class ChannelListResponse {

    private List<ChannelBean> list;

    public List<ChannelBean> getList() {
        return list;
    }
}
