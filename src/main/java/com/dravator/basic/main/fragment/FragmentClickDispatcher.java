package com.dravator.basic.main.fragment;

import android.view.View;

/**
 * The expected type of target depends on kind. Only the cast at click time checks the pairing.
 */
public final class FragmentClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FragmentClickDispatcher(int k, Object t) {
        this.kind = k;
        this.target = t;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            // The other kinds of the listener named pages this app does not have.
            case 2: ChildChannelFragment.onEmptyViewClick((ChildChannelFragment)this.target, v); break;
            case 18: SjServiceFragment.onSearchClick((SjServiceFragment)this.target, v); break;
        }
    }
}
