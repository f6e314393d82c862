/*
 * Binds a timeline of mixed news items into one row layout. convertItem stores this holder's
 * player in videoPlayer, sets the line visibility and theme colours, and decides by list pattern
 * whether the row has a picture area. bindItem then fills title, date and time from the bean that
 * the content kind selects, and configures the inline player for video articles. Date headers are
 * shown or hidden by comparing the row's day key with that of the nearest earlier dated item,
 * which previousDayKey finds by walking back through getData(). bindItem reads videoPlayer, so
 * convertItem must set it before calling bindItem.
 */
package com.dravator.basic.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.ImageDisplayUtil;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.news.R;

/**
 * Timeline list of news items. Every row uses the same layout, and the date header depends on the
 * row just before it in the list.
 */
public class TodayNewsAdapter extends BaseRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {

    /**
     * Overwritten on every bind, so it always holds the player of the row bound most recently.
     */
    public XYVideoPlayer videoPlayer;

    public TodayNewsAdapter(Context context) {
        super(context);
    }

    /**
     * Every row has the same view type, so any recycled row can be reused for any item.
     */
    @Override
    public final int resolveItemViewType(int position) {
        return 0;
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_today_news;
    }

    @Override
    public final void convertItem(XYBaseViewHolder holder, NewsItemBean item, int position) {
        videoPlayer = (XYVideoPlayer) holder.getView(R.id.video_play);
        // top_line is hidden only at position 0 and shown on every other row, so recycled rows get
        // it back.
        if (position == 0) {
            holder.getView(R.id.top_line).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.top_line).setVisibility(View.VISIBLE);
        }
        // Only list patterns 2, 7 and 10 get a picture area, and setImageHeightByType sizes iv_pic
        // for that pattern before bindItem chooses the picture or the player. Other patterns pass
        // hasPic false, which hides both.
        if (item.getMListpattern() == 2 || item.getMListpattern() == 7 || item.getMListpattern() == 10) {
            ImageDisplayUtil.getInstance().setImageHeightByType(holder.getContext(), holder.getImageView(R.id.iv_pic), item.getMListpattern());
            bindItem(holder, position, item, true);
        } else {
            bindItem(holder, position, item, false);
        }

        // The same treadAsBlue flag picks the _blue dot with color_4385F4 for the time, or the
        // default dot with color_F54D42.
        if (!AppThemeInstance.getInstance().treadAsBlue()) {
            holder.setImgViewResource(R.id.iv_dot, R.drawable.ic_today_news_img);
        } else {
            holder.setImgViewResource(R.id.iv_dot, R.drawable.ic_today_news_blue);
        }

        holder.getTextView(R.id.tv_time).setTextColor(AppThemeInstance.getInstance().treadAsBlue() ? holder.getContext().getColor(R.color.color_4385F4) : holder.getContext().getColor(R.color.color_F54D42));

