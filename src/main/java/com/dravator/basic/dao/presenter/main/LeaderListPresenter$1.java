package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.R;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Observer for requestFirstLeaderChannel in LeaderListPresenter.
 */
class LeaderListPresenter$1 implements Observer<LeaderChannelListResult> {
    public final LeaderListPresenter presenter;

    public LeaderListPresenter$1(final LeaderListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * onSubscribe
     *
     * @param d Disposable
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * onNext
     *
     * @param result result
     */
    @Override
    public void onNext(LeaderChannelListResult result) {
        // RxJava 2 never delivers null to onNext, so result itself needs no check.
        List<LeaderChannelBean> list = result.getList();
        // A missing or empty list is reported as the generic network error, so the view cannot
        // tell it from a failed request.
        if (list ==null || list.size() ==0){
            this.presenter.view.handleError(false, null, 0, this.presenter.context.getString(R.string.network_request_error));
            return;
        }
        // Only the first channel is used, and its string id is expected to be numeric.
        String id = list.get(0).getId();
        int type = 0;
        // A non-numeric or null id, e.g. "abc", is only logged. type stays 0, and
        // handleChannelType(0) is still called.
        try {
            type = Integer.parseInt(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.presenter.view.handleChannelType(type);
    }

    /**
     * onError
     *
     * @param e e
     */
    @Override
    public void onError(Throwable e) {
        this.presenter.view.handleError(false, null, 0, this.presenter.context.getString(R.string.network_request_error));
    }

    /**
     * onComplete
     */
    @Override
    public void onComplete() {

    }
}
