package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class UploadHeadImgResult extends BaseResponse {

    private String clipData;
    private String data;
    private String rankModilarId;
    private String rankModilarName;
    private int state;
    private String url;

    public String getClipData() {
        return clipData;
    }

    public String getData() {
        return data;
    }

    public String getRankModilarId() {
        return rankModilarId;
    }

    public String getRankModilarName() {
        return rankModilarName;
    }

    public int getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }
}
