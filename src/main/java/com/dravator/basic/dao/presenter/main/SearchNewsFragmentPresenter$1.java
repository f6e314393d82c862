package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.R;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SearchNewsFragmentPresenter$1 implements Observer<VodProgramListResult> {
    public final SearchNewsFragmentPresenter presenter;

    public SearchNewsFragmentPresenter$1(SearchNewsFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(VodProgramListResult result) {
        ((SearchNewsFragmentWrapper.View) presenter.view).handleSearchVodResult(result);
    }

    /**
     * The Throwable is dropped. The view always gets showDialog false, a null logic name, code 0
     * and the generic network error string.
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
