/*
 * Binds a news item's style card as a carousel beside two side images. With three or more photo
 * cards, the last two fill the right-top and right-bottom images and the rest become carousel
 * pages; with fewer, all three slots get empty placeholder beans. Taps on the side images and on
 * carousel pages all end in ARouterUtils.openCarouselItem. A missing card or an empty list hides
 * the container.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.widget.carousel.CarouselCombinationCreator;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.carousel.CarouselView3;

import java.util.Collections;
import java.util.List;

public class CarouselCombinationStyleCardHolder extends RecyclerViewHolder<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {

    public CarouselCombinationStyleCardHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Opens the given bean; the view argument is not used.
     */
    public static void onRightTopClick(Context context, PhotoCarouselCardBean bean, View view) {
        ARouterUtils.openCarouselItem(context, bean);
    }

    public static void onRightBottomClick(Context context, PhotoCarouselCardBean bean, View view) {
        ARouterUtils.openCarouselItem(context, bean);
    }

    /**
     * Opens the page the creator holds at position; the bean argument is not used.
     */
    public static void onCarouselItemClick(Context context, CarouselCombinationCreator creator, PhotoCarouselCardBean bean, int position) {
        ARouterUtils.openCarouselItem(context, ((PhotoCarouselCardBean) creator.getItem(position)));
    }


    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        StyleCardBean cardBean = item.getStyleCardBean();
        // No style card hides the container.
        if (cardBean == null) {
            holder.getView(R.id.cl_container).setVisibility(View.GONE);
            return;
        }
        List<PhotoCarouselCardBean> photoCarouselCardBeans = cardBean.getPhotoCarouselCardBeans();
        // An empty or null photo list hides the row just like a missing card.
        if (photoCarouselCardBeans == null || photoCarouselCardBeans.isEmpty()) {
            holder.getView(R.id.cl_container).setVisibility(View.GONE);
            return;
        }
        // Visibility is restored explicitly because a recycled holder may have been hidden by an
        // earlier bind.
        holder.getView(R.id.cl_container).setVisibility(View.VISIBLE);
        int size = photoCarouselCardBeans.size();
        Context context = holder.getContext();
        PhotoCarouselCardBean topCardBean;
        // Example: size 5 gives top index 3 and bottom index 4; size 2 gives fresh placeholder
        // beans, so its two real cards are not shown anywhere.
        if (size >= 3) {
            topCardBean = photoCarouselCardBeans.get(size - 2);
        } else {
            topCardBean = new PhotoCarouselCardBean();
        }
        PhotoCarouselCardBean bottomCardBean;
        if (size >= 3) {
            bottomCardBean = photoCarouselCardBeans.get(size - 1);
        } else {
            bottomCardBean = new PhotoCarouselCardBean();
        }

        ImageView rightTopImageView = holder.getImageView(R.id.iv_right_top);
        ImageView rightBottomImageView = holder.getImageView(R.id.iv_right_bottom);
        // The listeners capture this bind's beans, so each rebind replaces them with the new
        // item's cards.
        rightTopImageView.setOnClickListener(v -> onRightTopClick(context, topCardBean, v));
        rightBottomImageView.setOnClickListener(v -> onRightBottomClick(context, bottomCardBean, v));
        List<PhotoCarouselCardBean> carouselDatas;
        // subList(0, size - 2) is a view on the card list; size 5 gives pages 0 to 2, and below 3
        // a single placeholder page is used.
        if (size >= 3) {
            carouselDatas = photoCarouselCardBeans.subList(0, size - 2);
        } else {
            carouselDatas = Collections.singletonList(new PhotoCarouselCardBean());
        }
        ImageLoaderUtils.loadBlurBackground(context, rightTopImageView, 0.2f, topCardBean.getCoverImg_s(), R.drawable.vc_default_image_empty, true);
        ImageLoaderUtils.loadBlurBackground(context, rightBottomImageView, 0.2f, bottomCardBean.getCoverImg_s(), R.drawable.vc_default_image_empty, true);
        CarouselView3 carouselView3 = holder.itemView.findViewById(R.id.carousel);
        // Auto-play is stopped before new pages are set.
        carouselView3.stopAutoPlay();
        // A new creator is built on each bind, and its click listener refers to this same creator
        // when it resolves the tapped page.
        CarouselCombinationCreator<PhotoCarouselCardBean> creator = new CarouselCombinationCreator<>(R.layout.layout_carousel_combination, carouselDatas);
        creator.itemClickListener = (bean, index) -> onCarouselItemClick(context, creator, (PhotoCarouselCardBean) bean, index);
        carouselView3.setPages(creator);
        // One page hides the indicators and disables looping; for example, size 4 leaves 2 pages,
        // so both are turned on.
        carouselView3.setIndicatorsVisibility(carouselDatas.size() > 1 ? View.VISIBLE : View.GONE);
        carouselView3.setInfinite(carouselDatas.size() > 1);

    }
}
