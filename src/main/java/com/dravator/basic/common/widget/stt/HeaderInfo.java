/*
 * Holds the header part of a speech-recognition message, filled by Gson: the SerializedName
 * annotations map the snake_case JSON keys message_id, task_id and status_text onto camelCase
 * fields. The rest match by name. @Keep stops shrinking from stripping or renaming the class,
 * which reflection-based mapping needs. The getters and setters only copy fields.
 */
package com.dravator.basic.common.widget.stt;

import app.util.CommonUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 头部信息
 */
@Keep
public class HeaderInfo {
  private String namespace;
  private String name;
  @SerializedName(value = "message_id")
  private String messageId;
  @SerializedName(value = "task_id")
  private String taskId;
  @SerializedName(value = "status_text")
  private String statusText;
  /**
   * As a primitive, status reads 0 when the JSON has no status key, so 0 cannot be told apart from
   * a missing value.
   */
  private long status;

  public String getMessageId() {
    return messageId;
  }

  public String getName() {
    return name;
  }

  public String getNamespace() {
    return namespace;
  }

  public long getStatus() {
    return status;
  }

  public String getStatusText() {
    return statusText;
  }

  public String getTaskId() {
    return taskId;
  }

  public void setMessageId(String messageId) {
    this.messageId = messageId;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNamespace(String namespace) {
    this.namespace = namespace;
  }

  public void setStatus(long status) {
    this.status = status;
  }

  public void setStatusText(String statusText) {
    this.statusText = statusText;
  }

  public void setTaskId(String taskId) {
    this.taskId = taskId;
  }

  @Override
  public String toString() {
    // Appends each field in declaration order, then hands the builder, the numeric status and the
    // closing brace to CommonUtils.finishToString to finish the text.
    return CommonUtils.finishToString(new StringBuilder("HeaderInfo{namespace='").append(namespace)
      .append("', name='").append(name)
      .append("', messageId='").append(messageId)
      .append("', taskId='").append(taskId)
      .append("', statusText='").append(statusText)
      .append("', status="), status, '}');
  }
}
