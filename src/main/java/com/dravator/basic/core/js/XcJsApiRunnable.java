/*
 * Runnable that acts on the activity and web view fragment of an XcJSApi. caseIndex 1 finishes the
 * activity, 0 passes true to both title-bar calls, and any other value passes false.
 */
package com.dravator.basic.core.js;

import com.dravator.basic.core.base.BaseActivity;

/**
 * 用一个类实现 Runnable，caseIndex 区分当前的分发调用
 */
public final class XcJsApiRunnable implements Runnable {
    public final int caseIndex;
    public final XcJSApi api;

    public XcJsApiRunnable(XcJSApi api, int caseIndex) {
        this.caseIndex = caseIndex;
        this.api = api;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0: {
                showTitleBar(true);
                return;
            }
            case 1: {
                api.getActivity().finish();
                return;
            }
            default: {
                showTitleBar(false);
                return;
            }
        }
    }

    /**
     * The activity call is skipped unless the activity is a BaseActivity, but the fragment call
     * always runs. The flag reaches both hideTitleBar calls unchanged.
     */
    private void showTitleBar(boolean show) {
        if (api.getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) api.getActivity()).hideTitleBar(show);
        }
        api.getWebViewFragment().hideTitleBar(show);
    }
}
