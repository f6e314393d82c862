/*
 * Forwards a list-item click from the BaseQuickAdapter library to one of two static handlers on
 * RtfEEDuoSFragment. The mode fixed at construction decides which handler runs, so one class can
 * serve two lists of the same fragment.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class EEDuoSItemClickListener implements OnItemClickListener {
    public final int mode;
    public final RtfEEDuoSFragment fragment;

    public EEDuoSItemClickListener(RtfEEDuoSFragment rtfEEDuoSFragment, int i) {
        this.mode = i;
        this.fragment = rtfEEDuoSFragment;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Mode 0 goes to handleItemClick. Every other value, not only 1, falls through to
        // handleOtherItemClick.
        switch (this.mode) {
            case 0:
                RtfEEDuoSFragment.handleItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            default:
                RtfEEDuoSFragment.handleOtherItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
        }
    }
}
