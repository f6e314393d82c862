/*
 * toString returns a fixed string with all six entries, title through cancelValue, set to null; no
 * instance state can change it.
 */
package com.dravator.xinhuasdk.widget.webview.entity;

public class JsonConfirmInfo
{
  @Override
  public final String toString()
  {
    return "JsonConfirmInfo{title='null', message='null', btnSure='null', sureValue='null', btnCancel='null', cancelValue='null'}";
  }
}
