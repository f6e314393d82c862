/*
 * toString returns fixed text with text and type null; with no fields, every instance prints
 * alike.
 */
package com.dravator.xinhuasdk.widget.webview.entity;

public class JsonAlertOrToastInfo
{
  @Override
  public final String toString()
  {
    return "JsonAlertInfo{text='null', type='null'}";
  }
}
