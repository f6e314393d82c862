/*
 * Options for an image long-press, collected through a chaining Builder. build wraps the builder
 * in an action that exposes it through getBuilder. CodeAnalyzeResult receives decoded code text,
 * and CustomHandleShareEvent marks a share handler.
 */
package com.dravator.xinhuasdk.rqcode;

/***
 * 自定义Webview 长按事件封装
 */
public class WebLongPressAction {
    public Builder builder;

    public Builder getBuilder() {
        return builder;
    }

    public static class Builder {
        public boolean shareEnabled, saveEnabled, analyzeEnabled;
        public CodeAnalyzeResult resultCallback;
        public CustomHandleShareEvent shareEvent;

        public Builder setShareEnabled(boolean shareEnabled) {
            this.shareEnabled = shareEnabled;
            return this;
        }

        public Builder setAnalyzeEnabled(boolean analyzeEnabled) {
            this.analyzeEnabled = analyzeEnabled;
            return this;
        }

        public Builder setCallback(CodeAnalyzeResult resultCallback) {
            this.resultCallback = resultCallback;
            return this;
        }

        public WebLongPressAction build() {
            // The action keeps this builder itself, so setter calls made after build still change
            // what getBuilder returns.
            WebLongPressAction action = new WebLongPressAction();
            action.builder = this;
            return action;
        }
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
        /**
         * CodeAnalyzeDialog calls this on a recognise click, and only with non-empty text.
         */
        void onAnalyze(String code);
    }
}
