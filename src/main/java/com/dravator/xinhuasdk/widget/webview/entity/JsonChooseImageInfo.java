/*
 * toString always reports count 0 and null sizeType and sourceType, as the class keeps no state.
 */
package com.dravator.xinhuasdk.widget.webview.entity;

public class JsonChooseImageInfo
{
  @Override
  public final String toString()
  {
    return "JsonChooseImageInfo{count=0, sizeType='null', sourceType='null'}";
  }
}
