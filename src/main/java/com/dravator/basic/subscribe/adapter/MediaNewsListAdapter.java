package com.dravator.basic.subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.PaiHolder;

import java.util.ArrayList;

public class MediaNewsListAdapter extends NewsListAdapter {
    public String mediaId;
    public String searchKeyword;
    public final ArrayList<NewsItemBean> items = new ArrayList<>();
    public boolean selected;

    public MediaNewsListAdapter(Context context) {
        super(context);
        addItemType(131, R.layout.news_item_take_hand, PaiHolder.class);
        // Taps on the select and edit icons are reported as child clicks.
        addChildClickViewIds(R.id.iv_pai_select, R.id.iv_pai_edit);
    }

    /**
     * Content type 13 gets the PaiHolder row only when itemType is 111, 209 or 210. All other
     * items use the parent's choice.
     */
    @Override
    public final int getItemType(NewsItemBean newsItemBean) {
        if (newsItemBean.getContentType() == 13 && (itemType == 111 || itemType == 209 || itemType == 210)) {
            return 131;
        }
        return super.getItemType(newsItemBean);
    }
}
