/*
 * RxJava consumer that finishes a QR analysis started by CodeUtils.analyzeImageSource, with the
 * index picking the stream and the signal it handles. Indexes 0 and 2 take the decoded text of the
 * data-URL and remote-URL streams and pass non-null text to onResult. Indexes 1 and 3 take those
 * streams' errors. Every case without text falls back to CodeUtils.analyzeViewRegion on the stored
 * view, which renders and crops it and tries again.
 */
package com.dravator.xinhuasdk.rqcode;

import android.view.View;

import io.reactivex.functions.Consumer;

public final class AnalyzeImageConsumer implements Consumer {
    public final CodeUtils.AnalyzeCallback callback;
    public final View view;
    /**
     * Forwarded as the touch value to analyzeViewRegion, whose crop band starts 200 pixels above
     * it.
     */
    public final float touchY;
    public final int index;

    public AnalyzeImageConsumer(CodeUtils.AnalyzeCallback analyzeCallback, View view, float touchX, float touchY, int index) {
        this.index = index;
        this.callback = analyzeCallback;
        this.view = view;
        this.touchY = touchY;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object result) {
        switch (this.index) {
            case 0:
                String dataUrlText = (String) result;
                CodeUtils.AnalyzeCallback analyzeCallback = this.callback;
                if (dataUrlText != null) {
                    analyzeCallback.onResult(dataUrlText);
                    return;
                } else {
                    CodeUtils.analyzeViewRegion(this.view, this.touchY, analyzeCallback);
                    return;
                }
            // The Throwable is ignored here. The success cases call onResult directly and so need
            // a non-null callback, while this fallback also accepts null.
            case 1:
                CodeUtils.AnalyzeCallback dataUrlErrorCallback = this.callback;
                CodeUtils.analyzeViewRegion(this.view, this.touchY, dataUrlErrorCallback);
                return;
            case 2:
                String remoteUrlText = (String) result;
                CodeUtils.AnalyzeCallback remoteUrlCallback = this.callback;
                if (remoteUrlText != null) {
                    remoteUrlCallback.onResult(remoteUrlText);
                    return;
                } else {
                    CodeUtils.analyzeViewRegion(this.view, this.touchY, remoteUrlCallback);
                    return;
                }
            default:
                CodeUtils.AnalyzeCallback remoteUrlErrorCallback = this.callback;
                CodeUtils.analyzeViewRegion(this.view, this.touchY, remoteUrlErrorCallback);
                return;
        }
    }
}
