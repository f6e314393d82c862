package com.dravator.basic.rft.fragment;

import java.util.TimerTask;

/**
 * Minute tick of the guide; the update runs on the main thread.
 */
class EPGFragment$1 extends TimerTask {
    public final EPGFragment this$0;

    EPGFragment$1(EPGFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        this$0.rvProgram.post(this$0::updateProgramView);
    }
}
