package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Error fallback that maps a Throwable to an Observable of MiniProgramBeanResult.
 */
class MainNewsFragmentPresenter$9 implements Function<Throwable, Observable<MiniProgramBeanResult>> {
    MainNewsFragmentPresenter$9() {
    }

    public Observable<MiniProgramBeanResult> apply(Throwable throwable) throws Exception {
        throw null;
    }
}
