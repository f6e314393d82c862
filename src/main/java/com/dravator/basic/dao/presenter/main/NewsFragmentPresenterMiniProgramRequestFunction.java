/*
 * Works as the second stage of a chained call. Given the response from an earlier request, it
 * returns the observable from the presenter's static mini-program request, so the caller continues
 * with that stream instead of the first response.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Ignores the incoming response and switches to the mini program request.
 */
class NewsFragmentPresenterMiniProgramRequestFunction implements Function<BaseResponse, Observable<MiniProgramBeanResult>> {
    public final NewsFragmentPresenter presenter;

    public NewsFragmentPresenterMiniProgramRequestFunction(NewsFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Observable<MiniProgramBeanResult> apply(BaseResponse baseResponse)
            throws Exception {
        return NewsFragmentPresenter.requestMiniProgram();
    }
}
