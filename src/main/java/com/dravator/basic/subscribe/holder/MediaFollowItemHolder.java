/*
 * Binds one followed media account row from a SubscribeBean: a rounded logo with the same
 * placeholder for loading and failure, the name, the description as summary, and the V badge. The
 * row has no click handling of its own.
 */
package com.dravator.basic.subscribe.holder;

import android.view.View;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.MediaFollowListAdapter;

/** A followed media account: logo, name, V badge and summary. */
public class MediaFollowItemHolder extends RecyclerViewHolder<MediaFollowListAdapter, XYBaseViewHolder, SubscribeBean> {

    public MediaFollowItemHolder(MediaFollowListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder bindHolder, SubscribeBean bean, int position) {
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(3, bindHolder.getContext(), bindHolder.getImageView(R.id.iv_logo),
                bean.getLogo(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        bindHolder.setText(R.id.tv_name, bean.getName());
        bindHolder.setText(R.id.tv_summary, bean.getDescription());
        // The badge shows only when the flag equals 1. Setting GONE otherwise clears a badge that
        // a recycled row may still carry.
        bindHolder.setVisibility(R.id.iv_logo_v, bean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
    }
}
