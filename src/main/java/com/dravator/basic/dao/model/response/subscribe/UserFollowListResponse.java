package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class UserFollowListResponse extends BaseResponse {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
