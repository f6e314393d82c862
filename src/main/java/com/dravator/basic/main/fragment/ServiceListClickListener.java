/*
 * Forwards button clicks in ServiceListFragment to its static handlers, passing the clicked view
 * along.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

public final class ServiceListClickListener implements View.OnClickListener {
    /**
     * 0 picks onPrimaryBtnClick, and any other value picks onSecondBtnClick.
     */
    public final int type;
    public final ServiceListFragment fragment;

    public ServiceListClickListener(ServiceListFragment serviceListFragment, int i) {
        this.type = i;
        this.fragment = serviceListFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        ServiceListFragment serviceListFragment = this.fragment;
        switch (i) {
            case 0:
                ServiceListFragment.onPrimaryBtnClick(serviceListFragment, view);
                return;
            default:
                ServiceListFragment.onSecondBtnClick(serviceListFragment, view);
                return;
        }
    }
}
