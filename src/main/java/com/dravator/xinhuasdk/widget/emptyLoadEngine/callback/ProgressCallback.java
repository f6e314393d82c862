package com.dravator.xinhuasdk.widget.emptyLoadEngine.callback;

import com.dravator.xinhuasdk.R;

/**
 * The loading page: a spinner in the middle of the content area.
 */
public class ProgressCallback extends Callback {

    @Override
    public int getLayoutId() {
        return R.layout.xhmm_progress_callback;
    }
}
