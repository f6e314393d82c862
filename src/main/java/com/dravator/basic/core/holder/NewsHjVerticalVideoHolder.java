/*
 * Binds a recommended news item into a vertical card with a blurred cover image, a title and a
 * play icon, and adds a live-state badge for some subscribed media. bindData first hides both the
 * live marker and the state icon so that a recycled view does not keep an earlier item's badge. It
 * then fills the cover and title from either the article bean or the media bean. Last, it sets the
 * cover's corner radii from the app theme.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsRecommendAdapter;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

/**
 * 互听 竖版
 */
public class NewsHjVerticalVideoHolder extends RecyclerViewHolder<NewsRecommendAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsHjVerticalVideoHolder(NewsRecommendAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        ImageView imageView = holder.getImageView(R.id.iv_cast_state);
        // The live marker and the state icon start hidden. Only the content-type 18 branch below
        // can show either of them again, so every other item shows neither.
        holder.setVisibility(R.id.ll_living, false);
        imageView.setVisibility(View.GONE);
        holder.setVisibility(R.id.iv_play, View.VISIBLE);
        holder.setSearchTextColor(AppThemeInstance.getInstance().getThemeColor());
        // If the item is neither an article nor a subscription, or its bean is null, this call
        // sets no cover or title.
        if (newsItemBean.isArticle()) {
            NewsArticleBean articleBean = newsItemBean.getArticleBean();
            if (articleBean != null) {
                holder.setImgBlur(R.id.iv_pic, articleBean.getMCoverImg_s(), R.drawable.vc_default_image_3_4);
                holder.setText(R.id.tv_content, articleBean.getTitle());
            }
        } else if (newsItemBean.isSubscribe()) {
            MediaBean mediaBean = newsItemBean.getMediaBean();
            if (mediaBean != null) {
                holder.setImgBlur(R.id.iv_pic, mediaBean.getCoverImg_s(), R.drawable.vc_default_image_3_4);
                // The short title is used when it is non-empty. A null or empty short title falls
                // back to the full title.
                holder.setText(R.id.tv_content, TextUtils.isEmpty(mediaBean.getShorttitle()) ? mediaBean.getTitle() : mediaBean.getShorttitle());

                if (newsItemBean.getContentType() == 18) {
                    // live badge by cast state
                    int castState = mediaBean.getCastState();
                    // Cast states 0 and 3 show the live marker. States 1, 2 and 5 show the
                    // finished icon, and 4 or any other value shows the broadcast icon. Each case
                    // hides whichever element the other cases use.
                    switch (castState) {
                        case 0:
                        case 3:
                            holder.setVisibility(R.id.ll_living, true);
                            imageView.setVisibility(View.GONE);
                            break;
                        case 1:
                        case 2:
                        case 5:
                            holder.setVisibility(R.id.ll_living, false);
                            imageView.setVisibility(View.VISIBLE);
                            imageView.setImageResource(R.drawable.ic_show_live_finished);
                            break;
                        case 4:
                        default:
                            holder.setVisibility(R.id.ll_living, false);
                            imageView.setVisibility(View.VISIBLE);
                            imageView.setImageResource(R.drawable.ic_show_live_broadcast);
                            break;
                    }
                }
            }
        }
        RCImageView rcImageView = (RCImageView) holder.getView(R.id.iv_pic);
        // With rounded images on, only the two top corners get a 4 dp radius and the bottom
        // corners are set to 0. Otherwise every corner is reset to 0. Both paths matter because a
        // reused view may still carry the radii of its last item.
        if (AppThemeInstance.getInstance().isRoundImg()) {
            rcImageView.setTopLeftRadius(SizeUtils.dp2px(4));
            rcImageView.setTopRightRadius(SizeUtils.dp2px(4));
            rcImageView.setBottomLeftRadius(0);
            rcImageView.setBottomRightRadius(0);
        } else {
            rcImageView.setRadius(0);
        }
    }
}
