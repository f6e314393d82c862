/*
 * Deferred callback whose mode selects one refresh action. It can re-render a fragment's program
 * view, fetch new chat messages, run RtfListenerRadioFragment's posted step, or press a player's
 * start button. The target's type must match the mode, because each case casts it and, for inner
 * callbacks, reaches the enclosing fragment through this$0.
 */
package com.dravator.basic.rft.fragment;

import com.dravator.basic.rft.widget.RadioDetailPlayer;

public final class FragmentUpdateRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public FragmentUpdateRunnable(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ((EPGFragment.MinuteTickTask) this.target).fragment.updateProgramView();
                return;
            case 1:
                ((EPGFragment.ProgramListObserver) this.target).fragment.updateProgramView();
                return;
            case 2:
                ((RftChatFragment$1) this.target).this$0.getNewMessage();
                return;
            case 3:
                ((RtfAYWFragment$6) this.target).this$0.updateProgramView();
                return;
            case 4: {
                RtfAYWFragment rtfAYWFragment = ((RtfAYWFragment$7) this.target).this$0;
                // Skip the refresh while the visible TV player is in state 5
                if (rtfAYWFragment.isResumed() && rtfAYWFragment.isVisible() && rtfAYWFragment.getUserVisibleHint() && rtfAYWFragment.currentTVPlayer != null && rtfAYWFragment.currentTVPlayer.getCurrentState() == 5) {
                    return;
                }
                // The refresh still runs when any of the five guard conditions fails. For example,
                // a fragment that is hidden or has no current player is refreshed even if a player
                // would report state 5.
                rtfAYWFragment.updateProgramView();
                return;
            }
            case 5:
                ((RtfEEDuoSFragment$10) this.target).this$0.updateProgramView();
                return;
            case 6: {
                RtfEEDuoSFragment rtfEEDuoSFragment = ((RtfEEDuoSFragment$11) this.target).this$0;
                // The same guard as mode 4, applied to RtfEEDuoSFragment and its current TV
                // player.
                if (rtfEEDuoSFragment.isResumed() && rtfEEDuoSFragment.isVisible() && rtfEEDuoSFragment.getUserVisibleHint() && rtfEEDuoSFragment.currentTVPlayer != null && rtfEEDuoSFragment.currentTVPlayer.getCurrentState() == 5) {
                    return;
                }
                rtfEEDuoSFragment.updateProgramView();
                return;
            }
            case 7:
                RtfListenerRadioFragment.onPostedRun((RtfListenerRadioFragment) this.target);
                return;
            // Any mode above 7 treats the target as a RadioDetailPlayer and simulates a tap on its
            // start button, so the button's own click logic decides what happens.
            default:
                ((RadioDetailPlayer) this.target).getStartButton().performClick();
                return;
        }
    }
}
