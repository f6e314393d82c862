package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/** Short-video card: cover picture and title; subclasses add counts and the cover's look. */
public class ShortVideoImgHolder extends RecyclerViewHolder<MultiItemRecyclerAdapter, XYBaseViewHolder, NewsItemBean> {

    public ShortVideoImgHolder(MultiItemRecyclerAdapter adapter) {
        super(adapter);
    }

    public void loadCoverImage(XYBaseViewHolder holder, NewsItemBean bean) {
        holder.setImgView(R.id.iv_pic, bean.getMCoverImg_s(), R.drawable.vc_default_image_1_1);
    }

    /** Play and praise counts, for cards whose adapter holds them. */
    public void setNewsProperties(XYBaseViewHolder holder, NewsItemBean bean, int position) {
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        holder.setText(R.id.tv_title, data.getTitle());
        loadCoverImage(holder, data);
        setNewsProperties(holder, data, position);
    }
}
