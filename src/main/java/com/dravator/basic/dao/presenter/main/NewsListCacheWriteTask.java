/*
 * Saves one channel's news list and its timestamp into the presenter's local data manager, as a
 * Runnable. The staleness check and both saves run while holding the shared static
 * NewsFragmentPresenter.LOCK, so other code that takes that lock cannot interleave with them. Any
 * failure is logged with the channel id and goes no further.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

public final class NewsListCacheWriteTask implements Runnable {
    public final NewsFragmentPresenter presenter;
    public final String channelId;
    public final long timestamp;
    public final NewsContentResult result;

    public NewsListCacheWriteTask(NewsFragmentPresenter presenter, String channelId, long timestamp, NewsContentResult result) {
        this.presenter = presenter;
        this.channelId = channelId;
        this.timestamp = timestamp;
        this.result = result;
    }

    @Override
    public final void run() {
        NewsFragmentPresenter presenter = this.presenter;
        String channelId = this.channelId;
        long timestamp = this.timestamp;
        NewsContentResult result = this.result;
        try {
            synchronized (NewsFragmentPresenter.LOCK) {
                // 缓存中已有更新的结果时不覆盖
                if (presenter.localDataManager.getLastUpdateTime(channelId) > timestamp) {
                    Logger.error("NewsListCache log: skip stale cache result, channelId=" + channelId);
                    return;
                }
                // Content is saved before its timestamp, and both happen under the lock, so the
                // next check sees the pair together.
                presenter.localDataManager.saveNewsContent(channelId, result);
                presenter.localDataManager.saveTimestamp(timestamp, channelId);
            }
        } catch (Throwable e) {
            Logger.error(kotlin.jvm.internal.Intrinsics.stringPlus("NewsListCache log: cache write failed, channelId=", channelId));
        }
    }
}
