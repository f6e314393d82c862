package com.dravator.basic.rft.fragment;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A new day's programs in the list: the on-air label follows once they are laid out.
 */
class EPGFragment$2 extends RecyclerView.AdapterDataObserver {
    public final EPGFragment this$0;

    EPGFragment$2(EPGFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onChanged() {
        this$0.rvProgram.post(this$0::updateProgramView);
    }
}
