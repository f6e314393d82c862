/*
 * Each column row shows the column name above a horizontal RecyclerView of its lives. On every
 * bind, convert builds a fresh layout manager and a fresh LiveNewPreview4HorizontalAdapter, so a
 * recycled row never keeps the previous column's lives. Taps go to a LiveNewItemClickListener that
 * holds both this adapter and the inner one.
 */
package com.dravator.basic.news.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.LiveChannelListBean;
import com.dravator.basic.news.R;

import java.util.List;

/** The live columns, each with its name above its lives in a row. */
public class LiveNewChannelAdapter extends BaseQuickAdapter<LiveChannelListBean, BaseViewHolder> {
    public LiveNewChannelAdapter(List<LiveChannelListBean> data) {
        super(R.layout.item_live_new_channel, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LiveChannelListBean item) {
        holder.setText(R.id.tv_title, item.getName());
        RecyclerView lives = holder.getView(R.id.rv_lives);
        // Horizontal with no reverse layout, so lives run left to right; replaced on every bind.
        lives.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        LiveNewPreview4HorizontalAdapter adapter = new LiveNewPreview4HorizontalAdapter(getContext(), item.getLocalLiveNewBeans());
        adapter.setOnItemClickListener(new LiveNewItemClickListener(this, adapter));
        lives.setAdapter(adapter);
    }
}
