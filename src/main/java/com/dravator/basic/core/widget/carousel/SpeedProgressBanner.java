/*
 * Row of slim progress bars that marks a carousel's current page and drives its autoplay. There is
 * one bar per page in a horizontal list. The selected bar is widened and filled by a timer, and
 * when it fills, the attached carousel moves to the next page; calling setSelectedPosition with
 * the new page then starts that page's bar. The adapter's handler and tick task form one shared
 * timer: each selected bind cancels the previous timer first, detaching cancels it, and attaching
 * rebinds the selected bar to restart it.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.carousel.CarouselView3;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration;

import java.util.List;

public class SpeedProgressBanner extends FrameLayout {
    public RecyclerView recyclerView;
    public ProgressAdapter progressAdapter;
    /**
     * Number of bars; while it is 0 the list is empty and every setSelectedPosition call is
     * ignored.
     */
    public int itemCount = 0; //默认是0
    /**
     * Index of the bar that is widened and timed; both bind paths read it.
     */
    public int selectedPosition; //选中的下标
    /**
     * Carousel advanced when a bar fills; if null, the timer stops at full without paging.
     */
    public CarouselView3 carouselView;
    public final int dividerWidth = 4;
    public SpeedProgressBanner(@NonNull Context context) {
        super(context);
        initView();
    }

    public SpeedProgressBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SpeedProgressBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from each constructor. Inflates the list layout into this view, lays the bars out
     * horizontally, and adds a transparent divider of dividerWidth dp between them.
     */
    public final void initView(){
        View.inflate(getContext(), R.layout.view_progress_recycler, this);
        recyclerView = findViewById(R.id.progress_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        if (progressAdapter == null){
            progressAdapter = new ProgressAdapter();
        }
        recyclerView.setAdapter(progressAdapter);
        VerticalDividerItemDecoration.Builder builder = new VerticalDividerItemDecoration
                .Builder(recyclerView.getContext());
        builder.size((int) DeviceUtils.dp2px(dividerWidth));
        builder.colorResId(R.color.trans);
        recyclerView.addItemDecoration(builder.build());
    }

    public void setSelectedPosition(int position){
        // Negative positions and positions at or above itemCount are ignored.
        if (position < 0 || position >= itemCount || progressAdapter == null)
            return;
        selectedPosition = position;
        // Rebinds every bar with the 666 payload, so the new bar widens and starts its timer while
        // all others shrink and reset; with itemCount 3, selecting 1 rebinds bars 0 to 2.
        progressAdapter.notifyItemRangeChanged(0, itemCount, 666);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the pending tick so the timer no longer fires or pages the carousel after the view
        // leaves the window.
        if (progressAdapter != null && progressAdapter.handler != null &&  progressAdapter.tickRunnable != null){
            progressAdapter.handler.removeCallbacks(progressAdapter.tickRunnable);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (progressAdapter != null){
            // Rebinds only the selected bar, which starts a fresh timer from zero and undoes the
            // stop done on detach.
            progressAdapter.notifyItemChanged(selectedPosition, 666);
        }
    }

    /**
     * Binds one bar per page; activeBar, handler and tickRunnable hold the single running timer
     * that both bind paths share.
     */
    public class ProgressAdapter extends RecyclerView.Adapter<ProgressViewHolder>{
        public ProgressBar activeBar;
        public Handler handler;
        public Runnable tickRunnable;
        @NonNull
        @Override
        public ProgressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xa_view_progress_recycler_item, parent, false);
            return new ProgressViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ProgressViewHolder holder, int position) {
            ProgressBar progressBar = holder.progressBar;
            // The casts expect the progress drawable to be a LayerDrawable whose layer 1 is a
            // ClipDrawable; that layer is tinted with the app theme colour.
            LayerDrawable layerDrawable = (LayerDrawable) progressBar.getProgressDrawable();
            ClipDrawable clipDrawable = (ClipDrawable) layerDrawable.getDrawable(1);
            clipDrawable.setColorFilter(AppThemeInstance.getInstance().getAppThemeColor(),
                PorterDuff.Mode.SRC_ATOP);
            if (position == selectedPosition){
                // The cast expects the bar's layout params to be RecyclerView.LayoutParams, as
                // they are when the bar is the item's root view. The selected bar is 20 dp wide
                // and all others are 4 dp.
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)progressBar.getLayoutParams();
                layoutParams.width = SizeUtils.dp2px(20);
                progressBar.setLayoutParams(layoutParams);

                // Resets the previous bar and cancels its pending tick before taking over, so only
                // one timer runs.
                if(activeBar != null){
                    activeBar.setProgress(0);
                    if (handler != null && tickRunnable != null)
                        handler.removeCallbacks(tickRunnable);
                }

                activeBar = progressBar;
                progressBar.setProgress(0);
                handler = new Handler();
                // A one-element array lets the anonymous task increment a captured counter.
                final int[] interval = {0};
                tickRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The first tick runs at once, and ticks 2 to 100 follow 3500 / 70 = 50 ms
                        // apart, so the bar fills and the carousel pages about 99 × 50 = 4950 ms
                        // after binding.
                        interval[0] += 1;
                        progressBar.setProgress(interval[0]);
                        // 每 50ms 进度加 1，满 100 后切到下一页
                        if (interval[0] < 100) {
                            handler.postDelayed(this, 3500 / 70); //50
                        } else {
                            handler.removeCallbacks(this);
                            if (carouselView != null)
                                carouselView.nextPage();
                        }
                    }
                };
                handler.post(tickRunnable);
            }else {
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)progressBar.getLayoutParams();
                layoutParams.width = SizeUtils.dp2px(4);
                progressBar.setLayoutParams(layoutParams);
                // Unselected bars are emptied so a rebound bar shows no leftover progress.
                progressBar.setProgress(0);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull  ProgressViewHolder holder, int position, @NonNull  List<Object> payloads) {
            // RecyclerView's default implementation delegates to the full bind, so each bar is
            // fully bound first; the loop below then repeats the same steps for a 666 payload.
            super.onBindViewHolder(holder, position, payloads);
            if (!payloads.isEmpty()) {
                for (Object payload : payloads) {
                    // Only Integer payloads equal to 666 are acted on; other payloads are skipped.
                    if (payload instanceof Integer) {
                        ProgressBar progressBar = holder.progressBar;
                        int flag = Integer.valueOf((int)payload);
                        if (flag == 666){
                            if (position == selectedPosition){
                                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)progressBar.getLayoutParams();
                                layoutParams.width = SizeUtils.dp2px(20);
                                progressBar.setLayoutParams(layoutParams);
                                // Same takeover as in the full bind: the old bar is reset and its
                                // tick cancelled before this bar's timer starts.
                                if(activeBar != null){
                                    activeBar.setProgress(0);
                                    if (handler != null && tickRunnable != null)
                                        handler.removeCallbacks(tickRunnable);
                                }
                                activeBar = progressBar;
                                progressBar.setProgress(0);
                                handler = new Handler();
                                final int[] interval = {0};
                                tickRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Same 50 ms step as the full bind, paging the carousel
                                        // once progress reaches 100.
                                        interval[0] += 1;
                                        progressBar.setProgress(interval[0]);
                                        // 每 50ms 进度加 1，满 100 后切到下一页
                                        if (interval[0] < 100) {
                                            handler.postDelayed(this, 3500 / 70); //50
                                        } else {
                                            handler.removeCallbacks(this);
                                            if (carouselView != null)
                                                carouselView.nextPage();
                                        }
                                    }
                                };
                                handler.post(tickRunnable);
                            }else {
                                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)progressBar.getLayoutParams();
                                layoutParams.width = SizeUtils.dp2px(4);
                                progressBar.setLayoutParams(layoutParams);
                                progressBar.setProgress(0);
                            }
                        }

                    }
                }
            }
        }
        @Override
        public int getItemCount() {
            // Taken from the banner's itemCount field, so changing that field needs an adapter
            // notify before the list updates.
            return itemCount;
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder{

        public final ProgressBar progressBar;
        public ProgressViewHolder(@NonNull View itemView) {
            super(itemView);
            this.progressBar = itemView.findViewById(R.id.progressBar);
        }
    }
}
