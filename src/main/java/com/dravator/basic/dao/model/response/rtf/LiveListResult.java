package com.dravator.basic.dao.model.response.rtf;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class LiveListResult extends BaseResponse {

    private List<RTFLiveBean> list;

    public List<RTFLiveBean> getList() {
        return list;
    }
}
