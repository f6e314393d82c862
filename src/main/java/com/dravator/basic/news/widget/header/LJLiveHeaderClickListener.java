/*
 * Click listener for the live header that opens a list screen through ARouterUtils and passes one
 * of the header's lists in a Bundle. The variant given at construction picks the target: 0 and 1
 * open the preview screen with previewList, and any other value opens the live-now screen with
 * liveOnList. The list is read from the header when the tap happens.
 */
package com.dravator.basic.news.widget.header;

import android.os.Bundle;
import android.view.View;

import com.dravator.basic.core.utils.ARouterUtils;

import java.util.ArrayList;

public final class LJLiveHeaderClickListener implements View.OnClickListener {
    public final int variant;
    public final LJLiveFragmentRecycleViewHeader header;

    public LJLiveHeaderClickListener(LJLiveFragmentRecycleViewHeader lJLiveFragmentRecycleViewHeader, int i) {
        this.variant = i;
        this.header = lJLiveFragmentRecycleViewHeader;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                Bundle bundle = new Bundle();
                // The cast assumes previewList is an ArrayList at run time, since
                // putParcelableArrayList takes only that type.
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
            default: {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("liveOnList", (ArrayList) this.header.liveOnList);
                ARouterUtils.navigate(null, bundle, "/news/activity/LiveOnListActivity");
                return;
            }
        }
    }
}
