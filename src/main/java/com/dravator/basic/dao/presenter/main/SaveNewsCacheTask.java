package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.NewsContentResult;

/**
 * Writes a loaded list and its load time to the presenter's local cache under the given key.
 */
public final class SaveNewsCacheTask implements Runnable {
    public final NewsFragmentPresenter presenter;
    public final String cacheKey;
    public final long cacheTime;
    public final NewsContentResult result;

    public SaveNewsCacheTask(NewsFragmentPresenter presenter, String cacheKey, long cacheTime, NewsContentResult result) {
        this.presenter = presenter;
        this.cacheKey = cacheKey;
        this.cacheTime = cacheTime;
        this.result = result;
    }

    @Override
    public void run() {
        presenter.localDataManager.saveNewsContent(cacheKey, result);
        presenter.localDataManager.saveTimestamp(cacheTime, cacheKey);
    }
}
