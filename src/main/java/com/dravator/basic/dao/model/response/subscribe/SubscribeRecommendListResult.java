package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class SubscribeRecommendListResult extends BaseResponse {

    private List<SubscribeBean> list;

    public List<SubscribeBean> getList() {
        return list;
    }
}
