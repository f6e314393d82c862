package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;

public class SurveyDetailResult extends BaseResponse {

    private String id;
    private String title;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
