/*
 * Packages one of four RftProgramVodListHorFragment actions on a fixed list position as a
 * Runnable, so the action is deferred until run is called; actionId 0 scrolls to the item, 1
 * selects it, 2 scrolls smoothly to it and any other value refreshes it.
 */
package com.dravator.basic.rft.fragment;

public final class ProgramVodListRunnable implements Runnable {
    public final int actionId;
    public final RftProgramVodListHorFragment fragment;
    public final int position;

    /**
     * The position parameter comes before the actionId in this constructor.
     */
    public ProgramVodListRunnable(RftProgramVodListHorFragment rftProgramVodListHorFragment, int position, int actionId) {
        this.actionId = actionId;
        this.fragment = rftProgramVodListHorFragment;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0:
                RftProgramVodListHorFragment.scrollToItem(this.fragment, this.position);
                break;
            case 1:
                RftProgramVodListHorFragment.selectItem(this.fragment, this.position);
                break;
            case 2:
                RftProgramVodListHorFragment.smoothScrollToItem(this.fragment, this.position);
                break;
            default:
                RftProgramVodListHorFragment.refreshItem(this.fragment, this.position);
                break;
        }
    }
}
