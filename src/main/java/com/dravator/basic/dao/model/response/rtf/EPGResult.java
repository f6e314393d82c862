package com.dravator.basic.dao.model.response.rtf;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class EPGResult extends BaseResponse {

    private List<Object> list;

    public List<Object> getList() {
        return list;
    }
}
