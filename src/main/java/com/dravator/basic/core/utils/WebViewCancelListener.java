/*
 * When a dialog is cancelled, delivers a null result to the pending web file chooser through
 * WebViewUtil, so that chooser request ends without a file.
 */
package com.dravator.basic.core.utils;

import android.content.DialogInterface;

import com.tencent.smtt.sdk.ValueCallback;

public final class WebViewCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
        ValueCallback valueCallback = WebViewUtil.filePathCallback;
        WebViewUtil.Companion.deliverFileChooserResult(null);
    }
}
