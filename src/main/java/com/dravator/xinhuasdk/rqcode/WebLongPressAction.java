package com.dravator.xinhuasdk.rqcode;

/***
 * 自定义Webview 长按事件封装
 */
public class WebLongPressAction {
    public Builder builder;

    /**
     * resultCallback uses the same type that CodeAnalyzeDialog calls with non-empty decoded QR
     * text.
     */
    public static class Builder {
        public boolean shareEnabled, saveEnabled, analyzeEnabled;
        public CodeAnalyzeResult resultCallback;
    }

    /***
     * 自定义分享事件
     */
    public interface CustomHandleShareEvent {
    }

    /***
     * 识别出来的二维码内容
     */
    public interface CodeAnalyzeResult {
        void onAnalyze(String code);
    }
}
