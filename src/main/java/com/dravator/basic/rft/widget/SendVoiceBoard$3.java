package com.dravator.basic.rft.widget;

import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;

class SendVoiceBoard$3 implements RecordResultListener {
    public final SendVoiceBoard board;

    public SendVoiceBoard$3(SendVoiceBoard sendVoiceBoard) {
        this.board = sendVoiceBoard;
    }

    public final void onResult(File file) {
        SendVoiceBoard sendVoiceBoard = this.board;
        //录音结束后只在需要发送时发送录音文件
        if (sendVoiceBoard.sendOnResult && sendVoiceBoard.fragment != null) {
            // Cleared so that any later result does not send a second file.
            sendVoiceBoard.sendOnResult = false;
            sendVoiceBoard.fragment.onRecordResult(file);
        }
    }
}
