package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;

public class SubscribeRecommendListResult {

    private List<SubscribeBean> list;

    public List<SubscribeBean> getList() {
        return list;
    }
}
