package com.dravator.xinhuasdk.widget.emptyLoadEngine.callback;

import com.dravator.xinhuasdk.R;

/**
 * The offline page: there is no network to load the content.
 */
public class NoNetWorkCallback extends Callback {

    @Override
    public int getLayoutId() {
        return R.layout.layout_empty_no_network;
    }
}
