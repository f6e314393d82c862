package com.dravator.basic.common.widget.stt;

/**
 * 语音识别回调简单实现
 */
public interface RecognizeSimpleCallback extends RecognizeCallback<RecognizeInfo> {
}
