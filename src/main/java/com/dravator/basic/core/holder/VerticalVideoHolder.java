/*
 * Binds a news item into a vertical video card. It reuses the parent card's bind steps and shows
 * up to three tag labels from a comma-separated tally. For items with an article it hides the news
 * layout and shows a cover image and praise count. A click on the whole item view is forwarded to
 * the adapter's item-view listener when one is set.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class VerticalVideoHolder extends NewsCardViewHolder {

    public VerticalVideoHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindTagView(XYBaseViewHolder holder, NewsItemBean newsItemBean) {
        // Splits the tally on commas and shows one label per part, hiding any label without a
        // part. For example, "a,b" shows the first two labels and hides the third, and parts after
        // the third are never shown.
        TextView tvTag1 = holder.getView(R.id.tv_news_special1);
        TextView tvTag2 = holder.getView(R.id.tv_news_special2);
        TextView tvTag3 = holder.getView(R.id.tv_news_special3);
        String tagWord = newsItemBean.getTally();
        // A null or empty tally hides all three labels without splitting.
        if (TextUtils.isEmpty(tagWord)) {
            tvTag1.setVisibility(View.GONE);
            tvTag2.setVisibility(View.GONE);
            tvTag3.setVisibility(View.GONE);
        } else {
            String[] tagWordArray = tagWord.split(",");
            if (tagWordArray.length > 2) {
                tvTag3.setVisibility(View.VISIBLE);
                tvTag3.setText(tagWordArray[2]);
            } else {
                tvTag3.setVisibility(View.GONE);
            }
            if (tagWordArray.length > 1) {
                tvTag2.setVisibility(View.VISIBLE);
                tvTag2.setText(tagWordArray[1]);
            } else {
                tvTag2.setVisibility(View.GONE);
            }
            // This check matters because String.split drops trailing empty strings. A tally of ","
            // splits into zero parts, so all labels are hidden.
            if (tagWordArray.length > 0) {
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(tagWordArray[0]);
            } else {
                tvTag1.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void setOnItemViewClickListener(View itemView, int position) {
        // The lambda captures the position at bind time and routes through the static
        // onItemViewClick into notifyItemViewClick for this holder.
        itemView.setOnClickListener(v -> onItemViewClick(this, position, v));
    }

    private void notifyItemViewClick(int position, View view) {
        // Nothing happens when the adapter has no item-view listener. Otherwise the adapter is
        // passed to the listener cast to BaseRecyclerAdapter.
        if (getAdapter().onItemViewClickListener != null) {
            getAdapter().onItemViewClickListener
                    .itemViewClick((BaseRecyclerAdapter) getAdapter(), view, position);
        }
    }

    public static void onItemViewClick(VerticalVideoHolder holder, int position, View view) {
        holder.notifyItemViewClick(position, view);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final NewsItemBean item, final int position) {
        // Parent binding runs first, then the header, title, play button position and bottom info.
        // Share, comment and praise are set last, after the article branch.
        super.bindData(holder, item, position);
        setSubscribeHeader(holder, item, position);
        setTitle(holder, item, position);
        setVideoPlayBtnPosition(holder);
        setBottomInfo(holder, item, position);
        NewsArticleBean newsArticleBean = item.getArticleBean();
        // With an article, the cover prefers the small image and falls back to the full image when
        // the small URL is empty, using the same default drawable for placeholder and error.
        // Without an article, the praise count is hidden.
        if (newsArticleBean != null) {
            holder.setVisibility(R.id.news_layout, View.GONE);
            String cover_s = !TextUtils.isEmpty(newsArticleBean.getCoverImg_s()) ?
                    newsArticleBean.getCoverImg_s() : newsArticleBean.getCoverImg();
            holder.setImgView(R.id.iv_pic, cover_s,
                    R.drawable.vc_default_image_9_16, R.drawable.vc_default_image_9_16);
            holder.setText(R.id.tv_praise_count, StringUtils.formatCount(item.getPraiseCount(), ""));
            holder.setVisibility(R.id.tv_praise_count, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_praise_count, View.GONE);
        }
        setBottomShareCommentPraise(holder, item, position);
    }

}
