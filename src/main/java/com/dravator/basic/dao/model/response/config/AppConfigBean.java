package com.dravator.basic.dao.model.response.config;

import com.dravator.basic.common.base.BaseResponse;

public class AppConfigBean extends BaseResponse {

    private AppTheme json;

    public AppTheme getJson() {
        return json;
    }
}
