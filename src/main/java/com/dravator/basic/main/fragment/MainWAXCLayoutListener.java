/*
 * A layout change callback for a MainWAXCFragment that holds two RecyclerViews and, by kind,
 * forwards each layout change to the first-list or the second-list handler. Both handlers get the
 * fragment, both lists, the changed view and all eight new and old bounds.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MainWAXCLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final MainWAXCFragment fragment;
    /**
     * Both lists are fixed at construction, and the same pair is passed to whichever handler runs.
     */
    public final RecyclerView firstList;
    public final RecyclerView secondList;

    public MainWAXCLayoutListener(MainWAXCFragment fragment, RecyclerView firstList, RecyclerView secondList, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Kind 0 uses the first-list handler; any other value uses the second-list handler.
        switch (this.kind) {
            case 0:
                MainWAXCFragment.onFirstListLayoutChange(this.fragment, this.firstList, this.secondList, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            default:
                RecyclerView second = this.secondList;
                MainWAXCFragment.onSecondListLayoutChange(this.fragment, this.firstList, second, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        }

    }
}