        // The last position has no v_line below it. For example, with 5 items, position 4 hides it
        // and positions 0 to 3 show it.
        holder.getView(R.id.v_line).setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);

    }


    /**
     * Sets the media view, author and texts for one item. With hasPic true, content type 4 shows
     * the player and other types show iv_pic; with hasPic false, both are hidden. Every branch
     * touches videoPlayer, so convertItem must already have pointed it at this holder.
     */
    public final void bindItem(XYBaseViewHolder holder, int position, NewsItemBean item, boolean hasPic) {
        if (hasPic) {
            if (item.getContentType() == 4) {
                holder.getImageView(R.id.iv_pic).setVisibility(View.GONE);
                videoPlayer.setVisibility(View.VISIBLE);
            } else {
                holder.getImageView(R.id.iv_pic).setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.GONE);
            }
        } else {
            holder.getImageView(R.id.iv_pic).setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
        }
        // The author appears only when a source name exists and SiteUtil does not hide sources.
        // The text is set in either case.
        if (!TextUtils.isEmpty(item.getSourceName()) && !SiteUtil.isSourceHidden()) {
            holder.getTextView(R.id.tv_author).setVisibility(View.VISIBLE);
        } else {
            holder.getTextView(R.id.tv_author).setVisibility(View.GONE);
        }

        holder.getTextView(R.id.tv_author).setText(item.getSourceName());
        // isArticle is tested before content types 6 and 7, and dayKey repeats this exact order.
        // Keep both in step when adding a branch, or the header check will compare a different
        // time from the one shown.
        if (item.isArticle()) {// 文章
            holder.getTextView(R.id.tv_title).setText(item.getArticleBean().getTitle());
            holder.getTextView(R.id.tv_date).setText(DateUtils.formatDayLabel(item.getArticleBean().getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils.splitDateTime(item.getArticleBean().getPublishTime(), false));
            // Video articles configure this row's player: the cover image, the play URL, the
            // fullscreen button, the title and back button visibility, and the playback flags
            // below.
            if (item.getContentType() == 4) {
                videoPlayer.getmCoverImage().setBackgroundResource(R.color.white);
                videoPlayer.getmCoverImage().setScaleType(ImageView.ScaleType.FIT_XY);
                videoPlayer.loadCoverImage(item.getArticleBean().getCoverImg_s(), R.drawable.vc_default_image_16_9);
                videoPlayer.setUpLazy(item.getArticleBean().getPlayUrl(), true, null, null, "");
                videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
                videoPlayer.getBackButton().setVisibility(View.GONE);
                // Type 2 falls to the default branch of NewsClickListener, which opens fullscreen
                // on this row's player.
                videoPlayer.getFullscreenButton().setOnClickListener(new NewsClickListener(2,TodayNewsAdapter.this,holder));
                // Records the article's id and the row position on the player.
                videoPlayer.setPlayTag(item.getArticleBean().getId());
                videoPlayer.setPlayPosition(position);
                videoPlayer.setAutoFullWithSize(true);
                videoPlayer.setShowPauseCover(true);
                videoPlayer.setReleaseWhenLossAudio(true);
                videoPlayer.setShowFullAnimation(false);
                videoPlayer.setIsTouchWiget(false);

            } else {
                // Non-video articles load the cover into iv_pic. The topic, live, activity and
                // subscription branches below do the same from their own bean.
                ImageLoaderUtils.loadRoundedImage(2,holder.getContext(), holder.getImageView(R.id.iv_pic), item.getArticleBean().getCoverImg_s());
            }
        } else if (item.getContentType() == 6) {// 专题
            ImageLoaderUtils.loadRoundedImage(2,holder.getContext(), holder.getImageView(R.id.iv_pic), item.getTopicBean().getMCoverImg_s());
            NewsTopicBean articleBean = item.getTopicBean();
            holder.getTextView(R.id.tv_title).setText(articleBean.getTitle());
            holder.getTextView(R.id.tv_date).setText(DateUtils.formatDayLabel(articleBean.getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils.splitDateTime(articleBean.getPublishTime(), false));
        } else if (item.getContentType() == 7) {// 直播
            ImageLoaderUtils.loadRoundedImage(2,holder.getContext(), holder.getImageView(R.id.iv_pic), item.getLiveBean().getMCoverImg_s());
            NewsLiveBean articleBean = item.getLiveBean();
            holder.getTextView(R.id.tv_title).setText(articleBean.getTitle());
            holder.getTextView(R.id.tv_date).setText(DateUtils.formatDayLabel(articleBean.getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils.splitDateTime(articleBean.getPublishTime(), false));
        } else if (item.isActivity()) {// 活动
            ImageLoaderUtils.loadRoundedImage(2,holder.getContext(), holder.getImageView(R.id.iv_pic), item.getArticleBean().getMCoverImg_s());
            NewsArticleBean articleBean = item.getArticleBean();
            holder.getTextView(R.id.tv_title).setText(articleBean.getTitle());
            holder.getTextView(R.id.tv_date).setText(DateUtils.formatDayLabel(articleBean.getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils.splitDateTime(articleBean.getPublishTime(), false));
        } else if (item.isSubscribe()) {// 订阅
            ImageLoaderUtils.loadRoundedImage(2,holder.getContext(), holder.getImageView(R.id.iv_pic), item.getMediaBean().getCoverImg_s());
            MediaBean articleBean = item.getMediaBean();
            holder.getTextView(R.id.tv_title).setText(articleBean.getTitle());
            holder.getTextView(R.id.tv_date).setText(DateUtils.formatDayLabel(articleBean.getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils.splitDateTime(articleBean.getPublishTime(), false));
        } else if (item.getContentType() == 42) {
            SubscribeQABean articleBean = item.getSubscribeQABean();
            holder.getTextView(R.id.tv_title).setText(articleBean.getContent());
            holder.getTextView(R.id.tv_date).setText(DateUtils.formatDayLabel(articleBean.getCreateTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils.splitDateTime(articleBean.getCreateTime(), false));
        }
        // The first row always shows its date. Later rows show it only when the day changes,
        // for example 09:00 and 15:00 on the same day leave the second row without a header.
        String lastDate = position > 0 ? previousDayKey(position) : "";
        String dayKey = dayKey(item);
        // A null key means no branch filled tv_date, so its visibility stays as the recycled view
        // left it.
        if (dayKey != null) {
            holder.getTextView(R.id.tv_date).setVisibility(position > 0 && lastDate.equals(dayKey) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Walks back from position - 1 to the nearest item with a non-null dayKey and returns "" if
     * there is none. Example: at position 10, with items 2 to 9 undated, it checks items 9 down to
     * 1, nine lookups in all.
     */
    private String previousDayKey(int position) {
        for (int i = position - 1; i >= 0; i--) {
            String dayKey = dayKey(getData().get(i));
            if (dayKey != null) {
                return dayKey;
            }
        }
        return "";
    }

    /**
     * Day key (splitDateTime with true) of the time bindItem shows for the item, picked in the same
     * branch order; null when no branch applies and the row's date is left as it was.
     */
    private static String dayKey(NewsItemBean item) {
        if (item.isArticle()) {
            return DateUtils.splitDateTime(item.getArticleBean().getPublishTime(), true);
        } else if (item.getContentType() == 6) {
            return DateUtils.splitDateTime(item.getTopicBean().getPublishTime(), true);
        } else if (item.getContentType() == 7) {
            return DateUtils.splitDateTime(item.getLiveBean().getPublishTime(), true);
        } else if (item.isActivity()) {
            return DateUtils.splitDateTime(item.getArticleBean().getPublishTime(), true);
        } else if (item.isSubscribe()) {
            return DateUtils.splitDateTime(item.getMediaBean().getPublishTime(), true);
        } else if (item.getContentType() == 42) {
            return DateUtils.splitDateTime(item.getSubscribeQABean().getCreateTime(), true);
        }
        return null;
    }

    /**
     * previousDayKey uses positions as indexes into getData(), and this count is that list's size.
     */
    @Override
    public final int getItemCount() {
        return getData().size();
    }

}
