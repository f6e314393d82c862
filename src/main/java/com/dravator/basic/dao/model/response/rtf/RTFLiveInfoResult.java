package com.dravator.basic.dao.model.response.rtf;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class RTFLiveInfoResult extends BaseResponse {

    private String channelName;
    private List<String> list;
    private String programName;
    private String shareUrl;

    public String getChannelName() {
        return channelName;
    }

    public List<String> getList() {
        return list;
    }

    public String getProgramName() {
        return programName;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
