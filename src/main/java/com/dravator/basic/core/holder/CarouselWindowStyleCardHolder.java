/*
 * Binds a style card's photo list into a looping carousel and lays out its pages with a custom
 * transformer. The page at or just left of the current slot is widened and highlighted, the next
 * two pages sit to its right at a narrow width, and pages further out are pushed to the screen
 * edge. bindData pads short lists, hands them to a CarouselWindowCreator and configures the inner
 * ViewPager2. transformPage then calls changeWidth on every scroll frame, and the running animator
 * is kept in the container's tag so repeated frames do not start a second animation.
 */
package com.dravator.basic.core.holder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.widget.carousel.CarouselWindowCreator;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.carousel.CarouselView3;

import java.util.List;

public class CarouselWindowStyleCardHolder extends RecyclerViewHolder<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {

    public CarouselWindowStyleCardHolder(NewsListAdapter mAdapter) {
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
        // Lists of one or two photos are padded so enough pages exist for the transformer's three
        // visible slots: [a] becomes [a, a, a] and [a, b] becomes [a, b, a, b]. The entries are
        // added to the bean's own list, so a later bind sees three or four items and pads no
        // further.
        if (size == 1) {
            dataList.add(dataList.get(0));
            dataList.add(dataList.get(0));
        } else if (size == 2) {
            dataList.add(dataList.get(0));
            dataList.add(dataList.get(1));
        }
        Context mContext = holder.getContext();
        CarouselView3 carouselView = holder.getView(R.id.carousel);
        // Auto-play is stopped before the pages are replaced, so a cycle started by an earlier
        // bind of this view does not run across the swap.
        carouselView.stopAutoPlay();
        CarouselWindowCreator creator = new CarouselWindowCreator<>(dataList, styleCardBean.getIsShowTitle() == 1);
        // The click handler opens the page at pos as looked up from the creator.
        creator.setOnItemViewClickListener((item, pos) -> openPhotoCarouselItem(mContext, creator, (PhotoCarouselCardBean) item, pos));
        carouselView.setPages(creator);
        // Looping is enabled only when there is at least one photo; size is the count taken before
        // padding.
        carouselView.setInfinite(size > 0);
        ViewPager2 mViewPager2 = carouselView.findViewById(R.id.viewPager2_carousel);
        // The ViewPager2's first child is its internal RecyclerView. Turning off clipping and
        // padding keeps neighbouring pages visible after the transformer moves them outside the
        // current page's bounds.
        RecyclerView recyclerView = (RecyclerView) mViewPager2.getChildAt(0);
        recyclerView.setClipToPadding(false);
        recyclerView.setClipChildren(false);
        recyclerView.setPadding(0, 0, 0, 0);
        // Two offscreen pages keep the next two pages laid out, so the transformer can place them
        // to the right.
        mViewPager2.setOffscreenPageLimit(2);
        mViewPager2.setPageTransformer(new CustomPageTransformer(mContext));
        carouselView.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
    }

    private static void openPhotoCarouselItem(Context context, CarouselWindowCreator creator, PhotoCarouselCardBean item, int pos) {
        ARouterUtils.openCarouselItem(context, (PhotoCarouselCardBean) creator.getItem(pos));
    }

