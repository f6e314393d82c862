/*
 * Carousel page adapter in which each page is a list of channels. A four-column chip grid picks a
 * channel, and a vertical list shows that channel's news items. selectedChannelPositions remembers
 * the chosen channel per page by layout position, so a rebound page restores its channel. setItems
 * clears that memory because positions then point at new data. Inner layout managers, decorations
 * and adapters are created once per page view and reused on later binds.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.common.utils.NewsItemClickListener;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsMultiChannelDetailAdapter extends Carousel3Adapter<List<PhotoCarouselCardBean>> {

    /**
     * Maps a page's layout position to its selected channel index, and pages not in the map
     * default to 0.
     */
    public final HashMap<Integer, Integer> selectedChannelPositions;

    public NewsMultiChannelDetailAdapter(List<List<PhotoCarouselCardBean>> items) {
        super(R.layout.news_item_multi_channel_detail, items);
        selectedChannelPositions = new HashMap<>();
    }

    @Override
    public final void setItems(List<List<PhotoCarouselCardBean>> items) {
        selectedChannelPositions.clear();
        super.setItems(items);
    }

    @Override
    public final void bindItem(CarouselViewHolder holder, List<PhotoCarouselCardBean> item) {
        Context context = holder.itemView.getContext();

        // 自选轮播图
        RecyclerView rlManual = holder.itemView.findViewById(R.id.rl_manual);
        // These guards keep a recycled page view from stacking another layout manager or divider
        // on every bind.
        if (rlManual.getLayoutManager() == null) {
            rlManual.setLayoutManager(new LinearLayoutManager(context));
        }
        if (rlManual.getItemDecorationCount() == 0) {
            HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(context);
            // Transparent dividers act only as spacing, including after the last item.
            builder.sizeResId(R.dimen.dimen8);
            builder.mShowLastDivider = true;
            builder.colorResId(R.color.trans);
            rlManual.addItemDecoration(builder.build());
        }
        int layoutPosition = holder.getLayoutPosition();
        Integer channelIndex = selectedChannelPositions.get(layoutPosition);
        if (channelIndex == null) {
            channelIndex = 0;
        }
        // A page needs at least one channel, since an empty list makes get(0) throw.
        List<NewsItemBean> manualItems = item.get(channelIndex).getList();
        final NewsMultiManualAdapter manualAdapter;
        if (rlManual.getAdapter() == null) {
            // The first bind copies the channel's list into a new ArrayList; later binds hand the
            // list over through setList.
            manualAdapter = new NewsMultiManualAdapter(new ArrayList<>(manualItems));
            manualAdapter.setOnItemClickListener(new NewsItemClickListener(context, 1));
            rlManual.setAdapter(manualAdapter);
        } else {
            manualAdapter = (NewsMultiManualAdapter) rlManual.getAdapter();
            manualAdapter.setList(manualItems);
        }

        // 频道切换入口
        RecyclerView rlChannel = holder.itemView.findViewById(R.id.rl_channel);
        if (rlChannel.getLayoutManager() == null) {
            rlChannel.setLayoutManager(new GridLayoutManager(context, 4));
        }
        if (rlChannel.getItemDecorationCount() == 0) {
            VerticalDividerItemDecoration.Builder builder = new VerticalDividerItemDecoration.Builder(context);
            builder.sizeResId(R.dimen.dimen9);
            builder.colorResId(R.color.trans);
            rlChannel.addItemDecoration(builder.build());
        }

        NewsMultiChannelAdapter channelAdapter;
        RecyclerView.Adapter chaAdpt = rlChannel.getAdapter();
        if (chaAdpt == null) {
            channelAdapter = new NewsMultiChannelAdapter();
            rlChannel.setAdapter(channelAdapter);
        } else {
            channelAdapter = (NewsMultiChannelAdapter) chaAdpt;
        }

        // The listener is reinstalled on each bind so it captures this page's item, holder and
        // manual adapter.
        channelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                int lastSelectedPosition = channelAdapter.selectedPosition;
                // Tapping the chip that is already selected does nothing.
                if (lastSelectedPosition == position) {
                    return;
                }
                // 刷新原始点击位置
                channelAdapter.notifyItemChanged(lastSelectedPosition, position);
                // 更新当前点击位置
                channelAdapter.selectedPosition = position;
                // 刷新当前点击位置
                channelAdapter.notifyItemChanged(position, position);

                // The holder's layout position is read at click time, so the choice is saved under
                // the page's current position.
                selectedChannelPositions.put(holder.getLayoutPosition(), position);
                List<NewsItemBean> manualItems = item.get(position).getList();
                manualAdapter.setList(manualItems);
            }


        });
        // The restored channel index is written to the chip adapter, and its chip is refreshed
        // with an Integer payload so it is drawn as selected.
        channelAdapter.setList(item);
        channelAdapter.selectedPosition = channelIndex;
        channelAdapter.notifyItemChanged(channelIndex, channelIndex);

    }
}
