package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class AppServiceResult extends BaseResponse {

    private List<ServiceGroupBean> list;

    public List<ServiceGroupBean> getList() {
        return list;
    }
}
