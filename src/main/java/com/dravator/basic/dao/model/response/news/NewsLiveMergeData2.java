/*
 * Plain mutable holder that gathers six separately obtained results into one object: a
 * LiveChannelListResult, four NewsLiveContentResult slots and one NewsContentResult. It has no
 * parceling, validation or combining logic. Each getter returns whatever its setter last stored,
 * and a slot that was never set reads as null, so callers must check each one.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.dao.model.response.LiveChannelListResult;

public class NewsLiveMergeData2 {

    /**
     * This is the only slot typed as LiveChannelListResult, and it is set and read on its own,
     * apart from the live content slots below.
     */
    private LiveChannelListResult liveChannelListResult;
    private NewsLiveContentResult liveOnListResult;
    private NewsLiveContentResult livePlaybackResult;
    private NewsLiveContentResult livePreviewListResult;
    private NewsLiveContentResult liveRecommendResult;
    /**
     * Unlike the four slots above, this one is typed NewsContentResult, so a NewsLiveContentResult
     * can't be stored here.
     */
    private NewsContentResult topBannerNewsListResult;

    public LiveChannelListResult getLiveChannelListResult() {
        return liveChannelListResult;
    }

    public void setLiveChannelListResult(LiveChannelListResult liveChannelListResult) {
        this.liveChannelListResult = liveChannelListResult;
    }

    public NewsLiveContentResult getLiveOnListResult() {
        return liveOnListResult;
    }

    public void setLiveOnListResult(NewsLiveContentResult liveOnListResult) {
        this.liveOnListResult = liveOnListResult;
    }

    public NewsLiveContentResult getLivePlaybackResult() {
        return livePlaybackResult;
    }

    public void setLivePlaybackResult(NewsLiveContentResult livePlaybackResult) {
        this.livePlaybackResult = livePlaybackResult;
    }

    public NewsLiveContentResult getLivePreviewListResult() {
        return livePreviewListResult;
    }

    public void setLivePreviewListResult(NewsLiveContentResult livePreviewListResult) {
        this.livePreviewListResult = livePreviewListResult;
    }

    public NewsLiveContentResult getLiveRecommendResult() {
        return liveRecommendResult;
    }

    public void setLiveRecommendResult(NewsLiveContentResult liveRecommendResult) {
        this.liveRecommendResult = liveRecommendResult;
    }

    public NewsContentResult getTopBannerNewsListResult() {
        return topBannerNewsListResult;
    }

    public void setTopBannerNewsListResult(NewsContentResult topBannerNewsListResult) {
        this.topBannerNewsListResult = topBannerNewsListResult;
    }
}
