package com.dravator.basic.dao.model.response.paper;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class PaperLastPeriodResult extends BaseResponse {

    private List<Object> list;

    public List<Object> getList() {
        return list;
    }
}
