/*
 * An RxJava observer for pai upload responses whose onNext and onError both end in throw null,
 * which raises a NullPointerException for any item or error.
 */
package com.dravator.basic.dao.presenter.alrecord;

import com.dravator.basic.dao.model.response.alrecord.UploadPaiPaiResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 拍拍上传结果，未被使用，回调均直接失败
 */

class UploadPaipaiObserver implements Observer<UploadPaiPaiResponse> {
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        throw null;
    }

    @Override
    public void onNext(UploadPaiPaiResponse response) {
        // The success check does not change the outcome, since both paths throw.
        if (response != null && response.isSuccess()) {
            throw null;
        }
        throw null;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}
