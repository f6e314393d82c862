/*
 * Binds one subscription account row in the "more" list and sends follow-button taps back through
 * the adapter. bindData fills the row from a SubscribeBean each time it is bound. The button's tap
 * goes to onItemViewClick, which passes the adapter, the tapped view and the bound position to the
 * adapter's onItemViewClickListener.
 */
package com.dravator.basic.subscribe.holder;

import android.view.View;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.SubscribeListAdapter;

/** A subscription account in the "more" list: logo, name, summary and the follow button. */
public class FollowMoreItemHolder extends RecyclerViewHolder<SubscribeListAdapter, XYBaseViewHolder, SubscribeBean> {

    public FollowMoreItemHolder(SubscribeListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder bindHolder, SubscribeBean bean, int position) {
        // The same drawable is given for both placeholder arguments, so a row whose logo is
        // loading or cannot be loaded shows the same circle.
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(3, bindHolder.getContext(), bindHolder.getImageView(R.id.iv_logo),
                bean.getLogo(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        bindHolder.setText(R.id.tv_name, bean.getName());
        bindHolder.setText(R.id.tv_summary, bean.getDescription());
        // The V badge shows only when the flag is exactly 1. Because holders are recycled, the
        // GONE branch is needed to clear a badge left over from an earlier bean.
        bindHolder.setVisibility(R.id.iv_logo_v, bean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
        FollowButton followButton = (FollowButton) bindHolder.getView(R.id.btn_subs);
        // The button is hidden when the bean's id belongs to the signed-in user's own media, so
        // the user cannot follow their own account.
        followButton.setVisibility(UserCache.getInstance().isSelfMedia(bean.getId()) ? View.GONE : View.VISIBLE);
        // Only isSubscribe == 1 counts as followed; 0 or any other value shows the button as not
        // followed.
        followButton.setFollowed(bean.getIsSubscribe() == 1);
        // The position is captured when the row is bound, so the listener receives the adapter
        // index the row had at that bind.
        bindHolder.setClickListener(R.id.btn_subs, v -> onItemViewClick(this, position, v));
    }

    /** Reports the follow-button click to the adapter's listener, if any. */
    public static void onItemViewClick(FollowMoreItemHolder holder, int position, View view) {
        SubscribeListAdapter adapter = holder.getAdapter();
        // With no listener set, a tap on the button does nothing.
        if (adapter.onItemViewClickListener != null) {
            adapter.onItemViewClickListener.itemViewClick((BaseRecyclerAdapter) adapter, view, position);
        }
    }
}
