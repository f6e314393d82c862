/*
 * Error handler for a mini-program request: whatever the throwable, it swaps the failure for the
 * presenter's empty mini-program result, so the stream goes on with an empty value instead of
 * ending with an error.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

class NewsFragmentPresenterMiniProgramFallback implements Function<Throwable, Observable<MiniProgramBeanResult>> {
    public final NewsFragmentPresenter presenter;

    public NewsFragmentPresenterMiniProgramFallback(NewsFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public final Observable<MiniProgramBeanResult> apply(Throwable throwable) throws Exception {
        return NewsFragmentPresenter.emptyMiniProgramResult();
    }
}
