/*
 * Empty-state callback whose only job is to name layout_empty_error as the layout the loading
 * engine shows.
 */
package com.dravator.basic.common.widget.empty;

import com.dravator.basic.common.R;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback;

/**
 * XYErrorCallback
 * 项目的缺省页面
 *
 */
public class XYErrorCallback extends Callback {

    @Override
    public final int getLayoutId() {
        return R.layout.layout_empty_error;
    }

}
