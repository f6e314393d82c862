/*
 * Binds a vertical video card in a recommend strip from the item's article. The cover goes through
 * setVideoCover into a 3:4 image view, and the title goes into the content text.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsRecommendAdapter;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/** Vertical (3:4) video card of a recommend strip: the article's cover, through setVideoCover, and its title. */
public class NewsVerticalVideoHolder extends RecyclerViewHolder<NewsRecommendAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsVerticalVideoHolder(NewsRecommendAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        NewsArticleBean article = item.getArticleBean();
        // An item without an article sets neither the cover nor the title.
        if (article != null) {
            setVideoCover(holder, article.getMCoverImg_s());
            holder.setText(R.id.tv_content, article.getTitle());
        }
    }

    /**
     * Overridable step for loading the cover; bindData calls it before setting the title.
     */
    public void setVideoCover(XYBaseViewHolder holder, String cover) {
        holder.setImgView(R.id.iv_pic, cover, R.drawable.vc_default_image_3_4);
    }
}
