/*
 * Routes three kinds of event from one EPGFragment to static handlers on that same fragment:
 * pull-to-refresh, a tap on a date and a tap on a program. The only state it holds is the fragment
 * reference.
 */
package com.dravator.basic.rft.fragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dravator.basic.dao.model.response.rtf.EPGBean;

public final class EPGRefreshListener implements EPGFragment.OnDateListListener, EPGFragment.OnProgramListListener, OnRefreshListener {
    public final EPGFragment fragment;

    public EPGRefreshListener(EPGFragment ePGFragment) {
        this.fragment = ePGFragment;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        EPGFragment.handleRefresh(this.fragment, refreshLayout);
    }

    @Override
    public final void onClick(EPGFragment.ProgramDate date) {
        EPGFragment.onDateClick(this.fragment, date);
    }

    @Override
    public final void onClick(EPGBean program) {
        // The position is found with indexOf on the fragment's programs list at click time. A
        // program absent from the list gives -1, and if several entries are equal, the first match
        // wins.
        EPGFragment.onProgramClick(this.fragment, program, this.fragment.programs.indexOf(program));
    }
}
