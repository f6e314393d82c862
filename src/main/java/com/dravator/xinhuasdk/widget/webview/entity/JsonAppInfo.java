/*
 * toString returns one constant string listing seven entries as null whatever the instance, since
 * the class declares no fields.
 */
package com.dravator.xinhuasdk.widget.webview.entity;

public class JsonAppInfo
{
  @Override
  public final String toString()
  {
    return "JsonAppInfo{userId='null', userName='null', clientLabel='null', network='null', appVersion='null', fontSize='null', wordMode='null'}";
  }
}
