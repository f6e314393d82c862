/*
 * toString always returns docType 0 and null title, desc, link and imgUrl, since the class holds
 * no fields.
 */
package com.dravator.xinhuasdk.widget.webview.entity;

public class JsonShareInfo
{
  @Override
  public final String toString()
  {
    return "JsonShareInfo{docType=0, title='null', desc='null', link='null', imgUrl='null'}";
  }
}
