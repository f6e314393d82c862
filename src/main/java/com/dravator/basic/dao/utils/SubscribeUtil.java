/*
 * Keeps the latest subscription update count in a static string and broadcasts it on the default
 * EventBus as SubscribeUpdateCountData. UpdateCountObserver is the Rx observer that updates the
 * field and posts the event.
 */
package com.dravator.basic.dao.utils;

import com.dravator.basic.dao.model.response.subscribe.MediaNewsUpdateNumData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class SubscribeUtil {

    /**
     * Starts as "0". Among the code shown, only UpdateCountObserver.onNext writes it.
     */
    public static String updateCount = "0";

    public static class SubscribeUpdateCountData {
        public final String count;

        public SubscribeUpdateCountData(String count) {
            this.count = count;
        }

    }

    static class UpdateCountObserver implements Observer<MediaNewsUpdateNumData> {
        UpdateCountObserver() {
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
            // The field is assigned before the post, so event handlers that read
            // SubscribeUtil.updateCount already see the new count.
            SubscribeUtil.updateCount = updateCount;
            EventBus.getDefault().post(new SubscribeUtil.SubscribeUpdateCountData(updateCount));
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            // onError posts "0" but leaves the field unchanged, so after a failure subscribers see
            // 0 while updateCount still holds the last successful value.
            EventBus.getDefault().post(new SubscribeUtil.SubscribeUpdateCountData("0"));
        }
    }
}
