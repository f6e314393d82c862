/*
 * Lists share targets, with every row using the same layout chosen by defaultViewType. Types 1 to
 * 3 map to three layouts that all use ShareHolder.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.ShareHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.ShareUtil;

public class BottomShareAdapter extends MultiItemRecyclerAdapter<ShareUtil.ShareBean, XYBaseViewHolder> {

    public int defaultViewType; // 0/1 普通分享 2 海报分享 3 垂直分享

    public BottomShareAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.share_item, ShareHolder.class);
        addItemType(2, R.layout.share_poster_item, ShareHolder.class);
        addItemType(3, R.layout.share_item_vertical, ShareHolder.class);
    }

    @Override
    public final String getItemKey(ShareUtil.ShareBean shareBean) {
        return "" + shareBean.hashCode();
    }

    @Override
    public final int getItemType(ShareUtil.ShareBean shareBean) {
        int viewType = defaultViewType;
        if (viewType == 0) {
            viewType = 1;
        }

        return viewType;
    }

}
