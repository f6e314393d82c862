/*
 * Wraps the page's own content view as the success state, instead of inflating a layout.
 */
package com.dravator.xinhuasdk.widget.emptyLoadEngine.callback;

import android.content.Context;
import android.view.View;

/**
 * The page's own content, shown when it has loaded.
 */
public class SuccessCallback extends Callback {

    public SuccessCallback(View view, Context context, OnReloadListener onReloadListener) {
        super(view, context, onReloadListener);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Returns the wrapped view as it is. It skips inflation and the reload click listener that the
     * base class adds.
     */
    @Override
    public View getRootView() {
        return rootView;
    }
}
