/*
 * Bridges two callbacks to one MainAiYiWuFragment: title bar clicks go to its customTitleBarClick,
 * and values from an RxJava Consumer go to its static timer handler.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.main.widget.CustomTitleBar;

import io.reactivex.functions.Consumer;

public final class MainAiYiWuListener implements Consumer, CustomTitleBar.ITitleClickListener {
    public final MainAiYiWuFragment fragment;

    public MainAiYiWuListener(MainAiYiWuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTitleClick(View view, NavListBean bean) {
        this.fragment.customTitleBarClick(view, bean);
    }

    @Override
    public void accept(Object value) {
        // Each emitted value must be a Long; any other type throws ClassCastException here.
        MainAiYiWuFragment.onTimerTick(this.fragment, (Long) value);
    }
}
