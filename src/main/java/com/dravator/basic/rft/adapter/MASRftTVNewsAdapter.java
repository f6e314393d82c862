/*
 * Binds one news item to a radio-television tile: cover, channel name, live program name and a
 * live marker. MASTVLiveAdapter uses it as the adapter of its nested grid.
 */
package com.dravator.basic.rft.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.rft.R;

public class MASRftTVNewsAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    public MASRftTVNewsAdapter() {
        super(R.layout.item_mas_rft_tv_news);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
        // A news item without radio-television data has its row cleared, so a recycled row
        // does not keep the previous item's content.
        RadioTelevisionBean data = item.getRadioTelevisionBean();
        ImageView ivImage = holder.getView(R.id.iv_image);
        if (data != null) {
            Glide.with(getContext())
                    .load(TextUtils.isEmpty(data.getCoverImg_s()) ? data.getCoverImg() : data.getCoverImg_s())
                    .placeholder(R.drawable.vc_default_image_1_1)
                    .error(R.drawable.vc_default_image_1_1)
                    .into(ivImage);
            holder.setText(R.id.tv_channel_name, data.getChannelName());
            String programName = "";
            // A nonzero getShieldStatus leaves the program text empty. A status of 0 shows
            // getLiveProgramName as it is, which may itself be null or empty.
            if (data.getShieldStatus() == 0) {
                programName = data.getLiveProgramName();
            }
            holder.setText(R.id.tv_program_name, programName);
            // The live marker shows only when the stream URL is non-empty.
            holder.setVisible(R.id.tv_live, !TextUtils.isEmpty(data.getUrl()));
        } else {
            // Clearing cancels any load still pending for this recycled view, so an earlier item's
            // image cannot arrive after the default drawable is set.
            Glide.with(getContext()).clear(ivImage);
            ivImage.setImageResource(R.drawable.vc_default_image_1_1);
            holder.setText(R.id.tv_channel_name, "");
            holder.setText(R.id.tv_program_name, "");
            holder.setVisible(R.id.tv_live, false);
        }
    }

}
