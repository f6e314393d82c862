/*
 * RxJava consumer that closes CodeUtils.analyzeViewRegion. Index 0 receives the decoded text and
 * reports onResult, or onNoResult when the text is null. Any other index takes the error signal
 * and reports onNoResult. A null callback makes both cases return without reporting anything.
 */
package com.dravator.xinhuasdk.rqcode;

import io.reactivex.functions.Consumer;

public final class AnalyzeResultConsumer implements Consumer {
    public final int index;
    public final CodeUtils.AnalyzeCallback callback;

    public AnalyzeResultConsumer(CodeUtils.AnalyzeCallback analyzeCallback, int i) {
        this.index = i;
        this.callback = analyzeCallback;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                String str = (String) obj;
                CodeUtils.AnalyzeCallback analyzeCallback = this.callback;
                if (analyzeCallback != null) {
                    if (str != null) {
                        analyzeCallback.onResult(str);
                        return;
                    } else {
                        analyzeCallback.onNoResult();
                        return;
                    }
                }
                return;
            // The error itself is discarded, so a failed decode and an image without a code look
            // the same to the callback.
            default:
                CodeUtils.AnalyzeCallback analyzeCallback2 = this.callback;
                if (analyzeCallback2 != null) {
                    analyzeCallback2.onNoResult();
                    return;
                }
                return;
        }
    }
}
