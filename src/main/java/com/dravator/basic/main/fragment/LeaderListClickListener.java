/*
 * Turns clicks in LeaderListStyle4Fragment into navigation: types 0 and 1 call goLeaderDetail with
 * that same index, and any other type calls openLeaderMore.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

public final class LeaderListClickListener implements View.OnClickListener {
    public final int type;
    public final LeaderListStyle4Fragment fragment;

    public LeaderListClickListener(LeaderListStyle4Fragment leaderListStyle4Fragment, int i) {
        this.type = i;
        this.fragment = leaderListStyle4Fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.goLeaderDetail(0);
                return;
            case 1:
                this.fragment.goLeaderDetail(1);
                return;
            default:
                this.fragment.openLeaderMore();
                return;
        }
    }
}
