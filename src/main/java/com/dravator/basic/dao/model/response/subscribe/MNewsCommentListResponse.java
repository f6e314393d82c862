package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;

public class MNewsCommentListResponse {

    private List<MNewsCommentResponse> list;

    public List<MNewsCommentResponse> getList() {
        return list;
    }
}
