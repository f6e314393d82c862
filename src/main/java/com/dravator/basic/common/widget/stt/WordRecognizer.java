/*
 * Controls a speech recognizer; results reach the caller through the registered RecognizeCallback.
 */
package com.dravator.basic.common.widget.stt;

/**
 * 语音识别接口
 */
public interface WordRecognizer<T> {
  void start();

  void setCallback(RecognizeCallback callback);

  void stop();

  void cancel();

  void release();
}
