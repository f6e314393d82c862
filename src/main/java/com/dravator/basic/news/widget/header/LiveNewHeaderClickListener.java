/*
 * Click listener for the live-news header. Variant 2 opens the new live-now list screen through
 * ARouterUtils with the header's channelBean and liveOnList. Every other variant calls the
 * header's openLivePreview.
 */
package com.dravator.basic.news.widget.header;

import android.os.Bundle;
import android.view.View;

import com.dravator.basic.core.utils.ARouterUtils;

import java.util.ArrayList;

public final class LiveNewHeaderClickListener implements View.OnClickListener {
    public final int variant;
    public final LiveNewFragmentRecycleViewHeader header;

    public LiveNewHeaderClickListener(LiveNewFragmentRecycleViewHeader liveNewFragmentRecycleViewHeader, int i) {
        this.variant = i;
        this.header = liveNewFragmentRecycleViewHeader;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                this.header.openLivePreview();
                return;
            case 1:
                this.header.openLivePreview();
                return;
            // Example: the listener created with variant 2 lands here. Both values are read from
            // the header at the time of the tap, not when the listener was made.
            case 2: {
                Bundle bundle = new Bundle();
                bundle.putParcelable("channel", this.header.channelBean);
                // The cast assumes liveOnList is an ArrayList at run time, as
                // putParcelableArrayList requires.
                bundle.putParcelableArrayList("liveOnList", (ArrayList) this.header.liveOnList);
                ARouterUtils.navigate(null, bundle, "/news/activity/LiveNewOnListActivity");
                return;
            }
            case 3:
                this.header.openLivePreview();
                return;
            case 4:
                this.header.openLivePreview();
                return;
            default:
                this.header.openLivePreview();
                return;
        }
    }
}
