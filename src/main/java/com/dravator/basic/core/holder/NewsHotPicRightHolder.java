/*
 * A hot-news card with the picture on the right, extending the small-picture-right binding. It
 * adds a "check" link that opens a hot detail screen, and it shows the picture container only when
 * the item has a cover.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

/**
 * hot news 图片在右边 样式
 */
public class NewsHotPicRightHolder extends NewsSmallPicRightHolder {

    /**
     * Builds an ARouter route to the hot detail activity and passes a new StyleCardBean that
     * carries only the item's channel id. The clicked view is not read.
     */
    public static void onNewsItemClick(View v, NewsItemBean newsItemBean) {
        StyleCardBean styleCardBean = new StyleCardBean();
        styleCardBean.setChannelId(newsItemBean.getChannelId());
        ARouter.getInstance().build("/news/JiaXiuGuiYangHotDetailActivity")
                .withParcelable("styleCardBean", styleCardBean)
                .navigation();
    }

    public NewsHotPicRightHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.bindData(holder, newsItemBean, position);

        holder.getView(R.id.tv_to_check).setOnClickListener(v -> onNewsItemClick(v, newsItemBean));

        // An empty or null cover sets the image container to GONE so it takes no space. Any cover
        // makes it visible again, which recycled rows rely on.
        holder.getView(R.id.rl_img_container).setVisibility(TextUtils.isEmpty(newsItemBean.getMCoverImg_s()) ? View.GONE : View.VISIBLE);
    }
}
