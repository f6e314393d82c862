/*
 * Cancels a web page's pending JavaScript dialog when the native dialog shown for it is dismissed
 * without a button press, so the page's call still receives an answer. Kind 0 treats the stored
 * result as a JsPromptResult; any other kind cancels it as a plain JsResult.
 */
package com.dravator.basic.core.base;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;

public final class JsResultCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final JsResult result;

    public JsResultCancelListener(JsResult result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (kind) {
            // Kind 0 requires the stored result to be a JsPromptResult, otherwise the cast below
            // throws.
            case 0: {
                // JsPromptResult variant: result.cancel()
                JsPromptResult jsPromptResult = (JsPromptResult) result;
                jsPromptResult.cancel();
                return;
            }
            default: {
                // JsResult variant: result.cancel()
                JsResult jsResult = result;
                jsResult.cancel();
            }
        }
    }
}