    /**
     * Update listener for changeWidth's animator: each frame writes the current animated int as
     * the view's layout width.
     */
    private static void updateWidthFromAnimation(View view, ValueAnimator animation) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) animation.getAnimatedValue();
        view.setLayoutParams(layoutParams);
    }


    public class CustomPageTransformer implements ViewPager2.PageTransformer {

        public final float density;

        public final Context context;
        public final int screenWidth;
        public final float itemMargin;
        public final float selectedWidth;

        public CustomPageTransformer(Context context) {
            // Despite its name, density holds the pixel value of 5 dp, used as the gap between
            // pages.
            this.density = DeviceUtils.dp2px(5.0f);
            this.context = context;
            this.screenWidth = DeviceUtils.getScreenWidth(context);
            this.itemMargin = context.getResources().getDimension(R.dimen.list_item_margin);
            // Narrow page width is a quarter of the screen width minus both side margins, plus two
            // gaps. For example, with screen 1080, margin 40 and gap 15 this gives 30 + 1000/4 =
            // 280, and the selected page gets 560.
            this.selectedWidth = 2 * density + (screenWidth - 2 * itemMargin) / 4;
        }
        @Override
        public final void transformPage(@NonNull View view, float position) {
            View rlContainer = view.findViewById(R.id.rl_container);
            View flContainer = view.findViewById(R.id.fl_container);
            View ivMore = view.findViewById(R.id.iv_more);
            ivMore.setVisibility(View.GONE);
            float endX;
            // Pages outside -1..2 are parked at the screen's right edge.
            if (position < -1 || position > 2) {
                endX = screenWidth;
            } else {
                // Positions in [-1, 0] cover the current page and the one sliding out to the left.
                // Such a page is aligned to the left margin, animated to double width and given
                // the selected background and the more icon.
                if (position >= -1 && position <= 0) {
                    endX = itemMargin + 0f;
                    changeWidth(true, rlContainer, flContainer, (int) selectedWidth*2);
                    flContainer.setBackground(context.getDrawable(R.drawable.bg_window_select));
                    ivMore.setVisibility(View.VISIBLE);
                } else if (position > 0 && position <= 1) {
                    // The next page starts after the double-width page, the margin and one gap;
                    // with the numbers above that is 560 + 40 + 15 = 615.
                    endX = 2 * selectedWidth + itemMargin + density;
                    flContainer.setBackground(context.getDrawable(R.drawable.bg_window_unselect));
                    changeWidth(false, rlContainer, flContainer, (int) selectedWidth);
                } else if (position > 1) {
                    // The page after that starts one narrow width and one gap further on: 615 +
                    // 280 + 15 = 910.
                    endX = 2 * selectedWidth + itemMargin + density + selectedWidth + density;
                    flContainer.setBackground(context.getDrawable(R.drawable.bg_window_unselect));
                    changeWidth(false, rlContainer, flContainer, (int) selectedWidth);
                } else {
                    endX = screenWidth;
                    changeWidth(false, rlContainer, flContainer, (int) selectedWidth);
                }
            }
            view.setPivotX(0);
            // Translation is the target x minus the page's laid-out left, so each page lands at
            // endX whatever slot it was laid out in.
            view.setTranslationX(endX - view.getLeft());
        }
    }

    /**
     * Sets the outer frame's width at once, then handles the inner container one of two ways. In
     * the selected case it animates from the container's current width; otherwise it cancels any
     * animation and snaps the width. The animator is stored in the container's tag under its own
     * id, and while one is started further selected calls return early, so per-frame transformer
     * calls do not restart it.
     */
    private void changeWidth(boolean triggerAnimation, View rlContainer, View flContainer, int widthTo) {
        int widthFrom = rlContainer.getWidth();
        ValueAnimator running = (ValueAnimator) rlContainer.getTag(R.id.rl_container);
        ViewGroup.LayoutParams layoutParams = flContainer.getLayoutParams();
        layoutParams.width = widthTo;
        flContainer.setLayoutParams(layoutParams);
        if (triggerAnimation) {
            if (running != null && running.isStarted()) {
                return;
            }
            ValueAnimator valueAnimator = ValueAnimator.ofInt(widthFrom, widthTo).setDuration(200);
            valueAnimator.addUpdateListener(animator -> updateWidthFromAnimation(rlContainer, animator));
            rlContainer.setTag(R.id.rl_container, valueAnimator);
            valueAnimator.start();
        } else {
            // Cancelling first keeps a pending animation from overwriting the snapped width on a
            // later frame.
            if (running != null) {
                running.cancel();
            }
            ViewGroup.LayoutParams layoutParams1 = rlContainer.getLayoutParams();
            layoutParams1.width = widthTo;
            rlContainer.setLayoutParams(layoutParams1);
        }
    }

}
