package com.dravator.basic.dao.model.response.rtf;

import java.util.List;

public class RTFLiveInfoResult {

    private boolean success;
    private String programName;
    private String channelName;
    private String shareUrl;
    private List<String> list;

    public boolean isSuccess() {
        return success;
    }

    public String getProgramName() {
        return programName;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public List<String> getList() {
        return list;
    }
}
