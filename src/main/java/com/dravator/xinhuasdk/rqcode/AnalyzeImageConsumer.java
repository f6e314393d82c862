package com.dravator.xinhuasdk.rqcode;

import android.view.View;

import io.reactivex.functions.Consumer;

/**
 * Even indexes receive decoded text and odd indexes receive errors. 0 and 1 serve data:image URLs,
 * 2 and 3 serve other URLs. Null text or any error falls back to analyzeViewRegion.
 */
public final class AnalyzeImageConsumer implements Consumer {
    public final CodeUtils.AnalyzeCallback callback;
    public final View view;
    public final float touchY;
    public final int index;

    /**
     * The first float is dropped. Only the second is kept as touchY.
     */
    public AnalyzeImageConsumer(CodeUtils.AnalyzeCallback analyzeCallback, View view, float f, float f2, int i) {
        this.index = i;
        this.callback = analyzeCallback;
        this.view = view;
        this.touchY = f2;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                String str = (String) obj;
                CodeUtils.AnalyzeCallback analyzeCallback = this.callback;
                if (str != null) {
                    analyzeCallback.onResult(str);
                    return;
                } else {
                    CodeUtils.analyzeViewRegion(this.view, this.touchY, analyzeCallback);
                    return;
                }
            case 1:
                CodeUtils.AnalyzeCallback analyzeCallback2 = this.callback;
                CodeUtils.analyzeViewRegion(this.view, this.touchY, analyzeCallback2);
                return;
            case 2:
                String str2 = (String) obj;
                CodeUtils.AnalyzeCallback analyzeCallback3 = this.callback;
                if (str2 != null) {
                    analyzeCallback3.onResult(str2);
                    return;
                } else {
                    CodeUtils.analyzeViewRegion(this.view, this.touchY, analyzeCallback3);
                    return;
                }
            default:
                CodeUtils.AnalyzeCallback analyzeCallback4 = this.callback;
                CodeUtils.analyzeViewRegion(this.view, this.touchY, analyzeCallback4);
                return;
        }
    }
}
