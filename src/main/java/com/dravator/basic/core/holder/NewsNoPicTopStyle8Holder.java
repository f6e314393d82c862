package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.NewsListAdapter;

/** Title-only top news row of style 8, bound as the title-only row on its own layout. */
public class NewsNoPicTopStyle8Holder extends NewsNoPicHolder {

    public NewsNoPicTopStyle8Holder(NewsListAdapter adapter) {
        super(adapter);
    }
}
