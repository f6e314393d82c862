package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Maps a BaseResponse to the next Observable of MiniProgramBeanResult, in the shape flatMap
 * expects.
 */
class MainNewsFragmentPresenter$10 implements Function<BaseResponse, Observable<MiniProgramBeanResult>> {
    MainNewsFragmentPresenter$10() {
    }

    public Observable<MiniProgramBeanResult> apply(BaseResponse baseResponse) throws Exception {
        throw null;
    }
}
