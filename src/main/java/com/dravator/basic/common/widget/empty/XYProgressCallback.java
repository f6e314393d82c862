/*
 * Loading-state callback: it supplies the loading layout and, once that view exists, fills its
 * switcher with a freshly inflated and configured indicator view.
 */
package com.dravator.basic.common.widget.empty;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.github.jdsjlzx.progressindicator.AVLoadingIndicatorView;
import com.github.jdsjlzx.view.SimpleViewSwitcher;
import com.dravator.basic.common.R;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback;

/**
 * XYProgressCallback
 * 项目的默认加载页面
 *
 */
public class XYProgressCallback extends Callback {

    @Override
    public final int getLayoutId() {
        return R.layout.layout_empty_loading;
    }

    @Override
    public final void onViewCreated(Context context, View view) {
        SimpleViewSwitcher progressView = (SimpleViewSwitcher) view.findViewById(R.id.loadingProgress);
        // Clears whatever the switcher held, so the indicator built below is its only child;
        // inflated with no parent, it receives default layout params when added.
        progressView.removeAllViews();
        AVLoadingIndicatorView avi = (AVLoadingIndicatorView) LayoutInflater.from(context).inflate(R.layout.common_layout_indicator_view, null);
        avi.setIndicatorId(23);
        avi.setIndicatorColor(Color.parseColor("#888888"));
        progressView.addView(avi);
    }
}
