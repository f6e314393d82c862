/*
 * Binds a subscription-account row within a list of news items. For a matching content type,
 * bindData loads the logo and shows the name, highlighting the adapter's search key when one is
 * set. It then toggles the verification badge and the follow button. The follow button reports
 * clicks to the adapter's item-view listener with the row position.
 */
package com.dravator.basic.subscribe.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.SubscribesAdapter;

/**
 * 订阅号 List Item
 */

public class SubscribeItemHolder extends RecyclerViewHolder<SubscribesAdapter, XYBaseViewHolder, NewsItemBean> {


    private SubscribesAdapter adapter;

    public SubscribeItemHolder(SubscribesAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    @Override
    public void bindData(final XYBaseViewHolder bindHolder, final NewsItemBean bean, final int position) {
        // 46: subscription account item
        if (bean.getContentType() == 46) {
            SubscribeBean subscribeBean = bean.getSubscribeBean();
            // A missing subscribe bean also leaves the row unbound.
            if (subscribeBean == null) {
                return;
            }
            ImageLoaderUtils.loadRoundedImageWithPlaceholders(3,
                    bindHolder.getContext(), bindHolder.getImageView(R.id.iv_logo), subscribeBean.getLogo(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);

            TextView nameTv = bindHolder.getTextView(R.id.tv_name);
            // TextUtils.isEmpty is true for a null or empty key, so only a non-empty subscribeKey
            // triggers highlighting in color_4385f4.
            if (!TextUtils.isEmpty(getAdapter().subscribeKey)) {
                int color = bindHolder.getContext().getColor(R.color.color_4385f4);
                nameTv.setText(StringUtils.highlightKeyword(color, subscribeBean.getName(), getAdapter().subscribeKey));
            } else {
                nameTv.setText(subscribeBean.getName());
            }

            bindHolder.setVisibility(R.id.tv_summary, View.GONE);
            // The badge shows only when isVipAuthentication equals 1; any other value hides it.
            bindHolder.setVisibility(R.id.iv_logo_v, subscribeBean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);

            FollowButton followButton = (FollowButton) bindHolder.getView(R.id.btn_subs);
            // The button is hidden when UserCache reports this id as self media, but its followed
            // state is still set below either way.
            if (UserCache.getInstance().isSelfMedia(subscribeBean.getId())) {
                followButton.setVisibility(View.GONE);
            } else {
                followButton.setVisibility(View.VISIBLE);
            }
            // Followed only when isSubscribe equals 1; any other value shows the unfollowed state.
            followButton.setFollowed(subscribeBean.getIsSubscribe() == 1);
            // The listener captures this bind's position and forwards the clicked button view.
            bindHolder.setClickListener(R.id.btn_subs, v -> notifyItemClick(position, v));
        }
    }

    public void notifyItemClick(int position, View view) {
        // Nothing happens when no listener is registered on the adapter.
        if (getAdapter().onItemViewClickListener != null) {
            getAdapter().onItemViewClickListener.itemViewClick((BaseRecyclerAdapter) getAdapter(), view, position);
        }
    }
}
