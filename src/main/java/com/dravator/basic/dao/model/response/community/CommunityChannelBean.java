package com.dravator.basic.dao.model.response.community;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class CommunityChannelBean extends BaseResponse {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
