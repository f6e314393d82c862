/*
 * Receives recognizer events: start, partial and final results, end and error.
 */
package com.dravator.basic.common.widget.stt;

/**
 * 语音识别回调
 */
public interface RecognizeCallback<T> {
  void onStart();

  void onResult(RecognizeInfo data);

  void onPartialResult(RecognizeInfo data);

  void onEnd();

  void onError();
}
