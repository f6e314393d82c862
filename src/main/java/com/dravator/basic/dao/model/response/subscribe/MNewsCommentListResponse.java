package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class MNewsCommentListResponse extends BaseResponse {

    private List<MNewsCommentResponse> list;

    public List<MNewsCommentResponse> getList() {
        return list;
    }
}
