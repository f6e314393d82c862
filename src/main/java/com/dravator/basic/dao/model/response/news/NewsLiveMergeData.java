package com.dravator.basic.dao.model.response.news;

public class NewsLiveMergeData {

    private Object liveOnListResult;
    private Object livePlaybackResult;
    private Object livePreviewListResult;

    public Object getLiveOnListResult() {
        return liveOnListResult;
    }

    public void setLiveOnListResult(Object liveOnListResult) {
        this.liveOnListResult = liveOnListResult;
    }

    public Object getLivePlaybackResult() {
        return livePlaybackResult;
    }

    public void setLivePlaybackResult(Object livePlaybackResult) {
        this.livePlaybackResult = livePlaybackResult;
    }

    public Object getLivePreviewListResult() {
        return livePreviewListResult;
    }

    public void setLivePreviewListResult(Object livePreviewListResult) {
        this.livePreviewListResult = livePreviewListResult;
    }
}
