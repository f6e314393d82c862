package com.dravator.basic.main.fragment;

import android.view.View;

import com.dravator.basic.core.base.BaseTitleFragment;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final int kind;
    public final BaseTitleFragment fragment;

    public ScrollChangeListener(BaseTitleFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Kind 1 is the service tab's scroll; the other kind named a page this app does not have.
        switch (this.kind) {
            default:
                SjServiceFragment.onScrollChanged((SjServiceFragment) this.fragment, view, scrollX, scrollY, oldScrollX, oldScrollY);
        }

    }
}
