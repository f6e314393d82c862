package com.dravator.basic.rft.widget;

import android.app.Dialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives the result of the RECORD_AUDIO request made in the board's constructor.
 */
class SendVoiceBoard$1 implements Observer<Boolean> {
    public final SendVoiceBoard board;

    public SendVoiceBoard$1(SendVoiceBoard sendVoiceBoard) {
        this.board = sendVoiceBoard;
    }

    public final void onNext(Boolean bool) {
        SendVoiceBoard sendVoiceBoard = this.board;
        //权限申请有结果后关闭说明弹窗
        Dialog dialog = sendVoiceBoard.permissionDialog;
        // The explanation dialog is closed once any result arrives. On error nothing changes, so
        // permissionGranted keeps its earlier value.
        if (dialog != null && dialog.isShowing()) {
            sendVoiceBoard.permissionDialog.dismiss();
            sendVoiceBoard.permissionDialog = null;
        }
        sendVoiceBoard.permissionGranted = bool.booleanValue();
    }

    public final void onComplete() {}

    public final void onError(Throwable th) {}

    public final void onSubscribe(Disposable disposable) {}
}
