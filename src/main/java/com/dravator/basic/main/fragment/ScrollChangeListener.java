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
        // Kind 0 requires a GovernmentServiceFragment and any other kind a SjServiceFragment. The
        // wrong type throws ClassCastException on the first scroll.
        switch (this.kind) {
            case 0:
                GovernmentServiceFragment.onScrollChanged((GovernmentServiceFragment) this.fragment, view, scrollX, scrollY, oldScrollX, oldScrollY);
                break;
            default:
                SjServiceFragment.onScrollChanged((SjServiceFragment) this.fragment, view, scrollX, scrollY, oldScrollX, oldScrollY);
        }

    }
}
