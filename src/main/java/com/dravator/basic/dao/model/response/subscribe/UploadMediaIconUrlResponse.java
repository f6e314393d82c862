package com.dravator.basic.dao.model.response.subscribe;

public class UploadMediaIconUrlResponse {

    private String mediaIconUrl;

    public String getMediaIconUrl() {
        return mediaIconUrl;
    }
}
