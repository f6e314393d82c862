package com.dravator.basic.rft.widget;

import java.util.TimerTask;

/**
 * Runs on the Timer thread, so view changes are posted to the main thread.
 */
class SendVoiceBoard$2 extends TimerTask {
    public final SendVoiceBoard board;

    public SendVoiceBoard$2(SendVoiceBoard sendVoiceBoard) {
        this.board = sendVoiceBoard;
    }

    public final void run() {
        SendVoiceBoard sendVoiceBoard = this.board;
        //在主线程更新倒计时文字
        sendVoiceBoard.activity.runOnUiThread(new UiUpdateRunnable(0, this));
        int i = sendVoiceBoard.countdownSeconds - 1;
        sendVoiceBoard.countdownSeconds = i;
        // Reached on the sixth tick. This sends the recording as if the user had released
        // normally.
        if (i == 0) {
            //时间到后直接发送
            sendVoiceBoard.sendOnResult = true;
            sendVoiceBoard.stopRecording();
            sendVoiceBoard.dismiss();
        }
    }
}
