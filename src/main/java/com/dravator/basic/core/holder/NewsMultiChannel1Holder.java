package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.NewsListAdapter;

/** Multi-channel card, first style: the tab strip over one page per channel, bound and tapped as in NewsMultiChannel2Holder. */
public class NewsMultiChannel1Holder extends NewsMultiChannel2Holder {

    public NewsMultiChannel1Holder(NewsListAdapter adapter) {
        super(adapter);
    }
}
