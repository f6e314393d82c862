/*
 * Click listener for a BaseNewsListFragment: kind 0 forwards the clicked view to onRefreshClick,
 * and every other kind forwards it to onMoreClick. The kind is fixed when the listener is built.
 */
package com.dravator.basic.core.base;

import android.view.View;

public final class NewsListClickListener implements View.OnClickListener {
    public final BaseNewsListFragment fragment;
    public final int kind;

    public NewsListClickListener(BaseNewsListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                fragment.onRefreshClick(view);
                return;
            }
            default: {
                fragment.onMoreClick(view);
            }
        }
    }
}
