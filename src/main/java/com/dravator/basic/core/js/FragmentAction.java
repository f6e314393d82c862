/*
 * Completion action whose caseIndex selects one static hook: JsBridge.onRequestComplete for 0,
 * UrlFragment.onRefreshComplete for 2, and NewsLocalJiYunFragment.onLoadComplete for any index of
 * 3 or more or below 0.
 */
package com.dravator.basic.core.js;

import com.dravator.basic.main.fragment.UrlFragment;
import com.dravator.basic.news.fragment.NewsLocalJiYunFragment;

import io.reactivex.functions.Action;

/**
 * 用一个类实现 Action，caseIndex 区分当前的分发调用
 */
public final class FragmentAction implements Action {
    public final int caseIndex;

    public FragmentAction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    private void doNothing() { }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0: {
                JsBridge.onRequestComplete();
                return;
            }
            case 1: {
                // Index 1 leaves run without calling anything.
                break;
            }
            case 2: {
                UrlFragment.onRefreshComplete();
                break;
            }
            default: {
                NewsLocalJiYunFragment.onLoadComplete();
                return;
            }
        }
    }
}
