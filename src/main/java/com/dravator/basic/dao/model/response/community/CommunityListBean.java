package com.dravator.basic.dao.model.response.community;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class CommunityListBean extends BaseResponse {

    private List<String> list;
    private int total;

    public List<String> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
