/*
 * Binds translation messages into the shared news_item_no_pic row layout and fills only its title
 * and time views.
 */
package com.dravator.basic.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.dao.model.response.user.TranslationMsgListBean;
import com.dravator.basic.me.R;

/** Translation message rows: title and time. */
public class TranslationMsgListAdapter extends BaseQuickAdapter<TranslationMsgListBean, BaseViewHolder> {

    /**
     * Only the layout is passed, so rows appear only once the caller supplies a list.
     */
    public TranslationMsgListAdapter() {
        super(R.layout.news_item_no_pic);
    }

    @Override
    protected void convert(BaseViewHolder holder, TranslationMsgListBean item) {
        holder.setText(R.id.tv_news_title, StringUtils.nullToEmpty(item.getTitle()));
        holder.setText(R.id.tv_news_time, StringUtils.nullToEmpty(item.getCreateTime()));
    }
}
