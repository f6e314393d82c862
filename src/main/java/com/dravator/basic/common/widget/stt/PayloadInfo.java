/*
 * Holds the payload of a speech-recognition message, Gson-mapped like HeaderInfo: the recognised
 * text in result and a duration.
 */
package com.dravator.basic.common.widget.stt;

import app.util.CommonUtils;

import androidx.annotation.Keep;

/**
 * 负载信息
 */
@Keep
public class PayloadInfo {
  /**
   * A primitive long, so it stays 0 if the JSON omits it.
   */
  private long duration;
  private String result;

  public long getDuration() {
    return duration;
  }

  public String getResult() {
    return result;
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }

  public void setResult(String result) {
    this.result = result;
  }

  @Override
  public String toString() {
    return CommonUtils.finishToString(new StringBuilder("PayloadInfo{result='").append(result)
      .append("', duration="), duration, '}');
  }
}
