/*
 * Binds one private letter sent to a media account from a SubscribeQABean: its content and its
 * creation time formatted by DateUtils.formatNewsTime. The row has no click handling.
 */
package com.dravator.basic.subscribe.holder;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.MediaCommonAdapter;

/** A private letter sent to a media account: its text and time. */
public class QueryGiveMessageByMediaHolder extends RecyclerViewHolder<MediaCommonAdapter, XYBaseViewHolder, SubscribeQABean> {

    public QueryGiveMessageByMediaHolder(MediaCommonAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder bindHolder, SubscribeQABean bean, int position) {
        bindHolder.setText(R.id.tv_content, bean.getContent());
        // Passes false as the second argument of formatNewsTime, the same value the question rows
        // use.
        bindHolder.setText(R.id.tv_time, DateUtils.formatNewsTime(bean.getCreateTime(), false));
    }
}
