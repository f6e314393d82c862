/*
 * Shows a horizontal strip of image thumbnails and scrolls the selected one to the middle of the
 * strip. The constructor inflates the layout, sets up a horizontal LinearLayoutManager and an
 * ImageIndicatorAdapter, and sends adapter item clicks through an IndicatorItemClickListener bound
 * to this view. setImageUrlList replaces the data and then calls setSelectedPosition(0). That call
 * scrolls first, then after a short delay centres the item and marks it selected in the adapter.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.widget.divider.StyleCardDecoration;
import com.dravator.basic.core.R;

import java.util.List;

public class ImageViewIndicator extends FrameLayout {

    public final RecyclerView recyclerView;
    public final ImageIndicatorAdapter adapter;

    /**
     * Set through setOnClickListener, which takes the nested OnClickListener type, so that setter
     * overloads View's setter rather than overriding it.
     */
    public OnClickListener clickListener;


    public ImageViewIndicator(@NonNull Context context) {
        this(context, null);
    }

    public ImageViewIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.layout_recyclerview_indicator, this);

        recyclerView = findViewById(R.id.recycler_view);
        adapter = new ImageIndicatorAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);

        recyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new IndicatorItemClickListener(ImageViewIndicator.this));
        recyclerView.setAdapter(adapter);

        // Adds the card decoration only when the inflated RecyclerView has none, so the items
        // never get two spacing decorations.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new StyleCardDecoration(context));
        }
    }

    public void setImageUrlList(List<String> imgUrls) {
        adapter.setList(imgUrls);
        setSelectedPosition(0);
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSelectedPosition(int position) {
        final LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (llm != null) {

            // Brings the target into the laid-out range first, because
            // findViewHolderForAdapterPosition below only finds holders whose views are attached.
            llm.scrollToPosition(position);

            // 由于滑动需要时间，延迟执行
            recyclerView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // 找到Position对应的ItemView
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
                    // If the item is still not laid out after 100 ms, nothing is centred and the
                    // adapter's selection stays as it was.
                    if (holder != null) {
                        // The offset centres the item: a 1080 px wide strip and a 200 px item give
                        // (1080 - 200) / 2 = 440 px from the left edge.
                        View targetView = holder.itemView;

                        // 计算将该ItemView居中所需的偏移值
                        int offset = (recyclerView.getWidth() - targetView.getWidth()) / 2;

                        // 滑动，将要处理的item至于recyclerView中间
                        llm.scrollToPositionWithOffset(position, offset);

                        // 设置选中position
                        adapter.selectedPosition = position;
                        // Notifies the whole range with payload 1, because the previously selected
                        // index was overwritten on the line before and cannot be targeted alone.
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
                    }
                }
            }, 100);
        }
    }

    /**
     * Callback for item taps; it receives the tapped adapter position.
     */
    public interface OnClickListener {

        void onItemClick(int position);

    }
}
