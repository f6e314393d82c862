/*
 * Binds LastPeriodBean entries through the shared multi-item adapter with a single item type, so
 * each entry is drawn with news_read_paper_item and bound by ShowNewsPaperHolder.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.ShowNewsPaperHolder;

public class ReadNewsGradViewAdapter extends MultiItemRecyclerAdapter<LastPeriodBean, XYBaseViewHolder> {


    public ReadNewsGradViewAdapter(Context context) {
        super(context);
        addItemType(0, R.layout.news_read_paper_item, ShowNewsPaperHolder.class);
    }

    @Override
    public final String getItemKey(LastPeriodBean lastPeriodBean) {
        return null;
    }

    /**
     * Always 0, which matches the one type registered in the constructor; adding a second look
     * needs both an addItemType call and a case here.
     */
    @Override
    public final int getItemType(LastPeriodBean lastPeriodBean) {
        return 0;
    }
}
