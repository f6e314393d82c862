/*
 * Runnable that defers one of three actions on a ChildChannelFragment, chosen by kind at creation;
 * run calls the matching static method on the stored fragment.
 */
package com.dravator.basic.main.fragment;

public final class ChildChannelTask implements Runnable {
    public final int kind;

    public ChildChannelTask(ChildChannelFragment t, int kind) {
        this.kind = kind;
        this.target = t;
    }

    public final ChildChannelFragment target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: ChildChannelFragment.finishRefresh(this.target); break;
            case 1: ChildChannelFragment.scrollToTop(this.target); break;
            // Kind 2 and every other value not 0 or 1 fall through to the indicator refresh.
            default: ChildChannelFragment.refreshIndicator(this.target); break;
        }
    }
}
