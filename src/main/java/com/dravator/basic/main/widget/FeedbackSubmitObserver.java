/*
 * Handles the result of a feedback submission for a FeedbackDialog. Either outcome shows a toast
 * and dismisses the dialog; only success also runs the dialog's onConfirm callback, and only when
 * it is set.
 */
package com.dravator.basic.main.widget;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.HToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class FeedbackSubmitObserver implements Observer<CommonResponse> {
    private final FeedbackDialog dialog;

    FeedbackSubmitObserver(FeedbackDialog feedbackDialog) {
        this.dialog = feedbackDialog;
    }

    /**
     * The subscription is not kept, so the request can't be disposed from here.
     */
    @Override // io.reactivex.Observer
    public void onSubscribe(Disposable disposable) {

    }

    @Override // io.reactivex.Observer
    public void onNext(CommonResponse commonResponse) {
        HToast.show("提交成功");
        this.dialog.dismiss();
        FeedbackToastHideAction feedbackToastHideAction = this.dialog.onConfirm;
        if (feedbackToastHideAction != null) {
            feedbackToastHideAction.invoke();
        }
    }

    @Override // io.reactivex.Observer
    public void onError(Throwable th) {
        HToast.show("提交失败");
        this.dialog.dismiss();
    }

    @Override // io.reactivex.Observer
    public void onComplete() {

    }
}
