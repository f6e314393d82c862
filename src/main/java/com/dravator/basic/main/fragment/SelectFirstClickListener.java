/*
 * Forwards a click in SelectFirstFragment to onPrimaryClick or onSecondaryClick, handing over the
 * adapter captured at construction so the handler receives that adapter instead of looking it up.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import com.dravator.basic.main.adapter.SelectFirstFragmentAdapter;

public final class SelectFirstClickListener implements View.OnClickListener {
    /**
     * Type 0 selects onPrimaryClick; all other values, not only 1, select onSecondaryClick.
     */
    public final int type;
    public final SelectFirstFragment fragment;
    public final SelectFirstFragmentAdapter adapter;

    public SelectFirstClickListener(SelectFirstFragment selectFirstFragment, SelectFirstFragmentAdapter selectFirstFragmentAdapter, int i) {
        this.type = i;
        this.fragment = selectFirstFragment;
        this.adapter = selectFirstFragmentAdapter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        SelectFirstFragment selectFirstFragment = this.fragment;
        SelectFirstFragmentAdapter selectFirstFragmentAdapter = this.adapter;
        switch (i) {
            case 0:
                selectFirstFragment.onPrimaryClick(selectFirstFragmentAdapter);
                return;
            default:
                selectFirstFragment.onSecondaryClick(selectFirstFragmentAdapter);
                return;
        }
    }
}
