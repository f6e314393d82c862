package com.dravator.basic.common.widget.stt;

import androidx.annotation.Keep;

/**
 * 识别结果：头信息与负载
 */
@Keep
public class RecognizeInfo {
  private HeaderInfo header;
  private PayloadInfo payload;

  public PayloadInfo getPayload() {
    return payload;
  }

  public void setPayload(PayloadInfo payload) {
    this.payload = payload;
  }
}
