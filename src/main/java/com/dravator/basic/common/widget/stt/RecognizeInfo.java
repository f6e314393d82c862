/*
 * Carries the payload of a recognition result behind a getter and a setter; @Keep stops shrinking
 * tools from removing or renaming it.
 */
package com.dravator.basic.common.widget.stt;

import androidx.annotation.Keep;

/**
 * 识别结果：负载信息
 */
@Keep
public class RecognizeInfo {
  private PayloadInfo payload;

  public PayloadInfo getPayload() {
    return payload;
  }

  public void setPayload(PayloadInfo payload) {
    this.payload = payload;
  }
}
