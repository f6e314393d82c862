/*
 * Binds the parts common to news card rows and supplies the click handlers they share. bindData
 * fills only the tag views and the visit count; setTitle, setBottomInfo, setSubscribeHeader and
 * setBottomShareCommentPraise are separate public steps. Each of them returns early or hides its
 * view when the layout lacks that view, so one holder serves layouts with different parts. Counts
 * and praise state come from the adapter's properties for the item's id, and row taps are
 * forwarded to the adapter's onItemViewClickListener with the view and the bound position.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.ShareUtil;
import com.dravator.basic.core.widget.text.SpannableTextView;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

/** Binds the parts every news card shares: title, bottom info, media header, praise and clicks. */
public class NewsCardViewHolder extends RecyclerViewHolder<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsCardViewHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        // A null item leaves the row as the last bind left it.
        if (data == null) {
            return;
        }
        // Layouts without the first tag view skip tags entirely, even if they have the second or
        // third.
        if (holder.getViewOrNull(R.id.tv_news_special1) != null) {
            bindTagView(holder, data);
        }
        setNewsProperties(holder, data, position);
    }

    /**
     * Both flags are fixed at true for this class; a subclass can override them.
     */
    public boolean isReadDistinguished() {
        return true;
    }

    public boolean isCoverImageRound() {
        return true;
    }

    /**
     * The position is captured when the listener is set, so the listener must be set again on each
     * bind; a null view is skipped.
     */
    public void setOnItemViewClickListener(View view, int position) {
        if (view != null) {
            view.setOnClickListener(v -> onItemViewClick(this, position, v));
        }
    }

    public static void onItemViewClick(NewsCardViewHolder holder, int position, View view) {
        // Without a listener on the adapter the tap does nothing.
        BaseRecyclerAdapter.OnItemViewClickListener listener = holder.getAdapter().onItemViewClickListener;
        if (listener != null) {
            listener.itemViewClick(holder.getAdapter(), view, position);
        }
    }

    /** A picture or cover of the row opens the item, as a tap on the row does. */
    public static void openItem(NewsCardViewHolder holder, int position, View view) {
        // The adapter's item at this position must be a NewsItemBean; it is opened together with
        // the adapter's channel.
        NewsItemBean item = (NewsItemBean) holder.getAdapter().getItem(position);
        ARouterUtils.openNewsItemInList(view, view.getContext(), holder.getAdapter().channelBean, item, null, null, true);
    }

    public static void onNewsClick(NewsCardViewHolder holder, XYBaseViewHolder itemHolder, int position, View view) {
        onItemViewClick(holder, position, view);
    }

    /** The row's "more" button shares the item's article. */
    public static void onNewsMoreClick(NewsCardViewHolder holder, XYBaseViewHolder itemHolder, int position, View view) {
        NewsItemBean bean = (NewsItemBean) holder.getAdapter().getItem(position);
        // Sharing needs both an article and an activity to host the dialog; if either is missing,
        // the tap does nothing.
        if (bean.getArticleBean() != null && itemHolder.getActivity() != null) {
            ShareUtil.getInstance().showShareDialog(itemHolder.getActivity(), ShareInfo.getShareInfo(bean.getArticleBean()), false, true);
        }
    }

    /**
     * Opens the bean handed in, not the adapter's item at some position.
     */
    public static void onCardClick(NewsCardViewHolder holder, NewsItemBean bean, XYBaseViewHolder viewHolder, View view) {
        ARouterUtils.openNewsDetail(viewHolder.getContext(), bean, null);
    }

    /** The first tag of the comma-separated tally shows in tv_news_special1 (more in 2 and 3 where present). */
    public void bindTagView(XYBaseViewHolder holder, NewsItemBean newsItemBean) {
        String tally = newsItemBean.getTally();
        // Worked case: tally "a,b" fills special1 with "a" and special2 with "b" and hides
        // special3; "a,," splits to a single tag, since split drops trailing empty strings; a null
        // or empty tally hides all three.
        String[] tags = TextUtils.isEmpty(tally) ? new String[0] : tally.split(",");
        int[] ids = {R.id.tv_news_special1, R.id.tv_news_special2, R.id.tv_news_special3};
        for (int i = 0; i < ids.length; i++) {
            TextView tv = holder.getViewOrNull(ids[i]);
            if (tv != null) {
                tv.setVisibility(i < tags.length ? View.VISIBLE : View.GONE);
                // Hidden views also get empty text, so a recycled row shows no stale tag.
                tv.setText(i < tags.length ? tags[i] : "");
            }
        }
    }

    /** Items on top get the top tag in front of the title once the title view is laid out. */
    public void setTitle(XYBaseViewHolder holder, NewsItemBean data, int position) {
        TextView tvTitle = holder.getViewOrNull(R.id.tv_news_title);
        if (tvTitle == null) {
            return;
        }
        Spanned title = new SpannableString(StringUtils.formatText(data.getTitle()));
        if (tvTitle instanceof SpannableTextView) {
            SpannableTextView view = (SpannableTextView) tvTitle;
            // Deferred until after layout; which of the two runnables is used depends only on
            // isTop being 1, and their constructors differ in argument order.
            view.post(data.getIsTop() == 1 ? new SpannableTextRunnable(view, data, title, holder)
                    : new SpannableTextRunnable(data, holder, view, title));
        } else {
            tvTitle.setText(title);
        }
    }

    public static void applySpannedText(SpannableTextView view, NewsItemBean bean, Spanned spanned, XYBaseViewHolder holder) {
        Drawable tag = holder.getContext().getDrawable(R.drawable.ic_news_top_tag);
        // The tag image is twice the text size wide and one text size high; for example, 16 px
        // text gives a 32 by 16 image.
        int size = (int) view.getTextSize();
        view.setTextWithImageSpan(spanned, tag, size * 2, size);
    }

    /**
     * Sets the title without the tag image.
     */
    public static void reapplySpannedText(SpannableTextView view, NewsItemBean bean, Spanned spanned, XYBaseViewHolder holder) {
        view.setText(spanned);
    }

    /** Source (the media's name for subscribed items) and publish time; activity and live items show no time. */
    public void setBottomInfo(XYBaseViewHolder holder, NewsItemBean data, int position) {
        MediaBean media = data.getMediaBean();
        // A subscribed item without media falls back to the source name.
        String source = data.isSubscribe() && media != null ? media.getMediaName() : data.getSourceName();
        setTextOrGone(holder.getViewOrNull(R.id.tv_news_source), source);
        // Activity and live items pass null, which setTextOrGone turns into a hidden time view.
        setTextOrGone(holder.getViewOrNull(R.id.tv_news_time), getAdapter().isActivityOrLive(data) ? null : data.getPublishTime());
    }

    private static void setTextOrGone(TextView tv, String text) {
        if (tv != null) {
            // Null or empty text hides the view; the text is still set, so a reused view keeps no
            // old value.
            tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            tv.setText(text);
        }
    }

    /** Subscribed items carry their media's header; its name opens the media page, its button subscribes. */
    public void setSubscribeHeader(XYBaseViewHolder holder, NewsItemBean data, int position) {
        View header = holder.getViewOrNull(R.id.ll_subscribe_info);
        if (header == null) {
            return;
        }
        MediaBean media = data.getMediaBean();
        // The header is hidden when the item isn't subscribed or has no media, so a recycled row
        // never keeps another item's header.
        if (!data.isSubscribe() || media == null) {
            header.setVisibility(View.GONE);
            return;
        }
        header.setVisibility(View.VISIBLE);
        setTextOrGone(holder.getViewOrNull(R.id.tv_media_name), media.getMediaName());
        header.setOnClickListener(v -> onMediaHeaderClick(holder, media, v));
        View subscribe = holder.getViewOrNull(R.id.tv_subscribe);
        if (subscribe != null) {
            // The subscribe button is hidden when getIsSubScribe() is 1 and shown for any other
            // value.
            subscribe.setVisibility(media.getIsSubScribe() == 1 ? View.GONE : View.VISIBLE);
            subscribe.setOnClickListener(v -> onMediaSubscribeClick(holder, media, v));
        }
    }

    public static void onMediaHeaderClick(XYBaseViewHolder holder, MediaBean bean, View view) {
        ARouterUtils.openMediaDetail(holder.getContext(), bean.getMediaId(), null, null);
    }

    /** Subscribing needs a signed-in user; the media page then offers the subscription. */
    public static void onMediaSubscribeClick(XYBaseViewHolder holder, MediaBean bean, View view) {
        // checkLogin opens the sign-in screen itself.
        if (!ARouterUtils.checkLogin()) {
            return;
        }
        // Signed-in users go to the same media page that a header tap opens.
        ARouterUtils.openMediaDetail(holder.getContext(), bean.getMediaId(), null, null);
    }

    /** Praise count and icon from the properties the adapter holds for this item. */
    public void setBottomShareCommentPraise(XYBaseViewHolder holder, NewsItemBean data, int position) {
        TextView tvPraise = holder.getViewOrNull(R.id.tv_praise);
        if (tvPraise == null) {
            return;
        }
        // Praise count and state come from the adapter's per-id properties, not from the item.
        NewsPropertiesBean properties = getAdapter().getPropertiesById(data.getId());
        // A count of 0 or less shows empty text rather than "0".
        tvPraise.setText(properties.getPraiseCount() > 0 ? StringUtils.formatCount(properties.getPraiseCount(), "") : "");
        Drawable icon = properties.isPraise() ? getAdapter().getLikeIcon() : getAdapter().getNoLikeIcon();
        if (icon != null) {
            // setCompoundDrawables draws with the bounds as given, so they are first set to the
            // icon's intrinsic size; a null icon leaves no drawable.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        tvPraise.setCompoundDrawables(icon, null, null, null);
    }

    /** Visit count of the item, when the layout shows one. */
    public void setNewsProperties(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        TextView tvVisit = holder.getViewOrNull(R.id.tv_visit);
        if (tvVisit != null) {
            int count = getAdapter().getPropertiesById(bean.getId()).getVisitCount();
            // A count of 0 hides the view through setTextOrGone.
            setTextOrGone(tvVisit, count > 0 ? StringUtils.formatCount(count, "") : null);
        }
    }

    /** Places the play icon over the cover at the theme's play-button position; 0 and 2 keep the layout's place. */
    @Override
    public void setVideoPlayBtnPosition(XYBaseViewHolder holder) {
        ImageView play = holder.getViewOrNull(R.id.iv_play_news);
        // Only a play icon inside a FrameLayout has a gravity to move.
        if (play == null || !(play.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) play.getLayoutParams();
        // Worked case: theme value 1 or 3 moves the icon to the top end, 4 to the top start and 5
        // to the bottom end; any other value returns without touching the layout params.
        switch (AppThemeInstance.getInstance().getAppTheme().getPlayBtPosition()) {
            case 1:
            case 3:
                params.gravity = Gravity.TOP | Gravity.END;
                break;
            case 4:
                params.gravity = Gravity.TOP | Gravity.START;
                break;
            case 5:
                params.gravity = Gravity.BOTTOM | Gravity.END;
                break;
            default:
                return;
        }
        // Setting the params again makes the changed gravity take effect.
        play.setLayoutParams(params);
    }
}
