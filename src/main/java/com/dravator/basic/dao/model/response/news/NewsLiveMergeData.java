/*
 * Plain mutable holder that groups three NewsContentResult values in separate slots, with no
 * parceling or logic. Each getter returns whatever its setter last stored.
 */
package com.dravator.basic.dao.model.response.news;

public class NewsLiveMergeData {

    /**
     * The three slots are independent, so filling one leaves the others null until they are set
     * too.
     */
    private NewsContentResult liveOnListResult;
    private NewsContentResult livePlaybackResult;
    private NewsContentResult livePreviewListResult;

    public NewsContentResult getLiveOnListResult() {
        return liveOnListResult;
    }

    public void setLiveOnListResult(NewsContentResult liveOnListResult) {
        this.liveOnListResult = liveOnListResult;
    }

    public NewsContentResult getLivePlaybackResult() {
        return livePlaybackResult;
    }

    public void setLivePlaybackResult(NewsContentResult livePlaybackResult) {
        this.livePlaybackResult = livePlaybackResult;
    }

    public NewsContentResult getLivePreviewListResult() {
        return livePreviewListResult;
    }

    public void setLivePreviewListResult(NewsContentResult livePreviewListResult) {
        this.livePreviewListResult = livePreviewListResult;
    }
}
