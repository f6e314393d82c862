/*
 * Runnable that shows or hides the shop panel of a live exploration page, working on the view
 * binding rather than the fragment.
 */
package com.dravator.basic.main.fragment;

import com.dravator.basic.main.databinding.FragmentLiveExplorationShopBinding;

public final class LiveExplorationShopTask implements Runnable {
    /**
     * Only the binding is held, so run reaches the views directly through the static helpers.
     */
    public final FragmentLiveExplorationShopBinding binding;
    public final int kind;

    public LiveExplorationShopTask(FragmentLiveExplorationShopBinding b, int kind) {
        this.kind = kind;
        this.binding = b;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: LiveExplorationShopFragment.showShopPanel(this.binding); break;
            // Every kind except 0 hides the panel.
            default: LiveExplorationShopFragment.hideShopPanel(this.binding); break;
        }
    }
}
