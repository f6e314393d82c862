/*
 * Maps any throwable to an Observable of one empty MiniProgramBeanResult, so a stream resumed with
 * it ends with a value and completion rather than an error.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

    class NewsFragmentPresenterEmptyMiniProgramFallback implements Function<Throwable, Observable<MiniProgramBeanResult>> {
        /**
         * Holds no state, so one instance can serve any number of streams.
         */
        public NewsFragmentPresenterEmptyMiniProgramFallback() {
        }

        /**
         * Any error becomes a single empty MiniProgramBeanResult. The exception itself is
         * discarded.
         */
        public Observable<MiniProgramBeanResult> apply(Throwable e) throws Exception {
            return Observable.just(new MiniProgramBeanResult());
        }
    }
