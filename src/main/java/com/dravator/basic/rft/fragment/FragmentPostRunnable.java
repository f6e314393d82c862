/*
 * Deferred work that holds a mode, a target object and a list position, and picks an action by
 * mode when it runs. Modes 1 and 2 smoothly scroll a channel list to the position. Mode 0 selects
 * a program and reloads its snippet list. Any other mode hands the position to EPGFragment.
 */
package com.dravator.basic.rft.fragment;

import com.dravator.basic.rft.databinding.FragmentRftAywBinding;
import com.dravator.basic.rft.databinding.FragmentRftEerduosBinding;
import com.dravator.basic.rft.databinding.FragmentRftProgramVodListHorBinding;

public final class FragmentPostRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final int position;

    /**
     * Arguments arrive in the order position, mode, target, which differs from the order of the
     * fields. For example, (3, 1, cb) scrolls to position 3 in mode 1.
     */
    public FragmentPostRunnable(int i, int i2, Object obj) {
        this.mode = i2;
        this.target = obj;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                // The target is an inner callback object, and its this$0 field gives the enclosing
                // fragment whose state is changed.
                RftProgramVodListHorFragment rftProgramVodListHorFragment = ((RftProgramVodListHorFragment$2) this.target).this$0;
                // The flag is set before the selection change below, so that change already runs
                // with it set to true.
                rftProgramVodListHorFragment.isTopClick = true;
                rftProgramVodListHorFragment.setOnItemClickChange(rftProgramVodListHorFragment.programListAdapter, this.position);
                ((FragmentRftProgramVodListHorBinding) rftProgramVodListHorFragment.viewBinding).refreshLayout.setNoMoreData(false);
                RftProgramVodListHorFragment.access$1001(rftProgramVodListHorFragment, ((FragmentRftProgramVodListHorBinding) rftProgramVodListHorFragment.viewBinding).refreshLayout);
                rftProgramVodListHorFragment.getSnippetList();
                // The start-play notice is posted last, after the list and snippet reload have
                // been started.
                rftProgramVodListHorFragment.postNotifyProgramStartPlay(this.position);
                return;
            }
            case 1: {
                RtfAYWFragment rtfAYWFragment = ((RtfAYWFragment$3) this.target).this$0;
                ((FragmentRftAywBinding) rtfAYWFragment.viewBinding).channelRecyclerview.smoothScrollToPosition(this.position);
                return;
            }
            case 2: {
                RtfEEDuoSFragment rtfEEDuoSFragment = ((RtfEEDuoSFragment$4) this.target).this$0;
                ((FragmentRftEerduosBinding) rtfEEDuoSFragment.viewBinding).channelRecyclerview.smoothScrollToPosition(this.position);
                return;
            }
            default:
                EPGFragment.handlePostedPosition((EPGFragment) this.target, this.position);
                return;
        }
    }
}
