/*
 * toString returns one constant string with userId 0 and the other five entries null, because the
 * class holds no fields.
 */
package com.dravator.xinhuasdk.widget.webview.entity;

public class JsonLoginParam
{
  @Override
  public final String toString()
  {
    return "JsonLoginInfo{account='null', appId='null', portrait='null', mobile='null', userId=0, signature='null'}";
  }
}
