package com.dravator.basic.dao.presenter.news;

import com.dravator.basic.dao.model.response.live.DoAdvanceNewResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 预约和取消预约
 */
class NewLivePlatformPresenter$4 implements Observer<DoAdvanceNewResult> {

  
    /**
     * Holds the list position passed by requestNewAppointUpdate, not a live id.
     */
    public final int id;
 
    public final NewLivePlatformPresenter presenter;
    /**
     * The requestCode that was sent as the booking type.
     */
    public final int type;

    public NewLivePlatformPresenter$4(NewLivePlatformPresenter presenter, int id, int type) {
        this.presenter = presenter;
        this.id = id;
        this.type = type;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(DoAdvanceNewResult result) {
        // Only status 200 notifies the view; other statuses and errors produce no callback.
        if (result.status == 200) {
            (presenter.view).handleDoAdvance(id, type);
        }

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}
