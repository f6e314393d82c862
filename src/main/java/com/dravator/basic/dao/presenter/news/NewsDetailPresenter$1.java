package com.dravator.basic.dao.presenter.news;

import com.dravator.module_uar.http.HttpClient;

/**
 * Runnable that initialises HttpClient and syncs a builder's base URL.
 */
class NewsDetailPresenter$1 implements Runnable {
    @Override
    public final void run() {
        HttpClient.initialize();
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.setUrl(null);
        builder.syncBaseUrl();
        throw null;
    }
}
