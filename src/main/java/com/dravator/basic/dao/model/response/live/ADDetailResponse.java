package com.dravator.basic.dao.model.response.live;

import java.util.List;

public class ADDetailResponse {

    private String imgDesc;
    private List<com.dravator.basic.dao.model.response.live.ADDetailResponse.ADImgResponse> imgList;
    private String linkUrl;
    private String videoPath;

    public String getImgDesc() {
        return imgDesc;
    }

    public List<com.dravator.basic.dao.model.response.live.ADDetailResponse.ADImgResponse> getImgList() {
        return imgList;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public static class ADImgResponse {

        private String path;
        private String summary;

        public String getPath() {
            return path;
        }

        public String getSummary() {
            return summary;
        }
    }

    public static class ImgListBean {
    }
}
