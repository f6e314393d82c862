/*
 * Supplies a WordRecognizer, so callers need not know which engine backs it.
 */
package com.dravator.basic.common.widget.stt;

/**
 * 语音识别提供类
 */
public interface RecognizerProvider {
  WordRecognizer createRecognizer();
}
