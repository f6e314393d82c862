package com.dravator.xinhuasdk.widget.emptyLoadEngine.callback;

import com.dravator.xinhuasdk.R;

/**
 * The error page: loading the content failed.
 */
public class ErrorCallback extends Callback {

    @Override
    public int getLayoutId() {
        return R.layout.layout_empty_error;
    }
}
