package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class AuthInfoResponse extends BaseResponse {
    public static final String STATUS_UNREAD = "status_unread";

    private String auditReason;
    private List<String> list;
    private String mediaIconUrl;
    private String mediaName;
    private String modifyTime;
    private String readStatus;

    public String getAuditReason() {
        return auditReason;
    }

    public List<String> getList() {
        return list;
    }

    public String getMediaIconUrl() {
        return mediaIconUrl;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getReadStatus() {
        return readStatus;
    }
}
