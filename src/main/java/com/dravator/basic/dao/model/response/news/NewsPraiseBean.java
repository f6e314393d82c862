package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;

public class NewsPraiseBean extends BaseResponse {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
