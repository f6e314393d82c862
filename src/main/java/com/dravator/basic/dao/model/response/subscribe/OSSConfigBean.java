package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class OSSConfigBean extends BaseResponse {

    private String accessKeyId;
    private String accessKeySecret;
    private String bucketName;
    private String endPoint;
    private List<Object> fileUrl;
    private String region;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public List<Object> getFileUrl() {
        return fileUrl;
    }

    public String getRegion() {
        return region;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
