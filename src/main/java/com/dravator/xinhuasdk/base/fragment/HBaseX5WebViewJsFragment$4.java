package com.dravator.xinhuasdk.base.fragment;

import com.dravator.xinhuasdk.widget.dialog.CommonDialog;
import com.dravator.xinhuasdk.widget.webview.entity.JsonConfirmInfo;

/**
 * Confirm and cancel both reply through sendConfirmParam, so the page is answered either way. Text
 * input is ignored.
 */
class HBaseX5WebViewJsFragment$4 implements CommonDialog.OnDialogClickListener {
    public final HBaseX5WebViewJsFragment fragment;
    public final JsonConfirmInfo info;

    public HBaseX5WebViewJsFragment$4(HBaseX5WebViewJsFragment fragment, JsonConfirmInfo jsonConfirmInfo) {
        this.fragment = fragment;
        this.info = jsonConfirmInfo;
    }

    @Override
    public final void onConfirmClick() {
        this.fragment.sendConfirmParam();
    }

    @Override
    public final void onCancelClick() {
        this.fragment.sendConfirmParam();
    }

    @Override
    public final void onContentInput(String content) {
    }
}
