package com.dravator.basic.rft.widget;

import com.dravator.basic.rft.R;

/**
 * which selects the target type: 0 expects a SendVoiceBoard.CountdownTask, and any other value expects a
 * RadioDetailPlayer. A mismatch throws ClassCastException.
 */
public final class UiUpdateRunnable implements Runnable {
    public final int which;
    public final Object target;

    public UiUpdateRunnable(int i, Object obj) {
        this.which = i;
        this.target = obj;
    }

    public final void run() {
        switch (which) {
            case 0:
                SendVoiceBoard sendVoiceBoard = ((SendVoiceBoard.CountdownTask) target).board;
                sendVoiceBoard.resultText.setText(sendVoiceBoard.activity.getString(R.string.record_audio_count_down, sendVoiceBoard.countdownSeconds));
                return;
            default:
                RadioDetailPlayer.updatePlayerView((RadioDetailPlayer) target);
                return;
        }
    }
}
