/*
 * Forwards a view click, together with the fragment given at construction, to one of that
 * fragment's two static click handlers: kind 0 picks the primary handler and every other value
 * picks the secondary one.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

/**
 * 按 kind 分派到 MainFNBFragment 的两个点击处理。
 */
public final class FnbClickListener implements View.OnClickListener {

    public final int kind;
    public final MainFNBFragment fragment;

    public FnbClickListener(MainFNBFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                MainFNBFragment.handlePrimaryClick(fragment, v);
                break;
            default:
                MainFNBFragment.handleSecondaryClick(fragment, v);
                break;
        }
    }
}
