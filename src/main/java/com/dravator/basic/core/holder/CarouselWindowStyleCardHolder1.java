/*
 * Binds a style card's photo list into a BannerRecycler. Lists of one or two photos are padded
 * first, then passed along with the show-title flag.
 */
package com.dravator.basic.core.holder;

import android.os.Handler;
import android.os.Looper;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.widget.banner.window.BannerRecycler;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import java.util.List;

public class CarouselWindowStyleCardHolder1 extends RecyclerViewHolder<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {

    private BannerRecycler rvBanner;

    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable slideTask;

    public CarouselWindowStyleCardHolder1(NewsListAdapter mAdapter) {
        super(mAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        StyleCardBean styleCardBean = bean.getStyleCardBean();
        if (styleCardBean == null) {
            return;
        }
        List<PhotoCarouselCardBean> dataList = styleCardBean.getPhotoCarouselCardBeans();
        int size = dataList == null ? 0 : dataList.size();
        // Padding writes into the bean's list, turning [a] into [a, a, a] and [a, b] into [a, b,
        // a, b]; later binds see the longer list and leave it alone.
        if (size == 1) {
            dataList.add(dataList.get(0));
            dataList.add(dataList.get(0));
        } else if (size == 2) {
            dataList.add(dataList.get(0));
            dataList.add(dataList.get(1));
        }

        rvBanner = holder.itemView.findViewById(R.id.rv_banner);
        // Titles are shown only when the card's flag equals 1.
        rvBanner.setData(dataList, styleCardBean.getIsShowTitle() == 1);

    }

}
