package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.R;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SearchNewsFragmentPresenter$2 implements Observer<SubscribeRecommendListResult> {
    public final SearchNewsFragmentPresenter presenter;

    public SearchNewsFragmentPresenter$2(SearchNewsFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(SubscribeRecommendListResult result) {
        ((SearchNewsFragmentWrapper.View) presenter.view).handleSearchDgMediaResult(result);
    }

    /**
     * The view always gets showDialog false, a null logic name, code 0 and the generic network
     * error string. The Throwable itself is not passed on.
     */
    @Override
    public final void onError(Throwable e) {
        ((SearchNewsFragmentWrapper.View) presenter.view)
                .handleError(false, null, 0, presenter.context.getString(R.string.network_request_error));
    }

    @Override
    public final void onComplete() {
    }
}
