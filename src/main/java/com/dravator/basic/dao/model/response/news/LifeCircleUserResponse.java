/*
 * Wraps a list of LifeCircleUserBean entries, and getList hands back the stored list itself.
 */
package com.dravator.basic.dao.model.response.news;

import java.util.List;

public class LifeCircleUserResponse {

    private List<LifeCircleUserBean> list;

    public List<LifeCircleUserBean> getList() {
        return list;
    }
}
