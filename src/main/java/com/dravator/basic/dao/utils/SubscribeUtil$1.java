package com.dravator.basic.dao.utils;

import com.dravator.basic.dao.model.response.subscribe.MediaNewsUpdateNumData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class SubscribeUtil$1 implements Observer<MediaNewsUpdateNumData> {
    SubscribeUtil$1() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(MediaNewsUpdateNumData mediaNewsUpdateNumData) {
        String updateCount = mediaNewsUpdateNumData.getUpdateCount();
        // The field is set before the event goes out, so a subscriber reading
        // SubscribeUtil.updateCount sees the new value.
        SubscribeUtil.updateCount = updateCount;
        EventBus.getDefault().post(new SubscribeUtil.SubscribeUpdateCountData(updateCount));
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // On failure, listeners receive "0" while SubscribeUtil.updateCount keeps its previous
        // value.
        EventBus.getDefault().post(new SubscribeUtil.SubscribeUpdateCountData("0"));
    }
}
