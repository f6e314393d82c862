package com.dravator.xinhuasdk.widget.emptyLoadEngine.callback;

import com.dravator.xinhuasdk.R;

/**
 * The empty page: the content has no items.
 */
public class NoDataCallback extends Callback {

    @Override
    public int getLayoutId() {
        return R.layout.layout_empty_no_data;
    }
}
