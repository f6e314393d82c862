/*
 * Dialog button handler: it dismisses the dialog, adds its URL to WebViewUtil.promptedUrls, then
 * invokes the callback with false, in that order, whichever button was pressed.
 */
package com.dravator.basic.core.utils;

import android.content.DialogInterface;

public final class DialogUrlClickListener implements DialogInterface.OnClickListener {
    public final String url;
    public final CarouselCallbackHandler callback;

    public DialogUrlClickListener(String url, CarouselCallbackHandler callbackHandler) {
        this.url = url;
        this.callback = callbackHandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        WebViewUtil.promptedUrls.add(url);
        callback.invoke(false);
    }
}
