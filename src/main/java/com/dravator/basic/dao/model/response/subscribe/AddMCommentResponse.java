package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

public class AddMCommentResponse extends BaseResponse {

    private MNewsCommentResponse comment;

    public MNewsCommentResponse getComment() {
        return comment;
    }
}
