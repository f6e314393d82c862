/*
 * Binds one TV channel block per NewsContentResult. The channel's logo and name are looked up in
 * channelMap by channel id, and the channel's news items appear in a nested two-column grid. The
 * nested RecyclerView keeps its layout manager, decoration and MASRftTVNewsAdapter across rebinds,
 * and each bind only swaps the news list. When channelMap is null or has no entry for the channel
 * id, the row is not bound.
 */
package com.dravator.basic.rft.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.DisplayUtil;
import com.dravator.basic.common.widget.divider.GridItemDecoration;
import com.dravator.basic.core.utils.NewsContentDispatcher;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.rft.R;

import java.util.Map;

public class MASTVLiveAdapter extends BaseQuickAdapter<NewsContentResult, BaseViewHolder> {

    /**
     * Raw map from channel id to ChannelBean. Values are cast on lookup, so any other value type
     * fails with a ClassCastException.
     */
    public Map channelMap;

    public MASTVLiveAdapter() {
        super(R.layout.item_mas_rft_tv);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, NewsContentResult item) {
        String channelId = item.getChannelId();
        ChannelBean channelBean = channelMap != null ? (ChannelBean) channelMap.get(channelId) : null;
        if (channelBean != null) {
            ImageView iv_logo = holder.getView(R.id.iv_logo);
            Glide.with(getContext())
                    .load(channelBean.getThumb())
                    .placeholder(R.drawable.vc_default_image_1_1)
                    .error(R.drawable.vc_default_image_1_1)
                    .into(iv_logo);
            holder.setText(R.id.tv_name, channelBean.getName());
            RecyclerView recyclerView = holder.getView(R.id.recycler_view);
            // Each guard sets its part up once per view holder. Without the decoration check,
            // every rebind of a recycled row would add another spacing decoration.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            }
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new GridItemDecoration(DisplayUtil.dp2px(20f), 0));
            }
            if (recyclerView.getAdapter() == null) {
                MASRftTVNewsAdapter rftTVNewsAdapter = new MASRftTVNewsAdapter();
                recyclerView.setAdapter(rftTVNewsAdapter);
                rftTVNewsAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // 点击新闻，跳新闻内容页
                    NewsItemBean data = (NewsItemBean) adapter.getItem(position);
                    if (data != null && !TextUtils.isEmpty(data.getId())) {
                        // The inner adapter's whole list is handed over before the detail page
                        // opens with the tapped item.
                        NewsContentDispatcher.setNewsModelList(((BaseQuickAdapter) adapter).getData());
                        NewsContentDispatcher.toDetailPage(getContext(), data);
                    }
                });
            }
            // setList replaces the inner data on every bind, so a recycled row shows this
            // channel's news.
            MASRftTVNewsAdapter rftTVNewsAdapter = (MASRftTVNewsAdapter) recyclerView.getAdapter();
            rftTVNewsAdapter.setList(item.getList());
        }
    }

}
