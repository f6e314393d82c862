/*
 * toString always reports status as null, since the class declares no fields to print.
 */
package com.dravator.xinhuasdk.widget.webview.entity;

public class JsonConfirmParam
{
  @Override
  public final String toString()
  {
    return "JsonConfirmParam{status='null'}";
  }
}
