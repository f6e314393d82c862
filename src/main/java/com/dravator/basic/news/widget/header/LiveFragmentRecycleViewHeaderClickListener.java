/*
 * Click listener that sends taps on the live header to other screens through ARouterUtils and
 * reads the header's fields at tap time. Variants 0, 1 and 2 all open the preview screen with
 * previewList. Any other variant opens the live-now list screen.
 */
package com.dravator.basic.news.widget.header;

import android.os.Bundle;
import android.view.View;

import com.dravator.basic.core.utils.ARouterUtils;

import java.util.ArrayList;

public final class LiveFragmentRecycleViewHeaderClickListener implements View.OnClickListener {
    public final int variant;
    public final LiveFragmentRecycleViewHeader header;

    public LiveFragmentRecycleViewHeaderClickListener(LiveFragmentRecycleViewHeader liveFragmentRecycleViewHeader, int i) {
        this.variant = i;
        this.header = liveFragmentRecycleViewHeader;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("livePreviewList", (ArrayList) this.header.previewList);
                ARouterUtils.navigate(null, bundle, "/news/activity/LivePreviewActivity");
                return;
            }
            case 1: {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("livePreviewList", (ArrayList) this.header.previewList);
                ARouterUtils.navigate(null, bundle, "/news/activity/LivePreviewActivity");
                return;
            }
            case 2: {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("livePreviewList", (ArrayList) this.header.previewList);
                ARouterUtils.navigate(null, bundle, "/news/activity/LivePreviewActivity");
                return;
            }
            // Example: a listener built with variant 3 lands here and sends both the header's
            // channel and liveOnList; the LJ header's listener sends only the list.
            default: {
                Bundle bundle = new Bundle();
                bundle.putParcelable("channel", this.header.channel);
                // The cast assumes liveOnList is an ArrayList at run time, since
                // putParcelableArrayList takes only that type.
                bundle.putParcelableArrayList("liveOnList", (ArrayList) this.header.liveOnList);
                ARouterUtils.navigate(null, bundle, "/news/activity/LiveOnListActivity");
                return;
            }
        }
    }
}
