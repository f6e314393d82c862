/*
 * Binds the title and up to three carousel images into fixed slots, and opens the news detail when
 * the row is tapped.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.HuTuNewsAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

/** Image news row with three pictures, one large beside two small (either side); the row opens the news. */
public class NewsHTThreePicHolder extends RecyclerViewHolder<HuTuNewsAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsHTThreePicHolder(HuTuNewsAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        holder.setText(R.id.tv_news_title, item.getTitle());
        List<String> pics = item.getMCarouselImg_s();
        // Slot i takes carousel image i. With two images, slots 1 and 2 get them and slot 3 gets
        // null; a null list gives null to all three.
        int[] ids = {R.id.iv_news_pic1, R.id.iv_news_pic2, R.id.iv_news_pic3};
        for (int i = 0; i < ids.length; i++) {
            holder.setImgView(ids[i], pics != null && pics.size() > i ? pics.get(i) : null, R.drawable.vc_default_image_4_3);
        }
        // The listener is set anew on each bind, so a recycled row opens its current item.
        holder.itemView.setOnClickListener(v -> ARouterUtils.openNewsDetail(v.getContext(), item, null));
    }
}
