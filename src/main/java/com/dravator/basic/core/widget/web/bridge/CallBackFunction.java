package com.dravator.basic.core.widget.web.bridge;

/** Answers a JS bridge call with a data string. */
public interface CallBackFunction {
    void onCallBack(String data);
}
