/*
 * Binds push messages into the shared news_item_no_pic row layout and fills only its title and
 * time views.
 */
package com.dravator.basic.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.dao.model.response.user.PushMsgChildEntity;
import com.dravator.basic.me.R;

/** Push message rows: each message's title and time. */
public class PushMessageAdapter extends BaseQuickAdapter<PushMsgChildEntity, BaseViewHolder> {

    /**
     * Only the layout is passed, so the adapter has no rows until the caller supplies a list.
     */
    public PushMessageAdapter() {
        super(R.layout.news_item_no_pic);
    }

    @Override
    protected void convert(BaseViewHolder holder, PushMsgChildEntity item) {
        // Title and time go through StringUtils.nullToEmpty rather than straight into setText.
        holder.setText(R.id.tv_news_title, StringUtils.nullToEmpty(item.getTitle()));
        holder.setText(R.id.tv_news_time, StringUtils.nullToEmpty(item.getCreateTime()));
    }
}
