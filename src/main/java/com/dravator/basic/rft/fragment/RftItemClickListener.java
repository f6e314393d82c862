/*
 * Adapts item clicks from a BaseRecyclerAdapter to RFTFragment's static handlers, passing
 * position, item and view on untouched; actionId 0 picks the radio-item handler and any other
 * value the TV-item handler.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;

import com.dravator.basic.core.adapter.BaseRecyclerAdapter;

public final class RftItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    public final int actionId;
    public final RFTFragment fragment;

    public RftItemClickListener(RFTFragment rFTFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = rFTFragment;
    }

    @Override // com.dravator.basic.core.adapter.BaseRecyclerAdapter.OnItemClickListener
    public final void itemClick(int position, Object obj, View view) {
        switch (this.actionId) {
            case 0:
                RFTFragment.onRadioItemClick(this.fragment, position, obj, view);
                break;
            // No check is made on the item's type here; the chosen handler receives it as a plain
            // Object.
            default:
                RFTFragment.onTvItemClick(this.fragment, position, obj, view);
                break;
        }
    }
}
