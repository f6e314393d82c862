/*
 * toString always reports imgDatas as null; the class has no fields, so every instance prints
 * alike.
 */
package com.dravator.xinhuasdk.widget.webview.entity;

public class JsonChooseImageParams
{
  @Override
  public final String toString()
  {
    return "JsonChooseImageParams{imgDatas=null}";
  }
}
