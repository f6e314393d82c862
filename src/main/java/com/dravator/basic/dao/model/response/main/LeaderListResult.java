/*
 * Holds a list of LeaderBean entries behind one getter; the list is null until assigned.
 */
package com.dravator.basic.dao.model.response.main;

import java.util.List;

public class LeaderListResult {

    private List<LeaderBean> list;

    public List<LeaderBean> getList() {
        return list;
    }
}
