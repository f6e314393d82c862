/*
 * Holds a list of LeaderChannelBean entries behind a single getter; the list stays null until
 * something assigns it.
 */
package com.dravator.basic.dao.model.response.main;

import java.util.List;

public class LeaderChannelListResult {

    private List<LeaderChannelBean> list;

    public List<LeaderChannelBean> getList() {
        return list;
    }
}
