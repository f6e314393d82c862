/*
 * Binds a recommended news item into a horizontal card with a cover image, title, publish time and
 * source, and a play icon placed according to the app theme. bindData first moves the play icon
 * and then picks text colors for night or day mode. It fills the fields from either the article
 * bean or the media bean, then rounds and loads the cover. Last, it changes the title color when
 * the item's id is in the history cache. The id and cover url set inside the branch are the data
 * that the later image and history steps use.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.common.utils.NightMode;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsRecommendAdapter;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.basic.dao.utils.HistoryCache;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class NewsHorizontalVideoHolder extends RecyclerViewHolder<NewsRecommendAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsHorizontalVideoHolder(NewsRecommendAdapter adapter) {
        super(adapter);
    }

    @Override
    public void setVideoPlayBtnPosition(XYBaseViewHolder holder) {
        // Moves the play icon inside the image container. It clones the container's current
        // constraints, edits them for the theme's play button position, and applies them back.
        ImageView ivVideo = (ImageView) holder.getView(R.id.iv_play);
        if (ivVideo != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) holder.getView(R.id.cl_container_image);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            int playBtPosition = AppThemeInstance.getInstance().getAppTheme().getPlayBtPosition();
            // Positions 1 and 3 both pin the icon to the parent's top and right. Position 3 first
            // clears all of the icon's constraints, while position 1 adds to the existing ones.
            // Positions 2, 0 and any unknown value leave the cloned constraints as they are.
            switch (playBtPosition) {
                case 1:
                    constraintSet.connect(R.id.iv_play, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    constraintSet.connect(R.id.iv_play, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                    break;
                case 2:
                    break;
                case 3:
                    constraintSet.clear(R.id.iv_play);
                    constraintSet.connect(R.id.iv_play, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    constraintSet.connect(R.id.iv_play, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                    break;
                case 4:
                    // Position 4 removes only the bottom anchor and pins the top, so the icon's
                    // horizontal constraints stay.
                    constraintSet.clear(R.id.iv_play, ConstraintSet.BOTTOM);
                    constraintSet.connect(R.id.iv_play, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    break;
                case 5:
                    // Position 5 removes only the left anchor and pins the right, so the icon's
                    // vertical constraints stay.
                    constraintSet.clear(R.id.iv_play, ConstraintSet.LEFT);
                    constraintSet.connect(R.id.iv_play, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                    break;
                case 0:
                default:
                    break;
            }
            // This runs for every case. For the cases that change nothing, it writes the cloned
            // constraints back unchanged.
            constraintSet.applyTo(constraintLayout);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        setVideoPlayBtnPosition(holder);

        holder.setSearchTextColor(AppThemeInstance.getInstance().getThemeColor());

        TextView tvTitle = holder.getTextView(R.id.tv_title);
        TextView tvTime = holder.getTextView(R.id.tv_time);
        TextView tvSource = holder.getTextView(R.id.tv_source);

        int colorDD = R.color.color_dd;
        // Night mode uses color_dd for an unread title and color_66 for time and source. Day mode
        // uses color_22 and color_99. A read title uses color_99 in both modes, set at the end.
        if (NightMode.SingleHolder.INSTANCE.nightMode) {
            colorDD = R.color.color_dd;
            tvTime.setTextColor(holder.getContext().getColor(R.color.color_66));
            tvSource.setTextColor(holder.getContext().getColor(R.color.color_66));
        } else {
            colorDD = R.color.color_22;
            tvTime.setTextColor(holder.getContext().getColor(R.color.color_99));
            tvSource.setTextColor(holder.getContext().getColor(R.color.color_99));
        }
        // Both stay null if the item is neither an article nor a subscription, or if its bean is
        // null. The blur loader then gets a null url and the history lookup gets a null id.
        String id = null;
        String url = null;
        if (newsItemBean.isArticle()) {
            NewsArticleBean articleBean = newsItemBean.getArticleBean();
            if (articleBean != null) {
                id = articleBean.getId();
                url = articleBean.getMCoverImg_s();
                tvTitle.setText(articleBean.getTitle());
                tvTime.setText(DateUtils.formatNewsTime(articleBean.getPublishTime(), false));
                tvSource.setText(articleBean.getSourceName());
            }
        } else if (newsItemBean.isSubscribe()) {
            MediaBean mediaBean = newsItemBean.getMediaBean();
            if (mediaBean != null) {
                id = mediaBean.getId();
                url = mediaBean.getCoverImg_s();
                // Same title rule as elsewhere: the short title if it is non-empty, otherwise the
                // full title.
                tvTitle.setText(TextUtils.isEmpty(mediaBean.getShorttitle()) ? mediaBean.getTitle() : mediaBean.getShorttitle());
                tvTime.setText(DateUtils.formatNewsTime(mediaBean.getPublishTime(), false));
                tvSource.setText(mediaBean.getSourceName());
            }
        }
        RCImageView rcImageView = (RCImageView) holder.findViewById(R.id.iv_pic);
        // Rounded mode sets only the two top corners, using the holder's radius converted from dp
        // to px. Otherwise every corner is reset to 0.
        if (AppThemeInstance.getInstance().isRoundImg()) {
            rcImageView.setTopLeftRadius(SizeUtils.dp2px(holder.getRadius()));
            rcImageView.setTopRightRadius(SizeUtils.dp2px(holder.getRadius()));
        } else {
            rcImageView.setRadius(0);
        }
        List list = ConfigUtils.defaultDomains;
        // Loads the cover url into the rounded view as a blurred background, with 0.08 as the blur
        // argument and the 16:9 default image as placeholder.
        ImageLoaderUtils.loadBlurBackground(rcImageView.getContext(), rcImageView, 0.08f, url, R.drawable.vc_default_image_16_9, true);
        // Items whose id is in the history cache's id collection get a color_99 title. All other
        // items get the unread color chosen above.
        if (HistoryCache.getInstance().historyIds.contains(id)) {
            tvTitle.setTextColor(tvTitle.getContext().getResources().getColor(R.color.color_99));
        } else
            tvTitle.setTextColor(tvTitle.getContext().getResources().getColor(colorDD));
    }
}
