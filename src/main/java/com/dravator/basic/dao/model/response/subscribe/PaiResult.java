package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class PaiResult extends BaseResponse {

    private List<Object> list;

    public List<Object> getList() {
        return list;
    }
}
