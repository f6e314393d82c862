package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.AttentionData;
import com.dravator.basic.dao.wrapper.main.BaseNewsListFragmentWrapper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Success observer for attentionUserSync. It records the target user locally as AttentionData of
 * type 5. On failure the local table is left unchanged and nothing reaches the view.
 */
class BaseNewsListFragmentPresenter$1
        implements Observer<CommonResponse> {
    public final BaseNewsListFragmentPresenter presenter;
    public final String targetUserId;

    public BaseNewsListFragmentPresenter$1(BaseNewsListFragmentPresenter presenter, String targetUserId) {
        this.presenter = presenter;
        this.targetUserId = targetUserId;
    }

    public void onSubscribe(Disposable disposable) {
    }

    public void onNext(CommonResponse response) {
        // The write runs before the view check, so the local record is kept even when the view is
        // gone. $2 deletes with the same type 5.
        AppDataBase.getDatabase(this.presenter.context).getAttentionDao().attention(new AttentionData(5, this.targetUserId));
        if (this.presenter.view != null) {
            ((BaseNewsListFragmentWrapper.View) this.presenter.view).onNewsListEmpty();
        }
    }

    public void onError(Throwable e) {
        e.printStackTrace();
    }

    public void onComplete() {
    }
}
