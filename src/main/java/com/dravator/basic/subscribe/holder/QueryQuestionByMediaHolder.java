/*
 * Binds one question put to a media account from a SubscribeQABean, showing its content and
 * formatted creation time. A tap anywhere on the row goes through onItemViewClick to the adapter's
 * onItemViewClickListener, with the position captured at bind time.
 */
package com.dravator.basic.subscribe.holder;

import android.view.View;

import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.MediaCommonAdapter;

/** A question put to a media account: its text and time; a tap opens it. */
public class QueryQuestionByMediaHolder extends RecyclerViewHolder<MediaCommonAdapter, XYBaseViewHolder, SubscribeQABean> {

    public QueryQuestionByMediaHolder(MediaCommonAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder bindHolder, SubscribeQABean bean, int position) {
        bindHolder.setText(R.id.tv_content, bean.getContent());
        bindHolder.setText(R.id.tv_time, DateUtils.formatNewsTime(bean.getCreateTime(), false));
        // The listener sits on the whole itemView, so a tap anywhere in the row reports the row as
        // the clicked view.
        bindHolder.itemView.setOnClickListener(v -> onItemViewClick(this, position, v));
    }

    /** Reports the row click to the adapter's listener, if any. */
    public static void onItemViewClick(QueryQuestionByMediaHolder holder, int position, View view) {
        MediaCommonAdapter adapter = holder.getAdapter();
        // A tap is dropped when the adapter has no listener.
        if (adapter.onItemViewClickListener != null) {
            adapter.onItemViewClickListener.itemViewClick((BaseRecyclerAdapter) adapter, view, position);
        }
    }
}
