package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

public class UploadMediaIconUrlResponse extends BaseResponse {

    private String mediaIconUrl;

    public String getMediaIconUrl() {
        return mediaIconUrl;
    }
}
