/*
 * Shows a list of subscribable media accounts as cards with logo, name, optional description,
 * verification badge and follow button. Each card's data is the SubscribeBean inside a
 * NewsItemBean. The public listStyle field picks both the inflated layout and which views show. It
 * should be set before holders are created, because onCreateViewHolder reads it once per holder
 * while onBindViewHolder reads it on every bind. Taps on the card and on the follow button both go
 * to SubscribeClickListener, with codes 0 and 1. The card's bottom margin follows the app-wide
 * list style from AppThemeUtils.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.AppThemeUtils;
import com.dravator.basic.core.holder.NewsSubRecommendHolder;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;

import java.util.List;

public class NewsRecommendRecyclerAdapter extends RecyclerView.Adapter<NewsRecommendRecyclerAdapter.ViewHolder> {

    public final Context context;
    public NewsSubRecommendHolder recommendHolder;
    public View itemView;
    public int listStyle;
    /**
     * Raw list whose elements must all be NewsItemBean, because onBindViewHolder casts each one.
     * It must not be null, because getItemCount reads its size.
     */
    public List newsItems;

    /**
     * Looks up each child view once per inflated row. Both layouts chosen in onCreateViewHolder
     * need these ids, because onBindViewHolder calls into every one of them without null checks.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final ImageView iconView;
        public final TextView nameView;
        public final FollowButton followButton;
        public final TextView descView;
        public final ImageView vipIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            iconView = itemView.findViewById(R.id.img_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            followButton = itemView.findViewById(R.id.follow_btn);
            descView = itemView.findViewById(R.id.tv_desc);
            vipIcon = itemView.findViewById(R.id.iv_v);
        }
    }

    public NewsRecommendRecyclerAdapter(Context context, List newsItems) {
        this.context = context;
        this.newsItems = newsItems;
    }

    public interface OnItemChildClickListener {
        void onContentClick(Context context, SubscribeBean bean);

        void onFollowClick(SubscribeBean bean, final View followView);
    }

    @Override
    public final int getItemCount() {
        return newsItems.size();
    }

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // listStyle 1 inflates the compact media layout. Any other value, including the default 0,
        // inflates the regular card layout.
        View itemView = LayoutInflater.
                from(parent.getContext())
                .inflate(listStyle == 1 ?
                        R.layout.item_news_style_card_media_type_one : R.layout.item_news_style_card_media, parent, false);
        // The background drawable draws the divider between list rows.
        itemView.setBackgroundResource(R.drawable.shape_horizontal_video_bg);//列表分割线
        return new ViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ViewHolder recommendHolder = holder;
        final SubscribeBean item = ((NewsItemBean) newsItems.get(position)).getSubscribeBean();
        recommendHolder.rootView.setOnClickListener(new SubscribeClickListener(this, item, 0));

        recommendHolder.followButton.setOnClickListener(new SubscribeClickListener(this, item, 1));
        // Only isSubscribe == 1 shows the followed state. Every other value shows the unfollowed
        // state.
        recommendHolder.followButton.setFollowed(item.getIsSubscribe() == 1);

        boolean self = UserCache.getInstance().isSelfMedia(item.getId());
        // listStyle 1 wins over the self check and removes the button with GONE. For the user's
        // own media account the button is INVISIBLE, so it keeps its space in the row. Otherwise
        // the button is visible.
        if (listStyle == 1) {
            recommendHolder.followButton.setVisibility(View.GONE);
        } else if (self) {
            recommendHolder.followButton.setVisibility(View.INVISIBLE);
        } else {
            recommendHolder.followButton.setVisibility(View.VISIBLE);
        }

        recommendHolder.nameView.setText(item.getName());
        // TextUtils.isEmpty treats null and "" alike. For example, a null description shows the
        // name instead, so the line is never blank unless the name is blank too.
        recommendHolder.descView.setText(StringUtils.formatText(TextUtils.isEmpty(item.getDescription()) ? item.getName() : item.getDescription()));
        // The description appears only in listStyle 0. For example, listStyle 2 hides it just as
        // style 1 does.
        recommendHolder.descView.setVisibility(listStyle == 0 ? View.VISIBLE : View.GONE);
        recommendHolder.vipIcon.setVisibility(item.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
        // The same drawable serves as both the placeholder and the fallback image.
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(3, context, recommendHolder.iconView, item.getLogo(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);

        // The cast holds under a RecyclerView because RecyclerView.LayoutParams extends
        // MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) recommendHolder.rootView.getLayoutParams();
        // Global list style 2 stacks cards with no gap, and every other style uses
        // list_item_card_margin_vertical. The margin is set on every bind because recycled rows
        // keep whatever margin they had before.
        if (AppThemeUtils.getListStyle2() == 2) {
            layoutParams.bottomMargin = 0;
        } else {
            layoutParams.bottomMargin =
                    context
                            .getResources()
                            .getDimensionPixelSize(R.dimen.list_item_card_margin_vertical);

        }
        recommendHolder.rootView.setLayoutParams(layoutParams);
    }

}
