/*
 * Empty-state callback whose only job is to name layout_empty_no_data as the layout the loading
 * engine shows.
 */
package com.dravator.basic.common.widget.empty;

import com.dravator.basic.common.R;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback;

/**
 * XYNoDataCallback
 * 项目无数据时的缺省页面
 *
 */
public class XYNoDataCallback extends Callback {

    @Override
    public final int getLayoutId() {
        return R.layout.layout_empty_no_data;
    }

}
