/*
 * Horizontal banner list that repeats its data 1000 times and starts in the middle copy, so it can
 * be paged almost endlessly either way. setData fills items, attaches a BannerAdapter, jumps to
 * the middle and, when auto-slide is on, posts a MultiActionRunnable on the main-thread handler
 * after 5000 ms; setAutoSlideEnable and onDetachedFromWindow remove that posting. Touches feed a
 * GestureDetector with BannerGestureListener, which reads items and layoutManager to step by one
 * item, and BannerItemDecoration reads itemSpacing. resizeVisibleItems keeps the first visible
 * item at twice itemWidth.
 */
package com.dravator.basic.core.widget.banner.window;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.base.MultiActionRunnable;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.ArrayList;
import java.util.List;

public class BannerRecycler extends RecyclerView {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Raw list of PhotoCarouselCardBean entries, cast on bind; after setData its size is a
     * multiple of 1000, which the gesture listener's size/1000*500 arithmetic depends on.
     */
    public final ArrayList items = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final int itemSpacing;
    public final int itemWidth;
    public final LinearLayoutManager layoutManager;
    public final GestureDetector gestureDetector;

    public boolean autoSlideEnabled = true;
    public MultiActionRunnable autoSlideTask;
    public boolean showDesc;

    public BannerRecycler(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 5 dp in pixels, rounded; e.g. density 2.0 gives 10.5, truncated to 10 px.
        itemSpacing = (int) (context.getResources().getDisplayMetrics().density * 5f + 0.5f);
        // A quarter of the width left after two list margins and two spacings; e.g. a 1080 px
        // screen, 40 px margin and 10 px spacing give (1080-80-20)/4 = 245, so the wide first item
        // is 490.
        itemWidth = (DeviceUtils.getScreenWidth(getContext()) - (int) getResources().getDimension(R.dimen.list_item_margin) * 2 - itemSpacing * 2) / 4;
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        setClipChildren(false);
        setClipToPadding(false);

        addItemDecoration(new BannerItemDecoration(this));
        gestureDetector = new GestureDetector(getContext(), new BannerGestureListener(this));
        setNestedScrollingEnabled(false);
    }


    // The first visible item is shown at double width, the others at single width.
    public final void resizeVisibleItems() {
        int left = layoutManager.findFirstVisibleItemPosition();
        // Nothing is laid out yet, so there is nothing to resize.
        if (left == RecyclerView.NO_POSITION)
            return;

        int right = layoutManager.findLastVisibleItemPosition();
        for (int i = left; i <= right; i++) {
            View v = layoutManager.findViewByPosition(i);
            if (v == null)
                continue;

            int targetW = (i == left) ? (itemWidth << 1) : itemWidth;
            // Only a changed width triggers requestLayout, so the repeated calls from
            // onBindViewHolder do not force a layout each time.
            if (v.getLayoutParams().width != targetW) {
                v.getLayoutParams().width = targetW;
                v.requestLayout();
            }
        }
    }

    public final void setData(List ds, boolean hasDesc) {
        // Null or empty data leaves the current items, adapter and auto-slide task as they were.
        if (ds == null || ds.isEmpty())
            return;

        showDesc = hasDesc;
        items.clear();
        int n = ds.size();
        // Repeat the data so the list can be scrolled almost endlessly, starting in the middle.
        for (int i = 0; i < 1000; i++) {
            items.addAll(ds);
        }

        // showDesc is set before the new adapter, because binding reads it.
        setAdapter(new BannerAdapter());
        // n*500 is the first item of the middle copy; e.g. 4 items start at 2000 of 4000.
        scrollToPosition(n * 500);
        // This call only affects views already present; onBindViewHolder repeats it as new views
        // are bound.
        resizeVisibleItems();
        if (autoSlideEnabled) {
            if (autoSlideTask != null) {
                // Removing the earlier posting keeps repeated setData calls from stacking tasks on
                // the handler.
                handler.removeCallbacks(autoSlideTask);
            }

            autoSlideTask = new MultiActionRunnable(6, this);
            handler.postDelayed(autoSlideTask, 5000);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending auto-slide posting on detach; this view does not post it again on
        // reattach.
        if (autoSlideTask != null) {
            handler.removeCallbacks(autoSlideTask);

        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Feeds the detector and never intercepts, so child views still receive their touches.
        gestureDetector.onTouchEvent(ev);
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Consumes the event without calling super, so RecyclerView's own drag scrolling does not
        // run; the fling handling in BannerGestureListener moves the list instead.
        return true;
    }

    //<editor-fold desc="Adapter">

    public class BannerAdapter extends Adapter {

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_carousel_window, parent, false);
            // Views start at double width; resizeVisibleItems later narrows every visible one
            // except the first.
            root.getLayoutParams().width = itemWidth << 1;
            return new Holder(root);
        }

        @Override
        public final void onBindViewHolder(@NonNull ViewHolder holder, int pos) {
            Holder vh = (Holder) holder;
            PhotoCarouselCardBean bean = (PhotoCarouselCardBean) items.get(pos);
            vh.titleView.setText(bean.getCarouselTitle());
            vh.descView.setText(bean.getCarouselDesc());
            // The description shows only when setData enabled it and the item has a non-empty one.
            vh.descView.setVisibility(showDesc && !TextUtils.isEmpty(bean.getCarouselDesc()) ? View.VISIBLE : View.GONE);
            ImageLoaderUtils.loadRoundedImageWithPlaceholders(0, vh.itemView.getContext(), vh.imageView, bean.getCarouselImg(),
                    R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            // Runs on every bind so newly shown views get the right width.
            resizeVisibleItems();
        }

        public class Holder extends ViewHolder {
            public final TextView titleView, descView;
            public final RCImageView imageView;

            public Holder(@NonNull View v) {
                super(v);
                titleView = v.findViewById(R.id.tv_title);
                descView = v.findViewById(R.id.tv_desc);
                imageView = v.findViewById(R.id.iv_img);
            }
        }
    }
    //</editor-fold>

    public void setAutoSlideEnable(boolean enable) {
        // The flag is also read by later setData calls.
        autoSlideEnabled = enable;
        if (enable) {
            if (autoSlideTask != null) {
                handler.removeCallbacks(autoSlideTask);
            }

            // Enabling restarts the 5000 ms delay even if a task was already pending.
            autoSlideTask = new MultiActionRunnable(6, this);
            handler.postDelayed(autoSlideTask, 5000);
        } else {
            if (autoSlideTask != null) {
                handler.removeCallbacks(autoSlideTask);
            }
        }
    }
}
