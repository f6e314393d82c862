/*
 * Row of progress segments, one for each carousel page, used as a page indicator and as the
 * carousel's timer. bindCarousel must run first: it sets the segment count, each segment's width
 * and the carousel to drive. setSelectedPosition then marks the current segment. Earlier segments
 * draw full and later ones empty, and the current one fills from 0 to 300 over three seconds
 * through a runnable reposted on each animation frame. When it is full, the bound carousel's
 * nextPage is called. The adapter's animating, currentBar and startTime fields, together with the
 * outer selectedPosition and itemCount, are the state all these steps share.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.core.R;
import com.dravator.carousel.CarouselView3;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration;

import java.util.List;

public class ProgressRecyclerView extends RelativeLayout {

    public ProgressAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * itemWidth stays 0 until bindCarousel runs, so segments bound before then have zero width.
     * itemCount also serves as the adapter's item count.
     */
    public int itemWidth,selectedPosition = 0,itemCount = 1;
    public CarouselView3 carouselView;
    public int dividerSize = 5;
    
    public ProgressRecyclerView(Context context) {
        super(context);
        initView();
    }

    public ProgressRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProgressRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The span count comes from itemCount as it is at construction, which is 1. The divider is
     * built from dividerSize = 5, and later changes to dividerSize do not rebuild it.
     */
    public final void initView() {
        inflate(getContext(), R.layout.view_progress_recycler,this);
        recyclerView = findViewById(R.id.progress_recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),itemCount,RecyclerView.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);
        if (adapter == null){
            adapter = new ProgressAdapter();
        }
        recyclerView.setAdapter(adapter);
        VerticalDividerItemDecoration.Builder builder = new VerticalDividerItemDecoration.Builder(recyclerView.getContext());
        builder.size((int) DeviceUtils.dp2px(dividerSize));
        builder.colorResId(R.color.trans);
        recyclerView.addItemDecoration(builder.build());
    }


    public final void bindCarousel(int itemCount, CarouselView3 carouselView,int margin) {
        this.itemCount = itemCount;
        this.carouselView = carouselView;
        this.dividerSize = 5;
        // Screen width minus the 5dp gaps and the margin (both in dp), split evenly. Example: a
        // 1080px screen at 3x density with itemCount 4 and margin 30 gives 3*5+30 = 45dp = 135px,
        // and (1080-135)/4 = 236px each.
        itemWidth = (int) ((DeviceUtils.getScreenWidth(getContext()) - DeviceUtils.dp2px((itemCount - 1) * 5 + margin)) / itemCount);
        if (adapter != null) {
            // A full rebind applies the new width and count to every segment and restarts the
            // selected one through onBindViewHolder.
            adapter.notifyDataSetChanged();
        }
    }

    public void setSelectedPosition(int position){
        // Positions outside 0..itemCount-1 are ignored, so the current state stays as it is.
        if (position < 0 || position >= itemCount) {
            return;
        }
        // Reselecting the segment that is still filling is a no-op, so it does not restart. Once
        // it has finished (animating false), the same position rebinds and refills from 0.
        if (adapter == null || (selectedPosition == position && adapter.animating)){
            return;
        }
        selectedPosition = position;
        // Brings the selected segment into view before the rebind.
        recyclerView.scrollToPosition(position);
        adapter.notifyDataSetChanged();
    }


    public class ProgressAdapter extends RecyclerView.Adapter<ProgressViewHolder> {

        public boolean animating = false;
        public long startTime;
        public SmoothProgressBar currentBar;
        // 3秒内进度走满300后，轮播翻到下一页
        public final Runnable progressRunnable = new Runnable() {
            @Override
            public final void run() {
                // Once animating is cleared, a frame that was already posted exits without
                // reposting, which ends the chain.
                if (animating && currentBar != null) {
                    float elapsed = SystemClock.uptimeMillis() - startTime;
                    // Maps elapsed time onto the 0..300 scale. For example, 1500ms gives 150.
                    float progress = (elapsed / 3000f) * 300f;
                    if (progress >= 300f) {
                        currentBar.setProgress(300f);
                        // animating is cleared before nextPage, so the finished chain stops
                        // whatever nextPage goes on to trigger.
                        animating = false;
                        if (carouselView != null) {
                            carouselView.nextPage();
                        }
                    } else {
                        currentBar.setProgress(progress);
                        recyclerView.postOnAnimation(this);
                    }
                }
            }
        };

        @NonNull
        @Override
        public final ProgressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_progress_recycler_item, parent, false);
            return new ProgressViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(@NonNull ProgressViewHolder holder, int position, @NonNull List<Object> payloads) {
            // With no payloads this does a full bind.
            if (payloads.isEmpty()){
                onBindViewHolder(holder,position);
                return;
            }
            for (Object payload : payloads) {
                if (payload instanceof Integer){
                    switch ((int) payload){
                        // Payload 666 clears animating first, so startAnimation's same-bar guard
                        // cannot skip it. This bar always restarts from 0.
                        case 666:
                            animating = false;
                            startAnimation(holder.progressBar);
                            break;
                    }
                }
            }
        }

        @Override
        public final void onBindViewHolder(@NonNull ProgressViewHolder holder, int position) {
            SmoothProgressBar progressBar = holder.progressBar;
            // The cast holds only when the bar is the item's root view, since RecyclerView gives
            // its direct children RecyclerView.LayoutParams.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) progressBar.getLayoutParams();
            params.width = itemWidth;
            progressBar.setLayoutParams(params);

            if (position == selectedPosition) {
                // A rebind of the bar that is already running keeps its progress rather than
                // resetting it to 0.
                if (animating && currentBar == progressBar) {
                    //当前相同的条目不用反复应用动画
                    return;
                }
                //当前显示的条目，开始 0~300-动画
                startAnimation(progressBar);
            } else if (position > selectedPosition) {
                //未来显示的条目，默认progress=0
                progressBar.setProgress(0);
            } else {
                //过去显示的条目，默认progress=300f
                progressBar.setProgress(300f);
            }
        }

        public final void startAnimation(SmoothProgressBar progressBar) {
            if (animating && currentBar == progressBar) {
                //当前相同的条目不用反复应用动画
                return;
            }
            animating = false;
            // Removing the pending runnable first stops two frame chains from advancing the same
            // progress at once.
            recyclerView.removeCallbacks(progressRunnable);
            // With one page or fewer, the segment shows full and no timer starts, so nextPage is
            // never called from here.
            if (itemCount <= 1) {
                progressBar.setProgress(300f);
                return;
            }
            // currentBar is what the runnable draws into, so it has to be set before the first
            // frame is posted.
            currentBar = progressBar;
            progressBar.setProgress(0);
            startTime = SystemClock.uptimeMillis();
            animating = true;
            recyclerView.postOnAnimation(progressRunnable);
        }

        @Override
        public final int getItemCount() {
            return itemCount;
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {

         public final SmoothProgressBar progressBar;
         public ProgressViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
            // This max matches the runnable's 300 scale, so a progress of 300 draws the full
            // width.
            progressBar.setMax(300);
        }


    }
}
