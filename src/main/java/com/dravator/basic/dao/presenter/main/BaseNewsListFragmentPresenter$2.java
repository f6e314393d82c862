package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.AttentionData;
import com.dravator.basic.dao.wrapper.main.BaseNewsListFragmentWrapper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Success observer for cancelAttentionUserSync. It deletes the local AttentionData of type 5 for
 * the target user. On failure the local record stays and nothing reaches the view.
 */
class BaseNewsListFragmentPresenter$2
        implements Observer<CommonResponse> {
    public final BaseNewsListFragmentPresenter presenter;
    public final String targetUserId;

    public BaseNewsListFragmentPresenter$2(BaseNewsListFragmentPresenter presenter, String targetUserId) {
        this.presenter = presenter;
        this.targetUserId = targetUserId;
    }

    public void onSubscribe(Disposable disposable) {
    }

    public void onNext(CommonResponse response) {
        // The delete runs before the view check, so it happens even when the view is gone. The
        // type must match the 5 used by $1, or the record is not removed.
        AppDataBase.getDatabase(this.presenter.context).getAttentionDao().cancelAttention(new AttentionData(5, this.targetUserId));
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
