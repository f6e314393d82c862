/*
 * The handle a page gets for switching its LoadLayout between registered states; showSuccess
 * brings back the page's own content.
 */
package com.dravator.xinhuasdk.widget.emptyLoadEngine.core;

import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.SuccessCallback;

/**
 * The states registered for one page.
 */
public class LoadService {

    public final LoadLayout loadLayout;

    public LoadService(LoadLayout loadLayout) {
        this.loadLayout = loadLayout;
    }

    public void showCallback(Class<?> callback) {
        loadLayout.showCallback(callback);
    }

    public void showSuccess() {
        loadLayout.showCallback(SuccessCallback.class);
    }
}
