/*
 * Answers a web page's JavaScript dialog from a native dialog button: kind 0 confirms the stored
 * JsResult, as a positive button would, and any other kind cancels it.
 */
package com.dravator.basic.core.base;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.JsResult;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final JsResult result;

    public JsResultClickListener(JsResult result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                result.confirm();
                return;
            }
            default: {
                result.cancel();
            }
        }
    }
}
